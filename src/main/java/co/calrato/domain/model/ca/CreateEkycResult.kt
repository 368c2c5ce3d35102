/*
 * Carries a redirect URL, a unique key and an EkycStatus imported from the register package.
 */
package co.calrato.domain.model.ca

import co.calrato.domain.model.auth.register.EkycStatus

data class CreateEkycResult(
    val redirectUrl: String,
    val uniqueKey: String,
    val status: EkycStatus
)
