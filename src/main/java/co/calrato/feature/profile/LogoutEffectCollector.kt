package co.calrato.feature.profile

import kotlinx.coroutines.flow.FlowCollector

/**
 * LogoutEffectCollector is a [FlowCollector] that listens to [ProfileEffect] events
 * and triggers the [onLogout] callback when a [ProfileEffect.UserLoggedOut] event is received.
 *
 * @property onLogout A lambda function to be executed when the user logs out.
 */
class LogoutEffectCollector(private val onLogout: () -> Unit) : FlowCollector<ProfileEffect> {
    override suspend fun emit(value: ProfileEffect) {
        // This when must be exhaustive over the sealed interface, so any new ProfileEffect subtype
        // fails to compile here until handled.
        when (value) {
            ProfileEffect.UserLoggedOut -> onLogout()
        }
    }
}
