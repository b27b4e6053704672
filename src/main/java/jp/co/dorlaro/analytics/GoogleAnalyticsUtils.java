/*
 * Sends the same screen views and select-content actions as the Firebase helpers, but as Google
 * Analytics hits. Every call builds a tracker from the tracking id string resource and sends one
 * hit. Screen views set the tracker's screen name to the activity's or fragment's simple class
 * name before sending a ScreenView hit. Actions become Event hits whose category is the activity's
 * simple class name and whose action is a view's resource entry name or a caller string.
 */
package jp.co.dorlaro.analytics;

import android.content.Context;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import jp.co.dorlaro.R;
import jp.co.dorlaro.ui.activity.BaseActivity;
import jp.co.dorlaro.ui.fragment.BaseFragment;

public class GoogleAnalyticsUtils {

    public class ItemID {
        public static final String KEY_BACK = "key_back";
        public static final String KEY_BACK_DIALOG = "key_back_dialog";
        public static final String CANCEL_DIALOG = "cancel_dialog";
        public static final String SHOW_DIALOG = "show_dialog";
    }

    private static Tracker getTracker(@NonNull Context context) {
        // A new tracker is requested on every call; the tracking id comes from the string resource
        // google_analytics_tracking_id.
        return GoogleAnalytics.getInstance(context).newTracker(context.getString(R.string.google_analytics_tracking_id));
    }

    public static void setCurrentScreenFromActivity(@NonNull BaseActivity activity) {
        Tracker tracker = getTracker(activity);
        // The screen name stays on the tracker and applies to hits sent after it, so it has to be
        // set before send.
        tracker.setScreenName(activity.getClass().getSimpleName());
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    public static void setCurrentScreenFromFragment(@NonNull BaseFragment fragment) {
        // The fragment must be attached so that getContext returns the context the tracker needs.
        Tracker tracker = getTracker(fragment.getContext());
        tracker.setScreenName(fragment.getClass().getSimpleName());
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    public static void selectContent(@NonNull BaseActivity activity, @IdRes int id) {
        Tracker tracker = getTracker(activity);
        // Only category and action are set; the hit has no label or value.
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory(activity.getClass().getSimpleName())
                .setAction(activity.getResources().getResourceEntryName(id))
                .build());
    }

    public static void selectContent(@NonNull BaseActivity activity, @NonNull String id) {
        Tracker tracker = getTracker(activity);
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory(activity.getClass().getSimpleName())
                .setAction(id)
                .build());
    }
}
