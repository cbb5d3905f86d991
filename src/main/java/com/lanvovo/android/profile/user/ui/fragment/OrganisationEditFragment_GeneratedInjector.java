/*
 * Declares the hook through which OrganisationEditFragment receives its dependencies.
 */
package com.lanvovo.android.profile.user.ui.fragment;

public interface OrganisationEditFragment_GeneratedInjector {
  void injectOrganisationEditFragment(OrganisationEditFragment organisationEditFragment);
}
