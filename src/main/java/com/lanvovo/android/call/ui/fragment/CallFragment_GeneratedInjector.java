/*
 * Callback through which a component fills a CallFragment's fields.
 */
package com.lanvovo.android.call.ui.fragment;

public interface CallFragment_GeneratedInjector {
   void injectCallFragment(CallFragment callFragment);
}
