package kr.co.sysavan.pinkfongid.membership.data.source.remote.membership;

import bb.c_2;

import kr.co.sysavan.pinkfongid.membership.data.request.DeleteOwnedItemsRequest;
import kr.co.sysavan.pinkfongid.membership.data.request.Request;
import kr.co.sysavan.pinkfongid.membership.data.request.restapi.OwnedItemRequest;

import mc.b_2;
import mc.d_2;

/**
 * Network side of membership: receipt registration, owned item fetch and delete, and membership
 * check. Results come back as Object.
 */
public interface MembershipRemote {
  Object registerReceipt(Request request, d_2 continuation);

  Object fetchOwnedItems(
      OwnedItemRequest request,
      b_2 continuation);

  Object deleteOwnedItems(
      DeleteOwnedItemsRequest request,
      c_2 continuation);

  Object checkMembership(Request request, c_2 continuation);
}
