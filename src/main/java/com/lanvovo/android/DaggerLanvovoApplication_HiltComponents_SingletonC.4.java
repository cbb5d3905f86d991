package com.lanvovo.android;
import androidx.lifecycle.SavedStateHandle;

import com.google.common.collect.ImmutableMap;
import com.lanvovo.android.attachments.data.repository.AttachmentsRepository;
import com.lanvovo.android.attachments.injection.modules.AttachmentsModule;
import com.lanvovo.android.attachments.service.AttachmentsService;
import com.lanvovo.android.cases.injection.modules.CasesModule;
import com.lanvovo.android.control.CryptoControl;
import com.lanvovo.android.control.MediaControl;
import com.lanvovo.android.core.service.interceptors.AuthInterceptor;
import com.lanvovo.android.core.service.interceptors.ErrorInterceptor;
import com.lanvovo.android.core.service.interceptors.LogInterceptor;
import com.lanvovo.android.core.service.interceptors.LanvovoInterceptor;
import com.lanvovo.android.injection.modules.ControlModule;
import com.lanvovo.android.injection.modules.CoreModule;
import com.lanvovo.android.injection.modules.HelperModule;
import com.lanvovo.android.injection.modules.ServiceModule;
import com.lanvovo.android.injection.modules.ServiceModule_ProvideInterceptorsFactory;
import com.lanvovo.android.media.util.sendmedia.SentMediaStorage;
import com.lanvovo.android.network.injection.NetworkModule;
import com.lanvovo.android.patientcases.injection.modules.PatientCasesModule;
import com.lanvovo.android.promotion.injection.modules.PromotionModule;
import com.lanvovo.android.repository.LanvovoRepository;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

public final class DaggerLanvovoApplication_HiltComponents_SingletonC {

  /**
   * Builder for the per-ViewModel component. It carries the two parent components and collects the
   * two per-ViewModel inputs that the child needs before it can be built.
   */
  public static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    public SavedStateHandle savedStateHandle;

