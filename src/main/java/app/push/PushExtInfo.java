/*
 * An immutable value describing a push's extra info, compared by value. equals and hashCode cover
 * all eleven fields in declaration order, and toString prints them under snake_case labels. The
 * mask constructor fills the fields the main constructor needs, using empty strings, the app
 * label, zeros or nulls.
 */
package app.push;

import kotlin.jvm.internal.Intrinsics;

import kr.co.sysavan.sscore.AppContext;

public final class PushExtInfo {
	public final int badgeCount;
	public final String imgUrl;
	public final String title;
	public final String msg;
	public final String campaignId;
	public final String planId;
	public final long sentTime;
	public final String language;
	public final String method;
	public final int maxShowCount;
	public final String linkedPopupEventIdPrefix;

	public PushExtInfo(int badgeCount, String imgUrl, String title, String msg, String campaignId, String planId, long sentTime, String language, String method, int maxShowCount, String linkedPopupEventIdPrefix) {
		Intrinsics.checkNotNullParameter(imgUrl, "img_url");
		Intrinsics.checkNotNullParameter(title, "title");
		Intrinsics.checkNotNullParameter(msg, "msg");
		Intrinsics.checkNotNullParameter(campaignId, "campaign_id");
		Intrinsics.checkNotNullParameter(planId, "plan_id");
		Intrinsics.checkNotNullParameter(language, "language");
		Intrinsics.checkNotNullParameter(method, "method");
		Intrinsics.checkNotNullParameter(linkedPopupEventIdPrefix, "linkedPopupEventIdPrefix");
		this.badgeCount = badgeCount;
		this.imgUrl = imgUrl;
		this.title = title;
		this.msg = msg;
		this.campaignId = campaignId;
		this.planId = planId;
		this.sentTime = sentTime;
		this.language = language;
		this.method = method;
		this.maxShowCount = maxShowCount;
		this.linkedPopupEventIdPrefix = linkedPopupEventIdPrefix;
	}

	@Override
	public final boolean equals(Object other) {
		// Fields are compared in declaration order. Ints and the long use ==, and strings use
		// Intrinsics.areEqual, which is a null-safe equals.
		if (this == other) {
			return true;
		}
		if (!(other instanceof PushExtInfo)) {
			return false;
		}
		PushExtInfo that = (PushExtInfo) other;
		if (!(this.badgeCount == that.badgeCount)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.imgUrl, that.imgUrl)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.title, that.title)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.msg, that.msg)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.campaignId, that.campaignId)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.planId, that.planId)) {
			return false;
		}
		if (!(this.sentTime == that.sentTime)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.language, that.language)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.method, that.method)) {
			return false;
		}
		if (!(this.maxShowCount == that.maxShowCount)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.linkedPopupEventIdPrefix, that.linkedPopupEventIdPrefix)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// A multiply-by-31 fold over the fields in declaration order. The strings are dereferenced
		// directly, which relies on the constructor's null checks. For example, badgeCount 2
		// starts hash at 62 before imgUrl's hash is added.
		int hash = this.badgeCount * 31;
		hash = (hash + this.imgUrl.hashCode()) * 31;
		hash = (hash + this.title.hashCode()) * 31;
		hash = (hash + this.msg.hashCode()) * 31;
		hash = (hash + this.campaignId.hashCode()) * 31;
		hash = (hash + this.planId.hashCode()) * 31;
		long time = this.sentTime;
		// The long folds its halves with XOR, as Long.hashCode does. For example, sentTime
		// 0x100000002 contributes 2 ^ 1 = 3.
		hash = ((hash + (int) (time ^ (time >>> 32))) * 31 + this.language.hashCode()) * 31;
		hash = ((hash + this.method.hashCode()) * 31 + this.maxShowCount) * 31;
		return this.linkedPopupEventIdPrefix.hashCode() + hash;
	}

	@Override
	public final String toString() {
		// The prefix reads "SSPushExtInfo" and the labels use snake_case names rather than the
		// Java field names, so log text differs from the field names.
		StringBuilder sb = new StringBuilder("SSPushExtInfo(badge_cnt=");
		sb.append(this.badgeCount);
		sb.append(", img_url=");
		sb.append(this.imgUrl);
		sb.append(", title=");
		sb.append(this.title);
		sb.append(", msg=");
		sb.append(this.msg);
		sb.append(", campaign_id=");
		sb.append(this.campaignId);
		sb.append(", plan_id=");
		sb.append(this.planId);
		sb.append(", sent_time=");
		sb.append(this.sentTime);
		sb.append(", language=");
		sb.append(this.language);
		sb.append(", method=");
		sb.append(this.method);
		sb.append(", max_show_cnt=");
		sb.append(this.maxShowCount);
		sb.append(", linkedPopupEventIdPrefix=");
		return sb.append(this.linkedPopupEventIdPrefix).append(')').toString();
	}

	/**
	 * Bit 4 uses the app's label as the title. When bits 32, 128, 256 or 1024 are clear, null is
	 * passed for a checked parameter and the main constructor throws. Mask 1446
	 * (2+4+32+128+256+1024) gives an empty imgUrl, the label as title and empty strings for the
	 * rest of the masked fields. badgeCount, sentTime and maxShowCount are always 0.
	 */
	public PushExtInfo(String imgUrl, String title, String msg, String campaignId, int mask) {
		this(0, (mask & 2) != 0 ? "" : imgUrl, (mask & 4) != 0 ? AppContext.getApplication().getApplicationInfo().loadLabel(AppContext.getApplication().getPackageManager()).toString() : title, (mask & 8) != 0 ? "" : msg, (mask & 16) != 0 ? "" : campaignId, (mask & 32) != 0 ? "" : null, 0L, (mask & 128) != 0 ? "" : null, (mask & 256) != 0 ? "" : null, 0, (mask & 1024) != 0 ? "" : null);
	}
}
