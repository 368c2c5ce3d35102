/*
 * Carries the criteria of a kartabl search: an optional Jalali date range, two ids, a service type
 * and a single status, each null when unset.
 */
package co.calrato.feature.kartabl.model

import co.calrato.domain.model.kartabl.KartablStatus
import co.calrato.domain.model.kartabl.ServiceType
import co.calrato.hamrahplus.designsystem.components.datePicker.JalaliDate

data class KartablSearchResult(
    val from: JalaliDate? = null,
    val to: JalaliDate? = null,
    val kartablId: String? = null,
    val referenceId: String? = null,
    val serviceType: ServiceType? = null,
    val statuses: KartablStatus? =null
)
