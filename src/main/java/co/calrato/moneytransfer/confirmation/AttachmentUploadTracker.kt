/*
 * Records which attachment URIs have been uploaded and the file id each one received, for lookup
 * and removal.
 */
package co.calrato.moneytransfer.confirmation

import android.net.Uri

class AttachmentUploadTracker {
    /**
     * Keyed by the URI's string form. Insertion order is kept, so a re-registered URI gets a new
     * id but keeps its first position.
     */
    private val uploadedFileIdsByUri = linkedMapOf<String, String>()

    fun isUploaded(uri: Uri): Boolean = uri.toString() in uploadedFileIdsByUri

    fun registerUpload(
        uri: Uri,
        fileId: String,
    ) {
        uploadedFileIdsByUri[uri.toString()] = fileId
    }

    fun remove(uri: Uri) {
        uploadedFileIdsByUri.remove(uri.toString())
    }

    fun uploadedFileIds(): List<String> = uploadedFileIdsByUri.values.toList()
}
