/*
 * Declares, as one abstract class per Hilt component scope, the interfaces each scope's component
 * object must offer: the Hilt component interface, Hilt's own entry points, and the member
 * injectors of the app classes injected at that scope. Hilt reaches a component only by casting it
 * to one of these interfaces, so a class or entry point left out of its scope's list fails that
 * cast at runtime. The builder entry points link the scopes: SingletonC creates ActivityRetainedC
 * and ServiceC, ActivityRetainedC creates ActivityC, and ActivityC creates FragmentC and, through
 * the view model creator, ViewModelC. GeneratedComponent is Hilt's marker carried by every
 * component.
 */
package com.lanvovo.android;

import com.lanvovo.android.attachments.ui.AttachmentFragment_GeneratedInjector;
import com.lanvovo.android.attachments.ui.AttachmentsViewPagerFragment_GeneratedInjector;
import com.lanvovo.android.attachments.ui.AudioAttachmentFragment_GeneratedInjector;
import com.lanvovo.android.attachments.ui.PdfAttachmentFragment_GeneratedInjector;
import com.lanvovo.android.attachments.ui.PhotoAttachmentFragment_GeneratedInjector;
import com.lanvovo.android.attachments.ui.ReferenceAttachmentFragment_GeneratedInjector;
import com.lanvovo.android.attachments.ui.StreamingVideoAttachmentFragment_GeneratedInjector;
import com.lanvovo.android.attachments.ui.VideoAttachmentFragment_GeneratedInjector;
import com.lanvovo.android.base.ui.activity.NucleusActivity_GeneratedInjector;
import com.lanvovo.android.call.service.IncomingCallRingService_GeneratedInjector;
import com.lanvovo.android.call.ui.CallActivity_GeneratedInjector;
import com.lanvovo.android.call.ui.fragment.CallFragment_GeneratedInjector;
import com.lanvovo.android.call.ui.fragment.VideoCallFragment_GeneratedInjector;
import com.lanvovo.android.cases.accessoverview.ui.CaseAccessOverviewFragment_GeneratedInjector;
import com.lanvovo.android.cases.choosetopic.ui.CreateCaseChooseTopicFragment_GeneratedInjector;
import com.lanvovo.android.cases.create.ui.CreateCaseFragment_GeneratedInjector;
import com.lanvovo.android.cases.create.ui.MinAttachmentsWarningBottomSheetFragment_GeneratedInjector;
import com.lanvovo.android.cases.detail.ui.CaseDetailFragment_GeneratedInjector;
import com.lanvovo.android.cases.followup.ui.CaseFollowUpBottomSheetFragment_GeneratedInjector;
import com.lanvovo.android.cases.followup.ui.ExtraFollowUpBottomSheetFragment_GeneratedInjector;
import com.lanvovo.android.cases.list.ui.CaseListFragment_GeneratedInjector;
import com.lanvovo.android.cases.terms.ui.CasesTermsDialogFragment_GeneratedInjector;
import com.lanvovo.android.cases.topicfilter.ui.FilterTopicFragment_GeneratedInjector;
import com.lanvovo.android.cases.ui.CasesFragment_GeneratedInjector;
import com.lanvovo.android.chat.chatcase.ui.ChatCaseCreateActivity_GeneratedInjector;
import com.lanvovo.android.chat.ui.ChatActivity_GeneratedInjector;
import com.lanvovo.android.chat.ui.SurveyBottomSheetFragment_GeneratedInjector;
import com.lanvovo.android.core.ui.fragment.MainTabHolderFragment_GeneratedInjector;
import com.lanvovo.android.dlclaim.ui.DlClaimDialogFragment_GeneratedInjector;
import com.lanvovo.android.export.ui.fragment.ExportFragment_GeneratedInjector;
import com.lanvovo.android.export.ui.fragment.ExportInProgressFragment_GeneratedInjector;
import com.lanvovo.android.fcm.LanvovoFcmListenerService_GeneratedInjector;
import com.lanvovo.android.injection.entrypoints.AnalyticsExtensionsEntryPoint;
import com.lanvovo.android.injection.entrypoints.ChatSelectionModeBottomSheetHelperEntryPoint;
import com.lanvovo.android.injection.entrypoints.ClientEntryPoint;
import com.lanvovo.android.injection.entrypoints.ContactUiUtilsEntryPoint;
import com.lanvovo.android.injection.entrypoints.CryptoRepositoryEntryPoint;
import com.lanvovo.android.injection.entrypoints.DecryptModelLoaderFactoryEntryPoint;
import com.lanvovo.android.injection.entrypoints.DefaultOpenRequestHandlerEntryPoint;
import com.lanvovo.android.injection.entrypoints.EnvelopeRepositoryEntryPoint;
import com.lanvovo.android.injection.entrypoints.FileTextDataStorageEntryPoint;
import com.lanvovo.android.injection.entrypoints.InterceptorsEntryPoint;
import com.lanvovo.android.injection.entrypoints.LanvovoExtensionsEntryPoint;
import com.lanvovo.android.injection.entrypoints.LanvovoUtilsEntryPoint;
import com.lanvovo.android.injection.entrypoints.QrCodeScanningProcessorEntryPoint;
import com.lanvovo.android.injection.entrypoints.RetrofitUtilsEntryPoint;
import com.lanvovo.android.injection.entrypoints.ScreenGuardianEntryPoint;
import com.lanvovo.android.injection.entrypoints.WrappedUriDecryptModelLoaderEntryPoint;
import com.lanvovo.android.injection.entrypoints.adapter.viewholder.ContactRowHelperEntryPoint;
import com.lanvovo.android.injection.entrypoints.adapter.viewholder.ConversationRowHelperEntryPoint;
import com.lanvovo.android.injection.entrypoints.adapter.viewholder.MessageResultItemViewHolderEntryPoint;
import com.lanvovo.android.injection.entrypoints.adapter.viewholder.SettingsRowInfoViewHolderEntryPoint;
import com.lanvovo.android.injection.entrypoints.adapter.viewholder.UserProfileHeaderViewHolderEntryPoint;
import com.lanvovo.android.injection.entrypoints.control.AccountControlEntryPoint;
import com.lanvovo.android.injection.entrypoints.control.CallControlEntryPoint;
import com.lanvovo.android.injection.entrypoints.control.ContactControlEntryPoint;
import com.lanvovo.android.injection.entrypoints.control.ControlsEntryPoint;
import com.lanvovo.android.injection.entrypoints.control.ConversationControlEntryPoint;
import com.lanvovo.android.injection.entrypoints.control.MediaControlEntryPoint;
import com.lanvovo.android.injection.entrypoints.control.PatientControlEntryPoint;
import com.lanvovo.android.injection.entrypoints.control.PersistentSettingsControlEntryPoint;
import com.lanvovo.android.injection.entrypoints.control.RegistrationControlEntryPoint;
import com.lanvovo.android.injection.entrypoints.control.handler.EnvelopeHandlerEntryPoint;
import com.lanvovo.android.injection.entrypoints.dao.DaoEntryPoint;
import com.lanvovo.android.injection.entrypoints.helper.AudioRecorderHelperEntryPoint;
import com.lanvovo.android.injection.entrypoints.helper.ChatBottomSheetHelperEntryPoint;
import com.lanvovo.android.injection.entrypoints.helper.ClientUpgradeHelperEntryPoint;
import com.lanvovo.android.injection.entrypoints.helper.ContactPickerHelperEntryPoint;
import com.lanvovo.android.injection.entrypoints.repository.LanvovoRepositoryEntryPoint;
import com.lanvovo.android.injection.entrypoints.repository.NotificationsRepositoryEntryPoint;
import com.lanvovo.android.injection.entrypoints.repository.RegistrationRepositoryEntryPoint;
import com.lanvovo.android.injection.entrypoints.ui.UiEntryPoint;
import com.lanvovo.android.injection.entrypoints.util.BaseApplicationEntryPoint;
import com.lanvovo.android.injection.entrypoints.util.CaseDecryptorEntryPoint;
import com.lanvovo.android.injection.entrypoints.util.ReactionsHelperEntryPoint;
import com.lanvovo.android.injection.entrypoints.workers.PushHandlerEntryPoint;
import com.lanvovo.android.media.editor.fragment.PhotoEditorOptionsFragment_GeneratedInjector;
import com.lanvovo.android.media.ui.activity.BaseMediaPreviewActivity_GeneratedInjector;
import com.lanvovo.android.media.ui.activity.MediaViewerActivity_GeneratedInjector;
import com.lanvovo.android.media.ui.activity.StreamingVideoPlayerActivity_GeneratedInjector;
import com.lanvovo.android.media.ui.activity.VideoPlayerActivity_GeneratedInjector;
import com.lanvovo.android.media.ui.fragment.CameraFragment_GeneratedInjector;
import com.lanvovo.android.media.ui.fragment.DownloadWarningBottomSheetFragment_GeneratedInjector;
import com.lanvovo.android.media.ui.fragment.MediaViewerFragment_GeneratedInjector;
import com.lanvovo.android.media.ui.fragment.PhotoViewFragment_GeneratedInjector;
import com.lanvovo.android.network.createpost.ui.ChooseNetworkFragment_GeneratedInjector;
import com.lanvovo.android.network.createpost.ui.ChooseNetworkTopicFragment_GeneratedInjector;
import com.lanvovo.android.network.mute.ui.MuteNetworkTopicsFragment_GeneratedInjector;
import com.lanvovo.android.network.networkdetail.ui.NetworkDetailFragment_GeneratedInjector;
import com.lanvovo.android.network.peoplefromyournetwork.AddToGroupFragment_GeneratedInjector;
import com.lanvovo.android.network.search.ui.NetworkSearchFragment_GeneratedInjector;
import com.lanvovo.android.network.terms.ui.NetworkTermsDialogFragment_GeneratedInjector;
import com.lanvovo.android.network.ui.NetworkFeedListFragment_GeneratedInjector;
import com.lanvovo.android.patientcases.ui.CreatePatientCaseActivity_GeneratedInjector;
import com.lanvovo.android.patientcases.ui.fragment.CaseParticipantsFragment_GeneratedInjector;
import com.lanvovo.android.patientcases.ui.fragment.OldCreatePatientCaseFragment_GeneratedInjector;
import com.lanvovo.android.privacysettings.PrivacySettingsDialogFragment_GeneratedInjector;
import com.lanvovo.android.profile.group.ui.fragment.GroupCreateFragment_GeneratedInjector;
import com.lanvovo.android.profile.group.ui.fragment.GroupEditBaseFragment_GeneratedInjector;
import com.lanvovo.android.profile.group.ui.fragment.GroupEditFragment_GeneratedInjector;
import com.lanvovo.android.profile.user.ui.fragment.CompleteTrainingRequestBottomSheetFragment_GeneratedInjector;
import com.lanvovo.android.profile.user.ui.fragment.MyProfileEditFragment_GeneratedInjector;
import com.lanvovo.android.profile.user.ui.fragment.MyProfileFragment_GeneratedInjector;
import com.lanvovo.android.profile.user.ui.fragment.OrganisationEditFragment_GeneratedInjector;
import com.lanvovo.android.profile.user.ui.fragment.UserProfileViewFragment_GeneratedInjector;
import com.lanvovo.android.profile.verification.ui.IdVerificationActivity_GeneratedInjector;
import com.lanvovo.android.profile.verification.ui.MedVerificationActivity_GeneratedInjector;
import com.lanvovo.android.profile.verification.ui.PreVerificationActivity_GeneratedInjector;
import com.lanvovo.android.profile.verification.ui.RegistrationInputActivity_GeneratedInjector;
import com.lanvovo.android.profile.verification.ui.VerificationActivity_GeneratedInjector;
import com.lanvovo.android.profile.verification.ui.fragment.PhotoIdPreviewFragment_GeneratedInjector;
import com.lanvovo.android.qrcode.ui.QRCodeScannerActivity_GeneratedInjector;
import com.lanvovo.android.registration.ui.RegFlowActivity_GeneratedInjector;
import com.lanvovo.android.registration.ui.dialog.NotificationsDialogFragment_GeneratedInjector;
import com.lanvovo.android.registration.ui.dialog.SecurityKeyDialogFragment_GeneratedInjector;
import com.lanvovo.android.registration.ui.dialog.TermsDialogFragment_GeneratedInjector;
import com.lanvovo.android.registration.ui.fragment.BaseRegFlowFragment_GeneratedInjector;
import com.lanvovo.android.registration.ui.fragment.ConsentRegFlowFragment_GeneratedInjector;
import com.lanvovo.android.registration.ui.fragment.CountryInputRegFlowFragment_GeneratedInjector;
import com.lanvovo.android.registration.ui.fragment.DoctolibWelcomeFragment_GeneratedInjector;
import com.lanvovo.android.registration.ui.fragment.DownloadHistoryFragment_GeneratedInjector;
import com.lanvovo.android.registration.ui.fragment.MaxFaxFragment_GeneratedInjector;
import com.lanvovo.android.registration.ui.fragment.PhoneInputRegFlowFragment_GeneratedInjector;
import com.lanvovo.android.registration.ui.fragment.PinRegFlowFragment_GeneratedInjector;
import com.lanvovo.android.registration.ui.fragment.VerificationCodeRegFlowFragment_GeneratedInjector;
import com.lanvovo.android.search.ui.BaseContactSearchFragment_GeneratedInjector;
import com.lanvovo.android.search.ui.fragment.SendMyLinkBottomSheetFragment_GeneratedInjector;
import com.lanvovo.android.search.ui.fragment.UnverifiedConfirmDialogFragment_GeneratedInjector;
import com.lanvovo.android.security.screenguardian.ui.GuardianActivity_GeneratedInjector;
import com.lanvovo.android.security.screenguardian.ui.fragment.PinGuardianFragment_GeneratedInjector;
import com.lanvovo.android.settings.ui.SettingsActivity_GeneratedInjector;
import com.lanvovo.android.settings.ui.fragment.DiagnosticsFragment_GeneratedInjector;
import com.lanvovo.android.settings.ui.fragment.OldSettingsFragment_GeneratedInjector;
import com.lanvovo.android.ui.activity.HtmlViewActivity_GeneratedInjector;
import com.lanvovo.android.ui.activity.MainActivity_GeneratedInjector;
import com.lanvovo.android.ui.activity.OpeningActivity_GeneratedInjector;
import com.lanvovo.android.ui.activity.ShareActivity_GeneratedInjector;
import com.lanvovo.android.ui.fragment.ChatCaseCreateFragment_GeneratedInjector;
import com.lanvovo.android.ui.fragment.ChatFragment_GeneratedInjector;
import com.lanvovo.android.ui.fragment.ChatsFragment_GeneratedInjector;
import com.lanvovo.android.ui.fragment.ContactsPickerFragment_GeneratedInjector;
import com.lanvovo.android.ui.fragment.DeleteMessageBottomSheetMenuFragment_GeneratedInjector;
import com.lanvovo.android.ui.fragment.FreemiumDialogFragment_GeneratedInjector;
import com.lanvovo.android.ui.fragment.HelpCenterFragment_GeneratedInjector;
import com.lanvovo.android.ui.fragment.InviteFragment_GeneratedInjector;
import com.lanvovo.android.ui.fragment.LanvovoCameraFragment_GeneratedInjector;
import com.lanvovo.android.ui.fragment.MediaGalleryFragment_GeneratedInjector;
import com.lanvovo.android.ui.fragment.MessageInfoFragment_GeneratedInjector;
import com.lanvovo.android.ui.fragment.ModalBottomSheetFragment_GeneratedInjector;
import com.lanvovo.android.ui.fragment.ModalDefinitionBottomSheetFragment_GeneratedInjector;
import com.lanvovo.android.ui.fragment.PhotoEditFragment_GeneratedInjector;
import com.lanvovo.android.ui.fragment.ProfilePictureEditFragment_GeneratedInjector;
import com.lanvovo.android.ui.fragment.PushRepairStatusFragment_GeneratedInjector;
import com.lanvovo.android.ui.fragment.QRCodeInfoFragment_GeneratedInjector;
import com.lanvovo.android.ui.fragment.WebSessionsFragment_GeneratedInjector;
import com.lanvovo.android.ui.util.BasePhotoEditorActivity_GeneratedInjector;
import com.lanvovo.android.ui.util.mlkit.MLScannerActivity_GeneratedInjector;
import com.lanvovo.android.unavailability.ui.UnavailabilitySettingsFragment_GeneratedInjector;
import com.lanvovo.android.unavailability.ui.UnavailabilityStatusBottomSheetFragment_GeneratedInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The component classes that DaggerLanvovoApplication_HiltComponents_SingletonC implements, in the
 * form of Hilt 2.50's generated holder: each names the Hilt entry points and the *_GeneratedInjector
 * interfaces its implementation in the committed component serves. No annotation processor reads
 * them, so they carry no Dagger annotations or modules.
 */
