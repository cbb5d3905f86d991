/*
 * Lists mention suggestions in a RecyclerView and inserts the tapped contact as a mention into the
 * attached MentionsEditText. The suggestion list is sorted once in the constructor with the
 * comparator below and is then indexed directly by position. Only MentionableContact items are
 * bound, each showing a name, initials and, when a picture URL exists, a circular avatar.
 */
package com.lanvovo.nucleus.android.ui.util.mentions;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.linkedin.android.spyglass.suggestions.interfaces.Suggestible;
import com.linkedin.android.spyglass.ui.MentionsEditText;
import com.lanvovo.android.R;
import com.lanvovo.nucleus.android.ui.util.ContactUiUtils;

import java.text.Collator;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ContactMentionsAdapter extends RecyclerView.Adapter<MentionViewHolder> {
    public final Activity acivity;
    public List<? extends Suggestible> suggestions;
    public final MentionsEditText editText;

    /**
     * Uses the default locale's collation, so names follow local alphabet rules rather than raw
     * character codes.
     */
    public Collator collator = Collator.getInstance();

    /**
     * Non-null items sort before nulls. Two MentionableContacts compare by name, with a null name
     * treated as empty. Any other pair compares by the difference of their suggestible ids.
     */
    public Comparator<Suggestible> comparator = (s, t1) -> {
        if (s != null && t1 != null) {
            if (s instanceof MentionableContact && t1 instanceof MentionableContact) {
                String sMentionableContactName = ((MentionableContact) s).getName();
                sMentionableContactName = sMentionableContactName == null ? "" : sMentionableContactName;
                String tMentionableContactName = ((MentionableContact) t1).getName();
                tMentionableContactName = tMentionableContactName == null ? "" : tMentionableContactName;
                return collator.compare(sMentionableContactName, tMentionableContactName);
            } else {
                return (int) (s.getSuggestibleId() - t1.getSuggestibleId());
            }
        } else {
            if (s == null && t1 == null) return 0;
            if (t1 == null) return -1;
            return 1;
        }
    };

    public ContactMentionsAdapter(Activity activity, MentionsEditText editText, List<? extends Suggestible> suggestions) {
        this.acivity = activity;
        this.editText = editText;
        // Sorts the caller's list in place and keeps a reference to that list rather than a copy.
        Collections.sort(suggestions, comparator);
        this.suggestions = suggestions;
    }

    @Override
    public MentionViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Inflate the layout from XML
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.row_contact_mention, parent, false);

        return new MentionViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final MentionViewHolder holder, int position) {
        Suggestible suggestible = suggestions.get(position);

        // Other suggestible types return without binding, so the recycled row keeps whatever it
        // showed before.
        if (!(suggestible instanceof MentionableContact)) {
            return;
        }

        final MentionableContact contact = (MentionableContact) suggestible;

        holder.name.setText(contact.getName());
        ContactUiUtils.setupAvatarInitials(this.acivity, contact.getContactId(), contact.getName(), holder.iconView);
        final String contactImageUri = contact.getDisplayPictureUrl();
        // Visibility is set on both branches so a recycled row never keeps the previous contact's
        // picture.
        if (!TextUtils.isEmpty(contactImageUri)) {
            ContactUiUtils.setupCircularAvatarImageViewGlide(this.acivity, holder.picture, contactImageUri);
            holder.picture.setVisibility(View.VISIBLE);
        } else {
            holder.picture.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(v -> {
            editText.insertMention(contact);

            // Read after insertMention so the space lands at the cursor position that follows the
            // inserted mention.
            int i = editText.getSelectionStart();
            editText.getText().insert(i, " ");
        });
    }

    @Override
    public int getItemCount() {
        return suggestions.size();
    }
}
