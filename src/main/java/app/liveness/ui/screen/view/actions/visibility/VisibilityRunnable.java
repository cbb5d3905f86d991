package app.liveness.ui.screen.view.actions.visibility;

import android.view.View;
import android.widget.Button;

import app.liveness.ui.binding.ToggleButtons;

public final class VisibilityRunnable implements Runnable {
    public final ToggleFragment host;

    public VisibilityRunnable(ToggleFragment host) {
        this.host = host;
    }

    @Override
    public final void run() {
        // Hide the first button and show the second one while still attached
        if (!this.host.isDetached()) {
            ToggleButtons buttons = this.host.buttons;
            if (buttons != null) {
                Button first = buttons.first;
                if (first != null) {
                    // GONE, so the first button also gives up its layout space.
                    first.setVisibility(View.GONE);
                }
            }

            buttons = this.host.buttons;
            if (buttons != null) {
                Button second = buttons.second;
                if (second != null) {
                    second.setVisibility(View.VISIBLE);
                }
            }
        }

    }
}
