/*
 * Bottom sheet handler for the case-creation fragment. It intercepts the app-media item to open
 * the archive picker, limited to the attachment slots still free. Every other item goes to the
 * inherited media access handling.
 */
package com.lanvovo.nucleus.android.ui.helper.bottomsheet;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.lanvovo.android.R;
import com.lanvovo.nucleus.android.ui.bottomsheet.MediaAccessBottomSheetHelper;
import com.lanvovo.nucleus.android.ui.fragment.ChatCaseCreateFragment;
import com.lanvovo.tompoes.util.CollectionUtils;

@Deprecated
public class OldCreateCaseBottomSheetHelper extends MediaAccessBottomSheetHelper {

	public final ChatCaseCreateFragment fragment;

	public OldCreateCaseBottomSheetHelper(ChatCaseCreateFragment fragment)
	{
		// Uses the fragment's child fragment manager when none is given.
		this(fragment, fragment.getChildFragmentManager());
	}

	public OldCreateCaseBottomSheetHelper(ChatCaseCreateFragment fragment, FragmentManager fragmentManager)
	{
		super(fragmentManager);
		this.fragment = fragment;
	}

	@Override
	public void onBottomSheetItemClicked(View buttonView, int menuItemId)
	{
		if (menuItemId == R.id.bsb_menu_item_add_lanvovo_media)
		{
			// at most 6 attachments per case
			int slotsLeft = 6 - CollectionUtils.sizeOf(fragment.getAttachmentUris());
			// With 2 attachments already chosen, slotsLeft is 4 and the archive picker is asked
			// for at most 4 items.
			getMediaAccessHelper().pickFromArchive(null, slotsLeft);
		}
		else
		{
			super.onBottomSheetItemClicked(buttonView, menuItemId);
		}
	}
}
