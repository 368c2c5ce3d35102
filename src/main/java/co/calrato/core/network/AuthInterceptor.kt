/*
 * Attaches a Bearer token to each request. On HTTP 401 it either hands a guest failure to the
 * session machinery or waits for a refreshed login and replays the request. The token source
 * depends on a @Guest annotation on the Retrofit method, except for the state, city and branch
 * list endpoints, where BranchTokenModeStore decides. Non-guest 401s poll the SessionEffect state
 * for up to 30 seconds.
 */
package co.calrato.core.network

import co.calrato.core.network.guestAuth.BranchTokenMode
import co.calrato.core.network.guestAuth.BranchTokenModeStore
import co.calrato.core.network.guestAuth.Guest
import co.calrato.core.network.guestAuth.GuestSessionManager
import javax.inject.Inject
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.Invocation

class AuthInterceptor @Inject constructor(
    private val sessionEffect: SessionEffect,
    private val guestSessionManager: GuestSessionManager
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()

        val invocation = request.tag(Invocation::class.java)

        val isGuest =
            invocation?.method()?.isAnnotationPresent(Guest::class.java) == true

        // These three list endpoints ignore @Guest. They use the guest session token only while
        // the branch mode is Guest, and the user token otherwise.
        val isBranches =
            request.url.encodedPath.contains("/general/state/list") ||
                    request.url.encodedPath.contains("/general/cities/list") ||
                    request.url.encodedPath.contains("/general/branches/list")

        val token = runBlocking {

            if (isBranches) {
                if (BranchTokenModeStore.getMode() != BranchTokenMode.Guest) {
                    TokenManager.token
                } else {
                    guestSessionManager.getSessionToken()
                }
            } else {
                if (!isGuest) {
                    TokenManager.token
                } else {
                    guestSessionManager.getSessionToken()
                }
            }
        }

        // With no token of either kind, the request is sent without an Authorization header.
        val newRequest =
            if (token != null) {
                request.newBuilder()
                    .addHeader("Authorization", "Bearer $token")
                    .build()
            } else request

        val response = chain.proceed(newRequest)


        if (response.code != 401) return response


        // For a guest 401, session expiry is reported on a background coroutine and the 401 is
        // returned at once, without retrying.
        if (isGuest) {

            CoroutineScope(Dispatchers.IO).launch {

                guestSessionManager.onSessionExpired()
                sessionEffect.setToUnAuthorizedStatus()

            }

            return response
        }


        // Any URL containing login or cardLoginWithTemporarySession gets its 401 back unretried.
        if (response.request.url.toString().contains("login")
            or response.request.url.toString().contains("cardLoginWithTemporarySession")
        ) return response

        var retryError: Exception? = null

        // Polls once per second, up to about 30 seconds, for the session to become Authorized. A
        // retry that throws is remembered and polling continues.
        repeat(30) {

            runBlocking { delay(1000) }

            if (sessionEffect.sessionExpirationState.value == SessionStatus.Authorized) {

                // The replay is rebuilt from the original request. It reads TokenManager.token
                // fresh, replaces any earlier Authorization header and uses 30-second timeouts.
                val retryRequest =
                    chain.request()
                        .newBuilder()
                        .header(
                            "Authorization",
                            "Bearer ${TokenManager.token}"
                        )
                        .build()

                response.close()

                try {

                    return chain
                        .withConnectTimeout(30, TimeUnit.SECONDS)
                        .withReadTimeout(30, TimeUnit.SECONDS)
                        .withWriteTimeout(30, TimeUnit.SECONDS)
                        .proceed(retryRequest)

                } catch (e: Exception) {
                    retryError = e
                }
            }
        }

        // After 30 polls the last retry error is rethrown. If the session never became Authorized,
        // the original 401 is returned.
        retryError?.let { throw it }

        return response
    }
}
