/*
 * Event about attachments and archive status. Depending on the constructor, it carries either sets
 * of attachment ids and intercepted file ids, or an untyped data object.
 */
package com.lanvovo.nucleus.android.events;

import com.lanvovo.tompoes.android.events.BaseEvent;

import java.util.Set;

public class MediaEvent extends BaseEvent<MediaEvent.Type, Object> {

	public enum Type {
		ARCHIVE_STATUS_UPDATED, ATTACHMENTS_ADDED, ATTACHMENTS_DELETED
	}

	/**
	 * Both id sets are null here, as they also are after the data constructor.
	 */
	public MediaEvent(Type type) {
		this(type, null, null);
	}

	private Set<Long> attachmentIds;
	private Set<String> interceptedFileIds;

	public MediaEvent(Type type, Set<Long> attachmentIds, Set<String> interceptedFileIds) {

		super(type);
		this.attachmentIds = attachmentIds;
		this.interceptedFileIds = interceptedFileIds;
	}

	public Set<Long> getAttachmentIds() {
		return attachmentIds;
	}

	public Set<String> getInterceptedFileIds() {
		return interceptedFileIds;
	}

	public MediaEvent(Type type, Object data) {
		super(type, data);
	}

}
