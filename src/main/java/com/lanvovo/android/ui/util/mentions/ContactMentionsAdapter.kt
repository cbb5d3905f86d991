/*
 * Shows mention suggestions in a RecyclerView as contact rows and header rows, chosen by each
 * item's ContactMentionType ordinal. Tapping a contact row inserts that contact as a mention into
 * the shared edit text, followed by a space. Contact rows fill from the item's own contact
 * information when it is present, otherwise from the stored contact found by id. ListAdapter uses
 * the companion DiffCallback, which matches contacts by suggestible id and headers by their text.
 */
package com.lanvovo.android.ui.util.mentions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lanvovo.android.contacts.adapters.util.ContactRowHelper
import com.lanvovo.android.control.ContactControl
import com.lanvovo.android.databinding.RowContactBinding
import com.lanvovo.android.databinding.RowListHeaderBinding
import com.lanvovo.android.ui.util.AppCompatMentionsEditText
import com.lanvovo.android.ui.util.extensions.setupVerificationShields

class ContactMentionsAdapter(
    private val context: Context,
    val editText: AppCompatMentionsEditText,
    val contactControl: ContactControl
) :
    ListAdapter<ContactMentionItem, ContactMentionsAdapter.MentionViewHolder>(DiffCallback) {

    override fun getItemViewType(position: Int): Int {
        // The view type is the enum ordinal that onCreateViewHolder maps back to a holder; -1 or
        // any unknown ordinal reaches its else branch and throws.
        return getItem(position)?.type?.ordinal ?: -1
    }

    override fun onBindViewHolder(holder: MentionViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is ContactMentionTypeViewHolder) {
            // Contact rows expect the suggestible to be a MentionableContact; any other type fails
            // the cast.
            holder.bindTo(item.suggestible as MentionableContact)
        } else if (holder is HeaderTypeViewHolder) {
            holder.bindTo(item?.data)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MentionViewHolder {

        return when (viewType) {
            ContactMentionType.CONTACT.ordinal -> ContactMentionTypeViewHolder(
                RowContactBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            ContactMentionType.HEADER.ordinal -> HeaderTypeViewHolder(
                RowListHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else -> throw IllegalStateException("Invalid view type: $viewType")
        }
    }

    inner class ContactMentionTypeViewHolder(private val binding: RowContactBinding) :
        MentionViewHolder(binding.root) {
        private val contactRowHelper = ContactRowHelper(binding.root)

        fun bindTo(contact: MentionableContact?) {
            contact?.let {
                // When contact information is present, it supplies the name, identifier line,
                // avatar URL and verification shields directly.
                if (contact.contactInformation != null) {
                    val contactInformation = contact.contactInformation

                    binding.textView.text = contactInformation.name
                    binding.textView2.text = contactInformation.identifierLine

                    binding.avatarView.setupCircularAvatarImageViewGlide(contactInformation.avatarUrl)
                    contactInformation.verificationStatus.setupVerificationShields(binding.verifiedStatus1)
                } else {
                    // Otherwise the row is filled from the stored contact if one exists, and the
                    // avatar falls back to initials of the mention's name.
                    val storedContact = contactControl.findById(contact.contactId)
                    if (storedContact != null) {
                        contactRowHelper.setupItemView(storedContact)
                    }

                    binding.avatarView.setupAvatarInitials(contact.name, 15)
                }
                binding.root.setOnClickListener {
                    editText.insertMention(contact)

                    // The cursor is read after insertMention, so the space lands wherever the
                    // selection then starts.
                    val currentCusrsor = editText.selectionStart
                    editText.text?.insert(currentCusrsor, " ")
                }
            }
        }
    }

    inner class HeaderTypeViewHolder(private val binding: RowListHeaderBinding) :
        MentionViewHolder(binding.root) {
        fun bindTo(text: String?) {
            text?.let {
                binding.textView.text = it
            }
            itemView.contentDescription = "Header: $text"
        }
    }

    abstract class MentionViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView)

    companion object DiffCallback : DiffUtil.ItemCallback<ContactMentionItem>() {

        override fun areItemsTheSame(
            oldItem: ContactMentionItem,
            newItem: ContactMentionItem
        ): Boolean {

            // contacts
            if (oldItem.type == ContactMentionType.CONTACT && newItem.type == ContactMentionType.CONTACT) {
                // Two contacts are the same row when their suggestible ids match.
                return oldItem.suggestible.suggestibleId == newItem.suggestible.suggestibleId
            }

            // header
            if (oldItem.type == ContactMentionType.HEADER && newItem.type == ContactMentionType.HEADER) {
                // Headers carry no id, so their text identifies them.
                return oldItem.data == newItem.data
            }

            // A contact and a header are never treated as the same item.
            return false
        }

        override fun areContentsTheSame(
            oldItem: ContactMentionItem,
            newItem: ContactMentionItem
        ): Boolean {
            // Contents are judged by suggestible id alone, for headers as well as contacts, so
            // changes to other fields of a matched item do not count as a content change.
            return oldItem.suggestible.suggestibleId == newItem.suggestible.suggestibleId
        }
    }
}
