package com.lanvovo.android;

import android.app.Service;
import android.media.AudioManager;

import androidx.fragment.app.Fragment;
import com.lanvovo.android.attachments.ui.AttachmentsViewPagerFragment;
import com.lanvovo.android.attachments.ui.AudioAttachmentFragment;
import com.lanvovo.android.call.data.repository.CallControl;
import com.lanvovo.android.call.service.IncomingCallRingService;
import com.lanvovo.android.call.ui.fragment.VideoCallFragment;
import com.lanvovo.android.cases.detail.ui.CaseDetailFragment;
import com.lanvovo.android.cases.list.ui.CaseListFragment;
import com.lanvovo.android.cases.ui.CasesFragment;
import com.lanvovo.android.control.MediaControl;
import com.lanvovo.android.control.RegistrationControl;
import com.lanvovo.android.core.ui.fragment.MainTabHolderFragment;
import com.lanvovo.android.injection.modules.ControlModule;
import com.lanvovo.android.injection.modules.ControlModule_GetCallingManagerFactory;
import com.lanvovo.android.injection.modules.CoreModule;
import com.lanvovo.android.injection.modules.CoreModule_GetAudioManagerFactory;
import com.lanvovo.android.media.editor.fragment.PhotoEditorOptionsFragment;
import com.lanvovo.android.media.repository.MediaRepository;
import com.lanvovo.android.media.ui.fragment.CameraFragment;
import com.lanvovo.android.media.ui.fragment.MediaViewerFragment;
import com.lanvovo.android.media.ui.fragment.PhotoViewFragment;
import com.lanvovo.android.network.data.repository.NetworkRepository;
import com.lanvovo.android.network.mute.ui.MuteNetworkTopicsFragment;
import com.lanvovo.android.network.networkdetail.ui.NetworkDetailFragment;
import com.lanvovo.android.network.search.ui.NetworkSearchFragment;
import com.lanvovo.android.network.service.NetworkService;
import com.lanvovo.android.network.ui.NetworkFeedListFragment;
import com.lanvovo.android.persistence.db.dao.ConversationDao;
import com.lanvovo.android.privacysettings.PrivacySettingsDialogFragment;
import com.lanvovo.android.profile.group.ui.fragment.GroupCreateFragment;
import com.lanvovo.android.profile.group.ui.fragment.GroupEditBaseFragment;
import com.lanvovo.android.profile.group.ui.fragment.GroupEditFragment;
import com.lanvovo.android.profile.user.ui.fragment.CompleteTrainingRequestBottomSheetFragment;
import com.lanvovo.android.profile.user.ui.fragment.MyProfileEditFragment;
import com.lanvovo.android.profile.user.ui.fragment.MyProfileFragment;
import com.lanvovo.android.profile.user.ui.fragment.OrganisationEditFragment;
import com.lanvovo.android.profile.user.ui.fragment.UserProfileViewFragment;
import com.lanvovo.android.profile.verification.injection.modules.VerificationRemoteModule_ProvideVerificationRemoteRepositoryFactory;
import com.lanvovo.android.profile.verification.ui.fragment.PhotoIdPreviewFragment;
import com.lanvovo.android.registration.repository.RegistrationRepository;
import com.lanvovo.android.registration.ui.dialog.NotificationsDialogFragment;
import com.lanvovo.android.registration.ui.dialog.SecurityKeyDialogFragment;
import com.lanvovo.android.registration.ui.dialog.TermsDialogFragment;
import com.lanvovo.android.registration.ui.fragment.BaseRegFlowFragment;
import com.lanvovo.android.registration.ui.fragment.ConsentRegFlowFragment;
import com.lanvovo.android.registration.ui.fragment.DoctolibWelcomeFragment;
import com.lanvovo.android.registration.ui.fragment.DownloadHistoryFragment;
import com.lanvovo.android.registration.ui.fragment.MaxFaxFragment;
import com.lanvovo.android.registration.ui.fragment.PhoneInputRegFlowFragment;
import com.lanvovo.android.registration.ui.fragment.PinRegFlowFragment;
import com.lanvovo.android.registration.ui.fragment.VerificationCodeRegFlowFragment;
import com.lanvovo.android.repository.CountryRepository;
import com.lanvovo.android.search.ui.fragment.SendMyLinkBottomSheetFragment;
import com.lanvovo.android.security.repository.SecurityRepository;
import com.lanvovo.android.security.screenguardian.ui.fragment.PinGuardianFragment;
import com.lanvovo.android.settings.ui.fragment.DiagnosticsFragment;
import com.lanvovo.android.settings.ui.fragment.OldSettingsFragment;
import com.lanvovo.android.teaminbox.repository.TeamInboxRepository;
import com.lanvovo.android.ui.fragment.ChatCaseCreateFragment;
import com.lanvovo.android.ui.fragment.ChatFragment;
import com.lanvovo.android.ui.fragment.ChatsFragment;
import com.lanvovo.android.ui.fragment.ContactsPickerFragment;
import com.lanvovo.android.ui.fragment.HelpCenterFragment;
import com.lanvovo.android.ui.fragment.MediaGalleryFragment;
import com.lanvovo.android.ui.fragment.MessageInfoFragment;
import com.lanvovo.android.ui.fragment.ModalBottomSheetFragment;
import com.lanvovo.android.ui.fragment.ModalDefinitionBottomSheetFragment;
import com.lanvovo.android.ui.fragment.PhotoEditFragment;
import com.lanvovo.android.ui.fragment.ProfilePictureEditFragment;
import com.lanvovo.android.ui.fragment.PushRepairStatusFragment;
import com.lanvovo.android.ui.fragment.QRCodeInfoFragment;
import com.lanvovo.android.ui.fragment.LanvovoCameraFragment;
import com.lanvovo.android.ui.fragment.WebSessionsFragment;
import com.lanvovo.android.ui.helper.PinCheckUiStateHelper;
import com.lanvovo.android.util.ExporterHelper;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class DaggerLanvovoApplication_HiltComponents_SingletonC {

  public static final class SingletonCImpl extends LanvovoApplication_HiltComponents.SingletonC {
    public final ApplicationContextModule applicationContextModule;

    public final CoreModule coreModule;

    public final ControlModule controlModule;

    public final SingletonCImpl singletonCImpl = this;

    public Provider<CallControl> getCallControlProvider;

    public Provider<AudioManager> getAudioManagerProvider;

    public Provider<Client> getClientProvider;

    public Provider<RegistrationControl> registrationControlProvider;

    public Provider<ConversationDao> conversationDaoProvider;

    public Provider<MediaControl> provideMediaControlProvider;

    public Provider<NetworkService> provideNetworkServiceProvider;

    public Provider<CoroutineScope> getApplicationScopeProvider;

    public Provider<SecurityRepository> securityRepositoryProvider;

    public Provider<ClientServiceFactory> clientServiceFactoryProvider;

    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonCImpl singletonCImpl;

      public final int id;

      /**
       * Serves ids 100 to 110, the block that get() routes here when id / 100 is 1. Any id in that
       * range without a case ends in the AssertionError below, so a new binding in this block
       * needs both an id and a matching case.
       */
      public final Object get1() {
        switch (id) {
          // A fresh helper is built on every call, so callers holding this provider get separate
          // instances rather than a shared one.
          case 100:
          return new PinCheckUiStateHelper();

          case 101:
          // Resolves the call control and audio manager from their own providers each time, so the
          // calling manager sees whatever scoping those providers apply.
          return ControlModule_GetCallingManagerFactory.getCallingManager(singletonCImpl.controlModule, singletonCImpl.getCallControlProvider.get(), singletonCImpl.getAudioManagerProvider.get());

          case 102:
          // The audio manager is derived from the application context, never from an activity
          // context, so it is not tied to a screen's lifetime.
          return CoreModule_GetAudioManagerFactory.getAudioManager(singletonCImpl.coreModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 103:
          return new CountryRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 104:
          // Shared preferences are fetched through sharedPreferences() on each construction rather
          // than through a stored provider.
          return new RegistrationRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.getClientProvider.get(), singletonCImpl.registrationControlProvider.get(), singletonCImpl.sharedPreferences());

          case 105:
          // The observer is first created with no arguments and then has its members injected.
          // Both steps are needed, because the factory alone leaves the injected fields unset.
          return SingletonCImpl._$$Nest$minjectActiveClientLifecycleObserver(singletonCImpl, ActiveClientLifecycleObserver_Factory.newInstance());

          case 106:
          return new MediaRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.getApplicationScopeProvider.get(), singletonCImpl.getClientProvider.get(), singletonCImpl.provideMediaControlProvider.get(), singletonCImpl.conversationDaoProvider.get());

          case 107:
          // contactControl() is called directly instead of through a provider, so each helper gets
          // whatever that method returns at construction time.
          return new ExporterHelper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.getClientProvider.get(), singletonCImpl.contactControl());

          case 108:
          return new NetworkRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideNetworkServiceProvider.get());

          case 109:
          // Takes the most dependencies in this block. Each get() here may trigger construction of
          // those dependencies if their providers have not yet produced one.
          return new TeamInboxRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.getApplicationScopeProvider.get(), singletonCImpl.getClientProvider.get(), singletonCImpl.contactControl(), singletonCImpl.securityRepositoryProvider.get(), singletonCImpl.clientServiceFactoryProvider.get(), singletonCImpl.sharedPreferences());

          case 110:
          // The verification repository is built only from the client service factory; no context
          // is passed.
          return VerificationRemoteModule_ProvideVerificationRemoteRepositoryFactory.provideVerificationRemoteRepository(singletonCImpl.clientServiceFactoryProvider.get());

          // Reaching here means an id between 100 and 199 has no case in this block, and the
          // provider throws instead of returning null.
          default: throw new AssertionError(id);
        }
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Ids are grouped in blocks of 100, each block served by its own method.
        switch (id / 100) {
          // Ids 0 to 99 fall here; for example id 42 gives 42 / 100 = 0.
          case 0:
          return (T) get0();

          // Ids 100 to 199 fall here; for example id 105 gives 105 / 100 = 1.
          case 1:
          return (T) get1();

          // Any id of 200 or more, or a negative id below -99, lands here. Ids from -99 to -1
          // divide to 0 in Java and go to get0 instead.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Builds a service-level component on top of the singleton component. A service must be supplied
   * before build() is called.
   */
  public static final class ServiceCBuilder implements ServiceComponentBuilder {
    public final SingletonCImpl singletonCImpl;

    public Service service;

    /**
     * All service components made by this builder share the same singleton component, so
     * singletons stay common across services.
     */
    public ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // Rejects null at once, so a missing service fails at the call site and not later in
      // build().
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public LanvovoApplication_HiltComponents.ServiceC build() {
      // Fails if service() was never called, since the field would still be null.
      Preconditions.checkBuilderRequirement(service, Service.class);
      // The service is handed to the component but not stored by it.
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Service-level component. It keeps only the singleton component, so nothing bound here outlives
   * the singleton graph.
   */
  public static final class ServiceCImpl extends LanvovoApplication_HiltComponents.ServiceC {
    public final SingletonCImpl singletonCImpl;

    public final ServiceCImpl serviceCImpl = this;

    /**
     * The service argument is accepted to match the builder but is not kept.
     */
    public ServiceCImpl(SingletonCImpl singletonCImpl, Service service) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public void injectIncomingCallRingService(IncomingCallRingService service) {
    }
  }

  /**
   * Fragment-level component. It holds its parent activity, retained and singleton components so
   * that fragment bindings can reach bindings from any of them.
   */
  public static final class FragmentCImpl extends LanvovoApplication_HiltComponents.FragmentC {
    public final SingletonCImpl singletonCImpl;

    public final ActivityCImpl activityCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final FragmentCImpl fragmentCImpl = this;

    /**
     * The fragment itself is not stored; only the parent components are kept.
     */
    public FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragment) {
      this.singletonCImpl = singletonCImpl;
      // Assignment order does not matter here, as no field depends on another during construction.
      this.activityCImpl = activityCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public void injectAttachmentsViewPagerFragment(AttachmentsViewPagerFragment fragment) {
      injectAttachmentsViewPagerFragment2(fragment);
    }

    @Override
    public void injectAudioAttachmentFragment(AudioAttachmentFragment fragment) {
      injectAudioAttachmentFragment2(fragment);
    }

    @Override
    public void injectVideoCallFragment(VideoCallFragment fragment) {
      injectVideoCallFragment2(fragment);
    }

    @Override
    public void injectCaseDetailFragment(CaseDetailFragment fragment) {
      injectCaseDetailFragment2(fragment);
    }

    @Override
    public void injectCaseListFragment(CaseListFragment fragment) {
      injectCaseListFragment2(fragment);
    }

    @Override
    public void injectCasesFragment(CasesFragment fragment) {
      injectCasesFragment2(fragment);
    }

    @Override
    public void injectMainTabHolderFragment(MainTabHolderFragment fragment) {
      injectMainTabHolderFragment2(fragment);
    }

    @Override
    public void injectPhotoEditorOptionsFragment(PhotoEditorOptionsFragment fragment) {
      injectPhotoEditorOptionsFragment2(fragment);
    }

    @Override
    public void injectCameraFragment(CameraFragment fragment) {
      injectCameraFragment2(fragment);
    }

    @Override
    public void injectMediaViewerFragment(MediaViewerFragment fragment) {
      injectMediaViewerFragment2(fragment);
    }

    @Override
    public void injectPhotoViewFragment(PhotoViewFragment fragment) {
      injectPhotoViewFragment2(fragment);
    }

    @Override
    public void injectMuteNetworkTopicsFragment(MuteNetworkTopicsFragment fragment) {
      injectMuteNetworkTopicsFragment2(fragment);
    }

    @Override
    public void injectNetworkDetailFragment(NetworkDetailFragment fragment) {
      injectNetworkDetailFragment2(fragment);
    }

    @Override
    public void injectNetworkSearchFragment(NetworkSearchFragment fragment) {
      injectNetworkSearchFragment2(fragment);
    }

    @Override
    public void injectNetworkFeedListFragment(NetworkFeedListFragment fragment) {
      injectNetworkFeedListFragment2(fragment);
    }

    @Override
    public void injectPrivacySettingsDialogFragment(PrivacySettingsDialogFragment fragment) {
      injectPrivacySettingsDialogFragment2(fragment);
    }

    @Override
    public void injectGroupCreateFragment(GroupCreateFragment fragment) {
      injectGroupCreateFragment2(fragment);
    }

    @Override
    public void injectGroupEditBaseFragment(GroupEditBaseFragment fragment) {
      injectGroupEditBaseFragment2(fragment);
    }

    @Override
    public void injectGroupEditFragment(GroupEditFragment fragment) {
      injectGroupEditFragment2(fragment);
    }

    @Override
    public void injectCompleteTrainingRequestBottomSheetFragment(
        CompleteTrainingRequestBottomSheetFragment fragment) {
      injectCompleteTrainingRequestBottomSheetFragment2(fragment);
    }

    @Override
    public void injectMyProfileEditFragment(MyProfileEditFragment fragment) {
      injectMyProfileEditFragment2(fragment);
    }

    @Override
    public void injectMyProfileFragment(MyProfileFragment fragment) {
      injectMyProfileFragment2(fragment);
    }

    @Override
    public void injectOrganisationEditFragment(OrganisationEditFragment fragment) {
      injectOrganisationEditFragment2(fragment);
    }

    @Override
    public void injectUserProfileViewFragment(UserProfileViewFragment fragment) {
      injectUserProfileViewFragment2(fragment);
    }

    @Override
    public void injectPhotoIdPreviewFragment(PhotoIdPreviewFragment fragment) {
      injectPhotoIdPreviewFragment2(fragment);
    }

    @Override
    public void injectNotificationsDialogFragment(NotificationsDialogFragment fragment) {
      injectNotificationsDialogFragment2(fragment);
    }

    @Override
    public void injectSecurityKeyDialogFragment(SecurityKeyDialogFragment fragment) {
      injectSecurityKeyDialogFragment2(fragment);
    }

    @Override
    public void injectTermsDialogFragment(TermsDialogFragment fragment) {
      injectTermsDialogFragment2(fragment);
    }

    @Override
    public void injectBaseRegFlowFragment(BaseRegFlowFragment fragment) {
      injectBaseRegFlowFragment2(fragment);
    }

    @Override
    public void injectConsentRegFlowFragment(ConsentRegFlowFragment fragment) {
      injectConsentRegFlowFragment2(fragment);
    }

    @Override
    public void injectDoctolibWelcomeFragment(DoctolibWelcomeFragment fragment) {
      injectDoctolibWelcomeFragment2(fragment);
    }

    @Override
    public void injectDownloadHistoryFragment(DownloadHistoryFragment fragment) {
      injectDownloadHistoryFragment2(fragment);
    }

    @Override
    public void injectMaxFaxFragment(MaxFaxFragment fragment) {
      injectMaxFaxFragment2(fragment);
    }

    @Override
    public void injectPhoneInputRegFlowFragment(PhoneInputRegFlowFragment fragment) {
      injectPhoneInputRegFlowFragment2(fragment);
    }

    @Override
    public void injectPinRegFlowFragment(PinRegFlowFragment fragment) {
      injectPinRegFlowFragment2(fragment);
    }

    @Override
    public void injectVerificationCodeRegFlowFragment(VerificationCodeRegFlowFragment fragment) {
      injectVerificationCodeRegFlowFragment2(fragment);
    }

    @Override
    public void injectSendMyLinkBottomSheetFragment(SendMyLinkBottomSheetFragment fragment) {
      injectSendMyLinkBottomSheetFragment2(fragment);
    }

    @Override
    public void injectPinGuardianFragment(PinGuardianFragment fragment) {
      injectPinGuardianFragment2(fragment);
    }

    @Override
    public void injectDiagnosticsFragment(DiagnosticsFragment fragment) {
      injectDiagnosticsFragment2(fragment);
    }

    @Override
    public void injectOldSettingsFragment(OldSettingsFragment fragment) {
      injectOldSettingsFragment2(fragment);
    }

    @Override
    public void injectChatCaseCreateFragment(ChatCaseCreateFragment fragment) {
      injectChatCaseCreateFragment2(fragment);
    }

    @Override
    public void injectChatFragment(ChatFragment fragment) {
      injectChatFragment2(fragment);
    }

    @Override
    public void injectChatsFragment(ChatsFragment fragment) {
      injectChatsFragment2(fragment);
    }

    @Override
    public void injectContactsPickerFragment(ContactsPickerFragment fragment) {
      injectContactsPickerFragment2(fragment);
    }

    @Override
    public void injectHelpCenterFragment(HelpCenterFragment fragment) {
      injectHelpCenterFragment2(fragment);
    }

    @Override
    public void injectMediaGalleryFragment(MediaGalleryFragment fragment) {
      injectMediaGalleryFragment2(fragment);
    }

    @Override
    public void injectMessageInfoFragment(MessageInfoFragment fragment) {
      injectMessageInfoFragment2(fragment);
    }

    @Override
    public void injectModalBottomSheetFragment(ModalBottomSheetFragment fragment) {
      injectModalBottomSheetFragment2(fragment);
    }

    @Override
    public void injectModalDefinitionBottomSheetFragment(ModalDefinitionBottomSheetFragment fragment) {
      injectModalDefinitionBottomSheetFragment2(fragment);
    }

    @Override
    public void injectPhotoEditFragment(PhotoEditFragment fragment) {
      injectPhotoEditFragment2(fragment);
    }

    @Override
    public void injectProfilePictureEditFragment(ProfilePictureEditFragment fragment) {
      injectProfilePictureEditFragment2(fragment);
    }

    @Override
    public void injectPushRepairStatusFragment(PushRepairStatusFragment fragment) {
      injectPushRepairStatusFragment2(fragment);
    }

    @Override
    public void injectQRCodeInfoFragment(QRCodeInfoFragment fragment) {
      injectQRCodeInfoFragment2(fragment);
    }

    @Override
    public void injectLanvovoCameraFragment(LanvovoCameraFragment fragment) {
      injectLanvovoCameraFragment2(fragment);
    }

    @Override
    public void injectWebSessionsFragment(WebSessionsFragment fragment) {
      injectWebSessionsFragment2(fragment);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }
  }
}
