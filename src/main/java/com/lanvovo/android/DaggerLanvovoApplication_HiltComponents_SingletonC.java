/*
 * Builds the application's object graph as nested components. Builder creates SingletonCImpl,
 * which hands out builders for service and activity-retained components. The retained component
 * builds activity components, and those build fragment and view model components; each child keeps
 * references to its parents. Every component makes objects through a SwitchingProvider whose
 * integer id selects one constructor or module call, and most singleton providers are wrapped in
 * DoubleCheck so one object serves the whole component. Plain methods such as contactControl()
 * build a new object on each call. View models and workers are looked up by class name in maps of
 * providers.
 */
package com.lanvovo.android;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.SavedStateHandle;
import androidx.work.WorkerParameters;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.lanvovo.android.attachments.data.repository.AttachmentsRepository;
import com.lanvovo.android.attachments.injection.modules.AttachmentsModule;
import com.lanvovo.android.attachments.injection.modules.AttachmentsModule_ProvideAttachmentsServiceFactory;
import com.lanvovo.android.attachments.injection.modules.AttachmentsModule_ProvideCryptoControlFactory;
import com.lanvovo.android.attachments.injection.modules.AttachmentsModule_ProvideMediaControlFactory;
import com.lanvovo.android.attachments.service.AttachmentsService;
import com.lanvovo.android.attachments.ui.AttachmentFragment;
import com.lanvovo.android.attachments.ui.AttachmentsViewPagerFragment;
import com.lanvovo.android.attachments.ui.AttachmentsViewPagerFragment_MembersInjector;
import com.lanvovo.android.attachments.ui.AudioAttachmentFragment;
import com.lanvovo.android.attachments.ui.AudioAttachmentFragment_MembersInjector;
import com.lanvovo.android.attachments.ui.PdfAttachmentFragment;
import com.lanvovo.android.attachments.ui.PhotoAttachmentFragment;
import com.lanvovo.android.attachments.ui.ReferenceAttachmentFragment;
import com.lanvovo.android.attachments.ui.StreamingVideoAttachmentFragment;
import com.lanvovo.android.attachments.ui.VideoAttachmentFragment;
import com.lanvovo.android.attachments.ui.viemwodel.AttachmentViewModel;
import com.lanvovo.android.attachments.ui.viemwodel.AttachmentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.attachments.ui.viemwodel.AttachmentsViewPagerViewModel;
import com.lanvovo.android.attachments.ui.viemwodel.AttachmentsViewPagerViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.base.ui.activity.NucleusActivity;
import com.lanvovo.android.base.ui.activity.NucleusActivity_MembersInjector;
import com.lanvovo.android.call.data.repository.CallControl;
import com.lanvovo.android.call.service.IncomingCallRingService;
import com.lanvovo.android.call.ui.CallActivity;
import com.lanvovo.android.call.ui.CallActivity_MembersInjector;
import com.lanvovo.android.call.ui.fragment.CallFragment;
import com.lanvovo.android.call.ui.fragment.VideoCallFragment;
import com.lanvovo.android.call.ui.fragment.VideoCallFragment_MembersInjector;
import com.lanvovo.android.call.ui.viewmodel.CallViewModel;
import com.lanvovo.android.call.ui.viewmodel.CallViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.call.utils.CallingManager;
import com.lanvovo.android.call.utils.RingerHelper;
import com.lanvovo.android.cases.accessoverview.ui.CaseAccessOverviewFragment;
import com.lanvovo.android.cases.accessoverview.ui.viewmodel.CaseAccessOverviewViewModel;
import com.lanvovo.android.cases.accessoverview.ui.viewmodel.CaseAccessOverviewViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.cases.choosetopic.ui.CreateCaseChooseTopicFragment;
import com.lanvovo.android.cases.choosetopic.ui.viewmodel.ChooseTopicViewModel;
import com.lanvovo.android.cases.choosetopic.ui.viewmodel.ChooseTopicViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.cases.common.data.repository.CasesRepository;
import com.lanvovo.android.cases.create.ui.CreateCaseFragment;
import com.lanvovo.android.cases.create.ui.MinAttachmentsWarningBottomSheetFragment;
import com.lanvovo.android.cases.create.ui.viewmodel.CreateCaseMainViewModel;
import com.lanvovo.android.cases.create.ui.viewmodel.CreateCaseMainViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.cases.create.ui.viewmodel.CreateCaseViewModel;
import com.lanvovo.android.cases.create.ui.viewmodel.CreateCaseViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.cases.detail.data.repository.CaseDetailRepository;
import com.lanvovo.android.cases.detail.ui.CaseDetailFragment;
import com.lanvovo.android.cases.detail.ui.CaseDetailFragment_MembersInjector;
import com.lanvovo.android.cases.detail.ui.viewmodel.CaseDetailViewModel;
import com.lanvovo.android.cases.detail.ui.viewmodel.CaseDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.cases.followup.ui.CaseFollowUpBottomSheetFragment;
import com.lanvovo.android.cases.followup.ui.ExtraFollowUpBottomSheetFragment;
import com.lanvovo.android.cases.followup.ui.viewmodel.CaseFollowUpViewModel;
import com.lanvovo.android.cases.followup.ui.viewmodel.CaseFollowUpViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.cases.injection.modules.CasesModule;
import com.lanvovo.android.cases.injection.modules.CasesModule_ProvideCasesServiceFactory;
import com.lanvovo.android.cases.list.ui.CaseListFragment;
import com.lanvovo.android.cases.list.ui.CaseListFragment_MembersInjector;
import com.lanvovo.android.cases.list.ui.viewmodel.CaseListViewModel;
import com.lanvovo.android.cases.list.ui.viewmodel.CaseListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.cases.service.CasesService;
import com.lanvovo.android.cases.terms.ui.CasesTermsDialogFragment;
import com.lanvovo.android.cases.topicfilter.ui.FilterTopicFragment;
import com.lanvovo.android.cases.topicfilter.ui.viewmodel.FilterTopicViewModel;
import com.lanvovo.android.cases.topicfilter.ui.viewmodel.FilterTopicViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.cases.ui.CasesFragment;
import com.lanvovo.android.cases.ui.CasesFragment_MembersInjector;
import com.lanvovo.android.cases.ui.viewmodel.CasesViewModel;
import com.lanvovo.android.cases.ui.viewmodel.CasesViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.cases.worker.SendCaseFollowUpWorker;
import com.lanvovo.android.cases.worker.SendCaseReplyAttachmentWorker;
import com.lanvovo.android.chat.chatcase.ui.ChatCaseCreateActivity;
import com.lanvovo.android.chat.chatcase.ui.ChatCaseCreateActivity_MembersInjector;
import com.lanvovo.android.chat.data.repository.ConversationControl;
import com.lanvovo.android.chat.ui.ChatActivity;
import com.lanvovo.android.chat.ui.ChatActivity_MembersInjector;
import com.lanvovo.android.chat.ui.SurveyBottomSheetFragment;
import com.lanvovo.android.chat.ui.viewmodel.ChatCaseViewModel;
import com.lanvovo.android.chat.ui.viewmodel.ChatCaseViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.chat.ui.viewmodel.ChatViewModel;
import com.lanvovo.android.chat.ui.viewmodel.ChatViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.chat.ui.viewmodel.ReactionsViewModelNew;
import com.lanvovo.android.chat.ui.viewmodel.ReactionsViewModelNew_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.chat.ui.viewmodel.SurveyBottomSheetViewModel;
import com.lanvovo.android.chat.ui.viewmodel.SurveyBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.chat.worker.ResetUnavailabilityStatusWorker;
import com.lanvovo.android.client.helper.ClientUpgradeHelper;
import com.lanvovo.android.client.push.handler.DeleteNotificationPushHandler;
import com.lanvovo.android.client.push.handler.DiagnosticPushHandler;
import com.lanvovo.android.client.push.handler.NewContactPushHandler;
import com.lanvovo.android.client.push.handler.RemoteWipePushHandler;
import com.lanvovo.android.client.push.handler.ServerSpecifiedPushHandler;
import com.lanvovo.android.client.push.handler.TextPushHandler;
import com.lanvovo.android.client.push.handler.VideoCallEndedPushHandler;
import com.lanvovo.android.client.push.handler.VideoCallPushHandler;
import com.lanvovo.android.client.push.handler.WebchatOnlinePushHandler;
import com.lanvovo.android.client.push.helper.PushHelper;
import com.lanvovo.android.client.repository.EnvelopeRepository;
import com.lanvovo.android.control.AccountControl;
import com.lanvovo.android.control.CloudControl;
import com.lanvovo.android.control.ContactControl;
import com.lanvovo.android.control.CryptoControl;
import com.lanvovo.android.control.MediaControl;
import com.lanvovo.android.control.RegistrationControl;
import com.lanvovo.android.core.service.interceptors.AuthInterceptor;
import com.lanvovo.android.core.service.interceptors.ErrorInterceptor;
import com.lanvovo.android.core.service.interceptors.LanvovoInterceptor;
import com.lanvovo.android.core.service.interceptors.LogInterceptor;
import com.lanvovo.android.core.ui.fragment.MainTabHolderFragment;
import com.lanvovo.android.core.ui.fragment.MainTabHolderFragment_MembersInjector;
import com.lanvovo.android.dlclaim.ui.DlClaimDialogFragment;
import com.lanvovo.android.dlclaim.ui.viewmodel.DLClaimViewModel;
import com.lanvovo.android.dlclaim.ui.viewmodel.DLClaimViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.export.ExportWorker;
import com.lanvovo.android.export.ui.fragment.ExportFragment;
import com.lanvovo.android.export.ui.fragment.ExportInProgressFragment;
import com.lanvovo.android.export.ui.viewmodel.ExportInProgressViewModel;
import com.lanvovo.android.export.ui.viewmodel.ExportInProgressViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.fcm.LanvovoFcmListenerService;
import com.lanvovo.android.fcm.LanvovoFcmListenerService_MembersInjector;
import com.lanvovo.android.handlers.CallInfoEnvelopeHandler;
import com.lanvovo.android.injection.modules.ControlModule;
import com.lanvovo.android.injection.modules.ControlModule_GetCallControlFactory;
import com.lanvovo.android.injection.modules.ControlModule_GetCallingManagerFactory;
import com.lanvovo.android.injection.modules.CoreModule;
import com.lanvovo.android.injection.modules.CoreModule_GetApplicationScopeFactory;
import com.lanvovo.android.injection.modules.CoreModule_GetAudioManagerFactory;
import com.lanvovo.android.injection.modules.CoreModule_GetClientFactory;
import com.lanvovo.android.injection.modules.CoreModule_GetEventBusFactory;
import com.lanvovo.android.injection.modules.CoreModule_GetProcessLifecycleOwnerFactory;
import com.lanvovo.android.injection.modules.CoreModule_GetStorageStrategyFactory;
import com.lanvovo.android.injection.modules.CoreModule_ProvideSharedPreferencesFactory;
import com.lanvovo.android.injection.modules.HelperModule;
import com.lanvovo.android.injection.modules.HelperModule_GetRingerHelperFactory;
import com.lanvovo.android.injection.modules.ServiceModule;
import com.lanvovo.android.injection.modules.ServiceModule_ProvideInterceptorsFactory;
import com.lanvovo.android.injection.modules.ServiceModule_ProvideRetrofitFactory;
import com.lanvovo.android.injection.modules.ServiceModule_ProvideSearchServiceFactory;
import com.lanvovo.android.media.editor.fragment.PhotoEditorOptionsFragment;
import com.lanvovo.android.media.editor.fragment.PhotoEditorOptionsFragment_MembersInjector;
import com.lanvovo.android.media.repository.MediaRepository;
import com.lanvovo.android.media.ui.activity.BaseMediaPreviewActivity;
import com.lanvovo.android.media.ui.activity.BaseMediaPreviewActivity_MembersInjector;
import com.lanvovo.android.media.ui.activity.MediaViewerActivity;
import com.lanvovo.android.media.ui.activity.MediaViewerActivity_MembersInjector;
import com.lanvovo.android.media.ui.activity.StreamingVideoPlayerActivity;
import com.lanvovo.android.media.ui.activity.VideoPlayerActivity;
import com.lanvovo.android.media.ui.activity.VideoPlayerActivity_MembersInjector;
import com.lanvovo.android.media.ui.fragment.CameraFragment;
import com.lanvovo.android.media.ui.fragment.CameraFragment_MembersInjector;
import com.lanvovo.android.media.ui.fragment.DownloadWarningBottomSheetFragment;
import com.lanvovo.android.media.ui.fragment.MediaViewerFragment;
import com.lanvovo.android.media.ui.fragment.MediaViewerFragment_MembersInjector;
import com.lanvovo.android.media.ui.fragment.PhotoViewFragment;
import com.lanvovo.android.media.ui.fragment.PhotoViewFragment_MembersInjector;
import com.lanvovo.android.media.ui.viewmodel.CameraViewModel;
import com.lanvovo.android.media.ui.viewmodel.CameraViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.media.ui.viewmodel.MediaViewerViewModel;
import com.lanvovo.android.media.ui.viewmodel.MediaViewerViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.media.util.pdf.PdfCaseExporterHelper;
import com.lanvovo.android.media.util.sendmedia.SentMediaStorage;
import com.lanvovo.android.network.createpost.ui.ChooseNetworkFragment;
import com.lanvovo.android.network.createpost.ui.ChooseNetworkTopicFragment;
import com.lanvovo.android.network.createpost.viewmodel.ChooseFeedNetworkViewModel;
import com.lanvovo.android.network.createpost.viewmodel.ChooseFeedNetworkViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.network.data.repository.NetworkFeedCachingRepository;
import com.lanvovo.android.network.data.repository.NetworkRepository;
import com.lanvovo.android.network.data.repository.worker.UpdateCaseHeaderOnFeedWorker;
import com.lanvovo.android.network.injection.NetworkModule;
import com.lanvovo.android.network.injection.NetworkModule_ProvideNetworkServiceFactory;
import com.lanvovo.android.network.mute.data.repository.MuteNetworkTopicsRepository;
import com.lanvovo.android.network.mute.ui.MuteNetworkTopicsFragment;
import com.lanvovo.android.network.mute.ui.MuteNetworkTopicsFragment_MembersInjector;
import com.lanvovo.android.network.mute.ui.MuteNetworkTopicsViewModel;
import com.lanvovo.android.network.mute.ui.MuteNetworkTopicsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.network.networkdetail.ui.NetworkDetailFragment;
import com.lanvovo.android.network.networkdetail.ui.NetworkDetailFragment_MembersInjector;
import com.lanvovo.android.network.networkdetail.ui.viewmodel.NetworkDetailViewModel;
import com.lanvovo.android.network.networkdetail.ui.viewmodel.NetworkDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.network.peoplefromyournetwork.AddToGroupFragment;
import com.lanvovo.android.network.peoplefromyournetwork.ui.viewmodel.AddToGroupViewModel;
import com.lanvovo.android.network.peoplefromyournetwork.ui.viewmodel.AddToGroupViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.network.search.ui.NetworkSearchFragment;
import com.lanvovo.android.network.search.ui.NetworkSearchFragment_MembersInjector;
import com.lanvovo.android.network.search.ui.viewmodel.NetworkSearchViewModel;
import com.lanvovo.android.network.search.ui.viewmodel.NetworkSearchViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.network.service.NetworkService;
import com.lanvovo.android.network.terms.ui.NetworkTermsDialogFragment;
import com.lanvovo.android.network.terms.viewmodel.NetworkTermsViewModel;
import com.lanvovo.android.network.terms.viewmodel.NetworkTermsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.network.ui.NetworkFeedListFragment;
import com.lanvovo.android.network.ui.NetworkFeedListFragment_MembersInjector;
import com.lanvovo.android.network.ui.viewmodel.NetworkListViewModel;
import com.lanvovo.android.network.ui.viewmodel.NetworkListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.notifications.helper.NotificationsChannelsHelper;
import com.lanvovo.android.notifications.helper.NotificationsHelper;
import com.lanvovo.android.notifications.repository.NotificationsRepository;
import com.lanvovo.android.patientcases.injection.modules.PatientCasesModule;
import com.lanvovo.android.patientcases.injection.modules.PatientCasesModule_ProvidePatientCasesServiceFactory;
import com.lanvovo.android.patientcases.repo.PatientCasesCache;
import com.lanvovo.android.patientcases.repo.PatientCasesRepository;
import com.lanvovo.android.patientcases.service.PatientCasesService;
import com.lanvovo.android.patientcases.ui.CreatePatientCaseActivity;
import com.lanvovo.android.patientcases.ui.fragment.CaseParticipantsFragment;
import com.lanvovo.android.patientcases.ui.fragment.OldCreatePatientCaseFragment;
import com.lanvovo.android.patientcases.ui.viewmodel.CaseParticipantsViewModel;
import com.lanvovo.android.patientcases.ui.viewmodel.CaseParticipantsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.patientcases.ui.viewmodel.CreatePatientCaseViewModel;
import com.lanvovo.android.patientcases.ui.viewmodel.CreatePatientCaseViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.patientcases.ui.viewmodel.OldCreatePatientCaseViewModel;
import com.lanvovo.android.patientcases.ui.viewmodel.OldCreatePatientCaseViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.patientcases.usecases.AddPcParticipantsUseCase;
import com.lanvovo.android.patientcases.usecases.CreatePcUseCase;
import com.lanvovo.android.patientcases.usecases.PcPickerApiResultsUseCase;
import com.lanvovo.android.patientcases.usecases.PcPickerDbResultsUseCase;
import com.lanvovo.android.patientcases.usecases.RemovePcParticipantsUseCase;
import com.lanvovo.android.patientcases.usecases.SyncPatientCaseHistoryUseCase;
import com.lanvovo.android.patientcases.usecases.UpdatePcDetailsUseCase;
import com.lanvovo.android.persistence.db.dao.ContactDao;
import com.lanvovo.android.persistence.db.dao.ConversationDao;
import com.lanvovo.android.persistence.db.dao.helper.ContactDaoHelper;
import com.lanvovo.android.persistence.strategy.StorageStrategy;
import com.lanvovo.android.privacysettings.PrivacySettingsDialogFragment;
import com.lanvovo.android.privacysettings.PrivacySettingsDialogFragment_MembersInjector;
import com.lanvovo.android.privacysettings.PrivacySettingsDialogViewModel;
import com.lanvovo.android.privacysettings.PrivacySettingsDialogViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.profile.group.ui.fragment.GroupCreateFragment;
import com.lanvovo.android.profile.group.ui.fragment.GroupCreateFragment_MembersInjector;
import com.lanvovo.android.profile.group.ui.fragment.GroupEditBaseFragment;
import com.lanvovo.android.profile.group.ui.fragment.GroupEditBaseFragment_MembersInjector;
import com.lanvovo.android.profile.group.ui.fragment.GroupEditFragment;
import com.lanvovo.android.profile.group.ui.fragment.GroupEditFragment_MembersInjector;
import com.lanvovo.android.profile.group.ui.util.ContactPickerViewModel;
import com.lanvovo.android.profile.group.ui.util.ContactPickerViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.profile.group.ui.util.GroupInfoViewModel;
import com.lanvovo.android.profile.group.ui.util.GroupInfoViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.profile.repository.ProfileRepository;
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
import com.lanvovo.android.profile.user.viewmodel.MyProfileEditViewModel;
import com.lanvovo.android.profile.user.viewmodel.MyProfileEditViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.profile.user.viewmodel.MyProfileViewModel;
import com.lanvovo.android.profile.user.viewmodel.MyProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.profile.user.viewmodel.UserProfileAssociationViewModel;
import com.lanvovo.android.profile.user.viewmodel.UserProfileAssociationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.profile.user.viewmodel.UserProfileViewModel;
import com.lanvovo.android.profile.user.viewmodel.UserProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.profile.verification.data.repository.VerificationRemoteRepository;
import com.lanvovo.android.profile.verification.injection.modules.VerificationRemoteModule_ProvideVerificationRemoteRepositoryFactory;
import com.lanvovo.android.profile.verification.ui.IdVerificationActivity;
import com.lanvovo.android.profile.verification.ui.IdVerificationActivity_MembersInjector;
import com.lanvovo.android.profile.verification.ui.MedVerificationActivity;
import com.lanvovo.android.profile.verification.ui.MedVerificationActivity_MembersInjector;
import com.lanvovo.android.profile.verification.ui.PreVerificationActivity;
import com.lanvovo.android.profile.verification.ui.RegistrationInputActivity;
import com.lanvovo.android.profile.verification.ui.VerificationActivity;
import com.lanvovo.android.profile.verification.ui.fragment.PhotoIdPreviewFragment;
import com.lanvovo.android.profile.verification.ui.fragment.PhotoIdPreviewFragment_MembersInjector;
import com.lanvovo.android.profile.verification.usecases.PostVerificationResultsUseCase;
import com.lanvovo.android.profile.verification.viewmodel.IdVerificationViewModel;
import com.lanvovo.android.profile.verification.viewmodel.IdVerificationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.profile.verification.viewmodel.MedVerificationViewModel;
import com.lanvovo.android.profile.verification.viewmodel.MedVerificationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.profile.verification.viewmodel.VerificationViewModel;
import com.lanvovo.android.profile.verification.viewmodel.VerificationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.profile.workers.SendAdjustInfoWorker;
import com.lanvovo.android.promotion.data.repository.PromotionRepository;
import com.lanvovo.android.promotion.injection.modules.PromotionModule;
import com.lanvovo.android.promotion.injection.modules.PromotionModule_ProvidePromotionServiceFactory;
import com.lanvovo.android.promotion.service.PromotionService;
import com.lanvovo.android.promotion.workers.SendDismissPromotionCardWorker;
import com.lanvovo.android.protocol.handlers.CloudEnvelopeHandler;
import com.lanvovo.android.protocol.handlers.ContactEnvelopeHandler;
import com.lanvovo.android.protocol.handlers.ContentEnvelopeHandler;
import com.lanvovo.android.protocol.handlers.DeleteMessagesEnvelopeHandler;
import com.lanvovo.android.protocol.handlers.PatientCaseResyncHandler;
import com.lanvovo.android.protocol.handlers.ReactionEnvelopeHandler;
import com.lanvovo.android.protocol.handlers.ReadEnvelopeHandler;
import com.lanvovo.android.protocol.handlers.SettingsEnvelopeHandler;
import com.lanvovo.android.protocol.handlers.TypingEnvelopeHandler;
import com.lanvovo.android.qrcode.ui.QRCodeScannerActivity;
import com.lanvovo.android.qrcode.ui.QRCodeScannerActivity_MembersInjector;
import com.lanvovo.android.registration.repository.RegistrationRepository;
import com.lanvovo.android.registration.ui.RegFlowActivity;
import com.lanvovo.android.registration.ui.RegFlowActivity_MembersInjector;
import com.lanvovo.android.registration.ui.dialog.NotificationsDialogFragment;
import com.lanvovo.android.registration.ui.dialog.NotificationsDialogFragment_MembersInjector;
import com.lanvovo.android.registration.ui.dialog.SecurityKeyDialogFragment;
import com.lanvovo.android.registration.ui.dialog.SecurityKeyDialogFragment_MembersInjector;
import com.lanvovo.android.registration.ui.dialog.TermsDialogFragment;
import com.lanvovo.android.registration.ui.dialog.TermsDialogFragment_MembersInjector;
import com.lanvovo.android.registration.ui.fragment.BaseRegFlowFragment;
import com.lanvovo.android.registration.ui.fragment.BaseRegFlowFragment_MembersInjector;
import com.lanvovo.android.registration.ui.fragment.ConsentRegFlowFragment;
import com.lanvovo.android.registration.ui.fragment.CountryInputRegFlowFragment;
import com.lanvovo.android.registration.ui.fragment.DoctolibWelcomeFragment;
import com.lanvovo.android.registration.ui.fragment.DownloadHistoryFragment;
import com.lanvovo.android.registration.ui.fragment.DownloadHistoryFragment_MembersInjector;
import com.lanvovo.android.registration.ui.fragment.MaxFaxFragment;
import com.lanvovo.android.registration.ui.fragment.MaxFaxFragment_MembersInjector;
import com.lanvovo.android.registration.ui.fragment.PhoneInputRegFlowFragment;
import com.lanvovo.android.registration.ui.fragment.PhoneInputRegFlowFragment_MembersInjector;
import com.lanvovo.android.registration.ui.fragment.PinRegFlowFragment;
import com.lanvovo.android.registration.ui.fragment.VerificationCodeRegFlowFragment;
import com.lanvovo.android.registration.viewmodel.ConsentRegFlowViewModel;
import com.lanvovo.android.registration.viewmodel.ConsentRegFlowViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.registration.viewmodel.CountryListViewModel;
import com.lanvovo.android.registration.viewmodel.CountryListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.registration.viewmodel.DoctolibWelcomeViewModel;
import com.lanvovo.android.registration.viewmodel.DoctolibWelcomeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.registration.viewmodel.NotificationsRegFlowViewModel;
import com.lanvovo.android.registration.viewmodel.NotificationsRegFlowViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.registration.viewmodel.RegFlowViewModelFactory;
import com.lanvovo.android.registration.viewmodel.SignupPscRegFlowViewModel;
import com.lanvovo.android.registration.viewmodel.SignupPscRegFlowViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.registration.viewmodel.VerificationCodeViewModel;
import com.lanvovo.android.registration.viewmodel.VerificationCodeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.registration.workers.RegistrationReminderWorker;
import com.lanvovo.android.repository.ChatRepository;
import com.lanvovo.android.repository.ContactRepository;
import com.lanvovo.android.repository.CountryRepository;
import com.lanvovo.android.repository.LanvovoRepository;
import com.lanvovo.android.search.repository.SearchRepository;
import com.lanvovo.android.search.service.SearchService;
import com.lanvovo.android.search.ui.BaseContactSearchFragment;
import com.lanvovo.android.search.ui.fragment.SendMyLinkBottomSheetFragment;
import com.lanvovo.android.search.ui.fragment.SendMyLinkBottomSheetFragment_MembersInjector;
import com.lanvovo.android.search.ui.fragment.UnverifiedConfirmDialogFragment;
import com.lanvovo.android.search.ui.fragment.viewmodel.UnverifiedConfirmViewModel;
import com.lanvovo.android.search.ui.fragment.viewmodel.UnverifiedConfirmViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.search.ui.viewmodel.SearchViewModel;
import com.lanvovo.android.search.ui.viewmodel.SearchViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.search.ui.viewmodel.SendMyLinkViewModel;
import com.lanvovo.android.search.ui.viewmodel.SendMyLinkViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.security.repository.SecurityRepository;
import com.lanvovo.android.security.screenguardian.ui.GuardianActivity;
import com.lanvovo.android.security.screenguardian.ui.GuardianActivity_MembersInjector;
import com.lanvovo.android.security.screenguardian.ui.fragment.PinGuardianFragment;
import com.lanvovo.android.security.screenguardian.ui.fragment.PinGuardianFragment_MembersInjector;
import com.lanvovo.android.settings.repository.FeaturesRepository;
import com.lanvovo.android.settings.repository.PersistentSettingsRepository;
import com.lanvovo.android.settings.ui.SettingsActivity;
import com.lanvovo.android.settings.ui.SettingsActivity_MembersInjector;
import com.lanvovo.android.settings.ui.fragment.DiagnosticsFragment;
import com.lanvovo.android.settings.ui.fragment.DiagnosticsFragment_MembersInjector;
import com.lanvovo.android.settings.ui.fragment.OldSettingsFragment;
import com.lanvovo.android.settings.ui.fragment.OldSettingsFragment_MembersInjector;
import com.lanvovo.android.settings.ui.viewmodel.DiagnosticsViewModel;
import com.lanvovo.android.settings.ui.viewmodel.DiagnosticsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.settings.ui.viewmodel.OldSettingsViewModel;
import com.lanvovo.android.settings.ui.viewmodel.OldSettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.settings.ui.viewmodel.SettingsViewModel;
import com.lanvovo.android.settings.ui.viewmodel.SettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.settings.workers.ResyncPersistentSettingsWorker;
import com.lanvovo.android.settings.workers.SendGeneralSettingsUpdateWorker;
import com.lanvovo.android.settings.workers.SendKeepSettingsUpdateWorker;
import com.lanvovo.android.settings.workers.SendMuteSettingsUpdateWorker;
import com.lanvovo.android.settings.workers.SendOverrideFeatureWorker;
import com.lanvovo.android.settings.workers.SendUnreadStateSettingsUpdateWorker;
import com.lanvovo.android.teamhandle.ui.CreateInboxTeamViewModel;
import com.lanvovo.android.teamhandle.ui.CreateInboxTeamViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.teamhandle.ui.OnboardingInboxTeamViewModel;
import com.lanvovo.android.teamhandle.ui.OnboardingInboxTeamViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.teamhandle.usecase.CreateInboxUseCase;
import com.lanvovo.android.teamhandle.usecase.GetContactsByIdsUseCase;
import com.lanvovo.android.teamhandle.usecase.GetOnboardingShownUseCase;
import com.lanvovo.android.teamhandle.usecase.RetrieveAssociationUseCase;
import com.lanvovo.android.teamhandle.usecase.SetOnboardingShownUseCase;
import com.lanvovo.android.teaminbox.repository.TeamInboxRepository;
import com.lanvovo.android.teams.repository.TeamRepository;
import com.lanvovo.android.teams.workers.LoadTeamKeysWorker;
import com.lanvovo.android.teams.workers.UpdateTeamKeysWorker;
import com.lanvovo.android.ui.activity.HtmlViewActivity;
import com.lanvovo.android.ui.activity.MainActivity;
import com.lanvovo.android.ui.activity.MainActivity_MembersInjector;
import com.lanvovo.android.ui.activity.OpeningActivity;
import com.lanvovo.android.ui.activity.OpeningActivity_MembersInjector;
import com.lanvovo.android.ui.activity.ShareActivity;
import com.lanvovo.android.ui.activity.ShareActivity_MembersInjector;
import com.lanvovo.android.ui.fragment.ChatCaseCreateFragment;
import com.lanvovo.android.ui.fragment.ChatCaseCreateFragment_MembersInjector;
import com.lanvovo.android.ui.fragment.ChatFragment;
import com.lanvovo.android.ui.fragment.ChatFragment_MembersInjector;
import com.lanvovo.android.ui.fragment.ChatsFragment;
import com.lanvovo.android.ui.fragment.ChatsFragment_MembersInjector;
import com.lanvovo.android.ui.fragment.ContactsPickerFragment;
import com.lanvovo.android.ui.fragment.ContactsPickerFragment_MembersInjector;
import com.lanvovo.android.ui.fragment.DeleteMessageBottomSheetMenuFragment;
import com.lanvovo.android.ui.fragment.FreemiumDialogFragment;
import com.lanvovo.android.ui.fragment.HelpCenterFragment;
import com.lanvovo.android.ui.fragment.HelpCenterFragment_MembersInjector;
import com.lanvovo.android.ui.fragment.InviteFragment;
import com.lanvovo.android.ui.fragment.LanvovoCameraFragment;
import com.lanvovo.android.ui.fragment.LanvovoCameraFragment_MembersInjector;
import com.lanvovo.android.ui.fragment.MediaGalleryFragment;
import com.lanvovo.android.ui.fragment.MediaGalleryFragment_MembersInjector;
import com.lanvovo.android.ui.fragment.MessageInfoFragment;
import com.lanvovo.android.ui.fragment.MessageInfoFragment_MembersInjector;
import com.lanvovo.android.ui.fragment.ModalBottomSheetFragment;
import com.lanvovo.android.ui.fragment.ModalBottomSheetFragment_MembersInjector;
import com.lanvovo.android.ui.fragment.ModalDefinitionBottomSheetFragment;
import com.lanvovo.android.ui.fragment.ModalDefinitionBottomSheetFragment_MembersInjector;
import com.lanvovo.android.ui.fragment.PhotoEditFragment;
import com.lanvovo.android.ui.fragment.PhotoEditFragment_MembersInjector;
import com.lanvovo.android.ui.fragment.ProfilePictureEditFragment;
import com.lanvovo.android.ui.fragment.ProfilePictureEditFragment_MembersInjector;
import com.lanvovo.android.ui.fragment.PushRepairStatusFragment;
import com.lanvovo.android.ui.fragment.PushRepairStatusFragment_MembersInjector;
import com.lanvovo.android.ui.fragment.QRCodeInfoFragment;
import com.lanvovo.android.ui.fragment.QRCodeInfoFragment_MembersInjector;
import com.lanvovo.android.ui.fragment.WebSessionsFragment;
import com.lanvovo.android.ui.fragment.WebSessionsFragment_MembersInjector;
import com.lanvovo.android.ui.helper.PinCheckUiStateHelper;
import com.lanvovo.android.ui.helper.UiStateHelper;
import com.lanvovo.android.ui.util.BasePhotoEditorActivity;
import com.lanvovo.android.ui.util.BasePhotoEditorActivity_MembersInjector;
import com.lanvovo.android.ui.util.MediaViewerSessionViewModel;
import com.lanvovo.android.ui.util.MediaViewerSessionViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.ui.util.mlkit.MLScannerActivity;
import com.lanvovo.android.ui.viewmodel.AttachmentInfoViewModel;
import com.lanvovo.android.ui.viewmodel.AttachmentInfoViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.ui.viewmodel.ChatCreateCaseViewModel;
import com.lanvovo.android.ui.viewmodel.ChatCreateCaseViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.ui.viewmodel.ChatsViewModel;
import com.lanvovo.android.ui.viewmodel.ChatsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.ui.viewmodel.GroupEditViewModel;
import com.lanvovo.android.ui.viewmodel.GroupEditViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.ui.viewmodel.HtmlViewViewModel;
import com.lanvovo.android.ui.viewmodel.HtmlViewViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.ui.viewmodel.InviteViewModel;
import com.lanvovo.android.ui.viewmodel.InviteViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.ui.viewmodel.MainViewModel;
import com.lanvovo.android.ui.viewmodel.MainViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.ui.viewmodel.MediaGalleryViewModel;
import com.lanvovo.android.ui.viewmodel.MediaGalleryViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.ui.viewmodel.MediaPagerViewModel;
import com.lanvovo.android.ui.viewmodel.MediaPagerViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.ui.viewmodel.MessageInfoViewModel;
import com.lanvovo.android.ui.viewmodel.MessageInfoViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.ui.viewmodel.OpeningViewModel;
import com.lanvovo.android.ui.viewmodel.OpeningViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.ui.viewmodel.PushRepairStatusViewModel;
import com.lanvovo.android.ui.viewmodel.PushRepairStatusViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.unavailability.ui.UnavailabilitySettingsFragment;
import com.lanvovo.android.unavailability.ui.UnavailabilityStatusBottomSheetFragment;
import com.lanvovo.android.unavailability.ui.viewmodel.UnavailabilityViewModel;
import com.lanvovo.android.unavailability.ui.viewmodel.UnavailabilityViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanvovo.android.util.EventBus;
import com.lanvovo.android.util.ExporterHelper;
import com.lanvovo.android.util.glide.GlideAttachmentDownloader;
import com.lanvovo.android.workers.BootstrapWorker;
import com.lanvovo.android.workers.CloudSyncWorker;
import com.lanvovo.android.workers.ContactsSyncWorker;
import com.lanvovo.android.workers.DownloadHistoryWorker;
import com.lanvovo.android.workers.LoadAppWorker;
import com.lanvovo.android.workers.PollSchedulerWorker;
import com.lanvovo.android.workers.PollingWorker;
import com.lanvovo.android.workers.ProcessPendingFilesWorker;
import com.lanvovo.android.workers.PurgeOldDataWorker;
import com.lanvovo.android.workers.PushWorker;
import com.lanvovo.android.workers.RegistrationProgressWorker;
import com.lanvovo.android.workers.SendPushDestinationWorker;
import com.lanvovo.android.workers.UploadAddressBookWorker;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;
import kotlinx.coroutines.CoroutineScope;
import retrofit2.Retrofit;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * A holder with no state of its own. The private constructor below blocks instances, and all
 * behaviour lives in the nested static classes reached through builder(). Raw Map, Set and
 * Provider types are used throughout and each value is cast where it is read, so a binding of the
 * wrong type shows up as a ClassCastException at that read rather than while the graph is
 * assembled.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerLanvovoApplication_HiltComponents_SingletonC {
  // Private and not called anywhere in this class, so the outer type itself is never instantiated
  // and its nested classes carry all the state.
  private DaggerLanvovoApplication_HiltComponents_SingletonC() {
  }

  // Each call returns a new Builder with no modules set. Its build() requires
  // applicationContextModule and fills in the other nine modules with defaults. Two builders
  // produce two independent singleton graphs that share no cached objects, so code that needs
  // shared instances must keep using the one component it built.
  public static Builder builder() {
    return new Builder();
  }

  /**
   * ViewModel-scoped component: one instance is built per ViewModel request, carrying that
   * ViewModel's SavedStateHandle and reaching upward to the activity-retained and singleton
   * components for longer-lived bindings.
   */
  // Component scoped to a single view model, holding its parent singleton and activity-retained
  // components. It exposes one Provider per view model class through the maps below. All provider
  // fields are raw and public, so type checking rests on the casts in the map and on the
  // suppressed warnings at the class level.
  public static final class ViewModelCImpl extends LanvovoApplication_HiltComponents.ViewModelC {
    /**
     * Set once from the builder's handle. Every case in SwitchingProvider.get that needs a
     * SavedStateHandle passes this same object, so all view models built from one ViewModelCImpl
     * see one handle; the handle is never replaced after construction.
     */
    public final SavedStateHandle savedStateHandle;

    /**
     * Parent used for every repository, control and helper a view model needs. Its scoped
     * providers return the same objects to all view model components, while its plain methods,
     * such as sharedPreferences(), contactControl() and attachmentsRepository(), are called again
     * for each view model.
     */
    public final SingletonCImpl singletonCImpl;

    /**
     * Passed to each SwitchingProvider created in initialize, alongside the singleton and this
     * component, so every provider holds all three links.
     */
    public final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self reference set by a field initializer. Java runs instance field initializers before the
     * constructor body, so this field already points at the component when the constructor calls
     * initialize, and each SwitchingProvider created there receives a non-null component.
     */
    public final ViewModelCImpl viewModelCImpl = this;

    /**
     * Each view model provider field below is assigned in initialize with a SwitchingProvider
     * whose id selects the constructor call in SwitchingProvider.get. None is wrapped in
     * DoubleCheck, so each get() builds a new view model with fresh plain-method dependencies;
     * keeping one instance per screen is left to whoever calls the provider.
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
     * Second field for a class named NetworkSearchViewModel, this one in the search.ui.viewmodel
     * package and served by case 48. The suffix only keeps the field name apart from
     * networkSearchViewModelProvider, which serves the network.search.ui.viewmodel class through
     * case 47.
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
      // Builds a new map on every call. Keys are fully qualified class names, so the two
      // NetworkSearchViewModel classes land under different keys; Guava's build() throws
      // IllegalArgumentException if two put calls share a key. The expected size of 69 equals the
      // number of put calls and only presizes the builder. The entries pair with the 69 keys that
      // ActivityCImpl.getViewModelKeys returns, in the same alphabetical order.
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
      // Empty, because no view model here takes assisted arguments; every one is created through
      // the providers in getHiltViewModelMap using only the SavedStateHandle and injected
      // bindings.
      return ImmutableMap.of();
    }

  /**
   * Serves all 69 view model providers of one component. The id chosen in initialize selects the
   * constructor call in get(), and the three stored component references let each case reach
   * singleton bindings, the per-view-model savedStateHandle and the use case methods of
   * ViewModelCImpl. It caches nothing, so every get() constructs anew.
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
      /**
       * Used in every case to read scoped providers and plain methods of the application
       * component.
       */
      public final SingletonCImpl singletonCImpl;

      public final ActivityRetainedCImpl activityRetainedCImpl;

      /**
       * Gives the cases access to savedStateHandle and to the use case factory methods such as
       * removePcParticipantsUseCase().
       */
      public final ViewModelCImpl viewModelCImpl;

      /**
       * Fixed at construction. Values 0 to 68 each match one case below; any other value reaches
       * the default branch, so a bad id fails with an AssertionError on the first get(), not when
       * the provider is created.
       */
      public final int id;

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        // Each case casts its result to T without checking, which holds only because initialize
        // pairs each field with the id of its own class. Dependencies are read at call time:
        // scoped singleton providers return shared objects, while contactControl(),
        // sharedPreferences(), attachmentsRepository() and the ViewModelCImpl use case methods
        // build new ones for this view model alone.
        switch (id) {
          case 0: // com.lanvovo.android.network.peoplefromyournetwork.ui.viewmodel.AddToGroupViewModel
          // The first case shows the common shape: the component's SavedStateHandle first, then
          // bindings cast from the singleton's providers in the constructor's own parameter order.
          // ContactRepository here is the cached id 10 object shared by the whole application.
          return (T) new AddToGroupViewModel(viewModelCImpl.savedStateHandle, (ContactRepository) singletonCImpl.contactRepositoryProvider.get());

          case 1: // com.lanvovo.android.ui.viewmodel.AttachmentInfoViewModel
          // Three arguments; MediaRepository is singleton id 106, served by the second switch
          // method there, so the first view model that asks for it triggers its construction.
          return (T) new AttachmentInfoViewModel(viewModelCImpl.savedStateHandle, (MediaControl) singletonCImpl.provideMediaControlProvider.get(), (MediaRepository) singletonCImpl.mediaRepositoryProvider.get());

          case 2: // com.lanvovo.android.attachments.ui.viemwodel.AttachmentViewModel
          // Only the handle and the shared MediaControl, the binding read by more view models in
          // this switch than any other.
          return (T) new AttachmentViewModel(viewModelCImpl.savedStateHandle, (MediaControl) singletonCImpl.provideMediaControlProvider.get());

          case 3: // com.lanvovo.android.attachments.ui.viemwodel.AttachmentsViewPagerViewModel
          // contactControl() builds a ContactControl for this view model only, while MediaControl
          // is the shared object.
          return (T) new AttachmentsViewPagerViewModel(viewModelCImpl.savedStateHandle, (MediaControl) singletonCImpl.provideMediaControlProvider.get(), singletonCImpl.contactControl());

          case 4: // com.lanvovo.android.call.ui.viewmodel.CallViewModel
          // CallingManager is singleton id 101, which itself reads the CallControl passed
          // alongside it, so both arguments refer to one CallControl object.
          return (T) new CallViewModel(viewModelCImpl.savedStateHandle, (CallControl) singletonCImpl.getCallControlProvider.get(), (CallingManager) singletonCImpl.getCallingManagerProvider.get());

          case 5: // com.lanvovo.android.media.ui.viewmodel.CameraViewModel
          // Handle plus the shared MediaRepository; the camera fragment injector also receives
          // that same repository object.
          return (T) new CameraViewModel(viewModelCImpl.savedStateHandle, (MediaRepository) singletonCImpl.mediaRepositoryProvider.get());

          case 6: // com.lanvovo.android.cases.accessoverview.ui.viewmodel.CaseAccessOverviewViewModel
          // CaseAccessOverviewViewModel and CaseFollowUpViewModel (case 8) take exactly the same
          // two arguments: the handle and the shared CaseDetailRepository.
          return (T) new CaseAccessOverviewViewModel(viewModelCImpl.savedStateHandle, (CaseDetailRepository) singletonCImpl.caseDetailRepositoryProvider.get());

          case 7: // com.lanvovo.android.cases.detail.ui.viewmodel.CaseDetailViewModel
          // Seven arguments. Six come from the singleton: contactControl() creates a
          // ContactControl belonging to this view model alone, while the other five are objects
          // shared across the app, among them the CaseDetailRepository that also backs the
          // follow-up and access overview view models.
          return (T) new CaseDetailViewModel(viewModelCImpl.savedStateHandle, (CaseDetailRepository) singletonCImpl.caseDetailRepositoryProvider.get(), (CasesRepository) singletonCImpl.casesRepositoryProvider.get(), (MediaControl) singletonCImpl.provideMediaControlProvider.get(), singletonCImpl.contactControl(), (Client) singletonCImpl.getClientProvider.get(), (ConversationControl) singletonCImpl.conversationControlProvider.get());

          case 8: // com.lanvovo.android.cases.followup.ui.viewmodel.CaseFollowUpViewModel
          // Same pair as case 6; both view models therefore act on one CaseDetailRepository
          // instance.
          return (T) new CaseFollowUpViewModel(viewModelCImpl.savedStateHandle, (CaseDetailRepository) singletonCImpl.caseDetailRepositoryProvider.get());

          case 9: // com.lanvovo.android.cases.list.ui.viewmodel.CaseListViewModel
          // Six arguments, the last a SharedPreferences obtained by a new module call rather than
          // a cached provider.
          return (T) new CaseListViewModel(viewModelCImpl.savedStateHandle, (MediaControl) singletonCImpl.provideMediaControlProvider.get(), (Client) singletonCImpl.getClientProvider.get(), (CasesRepository) singletonCImpl.casesRepositoryProvider.get(), (EnvelopeRepository) singletonCImpl.envelopeRepositoryProvider.get(), singletonCImpl.sharedPreferences());

          case 10: // com.lanvovo.android.patientcases.ui.viewmodel.CaseParticipantsViewModel
          // No SavedStateHandle here. removePcParticipantsUseCase() is called on viewModelCImpl,
          // so this view model gets its own use case wrapped around the shared
          // PatientCasesRepository, SecurityRepository, ContactRepository and Client.
          return (T) new CaseParticipantsViewModel((PatientCasesRepository) singletonCImpl.patientCasesRepositoryProvider.get(), viewModelCImpl.removePcParticipantsUseCase(), (Client) singletonCImpl.getClientProvider.get());

          case 11: // com.lanvovo.android.cases.ui.viewmodel.CasesViewModel
          // Eight arguments and no handle; NetworkRepository (108) and PromotionRepository (54)
          // are both cached singletons, so the first CasesViewModel may build them.
          return (T) new CasesViewModel((CasesRepository) singletonCImpl.casesRepositoryProvider.get(), (NetworkRepository) singletonCImpl.networkRepositoryProvider.get(), (MediaControl) singletonCImpl.provideMediaControlProvider.get(), singletonCImpl.sharedPreferences(), (FeaturesRepository) singletonCImpl.featuresRepositoryProvider.get(), (LanvovoRepository) singletonCImpl.lanvovoRepositoryProvider.get(), (ContactRepository) singletonCImpl.contactRepositoryProvider.get(), (PromotionRepository) singletonCImpl.promotionRepositoryProvider.get());

          case 12: // com.lanvovo.android.chat.ui.viewmodel.ChatCaseViewModel
          // Handle plus the shared ChatRepository.
          return (T) new ChatCaseViewModel(viewModelCImpl.savedStateHandle, (ChatRepository) singletonCImpl.chatRepositoryProvider.get());

          case 13: // com.lanvovo.android.ui.viewmodel.ChatCreateCaseViewModel
          // attachmentsRepository() builds a new AttachmentsRepository for this view model;
          // ContactRepository and ChatRepository are shared.
          return (T) new ChatCreateCaseViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.attachmentsRepository(), (ContactRepository) singletonCImpl.contactRepositoryProvider.get(), (ChatRepository) singletonCImpl.chatRepositoryProvider.get());

          case 14: // com.lanvovo.android.chat.ui.viewmodel.ChatViewModel
          // Twelve arguments: the handle, ten scoped singleton objects including the scoped
          // SyncPatientCaseHistoryUseCase, and one new RemovePcParticipantsUseCase built just for
          // this view model. Any change to ChatViewModel's parameter list must be mirrored here in
          // the same order.
          return (T) new ChatViewModel(viewModelCImpl.savedStateHandle, (ContactRepository) singletonCImpl.contactRepositoryProvider.get(), (Client) singletonCImpl.getClientProvider.get(), (PatientCasesRepository) singletonCImpl.patientCasesRepositoryProvider.get(), (ChatRepository) singletonCImpl.chatRepositoryProvider.get(), (GlideAttachmentDownloader) singletonCImpl.glideAttachmentDownloaderProvider.get(), (SyncPatientCaseHistoryUseCase) singletonCImpl.syncPatientCaseHistoryUseCaseProvider.get(), (ConversationControl) singletonCImpl.conversationControlProvider.get(), (MediaControl) singletonCImpl.provideMediaControlProvider.get(), viewModelCImpl.removePcParticipantsUseCase(), (RegistrationControl) singletonCImpl.registrationControlProvider.get(), (PersistentSettingsRepository) singletonCImpl.persistentSettingsRepositoryProvider.get());

          case 15: // com.lanvovo.android.ui.viewmodel.ChatsViewModel
          // Ten arguments; contactControl() and sharedPreferences() are produced per call, the
          // remaining eight are shared objects.
          return (T) new ChatsViewModel(viewModelCImpl.savedStateHandle, (Client) singletonCImpl.getClientProvider.get(), singletonCImpl.sharedPreferences(), (ConversationControl) singletonCImpl.conversationControlProvider.get(), singletonCImpl.contactControl(), (PersistentSettingsRepository) singletonCImpl.persistentSettingsRepositoryProvider.get(), (ContactRepository) singletonCImpl.contactRepositoryProvider.get(), (ChatRepository) singletonCImpl.chatRepositoryProvider.get(), (PromotionRepository) singletonCImpl.promotionRepositoryProvider.get(), (PatientCasesRepository) singletonCImpl.patientCasesRepositoryProvider.get());

          case 16: // com.lanvovo.android.network.createpost.viewmodel.ChooseFeedNetworkViewModel
          // NetworkFeedCachingRepository is singleton id 85, which itself reads the network
          // service (86).
          return (T) new ChooseFeedNetworkViewModel(viewModelCImpl.savedStateHandle, (NetworkFeedCachingRepository) singletonCImpl.networkFeedCachingRepositoryProvider.get());

          case 17: // com.lanvovo.android.cases.choosetopic.ui.viewmodel.ChooseTopicViewModel
          // ChooseTopicViewModel needs only the handle, as do FilterTopicViewModel (29) and
          // UnverifiedConfirmViewModel (64); none of the three touches the singleton component.
          return (T) new ChooseTopicViewModel(viewModelCImpl.savedStateHandle);

          case 18: // com.lanvovo.android.registration.viewmodel.ConsentRegFlowViewModel
          // No handle; only the shared ProfileRepository.
          return (T) new ConsentRegFlowViewModel((ProfileRepository) singletonCImpl.profileRepositoryProvider.get());

          case 19: // com.lanvovo.android.profile.group.ui.util.ContactPickerViewModel
          // Seven arguments. getOnboardingShownUseCase() builds a new use case here, and this is
          // the only case that calls it.
          return (T) new ContactPickerViewModel(viewModelCImpl.savedStateHandle, (Client) singletonCImpl.getClientProvider.get(), (ConversationControl) singletonCImpl.conversationControlProvider.get(), (SearchRepository) singletonCImpl.searchRepositoryProvider.get(), (ContactRepository) singletonCImpl.contactRepositoryProvider.get(), (AccountControl) singletonCImpl.accountControlProvider.get(), viewModelCImpl.getOnboardingShownUseCase());

          case 20: // com.lanvovo.android.registration.viewmodel.CountryListViewModel
          // CountryRepository is singleton id 103, served by get1, so the first
          // CountryListViewModel triggers that second switch method.
          return (T) new CountryListViewModel((CountryRepository) singletonCImpl.countryRepositoryProvider.get());

          case 21: // com.lanvovo.android.cases.create.ui.viewmodel.CreateCaseMainViewModel
          // Nine arguments; attachmentsRepository() is new for this view model, and TeamRepository
          // (63) and GlideAttachmentDownloader (36) are shared.
          return (T) new CreateCaseMainViewModel(viewModelCImpl.savedStateHandle, (Client) singletonCImpl.getClientProvider.get(), (CasesRepository) singletonCImpl.casesRepositoryProvider.get(), singletonCImpl.attachmentsRepository(), (SecurityRepository) singletonCImpl.securityRepositoryProvider.get(), (TeamRepository) singletonCImpl.teamRepositoryProvider.get(), (FeaturesRepository) singletonCImpl.featuresRepositoryProvider.get(), (MediaControl) singletonCImpl.provideMediaControlProvider.get(), (GlideAttachmentDownloader) singletonCImpl.glideAttachmentDownloaderProvider.get());

          case 22: // com.lanvovo.android.cases.create.ui.viewmodel.CreateCaseViewModel
          // Handle, the shared ProfileRepository, and a SharedPreferences from a fresh module
          // call.
          return (T) new CreateCaseViewModel(viewModelCImpl.savedStateHandle, (ProfileRepository) singletonCImpl.profileRepositoryProvider.get(), singletonCImpl.sharedPreferences());

          case 23: // com.lanvovo.android.teamhandle.ui.CreateInboxTeamViewModel
          // CreateInboxTeamViewModel takes no handle. Its five use cases are built by the
          // ViewModelCImpl methods during this call, each new, and only the two last arguments
          // come straight from singleton providers.
          return (T) new CreateInboxTeamViewModel(viewModelCImpl.pcPickerDbResultsUseCase(), viewModelCImpl.pcPickerApiResultsUseCase(), viewModelCImpl.createInboxUseCase(), viewModelCImpl.retrieveAssociationUseCase(), viewModelCImpl.getContactsByIdsUseCase(), (MediaControl) singletonCImpl.provideMediaControlProvider.get(), (Client) singletonCImpl.getClientProvider.get());

          case 24: // com.lanvovo.android.patientcases.ui.viewmodel.CreatePatientCaseViewModel
          // Five new use cases again, covering patient case creation, detail updates and
          // participant adding plus the two picker lookups; contactControl() adds a private
          // ContactControl as the first argument.
          return (T) new CreatePatientCaseViewModel(singletonCImpl.contactControl(), (PatientCasesRepository) singletonCImpl.patientCasesRepositoryProvider.get(), viewModelCImpl.createPcUseCase(), viewModelCImpl.updatePcDetailsUseCase(), viewModelCImpl.addPcParticipantsUseCase(), viewModelCImpl.pcPickerDbResultsUseCase(), viewModelCImpl.pcPickerApiResultsUseCase());

          case 25: // com.lanvovo.android.dlclaim.ui.viewmodel.DLClaimViewModel
          // Four shared singletons and no handle; CloudControl (id 3) is the binding whose first
          // build can pull in NotificationsHelper and much of the graph.
          return (T) new DLClaimViewModel((CloudControl) singletonCImpl.cloudControlProvider.get(), (AccountControl) singletonCImpl.accountControlProvider.get(), (MediaControl) singletonCImpl.provideMediaControlProvider.get(), (PersistentSettingsRepository) singletonCImpl.persistentSettingsRepositoryProvider.get());

          case 26: // com.lanvovo.android.settings.ui.viewmodel.DiagnosticsViewModel
          // Handle, a SharedPreferences from the module, and two shared repositories.
          return (T) new DiagnosticsViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.sharedPreferences(), (FeaturesRepository) singletonCImpl.featuresRepositoryProvider.get(), (LanvovoRepository) singletonCImpl.lanvovoRepositoryProvider.get());

          case 27: // com.lanvovo.android.registration.viewmodel.DoctolibWelcomeViewModel
          // Takes only the shared ProfileRepository, the same single argument
          // ConsentRegFlowViewModel (18) receives.
          return (T) new DoctolibWelcomeViewModel((ProfileRepository) singletonCImpl.profileRepositoryProvider.get());

          case 28: // com.lanvovo.android.export.ui.viewmodel.ExportInProgressViewModel
          // Handle plus MediaControl.
          return (T) new ExportInProgressViewModel(viewModelCImpl.savedStateHandle, (MediaControl) singletonCImpl.provideMediaControlProvider.get());

          case 29: // com.lanvovo.android.cases.topicfilter.ui.viewmodel.FilterTopicViewModel
          return (T) new FilterTopicViewModel(viewModelCImpl.savedStateHandle);

          case 30: // com.lanvovo.android.ui.viewmodel.GroupEditViewModel
          // Handle plus the shared ContactRepository and FeaturesRepository.
          return (T) new GroupEditViewModel(viewModelCImpl.savedStateHandle, (ContactRepository) singletonCImpl.contactRepositoryProvider.get(), (FeaturesRepository) singletonCImpl.featuresRepositoryProvider.get());

          case 31: // com.lanvovo.android.profile.group.ui.util.GroupInfoViewModel
          // Seven arguments, the last a ContactControl made for this view model.
          return (T) new GroupInfoViewModel(viewModelCImpl.savedStateHandle, (Client) singletonCImpl.getClientProvider.get(), (ContactRepository) singletonCImpl.contactRepositoryProvider.get(), (MediaRepository) singletonCImpl.mediaRepositoryProvider.get(), (ChatRepository) singletonCImpl.chatRepositoryProvider.get(), (PersistentSettingsRepository) singletonCImpl.persistentSettingsRepositoryProvider.get(), singletonCImpl.contactControl());

          case 32: // com.lanvovo.android.ui.viewmodel.HtmlViewViewModel
          // Handle plus the shared repository from id 20.
          return (T) new HtmlViewViewModel(viewModelCImpl.savedStateHandle, (LanvovoRepository) singletonCImpl.lanvovoRepositoryProvider.get());

          case 33: // com.lanvovo.android.profile.verification.viewmodel.IdVerificationViewModel
          // No handle; CountryRepository and ProfileRepository, both shared.
          return (T) new IdVerificationViewModel((CountryRepository) singletonCImpl.countryRepositoryProvider.get(), (ProfileRepository) singletonCImpl.profileRepositoryProvider.get());

          case 34: // com.lanvovo.android.ui.viewmodel.InviteViewModel
          // Handle plus three shared singletons.
          return (T) new InviteViewModel(viewModelCImpl.savedStateHandle, (Client) singletonCImpl.getClientProvider.get(), (ProfileRepository) singletonCImpl.profileRepositoryProvider.get(), (ContactRepository) singletonCImpl.contactRepositoryProvider.get());

          case 35: // com.lanvovo.android.ui.viewmodel.MainViewModel
          // Fourteen arguments: eleven scoped singleton objects, a new ContactControl, a
          // SharedPreferences from the module, and the SavedStateHandle last, whereas most cases
          // pass the handle first. The position follows MainViewModel's own parameter list.
          return (T) new MainViewModel((Client) singletonCImpl.getClientProvider.get(), (LanvovoRepository) singletonCImpl.lanvovoRepositoryProvider.get(), (ContactRepository) singletonCImpl.contactRepositoryProvider.get(), (ProfileRepository) singletonCImpl.profileRepositoryProvider.get(), (SecurityRepository) singletonCImpl.securityRepositoryProvider.get(), (FeaturesRepository) singletonCImpl.featuresRepositoryProvider.get(), (NetworkFeedCachingRepository) singletonCImpl.networkFeedCachingRepositoryProvider.get(), (CasesRepository) singletonCImpl.casesRepositoryProvider.get(), singletonCImpl.contactControl(), (PromotionRepository) singletonCImpl.promotionRepositoryProvider.get(), (PersistentSettingsRepository) singletonCImpl.persistentSettingsRepositoryProvider.get(), singletonCImpl.sharedPreferences(), (RegistrationRepository) singletonCImpl.registrationRepositoryProvider.get(), viewModelCImpl.savedStateHandle);

          case 36: // com.lanvovo.android.profile.verification.viewmodel.MedVerificationViewModel
          // Same two repositories as case 33, with the handle in front.
          return (T) new MedVerificationViewModel(viewModelCImpl.savedStateHandle, (CountryRepository) singletonCImpl.countryRepositoryProvider.get(), (ProfileRepository) singletonCImpl.profileRepositoryProvider.get());

          case 37: // com.lanvovo.android.ui.viewmodel.MediaGalleryViewModel
          // Handle plus ContactRepository, MediaRepository and MediaControl, all shared.
          return (T) new MediaGalleryViewModel(viewModelCImpl.savedStateHandle, (ContactRepository) singletonCImpl.contactRepositoryProvider.get(), (MediaRepository) singletonCImpl.mediaRepositoryProvider.get(), (MediaControl) singletonCImpl.provideMediaControlProvider.get());

          case 38: // com.lanvovo.android.ui.viewmodel.MediaPagerViewModel
          // Same three sources as AttachmentInfoViewModel (case 1), in a different order that
          // follows this constructor.
          return (T) new MediaPagerViewModel(viewModelCImpl.savedStateHandle, (MediaControl) singletonCImpl.provideMediaControlProvider.get(), (MediaRepository) singletonCImpl.mediaRepositoryProvider.get());

          case 39: // com.lanvovo.android.ui.util.MediaViewerSessionViewModel
          // Handle plus three shared objects.
          return (T) new MediaViewerSessionViewModel(viewModelCImpl.savedStateHandle, (ConversationControl) singletonCImpl.conversationControlProvider.get(), (MediaRepository) singletonCImpl.mediaRepositoryProvider.get(), (MediaControl) singletonCImpl.provideMediaControlProvider.get());

          case 40: // com.lanvovo.android.media.ui.viewmodel.MediaViewerViewModel
          // Handle plus the shared ContactRepository and ChatRepository.
          return (T) new MediaViewerViewModel(viewModelCImpl.savedStateHandle, (ContactRepository) singletonCImpl.contactRepositoryProvider.get(), (ChatRepository) singletonCImpl.chatRepositoryProvider.get());

          case 41: // com.lanvovo.android.ui.viewmodel.MessageInfoViewModel
          // contactControl() makes a ContactControl for this view model; the conversation control
          // and Client are shared.
          return (T) new MessageInfoViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.contactControl(), (ConversationControl) singletonCImpl.conversationControlProvider.get(), (Client) singletonCImpl.getClientProvider.get());

          case 42: // com.lanvovo.android.network.mute.ui.MuteNetworkTopicsViewModel
          // muteNetworkTopicsRepository() builds a repository per view model rather than reading a
          // singleton provider, and the handle is passed last here.
          return (T) new MuteNetworkTopicsViewModel(viewModelCImpl.muteNetworkTopicsRepository(), (NotificationsRepository) singletonCImpl.notificationsRepositoryProvider.get(), viewModelCImpl.savedStateHandle);

          case 43: // com.lanvovo.android.profile.user.viewmodel.MyProfileEditViewModel
          // Handle plus four shared singletons.
          return (T) new MyProfileEditViewModel(viewModelCImpl.savedStateHandle, (Client) singletonCImpl.getClientProvider.get(), (AccountControl) singletonCImpl.accountControlProvider.get(), (ProfileRepository) singletonCImpl.profileRepositoryProvider.get(), (ContactRepository) singletonCImpl.contactRepositoryProvider.get());

          case 44: // com.lanvovo.android.profile.user.viewmodel.MyProfileViewModel
          // Five shared singletons and no handle.
          return (T) new MyProfileViewModel((Client) singletonCImpl.getClientProvider.get(), (ProfileRepository) singletonCImpl.profileRepositoryProvider.get(), (MediaRepository) singletonCImpl.mediaRepositoryProvider.get(), (AccountControl) singletonCImpl.accountControlProvider.get(), (PersistentSettingsRepository) singletonCImpl.persistentSettingsRepositoryProvider.get());

          case 45: // com.lanvovo.android.network.networkdetail.ui.viewmodel.NetworkDetailViewModel
          // Six arguments; EnvelopeRepository and PromotionRepository are the same objects the
          // case list and feed repositories use.
          return (T) new NetworkDetailViewModel(viewModelCImpl.savedStateHandle, (Client) singletonCImpl.getClientProvider.get(), (NetworkRepository) singletonCImpl.networkRepositoryProvider.get(), (ContactRepository) singletonCImpl.contactRepositoryProvider.get(), (EnvelopeRepository) singletonCImpl.envelopeRepositoryProvider.get(), (PromotionRepository) singletonCImpl.promotionRepositoryProvider.get());

          case 46: // com.lanvovo.android.network.ui.viewmodel.NetworkListViewModel
          // No handle; six shared singletons, among them both network repositories.
          return (T) new NetworkListViewModel((MediaControl) singletonCImpl.provideMediaControlProvider.get(), (Client) singletonCImpl.getClientProvider.get(), (NetworkFeedCachingRepository) singletonCImpl.networkFeedCachingRepositoryProvider.get(), (NetworkRepository) singletonCImpl.networkRepositoryProvider.get(), (ContactRepository) singletonCImpl.contactRepositoryProvider.get(), (PromotionRepository) singletonCImpl.promotionRepositoryProvider.get());

          case 47: // com.lanvovo.android.network.search.ui.viewmodel.NetworkSearchViewModel
          // This is the network.search.ui.viewmodel class, fed by NetworkRepository; case 48
          // builds the search package's class of the same simple name.
          return (T) new NetworkSearchViewModel(viewModelCImpl.savedStateHandle, (NetworkRepository) singletonCImpl.networkRepositoryProvider.get());

          case 48: // com.lanvovo.android.search.ui.viewmodel.NetworkSearchViewModel
          // Written with the full package name because the simple name NetworkSearchViewModel
          // already refers to the imported network.search.ui.viewmodel class used in case 47.
          return (T) new com.lanvovo.android.search.ui.viewmodel.NetworkSearchViewModel(viewModelCImpl.savedStateHandle, (SearchRepository) singletonCImpl.searchRepositoryProvider.get(), (ContactRepository) singletonCImpl.contactRepositoryProvider.get());

          case 49: // com.lanvovo.android.network.terms.viewmodel.NetworkTermsViewModel
          // Only the shared NetworkRepository.
          return (T) new NetworkTermsViewModel((NetworkRepository) singletonCImpl.networkRepositoryProvider.get());

          case 50: // com.lanvovo.android.registration.viewmodel.NotificationsRegFlowViewModel
          // Only the shared AccountControl.
          return (T) new NotificationsRegFlowViewModel((AccountControl) singletonCImpl.accountControlProvider.get());

          case 51: // com.lanvovo.android.patientcases.ui.viewmodel.OldCreatePatientCaseViewModel
          // Seven arguments; attachmentsRepository() is new here, as in cases 13 and 21.
          return (T) new OldCreatePatientCaseViewModel(viewModelCImpl.savedStateHandle, (ContactRepository) singletonCImpl.contactRepositoryProvider.get(), (SecurityRepository) singletonCImpl.securityRepositoryProvider.get(), (PatientCasesRepository) singletonCImpl.patientCasesRepositoryProvider.get(), singletonCImpl.attachmentsRepository(), (MediaControl) singletonCImpl.provideMediaControlProvider.get(), (Client) singletonCImpl.getClientProvider.get());

          case 52: // com.lanvovo.android.settings.ui.viewmodel.OldSettingsViewModel
          // Handle, a SharedPreferences from the module, and the shared repository from id 20.
          return (T) new OldSettingsViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.sharedPreferences(), (LanvovoRepository) singletonCImpl.lanvovoRepositoryProvider.get());

          case 53: // com.lanvovo.android.teamhandle.ui.OnboardingInboxTeamViewModel
          // OnboardingInboxTeamViewModel receives only a new SetOnboardingShownUseCase; the
          // TeamInboxRepository beneath it is the same shared object the contact picker reads
          // through GetOnboardingShownUseCase.
          return (T) new OnboardingInboxTeamViewModel(viewModelCImpl.setOnboardingShownUseCase());

          case 54: // com.lanvovo.android.ui.viewmodel.OpeningViewModel
          // Handle, preferences from the module, and RegistrationRepository (104), which reads the
          // cached RegistrationControl.
          return (T) new OpeningViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.sharedPreferences(), (RegistrationRepository) singletonCImpl.registrationRepositoryProvider.get());

          case 55: // com.lanvovo.android.privacysettings.PrivacySettingsDialogViewModel
          // No handle; preferences and the shared settings repository.
          return (T) new PrivacySettingsDialogViewModel(singletonCImpl.sharedPreferences(), (PersistentSettingsRepository) singletonCImpl.persistentSettingsRepositoryProvider.get());

          case 56: // com.lanvovo.android.ui.viewmodel.PushRepairStatusViewModel
          // Receives the scoped DiagnosticPushHandler (singleton id 92), the same object that
          // diagnosticPushHandler() returns to push handling code.
          return (T) new PushRepairStatusViewModel(viewModelCImpl.savedStateHandle, (DiagnosticPushHandler) singletonCImpl.diagnosticPushHandlerProvider.get());

          case 57: // com.lanvovo.android.chat.ui.viewmodel.ReactionsViewModelNew
          // No handle; the shared ChatRepository and ContactRepository.
          return (T) new ReactionsViewModelNew((ChatRepository) singletonCImpl.chatRepositoryProvider.get(), (ContactRepository) singletonCImpl.contactRepositoryProvider.get());

          case 58: // com.lanvovo.android.search.ui.viewmodel.SearchViewModel
          // Handle plus SearchRepository, ContactRepository and Client.
          return (T) new SearchViewModel(viewModelCImpl.savedStateHandle, (SearchRepository) singletonCImpl.searchRepositoryProvider.get(), (ContactRepository) singletonCImpl.contactRepositoryProvider.get(), (Client) singletonCImpl.getClientProvider.get());

          case 59: // com.lanvovo.android.search.ui.viewmodel.SendMyLinkViewModel
          // Handle plus ProfileRepository.
          return (T) new SendMyLinkViewModel(viewModelCImpl.savedStateHandle, (ProfileRepository) singletonCImpl.profileRepositoryProvider.get());

          case 60: // com.lanvovo.android.settings.ui.viewmodel.SettingsViewModel
          // No handle; preferences from the module and two shared repositories.
          return (T) new SettingsViewModel(singletonCImpl.sharedPreferences(), (SecurityRepository) singletonCImpl.securityRepositoryProvider.get(), (LanvovoRepository) singletonCImpl.lanvovoRepositoryProvider.get());

          case 61: // com.lanvovo.android.registration.viewmodel.SignupPscRegFlowViewModel
          // ProfileRepository and the repository from id 20.
          return (T) new SignupPscRegFlowViewModel((ProfileRepository) singletonCImpl.profileRepositoryProvider.get(), (LanvovoRepository) singletonCImpl.lanvovoRepositoryProvider.get());

          case 62: // com.lanvovo.android.chat.ui.viewmodel.SurveyBottomSheetViewModel
          // Handle plus the repository from id 20.
          return (T) new SurveyBottomSheetViewModel(viewModelCImpl.savedStateHandle, (LanvovoRepository) singletonCImpl.lanvovoRepositoryProvider.get());

          case 63: // com.lanvovo.android.unavailability.ui.viewmodel.UnavailabilityViewModel
          // Three shared singletons and no handle.
          return (T) new UnavailabilityViewModel((AccountControl) singletonCImpl.accountControlProvider.get(), (ProfileRepository) singletonCImpl.profileRepositoryProvider.get(), (PersistentSettingsRepository) singletonCImpl.persistentSettingsRepositoryProvider.get());

          case 64: // com.lanvovo.android.search.ui.fragment.viewmodel.UnverifiedConfirmViewModel
          return (T) new UnverifiedConfirmViewModel(viewModelCImpl.savedStateHandle);

          case 65: // com.lanvovo.android.profile.user.viewmodel.UserProfileAssociationViewModel
          // Handle plus three shared singletons.
          return (T) new UserProfileAssociationViewModel(viewModelCImpl.savedStateHandle, (ProfileRepository) singletonCImpl.profileRepositoryProvider.get(), (Client) singletonCImpl.getClientProvider.get(), (AccountControl) singletonCImpl.accountControlProvider.get());

          case 66: // com.lanvovo.android.profile.user.viewmodel.UserProfileViewModel
          // Six arguments, all but the handle shared.
          return (T) new UserProfileViewModel(viewModelCImpl.savedStateHandle, (ContactRepository) singletonCImpl.contactRepositoryProvider.get(), (ChatRepository) singletonCImpl.chatRepositoryProvider.get(), (MediaRepository) singletonCImpl.mediaRepositoryProvider.get(), (ProfileRepository) singletonCImpl.profileRepositoryProvider.get(), (PersistentSettingsRepository) singletonCImpl.persistentSettingsRepositoryProvider.get());

          case 67: // com.lanvovo.android.registration.viewmodel.VerificationCodeViewModel
          // Handle plus the shared RegistrationControl (52).
          return (T) new VerificationCodeViewModel(viewModelCImpl.savedStateHandle, (RegistrationControl) singletonCImpl.registrationControlProvider.get());

          case 68: // com.lanvovo.android.profile.verification.viewmodel.VerificationViewModel
          // postVerificationResultsUseCase() reads the raw
          // provideVerificationRemoteRepositoryProvider and casts it, then ProfileRepository is
          // added from its typed provider.
          return (T) new VerificationViewModel(viewModelCImpl.postVerificationResultsUseCase(), (ProfileRepository) singletonCImpl.profileRepositoryProvider.get());

          // Unreachable for the ids assigned in initialize; reached only if a SwitchingProvider is
          // built with an id outside 0 to 68, and the failing id travels in the error.
          default: throw new AssertionError(id);
        }
      }

      public SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        // Stores the references as given without null checks; a null component only fails when a
        // case that reads it runs.
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }
    }

    public ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      // Parents and handle are stored before initialize, because the providers created there reach
      // the handle through viewModelCImpl when get() runs; the handle and lifecycle are also
      // handed to initialize.
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Unscoped: a new use case on each call, so ChatViewModel (case 14) and
     * CaseParticipantsViewModel (case 10) each get their own instance, while its four dependencies
     * are the shared singleton objects.
     */
    public final RemovePcParticipantsUseCase removePcParticipantsUseCase() {
      return new RemovePcParticipantsUseCase((PatientCasesRepository) singletonCImpl.patientCasesRepositoryProvider.get(), (SecurityRepository) singletonCImpl.securityRepositoryProvider.get(), (ContactRepository) singletonCImpl.contactRepositoryProvider.get(), (Client) singletonCImpl.getClientProvider.get());
    }

    /**
     * New instance per call over the shared TeamInboxRepository; called only by the
     * ContactPickerViewModel case.
     */
    public final GetOnboardingShownUseCase getOnboardingShownUseCase() {
      return new GetOnboardingShownUseCase((TeamInboxRepository) singletonCImpl.teamInboxRepositoryProvider.get());
    }

    /**
     * CreateInboxTeamViewModel and CreatePatientCaseViewModel each call this and
     * pcPickerApiResultsUseCase once per construction, so the two view models never share a picker
     * use case, though both read the same ContactRepository and ConversationControl.
     */
    public final PcPickerDbResultsUseCase pcPickerDbResultsUseCase() {
      return new PcPickerDbResultsUseCase((ContactRepository) singletonCImpl.contactRepositoryProvider.get(), (ConversationControl) singletonCImpl.conversationControlProvider.get());
    }

    /**
     * Pairs the shared ContactRepository with the shared SearchRepository; new instance per call.
     */
    public final PcPickerApiResultsUseCase pcPickerApiResultsUseCase() {
      return new PcPickerApiResultsUseCase((ContactRepository) singletonCImpl.contactRepositoryProvider.get(), (SearchRepository) singletonCImpl.searchRepositoryProvider.get());
    }

    /**
     * Called only for CreateInboxTeamViewModel. It shares TeamInboxRepository with the two
     * onboarding use cases, so all three act on one repository object.
     */
    public final CreateInboxUseCase createInboxUseCase() {
      return new CreateInboxUseCase((TeamInboxRepository) singletonCImpl.teamInboxRepositoryProvider.get());
    }

    /**
     * Wraps the shared ProfileRepository; built per call for CreateInboxTeamViewModel.
     */
    public final RetrieveAssociationUseCase retrieveAssociationUseCase() {
      return new RetrieveAssociationUseCase((ProfileRepository) singletonCImpl.profileRepositoryProvider.get());
    }

    /**
     * Unlike the other use cases it receives contactControl(), itself a new ContactControl per
     * call, so every GetContactsByIdsUseCase holds a private ContactControl.
     */
    public final GetContactsByIdsUseCase getContactsByIdsUseCase() {
      return new GetContactsByIdsUseCase(singletonCImpl.contactControl());
    }

    /**
     * Receives attachmentsRepository(), which also builds a new AttachmentsRepository per call,
     * alongside four scoped singletons.
     */
    public final CreatePcUseCase createPcUseCase() {
      return new CreatePcUseCase((PatientCasesRepository) singletonCImpl.patientCasesRepositoryProvider.get(), (SecurityRepository) singletonCImpl.securityRepositoryProvider.get(), singletonCImpl.attachmentsRepository(), (MediaControl) singletonCImpl.provideMediaControlProvider.get(), (Client) singletonCImpl.getClientProvider.get());
    }

    /**
     * Two shared repositories; new use case per call.
     */
    public final UpdatePcDetailsUseCase updatePcDetailsUseCase() {
      return new UpdatePcDetailsUseCase((PatientCasesRepository) singletonCImpl.patientCasesRepositoryProvider.get(), (SecurityRepository) singletonCImpl.securityRepositoryProvider.get());
    }

    /**
     * Three shared singletons; new use case per call.
     */
    public final AddPcParticipantsUseCase addPcParticipantsUseCase() {
      return new AddPcParticipantsUseCase((PatientCasesRepository) singletonCImpl.patientCasesRepositoryProvider.get(), (SecurityRepository) singletonCImpl.securityRepositoryProvider.get(), (Client) singletonCImpl.getClientProvider.get());
    }

    /**
     * Built here per call and not cached in the singleton component, so each
     * MuteNetworkTopicsViewModel gets its own repository; only the NetworkService underneath, id
     * 86, is shared.
     */
    public final MuteNetworkTopicsRepository muteNetworkTopicsRepository() {
      return new MuteNetworkTopicsRepository((NetworkService) singletonCImpl.provideNetworkServiceProvider.get());
    }

    /**
     * Reads the same shared TeamInboxRepository that getOnboardingShownUseCase reads, so the two
     * use cases act on one repository object even though they live in different view models.
     */
    public final SetOnboardingShownUseCase setOnboardingShownUseCase() {
      return new SetOnboardingShownUseCase((TeamInboxRepository) singletonCImpl.teamInboxRepositoryProvider.get());
    }

    /**
     * The raw provider gives no type, so this cast is the only place a wrong binding for the
     * verification repository would surface.
     */
    public final PostVerificationResultsUseCase postVerificationResultsUseCase() {
      return new PostVerificationResultsUseCase((VerificationRemoteRepository) singletonCImpl.provideVerificationRemoteRepositoryProvider.get());
    }

    /**
     * Assigns one provider per view model, ids 0 to 68 in field order, and calls no get(), so
     * nothing is built here. Each id must equal the case that constructs the field's class; for
     * example casesViewModelProvider gets 11 and case 11 builds CasesViewModel. Swapping two ids
     * would make a key in getHiltViewModelMap return the wrong class.
     */
    public final void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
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
      // Id 35 reaches the MainViewModel case; the key
      // com.lanvovo.android.ui.viewmodel.MainViewModel in getHiltViewModelMap returns this field.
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
      // Id 48 reaches the case that spells out the search.ui.viewmodel package; id 47 on the line
      // above serves the class of the same simple name in network.search.ui.viewmodel.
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
      // Last id, 68; sixty-nine providers in all because counting starts at 0, matching the map's
      // expected size.
      this.verificationViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 68);
    }

  }

  // Collects the two inputs needed for one view model component. ActivityCImpl creates a new
  // builder for each use, and the parents are fixed when the builder is made, so a builder always
  // produces components under one activity-retained component.
  public static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    /**
     * Null until savedStateHandle() is called; build() refuses to continue while it is null.
     */
    public SavedStateHandle savedStateHandle;

    /**
     * Required like the handle and checked the same way in build().
     */
    public ViewModelLifecycle viewModelLifecycle;

    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // checkNotNull throws NullPointerException here, so a null handle fails at the setter
      // instead of at build(). The builder is returned for chaining.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
      // Same null rule as the handle; the builder is returned for chaining.
      this.viewModelLifecycle = Preconditions.checkNotNull(lifecycle);
      return this;
    }

    @Override
    public LanvovoApplication_HiltComponents.ViewModelC build() {
      // Both inputs are checked before anything is built; checkBuilderRequirement throws
      // IllegalStateException naming the missing type. Each call creates a new ViewModelCImpl with
      // 69 new providers, so two build() calls give two unrelated components.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // Root component for the application. Its constructor stores the module instances and assigns
  // every provider field through initialize and initialize2 without building any object. Objects
  // come into being on the first get() of a provider; scoped providers keep that object for the
  // life of this component, and every child component receives this instance, so they all share
  // those objects.
  public static final class SingletonCImpl extends LanvovoApplication_HiltComponents.SingletonC {
    /**
     * Typed provider fields such as this one declare their result type; raw fields such as
     * authInterceptorProvider below need a cast at each read.
     */
    public Provider<AccountControl> accountControlProvider;

    public Provider<ActiveClientLifecycleObserver> activeClientLifecycleObserverProvider;

    public Provider<AppDependenciesInitializer> appDependenciesInitializerProvider;

    public Provider authInterceptorProvider;

    /**
     * Wraps id 56 in SingleCheck. Its value is a WorkerAssistedFactory, not a worker; the worker
     * map exposes this provider under the BootstrapWorker class name.
     */
    public Provider bootstrapWorker_AssistedFactoryProvider;

    public Provider<CallInfoEnvelopeHandler> callInfoEnvelopeHandlerProvider;

    public Provider<CaseDetailRepository> caseDetailRepositoryProvider;

    public Provider<CasesRepository> casesRepositoryProvider;

    public Provider<ChatRepository> chatRepositoryProvider;

    /**
     * Id 13. Its object is finished in two steps by injectClientServiceFactory, and many
     * repositories, workers and controls receive it.
     */
    public Provider<ClientServiceFactory> clientServiceFactoryProvider;

    public Provider<ClientUpgradeHelper> clientUpgradeHelperProvider;

    public Provider<CloudControl> cloudControlProvider;

    public Provider<CloudEnvelopeHandler> cloudEnvelopeHandlerProvider;

    public Provider cloudSyncWorker_AssistedFactoryProvider;

    public Provider<ContactDaoHelper> contactDaoHelperProvider;

    public Provider<ContactDao> contactDaoProvider;

    public Provider<ContactEnvelopeHandler> contactEnvelopeHandlerProvider;

    public Provider<ContactRepository> contactRepositoryProvider;

    public Provider contactsSyncWorker_AssistedFactoryProvider;

    public Provider<ContentEnvelopeHandler> contentEnvelopeHandlerProvider;

    public Provider<ConversationControl> conversationControlProvider;

    public Provider<ConversationDao> conversationDaoProvider;

    public Provider<CountryRepository> countryRepositoryProvider;

    public Provider<DeleteMessagesEnvelopeHandler> deleteMessagesEnvelopeHandlerProvider;

    public Provider<DeleteNotificationPushHandler> deleteNotificationPushHandlerProvider;

    public Provider<DiagnosticPushHandler> diagnosticPushHandlerProvider;

    public Provider downloadHistoryWorker_AssistedFactoryProvider;

    /**
     * Id 21. EnvelopeRepository depends only on context and SharedPreferences, so it is a leaf on
     * which LanvovoRepository, CasesRepository, NotificationsHelper and others build.
     */
    public Provider<EnvelopeRepository> envelopeRepositoryProvider;

    public Provider exportWorker_AssistedFactoryProvider;

    public Provider<ExporterHelper> exporterHelperProvider;

    public Provider<FeaturesRepository> featuresRepositoryProvider;

    /**
     * Id 5. One CoroutineScope from CoreModule, passed to every repository and helper that takes a
     * scope, so they all share the same scope object.
     */
    public Provider<CoroutineScope> getApplicationScopeProvider;

    public Provider<AudioManager> getAudioManagerProvider;

    public Provider<CallControl> getCallControlProvider;

    public Provider<CallingManager> getCallingManagerProvider;

    /**
     * Id 0. Every consumer, including both Client fields set on MainActivity and on
     * OpeningActivity, receives this one object.
     */
    public Provider<Client> getClientProvider;

    public Provider<EventBus> getEventBusProvider;

    public Provider<ProcessLifecycleOwner> getProcessLifecycleOwnerProvider;

    public Provider<RingerHelper> getRingerHelperProvider;

    /**
     * Raw provider for id 9, read only by case 8, which casts the result to StorageStrategy when
     * building CryptoControl.
     */
    public Provider getStorageStrategyProvider;

    public Provider<GlideAttachmentDownloader> glideAttachmentDownloaderProvider;

    public Provider loadAppWorker_AssistedFactoryProvider;

    public Provider loadTeamKeysWorker_AssistedFactoryProvider;

    public Provider logInterceptorProvider;

    public Provider<MediaRepository> mediaRepositoryProvider;

    public Provider networkFeedCachingRepositoryProvider;

    public Provider networkRepositoryProvider;

    public Provider<NewContactPushHandler> newContactPushHandlerProvider;

    public Provider<NotificationsChannelsHelper> notificationsChannelsHelperProvider;

    public Provider<NotificationsHelper> notificationsHelperProvider;

    public Provider<NotificationsRepository> notificationsRepositoryProvider;

    public Provider<PatientCaseResyncHandler> patientCaseResyncHandlerProvider;

    public Provider patientCasesCacheProvider;

    public Provider<PatientCasesRepository> patientCasesRepositoryProvider;

    public Provider pdfCaseExporterHelperProvider;

    public Provider<PersistentSettingsRepository> persistentSettingsRepositoryProvider;

    /**
     * Id 100. Activities store its value in a UiStateHelper field, so PinCheckUiStateHelper is the
     * single implementation they all share.
     */
    public Provider<PinCheckUiStateHelper> pinCheckUiStateHelperProvider;

    public Provider pollSchedulerWorker_AssistedFactoryProvider;

    public Provider pollingWorker_AssistedFactoryProvider;

    public Provider processPendingFilesWorker_AssistedFactoryProvider;

    public Provider<ProfileRepository> profileRepositoryProvider;

    public Provider promotionRepositoryProvider;

    public Provider provideAttachmentsServiceProvider;

    public Provider provideCasesServiceProvider;

    public Provider<CryptoControl> provideCryptoControlProvider;

    public Provider<MediaControl> provideMediaControlProvider;

    public Provider<NetworkService> provideNetworkServiceProvider;

    public Provider providePatientCasesServiceProvider;

    public Provider providePromotionServiceProvider;

    /**
     * Id 14. One Retrofit for the component; the search, cases, patient cases, promotion,
     * attachments and network services are each created from it.
     */
    public Provider<Retrofit> provideRetrofitProvider;

    public Provider provideSearchServiceProvider;

    /**
     * Raw provider for id 110, read by postVerificationResultsUseCase in each view model
     * component.
     */
    public Provider provideVerificationRemoteRepositoryProvider;

    public Provider purgeOldDataWorker_AssistedFactoryProvider;

    public Provider<PushHelper> pushHelperProvider;

    public Provider pushWorker_AssistedFactoryProvider;

    public Provider<ReactionEnvelopeHandler> reactionEnvelopeHandlerProvider;

    public Provider<ReadEnvelopeHandler> readEnvelopeHandlerProvider;

    public Provider<RegistrationControl> registrationControlProvider;

    public Provider registrationProgressWorker_AssistedFactoryProvider;

    public Provider registrationReminderWorker_AssistedFactoryProvider;

    public Provider<RegistrationRepository> registrationRepositoryProvider;

    public Provider<RemoteWipePushHandler> remoteWipePushHandlerProvider;

    public Provider resetUnavailabilityStatusWorker_AssistedFactoryProvider;

    public Provider resyncPersistentSettingsWorker_AssistedFactoryProvider;

    public Provider searchRepositoryProvider;

    public Provider<SecurityRepository> securityRepositoryProvider;

    public Provider sendAdjustInfoWorker_AssistedFactoryProvider;

    public Provider sendCaseFollowUpWorker_AssistedFactoryProvider;

    public Provider sendCaseReplyAttachmentWorker_AssistedFactoryProvider;

    public Provider sendDismissPromotionCardWorker_AssistedFactoryProvider;

    public Provider sendGeneralSettingsUpdateWorker_AssistedFactoryProvider;

    public Provider sendKeepSettingsUpdateWorker_AssistedFactoryProvider;

    public Provider sendMuteSettingsUpdateWorker_AssistedFactoryProvider;

    public Provider sendOverrideFeatureWorker_AssistedFactoryProvider;

    public Provider sendPushDestinationWorker_AssistedFactoryProvider;

    public Provider sendUnreadStateSettingsUpdateWorker_AssistedFactoryProvider;

    public Provider<ServerSpecifiedPushHandler> serverSpecifiedPushHandlerProvider;

    public Provider<SettingsEnvelopeHandler> settingsEnvelopeHandlerProvider;

    /**
     * Id 48, one of the three interceptor providers that provideInterceptors combines with a new
     * ErrorInterceptor.
     */
    public Provider lanvovoInterceptorProvider;

    // Scoped bindings are wrapped in DoubleCheck, the worker assisted factories in SingleCheck.
    public final void initialize(ApplicationContextModule applicationContextModuleParam,
        AttachmentsModule attachmentsModuleParam, CasesModule casesModuleParam,
        ControlModule controlModuleParam, CoreModule coreModuleParam, HelperModule helperModuleParam,
        NetworkModule networkModuleParam, PatientCasesModule patientCasesModuleParam,
        PromotionModule promotionModuleParam, ServiceModule serviceModuleParam) {
      // Field order here differs from id order: getEventBusProvider (id 1) is assigned before
      // getClientProvider (id 0), and a binding's dependencies are mostly assigned before it.
      // DoubleCheck.provider only wraps and never calls get(), so what matters is that every field
      // is set before the constructor returns.
      getEventBusProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 1));
      // Example: the first getClientProvider.get() runs get0 case 0, which calls
      // getEventBusProvider.get() to build or fetch the EventBus, asks sharedPreferences() for
      // preferences, and hands both with the context to CoreModule; DoubleCheck then keeps that
      // Client for every later caller.
      getClientProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 0));
      getCallControlProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 2));
      getApplicationScopeProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 5));
      getStorageStrategyProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 9));
      // CryptoControl (id 8) is assigned after the storage strategy (id 9) that case 8 reads.
      provideCryptoControlProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 8));
      contactDaoHelperProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 12));
      contactDaoProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 11));
      provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 14));
      clientServiceFactoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 13));
      provideMediaControlProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 16));
      conversationControlProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 15));
      provideSearchServiceProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 18));
      searchRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 17));
      envelopeRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 21));
      lanvovoRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 20));
      accountControlProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 22));
      featuresRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 19));
      // ContactRepository (id 10) comes after the providers case 10 reads: the DAO (11), the
      // client service factory (13), ConversationControl (15), SearchRepository (17) and
      // FeaturesRepository (19). Its first get() therefore builds that whole chain if none of it
      // exists yet.
      contactRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 10));
      // SecurityRepository (id 7) reads ContactRepository, while ContactRepository does not read
      // SecurityRepository, so the two are built in one direction only and DoubleCheck never
      // re-enters itself here.
      securityRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 7));
      profileRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 23));
      pdfCaseExporterHelperProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 24));
      provideCasesServiceProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 25));
      // CaseDetailRepository (id 6) reads security, envelope, profile, the PDF exporter, the cases
      // service and the client, all assigned above it.
      caseDetailRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 6));
      persistentSettingsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 26));
      notificationsChannelsHelperProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 27));
      providePatientCasesServiceProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 30));
      patientCasesCacheProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 31));
      patientCasesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 29));
      conversationDaoProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 33));
      chatRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 32));
      notificationsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 28));
      // NotificationsHelper (id 4) reads thirteen arguments, including CaseDetailRepository,
      // NotificationsRepository and PatientCasesRepository, so its first get() can build a large
      // share of the graph at once.
      notificationsHelperProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 4));
      // CloudControl (id 3) reads NotificationsHelper, so it comes just after it.
      cloudControlProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 3));
      pushHelperProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 34));
      clientUpgradeHelperProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 35));
      glideAttachmentDownloaderProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 36));
      callInfoEnvelopeHandlerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 37));
      settingsEnvelopeHandlerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 38));
      contactEnvelopeHandlerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 39));
      deleteMessagesEnvelopeHandlerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 40));
      typingEnvelopeHandlerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 41));
      readEnvelopeHandlerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 42));
      cloudEnvelopeHandlerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 43));
      contentEnvelopeHandlerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 44));
      reactionEnvelopeHandlerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 45));
      // The scoped use case (id 47) is assigned before the resync handler (id 46) that reads it;
      // unlike the use cases built in ViewModelCImpl, this one is shared.
      syncPatientCaseHistoryUseCaseProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 47));
      patientCaseResyncHandlerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 46));
      lanvovoInterceptorProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 48));
      logInterceptorProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 49));
      authInterceptorProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 50));
      getRingerHelperProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 51));
      registrationControlProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 52));
      providePromotionServiceProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 55));
      promotionRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 54));
      casesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 53));
      // Worker factories use SingleCheck: the first result is cached without locking, so two
      // threads racing on the first get() may each run case 56 and either factory may be kept.
      // Each factory holds nothing beyond its link to this SwitchingProvider, so any of them
      // behaves the same.
      bootstrapWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider(singletonCImpl, 56));
      cloudSyncWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider(singletonCImpl, 57));
      contactsSyncWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider(singletonCImpl, 58));
      downloadHistoryWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider(singletonCImpl,
          59));
      exportWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider(singletonCImpl, 60));
      loadAppWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider(singletonCImpl, 61));
      // TeamRepository (id 63) is assigned just before the LoadTeamKeysWorker factory (id 62)
      // whose workers read it.
      teamRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 63));
      loadTeamKeysWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider(singletonCImpl, 62));
      pollSchedulerWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider(singletonCImpl, 64));
      pollingWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider(singletonCImpl, 65));
      processPendingFilesWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider(singletonCImpl,
          66));
      purgeOldDataWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider(singletonCImpl, 67));
      pushWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider(singletonCImpl, 68));
      registrationProgressWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider(singletonCImpl,
          69));
      registrationReminderWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider(singletonCImpl,
          70));
      resetUnavailabilityStatusWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider(singletonCImpl,
          71));
      resyncPersistentSettingsWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider(singletonCImpl,
          72));
      sendAdjustInfoWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider(singletonCImpl,
          73));
      sendCaseFollowUpWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider(singletonCImpl,
          74));
      // The attachments service (76) is set before the reply attachment worker factory (75), whose
      // workers reach it through attachmentsRepository().
      provideAttachmentsServiceProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 76));
      sendCaseReplyAttachmentWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider(singletonCImpl,
          75));
      sendDismissPromotionCardWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider(singletonCImpl,
          77));
      sendGeneralSettingsUpdateWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider(singletonCImpl,
          78));
      sendKeepSettingsUpdateWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider(singletonCImpl,
          79));
      sendMuteSettingsUpdateWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider(singletonCImpl,
          80));
      sendOverrideFeatureWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider(singletonCImpl,
          81));
      sendPushDestinationWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider(singletonCImpl,
          82));
      sendUnreadStateSettingsUpdateWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider(singletonCImpl,
          83));
      // Network service (86), feed caching repository (85) and the UpdateCaseHeaderOnFeedWorker
      // factory (84) are set in the order each reads the one before.
      provideNetworkServiceProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 86));
      networkFeedCachingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 85));
      updateCaseHeaderOnFeedWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider(singletonCImpl,
          84));
      updateTeamKeysWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider(singletonCImpl,
          87));
      uploadAddressBookWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider(singletonCImpl,
          88));
      // Id 89, exposed through appDependenciesInitializer(); nothing it needs is built until that
      // accessor or this provider is first read.
      appDependenciesInitializerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 89));
      getProcessLifecycleOwnerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 90));
      deleteNotificationPushHandlerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 91));
      // Id 92. Shared between the diagnosticPushHandler() accessor and every
      // PushRepairStatusViewModel.
      diagnosticPushHandlerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 92));
      textPushHandlerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 93));
      remoteWipePushHandlerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 94));
      newContactPushHandlerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 95));
      webchatOnlinePushHandlerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 96));
      serverSpecifiedPushHandlerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 97));
      videoCallPushHandlerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 98));
      // Id 99 is the last id served by get0; ids from 100 on go to get1.
      videoCallEndedPushHandlerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 99));
    }

    /**
     * Assigns ids 100 to 110, which get1 serves. The constructor calls it right after initialize,
     * so together they set every provider field before any get(). Neither method reads its module
     * parameters; SwitchingProviders reach modules through this component's fields.
     */
    public final void initialize2(ApplicationContextModule applicationContextModuleParam,
        AttachmentsModule attachmentsModuleParam, CasesModule casesModuleParam,
        ControlModule controlModuleParam, CoreModule coreModuleParam, HelperModule helperModuleParam,
        NetworkModule networkModuleParam, PatientCasesModule patientCasesModuleParam,
        PromotionModule promotionModuleParam, ServiceModule serviceModuleParam) {
      pinCheckUiStateHelperProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 100));
      getAudioManagerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 102));
      // CallingManager (101) reads CallControl from the first group and the AudioManager (102)
      // assigned on the line above.
      getCallingManagerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 101));
      countryRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 103));
      // RegistrationRepository (104) reads registrationControlProvider, set in initialize, so get1
      // cases rely on fields from both methods.
      registrationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 104));
      activeClientLifecycleObserverProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 105));
      mediaRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 106));
      exporterHelperProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 107));
      networkRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 108));
      teamInboxRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 109));
      provideVerificationRemoteRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl,
          110));
    }

    @Override
    public Client client() {
      // Returns the same object as any getClientProvider.get() anywhere in the graph.
      return (Client) getClientProvider.get();
    }

    @Override
    public SharedPreferences sharedPreferences() {
      // Not cached here: every call asks CoreModule again with the application context. Many
      // constructors and injectors call it directly, so whether they hold one SharedPreferences
      // object is decided by the module method, not by this component.
      return CoreModule_ProvideSharedPreferencesFactory.provideSharedPreferences(coreModule,
          ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Placement after the methods has no effect; initialize assigns it id 20, and that binding
     * reads EnvelopeRepository (id 21).
     */
    public Provider<LanvovoRepository> lanvovoRepositoryProvider;

    /**
     * Raw provider, id 47. Unlike the use cases built per view model, this one is scoped, so
     * ChatViewModel instances and PatientCaseResyncHandler share it.
     */
    public Provider syncPatientCaseHistoryUseCaseProvider;

    /**
     * Raw provider, id 109, read by the three team inbox use cases in each view model component.
     */
    public Provider teamInboxRepositoryProvider;

    /**
     * Id 63, read by AppDependenciesInitializer, DiagnosticsFragment, CreateCaseMainViewModel and
     * two worker factories.
     */
    public Provider<TeamRepository> teamRepositoryProvider;

    public Provider<TextPushHandler> textPushHandlerProvider;

    public Provider<TypingEnvelopeHandler> typingEnvelopeHandlerProvider;

    public Provider updateCaseHeaderOnFeedWorker_AssistedFactoryProvider;

    public Provider updateTeamKeysWorker_AssistedFactoryProvider;

    public Provider uploadAddressBookWorker_AssistedFactoryProvider;

    public Provider<VideoCallEndedPushHandler> videoCallEndedPushHandlerProvider;

    /**
     * Empty: the application has no injected members, so the argument is ignored.
     */
    @Override
    public void injectLanvovoApplication(LanvovoApplication lanvovoApplication) {
    }

    /**
     * Returns an empty set, so no Boolean is contributed for this Hilt setting and the library
     * decides the default.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    /**
     * New builder per call; it needs a SavedStateHandleHolder before build().
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * New builder per call; it needs the Service before build().
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Completes the object created by case 13: the constructor received only the context, and this
     * sets Retrofit (id 14). The same instance is returned so DoubleCheck caches the finished
     * factory; no other code can see it before this returns.
     */
    public final ClientServiceFactory injectClientServiceFactory(ClientServiceFactory instance) {
      ClientServiceFactory_MembersInjector.injectRetrofit(instance, provideRetrofitProvider.get());
      return instance;
    }

    /**
     * Completes case 105 the same way, setting the repository from id 20 and MediaControl after
     * the no-argument factory call, then returning the same observer.
     */
    public final ActiveClientLifecycleObserver injectActiveClientLifecycleObserver(
        ActiveClientLifecycleObserver instance) {
      ActiveClientLifecycleObserver_MembersInjector.injectLanvovoRepository(instance, lanvovoRepositoryProvider.get());
      ActiveClientLifecycleObserver_MembersInjector.injectMediaControl(instance, provideMediaControlProvider.get());
      return instance;
    }

    /**
     * Builds a new ContactControl on every call from the context, the shared EventBus and
     * sharedPreferences(). Repositories, view models, workers and injectors that call it each get
     * their own object, so any state held inside a ContactControl is not shared between them.
     */
    @Override
    public ContactControl contactControl() {
      return new ContactControl(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
          getEventBusProvider.get(), sharedPreferences());
    }

    /**
     * The accessors from here down mostly return the object cached by one scoped provider, so
     * repeated calls and direct provider reads give the same instance; interceptors() and
     * workerFactory() build something new on each call.
     */
    @Override
    public CallControl callControl() {
      return getCallControlProvider.get();
    }

    @Override
    public CloudControl cloudControl() {
      return cloudControlProvider.get();
    }

    @Override
    public MediaControl mediaControl() {
      return provideMediaControlProvider.get();
    }

    @Override
    public AccountControl accountControl() {
      return accountControlProvider.get();
    }

    /**
     * Returns the SecurityRepository, the very object securityRepository() returns further down;
     * two names lead to one instance.
     */
    @Override
    public SecurityRepository cryptoRepository() {
      return securityRepositoryProvider.get();
    }

    @Override
    public PushHelper pushHelper() {
      return pushHelperProvider.get();
    }

    @Override
    public CaseDetailRepository caseDetailRepository() {
      return caseDetailRepositoryProvider.get();
    }

    @Override
    public NotificationsHelper notificationsHelper() {
      return notificationsHelperProvider.get();
    }

    @Override
    public ClientUpgradeHelper clientUpgradeHelper() {
      return clientUpgradeHelperProvider.get();
    }

    @Override
    public ConversationControl conversationControl() {
      return conversationControlProvider.get();
    }

    @Override
    public ClientServiceFactory clientServiceFactory() {
      return clientServiceFactoryProvider.get();
    }

    @Override
    public EnvelopeRepository envelopeRepository() {
      return envelopeRepositoryProvider.get();
    }

    @Override
    public PersistentSettingsRepository persistentSettingsRepository() {
      return persistentSettingsRepositoryProvider.get();
    }

    @Override
    public ContactRepository contactRepository() {
      return contactRepositoryProvider.get();
    }

    @Override
    public LanvovoRepository lanvovoRepository() {
      return lanvovoRepositoryProvider.get();
    }

    @Override
    public EventBus eventBus() {
      return getEventBusProvider.get();
    }

    @Override
    public CryptoControl cryptoControl() {
      return provideCryptoControlProvider.get();
    }

    @Override
    public GlideAttachmentDownloader glideAttachmentDownloader() {
      return glideAttachmentDownloaderProvider.get();
    }

    @Override
    public CallInfoEnvelopeHandler callInfoEnvelopeHandler() {
      return callInfoEnvelopeHandlerProvider.get();
    }

    @Override
    public SettingsEnvelopeHandler settingsEnvelopeHandler() {
      return settingsEnvelopeHandlerProvider.get();
    }

    @Override
    public ContactEnvelopeHandler contactEnvelopeHandler() {
      return contactEnvelopeHandlerProvider.get();
    }

    @Override
    public DeleteMessagesEnvelopeHandler deleteMessagesEnvelopeHandler() {
      return deleteMessagesEnvelopeHandlerProvider.get();
    }

    @Override
    public TypingEnvelopeHandler typingEnvelopeHandler() {
      return typingEnvelopeHandlerProvider.get();
    }

    @Override
    public ReadEnvelopeHandler readEnvelopeHandler() {
      return readEnvelopeHandlerProvider.get();
    }

    @Override
    public CloudEnvelopeHandler cloudEnvelopeHandler() {
      return cloudEnvelopeHandlerProvider.get();
    }

    @Override
    public ContentEnvelopeHandler contentEnvelopeHandler() {
      return contentEnvelopeHandlerProvider.get();
    }

    @Override
    public ReactionEnvelopeHandler reactionEnvelopeHandler() {
      return reactionEnvelopeHandlerProvider.get();
    }

    @Override
    public PatientCaseResyncHandler patientCaseResyncEnvelopeHandler() {
      return patientCaseResyncHandlerProvider.get();
    }

    @Override
    public ProfileRepository profileRepository() {
      return profileRepositoryProvider.get();
    }

    /**
     * Copies the module's result on every call. ImmutableSet.copyOf keeps the source's iteration
     * order and drops an element equal to one already present. Because errorInterceptor() is new
     * each time, two calls return sets that differ in that element while the other three are the
     * same objects.
     */
    @Override
    public Set interceptors() {
      return ImmutableSet.copyOf(provideInterceptors());
    }

    @Override
    public SecurityRepository securityRepository() {
      return securityRepositoryProvider.get();
    }

    @Override
    public RingerHelper ringerHelper() {
      return getRingerHelperProvider.get();
    }

    @Override
    public ContactDaoHelper contactDaoHelper() {
      return contactDaoHelperProvider.get();
    }

    @Override
    public ContactDao contactDao() {
      return contactDaoProvider.get();
    }

    @Override
    public NotificationsChannelsHelper notificationsChannelsHelper() {
      return notificationsChannelsHelperProvider.get();
    }

    @Override
    public ConversationDao conversationDao() {
      return conversationDaoProvider.get();
    }

    @Override
    public ChatRepository chatRepository() {
      return chatRepositoryProvider.get();
    }

    @Override
    public CasesRepository casesRepository() {
      return casesRepositoryProvider.get();
    }

    /**
     * Builds a new HiltWorkerFactory and a new map on every call, but the map's values are the
     * SingleCheck fields, so worker factories reached through any returned instance are the cached
     * ones.
     */
    @Override
    public HiltWorkerFactory workerFactory() {
      return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(mapOfStringAndProviderOfWorkerAssistedFactoryOf());
    }

    @Override
    public AppDependenciesInitializer appDependenciesInitializer() {
      return appDependenciesInitializerProvider.get();
    }

    @Override
    public ProcessLifecycleOwner lifecycleOwner() {
      return getProcessLifecycleOwnerProvider.get();
    }

    @Override
    public TeamRepository teamRepository() {
      return teamRepositoryProvider.get();
    }

    /**
     * Each of the nine push handler accessors in this group returns its scoped instance, and every
     * one of those handlers was built with the same PushHelper (id 34).
     */
    @Override
    public DeleteNotificationPushHandler deleteNotificationPushHandler() {
      return deleteNotificationPushHandlerProvider.get();
    }

    @Override
    public DiagnosticPushHandler diagnosticPushHandler() {
      return diagnosticPushHandlerProvider.get();
    }

    @Override
    public TextPushHandler textPushHandler() {
      return textPushHandlerProvider.get();
    }

    @Override
    public RemoteWipePushHandler remoteWipePushHandler() {
      return remoteWipePushHandlerProvider.get();
    }

    @Override
    public NewContactPushHandler newContactPushHandler() {
      return newContactPushHandlerProvider.get();
    }

    @Override
    public WebchatOnlinePushHandler webchatOnlinePushHandler() {
      return webchatOnlinePushHandlerProvider.get();
    }

    @Override
    public ServerSpecifiedPushHandler serverSpecifiedPushHandler() {
      return serverSpecifiedPushHandlerProvider.get();
    }

    @Override
    public VideoCallPushHandler videoCallPushHandler() {
      return videoCallPushHandlerProvider.get();
    }

    @Override
    public VideoCallEndedPushHandler videoCallEndedPushHandler() {
      return videoCallEndedPushHandlerProvider.get();
    }

    /**
     * Builds one singleton binding chosen by id. Wrapped in DoubleCheck or SingleCheck, its get()
     * normally runs once per binding. It reads dependencies from singletonCImpl's fields during
     * get(), so it must not be called before the component's constructor has finished.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonCImpl singletonCImpl;

      /**
       * Between 0 and 110 for the providers created in initialize and initialize2; get() routes by
       * hundreds.
       */
      public final int id;

      /**
       * Serves ids 100 to 110. Example: getCallingManagerProvider holds id 101; get() computes 101
       * / 100 = 1, calls this method, and case 101 passes the shared CallControl and the
       * AudioManager from id 102 to ControlModule.
       */
      public final Object get1() {
        switch (id) {
          case 100:
          // No dependencies; one object is cached and handed to every activity injector.
          return new PinCheckUiStateHelper();

          case 101:
          return ControlModule_GetCallingManagerFactory.getCallingManager(singletonCImpl.controlModule, singletonCImpl.getCallControlProvider.get(), singletonCImpl.getAudioManagerProvider.get());

          case 102:
          return CoreModule_GetAudioManagerFactory.getAudioManager(singletonCImpl.coreModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 103:
          return new CountryRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 104:
          // Reads RegistrationControl from a provider set in initialize, so this case depends on
          // both initializer methods having run.
          return new RegistrationRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.getClientProvider.get(), singletonCImpl.registrationControlProvider.get(), singletonCImpl.sharedPreferences());

          case 105:
          // The factory makes the observer with no arguments; injectActiveClientLifecycleObserver
          // then sets its fields, and MainActivity receives the finished object.
          return singletonCImpl.injectActiveClientLifecycleObserver(ActiveClientLifecycleObserver_Factory.newInstance());

          case 106:
          // MediaRepository shares the application scope, Client, MediaControl and ConversationDao
          // with other repositories.
          return new MediaRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.getApplicationScopeProvider.get(), singletonCImpl.getClientProvider.get(), singletonCImpl.provideMediaControlProvider.get(), singletonCImpl.conversationDaoProvider.get());

          case 107:
          // ExporterHelper is cached, so the ContactControl created for it here stays with it for
          // the component's lifetime.
          return new ExporterHelper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.getClientProvider.get(), singletonCImpl.contactControl());

          case 108:
          return new NetworkRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideNetworkServiceProvider.get());

          case 109:
          // Seven arguments; contactControl() gives this repository its own ContactControl, while
          // the security repository, client service factory and scope are shared.
          return new TeamInboxRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.getApplicationScopeProvider.get(), singletonCImpl.getClientProvider.get(), singletonCImpl.contactControl(), singletonCImpl.securityRepositoryProvider.get(), singletonCImpl.clientServiceFactoryProvider.get(), singletonCImpl.sharedPreferences());

          case 110:
          // The module receives the client service factory and returns the verification repository
          // stored behind the raw field.
          return VerificationRemoteModule_ProvideVerificationRemoteRepositoryFactory.provideVerificationRemoteRepository(singletonCImpl.clientServiceFactoryProvider.get());

          // Ids 111 to 199 are routed here and throw.
          default: throw new AssertionError(id);
        }
      }

      /**
       * Worked cases for the division below: id 56 gives 0 and runs get0; id 110 gives 1 and runs
       * get1; id 150 also gives 1 but has no case there and throws from get1; id 200 gives 2 and
       * throws here. Java division truncates toward zero, so -5 gives 0 and fails in get0's
       * default.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Ids are grouped in blocks of 100, each block served by its own method.
        switch (id / 100) {
          case 0:
          return (T) get0();

          case 1:
          return (T) get1();

          default: throw new AssertionError(id);
        }
      }

      // Builds the binding selected by this provider's id.
      public final Object get0() {
        // Serves ids 0 to 99. Each case is a constructor call, a module method, a two-step build
        // with field injection, or an anonymous WorkerAssistedFactory; dependencies are fetched
        // through the singleton's providers at this moment.
        switch (id) {
          case 0:
          // DoubleCheck keeps the Client from the first run, so sharedPreferences() and the module
          // call here happen once per component.
          return CoreModule_GetClientFactory.getClient(singletonCImpl.coreModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.sharedPreferences(), (EventBus) singletonCImpl.getEventBusProvider.get());

          case 1:
          // EventBus needs only the context, so it is a leaf that many bindings read.
          return CoreModule_GetEventBusFactory.getEventBus(singletonCImpl.coreModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 2:
          // CallControl from ControlModule with context and EventBus; CallingManager and the call
          // push handlers read it.
          return ControlModule_GetCallControlFactory.getCallControl(singletonCImpl.controlModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (EventBus) singletonCImpl.getEventBusProvider.get());

          case 3:
          // CloudControl takes eight arguments; reading NotificationsHelper can build much of the
          // graph, since that helper reads thirteen bindings itself.
          return new CloudControl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.sharedPreferences(), (EventBus) singletonCImpl.getEventBusProvider.get(), (NotificationsHelper) singletonCImpl.notificationsHelperProvider.get(), (ClientServiceFactory) singletonCImpl.clientServiceFactoryProvider.get(), (MediaControl) singletonCImpl.provideMediaControlProvider.get(), (CryptoControl) singletonCImpl.provideCryptoControlProvider.get(), (Client) singletonCImpl.getClientProvider.get());

          case 4:
          // The two plain calls here, for the context and sharedPreferences(), run once because
          // the helper is cached.
          return new NotificationsHelper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (CoroutineScope) singletonCImpl.getApplicationScopeProvider.get(), (Client) singletonCImpl.getClientProvider.get(), (CaseDetailRepository) singletonCImpl.caseDetailRepositoryProvider.get(), (ContactRepository) singletonCImpl.contactRepositoryProvider.get(), (FeaturesRepository) singletonCImpl.featuresRepositoryProvider.get(), (EnvelopeRepository) singletonCImpl.envelopeRepositoryProvider.get(), (SecurityRepository) singletonCImpl.securityRepositoryProvider.get(), (PersistentSettingsRepository) singletonCImpl.persistentSettingsRepositoryProvider.get(), (NotificationsChannelsHelper) singletonCImpl.notificationsChannelsHelperProvider.get(), (NotificationsRepository) singletonCImpl.notificationsRepositoryProvider.get(), singletonCImpl.sharedPreferences(), (PatientCasesRepository) singletonCImpl.patientCasesRepositoryProvider.get());

          case 5:
          // The scope comes from CoreModule with no other inputs.
          return CoreModule_GetApplicationScopeFactory.getApplicationScope(singletonCImpl.coreModule);

          case 6:
          // Eight inputs; the cases service (25) and the PDF exporter (24) are built on demand
          // here if no one asked for them first.
          return new CaseDetailRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.sharedPreferences(), (SecurityRepository) singletonCImpl.securityRepositoryProvider.get(), (EnvelopeRepository) singletonCImpl.envelopeRepositoryProvider.get(), (ProfileRepository) singletonCImpl.profileRepositoryProvider.get(), (PdfCaseExporterHelper) singletonCImpl.pdfCaseExporterHelperProvider.get(), (CasesService) singletonCImpl.provideCasesServiceProvider.get(), (Client) singletonCImpl.getClientProvider.get());

          case 7:
          // Five arguments; the ContactRepository read here is the cached one, so this repository
          // and every other reader share it.
          return new SecurityRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (CoroutineScope) singletonCImpl.getApplicationScopeProvider.get(), (CryptoControl) singletonCImpl.provideCryptoControlProvider.get(), (ContactRepository) singletonCImpl.contactRepositoryProvider.get(), singletonCImpl.sharedPreferences());

          case 8:
          // CryptoControl comes from AttachmentsModule, not CoreModule, and takes the storage
          // strategy cast from the raw provider.
          return AttachmentsModule_ProvideCryptoControlFactory.provideCryptoControl(singletonCImpl.attachmentsModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (StorageStrategy) singletonCImpl.getStorageStrategyProvider.get());

          case 9:
          // Built from CoreModule with the context; read only by case 8.
          return CoreModule_GetStorageStrategyFactory.getStorageStrategy(singletonCImpl.coreModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 10:
          // ContactRepository mixes Provider reads with the direct contactControl() call. Its
          // dependencies reach SearchRepository and FeaturesRepository, which in turn reach
          // ConversationControl and LanvovoRepository.
          return new ContactRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (ContactDao) singletonCImpl.contactDaoProvider.get(), singletonCImpl.sharedPreferences(), (ClientServiceFactory) singletonCImpl.clientServiceFactoryProvider.get(), singletonCImpl.contactControl(), (ConversationControl) singletonCImpl.conversationControlProvider.get(), (SearchRepository) singletonCImpl.searchRepositoryProvider.get(), (FeaturesRepository) singletonCImpl.featuresRepositoryProvider.get());

          case 11:
          // ContactDao receives the shared ContactDaoHelper (12).
          return new ContactDao(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (ContactDaoHelper) singletonCImpl.contactDaoHelperProvider.get());

          case 12:
          // No dependencies.
          return new ContactDaoHelper();

          case 13:
          // Two-step build: ClientServiceFactory_Factory.newInstance gets only the context, then
          // injectClientServiceFactory sets Retrofit (14) before the object is returned to
          // DoubleCheck.
          return singletonCImpl.injectClientServiceFactory(ClientServiceFactory_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)));

          case 14:
          // Retrofit comes from ServiceModule given only the context.
          return ServiceModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.serviceModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 15:
          // sentMediaStorage() is called only here; because ConversationControl is cached, one
          // SentMediaStorage exists per component.
          return new ConversationControl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (EventBus) singletonCImpl.getEventBusProvider.get(), singletonCImpl.sentMediaStorage(), (ClientServiceFactory) singletonCImpl.clientServiceFactoryProvider.get());

          case 16:
          // MediaControl comes from AttachmentsModule with context and EventBus; it is one of the
          // most widely read bindings in this class.
          return AttachmentsModule_ProvideMediaControlFactory.provideMediaControl(singletonCImpl.attachmentsModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (EventBus) singletonCImpl.getEventBusProvider.get());

          case 17:
          // SearchRepository reads ConversationControl and the search service (18).
          return new SearchRepository((ConversationControl) singletonCImpl.conversationControlProvider.get(), (SearchService) singletonCImpl.provideSearchServiceProvider.get());

          case 18:
          // Search service built from the shared Retrofit.
          return ServiceModule_ProvideSearchServiceFactory.provideSearchService(singletonCImpl.serviceModule, (Retrofit) singletonCImpl.provideRetrofitProvider.get());

          case 19:
          // Six arguments; it is read by ContactRepository, ChatRepository, CasesRepository,
          // NotificationsHelper and several view models.
          return new FeaturesRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (CoroutineScope) singletonCImpl.getApplicationScopeProvider.get(), (LanvovoRepository) singletonCImpl.lanvovoRepositoryProvider.get(), (AccountControl) singletonCImpl.accountControlProvider.get(), (ClientServiceFactory) singletonCImpl.clientServiceFactoryProvider.get(), singletonCImpl.sharedPreferences());

          case 20:
          // Reads EnvelopeRepository (21), which is why envelopeRepositoryProvider is assigned
          // just before lanvovoRepositoryProvider.
          return new LanvovoRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (CoroutineScope) singletonCImpl.getApplicationScopeProvider.get(), (EnvelopeRepository) singletonCImpl.envelopeRepositoryProvider.get(), singletonCImpl.sharedPreferences());

          case 21:
          // Only context and preferences; no other binding is read.
          return new EnvelopeRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.sharedPreferences());

          case 22:
          // AccountControl needs context, preferences and EventBus.
          return new AccountControl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.sharedPreferences(), (EventBus) singletonCImpl.getEventBusProvider.get());

          case 23:
          // Eight arguments, including ContactRepository and the repository from id 20.
          return new ProfileRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (CoroutineScope) singletonCImpl.getApplicationScopeProvider.get(), (LanvovoRepository) singletonCImpl.lanvovoRepositoryProvider.get(), (Client) singletonCImpl.getClientProvider.get(), (AccountControl) singletonCImpl.accountControlProvider.get(), (ContactRepository) singletonCImpl.contactRepositoryProvider.get(), (ClientServiceFactory) singletonCImpl.clientServiceFactoryProvider.get(), singletonCImpl.sharedPreferences());

          case 24:
          // PDF exporter for CaseDetailRepository, built with context and MediaControl.
          return new PdfCaseExporterHelper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (MediaControl) singletonCImpl.provideMediaControlProvider.get());

          case 25:
          // Cases service from the shared Retrofit; read by CaseDetailRepository and
          // CasesRepository.
          return CasesModule_ProvideCasesServiceFactory.provideCasesService(singletonCImpl.casesModule, (Retrofit) singletonCImpl.provideRetrofitProvider.get());

          case 26:
          // Seven arguments; ChatRepository, NotificationsRepository and several workers read this
          // repository.
          return new PersistentSettingsRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (CoroutineScope) singletonCImpl.getApplicationScopeProvider.get(), (Client) singletonCImpl.getClientProvider.get(), (ConversationControl) singletonCImpl.conversationControlProvider.get(), (EventBus) singletonCImpl.getEventBusProvider.get(), singletonCImpl.sharedPreferences(), (ClientServiceFactory) singletonCImpl.clientServiceFactoryProvider.get());

          case 27:
          // Context and preferences only.
          return new NotificationsChannelsHelper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.sharedPreferences());

          case 28:
          // Nine arguments; read by NotificationsHelper, MuteNetworkTopicsViewModel,
          // PushRepairStatusFragment and three push handlers.
          return new NotificationsRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (NotificationsChannelsHelper) singletonCImpl.notificationsChannelsHelperProvider.get(), (CoroutineScope) singletonCImpl.getApplicationScopeProvider.get(), (PatientCasesRepository) singletonCImpl.patientCasesRepositoryProvider.get(), (EnvelopeRepository) singletonCImpl.envelopeRepositoryProvider.get(), (PersistentSettingsRepository) singletonCImpl.persistentSettingsRepositoryProvider.get(), (ChatRepository) singletonCImpl.chatRepositoryProvider.get(), singletonCImpl.sharedPreferences(), (ConversationDao) singletonCImpl.conversationDaoProvider.get());

          case 29:
          // Five arguments, with its service (30) and cache (31).
          return new PatientCasesRepository((PatientCasesService) singletonCImpl.providePatientCasesServiceProvider.get(), (PatientCasesCache) singletonCImpl.patientCasesCacheProvider.get(), (ContactRepository) singletonCImpl.contactRepositoryProvider.get(), (SecurityRepository) singletonCImpl.securityRepositoryProvider.get(), (Client) singletonCImpl.getClientProvider.get());

          case 30:
          return PatientCasesModule_ProvidePatientCasesServiceFactory.providePatientCasesService(singletonCImpl.patientCasesModule, (Retrofit) singletonCImpl.provideRetrofitProvider.get());

          case 31:
          // No dependencies; RegistrationControl also reads it, so both share one cache object.
          return new PatientCasesCache();

          case 32:
          // Ten arguments; read by many view models, NotificationsRepository, RegistrationControl
          // and the content envelope handler.
          return new ChatRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (CoroutineScope) singletonCImpl.getApplicationScopeProvider.get(), (ConversationDao) singletonCImpl.conversationDaoProvider.get(), (ClientServiceFactory) singletonCImpl.clientServiceFactoryProvider.get(), (Client) singletonCImpl.getClientProvider.get(), (EventBus) singletonCImpl.getEventBusProvider.get(), (ContactRepository) singletonCImpl.contactRepositoryProvider.get(), (PersistentSettingsRepository) singletonCImpl.persistentSettingsRepositoryProvider.get(), (ConversationControl) singletonCImpl.conversationControlProvider.get(), (FeaturesRepository) singletonCImpl.featuresRepositoryProvider.get());

          case 33:
          // ConversationDao needs only the context.
          return new ConversationDao(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 34:
          // PushHelper needs context and preferences; every push handler, PushWorker and the FCM
          // listener service read this one object.
          return new PushHelper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.sharedPreferences());

          case 35:
          return new ClientUpgradeHelper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.sharedPreferences(), (CoroutineScope) singletonCImpl.getApplicationScopeProvider.get());

          case 36:
          return new GlideAttachmentDownloader(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (Client) singletonCImpl.getClientProvider.get(), (CryptoControl) singletonCImpl.provideCryptoControlProvider.get(), (MediaControl) singletonCImpl.provideMediaControlProvider.get());

          case 37:
          // Envelope handlers 37 to 45 are each cached and exposed through the matching accessor.
          return new CallInfoEnvelopeHandler(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (EventBus) singletonCImpl.getEventBusProvider.get(), (CallControl) singletonCImpl.getCallControlProvider.get(), (ConversationDao) singletonCImpl.conversationDaoProvider.get());

          case 38:
          return new SettingsEnvelopeHandler(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 39:
          return new ContactEnvelopeHandler(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (EventBus) singletonCImpl.getEventBusProvider.get(), singletonCImpl.contactControl());

          case 40:
          return new DeleteMessagesEnvelopeHandler(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (EventBus) singletonCImpl.getEventBusProvider.get());

          case 41:
          return new TypingEnvelopeHandler(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (EventBus) singletonCImpl.getEventBusProvider.get());

          case 42:
          return new ReadEnvelopeHandler(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 43:
          return new CloudEnvelopeHandler(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 44:
          // Seven arguments; the only envelope handler here that reads patient cases and the chat
          // repository.
          return new ContentEnvelopeHandler(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (EventBus) singletonCImpl.getEventBusProvider.get(), singletonCImpl.contactControl(), (SecurityRepository) singletonCImpl.securityRepositoryProvider.get(), (PatientCasesRepository) singletonCImpl.patientCasesRepositoryProvider.get(), (ConversationDao) singletonCImpl.conversationDaoProvider.get(), (ChatRepository) singletonCImpl.chatRepositoryProvider.get());

          case 45:
          return new ReactionEnvelopeHandler(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (EventBus) singletonCImpl.getEventBusProvider.get());

          case 46:
          // Reads the scoped use case (47) along with a ContactControl of its own.
          return new PatientCaseResyncHandler(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (PatientCasesRepository) singletonCImpl.patientCasesRepositoryProvider.get(), (SyncPatientCaseHistoryUseCase) singletonCImpl.syncPatientCaseHistoryUseCaseProvider.get(), singletonCImpl.contactControl(), (ConversationControl) singletonCImpl.conversationControlProvider.get(), (EventBus) singletonCImpl.getEventBusProvider.get());

          case 47:
          // Six arguments; as a scoped binding it is built once and shared by ChatViewModel and
          // the resync handler.
          return new SyncPatientCaseHistoryUseCase((PatientCasesRepository) singletonCImpl.patientCasesRepositoryProvider.get(), (EnvelopeRepository) singletonCImpl.envelopeRepositoryProvider.get(), (ConversationControl) singletonCImpl.conversationControlProvider.get(), (ConversationDao) singletonCImpl.conversationDaoProvider.get(), (ChatRepository) singletonCImpl.chatRepositoryProvider.get(), (Client) singletonCImpl.getClientProvider.get());

          case 48:
          // The three interceptor cases (48 to 50) are combined by provideInterceptors.
          return new LanvovoInterceptor(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 49:
          // No dependencies.
          return new LogInterceptor();

          case 50:
          return new AuthInterceptor(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 51:
          // RingerHelper from HelperModule with the context.
          return HelperModule_GetRingerHelperFactory.getRingerHelper(singletonCImpl.helperModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 52:
          // Seven arguments, including PatientCasesCache and ChatRepository.
          return new RegistrationControl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.sharedPreferences(), (Client) singletonCImpl.getClientProvider.get(), (EnvelopeRepository) singletonCImpl.envelopeRepositoryProvider.get(), (ChatRepository) singletonCImpl.chatRepositoryProvider.get(), (PatientCasesCache) singletonCImpl.patientCasesCacheProvider.get(), (ClientServiceFactory) singletonCImpl.clientServiceFactoryProvider.get());

          case 53:
          // Seven arguments; the promotion repository (54) and its service (55) are assigned just
          // before this.
          return new CasesRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (CoroutineScope) singletonCImpl.getApplicationScopeProvider.get(), (CasesService) singletonCImpl.provideCasesServiceProvider.get(), (FeaturesRepository) singletonCImpl.featuresRepositoryProvider.get(), (PromotionRepository) singletonCImpl.promotionRepositoryProvider.get(), (CaseDetailRepository) singletonCImpl.caseDetailRepositoryProvider.get(), (EnvelopeRepository) singletonCImpl.envelopeRepositoryProvider.get());

          case 54:
          // Three arguments, the last the promotion service from id 55.
          return new PromotionRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.sharedPreferences(), (PromotionService) singletonCImpl.providePromotionServiceProvider.get());

          case 55:
          return PromotionModule_ProvidePromotionServiceFactory.providePromotionService(singletonCImpl.promotionModule, (Retrofit) singletonCImpl.provideRetrofitProvider.get());

          case 56:
          // Worker cases return a factory, not a worker. Each create() builds a new worker from
          // the Context and WorkerParameters passed in and reads its dependencies from the
          // providers at that moment, so nothing beyond the factory exists until work actually
          // runs.
          return new WorkerAssistedFactory() {
            @Override
            public BootstrapWorker create(Context context, WorkerParameters parameters) {
              // SwitchingProvider.this names the enclosing provider; inside the anonymous class a
              // bare this would mean the factory.
              return new BootstrapWorker(context, parameters, (AccountControl) SwitchingProvider.this.singletonCImpl.accountControlProvider.get());
            }
          };

          case 57:
          return new WorkerAssistedFactory() {
            @Override
            public CloudSyncWorker create(Context context, WorkerParameters parameters) {
              // CloudControl (id 3) is read at create(), so the first CloudSyncWorker may trigger
              // construction of NotificationsHelper and its chain.
              return new CloudSyncWorker(context, parameters, (CloudControl) SwitchingProvider.this.singletonCImpl.cloudControlProvider.get());
            }
          };

          case 58:
          return new WorkerAssistedFactory() {
            @Override
            public ContactsSyncWorker create(Context context, WorkerParameters parameters) {
              // contactControl() runs per create(), so each ContactsSyncWorker holds its own
              // ContactControl.
              return new ContactsSyncWorker(context, parameters, SwitchingProvider.this.singletonCImpl.contactControl());
            }
          };

          case 59:
          return new WorkerAssistedFactory() {
            @Override
            public DownloadHistoryWorker create(Context context, WorkerParameters parameters) {
              // Reads the shared RegistrationControl (52).
              return new DownloadHistoryWorker(context, parameters, (RegistrationControl) SwitchingProvider.this.singletonCImpl.registrationControlProvider.get());
            }
          };

          case 60:
          return new WorkerAssistedFactory() {
            @Override
            public ExportWorker create(Context context, WorkerParameters parameters) {
              // Five dependencies, including a new ContactControl per worker.
              return new ExportWorker(context, parameters, (ConversationControl) SwitchingProvider.this.singletonCImpl.conversationControlProvider.get(), SwitchingProvider.this.singletonCImpl.contactControl(), (ContactRepository) SwitchingProvider.this.singletonCImpl.contactRepositoryProvider.get(), (MediaControl) SwitchingProvider.this.singletonCImpl.provideMediaControlProvider.get(), (Client) SwitchingProvider.this.singletonCImpl.getClientProvider.get());
            }
          };

          case 61:
          return new WorkerAssistedFactory() {
            @Override
            public LoadAppWorker create(Context context, WorkerParameters parameters) {
              // Three dependencies; again a ContactControl per worker.
              return new LoadAppWorker(context, parameters, SwitchingProvider.this.singletonCImpl.contactControl(), (Client) SwitchingProvider.this.singletonCImpl.getClientProvider.get(), (EventBus) SwitchingProvider.this.singletonCImpl.getEventBusProvider.get());
            }
          };

          case 62:
          return new WorkerAssistedFactory() {
            @Override
            public LoadTeamKeysWorker create(Context context, WorkerParameters parameters) {
              // Reads TeamRepository (63), the same object UpdateTeamKeysWorker receives.
              return new LoadTeamKeysWorker(context, parameters, (TeamRepository) SwitchingProvider.this.singletonCImpl.teamRepositoryProvider.get());
            }
          };

          case 63:
          // Not a worker: TeamRepository sits at 63 between worker factories, and the factory of
          // case 62 reads it.
          return new TeamRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (CoroutineScope) singletonCImpl.getApplicationScopeProvider.get(), (Client) singletonCImpl.getClientProvider.get(), (SecurityRepository) singletonCImpl.securityRepositoryProvider.get(), (EnvelopeRepository) singletonCImpl.envelopeRepositoryProvider.get(), (ClientServiceFactory) singletonCImpl.clientServiceFactoryProvider.get());

          case 64:
          return new WorkerAssistedFactory() {
            @Override
            public PollSchedulerWorker create(Context context, WorkerParameters parameters) {
              // Only the shared Client.
              return new PollSchedulerWorker(context, parameters, (Client) SwitchingProvider.this.singletonCImpl.getClientProvider.get());
            }
          };

          case 65:
          return new WorkerAssistedFactory() {
            @Override
            public PollingWorker create(Context context, WorkerParameters parameters) {
              // Four dependencies: Client, EventBus, EnvelopeRepository and the client service
              // factory.
              return new PollingWorker(context, parameters, (Client) SwitchingProvider.this.singletonCImpl.getClientProvider.get(), (EventBus) SwitchingProvider.this.singletonCImpl.getEventBusProvider.get(), (EnvelopeRepository) SwitchingProvider.this.singletonCImpl.envelopeRepositoryProvider.get(), (ClientServiceFactory) SwitchingProvider.this.singletonCImpl.clientServiceFactoryProvider.get());
            }
          };

          case 66:
          return new WorkerAssistedFactory() {
            @Override
            public ProcessPendingFilesWorker create(Context context, WorkerParameters parameters) {
              // MediaControl and CryptoControl, both shared.
              return new ProcessPendingFilesWorker(context, parameters, (MediaControl) SwitchingProvider.this.singletonCImpl.provideMediaControlProvider.get(), (CryptoControl) SwitchingProvider.this.singletonCImpl.provideCryptoControlProvider.get());
            }
          };

          case 67:
          return new WorkerAssistedFactory() {
            @Override
            public PurgeOldDataWorker create(Context context, WorkerParameters parameters) {
              // Six dependencies, one of them sharedPreferences(), called per worker.
              return new PurgeOldDataWorker(context, parameters, SwitchingProvider.this.singletonCImpl.sharedPreferences(), (Client) SwitchingProvider.this.singletonCImpl.getClientProvider.get(), (ConversationDao) SwitchingProvider.this.singletonCImpl.conversationDaoProvider.get(), (EventBus) SwitchingProvider.this.singletonCImpl.getEventBusProvider.get(), (ConversationControl) SwitchingProvider.this.singletonCImpl.conversationControlProvider.get(), (MediaControl) SwitchingProvider.this.singletonCImpl.provideMediaControlProvider.get());
            }
          };

          case 68:
          return new WorkerAssistedFactory() {
            @Override
            public PushWorker create(Context context, WorkerParameters parameters) {
              // Only the shared PushHelper.
              return new PushWorker(context, parameters, (PushHelper) SwitchingProvider.this.singletonCImpl.pushHelperProvider.get());
            }
          };

          case 69:
          return new WorkerAssistedFactory() {
            @Override
            public RegistrationProgressWorker create(Context context, WorkerParameters parameters) {
              // Reads only the client service factory.
              return new RegistrationProgressWorker(context, parameters, (ClientServiceFactory) SwitchingProvider.this.singletonCImpl.clientServiceFactoryProvider.get());
            }
          };

          case 70:
          return new WorkerAssistedFactory() {
            @Override
            public RegistrationReminderWorker create(Context context, WorkerParameters parameters) {
              // Reads NotificationsHelper (4), whose first build can be large.
              return new RegistrationReminderWorker(context, parameters, (NotificationsHelper) SwitchingProvider.this.singletonCImpl.notificationsHelperProvider.get());
            }
          };

          case 71:
          return new WorkerAssistedFactory() {
            @Override
            public ResetUnavailabilityStatusWorker create(Context context, WorkerParameters parameters) {
              // This factory and those at 72, 78, 79, 80 and 83 all read
              // persistentSettingsRepositoryProvider, so six worker types share one repository.
              return new ResetUnavailabilityStatusWorker(context, parameters, (PersistentSettingsRepository) SwitchingProvider.this.singletonCImpl.persistentSettingsRepositoryProvider.get());
            }
          };

          case 72:
          return new WorkerAssistedFactory() {
            @Override
            public ResyncPersistentSettingsWorker create(Context context, WorkerParameters parameters) {
              return new ResyncPersistentSettingsWorker(context, parameters, (PersistentSettingsRepository) SwitchingProvider.this.singletonCImpl.persistentSettingsRepositoryProvider.get());
            }
          };

          case 73:
          return new WorkerAssistedFactory() {
            @Override
            public SendAdjustInfoWorker create(Context context, WorkerParameters parameters) {
              // Preferences from the module and the shared ProfileRepository.
              return new SendAdjustInfoWorker(context, parameters, SwitchingProvider.this.singletonCImpl.sharedPreferences(), (ProfileRepository) SwitchingProvider.this.singletonCImpl.profileRepositoryProvider.get());
            }
          };

          case 74:
          return new WorkerAssistedFactory() {
            @Override
            public SendCaseFollowUpWorker create(Context context, WorkerParameters parameters) {
              // Reads the shared CaseDetailRepository.
              return new SendCaseFollowUpWorker(context, parameters, (CaseDetailRepository) SwitchingProvider.this.singletonCImpl.caseDetailRepositoryProvider.get());
            }
          };

          case 75:
          return new WorkerAssistedFactory() {
            @Override
            public SendCaseReplyAttachmentWorker create(Context context, WorkerParameters parameters) {
              // attachmentsRepository() builds a new AttachmentsRepository for each worker.
              return new SendCaseReplyAttachmentWorker(context, parameters, (CaseDetailRepository) SwitchingProvider.this.singletonCImpl.caseDetailRepositoryProvider.get(), SwitchingProvider.this.singletonCImpl.attachmentsRepository());
            }
          };

          case 76:
          // Attachments service from Retrofit; read through attachmentsRepository().
          return AttachmentsModule_ProvideAttachmentsServiceFactory.provideAttachmentsService(singletonCImpl.attachmentsModule, (Retrofit) singletonCImpl.provideRetrofitProvider.get());

          case 77:
          return new WorkerAssistedFactory() {
            @Override
            public SendDismissPromotionCardWorker create(Context context, WorkerParameters parameters) {
              // Reads PromotionRepository (54).
              return new SendDismissPromotionCardWorker(context, parameters, (PromotionRepository) SwitchingProvider.this.singletonCImpl.promotionRepositoryProvider.get());
            }
          };

          case 78:
          return new WorkerAssistedFactory() {
            @Override
            public SendGeneralSettingsUpdateWorker create(Context context, WorkerParameters parameters) {
              return new SendGeneralSettingsUpdateWorker(context, parameters, (PersistentSettingsRepository) SwitchingProvider.this.singletonCImpl.persistentSettingsRepositoryProvider.get());
            }
          };

          case 79:
          return new WorkerAssistedFactory() {
            @Override
            public SendKeepSettingsUpdateWorker create(Context context, WorkerParameters parameters) {
              return new SendKeepSettingsUpdateWorker(context, parameters, (PersistentSettingsRepository) SwitchingProvider.this.singletonCImpl.persistentSettingsRepositoryProvider.get());
            }
          };

          case 80:
          return new WorkerAssistedFactory() {
            @Override
            public SendMuteSettingsUpdateWorker create(Context context, WorkerParameters parameters) {
              return new SendMuteSettingsUpdateWorker(context, parameters, (PersistentSettingsRepository) SwitchingProvider.this.singletonCImpl.persistentSettingsRepositoryProvider.get());
            }
          };

          case 81:
          return new WorkerAssistedFactory() {
            @Override
            public SendOverrideFeatureWorker create(Context context, WorkerParameters parameters) {
              // FeaturesRepository and AccountControl.
              return new SendOverrideFeatureWorker(context, parameters, (FeaturesRepository) SwitchingProvider.this.singletonCImpl.featuresRepositoryProvider.get(), (AccountControl) SwitchingProvider.this.singletonCImpl.accountControlProvider.get());
            }
          };

          case 82:
          return new WorkerAssistedFactory() {
            @Override
            public SendPushDestinationWorker create(Context context, WorkerParameters parameters) {
              // Preferences, Client and AccountControl.
              return new SendPushDestinationWorker(context, parameters, SwitchingProvider.this.singletonCImpl.sharedPreferences(), (Client) SwitchingProvider.this.singletonCImpl.getClientProvider.get(), (AccountControl) SwitchingProvider.this.singletonCImpl.accountControlProvider.get());
            }
          };

          case 83:
          return new WorkerAssistedFactory() {
            @Override
            public SendUnreadStateSettingsUpdateWorker create(Context context, WorkerParameters parameters) {
              return new SendUnreadStateSettingsUpdateWorker(context, parameters, (PersistentSettingsRepository) SwitchingProvider.this.singletonCImpl.persistentSettingsRepositoryProvider.get());
            }
          };

          case 84:
          return new WorkerAssistedFactory() {
            @Override
            public UpdateCaseHeaderOnFeedWorker create(Context context, WorkerParameters parameters) {
              // Reads NetworkFeedCachingRepository (85).
              return new UpdateCaseHeaderOnFeedWorker(context, parameters, (NetworkFeedCachingRepository) SwitchingProvider.this.singletonCImpl.networkFeedCachingRepositoryProvider.get());
            }
          };

          case 85:
          // Seven arguments, including CasesRepository and the network service (86).
          return new NetworkFeedCachingRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (CoroutineScope) singletonCImpl.getApplicationScopeProvider.get(), (EnvelopeRepository) singletonCImpl.envelopeRepositoryProvider.get(), (CasesRepository) singletonCImpl.casesRepositoryProvider.get(), (NetworkService) singletonCImpl.provideNetworkServiceProvider.get(), (SecurityRepository) singletonCImpl.securityRepositoryProvider.get(), (PromotionRepository) singletonCImpl.promotionRepositoryProvider.get());

          case 86:
          // Network service from the shared Retrofit; also read by NetworkRepository and by each
          // MuteNetworkTopicsRepository.
          return NetworkModule_ProvideNetworkServiceFactory.provideNetworkService(singletonCImpl.networkModule, (Retrofit) singletonCImpl.provideRetrofitProvider.get());

          case 87:
          return new WorkerAssistedFactory() {
            @Override
            public UpdateTeamKeysWorker create(Context context, WorkerParameters parameters) {
              // Client plus the same TeamRepository that case 62 workers read.
              return new UpdateTeamKeysWorker(context, parameters, (Client) SwitchingProvider.this.singletonCImpl.getClientProvider.get(), (TeamRepository) SwitchingProvider.this.singletonCImpl.teamRepositoryProvider.get());
            }
          };

          case 88:
          return new WorkerAssistedFactory() {
            @Override
            public UploadAddressBookWorker create(Context context, WorkerParameters parameters) {
              // AccountControl and ContactRepository, both shared.
              return new UploadAddressBookWorker(context, parameters, (AccountControl) SwitchingProvider.this.singletonCImpl.accountControlProvider.get(), (ContactRepository) SwitchingProvider.this.singletonCImpl.contactRepositoryProvider.get());
            }
          };

          case 89:
          // AppDependenciesInitializer takes Client, EnvelopeRepository, LanvovoRepository,
          // NotificationsHelper, FeaturesRepository and TeamRepository. Building it forces all of
          // those to be built.
          return new AppDependenciesInitializer((Client) singletonCImpl.getClientProvider.get(), (EnvelopeRepository) singletonCImpl.envelopeRepositoryProvider.get(), (LanvovoRepository) singletonCImpl.lanvovoRepositoryProvider.get(), (NotificationsHelper) singletonCImpl.notificationsHelperProvider.get(), (FeaturesRepository) singletonCImpl.featuresRepositoryProvider.get(), (TeamRepository) singletonCImpl.teamRepositoryProvider.get());

          case 90:
          // Process lifecycle owner from CoreModule with no other inputs.
          return CoreModule_GetProcessLifecycleOwnerFactory.getProcessLifecycleOwner(singletonCImpl.coreModule);

          case 91:
          // Push handler cases 91 to 99 each take PushHelper as their last argument, with up to
          // two other inputs before it.
          return new DeleteNotificationPushHandler(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (NotificationsRepository) singletonCImpl.notificationsRepositoryProvider.get(), (PushHelper) singletonCImpl.pushHelperProvider.get());

          case 92:
          // Only PushHelper.
          return new DiagnosticPushHandler((PushHelper) singletonCImpl.pushHelperProvider.get());

          case 93:
          return new TextPushHandler(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (NotificationsRepository) singletonCImpl.notificationsRepositoryProvider.get(), (PushHelper) singletonCImpl.pushHelperProvider.get());

          case 94:
          return new RemoteWipePushHandler((AccountControl) singletonCImpl.accountControlProvider.get(), (PushHelper) singletonCImpl.pushHelperProvider.get());

          case 95:
          return new NewContactPushHandler((NotificationsHelper) singletonCImpl.notificationsHelperProvider.get(), (PushHelper) singletonCImpl.pushHelperProvider.get());

          case 96:
          return new WebchatOnlinePushHandler((CloudControl) singletonCImpl.cloudControlProvider.get(), (NotificationsHelper) singletonCImpl.notificationsHelperProvider.get(), (PushHelper) singletonCImpl.pushHelperProvider.get());

          case 97:
          return new ServerSpecifiedPushHandler(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (NotificationsRepository) singletonCImpl.notificationsRepositoryProvider.get(), (PushHelper) singletonCImpl.pushHelperProvider.get());

          case 98:
          return new VideoCallPushHandler((CallControl) singletonCImpl.getCallControlProvider.get(), (PushHelper) singletonCImpl.pushHelperProvider.get());

          case 99:
          return new VideoCallEndedPushHandler(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (CallControl) singletonCImpl.getCallControlProvider.get(), (PushHelper) singletonCImpl.pushHelperProvider.get());

          // Every id from 0 to 99 has a case, so only ids that divide to 0 yet are negative reach
          // this branch.
          default: throw new AssertionError(id);
        }
      }

      /**
       * Stores the component and id; nothing is built until get().
       */
      public SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }
    }

    /**
     * Id 98.
     */
    public Provider<VideoCallPushHandler> videoCallPushHandlerProvider;

    /**
     * Id 96.
     */
    public Provider<WebchatOnlinePushHandler> webchatOnlinePushHandlerProvider;

    /**
     * Field initializers run before the constructor body, so this self reference is set when the
     * constructor calls initialize and every SwitchingProvider receives it; its position far below
     * the methods makes no difference.
     */
    public final SingletonCImpl singletonCImpl = this;

    /**
     * Module fields are final and set in the constructor before initialize; SwitchingProviders
     * read them during get(), for example coreModule in cases 0, 1, 5, 9, 90 and 102.
     */
    public final CoreModule coreModule;

    /**
     * Source of the application context that most cases pass first.
     */
    public final ApplicationContextModule applicationContextModule;

    public final ControlModule controlModule;

    public final AttachmentsModule attachmentsModule;

    public final ServiceModule serviceModule;

    public final CasesModule casesModule;

    public final PatientCasesModule patientCasesModule;

    public final HelperModule helperModule;

    public final PromotionModule promotionModule;

    public final NetworkModule networkModule;

    public SingletonCImpl(ApplicationContextModule applicationContextModuleParam,
        AttachmentsModule attachmentsModuleParam, CasesModule casesModuleParam,
        ControlModule controlModuleParam, CoreModule coreModuleParam,
        HelperModule helperModuleParam, NetworkModule networkModuleParam,
        PatientCasesModule patientCasesModuleParam, PromotionModule promotionModuleParam,
        ServiceModule serviceModuleParam) {
      // Modules are stored before the provider fields are assigned, so any provider finds them
      // set; the order among these ten lines has no effect.
      this.applicationContextModule = applicationContextModuleParam;
      this.controlModule = controlModuleParam;
      this.attachmentsModule = attachmentsModuleParam;
      this.serviceModule = serviceModuleParam;
      this.casesModule = casesModuleParam;
      this.patientCasesModule = patientCasesModuleParam;
      this.coreModule = coreModuleParam;
      this.helperModule = helperModuleParam;
      this.promotionModule = promotionModuleParam;
      this.networkModule = networkModuleParam;
      // initialize and initialize2 together assign ids 0 to 110; no binding is built during
      // construction.
      initialize(applicationContextModuleParam, attachmentsModuleParam, casesModuleParam, controlModuleParam, coreModuleParam, helperModuleParam, networkModuleParam, patientCasesModuleParam, promotionModuleParam, serviceModuleParam);
      initialize2(applicationContextModuleParam, attachmentsModuleParam, casesModuleParam, controlModuleParam, coreModuleParam, helperModuleParam, networkModuleParam, patientCasesModuleParam, promotionModuleParam, serviceModuleParam);
    }

    public final SentMediaStorage sentMediaStorage() {
      // New object per call, pairing the context with the shared MediaControl.
      return new SentMediaStorage(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), (MediaControl) provideMediaControlProvider.get());
    }

    public final ErrorInterceptor errorInterceptor() {
      // A new ErrorInterceptor per call around the shared repository from id 20; reached only
      // through provideInterceptors.
      return new ErrorInterceptor((LanvovoRepository) lanvovoRepositoryProvider.get());
    }

    /**
     * The set is rebuilt on each call. The lanvovo, log and auth interceptors come from providers,
     * while the error interceptor is always newly constructed. How the set is ordered or combined
     * is left to the module method.
     */
    public final Set provideInterceptors() {
      // Arguments reach the module in the order lanvovo, log, auth, error interceptor.
      return ServiceModule_ProvideInterceptorsFactory.provideInterceptors(serviceModule, (LanvovoInterceptor) lanvovoInterceptorProvider.get(), (LogInterceptor) logInterceptorProvider.get(), (AuthInterceptor) authInterceptorProvider.get(), errorInterceptor());
    }

    public final AttachmentsRepository attachmentsRepository() {
      // New AttachmentsRepository per call; callers include view models 13, 21 and 51,
      // createPcUseCase and the SendCaseReplyAttachmentWorker factory, each getting its own over
      // the shared attachments service, CryptoControl and MediaControl.
      return new AttachmentsRepository(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), (AttachmentsService) provideAttachmentsServiceProvider.get(), (CryptoControl) provideCryptoControlProvider.get(), (MediaControl) provideMediaControlProvider.get());
    }

    // Maps each worker class name to the provider of its assisted factory.
    public final Map mapOfStringAndProviderOfWorkerAssistedFactoryOf(
        ) {
      // Twenty-nine entries, each keyed by a worker's fully qualified class name; the expected
      // size matches the put calls, and build() throws IllegalArgumentException on a repeated key.
      // Values are the SingleCheck provider fields, so building the map creates no factory until
      // an entry's provider is read.
      return ImmutableMap.builderWithExpectedSize(29).put("com.lanvovo.android.workers.BootstrapWorker", bootstrapWorker_AssistedFactoryProvider).put("com.lanvovo.android.workers.CloudSyncWorker", cloudSyncWorker_AssistedFactoryProvider).put("com.lanvovo.android.workers.ContactsSyncWorker", contactsSyncWorker_AssistedFactoryProvider).put("com.lanvovo.android.workers.DownloadHistoryWorker", downloadHistoryWorker_AssistedFactoryProvider).put("com.lanvovo.android.export.ExportWorker", exportWorker_AssistedFactoryProvider).put("com.lanvovo.android.workers.LoadAppWorker", loadAppWorker_AssistedFactoryProvider).put("com.lanvovo.android.teams.workers.LoadTeamKeysWorker", loadTeamKeysWorker_AssistedFactoryProvider).put("com.lanvovo.android.workers.PollSchedulerWorker", pollSchedulerWorker_AssistedFactoryProvider).put("com.lanvovo.android.workers.PollingWorker", pollingWorker_AssistedFactoryProvider).put("com.lanvovo.android.workers.ProcessPendingFilesWorker", processPendingFilesWorker_AssistedFactoryProvider).put("com.lanvovo.android.workers.PurgeOldDataWorker", purgeOldDataWorker_AssistedFactoryProvider).put("com.lanvovo.android.workers.PushWorker", pushWorker_AssistedFactoryProvider).put("com.lanvovo.android.workers.RegistrationProgressWorker", registrationProgressWorker_AssistedFactoryProvider).put("com.lanvovo.android.registration.workers.RegistrationReminderWorker", registrationReminderWorker_AssistedFactoryProvider).put("com.lanvovo.android.chat.worker.ResetUnavailabilityStatusWorker", resetUnavailabilityStatusWorker_AssistedFactoryProvider).put("com.lanvovo.android.settings.workers.ResyncPersistentSettingsWorker", resyncPersistentSettingsWorker_AssistedFactoryProvider).put("com.lanvovo.android.profile.workers.SendAdjustInfoWorker", sendAdjustInfoWorker_AssistedFactoryProvider).put("com.lanvovo.android.cases.worker.SendCaseFollowUpWorker", sendCaseFollowUpWorker_AssistedFactoryProvider).put("com.lanvovo.android.cases.worker.SendCaseReplyAttachmentWorker", sendCaseReplyAttachmentWorker_AssistedFactoryProvider).put("com.lanvovo.android.promotion.workers.SendDismissPromotionCardWorker", sendDismissPromotionCardWorker_AssistedFactoryProvider).put("com.lanvovo.android.settings.workers.SendGeneralSettingsUpdateWorker", sendGeneralSettingsUpdateWorker_AssistedFactoryProvider).put("com.lanvovo.android.settings.workers.SendKeepSettingsUpdateWorker", sendKeepSettingsUpdateWorker_AssistedFactoryProvider).put("com.lanvovo.android.settings.workers.SendMuteSettingsUpdateWorker", sendMuteSettingsUpdateWorker_AssistedFactoryProvider).put("com.lanvovo.android.settings.workers.SendOverrideFeatureWorker", sendOverrideFeatureWorker_AssistedFactoryProvider).put("com.lanvovo.android.workers.SendPushDestinationWorker", sendPushDestinationWorker_AssistedFactoryProvider).put("com.lanvovo.android.settings.workers.SendUnreadStateSettingsUpdateWorker", sendUnreadStateSettingsUpdateWorker_AssistedFactoryProvider).put("com.lanvovo.android.network.data.repository.worker.UpdateCaseHeaderOnFeedWorker", updateCaseHeaderOnFeedWorker_AssistedFactoryProvider).put("com.lanvovo.android.teams.workers.UpdateTeamKeysWorker", updateTeamKeysWorker_AssistedFactoryProvider).put("com.lanvovo.android.workers.UploadAddressBookWorker", uploadAddressBookWorker_AssistedFactoryProvider).build();
    }
  }

  // Collects the Service for one service component; serviceComponentBuilder() makes a new one per
  // call.
  public static final class ServiceCBuilder implements ServiceComponentBuilder {
    public final SingletonCImpl singletonCImpl;

    public Service service;

    public ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // checkNotNull throws NullPointerException for a null service.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public LanvovoApplication_HiltComponents.ServiceC build() {
      // Throws IllegalStateException if service() was never called; otherwise returns a new
      // ServiceCImpl.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  // Service component with no bindings of its own; both inject methods read from the singleton.
  public static final class ServiceCImpl extends LanvovoApplication_HiltComponents.ServiceC {
    public final SingletonCImpl singletonCImpl;

    /**
     * Self reference set before the constructor body runs.
     */
    public final ServiceCImpl serviceCImpl = this;

    public ServiceCImpl(SingletonCImpl singletonCImpl, Service service) {
      this.singletonCImpl = singletonCImpl;
    }

    /**
     * Empty: IncomingCallRingService has no injected members here.
     */
    @Override
    public void injectIncomingCallRingService(IncomingCallRingService service) {
    }

    @Override
    public void injectLanvovoFcmListenerService(LanvovoFcmListenerService service) {
      // Forwards to the helper and drops its return value.
      injectLanvovoFcmListenerService2(service);
    }

    public final LanvovoFcmListenerService injectLanvovoFcmListenerService2(
        LanvovoFcmListenerService instance) {
      // Sets the shared PushHelper (singleton id 34), the same object every push handler holds.
      LanvovoFcmListenerService_MembersInjector.injectPushHelper(instance, (PushHelper) singletonCImpl.pushHelperProvider.get());
      return instance;
    }
  }

  /**
   * Every inject method writes into the fragment that is passed in and returns that same object.
   * The fragment is never copied or replaced. Callers may ignore the return value or chain on it.
   */
  // Fragment component: pushes singleton and activity dependencies into each fragment.
  public static final class FragmentCImpl extends LanvovoApplication_HiltComponents.FragmentC {
    /**
     * Source of every fragment dependency except the registration view model factory and the view
     * model factory lookup, which come from activityCImpl.
     */
    public final SingletonCImpl singletonCImpl;

    /**
     * The empty inject methods that follow cover fragments with no injected members; calling one
     * has no effect.
     */
    @Override
    public void injectCountryInputRegFlowFragment(CountryInputRegFlowFragment countryInputRegFlowFragment) {
    }

    @Override
    public void injectInviteFragment(InviteFragment inviteFragment) {
    }

    @Override
    public void injectBaseContactSearchFragment(BaseContactSearchFragment baseContactSearchFragment) {
    }

    @Override
    public void injectUnverifiedConfirmDialogFragment(UnverifiedConfirmDialogFragment unverifiedConfirmDialogFragment) {
    }

    @Override
    public void injectFreemiumDialogFragment(FreemiumDialogFragment freemiumDialogFragment) {
    }

    @Override
    public void injectCallFragment(CallFragment callFragment) {
    }

    @Override
    public void injectExportFragment(ExportFragment exportFragment) {
    }

    @Override
    public void injectExportInProgressFragment(ExportInProgressFragment exportInProgressFragment) {
    }

    @Override
    public void injectDeleteMessageBottomSheetMenuFragment(DeleteMessageBottomSheetMenuFragment deleteMessageBottomSheetMenuFragment) {
    }

    @Override
    public void injectDlClaimDialogFragment(DlClaimDialogFragment dlClaimDialogFragment) {
    }

    @Override
    public void injectChooseNetworkFragment(ChooseNetworkFragment chooseNetworkFragment) {
    }

    @Override
    public void injectAddToGroupFragment(AddToGroupFragment addToGroupFragment) {
    }

    @Override
    public void injectChooseNetworkTopicFragment(ChooseNetworkTopicFragment chooseNetworkTopicFragment) {
    }

    @Override
    public void injectNetworkTermsDialogFragment(NetworkTermsDialogFragment networkTermsDialogFragment) {
    }

    @Override
    public void injectAttachmentFragment(AttachmentFragment attachmentFragment) {
    }

    @Override
    public void injectPhotoAttachmentFragment(PhotoAttachmentFragment photoAttachmentFragment) {
    }

    @Override
    public void injectPdfAttachmentFragment(PdfAttachmentFragment pdfAttachmentFragment) {
    }

    @Override
    public void injectVideoAttachmentFragment(VideoAttachmentFragment videoAttachmentFragment) {
    }

    @Override
    public void injectStreamingVideoAttachmentFragment(StreamingVideoAttachmentFragment streamingVideoAttachmentFragment) {
    }

    @Override
    public void injectReferenceAttachmentFragment(ReferenceAttachmentFragment referenceAttachmentFragment) {
    }

    @Override
    public void injectOldCreatePatientCaseFragment(OldCreatePatientCaseFragment oldCreatePatientCaseFragment) {
    }

    @Override
    public void injectCaseParticipantsFragment(CaseParticipantsFragment caseParticipantsFragment) {
    }

    @Override
    public void injectUnavailabilitySettingsFragment(UnavailabilitySettingsFragment unavailabilitySettingsFragment) {
    }

    @Override
    public void injectUnavailabilityStatusBottomSheetFragment(UnavailabilityStatusBottomSheetFragment unavailabilityStatusBottomSheetFragment) {
    }

    @Override
    public void injectCasesTermsDialogFragment(CasesTermsDialogFragment casesTermsDialogFragment) {
    }

    @Override
    public void injectCreateCaseChooseTopicFragment(CreateCaseChooseTopicFragment createCaseChooseTopicFragment) {
    }

    @Override
    public void injectFilterTopicFragment(FilterTopicFragment filterTopicFragment) {
    }

    @Override
    public void injectCaseAccessOverviewFragment(CaseAccessOverviewFragment caseAccessOverviewFragment) {
    }

    @Override
    public void injectCreateCaseFragment(CreateCaseFragment createCaseFragment) {
    }

    @Override
    public void injectCaseFollowUpBottomSheetFragment(CaseFollowUpBottomSheetFragment caseFollowUpBottomSheetFragment) {
    }

    @Override
    public void injectExtraFollowUpBottomSheetFragment(ExtraFollowUpBottomSheetFragment extraFollowUpBottomSheetFragment) {
    }

    @Override
    public void injectSurveyBottomSheetFragment(SurveyBottomSheetFragment surveyBottomSheetFragment) {
    }

    @Override
    public void injectDownloadWarningBottomSheetFragment(DownloadWarningBottomSheetFragment downloadWarningBottomSheetFragment) {
    }

    @Override
    public void injectMinAttachmentsWarningBottomSheetFragment(MinAttachmentsWarningBottomSheetFragment minAttachmentsWarningBottomSheetFragment) {
    }

    public final QRCodeInfoFragment injectQRCodeInfoFragment2(QRCodeInfoFragment instance) {
      // Four members: the shared Client, FeaturesRepository and EventBus, plus a new
      // ContactControl.
      QRCodeInfoFragment_MembersInjector.injectClient(instance, (Client) singletonCImpl.getClientProvider.get());
      QRCodeInfoFragment_MembersInjector.injectFeaturesRepository(instance, (FeaturesRepository) singletonCImpl.featuresRepositoryProvider.get());
      QRCodeInfoFragment_MembersInjector.injectContactControl(instance, singletonCImpl.contactControl());
      QRCodeInfoFragment_MembersInjector.injectEventBus(instance, (EventBus) singletonCImpl.getEventBusProvider.get());
      return instance;
    }

    public final LanvovoCameraFragment injectLanvovoCameraFragment2(LanvovoCameraFragment instance) {
      // MediaControl, a SharedPreferences from the module, and EventBus.
      LanvovoCameraFragment_MembersInjector.injectMediaControl(instance, (MediaControl) singletonCImpl.provideMediaControlProvider.get());
      LanvovoCameraFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences());
      LanvovoCameraFragment_MembersInjector.injectEventBus(instance, (EventBus) singletonCImpl.getEventBusProvider.get());
      return instance;
    }

    public final WebSessionsFragment injectWebSessionsFragment2(WebSessionsFragment instance) {
      // CloudControl and EventBus, both shared.
      WebSessionsFragment_MembersInjector.injectCloudControl(instance, (CloudControl) singletonCImpl.cloudControlProvider.get());
      WebSessionsFragment_MembersInjector.injectEventBus(instance, (EventBus) singletonCImpl.getEventBusProvider.get());
      return instance;
    }

    /**
     * Read only for regFlowViewModelFactory() and getHiltInternalFactoryFactory(); every other
     * member comes from singletonCImpl.
     */
    public final ActivityCImpl activityCImpl;

    public final ConsentRegFlowFragment injectConsentRegFlowFragment2(
        ConsentRegFlowFragment instance) {
      // The five BaseRegFlowFragment members set here recur for every registration fragment;
      // regFlowViewModelFactory() builds a new factory on each call, so each fragment has its own.
      BaseRegFlowFragment_MembersInjector.injectClient(instance, singletonCImpl.getClientProvider.get());
      BaseRegFlowFragment_MembersInjector.injectRegistrationControl(instance, singletonCImpl.registrationControlProvider.get());
      BaseRegFlowFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences());
      BaseRegFlowFragment_MembersInjector.injectCryptoControl(instance, singletonCImpl.provideCryptoControlProvider.get());
      BaseRegFlowFragment_MembersInjector.injectViewModelFactory(instance, activityCImpl.regFlowViewModelFactory());
      return instance;
    }

    public final DoctolibWelcomeFragment injectDoctolibWelcomeFragment2(
        DoctolibWelcomeFragment instance) {
      // Same five base members as the consent fragment, with a separate factory.
      BaseRegFlowFragment_MembersInjector.injectClient(instance, singletonCImpl.getClientProvider.get());
      BaseRegFlowFragment_MembersInjector.injectRegistrationControl(instance, singletonCImpl.registrationControlProvider.get());
      BaseRegFlowFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences());
      BaseRegFlowFragment_MembersInjector.injectCryptoControl(instance, singletonCImpl.provideCryptoControlProvider.get());
      BaseRegFlowFragment_MembersInjector.injectViewModelFactory(instance, activityCImpl.regFlowViewModelFactory());
      return instance;
    }

    public final DownloadHistoryFragment injectDownloadHistoryFragment2(
        DownloadHistoryFragment instance) {
      // Only RegistrationControl and Client, through this fragment's own injector.
      DownloadHistoryFragment_MembersInjector.injectRegistrationControl(instance, singletonCImpl.registrationControlProvider.get());
      DownloadHistoryFragment_MembersInjector.injectClient(instance, singletonCImpl.getClientProvider.get());
      return instance;
    }

    public final MaxFaxFragment injectMaxFaxFragment2(MaxFaxFragment instance) {
      // Only AccountControl.
      MaxFaxFragment_MembersInjector.injectAccountControl(instance, singletonCImpl.accountControlProvider.get());
      return instance;
    }

    public final PhoneInputRegFlowFragment injectPhoneInputRegFlowFragment2(
        PhoneInputRegFlowFragment instance) {
      // Same five base members, then this subclass's EventBus, set after the base class fields.
      BaseRegFlowFragment_MembersInjector.injectClient(instance, singletonCImpl.getClientProvider.get());
      BaseRegFlowFragment_MembersInjector.injectRegistrationControl(instance, singletonCImpl.registrationControlProvider.get());
      BaseRegFlowFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences());
      BaseRegFlowFragment_MembersInjector.injectCryptoControl(instance, singletonCImpl.provideCryptoControlProvider.get());
      BaseRegFlowFragment_MembersInjector.injectViewModelFactory(instance, activityCImpl.regFlowViewModelFactory());
      PhoneInputRegFlowFragment_MembersInjector.injectEventBus(instance, singletonCImpl.getEventBusProvider.get());
      return instance;
    }

    public final PinRegFlowFragment injectPinRegFlowFragment2(PinRegFlowFragment instance) {
      // The five base members and nothing of its own.
      BaseRegFlowFragment_MembersInjector.injectClient(instance, singletonCImpl.getClientProvider.get());
      BaseRegFlowFragment_MembersInjector.injectRegistrationControl(instance, singletonCImpl.registrationControlProvider.get());
      BaseRegFlowFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences());
      BaseRegFlowFragment_MembersInjector.injectCryptoControl(instance, singletonCImpl.provideCryptoControlProvider.get());
      BaseRegFlowFragment_MembersInjector.injectViewModelFactory(instance, activityCImpl.regFlowViewModelFactory());
      return instance;
    }

    public final VerificationCodeRegFlowFragment injectVerificationCodeRegFlowFragment2(
        VerificationCodeRegFlowFragment instance) {
      // The five base members and nothing of its own.
      BaseRegFlowFragment_MembersInjector.injectClient(instance, singletonCImpl.getClientProvider.get());
      BaseRegFlowFragment_MembersInjector.injectRegistrationControl(instance, singletonCImpl.registrationControlProvider.get());
      BaseRegFlowFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences());
      BaseRegFlowFragment_MembersInjector.injectCryptoControl(instance, singletonCImpl.provideCryptoControlProvider.get());
      BaseRegFlowFragment_MembersInjector.injectViewModelFactory(instance, activityCImpl.regFlowViewModelFactory());
      return instance;
    }

    public final SendMyLinkBottomSheetFragment injectSendMyLinkBottomSheetFragment2(
        SendMyLinkBottomSheetFragment instance) {
      // A new ContactControl and the shared ProfileRepository.
      SendMyLinkBottomSheetFragment_MembersInjector.injectContactControl(instance, singletonCImpl.contactControl());
      SendMyLinkBottomSheetFragment_MembersInjector.injectProfileRepository(instance, singletonCImpl.profileRepositoryProvider.get());
      return instance;
    }

    public final PinGuardianFragment injectPinGuardianFragment2(PinGuardianFragment instance) {
      // All four members are scoped singleton objects.
      PinGuardianFragment_MembersInjector.injectRegistrationControl(instance, singletonCImpl.registrationControlProvider.get());
      PinGuardianFragment_MembersInjector.injectCryptoControl(instance, singletonCImpl.provideCryptoControlProvider.get());
      PinGuardianFragment_MembersInjector.injectClient(instance, singletonCImpl.getClientProvider.get());
      PinGuardianFragment_MembersInjector.injectSecurityRepository(instance, singletonCImpl.securityRepositoryProvider.get());
      return instance;
    }

    public final DiagnosticsFragment injectDiagnosticsFragment2(DiagnosticsFragment instance) {
      // All members shared except the SharedPreferences, which comes from the module call.
      DiagnosticsFragment_MembersInjector.injectTeamRepository(instance, singletonCImpl.teamRepositoryProvider.get());
      DiagnosticsFragment_MembersInjector.injectLanvovoRepository(instance, singletonCImpl.lanvovoRepositoryProvider.get());
      DiagnosticsFragment_MembersInjector.injectCloudControl(instance, singletonCImpl.cloudControlProvider.get());
      DiagnosticsFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences());
      return instance;
    }

    public final OldSettingsFragment injectOldSettingsFragment2(OldSettingsFragment instance) {
      // Four members, three of them scoped singletons.
      OldSettingsFragment_MembersInjector.injectClient(instance, singletonCImpl.getClientProvider.get());
      OldSettingsFragment_MembersInjector.injectNotificationsHelper(instance, singletonCImpl.notificationsHelperProvider.get());
      OldSettingsFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences());
      OldSettingsFragment_MembersInjector.injectSecurityRepository(instance, singletonCImpl.securityRepositoryProvider.get());
      return instance;
    }

    public final ChatCaseCreateFragment injectChatCaseCreateFragment2(
        ChatCaseCreateFragment instance) {
      // Five members; contactControl() and sharedPreferences() are produced per call.
      ChatCaseCreateFragment_MembersInjector.injectContactControl(instance, singletonCImpl.contactControl());
      ChatCaseCreateFragment_MembersInjector.injectConversationControl(instance, singletonCImpl.conversationControlProvider.get());
      ChatCaseCreateFragment_MembersInjector.injectMediaControl(instance, singletonCImpl.provideMediaControlProvider.get());
      ChatCaseCreateFragment_MembersInjector.injectEventBus(instance, singletonCImpl.getEventBusProvider.get());
      ChatCaseCreateFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences());
      return instance;
    }

    public final ChatFragment injectChatFragment2(ChatFragment instance) {
      // Ten members; contactControl() and sharedPreferences() are the only ones produced per call,
      // and ExporterHelper is the cached id 107.
      ChatFragment_MembersInjector.injectClient(instance, singletonCImpl.getClientProvider.get());
      ChatFragment_MembersInjector.injectContactControl(instance, singletonCImpl.contactControl());
      ChatFragment_MembersInjector.injectAccountControl(instance, singletonCImpl.accountControlProvider.get());
      ChatFragment_MembersInjector.injectContactRepository(instance, singletonCImpl.contactRepositoryProvider.get());
      ChatFragment_MembersInjector.injectPatientCasesRepository(instance, singletonCImpl.patientCasesRepositoryProvider.get());
      ChatFragment_MembersInjector.injectMediaControl(instance, singletonCImpl.provideMediaControlProvider.get());
      ChatFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences());
      ChatFragment_MembersInjector.injectExporterHelper(instance, singletonCImpl.exporterHelperProvider.get());
      ChatFragment_MembersInjector.injectEventBus(instance, singletonCImpl.getEventBusProvider.get());
      ChatFragment_MembersInjector.injectPersistentSettingsRepository(instance, singletonCImpl.persistentSettingsRepositoryProvider.get());
      return instance;
    }

    /**
     * This fragment receives only the event bus and the repository from lanvovoRepositoryProvider.
     */
    public final ChatsFragment injectChatsFragment2(ChatsFragment instance) {
      ChatsFragment_MembersInjector.injectEventBus(instance, singletonCImpl.getEventBusProvider.get());
      ChatsFragment_MembersInjector.injectLanvovoRepository(instance, singletonCImpl.lanvovoRepositoryProvider.get());
      return instance;
    }

    public final ContactsPickerFragment injectContactsPickerFragment2(ContactsPickerFragment instance) {
      // Five members, one new ContactControl among four shared objects.
      ContactsPickerFragment_MembersInjector.injectContactControl(instance, singletonCImpl.contactControl());
      ContactsPickerFragment_MembersInjector.injectConversationControl(instance, singletonCImpl.conversationControlProvider.get());
      ContactsPickerFragment_MembersInjector.injectAccountControl(instance, singletonCImpl.accountControlProvider.get());
      ContactsPickerFragment_MembersInjector.injectClient(instance, singletonCImpl.getClientProvider.get());
      ContactsPickerFragment_MembersInjector.injectEventBus(instance, singletonCImpl.getEventBusProvider.get());
      return instance;
    }

    public final HelpCenterFragment injectHelpCenterFragment2(HelpCenterFragment instance) {
      // Only AccountControl.
      HelpCenterFragment_MembersInjector.injectAccountControl(instance, singletonCImpl.accountControlProvider.get());
      return instance;
    }

    public final MediaGalleryFragment injectMediaGalleryFragment2(MediaGalleryFragment instance) {
      // EventBus, MediaControl and ContactRepository, all shared.
      MediaGalleryFragment_MembersInjector.injectEventBus(instance, singletonCImpl.getEventBusProvider.get());
      MediaGalleryFragment_MembersInjector.injectMediaControl(instance, singletonCImpl.provideMediaControlProvider.get());
      MediaGalleryFragment_MembersInjector.injectContactRepository(instance, singletonCImpl.contactRepositoryProvider.get());
      return instance;
    }

    public final MessageInfoFragment injectMessageInfoFragment2(MessageInfoFragment instance) {
      // Only a new ContactControl.
      MessageInfoFragment_MembersInjector.injectContactControl(instance, singletonCImpl.contactControl());
      return instance;
    }

    /**
     * This fragment receives only the repository from lanvovoRepositoryProvider, the same as the
     * definition bottom sheet below.
     */
    public final ModalBottomSheetFragment injectModalBottomSheetFragment2(
        ModalBottomSheetFragment instance) {
      ModalBottomSheetFragment_MembersInjector.injectLanvovoRepository(instance, singletonCImpl.lanvovoRepositoryProvider.get());
      return instance;
    }

    public final ModalDefinitionBottomSheetFragment injectModalDefinitionBottomSheetFragment2(
        ModalDefinitionBottomSheetFragment instance) {
      // Only the repository from id 20, the same single member ModalBottomSheetFragment gets.
      ModalDefinitionBottomSheetFragment_MembersInjector.injectLanvovoRepository(instance, singletonCImpl.lanvovoRepositoryProvider.get());
      return instance;
    }

    public final PhotoEditFragment injectPhotoEditFragment2(PhotoEditFragment instance) {
      // MediaControl and EventBus.
      PhotoEditFragment_MembersInjector.injectMediaControl(instance, singletonCImpl.provideMediaControlProvider.get());
      PhotoEditFragment_MembersInjector.injectEventBus(instance, singletonCImpl.getEventBusProvider.get());
      return instance;
    }

    public final ProfilePictureEditFragment injectProfilePictureEditFragment2(
        ProfilePictureEditFragment instance) {
      // Only MediaControl.
      ProfilePictureEditFragment_MembersInjector.injectMediaControl(instance, singletonCImpl.provideMediaControlProvider.get());
      return instance;
    }

    public final PushRepairStatusFragment injectPushRepairStatusFragment2(
        PushRepairStatusFragment instance) {
      // Six members, covering push, contacts, conversations, preferences and notifications.
      PushRepairStatusFragment_MembersInjector.injectAccountControl(instance, singletonCImpl.accountControlProvider.get());
      PushRepairStatusFragment_MembersInjector.injectPushHelper(instance, singletonCImpl.pushHelperProvider.get());
      PushRepairStatusFragment_MembersInjector.injectContactControl(instance, singletonCImpl.contactControl());
      PushRepairStatusFragment_MembersInjector.injectConversationControl(instance, singletonCImpl.conversationControlProvider.get());
      PushRepairStatusFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences());
      PushRepairStatusFragment_MembersInjector.injectNotificationsRepository(instance, singletonCImpl.notificationsRepositoryProvider.get());
      return instance;
    }

    private FragmentCImpl(SingletonCImpl singletonCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityCImpl = activityCImpl;
      this.activityRetainedCImpl = activityCImpl.activityRetainedCImpl;
    }

    public final AttachmentsViewPagerFragment injectAttachmentsViewPagerFragment2(
        AttachmentsViewPagerFragment instance) {
      // Only a new ContactControl.
      AttachmentsViewPagerFragment_MembersInjector.injectContactControl(instance, singletonCImpl.contactControl());
      return instance;
    }

    public final AudioAttachmentFragment injectAudioAttachmentFragment2(
        AudioAttachmentFragment instance) {
      // Only MediaControl.
      AudioAttachmentFragment_MembersInjector.injectMediaControl(instance, singletonCImpl.provideMediaControlProvider.get());
      return instance;
    }

    public final VideoCallFragment injectVideoCallFragment2(VideoCallFragment instance) {
      // AccountControl, the cached CallingManager (101) and a new ContactControl.
      VideoCallFragment_MembersInjector.injectAccountControl(instance, singletonCImpl.accountControlProvider.get());
      VideoCallFragment_MembersInjector.injectCallingManager(instance, singletonCImpl.getCallingManagerProvider.get());
      VideoCallFragment_MembersInjector.injectContactControl(instance, singletonCImpl.contactControl());
      return instance;
    }

    public final CaseDetailFragment injectCaseDetailFragment2(CaseDetailFragment instance) {
      // MediaControl, a new ContactControl and the repository from id 20.
      CaseDetailFragment_MembersInjector.injectMediaControl(instance, singletonCImpl.provideMediaControlProvider.get());
      CaseDetailFragment_MembersInjector.injectContactControl(instance, singletonCImpl.contactControl());
      CaseDetailFragment_MembersInjector.injectLanvovoRepository(instance, singletonCImpl.lanvovoRepositoryProvider.get());
      return instance;
    }

    public final CaseListFragment injectCaseListFragment2(CaseListFragment instance) {
      // Only MediaControl.
      CaseListFragment_MembersInjector.injectMediaControl(instance, singletonCImpl.provideMediaControlProvider.get());
      return instance;
    }

    public final CasesFragment injectCasesFragment2(CasesFragment instance) {
      // Four members, one of them preferences from the module.
      CasesFragment_MembersInjector.injectContactRepository(instance, singletonCImpl.contactRepositoryProvider.get());
      CasesFragment_MembersInjector.injectLanvovoRepository(instance, singletonCImpl.lanvovoRepositoryProvider.get());
      CasesFragment_MembersInjector.injectMediaControl(instance, singletonCImpl.provideMediaControlProvider.get());
      CasesFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences());
      return instance;
    }

    public final MainTabHolderFragment injectMainTabHolderFragment2(MainTabHolderFragment instance) {
      // Only the repository from id 20.
      MainTabHolderFragment_MembersInjector.injectLanvovoRepository(instance, singletonCImpl.lanvovoRepositoryProvider.get());
      return instance;
    }

    public final PhotoEditorOptionsFragment injectPhotoEditorOptionsFragment2(
        PhotoEditorOptionsFragment instance) {
      // Only EventBus.
      PhotoEditorOptionsFragment_MembersInjector.injectEventBus(instance, singletonCImpl.getEventBusProvider.get());
      return instance;
    }

    public final CameraFragment injectCameraFragment2(CameraFragment instance) {
      // MediaRepository (106), MediaControl and preferences.
      CameraFragment_MembersInjector.injectMediaRepository(instance, singletonCImpl.mediaRepositoryProvider.get());
      CameraFragment_MembersInjector.injectMediaControl(instance, singletonCImpl.provideMediaControlProvider.get());
      CameraFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences());
      return instance;
    }

    public final MediaViewerFragment injectMediaViewerFragment2(MediaViewerFragment instance) {
      // Only EventBus, through the MediaViewerFragment injector that PhotoViewFragment also uses.
      MediaViewerFragment_MembersInjector.injectEventBus(instance, singletonCImpl.getEventBusProvider.get());
      return instance;
    }

    public final PhotoViewFragment injectPhotoViewFragment2(PhotoViewFragment instance) {
      // Superclass members first: MediaViewerFragment's EventBus, then PhotoViewFragment's
      // MediaControl.
      MediaViewerFragment_MembersInjector.injectEventBus(instance, singletonCImpl.getEventBusProvider.get());
      PhotoViewFragment_MembersInjector.injectMediaControl(instance, singletonCImpl.provideMediaControlProvider.get());
      return instance;
    }

    public final MuteNetworkTopicsFragment injectMuteNetworkTopicsFragment2(
        MuteNetworkTopicsFragment instance) {
      // Only NotificationsHelper (4).
      MuteNetworkTopicsFragment_MembersInjector.injectNotificationsHelper(instance, singletonCImpl.notificationsHelperProvider.get());
      return instance;
    }

    public final NetworkDetailFragment injectNetworkDetailFragment2(NetworkDetailFragment instance) {
      // Only MediaControl.
      NetworkDetailFragment_MembersInjector.injectMediaControl(instance, singletonCImpl.provideMediaControlProvider.get());
      return instance;
    }

    public final NetworkSearchFragment injectNetworkSearchFragment2(NetworkSearchFragment instance) {
      // Only MediaControl.
      NetworkSearchFragment_MembersInjector.injectMediaControl(instance, singletonCImpl.provideMediaControlProvider.get());
      return instance;
    }

    public final NetworkFeedListFragment injectNetworkFeedListFragment2(
        NetworkFeedListFragment instance) {
      // MediaControl and the repository from id 20.
      NetworkFeedListFragment_MembersInjector.injectMediaControl(instance, singletonCImpl.provideMediaControlProvider.get());
      NetworkFeedListFragment_MembersInjector.injectLanvovoRepository(instance, singletonCImpl.lanvovoRepositoryProvider.get());
      return instance;
    }

    public final PrivacySettingsDialogFragment injectPrivacySettingsDialogFragment2(
        PrivacySettingsDialogFragment instance) {
      // Only preferences from the module.
      PrivacySettingsDialogFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences());
      return instance;
    }

    public final GroupCreateFragment injectGroupCreateFragment2(GroupCreateFragment instance) {
      // Base class members first, then GroupCreateFragment's own. contactControl() runs twice, so
      // the two ContactControl fields get different objects, while the repeated ContactRepository
      // and Client are one shared object each.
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

    public final GroupEditBaseFragment injectGroupEditBaseFragment2(GroupEditBaseFragment instance) {
      // The five GroupEditBaseFragment members, one of them a new ContactControl.
      GroupEditBaseFragment_MembersInjector.injectMediaControl(instance, singletonCImpl.provideMediaControlProvider.get());
      GroupEditBaseFragment_MembersInjector.injectContactControl(instance, singletonCImpl.contactControl());
      GroupEditBaseFragment_MembersInjector.injectContactRepository(instance, singletonCImpl.contactRepositoryProvider.get());
      GroupEditBaseFragment_MembersInjector.injectClient(instance, singletonCImpl.getClientProvider.get());
      GroupEditBaseFragment_MembersInjector.injectFeaturesRepository(instance, singletonCImpl.featuresRepositoryProvider.get());
      return instance;
    }

    public final GroupEditFragment injectGroupEditFragment2(GroupEditFragment instance) {
      // Same base members as GroupCreateFragment, then one EventBus for the subclass.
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
      // Only AccountControl.
      CompleteTrainingRequestBottomSheetFragment_MembersInjector.injectAccountControl(instance, singletonCImpl.accountControlProvider.get());
      return instance;
    }

    public final MyProfileEditFragment injectMyProfileEditFragment2(MyProfileEditFragment instance) {
      // Five members; only the ContactControl is new.
      MyProfileEditFragment_MembersInjector.injectAccountControl(instance, singletonCImpl.accountControlProvider.get());
      MyProfileEditFragment_MembersInjector.injectContactControl(instance, singletonCImpl.contactControl());
      MyProfileEditFragment_MembersInjector.injectClient(instance, singletonCImpl.getClientProvider.get());
      MyProfileEditFragment_MembersInjector.injectCryptoControl(instance, singletonCImpl.provideCryptoControlProvider.get());
      MyProfileEditFragment_MembersInjector.injectMediaControl(instance, singletonCImpl.provideMediaControlProvider.get());
      return instance;
    }

    public final MyProfileFragment injectMyProfileFragment2(MyProfileFragment instance) {
      // Four shared singletons.
      MyProfileFragment_MembersInjector.injectClient(instance, singletonCImpl.getClientProvider.get());
      MyProfileFragment_MembersInjector.injectCryptoControl(instance, singletonCImpl.provideCryptoControlProvider.get());
      MyProfileFragment_MembersInjector.injectEventBus(instance, singletonCImpl.getEventBusProvider.get());
      MyProfileFragment_MembersInjector.injectLanvovoRepository(instance, singletonCImpl.lanvovoRepositoryProvider.get());
      return instance;
    }

    public final OrganisationEditFragment injectOrganisationEditFragment2(
        OrganisationEditFragment instance) {
      // Only AccountControl.
      OrganisationEditFragment_MembersInjector.injectAccountControl(instance, singletonCImpl.accountControlProvider.get());
      return instance;
    }

    public final UserProfileViewFragment injectUserProfileViewFragment2(
        UserProfileViewFragment instance) {
      // Four shared singletons.
      UserProfileViewFragment_MembersInjector.injectEventBus(instance, singletonCImpl.getEventBusProvider.get());
      UserProfileViewFragment_MembersInjector.injectClient(instance, singletonCImpl.getClientProvider.get());
      UserProfileViewFragment_MembersInjector.injectCryptoControl(instance, singletonCImpl.provideCryptoControlProvider.get());
      UserProfileViewFragment_MembersInjector.injectContactRepository(instance, singletonCImpl.contactRepositoryProvider.get());
      return instance;
    }

    public final PhotoIdPreviewFragment injectPhotoIdPreviewFragment2(PhotoIdPreviewFragment instance) {
      // Only ProfileRepository.
      PhotoIdPreviewFragment_MembersInjector.injectProfileRepository(instance, singletonCImpl.profileRepositoryProvider.get());
      return instance;
    }

    public final NotificationsDialogFragment injectNotificationsDialogFragment2(
        NotificationsDialogFragment instance) {
      // Only the registration view model factory, new per fragment.
      NotificationsDialogFragment_MembersInjector.injectViewModelFactory(instance, activityCImpl.regFlowViewModelFactory());
      return instance;
    }

    public final SecurityKeyDialogFragment injectSecurityKeyDialogFragment2(
        SecurityKeyDialogFragment instance) {
      // Only the registration view model factory, new per fragment.
      SecurityKeyDialogFragment_MembersInjector.injectViewModelFactory(instance, activityCImpl.regFlowViewModelFactory());
      return instance;
    }

    public final TermsDialogFragment injectTermsDialogFragment2(TermsDialogFragment instance) {
      // The same five values BaseRegFlowFragment receives, set through this dialog's own injector.
      TermsDialogFragment_MembersInjector.injectClient(instance, singletonCImpl.getClientProvider.get());
      TermsDialogFragment_MembersInjector.injectRegistrationControl(instance, singletonCImpl.registrationControlProvider.get());
      TermsDialogFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences());
      TermsDialogFragment_MembersInjector.injectCryptoControl(instance, singletonCImpl.provideCryptoControlProvider.get());
      TermsDialogFragment_MembersInjector.injectViewModelFactory(instance, activityCImpl.regFlowViewModelFactory());
      return instance;
    }

    public final BaseRegFlowFragment injectBaseRegFlowFragment2(BaseRegFlowFragment instance) {
      // The five base members, each registration fragment above repeating this set.
      BaseRegFlowFragment_MembersInjector.injectClient(instance, singletonCImpl.getClientProvider.get());
      BaseRegFlowFragment_MembersInjector.injectRegistrationControl(instance, singletonCImpl.registrationControlProvider.get());
      BaseRegFlowFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences());
      BaseRegFlowFragment_MembersInjector.injectCryptoControl(instance, singletonCImpl.provideCryptoControlProvider.get());
      BaseRegFlowFragment_MembersInjector.injectViewModelFactory(instance, activityCImpl.regFlowViewModelFactory());
      return instance;
    }

    /**
     * Parent retained component, taken from the builder.
     */
    public final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self reference set before the constructor body.
     */
    public final FragmentCImpl fragmentCImpl = this;

    public FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragment) {
      // Stores the three parents passed by FragmentCBuilder.
      this.singletonCImpl = singletonCImpl;
      this.activityCImpl = activityCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public void injectAttachmentsViewPagerFragment(AttachmentsViewPagerFragment fragment) {
      // Every public inject method from here down forwards to its helper with the 2 suffix and
      // ignores the returned fragment.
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
      // Delegates to the activity, so a fragment's view models use the activity's key set and a
      // builder bound to the same retained component.
      return activityCImpl.getHiltInternalFactoryFactory();
    }
  }

  /**
   * Activity-scoped component. The activity argument is accepted by the constructor but not
   * stored, so nothing here can hand the activity itself to a dependency.
   */
  // Activity-scoped component: injects activities and exposes the Hilt view model keys and builders.
  public static final class ActivityCImpl extends LanvovoApplication_HiltComponents.ActivityC {
  
    /**
     * Source of every activity member; activityRetainedCImpl is passed on to view model and
     * fragment builders.
     */
    public final SingletonCImpl singletonCImpl;
  
    public final ChatActivity injectChatActivity2(ChatActivity instance) {
      // NucleusActivity members come first in every injector that has them: the shared
      // PinCheckUiStateHelper and Client.
      NucleusActivity_MembersInjector.injectUiStateHelper(instance, singletonCImpl.pinCheckUiStateHelperProvider.get());
      NucleusActivity_MembersInjector.injectClient(instance, singletonCImpl.getClientProvider.get());
      ChatActivity_MembersInjector.injectConversationControl(instance, singletonCImpl.conversationControlProvider.get());
      return instance;
    }
  
    public final BaseMediaPreviewActivity injectBaseMediaPreviewActivity2(BaseMediaPreviewActivity instance) {
      // Base members, then MediaControl and EventBus.
      NucleusActivity_MembersInjector.injectUiStateHelper(instance, singletonCImpl.pinCheckUiStateHelperProvider.get());
      NucleusActivity_MembersInjector.injectClient(instance, singletonCImpl.getClientProvider.get());
      BaseMediaPreviewActivity_MembersInjector.injectMediaControl(instance, singletonCImpl.provideMediaControlProvider.get());
      BaseMediaPreviewActivity_MembersInjector.injectEventBus(instance, singletonCImpl.getEventBusProvider.get());
      return instance;
    }
  
    public final MediaViewerActivity injectMediaViewerActivity2(MediaViewerActivity instance) {
      NucleusActivity_MembersInjector.injectUiStateHelper(instance, singletonCImpl.pinCheckUiStateHelperProvider.get());
      NucleusActivity_MembersInjector.injectClient(instance, singletonCImpl.getClientProvider.get());
      // A new ContactControl per MediaViewerActivity, with three shared objects.
      MediaViewerActivity_MembersInjector.injectContactControl(instance, singletonCImpl.contactControl());
      MediaViewerActivity_MembersInjector.injectMediaControl(instance, singletonCImpl.provideMediaControlProvider.get());
      MediaViewerActivity_MembersInjector.injectEventBus(instance, singletonCImpl.getEventBusProvider.get());
      MediaViewerActivity_MembersInjector.injectConversationControl(instance, singletonCImpl.conversationControlProvider.get());
      return instance;
    }
  
    public final StreamingVideoPlayerActivity injectStreamingVideoPlayerActivity2(StreamingVideoPlayerActivity instance) {
      // Only the two base members.
      NucleusActivity_MembersInjector.injectUiStateHelper(instance, singletonCImpl.pinCheckUiStateHelperProvider.get());
      NucleusActivity_MembersInjector.injectClient(instance, singletonCImpl.getClientProvider.get());
      return instance;
    }
  
    public final VideoPlayerActivity injectVideoPlayerActivity2(VideoPlayerActivity instance) {
      // Base members plus MediaControl.
      NucleusActivity_MembersInjector.injectUiStateHelper(instance, singletonCImpl.pinCheckUiStateHelperProvider.get());
      NucleusActivity_MembersInjector.injectClient(instance, singletonCImpl.getClientProvider.get());
      VideoPlayerActivity_MembersInjector.injectMediaControl(instance, singletonCImpl.provideMediaControlProvider.get());
      return instance;
    }
  
    public final CreatePatientCaseActivity injectCreatePatientCaseActivity2(CreatePatientCaseActivity instance) {
      // Only the two base members.
      NucleusActivity_MembersInjector.injectUiStateHelper(instance, singletonCImpl.pinCheckUiStateHelperProvider.get());
      NucleusActivity_MembersInjector.injectClient(instance, singletonCImpl.getClientProvider.get());
      return instance;
    }
  
    public final IdVerificationActivity injectIdVerificationActivity2(IdVerificationActivity instance) {
      // Base members plus three shared repositories.
      NucleusActivity_MembersInjector.injectUiStateHelper(instance, singletonCImpl.pinCheckUiStateHelperProvider.get());
      NucleusActivity_MembersInjector.injectClient(instance, singletonCImpl.getClientProvider.get());
      IdVerificationActivity_MembersInjector.injectProfileRepository(instance, singletonCImpl.profileRepositoryProvider.get());
      IdVerificationActivity_MembersInjector.injectCountryRepository(instance, singletonCImpl.countryRepositoryProvider.get());
      IdVerificationActivity_MembersInjector.injectLanvovoRepository(instance, singletonCImpl.lanvovoRepositoryProvider.get());
      return instance;
    }
  
    public final MedVerificationActivity injectMedVerificationActivity2(MedVerificationActivity instance) {
      // Same three repositories as IdVerificationActivity.
      NucleusActivity_MembersInjector.injectUiStateHelper(instance, singletonCImpl.pinCheckUiStateHelperProvider.get());
      NucleusActivity_MembersInjector.injectClient(instance, singletonCImpl.getClientProvider.get());
      MedVerificationActivity_MembersInjector.injectProfileRepository(instance, singletonCImpl.profileRepositoryProvider.get());
      MedVerificationActivity_MembersInjector.injectCountryRepository(instance, singletonCImpl.countryRepositoryProvider.get());
      MedVerificationActivity_MembersInjector.injectLanvovoRepository(instance, singletonCImpl.lanvovoRepositoryProvider.get());
      return instance;
    }
  
    public final RegistrationInputActivity injectRegistrationInputActivity2(RegistrationInputActivity instance) {
      // Only the two base members.
      NucleusActivity_MembersInjector.injectUiStateHelper(instance, singletonCImpl.pinCheckUiStateHelperProvider.get());
      NucleusActivity_MembersInjector.injectClient(instance, singletonCImpl.getClientProvider.get());
      return instance;
    }
  
    public final QRCodeScannerActivity injectQRCodeScannerActivity2(QRCodeScannerActivity instance) {
      // Base members plus four shared singletons.
      NucleusActivity_MembersInjector.injectUiStateHelper(instance, singletonCImpl.pinCheckUiStateHelperProvider.get());
      NucleusActivity_MembersInjector.injectClient(instance, singletonCImpl.getClientProvider.get());
      QRCodeScannerActivity_MembersInjector.injectEventBus(instance, singletonCImpl.getEventBusProvider.get());
      QRCodeScannerActivity_MembersInjector.injectCloudControl(instance, singletonCImpl.cloudControlProvider.get());
      QRCodeScannerActivity_MembersInjector.injectAccountControl(instance, singletonCImpl.accountControlProvider.get());
      QRCodeScannerActivity_MembersInjector.injectMediaControl(instance, singletonCImpl.provideMediaControlProvider.get());
      return instance;
    }
  
    public final RegFlowActivity injectRegFlowActivity2(RegFlowActivity instance) {
      NucleusActivity_MembersInjector.injectUiStateHelper(instance, singletonCImpl.pinCheckUiStateHelperProvider.get());
      NucleusActivity_MembersInjector.injectClient(instance, singletonCImpl.getClientProvider.get());
      RegFlowActivity_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences());
      // New RegFlowViewModelFactory for the activity; its fragments get their own separate
      // factories.
      RegFlowActivity_MembersInjector.injectViewModelFactory(instance, regFlowViewModelFactory());
      return instance;
    }
  
    public final GuardianActivity injectGuardianActivity2(GuardianActivity instance) {
      // Unlike the other activity injectors, this one sets no NucleusActivity members, only the
      // shared SecurityRepository.
      GuardianActivity_MembersInjector.injectSecurityRepository(instance, singletonCImpl.securityRepositoryProvider.get());
      return instance;
    }
  
    public final SettingsActivity injectSettingsActivity2(SettingsActivity instance) {
      NucleusActivity_MembersInjector.injectUiStateHelper(instance, singletonCImpl.pinCheckUiStateHelperProvider.get());
      NucleusActivity_MembersInjector.injectClient(instance, singletonCImpl.getClientProvider.get());
      // Base members plus NotificationsHelper (4).
      SettingsActivity_MembersInjector.injectNotificationsHelper(instance, singletonCImpl.notificationsHelperProvider.get());
      return instance;
    }
  
    public final HtmlViewActivity injectHtmlViewActivity2(HtmlViewActivity instance) {
      // Only the two base members.
      NucleusActivity_MembersInjector.injectUiStateHelper(instance, singletonCImpl.pinCheckUiStateHelperProvider.get());
      NucleusActivity_MembersInjector.injectClient(instance, singletonCImpl.getClientProvider.get());
      return instance;
    }
  
    public final MainActivity injectMainActivity2(MainActivity instance) {
      NucleusActivity_MembersInjector.injectUiStateHelper(instance, singletonCImpl.pinCheckUiStateHelperProvider.get());
      NucleusActivity_MembersInjector.injectClient(instance, singletonCImpl.getClientProvider.get());
      // MainActivity's own Client field receives the same object as the NucleusActivity field set
      // just above.
      MainActivity_MembersInjector.injectClient(instance, singletonCImpl.getClientProvider.get());
      MainActivity_MembersInjector.injectConversationControl(instance, singletonCImpl.conversationControlProvider.get());
      MainActivity_MembersInjector.injectAccountControl(instance, singletonCImpl.accountControlProvider.get());
      MainActivity_MembersInjector.injectEventBus(instance, singletonCImpl.getEventBusProvider.get());
      MainActivity_MembersInjector.injectCloudControl(instance, singletonCImpl.cloudControlProvider.get());
      MainActivity_MembersInjector.injectCallControl(instance, singletonCImpl.getCallControlProvider.get());
      MainActivity_MembersInjector.injectNotificationsHelper(instance, singletonCImpl.notificationsHelperProvider.get());
      // ActiveClientLifecycleObserver (105) was field-injected when first built, so MainActivity
      // receives a finished observer.
      MainActivity_MembersInjector.injectActiveClientLifecycleObserver(instance, singletonCImpl.activeClientLifecycleObserverProvider.get());
      MainActivity_MembersInjector.injectFeaturesRepository(instance, singletonCImpl.featuresRepositoryProvider.get());
      MainActivity_MembersInjector.injectLanvovoRepository(instance, singletonCImpl.lanvovoRepositoryProvider.get());
      MainActivity_MembersInjector.injectContactRepository(instance, singletonCImpl.contactRepositoryProvider.get());
      MainActivity_MembersInjector.injectCasesRepository(instance, singletonCImpl.casesRepositoryProvider.get());
      MainActivity_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences());
      return instance;
    }
  
    public final OpeningActivity injectOpeningActivity2(OpeningActivity instance) {
      NucleusActivity_MembersInjector.injectUiStateHelper(instance, singletonCImpl.pinCheckUiStateHelperProvider.get());
      NucleusActivity_MembersInjector.injectClient(instance, singletonCImpl.getClientProvider.get());
      OpeningActivity_MembersInjector.injectAccountControl(instance, singletonCImpl.accountControlProvider.get());
      OpeningActivity_MembersInjector.injectRegistrationRepository(instance, singletonCImpl.registrationRepositoryProvider.get());
      OpeningActivity_MembersInjector.injectMediaControl(instance, singletonCImpl.provideMediaControlProvider.get());
      OpeningActivity_MembersInjector.injectConversationControl(instance, singletonCImpl.conversationControlProvider.get());
      // Client is set twice, once per class level, always to the same object.
      OpeningActivity_MembersInjector.injectClient(instance, singletonCImpl.getClientProvider.get());
      OpeningActivity_MembersInjector.injectCryptoControl(instance, singletonCImpl.provideCryptoControlProvider.get());
      OpeningActivity_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences());
      OpeningActivity_MembersInjector.injectPushHelper(instance, singletonCImpl.pushHelperProvider.get());
      return instance;
    }
  
    public final ShareActivity injectShareActivity2(ShareActivity instance) {
      NucleusActivity_MembersInjector.injectUiStateHelper(instance, singletonCImpl.pinCheckUiStateHelperProvider.get());
      NucleusActivity_MembersInjector.injectClient(instance, singletonCImpl.getClientProvider.get());
      ShareActivity_MembersInjector.injectMediaControl(instance, singletonCImpl.provideMediaControlProvider.get());
      // Same pattern: base Client and ShareActivity's Client are one object.
      ShareActivity_MembersInjector.injectClient(instance, singletonCImpl.getClientProvider.get());
      return instance;
    }
  
    public final BasePhotoEditorActivity injectBasePhotoEditorActivity2(BasePhotoEditorActivity instance) {
      // Base members plus MediaControl.
      NucleusActivity_MembersInjector.injectUiStateHelper(instance, singletonCImpl.pinCheckUiStateHelperProvider.get());
      NucleusActivity_MembersInjector.injectClient(instance, singletonCImpl.getClientProvider.get());
      BasePhotoEditorActivity_MembersInjector.injectMediaControl(instance, singletonCImpl.provideMediaControlProvider.get());
      return instance;
    }
  
    public final MLScannerActivity injectMLScannerActivity2(MLScannerActivity instance) {
      // Only the two base members.
      NucleusActivity_MembersInjector.injectUiStateHelper(instance, singletonCImpl.pinCheckUiStateHelperProvider.get());
      NucleusActivity_MembersInjector.injectClient(instance, singletonCImpl.getClientProvider.get());
      return instance;
    }
  
    // No members to inject.
    @Override
    public void injectPreVerificationActivity(PreVerificationActivity activity) {
    }
  
    // No members to inject.
    @Override
    public void injectVerificationActivity(VerificationActivity activity) {
    }

    /**
     * Handed to ViewModelCBuilder and FragmentCBuilder so child components reach the retained
     * scope.
     */
    public final ActivityRetainedCImpl activityRetainedCImpl;

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      // The public inject methods forward to their helpers and ignore the returned activity.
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
      // Builds a new key set and a new ViewModelCBuilder on each call; the builder carries this
      // activity's parents, and each view model then gets its own ViewModelCImpl from it.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Sixty-nine keys in the same alphabetical order as the map in ViewModelCImpl.
      // ImmutableSet.of drops repeats without error, unlike ImmutableMap's build(), so a duplicate
      // here would pass silently; the search package's NetworkSearchViewModel key factory is
      // written with its full package.
      return ImmutableSet.<String>of(AddToGroupViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AttachmentInfoViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AttachmentViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AttachmentsViewPagerViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CallViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CameraViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CaseAccessOverviewViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CaseDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CaseFollowUpViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CaseListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CaseParticipantsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CasesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ChatCaseViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ChatCreateCaseViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ChatViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ChatsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ChooseFeedNetworkViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ChooseTopicViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ConsentRegFlowViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ContactPickerViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CountryListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CreateCaseMainViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CreateCaseViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CreateInboxTeamViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CreatePatientCaseViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DLClaimViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DiagnosticsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DoctolibWelcomeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ExportInProgressViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FilterTopicViewModel_HiltModules_KeyModule_ProvideFactory.provide(), GroupEditViewModel_HiltModules_KeyModule_ProvideFactory.provide(), GroupInfoViewModel_HiltModules_KeyModule_ProvideFactory.provide(), HtmlViewViewModel_HiltModules_KeyModule_ProvideFactory.provide(), IdVerificationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), InviteViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MainViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MedVerificationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MediaGalleryViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MediaPagerViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MediaViewerSessionViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MediaViewerViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MessageInfoViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MuteNetworkTopicsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MyProfileEditViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MyProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide(), NetworkDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide(), NetworkListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), NetworkSearchViewModel_HiltModules_KeyModule_ProvideFactory.provide(), com.lanvovo.android.search.ui.viewmodel.NetworkSearchViewModel_HiltModules_KeyModule_ProvideFactory.provide(), NetworkTermsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), NotificationsRegFlowViewModel_HiltModules_KeyModule_ProvideFactory.provide(), OldCreatePatientCaseViewModel_HiltModules_KeyModule_ProvideFactory.provide(), OldSettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), OnboardingInboxTeamViewModel_HiltModules_KeyModule_ProvideFactory.provide(), OpeningViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PrivacySettingsDialogViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PushRepairStatusViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ReactionsViewModelNew_HiltModules_KeyModule_ProvideFactory.provide(), SearchViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SendMyLinkViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SignupPscRegFlowViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SurveyBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory.provide(), UnavailabilityViewModel_HiltModules_KeyModule_ProvideFactory.provide(), UnverifiedConfirmViewModel_HiltModules_KeyModule_ProvideFactory.provide(), UserProfileAssociationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), UserProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide(), VerificationCodeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), VerificationViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // New builder per call, tied to this activity's retained component.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // New builder per call; it carries this activity, so fragments can reach
      // regFlowViewModelFactory().
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    public final NucleusActivity injectNucleusActivity2(NucleusActivity nucleusActivity) {
      // Casts the PinCheckUiStateHelper to UiStateHelper, the type the NucleusActivity field
      // declares.
      NucleusActivity_MembersInjector.injectUiStateHelper(nucleusActivity, (UiStateHelper) singletonCImpl.pinCheckUiStateHelperProvider.get());
      NucleusActivity_MembersInjector.injectClient(nucleusActivity, (Client) singletonCImpl.getClientProvider.get());
      return nucleusActivity;
    }

    public final CallActivity injectCallActivity2(CallActivity callActivity) {
      NucleusActivity_MembersInjector.injectUiStateHelper(callActivity, (UiStateHelper) singletonCImpl.pinCheckUiStateHelperProvider.get());
      NucleusActivity_MembersInjector.injectClient(callActivity, (Client) singletonCImpl.getClientProvider.get());
      // Five CallActivity members after the base pair, including a new ContactControl and the
      // cached CallingManager.
      CallActivity_MembersInjector.injectAccountControl(callActivity, (AccountControl) singletonCImpl.accountControlProvider.get());
      CallActivity_MembersInjector.injectContactControl(callActivity, singletonCImpl.contactControl());
      CallActivity_MembersInjector.injectSharedPreferences(callActivity, singletonCImpl.sharedPreferences());
      CallActivity_MembersInjector.injectEventBus(callActivity, (EventBus) singletonCImpl.getEventBusProvider.get());
      CallActivity_MembersInjector.injectCallingManager(callActivity, (CallingManager) singletonCImpl.getCallingManagerProvider.get());
      return callActivity;
    }

    public final ChatCaseCreateActivity injectChatCaseCreateActivity2(
        ChatCaseCreateActivity chatCaseCreateActivity) {
      NucleusActivity_MembersInjector.injectUiStateHelper(chatCaseCreateActivity, (UiStateHelper) singletonCImpl.pinCheckUiStateHelperProvider.get());
      // Base members plus a new ContactControl.
      NucleusActivity_MembersInjector.injectClient(chatCaseCreateActivity, (Client) singletonCImpl.getClientProvider.get());
      ChatCaseCreateActivity_MembersInjector.injectContactControl(chatCaseCreateActivity, singletonCImpl.contactControl());
      return chatCaseCreateActivity;
    }

    /**
     * Self reference used by fragmentComponentBuilder(), set before the constructor body runs.
     */
    public final ActivityCImpl activityCImpl = this;

    public ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      // Stores the two parents.
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    @Override
    public void injectChatActivity(ChatActivity chatActivity) {
      injectChatActivity2(chatActivity);
    }

    @Override
    public void injectChatCaseCreateActivity(ChatCaseCreateActivity chatCaseCreateActivity) {
      injectChatCaseCreateActivity2(chatCaseCreateActivity);
    }

    @Override
    public void injectCreatePatientCaseActivity(CreatePatientCaseActivity createPatientCaseActivity) {
      injectCreatePatientCaseActivity2(createPatientCaseActivity);
    }

    @Override
    public void injectVideoPlayerActivity(VideoPlayerActivity videoPlayerActivity) {
      injectVideoPlayerActivity2(videoPlayerActivity);
    }

    @Override
    public void injectMediaViewerActivity(MediaViewerActivity mediaViewerActivity) {
      injectMediaViewerActivity2(mediaViewerActivity);
    }

    @Override
    public void injectBaseMediaPreviewActivity(BaseMediaPreviewActivity baseMediaPreviewActivity) {
      injectBaseMediaPreviewActivity2(baseMediaPreviewActivity);
    }

    @Override
    public void injectStreamingVideoPlayerActivity(StreamingVideoPlayerActivity streamingVideoPlayerActivity) {
      injectStreamingVideoPlayerActivity2(streamingVideoPlayerActivity);
    }

    @Override
    public void injectNucleusActivity(NucleusActivity nucleusActivity) {
      injectNucleusActivity2(nucleusActivity);
    }

    @Override
    public void injectCallActivity(CallActivity callActivity) {
      injectCallActivity2(callActivity);
    }

    @Override
    public void injectIdVerificationActivity(IdVerificationActivity idVerificationActivity) {
      injectIdVerificationActivity2(idVerificationActivity);
    }

    @Override
    public void injectMedVerificationActivity(MedVerificationActivity medVerificationActivity) {
      injectMedVerificationActivity2(medVerificationActivity);
    }

    @Override
    public void injectRegistrationInputActivity(RegistrationInputActivity registrationInputActivity) {
      injectRegistrationInputActivity2(registrationInputActivity);
    }

    @Override
    public void injectGuardianActivity(GuardianActivity guardianActivity) {
      injectGuardianActivity2(guardianActivity);
    }

    @Override
    public void injectSettingsActivity(SettingsActivity settingsActivity) {
      injectSettingsActivity2(settingsActivity);
    }

    @Override
    public void injectHtmlViewActivity(HtmlViewActivity htmlViewActivity) {
      injectHtmlViewActivity2(htmlViewActivity);
    }

    @Override
    public void injectRegFlowActivity(RegFlowActivity regFlowActivity) {
      injectRegFlowActivity2(regFlowActivity);
    }

    @Override
    public void injectQRCodeScannerActivity(QRCodeScannerActivity qRCodeScannerActivity) {
      injectQRCodeScannerActivity2(qRCodeScannerActivity);
    }

    /**
     * New factory per call; RegFlowActivity and every registration fragment get separate factories
     * over the same scoped repositories.
     */
    public final RegFlowViewModelFactory regFlowViewModelFactory() {
      // Constructor argument order is context, shared preferences, registration repository,
      // persistent settings repository, lanvovo repository; the three repositories are cast from
      // untyped providers and would throw ClassCastException if wired to another type.
      return new RegFlowViewModelFactory(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.sharedPreferences(), (RegistrationRepository) singletonCImpl.registrationRepositoryProvider.get(), (PersistentSettingsRepository) singletonCImpl.persistentSettingsRepositoryProvider.get(), (LanvovoRepository) singletonCImpl.lanvovoRepositoryProvider.get());
    }
  }

  // Collects the Activity for one activity component; the retained component supplies a new
  // builder per request.
  public static final class ActivityCBuilder implements ActivityComponentBuilder {
    public final SingletonCImpl singletonCImpl;
  
    public final ActivityRetainedCImpl activityRetainedCImpl;
  
    public Activity activity;
  
    public ActivityCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }
  
    @Override
    public ActivityCBuilder activity(Activity activity) {
      // Rejects null with NullPointerException.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }
  
    @Override
    public LanvovoApplication_HiltComponents.ActivityC build() {
      // Throws IllegalStateException if activity() was not called; each build() returns a new
      // ActivityCImpl.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }
  // Entry point for the whole graph. Only applicationContextModule has a setter and is required;
  // the other nine module fields are filled with default instances in build() when still null.
  public static final class Builder {
    public PromotionModule promotionModule;

    public NetworkModule networkModule;

    public AttachmentsModule attachmentsModule;

    public PatientCasesModule patientCasesModule;

    public ServiceModule serviceModule;

    public CasesModule casesModule;

    public ApplicationContextModule applicationContextModule;

    public ControlModule controlModule;

    public HelperModule helperModule;

    public CoreModule coreModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // Null is rejected here with NullPointerException.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public LanvovoApplication_HiltComponents.SingletonC build() {
      // Without the context module build() throws IllegalStateException before any other module is
      // created.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // Each null check below creates a default module. Example: a Builder where only
      // applicationContextModule was set ends up with nine new modules and passes all ten to
      // SingletonCImpl; a module field set beforehand is kept as is.
      if (promotionModule == null) {
        this.promotionModule = new PromotionModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (attachmentsModule == null) {
        this.attachmentsModule = new AttachmentsModule();
      }
      if (patientCasesModule == null) {
        this.patientCasesModule = new PatientCasesModule();
      }
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      if (casesModule == null) {
        this.casesModule = new CasesModule();
      }
      if (controlModule == null) {
        this.controlModule = new ControlModule();
      }
      if (helperModule == null) {
        this.helperModule = new HelperModule();
      }
      if (coreModule == null) {
        this.coreModule = new CoreModule();
      }
      // Argument order follows the SingletonCImpl constructor, not the order of the null checks
      // above.
      return new SingletonCImpl(applicationContextModule, attachmentsModule, casesModule, controlModule, coreModule, helperModule, networkModule, patientCasesModule, promotionModule, serviceModule);
    }
  }

  // Collects the SavedStateHandleHolder for one retained component.
  public static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    public final SingletonCImpl singletonCImpl;

    public SavedStateHandleHolder savedStateHandleHolder;

    public ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
      // Rejects null with NullPointerException.
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public LanvovoApplication_HiltComponents.ActivityRetainedC build() {
      // Throws IllegalStateException if the holder was not set; each build() returns a new
      // retained component.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  // Component that outlives single activity instances; it builds activity components and keeps one
  // ActivityRetainedLifecycle.
  public static final class ActivityRetainedCImpl extends LanvovoApplication_HiltComponents.ActivityRetainedC {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Raw provider assigned in initialize; getActivityRetainedLifecycle casts its value.
     */
    public Provider provideActivityRetainedLifecycleProvider;

    public ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      // The self reference used inside initialize is already set, since field initializers run
      // before this body.
      initialize(savedStateHandleHolderParam);

    }

    public final void initialize(SavedStateHandleHolder savedStateHandleHolderParam) {
      // DoubleCheck makes one lifecycle object per retained component; separate retained
      // components each get their own.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // New builder per call, carrying this retained component.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Always the same lifecycle object for this component, because of the DoubleCheck wrapper.
      return (ActivityRetainedLifecycle) provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Only one binding, id 0, so get() has a single case.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonCImpl singletonCImpl;

      public final ActivityRetainedCImpl activityRetainedCImpl;

      public final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // The lifecycle comes from the library's static factory method with no inputs.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Any id other than 0 throws.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Collects the Fragment for one fragment component.
  public static final class FragmentCBuilder implements FragmentComponentBuilder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public Fragment fragment;

    public FragmentCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // Rejects null with NullPointerException.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public LanvovoApplication_HiltComponents.FragmentC build() {
      // Throws IllegalStateException if fragment() was not called; each build() returns a new
      // FragmentCImpl through the public four-argument constructor.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

}
