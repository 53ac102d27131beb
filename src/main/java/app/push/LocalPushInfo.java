/*
 * Holds a scheduled local notification that round-trips through JSON. toJson writes each field
 * under a fixed lowercase key and turns the fire time into a 14-digit yyyyMMddHHmmss string in
 * GMT. fromJson reads the same keys back and parses that string into a GMT Calendar, holding the
 * shared DATE_FORMAT's monitor while it parses. JSONException and ParseException pass through to
 * the caller.
 */
package app.push;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class LocalPushInfo {
	public static final SimpleDateFormat DATE_FORMAT;
	public final Calendar fireTime;
	public final String msg;
	public final String data;
	public final String pictureUri;
	public final String title;
	public final boolean silentMode;
	public final int reqCode;
	public final int notiId;

	static {
		// Locale.US and the fixed GMT zone make the same instant produce the same digit string
		// whatever the device's locale or zone is.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
		simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
		DATE_FORMAT = simpleDateFormat;
	}

	/**
	 * toJson calls getTime on fireTime, so it needs a non-null fireTime even though only the four
	 * strings are checked here.
	 */
	public LocalPushInfo(int reqCode, Calendar fireTime, String msg, String data, String pictureUri, String title, boolean silentMode, int notiId) {
		Intrinsics.checkNotNullParameter(msg, "msg");
		Intrinsics.checkNotNullParameter(data, "data");
		Intrinsics.checkNotNullParameter(pictureUri, "pictureUri");
		Intrinsics.checkNotNullParameter(title, "title");
		this.reqCode = reqCode;
		this.fireTime = fireTime;
		this.msg = msg;
		this.data = data;
		this.pictureUri = pictureUri;
		this.title = title;
		this.silentMode = silentMode;
		this.notiId = notiId;
	}

	public final JSONObject toJson() {
		JSONObject json = new JSONObject();
		JsonPairsKt.putPairs(json, new Pair("reqcode", reqCode), new Pair("firetime", DATE_FORMAT.format(this.fireTime.getTime())), new Pair("msg", this.msg), new Pair("data", this.data), new Pair("picturepath", this.pictureUri), new Pair("silentmode", this.silentMode), new Pair("noti_id", this.notiId), new Pair("title", this.title));
		return json;
	}

	/** The inverse of toJson; throws on a missing key or a bad fire time. */
	public static LocalPushInfo fromJson(JSONObject json) throws JSONException, ParseException {
		// The Calendar uses GMT to match DATE_FORMAT, so it holds the same instant that toJson
		// wrote.
		Calendar fireTime = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
		synchronized (DATE_FORMAT) {
			fireTime.setTime(DATE_FORMAT.parse(json.getString("firetime")));
		}
		return new LocalPushInfo(json.getInt("reqcode"), fireTime, json.getString("msg"), json.getString("data"), json.getString("picturepath"), json.getString("title"), json.getBoolean("silentmode"), json.getInt("noti_id"));
	}
}
