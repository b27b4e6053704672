/*
 * Wires a GamePlayingActivity to its layout. The constructor looks up each required view under the
 * source view, stores views into the activity's fields, and attaches click and touch listeners
 * that forward to the activity's handler methods. Each view that gets a listener is also kept in a
 * private field so unbind() can detach that listener later. The card and slot views get touch
 * listeners and are also collected, in index order, into the mSlots and mCards lists. unbind() may
 * be called once, after construction; it nulls the activity's bound fields, removes every listener
 * and drops the target.
 */
package jp.co.dorlaro.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.dorlaro.R;
import jp.co.dorlaro.ui.view.RandomNumberView;

public class GamePlayingActivity_ViewBinding<T extends GamePlayingActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind(); a null value is how unbind()
   * detects a second call.
   */
  protected T target;

  /**
   * Each of these private View fields holds one view that received a listener, kept only so
   * unbind() can remove that same listener.
   */
  private View view2131230805;

  private View view2131230812;

  private View view2131230817;

  private View view2131230831;

  private View view2131230832;

  private View view2131230833;

  private View view2131230820;

  private View view2131230821;

  private View view2131230822;

  private View view2131230823;

  private View view2131230824;

  private View view2131230825;

  private View view2131230826;

  private View view2131230827;

  private View view2131230828;

  private View view2131230829;

  /**
   * Must run on the main thread. Every lookup is required: a missing view, or one of the wrong
   * class for findRequiredViewAsType, throws IllegalStateException naming the field or method
   * given in the description string. A layout change that drops or retypes one of these ids
   * therefore fails here rather than later.
   */
  @UiThread
  public GamePlayingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for every listener lookup; each result is copied into its own field at once because
    // the next lookup overwrites it.
    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.input_data_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mClearWindow = Utils.findRequiredView(source, R.id.playing_complete_window, "field 'mClearWindow'");
    target.mClearWindowBackground = Utils.findRequiredView(source, R.id.playing_complete_window_background, "field 'mClearWindowBackground'");
    target.mCompleteCount = Utils.findRequiredViewAsType(source, R.id.playing_complete_window_count, "field 'mCompleteCount'", TextView.class);
    target.mCompleteTime = Utils.findRequiredViewAsType(source, R.id.playing_complete_window_time, "field 'mCompleteTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.playing_call_button, "method 'onClickCallButton'");
    view2131230805 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // does not call onClickCallButton twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCallButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.playing_complete_retry, "method 'onClickRetryButton'");
    view2131230812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRetryButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.playing_complete_top, "method 'onClickTopButton'");
    view2131230817 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTopButton();
      }
    });
    // Slots and cards share one handler. castParam casts the touched view to TextView and throws
    // IllegalStateException naming onTouchCardOrSlot if it is not one. The handler's boolean goes
    // back to the framework: true consumes the touch, false lets it pass on.
    view = Utils.findRequiredView(source, R.id.playing_number_slot0, "method 'onTouchCardOrSlot'");
    view2131230831 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouchCardOrSlot(Utils.<TextView>castParam(p0, "onTouch", 0, "onTouchCardOrSlot", 0), p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.playing_number_slot1, "method 'onTouchCardOrSlot'");
    view2131230832 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouchCardOrSlot(Utils.<TextView>castParam(p0, "onTouch", 0, "onTouchCardOrSlot", 0), p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.playing_number_slot2, "method 'onTouchCardOrSlot'");
    view2131230833 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouchCardOrSlot(Utils.<TextView>castParam(p0, "onTouch", 0, "onTouchCardOrSlot", 0), p1);
      }
    });
    // Same forwarding for the ten cards, card0 to card9; the TextView passed in is all that tells
    // the handler which card was touched.
    view = Utils.findRequiredView(source, R.id.playing_number_card0, "method 'onTouchCardOrSlot'");
    view2131230820 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouchCardOrSlot(Utils.<TextView>castParam(p0, "onTouch", 0, "onTouchCardOrSlot", 0), p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.playing_number_card1, "method 'onTouchCardOrSlot'");
    view2131230821 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouchCardOrSlot(Utils.<TextView>castParam(p0, "onTouch", 0, "onTouchCardOrSlot", 0), p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.playing_number_card2, "method 'onTouchCardOrSlot'");
    view2131230822 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouchCardOrSlot(Utils.<TextView>castParam(p0, "onTouch", 0, "onTouchCardOrSlot", 0), p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.playing_number_card3, "method 'onTouchCardOrSlot'");
    view2131230823 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouchCardOrSlot(Utils.<TextView>castParam(p0, "onTouch", 0, "onTouchCardOrSlot", 0), p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.playing_number_card4, "method 'onTouchCardOrSlot'");
    view2131230824 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouchCardOrSlot(Utils.<TextView>castParam(p0, "onTouch", 0, "onTouchCardOrSlot", 0), p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.playing_number_card5, "method 'onTouchCardOrSlot'");
    view2131230825 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouchCardOrSlot(Utils.<TextView>castParam(p0, "onTouch", 0, "onTouchCardOrSlot", 0), p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.playing_number_card6, "method 'onTouchCardOrSlot'");
    view2131230826 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouchCardOrSlot(Utils.<TextView>castParam(p0, "onTouch", 0, "onTouchCardOrSlot", 0), p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.playing_number_card7, "method 'onTouchCardOrSlot'");
    view2131230827 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouchCardOrSlot(Utils.<TextView>castParam(p0, "onTouch", 0, "onTouchCardOrSlot", 0), p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.playing_number_card8, "method 'onTouchCardOrSlot'");
    view2131230828 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouchCardOrSlot(Utils.<TextView>castParam(p0, "onTouch", 0, "onTouchCardOrSlot", 0), p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.playing_number_card9, "method 'onTouchCardOrSlot'");
    view2131230829 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouchCardOrSlot(Utils.<TextView>castParam(p0, "onTouch", 0, "onTouchCardOrSlot", 0), p1);
      }
    });
    // The slot views are looked up again here and cast to RandomNumberView, while their touch
    // listener casts the same view to TextView, so each slot view must pass both casts. Argument
    // order fixes the list index: mSlots.get(0) is slot0.
    target.mSlots = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.playing_number_slot0, "field 'mSlots'", RandomNumberView.class), 
        Utils.findRequiredViewAsType(source, R.id.playing_number_slot1, "field 'mSlots'", RandomNumberView.class), 
        Utils.findRequiredViewAsType(source, R.id.playing_number_slot2, "field 'mSlots'", RandomNumberView.class));
    // Holds the ten card views in id order, so index 3 is playing_number_card3. Adding a card
    // means a new id, a new listener block, a field for unbind() and an entry here.
    target.mCards = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.playing_number_card0, "field 'mCards'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.playing_number_card1, "field 'mCards'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.playing_number_card2, "field 'mCards'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.playing_number_card3, "field 'mCards'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.playing_number_card4, "field 'mCards'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.playing_number_card5, "field 'mCards'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.playing_number_card6, "field 'mCards'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.playing_number_card7, "field 'mCards'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.playing_number_card8, "field 'mCards'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.playing_number_card9, "field 'mCards'", TextView.class));
  }

  /**
   * Subclasses that override this must call it. The null check makes a second call throw before
   * any field is touched. Fields are nulled so the activity no longer holds views, and listeners
   * are removed because the anonymous listeners capture the target.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mClearWindow = null;
    target.mClearWindowBackground = null;
    target.mCompleteCount = null;
    target.mCompleteTime = null;
    target.mSlots = null;
    target.mCards = null;

    // Each listener is removed with the same setter that added it, click or touch; calling the
    // other setter would leave the listener, and its hold on the target, in place.
    view2131230805.setOnClickListener(null);
    view2131230805 = null;
    view2131230812.setOnClickListener(null);
    view2131230812 = null;
    view2131230817.setOnClickListener(null);
    view2131230817 = null;
    view2131230831.setOnTouchListener(null);
    view2131230831 = null;
    view2131230832.setOnTouchListener(null);
    view2131230832 = null;
    view2131230833.setOnTouchListener(null);
    view2131230833 = null;
    view2131230820.setOnTouchListener(null);
    view2131230820 = null;
    view2131230821.setOnTouchListener(null);
    view2131230821 = null;
    view2131230822.setOnTouchListener(null);
    view2131230822 = null;
    view2131230823.setOnTouchListener(null);
    view2131230823 = null;
    view2131230824.setOnTouchListener(null);
    view2131230824 = null;
    view2131230825.setOnTouchListener(null);
    view2131230825 = null;
    view2131230826.setOnTouchListener(null);
    view2131230826 = null;
    view2131230827.setOnTouchListener(null);
    view2131230827 = null;
    view2131230828.setOnTouchListener(null);
    view2131230828 = null;
    view2131230829.setOnTouchListener(null);
    view2131230829 = null;

    // Cleared last; this is what the check at the top of a later call sees.
    this.target = null;
  }
}
