package com.lanvovo.android;
import com.google.common.collect.ImmutableSet;
import com.lanvovo.android.attachments.ui.viemwodel.AttachmentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.attachments.ui.viemwodel.AttachmentsViewPagerViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.base.ui.activity.NucleusActivity;
import com.lanvovo.android.base.ui.activity.NucleusActivity_MembersInjector;
import com.lanvovo.android.call.ui.CallActivity;
import com.lanvovo.android.call.ui.CallActivity_MembersInjector;
import com.lanvovo.android.call.ui.viewmodel.CallViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.call.utils.CallingManager;
import com.lanvovo.android.cases.accessoverview.ui.viewmodel.CaseAccessOverviewViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.cases.choosetopic.ui.viewmodel.ChooseTopicViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.cases.create.ui.viewmodel.CreateCaseMainViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.cases.create.ui.viewmodel.CreateCaseViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.cases.detail.ui.viewmodel.CaseDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.cases.followup.ui.viewmodel.CaseFollowUpViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.cases.list.ui.viewmodel.CaseListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.cases.topicfilter.ui.viewmodel.FilterTopicViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.cases.ui.viewmodel.CasesViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.chat.chatcase.ui.ChatCaseCreateActivity;
import com.lanvovo.android.chat.chatcase.ui.ChatCaseCreateActivity_MembersInjector;
import com.lanvovo.android.chat.ui.viewmodel.ChatCaseViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.chat.ui.viewmodel.ChatViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.chat.ui.viewmodel.ReactionsViewModelNew_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.chat.ui.viewmodel.SurveyBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.control.AccountControl;
import com.lanvovo.android.dlclaim.ui.viewmodel.DLClaimViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.export.ui.viewmodel.ExportInProgressViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.media.ui.viewmodel.CameraViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.media.ui.viewmodel.MediaViewerViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.network.createpost.viewmodel.ChooseFeedNetworkViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.network.mute.ui.MuteNetworkTopicsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.network.networkdetail.ui.viewmodel.NetworkDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.network.peoplefromyournetwork.ui.viewmodel.AddToGroupViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.network.search.ui.viewmodel.NetworkSearchViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.network.terms.viewmodel.NetworkTermsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.network.ui.viewmodel.NetworkListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.patientcases.ui.viewmodel.CaseParticipantsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.patientcases.ui.viewmodel.CreatePatientCaseViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.patientcases.ui.viewmodel.OldCreatePatientCaseViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.privacysettings.PrivacySettingsDialogViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.profile.group.ui.util.ContactPickerViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.profile.group.ui.util.GroupInfoViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.profile.user.viewmodel.MyProfileEditViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.profile.user.viewmodel.MyProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.profile.user.viewmodel.UserProfileAssociationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.profile.user.viewmodel.UserProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.profile.verification.viewmodel.IdVerificationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.profile.verification.viewmodel.MedVerificationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.profile.verification.viewmodel.VerificationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.registration.viewmodel.ConsentRegFlowViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.registration.viewmodel.CountryListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.registration.viewmodel.DoctolibWelcomeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.registration.viewmodel.NotificationsRegFlowViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.registration.viewmodel.SignupPscRegFlowViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.registration.viewmodel.VerificationCodeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.search.ui.fragment.viewmodel.UnverifiedConfirmViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.search.ui.viewmodel.SearchViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.search.ui.viewmodel.SendMyLinkViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.settings.ui.viewmodel.DiagnosticsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.settings.ui.viewmodel.OldSettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.settings.ui.viewmodel.SettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.teamhandle.ui.CreateInboxTeamViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.teamhandle.ui.OnboardingInboxTeamViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.ui.activity.MainActivity;
import com.lanvovo.android.ui.activity.OpeningActivity;
import com.lanvovo.android.ui.activity.ShareActivity;
import com.lanvovo.android.ui.helper.UiStateHelper;
import com.lanvovo.android.ui.util.BasePhotoEditorActivity;
import com.lanvovo.android.ui.util.MediaViewerSessionViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.ui.util.mlkit.MLScannerActivity;
import com.lanvovo.android.ui.viewmodel.AttachmentInfoViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.ui.viewmodel.ChatCreateCaseViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.ui.viewmodel.ChatsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.ui.viewmodel.GroupEditViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.ui.viewmodel.HtmlViewViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.ui.viewmodel.InviteViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.ui.viewmodel.MainViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.ui.viewmodel.MediaGalleryViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.ui.viewmodel.MediaPagerViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.ui.viewmodel.MessageInfoViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.ui.viewmodel.OpeningViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.ui.viewmodel.PushRepairStatusViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.unavailability.ui.viewmodel.UnavailabilityViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.util.EventBus;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import java.util.Set;

