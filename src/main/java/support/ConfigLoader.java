package support;

import app.push.NotificationClickHandler;
import app.push.PushExtInfo;

import kr.co.sysavan.sscore.AppContext;

import org.json.JSONException;
import org.json.JSONObject;

/** Reads the sspush_json payload of a remote push. */
public final class ConfigLoader {
	public ConfigLoader(Object marker) {
	}

	/** Keys as PushExtInfo prints them; missing strings become "", a missing title the app label; bad JSON gives null. */
	public static PushExtInfo parsePushExtInfo(String json) {
		try {
			JSONObject payload = new JSONObject(json);
			String title = payload.optString("title", "");
			if (title.isEmpty()) {
				title = AppContext.getApplication().getApplicationInfo().loadLabel(AppContext.getApplication().getPackageManager()).toString();
			}
			return new PushExtInfo(payload.optInt("badge_cnt"), payload.optString("img_url", ""), title, payload.optString("msg", ""), payload.optString("campaign_id", ""), payload.optString("plan_id", ""), payload.optLong("sent_time"), payload.optString("language", ""), payload.optString("method", ""), payload.optInt("max_show_cnt"), payload.optString("linkedPopupEventIdPrefix", ""));
		} catch (JSONException e) {
			NotificationClickHandler.getLogger().warning("sspush_json: " + e.getMessage(), null);
			return null;
		}
	}
}
