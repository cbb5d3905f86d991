/*
 * A ViewLookup backed by an activity.
 */
package com.lanvovo.tompoes.ui.util;

import android.app.Activity;
import android.view.View;

/** Looks ids up in the activity's whole view hierarchy. */
public class ActivityViewLookup implements ViewLookup {
    public final Activity activity;

    public ActivityViewLookup(Activity activity) {
        this.activity = activity;
    }

    @Override
    public <T extends View> T findViewById(int id) {
        // Gives null when no view in the activity has the id.
        return activity.findViewById(id);
    }
}
