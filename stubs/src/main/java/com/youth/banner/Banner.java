/* Stand-in for Banner 1.4 (com.youth.banner): shows its images one at a time, the next after each delay, through the given loader. */
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Swaps images in one ImageView, with no swiping, indicator or titles, where the library pages
 * through a ViewPager; an empty list shows nothing and starts no turns.
 */
public class Banner extends FrameLayout {
    private final List<Object> mImages = new ArrayList<>();
    private ImageLoader mImageLoader;
    private ImageView mImageView;
    private int mDelayTime = 2000;
    private int mCurrent;
    private final Runnable mTurn = new Runnable() {
        @Override
        public void run() {
            show((mCurrent + 1) % mImages.size());
            postDelayed(this, mDelayTime);
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.mImageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> images) {
        mImages.clear();
        mImages.addAll(images);
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.mDelayTime = delayTime;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        setOnClickListener(v -> listener.OnBannerClick(mCurrent));
        return this;
    }

    public Banner start() {
        removeAllViews();
        removeCallbacks(mTurn);
        if (mImages.isEmpty()) {
            return this;
        }
        mImageView = mImageLoader.createImageView(getContext());
        mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(mImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        show(0);
        if (mImages.size() > 1) {
            postDelayed(mTurn, mDelayTime);
        }
        return this;
    }

    public int getCurrentItem() {
        return mCurrent;
    }

    private void show(int position) {
        mCurrent = position;
        mImageLoader.displayImage(getContext(), mImages.get(position), mImageView);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(mTurn);
    }
}
