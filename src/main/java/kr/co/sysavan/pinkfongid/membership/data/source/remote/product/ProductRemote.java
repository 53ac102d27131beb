package kr.co.sysavan.pinkfongid.membership.data.source.remote.product;

import kr.co.sysavan.pinkfongid.membership.data.request.Request;

import za.d_2;

/**
 * Fetches products for a request; the result comes back as Object.
 */
public interface ProductRemote {
  Object fetchProducts(Request request,
      d_2 continuation);
}
