/*
 * Stand-in for the bank's core system behind the mobile-banking server: customers, deposits with their
 * movements, cards, loans, cheques, OTPs and sessions, all in memory and seeded from seed.json. Also
 * the number rules the bank applies: IBAN check digits (ISO 13616, mod 97), card numbers (Luhn),
 * national codes, bill ids and the Jalali calendar.
 */
package co.calrato.stubs.bankserver

import java.security.SecureRandom
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable class BankInfo(val name: String, val code: String, val bin: String, val title: String)
@Serializable class Outsider(val name: String, val nationalCode: String, val bank: String, val account: String, val card: String? = null)
@Serializable class Movement(
    val id: String, val serial: Long, val date: String, val amount: Double, val credit: Boolean, val description: String,
    val reference: String = id, val type: String = "FUNDTRANSFER", val payId: String? = null, val billId: String? = null,
    val card: String? = null, var balance: Double = 0.0,
)
@Serializable class Signatory(val customerNumber: String, val role: String)
@Serializable class Deposit(
    val number: String, val title: String, val group: String = "JARI_ACCOUNT", val typeCode: Long = 1, val status: String = "OPEN",
    val openedAt: String, val blockedAmount: Long = 0, val minimumBalance: Long = 0, val joint: Boolean = false,
    val commercial: Boolean = false, val signatories: List<Signatory> = emptyList(), val movements: MutableList<Movement> = mutableListOf(),
) {
    val balance: Double get() = movements.sumOf { if (it.credit) it.amount else -it.amount }
}
@Serializable class Card(
    val pan: String, val depositNumber: String, val expireDate: String, val cvv2: String, var pin: String? = null,
    val type: String = "DEBIT", var status: String = "OK", var otpActivated: Boolean = false, var staticPinActivated: Boolean = true,
    val issueDate: String,
)
@Serializable class Installment(val amount: Double, var dueDate: String, var paid: Double = 0.0, var payDate: String? = null, val penalty: Double = 0.0)
@Serializable class Loan(
    val number: String, val type: String, val amount: Double, var beginDate: String, var endDate: String, val cbNumber: String? = null,
    val autoPayDeposit: String, val installments: MutableList<Installment>,
)
@Serializable class Destination(val id: Long, var title: String, var refNumber: String, var type: String)
@Serializable class Contact(val id: Long, var name: String, val destinations: MutableList<Destination> = mutableListOf())
@Serializable class ChequeBook(val number: Int, val depositNumber: String, val issueDate: String, val media: String = "PAPER")
@Serializable class Collection(
    val number: String, val amount: Double, val depositNumber: String, val bank: String, val bankCode: String, val fromDeposit: String,
    val dueDate: String, val passDate: String, val registerDate: String, val status: String, val type: String = "CURRENT_CHEQUE",
)
@Serializable class Customer(
    val customerNumber: String, var username: String, var password: String, val nationalCode: String, val mobile: String,
    val firstName: String, val lastName: String, val latinFirstName: String = "", val latinLastName: String = "",
    val fatherName: String = "", val birthDate: String = "", val gender: String = "MALE", val address: String = "",
    val postalCode: String = "", val phone: String = "", val loginOtp: Boolean = false, var mustChangeCredentials: Boolean = false,
    var lastLogin: String? = null, val favoriteDeposits: List<String> = emptyList(),
    val deposits: MutableList<Deposit> = mutableListOf(), val cards: MutableList<Card> = mutableListOf(),
    val loans: MutableList<Loan> = mutableListOf(), val chequeBooks: MutableList<ChequeBook> = mutableListOf(),
    val contacts: MutableList<Contact> = mutableListOf(), val collections: List<Collection> = emptyList(),
) {
    val fullName: String get() = "$firstName $lastName"
}
@Serializable class Holder(val name: String, val nationalId: String, val personalityType: String = "ACTUAL")
@Serializable class ChainStep(val role: String, val holders: List<Holder>)
@Serializable class Cheque(
    val sayadId: String, val serialNumber: String, val seriesNumber: String, val depositNumber: String, val bookNumber: Int = 0,
    val bankCode: String, val branchCode: String = "0101", val media: String = "PAPER", var sheetStatus: String = "USED",
    var status: String? = null, var blockStatus: String = "NOT_BLOCKED", var amount: Double = 0.0, var dueDate: String = "",
    var description: String = "", var registeredAt: String? = null, var changedAt: String? = null,
    val holders: MutableList<Holder> = mutableListOf(), val receivers: MutableList<Holder> = mutableListOf(),
    val chain: MutableList<ChainStep> = mutableListOf(),
)
@Serializable class Seed(
    val homeBank: String, val banks: List<BankInfo>, val customers: List<Customer>, val outsiders: List<Outsider>,
    val cheques: List<Cheque>, val appInfo: JsonObject, val changelog: List<JsonObject>, val reasons: List<JsonObject>,
    val provinces: List<JsonObject>, val cities: List<JsonObject>, val branches: List<JsonObject>, val guarantees: List<JsonObject>,
    val addresses: List<JsonObject>, val caStates: List<JsonObject>, val caCities: Map<String, List<JsonObject>>,
)

