/*
 * Wires a LocalModePlayingFragment to its inflated layout. The constructor looks up each required
 * view under the given root and stores the list view and two ordered view lists into the
 * fragment's fields. It also attaches listeners that forward clicks on the call button, and
 * touches on three slots and ten cards, to the fragment. unbind reverses this once: it clears the
 * fragment's fields and detaches every listener so the views no longer reference the fragment.
 */
package jp.co.dorlaro.ui.fragment;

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

/**
 * T lets the same binder serve subclasses of LocalModePlayingFragment. The fields and methods
 * reached through it are used directly, so they cannot be private in the fragment.
 */
public class LocalModePlayingFragment_ViewBinding<T extends LocalModePlayingFragment> implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener, since the fragment holds no reference to
   * this button.
   */
  private View playingCallButton;

  /**
   * Slot and card views are held here, apart from the fragment's mSlots and mCards lists, because
   * unbind nulls those lists before it detaches the touch listeners.
   */
  private View playingNumberSlot0;

  private View playingNumberSlot1;

  private View playingNumberSlot2;

  private View playingNumberCard0;

  private View playingNumberCard1;

  private View playingNumberCard2;

  private View playingNumberCard3;

  private View playingNumberCard4;

  private View playingNumberCard5;

  private View playingNumberCard6;

  private View playingNumberCard7;

  private View playingNumberCard8;

  private View playingNumberCard9;

  /**
   * Must run on the UI thread because it sets listeners on views. If an id is missing from source,
   * or a view has the wrong class, the lookup throws with the quoted field or method name in its
   * message, and binding stops there.
   */
  @UiThread
  public LocalModePlayingFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.input_data_list, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.playing_call_button, "method 'onClickCallButton'");
    playingCallButton = view;
    // Debounced: a click that arrives before the main looper re-enables clicks is dropped, so one
    // quick double tap does not run onClickCallButton twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCallButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.playing_number_slot0, "method 'onTouchCardOrSlot'");
    playingNumberSlot0 = view;
    // Each slot and card gets its own listener that casts the touched view to TextView and passes
    // it, with the event, to onTouchCardOrSlot. One fragment method thus serves all thirteen views
    // and tells them apart by the view passed in.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        // The cast works for slots because RandomNumberView extends TextView. Returning true
        // consumes the touch; returning false lets the view's own onTouchEvent handle it.
        return target.onTouchCardOrSlot(Utils.<TextView>castParam(p0, "onTouch", 0, "onTouchCardOrSlot", 0), p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.playing_number_slot1, "method 'onTouchCardOrSlot'");
    playingNumberSlot1 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouchCardOrSlot(Utils.<TextView>castParam(p0, "onTouch", 0, "onTouchCardOrSlot", 0), p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.playing_number_slot2, "method 'onTouchCardOrSlot'");
    playingNumberSlot2 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouchCardOrSlot(Utils.<TextView>castParam(p0, "onTouch", 0, "onTouchCardOrSlot", 0), p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.playing_number_card0, "method 'onTouchCardOrSlot'");
    playingNumberCard0 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouchCardOrSlot(Utils.<TextView>castParam(p0, "onTouch", 0, "onTouchCardOrSlot", 0), p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.playing_number_card1, "method 'onTouchCardOrSlot'");
    playingNumberCard1 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouchCardOrSlot(Utils.<TextView>castParam(p0, "onTouch", 0, "onTouchCardOrSlot", 0), p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.playing_number_card2, "method 'onTouchCardOrSlot'");
    playingNumberCard2 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouchCardOrSlot(Utils.<TextView>castParam(p0, "onTouch", 0, "onTouchCardOrSlot", 0), p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.playing_number_card3, "method 'onTouchCardOrSlot'");
    playingNumberCard3 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouchCardOrSlot(Utils.<TextView>castParam(p0, "onTouch", 0, "onTouchCardOrSlot", 0), p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.playing_number_card4, "method 'onTouchCardOrSlot'");
    playingNumberCard4 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouchCardOrSlot(Utils.<TextView>castParam(p0, "onTouch", 0, "onTouchCardOrSlot", 0), p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.playing_number_card5, "method 'onTouchCardOrSlot'");
    playingNumberCard5 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouchCardOrSlot(Utils.<TextView>castParam(p0, "onTouch", 0, "onTouchCardOrSlot", 0), p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.playing_number_card6, "method 'onTouchCardOrSlot'");
    playingNumberCard6 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouchCardOrSlot(Utils.<TextView>castParam(p0, "onTouch", 0, "onTouchCardOrSlot", 0), p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.playing_number_card7, "method 'onTouchCardOrSlot'");
    playingNumberCard7 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouchCardOrSlot(Utils.<TextView>castParam(p0, "onTouch", 0, "onTouchCardOrSlot", 0), p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.playing_number_card8, "method 'onTouchCardOrSlot'");
    playingNumberCard8 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouchCardOrSlot(Utils.<TextView>castParam(p0, "onTouch", 0, "onTouchCardOrSlot", 0), p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.playing_number_card9, "method 'onTouchCardOrSlot'");
    playingNumberCard9 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouchCardOrSlot(Utils.<TextView>castParam(p0, "onTouch", 0, "onTouchCardOrSlot", 0), p1);
      }
    });
    // The slot views are looked up again by the same ids, now as RandomNumberView, and listed in
    // id order, so mSlots index i is the view with id playing_number_slot i.
    target.mSlots = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.playing_number_slot0, "field 'mSlots'", RandomNumberView.class), 
        Utils.<RandomNumberView>findRequiredViewAsType(source, R.id.playing_number_slot1, "field 'mSlots'", RandomNumberView.class), 
        Utils.<RandomNumberView>findRequiredViewAsType(source, R.id.playing_number_slot2, "field 'mSlots'", RandomNumberView.class));
    // mCards likewise holds card0 to card9 in order, so index 0 to 9 matches the card number in
    // the id. These are the same view objects that received touch listeners above.
    target.mCards = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.playing_number_card0, "field 'mCards'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.playing_number_card1, "field 'mCards'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.playing_number_card2, "field 'mCards'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.playing_number_card3, "field 'mCards'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.playing_number_card4, "field 'mCards'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.playing_number_card5, "field 'mCards'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.playing_number_card6, "field 'mCards'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.playing_number_card7, "field 'mCards'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.playing_number_card8, "field 'mCards'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.playing_number_card9, "field 'mCards'", TextView.class));
  }

  /**
   * Overriders must call through to this method so the listeners are still removed.
   */
  @Override
  @CallSuper
  public void unbind() {
    // A second call finds target null and throws IllegalStateException instead of touching views
    // that were already cleared.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fragment's fields are cleared first so it stops referring to views of a layout that is
    // being torn down.
    target.mRecyclerView = null;
    target.mSlots = null;
    target.mCards = null;

    // Each listener is an inner object that holds the fragment, so removing it breaks the
    // reference from the view back to the fragment before the view field is dropped.
    playingCallButton.setOnClickListener(null);
    playingCallButton = null;
    playingNumberSlot0.setOnTouchListener(null);
    playingNumberSlot0 = null;
    playingNumberSlot1.setOnTouchListener(null);
    playingNumberSlot1 = null;
    playingNumberSlot2.setOnTouchListener(null);
    playingNumberSlot2 = null;
    playingNumberCard0.setOnTouchListener(null);
    playingNumberCard0 = null;
    playingNumberCard1.setOnTouchListener(null);
    playingNumberCard1 = null;
    playingNumberCard2.setOnTouchListener(null);
    playingNumberCard2 = null;
    playingNumberCard3.setOnTouchListener(null);
    playingNumberCard3 = null;
    playingNumberCard4.setOnTouchListener(null);
    playingNumberCard4 = null;
    playingNumberCard5.setOnTouchListener(null);
    playingNumberCard5 = null;
    playingNumberCard6.setOnTouchListener(null);
    playingNumberCard6 = null;
    playingNumberCard7.setOnTouchListener(null);
    playingNumberCard7 = null;
    playingNumberCard8.setOnTouchListener(null);
    playingNumberCard8 = null;
    playingNumberCard9.setOnTouchListener(null);
    playingNumberCard9 = null;

    // Nulling target last marks this binder as spent for the check at the top.
    this.target = null;
  }
}
