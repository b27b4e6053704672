/*
 * Connects MainActivity's ad banner field and its six click handlers to the views inside a given
 * source view. The constructor finds each required view, keeps each clickable view in a
 * view2131230956-style field, and sets a DebouncingOnClickListener that forwards to the matching
 * handler. unbind detaches every listener and clears the fields, and it can succeed only once per
 * instance.
 */
package jp.co.dorlaro.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

import jp.co.dorlaro.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is caught.
   */
  protected T target;

  /**
   * These six fields keep the clicked views so unbind can remove their listeners.
   */
  private View view2131230956;

  private View view2131230954;

  private View view2131230951;

  private View view2131230953;

  private View view2131230957;

  private View view2131230955;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails at bind time if the banner view is missing or is not an AdView.
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.ad_banner, "field 'mAdView'", AdView.class);
    view = Utils.findRequiredView(source, R.id.top_single_play_button, "method 'onClickSingleMode'");
    view2131230956 = view;
    // Drops a click that arrives before the previous one has been handled, then calls the handler
    // with no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSingleMode();
      }
    });
    view = Utils.findRequiredView(source, R.id.top_local_mode_button, "method 'onClickLocalMode'");
    view2131230954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLocalMode();
      }
    });
    view = Utils.findRequiredView(source, R.id.top_bluetooth_mode_button_container, "method 'onClickBluetoothMode'");
    view2131230951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBluetoothMode();
      }
    });
    view = Utils.findRequiredView(source, R.id.top_com_mode_button_container, "method 'onClickCOMMode'");
    view2131230953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCOMMode();
      }
    });
    view = Utils.findRequiredView(source, R.id.top_tutorial_button, "method 'onClickTutorialButton'");
    view2131230957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTutorialButton();
      }
    });
    // Feedback link; its handler opens the form in a browser.
    view = Utils.findRequiredView(source, R.id.top_opinion, "method 'onClickOpinion'");
    view2131230955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOpinion();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws here, before it reaches the already-cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAdView = null;

    // Each listener is removed before its field is nulled, so the views stop holding listeners
    // that reference target.
    view2131230956.setOnClickListener(null);
    view2131230956 = null;
    view2131230954.setOnClickListener(null);
    view2131230954 = null;
    view2131230951.setOnClickListener(null);
    view2131230951 = null;
    view2131230953.setOnClickListener(null);
    view2131230953 = null;
    view2131230957.setOnClickListener(null);
    view2131230957 = null;
    view2131230955.setOnClickListener(null);
    view2131230955 = null;

    this.target = null;
  }
}
