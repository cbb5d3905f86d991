package com.lanvovo.android.util;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

@SuppressWarnings({"WeakerAccess", "UnusedReturnValue", "unused"})
public final class StringUtils {

    // Default radius for highlight spans. It stays 0 until initHighlightRadius is called, and the
    // overloads without a radius read it at each call.
    public static float highlightRadius = 0.0f;
    public static final Pattern PATTERN_EMAIL = Pattern.compile(
            "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+']{1,256}" +
                    "[\\@]{1}" +
                    "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" +
                    "([\\.]{1}[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+"
    );

    private StringUtils() {
    }

    public static void initHighlightRadius(float radius) {
        highlightRadius = radius;
    }

    public static boolean isEmpty(CharSequence charSequence) {
        return TextUtils.isEmpty(charSequence);
    }

    // Null and empty both give "", so callers never get null back.
    public static String orEmpty(CharSequence charSequence) {
        return TextUtils.isEmpty(charSequence) ? "" : charSequence.toString();
    }

    // NFD splits an accented letter into a base letter plus a combining mark, and the regex drops
    // the marks, so "é" becomes "e".
    public static String stripAccents(String str) {
        return Normalizer.normalize(str, Normalizer.Form.NFD).replaceAll("[\\p{InCombiningDiacriticalMarks}]", "");
    }

