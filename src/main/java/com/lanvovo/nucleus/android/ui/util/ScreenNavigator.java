/*
 * Central navigation helper that opens screens either as fragments inside a dual-pane layout or as
 * new activities, and builds the routes for chats, cases, profiles, media, calls and the opening
 * screen. Most entry points funnel into the five-argument openScreen, which picks one of three
 * paths: recreate MainActivity for a chat on tablets, replace a fragment in the detail or side
 * container when the activity has a detail_container view, or start an activity from the
 * descriptor's action or class plus flags. Chat and case opening first reject the user's own id,
 * then hand a load callback to ContactUtils.doAfterContactLoaded. The injected Client supplies the
 * current user id, ContactControl answers contact lookups, and EventBus is passed to chat
 * callbacks.
 */
package com.lanvovo.nucleus.android.ui.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lanvovo.android.R;
import com.lanvovo.android.base.ui.activity.NucleusActivity;
import com.lanvovo.android.call.ui.CallActivity;
import com.lanvovo.android.ui.Screens;
import com.lanvovo.android.ui.activity.MainActivity;
import com.lanvovo.android.ui.activity.OpeningActivity;
import com.lanvovo.android.ui.util.MainTab;
import com.lanvovo.android.ui.util.LanvovoOpenChatLoadCallback;
import com.lanvovo.android.Client;
import com.lanvovo.nucleus.android.analytics.LanvovoEventData;
import com.lanvovo.android.control.ContactControl;
import com.lanvovo.android.media.WrappedUri;
import com.lanvovo.android.media.ui.activity.MediaViewerActivity;
import com.lanvovo.nucleus.android.proto.util.ContactUtils;
import com.lanvovo.nucleus.android.proto.util.OpenChatCaseLoadCallback;
import com.lanvovo.nucleus.android.proto.util.OpenChatLoadCallback;
import com.lanvovo.android.ui.activity.ChatMediaViewerActivity;
import com.lanvovo.protocol.nano.ContactsProto;
import com.lanvovo.tompoes.util.ActivityUtils;
import com.lanvovo.tompoes.util.AndroidUtils;
import com.lanvovo.android.util.EventBus;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

@Deprecated
@Singleton
public class ScreenNavigator {

    public final Client                client;
    public final ContactControl        contactControl;
    public final EventBus eventBus;

    @Inject
    public ScreenNavigator(final Client client, final ContactControl contactControl, final EventBus eventBus) {
        this.client = client;
        this.contactControl = contactControl;
        this.eventBus = eventBus;
    }

    public final boolean handleQrCodeScanResponse(final Activity activity,
                                                  final ContactsProto.QRCode.ScanResponse response) {
        return handleQrCodeScanResponse(activity, response, false);
    }

    /**
     * Returns true when the scan's action maps to a screen, so a caller can treat false as an
     * unhandled scan result.
     */
    public boolean handleQrCodeScanResponse(final Activity activity,
                                            final ContactsProto.QRCode.ScanResponse response,
                                            final boolean shouldCloseCurrent) {
        boolean handledEvent = true;

        final int action = response.action;
        // 2: association, 1: profile, 4: group invite
        if (action == 2) {
            final Bundle args = new Bundle();
            args.putInt("association_id", response.associationId);
            args.putString("origin", "organisation");
            openScreen(Screens.ASSOCIATION_VIEW, activity, args, shouldCloseCurrent);
        } else if (action == 1
                       || action == 4) {

            // For action 4 the group flag comes from the scan itself, so this path does not ask
            // ContactControl whether the contact is a group, unlike the five-argument
            // openContactProfile.
            final boolean isGroupContact = action == 4;
            openContactProfile(activity, response.contactId, null, shouldCloseCurrent, "qr_scan", isGroupContact);
        } else {
            // Any other action value, such as 3, leaves navigation untouched and makes the method
            // return false.
            handledEvent = false;
        }
        return handledEvent;
    }

    public void openScreen(final ScreenDescriptor screenDescriptor,
                           final Activity activity) {
        openScreen(screenDescriptor, activity, null);
    }

