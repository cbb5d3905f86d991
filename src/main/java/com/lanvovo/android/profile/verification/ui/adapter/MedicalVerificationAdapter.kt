/*
 * Builds the rows of a RecyclerView list that holds two kinds of item: country rows and photo
 * verification cards. getItemViewType picks the view type from each item's runtime class.
 * onCreateViewHolder turns that type back into the matching binding and view holder. Both methods
 * use the Type ordinals, so the two sides always agree. Any other item class fails fast with
 * IllegalArgumentException.
 */
package com.lanvovo.android.profile.verification.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import com.lanvovo.android.databinding.CardVerifyWithPhotoBinding
import com.lanvovo.android.databinding.RowMedVerificationCountryItemBinding
import com.lanvovo.android.profile.verification.ui.adapter.viewholder.MedVerificationCardItemViewHolder
import com.lanvovo.android.profile.verification.ui.adapter.viewholder.MedVerificationCountryViewHolder
import com.lanvovo.android.profile.verification.viewmodel.models.VerificationCountryRowInfo
import com.lanvovo.android.ui.adapter.BaseTypedRecyclerViewAdapter
import com.lanvovo.tompoes.ui.adapter.util.RowInfo
import androidx.recyclerview.widget.RecyclerView

class MedicalVerificationAdapter(activity: AppCompatActivity) : BaseTypedRecyclerViewAdapter(activity) {

    /**
     * The view type ids are the enum ordinals, so COUNTRY is 0 and CARD is 1.
     */
    enum class Type {
        COUNTRY, CARD
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // VerificationCountryRowInfo is checked before RowInfo, so an item matching both types is
        // still treated as a country row.
        return when (item) {
            is VerificationCountryRowInfo -> Type.COUNTRY.ordinal
            is RowInfo -> Type.CARD.ordinal
            else -> throw IllegalArgumentException("$item type is not supported")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        // attachToRoot is false because the RecyclerView adds the inflated view to the parent
        // itself.
        Type.COUNTRY.ordinal -> RowMedVerificationCountryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).run {
            // Only the country holder gets the adapter as well as its binding.
            MedVerificationCountryViewHolder(this@MedicalVerificationAdapter, this)
        }
        Type.CARD.ordinal -> CardVerifyWithPhotoBinding.inflate(LayoutInflater.from(parent.context), parent, false).run {
            MedVerificationCardItemViewHolder(this)
        }
        else -> throw IllegalArgumentException("viewType not implemented: $viewType")
    }
}
