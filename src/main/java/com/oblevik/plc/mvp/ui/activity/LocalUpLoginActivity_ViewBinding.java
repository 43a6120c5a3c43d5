/*
 * Connects LocalUpLoginActivity to its layout. The constructor finds the four edit fields and
 * stores them in the activity, then puts debouncing click listeners on the back and save views
 * that forward to the activity's onClick. unbind undoes this once, clearing the fields and
 * listeners.
 */
package com.oblevik.plc.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblevik.plc.R;

public class LocalUpLoginActivity_ViewBinding implements Unbinder {
  private LocalUpLoginActivity target;

  private View view7f0800f7;

  private View view7f080103;

  public LocalUpLoginActivity_ViewBinding(LocalUpLoginActivity target) {
    // Binds against the window's decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public LocalUpLoginActivity_ViewBinding(final LocalUpLoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view found is not an EditText.
    target.mName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mName'", EditText.class);
    target.mPw = Utils.findRequiredViewAsType(source, R.id.et_pw, "field 'mPw'", EditText.class);
    target.mNewName = Utils.findRequiredViewAsType(source, R.id.et_new_name, "field 'mNewName'", EditText.class);
    target.mNewPw = Utils.findRequiredViewAsType(source, R.id.et_new_pw, "field 'mNewPw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view7f0800f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    view7f080103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LocalUpLoginActivity target = this.target;
    // target is cleared on the first unbind, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mPw = null;
    target.mNewName = null;
    target.mNewPw = null;

    view7f0800f7.setOnClickListener(null);
    view7f0800f7 = null;
    view7f080103.setOnClickListener(null);
    view7f080103 = null;
  }
}
