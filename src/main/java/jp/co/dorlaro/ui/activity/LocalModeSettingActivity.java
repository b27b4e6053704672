/*
 * Lets two players on one device each dial a secret number into their own three pickers, then
 * launches the local match with both numbers. Each player's enter handler reads its pickers
 * through EatBiteUtils. On a null result the handler vibrates and shows a tooltip. On success it
 * sets that player's ready flag, disables the button, masks the digits and calls readyGO, which
 * enables the start button once both flags are set. onClickStart passes mInput1P and mInput2P to
 * LocalModePlayingActivity and clears the first-play flag that made initView show the help
 * tooltip.
 */
package jp.co.dorlaro.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.shawnlin.numberpicker.NumberPicker;

import it.sephiroth.android.library.tooltip.Tooltip;

import java.util.Arrays;
import java.util.List;

import jp.co.dorlaro.R;
import jp.co.dorlaro.analytics.FirebaseAnalyticsUtils;
import jp.co.dorlaro.analytics.GoogleAnalyticsUtils;
import jp.co.dorlaro.constant.TooltipIDs;
import jp.co.dorlaro.utils.EatBiteUtils;
import jp.co.dorlaro.utils.SharedPreferenceUtils;
import jp.co.dorlaro.utils.VibratorUtils;

public class LocalModeSettingActivity extends BaseActivity {

    /**
     * Builds an explicit intent for this screen; the caller is the one that starts it.
     */
    public static Intent createIntent(BaseActivity activity) {
        return new Intent(activity, LocalModeSettingActivity.class);
    }

    /**
     * Passed with VIBRATION_PATTERN to VibratorUtils.vibrationPattern each time a player's entry
     * is rejected.
     */
    private static final int VIBRATION_REPEAT = -1;
    private static final long[] VIBRATION_PATTERN = new long[]{0, 100, 50, 100};

    @BindView(R.id.ad_banner)
    AdView mAdView;

    /**
     * Player one's pickers, in the order listed here; that list order is the order
     * createInputNumberFromPickers receives them in.
     */
    @BindViews({R.id.player_mode_local_setting_picker_0,
            R.id.player_mode_local_setting_picker_1,
            R.id.player_mode_local_setting_picker_2})
    List<NumberPicker> mPickers1P;

    /**
     * Player two's pickers, bound the same way as mPickers1P.
     */
    @BindViews({R.id.player_mode_local_setting_picker_3,
            R.id.player_mode_local_setting_picker_4,
            R.id.player_mode_local_setting_picker_5})
    List<NumberPicker> mPickers2P;

    /**
     * Each flag is set once, after a non-null input is read, and never reset in this class, so
     * readyGO can only move the start button toward enabled.
     */
    private boolean isReady1P = false;
    private boolean isReady2P = false;

