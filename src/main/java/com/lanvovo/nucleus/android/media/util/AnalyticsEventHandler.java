package com.lanvovo.nucleus.android.media.util;

/**
 * Simple interface to handle a media access request
 */
public interface AnalyticsEventHandler {
    /**
     * Called with success true only when a result came back through the media preview; any non-OK
     * result reports false.
     */
    void mediaPicked(MediaAccessHelper.MediaRequestCode request, boolean success);
}
