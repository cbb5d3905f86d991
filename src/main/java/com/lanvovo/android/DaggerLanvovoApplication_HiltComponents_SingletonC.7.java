package com.lanvovo.android;

import android.content.Context;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.WorkerParameters;
import com.lanvovo.android.attachments.injection.modules.AttachmentsModule;
import com.lanvovo.android.attachments.injection.modules.AttachmentsModule_ProvideAttachmentsServiceFactory;
import com.lanvovo.android.attachments.injection.modules.AttachmentsModule_ProvideCryptoControlFactory;
import com.lanvovo.android.attachments.injection.modules.AttachmentsModule_ProvideMediaControlFactory;
import com.lanvovo.android.call.data.repository.CallControl;
import com.lanvovo.android.cases.common.data.repository.CasesRepository;
import com.lanvovo.android.cases.detail.data.repository.CaseDetailRepository;
import com.lanvovo.android.cases.injection.modules.CasesModule;
import com.lanvovo.android.cases.injection.modules.CasesModule_ProvideCasesServiceFactory;
import com.lanvovo.android.cases.service.CasesService;
import com.lanvovo.android.cases.worker.SendCaseFollowUpWorker;
import com.lanvovo.android.cases.worker.SendCaseReplyAttachmentWorker;
import com.lanvovo.android.chat.data.repository.ConversationControl;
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
import com.lanvovo.android.control.CryptoControl;
import com.lanvovo.android.control.MediaControl;
import com.lanvovo.android.control.RegistrationControl;
import com.lanvovo.android.core.service.interceptors.AuthInterceptor;
import com.lanvovo.android.core.service.interceptors.LogInterceptor;
import com.lanvovo.android.core.service.interceptors.LanvovoInterceptor;
import com.lanvovo.android.export.ExportWorker;
import com.lanvovo.android.handlers.CallInfoEnvelopeHandler;
import com.lanvovo.android.injection.modules.ControlModule;
import com.lanvovo.android.injection.modules.ControlModule_GetCallControlFactory;
import com.lanvovo.android.injection.modules.CoreModule;
import com.lanvovo.android.injection.modules.CoreModule_GetApplicationScopeFactory;
import com.lanvovo.android.injection.modules.CoreModule_GetClientFactory;
import com.lanvovo.android.injection.modules.CoreModule_GetEventBusFactory;
import com.lanvovo.android.injection.modules.CoreModule_GetProcessLifecycleOwnerFactory;
import com.lanvovo.android.injection.modules.CoreModule_GetStorageStrategyFactory;
import com.lanvovo.android.injection.modules.HelperModule;
import com.lanvovo.android.injection.modules.HelperModule_GetRingerHelperFactory;
import com.lanvovo.android.injection.modules.ServiceModule;
import com.lanvovo.android.injection.modules.ServiceModule_ProvideRetrofitFactory;
import com.lanvovo.android.injection.modules.ServiceModule_ProvideSearchServiceFactory;
import com.lanvovo.android.media.util.pdf.PdfCaseExporterHelper;
import com.lanvovo.android.network.data.repository.NetworkFeedCachingRepository;
import com.lanvovo.android.network.data.repository.worker.UpdateCaseHeaderOnFeedWorker;
import com.lanvovo.android.network.injection.NetworkModule;
import com.lanvovo.android.network.injection.NetworkModule_ProvideNetworkServiceFactory;
import com.lanvovo.android.network.service.NetworkService;
import com.lanvovo.android.notifications.helper.NotificationsChannelsHelper;
import com.lanvovo.android.notifications.helper.NotificationsHelper;
import com.lanvovo.android.notifications.repository.NotificationsRepository;
import com.lanvovo.android.patientcases.injection.modules.PatientCasesModule;
import com.lanvovo.android.patientcases.injection.modules.PatientCasesModule_ProvidePatientCasesServiceFactory;
import com.lanvovo.android.patientcases.repo.PatientCasesCache;
import com.lanvovo.android.patientcases.repo.PatientCasesRepository;
import com.lanvovo.android.patientcases.service.PatientCasesService;
import com.lanvovo.android.patientcases.usecases.SyncPatientCaseHistoryUseCase;
import com.lanvovo.android.persistence.db.dao.ContactDao;
import com.lanvovo.android.persistence.db.dao.ConversationDao;
import com.lanvovo.android.persistence.db.dao.helper.ContactDaoHelper;
import com.lanvovo.android.persistence.strategy.StorageStrategy;
import com.lanvovo.android.profile.repository.ProfileRepository;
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
import com.lanvovo.android.registration.workers.RegistrationReminderWorker;
import com.lanvovo.android.repository.ChatRepository;
import com.lanvovo.android.repository.ContactRepository;
import com.lanvovo.android.repository.LanvovoRepository;
import com.lanvovo.android.search.repository.SearchRepository;
import com.lanvovo.android.search.service.SearchService;
import com.lanvovo.android.security.repository.SecurityRepository;
import com.lanvovo.android.settings.repository.FeaturesRepository;
import com.lanvovo.android.settings.repository.PersistentSettingsRepository;
import com.lanvovo.android.settings.workers.ResyncPersistentSettingsWorker;
import com.lanvovo.android.settings.workers.SendGeneralSettingsUpdateWorker;
import com.lanvovo.android.settings.workers.SendKeepSettingsUpdateWorker;
import com.lanvovo.android.settings.workers.SendMuteSettingsUpdateWorker;
import com.lanvovo.android.settings.workers.SendOverrideFeatureWorker;
import com.lanvovo.android.settings.workers.SendUnreadStateSettingsUpdateWorker;
import com.lanvovo.android.teams.repository.TeamRepository;
import com.lanvovo.android.teams.workers.LoadTeamKeysWorker;
import com.lanvovo.android.teams.workers.UpdateTeamKeysWorker;
import com.lanvovo.android.util.EventBus;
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
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import retrofit2.Retrofit;

