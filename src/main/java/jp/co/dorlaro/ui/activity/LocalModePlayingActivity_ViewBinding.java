/*
 * Connects a LocalModePlayingActivity to its layout: the constructor stores six required views
 * into the activity's fields and attaches debounced click listeners that call onClickRetryButton
 * and onClickTopButton. Those two button views are kept so unbind() can detach them. A missing or
 * wrongly typed view throws IllegalStateException during construction.
 */
package jp.co.dorlaro.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.dorlaro.R;

public class LocalModePlayingActivity_ViewBinding<T extends LocalModePlayingActivity> implements Unbinder {
  protected T target;

  private View view2131230812;

  private View view2131230817;

  /**
   * Must run on the main thread. Both listeners capture the target, so until unbind() the button
   * views keep the activity reachable.
   */
  @UiThread
  public LocalModePlayingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.turn_state_indicator, "field 'mIndicator'", TextView.class);
    target.mContainerPlayer1 = Utils.findRequiredView(source, R.id.container_player1, "field 'mContainerPlayer1'");
    target.mContainerPlayer2 = Utils.findRequiredView(source, R.id.container_player2, "field 'mContainerPlayer2'");
    target.mCompleteWindowBackground = Utils.findRequiredView(source, R.id.playing_complete_window_background, "field 'mCompleteWindowBackground'");
    target.mCompleteWindow = Utils.findRequiredView(source, R.id.playing_complete_window, "field 'mCompleteWindow'");
    target.mWinner = Utils.findRequiredViewAsType(source, R.id.playing_winner, "field 'mWinner'", TextView.class);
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
  }

  /**
   * Runs once: a second call finds target null and throws. Subclasses overriding it must call it.
   * The activity's fields are nulled, both click listeners removed, and target cleared last.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIndicator = null;
    target.mContainerPlayer1 = null;
    target.mContainerPlayer2 = null;
    target.mCompleteWindowBackground = null;
    target.mCompleteWindow = null;
    target.mWinner = null;

    view2131230812.setOnClickListener(null);
    view2131230812 = null;
    view2131230817.setOnClickListener(null);
    view2131230817 = null;

    this.target = null;
  }
}
