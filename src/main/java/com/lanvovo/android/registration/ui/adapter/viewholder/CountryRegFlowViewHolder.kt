/*
 * Shows one country row in the registration country list, with its name, its dialing code after a
 * plus sign, and a rounded flag loaded from bundled assets by ISO code. Tapping the row passes the
 * country to the adapter's CountryInputRegFlowFragment.
 */
package com.lanvovo.android.registration.ui.adapter.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.lanvovo.android.R
import com.lanvovo.android.data.model.Country
import com.lanvovo.android.registration.ui.adapter.CountryListRegFlowAdapter
import com.lanvovo.android.registration.ui.fragment.CountryInputRegFlowFragment
import com.lanvovo.android.ui.util.BindableViewHolder
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

open class CountryRegFlowViewHolder(
    val adapter: CountryListRegFlowAdapter,
    view: View
) : BindableViewHolder<Any>(view) {
    // grab references to view
    val countryCodeTextView: TextView? = itemView.findViewById(R.id.country_code)
    val countryTextView: TextView? = itemView.findViewById(R.id.country_text)
    val countryFlagImageView: ImageView? = itemView.findViewById(R.id.country_flag)

    /**
     * The cast throws ClassCastException if the adapter binds anything other than a Country.
     */
    override fun bindWith(data: Any) {
        bindWith(data as Country)
    }

    /**
     * Binds Country view to CountryItem
     */
    fun bindWith(country: Country) {
        countryTextView?.text = country.name
        countryCodeTextView?.text = "+" + country.code

        // show flag if ISO is present
        if (country.iso != null && countryFlagImageView != null) {
            val fragment = adapter.activity
            var density = fragment.resources.displayMetrics.density
            // The corner radius is 5 dp converted to pixels, with a margin of 0; at density 2.0
            // that is 10 px.
            Glide
                .with(fragment)
                .load("file:///android_asset/flags/" + country.iso + ".png")
                .transform(RoundedCornersTransformation((density*5).toInt(), 0))
                .into(countryFlagImageView)
        } else {
            // Clearing the image stops a recycled row from keeping the previous country's flag
            // when the new country has no ISO code.
            countryFlagImageView?.setImageBitmap(null)
        }

        // click listener
        itemView.setOnClickListener {
            (adapter.fragment as CountryInputRegFlowFragment).selectCountry(country)
        }
    }
}
