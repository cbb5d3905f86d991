/*
 * Runs the create-group screen, with all draft state (name, description, avatar bytes,
 * administrators, participants) kept in the inherited viewModel. Initial participant ids come from
 * the fragment arguments. Dialog results, picker results and avatar changes each update the
 * viewModel and then call refreshData so the rows from setupItems are rebuilt. The toolbar action
 * calls saveGroupInfo, which sends the draft asynchronously. On success it opens the new chat and
 * logs which fields were filled; on failure it offers a retry.
 */
package com.lanvovo.android.profile.group.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.android.Client;
import com.lanvovo.android.R;
import com.lanvovo.android.analytics.LanvovoEventData;
import com.lanvovo.android.base.ui.activity.NucleusActivity;
import com.lanvovo.android.control.ContactControl;
import com.lanvovo.android.media.MediaDescriptor;
import com.lanvovo.android.media.util.AnalyticsEventHandler;
import com.lanvovo.android.media.util.MediaAccessHelper;
import com.lanvovo.android.model.GroupInfo;
import com.lanvovo.android.repository.ContactRepository;
import com.lanvovo.android.ui.activity.GroupCreateActivity;
import com.lanvovo.android.ui.dialog.EditTextDialog;
import com.lanvovo.android.ui.util.SnackbarExtensionsKt;
import com.lanvovo.android.ui.util.Spacer;
import com.lanvovo.android.util.ActivityUtils;
import com.lanvovo.android.util.AnalyticsExtensionsKt;
import com.lanvovo.android.util.AppExtensionsKt;
import com.lanvovo.android.util.ArrayUtils;
import com.lanvovo.android.util.CollectionUtils;
import com.lanvovo.android.util.DialogFragmentExtensionsKt;
import com.lanvovo.android.util.ToastExtensionsKt;
import com.lanvovo.protocol.AnalyticsProtos;
import com.lanvovo.protocol.ContactsProto;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import timber.log.Timber;

public class GroupCreateFragment extends Hilt_GroupCreateFragment implements AnalyticsEventHandler {

  /**
   * Used only in setupItems to turn participant ids into contacts; ids with no matching contact
   * are left out of the list.
   */
  @Inject
  ContactControl contactControl;

  /**
   * Passed to openChat once the group has been created.
   */
  @Inject
  ContactRepository contactRepository;

  /**
   * Supplies the current user's id, which addAdmins and changeParticipants always insert first.
   */
  @Inject
  Client client;

  public GroupCreateFragment() {
    super(R.layout.fragment_group_create);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // Casts the host to GroupCreateActivity, so any other host activity throws ClassCastException
    // here.
    GroupCreateActivity activity = (GroupCreateActivity) getActivity();

    TextView tvTitle = findViewById(R.id.toolbar_title);
    tvTitle.setText(R.string.title_group_create);
    findViewById(R.id.toolbar_back_arrow).setOnClickListener((v) -> activity.onBackPressed());

    List<Long> participants = new ArrayList<>();
    // requireArguments throws if the fragment has no arguments; a missing "list_ids" array just
    // leaves the participant list empty.
    long[] participantList = requireArguments().getLongArray("list_ids");
    if (participantList != null) {
      for (long participant : participantList) {
        participants.add(participant);
      }
    }
    viewModel.initCreateGroup(participants);
  }

  @Override
  public void invalidateOptionsMenu() {
    // This text view is the toolbar action
    TextView actionTextView = findViewById(R.id.toolbar_action);
    actionTextView.setText(R.string.create);

    // Enabled when either a name is set or at least one other participant exists; an empty name
    // with one other participant still enables Create.
    boolean actionEnabled = !TextUtils.isEmpty(viewModel.getName())
        || !CollectionUtils.isEmpty(viewModel.getOtherParticipants());

    actionTextView.setEnabled(actionEnabled);
    actionTextView.setVisibility(View.VISIBLE);
    // The listener is replaced on every call, so a click always uses the current viewModel state.
    actionTextView.setOnClickListener((v) -> saveGroupInfo());

    Timber.d("invalidateOptionsMenu() ended...actionEnabled: %s", actionEnabled);
    super.invalidateOptionsMenu();
  }

