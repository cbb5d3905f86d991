/*
 * Hosts the export screens in an activity that skips the PIN check, opts out of foreground polling
 * and calls ScreenGuardian.disableTimeout on create. setupContentView inflates the view binding
 * and sets the toolbar title, and onDestroy clears the binding again.
 */
package com.lanvovo.android.export.ui

import android.os.Bundle
import com.google.android.material.appbar.MaterialToolbar
import com.lanvovo.android.R
import com.lanvovo.android.base.ui.activity.DefaultLanvovoActivity
import com.lanvovo.android.databinding.ActivityExportBinding
import com.lanvovo.android.security.screenguardian.ScreenGuardian

/**
 * Hosting host for showing fragments for exporting conversation
 */
class ExportActivity : DefaultLanvovoActivity(R.layout.activity_export) {

    private var _binding: ActivityExportBinding? = null
    /**
     * Throws NullPointerException whenever _binding is null, that is, before setupContentView or
     * after onDestroy.
     */
    val binding get() = _binding!!

    override fun isPinProtected(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenGuardian.disableTimeout(this)
    }

    override fun setupContentView(layoutResId: Int) {
        _binding = ActivityExportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        configureTitle()
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun shouldPollInForeground(): Boolean = false

    /**
     * Needs the inflated root, so it only works once setupContentView has set _binding.
     */
    fun configureTitle() {
        binding.root.findViewById<MaterialToolbar>(R.id.toolbar).apply {
            setTitle(R.string.settings_general_title)
        }
    }
}
