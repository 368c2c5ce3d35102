/*
 * A result is either Success holding data or Error, which as DataResponse<Nothing> fits any T.
 */
package co.calrato.core.domain.model

sealed interface DataResponse<out T> {
    data class Success<T>(val data: T) : DataResponse<T>

    data class Error(
        val code: Int = 0,
        val message: String,
        val errorCode: String? = null
    ) : DataResponse<Nothing>
}
