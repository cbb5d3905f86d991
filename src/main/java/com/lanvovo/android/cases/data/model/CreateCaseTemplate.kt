package com.lanvovo.android.cases.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * The model contains all of the configuration for the create case screen.
 *
 * @param topics The select topics to present to the user.
 * @param shareTargets The list of targets the user can chose to share the case to.
 * @param draftsEnabled A flag to indicate if drafting is enabled when constructing the case.
 * @param defaultDescriptionPlaceholder The default description placeholder text to use.
 * @param topicPickerInfo The topic picker information the user can chose from.
 */
data class CreateCaseTemplate(
    val allowCreateCase: Boolean = false,
    val topics: List<TopicSection>?,
    val shareTargets: List<TargetSection>?,
    val defaultDescriptionPlaceholder: String? = null,
    var topicPickerInfo: PickerInfo? = null,
    val shareAsContactId: Long?,
    val draftsEnabled: Boolean = false,
    val networkInfo: NetworkInfo?,
    val disabledMessage: String?
) : Parcelable {

  /**
   * Must read in the same order writeToParcel writes. Each nullable field is preceded by an int
   * flag: 0 for null, 1 for present.
   */
  private constructor(parcel: Parcel) : this(
      parcel.readInt() != 0,
      if (parcel.readInt() == 0) null else mutableListOf<TopicSection>().apply {
        // Lists are written as flag, then size, then elements, so an empty list (1, 0) stays
        // distinct from null (0).
        repeat(parcel.readInt()) {
          add(TopicSection.CREATOR.createFromParcel(parcel))
        }
      },
      if (parcel.readInt() == 0) null else mutableListOf<TargetSection>().apply {
        repeat(parcel.readInt()){
          add(parcelableCreator<TargetSection>().createFromParcel(parcel))
        }
      },
      parcel.readString(),
      if(parcel.readInt() == 0) null else PickerInfo.CREATOR.createFromParcel(parcel),
      if(parcel.readInt() == 0) null else parcel.readLong(),
      parcel.readInt() != 0,
      if(parcel.readInt() == 0) null else parcelableCreator<NetworkInfo>().createFromParcel(parcel),
      parcel.readString()
  ) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(if (allowCreateCase) 1 else 0)
    if (topics == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(topics.size)
      topics.forEach {
        it.writeToParcel(parcel, flags)
      }
    }

    if (shareTargets == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(shareTargets.size)
      shareTargets.forEach {
        it.writeToParcel(parcel, flags)
      }
    }
    parcel.writeString(defaultDescriptionPlaceholder)
    if(topicPickerInfo == null){
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      // topicPickerInfo is a var, so it cannot be smart-cast after the null check.
      topicPickerInfo!!.writeToParcel(parcel, flags)
    }
    if(shareAsContactId == null){
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeLong(shareAsContactId)
    }
    parcel.writeInt(if (draftsEnabled) 1 else 0)
    if(networkInfo == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      networkInfo.writeToParcel(parcel, flags)
    }
    parcel.writeString(disabledMessage)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    /**
     * Fallback template that allows case creation, with empty topic and target lists, -1 as
     * contact and network id, and empty strings for text.
     */
    val default = CreateCaseTemplate(
        true,
        emptyList(),
        emptyList(),
        shareAsContactId = -1L,
        networkInfo = NetworkInfo(
            networkId = -1L,
            name = "",
            logoUrl = ""
        ),
        disabledMessage = ""
    )

    @JvmField
    val CREATOR = object : Parcelable.Creator<CreateCaseTemplate> {
      override fun createFromParcel(parcel: Parcel): CreateCaseTemplate {
        return CreateCaseTemplate(parcel)
      }

      override fun newArray(size: Int): Array<CreateCaseTemplate?> {
        return arrayOfNulls(size)
      }
    }
  }
}
