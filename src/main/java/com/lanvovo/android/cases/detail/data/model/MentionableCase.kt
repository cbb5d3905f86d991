/*
 * Wraps a case's id, alias and title as a Spyglass mention suggestion, using the alias as its
 * shown text, and makes it Parcelable. writeToParcel writes the three strings in the order caseId,
 * caseAlias, title, and createFromParcel reads them back in that same order, so the two must
 * change together.
 */
package com.lanvovo.android.cases.detail.data.model

import android.os.Parcel
import android.os.Parcelable
import com.linkedin.android.spyglass.mentions.Mentionable

class MentionableCase : Mentionable {

    val caseId: String
    private val caseAlias: String
    private val title: String

    constructor(caseId: String, caseAlias: String, title: String) {
        this.caseId = caseId
        this.caseAlias = caseAlias
        this.title = title
    }

    /**
     * Derived from the caseId hash, so equal caseIds always give the same suggestion id.
     */
    override fun getSuggestibleId(): Int = caseId.hashCode()

    override fun getSuggestiblePrimaryText(): String = caseAlias

    override fun getTextForDisplayMode(mode: Mentionable.MentionDisplayMode): String {
        return when(mode) {
            Mentionable.MentionDisplayMode.FULL -> {
                caseAlias
            }
            Mentionable.MentionDisplayMode.PARTIAL -> {
                val tokens = caseAlias.split(" ").toTypedArray()
                // Only a multi-word alias yields its first word: "Fire Alarm" gives "Fire", while
                // a single word like "Fire" gives "".
                if (tokens.size > 1) tokens[0] else ""
            }
            else -> {
                ""
            }
        }

    }

    override fun getDeleteStyle(): Mentionable.MentionDeleteStyle = Mentionable.MentionDeleteStyle.FULL_DELETE

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(caseId)
            writeString(caseAlias)
            writeString(title)
        }
    }

    class Creator : Parcelable.Creator<MentionableCase> {
        override fun createFromParcel(parcel: Parcel): MentionableCase {
            // The non-null fields mean all three strings were written non-null, which the !! reads
            // rely on.
            return MentionableCase(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<MentionableCase?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MentionableCase> = Creator()
    }
}
