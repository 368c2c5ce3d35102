/*
 * Stand-in for the bank server's payment side, answering TransferMoneyApi (pay/init, pay/otp, pay/doPay,
 * reasons, owner inquiry, file upload), co/evraro BillApi and LoanApi: transfers between cards, deposits
 * and IBANs with their methods and fees, bill payments decoded from bill and pay ids, and loans with
 * installments, all moving real balances behind one-time passwords.
 */
package co.calrato.stubs.bankserver

import java.time.Instant
import java.time.ZoneId

class BillPayment(val id: Int, val customer: String, val billId: String, val payId: String, val type: String, val amount: Double,
                  val method: String, val source: String, val referral: String, val date: String)

val billTypes = mapOf('1' to "WATER", '2' to "ELECTRICITY", '3' to "GAS", '4' to "IMMOBILE_PHONE", '5' to "MOBILE_PHONE", '6' to "MUNICIPALITY_DUE", '8' to "TAX")
val billTitles = mapOf("WATER" to "قبض آب", "ELECTRICITY" to "قبض برق", "GAS" to "قبض گاز", "IMMOBILE_PHONE" to "قبض تلفن ثابت",
    "MOBILE_PHONE" to "قبض تلفن همراه", "MUNICIPALITY_DUE" to "عوارض شهرداری", "TAX" to "مالیات", "CUSTOM" to "قبض")

/** A bill as its ids describe it: type from the bill id, amount (in thousands of rials) from the pay id, both check-digited. */
class Bill(val billId: String, val payId: String) {
    init {
        if (billId.length !in 6..13 || !billId.all(Char::isDigit) || billCheck(billId.dropLast(1)) != billId.last() - '0') fail("INVALID_BILL_ID", "شناسه قبض نامعتبر است")
        if (payId.length !in 6..13 || !payId.all(Char::isDigit) || billCheck(payId.dropLast(2)) != payId[payId.length - 2] - '0' ||
            billCheck(billId + payId.dropLast(1)) != payId.last() - '0') fail("INVALID_PAY_ID", "شناسه پرداخت نامعتبر است")
    }
    val type = billTypes[billId[billId.length - 2]] ?: "CUSTOM"
    val amount = payId.dropLast(5).toLong() * 1000.0
}

@kotlinx.serialization.Serializable class Method(val payType: String, val wage: Double, val active: Boolean, val description: String)

/** The ways money can go from a source to a destination, with the fee and the limits of each. */
fun methods(fromCard: Boolean, to: Account, amount: Double): List<Method> = when {
    fromCard && to.kind == "CARD" -> listOf(Method("CARD", 7200.0, amount <= 100_000_000, "کارت به کارت"))
    fromCard -> listOf(Method("CARD_TO_IBAN", 10000.0, amount <= 100_000_000, "کارت به شبا"))
    to.deposit != null -> listOf(Method("DIRECT", 0.0, true, "انتقال داخلی"))
    to.kind == "IBAN" -> listOf(
        Method("POL", 5000.0, amount <= 1_500_000_000, "پل"), Method("PAYA", 2400.0, amount <= 2_000_000_000, "پایا"),
        Method("SATNA", 20000.0, amount >= 1_500_000_000, "ساتنا"),
    )
    else -> fail("INVALID_DESTINATION", "انتقال از سپرده به کارت بانک دیگر ممکن نیست")
}

fun owners(a: Account) = listOf(mapOf("firstName" to a.owner.substringBefore(' '), "lastName" to a.owner.substringAfter(' ', ""),
    "fullname" to a.owner, "towPhaseCode" to null))

fun Call.payKey(purpose: String, source: String) = "$purpose:${me.customerNumber}:${source.filter(Char::isDigit)}"

/** Takes a payment from a deposit (OTP) or a card (CVV2, expiry, OTP) and returns the movement written. */
fun Call.charge(purpose: String, source: String, amount: Double, description: String, type: String, cvv2: String? = null, expiry: String? = null,
                otp: String?, payId: String? = null, billId: String? = null): Movement {
    val digits = source.filter(Char::isDigit)
    return if (digits.length == 16) {
        val card = bank.cardAuth(me, digits, cvv2, expiry, payKey(purpose, digits), otp)
        bank.post(bank.own(me, card.depositNumber, debit = true), amount, false, description, type, card.pan, payId, billId)
    } else {
        val d = bank.own(me, source, debit = true)
        bank.checkOtp(payKey(purpose, source), otp)
        bank.post(d, amount, false, description, type, null, payId, billId)
    }
}

