package com.lanvovo.android;

import androidx.fragment.app.Fragment;
import com.lanvovo.android.attachments.ui.AttachmentsViewPagerFragment;
import com.lanvovo.android.attachments.ui.AttachmentsViewPagerFragment_MembersInjector;
import com.lanvovo.android.attachments.ui.AudioAttachmentFragment;
import com.lanvovo.android.attachments.ui.AudioAttachmentFragment_MembersInjector;
import com.lanvovo.android.call.ui.fragment.VideoCallFragment;
import com.lanvovo.android.call.ui.fragment.VideoCallFragment_MembersInjector;
import com.lanvovo.android.cases.detail.ui.CaseDetailFragment;
import com.lanvovo.android.cases.detail.ui.CaseDetailFragment_MembersInjector;
import com.lanvovo.android.cases.list.ui.CaseListFragment;
import com.lanvovo.android.cases.list.ui.CaseListFragment_MembersInjector;
import com.lanvovo.android.cases.ui.CasesFragment;
import com.lanvovo.android.cases.ui.CasesFragment_MembersInjector;
import com.lanvovo.android.core.ui.fragment.MainTabHolderFragment;
import com.lanvovo.android.core.ui.fragment.MainTabHolderFragment_MembersInjector;
import com.lanvovo.android.media.editor.fragment.PhotoEditorOptionsFragment;
import com.lanvovo.android.media.editor.fragment.PhotoEditorOptionsFragment_MembersInjector;
import com.lanvovo.android.media.ui.fragment.CameraFragment;
import com.lanvovo.android.media.ui.fragment.CameraFragment_MembersInjector;
import com.lanvovo.android.media.ui.fragment.MediaViewerFragment;
import com.lanvovo.android.media.ui.fragment.MediaViewerFragment_MembersInjector;
import com.lanvovo.android.media.ui.fragment.PhotoViewFragment;
import com.lanvovo.android.media.ui.fragment.PhotoViewFragment_MembersInjector;
import com.lanvovo.android.network.mute.ui.MuteNetworkTopicsFragment;
import com.lanvovo.android.network.mute.ui.MuteNetworkTopicsFragment_MembersInjector;
import com.lanvovo.android.network.networkdetail.ui.NetworkDetailFragment;
import com.lanvovo.android.network.networkdetail.ui.NetworkDetailFragment_MembersInjector;
import com.lanvovo.android.network.search.ui.NetworkSearchFragment;
import com.lanvovo.android.network.search.ui.NetworkSearchFragment_MembersInjector;
import com.lanvovo.android.network.ui.NetworkFeedListFragment;
import com.lanvovo.android.network.ui.NetworkFeedListFragment_MembersInjector;
import com.lanvovo.android.privacysettings.PrivacySettingsDialogFragment;
import com.lanvovo.android.privacysettings.PrivacySettingsDialogFragment_MembersInjector;
import com.lanvovo.android.profile.group.ui.fragment.GroupCreateFragment;
import com.lanvovo.android.profile.group.ui.fragment.GroupCreateFragment_MembersInjector;
import com.lanvovo.android.profile.group.ui.fragment.GroupEditBaseFragment;
import com.lanvovo.android.profile.group.ui.fragment.GroupEditBaseFragment_MembersInjector;
import com.lanvovo.android.profile.group.ui.fragment.GroupEditFragment;
import com.lanvovo.android.profile.group.ui.fragment.GroupEditFragment_MembersInjector;
import com.lanvovo.android.profile.user.ui.fragment.CompleteTrainingRequestBottomSheetFragment;
import com.lanvovo.android.profile.user.ui.fragment.CompleteTrainingRequestBottomSheetFragment_MembersInjector;
import com.lanvovo.android.profile.user.ui.fragment.MyProfileEditFragment;
import com.lanvovo.android.profile.user.ui.fragment.MyProfileEditFragment_MembersInjector;
import com.lanvovo.android.profile.user.ui.fragment.MyProfileFragment;
import com.lanvovo.android.profile.user.ui.fragment.MyProfileFragment_MembersInjector;
import com.lanvovo.android.profile.user.ui.fragment.OrganisationEditFragment;
import com.lanvovo.android.profile.user.ui.fragment.OrganisationEditFragment_MembersInjector;
import com.lanvovo.android.profile.user.ui.fragment.UserProfileViewFragment;
import com.lanvovo.android.profile.user.ui.fragment.UserProfileViewFragment_MembersInjector;
import com.lanvovo.android.profile.verification.ui.fragment.PhotoIdPreviewFragment;
import com.lanvovo.android.profile.verification.ui.fragment.PhotoIdPreviewFragment_MembersInjector;
import com.lanvovo.android.registration.ui.dialog.NotificationsDialogFragment;
import com.lanvovo.android.registration.ui.dialog.NotificationsDialogFragment_MembersInjector;
import com.lanvovo.android.registration.ui.dialog.SecurityKeyDialogFragment;
import com.lanvovo.android.registration.ui.dialog.SecurityKeyDialogFragment_MembersInjector;
import com.lanvovo.android.registration.ui.dialog.TermsDialogFragment;
import com.lanvovo.android.registration.ui.dialog.TermsDialogFragment_MembersInjector;
import com.lanvovo.android.registration.ui.fragment.BaseRegFlowFragment;
import com.lanvovo.android.registration.ui.fragment.BaseRegFlowFragment_MembersInjector;

