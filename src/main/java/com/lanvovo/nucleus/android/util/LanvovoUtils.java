/*
 * General helpers for the messaging client, covering message ids, share/view intents for
 * attachments, app review prompts, date checks, contact initials, verification codes, decryption
 * with key fallback, and string and format helpers. `compareCalendar` is shared static state:
 * `isThisWeek` and `isYesterday` each reset it to the given date before reading it, so neither
 * depends on an earlier call. `RANDOM` backs the no-argument `generateMsgId`. `shareOrViewItem`
 * copies an attachment into the shared directory off the main thread. It then exposes the copy
 * through the `FileProvider` authority built by `getAuthority`.
 */
package com.lanvovo.nucleus.android.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.core.util.Pair;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.lanvovo.android.R;
import com.lanvovo.android.injection.entrypoints.LanvovoUtilsEntryPoint;
import com.lanvovo.android.Client;
import com.lanvovo.nucleus.android.analytics.LanvovoEventData;
import com.lanvovo.android.control.ContactControl;
import com.lanvovo.nucleus.android.control.CryptoControl;
import com.lanvovo.android.control.MediaControl;
import com.lanvovo.nucleus.android.media.MediaType;
import com.lanvovo.nucleus.android.media.WrappedUri;
import com.lanvovo.android.model.media.AttachmentFile;
import com.lanvovo.android.model.AttachmentInfo;
import com.lanvovo.nucleus.android.model.CryptoMessage;
import com.lanvovo.nucleus.android.model.Message;
import com.lanvovo.nucleus.android.proto.util.AttachmentUtils;
import com.lanvovo.nucleus.android.proto.util.ContactUtils;
import com.lanvovo.protocol.nano.AttachmentsProto;
import com.lanvovo.protocol.nano.ContactsProto;
import com.lanvovo.tompoes.ui.util.LoadingAsyncTask;
import com.lanvovo.tompoes.util.ActivityUtils;
import com.lanvovo.tompoes.util.AndroidUtils;
import com.lanvovo.tompoes.util.AppInfoUtils;
import com.lanvovo.tompoes.util.ArrayUtils;
import com.lanvovo.tompoes.util.CollectionUtils;

import dagger.hilt.android.EntryPointAccessors;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okio.BufferedSink;
import okio.Okio;

import org.libsodium.jni.crypto.Random;
import org.libsodium.jni.keys.PublicKey;

import timber.log.Timber;

/**
 * General utility functions for Lanvovo
 */
public final class LanvovoUtils {

    /**
     * Mutable calendar reused by the date checks; each of them calls `setTime` on it before
     * comparing.
     */
    public static final Calendar compareCalendar = Calendar.getInstance();
    /**
     * Default source of random bytes for `generateMsgId()`.
     */
    public static final Random RANDOM = new Random();

    private LanvovoUtils() {
    }

    /**
     * Make a random message id.
     *
     * @return the message id as an int.
     */
    public static int generateMsgId() {
        return generateMsgId(RANDOM);
    }

    /**
     * Builds the id from four random bytes, taken little-endian. Bytes {0x01, 0x02, 0x03, 0x04}
     * give 0x04030201. The result is negative whenever the fourth byte has its top bit set.
     */
    public static int generateMsgId(Random random) {
        byte[] nonceBytes = random.randomBytes(4);
        int messageId = 0;
        messageId = messageId | ((nonceBytes[3] & 0xFF) << 24);
        messageId = messageId | ((nonceBytes[2] & 0xFF) << 16);
        messageId = messageId | ((nonceBytes[1] & 0xFF) << 8);
        messageId = messageId | ((nonceBytes[0] & 0xFF));
        return messageId;
    }

    /**
     * Makes a tap on the review link in the text view open the review flow with its confirmation
     * dialog.
     */
    public static void interceptAppReviewLink(final FragmentActivity activity, TextView textView) {
        AndroidUtils.interceptLink(textView, "https://app.example/review", view -> reviewApp(activity, true));
    }

