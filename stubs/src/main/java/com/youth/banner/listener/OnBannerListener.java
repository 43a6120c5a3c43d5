/* Stand-in for Banner 1.4 (com.youth.banner), which no registry here serves: a click on the shown image. */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
