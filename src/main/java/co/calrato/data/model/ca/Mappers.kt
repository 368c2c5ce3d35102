package co.calrato.data.model.ca

import co.calrato.data.model.auth.register.EkycStatusDto
import co.calrato.domain.model.auth.register.EkycStatus
import co.calrato.domain.model.ca.CertificateInit
import co.calrato.domain.model.ca.CertificateInquiryResult
import co.calrato.domain.model.ca.CreateEkycResult
import co.calrato.domain.model.ca.OptStatus
import co.calrato.domain.model.ca.OptStatusType
import co.calrato.domain.model.general.RevokeCertificateResult

/**
 * Matches by constant name, so OptStatusType needs an identically named constant for every DTO
 * value; otherwise valueOf throws IllegalArgumentException.
 */
fun OptStatusDto.toDomain() =
    OptStatusType.valueOf(name)

fun OptStatusResponseDto.toDomain() =
    OptStatus(
        id = id,
        status = status.toDomain(),
        expiry = expiry ?: "---"
    )

fun CertificateInitResponseDto.toDomain() =
    CertificateInit(
        authenticationWage = authenticationWage,
        signatureWage = signatureWage,
        tax = tax,
        amount = amount,
        token = token,
        ipgUrl = ipgUrl
    )

fun CreateEkycResponseDto.toDomain() =
    CreateEkycResult(
        redirectUrl = redirectUrl,
        uniqueKey = uniqueKey,
        status = status.toDomain()
    )

fun EkycStatusDto.toDomain() =
    EkycStatus.valueOf(name)

fun RevokeCertificateResponseDto.toDomain() =
    RevokeCertificateResult(
        done = done,
        id = id
    )

fun CertificateInquiryResponseDto.toDomain() =
    CertificateInquiryResult(
        status = status.toDomain()
    )
