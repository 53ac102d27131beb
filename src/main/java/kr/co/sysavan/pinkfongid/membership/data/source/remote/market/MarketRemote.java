package kr.co.sysavan.pinkfongid.membership.data.source.remote.market;

import bb.c_2;

import kr.co.sysavan.pinkfongid.membership.data.param.PurchaseParams;
import kr.co.sysavan.pinkfongid.membership.data.request.Request;

import za.d_2;

/**
 * App market calls for purchase, subscription, receipt checks, purchase queries and consumption;
 * results come back as Object.
 */
public interface MarketRemote {

  Object purchase(PurchaseParams purchaseParams, c_2 continuation);

  Object subscribe(PurchaseParams purchaseParams, lc.d_2 continuation);

  Object verifyReceipt(Request request, d_2 continuation);

  Object queryPurchases(d_2 continuation);

  Object consumePurchase(String productId, d_2 continuation);
}
