/*
 * Keeps login-related strings and flags in process-wide memory shared by every caller; most
 * properties can be written only through their setters, while registrationToken is publicly
 * writable. Nothing here is persisted, so all values are lost when the process ends.
 */
package co.calrato.core.network

object TokenManager {
    var token: String? = null
        private set
    var registrationToken: String? = null
    /**
     * Stored by setToken but never read here.
     */
    private var expirationTime: String? = null
    var username: String? = null
        private set
    var firebaseToken: String? = null
        private set
    var loginActionType: String? = null
        private set
    var shouldChangePasswordAfterUsernameChange = false
        private set

    /**
     * newToken may be null, but an expiration time must always be given.
     */
    fun setToken(newToken: String?, newExpirationTime: String) {
        token = newToken
        expirationTime = newExpirationTime
    }

    /**
     * Leaves expirationTime unchanged.
     */
    fun clearToken() {
        token = null
    }

    fun clearRegistrationToken() {
        registrationToken = null
    }

    fun setUserName(username: String) {
        this.username = username
    }

    fun clearUsername() {
        username = null
    }

    fun setFirebaseToken(token: String?) {
        firebaseToken = token
    }

    fun setLoginActionType(type: String?) {
        loginActionType = type
    }

    fun setShouldChangePasswordAfterUsernameChange(value: Boolean) {
        shouldChangePasswordAfterUsernameChange = value
    }

    fun clearLoginActionType() {
        loginActionType = null
    }

    fun clearShouldChangePasswordAfterUsernameChange() {
        shouldChangePasswordAfterUsernameChange = false
    }
}