/**
 * Per-fragment injector in the Hilt component tree. Each instance belongs to one activity
 * component, which in turn belongs to the single application component. Fragment fields are filled
 * from those two parents, so a dependency can only live as long as the parent it is taken from.
 */
public final class DaggerLanvovoApplication_HiltComponents_SingletonC {

  /**
   * Every inject method writes into the fragment that is passed in and returns that same object.
   * The fragment is never copied or replaced. Callers may ignore the return value or chain on it.
   */
  public static final class FragmentCImpl extends LanvovoApplication_HiltComponents.FragmentC {
    public final SingletonCImpl singletonCImpl;

    public final ActivityCImpl activityCImpl;

    /**
     * The fragment passed here is never stored or read. No binding in this component depends on
     * the fragment itself, so only the two parent components are kept.
     */
    private FragmentCImpl(SingletonCImpl singletonCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * Contact control is obtained by a method call on the singleton rather than through a
     * provider. The same pattern appears in every injector that takes it.
     */
    public final AttachmentsViewPagerFragment injectAttachmentsViewPagerFragment2(
        AttachmentsViewPagerFragment instance) {
      AttachmentsViewPagerFragment_MembersInjector.injectContactControl(instance, singletonCImpl.contactControl());
      return instance;
    }

    public final AudioAttachmentFragment injectAudioAttachmentFragment2(
        AudioAttachmentFragment instance) {
      AudioAttachmentFragment_MembersInjector.injectMediaControl(instance, singletonCImpl.provideMediaControlProvider.get());
      return instance;
    }

    public final VideoCallFragment injectVideoCallFragment2(VideoCallFragment instance) {
      VideoCallFragment_MembersInjector.injectAccountControl(instance, singletonCImpl.accountControlProvider.get());
      VideoCallFragment_MembersInjector.injectCallingManager(instance, singletonCImpl.getCallingManagerProvider.get());
      VideoCallFragment_MembersInjector.injectContactControl(instance, singletonCImpl.contactControl());
      return instance;
    }

    public final CaseDetailFragment injectCaseDetailFragment2(CaseDetailFragment instance) {
      CaseDetailFragment_MembersInjector.injectMediaControl(instance, singletonCImpl.provideMediaControlProvider.get());
      CaseDetailFragment_MembersInjector.injectContactControl(instance, singletonCImpl.contactControl());
      CaseDetailFragment_MembersInjector.injectLanvovoRepository(instance, singletonCImpl.lanvovoRepositoryProvider.get());
      return instance;
    }

    public final CaseListFragment injectCaseListFragment2(CaseListFragment instance) {
      CaseListFragment_MembersInjector.injectMediaControl(instance, singletonCImpl.provideMediaControlProvider.get());
      return instance;
    }

    public final CasesFragment injectCasesFragment2(CasesFragment instance) {
      CasesFragment_MembersInjector.injectContactRepository(instance, singletonCImpl.contactRepositoryProvider.get());
      CasesFragment_MembersInjector.injectLanvovoRepository(instance, singletonCImpl.lanvovoRepositoryProvider.get());
      CasesFragment_MembersInjector.injectMediaControl(instance, singletonCImpl.provideMediaControlProvider.get());
      // The shared preferences come from a plain method call rather than a provider field. Each
      // injection calls it again instead of reading a cached provider.
      CasesFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences());
      return instance;
    }