  @Override
  public List setupItems(GroupInfo group, List futureThumbnails) {

    // Mixed-type list in a fixed order: group, name row, description row, spacer, admins item,
    // search item, spacer, then the optional participants block.
    List items = new ArrayList();
    // Register group info for UI
    items.add(group);

    // Name view
    items.add(createNameRow(group));

    // Description view
    items.add(createDescriptionRow(group));

    items.add(new Spacer(8));

    // Choose Administrators
    items.add(createChooseAdminsItem(null));

    // Add participants
    items.add(createSearchNetworkItem(null, true));

    items.add(new Spacer(8));

    List<ContactsProto.ContactList.Contact> participantContacts = new ArrayList<>();
    // orEmpty turns a null participant list into an empty one, so the loop needs no null check.
    for (Long participantId : (List<Long>) CollectionUtils.orEmpty(group.getParticipants())) {
      ContactsProto.ContactList.Contact contact = contactControl.findById(participantId);
      if (contact != null) {
        participantContacts.add(contact);
      }
    }

    // PARTICIPANTS
    if (!CollectionUtils.isEmpty(participantContacts)) {
      // The size is passed twice, once to pick the plural form and once as the format argument;
      // for example, 3 contacts gives the "other" form showing 3.
      items.add(getResources().getQuantityString(R.plurals.group_edit_participants_header,
          participantContacts.size(),
          participantContacts.size()));

      items.addAll(participantContacts);
      // The closing spacer is added only together with the header, so a group with no resolved
      // contacts ends with the 8-unit spacer.
      items.add(new Spacer(40));
    }

    return items;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);

    Timber.d("onActivityResult() called with requestCode: " + requestCode + ", resultCode: " + resultCode);

    // Guarding
    if (!ActivityUtils.isAlive(getActivity()) || resultCode != Activity.RESULT_OK) {
      return;
    }

