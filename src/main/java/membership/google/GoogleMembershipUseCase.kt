package membership.google

import membership.usecase.LocalDataSource
import membership.usecase.MarketMembershipUseCase
import membership.usecase.RemoteDataSource
import membership.user.UserRepository

/** Google Play membership (the store that Market.GOOGLE_PLAY selects). */
class GoogleMembershipUseCase(local: LocalDataSource, remote: RemoteDataSource, user: UserRepository) :
    MarketMembershipUseCase(local, remote, user)
