/*
 * Shows a media item by building on the base preview activity, adding only two things. It
 * re-declares the editor options handler so the event bus finds the subscription on this class,
 * and passes each event straight to the base handling. It also reports the screen as needing the
 * PIN.
 */
package com.lanvovo.android.media.ui.activity;

import com.lanvovo.android.media.editor.events.MediaEditorOptionsEvent;
import com.squareup.otto.Subscribe;

/**
 * Screen for previewing a media item.
 */
public class MediaPreviewActivity extends BaseMediaPreviewActivity {

    // Otto does not look up @Subscribe methods in superclasses.
    @Override
    @Subscribe
    public void onMediaEditorOptionsEvent(MediaEditorOptionsEvent event) {
        // Delegates so the base handling stays in one place while this class carries the
        // annotation.
        super.onMediaEditorOptionsEvent(event);
    }

    @Override
    public boolean isPinProtected() {
        // Previewed media may be private, so the screen is locked behind the PIN.
        return true;
    }
}
