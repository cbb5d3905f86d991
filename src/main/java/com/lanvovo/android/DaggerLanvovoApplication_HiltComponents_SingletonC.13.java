package com.lanvovo.android;

import android.app.Activity;
import com.lanvovo.android.base.ui.activity.NucleusActivity_MembersInjector;
import com.lanvovo.android.chat.ui.ChatActivity;
import com.lanvovo.android.chat.ui.ChatActivity_MembersInjector;
import com.lanvovo.android.media.ui.activity.BaseMediaPreviewActivity;
import com.lanvovo.android.media.ui.activity.BaseMediaPreviewActivity_MembersInjector;
import com.lanvovo.android.media.ui.activity.MediaViewerActivity;
import com.lanvovo.android.media.ui.activity.MediaViewerActivity_MembersInjector;
import com.lanvovo.android.media.ui.activity.StreamingVideoPlayerActivity;
import com.lanvovo.android.media.ui.activity.VideoPlayerActivity;
import com.lanvovo.android.media.ui.activity.VideoPlayerActivity_MembersInjector;
import com.lanvovo.android.patientcases.ui.CreatePatientCaseActivity;
import com.lanvovo.android.profile.verification.ui.IdVerificationActivity;
import com.lanvovo.android.profile.verification.ui.IdVerificationActivity_MembersInjector;
import com.lanvovo.android.profile.verification.ui.MedVerificationActivity;
import com.lanvovo.android.profile.verification.ui.MedVerificationActivity_MembersInjector;
import com.lanvovo.android.profile.verification.ui.PreVerificationActivity;
import com.lanvovo.android.profile.verification.ui.RegistrationInputActivity;
import com.lanvovo.android.profile.verification.ui.VerificationActivity;
import com.lanvovo.android.qrcode.ui.QRCodeScannerActivity;
import com.lanvovo.android.qrcode.ui.QRCodeScannerActivity_MembersInjector;
import com.lanvovo.android.registration.ui.RegFlowActivity;
import com.lanvovo.android.registration.ui.RegFlowActivity_MembersInjector;
import com.lanvovo.android.security.screenguardian.ui.GuardianActivity;
import com.lanvovo.android.security.screenguardian.ui.GuardianActivity_MembersInjector;
import com.lanvovo.android.settings.ui.SettingsActivity;
import com.lanvovo.android.settings.ui.SettingsActivity_MembersInjector;
import com.lanvovo.android.ui.activity.HtmlViewActivity;
import com.lanvovo.android.ui.activity.MainActivity;
import com.lanvovo.android.ui.activity.MainActivity_MembersInjector;
import com.lanvovo.android.ui.activity.OpeningActivity;
import com.lanvovo.android.ui.activity.OpeningActivity_MembersInjector;
import com.lanvovo.android.ui.activity.ShareActivity;
import com.lanvovo.android.ui.activity.ShareActivity_MembersInjector;
import com.lanvovo.android.ui.util.BasePhotoEditorActivity;
import com.lanvovo.android.ui.util.BasePhotoEditorActivity_MembersInjector;
import com.lanvovo.android.ui.util.mlkit.MLScannerActivity;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Hilt singleton component for the application. Activity injection runs through the nested
 * ActivityCImpl, which draws its dependencies from the shared SingletonCImpl, so every activity
 * that receives a given binding gets it from the same provider.
 */
public final class DaggerLanvovoApplication_HiltComponents_SingletonC {

  /**
   * Per-activity component. Each injectXxx2 method fills the fields of one activity type and
   * returns the same instance it was given. An activity with no injected members gets an empty
   * override instead.
   */
  public static final class ActivityCImpl extends LanvovoApplication_HiltComponents.ActivityC {
  
    /**
     * Source of every binding used below. Fields ending in Provider are read with get() at
     * injection time. contactControl() and sharedPreferences() are called as methods.
     */
    public final SingletonCImpl singletonCImpl;
  
    /**
     * The NucleusActivity base fields are set first and the ChatActivity field after, so a
     * subclass injector runs after its base class injector. Any new activity that extends
     * NucleusActivity must keep both base calls at the start.
     */
    public final ChatActivity injectChatActivity2(ChatActivity instance) {
      NucleusActivity_MembersInjector.injectUiStateHelper(instance, singletonCImpl.pinCheckUiStateHelperProvider.get());
      NucleusActivity_MembersInjector.injectClient(instance, singletonCImpl.getClientProvider.get());
      ChatActivity_MembersInjector.injectConversationControl(instance, singletonCImpl.conversationControlProvider.get());
      return instance;
    }
  
