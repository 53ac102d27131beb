/*
 * Builds push settings from fixed defaults, then overrides the notification icon, the notification
 * color and the ad-allowed flag with values from the app's manifest metadata.
 */
package app.push;

import android.os.Bundle;
import kotlin.jvm.internal.Intrinsics;

import kr.co.sysavan.sscore.AppContext;
import kr.co.sysavan.sscore.SSConfig;

public final class PushConfig {
	public final String apiUrl;
	public int notiColor;
	public final boolean soundEnabled;
	public boolean adAllowed;
	public final String consentTitle;
	public final String consentMessage;
	public final long consentDate;
	public final boolean autoShow;
	public int notiIcon;

	/**
	 * Mask bit 1 selects the default API URL and bit 2 discards autoShow; without bit 1 the URL
	 * stays null.
	 */
	public PushConfig(Boolean autoShow, int mask) {
		String apiUrl = null;
		if ((mask & 1) != 0) {
			apiUrl = AppContext.getAppMetaData().getString("sspush.api_url", "https://notify.example");
		}
		if ((mask & 2) != 0) {
			autoShow = null;
		}
		// With mask bit 1 clear, apiUrl is still null here and this check throws, so a working
		// call needs bit 1 set.
		Intrinsics.checkNotNullParameter(apiUrl, "sspushApiUrl");
		this.apiUrl = apiUrl;
		this.notiColor = -6381922;
		this.soundEnabled = true;
		this.adAllowed = true;
		this.consentTitle = "마케팅 정보 수신 동의";
		this.consentMessage = "서비스와 관련된 할인 이벤트 안내,고객 혜택 정보를 받으시겠습니까?";
		this.consentDate = 1651363200L;
		// A null autoShow falls back to SSConfig.isKorea: the marketing-consent rule applies in Korea.
		this.autoShow = autoShow != null ? autoShow.booleanValue() : SSConfig.isKorea;
		// Each metadata read overrides a default above. A missing color key yields 0, which
		// replaces -6381922. If a read throws, the values already set stay and the exception is
		// only logged at debug level.
		try {
			Bundle bundleAppMetaData = AppContext.getAppMetaData();
			this.notiIcon = bundleAppMetaData.getInt("com.google.firebase.messaging.default_notification_icon", 0);
			this.notiColor = bundleAppMetaData.getInt("com.google.firebase.messaging.default_notification_color", 0);
			this.adAllowed = bundleAppMetaData.getBoolean("sspush.auto_show_request_ad_allowed", true);
		} catch (Exception e) {
			PushHelper.getLogger().debug("", e);
		}
	}
}
