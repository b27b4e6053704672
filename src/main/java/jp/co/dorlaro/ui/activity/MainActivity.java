/*
 * Home screen that starts single play, the local two-player setup or the tutorial, opens a
 * feedback form, and answers the two unfinished mode buttons with a coming-soon tooltip. On every
 * onResume, requestReview reads stored flags and the completed single-game count and, when
 * allowed, builds a review dialog through createDialog. The title and body of that dialog come
 * from createDialogTitle and createDialogBody. Each button, cancel and back-key handler writes a
 * stored flag that stops later prompts. The button handlers dismiss the dialog through
 * mReviewRequestingDialog, which requestReview assigns before showing it.
 */
package jp.co.dorlaro.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.StringRes;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import it.sephiroth.android.library.tooltip.Tooltip;

import jp.co.dorlaro.R;
import jp.co.dorlaro.analytics.FirebaseAnalyticsUtils;
import jp.co.dorlaro.analytics.GoogleAnalyticsUtils;
import jp.co.dorlaro.constant.TooltipIDs;
import jp.co.dorlaro.utils.IntentUtils;
import jp.co.dorlaro.utils.SharedPreferenceUtils;

public class MainActivity extends BaseActivity {

    private static final int REQUEST_CODE = 1;
    /**
     * Milliseconds before a tooltip closes by itself if nobody touches it.
     */
    private static final int DURATION_TOOLTIP = 2500;

    @BindView(R.id.ad_banner)
    AdView mAdView;

