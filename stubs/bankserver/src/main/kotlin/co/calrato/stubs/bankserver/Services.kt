/*
 * Stand-in for the rest of the bank server: the cartable (KartablApi and deposit/kartablTransfer) with its
 * approve/deny/cancel/execute/edit states and assignable signatories; e-promissory notes
 * (PromissoryService) and postal addresses; guarantees by SEPAM code (GuaranteeApi); provinces, cities
 * and branches (ProvincesApi); and the digital-signature CA (CertificateApi), a test CA that signs the
 * CSR the app sends and revokes. Its payment gateway (ipg/…) is a plain stand-in that answers unpaid.
 */
package co.calrato.stubs.bankserver

import java.math.BigInteger
import java.security.KeyPairGenerator
import java.time.Duration
import java.time.Instant
import java.util.Base64
import java.util.Date
import kotlinx.serialization.json.JsonObject
import org.bouncycastle.asn1.x500.X500Name
import org.bouncycastle.cert.X509CertificateHolder
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder
import org.bouncycastle.operator.jcajce.JcaContentVerifierProviderBuilder
import org.bouncycastle.pkcs.jcajce.JcaPKCS10CertificationRequest

class KartablUser(val customer: Customer, val role: String) { var action: String? = null; var date: String? = null; var note: String? = null }
class Kartabl(val id: String, val creator: Customer, val amount: Double, val source: String, val destination: String, val service: String,
              val reason: String, val sourceComment: String, var description: String, var expiration: String, val files: List<String>, val created: String) {
    var status = "WAITING_OR_CREATED"; var changed = created; var failure: String? = null; var viewed = false
    val users = mutableListOf(KartablUser(creator, "CREATOR").apply { action = "CREATE"; date = created })
    fun approvers() = users.filter { it.role == "APPROVER" }
    fun executors() = users.filter { it.role == "EXECUTOR" }
    fun state(): String { if (status in listOf("WAITING_OR_CREATED", "APPROVED") && Instant.parse(expiration).isBefore(Instant.now())) status = "EXPIRED"; return status }
    fun approvable(c: Customer) = state() == "WAITING_OR_CREATED" && approvers().any { it.customer == c && it.action == null }
    fun executable(c: Customer) = (state() == "APPROVED" || state() == "WAITING_OR_CREATED" && approvers().isEmpty()) &&
        (executors().any { it.customer == c } || executors().isEmpty() && c == creator)
    fun open(c: Customer) = c == creator && state() == "WAITING_OR_CREATED"
}

class Promissory(val id: String, val requestId: String, val issuer: Customer, val body: JsonObject, val amount: Double, val created: String) {
    var status = "PUBLISHED"; var guarantor: Customer? = null; var guarantorIban: String? = null
    val due = body.s("dueDate")?.let { isoInstant(it) ?: fail("INVALID_DATE", "تاریخ سررسید نامعتبر است") }
}

class CaRequest(val id: Long) {
    var status = "NO_OPT"; var token: String? = null; var subject: String? = null; var expiry: String? = null; var serial: BigInteger? = null
    var idCardSerialNumber: String? = null; var selfie: ByteArray? = null; var video: ByteArray? = null
}
class CaHistory(val id: Long, val created: String, val expiry: String, val serial: BigInteger) { var status = "VALID" }

/** The test CA: an RSA key, made on first use, that signs under a fixed issuer name. */
object TestCa {
    val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
    val name = X500Name("CN=Stand-in Bank Test CA, C=IR")
    val signer get() = JcaContentSignerBuilder("SHA256withRSA").build(keys.private)
}

fun kartablUserJson(u: KartablUser) = mapOf("userId" to u.customer.customerNumber, "name" to u.customer.fullName, "activeUser" to true,
    "gender" to u.customer.gender, "role" to u.role, "lastAction" to u.action, "lastActionDate" to u.date, "lastActionNote" to u.note)

