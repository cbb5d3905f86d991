package com.lanvovo.android;

import androidx.lifecycle.SavedStateHandle;
import com.lanvovo.android.chat.data.repository.ConversationControl;
import com.lanvovo.android.control.MediaControl;
import com.lanvovo.android.network.mute.data.repository.MuteNetworkTopicsRepository;
import com.lanvovo.android.network.service.NetworkService;
import com.lanvovo.android.patientcases.repo.PatientCasesRepository;
import com.lanvovo.android.patientcases.usecases.AddPcParticipantsUseCase;
import com.lanvovo.android.patientcases.usecases.CreatePcUseCase;
import com.lanvovo.android.patientcases.usecases.PcPickerApiResultsUseCase;
import com.lanvovo.android.patientcases.usecases.PcPickerDbResultsUseCase;
import com.lanvovo.android.patientcases.usecases.RemovePcParticipantsUseCase;
import com.lanvovo.android.patientcases.usecases.UpdatePcDetailsUseCase;
import com.lanvovo.android.profile.repository.ProfileRepository;
import com.lanvovo.android.profile.verification.data.repository.VerificationRemoteRepository;
import com.lanvovo.android.profile.verification.usecases.PostVerificationResultsUseCase;
import com.lanvovo.android.repository.ContactRepository;
import com.lanvovo.android.search.repository.SearchRepository;
import com.lanvovo.android.security.repository.SecurityRepository;
import com.lanvovo.android.teamhandle.usecase.CreateInboxUseCase;
import com.lanvovo.android.teamhandle.usecase.GetContactsByIdsUseCase;
import com.lanvovo.android.teamhandle.usecase.GetOnboardingShownUseCase;
import com.lanvovo.android.teamhandle.usecase.RetrieveAssociationUseCase;
import com.lanvovo.android.teamhandle.usecase.SetOnboardingShownUseCase;
import com.lanvovo.android.teaminbox.repository.TeamInboxRepository;
import dagger.hilt.android.ViewModelLifecycle;

import javax.inject.Provider;

/**
 * Root holder for the singleton-scoped component; it only exposes a builder and nested scope
 * implementations, so it is never instantiated itself.
 */
public final class DaggerLanvovoApplication_HiltComponents_SingletonC {
  /**
   * Private so the graph can only be obtained through builder(), which keeps construction in one
   * place.
   */
  private DaggerLanvovoApplication_HiltComponents_SingletonC() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * ViewModel-scoped component: one instance is built per ViewModel request, carrying that
   * ViewModel's SavedStateHandle and reaching upward to the activity-retained and singleton
   * components for longer-lived bindings.
   */
  public static final class ViewModelCImpl extends LanvovoApplication_HiltComponents.ViewModelC {
    public final SavedStateHandle savedStateHandle;

    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self reference passed to every SwitchingProvider so the provider can call back into this
     * component's factory methods; it must be a field initializer so it is set before initialize()
     * runs in the constructor.
     */
    public final ViewModelCImpl viewModelCImpl = this;

    /**
     * Each provider field below is assigned exactly once in initialize(); a field read before the
     * constructor finishes would still be null.
     */
    public Provider addToGroupViewModelProvider;

    public Provider attachmentInfoViewModelProvider;

    public Provider attachmentViewModelProvider;

    public Provider attachmentsViewPagerViewModelProvider;

    public Provider callViewModelProvider;

    public Provider cameraViewModelProvider;

    public Provider caseAccessOverviewViewModelProvider;

    public Provider caseDetailViewModelProvider;

    public Provider caseFollowUpViewModelProvider;

    public Provider caseListViewModelProvider;

    public Provider caseParticipantsViewModelProvider;

    public Provider casesViewModelProvider;

    public Provider chatCaseViewModelProvider;

    public Provider chatCreateCaseViewModelProvider;

    public Provider chatViewModelProvider;

    public Provider chatsViewModelProvider;

    public Provider chooseFeedNetworkViewModelProvider;

    public Provider chooseTopicViewModelProvider;

    public Provider consentRegFlowViewModelProvider;

    public Provider contactPickerViewModelProvider;

    public Provider countryListViewModelProvider;

    public Provider createCaseMainViewModelProvider;

    public Provider createCaseViewModelProvider;

    public Provider createInboxTeamViewModelProvider;

    public Provider createPatientCaseViewModelProvider;

    public Provider dLClaimViewModelProvider;

    public Provider diagnosticsViewModelProvider;

    public Provider doctolibWelcomeViewModelProvider;

    public Provider exportInProgressViewModelProvider;

    public Provider filterTopicViewModelProvider;

    public Provider groupEditViewModelProvider;

    public Provider groupInfoViewModelProvider;

    public Provider htmlViewViewModelProvider;

    public Provider idVerificationViewModelProvider;

