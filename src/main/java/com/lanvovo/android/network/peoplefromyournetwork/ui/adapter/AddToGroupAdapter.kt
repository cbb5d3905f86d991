/*
 * Lists the groups a contact can join, under a title and a header naming the contact. Each row's
 * data carries its own kind, which becomes its view type by ordinal. Selection lives in the
 * fragment's view model. A tap on an open group flips its id there and rebinds that row, which
 * reads the state back for its checkbox.
 */
package com.lanvovo.android.network.peoplefromyournetwork.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lanvovo.android.R
import com.lanvovo.android.contacts.data.model.GroupContact
import com.lanvovo.android.databinding.RowAddGroupBinding
import com.lanvovo.android.databinding.RowAddGroupHeaderBinding
import com.lanvovo.android.databinding.RowAddGroupTitleBinding
import com.lanvovo.android.network.peoplefromyournetwork.AddToGroupFragment

/**
 * The groups a contact can be added to: the contact's name, then the groups the contact is
 * already in (locked) and the others, which can be ticked.
 */
class AddToGroupAdapter(private val fragment: AddToGroupFragment) :
    ListAdapter<AddToGroupAdapter.TypedItemData, RecyclerView.ViewHolder>(Diff) {

    /**
     * Ordinals serve as view type numbers both ways: getItemViewType emits them and
     * onCreateViewHolder turns them back through entries.
     */
    enum class ViewType { TITLE, HEADER, GROUP_CONTACT }

    /** One row: [data] is the title text, a (string id, first name) pair, or a (group, already in) pair. */
    data class TypedItemData(val id: String, val data: Any, val viewType: ViewType)

    private class TitleHolder(val binding: RowAddGroupTitleBinding) : RecyclerView.ViewHolder(binding.root)
    private class HeaderHolder(val binding: RowAddGroupHeaderBinding) : RecyclerView.ViewHolder(binding.root)
    private class GroupHolder(val binding: RowAddGroupBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemViewType(position: Int) = getItem(position).viewType.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (ViewType.entries[viewType]) {
            ViewType.TITLE -> TitleHolder(RowAddGroupTitleBinding.inflate(inflater, parent, false))
            ViewType.HEADER -> HeaderHolder(RowAddGroupHeaderBinding.inflate(inflater, parent, false))
            ViewType.GROUP_CONTACT -> GroupHolder(RowAddGroupBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = getItem(position).data
        when (holder) {
            is TitleHolder -> holder.binding.text.text = data as String
            is HeaderHolder -> (data as Pair<*, *>).let {
                // The pair's first value is a string resource id, and the second fills its
                // placeholder.
                holder.binding.text.text = fragment.getString(it.first as Int, it.second)
            }
            is GroupHolder -> {
                val (group, alreadyIn) = data as Pair<*, *>
                // Only true counts as already in; any other value leaves the group open.
                bindGroup(holder.binding, group as GroupContact, alreadyIn == true)
            }
        }
    }

    private fun bindGroup(binding: RowAddGroupBinding, group: GroupContact, alreadyIn: Boolean) {
        val viewModel = fragment.viewModel
        binding.textView.text = group.name
        binding.textView2.text = group.identifierLine.orEmpty()
        // The second line is hidden when the group has no identifier line.
        binding.textView2.isVisible = !group.identifierLine.isNullOrEmpty()
        if (group.avatarUrl.isNullOrEmpty()) binding.avatarView.setupAvatarInitials(group.name)
        else binding.avatarView.setupCircularAvatarImageViewGlide(group.avatarUrl)
        // Locked when the contact is already in or the user may not add participants; a locked row
        // hides its checkbox and ignores taps.
        binding.locked.isVisible = alreadyIn || !group.addParticipantRights
        binding.selectedCheckmark.isVisible = !binding.locked.isVisible
        // The checkbox is read from the view model on every bind, so rebinding is how a flip
        // becomes visible.
        binding.selectedCheckmark.setImageResource(
            if (viewModel.isContactIdSelected(group.groupId)) R.drawable.ic_checked_square else R.drawable.ic_uncheck_square
        )
        binding.root.setOnClickListener {
            if (!binding.locked.isVisible) {
                viewModel.flipContactId(group.groupId)
                // An unlocked row always holds the pair (group, false), so that pair finds its
                // position, and the row is rebound to redraw the checkbox.
                notifyItemChanged(currentList.indexOfFirst { it.data == Pair(group, false) })
            }
        }
    }

    private object Diff : DiffUtil.ItemCallback<TypedItemData>() {
        /**
         * Rows match by id, and are rebound when the id, data or type differs.
         */
        override fun areItemsTheSame(oldItem: TypedItemData, newItem: TypedItemData) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: TypedItemData, newItem: TypedItemData) = oldItem == newItem
    }
}
