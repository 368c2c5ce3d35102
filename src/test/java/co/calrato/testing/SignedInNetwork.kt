/*
 * Builds the app's Retrofit client from CoreNetworkModule's own providers, with the auth, register
 * and application-identity interceptors, the authenticator and the certificate pinner. It then
 * logs in through that same client and stores the returned token in TokenManager before returning
 * it, so a test receives a client whose session already exists.
 */
package co.calrato.testing

import android.content.Context
import co.calrato.core.datastore.SecureTokenDataStore
import co.calrato.core.network.ApplicationIdentityInterceptor
import co.calrato.core.network.AuthInterceptor
import co.calrato.core.network.RegisterInterceptor
import co.calrato.core.network.SessionEffect
import co.calrato.core.network.TokenManager
import co.calrato.core.network.UserAuthenticator
import co.calrato.core.network.di.CoreNetworkModule
import co.calrato.core.network.guestAuth.SessionManagerImpl
import co.calrato.core.network.guestAuth.TokenStorageImpl
import co.calrato.core.security.CryptoManager
import co.calrato.data.auth.di.AuthModule
import co.calrato.data.digitalsignature.DigitalSignKeystoreHelper
import co.calrato.data.model.auth.LoginRequestDto
import kotlinx.coroutines.runBlocking
import retrofit2.Retrofit

/** The app's Retrofit wired as CoreNetworkModule wires it, with ali signed in at the stand-in server (hamrah.baseUrl). */
object SignedInNetwork {
    /**
     * runBlocking makes asAli return only after the login answer has arrived and its token has
     * been stored.
     */
    fun asAli(context: Context): Retrofit = runBlocking {
        // Runs before anything below is built, so the Build properties, ANDROID_ID and key store
        // are already in place when the crypto, token storage and interceptors are created.
        OrdinaryPhone.apply()
        val network = CoreNetworkModule()
        val tokens = TokenStorageImpl(SecureTokenDataStore(context, CryptoManager(DigitalSignKeystoreHelper(context))))
        val session = SessionEffect()
        val client = network.provideBaseOkHttpClient(
            network.provideChucker(context), network.provideLoggingInterceptor(),
            AuthInterceptor(session, SessionManagerImpl(tokens)), UserAuthenticator(session), RegisterInterceptor(),
            ApplicationIdentityInterceptor(context), network.provideCertificatePinner()
        )
        // The login below goes out through this client, so it passes through every interceptor
        // passed to provideBaseOkHttpClient.
        val retrofit = network.provideAuthRetrofit(client, network.provideJson())
        TokenManager.setToken(AuthModule().provideAuthService(retrofit).login(LoginRequestDto("ali", "Ali@12345", "device-1")).token, "")
        retrofit
    }
}
