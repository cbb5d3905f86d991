package com.lanvovo.tompoes.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.core.util.Pair;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * String utility methods.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * Returns whether or not the specified spannable is null or the length is 0.
     * @param str The text to check.
     * @return True if null or length == 0.
     */
    public static boolean isEmpty(CharSequence str) {
        return TextUtils.isEmpty(str);
    }

    /**
     * Returns the given string or an empty string if the text is null or empty
     * @param text The text to check.
     * @return Text or empty string.
     */
    public static String orEmpty(final CharSequence text) {
        return TextUtils.isEmpty(text) ? "" : text.toString();
    }

    /**
     * @param text             The input text to syllabify
     * @param maxCharsPerLine: Max number of characters you want per line.
     * @return The text with soft hyphens inserted, or the input text when no syllables were found.
     */
    public static String syllabify(String text, int maxCharsPerLine) {
        // Each match is one syllable: leading consonants, a vowel run, then either the trailing
        // consonants up to the end or one consonant when another follows. Only lowercase ASCII
        // vowels count, y included; "banana" gives "ba", "na", "na".
        final Pattern syllablePattern = Pattern.compile("[^aeiouy]*[aeiouy]+(?:[^aeiouy]*$|[^aeiouy](?=[^aeiouy]))?");
        StringBuilder lastChunk = new StringBuilder();
        Matcher counter = syllablePattern.matcher(text);
        int lineLength = 0;
        while (counter.find()) {
            final String currentSyllable = counter.group(0);
            // A soft hyphen goes only before a syllable that would overflow the line, never at the
            // start and never right after a space.
            final boolean hyphenate = lineLength + currentSyllable.length() > maxCharsPerLine && lastChunk.toString().length() > 0 && lastChunk.toString().charAt(lastChunk.length() - 1) != ' ';
            final String separator = hyphenate ? "\u00AD" : "";
            lastChunk.append(separator).append(currentSyllable);
            if (!TextUtils.isEmpty(separator)) {
                // A soft hyphen was inserted, start counting again
                lineLength = 0;
            } else {
                lineLength = lastChunk.length();
            }
        }

        // Text without vowels yields no matches and is returned unchanged.
        if (lastChunk.length() <= 0) {
            // Fallback when the character is too short to be detected by the syllabification algo.
            return text;
        }

        return lastChunk.toString();
    }

    /**
     * Strips the accents for characters that don't have their own representation in the alphabet.
     * @param input The input to be filtered.
     * @return Accents stripped String.
     */
    public static String stripAccents(final String input) {
        // NFD splits accented letters into base letter plus combining mark, and the marks are
        // removed, so "é" becomes "e".
        return Normalizer.normalize(input, Normalizer.Form.NFD).replaceAll("[\\p{InCombiningDiacriticalMarks}]", "");
    }

    /**
     * Strips the accents per code point and records, for every resulting char, the index in the
     * input where its code point starts.
     */
    private static String stripAccentsWithOffsets(final String input, final List<Integer> offsets) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < input.length(); i += Character.charCount(input.codePointAt(i))) {
            String stripped = stripAccents(input.substring(i, i + Character.charCount(input.codePointAt(i))));
            for (int j = 0; j < stripped.length(); j++) {
                offsets.add(i);
            }
            builder.append(stripped);
        }
        return builder.toString();
    }

    /**
     * Returns either the non null value or an empty String
     * @param object The object to check.
     * @return Non null value or empty String.
     */
    public static String emptyIfNull(Object object) {
        String result = "";

        if (object != null) {
            result = String.valueOf(object);
        }

        return result;
    }

    /**
     * Removes multi-line characters and replaces them with a single whitespace
     * @param text The input text from where to remove the newlines.
     * @return Newlines replaced by whitespace.
     */
    public static String removeNewlines(String text) {
        // Only "\n" is replaced; trimming first drops leading and trailing whitespace, line breaks
        // included.
        return text == null ? "" : text.trim().replaceAll("\n", " ");
    }

    public static String normalizeText(CharSequence input) {
        // After decomposing and lowercasing, combining marks, spaces and punctuation are dropped
        // because they are not letters or digits.
        String stripped = Normalizer.normalize(input.toString(), Normalizer.Form.NFD).toLowerCase(Locale.getDefault());
        StringBuilder normalizedOutputString = new StringBuilder();
        // A surrogate pair is kept only when a high surrogate is directly followed by a low one;
        // lone surrogates are dropped.
        char lastChar = ' '; // Need to do this for normalizing emoji's
        for (char c : stripped.toCharArray()) {
            if (Character.isLetterOrDigit(c)) {
                normalizedOutputString.append(c);
            } else if (Character.isLowSurrogate(c) && Character.isHighSurrogate(lastChar)) {
                normalizedOutputString.append(lastChar).append(c);
                lastChar = ' '; //Reset for the next character
            } else {
                lastChar = c;
            }
        }
        return normalizedOutputString.toString();
    }

    /**
     * Highlights the terms using the color.
     * @param spannable The spannable to apply the terms to.
     * @param defaultColor The color to apply the spannable with.
     * @param terms Terms to search for and highlight.
     * @return The spannable with the highlights.
     */
    public static CharSequence highlightTerms(CharSequence spannable, int defaultColor, String... terms) {
        return StringUtils.highlightTermsMatch(spannable, defaultColor, terms).first;
    }

    /**
     * Returns whether the text consists of one up to three emoji's only, so they can be shown enlarged.
     * @param input the input string.
     * @return true if the input consists of one to three emoji's only.
     **/
    public static boolean useJumbojis(String input) {
        if (input == null) {
            return false;
        }
        // Surrounding whitespace is ignored; zero or more than three emojis gives false.
        String trimmed = input.trim();
        int emojicount = StringUtils.countEmojis(trimmed);
        return emojicount > 0 && emojicount <= 3;
    }

    /**
     * Counts the number of emoji's in a string
     * @param input The input text
     * @return The number of emoji's.
     */
    public static int countEmojis(String input) {
        if (input != null) {
            int counter = 0;
            int length = input.length();
            // Counts only when the whole string is emojis; mixed text counts 0.
            if (isEmojisOnly(input)) {
                for (int i = 0; i < length; i++) {
                    // A single char matches only single-unit symbols; other emojis are counted by
                    // the surrogate-pair branch, which skips the low half.
                    String currentlySelectedEmoji = "" + input.charAt(i);
                    if (isEmojisOnly(currentlySelectedEmoji)) {
                        counter++;
                    } else if (i < length - 1 && Character.isSurrogatePair(input.charAt(i), input.charAt(i + 1))) {
                        counter++;
                        i++;
                    }
                }
            }
            return counter;
        }
        return 0;
    }

    /**
     * Returns whether or not the input is consisted of emoji's only.
     * @param input The input text.
     * @return True if the input is consisted of emoji's only.
     */
    public static boolean isEmojisOnly(String input) {
        // The whole input must be one or more of the listed sequences, so an empty string fails;
        // many entries allow a trailing U+FE0F variation selector.
        String regex = "(?:[\uD83C\uDF00-\uD83D\uDDFF]|[\uD83E\uDD00-\uD83E\uDDFF]|[\uD83D\uDE00-\uD83D\uDE4F]|[\uD83D\uDE80-\uD83D\uDEFF]" +
            "|[\u2600-\u26FF]\uFE0F?|[\u2700-\u27BF]\uFE0F?|\u24C2\uFE0F?" +
            "|[\uD83C\uDDE6-\uD83C\uDDFF]{1,2}" +
            "|[\uD83C\uDD70\uD83C\uDD71\uD83C\uDD7E\uD83C\uDD7F\uD83C\uDD8E\uD83C\uDD91-\uD83C\uDD9A]\uFE0F?" +
            "|[#*0-9]\uFE0F?\u20E3" +
            "|[\u2194-\u2199\u21A9-\u21AA]\uFE0F?" +
            "|[\u2B05-\u2B07\u2B1B\u2B1C\u2B50\u2B55]\uFE0F?" +
            "|[\u2934\u2935]\uFE0F?" +
            "|[\u3030\u303D]\uFE0F?" +
            "|[\u3297\u3299]\uFE0F?" +
            "|[\uD83C\uDE01\uD83C\uDE02\uD83C\uDE1A\uD83C\uDE2F\uD83C\uDE32-\uD83C\uDE3A\uD83C\uDE50\uD83C\uDE51]\uFE0F?" +
            "|[\u203C\u2049]\uFE0F?" +
            "|[\u25AA\u25AB\u25B6\u25C0\u25FB-\u25FE]\uFE0F?" +
            "|[\u00A9\u00AE]\uFE0F?" +
            "|[\u2122\u2139]\uFE0F?" +
            "|\uD83C\uDC04\uFE0F?" +
            "|\uD83C\uDCCF\uFE0F?" +
            "|[\u231A\u231B\u2328\u23CF\u23E9-\u23F3\u23F8-\u23FA]\uFE0F?)+";
        return input.matches(regex);
    }

    /**
     * Highlights the terms using the color.
     * @param spannable The spannable to apply the terms to.
     * @param defaultColor The color to apply the spannable with.
     * @param terms Terms to search for and highlight.
     * @return The spannable with the highlights and the total matches for terms.
     */
    public static Pair<CharSequence, Integer> highlightTermsMatch(CharSequence spannable, int defaultColor, String... terms) {
        // An existing SpannableStringBuilder is changed in place and returned; other inputs are
        // copied.
        SpannableStringBuilder spannableStringBuilder = spannable instanceof SpannableStringBuilder ? ((SpannableStringBuilder) spannable) : new SpannableStringBuilder(spannable);
        int totalMatches = 0;
        boolean hasData = !ArrayUtils.isEmpty(terms);
        if (hasData) {
            for (String term : terms) {
                if (!StringUtils.isEmpty(term)) {
                    String lowerCaseText = spannableStringBuilder.toString().toLowerCase(Locale.getDefault());
                    String normalizedTerm = StringUtils.stripAccents(term.toLowerCase(Locale.getDefault()));
                    // Both sides are lowercased and accent-stripped, so "cafe" matches "Café".
                    List<Integer> offsets = new ArrayList<>();
                    String normalizedThisString = StringUtils.stripAccentsWithOffsets(lowerCaseText, offsets);
                    int startIndex = normalizedThisString.indexOf(normalizedTerm);
                    while (startIndex >= 0) {
                        int endIndex = startIndex + normalizedTerm.length();
                        int lastStart = offsets.get(endIndex - 1);
                        int spanEnd = lastStart + Character.charCount(lowerCaseText.codePointAt(lastStart));
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(defaultColor), offsets.get(startIndex), spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // The count spans all terms; a term listed twice is counted twice.
                        totalMatches++;
                        // Search resumes after each match, so overlaps are not counted: "aa" in
                        // "aaa" matches once.
                        startIndex = normalizedThisString.indexOf(normalizedTerm, endIndex);
                    }
                }
            }
        }

        return new Pair<>(spannableStringBuilder, totalMatches);
    }

    /**
     * Very simple check for if an email is valid or not
     * @param string The string to check for valid email
     * @return True if they are
     */
    public static boolean isValidEmail(final CharSequence string) {
        return !StringUtils.isEmpty(string) && string.length() > 2 && PATTERN_EMAIL.matcher(string).matches();
    }

    public static final Pattern PATTERN_EMAIL = Pattern.compile(
        // Local name
        "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+']{1,256}" +
            // At
            "[\\@]{1}" +
            // Domain
            "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" +
            // TLD
            "([\\.]{1}[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+"
    );

    /**
     * Extracts separated terms on whitespace.
     * @param filter The filter to extract the terms from.
     * @return Broken up terms without white space.
     */
    public static String[] extractTerms(String filter) {
        // Leading whitespace yields an empty first element: " a b" gives "", "a", "b".
        return filter == null ? new String[0] : filter.split("\\s+");
    }

    /**
     * Returns a short display badge. Replaces any number above 99 by 99+.
     * @param badgeNumber The badge number for the new messages to be displayed.
     * @return 99+ or the badge number.
     */
    public static String getShortBadgeNumber(Integer badgeNumber) {
        // A null argument throws on unboxing; 100 gives "99+", 99 gives "99".
        return badgeNumber > 99 ? "99+" : String.valueOf(badgeNumber);
    }
}
