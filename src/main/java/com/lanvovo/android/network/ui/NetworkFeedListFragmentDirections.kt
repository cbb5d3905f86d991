/*
 * Describes each navigation the network feed list screen can start. Every nested data class pairs
 * a fixed action id with the arguments it packs into a Bundle, and the companion factories only
 * construct these classes and return them as NavDirections. The key strings must match what each
 * destination reads. For OpenNetworkTerms, these are the same network_card, create_case_template
 * and from_fab keys that NetworkTermsDialogFragmentArgs.fromBundle requires.
 */
package com.lanvovo.android.network.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lanvovo.android.R
import com.lanvovo.android.cases.data.model.CreateCaseTemplate
import com.lanvovo.android.network.data.model.NetworkCard
import com.lanvovo.android.promotion.data.model.Promotion
import java.io.Serializable

/**
 * The private constructor leaves the nested classes and companion factories as the only way to use
 * this type.
 */
class NetworkFeedListFragmentDirections private constructor() {
    /**
     * Carries the terms dialog's arguments; the template may be null, but arguments still writes
     * its key, so the dialog's required create_case_template check passes.
     */
    data class OpenNetworkTerms(val networkCard: NetworkCard,
                                        val createCaseTemplate: CreateCaseTemplate?, val fromFab: Boolean) : NavDirections {
            override val actionId: Int get() = R.id.open_network_terms

            /**
             * A new Bundle is built on every read, so adding or removing keys in one returned
             * Bundle does not affect later reads.
             */
            override val arguments: Bundle get() {
                val result = Bundle()
                // Parcelable is tried before Serializable: a type implementing both is stored with
                // putParcelable, and one implementing neither throws UnsupportedOperationException
                // instead of producing a Bundle.
                if (Parcelable::class.java.isAssignableFrom(NetworkCard::class.java)) {
                    result.putParcelable("network_card", this.networkCard as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(NetworkCard::class.java)) {
                    result.putSerializable("network_card", this.networkCard as Serializable)
                } else {
                    throw UnsupportedOperationException(NetworkCard::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(CreateCaseTemplate::class.java)) {
                    // The nullable cast lets a null template be stored as an explicit null under
                    // the key rather than leaving the key out.
                    result.putParcelable("create_case_template",
                            this.createCaseTemplate as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(CreateCaseTemplate::class.java)) {
                    result.putSerializable("create_case_template",
                            this.createCaseTemplate as Serializable?)
                } else {
                    throw UnsupportedOperationException(CreateCaseTemplate::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putBoolean("from_fab", this.fromFab)
                return result
            }
        }

    data class OpenQrCodeInfo(val analyticsContext: String) : NavDirections {
            override val actionId: Int get() = R.id.open_qr_code_info

            override val arguments: Bundle get() {
                val result = Bundle()
                result.putString("analytics_context", this.analyticsContext)
                return result
            }
        }

    /**
     * Every parameter has a default, so viewMembers() with no arguments yields association_id 0,
     * search_scope -1 and a null analytics_context; all three keys are written even when
     * defaulted.
     */
    data class ViewMembers(val associationId: Int = 0, val searchScope: Int = -1,
                                   val analyticsContext: String? = null) : NavDirections {
            override val actionId: Int get() = R.id.view_members

            override val arguments: Bundle get() {
                val result = Bundle()
                result.putInt("association_id", this.associationId)
                result.putInt("search_scope", this.searchScope)
                result.putString("analytics_context", this.analyticsContext)
                return result
            }
        }

    data class OpenPromotionPanel(val promotion: Promotion) : NavDirections {
            override val actionId: Int get() = R.id.open_promotion_panel

            override val arguments: Bundle get() {
                val result = Bundle()
                // The same Parcelable-then-Serializable check as for the network card decides how
                // the promotion is stored; the promotion is never null, so the cast has no
                // nullable form.
                if (Parcelable::class.java.isAssignableFrom(Promotion::class.java)) {
                    result.putParcelable("promotion", this.promotion as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Promotion::class.java)) {
                    result.putSerializable("promotion", this.promotion as Serializable)
                } else {
                    throw UnsupportedOperationException(Promotion::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
        }

    data class OpenNetworkDetail(val networkId: Long, val analyticsContext: String) : NavDirections {
            override val actionId: Int get() = R.id.open_network_detail

            override val arguments: Bundle get() {
                val result = Bundle()
                // The id is stored with putLong, so the destination must read network_id as a long
                // value.
                result.putLong("network_id", this.networkId)
                result.putString("analytics_context", this.analyticsContext)
                return result
            }
        }

    data class OpenFeedNetworkList(val createCaseTemplates: Array<out CreateCaseTemplate>) : NavDirections {
            override val actionId: Int get() = R.id.open_feed_network_list

            override val arguments: Bundle get() {
                val result = Bundle()
                // putParcelableArray takes Parcelable elements, so this line compiles only because
                // CreateCaseTemplate is Parcelable; unlike the single-template directions, no
                // runtime type check is needed, and an empty array is stored as it is.
                result.putParcelableArray("create_case_templates", this.createCaseTemplates)
                return result
            }
        }

    data class OpenCreatePost(val createCaseTemplate: CreateCaseTemplate,
                                      val analyticsContext: String) : NavDirections {
            override val actionId: Int get() = R.id.open_create_post

            override val arguments: Bundle get() {
                val result = Bundle()
                // Here the template is non-null, unlike in OpenNetworkTerms, so the cast has no
                // nullable form and the key always holds a real template.
                if (Parcelable::class.java.isAssignableFrom(CreateCaseTemplate::class.java)) {
                    result.putParcelable("create_case_template",
                            this.createCaseTemplate as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CreateCaseTemplate::class.java)) {
                    result.putSerializable("create_case_template",
                            this.createCaseTemplate as Serializable)
                } else {
                    throw UnsupportedOperationException(CreateCaseTemplate::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putString("analytics_context", this.analyticsContext)
                return result
            }
        }

    /**
     * Each factory passes its parameters through unchanged and returns the direction typed as
     * NavDirections, with viewMembers repeating the defaults of ViewMembers.
     */
    companion object {
        fun openNetworkTerms(networkCard: NetworkCard, createCaseTemplate: CreateCaseTemplate?,
                             fromFab: Boolean): NavDirections =
                OpenNetworkTerms(networkCard, createCaseTemplate, fromFab)

        fun openQrCodeInfo(analyticsContext: String): NavDirections =
                OpenQrCodeInfo(analyticsContext)

        fun viewMembers(associationId: Int = 0, searchScope: Int = -1, analyticsContext: String? =
                null): NavDirections =
                ViewMembers(associationId, searchScope, analyticsContext)

        fun openPromotionPanel(promotion: Promotion): NavDirections =
                OpenPromotionPanel(promotion)

        fun openNetworkDetail(networkId: Long, analyticsContext: String): NavDirections =
                OpenNetworkDetail(networkId, analyticsContext)

        fun openFeedNetworkList(createCaseTemplates: Array<out CreateCaseTemplate>): NavDirections =
                OpenFeedNetworkList(createCaseTemplates)

        fun openCreatePost(createCaseTemplate: CreateCaseTemplate,
                           analyticsContext: String): NavDirections = OpenCreatePost(createCaseTemplate, analyticsContext)
    }
}
