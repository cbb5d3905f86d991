/*
 * Keeps an in-progress edit of the user's own profile. loadMyProfile refreshes the contact record,
 * fetches the profile on the IO dispatcher and posts it to userProfileInfoLiveData, which is the
 * baseline that getOriginalValue reads. Edits go into editMap through putEditedValue, and
 * validation messages go into errorsMap. A field counts as changed only when hasChanges finds that
 * its edited value differs, ignoring case, from the original. collectChanges needs the profile to
 * be loaded: it drops edits that match the original, folds the rest into copies of the loaded
 * profile, and returns the result or null.
 */
package com.lanvovo.android.profile.user.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvovo.android.Client
import com.lanvovo.android.control.AccountControl
import com.lanvovo.android.data.model.UserProfileInfo
import com.lanvovo.android.profile.repository.ProfileRepository
import com.lanvovo.android.repository.ContactRepository
import com.lanvovo.android.util.ArrayUtils
import com.lanvovo.android.util.CollectionUtils
import com.lanvovo.android.util.StringUtils
import com.lanvovo.protocol.ContactsProto.User
import com.lanvovo.protocol.UserKt
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MyProfileEditViewModel @Inject constructor(
    private val state: SavedStateHandle,
    private val client: Client,
    private val accountControl: AccountControl,
    private val profileRepository: ProfileRepository,
    private val contactRepository: ContactRepository
) : ViewModel() {
    /**
     * This stays null until loadMyProfile posts a value; postValue delivers it later on the main
     * thread, so getUserProfileInfo can still return null right after loadMyProfile is launched.
     */
    private val _userProfileInfoLiveData = MutableLiveData<UserProfileInfo?>()
    val userProfileInfoLiveData: LiveData<UserProfileInfo?>
        get() = _userProfileInfoLiveData
    fun getUserProfileInfo() = _userProfileInfoLiveData.value
    var professionFieldClickCount: Int = 0
        private set

    /**
     * Pre-increment returns the new count, so the first call after a reset returns 1.
     */
    fun incrementProfessionFieldClickCount(): Int = ++professionFieldClickCount
    fun resetProfessionFieldClickCount() {
        professionFieldClickCount = 0
    }

    /**
     * Both repository calls run one after the other in the same IO coroutine, so the contact
     * record is retrieved before the profile is read.
     */
    fun loadMyProfile() = viewModelScope.launch(Dispatchers.IO) {
        //ensure updated contact record
        contactRepository.retrieveById(client.userId,true)
        val profileInfo = profileRepository.retrieveUserProfile()
        _userProfileInfoLiveData.postValue(profileInfo)
    }

    //Save user's position in list when an item gets focus
    var positionWithFocus: Int? = null

    /**
     * isDirty and changes look only at which keys are present, so an edit equal to the original
     * still counts until cleanupRedundantChanges removes it.
     */
    private val editMap = HashMap<MyProfileField, Any>()
    /**
     * Clears both the error and the edit, so the field falls back to its original value.
     */
    fun resetField(field: MyProfileField?) {
        resetFieldError(field)
        editMap.remove(field)
    }

    fun isDirty() = !editMap.isEmpty()
    /**
     * Returns null for every field while no profile is loaded.
     */
    fun getOriginalValue(field: MyProfileField): Any? = userProfileInfoLiveData.value?.let { it ->
        when (field) {
            MyProfileField.WORKPLACES -> it.workPlaces
            MyProfileField.INTERESTS -> it.interests
            MyProfileField.SPECIALISATIONS -> it.specialisations
            MyProfileField.TITLE -> it.title
            MyProfileField.HEADLINE -> it.headline
            //no original value is kept for the avatar
            MyProfileField.AVATAR_DATA -> null
            MyProfileField.PROFESSION -> it.profession
            MyProfileField.EMAIL, MyProfileField.EMAIL2 -> {
                // EMAIL maps to array slot 0 and EMAIL2 maps to slot 1.
                val emailIndex = if (field == MyProfileField.EMAIL) 0 else 1
                val nEmails =
                    ArrayUtils.sizeOf(it.email)
                // When the slot does not exist yet, a new email with only emailId set is returned;
                // for example, EMAIL2 on a profile with one email gives emailId 2 with a default
                // address.
                if (nEmails > emailIndex) {
                    it.email[emailIndex]
                } else {
                    UserKt.ProfileKt.email {
                        //id be 1 or 2 according to the selected email
                        emailId = emailIndex + 1
                    }
                }
            }
        }
    }

    /**
     * Entries are removed only by resetFieldError or resetField, never by putEditedValue, so a
     * stale error survives a new edit.
     */
    val errorsMap: MutableMap<MyProfileField, String> = HashMap()

    fun getFieldError(field: MyProfileField?): String? = errorsMap.get(field)
    /**
     * apply returns the view model so calls can be chained.
     */
    fun resetFieldError(field: MyProfileField?) = apply {
        errorsMap.remove(field)
    }

    fun setFieldError(field: MyProfileField, value: String) {
        errorsMap[field] = value
    }

    fun hasErrors() = !errorsMap.isEmpty()
    fun getEditedValue(field: MyProfileField?): Any? = editMap[field]
    fun putEditedValue(field: MyProfileField, value: Any) {
        editMap[field] = value
    }

    /**
     * Returns a snapshot, so callers can keep it while fields are later removed from editMap.
     */
    val changes: Set<MyProfileField>
        get() = HashSet<MyProfileField>(editMap.keys)

    /**
     * Loops over a copy because resetField removes entries from editMap during the loop; returns
     * this so that collectChanges can read changes right away.
     */
    fun cleanupRedundantChanges():MyProfileEditViewModel = apply {
        val sanitizedChanges = HashSet<MyProfileField>(changes)
        for (fld in sanitizedChanges) {
            if (!hasChanges(fld)) {
                resetField(fld)
            }
        }
    }

    /** Checks if a field has a valid edition and a different value from the original one
     * @param field a [MyProfileField] that could have been edited
     * @return true if the [field] has a valid edition
     */
    fun hasChanges(field: MyProfileField): Boolean {
        // Only a non-null edited value is compared; a field with no edit falls through to false.
        getEditedValue(field)?.let { editedValue ->
            val originalValue = getOriginalValue(field)
            return when (field) {
                MyProfileField.EMAIL, MyProfileField.EMAIL2 -> {
                    //making it sure different email addresses will be differentiated from the originals in any case
                    !(originalValue as User.Profile.Email?)?.emailAddress.equals(
                        (editedValue as User.Profile.Email).emailAddress,
                        true
                    )
                }
                else -> {
                    // Compares the text forms ignoring case, so reordering interests counts as a
                    // change but "Dr" against "dr" does not; the "== false" also treats a null
                    // edited string as unchanged.
                    val editedString = valueAsString(field, editedValue)
                    val originalString = valueAsString(field, originalValue)
                    editedString?.equals(originalString, true) == false
                }
            }
        }
        //does not have a valid edited value
        return false
    }

    //returns the changed email field whose original address is verified, or null
    fun getVerifiedEmailWithChanges(): MyProfileField? {
        // EMAIL is checked first, so when both emails changed and both originals are verified,
        // EMAIL is returned.
        if (hasChanges(MyProfileField.EMAIL) && (getOriginalValue(MyProfileField.EMAIL) as User.Profile.Email?)?.verified == true) {
            return MyProfileField.EMAIL
        } else if (hasChanges(MyProfileField.EMAIL2) && (getOriginalValue(MyProfileField.EMAIL2) as User.Profile.Email?)?.verified == true) {
            return MyProfileField.EMAIL2
        }

        return null
    }

    fun hasEmailChanges():Boolean = (hasChanges(MyProfileField.EMAIL) || hasChanges(MyProfileField.EMAIL2))

    fun markTrainingAsCompleted() = viewModelScope.launch {
        // This coroutine runs on the main scope, so the result is set with value directly;
        // endTraining switches to IO for the account call.
        trainingEnded.value = endTraining()
    }
    val trainingEnded = MutableLiveData<Boolean>()

    var requestedEmailEdit:String? = null

    suspend fun endTraining() = withContext(Dispatchers.IO) {
        // The result is true when accountControl.endTraining returns non-null.
        accountControl.endTraining() != null
    }


    /**
     * The !! throws NullPointerException if this is called before loadMyProfile has posted a
     * profile; every branch replaces editedProfile with a copy instead of changing it.
     */
    fun collectChanges(): UserProfileInfo? {
        var editedProfile = getUserProfileInfo()!!
        val fieldsToCompare = LinkedHashSet<MyProfileField>()

        // The LinkedHashSet keeps the iteration order of the snapshot returned by changes.
        fieldsToCompare.addAll(cleanupRedundantChanges().changes)

        // Null means no real changes remain after cleanup.
        if (CollectionUtils.isEmpty(fieldsToCompare)) {
            return null
        }
        for (fld in fieldsToCompare) {
            val changeValue = getEditedValue(fld)
            when (fld) {
                MyProfileField.WORKPLACES -> editedProfile =
                    editedProfile.copy(workPlaces = changeValue as List<User.WorkPlace>)
                MyProfileField.INTERESTS -> editedProfile =
                    editedProfile.copy(interests = changeValue as List<String>)
                MyProfileField.SPECIALISATIONS -> editedProfile =
                    editedProfile.copy(specialisations = changeValue as List<String>)
                MyProfileField.TITLE -> editedProfile =
                    editedProfile.copy(title = StringUtils.emptyIfNull(changeValue))
                MyProfileField.HEADLINE -> editedProfile =
                    editedProfile.copy(headline = StringUtils.emptyIfNull(changeValue))
                // Profession edits are kept in editMap but are not written to the returned
                // profile.
                MyProfileField.PROFESSION -> {
                }
                MyProfileField.AVATAR_DATA -> editedProfile =
                    editedProfile.copy(avatarData = changeValue as ByteArray)
                MyProfileField.EMAIL, MyProfileField.EMAIL2 -> {
                    val editedEmail = changeValue as User.Profile.Email
                    val contactProfileEmails = editedProfile.email
                    val nProfileEmails: Int =
                        ArrayUtils.sizeOf(
                            contactProfileEmails
                        )
                    //if there are no emails yet, the edited one becomes the first
                    if (fld == MyProfileField.EMAIL && nProfileEmails < 1) {
                        editedProfile = editedProfile.copy(email = arrayOf<User.Profile.Email?>(editedEmail))
                    }
                    if (fld == MyProfileField.EMAIL2 && nProfileEmails < 2) {
                        val modifiedProfileEmails = arrayOf<User.Profile.Email?>(
                            //copy the original email first, if there is one
                            contactProfileEmails.getOrNull(0),  //and put the edited email to the second array slot
                            editedEmail
                        )
                        editedProfile = editedProfile.copy(email = modifiedProfileEmails)
                    }
                    // A copy, so the writes below leave the loaded profile's own array as it was.
                    val emails = editedProfile.email.copyOf()
                    editedProfile = editedProfile.copy(email = emails)
                    if (fld == MyProfileField.EMAIL) {
                        // Rebuilding from the existing slot keeps its other fields, such as
                        // verified and emailId, and replaces only the address; an empty slot
                        // starts from the default instance.
                        val originEmail: User.Profile.Email? =
                            emails[0] ?: User.Profile.Email.getDefaultInstance()
                        emails[0] =
                            User.Profile.Email.newBuilder(originEmail)
                                .setEmailAddress(editedEmail.emailAddress)
                                .build()
                    } else {
                        val originEmail: User.Profile.Email? =
                            emails[1] ?: User.Profile.Email.getDefaultInstance()
                        emails[1] = User.Profile.Email.newBuilder(originEmail)
                            .setEmailAddress(editedEmail.emailAddress)
                            .build()
                    }
                }
                else -> {
                }
            }
        }
        return editedProfile
    }
}
