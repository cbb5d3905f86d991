/*
 * Binds a country row on the ID or medical verification screen. It shows the country name and a
 * flag read from the app's assets. A tap opens CountryInputActivity through the host activity's
 * countryActivityResult launcher and logs a picker-start analytics event. The row's
 * verificationType selects which activity class adapter.activity is cast to, both for loading the
 * flag and for launching the picker, so the host activity has to match the row's type.
 */
package com.lanvovo.android.profile.verification.ui.adapter.viewholder

import android.app.Activity
import android.content.Intent
import com.bumptech.glide.Glide
import com.lanvovo.android.analytics.LanvovoEventData
import com.lanvovo.android.databinding.RowMedVerificationCountryItemBinding
import com.lanvovo.android.profile.verification.ui.IdVerificationActivity
import com.lanvovo.android.profile.verification.ui.MedVerificationActivity
import com.lanvovo.android.profile.verification.ui.adapter.MedicalVerificationAdapter
import com.lanvovo.android.profile.verification.viewmodel.models.VerificationCountryRowInfo
import com.lanvovo.android.profile.verification.viewmodel.models.VerificationType
import com.lanvovo.android.registration.ui.CountryInputActivity
import com.lanvovo.android.ui.util.BindableViewHolder
import com.lanvovo.android.util.logEvent
import com.lanvovo.protocol.AnalyticsProtos
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class MedVerificationCountryViewHolder(val adapter: MedicalVerificationAdapter, private val binding: RowMedVerificationCountryItemBinding) : BindableViewHolder<VerificationCountryRowInfo>(binding.root) {

    override fun bindWith(itemData: VerificationCountryRowInfo) {
        binding.countryText.text = itemData.country?.name

        // If the host does not match the row's type, this cast throws at bind time rather than on
        // the first tap.
        val activity: Activity = when (itemData.verificationType) {
            VerificationType.IdVerification -> adapter.activity as IdVerificationActivity
            VerificationType.MedVerification -> adapter.activity as MedVerificationActivity
        }

        itemData.country?.iso?.let { iso ->
            val roundedCornersRadius: Int = (5*adapter.activity.resources.displayMetrics.density).toInt()

            Glide.with(activity)
                    .load("file:///android_asset/flags/${iso}.png")
                    .transform(RoundedCornersTransformation(roundedCornersRadius, 0))
                    .into(binding.countryFlag)
        }

        itemView.setOnClickListener {
            val intent = Intent(activity, CountryInputActivity::class.java)
            // The extra from_verify is set to true on the intent.
            intent.putExtra("from_verify", true)

            // The picker's result goes to the launcher callback in the host activity, not back to
            // this view holder.
            when (itemData.verificationType) {
                VerificationType.IdVerification -> {
                    (adapter.activity as IdVerificationActivity).countryActivityResult.launch(intent)
                }
                VerificationType.MedVerification -> {
                    (adapter.activity as MedVerificationActivity).countryActivityResult.launch(intent)
                }
            }

            // An event with the parameter "START" is logged on every tap, after the picker has
            // been launched.
            val data = LanvovoEventData(AnalyticsProtos.Analytics.UserAnalytic.Type.MEDICAL_REGISTRATION_COUNTRY_PICKER)
                .setStringParam("START")

            data.logEvent(adapter.activity)
        }
    }
}
