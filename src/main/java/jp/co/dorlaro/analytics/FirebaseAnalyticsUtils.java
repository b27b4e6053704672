/*
 * Static helpers that report screen views and user actions to Firebase Analytics; each call
 * fetches the FirebaseAnalytics instance for the given context instead of keeping one, so the
 * class holds no state. Screen reports pass either no name (activity) or the fragment's simple
 * class name. Select-content events carry the activity's simple class name as content type and an
 * item id taken from a view's resource entry name or from a caller string such as the ItemID
 * constants. Tutorial begin and complete are standard events sent with empty bundles.
 */
package jp.co.dorlaro.analytics;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;

import com.google.firebase.analytics.FirebaseAnalytics;

import jp.co.dorlaro.ui.activity.BaseActivity;
import jp.co.dorlaro.ui.fragment.BaseFragment;

public class FirebaseAnalyticsUtils {

    /**
     * Item ids for the String overload of selectContent, for actions that have no view resource
     * id, such as the back key or a dialog being shown or cancelled.
     */
    public class ItemID {
        public static final String KEY_BACK = "key_back";
        public static final String KEY_BACK_DIALOG = "key_back_dialog";
        public static final String CANCEL_DIALOG = "cancel_dialog";
        public static final String SHOW_DIALOG = "show_dialog";
    }

    public static void setCurrentScreenFromActivity(@NonNull BaseActivity activity) {
        // With both the screen name and the class override null, Firebase falls back to the
        // activity's own class name.
        FirebaseAnalytics.getInstance(activity).setCurrentScreen(activity, null, null);
    }

    public static void setCurrentScreenFromFragment(@NonNull BaseActivity activity, @NonNull BaseFragment fragment) {
        // The activity is still needed because setCurrentScreen takes an Activity; only the screen
        // name comes from the fragment.
        FirebaseAnalytics.getInstance(activity).setCurrentScreen(activity, fragment.getClass().getSimpleName(), null);
    }

    public static void selectContent(@NonNull BaseActivity activity, @IdRes int id) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, activity.getClass().getSimpleName());
        // getResourceEntryName turns an id such as R.id.start_button into "start_button"; an id
        // that is not a resource throws Resources.NotFoundException.
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, activity.getResources().getResourceEntryName(id));
        FirebaseAnalytics.getInstance(activity).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    public static void selectContent(@NonNull BaseActivity activity, @NonNull String id) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, activity.getClass().getSimpleName());
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, id);
        FirebaseAnalytics.getInstance(activity).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    public static void tutorialBegin(@NonNull Context context) {
        FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.TUTORIAL_BEGIN, new Bundle());
    }

    public static void tutorialComplete(@NonNull Context context) {
        FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.TUTORIAL_COMPLETE, new Bundle());
    }
}
