package co.calrato.domain.moneytransfer.usecase

import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.moneytransfer.TransferRepository
import java.io.File
import javax.inject.Inject

/**
 * Use case for uploading files as part of the transfer flow.
 */
class UploadFileUseCase @Inject constructor(
    private val transferRepository: TransferRepository
) {
    /**
     * onProgress defaults to null and is passed through untouched; the repository decides whether
     * it is called.
     */
    suspend operator fun invoke(
        file: File,
        onProgress: ((Float) -> Unit)? = null
    ): DataResponse<String> {
        return transferRepository.uploadFile(file, onProgress)
    }
}