public final class DaggerLanvovoApplication_HiltComponents_SingletonC {

  /**
   * Dagger singleton component. Each binding is reached through a Provider field, and the
   * SwitchingProvider below decides what that field's get() builds. The fields are raw Provider,
   * so every read casts the result to the type the consumer expects.
   */
  public static final class SingletonCImpl extends LanvovoApplication_HiltComponents.SingletonC {
    public Provider accountControlProvider;

    public Provider caseDetailRepositoryProvider;

    public Provider casesRepositoryProvider;

    public Provider chatRepositoryProvider;

    public Provider clientServiceFactoryProvider;

    public Provider cloudControlProvider;

    public Provider contactDaoHelperProvider;

    public Provider contactDaoProvider;

    public Provider contactRepositoryProvider;

    public Provider conversationControlProvider;

    public Provider conversationDaoProvider;

    public Provider envelopeRepositoryProvider;

    public Provider featuresRepositoryProvider;

    public Provider getApplicationScopeProvider;

    public Provider getCallControlProvider;

    public Provider getClientProvider;

    public Provider getEventBusProvider;

    public Provider getStorageStrategyProvider;

    public Provider networkFeedCachingRepositoryProvider;

    public Provider notificationsChannelsHelperProvider;

    public Provider notificationsHelperProvider;

    public Provider notificationsRepositoryProvider;

    public Provider patientCasesCacheProvider;

    public Provider patientCasesRepositoryProvider;

    public Provider pdfCaseExporterHelperProvider;

    public Provider persistentSettingsRepositoryProvider;

    public Provider profileRepositoryProvider;

    public Provider promotionRepositoryProvider;

    public Provider provideCasesServiceProvider;

    public Provider provideCryptoControlProvider;

    public Provider provideMediaControlProvider;

    public Provider provideNetworkServiceProvider;

    public Provider providePatientCasesServiceProvider;

    public Provider providePromotionServiceProvider;

    public Provider provideRetrofitProvider;

    public Provider provideSearchServiceProvider;

    public Provider pushHelperProvider;

    public Provider registrationControlProvider;

    public Provider searchRepositoryProvider;

    public Provider securityRepositoryProvider;

    public Provider lanvovoRepositoryProvider;

    public Provider syncPatientCaseHistoryUseCaseProvider;

    public Provider teamRepositoryProvider;

    /**
     * This aliases the component itself. Code in the nested provider and in the worker factories
     * can then reach the bindings through one field name, whichever class it sits in.
     */
    public final SingletonCImpl singletonCImpl = this;

    /**
     * The module instances are final and fixed when the component is built. Every case in get0
     * that passes a module reads these same objects.
     */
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

    /**
     * A single Provider class serves every binding of this component, and the id picks which one.
     * The id must match the binding of the field this instance is stored in. A mismatch would hand
     * a consumer an object of the wrong type, and it fails only at the cast in the caller, not
     * here.
     */
    public static final class SwitchingProvider implements Provider {
      public final SingletonCImpl singletonCImpl;

      public final int id;

