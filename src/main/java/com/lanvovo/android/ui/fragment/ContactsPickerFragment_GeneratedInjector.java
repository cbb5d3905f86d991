/*
 * Declares the one method that receives a ContactsPickerFragment for dependency injection.
 */
package com.lanvovo.android.ui.fragment;

public interface ContactsPickerFragment_GeneratedInjector {
  void injectContactsPickerFragment(ContactsPickerFragment ContactsPickerFragment);
}
