/*
 * Connects LocalOpenDoorActivity's three door buttons and its close view to the layout under a
 * given root, which is the window decor view by default. Each button is looked up once, cast to
 * Button into the activity's field, and given a debouncing listener that calls onClick, so one
 * view serves as both field and click target. The close view gets only the listener. unbind may
 * run once: it nulls the fields, detaches all four listeners, and throws if called again.
 */
package com.oblevik.plc.mvp.ui.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblevik.plc.R;

/**
 * ButterKnife binding for LocalOpenDoorActivity, written in the shape its processor gives.
 */
public class LocalOpenDoorActivity_ViewBinding implements Unbinder {
  private LocalOpenDoorActivity target;

  private View oneView;

  private View twoView;

  private View threeView;

  private View closeView;

  public LocalOpenDoorActivity_ViewBinding(LocalOpenDoorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LocalOpenDoorActivity_ViewBinding(final LocalOpenDoorActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_one, "field 'mOne' and method 'onClick'");
    // castView throws if the found view is not a Button, naming the field in the message.
    target.mOne = Utils.castView(view, R.id.bt_one, "field 'mOne'", Button.class);
    // Held only so that unbind can remove this listener; twoView, threeView and closeView follow
    // the same pattern.
    oneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_two, "field 'mTwo' and method 'onClick'");
    target.mTwo = Utils.castView(view, R.id.bt_two, "field 'mTwo'", Button.class);
    twoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_three, "field 'mThree' and method 'onClick'");
    target.mThree = Utils.castView(view, R.id.bt_three, "field 'mThree'", Button.class);
    threeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LocalOpenDoorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent before any field is touched.
    this.target = null;

    target.mOne = null;
    target.mTwo = null;
    target.mThree = null;

    oneView.setOnClickListener(null);
    oneView = null;
    twoView.setOnClickListener(null);
    twoView = null;
    threeView.setOnClickListener(null);
    threeView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
