/*
 * Opens the app's Room database through the same DatabaseModule providers the app uses and calls
 * each DAO at least once, so a schema or query that fails to build fails here. Every test instance
 * gets its own database from the field initialiser, and @After closes it. Flows are read with
 * first() inside runBlocking, so each query must emit right away, even on an empty table. One test
 * covers the user and card tables and the counts on the other DAOs. The other test covers contact
 * upserts and how contacts and destinations are joined and deleted.
 */
package co.calrato.core.data

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import co.calrato.core.di.DatabaseModule
import co.calrato.data.model.UserEntity
import co.calrato.data.model.card.CardEntity
import co.calrato.data.model.card.CardStatusEntity
import co.calrato.data.model.card.StatusCauseEntity
import co.calrato.data.model.contact.entity.ContactDestinationEntity
import co.calrato.data.model.contact.entity.ContactEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class AppDatabaseTest {
    private val module = DatabaseModule()
    /**
     * JUnit makes a new instance for each test, so this database is never shared between the two
     * tests.
     */
    private val database = module.provideDatabase(ApplicationProvider.getApplicationContext<Context>())

    @After
    fun close() = database.close()

    @Test
    fun opensWithEveryDaoAndKeepsOneUser() = runBlocking {
        val userDao = module.provideUserDao(database)
        // On an empty user table the flow emits null rather than waiting, so first() returns.
        assertNull(userDao.userInfoFlow().first())
        userDao.insertUser(UserEntity(customerNumber = "100", mobileNumber = "0912", firstName = "Ali",
            lastName = "Rezaei", fullname = "Ali Rezaei", birthDate = "1370/01/01", nationalId = "0012345678"))
        // The lookup is by customer number: the stored one matches and any other does not.
        assertTrue(userDao.isExistUserByCustomerNumber("100"))
        assertFalse(userDao.isExistUserByCustomerNumber("200"))
        assertEquals("Ali Rezaei", userDao.userInfoFlow().first()?.fullname)
        // After deleteAllUsers the same flow emits null again.
        userDao.deleteAllUsers()
        assertNull(userDao.userInfoFlow().first())

        val cardDao = module.provideCardDao(database)
        // The nullable columns are left null to show the entity takes them, and the status cause
        // enum must come back from the database as the same value.
        cardDao.insertCards(listOf(CardEntity(cardNumber = "6037991234567890", depositNumber = "1-1",
            customerFirstName = null, customerLastName = null, expireDate = "2030-01-01", issueDate = null,
            type = null, status = CardStatusEntity.OK, statusCause = StatusCauseEntity.PIN_TRYIES_EXCCEDED,
            otpActivated = true, staticPinActivated = null, epaymentStatus = null)))
        assertEquals(StatusCauseEntity.PIN_TRYIES_EXCCEDED, cardDao.getAllCards().first().single().statusCause)
        // A new database gives zero rows on each of these DAOs, which shows that each one opens
        // and its query runs.
        assertEquals(0, module.provideDepositDao(database).userDepositsFlow().first().size)
        assertEquals(0, module.provideFavoriteCardDao(database).getFavoriteIds().size)
        assertEquals(0, module.provideFavoriteDepositsDao(database).getFavoriteIds().size)
        assertEquals(0, module.provideServicesDao(database).getPopularCount())
    }

    @Test
    fun contactsUpsertAndJoinTheirDestinations() = runBlocking {
        val contactDao = module.provideContactDao(database)
        // Upserting a contact with an existing id replaces its name rather than adding a second
        // row.
        contactDao.upsertContacts(ContactEntity(1, "Sara"), ContactEntity(2, "Reza"))
        contactDao.upsertContacts(ContactEntity(1, "Sara M"))
        contactDao.upsertDestinations(ContactDestinationEntity(10, 1, "Salary", "6037991234567890", "CARD"))
        contactDao.upsertDestinations(ContactDestinationEntity(11, 1, "Rent", "IR120170000000123456789001", "IBAN"))
        // Destination 11 is upserted twice with a new title, so contact 1 ends with two
        // destinations and the second is titled "Rent 2".
        contactDao.upsertDestinations(ContactDestinationEntity(11, 1, "Rent 2", "IR120170000000123456789001", "IBAN"))

        // Each row pairs a contact with its destinations, and the map is keyed by contact id so
        // the order of rows does not matter.
        val contacts = contactDao.contactsFlow().first().associateBy { it.contact.id }
        assertEquals("Sara M", contacts.getValue(1).contact.name)
        assertEquals(listOf("Salary", "Rent 2"), contacts.getValue(1).destinations.map { it.title })
        // A contact without destinations still comes back, with an empty list.
        assertEquals(emptyList<ContactDestinationEntity>(), contacts.getValue(2).destinations)

        contactDao.deleteDestination(10)
        assertEquals(listOf(11L), contactDao.contactDestinationsFlow(1).first().map { it.id })
        // After the contact is deleted, the next check expects none of its destinations to be
        // left.
        contactDao.deleteContact(1)
        assertEquals(0, contactDao.contactDestinationsFlow(1).first().size)
        contactDao.clearContacts()
        assertEquals(0, contactDao.contactsFlow().first().size)
    }
}
