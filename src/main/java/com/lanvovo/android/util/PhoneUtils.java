/*
 * Phone number helpers built on libphonenumber. retrievePhonebookNumbers walks every contact,
 * reads the phone rows of those that have numbers, normalizes each to E.164 and collects them in a
 * set; getContactPhoneNumbersHashed turns that set into 64-bit SHA-1 prefixes. Contact numbers
 * parse with the region from getCountryCode, cached in countryIso after the first call. The
 * possibility, validity and formatting checks parse with no default region, so they need numbers
 * in international form with a leading +.
 */
package com.lanvovo.android.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

public class PhoneUtils {

    /**
     * Once set, later getCountryCode calls return it without reading the device again.
     */
    public static String countryIso;


    public static Set<String> retrievePhonebookNumbers(Context context) {
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = null;
        Set<String> phoneNumbers = new HashSet<>();

        try {
            cursor = contentResolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);

            // Each contact with a positive HAS_PHONE_NUMBER gets a second query for its phone
            // rows; the set collapses numbers stored twice or shared between contacts.
            if (cursor.moveToFirst()) {
                do {
                    String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));

                    if (Integer.parseInt(cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))) > 0) {
                        Cursor cursorPhone = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                new String[]{ContactsContract.CommonDataKinds.Phone._ID,
                                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                                        ContactsContract.CommonDataKinds.Phone.NUMBER},
                                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                                new String[]{contactId}, null);

                        while (cursorPhone.moveToNext()) {

                            String phoneNu = cursorPhone.getString(cursorPhone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));

                            String normalizedNumber = normalizePhoneNumberE164(context, phoneNu);
                            // Numbers that fail to parse come back null and are skipped.
                            if (normalizedNumber != null) {
                                phoneNumbers.add(normalizedNumber);
                            }
                        }

                        cursorPhone.close();
                    }
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return phoneNumbers;
    }


    /**
     * A number without a leading + is read as national in the default region and gains that
     * region's calling code; returns null when parsing throws.
     */
    public static String normalizePhoneNumberE164(Context context, String phoneNu) {
        PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
        String stringNumberE164 = null;

        try {
            Phonenumber.PhoneNumber phoneNumber = phoneNumberUtil.parse(phoneNu, getCountryCode(context));

            if (phoneNumber != null) {
                stringNumberE164 = phoneNumberUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.E164);
            }
        } catch (Exception e) {
            Timber.d("normalizePhoneNumberE164 exception: " + e);
        }

        return stringNumberE164;
    }

    /**
     * The network-derived country is preferred, "NL" is used when none is found, and either is
     * cached in countryIso.
     */
    public static String getCountryCode(Context context) {
        if (countryIso == null) {
            String countryCodeByNetwork = AndroidUtils.getDefaultCountryIsoCode(context, false);

            if (!TextUtils.isEmpty(countryCodeByNetwork)) {
                countryIso = countryCodeByNetwork;
            } else {
                countryIso = "NL"; // default country code when we cannot find.
            }
        }
        return countryIso;
    }


    public static List<Long> getContactPhoneNumbersHashed(Context c) {
        List<Long> hashedNumbers = new ArrayList<>();

        Set<String> phoneNumbers = retrievePhonebookNumbers(c);
        byte[] hash;

        // Each E.164 string is hashed with SHA-1 and its first 8 bytes are packed big-endian into
        // a long: bytes 01 02 03 04 05 06 07 08 give 0x0102030405060708.
        for (String phoneNumber : phoneNumbers) {
            hash = EncodingUtils.sha1(phoneNumber);
            long value = 0;
            for (int i = 0; i < 8; i++) {
                value <<= 8;
                value |= (hash[i] & 0xFF);
            }
            hashedNumbers.add(value);
        }

        return hashedNumbers;
    }

    public static boolean isPhonePossible(String phoneNoStr) {
        boolean possible = false;

        try {
            if (!TextUtils.isEmpty(phoneNoStr)) {
                PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
                // With a null region only numbers starting with + parse; others throw
                // NumberParseException, leaving the result false.
                Phonenumber.PhoneNumber phoneNumber = phoneUtil.parseAndKeepRawInput(phoneNoStr, null);
                possible = phoneUtil.isPossibleNumber(phoneNumber);

                // Numbers libphonenumber rejects get a second check against the pattern in
                // isAdditionalPossibleNumber.
                if (!possible)
                    possible = isAdditionalPossibleNumber(phoneNoStr);
            }
        } catch (NumberParseException e) {
            Timber.w(e);
        }

        return possible;
    }

    public static boolean isAdditionalPossibleNumber(String phoneNoStr) {
        // we normalize first!
        PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
        try {
            Phonenumber.PhoneNumber phoneNumber = phoneNumberUtil.parseAndKeepRawInput(phoneNoStr, null);

            if (phoneNumber != null) {
                phoneNoStr = phoneNumberUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.E164);
            }
        } catch (Exception e) {
            Timber.d("normalizePhoneNumberE164 exception: " + e);
        }

        // Matches +31, an optional 0, then 97, one digit from 0 to 8 and eight more digits; if
        // parsing failed above, the raw input is matched as is.
        return java.util.regex.Pattern.compile("\\+310?97[0-8][0-9]{8}").matcher(phoneNoStr).matches();
    }

    public static boolean isPhoneValid(String phoneNoStr) {
        boolean valid = false;

        try {
            if (!TextUtils.isEmpty(phoneNoStr)) {
                PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
                Phonenumber.PhoneNumber phoneNumber = phoneUtil.parseAndKeepRawInput(phoneNoStr, null);
                // isValidNumber checks against known number ranges, stricter than the length-based
                // isPossibleNumber.
                valid = phoneUtil.isValidNumber(phoneNumber);
            }
        } catch (NumberParseException e) {
            Timber.w(e);
        }

        return valid;
    }

    /**
     * Returns the input unchanged when empty or unparseable; otherwise the INTERNATIONAL format
     * with spaces.
     */
    public static String formatPhoneIntl(String phoneNoStr) {
        try {
            if (!TextUtils.isEmpty(phoneNoStr)) {
                PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
                Phonenumber.PhoneNumber phoneNumber = phoneUtil.parseAndKeepRawInput(phoneNoStr, null);
                phoneNoStr = phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
            }
        } catch (NumberParseException e) {
            Timber.w(e);
        }

        return phoneNoStr;
    }


    private PhoneUtils() {
    }
}