fun Loan.unpaid(i: Installment) = i.amount - i.paid
fun Loan.matured() = installments.filter { unpaid(it) > 0 && Instant.parse(it.dueDate).isBefore(Instant.now()) }
fun Loan.state() = when { installments.all { unpaid(it) <= 0 } -> "FREE"; matured().isNotEmpty() -> "SARRESID_GOZASHTE"; else -> "ACTIVE" }
fun amt(v: Double) = "%.0f".format(v)
/** A moment as the bill, loan and cartable screens show it: the Jalali date in Tehran, with its time unless [time] is false. */
fun jalaliText(iso: String, time: Boolean = true): String {
    val at = Instant.parse(iso).atZone(ZoneId.of("Asia/Tehran"))
    return jalali(at.toLocalDate()).let { "%04d/%02d/%02d".format(it[0], it[1], it[2]) } + if (time) " %02d:%02d:%02d".format(at.hour, at.minute, at.second) else ""
}

fun paymentRoutes() {
    post("pay/init") {
        val source = str("sourceNumber"); val to = bank.resolve(str("destinationNumber"))
        if (source.length == 16) bank.ownCard(me, source) else bank.own(me, source)
        o("payTypeList" to methods(source.length == 16, to, num("amount")), "owners" to owners(to), "receiverBank" to to.bank.name)
    }
    post("pay/otp") {
        bank.issueOtp(payKey("pay", str("sourceNumber")), me.mobile, "transfer of ${amt(num("amount"))} to ${str("destinationNumber")}")
        o("done" to true)
    }
    post("pay/doPay") {
        val source = str("sourceNumber"); val amount = num("amount"); val to = bank.resolve(str("destinationNumber"))
        val method = methods(source.length == 16, to, amount).firstOrNull { it.payType == str("payType") && it.active }
            ?: fail("METHOD_NOT_ALLOWED", "این روش انتقال برای این مبلغ و مقصد مجاز نیست")
        val from = bank.own(me, bank.card(source)?.depositNumber ?: source, debit = true)
        if (from.balance - from.blockedAmount - from.minimumBalance < amount + method.wage) fail("INSUFFICIENT_BALANCE", "موجودی حساب کافی نیست")
        val m = charge("pay", source, amount, body.s("comments") ?: "انتقال به ${to.owner}", "FUNDTRANSFER", body.s("cvv2"), body.s("expiryDate"), body.s("otp"))
        if (method.wage > 0) bank.post(from, method.wage, false, "کارمزد ${method.description}", "FUNDTRANSFER")
        to.deposit?.let { bank.post(it, amount, true, "انتقال از ${me.fullName}", "FUNDTRANSFER", reference = m.reference) }
        mapOf("id" to m.id.toLong(), "sourceNumber" to source, "altSourceNumber" to (bank.card(source)?.depositNumber ?: bank.ibanOf(source)),
            "destinationNumber" to str("destinationNumber"), "altDestinationNumber" to (to.iban ?: to.number), "receiverFirstName" to owners(to)[0]["firstName"],
            "receiverLastName" to owners(to)[0]["lastName"], "receiverFullname" to to.owner, "payId" to null, "amount" to amount, "date" to m.date,
            "trackingCode" to m.reference)
    }
    post("pay/transactionReasons") { bank.seed.reasons }
    post("inquiry/depositOwnerInfo") {
        val a = bank.resolve(str("depositNumber"))
        mapOf("firstName" to owners(a)[0]["firstName"], "lastName" to owners(a)[0]["lastName"], "twoPhaseReferenceCode" to bank.nextId().toString(), "fullName" to a.owner)
    }
    post("file/upload") {
        val part = parts["file"]?.takeIf { it.bytes.isNotEmpty() } ?: fail("FILE_MISSING", "فایل ارسال نشده است")
        val id = bank.nextId().toString().also { bank.files[it] = part }
        o("fileId" to id, "fileName" to (part.fileName ?: id), "contentType" to (part.contentType ?: "application/octet-stream"))
    }

    fun Call.bill(): Bill = Bill(str("billId"), str("payId"))
    fun Call.payBill(method: String, source: String, movement: (Bill) -> Movement): Any {
        val bill = bill()
        if (bank.billPayments.any { it.billId == bill.billId && it.payId == bill.payId }) fail("BILL_ALREADY_PAID", "این قبض قبلا پرداخت شده است")
        val m = movement(bill)
        bank.billPayments += BillPayment(bank.nextId().toInt(), me.customerNumber, bill.billId, bill.payId, bill.type, bill.amount, method, source, m.reference, m.date)
        return mapOf("amount" to bill.amount, "billId" to bill.billId, "billType" to bill.type, "date" to jalaliText(m.date),
            "depositNumber" to (bank.card(source)?.depositNumber ?: source), "payId" to bill.payId, "referralNumber" to m.reference)
    }
    post("bill/info") {
        val bill = bill(); val paid = bank.billPayments.firstOrNull { it.billId == bill.billId && it.payId == bill.payId }
        mapOf("amount" to amt(bill.amount), "paid" to (paid != null), "payDate" to paid?.date?.let(::jalaliText), "referenceNumber" to paid?.referral,
            "title" to billTitles[bill.type], "type" to bill.type, "billId" to bill.billId, "payId" to bill.payId)
    }
    post("bill/otp") { bank.issueOtp(payKey("bill", str("source")), me.mobile, "bill payment"); o("done" to true) }
    post("bill/payByDeposit") {
        payBill("DEPOSIT", str("depositNumber")) { b -> charge("bill", str("depositNumber"), b.amount, billTitles[b.type]!!, "BILLPAYMENT", otp = body.s("otp"), payId = b.payId, billId = b.billId) }
    }
    post("bill/payByCard") {
        payBill("CARD", str("cardNumber")) { b ->
            charge("bill", str("cardNumber"), b.amount, billTitles[b.type]!!, "BILLPAYMENT", body.s("cvv2"), body.s("expiryDate"), body.s("otp"), b.payId, b.billId)
        }
    }
    post("bill/search") {
        val mine = bank.billPayments.filter { it.customer == me.customerNumber && (body.s("billType") in listOf(null, "ALL", it.type)) }.reversed()
        o("total" to mine.size, "list" to page(mine, body).map {
            mapOf("amount" to amt(it.amount), "billType" to it.type, "creationTime" to jalaliText(it.date), "id" to it.id, "payId" to it.payId,
                "paymentMethod" to it.method, "paymentStatus" to "PAID", "referralNumber" to it.referral, "sourceNumber" to it.source)
        })
    }

    fun Call.myLoan(): Loan = me.loans.firstOrNull { it.number == body.s("loanNumber") } ?: fail("LOAN_NOT_FOUND", "تسهیلات یافت نشد")
    fun Call.anyLoan(): Loan = bank.loan(body.s("loanNumber")?.ifBlank { null } ?: session?.inquiredLoan) ?: fail("LOAN_NOT_FOUND", "تسهیلات یافت نشد")
    fun Call.payLoan(loan: Loan, movement: (Double) -> Movement): Any {
        val unpaid = loan.installments.sumOf { loan.unpaid(it) }
        val amount = when (body.s("paymentType")) {
            "SETTLEMENT" -> unpaid
            "DEBT" -> loan.matured().sumOf { loan.unpaid(it) }
            else -> num("amount")
        }
        if (amount <= 0 || amount > unpaid) fail("INVALID_AMOUNT", "مبلغ پرداخت نامعتبر است")
        val m = movement(amount)
        var rest = amount
        loan.installments.filter { loan.unpaid(it) > 0 }.forEach { i -> val part = minOf(rest, loan.unpaid(i)); i.paid += part; rest -= part; if (loan.unpaid(i) <= 0) i.payDate = m.date }
        return mapOf("amount" to amt(amount), "loanNumber" to loan.number, "paymentDate" to jalaliText(m.date), "paymentStatus" to "SUCCESS", "trackingNumber" to m.reference)
    }
    post("loan/search") {
        val states = body.strings("loanStatuses")
        val loans = me.loans.filter { states.isEmpty() || "ALL" in states || it.state() in states }
        o("total" to loans.size, "list" to page(loans, body).map {
            mapOf("beginDate" to jalaliText(it.beginDate, false), "amount" to it.amount, "payNumber" to it.installments.size, "endDate" to jalaliText(it.endDate, false),
                "state" to it.state(), "loanNumber" to it.number, "type" to it.type)
        })
    }
    post("loan/detail") {
        val l = myLoan(); val unpaid = l.installments.sumOf { l.unpaid(it) }; val matured = l.matured()
        mapOf("automaticPaymentAccountNumber" to l.autoPayDeposit, "countOfMaturedUnpaid" to matured.size.toString(),
            "countOfPaid" to l.installments.count { l.unpaid(it) <= 0 }, "cbLoanNumber" to l.cbNumber,
            "countOfUnpaid" to l.installments.count { l.unpaid(it) > 0 }, "discount" to "0", "penalty" to amt(matured.sumOf { it.penalty }),
            "totalMaturedUnpaidAmount" to amt(matured.sumOf { l.unpaid(it) }), "totalPaidAmount" to amt(l.installments.sumOf { it.paid }),
            "totalUnpaidAmount" to amt(unpaid), "totalSettlementAmount" to amt(unpaid), "totalDebt" to amt(unpaid + matured.sumOf { it.penalty }),
            "ownerFullName" to me.fullName)
    }
    post("loan/installments") {
        val l = myLoan()
        val rows = l.installments.map { i ->
            val status = when { l.unpaid(i) <= 0 -> "PAID"; Instant.parse(i.dueDate).isBefore(Instant.now()) -> "NOT_PAID_AFTER_MATURITY"; else -> "NOT_PAID_BEFORE_MATURITY" }
            mapOf("payedAmount" to i.paid, "unpaidAmount" to l.unpaid(i), "penaltyAmount" to if (status == "NOT_PAID_AFTER_MATURITY") i.penalty else 0.0,
                "payStatus" to status, "payDate" to jalaliText(i.payDate ?: i.dueDate, false))
        }.filter { body.s("payStatus") in listOf(null, "ALL", it["payStatus"]) }
        o("total" to rows.size, "list" to page(rows, body))
    }
    post("loan/otp") { anyLoan(); bank.issueOtp(payKey("loan", str("source")), me.mobile, "loan payment"); o("done" to true) }
    post("loan/pay") {
        val loan = anyLoan()
        payLoan(loan) { a -> charge("loan", str("customDepositNumber"), a, "قسط تسهیلات ${loan.number}", "LOAN_PAYMENT", otp = body.s("otp")) }
    }
    post("loan/payByCard") {
        val loan = anyLoan()
        payLoan(loan) { a -> charge("loan", str("cardNumber"), a, "قسط تسهیلات ${loan.number}", "LOAN_PAYMENT", body.s("cvv2"), body.s("expDate"), body.s("pin")) }
    }
    post("loan/getLoanOwnerInfo") {
        // The app's IBAN field keeps the digits after "IR".
        val iban = body.s("loanIban")?.let { if (it.startsWith("IR")) it else "IR$it" }
        val c = bank.customers.firstOrNull { c ->
            c.customerNumber == body.s("cif") || c.loans.any { it.number == body.s("loanNumber") || bank.ibanOf(it.number) == iban }
        } ?: fail("LOAN_NOT_FOUND", "تسهیلات یافت نشد")
        session?.inquiredLoan = c.loans.firstOrNull { bank.ibanOf(it.number) == iban }?.number
        mapOf("birthDate" to c.birthDate, "cif" to c.customerNumber, "customerCode" to c.customerNumber, "customerFatherName" to c.fatherName,
            "customerName" to c.fullName, "legal" to false, "loansInfo" to c.loans.filter { it.state() != "FREE" }.map { mapOf("loanIban" to bank.ibanOf(it.number), "loanNumber" to it.number) },
            "ssn" to c.nationalCode)
    }
}
