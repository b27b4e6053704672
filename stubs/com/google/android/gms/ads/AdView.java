/*
 * Stand-in for the ads SDK's banner, written for this app: a blank view that writes each load to
 * the log; no ad is fetched or drawn.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {
    static final String TAG = "Ads";

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        Log.i(TAG, "loadAd on " + getContext().getClass().getSimpleName());
    }
}
