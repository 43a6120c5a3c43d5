/*
 * Binds the face list by id and routes taps on add, import and back to
 * LocalFaceInfoActivity.onClick through debouncing listeners. unbind undoes the bindings once and
 * throws on any further call.
 */
package com.oblevik.plc.mvp.ui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblevik.plc.R;

/**
 * ButterKnife binding for LocalFaceInfoActivity, written in the shape its processor gives.
 */
public class LocalFaceInfoActivity_ViewBinding implements Unbinder {
  private LocalFaceInfoActivity target;

  private View addView;

  private View importView;

  private View backView;

  public LocalFaceInfoActivity_ViewBinding(LocalFaceInfoActivity target) {
    // Uses the decor view as the search root, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public LocalFaceInfoActivity_ViewBinding(final LocalFaceInfoActivity target, View source) {
    this.target = target;

    View view;
    // Throws if lv_face is missing or is not a ListView.
    target.mList = Utils.findRequiredViewAsType(source, R.id.lv_face, "field 'mList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    // Each button is kept so that unbind can detach its listener.
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_import, "method 'onClick'");
    importView = view;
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
    LocalFaceInfoActivity target = this.target;
    // A second unbind fails here, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;

    addView.setOnClickListener(null);
    addView = null;
    importView.setOnClickListener(null);
    importView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
