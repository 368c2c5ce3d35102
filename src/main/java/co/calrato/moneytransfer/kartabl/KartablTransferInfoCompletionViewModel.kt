/*
 * Manages the attachment uploads, the transfer submission and the deposit owner lookup behind a
 * kartabl transfer completion screen. A picked URI is copied into a cache file on the IO
 * dispatcher and checked against a size limit. It is then sent through the upload use case, and
 * per-URI progress and in-flight state are published as StateFlows. Each returned file ID is
 * recorded in an AttachmentUploadTracker, and submitKartablTransfer later reads those IDs into the
 * request. Text and date fields saved earlier with savePendingSubmissionInfo fill any blank values
 * at submit time. One-off outcomes such as results and errors go out on SharedFlows.
 */
package co.calrato.moneytransfer.kartabl

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.model.transfer.DepositOwnerInfoRequest
import co.calrato.domain.model.transfer.DepositOwnerInfoResponse
import co.calrato.domain.model.transfer.KartablTransferRequest
import co.calrato.domain.moneytransfer.usecase.GetDepositOwnerInfoUseCase
import co.calrato.domain.moneytransfer.usecase.SubmitKartablTransferUseCase
import co.calrato.domain.moneytransfer.usecase.UploadFileUseCase
import co.calrato.hamrahplus.designsystem.components.datePicker.JalaliDate
import co.calrato.moneytransfer.confirmation.AttachmentUploadTracker
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Both submitKartablTransfer and fetchDepositOwnerInfo use the shared isSubmitting flag, so while
 * one request runs, a call to either method returns without doing anything.
 */
