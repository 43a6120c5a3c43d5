/*
 * Fills MainActivity.mData from the tv_data view under the given root, the decor view by default,
 * and throws if that view is missing or not a TextView. unbind clears the field once and throws on
 * a second call.
 */
package com.oblevik.plc.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oblevik.plc.R;

/**
 * ButterKnife binding for MainActivity, written in the shape its processor gives.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    target.mData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'mData'", TextView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mData = null;
  }
}
