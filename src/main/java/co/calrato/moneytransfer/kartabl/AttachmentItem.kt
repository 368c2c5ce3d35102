/*
 * Holds a name with its Uri; equality and hashing compare both fields.
 */
package co.calrato.moneytransfer.kartabl

import android.net.Uri

internal data class AttachmentItem(
    val name: String,
    val uri: Uri
)
