/*
 * Callback through which a component fills a CallActivity's fields.
 */
package com.lanvovo.android.call.ui;

public interface CallActivity_GeneratedInjector {
   void injectCallActivity(CallActivity callActivity);
}
