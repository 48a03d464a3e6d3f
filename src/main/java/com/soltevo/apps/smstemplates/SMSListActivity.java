/*
 * Lists previews of every message in the category chosen in CategoryListActivity, and narrows them
 * with a case-insensitive substring search. Each keystroke asks SMSHelper for a fresh preview list
 * and swaps the adapter's contents. A tapped row opens SMSDisplayerActivity at that message's
 * place in the full category list, so paging there covers every message.
 */
package com.soltevo.apps.smstemplates;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.GradientDrawable.Orientation;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.util.List;

public class SMSListActivity extends Activity implements OnItemClickListener, TextWatcher {
	public static final String KEY_CATEGORY_NAME = "categoryname";
	/**
	 * Set once from the intent and reused by the search and click handlers.
	 */
	private String category = null;
	private ArrayAdapter<PreviewSMS> adaptor = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.smslist);

		// Create an ad.
		AdView adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");

		// Add the adView to it
		LinearLayout root = (LinearLayout)findViewById(R.id.adholder);
		root.addView(adView);

		// Initiate a generic request to load it with an ad
		AdRequest req = new AdRequest();
		adView.loadAd(req);
		
		this.category = getIntent().getExtras().getString(KEY_CATEGORY_NAME);
		TextView smsCatName = (TextView) findViewById(R.id.cattitle);
		smsCatName.setText(this.category+" SMS");

		ListView smsPreviewListView = (ListView) findViewById(R.id.smsnames);
		// ArrayAdapter shows each PreviewSMS through its toString in the categoryitem layout, and
		// an empty query loads every message.
		this.adaptor = 
				new ArrayAdapter<PreviewSMS>(this, R.layout.categoryitem, SMSHelper.getInstance(this).getSMSPreviewForCategory(this.category,""));
		smsPreviewListView.setAdapter(this.adaptor);
		// Zero alpha makes the divider invisible, leaving a two-pixel gap between rows.
		smsPreviewListView.setDivider(new GradientDrawable(Orientation.RIGHT_LEFT, new int[]{0x00FF0000,0x00FF0000,0x00FF0000}));
		smsPreviewListView.setDividerHeight(2);
		smsPreviewListView.setOnItemClickListener(this);
		smsPreviewListView.requestFocusFromTouch();
		
		EditText search = (EditText)findViewById(R.id.search);
		search.addTextChangedListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, SMSDisplayerActivity.class); 
		intent.putExtra(SMSDisplayerActivity.KEY_CATEGORY_NAME, category);
		// Passes smsIndex rather than position. After filtering, row 0 may be message 5, and the
		// displayer pages through the full list.
		intent.putExtra(SMSDisplayerActivity.KEY_INDEX, this.adaptor.getItem(position).getSmsIndex());
		startActivity(intent);
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Rebuilds the list from the helper, which rereads the category asset, rather than
		// filtering the adapter's current items.
		List<PreviewSMS> smsPreviewList = 
				SMSHelper.getInstance(this).getSMSPreviewForCategory(this.category, s.toString().trim());
		// Clearing first stops results of the previous query from staying in the list, and each
		// add refreshes the list view.
		this.adaptor.clear();

		for (PreviewSMS sms: smsPreviewList) {
			this.adaptor.add(sms);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}
}
