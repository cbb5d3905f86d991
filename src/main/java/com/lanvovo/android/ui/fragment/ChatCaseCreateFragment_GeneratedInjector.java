/*
 * Hilt interface through which the component injects ChatCaseCreateFragment's @Inject fields,
 * linked to that class by @OriginatingElement.
 */
package com.lanvovo.android.ui.fragment;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ChatCaseCreateFragment.class
)
public interface ChatCaseCreateFragment_GeneratedInjector {
  void injectChatCaseCreateFragment(ChatCaseCreateFragment chatCaseCreateFragment);
}
