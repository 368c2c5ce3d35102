/*
 * Wraps a SessionEffect as a no-argument function that sets the authorized session status.
 */
package co.calrato.hamrah.plus.ui

import co.calrato.core.network.SessionEffect

class SetAuthorizedStatusAction(private val sessionEffect: SessionEffect) : () -> Unit {
    override fun invoke() {
        sessionEffect.setToAuthorizedStatus()
    }
}
