package co.calrato.core.network

/**
 * In-memory state shared by the whole process; none of these fields is persisted here.
 */
object TokenManager {
    var token: String? = null
        private set
    var registrationToken: String? = null
    private var expirationTime: String? = null
    var username: String? = null
        private set
    var firebaseToken: String? = null
    var loginActionType: String? = null
    var shouldChangePasswordAfterUsernameChange = false

    fun setToken(newToken: String?, newExpirationTime: String) {
        token = newToken
        expirationTime = newExpirationTime
    }

    /**
     * Leaves expirationTime as it was; only setToken replaces it.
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

    fun clearLoginActionType() {
        loginActionType = null
    }

    fun clearShouldChangePasswordAfterUsernameChange() {
        shouldChangePasswordAfterUsernameChange = false
    }
}
