package co.calrato.data.model.auth

import co.calrato.domain.model.profile.UserInfo

/**
 * Null fields become empty strings, so UserInfo never holds null. displayName repeats firstName,
 * and profilePictureUrl is always empty.
 */
fun LoginResponseDto.asUserInfo(): UserInfo {
    return UserInfo(
        customerId = customerNumber ?: "",
        mobileNumber = mobileNumber ?: "",
        firstName = firstName ?: "",
        lastName = lastName ?: "",
        displayName = firstName ?: "",
        profilePictureUrl = "",
        dateOfBirth = birthDate ?: "",
        nationalCode = nationalCode ?: ""
    )
}
