/*
 * Gathers phone numbers from the device contacts, normalizes them to E.164 and hashes each into a
 * long. It also checks and formats single numbers with libphonenumber. `retrievePhonebookNumbers`
 * queries every contact with a phone number and normalizes each entry through
 * `normalizePhoneNumberE164`. That method parses with the default region from `getCountryCode`,
 * which is cached in the static `countryIso`. The check and format helpers parse with no default
 * region, so their input must be in international "+" form.
 */
package com.lanvovo.nucleus.android.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;
import com.lanvovo.tompoes.util.AndroidUtils;
import com.lanvovo.tompoes.util.EncodingUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import timber.log.Timber;

/**
 * Utilities for handling phone numbers.
 */
public class PhoneUtils {

    /**
     * Region cache filled on the first `getCountryCode` call and never refreshed afterwards.
     */
    public static String countryIso;

    private PhoneUtils() {
    }

    public static Set<String> retrievePhonebookNumbers(Context context) {
        ContentResolver cr = context.getContentResolver();
        Set<String> result = new HashSet<>();
        Cursor cursor = null;
        try {
            // Contacts whose `HAS_PHONE_NUMBER` is greater than 0 get a second query for their
            // phone rows, keyed by `CONTACT_ID`.
            cursor = cr.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
            if (cursor.moveToFirst()) {
                do {
                    String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                    if (Integer.parseInt(cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))) > 0) {
                        Cursor pCur = cr.query(
                                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                new String[]{ContactsContract.CommonDataKinds.Phone._ID,
                                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                                        ContactsContract.CommonDataKinds.Phone.NUMBER},
                                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                                new String[]{id}, null);
                        while (pCur.moveToNext()) {
                            String number = pCur.getString(
                                    pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                            String e164 = normalizePhoneNumberE164(context, number);
                            // Numbers that fail to parse come back null and are skipped. The set
                            // drops duplicates shared across contacts.
                            if (e164 != null) result.add(e164);
                        }
                        pCur.close();
                    }
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return result;
    }

    /**
     * Numbers without "+" are read in the cached default region, while "+" numbers keep their own
     * country code. Any parse failure is logged and returns null.
     */
    public static String normalizePhoneNumberE164(Context context, String phoneNumber) {
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        String formattedPhoneString = null;
        try {
            PhoneNumber phoneNumberISO = phoneUtil.parse(phoneNumber, getCountryCode(context));
            if (phoneNumberISO != null)
                formattedPhoneString = phoneUtil.format(phoneNumberISO, PhoneNumberUtil.PhoneNumberFormat.E164);
        } catch (Exception e) {
            Timber.d("normalizePhoneNumberE164 exception: " + e);
        }
        return formattedPhoneString;
    }

    /**
     * Uses the device's default country ISO code when it is non-empty, falling back to "NL".
     */
    public static String getCountryCode(Context context) {
        if (countryIso == null) {
            String isoCode = AndroidUtils.getDefaultCountryIsoCode(context, false);

            if (!TextUtils.isEmpty(isoCode)) {
                countryIso = isoCode;
            } else {
                countryIso = "NL";
            }
        }

        return countryIso;
    }

    /**
     * Each E.164 string is SHA-1 hashed, and the first 8 digest bytes are packed big-endian into a
     * long. Bytes 0x01..0x08 give 0x0102030405060708. List order follows the set's iteration
     * order.
     */
    public static List<Long> getContactPhoneNumbersHashed(Context context) {
        List<Long> result = new ArrayList<>();
        Set<String> contacts = retrievePhonebookNumbers(context);
        for (String number : contacts) {
            byte[] hash = EncodingUtils.sha1(number);

            long hashedNumber = 0;
            for (int i = 0; i < 8; i++) {
                hashedNumber = hashedNumber | ((long) (hash[i] & 0xFF)) << 8 * (7 - i);
            }

            result.add(hashedNumber);
        }
        return result;
    }

    /**
     * Empty input, or input that cannot be parsed without a region (no leading "+"), gives false.
     * A number the library rejects as impossible gets a second chance through
     * `isAdditionalPossibleNumber`.
     */
    public static boolean isPhonePossible(String number) {
        boolean result = false;
        if (!TextUtils.isEmpty(number)) {
            try {
                PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
                PhoneNumber pn = phoneUtil.parseAndKeepRawInput(number, null);
                result = phoneUtil.isPossibleNumber(pn);
                if (!result) {
                    result = isAdditionalPossibleNumber(number);
                }
            } catch (NumberParseException e) {
                Timber.w(e);
            }
        }

        return result;
    }

    /**
     * Reformats to E.164 when parsing works, or else matches the raw string. A match needs "+31",
     * an optional 0, "97", a digit 0–8 and then eight digits, for example "+3197012345678".
     */
    public static boolean isAdditionalPossibleNumber(String number) {
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        try {
            PhoneNumber pn = phoneUtil.parseAndKeepRawInput(number, null);
            if (pn != null) {
                number = phoneUtil.format(pn, PhoneNumberUtil.PhoneNumberFormat.E164);
            }
        } catch (Exception e) {
            Timber.d("normalizePhoneNumberE164 exception: " + e);
        }

        Pattern pattern = Pattern.compile("\\+310?97[0-8][0-9]{8}");
        Matcher matcher = pattern.matcher(number);
        return matcher.matches();
    }

    /**
     * Uses the library's stricter validity check with no fallback pattern; empty or unparsable
     * input gives false.
     */
    public static boolean isPhoneValid(String number) {
        boolean result = false;
        if (!TextUtils.isEmpty(number)) {
            try {
                PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
                PhoneNumber pn = phoneUtil.parseAndKeepRawInput(number, null);
                result = phoneUtil.isValidNumber(pn);
            } catch (NumberParseException e) {
                Timber.w(e);
            }
        }

        return result;
    }

    /**
     * Returns the input unchanged when it is empty or cannot be parsed.
     */
    public static String formatPhoneIntl(String number) {
        String result = number;
        if (!TextUtils.isEmpty(number)) {
            try {
                PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
                PhoneNumber pn = phoneUtil.parseAndKeepRawInput(number, null);
                result = phoneUtil.format(pn, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
            } catch (NumberParseException e) {
                Timber.w(e);
            }
        }
        return result;
    }
}
