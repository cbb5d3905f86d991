package com.lanvovo.android;

import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.ProcessLifecycleOwner;
import com.google.common.collect.ImmutableSet;
import com.lanvovo.android.call.data.repository.CallControl;
import com.lanvovo.android.call.utils.RingerHelper;
import com.lanvovo.android.cases.common.data.repository.CasesRepository;
import com.lanvovo.android.cases.detail.data.repository.CaseDetailRepository;
import com.lanvovo.android.chat.data.repository.ConversationControl;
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
import com.lanvovo.android.handlers.CallInfoEnvelopeHandler;
import com.lanvovo.android.notifications.helper.NotificationsChannelsHelper;
import com.lanvovo.android.notifications.helper.NotificationsHelper;
import com.lanvovo.android.persistence.db.dao.ContactDao;
import com.lanvovo.android.persistence.db.dao.ConversationDao;
import com.lanvovo.android.persistence.db.dao.helper.ContactDaoHelper;
import com.lanvovo.android.profile.repository.ProfileRepository;
import com.lanvovo.android.protocol.handlers.CloudEnvelopeHandler;
import com.lanvovo.android.protocol.handlers.ContactEnvelopeHandler;
import com.lanvovo.android.protocol.handlers.ContentEnvelopeHandler;
import com.lanvovo.android.protocol.handlers.DeleteMessagesEnvelopeHandler;
import com.lanvovo.android.protocol.handlers.PatientCaseResyncHandler;
import com.lanvovo.android.protocol.handlers.ReactionEnvelopeHandler;
import com.lanvovo.android.protocol.handlers.ReadEnvelopeHandler;
import com.lanvovo.android.protocol.handlers.SettingsEnvelopeHandler;
import com.lanvovo.android.protocol.handlers.TypingEnvelopeHandler;
import com.lanvovo.android.repository.ChatRepository;
import com.lanvovo.android.repository.ContactRepository;
import com.lanvovo.android.repository.LanvovoRepository;
import com.lanvovo.android.security.repository.SecurityRepository;
import com.lanvovo.android.settings.repository.PersistentSettingsRepository;
import com.lanvovo.android.teams.repository.TeamRepository;
import com.lanvovo.android.util.EventBus;
import com.lanvovo.android.util.glide.GlideAttachmentDownloader;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import java.util.Set;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerLanvovoApplication_HiltComponents_SingletonC {
  /**
   * Application-wide dependency graph. Every accessor below hands back whatever its provider field
   * yields, so the fields must be assigned before any accessor or member-injection method runs; an
   * unassigned field fails with a NullPointerException on first use.
   */
  public static final class SingletonCImpl extends LanvovoApplication_HiltComponents.SingletonC {
    public final ApplicationContextModule applicationContextModule;

    /**
     * Self-reference passed to the child builders and switching providers so they resolve bindings
     * against this same graph rather than a new one.
     */
    public final SingletonCImpl singletonCImpl = this;

    /**
     * Each Provider field is the single lookup point for its type; swapping one field's instance
     * changes what every accessor and injection method using it returns.
     */
    public Provider<Retrofit> provideRetrofitProvider;

    public Provider<ClientServiceFactory> clientServiceFactoryProvider;

    public Provider<EventBus> getEventBusProvider;

    public Provider<MediaControl> provideMediaControlProvider;

    public Provider<LanvovoRepository> lanvovoRepositoryProvider;

    public Provider<ProcessLifecycleOwner> getProcessLifecycleOwnerProvider;

    public Provider<ChatRepository> chatRepositoryProvider;

    public Provider<CallControl> getCallControlProvider;

    public Provider<CloudControl> cloudControlProvider;

    public Provider<AccountControl> accountControlProvider;

    public Provider<SecurityRepository> securityRepositoryProvider;

    public Provider<CasesRepository> casesRepositoryProvider;

    public Provider<PushHelper> pushHelperProvider;

    public Provider<CaseDetailRepository> caseDetailRepositoryProvider;

    public Provider<NotificationsHelper> notificationsHelperProvider;

    public Provider<ClientUpgradeHelper> clientUpgradeHelperProvider;

    public Provider<ConversationControl> conversationControlProvider;

    public Provider<EnvelopeRepository> envelopeRepositoryProvider;

    public Provider<PersistentSettingsRepository> persistentSettingsRepositoryProvider;

    public Provider<ContactRepository> contactRepositoryProvider;

    public Provider<CryptoControl> provideCryptoControlProvider;

    public Provider<GlideAttachmentDownloader> glideAttachmentDownloaderProvider;

    public Provider<CallInfoEnvelopeHandler> callInfoEnvelopeHandlerProvider;

    public Provider<SettingsEnvelopeHandler> settingsEnvelopeHandlerProvider;

    public Provider<ContactEnvelopeHandler> contactEnvelopeHandlerProvider;

    public Provider<DeleteMessagesEnvelopeHandler> deleteMessagesEnvelopeHandlerProvider;

    public Provider<TypingEnvelopeHandler> typingEnvelopeHandlerProvider;

    public Provider<ReadEnvelopeHandler> readEnvelopeHandlerProvider;

    public Provider<CloudEnvelopeHandler> cloudEnvelopeHandlerProvider;

    public Provider<ContentEnvelopeHandler> contentEnvelopeHandlerProvider;

    public Provider<ReactionEnvelopeHandler> reactionEnvelopeHandlerProvider;

    public Provider<PatientCaseResyncHandler> patientCaseResyncHandlerProvider;

    public Provider<ProfileRepository> profileRepositoryProvider;

    public Provider<RingerHelper> getRingerHelperProvider;

    public Provider<ContactDaoHelper> contactDaoHelperProvider;

    public Provider<ContactDao> contactDaoProvider;

    public Provider<NotificationsChannelsHelper> notificationsChannelsHelperProvider;

    public Provider<ConversationDao> conversationDaoProvider;

    public Provider<AppDependenciesInitializer> appDependenciesInitializerProvider;

    public Provider<TeamRepository> teamRepositoryProvider;

    public Provider<DeleteNotificationPushHandler> deleteNotificationPushHandlerProvider;

    public Provider<DiagnosticPushHandler> diagnosticPushHandlerProvider;

    public Provider<TextPushHandler> textPushHandlerProvider;

    public Provider<RemoteWipePushHandler> remoteWipePushHandlerProvider;

    public Provider<NewContactPushHandler> newContactPushHandlerProvider;

    public Provider<WebchatOnlinePushHandler> webchatOnlinePushHandlerProvider;

    public Provider<ServerSpecifiedPushHandler> serverSpecifiedPushHandlerProvider;

    public Provider<VideoCallPushHandler> videoCallPushHandlerProvider;

    public Provider<VideoCallEndedPushHandler> videoCallEndedPushHandlerProvider;

    /**
     * Intentionally empty: the application receives no field injection here, so anything it needs
     * must be pulled through the accessors below.
     */
    @Override
    public void injectLanvovoApplication(LanvovoApplication lanvovoApplication) {
    }

    /**
     * An empty set means no module has opted out of the fragment context fix, so that fix stays in
     * its default state.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    /**
     * Each call returns a fresh builder; the built child component shares this graph through
     * singletonCImpl.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * Fresh builder per call; service components built from it draw their bindings from this
     * graph.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Fills the Retrofit field of an already constructed factory and returns the same instance so
     * the call can be chained.
     */
    public final ClientServiceFactory injectClientServiceFactory(ClientServiceFactory instance) {
      ClientServiceFactory_MembersInjector.injectRetrofit(instance, provideRetrofitProvider.get());
      return instance;
    }

    /**
     * Sets both repository and media dependencies on an existing observer; both providers are
     * queried at call time, so injecting before they are assigned fails.
     */
    public final ActiveClientLifecycleObserver injectActiveClientLifecycleObserver(
        ActiveClientLifecycleObserver instance) {
      ActiveClientLifecycleObserver_MembersInjector.injectLanvovoRepository(instance, lanvovoRepositoryProvider.get());
      ActiveClientLifecycleObserver_MembersInjector.injectMediaControl(instance, provideMediaControlProvider.get());
      return instance;
    }

    /**
     * Unlike most accessors this builds a new ContactControl on every call instead of going
     * through a provider, so callers never share an instance through this method.
     */
    @Override
    public ContactControl contactControl() {
      return new ContactControl(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
          getEventBusProvider.get(), sharedPreferences());
    }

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
     * Returns the same binding as securityRepository(); both names read
     * securityRepositoryProvider.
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
     * Copies the provided interceptors into an immutable set, so callers cannot add to or remove
     * from it; duplicates collapse to one entry.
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
     * Builds a new worker factory on each call from the current map of worker keys to assisted
     * factories; a worker type missing from that map cannot be created by the returned factory.
     */
    @Override
    public HiltWorkerFactory workerFactory() {
      return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(mapOfStringAndProviderOfWorkerAssistedFactoryOf());
    }

    @Override
    public AppDependenciesInitializer appDependenciesInitializer() {
      return appDependenciesInitializerProvider.get();
    }

    /**
     * Returns whatever the lifecycle provider yields, which observers in this graph rely on for
     * foreground and background transitions.
     */
    @Override
    public ProcessLifecycleOwner lifecycleOwner() {
      return getProcessLifecycleOwnerProvider.get();
    }

    @Override
    public TeamRepository teamRepository() {
      return teamRepositoryProvider.get();
    }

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
     * Provider keyed by an integer id; the id selects which binding of singletonCImpl it stands
     * for, so two instances with equal ids refer to the same binding.
     */
    public static final class SwitchingProvider implements Provider {
      public final SingletonCImpl singletonCImpl;

      public final int id;

      /**
       * Keeps the owning graph and the id unchanged for the provider's lifetime.
       */
      public SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }
    }
  }
}
