package com.lanvovo.android;

import com.lanvovo.android.registration.ui.fragment.BaseRegFlowFragment_MembersInjector;
import com.lanvovo.android.registration.ui.fragment.ConsentRegFlowFragment;
import com.lanvovo.android.registration.ui.fragment.DoctolibWelcomeFragment;
import com.lanvovo.android.registration.ui.fragment.DownloadHistoryFragment;
import com.lanvovo.android.registration.ui.fragment.DownloadHistoryFragment_MembersInjector;
import com.lanvovo.android.registration.ui.fragment.MaxFaxFragment;
import com.lanvovo.android.registration.ui.fragment.MaxFaxFragment_MembersInjector;
import com.lanvovo.android.registration.ui.fragment.PhoneInputRegFlowFragment;
import com.lanvovo.android.registration.ui.fragment.PhoneInputRegFlowFragment_MembersInjector;
import com.lanvovo.android.registration.ui.fragment.PinRegFlowFragment;
import com.lanvovo.android.registration.ui.fragment.VerificationCodeRegFlowFragment;
import com.lanvovo.android.search.ui.fragment.SendMyLinkBottomSheetFragment;
import com.lanvovo.android.search.ui.fragment.SendMyLinkBottomSheetFragment_MembersInjector;
import com.lanvovo.android.security.screenguardian.ui.fragment.PinGuardianFragment;
import com.lanvovo.android.security.screenguardian.ui.fragment.PinGuardianFragment_MembersInjector;
import com.lanvovo.android.settings.ui.fragment.DiagnosticsFragment;
import com.lanvovo.android.settings.ui.fragment.DiagnosticsFragment_MembersInjector;
import com.lanvovo.android.settings.ui.fragment.OldSettingsFragment;
import com.lanvovo.android.settings.ui.fragment.OldSettingsFragment_MembersInjector;
import com.lanvovo.android.ui.fragment.ChatCaseCreateFragment;
import com.lanvovo.android.ui.fragment.ChatCaseCreateFragment_MembersInjector;
import com.lanvovo.android.ui.fragment.ChatFragment;
import com.lanvovo.android.ui.fragment.ChatFragment_MembersInjector;
import com.lanvovo.android.ui.fragment.ChatsFragment;
import com.lanvovo.android.ui.fragment.ChatsFragment_MembersInjector;
import com.lanvovo.android.ui.fragment.ContactsPickerFragment;
import com.lanvovo.android.ui.fragment.ContactsPickerFragment_MembersInjector;
import com.lanvovo.android.ui.fragment.HelpCenterFragment;
import com.lanvovo.android.ui.fragment.HelpCenterFragment_MembersInjector;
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

/**
 * Holds one injector method per fragment type. Each method writes fields into an instance the
 * framework has already built, and hands the same instance back, so the fragment is not
 * constructed here. Values from singletonCImpl are shared across the whole application, and
 * activityCImpl supplies values scoped to the hosting activity.
 */
public final class DaggerLanvovoApplication_HiltComponents_SingletonC {

  // Fragment component: pushes singleton and activity dependencies into each fragment.
  public static final class FragmentCImpl extends LanvovoApplication_HiltComponents.FragmentC {
    /**
     * This is the application-wide component that every inject method reads from. Most
     * dependencies come out of its providers through get(), while sharedPreferences() and
     * contactControl() are reached through methods instead.
     */
    public final SingletonCImpl singletonCImpl;

    /**
     * This is the parent activity component for this fragment component. Here it is read only for
     * regFlowViewModelFactory(), so that factory comes from the activity and not the singleton.
     * Fragments in the same activity therefore share the activity's binding.
     */
    public final ActivityCImpl activityCImpl;

