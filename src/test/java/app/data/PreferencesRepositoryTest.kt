/*
 * Runs PreferencesRepository over a real Preferences DataStore file. It checks that a saved
 * session reads back equal through confirmOtpStore and is gone after clearUserData.
 */
package app.data

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import com.dalvobex.multiflex.data.model.ConfirmOtp
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class PreferencesRepositoryTest {

    /**
     * The DataStore's coroutines run in this scope, and tearDown cancels it so each test's store
     * stops.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * JUnit creates a new instance for each test, so each test gets its own temporary directory
     * and file.
     */
    private val file = File(Files.createTempDirectory("prefs").toFile(), "test.preferences_pb")
    private val repository = PreferencesRepository(PreferenceDataStoreFactory.create(scope = scope) { file })

    @After
    fun tearDown() = scope.cancel()

    @Test
    fun storedSessionReadsBackAndClearsWithTheUserData() = runBlocking {
        val session = ConfirmOtp(7, "Ayse", null, "5551112233", "Bearer t")
        repository.saveSetting(PreferenceKeys.USER_DATA_KEY, session)
        assertEquals(session, repository.confirmOtpStore.first())

        repository.clearUserData()
        assertNull(repository.confirmOtpStore.first())
    }
}