/**
 * Root class holding the singleton component graph; only the activity-level component is nested
 * here, and it reaches singleton bindings through singletonCImpl.
 */
public final class DaggerLanvovoApplication_HiltComponents_SingletonC {

  // Activity-scoped component: injects activities and exposes the Hilt view model keys and builders.
  public static final class ActivityCImpl extends LanvovoApplication_HiltComponents.ActivityC {
    /**
     * Self reference kept so nested builders such as FragmentCBuilder can receive this component
     * as their activity-level parent.
     */
    public final ActivityCImpl activityCImpl = this;

    /**
     * Shared parent graph; every singleton provider read below comes from here, so all activities
     * get the same scoped instances where the providers are scoped.
     */
    public final SingletonCImpl singletonCImpl;

    /**
     * Parent that outlives configuration changes; it is passed on to the view model and fragment
     * builders so they attach below the retained scope, not below this activity.
     */
    public final ActivityRetainedCImpl activityRetainedCImpl;

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    @Override
    public void injectOpeningActivity(OpeningActivity openingActivity) {
      injectOpeningActivity2(openingActivity);
    }

    @Override
    public void injectShareActivity(ShareActivity shareActivity) {
      injectShareActivity2(shareActivity);
    }

    @Override
    public void injectBasePhotoEditorActivity(BasePhotoEditorActivity basePhotoEditorActivity) {
      injectBasePhotoEditorActivity2(basePhotoEditorActivity);
    }

