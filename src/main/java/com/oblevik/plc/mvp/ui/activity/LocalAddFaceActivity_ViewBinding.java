/*
 * Binds LocalAddFaceActivity's preview and name field by id and sends taps on save and back to the
 * activity's single onClick through debouncing listeners. unbind undoes all of it once and throws
 * if called again.
 */
package com.oblevik.plc.mvp.ui.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblevik.plc.R;

/**
 * ButterKnife binding for LocalAddFaceActivity, written in the shape its processor gives.
 */
public class LocalAddFaceActivity_ViewBinding implements Unbinder {
  private LocalAddFaceActivity target;

  private View saveView;

  private View backView;

  public LocalAddFaceActivity_ViewBinding(LocalAddFaceActivity target) {
    // Uses the decor view as the search root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public LocalAddFaceActivity_ViewBinding(final LocalAddFaceActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing or the view has another type, naming the field in the message.
    target.mPreview = Utils.findRequiredViewAsType(source, R.id.sv_preview, "field 'mPreview'", SurfaceView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    // Kept only so that unbind can remove the listener.
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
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
    LocalAddFaceActivity target = this.target;
    // Target is nulled right after this check, so any second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPreview = null;
    target.mName = null;

    saveView.setOnClickListener(null);
    saveView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
