/*
 * Dialog click listener whose onClick does nothing, shared through one static instance.
 */
package app.liveness.ui.screen.view.actions.dialog;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    public static final NoOpClickListener INSTANCE;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }

    public NoOpClickListener() {
    }

    static {
        // Created eagerly in the static initializer when the class loads.
        INSTANCE = new NoOpClickListener();
    }
}