    /**
     * BaseMediaPreviewActivity gets its own injector. Each concrete subclass still needs both
     * NucleusActivity calls at the start of its own method.
     */
    public final BaseMediaPreviewActivity injectBaseMediaPreviewActivity2(BaseMediaPreviewActivity instance) {
      NucleusActivity_MembersInjector.injectUiStateHelper(instance, singletonCImpl.pinCheckUiStateHelperProvider.get());
      NucleusActivity_MembersInjector.injectClient(instance, singletonCImpl.getClientProvider.get());
      BaseMediaPreviewActivity_MembersInjector.injectMediaControl(instance, singletonCImpl.provideMediaControlProvider.get());
      BaseMediaPreviewActivity_MembersInjector.injectEventBus(instance, singletonCImpl.getEventBusProvider.get());
      return instance;
    }
  
    /**
     * contactControl() is a method on the singleton, not a provider field like the others. The way
     * it builds its result is not visible here.
     */
    public final MediaViewerActivity injectMediaViewerActivity2(MediaViewerActivity instance) {
      NucleusActivity_MembersInjector.injectUiStateHelper(instance, singletonCImpl.pinCheckUiStateHelperProvider.get());
      NucleusActivity_MembersInjector.injectClient(instance, singletonCImpl.getClientProvider.get());
      MediaViewerActivity_MembersInjector.injectContactControl(instance, singletonCImpl.contactControl());
      MediaViewerActivity_MembersInjector.injectMediaControl(instance, singletonCImpl.provideMediaControlProvider.get());
      MediaViewerActivity_MembersInjector.injectEventBus(instance, singletonCImpl.getEventBusProvider.get());
      MediaViewerActivity_MembersInjector.injectConversationControl(instance, singletonCImpl.conversationControlProvider.get());
      return instance;
    }
  
    /**
     * Only the NucleusActivity base fields are set. StreamingVideoPlayerActivity declares no extra
     * injected members here.
     */
    public final StreamingVideoPlayerActivity injectStreamingVideoPlayerActivity2(StreamingVideoPlayerActivity instance) {
      NucleusActivity_MembersInjector.injectUiStateHelper(instance, singletonCImpl.pinCheckUiStateHelperProvider.get());
      NucleusActivity_MembersInjector.injectClient(instance, singletonCImpl.getClientProvider.get());
      return instance;
    }
  
    public final VideoPlayerActivity injectVideoPlayerActivity2(VideoPlayerActivity instance) {
      NucleusActivity_MembersInjector.injectUiStateHelper(instance, singletonCImpl.pinCheckUiStateHelperProvider.get());
      NucleusActivity_MembersInjector.injectClient(instance, singletonCImpl.getClientProvider.get());
      VideoPlayerActivity_MembersInjector.injectMediaControl(instance, singletonCImpl.provideMediaControlProvider.get());
      return instance;
    }
  
    /**
     * Base fields only, the same as the other activities that add no members of their own.
     */
    public final CreatePatientCaseActivity injectCreatePatientCaseActivity2(CreatePatientCaseActivity instance) {
      NucleusActivity_MembersInjector.injectUiStateHelper(instance, singletonCImpl.pinCheckUiStateHelperProvider.get());
      NucleusActivity_MembersInjector.injectClient(instance, singletonCImpl.getClientProvider.get());
      return instance;
    }
  
    /**
     * IdVerificationActivity and MedVerificationActivity take the same three repositories in the
     * same order. A change to one should usually be mirrored in the other.
     */
    public final IdVerificationActivity injectIdVerificationActivity2(IdVerificationActivity instance) {
      NucleusActivity_MembersInjector.injectUiStateHelper(instance, singletonCImpl.pinCheckUiStateHelperProvider.get());
      NucleusActivity_MembersInjector.injectClient(instance, singletonCImpl.getClientProvider.get());
      IdVerificationActivity_MembersInjector.injectProfileRepository(instance, singletonCImpl.profileRepositoryProvider.get());
      IdVerificationActivity_MembersInjector.injectCountryRepository(instance, singletonCImpl.countryRepositoryProvider.get());
      IdVerificationActivity_MembersInjector.injectLanvovoRepository(instance, singletonCImpl.lanvovoRepositoryProvider.get());
      return instance;
    }
  
    public final MedVerificationActivity injectMedVerificationActivity2(MedVerificationActivity instance) {
      NucleusActivity_MembersInjector.injectUiStateHelper(instance, singletonCImpl.pinCheckUiStateHelperProvider.get());
      NucleusActivity_MembersInjector.injectClient(instance, singletonCImpl.getClientProvider.get());
      MedVerificationActivity_MembersInjector.injectProfileRepository(instance, singletonCImpl.profileRepositoryProvider.get());
      MedVerificationActivity_MembersInjector.injectCountryRepository(instance, singletonCImpl.countryRepositoryProvider.get());
      MedVerificationActivity_MembersInjector.injectLanvovoRepository(instance, singletonCImpl.lanvovoRepositoryProvider.get());
      return instance;
    }
  
