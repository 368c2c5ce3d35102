/*
 * Calls safeApiCall with lambdas that throw or return, and checks how HTTP errors and refused
 * connections become DataResponse values and how many attempts are made. It also collects
 * CountDownTimerImpl's flow to its end and checks the ticks and the finish callback.
 */
package co.calrato.core.network

import co.calrato.core.data.CountDownTimerImpl
import co.calrato.core.domain.model.DataResponse
import java.net.ConnectException
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

class SafeApiCallTest {

    /**
     * Builds a Retrofit error response with a JSON media type, so safeApiCall can read the body as
     * it would read a server reply.
     */
    private fun httpError(code: Int, body: String) =
        HttpException(Response.error<Unit>(code, body.toResponseBody("application/json".toMediaType())))

    @Test
    fun serverErrorsCarryTheServersMessage() = runBlocking {
        val wrongPassword = safeApiCall<Unit> {
            throw httpError(401, """{"errorCode":"auth_1","errorMessage":"رمز عبور اشتباه است"}""")
        }
        assertEquals(DataResponse.Error(code = 401, message = "رمز عبور اشتباه است", errorCode = "auth_1"), wrongPassword)
        // A body that is not JSON falls back to the generic server message, keeps the HTTP code
        // and has no errorCode.
        assertEquals(DataResponse.Error(code = 500, message = "خطای ناشناخته سرور"), safeApiCall<Unit> { throw httpError(500, "oops") })
    }

    @Test
    fun refusedConnectionsAreRetriedBeforeTheyAreReported() = runBlocking {
        var calls = 0
        // The first call throws and the second returns, so with retries = 2 the result is Success.
        assertEquals(DataResponse.Success("done"), safeApiCall(retries = 2) { if (calls++ == 0) throw ConnectException() else "done" })
        calls = 0
        // When every call is refused, the block runs exactly twice, so retries counts all attempts
        // and not extra ones, and then the no-connection message is returned.
        val refused = safeApiCall<String>(retries = 2) { calls++; throw ConnectException() }
        assertEquals(2, calls)
        assertEquals("اتصال به سرور امکان پذیر نیست، لطفاً بعداً امتحان کنید", (refused as DataResponse.Error).message)
    }

    @Test
    fun otpCountDownTicksToZeroAndFinishesOnce() = runBlocking {
        var finished = 0
        // toList waits until the flow completes: countDown(2) emits 2, 1 and 0, only the last tick
        // is not running, and the callback runs once.
        val ticks = CountDownTimerImpl().countDown(2) { finished++ }.toList()
        assertEquals(listOf(2, 1, 0), ticks.map { it.remainSeconds })
        assertEquals(listOf(true, true, false), ticks.map { it.isRunning })
        assertEquals(1, finished)
    }
}