class Otp(val code: String, val expires: Instant)
class Registration(val token: String, val nationalCode: String, val mobile: String) {
    var verified = false; var customer: Customer? = null; var image = false; var video = false
}

/** One account, card or IBAN as the bank resolves it: its bank, owner and, for this bank's own, the deposit. */
class Account(val kind: String, val bank: BankInfo, val owner: String, val nationalCode: String, val number: String?, val iban: String?, val card: String?, val deposit: Deposit?, val customer: Customer?)

class Bank(val seed: Seed) {
    val customers = seed.customers.toMutableList()
    val cheques = seed.cheques.associateBy { it.sayadId }.toMutableMap()
    val home = seed.banks.first { it.name == seed.homeBank }
    val sessions = HashMap<String, Session>()
    val otps = HashMap<String, Otp>()
    val registrations = LinkedHashMap<String, Registration>()
    val files = HashMap<String, Part>()
    val billPayments = ArrayList<BillPayment>()
    val kartabls = LinkedHashMap<String, Kartabl>()
    val notes = ArrayList<Promissory>()
    val ca = HashMap<String, CaRequest>()
    val caHistory = HashMap<String, MutableList<CaHistory>>()
    /** What app-info answers; tests may set a newer forced version. */
    var appInfo: JsonObject = seed.appInfo
    /** How long a login token lasts; tests shorten it to see the app's re-login after a 401. */
    var tokenLifetime: Duration = Duration.ofMinutes(15)
    var otpLifetime: Duration = Duration.ofMinutes(2)
    /** The last OTP issued, as a tester would read it off the phone (also printed to stdout). */
    var lastOtp: String? = null
    private var sequence = 100000L
    private val random = SecureRandom()

    init { customers.flatMap { it.deposits }.forEach { d -> var b = 0.0; d.movements.forEach { b += if (it.credit) it.amount else -it.amount; it.balance = b } } }

    /** The seed's loans are dated as of October 2026: their dates move by whole months to the server's today, so the same installments stay due. */
    init {
        val months = ChronoUnit.MONTHS.between(YearMonth.of(2026, 10), YearMonth.now(ZoneOffset.UTC))
        fun shift(iso: String) = isoDate(iso).plusMonths(months).atStartOfDay().toInstant(ZoneOffset.UTC).toString()
        customers.flatMap { it.loans }.forEach { l ->
            l.beginDate = shift(l.beginDate); l.endDate = shift(l.endDate)
            l.installments.forEach { i -> i.dueDate = shift(i.dueDate); i.payDate = i.payDate?.let(::shift) }
        }
    }

    fun nextId(): Long = ++sequence
    fun now(): String = Instant.now().toString()
    fun token(): String = ByteArray(24).also(random::nextBytes).joinToString("") { "%02x".format(it) }

    fun newSession(kind: Kind, customer: Customer?, mobile: String = "", nationalCode: String = ""): Session =
        Session(token(), kind, customer, Instant.now() + tokenLifetime, mobile, nationalCode).also { sessions[it.token] = it }

    fun session(token: String?): Session? {
        val s = sessions[token ?: return null] ?: return null
        if (s.expires.isBefore(Instant.now())) { sessions.remove(token); return null }
        return s
    }

    fun issueOtp(key: String, mobile: String, purpose: String): String {
        val code = "%06d".format(random.nextInt(1_000_000))
        otps[key] = Otp(code, Instant.now() + otpLifetime)
        lastOtp = code
        println("OTP $code sent to $mobile for $purpose")
        return code
    }

    fun checkOtp(key: String, code: String?) {
        val otp = otps[key] ?: fail("OTP_NOT_REQUESTED", "ابتدا درخواست رمز یکبار مصرف دهید")
        if (otp.expires.isBefore(Instant.now())) { otps.remove(key); fail("OTP_EXPIRED", "رمز یکبار مصرف منقضی شده است") }
        if (otp.code != code?.trim()) fail("WRONG_OTP", "کد وارد شده صحیح نمی باشد")
        otps.remove(key)
    }

