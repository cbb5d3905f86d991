/*
 * Parcelable country record whose equality and hash both cover iso, name, code and featured, so
 * two instances holding the same four values compare equal.
 */
package com.lanvovo.android.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Objects

@Parcelize
class Country(
    var iso: String? = null,
    var name: String? = null,
    var code: Int? = null,
    var featured: Int = 0
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Exact class comparison, not instanceof, so an instance of a subclass is never equal to a
        // Country.
        if (other == null || other.javaClass != Country::class.java) {
            return false
        }
        val country = other as Country?
        return featured == country!!.featured && iso == country.iso && name == country.name && code == country.code
    }

    override fun hashCode(): Int {
        return Objects.hash(iso, name, code, featured)
    }
}