    public final MainTabHolderFragment injectMainTabHolderFragment2(MainTabHolderFragment instance) {
      MainTabHolderFragment_MembersInjector.injectLanvovoRepository(instance, singletonCImpl.lanvovoRepositoryProvider.get());
      return instance;
    }

    public final PhotoEditorOptionsFragment injectPhotoEditorOptionsFragment2(
        PhotoEditorOptionsFragment instance) {
      PhotoEditorOptionsFragment_MembersInjector.injectEventBus(instance, singletonCImpl.getEventBusProvider.get());
      return instance;
    }

    public final CameraFragment injectCameraFragment2(CameraFragment instance) {
      CameraFragment_MembersInjector.injectMediaRepository(instance, singletonCImpl.mediaRepositoryProvider.get());
      CameraFragment_MembersInjector.injectMediaControl(instance, singletonCImpl.provideMediaControlProvider.get());
      CameraFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences());
      return instance;
    }

    public final MediaViewerFragment injectMediaViewerFragment2(MediaViewerFragment instance) {
      MediaViewerFragment_MembersInjector.injectEventBus(instance, singletonCImpl.getEventBusProvider.get());
      return instance;
    }

    /**
     * PhotoViewFragment is injected through MediaViewerFragment's injector first and then through
     * its own. The first call sets the inherited event bus field, so dropping it would leave that
     * field unset. Keeping supertype-then-subtype order means a subclass setter runs last and sees
     * the base fields already filled.
     */
    public final PhotoViewFragment injectPhotoViewFragment2(PhotoViewFragment instance) {
      MediaViewerFragment_MembersInjector.injectEventBus(instance, singletonCImpl.getEventBusProvider.get());
      PhotoViewFragment_MembersInjector.injectMediaControl(instance, singletonCImpl.provideMediaControlProvider.get());
      return instance;
    }

    public final MuteNetworkTopicsFragment injectMuteNetworkTopicsFragment2(
        MuteNetworkTopicsFragment instance) {
      MuteNetworkTopicsFragment_MembersInjector.injectNotificationsHelper(instance, singletonCImpl.notificationsHelperProvider.get());
      return instance;
    }

    public final NetworkDetailFragment injectNetworkDetailFragment2(NetworkDetailFragment instance) {
      NetworkDetailFragment_MembersInjector.injectMediaControl(instance, singletonCImpl.provideMediaControlProvider.get());
      return instance;
    }

    public final NetworkSearchFragment injectNetworkSearchFragment2(NetworkSearchFragment instance) {
      NetworkSearchFragment_MembersInjector.injectMediaControl(instance, singletonCImpl.provideMediaControlProvider.get());
      return instance;
    }

    public final NetworkFeedListFragment injectNetworkFeedListFragment2(
        NetworkFeedListFragment instance) {
      NetworkFeedListFragment_MembersInjector.injectMediaControl(instance, singletonCImpl.provideMediaControlProvider.get());
      NetworkFeedListFragment_MembersInjector.injectLanvovoRepository(instance, singletonCImpl.lanvovoRepositoryProvider.get());
      return instance;
    }

