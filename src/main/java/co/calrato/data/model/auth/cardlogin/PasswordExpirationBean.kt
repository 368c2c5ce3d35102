/*
 * Holds password-expiration details decoded from JSON; both day counts and the date-time are kept
 * as unparsed strings.
 */
package co.calrato.data.model.auth.cardlogin

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PasswordExpirationBean(
    @SerialName("countDayForAlertExpire")
    val countDayForAlertExpire: String,
    @SerialName("countDayForExpire")
    val countDayForExpire: String,
    @SerialName("dateTime")
    val dateTime: String
)