      // Builds the binding selected by this provider's id.
      public final Object get0() {
        // Several bindings depend on others only through their providers' get(). Building one case
        // can therefore build its dependencies recursively through other ids. Reordering or
        // renumbering cases changes nothing at runtime, but the id given to each provider field
        // must follow the change.
        switch (id) {
          case 0:
          // The Client depends on the EventBus. Asking for the Client can therefore build the
          // EventBus first, through id 1.
          return CoreModule_GetClientFactory.getClient(singletonCImpl.coreModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.sharedPreferences(), (EventBus) singletonCImpl.getEventBusProvider.get());

          case 1:
          return CoreModule_GetEventBusFactory.getEventBus(singletonCImpl.coreModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 2:
          return ControlModule_GetCallControlFactory.getCallControl(singletonCImpl.controlModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (EventBus) singletonCImpl.getEventBusProvider.get());

          case 3:
          // CloudControl pulls in NotificationsHelper (id 4). That binding has the widest
          // dependency set here, so the first CloudControl request can build most of the
          // repository graph.
          return new CloudControl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.sharedPreferences(), (EventBus) singletonCImpl.getEventBusProvider.get(), (NotificationsHelper) singletonCImpl.notificationsHelperProvider.get(), (ClientServiceFactory) singletonCImpl.clientServiceFactoryProvider.get(), (MediaControl) singletonCImpl.provideMediaControlProvider.get(), (CryptoControl) singletonCImpl.provideCryptoControlProvider.get(), (Client) singletonCImpl.getClientProvider.get());

          case 4:
          // NotificationsHelper needs thirteen collaborators. Among them, CaseDetailRepository,
          // ContactRepository and PatientCasesRepository each reach further repositories, so this
          // case has the deepest build chain in the component.
          return new NotificationsHelper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (CoroutineScope) singletonCImpl.getApplicationScopeProvider.get(), (Client) singletonCImpl.getClientProvider.get(), (CaseDetailRepository) singletonCImpl.caseDetailRepositoryProvider.get(), (ContactRepository) singletonCImpl.contactRepositoryProvider.get(), (FeaturesRepository) singletonCImpl.featuresRepositoryProvider.get(), (EnvelopeRepository) singletonCImpl.envelopeRepositoryProvider.get(), (SecurityRepository) singletonCImpl.securityRepositoryProvider.get(), (PersistentSettingsRepository) singletonCImpl.persistentSettingsRepositoryProvider.get(), (NotificationsChannelsHelper) singletonCImpl.notificationsChannelsHelperProvider.get(), (NotificationsRepository) singletonCImpl.notificationsRepositoryProvider.get(), singletonCImpl.sharedPreferences(), (PatientCasesRepository) singletonCImpl.patientCasesRepositoryProvider.get());

          case 5:
          return CoreModule_GetApplicationScopeFactory.getApplicationScope(singletonCImpl.coreModule);

          case 6:
          return new CaseDetailRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.sharedPreferences(), (SecurityRepository) singletonCImpl.securityRepositoryProvider.get(), (EnvelopeRepository) singletonCImpl.envelopeRepositoryProvider.get(), (ProfileRepository) singletonCImpl.profileRepositoryProvider.get(), (PdfCaseExporterHelper) singletonCImpl.pdfCaseExporterHelperProvider.get(), (CasesService) singletonCImpl.provideCasesServiceProvider.get(), (Client) singletonCImpl.getClientProvider.get());

          case 7:
          return new SecurityRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (CoroutineScope) singletonCImpl.getApplicationScopeProvider.get(), (CryptoControl) singletonCImpl.provideCryptoControlProvider.get(), (ContactRepository) singletonCImpl.contactRepositoryProvider.get(), singletonCImpl.sharedPreferences());

          case 8:
          return AttachmentsModule_ProvideCryptoControlFactory.provideCryptoControl(singletonCImpl.attachmentsModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (StorageStrategy) singletonCImpl.getStorageStrategyProvider.get());

          case 9:
          return CoreModule_GetStorageStrategyFactory.getStorageStrategy(singletonCImpl.coreModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 10:
          // ContactRepository mixes Provider reads with the direct contactControl() call. Its
          // dependencies reach SearchRepository and FeaturesRepository, which in turn reach
          // ConversationControl and LanvovoRepository.
          return new ContactRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (ContactDao) singletonCImpl.contactDaoProvider.get(), singletonCImpl.sharedPreferences(), (ClientServiceFactory) singletonCImpl.clientServiceFactoryProvider.get(), singletonCImpl.contactControl(), (ConversationControl) singletonCImpl.conversationControlProvider.get(), (SearchRepository) singletonCImpl.searchRepositoryProvider.get(), (FeaturesRepository) singletonCImpl.featuresRepositoryProvider.get());

          case 11:
          return new ContactDao(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (ContactDaoHelper) singletonCImpl.contactDaoHelperProvider.get());

          case 12:
          // The bindings built with no arguments, here and at ids 31 and 49, take nothing from the
          // component.
          return new ContactDaoHelper();

