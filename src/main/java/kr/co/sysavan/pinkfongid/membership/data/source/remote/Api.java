package kr.co.sysavan.pinkfongid.membership.data.source.remote;

import ce.a_2;

import com.google.gson.Gson;

import membership.ClientConfig;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kr.co.sysavan.pinkfongid.membership.data.source.remote.membership.MembershipApiService;
import kr.co.sysavan.pinkfongid.membership.data.source.remote.product.ProductApiService;

import pd.x_2;
import pd.y_2;

import x5.n_2;

import zd.b_2;

public final class Api {
  public static final Api INSTANCE = new Api();

  public static MembershipApiService MEMBERSHIP;

  public static ProductApiService PRODUCT;

  /**
   * Shared HTTP setup for the API services: request logging, the configured timeout and a Gson
   * converter for JSON bodies.
   */
  public static n_2 createBaseRetrofitBuilder(ClientConfig clientConfig) {
    n_2 builder =
        new n_2();
    x_2 okHttpClientBuilder =
        new x_2();
    b_2 loggingInterceptor =
        new b_2();
    loggingInterceptor.c = 4;
    okHttpClientBuilder.d.add(loggingInterceptor);
    // Two timeout settings both take clientConfig.timeout in milliseconds, so they always match.
    long timeoutMillis = clientConfig.timeout.millis();
    okHttpClientBuilder.s = qd.b_2.d(timeoutMillis, TimeUnit.MILLISECONDS);
    okHttpClientBuilder.t = qd.b_2.d(clientConfig.timeout.millis(), TimeUnit.MILLISECONDS);
    builder.c = new y_2(okHttpClientBuilder);
    Gson gson = new Gson();
    a_2 gsonConverterFactory =
        new a_2(gson);
    ((List) builder.e).add(gsonConverterFactory);
    return builder;
  }
}
