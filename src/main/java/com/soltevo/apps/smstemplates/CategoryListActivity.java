/*
 * Shows the sorted category names from SMSHelper in a searchable list under a banner ad, and opens
 * SMSListActivity for the tapped category. Typing in the search field runs the adapter's filter.
 * Item clicks read the item from that same filtered adapter, so they match what is on screen.
 * Pressing back goes through a rate prompt whose "don't show again" choice is kept in private
 * shared preferences, and once that flag is true, back exits at once.
 */
package com.soltevo.apps.smstemplates;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.GradientDrawable.Orientation;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class CategoryListActivity extends Activity implements OnItemClickListener, TextWatcher {
	/**
	 * Preference key for the checkbox state; true skips the rate prompt on later back presses.
	 */
	private final static String PREF_KEY = "shownever";
    private final static String PREFS_NAME = "smslist";
	/**
	 * Assigned in onCreate and shared by the click and text handlers, which both need the same
	 * filtered view of the names.
	 */
	private ArrayAdapter<String> adaptor = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.smscategorieslist);
		
		// Create an ad.
		AdView adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");

		// Add the adView to it
		LinearLayout root = (LinearLayout)findViewById(R.id.adholder);
		root.addView(adView);

		// Initiate a generic request to load it with an ad
		AdRequest req = new AdRequest();
		adView.loadAd(req);
		
		ListView categoryListView = (ListView) findViewById(R.id.smscategories);
		// Each row's count label comes from the same SMSHelper singleton, and the names array is
		// the one SMSHelper sorted when it loaded.
		this.adaptor = new SMSCategoryListAdaptor(this, R.id.categoryname, SMSHelper.getInstance(this).getSMSCategoryNames());
		categoryListView.setAdapter(this.adaptor);
		// Three equal colour stops give a flat line, one pixel high, between rows.
		categoryListView.setDivider(new GradientDrawable(Orientation.RIGHT_LEFT, new int[]{0xFF1897EC,0xFF1897EC,0xFF1897EC}));
		categoryListView.setDividerHeight(1);
		categoryListView.setOnItemClickListener(this);
		categoryListView.requestFocusFromTouch();
		
		EditText search = (EditText)findViewById(R.id.search);
		search.addTextChangedListener(this);
	}

	 @Override
	 public void onBackPressed() {
		 showRateDialog();
	 }

	/**
	 * Gives the dialog's button listeners the default back behaviour, since onBackPressed itself
	 * is overridden to show the prompt.
	 */
	public void onBackPressedConfirm() {
		super.onBackPressed();
	}

	private void showRateDialog() {
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		// The editor is final so the anonymous button listeners can write the checkbox state into
		// it.
		final Editor editor = settings.edit();

		// A missing key reads as false, so the prompt shows on first use.
		if (settings.getBoolean(PREF_KEY, false)) {
			this.onBackPressedConfirm();
		} else {
			AlertDialog.Builder adb=new AlertDialog.Builder(this);
			//inflate dialog with checkbox
			LayoutInflater adbInflater = LayoutInflater.from(this);
			View checkboxLayout = adbInflater.inflate(R.layout.checkbox, null);
			final CheckBox dontShowAgain = (CheckBox)checkboxLayout.findViewById(R.id.skip);
			adb.setView(checkboxLayout);
			adb.setTitle("Rate us!");
			adb.setMessage(Html.fromHtml("If you like our app, support us by rating us."));
			adb.setPositiveButton("Rate Later", new OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					//Checkbox preference set
					editor.putBoolean(PREF_KEY, dontShowAgain.isChecked());
					// commit writes synchronously before the activity finishes, so the choice is
					// stored before the exit.
					editor.commit();
					//finish application
					onBackPressedConfirm();
				}
			});
			adb.setNegativeButton("Rate Now", new OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					//set checkbox preference
					editor.putBoolean(PREF_KEY, dontShowAgain.isChecked());
					editor.commit();
					// Opens the store listing with ACTION_VIEW and then finishes this activity;
					// another app handles the link.
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.soltevo.apps.smstemplates")));
					//Finish Aplication
					onBackPressedConfirm();
				}
			});
			adb.show();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, SMSListActivity.class); 
		// getItem reads the adapter's filtered list, so position maps to the row the user sees, not to
		// a position in the full name array.
		intent.putExtra(SMSListActivity.KEY_CATEGORY_NAME, this.adaptor.getItem(position));
		startActivity(intent);
	}

	@Override
	public void afterTextChanged(Editable s) {
		// ArrayAdapter filtering runs asynchronously, and an empty string restores the full list;
		// trimming means a query of only spaces also shows every name.
		this.adaptor.getFilter().filter(s.toString().trim());
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}
}
