/*
 * Extends LocalParticipant.Listener without adding any members of its own.
 */
package com.lanvovo.android.call.util;

import com.twilio.video.LocalParticipant;

public interface TwilioLocalParticipantListener extends LocalParticipant.Listener {
}
