package com.lanvovo.android;
import android.content.SharedPreferences;
import com.lanvovo.android.attachments.injection.modules.AttachmentsModule;
import com.lanvovo.android.cases.injection.modules.CasesModule;
import com.lanvovo.android.injection.modules.ControlModule;
import com.lanvovo.android.injection.modules.CoreModule;
import com.lanvovo.android.injection.modules.CoreModule_ProvideSharedPreferencesFactory;
import com.lanvovo.android.injection.modules.HelperModule;
import com.lanvovo.android.injection.modules.ServiceModule;
import com.lanvovo.android.network.injection.NetworkModule;
import com.lanvovo.android.patientcases.injection.modules.PatientCasesModule;
import com.lanvovo.android.promotion.injection.modules.PromotionModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

/**
 * Holds every application-wide binding as a Provider field, filled in once by initialize and
 * initialize2 before any of them are read.
 */
public final class DaggerLanvovoApplication_HiltComponents_SingletonC {

  public static final class SingletonCImpl extends LanvovoApplication_HiltComponents.SingletonC {
    /**
     * The fields are raw Providers, so every reader must cast the result of get(), as client()
     * does. A wrong cast fails only at run time.
     */
    public Provider accountControlProvider;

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

    public Provider deleteMessagesEnvelopeHandlerProvider;

    public Provider deleteNotificationPushHandlerProvider;

    public Provider diagnosticPushHandlerProvider;

    public Provider downloadHistoryWorker_AssistedFactoryProvider;

    public Provider envelopeRepositoryProvider;

    public Provider exportWorker_AssistedFactoryProvider;

    public Provider featuresRepositoryProvider;

    public Provider getApplicationScopeProvider;

    public Provider getCallControlProvider;

    public Provider getClientProvider;

    public Provider getEventBusProvider;

    public Provider getProcessLifecycleOwnerProvider;

    public Provider getRingerHelperProvider;

    public Provider getStorageStrategyProvider;

    public Provider glideAttachmentDownloaderProvider;

    public Provider loadAppWorker_AssistedFactoryProvider;

    public Provider loadTeamKeysWorker_AssistedFactoryProvider;

    public Provider logInterceptorProvider;

    public Provider networkFeedCachingRepositoryProvider;

    public Provider newContactPushHandlerProvider;

    public Provider notificationsChannelsHelperProvider;

    public Provider notificationsHelperProvider;

    public Provider notificationsRepositoryProvider;

    public Provider patientCaseResyncHandlerProvider;

    public Provider patientCasesCacheProvider;

    public Provider patientCasesRepositoryProvider;

    public Provider pdfCaseExporterHelperProvider;

    public Provider persistentSettingsRepositoryProvider;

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

    public Provider purgeOldDataWorker_AssistedFactoryProvider;

    public Provider pushHelperProvider;

    public Provider pushWorker_AssistedFactoryProvider;

    public Provider reactionEnvelopeHandlerProvider;

    public Provider readEnvelopeHandlerProvider;

    public Provider registrationControlProvider;

    public Provider registrationProgressWorker_AssistedFactoryProvider;

    public Provider registrationReminderWorker_AssistedFactoryProvider;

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

