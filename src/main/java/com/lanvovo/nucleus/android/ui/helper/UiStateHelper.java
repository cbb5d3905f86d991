/*
 * Lifecycle hooks for a NucleusActivity, each doing nothing and returning true by default, so
 * subclasses override only the hooks they need.
 */
package com.lanvovo.nucleus.android.ui.helper;

import android.content.Intent;
import android.os.Bundle;

import com.lanvovo.nucleus.android.ui.util.NucleusActivity;

public abstract class UiStateHelper
{
	public boolean onCreate(NucleusActivity activity, Bundle savedInstanceState)
	{
		return true;
	}

	public boolean onResume(NucleusActivity activity)
	{
		return true;
	}

	public boolean onPause(NucleusActivity activity)
	{
		return true;
	}

	public boolean onDestroy(NucleusActivity activity)
	{
		return true;
	}

	public boolean onActivityResult(NucleusActivity activity, int requestCode, int resultCode, Intent data)
	{
		return true;
	}
}
