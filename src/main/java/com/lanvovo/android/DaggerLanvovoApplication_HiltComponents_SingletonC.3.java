package com.lanvovo.android;

import androidx.lifecycle.SavedStateHandle;
import com.lanvovo.android.attachments.ui.viemwodel.AttachmentViewModel;
import com.lanvovo.android.attachments.ui.viemwodel.AttachmentsViewPagerViewModel;
import com.lanvovo.android.call.data.repository.CallControl;
import com.lanvovo.android.call.ui.viewmodel.CallViewModel;
import com.lanvovo.android.call.utils.CallingManager;
import com.lanvovo.android.cases.accessoverview.ui.viewmodel.CaseAccessOverviewViewModel;
import com.lanvovo.android.cases.choosetopic.ui.viewmodel.ChooseTopicViewModel;
import com.lanvovo.android.cases.common.data.repository.CasesRepository;
import com.lanvovo.android.cases.create.ui.viewmodel.CreateCaseMainViewModel;
import com.lanvovo.android.cases.create.ui.viewmodel.CreateCaseViewModel;
import com.lanvovo.android.cases.detail.data.repository.CaseDetailRepository;
import com.lanvovo.android.cases.detail.ui.viewmodel.CaseDetailViewModel;
import com.lanvovo.android.cases.followup.ui.viewmodel.CaseFollowUpViewModel;
import com.lanvovo.android.cases.list.ui.viewmodel.CaseListViewModel;
import com.lanvovo.android.cases.topicfilter.ui.viewmodel.FilterTopicViewModel;
import com.lanvovo.android.cases.ui.viewmodel.CasesViewModel;
import com.lanvovo.android.chat.data.repository.ConversationControl;
import com.lanvovo.android.chat.ui.viewmodel.ChatCaseViewModel;
import com.lanvovo.android.chat.ui.viewmodel.ChatViewModel;
import com.lanvovo.android.chat.ui.viewmodel.ReactionsViewModelNew;
import com.lanvovo.android.chat.ui.viewmodel.SurveyBottomSheetViewModel;
import com.lanvovo.android.client.push.handler.DiagnosticPushHandler;
import com.lanvovo.android.client.repository.EnvelopeRepository;
import com.lanvovo.android.control.AccountControl;
import com.lanvovo.android.control.CloudControl;
import com.lanvovo.android.control.MediaControl;
import com.lanvovo.android.control.RegistrationControl;
import com.lanvovo.android.dlclaim.ui.viewmodel.DLClaimViewModel;
import com.lanvovo.android.export.ui.viewmodel.ExportInProgressViewModel;
import com.lanvovo.android.media.repository.MediaRepository;
import com.lanvovo.android.media.ui.viewmodel.CameraViewModel;
import com.lanvovo.android.media.ui.viewmodel.MediaViewerViewModel;
import com.lanvovo.android.network.createpost.viewmodel.ChooseFeedNetworkViewModel;
import com.lanvovo.android.network.data.repository.NetworkFeedCachingRepository;
import com.lanvovo.android.network.data.repository.NetworkRepository;
import com.lanvovo.android.network.mute.ui.MuteNetworkTopicsViewModel;
import com.lanvovo.android.network.networkdetail.ui.viewmodel.NetworkDetailViewModel;
import com.lanvovo.android.network.peoplefromyournetwork.ui.viewmodel.AddToGroupViewModel;
import com.lanvovo.android.network.search.ui.viewmodel.NetworkSearchViewModel;
import com.lanvovo.android.network.terms.viewmodel.NetworkTermsViewModel;
import com.lanvovo.android.network.ui.viewmodel.NetworkListViewModel;
import com.lanvovo.android.notifications.repository.NotificationsRepository;
import com.lanvovo.android.patientcases.repo.PatientCasesRepository;
import com.lanvovo.android.patientcases.ui.viewmodel.CaseParticipantsViewModel;
import com.lanvovo.android.patientcases.ui.viewmodel.CreatePatientCaseViewModel;
import com.lanvovo.android.patientcases.ui.viewmodel.OldCreatePatientCaseViewModel;
import com.lanvovo.android.patientcases.usecases.SyncPatientCaseHistoryUseCase;
import com.lanvovo.android.privacysettings.PrivacySettingsDialogViewModel;
import com.lanvovo.android.profile.group.ui.util.ContactPickerViewModel;
import com.lanvovo.android.profile.group.ui.util.GroupInfoViewModel;
import com.lanvovo.android.profile.repository.ProfileRepository;
import com.lanvovo.android.profile.user.viewmodel.MyProfileEditViewModel;
import com.lanvovo.android.profile.user.viewmodel.MyProfileViewModel;
import com.lanvovo.android.profile.user.viewmodel.UserProfileAssociationViewModel;
import com.lanvovo.android.profile.user.viewmodel.UserProfileViewModel;
import com.lanvovo.android.profile.verification.viewmodel.IdVerificationViewModel;
import com.lanvovo.android.profile.verification.viewmodel.MedVerificationViewModel;
import com.lanvovo.android.profile.verification.viewmodel.VerificationViewModel;
import com.lanvovo.android.promotion.data.repository.PromotionRepository;
import com.lanvovo.android.registration.repository.RegistrationRepository;
import com.lanvovo.android.registration.viewmodel.ConsentRegFlowViewModel;
import com.lanvovo.android.registration.viewmodel.CountryListViewModel;
import com.lanvovo.android.registration.viewmodel.DoctolibWelcomeViewModel;
import com.lanvovo.android.registration.viewmodel.NotificationsRegFlowViewModel;
import com.lanvovo.android.registration.viewmodel.SignupPscRegFlowViewModel;
import com.lanvovo.android.registration.viewmodel.VerificationCodeViewModel;
import com.lanvovo.android.repository.ChatRepository;
import com.lanvovo.android.repository.ContactRepository;
import com.lanvovo.android.repository.CountryRepository;
import com.lanvovo.android.repository.LanvovoRepository;
import com.lanvovo.android.search.repository.SearchRepository;
import com.lanvovo.android.search.ui.fragment.viewmodel.UnverifiedConfirmViewModel;
import com.lanvovo.android.search.ui.viewmodel.SearchViewModel;
import com.lanvovo.android.search.ui.viewmodel.SendMyLinkViewModel;
import com.lanvovo.android.security.repository.SecurityRepository;
import com.lanvovo.android.settings.repository.FeaturesRepository;
import com.lanvovo.android.settings.repository.PersistentSettingsRepository;
import com.lanvovo.android.settings.ui.viewmodel.DiagnosticsViewModel;
import com.lanvovo.android.settings.ui.viewmodel.OldSettingsViewModel;
import com.lanvovo.android.settings.ui.viewmodel.SettingsViewModel;
import com.lanvovo.android.teamhandle.ui.CreateInboxTeamViewModel;
import com.lanvovo.android.teamhandle.ui.OnboardingInboxTeamViewModel;
import com.lanvovo.android.teams.repository.TeamRepository;
import com.lanvovo.android.ui.util.MediaViewerSessionViewModel;
import com.lanvovo.android.ui.viewmodel.AttachmentInfoViewModel;
import com.lanvovo.android.ui.viewmodel.ChatCreateCaseViewModel;
import com.lanvovo.android.ui.viewmodel.ChatsViewModel;
import com.lanvovo.android.ui.viewmodel.GroupEditViewModel;
import com.lanvovo.android.ui.viewmodel.HtmlViewViewModel;
import com.lanvovo.android.ui.viewmodel.InviteViewModel;
import com.lanvovo.android.ui.viewmodel.MainViewModel;
import com.lanvovo.android.ui.viewmodel.MediaGalleryViewModel;
import com.lanvovo.android.ui.viewmodel.MediaPagerViewModel;
import com.lanvovo.android.ui.viewmodel.MessageInfoViewModel;
import com.lanvovo.android.ui.viewmodel.OpeningViewModel;
import com.lanvovo.android.ui.viewmodel.PushRepairStatusViewModel;
import com.lanvovo.android.unavailability.ui.viewmodel.UnavailabilityViewModel;
import com.lanvovo.android.util.glide.GlideAttachmentDownloader;