    public final RegistrationInputActivity injectRegistrationInputActivity2(RegistrationInputActivity instance) {
      NucleusActivity_MembersInjector.injectUiStateHelper(instance, singletonCImpl.pinCheckUiStateHelperProvider.get());
      NucleusActivity_MembersInjector.injectClient(instance, singletonCImpl.getClientProvider.get());
      return instance;
    }
  
    public final QRCodeScannerActivity injectQRCodeScannerActivity2(QRCodeScannerActivity instance) {
      NucleusActivity_MembersInjector.injectUiStateHelper(instance, singletonCImpl.pinCheckUiStateHelperProvider.get());
      NucleusActivity_MembersInjector.injectClient(instance, singletonCImpl.getClientProvider.get());
      QRCodeScannerActivity_MembersInjector.injectEventBus(instance, singletonCImpl.getEventBusProvider.get());
      QRCodeScannerActivity_MembersInjector.injectCloudControl(instance, singletonCImpl.cloudControlProvider.get());
      QRCodeScannerActivity_MembersInjector.injectAccountControl(instance, singletonCImpl.accountControlProvider.get());
      QRCodeScannerActivity_MembersInjector.injectMediaControl(instance, singletonCImpl.provideMediaControlProvider.get());
      return instance;
    }
  
    /**
     * regFlowViewModelFactory() belongs to this activity component, not to the singleton. It is
     * the only dependency here that is not taken from singletonCImpl.
     */
    public final RegFlowActivity injectRegFlowActivity2(RegFlowActivity instance) {
      NucleusActivity_MembersInjector.injectUiStateHelper(instance, singletonCImpl.pinCheckUiStateHelperProvider.get());
      NucleusActivity_MembersInjector.injectClient(instance, singletonCImpl.getClientProvider.get());
      RegFlowActivity_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences());
      // The factory is passed as a dependency instead of a ViewModel. The activity creates its
      // ViewModel from it later.
      RegFlowActivity_MembersInjector.injectViewModelFactory(instance, regFlowViewModelFactory());
      return instance;
    }
  
    /**
     * GuardianActivity gets no NucleusActivity calls, so it has no uiStateHelper or client from
     * this component. Only the security repository is set.
     */
    public final GuardianActivity injectGuardianActivity2(GuardianActivity instance) {
      GuardianActivity_MembersInjector.injectSecurityRepository(instance, singletonCImpl.securityRepositoryProvider.get());
      return instance;
    }
  
    public final SettingsActivity injectSettingsActivity2(SettingsActivity instance) {
      NucleusActivity_MembersInjector.injectUiStateHelper(instance, singletonCImpl.pinCheckUiStateHelperProvider.get());
      NucleusActivity_MembersInjector.injectClient(instance, singletonCImpl.getClientProvider.get());
      SettingsActivity_MembersInjector.injectNotificationsHelper(instance, singletonCImpl.notificationsHelperProvider.get());
      return instance;
    }
  
    public final HtmlViewActivity injectHtmlViewActivity2(HtmlViewActivity instance) {
      NucleusActivity_MembersInjector.injectUiStateHelper(instance, singletonCImpl.pinCheckUiStateHelperProvider.get());
      NucleusActivity_MembersInjector.injectClient(instance, singletonCImpl.getClientProvider.get());
      return instance;
    }
  
