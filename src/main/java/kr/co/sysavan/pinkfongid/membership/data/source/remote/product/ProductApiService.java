/*
 * Retrofit calls for the product catalogue: the v3 path returns the interactive product page and
 * the v2 path returns the PTV page, and both take the same query parameters.
 */
package kr.co.sysavan.pinkfongid.membership.data.source.remote.product;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import kr.co.sysavan.pinkfongid.membership.data.response.ProductPageResponse;

import kotlin.coroutines.Continuation;

public interface ProductApiService {
  /**
   * The token goes into the Authorization header unchanged, so it must already include any scheme
   * prefix. Null query values are left out of the URL.
   */
  @GET("/api/v3/products")
  @Headers({"Content-Type: application/json"})
  Object getInteractiveProducts(
      @Header("Authorization") String token,
      @Query("rg_token") String rgToken,
      @Query("status") String orderStatus,
      @Query("app_identifier") String appIdentifier,
      @Query("market") String market,
      @Query("lang") String lang,
      Continuation<? super ProductPageResponse.Interactive> continuation);

  @GET("/api/v2/products")
  @Headers({"Content-Type: application/json"})
  Object getPtvProducts(
      @Header("Authorization") String token,
      @Query("rg_token") String rgToken,
      @Query("status") String orderStatus,
      @Query("app_identifier") String appIdentifier,
      @Query("market") String market,
      @Query("lang") String lang,
      Continuation<? super ProductPageResponse.Ptv> continuation);
}
