package co.calrato.data.model

import co.calrato.domain.model.profile.UserInfo

/**
 * The unnamed "" binds by position to UserInfo's sixth parameter; reordering those parameters
 * would shift it.
 */
fun UserEntity.asDomain() = UserInfo(
    customerNumber = customerNumber,
    mobileNumber = mobileNumber,
    firstName = firstName,
    lastName = lastName,
    fullname = fullname,
    // the entity does not store this field, so it is passed empty
    "",
    birthDate = birthDate,
    nationalId = nationalId
)

/**
 * A round trip through here empties that sixth field.
 */
fun UserInfo.asEntity() = UserEntity(
    customerNumber = customerNumber,
    mobileNumber = mobileNumber,
    firstName = firstName,
    lastName = lastName,
    fullname = fullname,
    birthDate = birthDate,
    nationalId = nationalId
)
