/*
 * Connects LocalModeSettingActivity's annotated fields and click handlers to the views inside a
 * given source view. The constructor looks up each required view by ID and stores the four
 * clickable ones in the view2131230845-style fields. It gives each one a DebouncingOnClickListener
 * that forwards to the matching activity method, and it fills both picker lists. unbind undoes all
 * of this and can succeed only once per instance.
 */
package jp.co.dorlaro.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.shawnlin.numberpicker.NumberPicker;

import jp.co.dorlaro.R;

public class LocalModeSettingActivity_ViewBinding<T extends LocalModeSettingActivity> implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind is detected.
   */
  protected T target;

  /**
   * These four fields keep the clicked views so unbind can remove the listeners set on them.
   */
  private View view2131230845;

  private View view2131230846;

  private View view2131230854;

  private View view2131230847;

  @UiThread
  public LocalModeSettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the view is missing or has another type, and the
    // description string names the field involved.
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.ad_banner, "field 'mAdView'", AdView.class);
    view = Utils.findRequiredView(source, R.id.player_mode_local_setting_enter_button_1p, "method 'onClickEnterButton'");
    view2131230845 = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // then forwards the click through doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to TextView to match the handler's parameter type.
        target.onClickEnterButton(Utils.<TextView>castParam(p0, "doClick", 0, "onClickEnterButton", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.player_mode_local_setting_enter_button_2p, "method 'onClickEnterButton2P'");
    view2131230846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEnterButton2P(Utils.<TextView>castParam(p0, "doClick", 0, "onClickEnterButton2P", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.player_mode_local_setting_start_button, "method 'onClickStart'");
    view2131230854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClickStart takes no argument, so the clicked view is not passed on.
        target.onClickStart();
      }
    });
    view = Utils.findRequiredView(source, R.id.player_mode_local_setting_help, "method 'onClickHelp'");
    view2131230847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHelp();
      }
    });
    // Utils.listOf keeps argument order, so picker_0 to picker_2 become indexes 0 to 2 of
    // mPickers1P.
    target.mPickers1P = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.player_mode_local_setting_picker_0, "field 'mPickers1P'", NumberPicker.class), 
        Utils.findRequiredViewAsType(source, R.id.player_mode_local_setting_picker_1, "field 'mPickers1P'", NumberPicker.class), 
        Utils.findRequiredViewAsType(source, R.id.player_mode_local_setting_picker_2, "field 'mPickers1P'", NumberPicker.class));
    target.mPickers2P = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.player_mode_local_setting_picker_3, "field 'mPickers2P'", NumberPicker.class), 
        Utils.findRequiredViewAsType(source, R.id.player_mode_local_setting_picker_4, "field 'mPickers2P'", NumberPicker.class), 
        Utils.findRequiredViewAsType(source, R.id.player_mode_local_setting_picker_5, "field 'mPickers2P'", NumberPicker.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws, instead of touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAdView = null;
    target.mPickers1P = null;
    target.mPickers2P = null;

    // Each listener is removed before its field is cleared, so the views no longer hold the
    // anonymous listeners that reference target.
    view2131230845.setOnClickListener(null);
    view2131230845 = null;
    view2131230846.setOnClickListener(null);
    view2131230846 = null;
    view2131230854.setOnClickListener(null);
    view2131230854 = null;
    view2131230847.setOnClickListener(null);
    view2131230847 = null;

    this.target = null;
  }
}
