/*
 * Assigns four dependencies, a ContactRepository, a LanvovoRepository, a MediaControl and
 * SharedPreferences, directly to the matching fields of a CasesFragment. Each static method sets
 * exactly one field and does no null check, so the methods do not depend on one another and can
 * run in any order, and a null argument simply leaves that field null.
 */
package com.lanvovo.android.cases.ui;

import android.content.SharedPreferences;

import com.lanvovo.android.control.MediaControl;
import com.lanvovo.android.repository.ContactRepository;
import com.lanvovo.android.repository.LanvovoRepository;

public abstract class CasesFragment_MembersInjector  {
  public static void injectContactRepository(CasesFragment instance,
      ContactRepository contactRepository) {
    instance.contactRepository = contactRepository;
  }

  public static void injectLanvovoRepository(CasesFragment instance,
      LanvovoRepository lanvovoRepository) {
    instance.lanvovoRepository = lanvovoRepository;
  }

  public static void injectMediaControl(CasesFragment instance, MediaControl mediaControl) {
    instance.mediaControl = mediaControl;
  }

  public static void injectSharedPreferences(CasesFragment instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
