/*
 * Maps a monthList name to its 1-based number; unknown names give 0.
 */
package co.calrato.core.persiandate

fun PersianDate.monthNameToOrdinal(name: String): Int {
    val months = this.monthList()
    val index = months.indexOf(name)
    return index + 1 // 0-based → 1-based
}
