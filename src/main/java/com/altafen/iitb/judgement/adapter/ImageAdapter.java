/*
 * Backs a grid with one ImageView per drawable resource id in the given array; the count, items
 * and ids all come straight from that array and the position.
 */
package com.altafen.iitb.judgement.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * Shows one ImageView per drawable id, for the card grids.
 */
public class ImageAdapter extends BaseAdapter {
	private final Context mContext;
	private final Integer[] mThumbIds;

	public ImageAdapter(Context context, Integer[] thumbIds) {
		mContext = context;
		mThumbIds = thumbIds;
	}

	@Override
	public int getCount() {
		return mThumbIds.length;
	}

	@Override
	public Object getItem(int position) {
		return mThumbIds[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view is reused only when it is already an ImageView; any other convertView is
		// ignored and a new one is built.
		ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(mContext);
		imageView.setAdjustViewBounds(true);
		imageView.setImageResource(mThumbIds[position]);
		return imageView;
	}
}
