package co.calrato.data.model.auth

import co.calrato.domain.model.profile.UserInfo

/**
 * Null fields become empty strings, so UserInfo never holds null. username is always empty.
 */
fun LoginResponseDto.asUserInfo(): UserInfo {
    return UserInfo(
        customerNumber = customerNumber ?: "",
        mobileNumber = mobileNumber ?: "",
        firstName = firstName ?: "",
        lastName = lastName ?: "",
        fullname = fullname ?: "",
        username = "",
        birthDate = birthDate ?: "",
        nationalId = nationalCode ?: ""
    )
}
