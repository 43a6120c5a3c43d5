/*
 * Connects OpenDoorActivity to its layout. It finds the three door buttons and the close view,
 * writes the buttons into the activity's fields, and sends clicks on all four views to the
 * activity's onClick. The views are kept here so unbind can remove their listeners and clear the
 * fields; after unbind the activity gets no more clicks from them.
 */
package com.oblevik.plc.mvp.ui.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblevik.plc.R;

public class OpenDoorActivity_ViewBinding implements Unbinder {
  private OpenDoorActivity target;

  private View oneView;
  private View twoView;
  private View threeView;
  private View closeView;

  public OpenDoorActivity_ViewBinding(OpenDoorActivity target) {
    // Uses the activity window's decor view as the search root, so the content layout must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public OpenDoorActivity_ViewBinding(final OpenDoorActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, with a message naming the field and
    // method that needed it; castView throws if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.bt_one, "field 'mOne' and method 'onClick'");
    target.mOne = Utils.castView(view, R.id.bt_one, "field 'mOne'", Button.class);
    oneView = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs, so
    // rapid repeat taps are not all forwarded.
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
    // tv_close only gets a click listener; no field in the activity holds it.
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
    OpenDoorActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
