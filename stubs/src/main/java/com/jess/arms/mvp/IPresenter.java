/* Stand-in for MVPArms (com.jess.arms): what BaseActivity calls on its presenter. */
package com.jess.arms.mvp;

public interface IPresenter {
    /**
     * Called once the screen has set its layout and data, for the work a presenter starts by itself.
     */
    void onStart();

    void onDestroy();
}
