/*
 * Names two channel actions, one for login and one for verification.
 */
package co.calrato.feature.login.guestLogin

enum class ChannelAction {
    ON_LOGIN,
    ON_VERIFY
}
