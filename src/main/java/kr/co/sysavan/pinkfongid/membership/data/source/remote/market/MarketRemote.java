/*
 * Declares the store-facing operations: buying, subscribing, verifying a receipt, listing
 * purchases and consuming a purchase by product id. Each takes a Continuation and returns Object,
 * which is the shape of a Kotlin suspend function as seen from Java.
 */
package kr.co.sysavan.pinkfongid.membership.data.source.remote.market;

import kotlin.coroutines.Continuation;

import kr.co.sysavan.pinkfongid.membership.data.param.PurchaseParams;
import kr.co.sysavan.pinkfongid.membership.data.request.Request;

public interface MarketRemote {

  Object purchase(PurchaseParams purchaseParams, Continuation continuation);

  Object subscribe(PurchaseParams purchaseParams, Continuation continuation);

  Object verifyReceipt(Request request, Continuation continuation);

  Object queryPurchases(Continuation continuation);

  Object consumePurchase(String productId, Continuation continuation);
}