    // Scoped bindings are wrapped in DoubleCheck, the worker assisted factories in SingleCheck.
    public final void initialize(ApplicationContextModule applicationContextModuleParam,
        AttachmentsModule attachmentsModuleParam, CasesModule casesModuleParam,
        ControlModule controlModuleParam, CoreModule coreModuleParam, HelperModule helperModuleParam,
        NetworkModule networkModuleParam, PatientCasesModule patientCasesModuleParam,
        PromotionModule promotionModuleParam, ServiceModule serviceModuleParam) {
      // The number given to each SwitchingProvider selects what it builds and is unrelated to the
      // order of these lines. For example, id 1 is assigned here before id 0. Keep each id paired
      // with its own field when moving or adding lines, or a field will hand out the wrong type.
      getEventBusProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 1));
      getClientProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 0));
      getCallControlProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 2));
      getApplicationScopeProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 5));
      getStorageStrategyProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 9));
      provideCryptoControlProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 8));
      // contactDaoHelper (12) is assigned just before contactDao (11), retrofit (14) before
      // clientServiceFactory (13), and similar pairs follow below. Keep that relative order when
      // editing.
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
      contactRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 10));
      securityRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 7));
      profileRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 23));
      pdfCaseExporterHelperProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 24));
      provideCasesServiceProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 25));
      caseDetailRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 6));
      persistentSettingsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 26));
      notificationsChannelsHelperProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 27));
      providePatientCasesServiceProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 30));
      patientCasesCacheProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 31));
      patientCasesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 29));
      conversationDaoProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 33));
      chatRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 32));
      notificationsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 28));
      notificationsHelperProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 4));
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
      // syncPatientCaseHistoryUseCase (47) comes before patientCaseResyncHandler (46), following
      // the same pairing as above.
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
      // From here on the worker assisted factories use SingleCheck, while the repositories and
      // services placed between them, such as teamRepository (63) and attachmentsService (76),
      // stay DoubleCheck.
      bootstrapWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider(singletonCImpl, 56));
      cloudSyncWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider(singletonCImpl, 57));
      contactsSyncWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider(singletonCImpl, 58));
      downloadHistoryWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider(singletonCImpl,
          59));
      exportWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider(singletonCImpl, 60));
      loadAppWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider(singletonCImpl, 61));
      // teamRepository (63) is placed before loadTeamKeysWorker's factory (62), following the same
      // pairing as above.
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
      // The attachments service (76) is assigned before the send-case-reply-attachment worker
      // factory (75), following the same pairing.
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
      // Ids 86 then 85 then 84 are assigned in descending order: the network service, the feed
      // caching repository, then the update-case-header worker factory.
      provideNetworkServiceProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 86));
      networkFeedCachingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 85));
      updateCaseHeaderOnFeedWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider(singletonCImpl,
          84));
      updateTeamKeysWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider(singletonCImpl,
          87));
      uploadAddressBookWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider(singletonCImpl,
          88));
      appDependenciesInitializerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 89));
      getProcessLifecycleOwnerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 90));
      deleteNotificationPushHandlerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 91));
      diagnosticPushHandlerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 92));
      textPushHandlerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 93));
      remoteWipePushHandlerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 94));
      newContactPushHandlerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 95));
      webchatOnlinePushHandlerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 96));
      serverSpecifiedPushHandlerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 97));
      videoCallPushHandlerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 98));
      videoCallEndedPushHandlerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 99));
    }

    /**
     * Continues initialize with ids from 100 up. It takes the same module parameters so both
     * halves share one signature. A new binding can go in either half as long as its id is unique
     * across both.
     */
    public final void initialize2(ApplicationContextModule applicationContextModuleParam,
        AttachmentsModule attachmentsModuleParam, CasesModule casesModuleParam,
        ControlModule controlModuleParam, CoreModule coreModuleParam, HelperModule helperModuleParam,
        NetworkModule networkModuleParam, PatientCasesModule patientCasesModuleParam,
        PromotionModule promotionModuleParam, ServiceModule serviceModuleParam) {
      pinCheckUiStateHelperProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 100));
      getAudioManagerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 102));
      // The audio manager (102) is assigned before the calling manager (101), following the same
      // pairing.
      getCallingManagerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 101));
      countryRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 103));
      registrationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 104));
      activeClientLifecycleObserverProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 105));
      mediaRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 106));
      exporterHelperProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 107));
      networkRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 108));
      teamInboxRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 109));
      provideVerificationRemoteRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl,
          110));
    }

    /**
     * Returns the single memoized instance behind id 0. Every call gets the same object once it
     * has been built.
     */
    @Override
    public Client client() {
      return (Client) getClientProvider.get();
    }

    /**
     * This binding has no provider field and is not memoized here. Each call asks CoreModule again
     * with the application context, so any caching depends on what that module returns.
     */
    @Override
    public SharedPreferences sharedPreferences() {
      return CoreModule_ProvideSharedPreferencesFactory.provideSharedPreferences(coreModule,
          ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }
  }
}
