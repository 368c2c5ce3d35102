/*
 * Builds the shared networking stack for injection: one OkHttpClient with a certificate pinner,
 * 30-second timeouts, an authenticator and five interceptors, one Json configuration, and a
 * Retrofit that joins them. Retrofit takes the client and Json from the singleton providers here,
 * so every service made from it shares one interceptor chain and converter. The Chucker and
 * logging interceptors arrive through qualifier annotations because both have the plain
 * Interceptor type.
 */
package co.calrato.core.network.di

import android.content.Context
import android.util.Log
import co.calrato.core.network.ApplicationIdentityInterceptor
import co.calrato.core.network.AuthInterceptor
import co.calrato.core.network.RegisterInterceptor
import co.calrato.core.network.UserAuthenticator
import com.chuckerteam.chucker.api.ChuckerInterceptor
import dagger.Module
import co.calrato.core.network.qualifier.Chucker
import co.calrato.core.network.qualifier.Logging
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import kotlinx.serialization.json.Json
import okhttp3.CertificatePinner
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

@Module
class CoreNetworkModule {

    @Provides
    @Singleton
    fun provideBaseOkHttpClient(
        @Chucker chucker: Interceptor,
        @Logging logging: Interceptor,
        authInterceptor: AuthInterceptor,
        authenticator: UserAuthenticator,
        registerInterceptor: RegisterInterceptor,
        applicationIdentityInterceptor: ApplicationIdentityInterceptor,
        certificatePinner: CertificatePinner
    ): OkHttpClient {
        // Application interceptors run in the order added. The identity interceptor sees each
        // request first and its response last. Chucker records the request as the identity and
        // register interceptors leave it, before any change the auth and logging interceptors
        // make. OkHttp asks the authenticator only when a response comes back 401.
        val builder = OkHttpClient.Builder()
            .certificatePinner(certificatePinner)
            .callTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(applicationIdentityInterceptor)
            .addInterceptor(registerInterceptor)
            .authenticator(authenticator)
            .addInterceptor(chucker)
            .addInterceptor(authInterceptor)
            .addInterceptor(logging)
        return builder.build()
    }

    @Provides
    @Singleton
    fun provideJson(): Json = Json {
        // Null properties are left out when encoding, and missing nullable keys decode as null.
        // Unknown keys are skipped. coerceInputValues turns a null or unknown enum value into the
        // property's default where one exists.
        explicitNulls = false
        encodeDefaults = true
        isLenient = true
        ignoreUnknownKeys = true
        prettyPrint = true
        coerceInputValues = true
        decodeEnumsCaseInsensitive = true
        allowTrailingComma = true

    }

    @Provides
    @Chucker
    fun provideChucker(@ApplicationContext appContext: Context): Interceptor {
        return ChuckerInterceptor.Builder(appContext)
            .redactHeaders(emptySet())
            .alwaysReadResponseBody(false)
            .build()
    }

    /**
     * A request goes down a separate path when its URL path contains /file/upload or its body is
     * multipart. For those requests, only the URL and headers are written to Logcat and the
     * request proceeds directly, so the HttpLoggingInterceptor never reads the body. Every other
     * request goes through that interceptor.
     */
    private fun logMultipartRequest(interceptor: HttpLoggingInterceptor, chain: Interceptor.Chain): Response {
        val request = chain.request()

        // Check if it's a file upload request
        val isFileUploadEndpoint = request.url.encodedPath.contains("/file/upload")
        // The == true check turns a missing body or content type into false; a type such as
        // multipart/form-data; boundary=x matches.
        val isMultipartRequest = request.body?.contentType()?.toString()?.contains("multipart/form-data") == true

        if (isFileUploadEndpoint || isMultipartRequest) {
            // Specific logging for file upload requests
            Log.d("OkHttp", "Multipart request URL: ${request.url}")
            try {
                val headersText = StringBuilder()
                for (i in 0 until request.headers.size) {
                    headersText.append("${request.headers.name(i)}: ${request.headers.value(i)}; ")
                }
                Log.d("OkHttp", "Multipart request headers: $headersText")
            } catch (e: Exception) {
                Log.d("OkHttp", "Failed to read headers: ${e.message}")
            }
            return chain.proceed(request)
        }

        // For non-file upload requests, use the normal logging
        return interceptor.intercept(chain)
    }

    @Provides
    @Singleton
    @Logging
    fun provideLoggingInterceptor(): Interceptor {
        // Forwards each request unchanged, so the logging slot in the client chain writes nothing.
        return Interceptor { chain ->
            val request = chain.request()
            chain.proceed(request)
        }
    }

    @Provides
    @Singleton
    fun provideCertificatePinner(): CertificatePinner {

        // Only hosts matching this pattern are checked, and a connection to one fails unless its
        // certificate chain holds a key with this hash.
        return CertificatePinner.Builder()
            .add("api.vendor.example", "sha256/KB5FEYI0bLK73CBfBTyM3d//MVjbL6AInEquRoP2uQg=")
            .build()
    }

    @Provides
    @Singleton
    fun provideAuthRetrofit(okHttpClient: OkHttpClient, json: Json): Retrofit {
        return Retrofit.Builder()
            .client(okHttpClient)
            // A JVM system property lets a host point the app at another server; a phone keeps the
            // address named here.
            .baseUrl(System.getProperty("hamrah.baseUrl", "https://203.0.113.10:4065/"))
            .addConverterFactory(json.asConverterFactory("application/json; charset=UTF8".toMediaType()))
            .build()
    }
}
