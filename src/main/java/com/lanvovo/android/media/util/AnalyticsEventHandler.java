/*
 * Receives whether a media pick, identified by its request code, succeeded.
 */
package com.lanvovo.android.media.util;

public interface AnalyticsEventHandler {

    void mediaPicked(MediaAccessHelper.MediaRequestCode requestCode, boolean successfully);
}
