/*
 * Maps a domain user record to the profile display model.
 */
@file:JvmName("ProfileUiModelKt")

package co.calrato.feature.profile

import co.calrato.domain.model.profile.UserInfo

/**
 * Joins first and last name with one space, so "A" and "B" give "A B", and two empty names give "
 * "; mobileNumber fills phoneNumber.
 */
fun UserInfo.asProfileUiModel() = ProfileUiModel(
    username = username,
    phoneNumber = mobileNumber,
    fullName = "$firstName $lastName",
    customerNumber = customerNumber,
)
