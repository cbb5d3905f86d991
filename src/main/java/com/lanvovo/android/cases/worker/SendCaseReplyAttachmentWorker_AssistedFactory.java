/*
 * Lets Hilt's WorkerAssistedFactory machinery construct SendCaseReplyAttachmentWorker instances.
 */
package com.lanvovo.android.cases.worker;

import androidx.hilt.work.WorkerAssistedFactory;

public interface SendCaseReplyAttachmentWorker_AssistedFactory extends WorkerAssistedFactory<SendCaseReplyAttachmentWorker> {
}
