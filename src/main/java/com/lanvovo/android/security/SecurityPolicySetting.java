/*
 * Holds two security policy flags, either both set to true by default or copied from a bootstrap
 * response, and compares and hashes by those two values.
 */
package com.lanvovo.android.security;

import com.lanvovo.protocol.Protos;

import java.util.Objects;

public class SecurityPolicySetting {
	public final boolean lockscreenRequired;
	public final boolean notificationTextReplaced;

	public SecurityPolicySetting() {
		// Without a server policy, both protections are on.
		this.lockscreenRequired = true;
		this.notificationTextReplaced = true;
	}

	public SecurityPolicySetting(Protos.Bootstrap.Response.SecurityPolicy securityPolicy) {
		this.lockscreenRequired = securityPolicy.getLockscreenRequired();
		this.notificationTextReplaced = securityPolicy.getNotificationTextReplaced();
	}

	public boolean isLockscreenRequired() {
		return lockscreenRequired;
	}

	public boolean isNotificationTextReplaced() {
		return notificationTextReplaced;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		final SecurityPolicySetting other = (SecurityPolicySetting) obj;
		// Two settings are equal exactly when both flags match, which is consistent with hashCode
		// using the same two fields.
		return this.lockscreenRequired == other.lockscreenRequired
				&& this.notificationTextReplaced == other.notificationTextReplaced;
	}

	@Override
	public int hashCode() {
		return Objects.hash(lockscreenRequired, notificationTextReplaced);
	}

	@Override
	public String toString() {
		return "SecurityPolicySetting{" +
				"lockscreenRequired=" + lockscreenRequired +
				", notificationTextReplaced=" + notificationTextReplaced +
				'}';
	}
}
