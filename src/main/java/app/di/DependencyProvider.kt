/*
 * Builds the membership layer's use case and data sources from a Context. The product use case is
 * cached after its first build, while each provideLocalDataSource and provideRemoteDataSource call
 * makes new objects.
 */
package app.di

import android.content.Context
import domain.ProductUseCase
import java.util.Locale
import kr.co.sysavan.pinkfongid.membership.data.Market
import kr.co.sysavan.pinkfongid.membership.data.request.Request
import kr.co.sysavan.pinkfongid.membership.data.source.local.PreferenceStorage
import kr.co.sysavan.pinkfongid.membership.data.source.local.membership.MembershipCacheImpl
import kr.co.sysavan.pinkfongid.membership.data.source.local.product.ProductCacheImpl
import kr.co.sysavan.pinkfongid.membership.data.source.remote.MembershipRemoteImpl
import kr.co.sysavan.pinkfongid.membership.data.source.remote.ProductRemoteImpl
import membership.MembershipHolder
import membership.Server
import membership.usecase.LocalDataSource
import membership.usecase.RemoteDataSource

/** Makes the membership data sources and use cases, one per process. */
object DependencyProvider {
    private var productUseCase: ProductUseCase? = null

    /**
     * The lock makes concurrent first calls share one instance. The request holds the market name
     * lowercased with Locale.ROOT (GOOGLE_PLAY, the fallback when Market.current is null, gives
     * google_play), the package name and the default locale's language.
     */
    @JvmStatic
    @Synchronized
    fun provideProductUseCase(context: Context): ProductUseCase =
        productUseCase ?: ProductUseCase(
            ProductRemoteImpl(),
            MembershipCacheImpl(PreferenceStorage(context.applicationContext)),
            Request((Market.current ?: Market.GOOGLE_PLAY).name.lowercase(Locale.ROOT), context.packageName, Locale.getDefault().language),
        ).also { productUseCase = it }

    @JvmStatic
    fun provideLocalDataSource(context: Context): LocalDataSource {
        // One storage backs both caches; the product cache uses Server.TEST when
        // MembershipHolder.isDebug is set, else Server.LIVE.
        val storage = PreferenceStorage(context.applicationContext)
        return LocalDataSource(
            MembershipCacheImpl(storage),
            ProductCacheImpl(storage, if (MembershipHolder.isDebug) Server.TEST else Server.LIVE),
        )
    }

    @JvmStatic
    fun provideRemoteDataSource(): RemoteDataSource = RemoteDataSource(MembershipRemoteImpl(), ProductRemoteImpl())
}
