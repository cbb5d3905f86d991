/*
 * A bus event carrying a PhotoEditFragment.Mode; MediaPreviewOptionsFragment receives it through
 * its @Subscribe override and hands it to its superclass.
 */
package com.lanvovo.android.media.editor.events;

import com.lanvovo.android.ui.fragment.PhotoEditFragment;
import com.lanvovo.android.event.BaseEvent;

public class PhotoEditorEvent extends BaseEvent<PhotoEditorEvent.Type, PhotoEditFragment.Mode> {

    /**
     * Editor notifications. MODE_CHANGED carries the new PhotoEditFragment.Mode as its data.
     */
    public static enum Type {
        MODE_CHANGED
    }

    public PhotoEditorEvent(Type type, PhotoEditFragment.Mode data) {
        super(type, data);
    }
}