import javax.inject.Provider;

/**
 * Holds the singleton-scoped graph; view-model construction is delegated to the nested
 * ViewModelCImpl, which pairs each view model with the singleton bindings it needs.
 */
public final class DaggerLanvovoApplication_HiltComponents_SingletonC {

  /**
   * One instance exists per view model creation request; it carries that request's
   * SavedStateHandle so every view model built through it reads and writes the same saved state.
   */
  public static final class ViewModelCImpl extends LanvovoApplication_HiltComponents.ViewModelC {
    /**
     * Self-reference kept so nested providers can reach per-view-model factory methods such as
     * removePcParticipantsUseCase() through a single field, the same way they reach
     * singletonCImpl.
     */
    public final ViewModelCImpl viewModelCImpl = this;
    /**
     * Shared singleton graph; every repository, control and client passed into a view model below
     * is fetched from here, so two view models built from different ViewModelCImpl instances see
     * the same singleton objects.
     */
    public final SingletonCImpl singletonCImpl;
    /**
     * Passed unchanged to each view model that takes one; view models that do not accept it (for
     * example MainViewModel takes it last, CountryListViewModel not at all) simply ignore it here.
     */
    public final SavedStateHandle savedStateHandle;

  /**
   * A single provider class serves every view model, selected by id, instead of one class per
   * binding; the id-to-type mapping lives only in the switch in get().
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonCImpl singletonCImpl;
      public final ViewModelCImpl viewModelCImpl;
      /**
       * Fixed at construction and selects the case in get(); it must match a case label, otherwise
       * get() throws AssertionError carrying the id.
       */
      public final int id;

