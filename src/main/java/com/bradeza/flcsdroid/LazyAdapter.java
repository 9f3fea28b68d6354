/*
 * Backs a list view with one row per map in the list it is given. Each row shows the name and
 * introduction strings stored under ModeliList's keys. The shared ImageLoader fetches the row's
 * thumbnail by its URL. Recycled rows are reused, and item ids are simply row positions.
 */
package com.bradeza.flcsdroid;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Rows of the model list: name, introduction and the thumbnail, which the image loader fetches.
 */
public class LazyAdapter extends BaseAdapter {
	private final Activity activity;
	private final ArrayList<HashMap<String, String>> data;
	private final ImageLoader imageLoader;

	public LazyAdapter(Activity activity, ArrayList<HashMap<String, String>> data) {
		this.activity = activity;
		this.data = data;
		imageLoader = ImageLoader.getInstance();
		// The loader is the library's single instance, set up with the default configuration
		// before any row asks it for an image.
		imageLoader.init(ImageLoaderConfiguration.createDefault(activity));
	}

	public int getCount() {
		return data.size();
	}

	public Object getItem(int position) {
		return data.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		if (row == null) {
			// This runs only when no recycled row is offered; parent supplies layout parameters,
			// and false keeps the row unattached.
			row = activity.getLayoutInflater().inflate(R.layout.modeli_row, parent, false);
		}
		HashMap<String, String> model = data.get(position);
		((TextView) row.findViewById(R.id.tvNaziv)).setText(model.get(ModeliList.KEY_NAZIV));
		((TextView) row.findViewById(R.id.tvTekst)).setText(model.get(ModeliList.KEY_UVOD));
		imageLoader.displayImage(model.get(ModeliList.KEY_THUMB_URL),
				(ImageView) row.findViewById(R.id.ivModel));
		return row;
	}
}
