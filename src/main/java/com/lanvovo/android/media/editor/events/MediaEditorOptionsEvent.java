/*
 * A bus event naming one editor or camera control action; the constructor passes only the type, so
 * no data travels with it.
 */
package com.lanvovo.android.media.editor.events;

import com.lanvovo.android.event.BaseEvent;

public class MediaEditorOptionsEvent extends BaseEvent<MediaEditorOptionsEvent.Type, Object> {

    /**
     * Button and camera actions posted on the event bus by the options fragments.
     */
    public static enum Type {
        ARROW_CLICKED,
        BLUR_CLICKED,
        UNDO_CLICKED,

        /**
         * MediaPreviewOptionsFragment posts CAMERA_START_VIDEO and CAMERA_STOP_VIDEO only after it
         * has updated the shutter and the timer.
         */
        CAMERA_TAKE_PICTURE,
        CAMERA_START_VIDEO,
        CAMERA_STOP_VIDEO,
        CAMERA_TOGGLE_PHOTO_CLICKED,
        CAMERA_TOGGLE_VIDEO_CLICKED,
        CAMERA_FACING_TOGGLED,
        /**
         * Posted when the video countdown runs out, after recording has been stopped.
         */
        CAMERA_VIDEO_TIMEOUT,
        DELETE_CLICKED,
    }

    public MediaEditorOptionsEvent(Type type) {
        super(type);
    }
}
