/*
 * Loads the category data the activities use from serialized Java objects in the app's assets. A
 * single map asset is read once when the singleton is built. It links each category name to a
 * string pair: the first entry is the message count, and the second is the name of the asset
 * holding that category's message list. Message lists are deserialized again on each request, and
 * the preview search filters them while keeping each message's position in the full list.
 */
package com.soltevo.apps.smstemplates;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.StreamCorruptedException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

public class SMSHelper {
	private static SMSHelper SINGLE_INSTANCE = null;

	private String[] smsCategoryNames = null;
	private Map<String, String[]> catFileMap = null;

	private Context context = null;
	
	private SMSHelper(Context context) {
		this.context = context;
		// Runs in the constructor so the names and map exist before getInstance returns; on a read
		// failure both stay null.
		loadMap();
	}
	
	@SuppressWarnings("unchecked")
	private void loadMap() {
		ObjectInputStream os;
		try {
			os = new ObjectInputStream(new BufferedInputStream(context.getAssets().open("catInfoMap")));
			catFileMap = (Map<String, String[]>) os.readObject();
			// TreeSet sorts the keys in natural string order, so the category list is
			// alphabetical.
			TreeSet<String> categoryKeys = new TreeSet<String>();
			categoryKeys.addAll(catFileMap.keySet());
			smsCategoryNames = new String[categoryKeys.size()];
			smsCategoryNames = categoryKeys.toArray(smsCategoryNames);
			os.close();
		}
		catch (StreamCorruptedException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		
	}

	public String[] getSMSCategoryNames() {
		return smsCategoryNames;
	}
	

	public List<PreviewSMS> getSMSPreviewForCategory(String smsCategory, String s) {
		// Lowercasing both sides makes the match case-insensitive, and a blank query keeps index
		// at 0, so every message passes.
		s = s.toLowerCase();
		List<String> originalList = getSMSForCategory(smsCategory);
		List<PreviewSMS> previewList = new ArrayList<PreviewSMS>();
		int count = 0;
		for (String sms: originalList) {
			int index = 0;
			if (s.trim().length()>0) {
				index = sms.toLowerCase().indexOf(s);
			}
			if (index != -1) {
				PreviewSMS preview = new PreviewSMS();
				preview.setSmsText(sms);
				// count is the position in the full list; for example, with ["Hi", "Good night",
				// "Night owl"] and the query "night", the previews get indexes 1 and 2.
				preview.setSmsIndex(count);
				previewList.add(preview);
			}
			count++;
		}
		return previewList;
	}
	@SuppressWarnings("unchecked")
	public List<String> getSMSForCategory(String smsCategory) {
		// Index 1 of the map entry is the asset name, and index 0 is the count string.
		String fileName = catFileMap.get(smsCategory)[1];
		ObjectInputStream os;
		List<String> smsList = null;
		try {
			os = new ObjectInputStream(new BufferedInputStream(context.getAssets().open(fileName)));
			smsList = (List<String>) os.readObject();
			os.close();
		}
		catch (StreamCorruptedException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		// Null when the read fails.
		return smsList;
		
	}
	
	/**
	 * Not synchronized. The first caller's application context is kept for every later call.
	 */
	public static SMSHelper getInstance(Context context) {
		if (SINGLE_INSTANCE == null) {
			SINGLE_INSTANCE = new SMSHelper(context.getApplicationContext());
		}
		return SINGLE_INSTANCE;
	}
	
	public String getSMSCountForCategory(String item) {
		return catFileMap.get(item)[0];
	}
}
