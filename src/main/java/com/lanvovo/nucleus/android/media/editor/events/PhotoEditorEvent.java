/*
 * Event that carries a PhotoEditFragment.Mode; MODE_CHANGED is its only type, and
 * PhotoEditorOptionsFragment uses it to recolor its tool buttons.
 */
package com.lanvovo.nucleus.android.media.editor.events;

import com.lanvovo.nucleus.android.ui.fragment.PhotoEditFragment;
import com.lanvovo.tompoes.android.events.BaseEvent;

public class PhotoEditorEvent extends BaseEvent<PhotoEditorEvent.Type, PhotoEditFragment.Mode> {

    public static enum Type {
        MODE_CHANGED
    }

    public PhotoEditorEvent(Type type, PhotoEditFragment.Mode data) {
        super(type, data);
    }
}
