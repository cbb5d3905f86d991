/*
 * Turns stored mention markup of the form [@Name] into display text such as @Name. When contact
 * ids are supplied, each mention also becomes a colored link to that contact's profile.
 * extractMentions strips the brackets and records where each mention lands in the new text.
 * processMentions pairs those positions with ids in order and passes them to
 * highlightTermsForMentions, which attaches the clickable spans. isMentionMatch is a separate
 * word-prefix test on names.
 */
package com.lanvovo.nucleus.android.util;

import android.app.Activity;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import com.lanvovo.android.R;
import com.lanvovo.android.injection.entrypoints.MentionsUtilsEntryPoint;
import com.lanvovo.tompoes.util.ActivityUtils;
import com.lanvovo.tompoes.util.CollectionUtils;

import dagger.hilt.android.EntryPointAccessors;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import timber.log.Timber;

public class MentionsUtils {

    /**
     * Matches "[@", then one or more characters other than "]", then "]".
     */
    public static final Pattern MENTIONS_PATTERN = Pattern.compile("\\[@[^]]+]");


    private MentionsUtils() {
    }

    /**
     * Without an activity no spans are added. Input without "[@" is returned unchanged.
     */
    public static CharSequence processMentions(CharSequence input) {
        LanvovoUtils.MentionsHolder holder = extractMentions(input);
        if (holder != null) {
            return holder.getPrintedText();
        }


        return input;
    }

    public static CharSequence processMentions(Activity activity, CharSequence input, List<Long> contactIds, Long chatId) {
        String printedText;
        CharSequence result = input;

        try {
            LanvovoUtils.MentionsHolder holder = extractMentions(input);

            if (holder != null) {
                printedText = holder.getPrintedText();

                List<Pair<Integer, Integer>> spans = holder.getSpans();

                // Ids are matched to mentions by position, so their counts must be equal.
                // Otherwise the raw input, brackets included, is returned.
                if (!CollectionUtils.isEmpty(spans) && spans.size() == contactIds.size()) {
                    List<Pair<Pair<Integer, Integer>, Long>> pairs = new ArrayList<>();

                    for (int i = 0; i < spans.size(); i++) {
                        Long contactId = null;
                        // A null id leaves that mention as plain text.
                        if (contactIds != null && contactIds.size() > i) {
                            contactId = contactIds.get(i);
                        }

                        if (contactId != null) {
                            pairs.add(new Pair<>(spans.get(i), contactId));
                        }
                    }

                    result = highlightTermsForMentions(activity, printedText, ContextCompat.getColor(activity, R.color.coral), pairs, chatId);
                }
            }


        } catch (Exception e) {
            Timber.w("Error replacing mentions for text: " + input);
        }

        return result;
    }

    /**
     * Returns null when the text has no "[@" or when an exception occurs. Text with "[@" but no
     * complete match gives a holder with no spans.
     */
    public static LanvovoUtils.MentionsHolder extractMentions(CharSequence input) {

        int nextAvailableIndexOffset = 0;
        try {
            String inputAsString = String.valueOf(input);
            String text = inputAsString;
            List<Pair<Integer, Integer>> spans = new ArrayList<>();

            if (text.contains("[@")) {
                // Matching runs over the original string while text is edited separately, so match
                // positions refer to the bracketed input.
                Matcher m = MENTIONS_PATTERN.matcher(text);

                while (m.find()) {
                    String mentionReference = m.group(0);
                    String mentionValue = mentionReference.replace("[@", "@").replace("]", "");
                    // replace swaps every copy of this reference, so a repeated mention is fully
                    // rewritten on its first match. Its later matches change nothing in the text
                    // but still add spans.
                    text = text.replace(mentionReference, mentionValue);

                    // Each earlier mention lost two bracket characters, hence the shift by twice
                    // the count. For "Hi [@Ann] and [@Bo]", the matches 3..9 and 14..19 become
                    // spans 3..7 and 12..15 in "Hi @Ann and @Bo", which cover "@Ann" and "@Bo".
                    spans.add(new Pair<>(m.start() - 2 * nextAvailableIndexOffset, m.end() - 2 * (++nextAvailableIndexOffset)));
                }

                return new LanvovoUtils.MentionsHolder(text, spans);
            }


        } catch (Exception e) {
            Timber.w("Error replacing mentions for text: " + input);
        }

        return null;
    }


    public static CharSequence highlightTermsForMentions(
            final Activity activity,
            String originalText,
            final int color,
            List<Pair<Pair<Integer, Integer>, Long>> termPairs,
            Long chatId) {
        SpannableStringBuilder str = new SpannableStringBuilder(originalText);

        if (!termPairs.isEmpty()) {
            for (Pair<Pair<Integer, Integer>, Long> pair : termPairs) {
                Pair<Integer, Integer> spanPositions = pair.first;
                final Long contactId = pair.second;

                // Spans of zero length are skipped. A negative start stops the loop and returns
                // the text with only the spans set so far.
                int length = spanPositions.first - spanPositions.second;
                if (length != 0) {
                    int start = spanPositions.first;
                    if (start < 0) {
                        return str;
                    }
                    int end = spanPositions.second;
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setColor(color);
                            ds.setUnderlineText(false);
                        }

                        @Override
                        public void onClick(View widget) {
                            // Clicks are ignored once the activity is no longer alive.
                            if (contactId == null || !ActivityUtils.isAlive(activity)) {
                                return;
                            }

                            Bundle extras = new Bundle();
                            // The chat id is passed along only when it is known, and the profile
                            // is opened with the source label "mention".
                            if (chatId != null) {
                                extras.putLong("from_chat_id", chatId);
                            }

                            EntryPointAccessors.fromApplication(activity, MentionsUtilsEntryPoint.class)
                                    .screenNavigator()
                                    .openContactProfile(activity, contactId, extras, false, "mention");
                        }
                    };
                    // Exclusive on both ends, so text typed right before or after a mention is not
                    // pulled into the link.
                    str.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

            }
        }

        return str;
    }


    /**
     * Runs a case-insensitive prefix test on each whitespace-separated word, so "Ann Lee" matches
     * "le" but not "nn". An empty filter matches any name with at least one word.
     */
    public static boolean isMentionMatch(String name, String filter) {
        // Break the name into tokens on whitespace
        name = name.toLowerCase();
        StringTokenizer tokenizer = new StringTokenizer(name);

        // See whether any of the tokens start with the filter
        while (tokenizer.hasMoreTokens()) {
            if (tokenizer.nextToken().startsWith(filter.toLowerCase())) {
                return true;
            }
        }
        return false;
    }
}
