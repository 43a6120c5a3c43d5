/*
 * Wires LocalLoginActivity's two text fields and three clickable views to the layout under the
 * given root. Every click on those views goes to the activity's single onClick through a
 * debouncing listener. The one-argument constructor uses the window's decor view as that root.
 * unbind reverses all of this once: it clears the fields and listeners and drops its references,
 * and a second call throws.
 */
package com.oblevik.plc.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblevik.plc.R;

/**
 * ButterKnife binding for LocalLoginActivity, written in the shape its processor gives.
 */
public class LocalLoginActivity_ViewBinding implements Unbinder {
  private LocalLoginActivity target;

  private View backView;

  private View loginView;

  private View uploginView;

  public LocalLoginActivity_ViewBinding(LocalLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LocalLoginActivity_ViewBinding(final LocalLoginActivity target, View source) {
    this.target = target;

    View view;
    target.mName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mName'", EditText.class);
    target.mPw = Utils.findRequiredViewAsType(source, R.id.et_pw, "field 'mPw'", EditText.class);
    // The three click targets are kept in fields only so that unbind can detach their listeners. A
    // missing view throws here, naming the method it was for.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_up_login, "method 'onClick'");
    uploginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LocalLoginActivity target = this.target;
    // target doubles as the bound flag: it is nulled before anything else, so any later call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mPw = null;

    backView.setOnClickListener(null);
    backView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    uploginView.setOnClickListener(null);
    uploginView = null;
  }
}
