/*
 * Renders each category row with its name and message count, and tints even rows with a light
 * background. Position indexes the adapter's current, possibly filtered, items, so the name and
 * count describe the same category.
 */
package com.soltevo.apps.smstemplates;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class SMSCategoryListAdaptor extends ArrayAdapter<String> {
	SMSHelper helper = null;
	
	public SMSCategoryListAdaptor(Context context, int textViewResourceId,
			String[] objects) {
		super(context, textViewResourceId, objects);
		this.helper = SMSHelper.getInstance(context);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater mInflater = LayoutInflater.from(this.getContext());
		View child = mInflater.inflate(R.layout.smscategoryitem, null);  
        // Rows 0, 2 and 4 get the tint, and odd rows keep the layout's own background.
        if (position % 2 == 0) {
        	child.setBackgroundColor(Color.parseColor("#BCEEEE"));
        }
		TextView text = (TextView)child.findViewById(R.id.categoryname);
		text.setText(getItem(position));
		TextView count = (TextView)child.findViewById(R.id.categoryitemcount);
		// The count is a String from the category map, so setText shows it as text rather than
		// reading it as a resource id.
		count.setText(this.helper.getSMSCountForCategory(getItem(position)));
		return child;
	}
}