    fun owner(depositNumber: String): Customer? = customers.firstOrNull { c -> c.deposits.any { it.number == depositNumber } }
    fun deposit(number: String?): Deposit? = customers.flatMap { it.deposits }.firstOrNull { it.number == number }
    fun card(pan: String?): Card? = customers.flatMap { it.cards }.firstOrNull { it.pan == pan?.filter(Char::isDigit) }
    fun loan(number: String?): Loan? = customers.flatMap { it.loans }.firstOrNull { it.number == number }
    fun ibanOf(number: String, bank: BankInfo = home) = iban(bank.code, number)

    /** The deposit the customer owns or (except to pay from it directly) signs for, or an error. */
    fun own(c: Customer, number: String?, debit: Boolean = false): Deposit =
        c.deposits.firstOrNull { it.number == number } ?: customers.flatMap { it.deposits }.firstOrNull { d -> !debit && d.number == number && d.signatories.any { it.customerNumber == c.customerNumber } }
        ?: fail("DEPOSIT_NOT_FOUND", "سپرده مبدأ متعلق به شما نیست")

    fun ownCard(c: Customer, pan: String?): Card =
        pan?.filter { it.isDigit() || it == '*' }.let { p -> c.cards.firstOrNull { k -> p != null && (k.pan == p || '*' in p && k.pan.startsWith(p.take(6)) && k.pan.endsWith(p.takeLast(4))) } } ?: fail("CARD_NOT_FOUND", "کارت مبدأ متعلق به شما نیست")

    /** Resolves a card number, IBAN or deposit number to its bank and owner. */
    fun resolve(ref: String): Account {
        val n = ref.trim().uppercase().replace("-", "").replace(" ", "")
        if (n.length == 16 && n.all(Char::isDigit)) {
            if (!luhn(n)) fail("INVALID_CARD", "شماره کارت نامعتبر است")
            card(n)?.let { c -> return account("CARD", deposit(c.depositNumber)!!, c.pan) }
            val bank = seed.banks.firstOrNull { n.startsWith(it.bin) } ?: fail("UNKNOWN_BANK", "بانک صادرکننده کارت شناخته نشد")
            val o = seed.outsiders.firstOrNull { it.card == n } ?: fail("CARD_NOT_FOUND", "کارت مقصد یافت نشد")
            return Account("CARD", bank, o.name, o.nationalCode, o.account, iban(bank.code, o.account), n, null, null)
        }
        if (n.startsWith("IR") || n.length == 24) {
            val iban = if (n.startsWith("IR")) n else "IR$n"
            if (!validIban(iban)) fail("INVALID_IBAN", "شماره شبا نامعتبر است")
            val bank = seed.banks.firstOrNull { it.code == iban.substring(4, 7) } ?: fail("UNKNOWN_BANK", "بانک مقصد شناخته نشد")
            val account = iban.substring(8).trimStart('0')
            if (bank == home) return account("IBAN", deposit(account) ?: fail("DEPOSIT_NOT_FOUND", "سپرده یافت نشد"), null)
            val o = seed.outsiders.firstOrNull { it.account == account && it.bank == bank.name } ?: fail("IBAN_NOT_FOUND", "صاحب شبا یافت نشد")
            return Account("IBAN", bank, o.name, o.nationalCode, o.account, iban, o.card, null, null)
        }
        return account("DEPOSIT", deposit(n) ?: fail("DEPOSIT_NOT_FOUND", "سپرده یافت نشد"), null)
    }

    private fun account(kind: String, d: Deposit, card: String?): Account {
        val c = owner(d.number)!!
        return Account(kind, home, c.fullName, c.nationalCode, d.number, ibanOf(d.number), card ?: c.cards.firstOrNull { it.depositNumber == d.number }?.pan, d, c)
    }

    /** Writes one movement on a deposit; a debit beyond the available balance is refused. */
    fun post(d: Deposit, amount: Double, credit: Boolean, description: String, type: String = "FUNDTRANSFER", card: String? = null,
             payId: String? = null, billId: String? = null, reference: String = "%012d".format(nextId())): Movement {
        if (amount <= 0) fail("INVALID_AMOUNT", "مبلغ نامعتبر است")
        if (d.status != "OPEN") fail("DEPOSIT_BLOCKED", "سپرده مسدود است")
        if (!credit && d.balance - d.blockedAmount - d.minimumBalance < amount) fail("INSUFFICIENT_BALANCE", "موجودی حساب کافی نیست")
        val m = Movement(nextId().toString(), d.movements.size + 1L, now(), amount, credit, description, reference, type, payId, billId, card,
            d.balance + if (credit) amount else -amount)
        d.movements += m
        return m
    }