    /**
     * The five registration-flow fragments (consent, welcome, phone input, PIN, verification code)
     * are injected through the BaseRegFlowFragment_MembersInjector calls. That means they share
     * one set of base fields. If a field is added to the base class, all five methods need the
     * matching line.
     */
    public final ConsentRegFlowFragment injectConsentRegFlowFragment2(
        ConsentRegFlowFragment instance) {
      // The injector order is client, registration control, preferences, crypto control, then
      // view-model factory. Each call only assigns a field, so the order does not matter for
      // correctness as long as each field is set before the fragment uses it.
      BaseRegFlowFragment_MembersInjector.injectClient(instance, singletonCImpl.getClientProvider.get());
      BaseRegFlowFragment_MembersInjector.injectRegistrationControl(instance, singletonCImpl.registrationControlProvider.get());
      BaseRegFlowFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences());
      BaseRegFlowFragment_MembersInjector.injectCryptoControl(instance, singletonCImpl.provideCryptoControlProvider.get());
      // The view-model factory is the only base field taken from the activity component, not the
      // singleton.
      BaseRegFlowFragment_MembersInjector.injectViewModelFactory(instance, activityCImpl.regFlowViewModelFactory());
      return instance;
    }

    /**
     * This method uses the same base-field sequence as the other registration-flow fragments, and
     * adds nothing of its own.
     */
    public final DoctolibWelcomeFragment injectDoctolibWelcomeFragment2(
        DoctolibWelcomeFragment instance) {
      BaseRegFlowFragment_MembersInjector.injectClient(instance, singletonCImpl.getClientProvider.get());
      BaseRegFlowFragment_MembersInjector.injectRegistrationControl(instance, singletonCImpl.registrationControlProvider.get());
      BaseRegFlowFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences());
      BaseRegFlowFragment_MembersInjector.injectCryptoControl(instance, singletonCImpl.provideCryptoControlProvider.get());
      BaseRegFlowFragment_MembersInjector.injectViewModelFactory(instance, activityCImpl.regFlowViewModelFactory());
      return instance;
    }

    /**
     * Unlike the registration-flow fragments, this one uses its own injector and sets only
     * registration control and client. It gets no preferences, crypto control or view-model
     * factory from here.
     */
    public final DownloadHistoryFragment injectDownloadHistoryFragment2(
        DownloadHistoryFragment instance) {
      DownloadHistoryFragment_MembersInjector.injectRegistrationControl(instance, singletonCImpl.registrationControlProvider.get());
      DownloadHistoryFragment_MembersInjector.injectClient(instance, singletonCImpl.getClientProvider.get());
      return instance;
    }

    /**
     * This fragment receives only the account control.
     */
    public final MaxFaxFragment injectMaxFaxFragment2(MaxFaxFragment instance) {
      MaxFaxFragment_MembersInjector.injectAccountControl(instance, singletonCImpl.accountControlProvider.get());
      return instance;
    }

    /**
     * This fragment first gets the shared registration-flow base fields. After those, it gets an
     * event bus through its own injector.
     */
    public final PhoneInputRegFlowFragment injectPhoneInputRegFlowFragment2(
        PhoneInputRegFlowFragment instance) {
      BaseRegFlowFragment_MembersInjector.injectClient(instance, singletonCImpl.getClientProvider.get());
      BaseRegFlowFragment_MembersInjector.injectRegistrationControl(instance, singletonCImpl.registrationControlProvider.get());
      BaseRegFlowFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences());
      BaseRegFlowFragment_MembersInjector.injectCryptoControl(instance, singletonCImpl.provideCryptoControlProvider.get());
      BaseRegFlowFragment_MembersInjector.injectViewModelFactory(instance, activityCImpl.regFlowViewModelFactory());
      // This is the only extra field beyond the registration-flow base. It is set after the base
      // fields, but each call is an independent field assignment.
      PhoneInputRegFlowFragment_MembersInjector.injectEventBus(instance, singletonCImpl.getEventBusProvider.get());
      return instance;
    }

    /**
     * This method uses the same base-field sequence as the other registration-flow fragments, and
     * adds nothing further.
     */
    public final PinRegFlowFragment injectPinRegFlowFragment2(PinRegFlowFragment instance) {
      BaseRegFlowFragment_MembersInjector.injectClient(instance, singletonCImpl.getClientProvider.get());
      BaseRegFlowFragment_MembersInjector.injectRegistrationControl(instance, singletonCImpl.registrationControlProvider.get());
      BaseRegFlowFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences());
      BaseRegFlowFragment_MembersInjector.injectCryptoControl(instance, singletonCImpl.provideCryptoControlProvider.get());
      BaseRegFlowFragment_MembersInjector.injectViewModelFactory(instance, activityCImpl.regFlowViewModelFactory());
      return instance;
    }

    /**
     * This method uses the same base-field sequence as the other registration-flow fragments, and
     * adds nothing further.
     */
    public final VerificationCodeRegFlowFragment injectVerificationCodeRegFlowFragment2(
        VerificationCodeRegFlowFragment instance) {
      BaseRegFlowFragment_MembersInjector.injectClient(instance, singletonCImpl.getClientProvider.get());
      BaseRegFlowFragment_MembersInjector.injectRegistrationControl(instance, singletonCImpl.registrationControlProvider.get());
      BaseRegFlowFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences());
      BaseRegFlowFragment_MembersInjector.injectCryptoControl(instance, singletonCImpl.provideCryptoControlProvider.get());
      BaseRegFlowFragment_MembersInjector.injectViewModelFactory(instance, activityCImpl.regFlowViewModelFactory());
      return instance;
    }

    /**
     * This fragment receives contact control through the singleton's contactControl() method, not
     * a provider. It also receives the profile repository.
     */
    public final SendMyLinkBottomSheetFragment injectSendMyLinkBottomSheetFragment2(
        SendMyLinkBottomSheetFragment instance) {
      SendMyLinkBottomSheetFragment_MembersInjector.injectContactControl(instance, singletonCImpl.contactControl());
      SendMyLinkBottomSheetFragment_MembersInjector.injectProfileRepository(instance, singletonCImpl.profileRepositoryProvider.get());
      return instance;
    }

    /**
     * This fragment sets registration control, crypto control, client and security repository
     * through its own injector. It does not go through the registration-flow base injector.
     */
    public final PinGuardianFragment injectPinGuardianFragment2(PinGuardianFragment instance) {
      PinGuardianFragment_MembersInjector.injectRegistrationControl(instance, singletonCImpl.registrationControlProvider.get());
      PinGuardianFragment_MembersInjector.injectCryptoControl(instance, singletonCImpl.provideCryptoControlProvider.get());
      PinGuardianFragment_MembersInjector.injectClient(instance, singletonCImpl.getClientProvider.get());
      PinGuardianFragment_MembersInjector.injectSecurityRepository(instance, singletonCImpl.securityRepositoryProvider.get());
      return instance;
    }

    /**
     * Every field here comes from the singleton component. The preferences are obtained through
     * sharedPreferences(), not through a provider.
     */
    public final DiagnosticsFragment injectDiagnosticsFragment2(DiagnosticsFragment instance) {
      DiagnosticsFragment_MembersInjector.injectTeamRepository(instance, singletonCImpl.teamRepositoryProvider.get());
      DiagnosticsFragment_MembersInjector.injectLanvovoRepository(instance, singletonCImpl.lanvovoRepositoryProvider.get());
      DiagnosticsFragment_MembersInjector.injectCloudControl(instance, singletonCImpl.cloudControlProvider.get());
      DiagnosticsFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences());
      return instance;
    }

    /**
     * This fragment gets client, notifications helper, preferences and security repository, all
     * from the singleton component.
     */
    public final OldSettingsFragment injectOldSettingsFragment2(OldSettingsFragment instance) {
      OldSettingsFragment_MembersInjector.injectClient(instance, singletonCImpl.getClientProvider.get());
      OldSettingsFragment_MembersInjector.injectNotificationsHelper(instance, singletonCImpl.notificationsHelperProvider.get());
      OldSettingsFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences());
      OldSettingsFragment_MembersInjector.injectSecurityRepository(instance, singletonCImpl.securityRepositoryProvider.get());
      return instance;
    }

    /**
     * Contact control comes through contactControl(). The conversation control, media control and
     * event bus come from providers.
     */
    public final ChatCaseCreateFragment injectChatCaseCreateFragment2(
        ChatCaseCreateFragment instance) {
      ChatCaseCreateFragment_MembersInjector.injectContactControl(instance, singletonCImpl.contactControl());
      ChatCaseCreateFragment_MembersInjector.injectConversationControl(instance, singletonCImpl.conversationControlProvider.get());
      ChatCaseCreateFragment_MembersInjector.injectMediaControl(instance, singletonCImpl.provideMediaControlProvider.get());
      ChatCaseCreateFragment_MembersInjector.injectEventBus(instance, singletonCImpl.getEventBusProvider.get());
      ChatCaseCreateFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences());
      return instance;
    }

    /**
     * This fragment has the largest set of fields in this component, ten in all. Every one is
     * taken from the singleton component, so nothing here depends on the hosting activity.
     */
    public final ChatFragment injectChatFragment2(ChatFragment instance) {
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

    /**
     * This fragment gets contact, conversation and account control, plus the client and the event
     * bus.
     */
    public final ContactsPickerFragment injectContactsPickerFragment2(ContactsPickerFragment instance) {
      ContactsPickerFragment_MembersInjector.injectContactControl(instance, singletonCImpl.contactControl());
      ContactsPickerFragment_MembersInjector.injectConversationControl(instance, singletonCImpl.conversationControlProvider.get());
      ContactsPickerFragment_MembersInjector.injectAccountControl(instance, singletonCImpl.accountControlProvider.get());
      ContactsPickerFragment_MembersInjector.injectClient(instance, singletonCImpl.getClientProvider.get());
      ContactsPickerFragment_MembersInjector.injectEventBus(instance, singletonCImpl.getEventBusProvider.get());
      return instance;
    }

    /**
     * This fragment receives only the account control.
     */
    public final HelpCenterFragment injectHelpCenterFragment2(HelpCenterFragment instance) {
      HelpCenterFragment_MembersInjector.injectAccountControl(instance, singletonCImpl.accountControlProvider.get());
      return instance;
    }

    /**
     * This fragment gets the event bus, media control and contact repository.
     */
    public final MediaGalleryFragment injectMediaGalleryFragment2(MediaGalleryFragment instance) {
      MediaGalleryFragment_MembersInjector.injectEventBus(instance, singletonCImpl.getEventBusProvider.get());
      MediaGalleryFragment_MembersInjector.injectMediaControl(instance, singletonCImpl.provideMediaControlProvider.get());
      MediaGalleryFragment_MembersInjector.injectContactRepository(instance, singletonCImpl.contactRepositoryProvider.get());
      return instance;
    }

    /**
     * This fragment gets contact control only, through the singleton's contactControl() method.
     */
    public final MessageInfoFragment injectMessageInfoFragment2(MessageInfoFragment instance) {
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
      ModalDefinitionBottomSheetFragment_MembersInjector.injectLanvovoRepository(instance, singletonCImpl.lanvovoRepositoryProvider.get());
      return instance;
    }

    /**
     * This fragment gets media control and the event bus.
     */
    public final PhotoEditFragment injectPhotoEditFragment2(PhotoEditFragment instance) {
      PhotoEditFragment_MembersInjector.injectMediaControl(instance, singletonCImpl.provideMediaControlProvider.get());
      PhotoEditFragment_MembersInjector.injectEventBus(instance, singletonCImpl.getEventBusProvider.get());
      return instance;
    }

    /**
     * This fragment receives only media control.
     */
    public final ProfilePictureEditFragment injectProfilePictureEditFragment2(
        ProfilePictureEditFragment instance) {
      ProfilePictureEditFragment_MembersInjector.injectMediaControl(instance, singletonCImpl.provideMediaControlProvider.get());
      return instance;
    }

    /**
     * This fragment gets six fields: account control, push helper, contact and conversation
     * control, preferences and the notifications repository. All of them come from the singleton
     * component.
     */
    public final PushRepairStatusFragment injectPushRepairStatusFragment2(
        PushRepairStatusFragment instance) {
      PushRepairStatusFragment_MembersInjector.injectAccountControl(instance, singletonCImpl.accountControlProvider.get());
      PushRepairStatusFragment_MembersInjector.injectPushHelper(instance, singletonCImpl.pushHelperProvider.get());
      PushRepairStatusFragment_MembersInjector.injectContactControl(instance, singletonCImpl.contactControl());
      PushRepairStatusFragment_MembersInjector.injectConversationControl(instance, singletonCImpl.conversationControlProvider.get());
      PushRepairStatusFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences());
      PushRepairStatusFragment_MembersInjector.injectNotificationsRepository(instance, singletonCImpl.notificationsRepositoryProvider.get());
      return instance;
    }
  }
}
