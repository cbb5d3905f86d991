package com.lanvovo.android;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import com.lanvovo.android.attachments.injection.modules.AttachmentsModule;
import com.lanvovo.android.attachments.ui.AttachmentFragment;
import com.lanvovo.android.attachments.ui.PdfAttachmentFragment;
import com.lanvovo.android.attachments.ui.PhotoAttachmentFragment;
import com.lanvovo.android.attachments.ui.ReferenceAttachmentFragment;
import com.lanvovo.android.attachments.ui.StreamingVideoAttachmentFragment;
import com.lanvovo.android.attachments.ui.VideoAttachmentFragment;
import com.lanvovo.android.base.ui.activity.NucleusActivity;
import com.lanvovo.android.call.ui.CallActivity;
import com.lanvovo.android.call.ui.fragment.CallFragment;
import com.lanvovo.android.cases.accessoverview.ui.CaseAccessOverviewFragment;
import com.lanvovo.android.cases.choosetopic.ui.CreateCaseChooseTopicFragment;
import com.lanvovo.android.cases.create.ui.CreateCaseFragment;
import com.lanvovo.android.cases.create.ui.MinAttachmentsWarningBottomSheetFragment;
import com.lanvovo.android.cases.followup.ui.CaseFollowUpBottomSheetFragment;
import com.lanvovo.android.cases.followup.ui.ExtraFollowUpBottomSheetFragment;
import com.lanvovo.android.cases.injection.modules.CasesModule;
import com.lanvovo.android.cases.terms.ui.CasesTermsDialogFragment;
import com.lanvovo.android.cases.topicfilter.ui.FilterTopicFragment;
import com.lanvovo.android.chat.chatcase.ui.ChatCaseCreateActivity;
import com.lanvovo.android.chat.ui.ChatActivity;
import com.lanvovo.android.chat.ui.SurveyBottomSheetFragment;
import com.lanvovo.android.control.CloudControl;
import com.lanvovo.android.control.MediaControl;
import com.lanvovo.android.dlclaim.ui.DlClaimDialogFragment;
import com.lanvovo.android.export.ui.fragment.ExportFragment;
import com.lanvovo.android.export.ui.fragment.ExportInProgressFragment;
import com.lanvovo.android.injection.modules.ControlModule;
import com.lanvovo.android.injection.modules.CoreModule;
import com.lanvovo.android.injection.modules.HelperModule;
import com.lanvovo.android.injection.modules.ServiceModule;
import com.lanvovo.android.media.ui.activity.BaseMediaPreviewActivity;
import com.lanvovo.android.media.ui.activity.MediaViewerActivity;
import com.lanvovo.android.media.ui.activity.StreamingVideoPlayerActivity;
import com.lanvovo.android.media.ui.activity.VideoPlayerActivity;
import com.lanvovo.android.media.ui.fragment.DownloadWarningBottomSheetFragment;
import com.lanvovo.android.network.createpost.ui.ChooseNetworkFragment;
import com.lanvovo.android.network.createpost.ui.ChooseNetworkTopicFragment;
import com.lanvovo.android.network.injection.NetworkModule;
import com.lanvovo.android.network.peoplefromyournetwork.AddToGroupFragment;
import com.lanvovo.android.network.terms.ui.NetworkTermsDialogFragment;
import com.lanvovo.android.patientcases.injection.modules.PatientCasesModule;
import com.lanvovo.android.patientcases.ui.CreatePatientCaseActivity;
import com.lanvovo.android.patientcases.ui.fragment.CaseParticipantsFragment;
import com.lanvovo.android.patientcases.ui.fragment.OldCreatePatientCaseFragment;
import com.lanvovo.android.profile.verification.ui.IdVerificationActivity;
import com.lanvovo.android.profile.verification.ui.MedVerificationActivity;
import com.lanvovo.android.profile.verification.ui.RegistrationInputActivity;
import com.lanvovo.android.promotion.injection.modules.PromotionModule;
import com.lanvovo.android.qrcode.ui.QRCodeScannerActivity;
import com.lanvovo.android.registration.repository.RegistrationRepository;
import com.lanvovo.android.registration.ui.RegFlowActivity;
import com.lanvovo.android.registration.ui.fragment.CountryInputRegFlowFragment;
import com.lanvovo.android.registration.viewmodel.RegFlowViewModelFactory;
import com.lanvovo.android.repository.LanvovoRepository;
import com.lanvovo.android.search.ui.BaseContactSearchFragment;
import com.lanvovo.android.search.ui.fragment.UnverifiedConfirmDialogFragment;
import com.lanvovo.android.security.screenguardian.ui.GuardianActivity;
import com.lanvovo.android.settings.repository.FeaturesRepository;
import com.lanvovo.android.settings.repository.PersistentSettingsRepository;
import com.lanvovo.android.settings.ui.SettingsActivity;
import com.lanvovo.android.ui.activity.HtmlViewActivity;
import com.lanvovo.android.ui.fragment.DeleteMessageBottomSheetMenuFragment;
import com.lanvovo.android.ui.fragment.FreemiumDialogFragment;
import com.lanvovo.android.ui.fragment.InviteFragment;
import com.lanvovo.android.ui.fragment.QRCodeInfoFragment;
import com.lanvovo.android.ui.fragment.QRCodeInfoFragment_MembersInjector;
import com.lanvovo.android.ui.fragment.LanvovoCameraFragment;
import com.lanvovo.android.ui.fragment.LanvovoCameraFragment_MembersInjector;
import com.lanvovo.android.ui.fragment.WebSessionsFragment;
import com.lanvovo.android.ui.fragment.WebSessionsFragment_MembersInjector;
import com.lanvovo.android.unavailability.ui.UnavailabilitySettingsFragment;
import com.lanvovo.android.unavailability.ui.UnavailabilityStatusBottomSheetFragment;
import com.lanvovo.android.util.EventBus;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component for the app; each nested builder creates a child component that holds references
 * to its parents, so a child can reach everything its parent provides but never the reverse.
 */
