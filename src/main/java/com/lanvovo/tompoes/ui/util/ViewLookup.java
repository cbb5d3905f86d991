package com.lanvovo.tompoes.ui.util;

import android.view.View;

/** Looks views up by id; null when the id is absent. */
public interface ViewLookup {
    <T extends View> T findViewById(int id);
}