    public void openScreen(final ScreenDescriptor screenDescriptor,
                           final Activity activity,
                           final Bundle args) {
        openScreen(screenDescriptor, activity, args, false);
    }

    public void openScreen(final ScreenDescriptor screenDescriptor,
                           final Activity activity,
                           final Bundle args,
                           final boolean shouldCloseCallingScreen) {
        openScreen(screenDescriptor, activity, args, shouldCloseCallingScreen, null);
    }

    /**
     * A non-null resultCode makes the activity path use startActivityForResult with it as the
     * request code; the fragment and tablet-chat paths ignore it.
     */
    public void openScreen(final ScreenDescriptor screenDescriptor,
                           final Activity activity,
                           final Bundle args,
                           final boolean shouldCloseCallingScreen,
                           final Integer resultCode) {

        // The detail pane is detected only by whether R.id.detail_container exists in the
        // activity's current view hierarchy.
        final boolean hasDetailView = hasDetailView(activity);
        final Class<? extends Fragment> fragClass = screenDescriptor.getFragmentClass();

        // In some cases we want to open the chat on the main screen for tablets
        if (shouldRecreateMainForOpenChatOnTablets(activity, screenDescriptor)) {
            // The tablet-chat route rebuilds MainActivity with the current tab kept and copies
            // args so the chat target reaches it. shouldCloseCallingScreen and resultCode play no
            // part here, because this branch always finishes the calling activity.
            final Intent chatForTabletsIntent = createMainForOpenChatOnTabletsIntent(activity);
            if (args != null) {
                chatForTabletsIntent.putExtras(args);
            }

            // finish current activity
            activity.finish();
            activity.startActivity(chatForTabletsIntent);
            // Zero for both animation resources suppresses the transition when the main screen is
            // restarted.
            activity.overridePendingTransition(0, 0);

        } else if (activity instanceof FragmentActivity && hasDetailView && fragClass != null) {
            // Check if we can instantiate a new fragment for the provided one for this screen
            // and if we can, we can presume we have a dual pane layout (so we only do the fragment transactions
            // when the fragment class is != null

            try {
                // Requires the fragment class to have an accessible no-argument constructor. Any
                // exception in this block, including one from the transaction calls below, is
                // rethrown as IllegalArgumentException naming the descriptor.
                final Fragment fragmentToAdd = fragClass.newInstance();
                if (args != null) {
                    fragmentToAdd.setArguments(args);
                }

                final FragmentManager supportFragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();

                // Set listener to detect changes in fragment backstack
                if (activity instanceof FragmentManager.OnBackStackChangedListener) {
                    // Removing before adding keeps the activity registered exactly once, even when
                    // openScreen runs many times.
                    supportFragmentManager.removeOnBackStackChangedListener((FragmentManager.OnBackStackChangedListener) activity);
                    supportFragmentManager.addOnBackStackChangedListener((FragmentManager.OnBackStackChangedListener) activity);
                }

                // Check if we have to clear the back stack
                if (shouldCloseCallingScreen || screenDescriptor.shouldClearStack()) {
                    // A null name with POP_BACK_STACK_INCLUSIVE pops every back stack entry before
                    // the new fragment is added.
                    supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }

                // Right-side targets go into the detail container and left-side ones into the side
                // container. Each is added to the back stack under its own name, so close() can
                // pop them one at a time.
                if (screenDescriptor.isTargetOnRight()) {
                    final FragmentTransaction fragmentTransaction
                            = supportFragmentManager.beginTransaction();

                    fragmentTransaction.replace(R.id.detail_container, fragmentToAdd);
                    fragmentTransaction.addToBackStack("DETAIL_CONTENT_BACKSTACK_TAG");
                    fragmentTransaction.commit();

                } else {
                    final FragmentTransaction fragmentTransaction
                            = supportFragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.side_content_container, fragmentToAdd);
                    fragmentTransaction.addToBackStack("SIDE_CONTENT_BACKSTACK_TAG");
                    fragmentTransaction.commit();

                }
            } catch (final Exception e) {
                throw new IllegalArgumentException("Unable to create new fragment for: " + screenDescriptor, e);
            }

        } else {
            // Retrieve the necessary elements to start the activity
            final String action = screenDescriptor.getAction();
            final Class<? extends Activity> activityClass = screenDescriptor.getActivityClass();
            final int[] flags = screenDescriptor.getFlags();

            // Prepare intent
            final Intent intent;
            // An action-based intent is limited to this app's package, so only the app's own
            // components can resolve it; otherwise the descriptor's activity class is targeted
            // explicitly.
            if (action != null) {
                intent = new Intent(action);
                intent.setPackage(activity.getPackageName());

            } else {
                intent = new Intent(activity, activityClass);
            }

            // Add arguments and flags if present
            if (args != null) {
                intent.putExtras(args);
            }

            // Each flag is OR-ed in with addFlags, so flags set earlier are kept.
            if (flags!= null) {
                for (final int flag : flags) {
                    intent.addFlags(flag);
                }
            }

            // Starting
            if (resultCode != null) {
                activity.startActivityForResult(intent, resultCode);
            } else {
                activity.startActivity(intent);
            }

            // The calling activity is finished only after the new one has been started.
            if (shouldCloseCallingScreen) {
                activity.finish();
            }
        }
    }

    /**
     * Example: for a tablet user on MainActivity whose detail pane shows the CHATS tab, this
     * returns false, so the chat opens as a fragment. The same user on the SPACES tab gets true,
     * as does any tablet activity without a detail pane. Screens other than CHAT always give
     * false.
     */
    public boolean shouldRecreateMainForOpenChatOnTablets(final Activity activity,
                                                           final ScreenDescriptor screenDescriptor) {

        final boolean hasDetailView = hasDetailView(activity);
        return screenDescriptor == Screens.CHAT
                       && isTabletUser(activity)
                       && (!hasDetailView || isOnMainAndNotOnChatsTab(activity));
    }

    /**
     * Also returns true for any activity that is not a MainActivity, since the tab is then null.
     */
    public boolean isOnMainAndNotOnChatsTab(final Activity activity) {
        final MainTab currentSelectedTab = activity instanceof MainActivity ?
                                                   MainTab.valueOfSafely(String.valueOf(((MainActivity) activity).getCurrentTab())) : null;
        return currentSelectedTab != MainTab.CHATS
                       && currentSelectedTab != MainTab.PATIENTS;
    }

    /**
     * False for activities that are not a NucleusActivity, so only those can take the tablet-chat
     * route.
     */
    public static boolean isTabletUser(final Activity activity) {
        return activity instanceof NucleusActivity && ((NucleusActivity) activity).isTabletUser();
    }

    public static boolean hasDetailView(final Activity activity) {
        return activity.findViewById(R.id.detail_container) != null;
    }

    /**
     * When there is a detail pane, pops the top back stack entry at once and finishes the activity
     * only if nothing could be popped. Without a detail pane the activity is always finished. Does
     * nothing when the fragment's activity is not alive.
     */
    public static void close(final Fragment fragment) {
        final FragmentActivity activity = fragment.getActivity();

        if (ActivityUtils.isAlive(activity)) {
            boolean finishActivity = true;

            // If activity has a detail-view we want to close the activity when the last fragment got removed
            if (hasDetailView(activity)) {
                final FragmentManager fragmentManager = activity.getSupportFragmentManager();
                finishActivity = !fragmentManager.popBackStackImmediate();
            }

            if (finishActivity) {
                activity.finish();
            }
        }
    }

    public void openChat(final Activity activity, final long contactId, final Bundle bundle) {
        openChat(activity, contactId, bundle, false);
    }

    public void openChat(final Activity activity, final long contactId, final Bundle bundle,
                         final boolean finishCurrent) {

        // Opening a chat with the user's own id shows a generic error toast and logs an error
        // instead. Otherwise the chat is opened by the callback given to
        // ContactUtils.doAfterContactLoaded.
        if (client.getUserId() == contactId) {
            // Prevent attempt to message yourself
            AndroidUtils.showToast(activity, R.string.error_something_went_wrong, Toast.LENGTH_SHORT);
            Timber.e(new IllegalStateException("Attempt to open a chat with self prevented..."));
            return;
        }

        ContactUtils.doAfterContactLoaded(contactControl,
                createOpenChatLoadingCallback(activity, contactId, bundle, finishCurrent));
    }

    public void openCase(final Activity activity, final long patientId,
                         final int caseReference, final Bundle bundle) {
        openCase(activity, patientId, caseReference, bundle, false);
    }

    /**
     * Uses the same self-id guard as openChat, with caseReference handed on to the case callback.
     */
    public void openCase(final Activity activity, final long contactId,
                         final int caseReference, final Bundle bundle, final boolean finishCurrent) {

        if (client.getUserId() == contactId) {
            // Prevent attempt to message yourself
            Toast.makeText(activity, R.string.error_something_went_wrong, Toast.LENGTH_SHORT).show();
            Timber.e(new IllegalStateException("Attempt to open a chat with self prevented..."));
            return;
        }

        ContactUtils.doAfterContactLoaded(contactControl,
                createOpenCaseLoadingCallback(activity, contactId, caseReference, bundle, finishCurrent));
    }

    /**
     * Returns the case variant of the load callback, which openCase passes to
     * ContactUtils.doAfterContactLoaded.
     */
    public OpenChatLoadCallback createOpenCaseLoadingCallback(final Activity activity,
                                                              final long contactId, final int caseId,
                                                              final Bundle bundle,
                                                              final boolean finishCurrent) {
        return new OpenChatCaseLoadCallback(activity, contactId, caseId, bundle, finishCurrent);
    }

    public final void openContactProfile(final Activity activity, final long contactId,
                                         final boolean shouldCloseCurrent, final String context) {
        openContactProfile(activity, contactId, null, shouldCloseCurrent, context);
    }

    /**
     * Asks ContactControl whether the id is a group before choosing between group info and user
     * info.
     */
    public final void openContactProfile(final Activity activity, final long contactId, final Bundle bundle,
                                         final boolean shouldCloseCurrent, final String context) {
        openContactProfile(activity, contactId, bundle, shouldCloseCurrent, context,
                contactControl.isGroupContact(contactId));
    }

    public void openContactProfile(final Activity activity, final long contactId, final Bundle bundle,
                                   final boolean shouldCloseCurrent, final String context,
                                   final boolean isGroupContact) {

        // Copying into a new Bundle keeps contact_id out of the caller's bundle. A null bundle
        // yields one that holds only contact_id.
        final Bundle configuredBundle = new Bundle(bundle != null ? bundle : new Bundle());
        configuredBundle.putLong("contact_id", contactId);

        if (isGroupContact) {
            openGroupInfo(activity, contactId, configuredBundle, shouldCloseCurrent);
        } else {
            openUserInfo(activity, contactId, configuredBundle, shouldCloseCurrent);
        }

        // The analytics event is logged after navigation has been started and is tagged with the
        // caller's context string, such as "qr_scan".
        final LanvovoEventData eventData = new LanvovoEventData(11);
        eventData.setContext(context);
        eventData.log(activity);
    }

    public void openMediaViewer(final Activity activity, final WrappedUri photoUri, final Bundle args) {
        final Bundle bundle = new Bundle();
        if (args != null) {
            bundle.putAll(args);
        }
        // Example: args without contact_id give -1 and open MediaViewerActivity, while contact_id
        // 42 opens ChatMediaViewerActivity.
        final long contactId = bundle.getLong("contact_id", -1);

        final Intent photoBrowserIntent = new Intent(activity,
                contactId > 0 ? ChatMediaViewerActivity.class : MediaViewerActivity.class);
        photoBrowserIntent.putExtras(bundle);
        // media_uri is set after the copied extras, so it replaces any media_uri already in args.
        photoBrowserIntent.putExtra("media_uri", photoUri.asString());

        activity.startActivity(photoBrowserIntent);
    }


    public void openUserInfo(final Activity activity, final long contactId, final Bundle bundle,
                             final boolean shouldClose) {
        // The user's own id opens MY_PROFILE. Otherwise the contact is fetched from ContactControl
        // and converted: patient contacts get PATIENT_VIEW_PROFILE and all others get
        // USER_PROFILE_VIEW.
        if (client.getUserId() == contactId) {
            openScreen(Screens.MY_PROFILE, activity, bundle, shouldClose);
        } else if (ContactUtils.isPatientContact(ContactUtils.toNano(contactControl.findById(contactId)))) {
            openScreen(Screens.PATIENT_VIEW_PROFILE, activity, bundle, shouldClose);
        } else {
            openScreen(Screens.USER_PROFILE_VIEW, activity, bundle, shouldClose);
        }
    }

    public void openGroupInfo(final Activity activity, final long groupId, final Bundle bundle,
                              final boolean shouldClose) {
        openScreen(Screens.GROUP_INFO, activity, bundle, shouldClose);
    }

    public final void openCallContact(final Activity activity, final long contactId,
                                      final String context) {
        openCallContact(activity, contactId, false, context);
    }

    /**
     * The call screen is launched with FLAG_ACTIVITY_NEW_TASK and the outgoing-call action. The
     * contact id, the video flag and the analytics context travel as extras.
     */
    public void openCallContact(final Activity activity, final long contactId,
                                final boolean videoCall, final String context) {

        // Start intent
        final Intent callIntent = new Intent(activity, CallActivity.class)
                                          .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                          .setAction("com.lanvovo.android.action.ACTION_OUTGOING_CALL");
        // Bundle arguments
        callIntent.putExtra("contact_id", contactId);
        callIntent.putExtra("video_call", videoCall);

        // Analytics
        callIntent.putExtra("context", context);
        activity.startActivity(callIntent);
    }

    /**
     * Starts the opening screen from a clean-stack intent with optional extras, then finishes the
     * calling activity.
     */
    public void openOpeningScreen(final Activity activity, final Bundle args) {
        final Intent intent = AndroidUtils.getCleanStackIntent(activity, OpeningActivity.class);
        if (args != null) {
            intent.putExtras(args);
        }

        activity.startActivity(intent);
        activity.finish();
    }

    public final void openOpeningScreen(final Activity activity) {
        openOpeningScreen(activity, null);
    }

    /**
     * Example: called from MainActivity on the SPACES tab, the intent carries selected_tab_name
     * "SPACES" together with ACTION_OPEN_CHAT. From any other activity, no tab extra is added.
     */
    public Intent createMainForOpenChatOnTabletsIntent(final Activity activity) {
        final MainTab currentSelectedTab = activity instanceof MainActivity ?
                                                   MainTab.valueOfSafely(String.valueOf(((MainActivity) activity).getCurrentTab())) : null;

        // Create main intent again but keep information on the tab that is currently selected
        final Intent mainIntent = AndroidUtils.getCleanStackIntent(activity, MainActivity.class)
                                          .setAction("com.lanvovo.android.action.ACTION_OPEN_CHAT");

        if (currentSelectedTab != null) {
            mainIntent.putExtra("selected_tab_name", currentSelectedTab.name());
        }
        return mainIntent;
    }

    /**
     * Chat callbacks receive the EventBus; this is the only place the class uses that field.
     */
    public OpenChatLoadCallback createOpenChatLoadingCallback(final Activity activity,
                                                              final long contactId,
                                                              final Bundle bundle,
                                                              final boolean finishCurrent) {
        return new LanvovoOpenChatLoadCallback(activity, contactId, bundle, finishCurrent, eventBus);
    }

    /**
     * Routes through the opening screen with selected_tab_name set to SPACES, the same extra key
     * that createMainForOpenChatOnTabletsIntent uses for MainActivity.
     */
    public void openSpacesTab(Activity activity) {
        Timber.d("openSpacesTab() called");
        Bundle bundle = new Bundle();
        bundle.putString("selected_tab_name", MainTab.SPACES.name());
        openOpeningScreen(activity, bundle);
    }
}
