/*
 * Stand-in for the ad SDK's AdView (com.tencent.mobwin): a plain strip inflated from the layouts.
 * It fetches and shows no ad; a tap on it is handed to the AdListener as onAdClick().
 */
package com.tencent.mobwin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdListener(final AdListener listener) {
		setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				listener.onAdClick();
			}
		});
	}
}
