/*
 * Connects OptInfoActivity to its layout. The seven edit fields are looked up and stored in the
 * activity. Four clickable views (the two upload buttons, the face link and back) send their
 * clicks to the activity's onClick. Only those four views are kept here, because unbind must
 * remove their listeners; the edit fields are cleared on the activity directly.
 */
package com.oblevik.plc.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblevik.plc.R;

public class OptInfoActivity_ViewBinding implements Unbinder {
  private OptInfoActivity target;

  private View upBjInfoView;
  private View upFwInfoView;
  private View faceView;
  private View backView;

  public OptInfoActivity_ViewBinding(OptInfoActivity target) {
    // Searches from the window's decor view, which holds the content only once the layout has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public OptInfoActivity_ViewBinding(final OptInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not an EditText, naming
    // the field in its message.
    target.mVoc1 = Utils.findRequiredViewAsType(source, R.id.et_voc1, "field 'mVoc1'", EditText.class);
    target.mVoc2 = Utils.findRequiredViewAsType(source, R.id.et_voc2, "field 'mVoc2'", EditText.class);
    target.mVoc1Big = Utils.findRequiredViewAsType(source, R.id.et_voc1_big, "field 'mVoc1Big'", EditText.class);
    target.mVoc2Big = Utils.findRequiredViewAsType(source, R.id.et_voc2_big, "field 'mVoc2Big'", EditText.class);
    target.mShiBig = Utils.findRequiredViewAsType(source, R.id.et_shi_big, "field 'mShiBig'", EditText.class);
    target.mWen = Utils.findRequiredViewAsType(source, R.id.et_wen, "field 'mWen'", EditText.class);
    target.mWenBig = Utils.findRequiredViewAsType(source, R.id.et_wen_big, "field 'mWenBig'", EditText.class);
    // The four clickable views have no field in the activity; they are found only to attach
    // listeners.
    view = Utils.findRequiredView(source, R.id.tv_up_bj_info, "method 'onClick'");
    upBjInfoView = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs, so
    // rapid repeat taps on an upload button are not all forwarded.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_up_fw_info, "method 'onClick'");
    upFwInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_face, "method 'onClick'");
    faceView = view;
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
    OptInfoActivity target = this.target;
    // Unbinding twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's edit-field references are null, so any later use of them from the
    // activity sees null.
    target.mVoc1 = null;
    target.mVoc2 = null;
    target.mVoc1Big = null;
    target.mVoc2Big = null;
    target.mShiBig = null;
    target.mWen = null;
    target.mWenBig = null;

    upBjInfoView.setOnClickListener(null);
    upBjInfoView = null;
    upFwInfoView.setOnClickListener(null);
    upFwInfoView = null;
    faceView.setOnClickListener(null);
    faceView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
