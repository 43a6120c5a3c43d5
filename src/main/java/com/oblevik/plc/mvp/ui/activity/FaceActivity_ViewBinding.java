/*
 * Wires FaceActivity's views and clicks. The constructor looks up the preview, the phone field and
 * the next label by id and stores them in the activity's fields. It then attaches debouncing click
 * listeners to save and back, and both call the activity's onClick. unbind reverses this once,
 * clearing the fields and listeners; a second call throws.
 */
package com.oblevik.plc.mvp.ui.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblevik.plc.R;

/**
 * ButterKnife binding for FaceActivity, written in the shape its processor gives.
 */
public class FaceActivity_ViewBinding implements Unbinder {
  private FaceActivity target;

  private View saveView;

  private View backView;

  public FaceActivity_ViewBinding(FaceActivity target) {
    // Without an explicit root, views are searched from the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FaceActivity_ViewBinding(final FaceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, naming the quoted field in the message.
    target.mPreview = Utils.findRequiredViewAsType(source, R.id.sv_preview, "field 'mPreview'", SurfaceView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mPhone'", EditText.class);
    target.mNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'mNext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    // The clicked views are kept so that unbind can detach their listeners.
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
    FaceActivity target = this.target;
    // Guards against a double unbind; target is cleared right after, so any later call hits this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPreview = null;
    target.mPhone = null;
    target.mNext = null;

    saveView.setOnClickListener(null);
    saveView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
