package co.calrato.feature.promissory

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import co.calrato.core.datastore.SecureTokenDataStore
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
import co.calrato.data.branches.repository.ProvincesRepositoryImpl
import co.calrato.data.digitalsignature.DigitalSignKeystoreHelper
import co.calrato.data.model.auth.LoginRequestDto
import co.calrato.domain.model.branches.BranchesListRequest
import co.calrato.domain.model.branches.CitiesListRequest
import co.calrato.domain.model.promissory.DueDateType
import co.calrato.domain.model.promissory.FindAddressRequest
import co.calrato.domain.model.promissory.PromissoryStatus
import co.calrato.domain.model.promissory.RecipientType
import co.calrato.domain.model.promissory.list.PromissoryListRequest
import co.calrato.domain.model.promissory.list.Role
import co.calrato.domain.model.promissory.publish.PublishRequest
import co.calrato.promissory.di.PromissoryModule
import co.calrato.promissory.repository.PromissoryRepositoryImpl
import co.calrato.stubs.bankserver.BankServer
import co.calrato.testing.OrdinaryPhone
import co.calrato.usecase.CancelDraftedPromissoryUseCase
import co.calrato.usecase.GetMyPromissoryListUseCase
import co.calrato.usecase.PublishPromissoryUseCase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import retrofit2.Retrofit

/** The calls J47, J48 and J10 make, through the app's repositories and use cases, against the stand-in server. */
@RunWith(AndroidJUnit4::class)
class PromissoryServerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val server = BankServer.start(0).also { System.setProperty("hamrah.baseUrl", it.url) }

    @After
    fun stop() {
        server.stop()
    }

    private fun loggedIn(): Retrofit = runBlocking {
        OrdinaryPhone.apply()
        val network = CoreNetworkModule()
        val tokens = TokenStorageImpl(SecureTokenDataStore(context, CryptoManager(DigitalSignKeystoreHelper(context))))
        val session = SessionEffect()
        val client = network.provideBaseOkHttpClient(
            network.provideChucker(context), network.provideLoggingInterceptor(),
            AuthInterceptor(session, SessionManagerImpl(tokens)), UserAuthenticator(session), RegisterInterceptor(),
            ApplicationIdentityInterceptor(context), network.provideCertificatePinner()
        )
        val retrofit = network.provideAuthRetrofit(client, network.provideJson())
        val login = AuthModule().provideAuthService(retrofit).login(LoginRequestDto("ali", "Ali@12345", "device-1"))
        TokenManager.setToken(login.token, "")
        retrofit
    }

    @Test
    fun anIssuedNoteIsListedAndADeletedDraftIsGone() = runBlocking {
        val repository = PromissoryRepositoryImpl(PromissoryModule().providePromissoryService(loggedIn()), context)
        val address = repository.findAddressByPostalCode(FindAddressRequest("1458765432")) as DataResponse.Success
        val iban = server.bank.ibanOf("100200300")
        val request = PublishRequest(RecipientType.REAL, iban, "0023456787", "09121112233", "سارا احمدی", address.data.address,
            "25000000", "1405/03/01", "بابت خرید", false, address.data.address)
        val published = PublishPromissoryUseCase(repository)(request, DueDateType.DUE_DATE) as DataResponse.Success
        assertEquals("0023456787", published.data.recipientNationalCode)
        val list = GetMyPromissoryListUseCase(repository)(PromissoryListRequest(role = Role.ALL)) as DataResponse.Success
        val note = list.data.items.single { it.promissoryId == published.data.promissoryId }
        assertEquals(PromissoryStatus.PUBLISHED, note.promissoryStatus)
        assertTrue(CancelDraftedPromissoryUseCase(repository)() is DataResponse.Success)
        assertEquals("CANCELLED", server.bank.notes.single { it.id == note.promissoryId }.status)
        assertTrue(repository.findAddressByPostalCode(FindAddressRequest("1111111111")) is DataResponse.Error)
    }

    @Test
    fun branchesAreFoundByProvinceAndCity() = runBlocking {
        val repository = ProvincesRepositoryImpl(co.calrato.data.branches.di.ServiceModule().provideProvincesApi(loggedIn()))
        val cities = repository.getCitiesOfProvince(CitiesListRequest(8)) as DataResponse.Success
        val tehran = cities.data.list.single { it.code == "101" }
        val branches = repository.getBranchesList(BranchesListRequest(101, tehran.name, 8, tehran.stateName)) as DataResponse.Success
        assertEquals("0101", branches.data.list.first().code)
    }
}
