/*
 * Carries a login reply as a kotlinx.serialization data class that bundles the customer's profile,
 * address, contact details, session token with its expiry, last login and favorite deposits.
 */
package co.calrato.data.model.auth

import co.calrato.data.model.types.AddressTypeDto
import co.calrato.data.model.types.CustomerTypeDto
import co.calrato.data.model.types.GenderDto
import co.calrato.data.model.types.LoginActionType
import kotlinx.serialization.Serializable

/**
 * Every field is nullable except loginActionType, which is also the only var, so it can be changed
 * on the decoded object after parsing.
 */
@Serializable
data class LoginResponseDto(
    val customerNumber: String?,
    val nationalCode: String?,
    val fullname: String?,
    val firstName: String?,
    val lastName: String?,
    val latinFirstName: String?,
    val latinLastName: String?,
    val title: String?,
    val latinTitle: String?,
    val fatherName: String?,
    val fatherLatinName: String?,
    val birthDate: String?,
    val gender: GenderDto?,
    val customerType: CustomerTypeDto?,
    val mobileNumber: String?,
    val address: String?,
    val addressType: AddressTypeDto?,
    val phone: String?,
    val postalCode: String?,
    val token: String?,
    val tokenExpiry: String?,
    val lastLogin: String?,
    val favoriteDeposits: List<String>?,
    var loginActionType: LoginActionType
)
