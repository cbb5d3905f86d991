// Stand-in for PhotoView (com.github.chrisbanes:PhotoView), which the registry does not serve: an ImageView
// that reports taps and flings to the listeners the app sets; it does not zoom.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    /** x and y are fractions of the view's width and height. */
    void onPhotoTap(ImageView view, float x, float y);
}