    public Provider inviteViewModelProvider;

    public Provider mainViewModelProvider;

    public Provider medVerificationViewModelProvider;

    public Provider mediaGalleryViewModelProvider;

    public Provider mediaPagerViewModelProvider;

    public Provider mediaViewerSessionViewModelProvider;

    public Provider mediaViewerViewModelProvider;

    public Provider messageInfoViewModelProvider;

    public Provider muteNetworkTopicsViewModelProvider;

    public Provider myProfileEditViewModelProvider;

    public Provider myProfileViewModelProvider;

    public Provider networkDetailViewModelProvider;

    public Provider networkListViewModelProvider;

    public Provider networkSearchViewModelProvider;

    /**
     * Two distinct search ViewModels share the simple name, so the second provider carries a
     * numeric suffix; its index (48) is distinct from the first (47).
     */
    public Provider networkSearchViewModelProvider2;

    public Provider networkTermsViewModelProvider;

    public Provider notificationsRegFlowViewModelProvider;

    public Provider oldCreatePatientCaseViewModelProvider;

    public Provider oldSettingsViewModelProvider;

    public Provider onboardingInboxTeamViewModelProvider;

    public Provider openingViewModelProvider;

    public Provider privacySettingsDialogViewModelProvider;

    public Provider pushRepairStatusViewModelProvider;

    public Provider reactionsViewModelNewProvider;

    public Provider searchViewModelProvider;

    public Provider sendMyLinkViewModelProvider;

    public Provider settingsViewModelProvider;

    public Provider signupPscRegFlowViewModelProvider;

    public Provider surveyBottomSheetViewModelProvider;

    public Provider unavailabilityViewModelProvider;

    public Provider unverifiedConfirmViewModelProvider;

    public Provider userProfileAssociationViewModelProvider;

    public Provider userProfileViewModelProvider;

    public Provider verificationCodeViewModelProvider;

    public Provider verificationViewModelProvider;

    /**
     * The three assignments must come before initialize(), because the SwitchingProviders created
     * there hold these references and later resolve dependencies through them.
     */
    public ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      // Called last in the constructor so every field it depends on is already set; the lifecycle
      // parameter is accepted but not stored by anything shown here.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Factory methods like this one return a new use case on every call rather than caching it, so
     * each ViewModel that asks gets its own instance while the repositories inside come from
     * singleton providers and are shared.
     */
    public final RemovePcParticipantsUseCase removePcParticipantsUseCase() {
      // Patient-case participant removal needs the repository, security, contact and client
      // dependencies; all four are pulled from the singleton component, so they live as long as
      // the application.
      return new RemovePcParticipantsUseCase((PatientCasesRepository) singletonCImpl.patientCasesRepositoryProvider.get(), (SecurityRepository) singletonCImpl.securityRepositoryProvider.get(), (ContactRepository) singletonCImpl.contactRepositoryProvider.get(), (Client) singletonCImpl.getClientProvider.get());
    }

    public final GetOnboardingShownUseCase getOnboardingShownUseCase() {
      return new GetOnboardingShownUseCase((TeamInboxRepository) singletonCImpl.teamInboxRepositoryProvider.get());
    }

    /**
     * Database-backed picker results combine contacts with conversation state; the API-backed
     * variant below swaps the conversation control for search.
     */
    public final PcPickerDbResultsUseCase pcPickerDbResultsUseCase() {
      return new PcPickerDbResultsUseCase((ContactRepository) singletonCImpl.contactRepositoryProvider.get(), (ConversationControl) singletonCImpl.conversationControlProvider.get());
    }

    public final PcPickerApiResultsUseCase pcPickerApiResultsUseCase() {
      return new PcPickerApiResultsUseCase((ContactRepository) singletonCImpl.contactRepositoryProvider.get(), (SearchRepository) singletonCImpl.searchRepositoryProvider.get());
    }

    public final CreateInboxUseCase createInboxUseCase() {
      return new CreateInboxUseCase((TeamInboxRepository) singletonCImpl.teamInboxRepositoryProvider.get());
    }

    public final RetrieveAssociationUseCase retrieveAssociationUseCase() {
      return new RetrieveAssociationUseCase((ProfileRepository) singletonCImpl.profileRepositoryProvider.get());
    }

    public final GetContactsByIdsUseCase getContactsByIdsUseCase() {
      // Contact access here goes through a singleton method instead of a provider field, so
      // whether it is shared or created per call is decided by that method, not by this class.
      return new GetContactsByIdsUseCase(singletonCImpl.contactControl());
    }

