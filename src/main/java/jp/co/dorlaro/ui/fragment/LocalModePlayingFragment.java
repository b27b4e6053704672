/*
 * Runs one local round of a number game: the player drags cards into slots, presses call, and gets
 * eat and bite counts that EatBiteUtils computes against the target number. Touching a non-empty
 * card or slot starts a drag and records the source view and its text in fields. onDrag then reads
 * those fields across the events each slot receives. A drop on a slot places the digit and either
 * swaps it with, or returns, the digit the slot held; a drag that ends anywhere else restores the
 * source. Each accepted call is added to the history list. The listener is then told the game is
 * complete or, after a delay, that a call was made.
 */
package jp.co.dorlaro.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.github.florent37.viewanimator.ViewAnimator;

import java.util.List;

import jp.co.dorlaro.R;
import jp.co.dorlaro.data.InputData;
import jp.co.dorlaro.ui.activity.BaseActivity;
import jp.co.dorlaro.ui.adapter.PreviousInputListAdapter;
import jp.co.dorlaro.ui.view.NumberCardDragShadow;
import jp.co.dorlaro.ui.view.RandomNumberView;
import jp.co.dorlaro.utils.EatBiteUtils;
import jp.co.dorlaro.utils.VibratorUtils;

public class LocalModePlayingFragment extends BaseFragment implements View.OnDragListener {
    /**
     * Bundle key that newInstance writes the target number under and onCreateView reads it back
     * from.
     */
    private static final String KEY_BUNDLE_TARGET_NUMBER = "BUNDLE_TARGET_NUMBER";
    private static final long VIBRATION_TIME = 50L;
    private static final int VIBRATION_REPEAT = -1;
    /**
     * Used only for the error buzz when a call is rejected; VIBRATION_TIME is the short buzz when
     * a drag starts.
     */
    private static final long[] VIBRATION_PATTERN = {0L, 100L, 50L, 100L};
    private static final long DURATION_DROPPED_ANIMATION = 250L;
    private LocalModePlayingFragmentListener mListener;
    private String mTargetNumber;
    private PreviousInputListAdapter mAdapter;
    /**
     * mDraggedView and mDraggedNumber are set on touch and read by onDrag for the whole drag,
     * because drag events reach the slot listeners and not the source view.
     */
    private TextView mDraggedView;
    private String mDraggedNumber;
    @BindView(R.id.input_data_list)
    RecyclerView mRecyclerView;

    @BindViews({R.id.playing_number_slot0, R.id.playing_number_slot1, R.id.playing_number_slot2})
    List<RandomNumberView> mSlots;
    @BindViews({R.id.playing_number_card0, R.id.playing_number_card1, R.id.playing_number_card2,
            R.id.playing_number_card3, R.id.playing_number_card4, R.id.playing_number_card5,
            R.id.playing_number_card6, R.id.playing_number_card7, R.id.playing_number_card8,
            R.id.playing_number_card9})
    List<TextView> mCards;

    public interface LocalModePlayingFragmentListener {
        void onClickCallButton();

        void onCompleteGame();
    }

