/*
 * Base for the game's screens: creation shows a base layout and installs a default Realm
 * configuration, and resume reports the screen to both analytics helpers. Back logs a back-key
 * event, runs the default back handling, then fades. Subclasses shape the confirmation dialog
 * through the title and body hooks.
 */
package jp.co.dorlaro.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import jp.co.dorlaro.R;
import jp.co.dorlaro.analytics.FirebaseAnalyticsUtils;
import jp.co.dorlaro.analytics.GoogleAnalyticsUtils;

public class BaseActivity extends AppCompatActivity {

    public static final int DIGIT = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().build());
    }

    /**
     * Subclasses override the two hooks. With the defaults returning null, the dialog has no
     * custom title or body, and setCancelable(false) keeps back presses and outside touches from
     * dismissing it.
     */
    protected AlertDialog.Builder createDialog() {
        return new AlertDialog.Builder(BaseActivity.this, R.style.DialogTheme)
                .setCustomTitle(createDialogTitle())
                .setView(createDialogBody())
                .setCancelable(false);
    }

    protected View createDialogTitle() {
        return null;
    }

    protected View createDialogBody() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        FirebaseAnalyticsUtils.setCurrentScreenFromActivity(this);
        GoogleAnalyticsUtils.setCurrentScreenFromActivity(this);
    }

    @Override
    public void onBackPressed() {
        FirebaseAnalyticsUtils.selectContent(this, FirebaseAnalyticsUtils.ItemID.KEY_BACK);
        GoogleAnalyticsUtils.selectContent(this, GoogleAnalyticsUtils.ItemID.KEY_BACK);
        super.onBackPressed();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
