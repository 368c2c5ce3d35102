/*
 * OkHttp interceptor that stamps each request with device and app identity headers: Android ID, OS
 * name and version, the app version name when present, and the Firebase token from TokenManager
 * when one is set. The identity values are read once at construction, while the token is read
 * again for every request.
 */
package co.calrato.core.network

import android.content.Context
import android.content.pm.PackageInfo
import android.os.Build
import android.provider.Settings
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

@Singleton
class ApplicationIdentityInterceptor @Inject constructor(@ApplicationContext context: Context) : Interceptor {

    private val androidId: String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    val packageInfo: PackageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
    /**
     * versionName may be null, so the app-version header is added only when it exists.
     */
    val versionName = packageInfo.versionName
    fun getDeviceId(): String {
        return androidId
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder: Request.Builder =
            chain.request().newBuilder()
                .addHeader("MP_VENDOR_ID", androidId)
                .addHeader("MP_OS", "ANDROID")
                .apply { versionName?.let { addHeader("MP_APP_VERSION", it) } }
                .addHeader("MP_OS_VERSION", Build.VERSION.RELEASE)
        val token = TokenManager.firebaseToken
        if (token != null) {
            requestBuilder.addHeader("MP_Device_ID", token)
        }

        return chain.proceed(requestBuilder.build())
    }
}
