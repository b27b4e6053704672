/*
 * Base class for the app's fragments: it stores the attached Context, reports the fragment as the
 * current screen to two analytics helpers on every resume, and releases view bindings when the
 * view is destroyed. Releasing only happens if a subclass stored its Unbinder in mUnBinder. The
 * default view only inflates a base layout.
 */
package jp.co.dorlaro.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;

import jp.co.dorlaro.R;
import jp.co.dorlaro.analytics.FirebaseAnalyticsUtils;
import jp.co.dorlaro.analytics.GoogleAnalyticsUtils;
import jp.co.dorlaro.ui.activity.BaseActivity;

public class BaseFragment extends Fragment {
    protected Context mContext;
    protected Unbinder mUnBinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_base, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The host must be a BaseActivity; any other activity makes this cast throw.
        BaseActivity activity = (BaseActivity) getActivity();
        FirebaseAnalyticsUtils.setCurrentScreenFromFragment(activity, this);
        GoogleAnalyticsUtils.setCurrentScreenFromFragment(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
    }
}