      /**
       * Each call builds a new view model; nothing is cached here, so the caller is responsible
       * for keeping one instance per owner.
       */
      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        // Case order follows the alphabetical order of the simple class names, so adding a view
        // model in the middle renumbers every later case; any code that stores these ids must be
        // updated along with the switch.
        switch (id) {
          case 0: // com.lanvovo.android.network.peoplefromyournetwork.ui.viewmodel.AddToGroupViewModel
          // Constructor argument order must match the view model's constructor exactly; only the
          // casts, not the parameter names, are checked by the compiler.
          return (T) new AddToGroupViewModel(viewModelCImpl.savedStateHandle, (ContactRepository) singletonCImpl.contactRepositoryProvider.get());

          case 1: // com.lanvovo.android.ui.viewmodel.AttachmentInfoViewModel
          // Providers ending in Provider are called with get() on every construction; methods like
          // contactControl() or sharedPreferences() are called directly, so whether either returns
          // a shared object depends on that provider or method, not on this switch.
          return (T) new AttachmentInfoViewModel(viewModelCImpl.savedStateHandle, (MediaControl) singletonCImpl.provideMediaControlProvider.get(), (MediaRepository) singletonCImpl.mediaRepositoryProvider.get());

          case 2: // com.lanvovo.android.attachments.ui.viemwodel.AttachmentViewModel
          return (T) new AttachmentViewModel(viewModelCImpl.savedStateHandle, (MediaControl) singletonCImpl.provideMediaControlProvider.get());

          case 3: // com.lanvovo.android.attachments.ui.viemwodel.AttachmentsViewPagerViewModel
          // contactControl() is a method call on the singleton rather than a provider field, so it
          // is evaluated freshly each time this case runs.
          return (T) new AttachmentsViewPagerViewModel(viewModelCImpl.savedStateHandle, (MediaControl) singletonCImpl.provideMediaControlProvider.get(), singletonCImpl.contactControl());

          case 4: // com.lanvovo.android.call.ui.viewmodel.CallViewModel
          return (T) new CallViewModel(viewModelCImpl.savedStateHandle, (CallControl) singletonCImpl.getCallControlProvider.get(), (CallingManager) singletonCImpl.getCallingManagerProvider.get());

          case 5: // com.lanvovo.android.media.ui.viewmodel.CameraViewModel
          return (T) new CameraViewModel(viewModelCImpl.savedStateHandle, (MediaRepository) singletonCImpl.mediaRepositoryProvider.get());

          case 6: // com.lanvovo.android.cases.accessoverview.ui.viewmodel.CaseAccessOverviewViewModel
          return (T) new CaseAccessOverviewViewModel(viewModelCImpl.savedStateHandle, (CaseDetailRepository) singletonCImpl.caseDetailRepositoryProvider.get());

          case 7: // com.lanvovo.android.cases.detail.ui.viewmodel.CaseDetailViewModel
          // Arguments are evaluated left to right, so each provider's get() runs in the order
          // listed; a provider that fails partway leaves the earlier ones already resolved and no
          // view model is returned.
          return (T) new CaseDetailViewModel(viewModelCImpl.savedStateHandle, (CaseDetailRepository) singletonCImpl.caseDetailRepositoryProvider.get(), (CasesRepository) singletonCImpl.casesRepositoryProvider.get(), (MediaControl) singletonCImpl.provideMediaControlProvider.get(), singletonCImpl.contactControl(), (Client) singletonCImpl.getClientProvider.get(), (ConversationControl) singletonCImpl.conversationControlProvider.get());

          case 8: // com.lanvovo.android.cases.followup.ui.viewmodel.CaseFollowUpViewModel
          return (T) new CaseFollowUpViewModel(viewModelCImpl.savedStateHandle, (CaseDetailRepository) singletonCImpl.caseDetailRepositoryProvider.get());

          case 9: // com.lanvovo.android.cases.list.ui.viewmodel.CaseListViewModel
          // sharedPreferences() is obtained per construction; the same call appears in several
          // cases, so all these view models read the preferences exposed by the singleton graph.
          return (T) new CaseListViewModel(viewModelCImpl.savedStateHandle, (MediaControl) singletonCImpl.provideMediaControlProvider.get(), (Client) singletonCImpl.getClientProvider.get(), (CasesRepository) singletonCImpl.casesRepositoryProvider.get(), (EnvelopeRepository) singletonCImpl.envelopeRepositoryProvider.get(), singletonCImpl.sharedPreferences());

          case 10: // com.lanvovo.android.patientcases.ui.viewmodel.CaseParticipantsViewModel
          // removePcParticipantsUseCase() is built on ViewModelCImpl, not the singleton, so a use
          // case instance is created for this view model each time this case runs.
          return (T) new CaseParticipantsViewModel((PatientCasesRepository) singletonCImpl.patientCasesRepositoryProvider.get(), viewModelCImpl.removePcParticipantsUseCase(), (Client) singletonCImpl.getClientProvider.get());

          case 11: // com.lanvovo.android.cases.ui.viewmodel.CasesViewModel
          return (T) new CasesViewModel((CasesRepository) singletonCImpl.casesRepositoryProvider.get(), (NetworkRepository) singletonCImpl.networkRepositoryProvider.get(), (MediaControl) singletonCImpl.provideMediaControlProvider.get(), singletonCImpl.sharedPreferences(), (FeaturesRepository) singletonCImpl.featuresRepositoryProvider.get(), (LanvovoRepository) singletonCImpl.lanvovoRepositoryProvider.get(), (ContactRepository) singletonCImpl.contactRepositoryProvider.get(), (PromotionRepository) singletonCImpl.promotionRepositoryProvider.get());

          case 12: // com.lanvovo.android.chat.ui.viewmodel.ChatCaseViewModel
          return (T) new ChatCaseViewModel(viewModelCImpl.savedStateHandle, (ChatRepository) singletonCImpl.chatRepositoryProvider.get());

          case 13: // com.lanvovo.android.ui.viewmodel.ChatCreateCaseViewModel
          return (T) new ChatCreateCaseViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.attachmentsRepository(), (ContactRepository) singletonCImpl.contactRepositoryProvider.get(), (ChatRepository) singletonCImpl.chatRepositoryProvider.get());

