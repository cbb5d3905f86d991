/*
 * Holds the changing state of the active call in LiveData holders for observers, with plain
 * properties over them for direct reads and writes. Every setter uses postValue, so writes from
 * any thread are applied later on the main thread, and a getter called right after a set can still
 * return the old value. Remote participants also keep a separate latest list, so that add and
 * remove, synchronized with the setter, build on the newest list rather than the one still
 * pending. Equality and hashing use the LiveData holders rather than their values.
 */
package com.lanvovo.android.call.data.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lanvovo.android.contacts.data.model.ContactInformation
import com.twilio.video.LocalParticipant
import com.twilio.video.RemoteParticipant
import com.twilio.video.Room
import java.util.Objects

class CurrentCall(
  callInfo: CallInfo
) {
  private val _audioMutedLiveData = MutableLiveData<Boolean>()
  val audioMutedLiveData: LiveData<Boolean> = _audioMutedLiveData

  private val _primaryVideoParticipantLiveData = MutableLiveData<String>()
  val primaryVideoParticipantLiveData: LiveData<String> = _primaryVideoParticipantLiveData

  private val _roomLiveData = MutableLiveData<Room>()
  val roomLiveData: LiveData<Room> = _roomLiveData

  private val _remoteParticipantsLiveData = MutableLiveData<List<RemoteParticipant>>()
  val remoteParticipantsLiveData: LiveData<List<RemoteParticipant>> = _remoteParticipantsLiveData

  /**
   * This is updated under the lock at each post and read by add and remove while a post may still
   * be pending.
   */
  private var latestRemoteParticipants: List<RemoteParticipant> = emptyList()

  private val _videoActiveLiveData = MutableLiveData<Boolean>()
  val videoActiveLiveData: LiveData<Boolean> = _videoActiveLiveData

  private val _speakerOnLiveData = MutableLiveData<Boolean>()
  val speakerOnLiveData: LiveData<Boolean> = _speakerOnLiveData

  private val _callStartTimeLiveData = MutableLiveData<Long>()
  val callStartTimeLiveData: LiveData<Long> = _callStartTimeLiveData

  /**
   * The constructor sets the value at once, so the callInfo getter works straight after
   * construction, before the init post is applied.
   */
  private val _callInfoLiveData = MutableLiveData(callInfo)
  private val callInfoLiveData: LiveData<CallInfo> = _callInfoLiveData

  /**
   * The getter reads the applied value, so right after a set it returns the previous CallInfo
   * until the main thread runs the post.
   */
  var callInfo: CallInfo
    get() = requireNotNull(_callInfoLiveData.value)
    set(value) = _callInfoLiveData.postValue(value)

  val contact: ContactInformation get() = callInfo.contact

  init {
    callInfoLiveData.apply {
      (this as MutableLiveData).postValue(callInfo)
    }
  }

  val type: CallInfo.Type get() = callInfo.type

  val callMode: CallInfo.CallMode get() = callInfo.callMode

  var primaryVideoParticipant: String?
    get() = _primaryVideoParticipantLiveData.value
    set(sid) = _primaryVideoParticipantLiveData.postValue(sid)

  var room: Room?
    get() = _roomLiveData.value
    set(room) = _roomLiveData.postValue(room)

  val localParticipant: LocalParticipant?
    get() = _roomLiveData.value?.localParticipant

  var remoteParticipants: List<RemoteParticipant>
    get() = _remoteParticipantsLiveData.value?: emptyList()
    /**
     * This records the list before posting it, so the next add or remove sees it even before
     * delivery.
     */
    @Synchronized set(participants) {
      latestRemoteParticipants = participants
      _remoteParticipantsLiveData.postValue(participants)
    }

  /**
   * This is -1 until the value posted by setStartTime has been applied.
   */
  val callStartTime: Long
    get() = _callStartTimeLiveData.value ?: -1

  fun setStartTime(startTime: Long) = _callStartTimeLiveData.postValue(startTime)

  /**
   * The == true check turns a value that was never set (null) into false; the same holds for the
   * two flags below.
   */
  var isSpeakerOn: Boolean
    get() = _speakerOnLiveData.value == true
    set(active) = _speakerOnLiveData.postValue(active)

  var isAudioMuted: Boolean
    get() = _audioMutedLiveData.value == true
    set(muted) = _audioMutedLiveData.postValue(muted)

  var isVideoActive: Boolean
    get() = _videoActiveLiveData.value == true
    set(active) = _videoActiveLiveData.postValue(active)

  @Synchronized
  fun removeRemoteParticipant(participant: RemoteParticipant) {
    // Builds from the latest list set, not the delivered value, so calls made before a pending
    // post lands each start from the newest list.
    val temp = latestRemoteParticipants.toMutableList()
    // remove drops the first element equal to participant by equals, while add matches
    // participants by sid.
    temp.remove(participant)
    remoteParticipants = temp
  }

  @Synchronized
  fun addRemoteParticipant(participant: RemoteParticipant) {
    val temp = latestRemoteParticipants.toMutableList()
    // A participant whose sid is already present is not added, but the unchanged list is still
    // posted and observers are notified again.
    if (temp.none { it.sid == participant.sid }) {
      temp.add(participant)
    }
    remoteParticipants = temp
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CurrentCall) return false
    // This compares the holder objects, not the values they carry, and each instance creates its
    // own holders.
    return primaryVideoParticipantLiveData == other.primaryVideoParticipantLiveData &&
      roomLiveData == other.roomLiveData &&
      remoteParticipantsLiveData == other.remoteParticipantsLiveData &&
      audioMutedLiveData == other.audioMutedLiveData &&
      videoActiveLiveData == other.videoActiveLiveData &&
      speakerOnLiveData == other.speakerOnLiveData &&
      callStartTimeLiveData == other.callStartTimeLiveData &&
      callInfoLiveData == other.callInfoLiveData
  }

  override fun hashCode(): Int {
    // This hashes the same eight holders that equals compares, so the two stay consistent.
    return Objects.hash(
      primaryVideoParticipantLiveData,
      roomLiveData,
      remoteParticipantsLiveData,
      audioMutedLiveData,
      videoActiveLiveData,
      speakerOnLiveData,
      callStartTimeLiveData,
      callInfoLiveData
    )
  }
}