public final class DaggerLanvovoApplication_HiltComponents_SingletonC {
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
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public LanvovoApplication_HiltComponents.SingletonC build() {
      // The application context module is the one module with no default; build() throws if
      // applicationContextModule(...) was never called, before any other module is created.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // Every other module is filled in with a fresh default instance only when the field is still
      // null, so a module assigned to the public field beforehand is kept as given.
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
      // The argument order here must match the SingletonCImpl constructor's parameter order, which
      // differs from the order the defaults are filled in above; all ten values are non-null at
      // this point.
      return new SingletonCImpl(applicationContextModule, attachmentsModule, casesModule, controlModule, coreModule, helperModule, networkModule, patientCasesModule, promotionModule, serviceModule);
    }
  }

  /**
   * Creates one ActivityRetainedCImpl per call to build(); savedStateHandleHolder must be set
   * first or build() throws.
   */
  public static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    public final SingletonCImpl singletonCImpl;

    public SavedStateHandleHolder savedStateHandleHolder;

    public ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
      // Null is rejected here, at set time, so a missing holder shows up at the call site rather
      // than later inside build().
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public LanvovoApplication_HiltComponents.ActivityRetainedC build() {
      // Guards the case where build() is called without savedStateHandleHolder(...) ever being
      // called.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  public static final class ActivityRetainedCImpl extends LanvovoApplication_HiltComponents.ActivityRetainedC {
    public final SingletonCImpl singletonCImpl;

    /**
     * Self-reference handed to child builders and SwitchingProvider so they can point back at this
     * component instance.
     */
    public final ActivityRetainedCImpl activityRetainedCImpl = this;

    public Provider provideActivityRetainedLifecycleProvider;

    public ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      // The holder is passed through but initialize() does not read it; only the lifecycle
      // provider is set up.
      initialize(savedStateHandleHolderParam);

    }

    public final void initialize(SavedStateHandleHolder savedStateHandleHolderParam) {
      // DoubleCheck makes the lifecycle lazily created and then cached, so every
      // getActivityRetainedLifecycle() call on this component returns the same object; without it
      // each call would create a new lifecycle.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each call returns a new builder bound to this retained component, so activities created
      // from it share one retained lifecycle.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return (ActivityRetainedLifecycle) provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Chooses what to create by its integer id instead of having one provider class per binding;
     * id 0 is the only binding in this component.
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
        // The id must be one of the cases below; any other value reaches the default branch and
        // throws AssertionError.
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // The unchecked cast is correct only because id 0 is always constructed with T =
          // ActivityRetainedLifecycle.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Builds one FragmentCImpl per fragment; carries the singleton, retained and activity components
   * so the fragment component can reach all three scopes.
   */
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
      // Null is rejected at set time; build() also throws if fragment(...) was never called.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public LanvovoApplication_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Fragment-scoped component. Most inject methods below have empty bodies, so those fragments
   * receive nothing from this component.
   */
  public static final class FragmentCImpl extends LanvovoApplication_HiltComponents.FragmentC {
    public final SingletonCImpl singletonCImpl;

    /**
     * Empty body: calling this leaves the fragment's fields untouched.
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

    /**
     * Fills the QRCodeInfoFragment fields from singleton-scoped providers; each provider get() may
     * create its instance on first use, so the first call can be slower than later ones.
     */
    public final QRCodeInfoFragment injectQRCodeInfoFragment2(QRCodeInfoFragment instance) {
      // Each value is cast from the untyped Provider; a provider wired to a different type would
      // fail here with ClassCastException, not at build time.
      QRCodeInfoFragment_MembersInjector.injectClient(instance, (Client) singletonCImpl.getClientProvider.get());
      QRCodeInfoFragment_MembersInjector.injectFeaturesRepository(instance, (FeaturesRepository) singletonCImpl.featuresRepositoryProvider.get());
      // The contact control comes from a method on the singleton rather than a cached provider
      // field, so it may produce a new object per call.
      QRCodeInfoFragment_MembersInjector.injectContactControl(instance, singletonCImpl.contactControl());
      QRCodeInfoFragment_MembersInjector.injectEventBus(instance, (EventBus) singletonCImpl.getEventBusProvider.get());
      return instance;
    }

    /**
     * The event bus is pulled from the same singleton provider as in the other fragments, so
     * fragments that post and fragments that subscribe see one shared bus as long as that provider
     * caches.
     */
    public final LanvovoCameraFragment injectLanvovoCameraFragment2(LanvovoCameraFragment instance) {
      LanvovoCameraFragment_MembersInjector.injectMediaControl(instance, (MediaControl) singletonCImpl.provideMediaControlProvider.get());
      // The shared preferences come from a singleton method call rather than a provider field.
      LanvovoCameraFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences());
      LanvovoCameraFragment_MembersInjector.injectEventBus(instance, (EventBus) singletonCImpl.getEventBusProvider.get());
      return instance;
    }

    /**
     * Only the cloud control and the event bus are set; other fields on the fragment are left as
     * they were.
     */
    public final WebSessionsFragment injectWebSessionsFragment2(WebSessionsFragment instance) {
      WebSessionsFragment_MembersInjector.injectCloudControl(instance, (CloudControl) singletonCImpl.cloudControlProvider.get());
      WebSessionsFragment_MembersInjector.injectEventBus(instance, (EventBus) singletonCImpl.getEventBusProvider.get());
      return instance;
    }
  }

  /**
   * Activity-scoped component. The activity argument is accepted by the constructor but not
   * stored, so nothing here can hand the activity itself to a dependency.
   */
  public static final class ActivityCImpl extends LanvovoApplication_HiltComponents.ActivityC {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self-reference kept for child fragment builders created from this component.
     */
    public final ActivityCImpl activityCImpl = this;

    public ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Each public inject method delegates to a matching method with a 2 suffix that does the field
     * assignments; overriding only one of the pair changes behavior for that activity alone.
     */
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
     * Creates a new factory on every call; its dependencies are the application context and
     * singleton-held repositories, so the factory itself is not cached here.
     */
    public final RegFlowViewModelFactory regFlowViewModelFactory() {
      // Constructor argument order is context, shared preferences, registration repository,
      // persistent settings repository, lanvovo repository; the three repositories are cast from
      // untyped providers and would throw ClassCastException if wired to another type.
      return new RegFlowViewModelFactory(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.sharedPreferences(), (RegistrationRepository) singletonCImpl.registrationRepositoryProvider.get(), (PersistentSettingsRepository) singletonCImpl.persistentSettingsRepositoryProvider.get(), (LanvovoRepository) singletonCImpl.lanvovoRepositoryProvider.get());
    }
  }
}