    public ViewModelLifecycle viewModelLifecycle;

    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * The parents are fixed at construction, so every child built here resolves singleton and
     * retained bindings through these same two instances.
     */
    public ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // Rejects null at the point of the call with a NullPointerException, so a missing handle
      // fails here rather than later inside a ViewModel.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
      // Same null rule as the handle. Calling it again simply replaces the earlier lifecycle.
      this.viewModelLifecycle = Preconditions.checkNotNull(lifecycle);
      return this;
    }

    @Override
    public LanvovoApplication_HiltComponents.ViewModelC build() {
      // Throws IllegalStateException if either setter was never called. Both inputs are required,
      // and there is no default value for them.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // Every build() call creates a fresh ViewModelCImpl. The builder keeps its fields
      // afterwards, so reusing it would hand the same handle and lifecycle to a second component.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Application-wide component. It holds one Provider per binding plus the module instances that
   * the providers and the accessor methods below delegate to.
   */
  public static final class SingletonCImpl extends LanvovoApplication_HiltComponents.SingletonC {
    /**
     * The providers are raw types, so every read through get() is cast at the use site. A binding
     * of the wrong type would only show up as a ClassCastException at run time.
     */
    public Provider accountControlProvider;

    public Provider activeClientLifecycleObserverProvider;

    public Provider appDependenciesInitializerProvider;

    public Provider authInterceptorProvider;

    public Provider bootstrapWorker_AssistedFactoryProvider;

    public Provider callInfoEnvelopeHandlerProvider;

    public Provider caseDetailRepositoryProvider;

    public Provider casesRepositoryProvider;

    public Provider chatRepositoryProvider;

    public Provider clientServiceFactoryProvider;

    public Provider clientUpgradeHelperProvider;

    public Provider cloudControlProvider;

    public Provider cloudEnvelopeHandlerProvider;

    public Provider cloudSyncWorker_AssistedFactoryProvider;

    public Provider contactDaoHelperProvider;

    public Provider contactDaoProvider;

    public Provider contactEnvelopeHandlerProvider;

    public Provider contactRepositoryProvider;

    public Provider contactsSyncWorker_AssistedFactoryProvider;

    public Provider contentEnvelopeHandlerProvider;

    public Provider conversationControlProvider;

    public Provider conversationDaoProvider;

    public Provider countryRepositoryProvider;

    public Provider deleteMessagesEnvelopeHandlerProvider;

    public Provider deleteNotificationPushHandlerProvider;

    public Provider diagnosticPushHandlerProvider;

    public Provider downloadHistoryWorker_AssistedFactoryProvider;

    public Provider envelopeRepositoryProvider;

    public Provider exportWorker_AssistedFactoryProvider;

    public Provider exporterHelperProvider;

    public Provider featuresRepositoryProvider;

    public Provider getApplicationScopeProvider;

    public Provider getAudioManagerProvider;

    public Provider getCallControlProvider;

    public Provider getCallingManagerProvider;

    public Provider getClientProvider;

    public Provider getEventBusProvider;

    public Provider getProcessLifecycleOwnerProvider;

    public Provider getRingerHelperProvider;

    public Provider getStorageStrategyProvider;

    public Provider glideAttachmentDownloaderProvider;

    public Provider loadAppWorker_AssistedFactoryProvider;

    public Provider loadTeamKeysWorker_AssistedFactoryProvider;

    public Provider logInterceptorProvider;

    public Provider mediaRepositoryProvider;

    public Provider networkFeedCachingRepositoryProvider;

    public Provider networkRepositoryProvider;

    public Provider newContactPushHandlerProvider;

    public Provider notificationsChannelsHelperProvider;

    public Provider notificationsHelperProvider;

    public Provider notificationsRepositoryProvider;

    public Provider patientCaseResyncHandlerProvider;

    public Provider patientCasesCacheProvider;

    public Provider patientCasesRepositoryProvider;

    public Provider pdfCaseExporterHelperProvider;

    public Provider persistentSettingsRepositoryProvider;

    public Provider pinCheckUiStateHelperProvider;

    public Provider pollSchedulerWorker_AssistedFactoryProvider;

    public Provider pollingWorker_AssistedFactoryProvider;

    public Provider processPendingFilesWorker_AssistedFactoryProvider;

    public Provider profileRepositoryProvider;

    public Provider promotionRepositoryProvider;

    public Provider provideAttachmentsServiceProvider;

    public Provider provideCasesServiceProvider;

    public Provider provideCryptoControlProvider;

    public Provider provideMediaControlProvider;

    public Provider provideNetworkServiceProvider;

    public Provider providePatientCasesServiceProvider;

    public Provider providePromotionServiceProvider;

    public Provider provideRetrofitProvider;

    public Provider provideSearchServiceProvider;

    public Provider provideVerificationRemoteRepositoryProvider;

    public Provider purgeOldDataWorker_AssistedFactoryProvider;

    public Provider pushHelperProvider;

    public Provider pushWorker_AssistedFactoryProvider;

    public Provider reactionEnvelopeHandlerProvider;

    public Provider readEnvelopeHandlerProvider;

    public Provider registrationControlProvider;

    public Provider registrationProgressWorker_AssistedFactoryProvider;

    public Provider registrationReminderWorker_AssistedFactoryProvider;

    public Provider registrationRepositoryProvider;

    public Provider remoteWipePushHandlerProvider;

    public Provider resetUnavailabilityStatusWorker_AssistedFactoryProvider;

    public Provider resyncPersistentSettingsWorker_AssistedFactoryProvider;

    public Provider searchRepositoryProvider;

    public Provider securityRepositoryProvider;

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

    public Provider serverSpecifiedPushHandlerProvider;

    public Provider settingsEnvelopeHandlerProvider;

    public Provider lanvovoInterceptorProvider;

    public Provider lanvovoRepositoryProvider;

    public Provider syncPatientCaseHistoryUseCaseProvider;

    public Provider teamInboxRepositoryProvider;

    public Provider teamRepositoryProvider;

    public Provider textPushHandlerProvider;

    public Provider typingEnvelopeHandlerProvider;

    public Provider updateCaseHeaderOnFeedWorker_AssistedFactoryProvider;

    public Provider updateTeamKeysWorker_AssistedFactoryProvider;

    public Provider uploadAddressBookWorker_AssistedFactoryProvider;

    public Provider videoCallEndedPushHandlerProvider;

    public Provider videoCallPushHandlerProvider;

    public Provider webchatOnlinePushHandlerProvider;

    /**
     * Nested components receive this reference, so everything they resolve reaches the same
     * singleton instance.
     */
    public final SingletonCImpl singletonCImpl = this;

    public final CoreModule coreModule;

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
      // The modules are stored before initialize runs, so any provider or accessor that reads a
      // module field during initialization already sees it set.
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
      // The provider fields are null until these two calls assign them, and the accessor methods
      // read them directly. The calls must therefore stay in the constructor, after the module
      // fields and before the component is handed out. Both calls receive the same ten modules, in
      // the same order as the constructor's parameters.
      initialize(applicationContextModuleParam, attachmentsModuleParam, casesModuleParam, controlModuleParam, coreModuleParam, helperModuleParam, networkModuleParam, patientCasesModuleParam, promotionModuleParam, serviceModuleParam);
      initialize2(applicationContextModuleParam, attachmentsModuleParam, casesModuleParam, controlModuleParam, coreModuleParam, helperModuleParam, networkModuleParam, patientCasesModuleParam, promotionModuleParam, serviceModuleParam);
    }

    public final SentMediaStorage sentMediaStorage() {
      // A new SentMediaStorage is built on every call. Only the MediaControl comes through its
      // provider, so whether it is shared depends on how that provider is set up.
      return new SentMediaStorage(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), (MediaControl) provideMediaControlProvider.get());
    }

    public final ErrorInterceptor errorInterceptor() {
      // Not held in a provider: each call creates a new ErrorInterceptor. provideInterceptors
      // therefore gets a separate instance every time it runs.
      return new ErrorInterceptor((LanvovoRepository) lanvovoRepositoryProvider.get());
    }

    /**
     * The set is rebuilt on each call. The lanvovo, log and auth interceptors come from providers,
     * while the error interceptor is always newly constructed. How the set is ordered or combined
     * is left to the module method.
     */
    public final Set provideInterceptors() {
      return ServiceModule_ProvideInterceptorsFactory.provideInterceptors(serviceModule, (LanvovoInterceptor) lanvovoInterceptorProvider.get(), (LogInterceptor) logInterceptorProvider.get(), (AuthInterceptor) authInterceptorProvider.get(), errorInterceptor());
    }

    public final AttachmentsRepository attachmentsRepository() {
      // A new repository is created per call, wired to the provided attachments service, crypto
      // and media controls and the application context.
      return new AttachmentsRepository(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), (AttachmentsService) provideAttachmentsServiceProvider.get(), (CryptoControl) provideCryptoControlProvider.get(), (MediaControl) provideMediaControlProvider.get());
    }

    // Maps each worker class name to the provider of its assisted factory.
    public final Map mapOfStringAndProviderOfWorkerAssistedFactoryOf(
        ) {
      // There are 29 entries, and the expected size matches that count exactly. Adding a worker
      // means adding a put and, ideally, raising the size. Keys are fully qualified class names
      // and must equal the name the worker factory looks up, so a renamed or moved worker class
      // silently loses its factory unless its key here changes too. ImmutableMap.build throws
      // IllegalArgumentException on a duplicate key and NullPointerException on a null value.
      // Calling this before the constructor has assigned these provider fields would therefore
      // fail. The map is rebuilt on each call and stores the providers themselves, not factories,
      // so nothing is created until a provider's get() is invoked.
      return ImmutableMap.builderWithExpectedSize(29).put("com.lanvovo.android.workers.BootstrapWorker", bootstrapWorker_AssistedFactoryProvider).put("com.lanvovo.android.workers.CloudSyncWorker", cloudSyncWorker_AssistedFactoryProvider).put("com.lanvovo.android.workers.ContactsSyncWorker", contactsSyncWorker_AssistedFactoryProvider).put("com.lanvovo.android.workers.DownloadHistoryWorker", downloadHistoryWorker_AssistedFactoryProvider).put("com.lanvovo.android.export.ExportWorker", exportWorker_AssistedFactoryProvider).put("com.lanvovo.android.workers.LoadAppWorker", loadAppWorker_AssistedFactoryProvider).put("com.lanvovo.android.teams.workers.LoadTeamKeysWorker", loadTeamKeysWorker_AssistedFactoryProvider).put("com.lanvovo.android.workers.PollSchedulerWorker", pollSchedulerWorker_AssistedFactoryProvider).put("com.lanvovo.android.workers.PollingWorker", pollingWorker_AssistedFactoryProvider).put("com.lanvovo.android.workers.ProcessPendingFilesWorker", processPendingFilesWorker_AssistedFactoryProvider).put("com.lanvovo.android.workers.PurgeOldDataWorker", purgeOldDataWorker_AssistedFactoryProvider).put("com.lanvovo.android.workers.PushWorker", pushWorker_AssistedFactoryProvider).put("com.lanvovo.android.workers.RegistrationProgressWorker", registrationProgressWorker_AssistedFactoryProvider).put("com.lanvovo.android.registration.workers.RegistrationReminderWorker", registrationReminderWorker_AssistedFactoryProvider).put("com.lanvovo.android.chat.worker.ResetUnavailabilityStatusWorker", resetUnavailabilityStatusWorker_AssistedFactoryProvider).put("com.lanvovo.android.settings.workers.ResyncPersistentSettingsWorker", resyncPersistentSettingsWorker_AssistedFactoryProvider).put("com.lanvovo.android.profile.workers.SendAdjustInfoWorker", sendAdjustInfoWorker_AssistedFactoryProvider).put("com.lanvovo.android.cases.worker.SendCaseFollowUpWorker", sendCaseFollowUpWorker_AssistedFactoryProvider).put("com.lanvovo.android.cases.worker.SendCaseReplyAttachmentWorker", sendCaseReplyAttachmentWorker_AssistedFactoryProvider).put("com.lanvovo.android.promotion.workers.SendDismissPromotionCardWorker", sendDismissPromotionCardWorker_AssistedFactoryProvider).put("com.lanvovo.android.settings.workers.SendGeneralSettingsUpdateWorker", sendGeneralSettingsUpdateWorker_AssistedFactoryProvider).put("com.lanvovo.android.settings.workers.SendKeepSettingsUpdateWorker", sendKeepSettingsUpdateWorker_AssistedFactoryProvider).put("com.lanvovo.android.settings.workers.SendMuteSettingsUpdateWorker", sendMuteSettingsUpdateWorker_AssistedFactoryProvider).put("com.lanvovo.android.settings.workers.SendOverrideFeatureWorker", sendOverrideFeatureWorker_AssistedFactoryProvider).put("com.lanvovo.android.workers.SendPushDestinationWorker", sendPushDestinationWorker_AssistedFactoryProvider).put("com.lanvovo.android.settings.workers.SendUnreadStateSettingsUpdateWorker", sendUnreadStateSettingsUpdateWorker_AssistedFactoryProvider).put("com.lanvovo.android.network.data.repository.worker.UpdateCaseHeaderOnFeedWorker", updateCaseHeaderOnFeedWorker_AssistedFactoryProvider).put("com.lanvovo.android.teams.workers.UpdateTeamKeysWorker", updateTeamKeysWorker_AssistedFactoryProvider).put("com.lanvovo.android.workers.UploadAddressBookWorker", uploadAddressBookWorker_AssistedFactoryProvider).build();
    }
  }
}
