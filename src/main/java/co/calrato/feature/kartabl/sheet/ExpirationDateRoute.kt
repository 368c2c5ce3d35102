/*
 * A sheet route that carries the callback receiving the chosen Jalali date.
 */
package co.calrato.feature.kartabl.sheet

import co.calrato.hamrahplus.designsystem.components.datePicker.JalaliDate

data class ExpirationDateRoute(
    val onSelectedDate: (JalaliDate) -> Unit,
) : KartablSheetRoute
