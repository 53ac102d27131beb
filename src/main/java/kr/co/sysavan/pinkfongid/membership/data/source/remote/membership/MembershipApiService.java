package kr.co.sysavan.pinkfongid.membership.data.source.remote.membership;

import de.a_2;
import de.f_2;
import de.j_2;
import de.k_2;
import de.o_2;
import de.s_2;
import de.t;

import java.util.Map;

import kr.co.sysavan.pinkfongid.membership.data.IAPReceipts;
import kr.co.sysavan.pinkfongid.membership.data.response.DeleteOwnedItemsResponse;
import kr.co.sysavan.pinkfongid.membership.data.response.OwnedItemResponse;
import kr.co.sysavan.pinkfongid.membership.data.response.RegisterResponse;

import za.d_2;

/**
 * Every call sends a JSON Content-Type header and puts the market name in the path.
 */
public interface MembershipApiService {
  @f_2("/api/appservice/v1/owned_items/{market_name}/{package_name}")
  @k_2({"Content-Type: application/json"})
  Object getOwnedItems(
      @j_2 Map<String, String> header,
      @s_2("market_name") String market,
      @s_2("package_name") String packageName,
      @t("show_all") boolean showAvailableProductsOnly,
      d_2<? super OwnedItemResponse> continuation);

  /**
   * Unlike getOwnedItems, this call sends no header map; the registration token goes in the path
   * instead.
   */
  @f_2("/api/appservice/v1/owned_items/{market_name}/{package_name}/{rg_token}")
  @k_2({"Content-Type: application/json"})
  Object getOwnedItemByToken(
      @s_2("market_name") String market,
      @s_2("package_name") String packageName,
      @s_2("rg_token") String rgToken,
      @t("show_all") boolean showAvailableProductsOnly,
      d_2<? super OwnedItemResponse> continuation);

  /**
   * Google and Amazon receipts share one endpoint; only the body type differs.
   */
  @k_2({"Content-Type: application/json"})
  @o_2("/api/iapreceipt/v1/register_iapreceipts/{market_name}/{package_name}")
  Object registerGoogleReceipts(
      @j_2 Map<String, String> header,
      @s_2("market_name") String market,
      @s_2("package_name") String packageName,
      @a_2 IAPReceipts.Google body,
      d_2<? super RegisterResponse> continuation);

  @k_2({"Content-Type: application/json"})
  @o_2("/api/iapreceipt/v1/register_iapreceipts/{market_name}/{package_name}")
  Object registerAmazonReceipts(
      @j_2 Map<String, String> headers,
      @s_2("market_name") String market,
      @s_2("package_name") String packageName,
      @a_2 IAPReceipts.Amazon body,
      d_2<? super RegisterResponse> continuation);

  /**
   * The registration token and owner id go as query values; ownerUid is a boxed Long so it may be
   * null.
   */
  @f_2("/api/iapreceipt/v1/delete_iapreceipts/{market_name}")
  @k_2({"Content-Type: application/json"})
  Object deleteOwnedItems(
      @s_2("market_name") String market,
      @t("rg_token") String rgToken,
      @t("owner_uid") Long ownerUid,
      d_2<? super DeleteOwnedItemsResponse> continuation);

  final class DefaultImpls {
  }
}