class KartablTransferInfoCompletionViewModel @Inject constructor(
    private val uploadFileUseCase: UploadFileUseCase,
    private val submitKartablTransferUseCase: SubmitKartablTransferUseCase,
    private val getDepositOwnerInfoUseCase: GetDepositOwnerInfoUseCase,
) : ViewModel() {
    /**
     * Maps each attachment URI to the file ID the server returned for it. It is used to skip
     * re-uploading a URI and to build the ID list that goes into a submission.
     */
    private val attachmentUploadTracker = AttachmentUploadTracker()
    /**
     * Keeps URI strings in insertion order. Adding a URI a second time changes nothing, so
     * getAttachedUris returns each attachment once, in the order it was first added. This set is
     * kept apart from upload state.
     */
    private val attachedUris = linkedSetOf<String>()
    /**
     * The key is uri.toString() and the value is a percentage that updateProgress clamps to the
     * range 0 to 100.
     */
    private val _uploadProgress = MutableStateFlow<Map<String, Float>>(emptyMap())
    val uploadProgress: StateFlow<Map<String, Float>> = _uploadProgress.asStateFlow()
    private val _uploadingUris = MutableStateFlow<Set<String>>(emptySet())
    val uploadingUris: StateFlow<Set<String>> = _uploadingUris.asStateFlow()
    /**
     * These flows have no replay, so a value emitted while nobody is collecting is lost. The
     * single extra buffer slot lets emit return without waiting while a collector is slow to take
     * one value.
     */
    private val _uploadFailures = MutableSharedFlow<Uri>(extraBufferCapacity = 1)
    val uploadFailures: SharedFlow<Uri> = _uploadFailures.asSharedFlow()
    private val _uploadError = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val uploadError: SharedFlow<String> = _uploadError.asSharedFlow()
    /**
     * Set to true while a submit or a deposit lookup is running, and back to false after the
     * response has been handled.
     */
    private val _isSubmitting = MutableStateFlow(false)
    val isSubmitting: StateFlow<Boolean> = _isSubmitting.asStateFlow()
    private val _submitResult = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val submitResult: SharedFlow<String> = _submitResult.asSharedFlow()
    private val _submitError = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val submitError: SharedFlow<String> = _submitError.asSharedFlow()
    private val _depositOwnerInfoResult = MutableSharedFlow<DepositOwnerInfoResponse>(extraBufferCapacity = 1)
    val depositOwnerInfoResult: SharedFlow<DepositOwnerInfoResponse> = _depositOwnerInfoResult.asSharedFlow()
    private val _depositOwnerInfoError = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val depositOwnerInfoError: SharedFlow<String> = _depositOwnerInfoError.asSharedFlow()
    /**
     * These fields hold the form values saved by savePendingSubmissionInfo. Blank arguments to
     * submitKartablTransfer fall back to them.
     */
    private var pendingDescription: String = ""
    private var pendingReasonCode: String = ""
    private var pendingSourceComment: String = ""
    private var pendingExpirationDate: JalaliDate? = null

    fun savePendingSubmissionInfo(
        description: String,
        reasonCode: String,
        sourceComment: String,
        expirationDate: JalaliDate?,
    ) {
        pendingDescription = description
        pendingReasonCode = reasonCode
        pendingSourceComment = sourceComment
        pendingExpirationDate = expirationDate
    }

    val submissionDescription: String
        get() = pendingDescription
    val submissionReasonCode: String
        get() = pendingReasonCode
    val submissionSourceComment: String
        get() = pendingSourceComment
    val submissionExpirationDate: JalaliDate?
        get() = pendingExpirationDate

    /**
     * Handles one URI per call. A URI already registered in the tracker only has its progress set
     * to 100 and is not uploaded again.
     */
    fun uploadPdfFromUri(context: Context, uri: Uri) {
        if (attachmentUploadTracker.isUploaded(uri)) {
            updateProgress(uri, 100f)
            markUploading(uri, false)
            Log.d(TAG, "File already uploaded for uri: $uri")
            return
        }

        // Progress and uploading state are set before the coroutine starts, so observers see the
        // upload begin straight away.
        updateProgress(uri, 0f)
        markUploading(uri, true)

        viewModelScope.launch {
            try {
                val file = withContext(Dispatchers.IO) {
                    copyUriToTempFile(context, uri)
                }

                if (file == null) {
                    markUploading(uri, false)
                    _uploadFailures.emit(uri)
                    Log.e(TAG, "Could not prepare file for upload")
                    return@launch
                }

                // The comparison is >=, so a file of exactly 10,000,000 bytes is rejected and one
                // of 9,999,999 bytes is accepted. The failing URI is emitted together with a fixed
                // user-facing message.
                if (file.length() >= MAX_UPLOAD_FILE_SIZE_BYTES) {
                    markUploading(uri, false)
                    updateProgress(uri, 0f)
                    _uploadFailures.emit(uri)
                    _uploadError.emit("حجم فایل نباید بیش از ۱۰ مگابایت باشد")
                    Log.e(TAG, "File size too large: ${file.length()} bytes")
                    return@launch
                }

                Log.d(TAG, "Starting upload for ${file.name} (${file.length()} bytes)")
                // The use case reports progress through the callback, and updateProgress clamps
                // each reported value to the range 0 to 100.
                val response = withContext(Dispatchers.IO) {
                    uploadFileUseCase(file) { progress ->
                        updateProgress(uri, progress)
                    }
                }

                when (response) {
                    is DataResponse.Success -> {
                        // The ID is registered first, so a later call for the same URI takes the
                        // already-uploaded shortcut.
                        attachmentUploadTracker.registerUpload(uri, response.data)
                        updateProgress(uri, 100f)
                        markUploading(uri, false)
                        Log.d(TAG, "Uploaded file IDs: ${attachmentUploadTracker.uploadedFileIds()}")
                    }

                    is DataResponse.Error -> {
                        markUploading(uri, false)
                        updateProgress(uri, 0f)
                        _uploadFailures.emit(uri)
                        // A blank server message is replaced by a generic user-facing error text.
                        _uploadError.emit(
                            response.message.ifBlank { "بارگذاری فایل با خطا مواجه شد" },
                        )
                        Log.e(TAG, "File upload failed: ${response.message}")
                    }
                }
            } catch (exception: Exception) {
                markUploading(uri, false)
                updateProgress(uri, 0f)
                _uploadFailures.emit(uri)
                _uploadError.emit("بارگذاری فایل با خطا مواجه شد")
                Log.e(TAG, "File upload failed", exception)
            }
        }
    }

    /**
     * The file name comes from the content provider's display name, then from the URI's last path
     * segment, and otherwise falls back to "attachment.pdf". The method returns null when no input
     * stream can be opened or when any exception occurs during the copy.
     */
    private fun copyUriToTempFile(context: Context, uri: Uri): File? {
        val displayName = getDisplayName(context, uri)
            ?: uri.lastPathSegment?.substringAfterLast('/')
            ?: "attachment.pdf"

        return try {
            context.contentResolver.openInputStream(uri)?.use { input ->
                // Only the last path part of the name, so the copy stays inside the cache directory,
                // in a folder of its own, so two attachments of one name never share a copy
                val tempFile = File(File(context.cacheDir, UUID.randomUUID().toString()).apply { mkdir() }, displayName.substringAfterLast('/'))
                tempFile.outputStream().use { output ->
                    input.copyTo(output)
                }
                tempFile
            }
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Builds a KartablTransferRequest from the arguments, the pending fallbacks, the formatted
     * expiration date and the IDs of the files uploaded so far. On success it emits the kartablId,
     * and otherwise it emits an error message.
     */
    fun submitKartablTransfer(
        amount: Double,
        sourceDeposit: String,
        destinationDeposit: String,
        sourceComment: String,
        reasonCode: String,
        description: String,
        expirationDate: JalaliDate?,
    ) {
        // A call made while a request is still running is dropped and not queued.
        if (_isSubmitting.value) return

        viewModelScope.launch {
            _isSubmitting.value = true
            // Blank or missing values fall back to those saved by savePendingSubmissionInfo
            val effectiveDescription = description.ifBlank { pendingDescription }
            val effectiveReasonCode = reasonCode.ifBlank { pendingReasonCode }
            val effectiveSourceComment = sourceComment.ifBlank { pendingSourceComment }
            val effectiveExpirationDate = expirationDate ?: pendingExpirationDate

            val request = KartablTransferRequest(
                amount,
                sourceDeposit,
                effectiveSourceComment,
                destinationDeposit,
                effectiveReasonCode,
                effectiveDescription,
                formatExpirationDate(effectiveExpirationDate),
                getUploadedFileIds(),
            )

            // The request holds only the files already registered with the tracker. An attachment
            // whose upload is still in progress or has failed contributes no ID.
            when (val response = submitKartablTransferUseCase(request)) {
                is DataResponse.Success -> {
                    _submitResult.emit(response.data.kartablId)
                }
                is DataResponse.Error -> {
                    _submitError.emit(response.message.ifBlank { "ثبت درخواست با خطا روبه‌رو شد" })
                }
            }
            _isSubmitting.value = false
        }
    }

    /**
     * Looks up the owner of depositNumber, with payId as an optional extra field. It shares the
     * isSubmitting guard with the submit method.
     */
    fun fetchDepositOwnerInfo(depositNumber: String, payId: String? = null) {
        if (_isSubmitting.value) return

        viewModelScope.launch {
            _isSubmitting.value = true
            val request = DepositOwnerInfoRequest(
                depositNumber,
                payId,
            )

            when (val response = getDepositOwnerInfoUseCase(request)) {
                is DataResponse.Success -> {
                    _depositOwnerInfoResult.emit(response.data)
                }
                is DataResponse.Error -> {
                    _depositOwnerInfoError.emit(
                        response.message.ifBlank { "دریافت نام صاحب حساب با خطا مواجه شد" }
                    )
                }
            }
            _isSubmitting.value = false
        }
    }

    /**
     * Only records the URI. The upload is started separately through uploadPdfFromUri.
     */
    fun addAttachment(uri: Uri) {
        attachedUris += uri.toString()
    }

    /**
     * Removes the URI from the tracker as well, so its file ID is no longer sent with a submission
     * and a later upload of the same URI goes to the server again.
     */
    fun removeAttachment(uri: Uri) {
        attachedUris.remove(uri.toString())
        attachmentUploadTracker.remove(uri)
        removeProgress(uri)
        markUploading(uri, false)
    }

    fun getAttachedUris(): List<Uri> {
        return attachedUris.map { Uri.parse(it) }
    }

    fun getUploadedFileIds(): List<String> {
        return attachmentUploadTracker.uploadedFileIds()
    }

    /**
     * The method copies the map and assigns the copy, so the StateFlow holds a new value. A
     * reported progress of 120 is stored as 100, and a value of -5 is stored as 0.
     */
    private fun updateProgress(uri: Uri, progress: Float) {
        val key = uri.toString()
        val updated = _uploadProgress.value.toMutableMap()
        updated[key] = progress.coerceIn(0f, 100f)
        _uploadProgress.value = updated
    }

    private fun removeProgress(uri: Uri) {
        val key = uri.toString()
        val updated = _uploadProgress.value.toMutableMap()
        updated.remove(key)
        _uploadProgress.value = updated
    }

    /**
     * Works on immutable sets, so every change assigns a new set to the StateFlow.
     */
    private fun markUploading(uri: Uri, isUploading: Boolean) {
        val key = uri.toString()
        _uploadingUris.value = if (isUploading) {
            _uploadingUris.value + key
        } else {
            _uploadingUris.value - key
        }
    }

    fun getDisplayName(context: Context, uri: Uri): String? {
        if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            context.contentResolver.query(
                uri,
                arrayOf(MediaStore.Files.FileColumns.DISPLAY_NAME),
                null,
                null,
                null,
            )?.use { cursor ->
                val columnIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME)
                if (columnIndex != -1 && cursor.moveToFirst()) {
                    return cursor.getString(columnIndex)
                }
            }
        }

        return uri.lastPathSegment?.substringAfterLast('/')
    }

    /**
     * Returns an empty string when there is no date or when it cannot be converted. Otherwise the
     * date is formatted in UTC with milliseconds, in the pattern yyyy-MM-dd'T'HH:mm:ss.SSS'Z'.
     */
    private fun formatExpirationDate(expirationDate: JalaliDate?): String {
        if (expirationDate == null) return ""
        val persianDate = expirationDate.asPersianDate() ?: return ""
        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
        return formatter.format(persianDate.toDate())
    }

    /**
     * The upload size limit is 10,000,000 bytes, a decimal count and not a multiple of 1024.
     */
    companion object {
        private const val TAG = "KartablFileUpload"
        private const val MAX_UPLOAD_FILE_SIZE_BYTES = 10_000_000L
    }
}