          case 14: // com.lanvovo.android.chat.ui.viewmodel.ChatViewModel
          // Largest dependency list in this switch; removePcParticipantsUseCase() again comes from
          // viewModelCImpl, while every other argument is a singleton binding.
          return (T) new ChatViewModel(viewModelCImpl.savedStateHandle, (ContactRepository) singletonCImpl.contactRepositoryProvider.get(), (Client) singletonCImpl.getClientProvider.get(), (PatientCasesRepository) singletonCImpl.patientCasesRepositoryProvider.get(), (ChatRepository) singletonCImpl.chatRepositoryProvider.get(), (GlideAttachmentDownloader) singletonCImpl.glideAttachmentDownloaderProvider.get(), (SyncPatientCaseHistoryUseCase) singletonCImpl.syncPatientCaseHistoryUseCaseProvider.get(), (ConversationControl) singletonCImpl.conversationControlProvider.get(), (MediaControl) singletonCImpl.provideMediaControlProvider.get(), viewModelCImpl.removePcParticipantsUseCase(), (RegistrationControl) singletonCImpl.registrationControlProvider.get(), (PersistentSettingsRepository) singletonCImpl.persistentSettingsRepositoryProvider.get());

          case 15: // com.lanvovo.android.ui.viewmodel.ChatsViewModel
          return (T) new ChatsViewModel(viewModelCImpl.savedStateHandle, (Client) singletonCImpl.getClientProvider.get(), singletonCImpl.sharedPreferences(), (ConversationControl) singletonCImpl.conversationControlProvider.get(), singletonCImpl.contactControl(), (PersistentSettingsRepository) singletonCImpl.persistentSettingsRepositoryProvider.get(), (ContactRepository) singletonCImpl.contactRepositoryProvider.get(), (ChatRepository) singletonCImpl.chatRepositoryProvider.get(), (PromotionRepository) singletonCImpl.promotionRepositoryProvider.get(), (PatientCasesRepository) singletonCImpl.patientCasesRepositoryProvider.get());

          case 16: // com.lanvovo.android.network.createpost.viewmodel.ChooseFeedNetworkViewModel
          return (T) new ChooseFeedNetworkViewModel(viewModelCImpl.savedStateHandle, (NetworkFeedCachingRepository) singletonCImpl.networkFeedCachingRepositoryProvider.get());

          case 17: // com.lanvovo.android.cases.choosetopic.ui.viewmodel.ChooseTopicViewModel
          // ChooseTopicViewModel depends only on saved state, so it needs no singleton bindings at
          // all.
          return (T) new ChooseTopicViewModel(viewModelCImpl.savedStateHandle);

          case 18: // com.lanvovo.android.registration.viewmodel.ConsentRegFlowViewModel
          return (T) new ConsentRegFlowViewModel((ProfileRepository) singletonCImpl.profileRepositoryProvider.get());

          case 19: // com.lanvovo.android.profile.group.ui.util.ContactPickerViewModel
          // getOnboardingShownUseCase() comes from viewModelCImpl, while
          // OnboardingInboxTeamViewModel in case 53 receives setOnboardingShownUseCase() from the
          // same ViewModelCImpl type.
          return (T) new ContactPickerViewModel(viewModelCImpl.savedStateHandle, (Client) singletonCImpl.getClientProvider.get(), (ConversationControl) singletonCImpl.conversationControlProvider.get(), (SearchRepository) singletonCImpl.searchRepositoryProvider.get(), (ContactRepository) singletonCImpl.contactRepositoryProvider.get(), (AccountControl) singletonCImpl.accountControlProvider.get(), viewModelCImpl.getOnboardingShownUseCase());