    @Deprecated
    @SuppressLint("StaticFieldLeak")
    public static void shareOrViewItem(final Activity activity, final WrappedUri wrappedUri, final boolean share, final String context) {
        // The copy and any download run in the background. Results are handled on the UI thread in
        // `onPostExecute`, and a null result there means failure.
        new LoadingAsyncTask<Void, Void, WrappedUri>(activity) {

            @Override
            public WrappedUri doInBackground(Void... params) {
                WrappedUri result;
                try {
                    Uri dest;
                    // App-owned media must be copied to a shareable file first; any other URI is
                    // passed through as parsed.
                    if (AttachmentUtils.isLanvovoMedia(wrappedUri.getUri())) {
                        MediaControl mediaControl = EntryPointAccessors.fromApplication(activity, LanvovoUtilsEntryPoint.class).mediaControl();
                        AttachmentInfo attachmentInfo = mediaControl.loadAttachmentInfo(com.lanvovo.android.media.WrappedUri.parse(wrappedUri.toString()));

                        File file = mediaControl.retrieveFileForId(attachmentInfo.getId(), AttachmentFile.Size.FULL);
                        String fileName = attachmentInfo.getMediaMetadata().getName();
                        MediaType mediaType = MediaType.valueOf(attachmentInfo.getMediaType().getNumber());
                        // Names without an extension fall back to the default name for the media
                        // type.
                        if (fileName == null || fileName.indexOf('.') < 0) {
                            fileName = AttachmentUtils.getDefaultName(mediaType);
                        }
                        // Canonical paths are compared so the target file ends up directly in the
                        // shared directory. A name such as "../x" or "a/b" gives a different
                        // parent and is rejected with an `IOException`.
                        File sharedDir = new File(mediaControl.getSharedDir(), ".").getCanonicalFile();
                        File dst = new File(sharedDir, fileName);
                        File dstParent = dst.getCanonicalFile().getParentFile();
                        if (dstParent == null || !dstParent.equals(sharedDir)) {
                            throw new IOException("Invalid attachment file name");
                        }
                        byte[] content = mediaControl.loadMedia(file);
                        // For reference attachments, the stored bytes are a serialized
                        // `ReferenceAttachment` holding a symmetric key and URLs. The real content
                        // is downloaded with those, and it replaces `content` before writing.
                        if (mediaType == MediaType.REFERENCE) {
                            AttachmentsProto.ReferenceAttachment refContent =
                                    AttachmentsProto.ReferenceAttachment.parseFrom(content);

                            content = EntryPointAccessors.fromApplication(activity, LanvovoUtilsEntryPoint.class).glideAttachmentDownloader().performDownload(refContent.symmetricKey, java.util.Arrays.asList(refContent.attachmentUrls));
                        }

                        // Try-with-resources closes the sink, so the file is fully flushed before
                        // the URI is created.
                        try (BufferedSink sink = Okio.buffer(Okio.sink(dst))) {
                            sink.write(content);
                        }
                        dest = FileProvider.getUriForFile(activity, getAuthority(activity), dst);
                    } else {
                        dest = Uri.parse(wrappedUri.getUri());
                    }

                    result = new WrappedUri.Builder(dest, wrappedUri.getMediaMetadata())
                            .build();
                } catch (Exception e) {
                    Timber.e(e, "Error sharing item");
                    result = null;
                }
                return result;
            }

            @Override
            public void onPostExecute(WrappedUri result) {
                super.onPostExecute(result);

                // Nothing is shown if the activity is gone by the time the background work
                // finishes.
                if (ActivityUtils.isAlive(activity)) {
                    if (result != null) {
                        Intent intent;
                        if (share) {
                            intent = new Intent(Intent.ACTION_SEND);
                            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(result.getUri()));
                            intent.setType(result.getMediaMetadata().getMimeType());
                        } else {
                            intent = new Intent(Intent.ACTION_VIEW);
                            intent.setDataAndType(Uri.parse(result.getUri()), result.getMediaMetadata().getMimeType());
                        }
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The read-permission flag lets the receiving app open the content URI
                        // from `FileProvider`.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        try {
                            if (share) {
                                // Sharing goes through a chooser and logs an analytics event with
                                // the caller's context string. Viewing starts the intent directly.
                                activity.startActivity(Intent.createChooser(intent, null));

                                LanvovoEventData eventData = new LanvovoEventData(5);
                                eventData.setContext(context);
                                eventData.log(activity);
                            } else {
                                activity.startActivity(intent);
                            }
                        } catch (ActivityNotFoundException e) {
                            // Raised when no app can handle the intent; the user sees a toast
                            // instead of a crash.
                            AndroidUtils.showToast(activity, R.string.error_unable_to_share, Toast.LENGTH_SHORT);
                        }
                    } else {
                        // On a failed copy, the error toast is shown and the hosting activity is
                        // closed.
                        AndroidUtils.showToast(activity, R.string.error_something_went_wrong, Toast.LENGTH_SHORT);
                        activity.finish();
                    }
                }
            }
        }.execute();
    }

    /**
     * Builds the `FileProvider` authority as package name plus ".provider". `getUriForFile` only
     * succeeds if a provider is declared with this exact authority.
     */
    public static String getAuthority(Context context) {
        return context.getPackageName() + ".provider";
    }


    /**
     * Does nothing unless the activity is alive. With `showDialog` set, the store page opens only
     * after the user confirms. Otherwise it opens at once.
     */
    public static void reviewApp(final Activity activity, boolean showDialog) {
        if (ActivityUtils.isAlive(activity)) {
            Runnable goToReviewLink = () -> AppInfoUtils.openGooglePlayDetails(activity, "com.example.app");

            if (showDialog) {
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
                builder.setMessage(R.string.msg_review_app);
                builder.setPositiveButton(R.string.proceed, (dialog, which) -> {
                    dialog.dismiss();

                    goToReviewLink.run();
                });
                builder.setNeutralButton(R.string.dismiss, (dialogInterface, which) -> dialogInterface.dismiss());

                builder.show();
            } else {
                goToReviewLink.run();
            }
        }
    }

    /**
     * A build counts as beta when its package name ends in ".beta".
     */
    public static boolean isBetaApp(Context context) {
        String packageName = context.getPackageName();
        return packageName != null && packageName.endsWith(".beta");
    }

    /**
     * Sends plain text with a subject through `ACTION_SEND` without a chooser. It throws if no app
     * handles the intent.
     */
    public static void openShare(Activity activity, String text, String subject) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        shareIntent.setType("text/plain");
        activity.startActivity(shareIntent);
    }

    /**
     * Takes the first character, plus the character after the last space, or the second character
     * when there is no space. "ann lee" gives "AL" and "bob" gives "BO". A one-character name
     * overflows the index, which is caught, so "x" gives "X". An empty name gives "".
     */
    public static String getContactInitials(String name) {
        String initials = "";
        try {
            name = name.trim();
            initials += name.charAt(0);
            int index = name.lastIndexOf(" ");
            if (index > 0) {
                initials += name.charAt(index + 1);
            } else {
                initials += name.charAt(1);
            }
        } catch (StringIndexOutOfBoundsException ignored) {
        }
        return initials.toUpperCase();
    }

    /**
     * Resolves the day of week in the device's default time zone, then maps it to a localized
     * string resource.
     */
    public static String getWeekDayAsText(Resources resources, long lastLoginDate) {
        String result = null;
        Calendar c = Calendar.getInstance();
        c.setTime(new Date(lastLoginDate));
        switch (c.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.MONDAY:
                result = resources.getString(R.string.monday);
                break;
            case Calendar.TUESDAY:
                result = resources.getString(R.string.tuesday);
                break;
            case Calendar.WEDNESDAY:
                result = resources.getString(R.string.wednesday);
                break;
            case Calendar.THURSDAY:
                result = resources.getString(R.string.thursday);
                break;
            case Calendar.FRIDAY:
                result = resources.getString(R.string.friday);
                break;
            case Calendar.SATURDAY:
                result = resources.getString(R.string.saturday);
                break;
            case Calendar.SUNDAY:
                result = resources.getString(R.string.sunday);
                break;
        }
        return result;
    }

    /**
     * True when week-of-year and year both match the current date. The two fields are compared
     * independently.
     */
    public static boolean isThisWeek(long date) {
        compareCalendar.setTime(new Date(date));

        boolean sameWeek = Calendar.getInstance().get(Calendar.WEEK_OF_YEAR) == compareCalendar.get(Calendar.WEEK_OF_YEAR);
        boolean sameYear = Calendar.getInstance().get(Calendar.YEAR) == compareCalendar.get(Calendar.YEAR);
        return sameWeek && sameYear;
    }

    /**
     * `Calendar.add` handles rollover, so on January 1st, December 31st of the previous year
     * counts as yesterday.
     */
    public static boolean isYesterday(long date) {
        compareCalendar.setTime(new Date(date));
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        boolean sameYear = yesterday.get(Calendar.YEAR) == compareCalendar.get(Calendar.YEAR);
        boolean sameDay = yesterday.get(Calendar.DAY_OF_YEAR) == compareCalendar.get(Calendar.DAY_OF_YEAR);
        return sameYear && sameDay;
    }

    public static boolean isTabletUser(Context context) {
        return context.getResources().getBoolean(R.bool.config_tablet_user);
    }

    /**
     * -1 marks a missing registration timestamp, so any stored timestamp, even 0, counts as
     * registered.
     */
    public static boolean isUserRegistered(SharedPreferences prefs) {
        return prefs.getLong("PREF_REGISTER_TIMESTAMP", -1) != -1;
    }

    /**
     * Each character, from the right, is weighted by increasing powers of ten starting at 10, and
     * the total plus `control` must be divisible by 11. For "12", '2' (50) × 10 + '1' (49) × 100 =
     * 5400. That is 10 mod 11, so control 1 passes (5401 = 11 × 491).
     */
    public static boolean checkVerificationCode(String verificationCode, int control) {
        boolean validVerification = true;
        int sum = control;
        char[] chars = verificationCode.toCharArray();
        int value = 1;
        for (int i = chars.length - 1; i >= 0; i--) {
            value *= 10;
            // Uses the character code itself, not its digit value
            sum += (chars[i] * value);
        }
        Timber.d("sum: %d", sum);
        if (sum % 11 != 0) validVerification = false;
        return validVerification;
    }

    /**
     * Tries the given public key first. On failure it tries each key from `retrieveAttemptKeys` in
     * order and returns the first successful result. If none works, the original `CryptoException`
     * is rethrown. Patient contacts are decrypted with the no-store flag set.
     */
    public static byte[] decryptMessage(Client client, byte[] cipherText, byte[] nonce, ContactsProto.ContactList.Contact contact, PublicKey recipientPublicKey) throws CryptoControl.CryptoException {
        CryptoControl cryptoControl = client.getCryptoControl();
        boolean noStore = ContactUtils.isPatientContact(contact);
        try {
            return cryptoControl.decryptMessage(new CryptoMessage(cipherText, nonce), recipientPublicKey, noStore);
        } catch (CryptoControl.CryptoException e) {
            // Message couldn't be decrypted; let's try old keys!
            try {
                List<byte[]> attempKeys = retrieveAttemptKeys(client, contact.contactId);
                if (!CollectionUtils.isEmpty(attempKeys)) {
                    for (byte[] attempKey : attempKeys) {
                        try {
                            return cryptoControl.decryptMessage(new CryptoMessage(cipherText, nonce), new PublicKey(attempKey), noStore);
                        } catch (CryptoControl.CryptoException ex) {
                            // no luck, try other keys
                        }
                    }
                }
            } catch (Exception ex) {
                Timber.e(ex, "Unexpected exception while decrypting message");
            }
            throw e;
        }
    }

    /**
     * For patient contacts the list holds the contact's rotating keys, if any. For other contacts
     * it holds the current box key followed by the old keys. The contact is reloaded by id rather
     * than taken from the caller.
     */
    public static List<byte[]> retrieveAttemptKeys(Client client, long contactId) {
        List<byte[]> keys = new ArrayList<>();

        ContactControl contactControl = client.getContactControl();
        ContactsProto.ContactList.Contact contact = contactControl.retrieveById(contactId, true);
        if (ContactUtils.isPatientContact(contact)) {
            List<byte[]> rotatingKeys = contactControl.retrieveKeys(contact.contactId);
            if (!CollectionUtils.isEmpty(rotatingKeys)) {
                keys.addAll(rotatingKeys);
            }
        } else {
            keys.add(contact.publicBoxKey);
            keys.addAll(ArrayUtils.asList(contact.oldKeys));
        }
        return keys;
    }

    /**
     * Divides by 1048576 (1024 × 1024) in float precision, then widens to double; 2097152 bytes
     * gives 2.0.
     */
    public static double bytesToMB(long bytes) {
        return bytes / 1048576F;
    }

    public static String retrieveSoundSettingPath(SharedPreferences prefs) {
        return retrieveSoundSettingPath(prefs, "content://settings/system/notification_sound");
    }

    /**
     * Returns the stored notification sound URI string, or `defailt` when none is stored.
     */
    public static String retrieveSoundSettingPath(SharedPreferences prefs, String defailt) {
        return prefs.getString("notifications_new_message_ringtone", defailt);
    }

    /**
     * A message counts as "from me" when its sender id equals `myContactId`.
     */
    public static String getDeletedMessagePlaceHolderText(Resources resources, Message message, long myContactId) {
        return getDeletedMessagePlaceHolderText(resources, message.getSenderId() == myContactId, message.isTopicHeader());
    }

    /**
     * Picks one of four placeholders, by whether the current user deleted the item and whether it
     * is a topic header.
     */
    public static String getDeletedMessagePlaceHolderText(Resources resources, boolean fromMe, boolean isHeader) {
        return fromMe
                ? (isHeader ? resources.getString(R.string.deleted_this_case_you) : resources.getString(R.string.deleted_this_message_you))
                : (isHeader ? resources.getString(R.string.deleted_this_case_someone) : resources.getString(R.string.deleted_this_message_someone));
    }

    /**
     * Each call returns a new instance in the default locale, so no formatter object is shared
     * between callers.
     */
    public static DateFormat newHourMinuteFormatter() {
        return new SimpleDateFormat("HH:mm");
    }

    public static SimpleDateFormat newMinuteSecondsFormatter() {
        return new SimpleDateFormat("mm:ss");
    }

    /**
     * Simple holder pairing text with a list of integer pairs.
     */
    public static class MentionsHolder {
        public String printedText;
        public List<Pair<Integer, Integer>> spans;

        public MentionsHolder(String printedText, List<Pair<Integer, Integer>> spans) {
            this.printedText = printedText;
            this.spans = spans;
        }

        public String getPrintedText() {
            return printedText;
        }

        public List<Pair<Integer, Integer>> getSpans() {
            return spans;
        }
    }
}
