/*
 * Receives Firebase Cloud Messaging callbacks, logs an incoming message's notification payload and
 * the arrival of a new token at error level, then defers to the base class.
 */
package co.calrato.hamrah

import android.util.Log

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class HamrahPlusFirebaseMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(message: RemoteMessage) {
        // For data-only messages notification is null, so the log line reads "onMessageReceived:
        // null".
        Log.e("TAGeeee", "onMessageReceived: "+message.notification )
        super.onMessageReceived(message)
    }

    override fun onNewToken(token: String) {
        Log.e("TAGeeee", "onNewToken" )
        super.onNewToken(token)
    }
}