          case 13:
          // The ClientServiceFactory is created first and then passed to a member-injection helper
          // before it is returned. Consumers receive the instance only after that injection step
          // has run. Skipping it would hand out an object whose injected members were never set.
          return SingletonCImpl._$$Nest$minjectClientServiceFactory(singletonCImpl, ClientServiceFactory_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)));

          case 14:
          // This one Retrofit instance is the source for every service binding built from it:
          // search (18), cases (25), patient cases (30), promotion (55), attachments (76) and
          // network (86). Changing its configuration affects all of them.
          return ServiceModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.serviceModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 15:
          // Sent media storage comes from a helper method on the component, not a Provider field.
          // It is built when ConversationControl is built.
          return new ConversationControl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (EventBus) singletonCImpl.getEventBusProvider.get(), SingletonCImpl._$$Nest$msentMediaStorage(singletonCImpl), (ClientServiceFactory) singletonCImpl.clientServiceFactoryProvider.get());

          case 16:
          return AttachmentsModule_ProvideMediaControlFactory.provideMediaControl(singletonCImpl.attachmentsModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (EventBus) singletonCImpl.getEventBusProvider.get());

          case 17:
          return new SearchRepository((ConversationControl) singletonCImpl.conversationControlProvider.get(), (SearchService) singletonCImpl.provideSearchServiceProvider.get());

          case 18:
          return ServiceModule_ProvideSearchServiceFactory.provideSearchService(singletonCImpl.serviceModule, (Retrofit) singletonCImpl.provideRetrofitProvider.get());

          case 19:
          return new FeaturesRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (CoroutineScope) singletonCImpl.getApplicationScopeProvider.get(), (LanvovoRepository) singletonCImpl.lanvovoRepositoryProvider.get(), (AccountControl) singletonCImpl.accountControlProvider.get(), (ClientServiceFactory) singletonCImpl.clientServiceFactoryProvider.get(), singletonCImpl.sharedPreferences());

          case 20:
          return new LanvovoRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (CoroutineScope) singletonCImpl.getApplicationScopeProvider.get(), (EnvelopeRepository) singletonCImpl.envelopeRepositoryProvider.get(), singletonCImpl.sharedPreferences());

          case 21:
          // EnvelopeRepository needs only the Context and shared preferences. It can be built
          // before any other repository, and many cases depend on it.
          return new EnvelopeRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.sharedPreferences());

          case 22:
          return new AccountControl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.sharedPreferences(), (EventBus) singletonCImpl.getEventBusProvider.get());

          case 23:
          return new ProfileRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (CoroutineScope) singletonCImpl.getApplicationScopeProvider.get(), (LanvovoRepository) singletonCImpl.lanvovoRepositoryProvider.get(), (Client) singletonCImpl.getClientProvider.get(), (AccountControl) singletonCImpl.accountControlProvider.get(), (ContactRepository) singletonCImpl.contactRepositoryProvider.get(), (ClientServiceFactory) singletonCImpl.clientServiceFactoryProvider.get(), singletonCImpl.sharedPreferences());

          case 24:
          return new PdfCaseExporterHelper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (MediaControl) singletonCImpl.provideMediaControlProvider.get());

          case 25:
          return CasesModule_ProvideCasesServiceFactory.provideCasesService(singletonCImpl.casesModule, (Retrofit) singletonCImpl.provideRetrofitProvider.get());

          case 26:
          return new PersistentSettingsRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (CoroutineScope) singletonCImpl.getApplicationScopeProvider.get(), (Client) singletonCImpl.getClientProvider.get(), (ConversationControl) singletonCImpl.conversationControlProvider.get(), (EventBus) singletonCImpl.getEventBusProvider.get(), singletonCImpl.sharedPreferences(), (ClientServiceFactory) singletonCImpl.clientServiceFactoryProvider.get());

          case 27:
          return new NotificationsChannelsHelper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.sharedPreferences());

          case 28:
          return new NotificationsRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (NotificationsChannelsHelper) singletonCImpl.notificationsChannelsHelperProvider.get(), (CoroutineScope) singletonCImpl.getApplicationScopeProvider.get(), (PatientCasesRepository) singletonCImpl.patientCasesRepositoryProvider.get(), (EnvelopeRepository) singletonCImpl.envelopeRepositoryProvider.get(), (PersistentSettingsRepository) singletonCImpl.persistentSettingsRepositoryProvider.get(), (ChatRepository) singletonCImpl.chatRepositoryProvider.get(), singletonCImpl.sharedPreferences(), (ConversationDao) singletonCImpl.conversationDaoProvider.get());

          case 29:
          return new PatientCasesRepository((PatientCasesService) singletonCImpl.providePatientCasesServiceProvider.get(), (PatientCasesCache) singletonCImpl.patientCasesCacheProvider.get(), (ContactRepository) singletonCImpl.contactRepositoryProvider.get(), (SecurityRepository) singletonCImpl.securityRepositoryProvider.get(), (Client) singletonCImpl.getClientProvider.get());

          case 30:
          return PatientCasesModule_ProvidePatientCasesServiceFactory.providePatientCasesService(singletonCImpl.patientCasesModule, (Retrofit) singletonCImpl.provideRetrofitProvider.get());

          case 31:
          return new PatientCasesCache();

          case 32:
          return new ChatRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (CoroutineScope) singletonCImpl.getApplicationScopeProvider.get(), (ConversationDao) singletonCImpl.conversationDaoProvider.get(), (ClientServiceFactory) singletonCImpl.clientServiceFactoryProvider.get(), (Client) singletonCImpl.getClientProvider.get(), (EventBus) singletonCImpl.getEventBusProvider.get(), (ContactRepository) singletonCImpl.contactRepositoryProvider.get(), (PersistentSettingsRepository) singletonCImpl.persistentSettingsRepositoryProvider.get(), (ConversationControl) singletonCImpl.conversationControlProvider.get(), (FeaturesRepository) singletonCImpl.featuresRepositoryProvider.get());

          case 33:
          return new ConversationDao(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 34:
          return new PushHelper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.sharedPreferences());

          case 35:
          return new ClientUpgradeHelper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.sharedPreferences(), (CoroutineScope) singletonCImpl.getApplicationScopeProvider.get());

          case 36:
          return new GlideAttachmentDownloader(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (Client) singletonCImpl.getClientProvider.get(), (CryptoControl) singletonCImpl.provideCryptoControlProvider.get(), (MediaControl) singletonCImpl.provideMediaControlProvider.get());

          case 37:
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
          return new ContentEnvelopeHandler(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (EventBus) singletonCImpl.getEventBusProvider.get(), singletonCImpl.contactControl(), (SecurityRepository) singletonCImpl.securityRepositoryProvider.get(), (PatientCasesRepository) singletonCImpl.patientCasesRepositoryProvider.get(), (ConversationDao) singletonCImpl.conversationDaoProvider.get(), (ChatRepository) singletonCImpl.chatRepositoryProvider.get());

          case 45:
          return new ReactionEnvelopeHandler(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (EventBus) singletonCImpl.getEventBusProvider.get());

          case 46:
          return new PatientCaseResyncHandler(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (PatientCasesRepository) singletonCImpl.patientCasesRepositoryProvider.get(), (SyncPatientCaseHistoryUseCase) singletonCImpl.syncPatientCaseHistoryUseCaseProvider.get(), singletonCImpl.contactControl(), (ConversationControl) singletonCImpl.conversationControlProvider.get(), (EventBus) singletonCImpl.getEventBusProvider.get());

          case 47:
          return new SyncPatientCaseHistoryUseCase((PatientCasesRepository) singletonCImpl.patientCasesRepositoryProvider.get(), (EnvelopeRepository) singletonCImpl.envelopeRepositoryProvider.get(), (ConversationControl) singletonCImpl.conversationControlProvider.get(), (ConversationDao) singletonCImpl.conversationDaoProvider.get(), (ChatRepository) singletonCImpl.chatRepositoryProvider.get(), (Client) singletonCImpl.getClientProvider.get());

          case 48:
          return new LanvovoInterceptor(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 49:
          return new LogInterceptor();

          case 50:
          return new AuthInterceptor(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 51:
          return HelperModule_GetRingerHelperFactory.getRingerHelper(singletonCImpl.helperModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 52:
          // RegistrationControl takes the same PatientCasesCache binding (id 31) that
          // PatientCasesRepository receives. Whether both get one instance depends on how
          // patientCasesCacheProvider is set up.
          return new RegistrationControl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.sharedPreferences(), (Client) singletonCImpl.getClientProvider.get(), (EnvelopeRepository) singletonCImpl.envelopeRepositoryProvider.get(), (ChatRepository) singletonCImpl.chatRepositoryProvider.get(), (PatientCasesCache) singletonCImpl.patientCasesCacheProvider.get(), (ClientServiceFactory) singletonCImpl.clientServiceFactoryProvider.get());

          case 53:
          return new CasesRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (CoroutineScope) singletonCImpl.getApplicationScopeProvider.get(), (CasesService) singletonCImpl.provideCasesServiceProvider.get(), (FeaturesRepository) singletonCImpl.featuresRepositoryProvider.get(), (PromotionRepository) singletonCImpl.promotionRepositoryProvider.get(), (CaseDetailRepository) singletonCImpl.caseDetailRepositoryProvider.get(), (EnvelopeRepository) singletonCImpl.envelopeRepositoryProvider.get());

          case 54:
          return new PromotionRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.sharedPreferences(), (PromotionService) singletonCImpl.providePromotionServiceProvider.get());

          case 55:
          return PromotionModule_ProvidePromotionServiceFactory.providePromotionService(singletonCImpl.promotionModule, (Retrofit) singletonCImpl.provideRetrofitProvider.get());

          case 56:
          // The worker factories below call get() inside create(), not when the factory is built.
          // Dependencies are therefore resolved each time WorkManager creates a worker, and
          // building the factory does not force CloudControl, the repositories and their
          // dependency chains into existence. The Context and WorkerParameters come from
          // WorkManager per run, and the remaining arguments come from this component.
          return new WorkerAssistedFactory() {
            @Override
            public BootstrapWorker create(Context context, WorkerParameters parameters) {
              return new BootstrapWorker(context, parameters, (AccountControl) SwitchingProvider.this.singletonCImpl.accountControlProvider.get());
            }
          };

          case 57:
          return new WorkerAssistedFactory() {
            @Override
            public CloudSyncWorker create(Context context, WorkerParameters parameters) {
              return new CloudSyncWorker(context, parameters, (CloudControl) SwitchingProvider.this.singletonCImpl.cloudControlProvider.get());
            }
          };

          case 58:
          return new WorkerAssistedFactory() {
            @Override
            public ContactsSyncWorker create(Context context, WorkerParameters parameters) {
              // contactControl() is called as a component method, not through a Provider field.
              // What it returns on each call is decided by that method, not by this switch.
              return new ContactsSyncWorker(context, parameters, SwitchingProvider.this.singletonCImpl.contactControl());
            }
          };

          case 59:
          return new WorkerAssistedFactory() {
            @Override
            public DownloadHistoryWorker create(Context context, WorkerParameters parameters) {
              return new DownloadHistoryWorker(context, parameters, (RegistrationControl) SwitchingProvider.this.singletonCImpl.registrationControlProvider.get());
            }
          };

          case 60:
          return new WorkerAssistedFactory() {
            @Override
            public ExportWorker create(Context context, WorkerParameters parameters) {
              return new ExportWorker(context, parameters, (ConversationControl) SwitchingProvider.this.singletonCImpl.conversationControlProvider.get(), SwitchingProvider.this.singletonCImpl.contactControl(), (ContactRepository) SwitchingProvider.this.singletonCImpl.contactRepositoryProvider.get(), (MediaControl) SwitchingProvider.this.singletonCImpl.provideMediaControlProvider.get(), (Client) SwitchingProvider.this.singletonCImpl.getClientProvider.get());
            }
          };

          case 61:
          return new WorkerAssistedFactory() {
            @Override
            public LoadAppWorker create(Context context, WorkerParameters parameters) {
              return new LoadAppWorker(context, parameters, SwitchingProvider.this.singletonCImpl.contactControl(), (Client) SwitchingProvider.this.singletonCImpl.getClientProvider.get(), (EventBus) SwitchingProvider.this.singletonCImpl.getEventBusProvider.get());
            }
          };

          case 62:
          return new WorkerAssistedFactory() {
            @Override
            public LoadTeamKeysWorker create(Context context, WorkerParameters parameters) {
              return new LoadTeamKeysWorker(context, parameters, (TeamRepository) SwitchingProvider.this.singletonCImpl.teamRepositoryProvider.get());
            }
          };

          case 63:
          // TeamRepository sits among the worker factory ids but is an ordinary binding. Ids are
          // not grouped by kind, so a case's number does not say whether it yields a factory or an
          // object.
          return new TeamRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (CoroutineScope) singletonCImpl.getApplicationScopeProvider.get(), (Client) singletonCImpl.getClientProvider.get(), (SecurityRepository) singletonCImpl.securityRepositoryProvider.get(), (EnvelopeRepository) singletonCImpl.envelopeRepositoryProvider.get(), (ClientServiceFactory) singletonCImpl.clientServiceFactoryProvider.get());

          case 64:
          return new WorkerAssistedFactory() {
            @Override
            public PollSchedulerWorker create(Context context, WorkerParameters parameters) {
              return new PollSchedulerWorker(context, parameters, (Client) SwitchingProvider.this.singletonCImpl.getClientProvider.get());
            }
          };

          case 65:
          return new WorkerAssistedFactory() {
            @Override
            public PollingWorker create(Context context, WorkerParameters parameters) {
              return new PollingWorker(context, parameters, (Client) SwitchingProvider.this.singletonCImpl.getClientProvider.get(), (EventBus) SwitchingProvider.this.singletonCImpl.getEventBusProvider.get(), (EnvelopeRepository) SwitchingProvider.this.singletonCImpl.envelopeRepositoryProvider.get(), (ClientServiceFactory) SwitchingProvider.this.singletonCImpl.clientServiceFactoryProvider.get());
            }
          };

          case 66:
          return new WorkerAssistedFactory() {
            @Override
            public ProcessPendingFilesWorker create(Context context, WorkerParameters parameters) {
              return new ProcessPendingFilesWorker(context, parameters, (MediaControl) SwitchingProvider.this.singletonCImpl.provideMediaControlProvider.get(), (CryptoControl) SwitchingProvider.this.singletonCImpl.provideCryptoControlProvider.get());
            }
          };

          case 67:
          return new WorkerAssistedFactory() {
            @Override
            public PurgeOldDataWorker create(Context context, WorkerParameters parameters) {
              return new PurgeOldDataWorker(context, parameters, SwitchingProvider.this.singletonCImpl.sharedPreferences(), (Client) SwitchingProvider.this.singletonCImpl.getClientProvider.get(), (ConversationDao) SwitchingProvider.this.singletonCImpl.conversationDaoProvider.get(), (EventBus) SwitchingProvider.this.singletonCImpl.getEventBusProvider.get(), (ConversationControl) SwitchingProvider.this.singletonCImpl.conversationControlProvider.get(), (MediaControl) SwitchingProvider.this.singletonCImpl.provideMediaControlProvider.get());
            }
          };

          case 68:
          return new WorkerAssistedFactory() {
            @Override
            public PushWorker create(Context context, WorkerParameters parameters) {
              return new PushWorker(context, parameters, (PushHelper) SwitchingProvider.this.singletonCImpl.pushHelperProvider.get());
            }
          };

          case 69:
          return new WorkerAssistedFactory() {
            @Override
            public RegistrationProgressWorker create(Context context, WorkerParameters parameters) {
              return new RegistrationProgressWorker(context, parameters, (ClientServiceFactory) SwitchingProvider.this.singletonCImpl.clientServiceFactoryProvider.get());
            }
          };

          case 70:
          return new WorkerAssistedFactory() {
            @Override
            public RegistrationReminderWorker create(Context context, WorkerParameters parameters) {
              return new RegistrationReminderWorker(context, parameters, (NotificationsHelper) SwitchingProvider.this.singletonCImpl.notificationsHelperProvider.get());
            }
          };

          case 71:
          return new WorkerAssistedFactory() {
            @Override
            public ResetUnavailabilityStatusWorker create(Context context, WorkerParameters parameters) {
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
              return new SendAdjustInfoWorker(context, parameters, SwitchingProvider.this.singletonCImpl.sharedPreferences(), (ProfileRepository) SwitchingProvider.this.singletonCImpl.profileRepositoryProvider.get());
            }
          };

          case 74:
          return new WorkerAssistedFactory() {
            @Override
            public SendCaseFollowUpWorker create(Context context, WorkerParameters parameters) {
              return new SendCaseFollowUpWorker(context, parameters, (CaseDetailRepository) SwitchingProvider.this.singletonCImpl.caseDetailRepositoryProvider.get());
            }
          };

          case 75:
          return new WorkerAssistedFactory() {
            @Override
            public SendCaseReplyAttachmentWorker create(Context context, WorkerParameters parameters) {
              // The attachments repository is obtained through a component helper method at the
              // moment each worker is created. It is not taken from a stored Provider.
              return new SendCaseReplyAttachmentWorker(context, parameters, (CaseDetailRepository) SwitchingProvider.this.singletonCImpl.caseDetailRepositoryProvider.get(), SingletonCImpl._$$Nest$mattachmentsRepository(SwitchingProvider.this.singletonCImpl));
            }
          };

          case 76:
          return AttachmentsModule_ProvideAttachmentsServiceFactory.provideAttachmentsService(singletonCImpl.attachmentsModule, (Retrofit) singletonCImpl.provideRetrofitProvider.get());

          case 77:
          return new WorkerAssistedFactory() {
            @Override
            public SendDismissPromotionCardWorker create(Context context, WorkerParameters parameters) {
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
              return new SendOverrideFeatureWorker(context, parameters, (FeaturesRepository) SwitchingProvider.this.singletonCImpl.featuresRepositoryProvider.get(), (AccountControl) SwitchingProvider.this.singletonCImpl.accountControlProvider.get());
            }
          };

          case 82:
          return new WorkerAssistedFactory() {
            @Override
            public SendPushDestinationWorker create(Context context, WorkerParameters parameters) {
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
              return new UpdateCaseHeaderOnFeedWorker(context, parameters, (NetworkFeedCachingRepository) SwitchingProvider.this.singletonCImpl.networkFeedCachingRepositoryProvider.get());
            }
          };

          case 85:
          // NetworkFeedCachingRepository reaches CasesRepository (53), which itself needs
          // PromotionRepository and CaseDetailRepository. The first feed-worker run can therefore
          // build the cases and promotion graph.
          return new NetworkFeedCachingRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (CoroutineScope) singletonCImpl.getApplicationScopeProvider.get(), (EnvelopeRepository) singletonCImpl.envelopeRepositoryProvider.get(), (CasesRepository) singletonCImpl.casesRepositoryProvider.get(), (NetworkService) singletonCImpl.provideNetworkServiceProvider.get(), (SecurityRepository) singletonCImpl.securityRepositoryProvider.get(), (PromotionRepository) singletonCImpl.promotionRepositoryProvider.get());

          case 86:
          return NetworkModule_ProvideNetworkServiceFactory.provideNetworkService(singletonCImpl.networkModule, (Retrofit) singletonCImpl.provideRetrofitProvider.get());

          case 87:
          return new WorkerAssistedFactory() {
            @Override
            public UpdateTeamKeysWorker create(Context context, WorkerParameters parameters) {
              return new UpdateTeamKeysWorker(context, parameters, (Client) SwitchingProvider.this.singletonCImpl.getClientProvider.get(), (TeamRepository) SwitchingProvider.this.singletonCImpl.teamRepositoryProvider.get());
            }
          };

          case 88:
          return new WorkerAssistedFactory() {
            @Override
            public UploadAddressBookWorker create(Context context, WorkerParameters parameters) {
              return new UploadAddressBookWorker(context, parameters, (AccountControl) SwitchingProvider.this.singletonCImpl.accountControlProvider.get(), (ContactRepository) SwitchingProvider.this.singletonCImpl.contactRepositoryProvider.get());
            }
          };

          case 89:
          // AppDependenciesInitializer takes Client, EnvelopeRepository, LanvovoRepository,
          // NotificationsHelper, FeaturesRepository and TeamRepository. Building it forces all of
          // those to be built.
          return new AppDependenciesInitializer((Client) singletonCImpl.getClientProvider.get(), (EnvelopeRepository) singletonCImpl.envelopeRepositoryProvider.get(), (LanvovoRepository) singletonCImpl.lanvovoRepositoryProvider.get(), (NotificationsHelper) singletonCImpl.notificationsHelperProvider.get(), (FeaturesRepository) singletonCImpl.featuresRepositoryProvider.get(), (TeamRepository) singletonCImpl.teamRepositoryProvider.get());

          case 90:
          // The process lifecycle owner comes from CoreModule and takes no other binding.
          return CoreModule_GetProcessLifecycleOwnerFactory.getProcessLifecycleOwner(singletonCImpl.coreModule);

          case 91:
          // The push handlers from here to id 99 all take PushHelper (id 34) through its Provider.
          // Some also take the notifications repository or the call control.
          return new DeleteNotificationPushHandler(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (NotificationsRepository) singletonCImpl.notificationsRepositoryProvider.get(), (PushHelper) singletonCImpl.pushHelperProvider.get());

          case 92:
          return new DiagnosticPushHandler((PushHelper) singletonCImpl.pushHelperProvider.get());

          case 93:
          return new TextPushHandler(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (NotificationsRepository) singletonCImpl.notificationsRepositoryProvider.get(), (PushHelper) singletonCImpl.pushHelperProvider.get());

          case 94:
          // The remote wipe handler only depends on AccountControl and PushHelper. It does not
          // build the repository graph.
          return new RemoteWipePushHandler((AccountControl) singletonCImpl.accountControlProvider.get(), (PushHelper) singletonCImpl.pushHelperProvider.get());

          case 95:
          return new NewContactPushHandler((NotificationsHelper) singletonCImpl.notificationsHelperProvider.get(), (PushHelper) singletonCImpl.pushHelperProvider.get());

          case 96:
          return new WebchatOnlinePushHandler((CloudControl) singletonCImpl.cloudControlProvider.get(), (NotificationsHelper) singletonCImpl.notificationsHelperProvider.get(), (PushHelper) singletonCImpl.pushHelperProvider.get());

          case 97:
          return new ServerSpecifiedPushHandler(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (NotificationsRepository) singletonCImpl.notificationsRepositoryProvider.get(), (PushHelper) singletonCImpl.pushHelperProvider.get());

          case 98:
          // Both video call handlers read the CallControl from id 2. The ringer helper (51) and
          // the call info envelope handler (37) are separate bindings.
          return new VideoCallPushHandler((CallControl) singletonCImpl.getCallControlProvider.get(), (PushHelper) singletonCImpl.pushHelperProvider.get());

          case 99:
          return new VideoCallEndedPushHandler(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (CallControl) singletonCImpl.getCallControlProvider.get(), (PushHelper) singletonCImpl.pushHelperProvider.get());

          // An id outside 0 to 99 has no binding. It fails loudly instead of returning null.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
