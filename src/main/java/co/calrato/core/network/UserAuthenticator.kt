/*
 * On an auth challenge from OkHttp, marks the session UnAuthorized unless the request URL contains
 * "login" or "cardLoginWithTemporarySession"; it never supplies a retry request.
 */
package co.calrato.core.network

import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

@Singleton
class UserAuthenticator @Inject constructor(
    private val sessionEffect: SessionEffect
) : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        if (!response.request.url.toString().contains("login") and
            (!response.request.url.toString().contains("cardLoginWithTemporarySession"))

        ) {

            sessionEffect.setToUnAuthorizedStatus()

        }
        // Null tells OkHttp to give up and return the failed response.
        return null
    }
}
