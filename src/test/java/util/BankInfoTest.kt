/*
 * Checks BankInfo's bank lookup from card numbers and IBANs, and its card and IBAN format tests,
 * against fixed sample numbers.
 */
package util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class BankInfoTest {

    @Test
    fun cardNumberFindsItsBank() {
        // The dashes show that the lookup accepts a formatted card number as well as bare digits.
        assertEquals(Melli, BankInfo.getBankByCardNumber("6037-9912-3456-7890"))
        assertEquals(Mellat, BankInfo.getBankByCardNumber("6104331234567890"))
        // Blu's eight-digit prefixes win over Saman's six-digit one.
        assertEquals(Blu, BankInfo.getBankByCardNumber("6219861812345678"))
        assertEquals(Saman, BankInfo.getBankByCardNumber("6219861012345678"))
        // These two card numbers differ only in their fourth digit (504172 and 504272), and both
        // are expected to give Resalat.
        assertEquals(Resalat, BankInfo.getBankByCardNumber("5041721234567890"))
        assertEquals(Resalat, BankInfo.getBankByCardNumber("5042721234567890"))
        // An unknown prefix and an empty string are both expected to give null rather than to
        // throw.
        assertNull(BankInfo.getBankByCardNumber("1234561234567890"))
        assertNull(BankInfo.getBankByCardNumber(""))
    }

    @Test
    fun ibanAndCardOrIban() {
        // Spaces are accepted here too; in these samples the three digits after the check digits
        // (017, 070, 071, 015) decide the bank.
        assertEquals(Melli, BankInfo.getBankByIban("IR12 0170 0000 0012 3456 7890 01"))
        assertEquals(Resalat, BankInfo.getBankByIban("IR120700000000123456789001"))
        assertEquals(Resalat, BankInfo.getBankByIban("IR120710000000123456789001"))
        assertEquals(Sepah, BankInfo.getBankByCardOrIban("IR120150000000123456789001"))
        assertEquals(Pasargad, BankInfo.getBankByCardOrIban("5022291234567890"))
        // Even these four opening digits of a Melli card are expected to give no bank.
        assertNull(BankInfo.getBankByCardOrIban("6037"))
        assertTrue(BankInfo.isCardNumber("603799"))
        assertFalse(BankInfo.isCardNumber("12345678"))
        assertTrue(BankInfo.isIbanNumber("120170000000123456789001"))
        // Of the two inputs, only the digits after the check digits differ (017 against 999), so
        // the expected result depends on them alone.
        assertFalse(BankInfo.isIbanNumber("129990000000123456789001"))
    }
}
