/*
 * Pages through the messages of one category, one per screen, starting at the index passed in the
 * launching intent. SMSListActivity supplies the category name and the message's position in the
 * full category list. The pager's adapter reads the list that SMSHelper loads for that category. A
 * counter label tracks the selected page, and icons share the current message, step to the
 * previous or next one, or jump to a random one.
 */
package com.soltevo.apps.smstemplates;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.util.List;
import java.util.Random;

public class SMSDisplayerActivity extends Activity {
	/**
	 * Extra keys read in onCreate; KEY_INDEX must be a position in the unfiltered list for the
	 * category.
	 */
	public static final String KEY_CATEGORY_NAME = "catname";
	public static final String KEY_INDEX = "index";

	/**
	 * Read by the pager adapter for both the page count and the page text.
	 */
	private List<String> smsList = null;
	private TextView page = null;
	private AwesomePagerAdapter awesomeAdapter;
	
	private ViewPager awesomePager;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);

		// Create an ad.
		AdView adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");

		// Add the adView to it
		LinearLayout root = (LinearLayout)findViewById(R.id.adholder);
		root.addView(adView);

		// Initiate a generic request to load it with an ad
		AdRequest req = new AdRequest();
		adView.loadAd(req);
		
		// getExtras assumes the launching intent carries extras; SMSListActivity puts both keys.
		String category = getIntent().getExtras().getString(KEY_CATEGORY_NAME);
		TextView smsCatName = (TextView) findViewById(R.id.cattitle);
		smsCatName.setText(category+" SMS");
		this.page = (TextView) findViewById(R.id.page);

		awesomeAdapter = new AwesomePagerAdapter();
		awesomePager = (ViewPager) findViewById(R.id.awesomepager);
		awesomePager.setAdapter(awesomeAdapter);
		System.out.println("Category: "+category);

		this.smsList = SMSHelper.getInstance(this).getSMSForCategory(category);
		// Needs smsList set on the line above, since getCount reads its size; the first page shows
		// as 1.
		page.setText(1+"/"+awesomeAdapter.getCount());

		awesomePager.setOnPageChangeListener(new OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				// position is zero-based, so page 0 shows as 1.
				page.setText((position+1)+"/"+awesomeAdapter.getCount());
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});

		final Random rand = new Random();
		// getInt returns 0 when the key is absent, which opens the first message.
		int index = getIntent().getExtras().getInt(KEY_INDEX);
		awesomePager.setCurrentItem(index, true);
		

		ImageView share = (ImageView) findViewById(R.id.shareicon);
		share.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The pager's current page index is also the index into smsList.
				String sms = awesomeAdapter.getSMS(awesomePager.getCurrentItem());
				shareSMS("SMS", sms);
			}


		});
		ImageView previcon = (ImageView) findViewById(R.id.previcon);
		previcon.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The guard keeps the index from going below 0, so on the first page the tap does
				// nothing.
				if(awesomePager.getCurrentItem() > 0) {
					awesomePager.setCurrentItem(awesomePager.getCurrentItem()-1, true);
				}
			}
		});
		ImageView nexticon = (ImageView) findViewById(R.id.nexticon);
		nexticon.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// With 5 messages the last index is 4, so a tap while on index 4 is ignored.
				if(awesomePager.getCurrentItem() < awesomeAdapter.getCount()-1) {
					awesomePager.setCurrentItem(awesomePager.getCurrentItem()+1, true);
				}
			}
		});
		ImageView randicon = (ImageView) findViewById(R.id.randicon);
		randicon.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// nextInt(n) returns 0 to n-1, which is always a valid page, and it can pick the
				// page already shown.
				int index = rand.nextInt(awesomeAdapter.getCount());
				awesomePager.setCurrentItem(index, true);
			}
		});
	}

	private void shareSMS(String title, String sms) {

		Intent shareIntent = new Intent();
		shareIntent.setAction(Intent.ACTION_SEND);
		// Plain text with the message in EXTRA_TEXT lets any text-sharing app accept it, and the
		// chooser lists those apps.
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_TEXT, sms);
		startActivity(Intent.createChooser(shareIntent, "Send Message Via... "));
		
	}

	/**
	 * Builds page views on demand from smsList, and each view is its own key, which
	 * isViewFromObject checks by identity.
	 */
	private class AwesomePagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return smsList.size();
		}

		@Override
		public void startUpdate(View container) {
		}

		@Override
		public Object instantiateItem(View collection, int position) {
			String smsText = this.getSMS(position);

			LinearLayout llayout=(LinearLayout)LayoutInflater.from(SMSDisplayerActivity.this).inflate(R.layout.smslayout, null);

			TextView quoteText = (TextView)llayout.findViewById(R.id.quotetext);
			quoteText.setText(smsText);
			((ViewPager) collection).addView(llayout, 0);
			// The returned layout is the page key that destroyItem later removes from the pager.
			return llayout;
		}

		private String getSMS(int pos) {
			return smsList.get(pos);
		}

		@Override
		public void destroyItem(View collection, int position, Object view) {
			((ViewPager) collection).removeView((LinearLayout) view);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view==object;
		}

		@Override
		public void finishUpdate(View container) {
		}

		@Override
		public Parcelable saveState() {
			// Returning null means the adapter saves no state of its own, and pages are rebuilt
			// from smsList.
			return null;
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}
	}
}
