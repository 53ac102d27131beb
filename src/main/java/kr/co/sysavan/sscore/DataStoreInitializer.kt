package kr.co.sysavan.sscore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Creates AppLaunchTracker's store; its lazy makes sure this runs once per process.
 */
object DataStoreInitializer : () -> DataStore<Preferences> {
    override fun invoke(): DataStore<Preferences> =
        PreferenceDataStoreFactory.create(scope = CoroutineScope(Dispatchers.IO + SupervisorJob())) {
            File(AppContext.get().filesDir, "datastore/sscore_launch.preferences_pb")
        }
}