    @Override
    public void injectMLScannerActivity(MLScannerActivity mLScannerActivity) {
      injectMLScannerActivity2(mLScannerActivity);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // The key set and the builder must describe the same graph: a view model whose key is
      // missing from getViewModelKeys() is not routed to the Hilt factory, even if the builder
      // could create it.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Each entry is the string key for one injectable view model. ImmutableSet.of drops
      // duplicate keys, so two classes reporting the same key would collapse into one entry. The
      // two NetworkSearchViewModel factories come from different packages, so the second is fully
      // qualified to avoid an import clash.
      return ImmutableSet.<String>of(AddToGroupViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AttachmentInfoViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AttachmentViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AttachmentsViewPagerViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CallViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CameraViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CaseAccessOverviewViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CaseDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CaseFollowUpViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CaseListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CaseParticipantsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CasesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ChatCaseViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ChatCreateCaseViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ChatViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ChatsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ChooseFeedNetworkViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ChooseTopicViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ConsentRegFlowViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ContactPickerViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CountryListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CreateCaseMainViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CreateCaseViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CreateInboxTeamViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CreatePatientCaseViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DLClaimViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DiagnosticsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DoctolibWelcomeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ExportInProgressViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FilterTopicViewModel_HiltModules_KeyModule_ProvideFactory.provide(), GroupEditViewModel_HiltModules_KeyModule_ProvideFactory.provide(), GroupInfoViewModel_HiltModules_KeyModule_ProvideFactory.provide(), HtmlViewViewModel_HiltModules_KeyModule_ProvideFactory.provide(), IdVerificationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), InviteViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MainViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MedVerificationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MediaGalleryViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MediaPagerViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MediaViewerSessionViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MediaViewerViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MessageInfoViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MuteNetworkTopicsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MyProfileEditViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MyProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide(), NetworkDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide(), NetworkListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), NetworkSearchViewModel_HiltModules_KeyModule_ProvideFactory.provide(), com.lanvovo.android.search.ui.viewmodel.NetworkSearchViewModel_HiltModules_KeyModule_ProvideFactory.provide(), NetworkTermsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), NotificationsRegFlowViewModel_HiltModules_KeyModule_ProvideFactory.provide(), OldCreatePatientCaseViewModel_HiltModules_KeyModule_ProvideFactory.provide(), OldSettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), OnboardingInboxTeamViewModel_HiltModules_KeyModule_ProvideFactory.provide(), OpeningViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PrivacySettingsDialogViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PushRepairStatusViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ReactionsViewModelNew_HiltModules_KeyModule_ProvideFactory.provide(), SearchViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SendMyLinkViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SignupPscRegFlowViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SurveyBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory.provide(), UnavailabilityViewModel_HiltModules_KeyModule_ProvideFactory.provide(), UnverifiedConfirmViewModel_HiltModules_KeyModule_ProvideFactory.provide(), UserProfileAssociationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), UserProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide(), VerificationCodeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), VerificationViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // A new builder is created on every call; no builder state is shared between view model
      // components.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Fragment components receive all three ancestors so fragment bindings can resolve activity,
      // retained and singleton dependencies.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Returns the same instance it was given after setting the base-class fields, so callers can
     * chain on it.
     */
    public final NucleusActivity injectNucleusActivity2(NucleusActivity nucleusActivity) {
      // The casts narrow the raw provider result to the field type expected by the members
      // injector.
      NucleusActivity_MembersInjector.injectUiStateHelper(nucleusActivity, (UiStateHelper) singletonCImpl.pinCheckUiStateHelperProvider.get());
      NucleusActivity_MembersInjector.injectClient(nucleusActivity, (Client) singletonCImpl.getClientProvider.get());
      return nucleusActivity;
    }

    /**
     * The base NucleusActivity fields are written first, repeating injectNucleusActivity2, then
     * the CallActivity fields. Any field added to NucleusActivity has to be added to every
     * subclass injector too, or that subclass gets the field left unset.
     */
    public final CallActivity injectCallActivity2(CallActivity callActivity) {
      NucleusActivity_MembersInjector.injectUiStateHelper(callActivity, (UiStateHelper) singletonCImpl.pinCheckUiStateHelperProvider.get());
      NucleusActivity_MembersInjector.injectClient(callActivity, (Client) singletonCImpl.getClientProvider.get());
      CallActivity_MembersInjector.injectAccountControl(callActivity, (AccountControl) singletonCImpl.accountControlProvider.get());
      // contactControl() and sharedPreferences() are factory methods rather than stored providers,
      // so each injection calls them again instead of reading a cached provider field.
      CallActivity_MembersInjector.injectContactControl(callActivity, singletonCImpl.contactControl());
      CallActivity_MembersInjector.injectSharedPreferences(callActivity, singletonCImpl.sharedPreferences());
      CallActivity_MembersInjector.injectEventBus(callActivity, (EventBus) singletonCImpl.getEventBusProvider.get());
      // The calling manager is taken from the singleton graph, so the call screen shares it with
      // every other consumer of that provider.
      CallActivity_MembersInjector.injectCallingManager(callActivity, (CallingManager) singletonCImpl.getCallingManagerProvider.get());
      return callActivity;
    }

    /**
     * Same ordering rule as the call screen: base-class fields first, then the single
     * subclass-specific field.
     */
    public final ChatCaseCreateActivity injectChatCaseCreateActivity2(
        ChatCaseCreateActivity chatCaseCreateActivity) {
      NucleusActivity_MembersInjector.injectUiStateHelper(chatCaseCreateActivity, (UiStateHelper) singletonCImpl.pinCheckUiStateHelperProvider.get());
      NucleusActivity_MembersInjector.injectClient(chatCaseCreateActivity, (Client) singletonCImpl.getClientProvider.get());
      ChatCaseCreateActivity_MembersInjector.injectContactControl(chatCaseCreateActivity, singletonCImpl.contactControl());
      return chatCaseCreateActivity;
    }
  }
}