public final class LanvovoApplication_HiltComponents {
  /**
   * Nothing creates the holder itself: its constructor is private and it declares only nested
   * types.
   */
  private LanvovoApplication_HiltComponents() {
  }

  /**
   * Activity scope. An injected activity's Hilt base class casts its activity component to that
   * activity's *_GeneratedInjector and calls its inject method, so every activity taking injection
   * needs an entry here. For example, removing MainActivity_GeneratedInjector would make
   * MainActivity fail with ClassCastException when it is created, before any field is set. The
   * framework interfaces let the activity's default ViewModel factory come from Hilt and let
   * fragment components be built from this one. Because the class is abstract it compiles without
   * the interfaces' methods; the concrete component extending it must implement each of them.
   */
  public abstract static class ActivityC implements
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      GeneratedComponent,
      NucleusActivity_GeneratedInjector,
      CallActivity_GeneratedInjector,
      ChatCaseCreateActivity_GeneratedInjector,
      ChatActivity_GeneratedInjector,
      BaseMediaPreviewActivity_GeneratedInjector,
      MediaViewerActivity_GeneratedInjector,
      StreamingVideoPlayerActivity_GeneratedInjector,
      VideoPlayerActivity_GeneratedInjector,
      CreatePatientCaseActivity_GeneratedInjector,
      IdVerificationActivity_GeneratedInjector,
      MedVerificationActivity_GeneratedInjector,
      PreVerificationActivity_GeneratedInjector,
      RegistrationInputActivity_GeneratedInjector,
      VerificationActivity_GeneratedInjector,
      QRCodeScannerActivity_GeneratedInjector,
      RegFlowActivity_GeneratedInjector,
      GuardianActivity_GeneratedInjector,
      SettingsActivity_GeneratedInjector,
      HtmlViewActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      OpeningActivity_GeneratedInjector,
      ShareActivity_GeneratedInjector,
      BasePhotoEditorActivity_GeneratedInjector,
      MLScannerActivity_GeneratedInjector {
  }