          case 20: // com.lanvovo.android.registration.viewmodel.CountryListViewModel
          return (T) new CountryListViewModel((CountryRepository) singletonCImpl.countryRepositoryProvider.get());

          case 21: // com.lanvovo.android.cases.create.ui.viewmodel.CreateCaseMainViewModel
          return (T) new CreateCaseMainViewModel(viewModelCImpl.savedStateHandle, (Client) singletonCImpl.getClientProvider.get(), (CasesRepository) singletonCImpl.casesRepositoryProvider.get(), singletonCImpl.attachmentsRepository(), (SecurityRepository) singletonCImpl.securityRepositoryProvider.get(), (TeamRepository) singletonCImpl.teamRepositoryProvider.get(), (FeaturesRepository) singletonCImpl.featuresRepositoryProvider.get(), (MediaControl) singletonCImpl.provideMediaControlProvider.get(), (GlideAttachmentDownloader) singletonCImpl.glideAttachmentDownloaderProvider.get());

          case 22: // com.lanvovo.android.cases.create.ui.viewmodel.CreateCaseViewModel
          return (T) new CreateCaseViewModel(viewModelCImpl.savedStateHandle, (ProfileRepository) singletonCImpl.profileRepositoryProvider.get(), singletonCImpl.sharedPreferences());

          case 23: // com.lanvovo.android.teamhandle.ui.CreateInboxTeamViewModel
          // Every use case here is produced by viewModelCImpl, and only MediaControl and Client
          // come from the singleton; this view model takes no SavedStateHandle.
          return (T) new CreateInboxTeamViewModel(viewModelCImpl.pcPickerDbResultsUseCase(), viewModelCImpl.pcPickerApiResultsUseCase(), viewModelCImpl.createInboxUseCase(), viewModelCImpl.retrieveAssociationUseCase(), viewModelCImpl.getContactsByIdsUseCase(), (MediaControl) singletonCImpl.provideMediaControlProvider.get(), (Client) singletonCImpl.getClientProvider.get());

          case 24: // com.lanvovo.android.patientcases.ui.viewmodel.CreatePatientCaseViewModel
          // The picker use cases pcPickerDbResultsUseCase() and pcPickerApiResultsUseCase() are
          // also passed to CreateInboxTeamViewModel in case 23, each view model getting its own
          // call.
          return (T) new CreatePatientCaseViewModel(singletonCImpl.contactControl(), (PatientCasesRepository) singletonCImpl.patientCasesRepositoryProvider.get(), viewModelCImpl.createPcUseCase(), viewModelCImpl.updatePcDetailsUseCase(), viewModelCImpl.addPcParticipantsUseCase(), viewModelCImpl.pcPickerDbResultsUseCase(), viewModelCImpl.pcPickerApiResultsUseCase());

          case 25: // com.lanvovo.android.dlclaim.ui.viewmodel.DLClaimViewModel
          return (T) new DLClaimViewModel((CloudControl) singletonCImpl.cloudControlProvider.get(), (AccountControl) singletonCImpl.accountControlProvider.get(), (MediaControl) singletonCImpl.provideMediaControlProvider.get(), (PersistentSettingsRepository) singletonCImpl.persistentSettingsRepositoryProvider.get());

          case 26: // com.lanvovo.android.settings.ui.viewmodel.DiagnosticsViewModel
          return (T) new DiagnosticsViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.sharedPreferences(), (FeaturesRepository) singletonCImpl.featuresRepositoryProvider.get(), (LanvovoRepository) singletonCImpl.lanvovoRepositoryProvider.get());

          case 27: // com.lanvovo.android.registration.viewmodel.DoctolibWelcomeViewModel
          return (T) new DoctolibWelcomeViewModel((ProfileRepository) singletonCImpl.profileRepositoryProvider.get());

          case 28: // com.lanvovo.android.export.ui.viewmodel.ExportInProgressViewModel
          return (T) new ExportInProgressViewModel(viewModelCImpl.savedStateHandle, (MediaControl) singletonCImpl.provideMediaControlProvider.get());

          case 29: // com.lanvovo.android.cases.topicfilter.ui.viewmodel.FilterTopicViewModel
          return (T) new FilterTopicViewModel(viewModelCImpl.savedStateHandle);

          case 30: // com.lanvovo.android.ui.viewmodel.GroupEditViewModel
          return (T) new GroupEditViewModel(viewModelCImpl.savedStateHandle, (ContactRepository) singletonCImpl.contactRepositoryProvider.get(), (FeaturesRepository) singletonCImpl.featuresRepositoryProvider.get());

          case 31: // com.lanvovo.android.profile.group.ui.util.GroupInfoViewModel
          return (T) new GroupInfoViewModel(viewModelCImpl.savedStateHandle, (Client) singletonCImpl.getClientProvider.get(), (ContactRepository) singletonCImpl.contactRepositoryProvider.get(), (MediaRepository) singletonCImpl.mediaRepositoryProvider.get(), (ChatRepository) singletonCImpl.chatRepositoryProvider.get(), (PersistentSettingsRepository) singletonCImpl.persistentSettingsRepositoryProvider.get(), singletonCImpl.contactControl());

