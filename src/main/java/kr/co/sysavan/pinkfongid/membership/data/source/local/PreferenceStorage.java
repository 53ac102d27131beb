/*
 * Backs the Storage interface with one private SharedPreferences file, opened through the
 * application context. The file holds an offline expiry time, a pre-live flag and free-form string
 * entries under keys the caller chooses. Every write goes through apply().
 */
package kr.co.sysavan.pinkfongid.membership.data.source.local;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceStorage implements Storage {

  private static final String STORAGE_NAME = "awesome_membership_storage";

  public static final Companion Companion = new Companion();

  private final SharedPreferences pref;

  private final Context context;

  public PreferenceStorage(Context context) {
    this.context = context;
    SharedPreferences pref =
        context.getApplicationContext().getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE);
    this.pref = pref;
  }

  @Override
  public final long getOfflineExpiresDate() {
    // Returns -1 when no expiry has been saved, and MembershipCacheImpl reads -1 as already
    // expired.
    return pref.getLong("offline_expires_date_v2", -1);
  }

  @Override
  public final void setOfflineExpiresDate(long time) {
    // apply() updates the in-memory value at once and writes it to disk in the background.
    pref.edit().putLong("offline_expires_date_v2", time).apply();
  }

  @Override
  public final String getString(String key) {
    String value = pref.getString(key, null);
    return value;
  }

  @Override
  public final void putString2(String key, String value) {
    // A null value removes the key, so a later getString for it returns null.
    pref.edit().putString(key, value).apply();
  }

  @Override
  public final boolean isPreLiveMode() {
    return pref.getBoolean("pre_live_mode_v3", false);
  }

  @Override
  public final void setPreLiveMode(boolean enable) {
    pref.edit().putBoolean("pre_live_mode_v3", enable).apply();
  }

  public static final class Companion {
  }
}
