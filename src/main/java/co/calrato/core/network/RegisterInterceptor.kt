package co.calrato.core.network

import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

class RegisterInterceptor @Inject constructor() : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        // Read on every request. When it is null, the original request proceeds without an
        // Authorization header.
        fun basicAuthToken(): String? {

            return TokenManager.registrationToken
        }

        // Create a new request with the "Authorization: Basic <token>" header
        val newRequest = basicAuthToken()?.let {
            originalRequest.newBuilder()
                .addHeader("Authorization", "Basic $it")
                .build()
        } ?: originalRequest

        // Proceed with the new request
        return chain.proceed(newRequest)
    }

}
