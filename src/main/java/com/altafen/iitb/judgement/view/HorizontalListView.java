package com.altafen.iitb.judgement.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Only the type of GameActivity's and Main4Activity's unused listview field.
 */
public class HorizontalListView extends View {
	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
