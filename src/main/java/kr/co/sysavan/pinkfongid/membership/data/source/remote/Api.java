/*
 * Holds slots for the membership and product API services and builds a shared Retrofit builder.
 * The builder gets an OkHttp client with body-level logging, a Gson converter, and one timeout
 * from ClientConfig that is used for both connecting and reading.
 */
package kr.co.sysavan.pinkfongid.membership.data.source.remote;

import com.google.gson.Gson;

import membership.ClientConfig;

import java.util.concurrent.TimeUnit;

import kr.co.sysavan.pinkfongid.membership.data.source.remote.membership.MembershipApiService;
import kr.co.sysavan.pinkfongid.membership.data.source.remote.product.ProductApiService;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class Api {
  public static final Api INSTANCE = new Api();

  public static MembershipApiService MEMBERSHIP;

  public static ProductApiService PRODUCT;

  /**
   * No base URL is set, so the caller must add one before build(), because Retrofit rejects a
   * build without it.
   */
  public static Retrofit.Builder createBaseRetrofitBuilder(ClientConfig clientConfig) {
    Retrofit.Builder builder = new Retrofit.Builder();
    OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
    // BODY logs request and response headers and bodies in full.
    loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
    okHttpClientBuilder.addInterceptor(loggingInterceptor);
    okHttpClientBuilder.connectTimeout(clientConfig.timeout.millis(), TimeUnit.MILLISECONDS);
    okHttpClientBuilder.readTimeout(clientConfig.timeout.millis(), TimeUnit.MILLISECONDS);
    builder.client(okHttpClientBuilder.build());
    builder.addConverterFactory(GsonConverterFactory.create(new Gson()));
    return builder;
  }
}
