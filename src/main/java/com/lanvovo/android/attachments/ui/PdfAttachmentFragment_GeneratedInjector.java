/*
 * Declares the single method that injects dependencies into a PdfAttachmentFragment.
 */
package com.lanvovo.android.attachments.ui;

public interface PdfAttachmentFragment_GeneratedInjector {
  void injectPdfAttachmentFragment(PdfAttachmentFragment pdfAttachmentFragment);
}
