/*
 * Maps the serialized loan record onto the domain LoanResponse. Dates and loanNumber pass through
 * unchanged, the numeric fields become strings, and the state and type strings are looked up in
 * LoanStatus and LoanType. The two lookups treat unknown input differently, so adding a server
 * value needs a new branch here as well as a new enum constant.
 */
@file:JvmName("LoanResponseDtoKt")

package co.calrato.data.model.loan

import co.dalnono.core.utils.toRialFormat
import co.calrato.domain.model.loan.LoanResponse
import co.calrato.domain.model.loan.LoanStatus
import co.calrato.domain.model.loan.LoanType

/**
 * String matching is exact and case-sensitive. A state outside the nine listed values throws
 * RuntimeException("notSupported"), so one unrecognised record aborts the whole conversion. An
 * unrecognised type, such as "unknown" or "Salaf", maps to LoanType.OTHER instead.
 */
internal fun LoanResponseDto.asDomain(): LoanResponse {
    // Kotlin's Double.toString feeds toRialFormat, so an amount of 2500000.0 arrives there as
    // "2500000.0". payNumber is converted plainly, so 24 becomes "24".
    return LoanResponse(
        beginDate = this@asDomain.beginDate,
        amount = this@asDomain.amount.toString().toRialFormat(),
        payNumber = this@asDomain.payNumber.toString(),
        endDate = this@asDomain.endDate,
        state = when (this@asDomain.state) {
            "UNPAID" -> LoanStatus.UNPAID
            "PAID_INCOMPLETE" -> LoanStatus.PAID_INCOMPLETE
            "SUSPEND" -> LoanStatus.SUSPEND
            "FREE" -> LoanStatus.FREE
            "OTHER" -> LoanStatus.OTHER
            "SETTLEMENT_READY" -> LoanStatus.SETTLEMENT_READY
            "ACTIVE" -> LoanStatus.ACTIVE
            "SARRESID_GOZASHTE" -> LoanStatus.SARRESID_GOZASHTE
            "DOUBTFUL_RECEIPT" -> LoanStatus.DOUBTFUL_RECEIPT
            else -> throw RuntimeException("notSupported")
        },
        loanNumber = this@asDomain.loanNumber,
        type = when (this@asDomain.type) {
            "MOSHAREKATE_MADANI" -> LoanType.MOSHAREKATE_MADANI
            "MOZARE_EH" -> LoanType.MOZARE_EH
            "GHARZOLHASANE" -> LoanType.GHARZOLHASANE
            "MOZAREBE_AAM" -> LoanType.MOZAREBE_AAM
            "KHARIDE_DEYN" -> LoanType.KHARIDE_DEYN
            "ESTESNA" -> LoanType.ESTESNA
            "JOALE" -> LoanType.JOALE
            "SALAF" -> LoanType.SALAF
            "ZEMAN" -> LoanType.ZEMAN
            "KHADAMATE_ETEBARY" -> LoanType.KHADAMATE_ETEBARY
            "MOSHAREKATE_HOGHOGHY" -> LoanType.MOSHAREKATE_HOGHOGHY
            "EJARE_BE_SHARTE_TAMLIK" -> LoanType.EJARE_BE_SHARTE_TAMLIK
            "MORABEHE" -> LoanType.MORABEHE
            "MOSAGHAT" -> LoanType.MOSAGHAT
            "FOROOSHE_AGHSATY" -> LoanType.FOROOSHE_AGHSATY
            "MOZAREBE" -> LoanType.MOZAREBE
            "MOSHAREKAT_AAM" -> LoanType.MOSHAREKAT_AAM
            "SARMAYEGOZARIE_MOSTAGHIM" -> LoanType.SARMAYEGOZARIE_MOSTAGHIM
            else -> LoanType.OTHER
        }
    )
}