    /**
     * Assigned only in requestReview; the dialog's listeners dismiss through this field, so they
     * depend on it being set before show.
     */
    private AlertDialog mReviewRequestingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initView();
    }

    private void initView() {
        ButterKnife.bind(this);

        mAdView.loadAd(new AdRequest.Builder().build());
    }

    private void showTooltipTop(int toolTipId, @IdRes int viewId, @StringRes int stringId) {
        final Tooltip.Builder builder = new Tooltip.Builder(toolTipId)
                .withStyleId(R.style.TooltipStyle)
                .anchor(findViewById(viewId), Tooltip.Gravity.TOP)
                .closePolicy(new Tooltip.ClosePolicy()
                        .insidePolicy(true, false)
                        .outsidePolicy(true, false), DURATION_TOOLTIP)
                .withArrow(true)
                .withOverlay(false)
                .floatingAnimation(Tooltip.AnimationBuilder.DEFAULT)
                .text(this.getResources(), stringId);
        Tooltip.make(this, builder.build()).show();
    }

    private void requestReview() {
        // Either flag being true turns the prompt off for good. A positive, opinion, cancel or
        // back exit sets the first flag; a negative exit sets the second.
        final boolean isCompletedShowingReviewRequesting = SharedPreferenceUtils.getBoolean(
                this, SharedPreferenceUtils.Name.APP_DATA, SharedPreferenceUtils.Key.IS_COMPLETED_SHOWING_REVIEW_REQUESTING, false);
        final boolean isReviewRequestingLater = SharedPreferenceUtils.getBoolean(
                this, SharedPreferenceUtils.Name.APP_DATA, SharedPreferenceUtils.Key.REVIEW_REQUESTING_LATER, false);

        if (!isCompletedShowingReviewRequesting && !isReviewRequestingLater) {
            // Prompts on every second completed single game: counts 2 and 4 pass, counts 1 and 3
            // fail, and 0 fails the count > 0 test.
            final int count = SharedPreferenceUtils.getInt(this, SharedPreferenceUtils.Name.APP_DATA, SharedPreferenceUtils.Key.COUNT_OF_COMPLETED_SINGLE_MODE);
            // A dialog still showing from an earlier resume is kept, not stacked on.
            if (count > 0 && count % 2 == 0
                    && (mReviewRequestingDialog == null || !mReviewRequestingDialog.isShowing())) {
                FirebaseAnalyticsUtils.selectContent(this, FirebaseAnalyticsUtils.ItemID.SHOW_DIALOG);
                GoogleAnalyticsUtils.selectContent(this, GoogleAnalyticsUtils.ItemID.SHOW_DIALOG);
                // Each prompt gets a fresh builder and dialog, which replace the field's earlier
                // reference.
                mReviewRequestingDialog = createDialog().create();
                mReviewRequestingDialog.show();
            }
        }
    }

    @Override
    protected View createDialogTitle() {
        // Title view for the review dialog, supplied through the BaseActivity hook.
        final TextView title = (TextView) LayoutInflater.from(this).inflate(R.layout.dialog_title, null, false);
        title.setText(R.string.review_requesting_dialog_title);
        return title;
    }

    @Override
    protected View createDialogBody() {
        final View dialogBody = LayoutInflater.from(this).inflate(R.layout.dialog_body_review_requesting, null, false);
        // Positive choice: marks the prompt completed, dismisses the dialog, then opens the store
        // page for this app's own package name.
        ButterKnife.findById(dialogBody, R.id.review_requesting_dialog_positive)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FirebaseAnalyticsUtils.selectContent(MainActivity.this, R.id.review_requesting_dialog_positive);
                        GoogleAnalyticsUtils.selectContent(MainActivity.this, R.id.review_requesting_dialog_positive);
                        SharedPreferenceUtils.putBoolean(MainActivity.this, SharedPreferenceUtils.Name.APP_DATA,
                                SharedPreferenceUtils.Key.IS_COMPLETED_SHOWING_REVIEW_REQUESTING, true);
                        mReviewRequestingDialog.dismiss();
                        IntentUtils.launchMarket(MainActivity.this, getPackageName());
                    }
                });
        // Negative choice stores REVIEW_REQUESTING_LATER rather than the completed flag.
        // requestReview treats both flags alike, so this also stops later prompts.
        ButterKnife.findById(dialogBody, R.id.review_requesting_dialog_negative)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FirebaseAnalyticsUtils.selectContent(MainActivity.this, R.id.review_requesting_dialog_negative);
                        GoogleAnalyticsUtils.selectContent(MainActivity.this, R.id.review_requesting_dialog_negative);
                        SharedPreferenceUtils.putBoolean(MainActivity.this, SharedPreferenceUtils.Name.APP_DATA,
                                SharedPreferenceUtils.Key.REVIEW_REQUESTING_LATER, true);
                        mReviewRequestingDialog.dismiss();
                    }
                });

        final TextView opinion = ButterKnife.findById(dialogBody, R.id.review_requesting_dialog_opinion);
        // ORing keeps the view's existing paint flags and adds the underline on top.
        opinion.setPaintFlags(opinion.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        opinion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseAnalyticsUtils.selectContent(MainActivity.this, R.id.review_requesting_dialog_opinion);
                GoogleAnalyticsUtils.selectContent(MainActivity.this, R.id.review_requesting_dialog_opinion);
                // Opinion link: opens the feedback form, marks the prompt completed and dismisses
                // the dialog.
                IntentUtils.launchBrowser(MainActivity.this,
                        "https://docs.google.com/forms/d/e/FORM_ID_PLACEHOLDER/viewform?usp=sf_link");
                SharedPreferenceUtils.putBoolean(MainActivity.this, SharedPreferenceUtils.Name.APP_DATA,
                        SharedPreferenceUtils.Key.IS_COMPLETED_SHOWING_REVIEW_REQUESTING, true);
                mReviewRequestingDialog.dismiss();
            }
        });
        return dialogBody;
    }

    @Override
    protected AlertDialog.Builder createDialog() {
        // Adds cancel and key listeners to the builder that BaseActivity supplies.
        return super.createDialog()
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        FirebaseAnalyticsUtils.selectContent(MainActivity.this, FirebaseAnalyticsUtils.ItemID.CANCEL_DIALOG);
                        GoogleAnalyticsUtils.selectContent(MainActivity.this, GoogleAnalyticsUtils.ItemID.CANCEL_DIALOG);
                        SharedPreferenceUtils.putBoolean(MainActivity.this, SharedPreferenceUtils.Name.APP_DATA,
                                SharedPreferenceUtils.Key.IS_COMPLETED_SHOWING_REVIEW_REQUESTING, true);
                    }
                })
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // Only the back key acts, and only while the dialog is showing, so a back
                        // event arriving after the dismiss does nothing.
                        if (keyCode == KeyEvent.KEYCODE_BACK && mReviewRequestingDialog != null && mReviewRequestingDialog.isShowing()) {
                            FirebaseAnalyticsUtils.selectContent(MainActivity.this, FirebaseAnalyticsUtils.ItemID.KEY_BACK_DIALOG);
                            GoogleAnalyticsUtils.selectContent(MainActivity.this, GoogleAnalyticsUtils.ItemID.KEY_BACK_DIALOG);
                            SharedPreferenceUtils.putBoolean(MainActivity.this, SharedPreferenceUtils.Name.APP_DATA,
                                    SharedPreferenceUtils.Key.IS_COMPLETED_SHOWING_REVIEW_REQUESTING, true);
                            mReviewRequestingDialog.dismiss();
                        }
                        // Returning false leaves the key unconsumed, so the dialog's own key
                        // handling still runs.
                        return false;
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so a prompt can appear when the user returns from another screen,
        // not only at launch.
        requestReview();
    }

    @OnClick(R.id.top_single_play_button)
    void onClickSingleMode() {
        FirebaseAnalyticsUtils.selectContent(this, R.id.top_single_play_button);
        GoogleAnalyticsUtils.selectContent(this, R.id.top_single_play_button);

        // This screen is not finished here, so it stays beneath the game and its onResume runs
        // again on return.
        startActivity(GamePlayingActivity.createIntent(this, BaseActivity.DIGIT));
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @OnClick(R.id.top_local_mode_button)
    void onClickLocalMode() {
        FirebaseAnalyticsUtils.selectContent(this, R.id.top_local_mode_button);
        GoogleAnalyticsUtils.selectContent(this, R.id.top_local_mode_button);

        startActivity(LocalModeSettingActivity.createIntent(this));
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @OnClick(R.id.top_bluetooth_mode_button_container)
    void onClickBluetoothMode() {
        FirebaseAnalyticsUtils.selectContent(this, R.id.top_bluetooth_mode_button_container);
        GoogleAnalyticsUtils.selectContent(this, R.id.top_bluetooth_mode_button_container);

        // The click lands on the container, but the tooltip is anchored on the button inside it.
        showTooltipTop(TooltipIDs.TOOLTIP_ID_TOP_BLUETOOTH_MODE_BUTTON, R.id.top_bluetooth_mode_button, R.string.coming_soon);
    }

    @OnClick(R.id.top_com_mode_button_container)
    void onClickCOMMode() {
        FirebaseAnalyticsUtils.selectContent(this, R.id.top_com_mode_button_container);
        GoogleAnalyticsUtils.selectContent(this, R.id.top_com_mode_button_container);

        // Same coming-soon response as onClickBluetoothMode, with its own tooltip ID and anchor.
        showTooltipTop(TooltipIDs.TOOLTIP_ID_TOP_VS_COM_MODE_BUTTON, R.id.top_com_mode_button, R.string.coming_soon);
    }

    @OnClick(R.id.top_tutorial_button)
    void onClickTutorialButton() {
        FirebaseAnalyticsUtils.selectContent(this, R.id.top_tutorial_button);
        GoogleAnalyticsUtils.selectContent(this, R.id.top_tutorial_button);

        startActivity(new Intent(this, TutorialActivity.class));
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @OnClick(R.id.top_opinion)
    void onClickOpinion() {
        FirebaseAnalyticsUtils.selectContent(this, R.id.top_opinion);
        GoogleAnalyticsUtils.selectContent(this, R.id.top_opinion);

        IntentUtils.launchBrowser(this,
                "https://docs.google.com/forms/d/e/FORM_ID_PLACEHOLDER/viewform?usp=sf_link");
    }
}