    /**
     * The target goes into the fragment arguments, which survive fragment recreation; onCreateView
     * reads it back.
     */
    public static LocalModePlayingFragment newInstance(@NonNull String targetNumber) {
        LocalModePlayingFragment fragment = new LocalModePlayingFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_BUNDLE_TARGET_NUMBER, targetNumber);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_local_mode_playing, container, false);
        mTargetNumber = getArguments().getString(KEY_BUNDLE_TARGET_NUMBER);
        initView(view);
        return view;
    }

    private void initView(@NonNull View view) {
        // Storing the Unbinder in mUnBinder lets BaseFragment.onDestroyView release these
        // bindings.
        mUnBinder = ButterKnife.bind(this, view);
        // Only slots get drag listeners, so only a slot can accept a drop; a release anywhere else
        // ends the drag with a false result.
        for (int i = 0; i < BaseActivity.DIGIT; i++) {
            mSlots.get(i).setOnDragListener(this);
        }
        mAdapter = new PreviousInputListAdapter(mContext);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    public void setListener(LocalModePlayingFragmentListener listener) {
        mListener = listener;
    }

    /**
     * Runs at drag start. A card becomes invisible but keeps its space, while a slot is emptied;
     * appearDraggedView undoes either one if the drop fails.
     */
    private void disappearDraggedView(TextView draggedView) {
        if (isNumberCard(draggedView)) {
            draggedView.setVisibility(View.INVISIBLE);
        } else if (isNumberSlot(draggedView)) {
            draggedView.setText("");
        }
    }

    private boolean isNumberCard(View draggedView) {
        return mCards.contains(draggedView);
    }

    private boolean isNumberSlot(View draggedView) {
        return mSlots.contains(draggedView);
    }

    /**
     * Puts draggedNumber into the target slot and deals with the digit it held. For example, when
     * card 3 is dropped on a slot holding "7", card 7 becomes visible again and the slot shows
     * "3". A slot dragged onto a filled slot was emptied at drag start, so it takes the target's
     * old digit and the two swap. Dropped onto an empty slot, the digit simply moves.
     */
    private void dropViewOnSlotAndSwapNumber(TextView draggedView, TextView dropTargetView, String draggedNumber, List<TextView> cards) {
        String alreadySetNumber = dropTargetView.getText().toString();
        if (isNumberCard(draggedView)) {
            if (!alreadySetNumber.equals("")) {
                View view = cards.get(Integer.parseInt(alreadySetNumber));
                view.setVisibility(View.VISIBLE);
                ViewAnimator.animate(view).duration(DURATION_DROPPED_ANIMATION).fadeIn().start();
            }
        } else if (isNumberSlot(draggedView)) {
            if (!alreadySetNumber.equals("")) {
                draggedView.setText(dropTargetView.getText());
                ViewAnimator.animate(draggedView).duration(DURATION_DROPPED_ANIMATION).fadeIn().start();
            }
        }
        dropTargetView.setText(draggedNumber);
        ViewAnimator.animate(dropTargetView).fadeIn().duration(DURATION_DROPPED_ANIMATION).start();
        // Clears the highlight set during ACTION_DRAG_ENTERED and shows the filled background now
        // that the slot holds a digit.
        dropTargetView.setBackgroundResource(R.drawable.background_common_view_primary);
    }

    private void appearDraggedView(TextView draggedView, String draggedNumber) {
        if (isNumberCard(draggedView)) {
            draggedView.setVisibility(View.VISIBLE);
        } else if (isNumberSlot(draggedView)) {
            draggedView.setText(draggedNumber);
        }
    }

    /**
     * Gives every empty slot the empty stroke and a 500 ms pulse, and every filled slot the normal
     * background, so the player sees which slots still need a digit.
     */
    private void changeSlotState() {
        for (TextView slot : mSlots) {
            if (slot.getText().equals("")) {
                slot.setBackgroundResource(R.drawable.stroke_slot_empty);
                ViewAnimator.animate(slot).pulse().duration(500L).start();
            } else {
                slot.setBackgroundResource(R.drawable.background_common_view_primary);
            }
        }
    }

    private boolean isSlotsFilled() {
        for (TextView slot : mSlots) {
            if (slot.getText().equals("")) return false;
        }
        return true;
    }

    @OnTouch({R.id.playing_number_card0, R.id.playing_number_card1, R.id.playing_number_card2,
            R.id.playing_number_card3, R.id.playing_number_card4, R.id.playing_number_card5,
            R.id.playing_number_card6, R.id.playing_number_card7, R.id.playing_number_card8,
            R.id.playing_number_card9, R.id.playing_number_slot0, R.id.playing_number_slot1,
            R.id.playing_number_slot2})
    protected boolean onTouchCardOrSlot(TextView view, MotionEvent motionEvent) {
        // This is assigned before the action check, so every touch event updates mDraggedView,
        // although only ACTION_DOWN starts a drag.
        mDraggedView = view;

        if (motionEvent.getAction() != MotionEvent.ACTION_DOWN) return false;
        // A view with empty text, such as an empty slot, starts no drag, but the touch down is
        // still consumed.
        if (!mDraggedView.getText().equals("")) {
            VibratorUtils.vibrationMilliSecond(mContext, VIBRATION_TIME);
            mDraggedNumber = mDraggedView.getText().toString();
            NumberCardDragShadow shadow = new NumberCardDragShadow(mDraggedView);
            // startDragAndDrop replaces startDrag from API 24. Both calls pass no clip data and
            // carry the source view as local state.
            if (Build.VERSION.SDK_INT < 24)
                mDraggedView.startDrag(null, shadow, mDraggedView, 0);
            else
                mDraggedView.startDragAndDrop(null, shadow, mDraggedView, 0);
        }
        return true;
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        final TextView dropTargetView = (TextView) v;

        // Every drag event goes to each slot listener, so the STARTED and ENDED steps run once per
        // slot. Because they set the same state each time, repeats change nothing further.
        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                // Returning true here registers this slot to receive the later events of the
                // current drag.
                disappearDraggedView(mDraggedView);
                return true;
            case DragEvent.ACTION_DRAG_LOCATION:
                return true;
            // Highlight the slot while the dragged view is over it
            case DragEvent.ACTION_DRAG_ENTERED:
                // The background is identified by comparing constant states. A slot marked empty
                // gets the empty highlight and any other slot gets the filled highlight;
                // ACTION_DRAG_EXITED maps them back the same way.
                if (dropTargetView.getBackground().getConstantState().equals(mContext.getDrawable(R.drawable.stroke_slot_empty).getConstantState())) {
                    dropTargetView.setBackgroundResource(R.drawable.stroke_slot_locationed_empty);
                } else {
                    dropTargetView.setBackgroundResource(R.drawable.stroke_slot_locationed);
                }
                return true;
            case DragEvent.ACTION_DRAG_EXITED:
                if (dropTargetView.getBackground().getConstantState().equals(mContext.getDrawable(R.drawable.stroke_slot_locationed_empty).getConstantState())) {
                    dropTargetView.setBackgroundResource(R.drawable.stroke_slot_empty);
                } else {
                    dropTargetView.setBackgroundResource(R.drawable.background_common_view_primary);
                }
                return true;
            case DragEvent.ACTION_DROP:
                dropViewOnSlotAndSwapNumber(mDraggedView, dropTargetView, mDraggedNumber, mCards);
                return true;
            case DragEvent.ACTION_DRAG_ENDED:
                // getResult is false when no slot accepted the drop, for example a release outside
                // every slot, so the source gets its visibility or digit back.
                if (!event.getResult()) {
                    appearDraggedView(mDraggedView, mDraggedNumber);
                }
                return true;
            default:
                return false;
        }
    }

    @OnClick(R.id.playing_call_button)
    void onClickCallButton() {
        String input = EatBiteUtils.createInputNumberFromSlots(mSlots);

        // If the slots do not give exactly DIGIT characters, the call is rejected: the device
        // buzzes in a pattern, empty slots pulse, and nothing is added to the history.
        if (input.length() != BaseActivity.DIGIT) {
            VibratorUtils.vibrationPattern(mContext, VIBRATION_PATTERN, VIBRATION_REPEAT);
            changeSlotState();
            return;
        }

        int eat = EatBiteUtils.checkHit(mTargetNumber, input);
        int bite = EatBiteUtils.checkBlow(mTargetNumber, input);
        // The result line is built from a string resource that takes the eat and bite counts.
        InputData inputData = new InputData(input, getString(R.string.playing_eat_bite_result, eat, bite));
        mAdapter.setInputData(inputData);
        mRecyclerView.scrollToPosition(mAdapter.getScrollPosition());
        // When eat equals DIGIT the game ends at once; otherwise the listener hears of the call
        // 750 ms later. setListener must have been called before any call is made.
        if (eat == BaseActivity.DIGIT) {
            mListener.onCompleteGame();
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mListener.onClickCallButton();
                }
            }, 750L);
        }
    }
}
