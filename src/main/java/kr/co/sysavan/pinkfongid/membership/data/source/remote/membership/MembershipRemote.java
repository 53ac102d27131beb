/*
 * Membership data source seen by the rest of the code: register a receipt, fetch owned items,
 * delete owned items and check membership. Each is a Kotlin-style suspend call that takes a
 * Continuation.
 */
package kr.co.sysavan.pinkfongid.membership.data.source.remote.membership;

import kotlin.coroutines.Continuation;

import kr.co.sysavan.pinkfongid.membership.data.request.DeleteOwnedItemsRequest;
import kr.co.sysavan.pinkfongid.membership.data.request.Request;
import kr.co.sysavan.pinkfongid.membership.data.request.restapi.OwnedItemRequest;

public interface MembershipRemote {
  Object registerReceipt(Request request, Continuation continuation);

  Object fetchOwnedItems(
      OwnedItemRequest request,
      Continuation continuation);

  Object deleteOwnedItems(
      DeleteOwnedItemsRequest request,
      Continuation continuation);

  Object checkMembership(Request request, Continuation continuation);
}
