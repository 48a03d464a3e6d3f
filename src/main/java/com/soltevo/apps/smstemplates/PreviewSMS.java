package com.soltevo.apps.smstemplates;

/**
 * One message of a category as the search list shows it. smsIndex is its place in the full list.
 */
public class PreviewSMS {
	private String smsText = null;
	private int smsIndex = 0;

	public void setSmsText(String smsText) {
		this.smsText = smsText;
	}

	public void setSmsIndex(int smsIndex) {
		this.smsIndex = smsIndex;
	}

	public int getSmsIndex() {
		return smsIndex;
	}

	// ArrayAdapter shows this as the preview row.
	@Override
	public String toString() {
		return smsText;
	}
}
