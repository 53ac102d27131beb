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
			JSONObject o = new JSONObject(json);
			String title = o.optString("title", "");
			if (title.isEmpty()) {
				title = AppContext.getApplication().getApplicationInfo().loadLabel(AppContext.getApplication().getPackageManager()).toString();
			}
			return new PushExtInfo(o.optInt("badge_cnt"), o.optString("img_url", ""), title, o.optString("msg", ""), o.optString("campaign_id", ""), o.optString("plan_id", ""), o.optLong("sent_time"), o.optString("language", ""), o.optString("method", ""), o.optInt("max_show_cnt"), o.optString("linkedPopupEventIdPrefix", ""));
		} catch (JSONException e) {
			NotificationClickHandler.getLogger().warning("sspush_json: " + e.getMessage(), null);
			return null;
		}
	}
}