    /**
     * Hold the accepted numbers; each stays null until that player's enter click succeeds, and
     * onClickStart reads both.
     */
    private String mInput1P;
    private String mInput2P;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_mode_setting);
        initView();
    }

    private void initView() {
        // Binding must run before mAdView is used, since the field stays null until ButterKnife
        // assigns it.
        ButterKnife.bind(this);

        mAdView.loadAd(new AdRequest.Builder().build());

        // The stored flag defaults to true when it was never written, so the help tooltip appears
        // on every visit until onClickStart stores false.
        if (SharedPreferenceUtils.getBoolean(this, SharedPreferenceUtils.Name.APP_DATA, SharedPreferenceUtils.Key.FIRST_PLAY_LOCAL_BATTLE_MODE, true)) {
            showTooltipTop(TooltipIDs.TOOLTIP_ID_LOCAL_MODE_SETTING_HELP,
                    R.id.player_mode_local_setting_help,
                    R.string.player_mode_local_setting_help);
        }
    }

    // Hides the entered digits behind asterisks so the other player cannot see them
    private void setCovers(List<NumberPicker> pickers) {
        // Ten entries, all "*"; only the shown text changes, and the enter handlers call this
        // after the number has already been read from the pickers.
        final String[] cover = new String[10];
        Arrays.fill(cover, "*");
        for (NumberPicker picker : pickers) {
            picker.setDisplayedValues(cover);
        }
    }

    /**
     * Both enter handlers call this, and only the second confirmation gets past the check. For
     * example, 1P confirms (true, false: nothing happens), then 2P confirms (true, true: the start
     * button gets the normal text color and becomes clickable).
     */
    private void readyGO() {
        if (isReady1P && isReady2P) {
            TextView button = ButterKnife.findById(this, R.id.player_mode_local_setting_start_button);
            button.setTextColor(ContextCompat.getColor(this, R.color.common_text_color));
            button.setEnabled(true);
        }
    }

    /**
     * Anchors the bubble below the given view with TooltipStyle and an arrow. It closes on a touch
     * inside or outside it, or after 3500 ms.
     */
    private void showTooltipTop(int toolTipId, @IdRes int viewId, @StringRes int stringId) {
        final Tooltip.Builder builder = new Tooltip.Builder(toolTipId)
                .withStyleId(R.style.TooltipStyle)
                .anchor(findViewById(viewId), Tooltip.Gravity.BOTTOM)
                .closePolicy(new Tooltip.ClosePolicy()
                        .insidePolicy(true, false)
                        .outsidePolicy(true, false), 3500L)
                .withArrow(true)
                .withOverlay(false)
                .floatingAnimation(Tooltip.AnimationBuilder.DEFAULT)
                .text(this.getResources(), stringId);
        Tooltip.make(this, builder.build()).show();
    }

    @OnClick(R.id.player_mode_local_setting_enter_button_1p)
    void onClickEnterButton(@NonNull TextView button) {
        FirebaseAnalyticsUtils.selectContent(this, R.id.player_mode_local_setting_enter_button_1p);
        GoogleAnalyticsUtils.selectContent(this, R.id.player_mode_local_setting_enter_button_1p);

        // A null result is the rejection case, and the tooltip shown for it is the
        // duplicated-digit message. The early return leaves isReady1P false and the button
        // enabled, so the player can change the pickers and press again.
        mInput1P = EatBiteUtils.createInputNumberFromPickers(BaseActivity.DIGIT, mPickers1P);
        if (mInput1P == null) {
            VibratorUtils.vibrationPattern(this, VIBRATION_PATTERN, VIBRATION_REPEAT);
            showTooltipTop(TooltipIDs.TOOLTIP_ID_LOCAL_MODE_SETTING_IS_DUPLICATED_PLAYER1,
                    R.id.player_mode_local_setting_enter_button_1p,
                    R.string.player_mode_local_setting_is_duplicated);
            return;
        }
        isReady1P = true;
        // Disabling the button and dimming its text stops player one from entering again, so
        // isReady1P and mInput1P stay fixed from here on.
        button.setEnabled(false);
        button.setTextColor(ContextCompat.getColor(this, R.color.common_text_color_second));
        // Masking comes before readyGO, so the digits are already hidden by the time the start
        // button can be pressed.
        setCovers(mPickers1P);
        readyGO();
    }

    @OnClick(R.id.player_mode_local_setting_enter_button_2p)
    void onClickEnterButton2P(@NonNull TextView button) {
        FirebaseAnalyticsUtils.selectContent(this, R.id.player_mode_local_setting_enter_button_2p);
        GoogleAnalyticsUtils.selectContent(this, R.id.player_mode_local_setting_enter_button_2p);

        // Same flow as onClickEnterButton, but with player two's pickers, flag and tooltip ID.
        mInput2P = EatBiteUtils.createInputNumberFromPickers(BaseActivity.DIGIT, mPickers2P);
        if (mInput2P == null) {
            VibratorUtils.vibrationPattern(this, VIBRATION_PATTERN, VIBRATION_REPEAT);
            showTooltipTop(TooltipIDs.TOOLTIP_ID_LOCAL_MODE_SETTING_IS_DUPLICATED_PLAYER2,
                    R.id.player_mode_local_setting_enter_button_2p,
                    R.string.player_mode_local_setting_is_duplicated);
            return;
        }
        isReady2P = true;
        button.setEnabled(false);
        button.setTextColor(ContextCompat.getColor(this, R.color.common_text_color_second));
        setCovers(mPickers2P);
        readyGO();
    }

    @OnClick(R.id.player_mode_local_setting_start_button)
    void onClickStart() {
        FirebaseAnalyticsUtils.selectContent(this, R.id.player_mode_local_setting_start_button);
        GoogleAnalyticsUtils.selectContent(this, R.id.player_mode_local_setting_start_button);

        // Storing false here stops initView from showing the help tooltip automatically on later
        // visits.
        SharedPreferenceUtils.putBoolean(this, SharedPreferenceUtils.Name.APP_DATA, SharedPreferenceUtils.Key.FIRST_PLAY_LOCAL_BATTLE_MODE, false);
        startActivity(LocalModePlayingActivity.createIntent(this, mInput1P, mInput2P));
        // finish drops this screen so it is not on the back stack under the match.
        // overridePendingTransition, called right after, swaps the default animation for the fade
        // pair.
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @OnClick(R.id.player_mode_local_setting_help)
    void onClickHelp() {
        FirebaseAnalyticsUtils.selectContent(this, R.id.player_mode_local_setting_help);
        GoogleAnalyticsUtils.selectContent(this, R.id.player_mode_local_setting_help);

        // Shows the same help tooltip on demand, whatever the stored first-play flag holds.
        showTooltipTop(TooltipIDs.TOOLTIP_ID_LOCAL_MODE_SETTING_HELP,
                R.id.player_mode_local_setting_help,
                R.string.player_mode_local_setting_help);
    }
}
