/*
 * Shows one row per network that can be chosen for a new post, each with its name, a rounded logo
 * loaded by Glide and a checkmark for its selected state. Rows come from the view model's sections
 * list as ItemData whose data is a NetworkInfo. Tapping a row calls back into the same view model
 * to change the selection, which rebuilds the list so the diff callback can update the changed
 * rows. Whether a row can be used is read from the view model's networkInfoExtrasMap at bind time.
 */
package com.lanvovo.android.network.createpost.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lanvovo.android.R
import com.lanvovo.android.cases.data.model.NetworkInfo
import com.lanvovo.android.databinding.RowChooseNetworkBinding
import com.lanvovo.android.model.ItemData
import com.lanvovo.android.network.createpost.viewmodel.ChooseFeedNetworkViewModel
import com.lanvovo.android.ui.util.ItemDataDiffCallback
import com.lanvovo.android.ui.util.hide
import com.lanvovo.android.ui.util.show
import com.lanvovo.android.util.showToast
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class ChooseNetworkAdapter(
  private val viewModel: ChooseFeedNetworkViewModel
) : ListAdapter<ItemData, ChooseNetworkAdapter.ChooseNetworkViewHolder>(ItemDataDiffCallback) {

  inner class ChooseNetworkViewHolder(
    private val binding: RowChooseNetworkBinding,
    private val viewModel: ChooseFeedNetworkViewModel
  ) : RecyclerView.ViewHolder(binding.root) {

    fun bindTo(item: ItemData) {
      // Throws ClassCastException if an item's data is not a NetworkInfo.
      val networkInfo = item.data as NetworkInfo
      binding.apply {

        specialism.text = networkInfo.name
        // Converts 4 dp to pixels and truncates the result, so a density of 2.75 gives 11 px.
        val iconCornerRadiusPx = (4 * root.context.resources
          .displayMetrics.density).toInt()
        val iconSizePx = root.context.resources
          .getDimensionPixelSize(R.dimen.choose_network_icon_size)

        Glide.with(icon.context)
          .load(networkInfo.logoUrl)
          .override(iconSizePx)
          .transform(RoundedCornersTransformation(iconCornerRadiusPx, 0))
          .error(R.drawable.network_icon)
          .into(icon)

        // selected is nullable, and null is shown as unchecked.
        if (item.selected == true) {
          selectedCheckmark.setImageResource(R.drawable.ic_checkbox_circle_dark)
        } else {
          selectedCheckmark.setImageResource(R.drawable.ic_checkbox_circle_uncheck)
        }
        selectedCheckmark.contentDescription =
          "index: $bindingAdapterPosition, selected: ${item.selected}"

        // itemId is parsed back to a Long to use as the map key; a non-numeric id gives a null
        // key, so no extras are found and the row stays enabled.
        val networkInfoExtras = viewModel.networkInfoExtrasMap[
            item.itemId.toString().toLongOrNull()
        ]

        // A row is disabled only when extras exist and forbid case creation; tapping it then shows
        // the disabled message, or does nothing if that message is null.
        if (networkInfoExtras != null && !networkInfoExtras.allowCreateCase) {
          disableLayer.show()
          root.setOnClickListener {
            networkInfoExtras.disabledMessage?.let {
              itemView.context.showToast(it)
            }
          }
        } else {
          disableLayer.hide()
          // Both branches replace the click listener, because a recycled holder would otherwise
          // keep the action of the row it showed before.
          root.setOnClickListener {
            viewModel.selectTarget(networkInfo.networkId)
          }
        }
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChooseNetworkViewHolder {
    val layoutInflater = LayoutInflater.from(parent.context)
    return ChooseNetworkViewHolder(
      binding = RowChooseNetworkBinding.inflate(layoutInflater, parent, false),
      viewModel = viewModel
    )
  }

  override fun onBindViewHolder(holder: ChooseNetworkViewHolder, position: Int) {
    val item = getItem(position)
    holder.bindTo(item)
  }
}
