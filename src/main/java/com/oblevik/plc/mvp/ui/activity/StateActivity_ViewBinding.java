/*
 * Connects StateActivity's annotated fields to its layout. The constructor looks up each view by
 * id, stores it in the matching field and attaches a debounced click listener on tv_face that
 * calls onClick. unbind undoes this by nulling the fields and removing the listener, and it may
 * run only once per binding.
 */
package com.oblevik.plc.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblevik.plc.R;
import com.youth.banner.Banner;

public class StateActivity_ViewBinding implements Unbinder {
  private StateActivity target;

  private View tvFaceView;

  public StateActivity_ViewBinding(StateActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public StateActivity_ViewBinding(final StateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mName'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.mDoor1 = Utils.findRequiredViewAsType(source, R.id.tv_door1, "field 'mDoor1'", TextView.class);
    target.mDoor2 = Utils.findRequiredViewAsType(source, R.id.tv_door2, "field 'mDoor2'", TextView.class);
    target.mDoor3 = Utils.findRequiredViewAsType(source, R.id.tv_door3, "field 'mDoor3'", TextView.class);
    target.mIVDoor1 = Utils.findRequiredViewAsType(source, R.id.iv_door1, "field 'mIVDoor1'", ImageView.class);
    target.mIVDoor2 = Utils.findRequiredViewAsType(source, R.id.iv_door2, "field 'mIVDoor2'", ImageView.class);
    target.mIVDoor3 = Utils.findRequiredViewAsType(source, R.id.iv_door3, "field 'mIVDoor3'", ImageView.class);
    target.mSd = Utils.findRequiredViewAsType(source, R.id.iv_sd, "field 'mSd'", ImageView.class);
    target.mTVsd = Utils.findRequiredViewAsType(source, R.id.tv_sd, "field 'mTVsd'", TextView.class);
    target.mWd = Utils.findRequiredViewAsType(source, R.id.iv_wd, "field 'mWd'", ImageView.class);
    target.mTVwd = Utils.findRequiredViewAsType(source, R.id.tv_wd, "field 'mTVwd'", TextView.class);
    target.mV1 = Utils.findRequiredViewAsType(source, R.id.iv_v1, "field 'mV1'", ImageView.class);
    target.mTVv1 = Utils.findRequiredViewAsType(source, R.id.tv_v1, "field 'mTVv1'", TextView.class);
    target.mV2 = Utils.findRequiredViewAsType(source, R.id.iv_v2, "field 'mV2'", ImageView.class);
    target.mTVv2 = Utils.findRequiredViewAsType(source, R.id.tv_v2, "field 'mTVv2'", TextView.class);
    target.mFan1 = Utils.findRequiredViewAsType(source, R.id.iv_fan1, "field 'mFan1'", ImageView.class);
    target.mFan2 = Utils.findRequiredViewAsType(source, R.id.iv_fan2, "field 'mFan2'", ImageView.class);
    target.mYan1 = Utils.findRequiredViewAsType(source, R.id.iv_yan1, "field 'mYan1'", ImageView.class);
    target.mYan2 = Utils.findRequiredViewAsType(source, R.id.iv_yan2, "field 'mYan2'", ImageView.class);
    target.mKong = Utils.findRequiredViewAsType(source, R.id.iv_kong, "field 'mKong'", ImageView.class);
    target.mDeng = Utils.findRequiredViewAsType(source, R.id.iv_deng, "field 'mDeng'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_face, "method 'onClick'");
    // Kept so unbind can remove the listener later.
    tvFaceView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so one tap starts
    // FaceActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    StateActivity target = this.target;
    // A second unbind fails here because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any StateActivity code that touches these fields, such as upData, would throw
    // NullPointerException.
    target.mName = null;
    target.banner = null;
    target.mDoor1 = null;
    target.mDoor2 = null;
    target.mDoor3 = null;
    target.mIVDoor1 = null;
    target.mIVDoor2 = null;
    target.mIVDoor3 = null;
    target.mSd = null;
    target.mTVsd = null;
    target.mWd = null;
    target.mTVwd = null;
    target.mV1 = null;
    target.mTVv1 = null;
    target.mV2 = null;
    target.mTVv2 = null;
    target.mFan1 = null;
    target.mFan2 = null;
    target.mYan1 = null;
    target.mYan2 = null;
    target.mKong = null;
    target.mDeng = null;

    // Removes the listener, which holds a reference to the activity, so the view no longer keeps
    // the activity reachable.
    tvFaceView.setOnClickListener(null);
    tvFaceView = null;
  }
}
