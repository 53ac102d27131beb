/*
 * Contract for the locally cached membership state: a token hash, an rg token, the owned item list
 * and its offline expiry time, plus a clear operation.
 */
package kr.co.sysavan.pinkfongid.membership.data.source.local.membership;

import java.util.ArrayList;

import kr.co.sysavan.pinkfongid.membership.data.OwnedItem;

public interface MembershipCache {

  void setTokenHash(String tokenHash);

  String getRgToken();

  void setOwnedItems(ArrayList<OwnedItem> ownedItems);

  void clear();

  void setRgToken(String rgToken);

  void setOfflineExpiresDate(long time);

  ArrayList<OwnedItem> getOwnedItems();
}
