/*
 * Shows promotion panels as list rows, each with a headline, body text and optional media.
 * ListAdapter holds the current list and diffs updates through PanelDiffCallback.
 * onCreateViewHolder inflates a row binding, and onBindViewHolder passes the panel at that
 * position to PanelViewHolder.bindWith, which sizes the media view and fills it.
 */
package com.lanvovo.android.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.lanvovo.android.databinding.RowPromotionPanelBinding
import com.lanvovo.android.promotion.data.model.Panel
import com.lanvovo.android.ui.util.BindableViewHolder
import com.lanvovo.android.ui.util.convertDpToPx
import com.lanvovo.android.ui.util.hide
import com.lanvovo.android.ui.util.loadImage
import com.lanvovo.android.ui.util.show
import com.lanvovo.protocol.MiscProto

class PanelViewPagerAdapter(val promotionId:String) :
    ListAdapter<Panel, BindableViewHolder<Panel>>(PanelDiffCallback) {

    override fun onBindViewHolder(holder: BindableViewHolder<Panel>, position: Int) {
        val panel = getItem(position)
        holder.bindWith(panel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder<Panel> {
        val binding =
            RowPromotionPanelBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return PanelViewHolder(binding)
    }

    inner class PanelViewHolder(val binding: RowPromotionPanelBinding) :
        BindableViewHolder<Panel>(binding.root) {

        override fun bindWith(item: Panel) = with(binding) {
            tvPanelTitle.text = item.headlineText
            tvPanelBodyText.text = item.bodyText

            val panel = imgPanel

            // measuredHeight is 0 until the container has been measured, for example on a first
            // bind. In that case the media view falls back to 248dp. Otherwise it takes a third of
            // the container, so 900px gives 300px after integer division.
            val containerHeight = panelContainer.measuredHeight
            val rowHeight = (containerHeight / 3)

            val panelImgView = imgPanel
            val params = panelImgView.layoutParams
            if (rowHeight == 0)
                params.height = panel.context?.convertDpToPx(248f)!!.toInt()
            else
                params.height = rowHeight
            // Assigning layoutParams back is what makes the view apply the changed height.
            panelImgView.layoutParams = params


            // NONE hides the media view, while IMAGE and LOTTIE load mediaUrl into that same view
            // and show it. Any other type leaves the view as a previous bind left it, because
            // holders are recycled.
            when (item.mediaType) {
                MiscProto.Promotion.MediaType.NONE -> {
                    panel.hide()
                }
                MiscProto.Promotion.MediaType.IMAGE -> {
                    panel.loadImage(item.mediaUrl)
                    panel.show()
                }
                MiscProto.Promotion.MediaType.LOTTIE -> {
                    panel.setAnimationFromUrl(item.mediaUrl)
                    panel.show()
                }
                else -> {
                    // Do nothing
                }
            }

        }
    }

}

/** A panel has no id of its own: panels are the same item when they are equal. */
object PanelDiffCallback : DiffUtil.ItemCallback<Panel>() {
    override fun areItemsTheSame(oldItem: Panel, newItem: Panel) = oldItem == newItem
    override fun areContentsTheSame(oldItem: Panel, newItem: Panel) = oldItem == newItem
}
