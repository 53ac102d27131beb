/*
 * Keeps membership data in Storage under fixed keys and turns the owned item list into JSON with
 * Gson. Reading the owned items first checks the offline expiry time, held in epoch seconds. If
 * that time is unset or has passed, the stored list is wiped and null is returned, as it also is
 * for missing or unparseable JSON. A readable list is normalised and written back only when
 * normalising changed its length. clear() resets every entry and leaves the expiry at -1, so the
 * next read treats the items as expired.
 */
package kr.co.sysavan.pinkfongid.membership.data.source.local.membership;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import k4.e_2;

import kr.co.sysavan.pinkfongid.membership.data.OwnedItem;
import kr.co.sysavan.pinkfongid.membership.data.OwnedItemKt;
import kr.co.sysavan.pinkfongid.membership.data.source.local.PreferenceStorage;
import kr.co.sysavan.pinkfongid.membership.data.source.local.Storage;
import kr.co.sysavan.sscore.LogCategory;
import kr.co.sysavan.sscore.SsLogger;

import logging.ConfigLoader;

public final class MembershipCacheImpl implements MembershipCache {

  /**
   * This is the key text PreferenceStorage uses for the expiry, but the date itself is written
   * through Storage.setOfflineExpiresDate, not with this constant.
   */
  public static final String OFFLINE_EXPIRES_DATE = "offline_expires_date_v2";
  public static final String OWNED_ITEM = "owned_item_v2";
  public static final String RG_TOKEN = "rg_token_v2";
  public static final String TOKEN_HASH = "token_hash_v2";

  public static final Companion Companion = new Companion();

  private final Storage storage;

  private final Gson gson;

  public MembershipCacheImpl(PreferenceStorage storage) {
    this.storage = storage;
    this.gson = new Gson();
  }

  @Override
  public final void setTokenHash(String tokenHash) {
    storage.putString2(TOKEN_HASH, tokenHash);
  }

  @Override
  public final String getRgToken() {
    return this.storage.getString(RG_TOKEN);
  }

  @Override
  public final void setOwnedItems(ArrayList<OwnedItem> ownedItems) {
    // Gson turns a null list into the text "null", so the key keeps that text instead of being
    // removed.
    storage.putString2(OWNED_ITEM, gson.toJson(ownedItems));
  }

  @Override
  public final void setRgToken(String rgToken) {
    storage.putString2(RG_TOKEN, rgToken);
  }

  @Override
  public final void setOfflineExpiresDate(long time) {
    storage.setOfflineExpiresDate(time);
  }

  @Override
  public final ArrayList<OwnedItem> getOwnedItems() {
    final boolean ownedItemIsExpired;
    final long offlineExpiresDate = this.storage.getOfflineExpiresDate();
    if (offlineExpiresDate == -1) {
      // A failure while logging is caught, so it never stops the expiry check.
      try {
        LogCategory logCategory = SsLogger.logCategory;
        ConfigLoader.forTag("Membership").log("[Is expired owned] null", null);
      } catch (Throwable e) {
        e_2.i(e);
      }
      ownedItemIsExpired = true;
    } else {
      // The stored time is in seconds. With 1000 stored, a clock of 1,000,500 ms gives 1000, which
      // is not expired; a clock of 1,001,000 ms gives 1001, which is expired.
      ownedItemIsExpired = offlineExpiresDate < System.currentTimeMillis() / 1000;
      try {
        LogCategory logCategory = SsLogger.logCategory;
        ConfigLoader.forTag("Membership")
            .log("[Is expired owned] owned item is expired? " + ownedItemIsExpired, null);
      } catch (Throwable e) {
        e_2.i(e);
      }
    }
    if (ownedItemIsExpired) {
      // Wiping expired items means a later read finds no list, even if a new expiry is saved
      // before new items are.
      this.storage.putString2(OWNED_ITEM, null);
      return null;
    }

    String ownedItemsString = this.storage.getString(OWNED_ITEM);
    final List<OwnedItem> ownedItems;
    if (ownedItemsString == null) {
      try {
        LogCategory logCategory = SsLogger.logCategory;
        ConfigLoader.forTag("Membership").log("[Local owned item] is null", null);
      } catch (Throwable e) {
        e_2.i(e);
      }
      return null;
    } else {
      // Type of List<OwnedItem> for Gson
      Type ownedItemsType = TypeToken.getParameterized(List.class, OwnedItem.class).getType();
      try {
        ownedItems = (List<OwnedItem>) this.gson.fromJson(ownedItemsString, ownedItemsType);
        try {
          LogCategory logCategory = SsLogger.logCategory;
          ConfigLoader.forTag("Membership").log("[Local owned item] " + ownedItems, null);
        } catch (Throwable e) {
          e_2.i(e);
        }
      } catch (Exception e) {
        e.printStackTrace();
        // Corrupt JSON is dropped so that later reads don't fail the same way.
        this.storage.putString2(OWNED_ITEM, null);
        return null;
      }
      // The text "null" that clear() stores parses to no list, which reads as no stored list.
      if (ownedItems == null) {
        return null;
      }

      ArrayList<OwnedItem> normalizedItems = OwnedItemKt.normalize(ownedItems);
      // The list is written back only when normalising changed the count, for example 3 stored
      // items that normalise to 2. A result of the same size is returned but not saved.
      if (ownedItems.size() != normalizedItems.size()) {
        storage.putString2(OWNED_ITEM, gson.toJson(normalizedItems));
      }
      return normalizedItems;
    }
  }

  @Override
  public final void clear() {
    // Afterwards the expiry is -1 and the item entry holds the text "null", so getOwnedItems
    // returns null until both are set again.
    this.setOwnedItems(null);
    this.setOfflineExpiresDate(-1L);
    this.setRgToken(null);
    this.setTokenHash(null);
  }

  public static final class Companion {
  }
}
