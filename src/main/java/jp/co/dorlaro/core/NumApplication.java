/*
 * Process-wide setup that runs on each app launch: it resets the review-request-later preference
 * flag to false, starts the Mobile Ads SDK with the app id string resource, then initializes
 * Realm.
 */
package jp.co.dorlaro.core;

import android.support.multidex.MultiDexApplication;

import com.google.android.gms.ads.MobileAds;

import io.realm.Realm;

import jp.co.dorlaro.R;
import jp.co.dorlaro.utils.SharedPreferenceUtils;

/**
 * Extends MultiDexApplication so that multidex support is set up for the app.
 */
public class NumApplication extends MultiDexApplication {

    @Override
    public void onCreate() {
        super.onCreate();

        // お願いを後で
        SharedPreferenceUtils.putBoolean(this, SharedPreferenceUtils.Name.APP_DATA, SharedPreferenceUtils.Key.REVIEW_REQUESTING_LATER, false);

        MobileAds.initialize(this, getString(R.string.admob_app_id));

        // Realm.init has to run before any Realm instance is opened; doing it in
        // Application.onCreate puts it ahead of every activity.
        Realm.init(this);
    }
}
