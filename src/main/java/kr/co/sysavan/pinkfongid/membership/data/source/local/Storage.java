/*
 * Key-value storage for the membership caches: the offline expiry time, string values by key, and
 * the pre-live mode flag.
 */
package kr.co.sysavan.pinkfongid.membership.data.source.local;

/**
 * Key-value storage of the membership caches.
 */
public interface Storage {
  long getOfflineExpiresDate();

  void setOfflineExpiresDate(long time);

  String getString(String key);

  void putString2(String key, String value);

  boolean isPreLiveMode();

  void setPreLiveMode(boolean enable);
}