fun serviceRoutes() {
    post("deposit/kartablTransfer") {
        val d = bank.own(me, str("sourceDeposit")); val to = bank.resolve(str("destinationDeposit")); val amount = num("amount")
        val service = when { to.deposit != null -> "NORMAL_TRANSFER"; amount >= 1_500_000_000 -> "RTGS_TRANSFER"; else -> "ACH_NORMAL_TRANSFE" }
        val k = Kartabl(bank.nextId().toString(), me, amount, d.number, str("destinationDeposit"), service, body.s("reasonCode").orEmpty(),
            body.s("sourceComment").orEmpty(), body.s("description").orEmpty(), date("expirationDate"), body.strings("fileIds"), bank.now())
        k.files.forEach { if (it !in bank.files) fail("FILE_NOT_FOUND", "پیوست یافت نشد") }
        bank.kartabls[k.id] = k
        o("result" to o("kartablId" to k.id))
    }
    fun Call.kartabl(): Kartabl = bank.kartabls[str("kartablId")]?.takeIf { k -> k.creator == me || k.users.any { it.customer == me } }
        ?: fail("KARTABL_NOT_FOUND", "درخواست کارتابل یافت نشد")
    post("kartabl/search") {
        fun at(k: String) = body.s(k)?.let { runCatching { Instant.parse(it) }.getOrNull() }
        val statuses = body.strings("statuses"); val actions = body.strings("actions"); val from = at("from"); val to = at("to")
        val services = when (body.s("serviceType")) { null, "ALL", "TRANSFER_ALL" -> null; "TRANSFER_NORMAL" -> "NORMAL_TRANSFER"
            "TRANSFER_NORMAL_ACH" -> "ACH_NORMAL_TRANSFE"; "TRANSFER_NORMAL_RTGS" -> "RTGS_TRANSFER"; else -> "" }
        val list = bank.kartabls.values.filter { k ->
            val mine = k.users.firstOrNull { it.customer == me }
            val date = when (body.s("dateFilterType")) { "EXPIRATION" -> k.expiration; "LAST_STATUS_CHANGE" -> k.changed; "USER_LAST_ACTION" -> mine?.date ?: k.created; else -> k.created }
            mine != null && (statuses.isEmpty() || k.state() in statuses) && (services == null || k.service == services) &&
                (actions.isEmpty() || (mine.action ?: "NO_ACTION") in actions) && (body.s("kartablId") == null || k.id == body.s("kartablId")) &&
                (body.s("referenceId") == null || k.id == body.s("referenceId")) && (body.s("description") == null || body.s("description")!! in k.description) &&
                (from == null || !Instant.parse(date).isBefore(from)) && (to == null || !Instant.parse(date).isAfter(to))
        }.reversed()
        o("total" to list.size, "list" to page(list, body).map { k ->
            mapOf("amount" to k.amount, "creationDate" to jalaliText(k.created, false), "description" to k.description, "expirationDate" to jalaliText(k.expiration, false),
                "failureCode" to k.failure, "failureReason" to k.failure, "kartablId" to k.id, "lastStatusChangeDate" to jalaliText(k.changed), "referenceId" to k.id,
                "serviceName" to k.service, "sourceDeposit" to k.source, "status" to k.state(), "viewed" to k.viewed)
        })
    }
    post("kartabl/detail") {
        val k = kartabl(); k.viewed = true
        mapOf("kartablId" to k.id, "approvable" to k.approvable(me), "cancellable" to (k.creator == me && k.state() in listOf("WAITING_OR_CREATED", "APPROVED")),
            "editable" to k.open(me), "executable" to k.executable(me), "userAssignable" to k.open(me), "userRemovable" to k.open(me),
            "serviceDetail" to mapOf("amount" to k.amount, "cif" to k.creator.customerNumber, "destinationComment" to null, "destinationDeposit" to k.destination,
                "reasonCode" to k.reason, "sourceComment" to k.sourceComment, "sourceDeposit" to k.source),
            "amount" to k.amount, "sourceDeposit" to k.source, "description" to k.description, "referenceId" to k.id, "serviceName" to k.service,
            "status" to k.state(), "creationDate" to jalaliText(k.created, false), "expirationDate" to jalaliText(k.expiration, false), "lastStatusChangeDate" to jalaliText(k.changed),
            "failureCode" to k.failure, "failureReason" to k.failure, "viewed" to true, "fileIds" to k.files, "kartablUserBeans" to k.users.map { kartablUserJson(it) })
    }
    fun Call.act(allowed: (Kartabl) -> Boolean, action: String, role: String, apply: Kartabl.() -> Unit): Any {
        val k = kartabl()
        if (!allowed(k)) fail("ACTION_NOT_ALLOWED", "این عملیات برای این درخواست مجاز نیست")
        (k.users.firstOrNull { it.customer == me && it.role == role } ?: k.users.first { it.customer == me }).let { it.action = action; it.date = bank.now(); it.note = body.s("note") }
        k.apply(); k.changed = bank.now()
        return o("done" to (k.status != "FAILED"))
    }
    post("kartabl/approve") { act({ it.approvable(me) }, "APPROVE", "APPROVER") { if (approvers().all { it.action == "APPROVE" }) status = "APPROVED" } }
    post("kartabl/deny") { act({ it.approvable(me) }, "DENY", "APPROVER") { status = "DENIED" } }
    post("kartabl/cancel") { act({ it.creator == me && it.state() in listOf("WAITING_OR_CREATED", "APPROVED") }, "CANCEL", "CREATOR") { status = "CANCELLED" } }
    post("kartabl/execute") {
        act({ it.executable(me) }, "EXECUTE", "EXECUTOR") {
            status = try {
                val from = bank.deposit(source)!!
                val m = bank.post(from, amount, false, description.ifEmpty { "انتقال کارتابل $id" })
                bank.resolve(destination).deposit?.let { bank.post(it, amount, true, "انتقال از ${creator.fullName}", reference = m.reference) }
                "SUCCESSFUL"
            } catch (e: ApiError) { failure = if (e.code == "INSUFFICIENT_BALANCE") "INSUFFICIENT_FUNDS" else "UNKNOWN"; "FAILED" }
        }
    }
    post("kartabl/edit") {
        val k = kartabl()
        if (!k.open(me)) fail("ACTION_NOT_ALLOWED", "این درخواست قابل ویرایش نیست")
        k.description = str("description"); body.s("expirationDate")?.let { k.expiration = date("expirationDate") }; k.changed = bank.now()
        Unit
    }
    fun Call.changeUsers(add: Boolean): Any {
        val k = kartabl()
        if (!k.open(me)) fail("ACTION_NOT_ALLOWED", "کاربران این درخواست قابل تغییر نیستند")
        val signatories = bank.deposit(k.source)!!.signatories
        body.list("changeUsers").forEach { u ->
            val s = signatories.firstOrNull { it.customerNumber == u.s("userId") && it.role == u.s("userRole") } ?: fail("USER_NOT_ASSIGNABLE", "این کاربر قابل انتخاب نیست")
            k.users.removeIf { it.customer.customerNumber == s.customerNumber && it.role == s.role }
            if (add) k.users += KartablUser(bank.customers.first { it.customerNumber == s.customerNumber }, s.role)
        }
        return k.users.map { kartablUserJson(it) }
    }
    post("kartabl/assignUser") { changeUsers(true) }
    post("kartabl/removeUser") { changeUsers(false) }
    post("kartabl/assignableUserReport") {
        bank.deposit(kartabl().source)!!.signatories.map { s ->
            val c = bank.customers.first { it.customerNumber == s.customerNumber }
            mapOf("userId" to c.customerNumber, "name" to c.fullName, "activeUser" to true, "gender" to c.gender, "role" to s.role)
        }
    }

    fun Bank.noteJson(p: Promissory) = mapOf("id" to p.id.toLong(), "requestId" to p.requestId, "promissoryId" to p.id,
        "unsignedPdf" to Base64.getEncoder().encodeToString(pdf(listOf("Promissory note ${p.id}", "Issuer: ${p.issuer.nationalCode}",
            "Amount: ${amt(p.amount)} IRR", "Due: ${p.due.orEmpty()}", "Recipient: ${p.body.s("recipientNationalCode") ?: p.body.s("recipientType")}"))),
        "status" to p.status, "amountInfo" to mapOf("tax" to amt(p.amount * 0.0005), "baseAmount" to amt(p.amount), "totalAmount" to amt(p.amount * 1.0005)),
        "recipientFullName" to (p.body.s("recipientFullName") ?: home.title), "recipientNationalCode" to p.body.s("recipientNationalCode"),
        "guaranteedNoteDueDate" to p.due, "guaranteedNoteCreationDate" to p.created, "guaranteedNoteAgentName" to home.title,
        "guaranteedNoteAmount" to p.amount.toLong(), "guaranteedNoteIssuerIban" to p.body.s("iban"), "guaranteedNoteIssuerMobileNumber" to p.issuer.mobile,
        "guaranteedNoteIssuerFullName" to p.issuer.fullName, "guaranteedNoteIssuerNationalCode" to p.issuer.nationalCode)
    fun Call.ownIban(iban: String): String {
        if (!validIban(iban) || bank.visibleDeposits(me).none { bank.ibanOf(it.second.number) == iban }) fail("INVALID_IBAN", "شبای وارد شده متعلق به شما نیست")
        return iban
    }
    post("promissory/publish") {
        ownIban(str("iban"))
        if (str("recipientType") != "BANK" && !validNationalCode(str("recipientNationalCode"))) fail("INVALID_NATIONAL_CODE", "کد ملی گیرنده نامعتبر است")
        val p = Promissory("%016d".format(bank.nextId()), bank.token().take(12), me, body, num("amount").also { if (it <= 0) fail("INVALID_AMOUNT", "مبلغ نامعتبر است") }, bank.now())
        bank.notes += p
        bank.noteJson(p)
    }
    post("promissory/publishGuarantee") {
        val p = bank.notes.firstOrNull { it.id == str("promissoryId") && it.issuer.nationalCode == str("issuerNationalCode") && it.status == "PUBLISHED" }
            ?: fail("PROMISSORY_NOT_FOUND", "سفته ای با این مشخصات یافت نشد")
        if (p.issuer == me) fail("SELF_GUARANTEE", "صادرکننده نمی تواند ضامن سفته خود باشد")
        p.guarantorIban = ownIban(str("guarantorIban")); p.guarantor = me; p.status = "GUARANTEE_PUBLISHED"
        bank.noteJson(p)
    }
    post("promissory/list") {
        val role = body.s("role") ?: "ALL"
        val rows = bank.notes.mapNotNull { p ->
            val mine = when (me) { p.issuer -> "ISSUER"; p.guarantor -> "GUARANTOR"; else -> if (p.body.s("recipientNationalCode") == me.nationalCode) "CURRENT_OWNER" else null }
            if (mine == null || role != "ALL" && role != mine) null
            else mapOf("promissoryId" to p.id, "amount" to amt(p.amount), "remainingAmount" to p.amount, "creationDate" to p.created, "creationTime" to p.created,
                "dueDate" to p.due, "dueDateLabel" to p.body.s("dueDate"), "status" to p.status, "agentName" to bank.home.title,
                "recipientMobileNumber" to p.body.s("recipientPhone"), "recipientFullName" to (p.body.s("recipientFullName") ?: bank.home.title),
                "recipientNationalCode" to p.body.s("recipientNationalCode"), "role" to mine)
        }.reversed()
        o("list" to page(rows, body))
    }
    post("promissory/cancel") {
        val p = bank.notes.lastOrNull { it.issuer == me && it.status == "PUBLISHED" } ?: fail("NO_DRAFT", "پیش نویس سفته ای برای لغو وجود ندارد")
        p.status = "CANCELLED"
        o("requestId" to p.requestId, "done" to true)
    }
    post("general/findAddress") {
        bank.seed.addresses.firstOrNull { it.s("postalCode") == str("postalCode") } ?: fail("POSTAL_CODE_NOT_FOUND", "نشانی این کد پستی یافت نشد")
    }

    get("general/guarantee/inquiry/*", Access.GUEST) {
        bank.seed.guarantees.filter { it.s("sepamCode") == arg }.ifEmpty { fail("GUARANTEE_NOT_FOUND", "ضمانت نامه ای با این کد یافت نشد") }
    }
    post("general/state/list", Access.USER_OR_GUEST) { o("total" to bank.seed.provinces.size, "list" to page(bank.seed.provinces, body)) }
    post("general/cities/list", Access.USER_OR_GUEST) { bank.seed.cities.filter { it.s("stateId") == str("code") }.let { o("total" to it.size, "list" to it) } }
    post("general/branches/list", Access.USER_OR_GUEST) { bank.seed.branches.filter { it.s("cityCodeCenterBank") == str("cityCode") } }

    fun Call.ca(): CaRequest = bank.ca.getOrPut(me.customerNumber) { CaRequest(bank.nextId()) }
    get("ca/geo/states") { bank.seed.caStates }
    get("ca/geo/cities/*") { bank.seed.caCities[arg] ?: fail("STATE_NOT_FOUND", "استان یافت نشد") }
    post("ca/inquiry") {
        val r = ca()
        if (r.status == "PAYMENT_DONE") r.status = "PAYMENT_VERIFIED"
        o("id" to r.id, "status" to r.status, "expiry" to r.expiry)
    }
    post("ca/init") {
        val r = ca()
        // The payment page inits on each entry (its return from the gateway too): a request in flight is answered as it stands.
        if (r.status in listOf("NO_OPT", "NEW", "PAYMENT_FAILED", "REVOKED", "INVALID")) { r.status = "NEW"; r.token = bank.token() }
        else if (r.status == "VALID") fail("REQUEST_IN_PROGRESS", "درخواست گواهی در جریان است")
        o("authenticationWage" to 100000.0, "signatureWage" to 500000.0, "tax" to 60000.0, "amount" to 660000.0, "token" to r.token, "ipgUrl" to "${host}ipg/${r.token}")
    }
    get("ipg/*", Access.PUBLIC) { Download("text/html; charset=utf-8", "<html><body>پرداخت انجام نشد</body></html>".encodeToByteArray()) }
    post("ca/createEkycRequest") {
        val r = ca()
        if (r.status !in listOf("PAYMENT_DONE", "PAYMENT_VERIFIED")) fail("PAYMENT_REQUIRED", "ابتدا هزینه صدور گواهی را پرداخت کنید")
        if (query["idCardSerialNumber"].isNullOrBlank() || parts["selfie"]?.bytes?.isNotEmpty() != true || parts["video"]?.bytes?.isNotEmpty() != true)
            fail("EKYC_INCOMPLETE", "تصویر، ویدیو و سریال کارت ملی الزامی است")
        r.idCardSerialNumber = query["idCardSerialNumber"]; r.selfie = parts["selfie"]!!.bytes; r.video = parts["video"]!!.bytes
        r.status = "EKYC_APPROVED"
        o("redirectUrl" to "", "uniqueKey" to bank.token().take(16), "status" to "SUBMITTED")
    }
    post("ca/csr/init") {
        val r = ca()
        if (r.status != "EKYC_APPROVED") fail("EKYC_REQUIRED", "ابتدا احراز هویت را کامل کنید")
        val state = bank.seed.caStates.firstOrNull { it.s("stateCode") == str("stateCode") }?.s("stateName").orEmpty()
        val city = bank.seed.caCities[str("stateCode")]?.firstOrNull { it.s("cityCode") == str("cityCode") }?.s("cityName").orEmpty()
        r.subject = "CN=${str("latinFirstName")} ${str("latinLastName")},GN=${str("latinFirstName")},SN=${str("latinLastName")}," +
            "serialNumber=${me.nationalCode},EMAILADDRESS=${str("email")},L=$city,ST=$state,C=IR"
        r.status = "DETAIL_SUBMITTED"
        o("subject" to r.subject)
    }
    post("ca/cert/issue") {
        val r = ca()
        if (r.status != "DETAIL_SUBMITTED") fail("DETAIL_REQUIRED", "ابتدا مشخصات گواهی را ثبت کنید")
        val csr = runCatching { JcaPKCS10CertificationRequest(Base64.getMimeDecoder().decode(parts["csr"]!!.bytes)) }.getOrNull()
            ?.takeIf { it.isSignatureValid(JcaContentVerifierProviderBuilder().build(it.publicKey)) } ?: fail("INVALID_CSR", "درخواست گواهی نامعتبر است")
        val serial = BigInteger.valueOf(bank.nextId()); val until = Instant.now() + Duration.ofDays(365)
        val cert = JcaX509v3CertificateBuilder(TestCa.name, serial, Date(), Date.from(until), csr.subject, csr.publicKey).build(TestCa.signer)
        r.status = "VALID"; r.expiry = until.toString(); r.serial = serial
        bank.caHistory.getOrPut(me.customerNumber) { mutableListOf() } += CaHistory(bank.nextId(), bank.now(), r.expiry!!, serial)
        o("certificate" to Base64.getEncoder().encodeToString(cert.encoded))
    }
    post("ca/cert/revoke") {
        val cert = runCatching { X509CertificateHolder(Base64.getMimeDecoder().decode(parts["certificate"]!!.bytes)) }.getOrNull()
            ?.takeIf { it.isSignatureValid(JcaContentVerifierProviderBuilder().build(TestCa.keys.public)) } ?: fail("INVALID_CERTIFICATE", "گواهی نامعتبر است")
        val h = bank.caHistory[me.customerNumber]?.firstOrNull { it.serial == cert.serialNumber && it.status == "VALID" } ?: fail("CERTIFICATE_NOT_FOUND", "گواهی فعالی با این مشخصات یافت نشد")
        h.status = "INVALID"; ca().status = "REVOKED"
        o("done" to true, "id" to h.id)
    }
    post("ca/cert/history") {
        val list = bank.caHistory[me.customerNumber].orEmpty().reversed()
        o("total" to list.size, "list" to page(list, body).map { mapOf("creationTime" to it.created, "expiry" to it.expiry, "id" to it.id, "status" to it.status) })
    }
}