          case 32: // com.lanvovo.android.ui.viewmodel.HtmlViewViewModel
          return (T) new HtmlViewViewModel(viewModelCImpl.savedStateHandle, (LanvovoRepository) singletonCImpl.lanvovoRepositoryProvider.get());

          case 33: // com.lanvovo.android.profile.verification.viewmodel.IdVerificationViewModel
          return (T) new IdVerificationViewModel((CountryRepository) singletonCImpl.countryRepositoryProvider.get(), (ProfileRepository) singletonCImpl.profileRepositoryProvider.get());

          case 34: // com.lanvovo.android.ui.viewmodel.InviteViewModel
          return (T) new InviteViewModel(viewModelCImpl.savedStateHandle, (Client) singletonCImpl.getClientProvider.get(), (ProfileRepository) singletonCImpl.profileRepositoryProvider.get(), (ContactRepository) singletonCImpl.contactRepositoryProvider.get());

          case 35: // com.lanvovo.android.ui.viewmodel.MainViewModel
          // SavedStateHandle is the last argument here rather than the first as in most cases;
          // keep this position if the constructor changes.
          return (T) new MainViewModel((Client) singletonCImpl.getClientProvider.get(), (LanvovoRepository) singletonCImpl.lanvovoRepositoryProvider.get(), (ContactRepository) singletonCImpl.contactRepositoryProvider.get(), (ProfileRepository) singletonCImpl.profileRepositoryProvider.get(), (SecurityRepository) singletonCImpl.securityRepositoryProvider.get(), (FeaturesRepository) singletonCImpl.featuresRepositoryProvider.get(), (NetworkFeedCachingRepository) singletonCImpl.networkFeedCachingRepositoryProvider.get(), (CasesRepository) singletonCImpl.casesRepositoryProvider.get(), singletonCImpl.contactControl(), (PromotionRepository) singletonCImpl.promotionRepositoryProvider.get(), (PersistentSettingsRepository) singletonCImpl.persistentSettingsRepositoryProvider.get(), singletonCImpl.sharedPreferences(), (RegistrationRepository) singletonCImpl.registrationRepositoryProvider.get(), viewModelCImpl.savedStateHandle);

          case 36: // com.lanvovo.android.profile.verification.viewmodel.MedVerificationViewModel
          return (T) new MedVerificationViewModel(viewModelCImpl.savedStateHandle, (CountryRepository) singletonCImpl.countryRepositoryProvider.get(), (ProfileRepository) singletonCImpl.profileRepositoryProvider.get());

          case 37: // com.lanvovo.android.ui.viewmodel.MediaGalleryViewModel
          return (T) new MediaGalleryViewModel(viewModelCImpl.savedStateHandle, (ContactRepository) singletonCImpl.contactRepositoryProvider.get(), (MediaRepository) singletonCImpl.mediaRepositoryProvider.get(), (MediaControl) singletonCImpl.provideMediaControlProvider.get());

          case 38: // com.lanvovo.android.ui.viewmodel.MediaPagerViewModel
          return (T) new MediaPagerViewModel(viewModelCImpl.savedStateHandle, (MediaControl) singletonCImpl.provideMediaControlProvider.get(), (MediaRepository) singletonCImpl.mediaRepositoryProvider.get());

          case 39: // com.lanvovo.android.ui.util.MediaViewerSessionViewModel
          return (T) new MediaViewerSessionViewModel(viewModelCImpl.savedStateHandle, (ConversationControl) singletonCImpl.conversationControlProvider.get(), (MediaRepository) singletonCImpl.mediaRepositoryProvider.get(), (MediaControl) singletonCImpl.provideMediaControlProvider.get());

          case 40: // com.lanvovo.android.media.ui.viewmodel.MediaViewerViewModel
          return (T) new MediaViewerViewModel(viewModelCImpl.savedStateHandle, (ContactRepository) singletonCImpl.contactRepositoryProvider.get(), (ChatRepository) singletonCImpl.chatRepositoryProvider.get());

