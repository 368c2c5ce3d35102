package co.calrato.feature.loan

import android.app.Application
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import co.calrato.domain.model.loan.LoanPaymentType
import co.calrato.domain.model.loan.PayStatus
import co.calrato.testing.BankSession
import co.calrato.testing.BankSession.Companion.clickExact
import co.calrato.testing.BankSession.Companion.clickFieldIcon
import co.calrato.testing.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** My loans, their installments and paying them, and paying another's loan, from MainActivity against the stand-in bank server. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp")
class LoanJobsTest {
    /** Picks [source] in the [index]th field: its drop-down, the sheet's [tab] (deposits or cards), the source. */
    private fun pickSource(source: String, index: Int = 0, tab: String = "شماره حساب") {
        clickFieldIcon(index)
        clickExact(tab)
        Screen.click(source)
    }

    /** The text the app last handed to the system's share chooser. */
    private fun shared(): String? {
        val chooser = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity ?: return null
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)?.getStringExtra(Intent.EXTRA_TEXT)
    }

    /** The status column of the installment rows drawn (a filter chip bears each status too). */
    private fun rows(status: PayStatus) = Screen.nodes().count { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == status.value } == true } - 1

    /** Signs ali in, opens his loans and starts paying loan 700100200 as [type]. */
    private fun payMyLoan(s: BankSession, type: LoanPaymentType) {
        s.signIn()
        s.openService(Screen.string("service_loan_list"))
        Screen.waitFor("700100200")
        // The OTP button animates endlessly: frames follow the looper's clock from here.
        ShadowChoreographer.setPaused(true)
        clickExact(Screen.string("pay"))
        clickExact(type.persianName)
    }

    /** Confirms the payment and signs it with the OTP the server sent. */
    private fun confirmWithOtp(s: BankSession) {
        clickExact("تایید و ادامه")
        clickExact(Screen.string("otp_request"))
        Screen.pumpUntil { s.bank.lastOtp != null }
        Screen.type("OTP", s.bank.lastOtp!!)
        clickExact(Screen.string("submit_transfer_button"))
    }

    @Test
    fun myLoansShowTheirDetailsAndShareTheirNumber() = BankSession.run { s ->
        // A second loan of ali's, whose detail the bank refuses below.
        val ali = s.bank.customers.first { it.username == "ali" }
        val other = s.bank.loan("700100300")!!.also { ali.loans += it }
        s.signIn()
        s.openService(Screen.string("service_loan_list"))
        // The card's more button: its one control with no text.
        Screen.waitFor("قرض‌الحسنه").children.first { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text) == null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        clickExact("اشتراک\u200cگذاری شماره تسهیلات")
        assertEquals("700100200", shared())
        clickExact("جزئیات تسهیلات")
        // Ten of ali's 24 installments of 5,000,000 are paid: 14 remain, 70,000,000 rials, none overdue.
        Screen.waitFor("نام صاحب تسهیلات")
        listOf("علی رضایی", "10", "14", "‎‫70,000,000 ریال‬‎").forEach { assertTrue(it, Screen.nodes().any { n -> with(BankSession) { n.shows(it) } }) }
        // Once the bank no longer answers for the second loan, its detail shows none of the first loan's.
        ali.loans -= other
        s.pressBack()
        Screen.waitFor("فروش اقساطی").children.first { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text) == null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        clickExact("جزئیات تسهیلات")
        val sheet = { BankSession.windowNodes().lastOrNull { w -> w.any { with(BankSession) { it.shows("نام صاحب تسهیلات") } } }.orEmpty() }
        Screen.pumpUntil { sheet().any { with(BankSession) { it.shows("700100300") } } }
        assertFalse(sheet().any { with(BankSession) { it.shows("علی رضایی") } })
    }

    @Test
    fun aLoansHistoryListsItsInstallmentsByStatus() = BankSession.run { s ->
        s.signIn()
        s.openService(Screen.string("service_loan_list"))
        clickExact(Screen.string("history"))
        Screen.pumpUntil { rows(PayStatus.PAID) > 0 && rows(PayStatus.NOT_PAID_BEFORE_MATURITY) > 0 }
        assertEquals(0, rows(PayStatus.NOT_PAID_AFTER_MATURITY))
        clickExact(PayStatus.NOT_PAID_BEFORE_MATURITY.value)
        Screen.pumpUntil { rows(PayStatus.PAID) == 0 && rows(PayStatus.NOT_PAID_BEFORE_MATURITY) > 0 }
    }

    @Test
    fun anInstallmentOfMyLoanIsPaidFromADepositWithOtp_itsReceiptIsShared() = BankSession.run { s ->
        val loan = s.bank.loan("700100200")!!
        val deposit = s.bank.deposit("100200300")!!
        val before = deposit.balance
        payMyLoan(s, LoanPaymentType.CUSTOM)
        pickSource("100200300")
        // A custom payment asks for its amount before it goes on.
        val confirm = { Screen.findAll(Screen.string("confirm")).first { it.config.getOrNull(SemanticsActions.OnClick) != null } }
        assertTrue(confirm().config.contains(SemanticsProperties.Disabled))
        Screen.type("مبلغ (ریال)", "5000000")
        assertFalse(confirm().config.contains(SemanticsProperties.Disabled))
        clickExact(Screen.string("confirm"))
        confirmWithOtp(s)
        Screen.waitFor("پرداخت قسط با موفقیت انجام شد")
        assertEquals(11, loan.installments.count { it.paid == it.amount && it.payDate != null })
        assertEquals(before - 5_000_000, deposit.balance, 0.0)
        clickExact("اشتراک گذاری")
        clickExact(Screen.string("text"))
        val receipt = shared()!!
        assertTrue(receipt, "700100200" in receipt && "5,000,000" in receipt)
        // The receipt on screen shows the payment's date and time once.
        val paidAt = receipt.lines().first { it.startsWith("تاریخ و ساعت: ") }.substringAfter(": ")
        assertEquals(1, Screen.nodes().sumOf { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().count { it.text == paidAt } })
    }

    @Test
    fun anotherPersonsLoanIsPaidByItsNumber() = BankSession.run { s ->
        val loan = s.bank.loan("700100300")!!
        val deposit = s.bank.deposit("100200300")!!
        val before = deposit.balance
        s.signIn()
        s.openService(Screen.string("pay_other_loan"))
        ShadowChoreographer.setPaused(true)
        Screen.type(0, "700100300")
        pickSource("100200300", 1)
        Screen.type("مبلغ دلخواه", "9500000")
        clickExact(Screen.string("confirm"))
        // The bank names the loan's owner before the payment.
        Screen.waitFor("سارا احمدی")
        confirmWithOtp(s)
        Screen.waitFor("پرداخت قسط با موفقیت انجام شد")
        assertEquals(10, loan.installments.count { it.paid == it.amount })
        assertEquals(before - 9_500_000, deposit.balance, 0.0)
    }

    @Test
    fun byItsIban_anAmountBeyondTheLoansDebtIsRefusedAndNothingIsTaken() = BankSession.run { s ->
        val loan = s.bank.loan("700100300")!!
        val deposit = s.bank.deposit("100200300")!!
        val before = deposit.balance
        s.signIn()
        s.openService(Screen.string("pay_other_loan"))
        ShadowChoreographer.setPaused(true)
        clickExact(Screen.string("loan_shaba"))
        Screen.type(0, s.bank.ibanOf(loan.number))
        pickSource("100200300", 1)
        // Sara owes 27 installments of 9,500,000: 256,500,000 rials.
        Screen.type("مبلغ دلخواه", "300000000")
        clickExact(Screen.string("confirm"))
        Screen.waitFor("سارا احمدی")
        confirmWithOtp(s)
        Screen.waitFor("مبلغ پرداخت نامعتبر است")
        assertEquals(9, loan.installments.count { it.paid > 0 })
        assertEquals(before, deposit.balance, 0.0)
    }

    @Test
    fun byCard_aSettlementPaysEveryInstallmentBehindCvv2AndOtp() = BankSession.run { s ->
        val loan = s.bank.loan("700100200")!!
        val deposit = s.bank.deposit("100200300")!!
        val before = deposit.balance
        payMyLoan(s, LoanPaymentType.SETTLEMENT)
        pickSource("0014", tab = "کارت بانکی")
        clickExact(Screen.string("confirm"))
        clickExact("تایید و ادامه")
        clickExact(Screen.string("otp_request"))
        Screen.pumpUntil { s.bank.lastOtp != null }
        Screen.type("CVV2", "123")
        Screen.type("OTP", s.bank.lastOtp!!)
        clickExact(Screen.string("submit_transfer_button"))
        Screen.waitFor("پرداخت قسط با موفقیت انجام شد")
        assertTrue(loan.installments.all { it.paid == it.amount })
        assertEquals(before - 70_000_000, deposit.balance, 0.0)
    }
}
