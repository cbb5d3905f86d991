/*
 * Declares the callbacks a profile screen uses to report user taps, from media sets and email
 * cards to team, organisation, verification and status actions, and leaves the handling to
 * whichever class implements it.
 */
package com.lanvovo.android.profile.user.ui.fragment

import android.os.Bundle
import com.lanvovo.android.data.model.TeamView
import com.lanvovo.android.model.MediaSetInfo
import com.lanvovo.protocol.ContactsProto

interface MyProfileCallback {
  fun onLanvovoMediaClicked(selectedSet: MediaSetInfo, options: Bundle?)
  fun onPendingEmailCardClicked(item: ContactsProto.User.Profile.Email)
  fun onInvalidEmailCardClicked(item: ContactsProto.User.Profile.Email)
  /**
   * Takes a nullable email, unlike the other email callbacks.
   */
  fun onEditEmailClicked(item: ContactsProto.User.Profile.Email?)
  fun onProfileStatusClicked()
  fun onUnavailabilityStatusClicked()
  fun onEditProfileClicked()
  fun onOpenTeamProfileClicked(teamView: TeamView)
  fun onInviteColleaguesClicked()

  fun onEmptySharedBoxClicked()

  fun onStartVerificationCLicked()
  fun onOrganisationClicked(item: ContactsProto.User.AssociationView)
}
