/*
 * Runnable that starts the opacity blink animation on the holder's image view, caching the loaded
 * animation on the holder so later runs reuse it.
 */
package app.liveness.ui.screen.view.actions;

import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.brisatra.liveness.R;

import app.liveness.ui.binding.BlinkViews;

public final class BlinkRunnable implements Runnable {
    public final BlinkHolder owner;

    public BlinkRunnable(BlinkHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Load the blink animation lazily on first use
        if (this.owner.animation == null) {
            this.owner.animation = AnimationUtils.loadAnimation(this.owner.getContext(), R.anim.brisatra_opacity_blink);
        }

        BlinkViews views = this.owner.views;
        // If the views or their image are absent, a run only loads and caches the animation.
        if (views != null) {
            ImageView image = views.image;
            if (image != null) {
                image.startAnimation(this.owner.animation);
            }
        }
    }
}
