package kr.co.sysavan.sscore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/**
 * Gives AppLaunchTracker's store through its dataStoreDelegate; its lazy makes sure this runs once
 * per process.
 */
object DataStoreInitializer : () -> DataStore<Preferences> {
    override fun invoke(): DataStore<Preferences> =
        AppLaunchTracker.dataStoreDelegate.getValue(AppContext.get(), AppLaunchTracker::dataStore)
}
