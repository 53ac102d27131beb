package kr.co.sysavan.pinkfongid.membership.data.source.remote.product;

import de.f_2;
import de.i_2;
import de.k_2;
import de.t;

import kr.co.sysavan.pinkfongid.membership.data.response.ProductPageResponse;

import za.d_2;

/**
 * Interactive products come from v3 and PTV products from v2; both take the same token and query
 * values.
 */
public interface ProductApiService {
  @f_2("/api/v3/products")
  @k_2({"Content-Type: application/json"})
  Object getInteractiveProducts(
      @i_2("Authorization") String token,
      @t("rg_token") String rgToken,
      @t("status") String orderStatus,
      @t("app_identifier") String appIdentifier,
      @t("market") String market,
      @t("lang") String lang,
      d_2<? super ProductPageResponse.Interactive> continuation);

  @f_2("/api/v2/products")
  @k_2({"Content-Type: application/json"})
  Object getPtvProducts(
      @i_2("Authorization") String token,
      @t("rg_token") String rgToken,
      @t("status") String orderStatus,
      @t("app_identifier") String appIdentifier,
      @t("market") String market,
      @t("lang") String lang,
      d_2<? super ProductPageResponse.Ptv> continuation);
}
