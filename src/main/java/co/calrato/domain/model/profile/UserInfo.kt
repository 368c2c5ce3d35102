/*
 * Holds a user's identity and contact details as plain strings, with one shared default instance.
 */
package co.calrato.domain.model.profile

data class UserInfo(
    val customerNumber: String,
    val mobileNumber: String,
    val firstName: String,
    val lastName: String,
    val fullname: String,
    val username: String,
    val birthDate: String,
    val nationalId: String,
) {
    companion object {
        /**
         * One shared instance whose eight fields are all empty strings; because this is a data
         * class, callers can test other values against it with equals.
         */
        val default: UserInfo = UserInfo("", "", "", "", "", "", "", "")
    }
}