    /**
     * MainActivity gets the client twice, once through the NucleusActivity injector and once
     * through its own. Both values come from getClientProvider.
     */
    public final MainActivity injectMainActivity2(MainActivity instance) {
      NucleusActivity_MembersInjector.injectUiStateHelper(instance, singletonCImpl.pinCheckUiStateHelperProvider.get());
      NucleusActivity_MembersInjector.injectClient(instance, singletonCImpl.getClientProvider.get());
      // This is a second get() on the same provider as the base-class client. It can only yield a
      // different object if that provider does not cache.
      MainActivity_MembersInjector.injectClient(instance, singletonCImpl.getClientProvider.get());
      MainActivity_MembersInjector.injectConversationControl(instance, singletonCImpl.conversationControlProvider.get());
      MainActivity_MembersInjector.injectAccountControl(instance, singletonCImpl.accountControlProvider.get());
      MainActivity_MembersInjector.injectEventBus(instance, singletonCImpl.getEventBusProvider.get());
      MainActivity_MembersInjector.injectCloudControl(instance, singletonCImpl.cloudControlProvider.get());
      MainActivity_MembersInjector.injectCallControl(instance, singletonCImpl.getCallControlProvider.get());
      MainActivity_MembersInjector.injectNotificationsHelper(instance, singletonCImpl.notificationsHelperProvider.get());
      MainActivity_MembersInjector.injectActiveClientLifecycleObserver(instance, singletonCImpl.activeClientLifecycleObserverProvider.get());
      MainActivity_MembersInjector.injectFeaturesRepository(instance, singletonCImpl.featuresRepositoryProvider.get());
      MainActivity_MembersInjector.injectLanvovoRepository(instance, singletonCImpl.lanvovoRepositoryProvider.get());
      MainActivity_MembersInjector.injectContactRepository(instance, singletonCImpl.contactRepositoryProvider.get());
      MainActivity_MembersInjector.injectCasesRepository(instance, singletonCImpl.casesRepositoryProvider.get());
      MainActivity_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences());
      return instance;
    }
  
    /**
     * OpeningActivity, like MainActivity, receives the client through both its base and its own
     * injector. It is also the only activity here that gets crypto control and the push helper.
     */
    public final OpeningActivity injectOpeningActivity2(OpeningActivity instance) {
      NucleusActivity_MembersInjector.injectUiStateHelper(instance, singletonCImpl.pinCheckUiStateHelperProvider.get());
      NucleusActivity_MembersInjector.injectClient(instance, singletonCImpl.getClientProvider.get());
      OpeningActivity_MembersInjector.injectAccountControl(instance, singletonCImpl.accountControlProvider.get());
      OpeningActivity_MembersInjector.injectRegistrationRepository(instance, singletonCImpl.registrationRepositoryProvider.get());
      OpeningActivity_MembersInjector.injectMediaControl(instance, singletonCImpl.provideMediaControlProvider.get());
      OpeningActivity_MembersInjector.injectConversationControl(instance, singletonCImpl.conversationControlProvider.get());
      OpeningActivity_MembersInjector.injectClient(instance, singletonCImpl.getClientProvider.get());
      OpeningActivity_MembersInjector.injectCryptoControl(instance, singletonCImpl.provideCryptoControlProvider.get());
      OpeningActivity_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences());
      OpeningActivity_MembersInjector.injectPushHelper(instance, singletonCImpl.pushHelperProvider.get());
      return instance;
    }
  
    /**
     * ShareActivity also sets the client a second time through its own injector, after the base
     * one.
     */
    public final ShareActivity injectShareActivity2(ShareActivity instance) {
      NucleusActivity_MembersInjector.injectUiStateHelper(instance, singletonCImpl.pinCheckUiStateHelperProvider.get());
      NucleusActivity_MembersInjector.injectClient(instance, singletonCImpl.getClientProvider.get());
      ShareActivity_MembersInjector.injectMediaControl(instance, singletonCImpl.provideMediaControlProvider.get());
      ShareActivity_MembersInjector.injectClient(instance, singletonCImpl.getClientProvider.get());
      return instance;
    }
  
    public final BasePhotoEditorActivity injectBasePhotoEditorActivity2(BasePhotoEditorActivity instance) {
      NucleusActivity_MembersInjector.injectUiStateHelper(instance, singletonCImpl.pinCheckUiStateHelperProvider.get());
      NucleusActivity_MembersInjector.injectClient(instance, singletonCImpl.getClientProvider.get());
      BasePhotoEditorActivity_MembersInjector.injectMediaControl(instance, singletonCImpl.provideMediaControlProvider.get());
      return instance;
    }
  
    public final MLScannerActivity injectMLScannerActivity2(MLScannerActivity instance) {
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
  
  }

  /**
   * Hilt calls this builder once per activity. activity() must be called before build().
   */
  public static final class ActivityCBuilder implements ActivityComponentBuilder {
    public final SingletonCImpl singletonCImpl;
  
    public final ActivityRetainedCImpl activityRetainedCImpl;
  
    /**
     * This stays null until activity() is called. build() rejects a builder that still has it
     * null.
     */
    public Activity activity;
  
    /**
     * The singleton and retained components are fixed at construction. Only the activity is
     * supplied afterwards.
     */
    public ActivityCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }
  
    @Override
    public ActivityCBuilder activity(Activity activity) {
      // A null activity fails here, at the call to activity(), instead of later at build().
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }
  
    @Override
    public LanvovoApplication_HiltComponents.ActivityC build() {
      // This throws if activity() was never called. The error names Activity as the missing
      // requirement.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // A new ActivityCImpl is created on every build() call, so each activity instance gets its
      // own component.
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }
}