    public final CreatePcUseCase createPcUseCase() {
      // Attachments are obtained through a synthetic accessor on SingletonCImpl rather than a
      // provider, which is how this nested class reaches a private member of the singleton
      // component.
      return new CreatePcUseCase((PatientCasesRepository) singletonCImpl.patientCasesRepositoryProvider.get(), (SecurityRepository) singletonCImpl.securityRepositoryProvider.get(), SingletonCImpl._$$Nest$mattachmentsRepository(singletonCImpl), (MediaControl) singletonCImpl.provideMediaControlProvider.get(), (Client) singletonCImpl.getClientProvider.get());
    }

    public final UpdatePcDetailsUseCase updatePcDetailsUseCase() {
      return new UpdatePcDetailsUseCase((PatientCasesRepository) singletonCImpl.patientCasesRepositoryProvider.get(), (SecurityRepository) singletonCImpl.securityRepositoryProvider.get());
    }

    public final AddPcParticipantsUseCase addPcParticipantsUseCase() {
      return new AddPcParticipantsUseCase((PatientCasesRepository) singletonCImpl.patientCasesRepositoryProvider.get(), (SecurityRepository) singletonCImpl.securityRepositoryProvider.get(), (Client) singletonCImpl.getClientProvider.get());
    }

    /**
     * Built fresh on every call and not scoped, unlike the repositories taken from singleton
     * providers; two callers therefore hold separate repository objects over the same network
     * service.
     */
    public final MuteNetworkTopicsRepository muteNetworkTopicsRepository() {
      return new MuteNetworkTopicsRepository((NetworkService) singletonCImpl.provideNetworkServiceProvider.get());
    }

    public final SetOnboardingShownUseCase setOnboardingShownUseCase() {
      return new SetOnboardingShownUseCase((TeamInboxRepository) singletonCImpl.teamInboxRepositoryProvider.get());
    }

    public final PostVerificationResultsUseCase postVerificationResultsUseCase() {
      return new PostVerificationResultsUseCase((VerificationRemoteRepository) singletonCImpl.provideVerificationRemoteRepositoryProvider.get());
    }

    /**
     * Assigns one SwitchingProvider per ViewModel. The trailing integer is the key the provider
     * switches on to decide which ViewModel to build, so each index must stay unique and match the
     * case it selects. Reordering fields is harmless, but changing a number without changing the
     * matching case would make a provider build the wrong ViewModel. Providers are created eagerly
     * here, yet no ViewModel is constructed until get() is called on its provider.
     */
    public final void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Indices run contiguously from 0 in alphabetical field order; a new ViewModel takes the
      // next free index (69) rather than shifting existing ones.
      this.addToGroupViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.attachmentInfoViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.attachmentViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.attachmentsViewPagerViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.callViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.cameraViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.caseAccessOverviewViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.caseDetailViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.caseFollowUpViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.caseListViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.caseParticipantsViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.casesViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.chatCaseViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.chatCreateCaseViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.chatViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.chatsViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.chooseFeedNetworkViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.chooseTopicViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.consentRegFlowViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.contactPickerViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.countryListViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.createCaseMainViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.createCaseViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.createInboxTeamViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.createPatientCaseViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.dLClaimViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.diagnosticsViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.doctolibWelcomeViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.exportInProgressViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.filterTopicViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.groupEditViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.groupInfoViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
      this.htmlViewViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
      this.idVerificationViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
      this.inviteViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
      this.mainViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
      this.medVerificationViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36);
      this.mediaGalleryViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37);
      this.mediaPagerViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 38);
      this.mediaViewerSessionViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 39);
      this.mediaViewerViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 40);
      this.messageInfoViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 41);
      this.muteNetworkTopicsViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 42);
      this.myProfileEditViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 43);
      this.myProfileViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 44);
      this.networkDetailViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 45);
      this.networkListViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 46);
      this.networkSearchViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 47);
      this.networkSearchViewModelProvider2 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 48);
      this.networkTermsViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 49);
      this.notificationsRegFlowViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 50);
      this.oldCreatePatientCaseViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 51);
      this.oldSettingsViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 52);
      this.onboardingInboxTeamViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 53);
      this.openingViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 54);
      this.privacySettingsDialogViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 55);
      this.pushRepairStatusViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 56);
      this.reactionsViewModelNewProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 57);
      this.searchViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 58);
      this.sendMyLinkViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 59);
      this.settingsViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 60);
      this.signupPscRegFlowViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 61);
      this.surveyBottomSheetViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 62);
      this.unavailabilityViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 63);
      this.unverifiedConfirmViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 64);
      this.userProfileAssociationViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 65);
      this.userProfileViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 66);
      this.verificationCodeViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 67);
      // Highest index in use is 68, giving 69 providers in total; every public provider field
      // above is covered by exactly one line in this method.
      this.verificationViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 68);
    }

  }

}
