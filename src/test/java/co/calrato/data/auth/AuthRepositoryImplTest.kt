/*
 * Starts BankServer on a free port and wires the network client, Retrofit, the DAOs and the
 * repositories by hand, in the way the app's modules provide them. repositories() builds a fresh
 * graph for each test over that test's database, and @After stops the server and closes the
 * database. A password login is checked for what it writes to TokenManager, the profile, the
 * deposits and the service catalogue. A wrong password must leave storage empty, and a
 * second-factor login must store nothing until a valid code is verified.
 */
package co.calrato.data.auth

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import co.calrato.core.data.AppSharedPreferences
import co.calrato.core.datastore.SecureTokenDataStore
import co.calrato.core.di.DatabaseModule
import co.calrato.core.domain.model.DataResponse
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
import co.calrato.data.contact.repository.ContactRepositoryImpl
import co.calrato.data.digitalsignature.DigitalSignKeystoreHelper
import co.calrato.data.profile.ProfileRepositoryImpl
import co.calrato.data.repository.CardRepositoryImpl
import co.calrato.data.repository.DepositRepositoryImpl
import co.calrato.data.services.repository.ServiceRepositoryImpl
import co.calrato.domain.model.auth.LoginRequest
import co.calrato.domain.services.usecase.InsertAllUseCase
import co.calrato.stubs.bankserver.BankServer
import co.calrato.testing.OrdinaryPhone
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The data side of a password login, wired as the app's modules provide it, against the stand-in. */
@RunWith(AndroidJUnit4::class)
class AuthRepositoryImplTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Port 0 lets the system choose a free port. The server's URL is put into the system property
     * at construction, before repositories() builds any client or Retrofit.
     */
    private val server = BankServer.start(0).also { System.setProperty("hamrah.baseUrl", it.url) }
    private val db = DatabaseModule().provideDatabase(context)
    /**
     * This module instance is used only for its DAO providers over db.
     */
    private val dao = DatabaseModule()

    @After
    fun stop() {
        server.stop()
        db.close()
    }

    private fun repositories(): Triple<AuthRepositoryImpl, ProfileRepositoryImpl, DepositRepositoryImpl> {
        // The device state is applied first, so it is in place before the key store, the token
        // storage and the interceptors are created.
        OrdinaryPhone.apply()
        val network = CoreNetworkModule()
        val tokens = TokenStorageImpl(SecureTokenDataStore(context, CryptoManager(DigitalSignKeystoreHelper(context))))
        val session = SessionEffect()
        val identity = ApplicationIdentityInterceptor(context)
        // One SessionEffect is shared by the auth interceptor and the authenticator, and the
        // interceptor reads its token through a session manager over the encrypted token storage.
        val client = network.provideBaseOkHttpClient(
            network.provideChucker(context), network.provideLoggingInterceptor(),
            AuthInterceptor(session, SessionManagerImpl(tokens)), UserAuthenticator(session), RegisterInterceptor(),
            identity, network.provideCertificatePinner()
        )
        val retrofit = network.provideAuthRetrofit(client, network.provideJson())
        val apis = co.calrato.data.di.ServiceModule()
        // Cards and contacts are built first because the deposit repository takes both of them.
        val cards = CardRepositoryImpl(dao.provideCardDao(db), apis.provideDepositAPI(retrofit), dao.provideFavoriteCardDao(db), apis.provideCardApi(retrofit))
        val contacts = ContactRepositoryImpl(co.calrato.data.contact.di.ServiceModule().provideContactApi(retrofit), dao.provideContactDao(db))
        val deposits = DepositRepositoryImpl(apis.provideDepositAPI(retrofit), dao.provideDepositDao(db), dao.provideFavoriteDepositsDao(db), cards, contacts)
        val profile = ProfileRepositoryImpl(dao.provideUserDao(db), co.calrato.data.profile.di.ServiceModule().provideProfileApi(retrofit), AppSharedPreferences(context))
        val services = InsertAllUseCase(ServiceRepositoryImpl(dao.provideServicesDao(db)))
        // The auth repository also receives the database, the token storage and the identity
        // interceptor. Profile and deposits are returned as well, so tests can read what login
        // stored.
        return Triple(AuthRepositoryImpl(AuthModule().provideAuthService(retrofit), deposits, profile, db, tokens, services, identity), profile, deposits)
    }

    @Test
    fun loginStoresTheProfileDepositsAndServiceCatalogue() = runBlocking {
        val (auth, profile, deposits) = repositories()
        // A successful login leaves the username and the firebase token in TokenManager.
        val result = auth.login(LoginRequest(username = "ali", password = "Ali@12345", firebaseToken = "fcm-1"))
        assertTrue(result is DataResponse.Success)
        assertEquals("ali", TokenManager.username)
        assertEquals("fcm-1", TokenManager.firebaseToken)
        assertEquals("1001" to "علی رضایی", profile.userInfoFlow().first().let { it.customerNumber to it.fullname })
        // The list is sorted because only the set of deposit numbers is checked, not the order of
        // the rows.
        assertEquals(listOf("100200300", "100200400", "100200500"), deposits.userDepositsFlow().first().map { it.depositNumber }.sorted())
        assertTrue(dao.provideServicesDao(db).observeServices().first().isNotEmpty())
    }

    @Test
    fun aWrongPasswordShowsTheServersMessageAndStoresNothing() = runBlocking {
        val (auth, profile, _) = repositories()
        // The cast throws if login succeeds, which fails the test.
        val result = auth.login(LoginRequest(username = "ali", password = "wrong", firebaseToken = null)) as DataResponse.Error
        assertTrue(result.message.isNotBlank())
        // With nothing stored, the flow still emits a profile, whose customer number is empty.
        assertEquals("", profile.userInfoFlow().first().customerNumber)
    }

    @Test
    fun anOtpLoginLoadsTheAccountOnlyOnceTheServersLatestCodeIsVerified() = runBlocking {
        val (auth, _, deposits) = repositories()
        val asked = auth.login(LoginRequest(username = "sara", password = "Sara@12345", firebaseToken = null)) as DataResponse.Error
        // For a user with a second factor, login returns an Error whose message is VERIFY_OTP and
        // whose errorCode carries the mobile number.
        assertEquals("VERIFY_OTP" to "09129876543", asked.message to asked.errorCode)
        // Nothing of the account is stored before the second factor is checked.
        assertTrue(dao.provideServicesDao(db).observeServices().first().isEmpty())
        // The code the server issued last, read straight from its bank model.
        val first = server.bank.lastOtp!!
        // Picks a code that is sure to differ from the issued one: if 000000 was issued it sends
        // 111111, otherwise 000000. The failed check must not load any deposits.
        assertTrue(auth.verifyLoginOtp(if (first == "000000") "111111" else "000000") is DataResponse.Error)
        assertTrue(deposits.userDepositsFlow().first().isEmpty())
        // The OTP screen's resend asks the server for a new code, and that one signs in.
        assertTrue(auth.resendLoginOtp() is DataResponse.Success)
        val code = server.bank.lastOtp!!
        assertTrue(auth.verifyLoginOtp(code) is DataResponse.Success)
        // A valid code loads this user's deposits, sorted here because order is not checked.
        assertEquals(listOf("100200500", "100300100", "1003001000027"), deposits.userDepositsFlow().first().map { it.depositNumber }.sorted())
    }
}
