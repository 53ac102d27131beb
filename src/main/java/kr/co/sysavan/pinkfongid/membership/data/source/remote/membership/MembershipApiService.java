/*
 * Retrofit description of the membership server calls: reading owned items, registering Google or
 * Amazon receipts, and deleting receipts. Owned items are read either with caller headers or by an
 * rg token in the path. Each method is a suspend function whose response type is given by its
 * Continuation, and every call sends a JSON Content-Type header.
 */
package kr.co.sysavan.pinkfongid.membership.data.source.remote.membership;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import java.util.Map;

import kr.co.sysavan.pinkfongid.membership.data.IAPReceipts;
import kr.co.sysavan.pinkfongid.membership.data.response.DeleteOwnedItemsResponse;
import kr.co.sysavan.pinkfongid.membership.data.response.OwnedItemResponse;
import kr.co.sysavan.pinkfongid.membership.data.response.RegisterResponse;

import kotlin.coroutines.Continuation;

public interface MembershipApiService {
  /**
   * Retrofit URL-encodes the path values, and the boolean is sent as show_all=true or
   * show_all=false.
   */
  @GET("/api/appservice/v1/owned_items/{market_name}/{package_name}")
  @Headers({"Content-Type: application/json"})
  Object getOwnedItems(
      @HeaderMap Map<String, String> header,
      @Path("market_name") String market,
      @Path("package_name") String packageName,
      @Query("show_all") boolean showAvailableProductsOnly,
      Continuation<? super OwnedItemResponse> continuation);

  /**
   * Reads the same resource as getOwnedItems but takes no header map, so the owner is identified
   * only by the rg token in the path.
   */
  @GET("/api/appservice/v1/owned_items/{market_name}/{package_name}/{rg_token}")
  @Headers({"Content-Type: application/json"})
  Object getOwnedItemByToken(
      @Path("market_name") String market,
      @Path("package_name") String packageName,
      @Path("rg_token") String rgToken,
      @Query("show_all") boolean showAvailableProductsOnly,
      Continuation<? super OwnedItemResponse> continuation);

  /**
   * Shares its URL with registerAmazonReceipts; only the type of the JSON body differs.
   */
  @Headers({"Content-Type: application/json"})
  @POST("/api/iapreceipt/v1/register_iapreceipts/{market_name}/{package_name}")
  Object registerGoogleReceipts(
      @HeaderMap Map<String, String> header,
      @Path("market_name") String market,
      @Path("package_name") String packageName,
      @Body IAPReceipts.Google body,
      Continuation<? super RegisterResponse> continuation);

  @Headers({"Content-Type: application/json"})
  @POST("/api/iapreceipt/v1/register_iapreceipts/{market_name}/{package_name}")
  Object registerAmazonReceipts(
      @HeaderMap Map<String, String> headers,
      @Path("market_name") String market,
      @Path("package_name") String packageName,
      @Body IAPReceipts.Amazon body,
      Continuation<? super RegisterResponse> continuation);

  /**
   * A GET that carries its arguments as query parameters. Retrofit leaves out any that are null,
   * so rg_token or owner_uid may be missing from the request.
   */
  @GET("/api/iapreceipt/v1/delete_iapreceipts/{market_name}")
  @Headers({"Content-Type: application/json"})
  Object deleteOwnedItems(
      @Path("market_name") String market,
      @Query("rg_token") String rgToken,
      @Query("owner_uid") Long ownerUid,
      Continuation<? super DeleteOwnedItemsResponse> continuation);

  final class DefaultImpls {
  }
}