    /** Checks the card data the customer typed (status, CVV2, Jalali expiry) and the OTP issued for it. */
    fun cardAuth(c: Customer, pan: String?, cvv2: String?, expiry: String?, otpKey: String, otp: String?): Card {
        val card = ownCard(c, pan)
        if (card.status != "OK") fail("CARD_BLOCKED", "کارت مسدود است")
        if (card.cvv2 != cvv2?.trim() || !expiryMatches(card, expiry)) fail("WRONG_CARD_INFO", "اطلاعات کارت نادرست است")
        checkOtp(otpKey, otp)
        return card
    }

    companion object {
        fun seeded(): Bank = Bank(json.decodeFromString(Seed.serializer(), Bank::class.java.getResource("seed.json")!!.readText()))
    }
}

fun mod97(digits: String): Int = digits.fold(0) { acc, c -> (acc * 10 + (c - '0')) % 97 }
/** ISO 13616: the IBAN of an account at a bank, IR + check digits + bank code + 0 + account padded to 18 digits. */
fun iban(bankCode: String, account: String): String {
    val bban = bankCode + "0" + account.filter(Char::isDigit).padStart(18, '0')
    return "IR%02d%s".format(98 - mod97(bban + "182700"), bban)
}
fun validIban(s: String) = s.length == 26 && s.substring(2).all(Char::isDigit) && mod97(s.substring(4) + "1827" + s.substring(2, 4)) == 1
fun luhn(pan: String) = pan.reversed().mapIndexed { i, c -> (c - '0').let { if (i % 2 == 1) (it * 2).let { d -> d / 10 + d % 10 } else it } }.sum() % 10 == 0
fun validNationalCode(code: String): Boolean {
    if (code.length != 10 || !code.all(Char::isDigit)) return false
    val r = (0..8).sumOf { (code[it] - '0') * (10 - it) } % 11
    return (code[9] - '0') == if (r < 2) r else 11 - r
}
/** The mod-11 check digit of bill and pay ids, weights 2..7 from the right. */
fun billCheck(s: String): Int = (s.reversed().mapIndexed { i, c -> (c - '0') * (2 + i % 6) }.sum() % 11).let { if (it < 2) 0 else 11 - it }

/** Gregorian to Jalali (year, month, day), by day counts in 33-year cycles. */
fun jalali(date: LocalDate): IntArray {
    val sums = intArrayOf(0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334)
    val gy2 = if (date.monthValue > 2) date.year + 1 else date.year
    var days = 355666 + 365 * date.year + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 + date.dayOfMonth + sums[date.monthValue - 1]
    var jy = -1595 + 33 * (days / 12053); days %= 12053
    jy += 4 * (days / 1461); days %= 1461
    if (days > 365) { jy += (days - 1) / 365; days = (days - 1) % 365 }
    return if (days < 186) intArrayOf(jy, 1 + days / 31, 1 + days % 31) else intArrayOf(jy, 7 + (days - 186) / 30, 1 + (days - 186) % 30)
}
/** Jalali to Gregorian: finds Farvardin 1st of the year, then counts the days (six 31-day months, then 30-day ones). */
fun gregorian(jy: Int, jm: Int, jd: Int): LocalDate {
    var d = LocalDate.of(jy + 621, 3, 18)
    while (!jalali(d).contentEquals(intArrayOf(jy, 1, 1))) d = d.plusDays(1)
    return d.plusDays(((jm - 1) * 31 - maxOf(0, jm - 7) + jd - 1).toLong())
}
/** A date the app sends (an ISO instant, an ISO date or date-time, or a Jalali yyyy/MM/dd) as an ISO instant, or null. */
fun isoInstant(text: String?): String? {
    val t = text?.trim()?.takeIf { it.isNotEmpty() } ?: return null
    runCatching { return Instant.parse(t).toString() }
    runCatching { return java.time.LocalDateTime.parse(t).toInstant(ZoneOffset.UTC).toString() }
    runCatching { return LocalDate.parse(t.take(10)).atStartOfDay().toInstant(ZoneOffset.UTC).toString() }
    val j = t.split('/', '-').mapNotNull { it.trim().toIntOrNull() }.takeIf { it.size == 3 && it[0] in 1300..1500 } ?: return null
    return gregorian(j[0], j[1], j[2]).atStartOfDay().toInstant(ZoneOffset.UTC).toString()
}
fun isoDate(iso: String): LocalDate = runCatching { Instant.parse(iso).atZone(ZoneOffset.UTC).toLocalDate() }.getOrElse { LocalDate.parse(iso.take(10)) }
/** The app sends a card's expiry as Jalali yymm or yyyymm; it matches the card's Gregorian expiry date. */
fun expiryMatches(card: Card, sent: String?): Boolean {
    val (y, m) = jalali(isoDate(card.expireDate)).let { it[0] to it[1] }
    return sent?.filter(Char::isDigit)?.takeLast(4) == "%02d%02d".format(y % 100, m)
}
