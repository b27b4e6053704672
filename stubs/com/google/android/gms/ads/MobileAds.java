/*
 * Stand-in for the mobile ads SDK's start, written for this app: no ad service is reached, the
 * call is written to the log.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
        Log.i(AdView.TAG, "initialize " + applicationCode);
    }
}
