/*
 * Holds the four profile values shown on screen, each as a plain string.
 */
package co.calrato.feature.profile

data class ProfileUiModel(
    val username: String,
    val phoneNumber: String,
    val fullName: String,
    val customerNumber: String,
) {
    companion object {
        /**
         * All four fields set to empty strings.
         */
        val empty = ProfileUiModel(
            username = "",
            phoneNumber = "",
            fullName = "",
            customerNumber = "",
        )
    }
}