    switch (requestCode) {

      // Admins
      case 310:

        if (intent != null) {
          long[] adminsArray = intent.getLongArrayExtra("list_ids");
          if (adminsArray != null) {
            addAdmins(new LinkedHashSet<>(ArrayUtils.asList(adminsArray)), false);
          }
        }
        break;

          // Participants
      case 320:

        if (intent != null) {
          long[] idsArray = intent.getLongArrayExtra("list_ids");
          if (idsArray != null) {
            changeParticipants(idsArray);
          }
        }
        break;

      default:
        break;
    }
  }

  public void saveGroupInfo() {
    // Show blocking progress dialog
    blockingDialogHelper.showBlockingDialog();

    // Prepare DTO
    GroupInfo groupInfo = viewModel.toGroupInfo();
    // The observer is bound to the view lifecycle. A null id means creation failed. The blocking
    // dialog is dismissed before the alive check, so it is closed even when the activity is gone.
    viewModel.groupCreate(groupInfo).observe(getViewLifecycleOwner(), (Long groupId) -> {
      // Dismiss blocking progress dialog
      blockingDialogHelper.dismissBlockingDialog();
      // Guard
      FragmentActivity activity = getActivity();

      if (!ActivityUtils.isAlive(activity)) {
        return;
      }
      if (groupId != null) {

        ToastExtensionsKt.showToast(getActivity(), R.string.msg_group_created, Toast.LENGTH_SHORT);

        // RESULT_OK is set on the activity before the chat is opened.
        activity.setResult(Activity.RESULT_OK);
        AppExtensionsKt.openChat(activity, groupId, null, null, true, contactRepository);

        // Bit mask of the filled-in group data: 1 = name, 2 = description, 4 = avatar
        int codesMask = 0;
        if (!TextUtils.isEmpty(viewModel.getName())) {
          codesMask |= 1;
        }
        if (!TextUtils.isEmpty(viewModel.getDescription())) {
          codesMask |= 2;
        }
        if (viewModel.getAvatarImageData() != null) {
          codesMask |= 4;
        }

        AnalyticsExtensionsKt.logEvent(
            new LanvovoEventData(AnalyticsProtos.Analytics.UserAnalytic.Type.GROUP_CREATE)
                .setIntParam(codesMask),
            activity);

      } else {
        // The retry calls saveGroupInfo again, which rebuilds the DTO from the current viewModel
        // state; returning null satisfies the Kotlin Unit-returning callback.
        SnackbarExtensionsKt.showNetworkErrorSnackbar(requireView(), R.string.network_error, () -> {
          saveGroupInfo();
          return null;
        });
      }
    });
  }

  @Override
  public void onDeleteAvatarSelected() {
    // Clearing the avatar also drops bit 4 from the analytics mask if the group is created later.
    viewModel.setAvatarImageData(null);
    viewModel.refreshData();
  }

  @Override
  public void onDialogButtonClicked(DialogFragment dialog, int buttonId) {
    Timber.d("onDialogButtonClicked() called");

    // Only the positive button acts; dismissals and negative buttons change nothing.
    if (!ActivityUtils.isAlive(getActivity()) ||
        buttonId != Dialog.BUTTON_POSITIVE) {
      return;
    }

    if ("confirm_remove_participants".equals(dialog.getTag())) {
      // Retrieve dialog extras
      BaseBundle extras = DialogFragmentExtensionsKt.getDialogExtras(dialog);
      // The dialog extras carry the ids chosen for removal under "list_ids".
      Set<Long> participants = new HashSet<>(ArrayUtils.asList(extras.getLongArray("list_ids")));

      // Iterates over a copy because the loop removes from the live participant list. Removed ids
      // are also taken out of the administrators so they do not remain admins.
      List<Long> currentParticipants = new ArrayList<>(viewModel.getParticipants());
      for (long contactId : currentParticipants) {
        if (participants.contains(contactId)) {
          viewModel.getAdministrators().remove(contactId);
          viewModel.getParticipants().remove(contactId);
        }
      }

      viewModel.refreshData();

    } else if (dialog instanceof EditTextDialog) {
      EditTextDialog editTextDialog = (EditTextDialog) dialog;
      // Input is trimmed, so a name of only spaces becomes empty and no longer enables Create on
      // its own.
      String inputText = editTextDialog.getEditText().getText().toString().trim();

      if ("name_edit_dialog".equals(editTextDialog.getTag())) {
        viewModel.setName(inputText);
        viewModel.refreshData();

      } else if ("description_edit_dialog".equals(editTextDialog.getTag())) {
        viewModel.setDescription(inputText);
        viewModel.refreshData();

      }
    }
  }

  @Override
  public void savePhoto(final MediaDescriptor mediaDescriptor) {
    // Show blocking progress dialog
    blockingDialogHelper.showBlockingDialog();
    // Prepare image bytes
    viewModel.loadImageFromMediaDescriptor(mediaDescriptor).observe(getViewLifecycleOwner(), (imageData) -> {

      // Dismiss blocking progress dialog
      blockingDialogHelper.dismissBlockingDialog();
      FragmentActivity activity = getActivity();

      if (!ActivityUtils.isAlive(activity)) {
        return;
      }

      if (imageData != null) {
        viewModel.setAvatarImageData(imageData);
        viewModel.refreshData();
        ToastExtensionsKt.showToast(activity, R.string.message_changes_applied_successfully, Toast.LENGTH_SHORT);
      } else {
        SnackbarExtensionsKt.showNetworkErrorSnackbar(requireView(), R.string.network_error, () -> {
          savePhoto(mediaDescriptor);
          return null;
        });
      }
    });
  }

  @Override
  public boolean onBackPressed() {
    NucleusActivity activity = (NucleusActivity) getActivity();

    // The back event is logged every time, before the parent decides whether it consumes the
    // press.
    AnalyticsExtensionsKt.logEvent(
        new LanvovoEventData(AnalyticsProtos.Analytics.UserAnalytic.Type.GROUP_CREATION_BACK)
            .setAnalyticsContext("details"),
        activity);

    return super.onBackPressed();
  }

  @Override
  public void mediaPicked(MediaAccessHelper.MediaRequestCode mediaRequestCode, boolean mediaExists) {
    if (!ActivityUtils.isAlive(getActivity())) {
      return;
    }

    String analyticsContext;

    // Photo and video camera requests log "camera", gallery and archive log "library", and any
    // other request code returns without logging.
    switch (mediaRequestCode) {
      case REQUEST_CODE_CAMERA:
      case REQUEST_CODE_CAMERA_VIDEO:
        analyticsContext = "camera";
        break;
      case REQUEST_CODE_GALLERY:
      case REQUEST_CODE_ARCHIVE:
        analyticsContext = "library";
        break;
      default:
        return;
    }

    AnalyticsExtensionsKt.logEvent(
        new LanvovoEventData(AnalyticsProtos.Analytics.UserAnalytic.Type.GROUP_CREATION_ADD_PHOTO)
            .setAnalyticsContext(analyticsContext)
            .setStringParam(mediaExists ?
                "picked" :
                "cancelled"),
        getActivity());
  }

  @Override
  public void addAdmins(Set<Long> contacts) {
    // The single-argument form appends to the current admins instead of replacing them.
    addAdmins(contacts, true);
  }

  public void addAdmins(Set<Long> contacts, boolean append) {
    Timber.d("addAdmins() called with append: %b, and contacts: %s...", append, contacts);

    // The LinkedHashSet keeps the current user first and drops duplicates. With user 7, existing
    // admins {7, 5} and picked {9}, append gives {7, 5, 9} and replace gives {7, 9}.
    Set<Long> userIds = new LinkedHashSet<>();
    userIds.add(client.getUserId());
    if (append) {
      userIds.addAll(viewModel.getAdministrators());
    }
    for (long contactId : contacts) {
      userIds.add(contactId);
    }
    viewModel.setAdministrators(userIds);
    viewModel.refreshData();
  }

  @Override
  public void changeParticipants(long... contactIds) {
    Timber.d("changeParticipants() called with %s", ArrayUtils.asList(contactIds));

    long userId = client.getUserId();

    // A fresh list replaces the previous participants rather than merging with them, and the
    // current user is placed first.
    List<Long> participants = new ArrayList<>();
    participants.add(userId);
    for (long contactId : contactIds) {
      participants.add(contactId);
    }
    viewModel.setParticipants(participants);
    viewModel.refreshData();
  }
}
