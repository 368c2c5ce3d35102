/*
 * Stand-in for the bank server's cheque side (data/cheque/api/ChequeApi) and the national Sayad cheque
 * registry behind it: chequebooks and their sheets with blocking, issuing a sheet to receivers, their
 * acceptance or rejection, transfers (endorsements), give-backs, holder/issuer inquiries, the transfer
 * chain, and cheques handed in for collection.
 */
package co.calrato.stubs.bankserver

fun Call.cheque(): Cheque = bank.cheques[str("sayadId")] ?: fail("UNKNOWN_SAYAD", "شناسه صیادی یافت نشد")
fun Call.mine(): Holder = Holder(me.fullName, me.nationalCode)
fun List<Holder>.has(c: Customer) = any { it.nationalId == c.nationalCode }

fun Bank.issuer(c: Cheque): Holder = owner(c.depositNumber)?.let { Holder(it.fullName, it.nationalCode) }
    ?: seed.outsiders.first { it.account == c.depositNumber }.let { Holder(it.name, it.nationalCode) }
fun Bank.sourceIban(c: Cheque) = iban(c.bankCode, c.depositNumber)
fun Bank.bookDate(c: Cheque) = owner(c.depositNumber)?.chequeBooks?.firstOrNull { it.number == c.bookNumber }?.issueDate ?: now()

/** The fields every Sayad inquiry shares; dates are always ISO instants, as the app's mappers parse them. */
fun Bank.chequeJson(c: Cheque) = mapOf(
    "amount" to amt(c.amount), "bankCode" to c.bankCode, "blockStatus" to c.blockStatus, "branchCode" to c.branchCode, "chequeMedia" to c.media,
    "chequeStatus" to (c.status ?: "UNKNOWN"), "chequeType" to c.media, "currency" to "IRR", "description" to c.description,
    "dueDate" to c.dueDate.ifEmpty { bookDate(c) }, "guaranteeStatus" to "NOT_GUARANTEED", "locked" to (c.receivers.isNotEmpty()).toString(),
    "reasonCode" to null, "receivers" to c.receivers, "sayadId" to c.sayadId, "serialNumber" to c.serialNumber, "seriesNumber" to c.seriesNumber,
    "sourceIban" to sourceIban(c),
)

