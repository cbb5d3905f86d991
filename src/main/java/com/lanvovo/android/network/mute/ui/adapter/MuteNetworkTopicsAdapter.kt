/*
 * Lists a network's notification settings in three row kinds: text rows for descriptions and the
 * configure link, plain coloured spacers, and topic rows with a bell. A tap on a bell calls back
 * with the topic id, the bell view and whether to mute. A tap on the configure row calls the other
 * callback. The adapter keeps no state of its own, and each new list from the caller is diffed
 * against the old one.
 */
package com.lanvovo.android.network.mute.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lanvovo.android.R
import com.lanvovo.android.common.asColor
import com.lanvovo.android.common.asDimensionInPx
import com.lanvovo.android.common.asDrawable
import com.lanvovo.android.common.asString
import com.lanvovo.android.databinding.RowListHeaderBinding
import com.lanvovo.android.databinding.RowNetworkMuteSettingsBinding
import com.lanvovo.android.network.mute.data.model.NetworkNotifications

/**
 * The network's notification settings: description and "configure" rows, spacers, and one row a
 * topic whose bell mutes or unmutes it.
 */
class MuteNetworkTopicsAdapter(
    private val onOpenNotificationsAppConfig: () -> Unit,
    private val onMuteOrUnmute: (networkTopicId: Long, muteImageView: ImageView, toMute: Boolean) -> Unit,
) : ListAdapter<NetworkNotifications, RecyclerView.ViewHolder>(Diff) {

    private class TextHolder(val binding: RowListHeaderBinding) : RecyclerView.ViewHolder(binding.root)
    private class TopicHolder(val binding: RowNetworkMuteSettingsBinding) : RecyclerView.ViewHolder(binding.root)
    private class SpacerHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Description and configure items share the TEXT type, so they share recycled holders.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is NetworkNotifications.NetworkNotificationSetting -> TOPIC
        is NetworkNotifications.NetworkNotificationSettingSpacer -> SPACER
        else -> TEXT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TOPIC -> TopicHolder(RowNetworkMuteSettingsBinding.inflate(inflater, parent, false))
            // A bare view, whose height and colour come from the item at bind time.
            SPACER -> SpacerHolder(View(parent.context))
            else -> TextHolder(RowListHeaderBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val resources = holder.itemView.resources
        when (val item = getItem(position)) {
            is NetworkNotifications.NetworkNotificationSetting -> (holder as TopicHolder).binding.run {
                tvTopicName.text = item.name
                // The bell shows the item's state; a changed state arrives only through a new
                // list.
                btnMute.setImageResource(if (item.muted) R.drawable.ic_notifications_muted else R.drawable.ic_notifications_unmuted)
                btnMute.isEnabled = item.isAllowedToToggle
                // Passes the opposite of the shown state, so a muted topic asks to unmute; the
                // bell view goes along so the caller can change it directly.
                btnMute.setOnClickListener { onMuteOrUnmute(item.topicId, btnMute, !item.muted) }
            }
            is NetworkNotifications.NetworkNotificationSettingSpacer -> holder.itemView.run {
                // Height is a dimension resource turned into pixels for this display.
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, item.height.asDimensionInPx(resources))
                setBackgroundColor(item.color.asColor(resources))
            }
            is NetworkNotifications.DescriptionNotificationSetting -> (holder as TextHolder).binding.textView.run {
                text = item.text.asString(resources)
                setCompoundDrawablesRelativeWithIntrinsicBounds(item.resourceIcon?.asDrawable(resources), null, null, null)
                // Cleared because the holder may have shown a configure row before, and that click
                // would otherwise stay.
                setOnClickListener(null)
            }
            is NetworkNotifications.ConfigureNotificationSetting -> (holder as TextHolder).binding.textView.run {
                text = item.text.asString(resources)
                // Removes any icon left by a description row bound earlier to this holder.
                setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                setOnClickListener { onOpenNotificationsAppConfig() }
            }
        }
    }

    private object Diff : DiffUtil.ItemCallback<NetworkNotifications>() {
        /**
         * Topics match by topic id, so a changed mute state updates the row in place; other rows
         * match only when they are the same instance.
         */
        override fun areItemsTheSame(oldItem: NetworkNotifications, newItem: NetworkNotifications) =
            oldItem === newItem || (oldItem is NetworkNotifications.NetworkNotificationSetting &&
                newItem is NetworkNotifications.NetworkNotificationSetting && oldItem.topicId == newItem.topicId)

        /**
         * Contents compare by equals, so a topic whose mute flag changed is rebound.
         */
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: NetworkNotifications, newItem: NetworkNotifications) = oldItem == newItem
    }

    private companion object {
        /**
         * The values are only view type keys, and getItemViewType and onCreateViewHolder must
         * agree on them.
         */
        const val TEXT = 0
        const val TOPIC = 1
        const val SPACER = 2
    }
}
