/*
 * Bundles the registration settings delivered at bootstrap into one Parcelable: the reminder,
 * profession tree, support number, terms data and auth methods. writeToParcel serialises each
 * field in a fixed sequence, and Creator.createFromParcel consumes the same sequence, handing
 * nested objects to their own writeToParcel and CREATOR, so the two must change together. Each
 * list is preceded by its count, and the optional terms data by a presence marker. equals and
 * hashCode compare every field, and two null values count as equal.
 */
package com.lanvovo.android.registration.data.model

import android.os.Parcel
import android.os.Parcelable
import com.lanvovo.android.data.model.TermsDialogData
import com.lanvovo.android.registration.model.AuthMethod

class RegistrationConfig(
    val reminder: RegistrationReminder,
    val experimentTag: String?,
    val professionTree: List<ProfessionCategory>,
    val supportNumber: String?,
    val showDoctolibLogin: Boolean,
    val consentAsScreen: Boolean,
    val termsData: TermsDialogData?,
    val authMethods: List<AuthMethod>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // The reminder is written first and unconditionally, so the reader can call
            // RegistrationReminder.CREATOR without checking a marker.
            reminder.writeToParcel(this, flags)

            writeString(experimentTag)

            // For example, a tree of two categories writes 2 and then both categories back to
            // back.
            writeInt(professionTree.size)
            professionTree.forEach { it.writeToParcel(this, flags) }

            writeString(supportNumber)
            writeInt(if (showDoctolibLogin) 1 else 0)
            writeInt(if (consentAsScreen) 1 else 0)

            // termsData is nullable, so a 0 or 1 marker comes before it; the reader checks this
            // marker before deciding whether to read any terms data.
            if (termsData == null) {
                writeInt(0)
            } else {
                writeInt(1)
                termsData.writeToParcel(this, flags)
            }

            writeInt(authMethods.size)
            authMethods.forEach { it.writeToParcel(this, flags) }
        }
    }

    class Creator : Parcelable.Creator<RegistrationConfig> {
        override fun createFromParcel(pc: Parcel): RegistrationConfig =
            RegistrationConfig(
                reminder = RegistrationReminder.CREATOR.createFromParcel(pc),
                experimentTag = pc.readString(),
                professionTree = (1..pc.readInt()).map {
                    ProfessionCategory.CREATOR.createFromParcel(pc)
                },
                supportNumber = pc.readString(),
                showDoctolibLogin = pc.readInt() != 0,
                consentAsScreen = pc.readInt() != 0,
                termsData = if (pc.readInt() == 0) null
                else TermsDialogData.CREATOR.createFromParcel(pc)!!,
                authMethods = (1..pc.readInt()).map { AuthMethod.CREATOR.createFromParcel(pc) },
            )

        override fun newArray(size: Int): Array<RegistrationConfig?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegistrationConfig> = Creator()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RegistrationConfig) return false
        if (reminder != other.reminder) return false
        if (experimentTag != other.experimentTag) return false
        if (professionTree != other.professionTree) return false
        if (supportNumber != other.supportNumber) return false
        if (showDoctolibLogin != other.showDoctolibLogin) return false
        if (consentAsScreen != other.consentAsScreen) return false
        if (termsData != other.termsData) return false
        if (authMethods != other.authMethods) return false

        return true
    }

    override fun hashCode(): Int {
        var result = reminder.hashCode()
        // Null optional fields add 0, and each step multiplies the running result by 31.
        result = 31 * result + (experimentTag?.hashCode() ?: 0)
        result = 31 * result + professionTree.hashCode()
        result = 31 * result + (supportNumber?.hashCode() ?: 0)
        result = 31 * result + (if (showDoctolibLogin) 1 else 0)
        result = 31 * result + (if (consentAsScreen) 1 else 0)
        result = 31 * result + (termsData?.hashCode() ?: 0)
        result = 31 * result + authMethods.hashCode()
        return result
    }

    override fun toString(): String =
        "RegistrationConfig(reminder=$reminder, experimentTag=$experimentTag, professionTree=$professionTree, supportNumber=$supportNumber, showDoctolibLogin=$showDoctolibLogin, consentAsScreen=$consentAsScreen, termsData=$termsData, authMethods=$authMethods)"
}