fun chequeRoutes() {
    post("cheque/chequeBookList") {
        val d = bank.own(me, str("depositNumber"))
        val books = bank.customers.flatMap { it.chequeBooks }.filter { it.depositNumber == d.number }
        o("total" to books.size, "list" to books.map { b ->
            val sheets = bank.cheques.values.filter { it.depositNumber == d.number && it.bookNumber == b.number }
            fun count(vararg s: String) = sheets.count { it.sheetStatus in s }
            mapOf("issueDate" to b.issueDate, "media" to b.media, "number" to b.number, "pageCount" to sheets.size, "partialCashCount" to count("PAY"),
                "passedChequeCount" to count("CASH"), "permanentBlockedCount" to sheets.count { it.blockStatus == "PERMANENTLY_BLOCKED" },
                "rejectedCount" to count("REJECT"), "temporaryBlockedCount" to sheets.count { it.blockStatus == "TEMPORARILY_BLOCKED" },
                "unusedCount" to sheets.count { it.sheetStatus == "USED" && it.status == null })
        })
    }
    post("cheque/chequeSheets") {
        val d = bank.own(me, str("depositNumber"))
        val sheets = bank.cheques.values.filter { it.depositNumber == d.number && it.bookNumber.toString() == str("chequeBookNumber") }
        o("total" to sheets.size, "list" to sheets.map { c ->
            mapOf("balance" to amt(c.amount), "changeStatusDate" to (c.changedAt ?: bank.bookDate(c)), "description" to c.description,
                "number" to c.serialNumber, "registerChequeDate" to (c.registeredAt ?: bank.bookDate(c)), "sayadId" to c.sayadId,
                "seriesNumber" to c.seriesNumber, "status" to c.sheetStatus)
        })
    }
    post("cheque/block") {
        val d = bank.own(me, str("depositNumber")); val numbers = body.strings("chequeNumbers"); val reason = str("blockedReason")
        val sheets = bank.cheques.values.filter { it.depositNumber == d.number && (it.serialNumber in numbers || it.sayadId in numbers) }
        if (sheets.isEmpty() || sheets.size < numbers.size) fail("CHEQUE_NOT_FOUND", "برگ چک یافت نشد")
        if (sheets.any { it.sheetStatus in listOf("CASH", "PAY") }) fail("CHEQUE_CASHED", "چک نقد شده قابل مسدود کردن نیست")
        sheets.forEach { it.sheetStatus = "HOLD"; it.blockStatus = "TEMPORARILY_BLOCKED"; it.changedAt = bank.now(); it.description = reason }
        o("done" to true)
    }
    post("cheque/inquiryIssuer") {
        val c = cheque()
        if (runCatching { bank.own(me, c.depositNumber) }.isFailure) fail("NOT_ISSUER", "شما صادرکننده این چک نیستید")
        bank.chequeJson(c)
    }
    post("cheque/issue") {
        val c = cheque(); bank.own(me, c.depositNumber)
        if (c.status != null || c.sheetStatus != "USED" || c.blockStatus != "NOT_BLOCKED") fail("CHEQUE_NOT_ISSUABLE", "این برگ چک قابل صدور نیست")
        val receivers = body.list("receivers").map { Holder(it.s("name").orEmpty(), it.s("nationalId").orEmpty(), it.s("personalityType") ?: "ACTUAL") }
        if (receivers.isEmpty()) fail("NO_RECEIVER", "گیرنده چک مشخص نشده است")
        c.amount = num("amount"); c.dueDate = date("dueDate"); c.description = body.s("description").orEmpty()
        c.status = "ISSUED"; c.sheetStatus = "REGISTER"; c.registeredAt = bank.now(); c.changedAt = c.registeredAt
        c.receivers += receivers; c.chain += ChainStep("ISSUER", listOf(bank.issuer(c)))
        o("done" to true, "id" to bank.nextId())
    }
    post("cheque/inquiryHolder") {
        val c = cheque()
        if (!c.holders.has(me) && !c.receivers.has(me) && bank.owner(c.depositNumber) != me) fail("NOT_HOLDER", "شما دارنده یا گیرنده این چک نیستید")
        bank.chequeJson(c) + mapOf("holders" to c.holders, "allowedAcceptActionType" to if (c.receivers.has(me)) "ACCEPT_OR_REJECT" else "NO_ACTION")
    }
    post("cheque/accept") {
        val c = cheque()
        if (!c.receivers.has(me)) fail("NOT_RECEIVER", "این چک برای شما ثبت نشده است")
        if (c.status == "RETURNED") c.chain.removeAt(c.chain.lastIndex) else c.chain += ChainStep("HOLDER", c.receivers.toList())
        c.holders.clear(); c.holders += c.receivers; c.receivers.clear(); c.status = "ISSUED"; c.changedAt = bank.now()
        o("done" to true)
    }
    post("cheque/reject") {
        val c = cheque()
        if (!c.receivers.has(me)) fail("NOT_RECEIVER", "این چک برای شما ثبت نشده است")
        c.receivers.clear(); c.status = if (c.holders.isEmpty()) "CANCELED" else "ISSUED"; c.changedAt = bank.now()
        o("done" to true)
    }
    post("cheque/inquiryTransfer") {
        val c = cheque()
        val allowed = when {
            // Whoever transferred it may cancel until the receivers accept; they accept or reject it as a cheque issued to them.
            c.status == "TRANSFERING_IS_WAITED" && c.holders.has(me) -> "TRANSFER_OR_REJECT"
            c.holders.has(me) && c.receivers.isEmpty() && c.blockStatus == "NOT_BLOCKED" -> "TRANSFER"
            c.holders.has(me) || c.receivers.has(me) -> "NO_ACTION"
            else -> fail("NOT_HOLDER", "شما دارنده این چک نیستید")
        }
        bank.chequeJson(c) + mapOf("allowedTransferActionType" to allowed)
    }
    post("cheque/transfer") {
        val c = cheque()
        if (!c.holders.has(me) || c.receivers.isNotEmpty() || c.blockStatus != "NOT_BLOCKED") fail("NOT_TRANSFERABLE", "این چک قابل انتقال نیست")
        c.receivers += body.list("receivers").map { Holder(it.s("name").orEmpty(), it.s("nationalId").orEmpty(), it.s("personalityType") ?: "ACTUAL") }
        if (c.receivers.isEmpty()) fail("NO_RECEIVER", "گیرنده چک مشخص نشده است")
        c.status = "TRANSFERING_IS_WAITED"; c.description = body.s("description") ?: c.description; c.changedAt = bank.now()
        o("result" to "SUCCESS")
    }
    post("cheque/rejectTransfer") {
        val c = cheque()
        if (c.status != "TRANSFERING_IS_WAITED" || !c.holders.has(me)) fail("NOT_TRANSFEROR", "انتقالی از سوی شما در انتظار تایید نیست")
        c.receivers.clear(); c.status = "ISSUED"; c.changedAt = bank.now()
        o("result" to "SUCCESS")
    }
    post("cheque/inquiryGiveback") {
        val c = cheque()
        val allowed = when {
            // Whoever gave it back may cancel until the receivers accept it back.
            c.status == "RETURNED" && c.holders.has(me) -> "GIVEBACK_OR_REJECT"
            c.holders.has(me) && c.receivers.isEmpty() && c.chain.size > 1 -> "GIVEBACK"
            c.holders.has(me) || c.receivers.has(me) -> "NO_ACTION"
            else -> fail("NOT_HOLDER", "شما دارنده این چک نیستید")
        }
        bank.chequeJson(c) + mapOf("holders" to c.holders, "allowedGiveBackActionType" to allowed)
    }
    post("cheque/giveback") {
        val c = cheque()
        when {
            c.holders.has(me) && c.receivers.isEmpty() && c.chain.size > 1 -> { c.receivers += c.chain[c.chain.lastIndex - 1].holders; c.status = "RETURNED" }
            else -> fail("NOT_RETURNABLE", "این چک قابل بازگرداندن نیست")
        }
        c.changedAt = bank.now()
        o("result" to "SUCCESS")
    }
    post("cheque/rejectGiveback") {
        val c = cheque()
        if (c.status != "RETURNED" || !c.holders.has(me)) fail("NOT_RETURNER", "عودتی از سوی شما در انتظار تایید نیست")
        c.receivers.clear(); c.status = "ISSUED"; c.changedAt = bank.now()
        o("result" to "SUCCESS")
    }
    post("cheque/external/inquiry/transfersChain") {
        val c = cheque()
        if (c.chain.none { it.holders.has(me) } && !c.receivers.has(me)) fail("NOT_HOLDER", "شما در زنجیره این چک نیستید")
        // Receivers still to accept the cheque (issued to them or transferred to them) end the chain.
        val steps = if (c.receivers.isEmpty()) c.chain else c.chain + ChainStep("RECEIVER", c.receivers.toList())
        o("chain" to steps.mapIndexed { i, step ->
            mapOf("role" to when (i) { 0 -> "ISSUER"; steps.lastIndex -> "RECEIVER"; else -> "TRANSFEREE" },
                "customers" to step.holders.map { mapOf("idType" to it.personalityType, "shahabId" to it.nationalId, "idCode" to it.nationalId, "name" to it.name) })
        })
    }
    post("cheque/transferredChequeSearch") {
        val d = bank.own(me, str("depositNumber"))
        fun q(k: String) = body.s(k)?.takeIf { it.isNotBlank() }
        val list = bank.customers.flatMap { it.collections }.filter { c ->
            c.depositNumber == d.number && (q("status") == null || c.status == q("status")) && (q("type") == null || c.type == q("type")) &&
                (q("fromAmount") == null || c.amount >= q("fromAmount")!!.toDouble()) && (q("toAmount") == null || c.amount <= q("toAmount")!!.toDouble()) &&
                (q("fromNumber") == null || c.number >= q("fromNumber")!!) && (q("toNumber") == null || c.number <= q("toNumber")!!) &&
                (q("form") == null || c.dueDate >= q("form")!!) && (q("to") == null || c.dueDate <= q("to")!!)
        }
        o("totalRecord" to list.size, "transferChequesDtos" to page(list, body).map {
            mapOf("amount" to amt(it.amount), "depositNumber" to it.depositNumber, "deviseeBank" to it.bank, "deviseeBankCode" to it.bankCode,
                "deviseeDepositNumber" to it.fromDeposit, "dueDate" to it.dueDate, "number" to it.number, "passDate" to it.passDate,
                "registerDate" to it.registerDate, "status" to it.status, "type" to it.type)
        })
    }
}
