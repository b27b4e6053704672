/*
 * Runs one round of a three-slot number guessing game: numbered cards are dragged into slots, a
 * call compares the slots with a hidden target, and each result is added to a scrolling history.
 * An intro animation chain (slots fade in one after another, cards fan in, slot text fades out)
 * ends by starting the clock. On a first play it also starts a tutorial that advances through
 * tooltip callbacks, drops and call results. Drag state lives in mDraggedView and mDraggedNumber,
 * set on touch and read by the drag listener on each slot. A solved round is saved to Realm, and
 * averages over all saved rounds are shown in a slide-in clear window whose retry and top buttons
 * lead away, as does the back-key confirmation dialog.
 */
package jp.co.dorlaro.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import it.sephiroth.android.library.tooltip.Tooltip;

import java.text.DecimalFormat;
import java.util.List;

import jp.co.dorlaro.R;
import jp.co.dorlaro.analytics.FirebaseAnalyticsUtils;
import jp.co.dorlaro.analytics.GoogleAnalyticsUtils;
import jp.co.dorlaro.constant.SingleModeTutorialData;
import jp.co.dorlaro.data.InputData;
import jp.co.dorlaro.data.ResultDataRealm;
import jp.co.dorlaro.ui.adapter.PreviousInputListAdapter;
import jp.co.dorlaro.ui.view.NumberCardDragShadow;
import jp.co.dorlaro.ui.view.RandomNumberView;
import jp.co.dorlaro.utils.EatBiteUtils;
import jp.co.dorlaro.utils.SharedPreferenceUtils;
import jp.co.dorlaro.utils.VibratorUtils;

/**
 * Each slot registers this activity as its drag listener in initView, so onDrag only ever receives
 * slot views.
 */
public class GamePlayingActivity extends BaseActivity implements View.OnDragListener {

    /**
     * Extra key under which createIntent stores the digit count.
     */
    public static final String INTENT_KEY_DIGIT = "intent_key_digit";

