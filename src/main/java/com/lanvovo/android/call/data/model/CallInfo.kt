/*
 * Holds the fixed description of one call (direction, voice or video mode, contact, room and
 * access token) and writes it to a Parcel by hand. writeToParcel writes the fields in a set order,
 * with the contact written by its own writeToParcel in between, and Creator.createFromParcel reads
 * them back in that same order. The companion factories fix the direction, and changeMode rebuilds
 * a call with another mode.
 */
package com.lanvovo.android.call.data.model

import android.os.Parcel
import android.os.Parcelable
import com.lanvovo.android.contacts.data.model.ContactInformation

/**
 * notificationId defaults to the current time in milliseconds cut to Int by toInt(), so only the
 * low 32 bits remain and the id can be negative.
 */
data class CallInfo(
  val type: Type,
  val callMode: CallMode,
  val contact: ContactInformation,
  val roomId: String,
  val accessToken: String,
  val notificationId: Int = System.currentTimeMillis().toInt()
) : Parcelable {
  enum class Type {
    OUTGOING, INCOMING
  }

  enum class CallMode {
    VOICE, VIDEO
  }

  /**
   * These body properties are not part of the data class equals, hashCode or copy, which use only
   * the constructor parameters.
   */
  val contactId: Long = contact.contactId
  val contactName: String? = contact.name
  val contactAvatarUrl: String? = contact.avatarUrl
  /**
   * This is computed on construction and never parcelled, so any CallInfo rebuilt by Creator or
   * changeMode gets a new time; voice calls get -1.
   */
  val videoActivationTime: Long = if (callMode == CallMode.VIDEO) {
    System.currentTimeMillis()
  } else {
    -1
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * The write order must match the reads in createFromParcel, and enums are stored by name and
   * read back with valueOf, which throws on an unknown name.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(type.name)
    parcel.writeString(callMode.name)
    contact.writeToParcel(parcel, flags)
    parcel.writeString(roomId)
    parcel.writeString(accessToken)
    parcel.writeInt(notificationId)
  }

  class Creator : Parcelable.Creator<CallInfo> {
    override fun createFromParcel(parcel: Parcel): CallInfo {
      // readString()!! throws on a null slot, and ContactInformation must read exactly what it
      // wrote or every later read shifts.
      return CallInfo(
        Type.valueOf(parcel.readString()!!),
        CallMode.valueOf(parcel.readString()!!),
        ContactInformation.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()
      )
    }

    override fun newArray(size: Int): Array<CallInfo?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CallInfo> = Creator()

    @JvmStatic
    fun createIncomingCallInfo(
      contact: ContactInformation,
      callMode: CallMode,
      roomId: String,
      accessToken: String
    ) = CallInfo(Type.INCOMING, callMode, contact, roomId, accessToken)

    @JvmStatic
    fun createOutgoingCallInfo(
      contact: ContactInformation,
      callMode: CallMode,
      roomId: String,
      accessToken: String
    ) = CallInfo(Type.OUTGOING, callMode, contact, roomId, accessToken)

    /**
     * This keeps the existing notificationId, whereas the factories take a new one, and
     * videoActivationTime is recomputed for the new mode.
     */
    @JvmStatic
    fun CallInfo.changeMode(callMode: CallMode) =
      CallInfo(this.type, callMode, this.contact, this.roomId, this.accessToken, this.notificationId)
  }
}
