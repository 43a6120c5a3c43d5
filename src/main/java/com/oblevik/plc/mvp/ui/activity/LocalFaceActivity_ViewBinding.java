/*
 * Binds LocalFaceActivity's preview and tip line by id and routes taps on back to its onClick
 * through a debouncing listener. unbind clears these once and throws on a repeat call.
 */
package com.oblevik.plc.mvp.ui.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblevik.plc.R;

/**
 * ButterKnife binding for LocalFaceActivity, written in the shape its processor gives.
 */
public class LocalFaceActivity_ViewBinding implements Unbinder {
  private LocalFaceActivity target;

  private View backView;

  public LocalFaceActivity_ViewBinding(LocalFaceActivity target) {
    // Searches from the decor view, so the layout must be set beforehand.
    this(target, target.getWindow().getDecorView());
  }

  public LocalFaceActivity_ViewBinding(final LocalFaceActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the type differs, naming the field in the message.
    target.mPreview = Utils.findRequiredViewAsType(source, R.id.sv_preview, "field 'mPreview'", SurfaceView.class);
    target.mTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    // Stored so that unbind can detach the listener.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LocalFaceActivity target = this.target;
    // Repeat calls fail here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPreview = null;
    target.mTip = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
