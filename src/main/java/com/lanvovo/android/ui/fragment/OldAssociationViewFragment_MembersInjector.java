/*
 * Dagger-generated helper that assigns SearchControl straight to the fragment's searchControl
 * field, which therefore has to stay non-private.
 */
package com.lanvovo.android.ui.fragment;

import com.lanvovo.android.control.SearchControl;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OldAssociationViewFragment_MembersInjector {
  public static void injectSearchControl(OldAssociationViewFragment instance,
      SearchControl searchControl) {
    instance.searchControl = searchControl;
  }
}
