/*
 * Checks the popular-services limits against the real Room database from DatabaseModule.
 * ServiceRepositoryImpl runs over its DAO, and TogglePopularServiceUseCase runs over that
 * repository. The test seeds the catalogue, toggles services through the use case and reads the
 * popular set back from the repository's flow, so each step is checked against the stored rows.
 */
package co.calrato.feature.dashboard

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import co.calrato.core.di.DatabaseModule
import co.calrato.data.services.repository.ServiceRepositoryImpl
import co.calrato.domain.model.services.DomainServiceItemProvider
import co.calrato.domain.model.services.TogglePopularResult
import co.calrato.domain.services.usecase.TogglePopularServiceUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The popular services' rule: they stay between two and four, through the Room catalogue. */
@RunWith(AndroidJUnit4::class)
// A plain Application: these rules need no Hilt component.
@Config(application = Application::class)
class PopularServicesRuleTest {
    private val module = DatabaseModule()
    private val database = module.provideDatabase(ApplicationProvider.getApplicationContext<Context>())
    private val repository = ServiceRepositoryImpl(module.provideServicesDao(database))
    private val toggle = TogglePopularServiceUseCase(repository)

    /**
     * Each test instance opens a database through the module, and it is closed here after the
     * test.
     */
    @After
    fun close() = database.close()

    /**
     * Takes only the first emission of the catalogue flow, the current rows, and keeps the
     * providers flagged popular.
     */
    private fun popular() = runBlocking { repository.observeServices().first().filter { it.isPopular }.map { it.provider }.toSet() }

    @Test
    fun aFifthIsRefusedAndTheLastTwoStay() = runBlocking {
        repository.insertAll()
        // Seeding leaves four popular services, the upper limit.
        assertEquals(4, repository.getPopularCount())
        // The flag passed is the service's current one; the use case stores its opposite.
        assertEquals(TogglePopularResult.MaxLimitReached, toggle(DomainServiceItemProvider.Statement, false))
        // Sign and PayBill are passed as popular, so both are removed, which leaves two.
        assertEquals(TogglePopularResult.Success, toggle(DomainServiceItemProvider.Sign, true))
        assertEquals(TogglePopularResult.Success, toggle(DomainServiceItemProvider.PayBill, true))
        assertEquals(setOf(DomainServiceItemProvider.MoneyTransfer, DomainServiceItemProvider.CardList), popular())
        // With two left, removing another is refused.
        assertEquals(TogglePopularResult.MinLimitReached, toggle(DomainServiceItemProvider.CardList, true))
        // Below four, adding is allowed again, which makes three.
        assertEquals(TogglePopularResult.Success, toggle(DomainServiceItemProvider.Statement, false))
        assertEquals(setOf(DomainServiceItemProvider.MoneyTransfer, DomainServiceItemProvider.CardList, DomainServiceItemProvider.Statement), popular())
    }
}