    public final PrivacySettingsDialogFragment injectPrivacySettingsDialogFragment2(
        PrivacySettingsDialogFragment instance) {
      PrivacySettingsDialogFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences());
      return instance;
    }

    /**
     * The base-class injector runs first, then GroupCreateFragment's own. Contact control, contact
     * repository and client are each written twice, once per class that declares a field of that
     * name. The second write goes to the subclass's own field, so removing either set leaves one
     * of the two declarations unset.
     */
    public final GroupCreateFragment injectGroupCreateFragment2(GroupCreateFragment instance) {
      // Each provider get() runs again on the second injection, and contactControl() is called
      // afresh each time. Whether both writes receive the same object depends on how those
      // bindings are scoped in the singleton component. That scoping is not fixed by this class.
      GroupEditBaseFragment_MembersInjector.injectMediaControl(instance, singletonCImpl.provideMediaControlProvider.get());
      GroupEditBaseFragment_MembersInjector.injectContactControl(instance, singletonCImpl.contactControl());
      GroupEditBaseFragment_MembersInjector.injectContactRepository(instance, singletonCImpl.contactRepositoryProvider.get());
      GroupEditBaseFragment_MembersInjector.injectClient(instance, singletonCImpl.getClientProvider.get());
      GroupEditBaseFragment_MembersInjector.injectFeaturesRepository(instance, singletonCImpl.featuresRepositoryProvider.get());
      GroupCreateFragment_MembersInjector.injectContactControl(instance, singletonCImpl.contactControl());
      GroupCreateFragment_MembersInjector.injectContactRepository(instance, singletonCImpl.contactRepositoryProvider.get());
      GroupCreateFragment_MembersInjector.injectClient(instance, singletonCImpl.getClientProvider.get());
      return instance;
    }

    /**
     * These five fields also appear at the start of the GroupCreate and GroupEdit injectors.
     * Adding a field to GroupEditBaseFragment means adding the same line to all three methods.
     */
    public final GroupEditBaseFragment injectGroupEditBaseFragment2(GroupEditBaseFragment instance) {
      GroupEditBaseFragment_MembersInjector.injectMediaControl(instance, singletonCImpl.provideMediaControlProvider.get());
      GroupEditBaseFragment_MembersInjector.injectContactControl(instance, singletonCImpl.contactControl());
      GroupEditBaseFragment_MembersInjector.injectContactRepository(instance, singletonCImpl.contactRepositoryProvider.get());
      GroupEditBaseFragment_MembersInjector.injectClient(instance, singletonCImpl.getClientProvider.get());
      GroupEditBaseFragment_MembersInjector.injectFeaturesRepository(instance, singletonCImpl.featuresRepositoryProvider.get());
      return instance;
    }

    /**
     * The edit variant adds only the event bus on top of the base fields. It has no duplicated
     * subclass fields the way the create variant does.
     */
    public final GroupEditFragment injectGroupEditFragment2(GroupEditFragment instance) {
      GroupEditBaseFragment_MembersInjector.injectMediaControl(instance, singletonCImpl.provideMediaControlProvider.get());
      GroupEditBaseFragment_MembersInjector.injectContactControl(instance, singletonCImpl.contactControl());
      GroupEditBaseFragment_MembersInjector.injectContactRepository(instance, singletonCImpl.contactRepositoryProvider.get());
      GroupEditBaseFragment_MembersInjector.injectClient(instance, singletonCImpl.getClientProvider.get());
      GroupEditBaseFragment_MembersInjector.injectFeaturesRepository(instance, singletonCImpl.featuresRepositoryProvider.get());
      GroupEditFragment_MembersInjector.injectEventBus(instance, singletonCImpl.getEventBusProvider.get());
      return instance;
    }

    public final CompleteTrainingRequestBottomSheetFragment injectCompleteTrainingRequestBottomSheetFragment2(
        CompleteTrainingRequestBottomSheetFragment instance) {
      CompleteTrainingRequestBottomSheetFragment_MembersInjector.injectAccountControl(instance, singletonCImpl.accountControlProvider.get());
      return instance;
    }

    public final MyProfileEditFragment injectMyProfileEditFragment2(MyProfileEditFragment instance) {
      MyProfileEditFragment_MembersInjector.injectAccountControl(instance, singletonCImpl.accountControlProvider.get());
      MyProfileEditFragment_MembersInjector.injectContactControl(instance, singletonCImpl.contactControl());
      MyProfileEditFragment_MembersInjector.injectClient(instance, singletonCImpl.getClientProvider.get());
      MyProfileEditFragment_MembersInjector.injectCryptoControl(instance, singletonCImpl.provideCryptoControlProvider.get());
      MyProfileEditFragment_MembersInjector.injectMediaControl(instance, singletonCImpl.provideMediaControlProvider.get());
      return instance;
    }

    public final MyProfileFragment injectMyProfileFragment2(MyProfileFragment instance) {
      MyProfileFragment_MembersInjector.injectClient(instance, singletonCImpl.getClientProvider.get());
      MyProfileFragment_MembersInjector.injectCryptoControl(instance, singletonCImpl.provideCryptoControlProvider.get());
      MyProfileFragment_MembersInjector.injectEventBus(instance, singletonCImpl.getEventBusProvider.get());
      MyProfileFragment_MembersInjector.injectLanvovoRepository(instance, singletonCImpl.lanvovoRepositoryProvider.get());
      return instance;
    }

    public final OrganisationEditFragment injectOrganisationEditFragment2(
        OrganisationEditFragment instance) {
      OrganisationEditFragment_MembersInjector.injectAccountControl(instance, singletonCImpl.accountControlProvider.get());
      return instance;
    }

    public final UserProfileViewFragment injectUserProfileViewFragment2(
        UserProfileViewFragment instance) {
      UserProfileViewFragment_MembersInjector.injectEventBus(instance, singletonCImpl.getEventBusProvider.get());
      UserProfileViewFragment_MembersInjector.injectClient(instance, singletonCImpl.getClientProvider.get());
      UserProfileViewFragment_MembersInjector.injectCryptoControl(instance, singletonCImpl.provideCryptoControlProvider.get());
      UserProfileViewFragment_MembersInjector.injectContactRepository(instance, singletonCImpl.contactRepositoryProvider.get());
      return instance;
    }

    public final PhotoIdPreviewFragment injectPhotoIdPreviewFragment2(PhotoIdPreviewFragment instance) {
      PhotoIdPreviewFragment_MembersInjector.injectProfileRepository(instance, singletonCImpl.profileRepositoryProvider.get());
      return instance;
    }

    public final NotificationsDialogFragment injectNotificationsDialogFragment2(
        NotificationsDialogFragment instance) {
      // The view-model factory comes from the activity component, not from the singleton.
      // Registration dialogs created under the same activity are handed a factory from that
      // activity's component. The accessor is a synthetic bridge that lets this class reach a
      // private method of ActivityCImpl.
      NotificationsDialogFragment_MembersInjector.injectViewModelFactory(instance, ActivityCImpl._$$Nest$mregFlowViewModelFactory(activityCImpl));
      return instance;
    }

    public final SecurityKeyDialogFragment injectSecurityKeyDialogFragment2(
        SecurityKeyDialogFragment instance) {
      SecurityKeyDialogFragment_MembersInjector.injectViewModelFactory(instance, ActivityCImpl._$$Nest$mregFlowViewModelFactory(activityCImpl));
      return instance;
    }

    /**
     * TermsDialogFragment receives the same five dependencies as BaseRegFlowFragment, and in the
     * same order. The view-model factory comes last in both, after the singleton-scoped fields are
     * set.
     */
    public final TermsDialogFragment injectTermsDialogFragment2(TermsDialogFragment instance) {
      TermsDialogFragment_MembersInjector.injectClient(instance, singletonCImpl.getClientProvider.get());
      TermsDialogFragment_MembersInjector.injectRegistrationControl(instance, singletonCImpl.registrationControlProvider.get());
      TermsDialogFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences());
      TermsDialogFragment_MembersInjector.injectCryptoControl(instance, singletonCImpl.provideCryptoControlProvider.get());
      TermsDialogFragment_MembersInjector.injectViewModelFactory(instance, ActivityCImpl._$$Nest$mregFlowViewModelFactory(activityCImpl));
      return instance;
    }

    /**
     * A registration fragment mixes singleton-level services with an activity-level factory. It
     * therefore cannot be injected from a component that lacks an activity parent.
     */
    public final BaseRegFlowFragment injectBaseRegFlowFragment2(BaseRegFlowFragment instance) {
      BaseRegFlowFragment_MembersInjector.injectClient(instance, singletonCImpl.getClientProvider.get());
      BaseRegFlowFragment_MembersInjector.injectRegistrationControl(instance, singletonCImpl.registrationControlProvider.get());
      BaseRegFlowFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences());
      BaseRegFlowFragment_MembersInjector.injectCryptoControl(instance, singletonCImpl.provideCryptoControlProvider.get());
      BaseRegFlowFragment_MembersInjector.injectViewModelFactory(instance, ActivityCImpl._$$Nest$mregFlowViewModelFactory(activityCImpl));
      return instance;
    }
  }
}
