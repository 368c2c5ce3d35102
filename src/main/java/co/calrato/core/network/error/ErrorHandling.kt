/*
 * Turns an exception from an API call into a DataResponse.Error carrying a Persian message for the
 * user. HTTP error responses go to parseError, which decodes the body into HttpError for the
 * server's own message and code. Every other exception type gets a fixed message, and the stack
 * trace is printed before returning.
 */
package co.calrato.core.network.error

import android.util.MalformedJsonException
import co.calrato.core.domain.model.DataResponse
import java.io.EOFException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLException
import javax.net.ssl.SSLHandshakeException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import retrofit2.HttpException

fun <T> handleSafeApiCallError(exception: Exception): DataResponse<T> {
    // The first matching branch wins, so subclasses sit above their parents. SSLHandshakeException
    // comes before SSLException, and TimeoutCancellationException before CancellationException.
    // The connection, timeout, SSL, EOF and malformed-JSON types all come before IOException;
    // moving IOException higher would give them all its generic message.
    val errorMessage = when (exception) {
        is HttpException -> parseError(exception)
        // 1. Internet Connection/DNS Resolution Error
        is UnknownHostException -> DataResponse.Error(
            message = "اتصال به اینترنت برقرار نیست یا سرور پیدا نشد."
        )
        // 2. Timeout Errors
        is SocketTimeoutException -> DataResponse.Error(
            message = "اتصال بیش از حد طول کشید، لطفاً دوباره تلاش کنید."
        )
        // 3. Connection Refused
        is ConnectException -> DataResponse.Error(
            message = "اتصال به سرور امکان پذیر نیست، لطفاً بعداً امتحان کنید"
        )
        // 4. SSL/TLS (Secure Connection) Errors
        is SSLHandshakeException -> DataResponse.Error(
            message = "خطا در تأیید گواهی امنیتی (SSL Handshake)."
        )

        is SSLException -> DataResponse.Error(
            message = "خطای امنیتی در اتصال (SSL) رخ داد."
        )

        // 5. Response Body Errors
        is EOFException -> DataResponse.Error(
            message = "پاسخ دریافتی از سرور ناقص بود."
        )

        is MalformedJsonException -> DataResponse.Error(
            message = "فرمت داده های سرور اشتباه است."
        )

        is IOException -> DataResponse.Error(
            message = "خطای ورودی/خروجی رخ داد. اتصال اینترنت یا سرور را بررسی کنید."
        )

        // 6. Coroutines specific errors
        is TimeoutCancellationException -> DataResponse.Error(
            message = "زمان اجرای درخواست به پایان رسید."
        )

        is CancellationException -> DataResponse.Error(
            message = "عملیات لغو شد."
        )

        // 7. Serialization Errors (parsing JSON)
        is SerializationException -> DataResponse.Error(
            message = "خطایی در نمایش اطلاعات رخ داد"
        )

        // 8. Else
        else -> DataResponse.Error(
            message = "خطای ناشناخته رخ داد."
        )
    }
    //log error
    exception.printStackTrace()

    return errorMessage
}

/**
 * The extension and the top-level function both compile to a static method taking one Exception,
 * so this JVM name keeps them from clashing.
 */
@JvmName("handleSafeApiCallErrorOf")
fun <T> Exception.handleSafeApiCallError(): DataResponse<T> = handleSafeApiCallError(this)

/**
 * If the response or error body is missing, the !! throws. A body that is not valid HttpError JSON
 * fails to decode, and so does one with extra keys, because the default Json is used. All of these
 * land in the catch, which keeps the HTTP code with a generic message. Example: 400 with errorCode
 * E1 and errorMessage bad gives code 400, message bad, errorCode E1.
 */
fun parseError(networkException: HttpException): DataResponse.Error {
    return try {
        val errorJson = networkException.response()?.errorBody()?.string()!!
        val adapter = Json.decodeFromString<HttpError>(errorJson)
        DataResponse.Error(
            code = networkException.code(),
            message = adapter.errorMessage,
            errorCode = adapter.errorCode
        )
    } catch (e: Exception) {
        DataResponse.Error(
            code = networkException.code(),
            message = "خطای ناشناخته سرور"
        )
    }
}
