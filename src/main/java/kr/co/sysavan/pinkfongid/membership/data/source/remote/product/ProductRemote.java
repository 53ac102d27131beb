/*
 * Fetches products for a Request as a suspend call that completes through the Continuation.
 */
package kr.co.sysavan.pinkfongid.membership.data.source.remote.product;

import kotlin.coroutines.Continuation;

import kr.co.sysavan.pinkfongid.membership.data.request.Request;

public interface ProductRemote {
  Object fetchProducts(Request request,
      Continuation continuation);
}
