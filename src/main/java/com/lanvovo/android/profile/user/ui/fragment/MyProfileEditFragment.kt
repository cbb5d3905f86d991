/*
 * Builds a list screen over a view model shared with the host activity. The loaded profile info
 * becomes the first row, and each remaining profile field becomes a form row below it. Edits reach
 * the view model through putEditedValue, either from the title and headline rows or from an image
 * picked for the avatar. The Done menu item asks the view model for the collected changes, sends
 * them on a background thread and then finishes the activity.
 */
package com.lanvovo.android.profile.user.ui.fragment

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanvovo.android.Client
import com.lanvovo.android.R
import com.lanvovo.android.control.AccountControl
import com.lanvovo.android.control.ContactControl
import com.lanvovo.android.control.CryptoControl
import com.lanvovo.android.control.MediaControl
import com.lanvovo.android.profile.user.ui.adapter.MyProfileEditAdapter
import com.lanvovo.android.profile.user.ui.adapter.viewholder.util.MyProfileFormRowItem
import com.lanvovo.android.profile.user.viewmodel.MyProfileEditViewModel
import com.lanvovo.android.profile.user.viewmodel.MyProfileField
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Edits the user's own profile: the header with the avatar, then one form row per editable field.
 * Done saves only the fields that really changed and closes the screen.
 */
@AndroidEntryPoint
class MyProfileEditFragment : Hilt_MyProfileEditFragment(R.layout.fragment_recyclerview) {
    @Inject lateinit var accountControl: AccountControl
    @Inject lateinit var contactControl: ContactControl
    @Inject lateinit var client: Client
    @Inject lateinit var cryptoControl: CryptoControl
    @Inject lateinit var mediaControl: MediaControl

    private val viewModel: MyProfileEditViewModel by activityViewModels()

    /**
     * Registered as a property initializer because result launchers must be registered before the
     * fragment is started. A cancelled pick gives a null uri and an unopenable uri gives a null
     * stream; both store nothing. Otherwise the whole image is read into memory as bytes, and use
     * closes the stream.
     */
    private val avatarResult = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { requireContext().contentResolver.openInputStream(it)?.use { s -> viewModel.putEditedValue(MyProfileField.AVATAR_DATA, s.readBytes()) } }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the system never invokes onCreateOptionsMenu or onOptionsItemSelected
        // below.
        @Suppress("DEPRECATION")
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter gets the fragment so its rows can reach the screen, for example to open the
        // avatar picker.
        val adapter = MyProfileEditAdapter(this)
        view.findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        // Every emission rebuilds all rows, and the observer follows the view's lifecycle, so it
        // stops when the view is destroyed. With entries [A, B, C] the list is the info followed
        // by rows for B and C, because the first entry is always skipped. A null info passes null
        // to setItems.
        viewModel.userProfileInfoLiveData.observe(viewLifecycleOwner) { info ->
            adapter.setItems(info?.let { listOf(it) + MyProfileField.entries.drop(1).map { field -> MyProfileFormRowItem(this, field).apply {
                // the text fields are edited in their row: a tap opens its input, each change is the field's edited value
                if (field == MyProfileField.TITLE || field == MyProfileField.HEADLINE) {
                    setEditable(true)
                    setOnValueChangedListener { value -> viewModel.putEditedValue(field, value) }
                }
            } } })
        }
        // The observer is attached first, so the first loaded value reaches it.
        viewModel.loadMyProfile()
    }

    /** The avatar is picked from the gallery and saved with the other edits. */
    fun showAvatarOptions() = avatarResult.launch("image/*")

    /**
     * Done is only handled if the picture_edit menu has an item with the id action_done.
     */
    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) = inflater.inflate(R.menu.picture_edit, menu)

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning false leaves every other item to the activity or to other fragments.
        if (item.itemId != R.id.action_done) return false
        // The coroutine runs in the view's lifecycle scope, so destroying the view cancels a save
        // that is still running.
        viewLifecycleOwner.lifecycleScope.launch {
            // A null from collectChanges skips the update but still finishes the activity. The
            // update runs on Dispatchers.IO and finish waits for it to return. An exception from
            // the update ends the coroutine before finish is reached.
            viewModel.collectChanges()?.let { withContext(Dispatchers.IO) { accountControl.updateUserProfile(it) } }
            requireActivity().finish()
        }
        return true
    }
}