          case 41: // com.lanvovo.android.ui.viewmodel.MessageInfoViewModel
          return (T) new MessageInfoViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.contactControl(), (ConversationControl) singletonCImpl.conversationControlProvider.get(), (Client) singletonCImpl.getClientProvider.get());

          case 42: // com.lanvovo.android.network.mute.ui.MuteNetworkTopicsViewModel
          // muteNetworkTopicsRepository() is created by viewModelCImpl rather than taken from a
          // singleton provider, and the SavedStateHandle again comes last.
          return (T) new MuteNetworkTopicsViewModel(viewModelCImpl.muteNetworkTopicsRepository(), (NotificationsRepository) singletonCImpl.notificationsRepositoryProvider.get(), viewModelCImpl.savedStateHandle);

          case 43: // com.lanvovo.android.profile.user.viewmodel.MyProfileEditViewModel
          return (T) new MyProfileEditViewModel(viewModelCImpl.savedStateHandle, (Client) singletonCImpl.getClientProvider.get(), (AccountControl) singletonCImpl.accountControlProvider.get(), (ProfileRepository) singletonCImpl.profileRepositoryProvider.get(), (ContactRepository) singletonCImpl.contactRepositoryProvider.get());

          case 44: // com.lanvovo.android.profile.user.viewmodel.MyProfileViewModel
          return (T) new MyProfileViewModel((Client) singletonCImpl.getClientProvider.get(), (ProfileRepository) singletonCImpl.profileRepositoryProvider.get(), (MediaRepository) singletonCImpl.mediaRepositoryProvider.get(), (AccountControl) singletonCImpl.accountControlProvider.get(), (PersistentSettingsRepository) singletonCImpl.persistentSettingsRepositoryProvider.get());

          case 45: // com.lanvovo.android.network.networkdetail.ui.viewmodel.NetworkDetailViewModel
          return (T) new NetworkDetailViewModel(viewModelCImpl.savedStateHandle, (Client) singletonCImpl.getClientProvider.get(), (NetworkRepository) singletonCImpl.networkRepositoryProvider.get(), (ContactRepository) singletonCImpl.contactRepositoryProvider.get(), (EnvelopeRepository) singletonCImpl.envelopeRepositoryProvider.get(), (PromotionRepository) singletonCImpl.promotionRepositoryProvider.get());

          case 46: // com.lanvovo.android.network.ui.viewmodel.NetworkListViewModel
          return (T) new NetworkListViewModel((MediaControl) singletonCImpl.provideMediaControlProvider.get(), (Client) singletonCImpl.getClientProvider.get(), (NetworkFeedCachingRepository) singletonCImpl.networkFeedCachingRepositoryProvider.get(), (NetworkRepository) singletonCImpl.networkRepositoryProvider.get(), (ContactRepository) singletonCImpl.contactRepositoryProvider.get(), (PromotionRepository) singletonCImpl.promotionRepositoryProvider.get());

          case 47: // com.lanvovo.android.network.search.ui.viewmodel.NetworkSearchViewModel
          // Cases 47 and 48 build two different classes that share the simple name
          // NetworkSearchViewModel; the imported one is the network.search variant, and the
          // search.ui variant must stay fully qualified to avoid a name clash.
          return (T) new NetworkSearchViewModel(viewModelCImpl.savedStateHandle, (NetworkRepository) singletonCImpl.networkRepositoryProvider.get());

          case 48: // com.lanvovo.android.search.ui.viewmodel.NetworkSearchViewModel
          // Fully qualified because the simple name NetworkSearchViewModel already refers to the
          // imported network.search.ui.viewmodel class used in case 47.
          return (T) new com.lanvovo.android.search.ui.viewmodel.NetworkSearchViewModel(viewModelCImpl.savedStateHandle, (SearchRepository) singletonCImpl.searchRepositoryProvider.get(), (ContactRepository) singletonCImpl.contactRepositoryProvider.get());

          case 49: // com.lanvovo.android.network.terms.viewmodel.NetworkTermsViewModel
          return (T) new NetworkTermsViewModel((NetworkRepository) singletonCImpl.networkRepositoryProvider.get());

          case 50: // com.lanvovo.android.registration.viewmodel.NotificationsRegFlowViewModel
          return (T) new NotificationsRegFlowViewModel((AccountControl) singletonCImpl.accountControlProvider.get());

          case 51: // com.lanvovo.android.patientcases.ui.viewmodel.OldCreatePatientCaseViewModel
          return (T) new OldCreatePatientCaseViewModel(viewModelCImpl.savedStateHandle, (ContactRepository) singletonCImpl.contactRepositoryProvider.get(), (SecurityRepository) singletonCImpl.securityRepositoryProvider.get(), (PatientCasesRepository) singletonCImpl.patientCasesRepositoryProvider.get(), singletonCImpl.attachmentsRepository(), (MediaControl) singletonCImpl.provideMediaControlProvider.get(), (Client) singletonCImpl.getClientProvider.get());

          case 52: // com.lanvovo.android.settings.ui.viewmodel.OldSettingsViewModel
          return (T) new OldSettingsViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.sharedPreferences(), (LanvovoRepository) singletonCImpl.lanvovoRepositoryProvider.get());

          case 53: // com.lanvovo.android.teamhandle.ui.OnboardingInboxTeamViewModel
          // Only dependency is setOnboardingShownUseCase() from viewModelCImpl; no singleton
          // binding is read.
          return (T) new OnboardingInboxTeamViewModel(viewModelCImpl.setOnboardingShownUseCase());

          case 54: // com.lanvovo.android.ui.viewmodel.OpeningViewModel
          return (T) new OpeningViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.sharedPreferences(), (RegistrationRepository) singletonCImpl.registrationRepositoryProvider.get());

          case 55: // com.lanvovo.android.privacysettings.PrivacySettingsDialogViewModel
          return (T) new PrivacySettingsDialogViewModel(singletonCImpl.sharedPreferences(), (PersistentSettingsRepository) singletonCImpl.persistentSettingsRepositoryProvider.get());

          case 56: // com.lanvovo.android.ui.viewmodel.PushRepairStatusViewModel
          return (T) new PushRepairStatusViewModel(viewModelCImpl.savedStateHandle, (DiagnosticPushHandler) singletonCImpl.diagnosticPushHandlerProvider.get());

          case 57: // com.lanvovo.android.chat.ui.viewmodel.ReactionsViewModelNew
          return (T) new ReactionsViewModelNew((ChatRepository) singletonCImpl.chatRepositoryProvider.get(), (ContactRepository) singletonCImpl.contactRepositoryProvider.get());

          case 58: // com.lanvovo.android.search.ui.viewmodel.SearchViewModel
          return (T) new SearchViewModel(viewModelCImpl.savedStateHandle, (SearchRepository) singletonCImpl.searchRepositoryProvider.get(), (ContactRepository) singletonCImpl.contactRepositoryProvider.get(), (Client) singletonCImpl.getClientProvider.get());

          case 59: // com.lanvovo.android.search.ui.viewmodel.SendMyLinkViewModel
          return (T) new SendMyLinkViewModel(viewModelCImpl.savedStateHandle, (ProfileRepository) singletonCImpl.profileRepositoryProvider.get());

          case 60: // com.lanvovo.android.settings.ui.viewmodel.SettingsViewModel
          return (T) new SettingsViewModel(singletonCImpl.sharedPreferences(), (SecurityRepository) singletonCImpl.securityRepositoryProvider.get(), (LanvovoRepository) singletonCImpl.lanvovoRepositoryProvider.get());

          case 61: // com.lanvovo.android.registration.viewmodel.SignupPscRegFlowViewModel
          return (T) new SignupPscRegFlowViewModel((ProfileRepository) singletonCImpl.profileRepositoryProvider.get(), (LanvovoRepository) singletonCImpl.lanvovoRepositoryProvider.get());

          case 62: // com.lanvovo.android.chat.ui.viewmodel.SurveyBottomSheetViewModel
          return (T) new SurveyBottomSheetViewModel(viewModelCImpl.savedStateHandle, (LanvovoRepository) singletonCImpl.lanvovoRepositoryProvider.get());

          case 63: // com.lanvovo.android.unavailability.ui.viewmodel.UnavailabilityViewModel
          return (T) new UnavailabilityViewModel((AccountControl) singletonCImpl.accountControlProvider.get(), (ProfileRepository) singletonCImpl.profileRepositoryProvider.get(), (PersistentSettingsRepository) singletonCImpl.persistentSettingsRepositoryProvider.get());

          case 64: // com.lanvovo.android.search.ui.fragment.viewmodel.UnverifiedConfirmViewModel
          // Depends only on saved state, like cases 17 and 29.
          return (T) new UnverifiedConfirmViewModel(viewModelCImpl.savedStateHandle);

          case 65: // com.lanvovo.android.profile.user.viewmodel.UserProfileAssociationViewModel
          return (T) new UserProfileAssociationViewModel(viewModelCImpl.savedStateHandle, (ProfileRepository) singletonCImpl.profileRepositoryProvider.get(), (Client) singletonCImpl.getClientProvider.get(), (AccountControl) singletonCImpl.accountControlProvider.get());

          case 66: // com.lanvovo.android.profile.user.viewmodel.UserProfileViewModel
          return (T) new UserProfileViewModel(viewModelCImpl.savedStateHandle, (ContactRepository) singletonCImpl.contactRepositoryProvider.get(), (ChatRepository) singletonCImpl.chatRepositoryProvider.get(), (MediaRepository) singletonCImpl.mediaRepositoryProvider.get(), (ProfileRepository) singletonCImpl.profileRepositoryProvider.get(), (PersistentSettingsRepository) singletonCImpl.persistentSettingsRepositoryProvider.get());

          case 67: // com.lanvovo.android.registration.viewmodel.VerificationCodeViewModel
          return (T) new VerificationCodeViewModel(viewModelCImpl.savedStateHandle, (RegistrationControl) singletonCImpl.registrationControlProvider.get());

          case 68: // com.lanvovo.android.profile.verification.viewmodel.VerificationViewModel
          // postVerificationResultsUseCase() is created per view model by viewModelCImpl;
          // ProfileRepository is the shared singleton.
          return (T) new VerificationViewModel(viewModelCImpl.postVerificationResultsUseCase(), (ProfileRepository) singletonCImpl.profileRepositoryProvider.get());

          // Reached only when id has no case, which means the provider was created with an id
          // outside 0 to 68; the id is passed as the error message.
          default: throw new AssertionError(id);
        }
      }
    }
  }

}
