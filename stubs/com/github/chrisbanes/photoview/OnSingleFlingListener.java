// Stand-in for PhotoView (com.github.chrisbanes:PhotoView), which the registry does not serve: an ImageView
// that reports taps and flings to the listeners the app sets; it does not zoom.
package com.github.chrisbanes.photoview;

import android.view.MotionEvent;

public interface OnSingleFlingListener {
    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}
