package co.calrato.feature.register

/**
 * True only if all three inputs are non-blank and each error is null or blank.
 */
fun isCredentialsFormValid(
    password: String,
    confirmPassword: String,
    username: String,
    passwordError: String? = null,
    confirmPasswordError: String? = null,
    usernameError: String? = null,
): Boolean =
    password.isNotBlank() &&
        passwordError.isNullOrBlank() &&
        confirmPassword.isNotBlank() &&
        confirmPasswordError.isNullOrBlank() &&
        username.isNotBlank() &&
        usernameError.isNullOrBlank()
