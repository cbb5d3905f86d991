/*
 * Holds one registration reminder (its protocol type, title, content text and delay in
 * milliseconds) and moves it through an Android Parcel. The type travels by enum name, and
 * equality and hashing both use all four fields.
 */
package com.lanvovo.android.registration.data.model

import android.os.Parcel
import android.os.Parcelable
import com.lanvovo.protocol.Protos

class RegistrationReminder(
    val type: Protos.Bootstrap.Response.RegistrationReminder.RegistrationReminderType,
    val title: String,
    val content: String,
    val delayMs: Long
) : Parcelable {

    /**
     * Reads the fields in the same order writeToParcel writes them. The type comes back through
     * valueOf on the written name, so a name that is not in the enum throws, and a missing string
     * fails the !! check.
     */
    constructor(parcel: Parcel) : this(
        type = Protos.Bootstrap.Response.RegistrationReminder.RegistrationReminderType.valueOf(parcel.readString()!!),
        title = parcel.readString()!!,
        content = parcel.readString()!!,
        delayMs = parcel.readLong()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Storing the enum by name keeps the parcel readable even if the enum constants are
        // reordered.
        dest.writeString(type.name)
        dest.writeString(title)
        dest.writeString(content)
        dest.writeLong(delayMs)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<RegistrationReminder> {

            override fun createFromParcel(source: Parcel): RegistrationReminder = RegistrationReminder(source)

            override fun newArray(size: Int): Array<RegistrationReminder?> = arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RegistrationReminder) return false

        if (type != other.type) return false
        if (title != other.title) return false
        if (content != other.content) return false
        if (delayMs != other.delayMs) return false

        return true
    }

    override fun hashCode(): Int {
        // Mixes the same four fields that equals compares, using the usual multiply-by-31 scheme,
        // so equal reminders hash alike.
        var result = type.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + content.hashCode()
        result = 31 * result + delayMs.hashCode()
        return result
    }

    override fun toString(): String {
        return "RegistrationReminder(type=$type, title=$title, content=$content, delayMs=$delayMs)"
    }
}