    private static final long DELAY_TIME = 100;
    private static final long REPEAT_TIME = 65;
    private static final long DURATION_SLOTS_ANIMATION = 1500;
    private static final int VIBRATION_REPEAT = -1;
    private static final long[] VIBRATION_PATTERN = {0, 100, 50, 100};
    private static final long DURATION_CARDS_ANIMATION = 250;
    private static final long VIBRATION_TIME = 50;
    private static final long DURATION_DROPPED_ANIMATION = 250;
    @BindView(R.id.playing_complete_window)
    View mClearWindow;
    @BindView(R.id.playing_complete_window_background)
    View mClearWindowBackground;
    /**
     * The order of the ids fixes slot indices 0 to 2, and the animation listeners treat index 2 as
     * the last slot.
     */
    @BindViews({R.id.playing_number_slot0, R.id.playing_number_slot1, R.id.playing_number_slot2})
    List<RandomNumberView> mSlots;
    /**
     * The card at index n must show digit n: when a card is dropped over a filled slot, the
     * displaced digit is parsed and used as the index of the card to bring back. Index 9 is the
     * last card to finish its intro animation.
     */
    @BindViews({R.id.playing_number_card0, R.id.playing_number_card1, R.id.playing_number_card2, R.id.playing_number_card3, R.id.playing_number_card4, R.id.playing_number_card5, R.id.playing_number_card6, R.id.playing_number_card7, R.id.playing_number_card8, R.id.playing_number_card9})
    List<TextView> mCards;
    @BindView(R.id.input_data_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.playing_complete_window_count)
    TextView mCompleteCount;
    @BindView(R.id.playing_complete_window_time)
    TextView mCompleteTime;
    /**
     * Chosen when the activity object is constructed; on a first play it is replaced at the first
     * complete call.
     */
    private String mTargetNumber = EatBiteUtils.createTargetNumber(BaseActivity.DIGIT);
    private String mResultText;
    private PreviousInputListAdapter mAdapter;
    /**
     * Opened in onCreate and closed in onDestroy; all result writes and averages go through it.
     */
    private Realm mRealm;
    /**
     * Read once in onCreate, defaulting to true when the preference is absent; it gates every
     * tooltip and the first-call target swap for the whole session.
     */
    private boolean isFirstPlay;
    /**
     * Set when the intro animation ends, so the recorded time excludes the intro.
     */
    private long mStartTime;
    /**
     * Text of the dragged view captured on touch. A dragged slot is cleared when the drag starts,
     * so this is the only copy left to drop or restore.
     */
    private String mDraggedNumber;
    private TextView mDraggedView;
    private Tooltip.TooltipView mTutorialView;
    /**
     * Tutorial step last shown; the follow-up checks compare against it to decide whether the next
     * step is due.
     */
    private SingleModeTutorialData mCurrentTutorialData;
    /**
     * First result text view attached to the history list, used as the anchor for the HIT_BLOW and
     * EXAMPLE tooltips.
     */
    private View mFirstResult;
    /**
     * Lets the first-play target swap run only on the first call with all slots filled.
     */
    private boolean isFirstCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_playing);

        // Installs the default configuration before getDefaultInstance so the instance uses it.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().build());
        mRealm = Realm.getDefaultInstance();

        isFirstPlay = SharedPreferenceUtils.getBoolean(this,
                SharedPreferenceUtils.Name.APP_DATA, SharedPreferenceUtils.Key.FIRST_PLAY_SINGLE_MODE, true);
        if (isFirstPlay) {
            FirebaseAnalyticsUtils.tutorialBegin(this);
        }

        isFirstCall = true;

        // initView must bind the views before the intro animation touches mSlots and mCards.
        initView();
        animateSlotsFadeIn();
    }

    private void initView() {
        ButterKnife.bind(this);
        mClearWindowBackground.setEnabled(false);
        // Every slot starts rolling at once. slot.end() is called from the fade-in stop listener,
        // and the end listener set here puts a question mark in the slot.
        for (int i = 0; i < BaseActivity.DIGIT; i++) {
            final RandomNumberView slot = mSlots.get(i);
            slot.setOnDragListener(this);
            slot.setSchedule(DELAY_TIME, REPEAT_TIME);
            slot.setOnEndListener(new RandomNumberView.OnEndListener() {
                @Override
                public void OnEnd() {
                    slot.setText("?");
                }
            });
            slot.start();
        }

        mAdapter = new PreviousInputListAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each row attach tries to advance the tutorial. The result text of the first attached row
        // is kept as the tooltip anchor, and later attaches leave it unchanged.
        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                if (mFirstResult == null) {
                    mFirstResult = view.findViewById(R.id.row_result_text);
                }
                // Only has an effect while CALL is the current step, so rows attached later do not
                // show HIT_BLOW again.
                showHitBlowTutorial();
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
            }
        });

        AdView adView = findViewById(R.id.ad_banner);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /* -----------------------------
     * アニメーション
     * -----------------------------*/
    private void animateSlotsFadeIn() {
        // Slot i waits i * 1500 ms before its 1500 ms fade, so the three slots start at 0, 1500
        // and 3000 ms and the last ends at 4500 ms.
        for (final RandomNumberView slot : mSlots) {
            ViewAnimator.animate(slot)
                    .fadeIn().alpha(0f, 1f)
                    .startDelay(mSlots.indexOf(slot) * DURATION_SLOTS_ANIMATION)
                    .duration(DURATION_SLOTS_ANIMATION)
                    .onStart(createSlotFadeInStartListener(slot))
                    .onStop(createSlotFadeInStopListener(slot))
                    .start();
        }
    }

    @NonNull
    private AnimationListener.Start createSlotFadeInStartListener(final View slot) {
        return new AnimationListener.Start() {
            @Override
            public void onStart() {
                slot.setVisibility(View.VISIBLE);
            }
        };
    }

    @NonNull
    private AnimationListener.Stop createSlotFadeInStopListener(final RandomNumberView slot) {
        return new AnimationListener.Stop() {
            @Override
            public void onStop() {
                // Stops the slot's rolling; when the slot at index 2 finishes, the card intro
                // begins.
                slot.end();
                if (mSlots.indexOf(slot) == 2) {
                    animateCardsFadeIn();
                }
            }
        };
    }

    private void animateCardsFadeIn() {
        for (final View view : mCards) {
            // Duration grows with the card index as index * 250 / 2 + 250, so card 0 takes 250 ms
            // and card 9 takes 9 * 125 + 250 = 1375 ms, making card 9 the last to stop.
            ViewAnimator.animate(view)
                    .newsPaper()
                    .duration(mCards.indexOf(view) * DURATION_CARDS_ANIMATION / 2 + DURATION_CARDS_ANIMATION)
                    .onStart(createCardFadeInStartListener(view))
                    .onStop(createCardFadeInStopListener(view))
                    .start();
        }
    }

    @NonNull
    private AnimationListener.Start createCardFadeInStartListener(final View view) {
        return new AnimationListener.Start() {
            @Override
            public void onStart() {
                view.setVisibility(View.VISIBLE);
            }
        };
    }

    @NonNull
    private AnimationListener.Stop createCardFadeInStopListener(final View view) {
        return new AnimationListener.Stop() {
            @Override
            public void onStop() {
                // Card 9 has the longest animation, so its stop starts the slot text fade-out
                // after all cards are shown.
                if (mCards.indexOf(view) == 9) {
                    animateSlotsFadeOut();
                }
            }
        };
    }

    private void animateSlotsFadeOut() {
        for (final TextView slot : mSlots) {
            // Fades each slot's text from white to colour 0, which is fully transparent, over one
            // second.
            ViewAnimator.animate(slot)
                    .textColor(Color.WHITE, 0)
                    .duration(1000)
                    .onStop(createSlotFadeOutStopListener(slot))
                    .start();
        }
    }

    @NonNull
    private AnimationListener.Stop createSlotFadeOutStopListener(final TextView slot) {
        return new AnimationListener.Stop() {
            @Override
            public void onStop() {
                // Clears the slot and restores the normal text colour so digits dropped later are
                // visible again.
                slot.setText("");
                slot.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.common_text_color));
                // After the last slot, the intro overlay is hidden, the clock starts and the first
                // tutorial step is anchored on card 2.
                if (mSlots.indexOf(slot) == 2) {
                    mClearWindowBackground.setVisibility(View.GONE);
                    mStartTime = System.currentTimeMillis();
                    showTutorial(mCards.get(2), SingleModeTutorialData.DRAG_CARD);
                }
            }
        };
    }

    /* -----------------------------
     * チュートリアル
     * -----------------------------*/
    private void showTutorial(View view, final SingleModeTutorialData data) {
        // Every tutorial step goes through here, so no tooltip appears unless the screen was
        // opened on a first play.
        if (!isFirstPlay) return;

        // Recorded before showing so that hideTutorial and the call and hit-blow checks know which
        // step is active.
        mCurrentTutorialData = data;
        mTutorialView = Tooltip.make(
                this,
                new Tooltip.Builder(data.getTooltipID())
                        .withStyleId(R.style.TooltipStyle)
                        .anchor(view, data.getGravity())
                        .text(getResources(), data.getTextID())
                        .closePolicy(
                                new Tooltip.ClosePolicy()
                                        .insidePolicy(data.isInsideClose(), data.isInsideConsume())
                                        .outsidePolicy(data.isOutsideClose(), data.isOutsideConsume()),
                                data.getDuration())
                        .withArrow(data.isWithArrow())
                        .withOverlay(data.isWithOverlay())
                        .floatingAnimation(data.getAnimation())
                        .withCallback(new Tooltip.Callback() {
                            @Override
                            public void onTooltipFailed(Tooltip.TooltipView view) {

                            }

                            @Override
                            public void onTooltipHidden(Tooltip.TooltipView view) {
                                // Hiding DRAG_CARD leads to DROP_CARD, and hiding DROP_CARD leads
                                // to FILL_SLOT, both on the middle slot; the later steps chain on
                                // close instead.
                                switch (data) {
                                    case DRAG_CARD:
                                        showTutorial(mSlots.get(1), SingleModeTutorialData.DROP_CARD);
                                        break;
                                    case DROP_CARD:
                                        showTutorial(mSlots.get(1), SingleModeTutorialData.FILL_SLOT);
                                        break;
                                }
                            }

                            @Override
                            public void onTooltipShown(Tooltip.TooltipView view) {
                            }

                            @Override
                            public void onTooltipClose(Tooltip.TooltipView tooltipView, boolean fromUser, boolean containsTouch) {
                                // HIT_BLOW, EXAMPLE and TRY chain on close. Closing TRY stores
                                // that the first play is over, which takes effect the next time
                                // the screen is created.
                                switch (data) {
                                    case HIT_BLOW:
                                        showTutorial(mFirstResult, SingleModeTutorialData.EXAMPLE);
                                        break;
                                    case EXAMPLE:
                                        showTutorial(mSlots.get(1), SingleModeTutorialData.TRY);
                                        break;
                                    case TRY:
                                        SharedPreferenceUtils.putBoolean(
                                                GamePlayingActivity.this,
                                                SharedPreferenceUtils.Name.APP_DATA,
                                                SharedPreferenceUtils.Key.FIRST_PLAY_SINGLE_MODE,
                                                false);
                                        break;
                                }
                            }
                        })
                        .build());
        mTutorialView.show();
    }

    private void showCallTutorial() {
        // Reached after every drop; CALL is shown only once FILL_SLOT is the active step and all
        // three slots hold digits.
        if (mCurrentTutorialData == SingleModeTutorialData.FILL_SLOT && isSlotsFilled()) {
            showTutorial(findViewById(R.id.playing_call_button), SingleModeTutorialData.CALL);
        }
    }

    private void showHitBlowTutorial() {
        if (mCurrentTutorialData == SingleModeTutorialData.CALL) {
            showTutorial(mFirstResult, SingleModeTutorialData.HIT_BLOW);
        }
    }

    private void hideTutorial(@NonNull SingleModeTutorialData data) {
        // Hides only when the requested step is the active one, so the two hide calls made on a
        // drop leave any other step's tooltip alone.
        if (mCurrentTutorialData == data) {
            if (mTutorialView != null && mTutorialView.isShown()) {
                mTutorialView.hide();
            }
        }
    }

    /* -----------------------------
     * ドラッグ時の処理
     * -----------------------------*/
    @OnTouch({
            R.id.playing_number_slot0, R.id.playing_number_slot1, R.id.playing_number_slot2,
            R.id.playing_number_card0, R.id.playing_number_card1, R.id.playing_number_card2, R.id.playing_number_card3, R.id.playing_number_card4, R.id.playing_number_card5, R.id.playing_number_card6, R.id.playing_number_card7, R.id.playing_number_card8, R.id.playing_number_card9})
    protected boolean onTouchCardOrSlot(TextView view, MotionEvent event) {
        // Stored before the action check, so every touch event updates the dragged view; only
        // ACTION_DOWN on a view with text starts a drag.
        mDraggedView = view;
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        // Empty slots cannot be dragged, yet the down event is still consumed by returning true.
        if (!mDraggedView.getText().equals("")) {
            VibratorUtils.vibrationMilliSecond(this, VIBRATION_TIME);
            mDraggedNumber = mDraggedView.getText().toString();
            // The dragged view is passed as local state, but onDrag reads mDraggedView instead.
            // Below API 24 the deprecated startDrag is used.
            NumberCardDragShadow shadow = new NumberCardDragShadow(mDraggedView);
            if (Build.VERSION.SDK_INT < 24) {
                //noinspection deprecation
                mDraggedView.startDrag(null, shadow, mDraggedView, 0);
            } else {
                mDraggedView.startDragAndDrop(null, shadow, mDraggedView, 0);
            }
        }
        return true;
    }

    @Override
    public boolean onDrag(final View view, DragEvent event) {
        // The cast relies on the listener being set only on slots, which the slot loops treat as
        // TextViews.
        final TextView dropTargetView = (TextView) view;
        switch (event.getAction()) {
            // Drag start is delivered to every slot listener, so this runs once per slot; hiding
            // the card or clearing the slot again has no further effect.
            case DragEvent.ACTION_DRAG_STARTED:
                hideTutorial(SingleModeTutorialData.DRAG_CARD);
                disappearDraggedView(mDraggedView);
                break;
            case DragEvent.ACTION_DRAG_LOCATION:
                break;
            case DragEvent.ACTION_DRAG_ENTERED:
                // Picks the highlighted variant that matches the slot's current look: an empty
                // stroke becomes the highlighted empty stroke, and anything else becomes the
                // highlighted filled background. DRAG_EXITED reverses this by the same comparison.
                if (dropTargetView.getBackground().getConstantState().equals(getDrawable(R.drawable.stroke_slot_empty).getConstantState())) {
                    dropTargetView.setBackgroundResource(R.drawable.stroke_slot_locationed_empty);
                } else {
                    dropTargetView.setBackgroundResource(R.drawable.stroke_slot_locationed);
                }
                break;
            case DragEvent.ACTION_DRAG_EXITED:
                if (dropTargetView.getBackground().getConstantState().equals(getDrawable(R.drawable.stroke_slot_locationed_empty).getConstantState())) {
                    dropTargetView.setBackgroundResource(R.drawable.stroke_slot_empty);
                } else {
                    dropTargetView.setBackgroundResource(R.drawable.background_common_view_primary);
                }
                break;
            case DragEvent.ACTION_DROP:
                // Returning true from this case accepts the drop, which makes getResult() true in
                // the later DRAG_ENDED.
                hideTutorial(SingleModeTutorialData.DROP_CARD);
                hideTutorial(SingleModeTutorialData.FILL_SLOT);
                dropViewOnSlotAndSwapNumber(mDraggedView, dropTargetView, mDraggedNumber, mCards);
                showCallTutorial();
                break;
            case DragEvent.ACTION_DRAG_ENDED:
                // A drag released anywhere but on a slot reports false, so the card reappears or
                // the slot gets its digit back.
                if (!event.getResult()) {
                    appearDraggedView(mDraggedView, mDraggedNumber);
                }
                break;
            default:
                return false;
        }
        return true;
    }

    private void disappearDraggedView(TextView dragged) {
        if (isNumberCard(dragged)) {
            // カードをドラッグした場合はそのカードを消す
            dragged.setVisibility(View.INVISIBLE);
        } else if (isNumberSlot(dragged)) {
            // スロットのカードをドラッグした場合はそのカードをクリア
            dragged.setText("");
        }
    }

    private boolean isNumberCard(View view) {
        return mCards.contains(view);
    }

    private boolean isNumberSlot(View view) {
        return mSlots.contains(view);
    }

    private void dropViewOnSlotAndSwapNumber(TextView drag, TextView drop, String dragNum, final List<TextView> cards) {
        // Trace: dragging slot 0 holding 5 onto slot 1 holding 7 sets slot 0 to 7 and slot 1 to 5.
        // Dragging it onto an empty slot 1 leaves slot 0 empty, since it was cleared at drag
        // start. Dropping a slot on itself finds it already empty and puts the digit back.
        String dropNum = drop.getText().toString();
        if (isNumberCard(drag)) {
            // カードをドラッグした場合はそのカードを表示する
            if (!dropNum.equals("")) {
                // The displaced digit indexes the card list, so digit 7 brings back card 7.
                final View dropCard = cards.get(
                        Integer.parseInt(dropNum));
                dropCard.setVisibility(View.VISIBLE);
                ViewAnimator.animate(dropCard)
                        .duration(DURATION_DROPPED_ANIMATION)
                        .fadeIn()
                        .start();
            }
        } else if (isNumberSlot(drag)) {
            // スロットのカードをドラッグした場合は
            // ドラッグ先のカードが空じゃない場合相手と入れ替える
            if (!dropNum.equals("")) {
                drag.setText(drop.getText());
                ViewAnimator.animate(drag)
                        .duration(DURATION_DROPPED_ANIMATION)
                        .fadeIn()
                        .start();
            }
        }
        // Runs for every drop, overwriting any previous digit and clearing the drag highlight.
        drop.setText(dragNum);
        ViewAnimator.animate(drop)
                .fadeIn()
                .duration(DURATION_DROPPED_ANIMATION)
                .start();
        drop.setBackgroundResource(R.drawable.background_common_view_primary);
    }

    /**
     * Undoes disappearDraggedView after a rejected drop; it runs once per slot listener, and
     * repeating the same assignments changes nothing.
     */
    private void appearDraggedView(TextView dragView, String dragNum) {
        if (isNumberCard(dragView)) {
            dragView.setVisibility(View.VISIBLE);
        } else if (isNumberSlot(dragView)) {
            dragView.setText(dragNum);
        }
    }

    /**
     * Used after a call with empty slots: empty slots get the empty stroke and a 500 ms pulse, and
     * filled slots get the normal background.
     */
    private void changeSlotState() {
        for (final TextView slot : mSlots) {
            if (slot.getText().equals("")) {
                slot.setBackgroundResource(R.drawable.stroke_slot_empty);
                ViewAnimator
                        .animate(slot)
                        .pulse()
                        .duration(500)
                        .start();
            } else {
                slot.setBackgroundResource(R.drawable.background_common_view_primary);
            }
        }
    }

    private boolean isSlotsFilled() {
        for (final TextView slot : mSlots) {
            if (slot.getText().equals("")) return false;
        }
        return true;
    }

    /* -----------------------------
     * コールボタン押下時
     * -----------------------------*/
    @OnClick(R.id.playing_call_button)
    protected void onClickCallButton() {
        hideTutorial(SingleModeTutorialData.CALL);

        // A length other than DIGIT is treated as an incomplete entry: the pattern vibration plays
        // and empty slots are highlighted instead of scoring.
        String number = EatBiteUtils.createInputNumberFromSlots(mSlots);
        if (number.length() != BaseActivity.DIGIT) {
            VibratorUtils.vibrationPattern(this, VIBRATION_PATTERN, VIBRATION_REPEAT);
            changeSlotState();
        } else {

            // はじめてプレイしたときのみ初回コール時に正解をひとつ設定
            if (isFirstPlay && isFirstCall) {
                mTargetNumber = EatBiteUtils.createNotCompleteTargetNumber(BaseActivity.DIGIT, mSlots);
                isFirstCall = false;
            }

            // The hit and blow counts fill the result string, which is added to the history with
            // the entry; the list then scrolls to the position the adapter reports.
            int hit = EatBiteUtils.checkHit(mTargetNumber, number);
            int blow = EatBiteUtils.checkBlow(mTargetNumber, number);
            String result = getString(R.string.playing_eat_bite_result, hit, blow);
            InputData data = new InputData(number, result);

            mAdapter.setInputData(data);
            mRecyclerView.scrollToPosition(mAdapter.getScrollPosition());
            // All digits matching ends the round.
            if (hit == BaseActivity.DIGIT) {
                onCompleteGame();
            }
        }
    }

    /**
     * Supplies the confirmation title for the base dialog; no body is overridden, so the base
     * hook's null is used.
     */
    @NonNull
    @Override
    protected View createDialogTitle() {
        TextView titleText = (TextView) LayoutInflater
                .from(GamePlayingActivity.this)
                .inflate(R.layout.dialog_title, null, false);
        titleText.setText(R.string.playing_finishing_confirmation);
        return titleText;
    }

    @Override
    protected AlertDialog.Builder createDialog() {
        // Yes closes the screen with a fade, and no only dismisses the dialog.
        return super.createDialog()
                .setPositiveButton(R.string.common_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        finish();
                        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    }
                })
                .setNegativeButton(R.string.common_no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
    }

    /* -----------------------------
     * ゲームクリア時の処理
     * -----------------------------*/
    private void onCompleteGame() {
        // Elapsed seconds, truncated: 12,345 ms gives 12.
        int time = (int) ((System.currentTimeMillis() - mStartTime) * 0.001);
        // The adapter's item count is used as the turn count.
        int count = mAdapter.getItemCount();

        // The record is committed before averaging, so the averages below include this round.
        mRealm.beginTransaction();
        ResultDataRealm data = mRealm.createObject(ResultDataRealm.class);
        data.setDigit(BaseActivity.DIGIT);
        data.setThisGame(true);
        data.setTime(time);
        data.setTurn(count);
        // Example: 12 s and 5 turns give 1000 - (17 * 10) = 830; 60 s and 45 turns give -50.
        data.setScore(1000 - ((time + count) * 10));
        mRealm.commitTransaction();

        // Averages span every stored result and are formatted with two decimals, so 4.5 becomes
        // 4.50.
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        String averageCount = decimalFormat.format(mRealm.where(ResultDataRealm.class).average("turn"));
        String averageTime = decimalFormat.format(mRealm.where(ResultDataRealm.class).average("time"));
        mCompleteCount.setText(getString(R.string.playing_complete_turn, count, averageCount));
        mCompleteTime.setText(getString(R.string.playing_complete_time, time, averageTime));

        // The clear window slides in 500 ms later, and its background overlay is shown and enabled
        // as the slide starts.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewAnimator
                        .animate(mClearWindow)
                        .slideRight()
                        .duration(500)
                        .onStart(new AnimationListener.Start() {
                            @Override
                            public void onStart() {
                                mClearWindowBackground.setVisibility(View.VISIBLE);
                                mClearWindowBackground.setEnabled(true);
                                mClearWindow.setVisibility(View.VISIBLE);
                            }
                        })
                        .start();
            }
        }, 500);

        if (isFirstPlay) {
            FirebaseAnalyticsUtils.tutorialComplete(this);
        }
        // Increments the stored count of completed single-mode rounds.
        SharedPreferenceUtils.putInt(this,
                SharedPreferenceUtils.Name.APP_DATA,
                SharedPreferenceUtils.Key.COUNT_OF_COMPLETED_SINGLE_MODE,
                SharedPreferenceUtils.getInt(this,
                        SharedPreferenceUtils.Name.APP_DATA,
                        SharedPreferenceUtils.Key.COUNT_OF_COMPLETED_SINGLE_MODE) + 1);
        // Three-line summary made of the completion, turn and time texts.
        mResultText = getString(R.string.playing_complete) + "\n" +
                getString(R.string.playing_complete_turn, count, averageCount) + "\n" +
                getString(R.string.playing_complete_time, time, averageTime) + "\n";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the instance opened in onCreate.
        mRealm.close();
    }

    @OnClick(R.id.playing_complete_retry)
    void onClickRetryButton() {
        FirebaseAnalyticsUtils.selectContent(this, R.id.playing_complete_retry);
        GoogleAnalyticsUtils.selectContent(this, R.id.playing_complete_retry);
        // Retry starts a fresh copy of this screen and finishes the current one, so a new target
        // is created.
        startActivity(createIntent(this, BaseActivity.DIGIT));
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @OnClick(R.id.playing_complete_top)
    void onClickTopButton() {
        FirebaseAnalyticsUtils.selectContent(this, R.id.playing_complete_top);
        GoogleAnalyticsUtils.selectContent(this, R.id.playing_complete_top);
        Intent intent = new Intent(this, MainActivity.class);
        // If MainActivity is already in the task, CLEAR_TOP closes the activities above it, this
        // one included.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation instead of leaving, replacing the base class's analytics
        // logging and transition.
        createDialog().show();
    }

    /**
     * The digit count travels as an extra under INTENT_KEY_DIGIT.
     */
    public static Intent createIntent(BaseActivity activity, int digit) {
        Intent intent = new Intent(activity, GamePlayingActivity.class);
        intent.putExtra(INTENT_KEY_DIGIT, digit);
        return intent;
    }
}
