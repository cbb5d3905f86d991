/*
 * Declares the single method through which a SpacesHolderFragment receives its injected
 * dependencies.
 */
package com.lanvovo.android;

public interface SpacesHolderFragment_GeneratedInjector {
  void injectSpacesHolderFragment(SpacesHolderFragment spacesHolderFragment);
}
