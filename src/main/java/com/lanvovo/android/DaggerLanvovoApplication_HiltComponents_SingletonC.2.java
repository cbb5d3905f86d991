package com.lanvovo.android;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerLanvovoApplication_HiltComponents_SingletonC {
  // Component scoped to a single view model, holding its parent singleton and activity-retained
  // components. It exposes one Provider per view model class through the maps below. All provider
  // fields are raw and public, so type checking rests on the casts in the map and on the
  // suppressed warnings at the class level.
  public static final class ViewModelCImpl extends LanvovoApplication_HiltComponents.ViewModelC {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Keeps a reference to this component under the same name the nested SwitchingProvider uses.
     * That lets provider construction pass the component along like its parent components.
     */
    public final ViewModelCImpl viewModelCImpl = this;

    /**
     * Each provider field is paired with exactly one entry in getHiltViewModelMap. Adding a view
     * model means adding the field, its put call and one to the expected size together. A field
     * left null is still passed to the builder, and ImmutableMap rejects null values with a
     * NullPointerException when the map is built.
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
     * This second provider has a numeric suffix because two view models share the simple name
     * NetworkSearchViewModel. One lives in network.search.ui.viewmodel and the other in
     * search.ui.viewmodel. Each keeps its own map entry under its full class name.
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

    @Override
    public Map getHiltViewModelMap() {
      // The map is keyed by each view model's fully qualified class name, not by its simple name,
      // so two classes that share a simple name can still both be registered. The expected size of
      // 69 matches the number of put calls and the number of provider fields; ImmutableMap.Builder
      // uses it only to pre-size its storage, so a wrong count costs an extra resize but never
      // changes the result. ImmutableMap.Builder.build throws IllegalArgumentException if the same
      // key is put twice, so every class name here must appear exactly once.
      return ImmutableMap.builderWithExpectedSize(69)
          .put("com.lanvovo.android.network.peoplefromyournetwork.ui.viewmodel.AddToGroupViewModel", ((Provider) addToGroupViewModelProvider))
          .put("com.lanvovo.android.ui.viewmodel.AttachmentInfoViewModel", ((Provider) attachmentInfoViewModelProvider))
          .put("com.lanvovo.android.attachments.ui.viemwodel.AttachmentViewModel", ((Provider) attachmentViewModelProvider))
          .put("com.lanvovo.android.attachments.ui.viemwodel.AttachmentsViewPagerViewModel", ((Provider) attachmentsViewPagerViewModelProvider))
          .put("com.lanvovo.android.call.ui.viewmodel.CallViewModel", ((Provider) callViewModelProvider))
          .put("com.lanvovo.android.media.ui.viewmodel.CameraViewModel", ((Provider) cameraViewModelProvider))
          .put("com.lanvovo.android.cases.accessoverview.ui.viewmodel.CaseAccessOverviewViewModel", ((Provider) caseAccessOverviewViewModelProvider))
          .put("com.lanvovo.android.cases.detail.ui.viewmodel.CaseDetailViewModel", ((Provider) caseDetailViewModelProvider))
          .put("com.lanvovo.android.cases.followup.ui.viewmodel.CaseFollowUpViewModel", ((Provider) caseFollowUpViewModelProvider))
          .put("com.lanvovo.android.cases.list.ui.viewmodel.CaseListViewModel", ((Provider) caseListViewModelProvider))
          .put("com.lanvovo.android.patientcases.ui.viewmodel.CaseParticipantsViewModel", ((Provider) caseParticipantsViewModelProvider))
          .put("com.lanvovo.android.cases.ui.viewmodel.CasesViewModel", ((Provider) casesViewModelProvider))
          .put("com.lanvovo.android.chat.ui.viewmodel.ChatCaseViewModel", ((Provider) chatCaseViewModelProvider))
          .put("com.lanvovo.android.ui.viewmodel.ChatCreateCaseViewModel", ((Provider) chatCreateCaseViewModelProvider))
          .put("com.lanvovo.android.chat.ui.viewmodel.ChatViewModel", ((Provider) chatViewModelProvider))
          .put("com.lanvovo.android.ui.viewmodel.ChatsViewModel", ((Provider) chatsViewModelProvider))
          .put("com.lanvovo.android.network.createpost.viewmodel.ChooseFeedNetworkViewModel", ((Provider) chooseFeedNetworkViewModelProvider))
          .put("com.lanvovo.android.cases.choosetopic.ui.viewmodel.ChooseTopicViewModel", ((Provider) chooseTopicViewModelProvider))
          .put("com.lanvovo.android.registration.viewmodel.ConsentRegFlowViewModel", ((Provider) consentRegFlowViewModelProvider))
          .put("com.lanvovo.android.profile.group.ui.util.ContactPickerViewModel", ((Provider) contactPickerViewModelProvider))
          .put("com.lanvovo.android.registration.viewmodel.CountryListViewModel", ((Provider) countryListViewModelProvider))
          .put("com.lanvovo.android.cases.create.ui.viewmodel.CreateCaseMainViewModel", ((Provider) createCaseMainViewModelProvider))
          .put("com.lanvovo.android.cases.create.ui.viewmodel.CreateCaseViewModel", ((Provider) createCaseViewModelProvider))
          .put("com.lanvovo.android.teamhandle.ui.CreateInboxTeamViewModel", ((Provider) createInboxTeamViewModelProvider))
          .put("com.lanvovo.android.patientcases.ui.viewmodel.CreatePatientCaseViewModel", ((Provider) createPatientCaseViewModelProvider))
          .put("com.lanvovo.android.dlclaim.ui.viewmodel.DLClaimViewModel", ((Provider) dLClaimViewModelProvider))
          .put("com.lanvovo.android.settings.ui.viewmodel.DiagnosticsViewModel", ((Provider) diagnosticsViewModelProvider))
          .put("com.lanvovo.android.registration.viewmodel.DoctolibWelcomeViewModel", ((Provider) doctolibWelcomeViewModelProvider))
          .put("com.lanvovo.android.export.ui.viewmodel.ExportInProgressViewModel", ((Provider) exportInProgressViewModelProvider))
          .put("com.lanvovo.android.cases.topicfilter.ui.viewmodel.FilterTopicViewModel", ((Provider) filterTopicViewModelProvider))
          .put("com.lanvovo.android.ui.viewmodel.GroupEditViewModel", ((Provider) groupEditViewModelProvider))
          .put("com.lanvovo.android.profile.group.ui.util.GroupInfoViewModel", ((Provider) groupInfoViewModelProvider))
          .put("com.lanvovo.android.ui.viewmodel.HtmlViewViewModel", ((Provider) htmlViewViewModelProvider))
          .put("com.lanvovo.android.profile.verification.viewmodel.IdVerificationViewModel", ((Provider) idVerificationViewModelProvider))
          .put("com.lanvovo.android.ui.viewmodel.InviteViewModel", ((Provider) inviteViewModelProvider))
          .put("com.lanvovo.android.ui.viewmodel.MainViewModel", ((Provider) mainViewModelProvider))
          .put("com.lanvovo.android.profile.verification.viewmodel.MedVerificationViewModel", ((Provider) medVerificationViewModelProvider))
          .put("com.lanvovo.android.ui.viewmodel.MediaGalleryViewModel", ((Provider) mediaGalleryViewModelProvider))
          .put("com.lanvovo.android.ui.viewmodel.MediaPagerViewModel", ((Provider) mediaPagerViewModelProvider))
          .put("com.lanvovo.android.ui.util.MediaViewerSessionViewModel", ((Provider) mediaViewerSessionViewModelProvider))
          .put("com.lanvovo.android.media.ui.viewmodel.MediaViewerViewModel", ((Provider) mediaViewerViewModelProvider))
          .put("com.lanvovo.android.ui.viewmodel.MessageInfoViewModel", ((Provider) messageInfoViewModelProvider))
          .put("com.lanvovo.android.network.mute.ui.MuteNetworkTopicsViewModel", ((Provider) muteNetworkTopicsViewModelProvider))
          .put("com.lanvovo.android.profile.user.viewmodel.MyProfileEditViewModel", ((Provider) myProfileEditViewModelProvider))
          .put("com.lanvovo.android.profile.user.viewmodel.MyProfileViewModel", ((Provider) myProfileViewModelProvider))
          .put("com.lanvovo.android.network.networkdetail.ui.viewmodel.NetworkDetailViewModel", ((Provider) networkDetailViewModelProvider))
          .put("com.lanvovo.android.network.ui.viewmodel.NetworkListViewModel", ((Provider) networkListViewModelProvider))
          .put("com.lanvovo.android.network.search.ui.viewmodel.NetworkSearchViewModel", ((Provider) networkSearchViewModelProvider))
          .put("com.lanvovo.android.search.ui.viewmodel.NetworkSearchViewModel", ((Provider) networkSearchViewModelProvider2))
          .put("com.lanvovo.android.network.terms.viewmodel.NetworkTermsViewModel", ((Provider) networkTermsViewModelProvider))
          .put("com.lanvovo.android.registration.viewmodel.NotificationsRegFlowViewModel", ((Provider) notificationsRegFlowViewModelProvider))
          .put("com.lanvovo.android.patientcases.ui.viewmodel.OldCreatePatientCaseViewModel", ((Provider) oldCreatePatientCaseViewModelProvider))
          .put("com.lanvovo.android.settings.ui.viewmodel.OldSettingsViewModel", ((Provider) oldSettingsViewModelProvider))
          .put("com.lanvovo.android.teamhandle.ui.OnboardingInboxTeamViewModel", ((Provider) onboardingInboxTeamViewModelProvider))
          .put("com.lanvovo.android.ui.viewmodel.OpeningViewModel", ((Provider) openingViewModelProvider))
          .put("com.lanvovo.android.privacysettings.PrivacySettingsDialogViewModel", ((Provider) privacySettingsDialogViewModelProvider))
          .put("com.lanvovo.android.ui.viewmodel.PushRepairStatusViewModel", ((Provider) pushRepairStatusViewModelProvider))
          .put("com.lanvovo.android.chat.ui.viewmodel.ReactionsViewModelNew", ((Provider) reactionsViewModelNewProvider))
          .put("com.lanvovo.android.search.ui.viewmodel.SearchViewModel", ((Provider) searchViewModelProvider))
          .put("com.lanvovo.android.search.ui.viewmodel.SendMyLinkViewModel", ((Provider) sendMyLinkViewModelProvider))
          .put("com.lanvovo.android.settings.ui.viewmodel.SettingsViewModel", ((Provider) settingsViewModelProvider))
          .put("com.lanvovo.android.registration.viewmodel.SignupPscRegFlowViewModel", ((Provider) signupPscRegFlowViewModelProvider))
          .put("com.lanvovo.android.chat.ui.viewmodel.SurveyBottomSheetViewModel", ((Provider) surveyBottomSheetViewModelProvider))
          .put("com.lanvovo.android.unavailability.ui.viewmodel.UnavailabilityViewModel", ((Provider) unavailabilityViewModelProvider))
          .put("com.lanvovo.android.search.ui.fragment.viewmodel.UnverifiedConfirmViewModel", ((Provider) unverifiedConfirmViewModelProvider))
          .put("com.lanvovo.android.profile.user.viewmodel.UserProfileAssociationViewModel", ((Provider) userProfileAssociationViewModelProvider))
          .put("com.lanvovo.android.profile.user.viewmodel.UserProfileViewModel", ((Provider) userProfileViewModelProvider))
          .put("com.lanvovo.android.registration.viewmodel.VerificationCodeViewModel", ((Provider) verificationCodeViewModelProvider))
          .put("com.lanvovo.android.profile.verification.viewmodel.VerificationViewModel", ((Provider) verificationViewModelProvider))
          .build();
    }

    @Override
    public Map getHiltViewModelAssistedMap() {
      return ImmutableMap.of();
    }

    /**
     * A single provider class serves many bindings, with the int id choosing which one it stands
     * for. Its three component references let it reach dependencies from any of the enclosing
     * scopes.
     */
    public static final class SwitchingProvider implements Provider {
      public final SingletonCImpl singletonCImpl;

      public final ActivityRetainedCImpl activityRetainedCImpl;

      public final ViewModelCImpl viewModelCImpl;

      /**
       * The id is fixed at construction and never changes, so each instance always stands for the
       * same binding.
       */
      public final int id;

      /**
       * All three component references and the id are stored as given, with no null check. A null
       * component only shows up later, when that component is first used.
       */
      public SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }
    }
  }
}
