/* Stand-in for MVPArms (com.jess.arms): the app-wide image loader that presenters may hold; the project calls none of its members. */
package com.jess.arms.http.imageloader;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class ImageLoader {
    @Inject
    public ImageLoader() {
    }
}
