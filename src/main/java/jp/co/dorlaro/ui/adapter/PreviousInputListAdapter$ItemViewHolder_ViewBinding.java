/*
 * Looks up a history row's input and result TextViews by id and stores them in the holder's
 * fields, throwing if either view is missing. unbind clears those fields and the target reference
 * so the views are no longer held.
 */
package jp.co.dorlaro.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.co.dorlaro.R;

public class PreviousInputListAdapter$ItemViewHolder_ViewBinding<T extends PreviousInputListAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PreviousInputListAdapter$ItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.input = Utils.findRequiredViewAsType(source, R.id.row_input_text, "field 'input'", TextView.class);
    target.result = Utils.findRequiredViewAsType(source, R.id.row_result_text, "field 'result'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.input = null;
    target.result = null;

    this.target = null;
  }
}
