package co.calrato.feature.bill.util

import android.content.Context
import android.content.Intent

/**
 * Sends the text as plain text through the system share chooser. No FLAG_ACTIVITY_NEW_TASK is
 * set, so the receiver must be an Activity context.
 */
fun Context.shareText(text: String) {
    val shareIntent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, text)
    }
    startActivity(Intent.createChooser(shareIntent, null))
}