    // Strips the accents per code point and records, for every resulting char, the index in str
    // where its code point starts.
    private static String stripAccentsWithOffsets(String str, List<Integer> offsets) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < str.length(); i += Character.charCount(str.codePointAt(i))) {
            String stripped = stripAccents(str.substring(i, i + Character.charCount(str.codePointAt(i))));
            for (int j = 0; j < stripped.length(); j++) {
                offsets.add(i);
            }
            builder.append(stripped);
        }
        return builder.toString();
    }

    public static String emptyIfNull(@Nullable Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    public static String removeNewlines(String value) {
        // Trimming runs first, so leading and trailing newlines vanish instead of turning into
        // spaces. Only "\n" is replaced; "\r" stays.
        return value == null ? "" : value.trim().replaceAll("\n", " ");
    }

    // This converts a set of characters ë into e, ã into a, etc.
    public static String normalizeText(CharSequence text) {
        // Lowercasing runs after decomposition and uses the device locale.
        String normalized = Normalizer
                .normalize(text.toString(), Normalizer.Form.NFD)
                .toLowerCase(Locale.getDefault());
        StringBuilder stringBuilder = new StringBuilder();
        // Holds the last character that was not a letter or digit, so a following low surrogate
        // can be paired with it. A space is never a high surrogate.
        char incomplete = ' ';
        //Loop for every character ignoring left diacritical marks and match the emojis
        for (char character : normalized.toCharArray()) {
            // for other symbols match only with digits and letters.
            if (Character.isLetterOrDigit(character)) {
                stringBuilder.append(character);
            } else {
                // Punctuation, spaces and unpaired surrogates are dropped, so "Café 👍!" becomes
                // "cafe👍".
                if (Character.isLowSurrogate(character) && Character.isHighSurrogate(incomplete)) {
                    // an emoji outside the BMP is a surrogate pair, so keep both the high & low surrogate
                    stringBuilder.append(incomplete);
                    stringBuilder.append(character);
                    // Reset so one high surrogate cannot pair with a second low surrogate.
                    incomplete = ' ';
                } else {
                    // Combining marks left by NFD end up here and are discarded.
                    incomplete = character;
                }
            }
        }

        return stringBuilder.toString();
    }

    /**
     * Highlight all occurrences of {@code searchTerms} in charSequence
     * using foregroundColor and backgroundColor.
     *
     * @param charSequence    The char sequence to be highlighted.
     * @param foregroundColor Text color for highlight.
     * @param bgColor         Background color for highlight.
     * @param searchTerms     Search terms in charSequence
     *                        to be highlighted.
     */
    public static CharSequence highlightTermsRounded(CharSequence charSequence,
                                                     @ColorInt int foregroundColor, @ColorInt int bgColor,
                                                     String[] searchTerms) {
        return highlightTermsMatchRounded(highlightRadius, charSequence, foregroundColor, bgColor, searchTerms).first;
    }

    // Surrounding whitespace is ignored. Only text made of one to three emojis and nothing else
    // qualifies.
    public static boolean useJumbojis(String text) {
        if (text == null) return false;
        text = text.trim();
        int emojis = StringUtils.countEmojis(text);
        return emojis > 0 && emojis <= 3;
    }

    public static int countEmojis(String text) {
        if (text == null) return 0;
        int emojis = 0, length = text.length();
        // Any non-emoji content makes the count zero, so mixed text never counts.
        if (!isEmojisOnly(text)) return emojis;
        for (int index = 0; index < length; index++) {
            // A character that matches on its own counts once. Characters that don't match alone,
            // such as a trailing variation selector, are skipped unless they start a surrogate
            // pair.
            if (isEmojisOnly("" + text.charAt(index))) {
                emojis++; //found a simple symbol
            } else {
                // The last character cannot start a pair; stopping here avoids reading past the
                // end.
                if (index >= length - 1) break;
                // an emoji outside the BMP is a surrogate pair, so count the high & low surrogate once
                char character = text.charAt(index);
                if (Character.isSurrogatePair(character, text.charAt(index + 1))) {
                    emojis++;
                    // Skip the low surrogate that was just counted with its high half.
                    index++;
                }
            }
        }

        return emojis;
    }

    // The whole string must be one or more emoji tokens. An empty string returns false because of
    // the trailing +.
    public static boolean isEmojisOnly(String text) {
        return text.matches("(?:" +
                "[\uD83C\uDF00-\uD83D\uDDFF]|" +
                "[\uD83E\uDD00-\uD83E\uDDFF]|" +
                "[\uD83D\uDE00-\uD83D\uDE4F]|" +
                "[\uD83D\uDE80-\uD83D\uDEFF]|" +
                "[\u2600-\u26FF]\uFE0F?|" +
                "[\u2700-\u27BF]\uFE0F?|" +
                "\u24C2\uFE0F?|" +
                "[\uD83C\uDDE6-\uD83C\uDDFF]{1,2}|" +
                "[\uD83C\uDD70\uD83C\uDD71\uD83C\uDD7E\uD83C\uDD7F\uD83C\uDD8E\uD83C\uDD91-\uD83C\uDD9A]\uFE0F?|" +
                "[#*0-9]\uFE0F?\u20E3|" +
                "[\u2194-\u2199\u21A9-\u21AA]\uFE0F?|" +
                "[\u2B05-\u2B07\u2B1B\u2B1C\u2B50\u2B55]\uFE0F?|" +
                "[\u2934\u2935]\uFE0F?|" +
                "[\u3030\u303D]\uFE0F?|" +
                "[\u3297\u3299]\uFE0F?|" +
                "[\uD83C\uDE01\uD83C\uDE02\uD83C\uDE1A\uD83C\uDE2F\uD83C\uDE32-\uD83C\uDE3A\uD83C\uDE50\uD83C\uDE51]\uFE0F?|" +
                "[\u203C\u2049]\uFE0F?|" +
                "[\u25AA\u25AB\u25B6\u25C0\u25FB-\u25FE]\uFE0F?|" +
                "[\u00A9\u00AE]\uFE0F?|" +
                "[\u2122\u2139]\uFE0F?|" +
                "\uD83C\uDC04\uFE0F?|" +
                "\uD83C\uDCCF\uFE0F?|" +
                "[\u231A\u231B\u2328\u23CF\u23E9-\u23F3\u23F8-\u23FA]\uFE0F?)+");
    }

    /**
     * Highlight all occurrences of {@code searchTerms} in charSequence
     * using foregroundColor and backgroundColor.
     *
     * @param charSequence    The char sequence to be highlighted.
     * @param foregroundColor Text color for highlight.
     * @param bgColor         Background color for highlight.
     * @param searchTerms     Search terms in charSequence
     *                        to be highlighted.
     */
    public static Pair<CharSequence, Integer> highlightTermsMatchRounded(
            CharSequence charSequence, @ColorInt int foregroundColor, @ColorInt int bgColor,
            String... searchTerms) {
        return highlightTermsMatchRounded(highlightRadius, charSequence, foregroundColor, bgColor, searchTerms);
    }

    /**
     * Highlight all occurrences of {@code searchTerms} in charSequence
     * using foregroundColor and backgroundColor.
     *
     * @param radius          The radius passed to the highlight span.
     * @param charSequence    The char sequence to be highlighted.
     * @param foregroundColor Text color for highlight.
     * @param bgColor         Background color for highlight.
     * @param searchTerms     Search terms in charSequence
     *                        to be highlighted.
     */
    public static Pair<CharSequence, Integer> highlightTermsMatchRounded(
            float radius, CharSequence charSequence, @ColorInt int foregroundColor, @ColorInt int bgColor,
            String... searchTerms) {
        SpannableStringBuilder stringBuilder = null;
        int index = 0;
        int matchesCount = 0;
        // A SpannableStringBuilder passed in gets its spans set in place; any other sequence is
        // copied first.
        if (charSequence instanceof SpannableStringBuilder) {
            stringBuilder = (SpannableStringBuilder) charSequence;
        } else {
            stringBuilder = new SpannableStringBuilder(charSequence);
        }

        if (!ArrayUtils.isEmpty(searchTerms)) {
            for (String term : searchTerms) {
                if (TextUtils.isEmpty(term)) {
                    continue;
                }

                // Matching ignores case (device locale) and accents on both the text and the term.
                String lowerText = stringBuilder.toString().toLowerCase(Locale.getDefault());
                term = stripAccents(term.toLowerCase(Locale.getDefault()));
                List<Integer> offsets = new ArrayList<>();
                String textToHighlight = stripAccentsWithOffsets(lowerText, offsets);

                index = textToHighlight.indexOf(term);

                while (index >= 0) {
                    int lastStart = offsets.get(index + term.length() - 1);
                    stringBuilder.setSpan(
                            new RoundedBackgroundSpan(foregroundColor, bgColor, 0, radius),
                            offsets.get(index), lastStart + Character.charCount(lowerText.codePointAt(lastStart)),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    matchesCount++;
                    // The search resumes after the match, so overlapping occurrences of one term
                    // count once: "aaa" with "aa" gives one match. Matches of different terms may
                    // overlap.
                    index = textToHighlight.indexOf(term, index + term.length());
                }
            }
        }
        // The second value is the total number of matches across all terms.
        return new Pair(stringBuilder, matchesCount);
    }

    /**
     * Strip the text, starting in first matching position (or in whole string if no match at all),
     * plus {@code offsetBeforeMatch} characters backwards, then up to 20 more to start at a word bound.
     * Prepend ellipsis if some text is stripped.
     */
    public static String stripUntilMatches(CharSequence charSequence,
                                           int offsetBeforeMatch,
                                           String[] searchTerms) {
        SpannableStringBuilder stringBuilder = null;
        int index = 0;
        int indexToStart = -1;
        if (charSequence instanceof SpannableStringBuilder) {
            stringBuilder = (SpannableStringBuilder) charSequence;
        } else {
            stringBuilder = new SpannableStringBuilder(charSequence);
        }

        String stringWithoutDiacritics = charSequence.toString();

        if (!ArrayUtils.isEmpty(searchTerms)) {
            for (String term : searchTerms) {
                if (TextUtils.isEmpty(term)) {
                    continue;
                }

                String textToHighlight = stringBuilder.toString().toLowerCase(Locale.getDefault());
                term = stripAccents(term.toLowerCase(Locale.getDefault()));
                List<Integer> offsets = new ArrayList<>();
                textToHighlight = stripAccentsWithOffsets(textToHighlight, offsets);

                index = textToHighlight.indexOf(term);
                if (index >= 0) {

                    // go back 'offsetBeforeMatch' positions
                    indexToStart = Math.max(index - offsetBeforeMatch, 0);
                    // and iterate backwards to find the word start position
                    final int stopLimit = indexToStart;
                    // Stops on a space, which is kept as the first character of the result.
                    while (indexToStart > 0 && indexToStart > stopLimit-20) {
                        if (textToHighlight.charAt(indexToStart) == ' ') {
                            break;
                        }
                        indexToStart--;
                    }
                    String match = stringWithoutDiacritics.substring(offsets.get(indexToStart));

                    // Only the first term with a match decides the cut. An ellipsis is prepended
                    // whenever anything was cut.
                    return indexToStart > 0 ? '\u2026'+match:match;
                }
            }
        }
        // With no terms, only empty terms, or no match, the text is returned whole.
        return stringWithoutDiacritics;
    }

    public static boolean isValidEmail(CharSequence target) {
        // Null and empty return false rather than reaching the matcher.
        return (!TextUtils.isEmpty(target) && target.length() > 2 && PATTERN_EMAIL.matcher(target).matches());
    }

    public static String[] extractTerms(String text) {
        // Leading whitespace yields an empty first element, which the highlight and strip loops
        // skip.
        return (text == null)? new String[0] : text.split("\\s+");
    }

    public static String getShortBadgeNumber(Integer messagesCount) {
        // Counts above 99 show as "99+". A null count throws on unboxing.
        return (messagesCount > 99) ? "99+" : String.valueOf(messagesCount);
    }

}
