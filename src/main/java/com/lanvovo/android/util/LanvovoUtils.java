/*
 * Assorted app helpers: random message IDs, sharing or viewing media, review prompts, registration
 * and version checks, localized placeholder and weekday text, locale tags and date checks.
 * shareOrViewItem is the main flow: a LoadingAsyncTask copies app media into a shared directory in
 * the background and exposes it through a FileProvider URI built with getAuthority. Then, on the
 * main thread, it launches a send chooser or a view intent if the activity is still alive.
 * isYesterday and isThisWeek share the static compareCalendar, overwriting its time on each call.
 */
package com.lanvovo.android.util;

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
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.lanvovo.android.R;
import com.lanvovo.android.analytics.LanvovoEventData;
import com.lanvovo.android.chat.data.model.Message;
import com.lanvovo.android.control.MediaControl;
import com.lanvovo.android.injection.entrypoints.LanvovoUtilsEntryPoint;
import com.lanvovo.android.media.WrappedUri;
import com.lanvovo.android.model.AttachmentInfo;
import com.lanvovo.android.model.media.AttachmentFile;
import com.lanvovo.android.ui.util.LoadingAsyncTask;
import com.lanvovo.protocol.AnalyticsProtos;
import com.lanvovo.protocol.AttachmentsProto;

import dagger.hilt.android.EntryPointAccessors;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import okio.BufferedSink;
import okio.Okio;

import org.libsodium.jni.crypto.Random;

import timber.log.Timber;

public final class LanvovoUtils {

    /**
     * libsodium's random source, used by generateMsgId() and open to callers needing random bytes.
     */
    public static final Random RANDOM = new Random();


    /**
     * Generate an int to use as message ID
     */
    public static int generateMsgId() {
        return generateMsgId(RANDOM);
    }


    /**
     * Builds the int from four random bytes in little-endian order: raw = {0x01, 0x02, 0x03, 0x84}
     * gives 0x84030201, which is negative, so IDs span the whole int range including zero and
     * negatives.
     */
    public static int generateMsgId(Random rand) {
        int result;

        byte[] raw = rand.randomBytes(4);

        result = (raw[3] & 0xFF) << 24;
        result = result | (raw[2] & 0xFF) << 16;
        result = result | (raw[1] & 0xFF) << 8;
        result = result | (raw[0] & 0xFF);

        return result;
    }