  /**
   * Scope kept across configuration changes of one activity. It lists no injectors, so no app
   * class is injected directly from it. Its activity builder entry point is how each new activity
   * instance gets an ActivityC whose parent is this component, and the retained lifecycle entry
   * point exposes the ActivityRetainedLifecycle that signals when this scope is cleared.
   */
  public abstract static class ActivityRetainedC implements
      ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
  }

  /**
   * Fragment scope. An injected fragment's base class casts its fragment component to the
   * fragment's own *_GeneratedInjector when the fragment attaches, so each injected fragment class
   * needs one entry here. For example, ChatFragment is injected through
   * ChatFragment_GeneratedInjector; dropping that entry would throw ClassCastException as soon as
   * ChatFragment attaches. The order of the list carries no meaning, but Java rejects the same
   * interface named twice in one implements clause. The fragment view model entry point lets each
   * fragment's default ViewModel factory come from Hilt.
   */
  public abstract static class FragmentC implements
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      GeneratedComponent,
      AttachmentFragment_GeneratedInjector,
      AttachmentsViewPagerFragment_GeneratedInjector,
      AudioAttachmentFragment_GeneratedInjector,
      PdfAttachmentFragment_GeneratedInjector,
      PhotoAttachmentFragment_GeneratedInjector,
      ReferenceAttachmentFragment_GeneratedInjector,
      StreamingVideoAttachmentFragment_GeneratedInjector,
      VideoAttachmentFragment_GeneratedInjector,
      CallFragment_GeneratedInjector,
      VideoCallFragment_GeneratedInjector,
      CaseAccessOverviewFragment_GeneratedInjector,
      CreateCaseChooseTopicFragment_GeneratedInjector,
      CreateCaseFragment_GeneratedInjector,
      MinAttachmentsWarningBottomSheetFragment_GeneratedInjector,
      CaseDetailFragment_GeneratedInjector,
      CaseFollowUpBottomSheetFragment_GeneratedInjector,
      ExtraFollowUpBottomSheetFragment_GeneratedInjector,
      CaseListFragment_GeneratedInjector,
      CasesTermsDialogFragment_GeneratedInjector,
      FilterTopicFragment_GeneratedInjector,
      CasesFragment_GeneratedInjector,
      SurveyBottomSheetFragment_GeneratedInjector,
      MainTabHolderFragment_GeneratedInjector,
      DlClaimDialogFragment_GeneratedInjector,
      ExportFragment_GeneratedInjector,
      ExportInProgressFragment_GeneratedInjector,
      PhotoEditorOptionsFragment_GeneratedInjector,
      CameraFragment_GeneratedInjector,
      DownloadWarningBottomSheetFragment_GeneratedInjector,
      MediaViewerFragment_GeneratedInjector,
      PhotoViewFragment_GeneratedInjector,
      ChooseNetworkFragment_GeneratedInjector,
      ChooseNetworkTopicFragment_GeneratedInjector,
      MuteNetworkTopicsFragment_GeneratedInjector,
      NetworkDetailFragment_GeneratedInjector,
      AddToGroupFragment_GeneratedInjector,
      NetworkSearchFragment_GeneratedInjector,
      NetworkTermsDialogFragment_GeneratedInjector,
      NetworkFeedListFragment_GeneratedInjector,
      CaseParticipantsFragment_GeneratedInjector,
      OldCreatePatientCaseFragment_GeneratedInjector,
      PrivacySettingsDialogFragment_GeneratedInjector,
      GroupCreateFragment_GeneratedInjector,
      GroupEditBaseFragment_GeneratedInjector,
      GroupEditFragment_GeneratedInjector,
      CompleteTrainingRequestBottomSheetFragment_GeneratedInjector,
      MyProfileEditFragment_GeneratedInjector,
      MyProfileFragment_GeneratedInjector,
      OrganisationEditFragment_GeneratedInjector,
      UserProfileViewFragment_GeneratedInjector,
      PhotoIdPreviewFragment_GeneratedInjector,
      NotificationsDialogFragment_GeneratedInjector,
      SecurityKeyDialogFragment_GeneratedInjector,
      TermsDialogFragment_GeneratedInjector,
      BaseRegFlowFragment_GeneratedInjector,
      ConsentRegFlowFragment_GeneratedInjector,
      CountryInputRegFlowFragment_GeneratedInjector,
      DoctolibWelcomeFragment_GeneratedInjector,
      DownloadHistoryFragment_GeneratedInjector,
      MaxFaxFragment_GeneratedInjector,
      PhoneInputRegFlowFragment_GeneratedInjector,
      PinRegFlowFragment_GeneratedInjector,
      VerificationCodeRegFlowFragment_GeneratedInjector,
      BaseContactSearchFragment_GeneratedInjector,
      SendMyLinkBottomSheetFragment_GeneratedInjector,
      UnverifiedConfirmDialogFragment_GeneratedInjector,
      PinGuardianFragment_GeneratedInjector,
      DiagnosticsFragment_GeneratedInjector,
      OldSettingsFragment_GeneratedInjector,
      ChatCaseCreateFragment_GeneratedInjector,
      ChatFragment_GeneratedInjector,
      ChatsFragment_GeneratedInjector,
      ContactsPickerFragment_GeneratedInjector,
      DeleteMessageBottomSheetMenuFragment_GeneratedInjector,
      FreemiumDialogFragment_GeneratedInjector,
      HelpCenterFragment_GeneratedInjector,
      InviteFragment_GeneratedInjector,
      LanvovoCameraFragment_GeneratedInjector,
      MediaGalleryFragment_GeneratedInjector,
      MessageInfoFragment_GeneratedInjector,
      ModalBottomSheetFragment_GeneratedInjector,
      ModalDefinitionBottomSheetFragment_GeneratedInjector,
      PhotoEditFragment_GeneratedInjector,
      ProfilePictureEditFragment_GeneratedInjector,
      PushRepairStatusFragment_GeneratedInjector,
      QRCodeInfoFragment_GeneratedInjector,
      WebSessionsFragment_GeneratedInjector,
      UnavailabilitySettingsFragment_GeneratedInjector,
      UnavailabilityStatusBottomSheetFragment_GeneratedInjector {
  }

  /**
   * Service scope, created through SingletonC's service builder entry point. Each injected service
   * casts this component to its injector when it is created; for example,
   * LanvovoFcmListenerService is served through LanvovoFcmListenerService_GeneratedInjector, so a
   * newly injected service must be added to this list and implemented by the concrete component.
   */
  public abstract static class ServiceC implements
      ServiceComponent,
      GeneratedComponent,
      IncomingCallRingService_GeneratedInjector,
      LanvovoFcmListenerService_GeneratedInjector {
  }

  /**
   * Application scope, implemented by DaggerLanvovoApplication_HiltComponents_SingletonC. Looking
   * up an entry point from the application, as EntryPointAccessors.fromApplication does, casts
   * this component to the entry point interface, so each entry point read that way must appear
   * here and be implemented there; for example, fromApplication(context,
   * ClientEntryPoint::class.java) works only because ClientEntryPoint is listed.
   * LanvovoApplication_GeneratedInjector is how Hilt_LanvovoApplication injects the application,
   * and it needs no import because it shares this package. The builder entry points start the
   * activity retained and service components.
   */
  public abstract static class SingletonC implements
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      LanvovoApplication_GeneratedInjector,
      GeneratedComponent,
      AnalyticsExtensionsEntryPoint,
      ChatSelectionModeBottomSheetHelperEntryPoint,
      ClientEntryPoint,
      ContactUiUtilsEntryPoint,
      CryptoRepositoryEntryPoint,
      DecryptModelLoaderFactoryEntryPoint,
      DefaultOpenRequestHandlerEntryPoint,
      EnvelopeRepositoryEntryPoint,
      FileTextDataStorageEntryPoint,
      InterceptorsEntryPoint,
      LanvovoExtensionsEntryPoint,
      LanvovoUtilsEntryPoint,
      QrCodeScanningProcessorEntryPoint,
      RetrofitUtilsEntryPoint,
      ScreenGuardianEntryPoint,
      WrappedUriDecryptModelLoaderEntryPoint,
      ContactRowHelperEntryPoint,
      ConversationRowHelperEntryPoint,
      MessageResultItemViewHolderEntryPoint,
      SettingsRowInfoViewHolderEntryPoint,
      UserProfileHeaderViewHolderEntryPoint,
      AccountControlEntryPoint,
      CallControlEntryPoint,
      ContactControlEntryPoint,
      ControlsEntryPoint,
      ConversationControlEntryPoint,
      MediaControlEntryPoint,
      PatientControlEntryPoint,
      PersistentSettingsControlEntryPoint,
      RegistrationControlEntryPoint,
      EnvelopeHandlerEntryPoint,
      DaoEntryPoint,
      AudioRecorderHelperEntryPoint,
      ChatBottomSheetHelperEntryPoint,
      ClientUpgradeHelperEntryPoint,
      ContactPickerHelperEntryPoint,
      LanvovoRepositoryEntryPoint,
      NotificationsRepositoryEntryPoint,
      RegistrationRepositoryEntryPoint,
      UiEntryPoint,
      BaseApplicationEntryPoint,
      CaseDecryptorEntryPoint,
      ReactionsHelperEntryPoint,
      PushHandlerEntryPoint {
  }

  /**
   * View scope. It carries only the component and marker interfaces, so no view's injector is
   * served here; a view given Hilt injection would need its injector added to this list and
   * implemented by the concrete component.
   */
  public abstract static class ViewC implements
      ViewComponent,
      GeneratedComponent {
  }

  /**
   * Scope built for each Hilt ViewModel. ViewModelFactoriesEntryPoint hands HiltViewModelFactory
   * the map from view model class to provider that it creates instances from; Hilt view models are
   * built through their constructors, which is why no member injectors appear here.
   */
  public abstract static class ViewModelC implements
      ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
  }

  /**
   * Scope for views built with a fragment's context; like ViewC it carries only the component and
   * marker interfaces and injects nothing.
   */
  public abstract static class ViewWithFragmentC implements
      ViewWithFragmentComponent,
      GeneratedComponent {
  }
}
