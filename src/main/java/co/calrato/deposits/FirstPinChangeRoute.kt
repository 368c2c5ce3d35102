package co.calrato.deposits

import kotlinx.serialization.Serializable

/**
 * Target navigation route for the "first PIN change" screen.
 */
@Serializable
public data class FirstPinChangeRoute(
    val cardNumber: String? = null,
)
