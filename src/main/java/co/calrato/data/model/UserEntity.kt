/*
 * Holds a user's profile fields as strings; id defaults to zero when omitted.
 */
package co.calrato.data.model

data class UserEntity(
    val id: Int = 0,
    val customerNumber: String,
    val mobileNumber: String,
    val firstName: String,
    val lastName: String,
    val fullname: String,
    val birthDate: String,
    val nationalId: String
)
