/*
 * Contract the Hilt component implements to inject HtmlViewActivity's dependencies.
 */
package com.lanvovo.android.ui.activity;

public interface HtmlViewActivity_GeneratedInjector {
  void injectHtmlViewActivity(HtmlViewActivity htmlViewActivity);
}
