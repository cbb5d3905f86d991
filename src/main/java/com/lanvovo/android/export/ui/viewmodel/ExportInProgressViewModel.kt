/*
 * Runs ExportWorker as a one-off WorkManager job and forwards its WorkInfo updates into
 * exportProgressLiveData. scheduleExport stores the request id and the WorkManager instance, and
 * cancelExport reuses both, so cancelling works only after scheduling.
 */
package com.lanvovo.android.export.ui.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.Operation
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkRequest
import com.lanvovo.android.control.MediaControl
import com.lanvovo.android.export.ExportWorker
import java.io.File
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ExportInProgressViewModel @Inject constructor(
    private val state: SavedStateHandle,
    private val mediaControl: MediaControl
) : ViewModel() {
    private var workManager : WorkManager? = null
    var workRequestId: UUID? = null
        private set
    /**
     * Fixed file name, so every export points at the same path in the shared directory.
     */
    val zipFile: File = File(mediaControl.sharedDir, "Lanvovo_conversations.zip")

    /**
     * Starts at null, and clearProgress puts it back to null.
     */
    private val _exportProgressLiveData: MutableLiveData<WorkInfo?> = MutableLiveData(null)
    val exportProgressLiveData: LiveData<WorkInfo?> = _exportProgressLiveData

    fun scheduleExport(context: Context) {
        val exportWorkRequest: WorkRequest =
            OneTimeWorkRequestBuilder<ExportWorker>()
                .build()
        workRequestId = exportWorkRequest.id
        val wm = WorkManager.getInstance(context)
        workManager = wm
        wm.enqueue(exportWorkRequest)
        // Each call launches one more collector in viewModelScope, and it stops when the ViewModel
        // is cleared.
        viewModelScope.launch {
            wm.getWorkInfoByIdLiveData(workRequestId!!)
                .asFlow()
                .collectLatest {
                    _exportProgressLiveData.value = it
                }
        }
    }

    /**
     * Returns null if scheduleExport never ran, because the safe call skips workRequestId!! while
     * workManager is null.
     */
    fun cancelExport(): LiveData<Operation.State>? {
        val operation = workManager?.cancelWorkById(workRequestId!!)
        return operation?.state
    }

    fun clearProgress() {
        _exportProgressLiveData.value = null
    }
}
