/*
 * Builds the messaging service through Robolectric's service lifecycle and hands it a
 * RemoteMessage assembled from a Bundle of notification keys. It then checks both the service's
 * log output under its tag and the notification the message exposes.
 */
package co.calrato.hamrah

import android.os.Bundle
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLog

/** A push message reaches the app's messaging service, started as the system starts it. */
@RunWith(AndroidJUnit4::class)
class PushMessageTest {
    @Test
    fun receivedPushMessageIsLoggedWithItsNotification() {
        val service = Robolectric.buildService(HamrahPlusFirebaseMessagingService::class.java).create().get()
        // The gcm.n keys make RemoteMessage expose a notification whose title and body are taken
        // from these entries.
        val message = RemoteMessage(Bundle().apply {
            putString("from", "1234567890")
            putString("google.message_id", "0:1")
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Hamrah")
            putString("gcm.n.body", "Your statement is ready")
        })

        service.onMessageReceived(message)

        // Only a line that starts with the prefix and does not end in null passes, so the service
        // must log a non-null value after it.
        val logged = ShadowLog.getLogsForTag("TAGeeee").map { it.msg }
        assertTrue(logged.toString(), logged.any { it.startsWith("onMessageReceived: ") && !it.endsWith("null") })
        assertTrue(message.notification?.body == "Your statement is ready")
    }
}