    /**
     * shareOrView true sends the item through a chooser and logs a MEDIA_SHARE_ANDROID event with
     * eventContext; false opens it with ACTION_VIEW. Any exception while preparing yields a null
     * result, which shows an error toast and finishes the activity.
     */
    public static void shareOrViewItem(final Activity activity, final WrappedUri wrappedUri, final boolean shareOrView, final String eventContext) {
        new LoadingAsyncTask<Void, Void, WrappedUri>(activity) {
            @Override
            protected WrappedUri doInBackground(Void... params) {
                WrappedUri result;
                try {

                    Uri shareUri;

                    // App media is copied to a plain file and exposed through the FileProvider;
                    // any other URI is passed through unchanged.
                    if (AttachmentUtils.isLanvovoMedia(wrappedUri.getUri())) {
                        LanvovoUtilsEntryPoint entryPoint =
                                EntryPointAccessors.fromApplication(activity, LanvovoUtilsEntryPoint.class);
                        MediaControl mediaControl = entryPoint.mediaControl();
                        AttachmentInfo attachmentInfo = mediaControl.loadAttachmentInfo(wrappedUri);

                        File source = mediaControl.retrieveFileForId(attachmentInfo.getId(), AttachmentFile.Size.FULL);

                        String name = attachmentInfo.getMediaMetadata().getName();
                        AttachmentsProto.Attachment.Type type = attachmentInfo.getMediaType();

                        if (name != null) {
                            // File.getName keeps only the last path segment, so "../../pic.jpg"
                            // becomes "pic.jpg" and the target stays inside the shared directory.
                            name = new File(name).getName();
                        }

                        // Names without an extension, e.g. "photo", and the bare "." or ".." fall
                        // back to the default name for the attachment type.
                        if (name == null || name.indexOf('.') < 0 || name.equals(".") || name.equals("..")) {
                            name = AttachmentUtils.getDefaultName(type);
                        }

                        File target = new File(mediaControl.getSharedDir(), name);

                        byte[] rawBytes = mediaControl.loadMedia(source);

                        // a reference attachment only holds the key and URLs; download the actual content
                        if (type == AttachmentsProto.Attachment.Type.REFERENCE) {
                            // For this type the stored bytes are a serialized ReferenceAttachment,
                            // and rawBytes is replaced by the content the downloader fetches from
                            // its URLs with its symmetric key.
                            AttachmentsProto.ReferenceAttachment refAttachment = AttachmentsProto.ReferenceAttachment.parseFrom(rawBytes);

                            rawBytes = ((LanvovoUtilsEntryPoint) EntryPointAccessors.fromApplication(activity, LanvovoUtilsEntryPoint.class))
                                    .glideAttachmentDownloader()
                                    .performDownload(refAttachment.getSymmetricKey().toByteArray(), refAttachment.getAttachmentUrlsList());
                        }

                        BufferedSink sink = Okio.buffer(Okio.sink(target));

                        // On a write failure the sink is closed before rethrowing, and any close
                        // error is attached as suppressed so the write failure stays the one
                        // reported; on success the sink is closed below.
                        try {
                            sink.write(rawBytes);
                        } catch (Throwable throwable) {
                            if (sink != null) {
                                try {
                                    sink.close();
                                } catch (Throwable closeError) {
                                    throwable.addSuppressed(closeError);
                                }
                            }
                            throw throwable;
                        }

                        sink.close();

                        // The authority must match a FileProvider declared for the app, or
                        // getUriForFile throws, which the catch turns into a null result.
                        shareUri = FileProvider.getUriForFile(activity, getAuthority(activity), target);


                    } else {
                        shareUri = Uri.parse(wrappedUri.getUri());
                    }

                    result = new WrappedUri.Builder(shareUri, wrappedUri.getMediaMetadata())
                            .build();

                } catch (Exception ex) {
                    Timber.e(ex, "Error sharing item");
                    result = null;
                }

                return result;
            }

            @Override
            public void onPostExecute(WrappedUri wrappedUri) {
                super.onPostExecute(wrappedUri);

                // The task may finish after the user left the screen, so nothing is shown or
                // started for a dead activity.
                if (ActivityUtils.isAlive(activity)) {
                    if (wrappedUri != null) {
                        Intent intent;

                        if (shareOrView) {
                            intent = new Intent(Intent.ACTION_SEND);
                            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(wrappedUri.getUri()));
                            intent.setType(wrappedUri.getMediaMetadata().getMimeType());
                        } else {
                            intent = new Intent(Intent.ACTION_VIEW);
                            intent.setDataAndType(Uri.parse(wrappedUri.getUri()), wrappedUri.getMediaMetadata().getMimeType());
                        }

                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // Lets the receiving app read the content URI without holding its own
                        // permission.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        try {
                            if (shareOrView) {
                                activity.startActivity(Intent.createChooser(intent, null));
                                LanvovoEventData eventData = new LanvovoEventData(AnalyticsProtos.Analytics.UserAnalytic.Type.MEDIA_SHARE_ANDROID).setAnalyticsContext(eventContext);
                                AnalyticsExtensionsKt.logEvent(eventData, activity);
                            } else {
                                activity.startActivity(intent);
                            }
                        } catch (ActivityNotFoundException ex) {
                            // Reached when no installed app handles the intent.
                            ToastExtensionsKt.showToast(activity, R.string.error_unable_to_share, Toast.LENGTH_SHORT);
                        }
                    } else {
                        ToastExtensionsKt.showToast(activity, R.string.error_something_went_wrong, Toast.LENGTH_SHORT);
                        activity.finish();
                    }
                }
            }
        }.execute();
    }

    /**
     * Package name plus ".provider", e.g. a package p.q gives "p.q.provider".
     */
    public static String getAuthority(Context context) {
        return context.getPackageName() + ".provider";
    }

    /**
     * With confirmationRequired a dialog asks first and only Proceed opens the store page;
     * otherwise it opens at once. Nothing happens for a dead activity.
     */
    public static void reviewApp(final Activity activity, final boolean confirmationRequired) {

        if (ActivityUtils.isAlive(activity)) {
            Runnable reviewApp = () -> AppInfoUtils.openGooglePlayDetails(activity, "com.lanvovo.android");

            if (confirmationRequired) {
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
                builder.setMessage(R.string.msg_review_app);
                builder.setPositiveButton(R.string.proceed, (dialog, which) -> {
                    dialog.dismiss();
                    reviewApp.run();
                });
                builder.setNeutralButton(R.string.dismiss, (dialog, which) -> dialog.dismiss());
                builder.show();
            } else {
                reviewApp.run();
            }
        }
    }

    private LanvovoUtils() {
    }

    public static boolean isUserRegistered(SharedPreferences prefs) {
        // A missing timestamp reads as the -1 default and counts as not registered.
        return prefs.getLong("PREF_REGISTER_TIMESTAMP", -1) != -1;
    }

    /**
     * True when the running version is not newer than the one stored at registration, so equal or
     * older. With nothing stored the "0.0.0" default makes any higher running version newer,
     * giving false.
     */
    public static boolean isUserNewlyRegistered(Context context, SharedPreferences prefs) {
        String nowVersion = AppInfoUtils.getAppVersionName(context);
        String versionUponRegister = prefs.getString("PREF_APP_VERSION_AT_REGISTRATION_AS_STRING", "0.0.0");
        boolean versionOneMoreRecent = isVersion1MoreRecent(nowVersion, versionUponRegister);

        return !versionOneMoreRecent;
    }


    /**
     * This compares two version Strings with each other.
     *
     * @param version1 first version to compare
     * @param version2 second version to compare
     * @return <code>true</code> if version1 is more recent than version2, <code>false</code> otherwise.
     */
    public static boolean isVersion1MoreRecent(String version1, String version2) {
        // remove chars to avoid alpha/beta/snapshot diff
        String digits1 = version1.replaceAll("[^\\d.]", "");
        String digits2 = version2.replaceAll("[^\\d.]", "");

        // After stripping all but digits and dots, parts compare numerically left to right and
        // missing parts count as 0: "2.10.1-beta" vs "2.9" goes 2=2 then 10>9, true; "1.0" vs "1"
        // is equal, false.
        String[] split1 = digits1.split("\\.");
        String[] split2 = digits2.split("\\.");

        try {
            for (int i = 0; i < Math.max(split1.length, split2.length); i++) {
                int n1 = (i < split1.length) ? Integer.parseInt(split1[i]) : 0;
                int n2 = (i < split2.length) ? Integer.parseInt(split2[i]) : 0;
                if (n1 > n2) return true;
                else if (n1 < n2) return false;
            }
        } catch (NumberFormatException e) {
            // An empty part, as from "" or "1..2", fails Integer.parseInt and the answer is false.
            Timber.e(e, "NumberFormatException in isVersion1MoreRecent: " + version1 + ", " + version2);
            return false;
        }

        return false;
    }

    public static String retrieveSoundSettingPath(SharedPreferences sharedPref) {
        return retrieveSoundSettingPath(sharedPref, "content://settings/system/notification_sound");
    }

    public static String retrieveSoundSettingPath(SharedPreferences sharedPref, String defaultSoundSetting) {
        // Falls back to the given default when nothing is stored under this key.
        String soundSettingPath = sharedPref.getString("notifications_new_message_ringtone", defaultSoundSetting);

        return soundSettingPath;
    }

    public static String getDeletedMessagePlaceHolderText(Resources resources, Message message, long userId) {
        return getDeletedMessagePlaceHolderText(resources, message.getSenderId() == userId, message.isTopicHeader());
    }

    /**
     * Picks one of four strings: own versus someone else's message, and topic header versus
     * ordinary message.
     */
    public static String getDeletedMessagePlaceHolderText(Resources resources, boolean senderSentMessage, boolean topicHeader) {
        String messageText;
        if (senderSentMessage) {
            messageText = topicHeader ? resources.getString(R.string.deleted_this_case_you) : resources.getString(R.string.deleted_this_message_you);
        } else {
            messageText = topicHeader ? resources.getString(R.string.deleted_this_case_someone) : resources.getString(R.string.deleted_this_message_someone);
        }
        return messageText;
    }

    /**
     * Builds a BCP 47 style tag by hand from language, country and variant, e.g. new Locale("no",
     * "NO", "NY") gives "nn-NO" and language "iw" with country "IL" gives "he-IL".
     */
    public static String localeToBcp47Language(Locale locale) {
        String language = locale.getLanguage();
        String country = locale.getCountry();
        String variant = locale.getVariant();

        // Norwegian Nynorsk
        if (language.equals("no") && country.equals("NO") && variant.equals("NY")) {
            language = "nn";
            country = "NO";
            variant = "";
        }

        if (language.isEmpty() || !language.matches("\\p{Alpha}{2,8}")) {
            language = "und";       // Follow the Locale#toLanguageTag() implementation
            // which says to return "und" for Undetermined
        } else if (language.equals("iw")) {
            language = "he";        // correct deprecated "Hebrew"
        } else if (language.equals("in")) {
            language = "id";        // correct deprecated "Indonesian"
        } else if (language.equals("ji")) {
            language = "yi";        // correct deprecated "Yiddish"
        }

        // ensure valid country code, if not well formed, it's omitted
        if (!country.matches("\\p{Alpha}{2}|\\p{Digit}{3}")) {
            country = "";
        }

        // variant subtags that begin with a letter must be at least 5 characters long
        if (!variant.matches("\\p{Alnum}{5,8}|\\p{Digit}\\p{Alnum}{3}")) {
            variant = "";
        }

        StringBuilder bcp47Tag = new StringBuilder(language);

        if (!country.isEmpty()) {
            bcp47Tag.append('-').append(country);
        }

        if (!variant.isEmpty()) {
            bcp47Tag.append('-').append(variant);
        }

        return bcp47Tag.toString();
    }


    /**
     * Divides by 1024 * 1024 in float precision and widens the result, e.g. 1,572,864 bytes gives
     * 1.5.
     */
    public static double bytesToMB(long bytes) {
        return ((float) bytes / ((float) 1024 * (float) 1024));
    }


    public static boolean isBetaApp(Context context) {
        String packageName = context.getPackageName();
        return packageName != null && packageName.endsWith(".beta");
    }

    /**
     * Each user sets its time before reading it, so the calendar carries no meaning between calls.
     */
    public static final Calendar compareCalendar = Calendar.getInstance();

    /**
     * Calendar.add rolls the year too, so on a year's first day the prior year's last day matches.
     */
    public static boolean isYesterday(long date) {
        compareCalendar.setTime(new Date(date));
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        boolean sameYear = yesterday.get(Calendar.YEAR) == compareCalendar.get(Calendar.YEAR);
        boolean sameDay = yesterday.get(Calendar.DAY_OF_YEAR) == compareCalendar.get(Calendar.DAY_OF_YEAR);
        return sameYear && sameDay;
    }

    /**
     * Week numbers follow the default locale's week rules, and the year check stops the same week
     * number in another year from matching.
     */
    public static boolean isThisWeek(long date) {
        compareCalendar.setTime(new Date(date));

        boolean sameWeek = Calendar.getInstance().get(Calendar.WEEK_OF_YEAR) == compareCalendar.get(Calendar.WEEK_OF_YEAR);
        boolean sameYear = Calendar.getInstance().get(Calendar.YEAR) == compareCalendar.get(Calendar.YEAR);
        return sameWeek && sameYear;
    }

    /**
     * Reads the weekday of the timestamp in the default time zone and maps it to its localized
     * name.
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

    public static void interceptAppReviewLink(final FragmentActivity activity, TextView textView) {
        // Taps on that URL inside textView open the review flow with a confirmation dialog instead
        // of the link.
        com.lanvovo.tompoes.util.AndroidUtils.interceptLink(textView, "https://app.example/review", view -> reviewApp(activity, true));
    }

    /**
     * A new formatter per call, since SimpleDateFormat holds mutable state and is not safe to
     * share across threads; it uses the default locale and time zone.
     */
    public static DateFormat newMinuteSecondsFormatter() {
        return new SimpleDateFormat("mm:ss");
    }

    public static DateFormat newHourMinuteFormatter() {
        return new SimpleDateFormat("HH:mm");
    }
}
