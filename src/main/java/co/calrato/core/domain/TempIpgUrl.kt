/*
 * Process-wide mutable holder for one nullable URL string, which stays null until it is assigned.
 */
package co.calrato.core.domain

object TempIpgUrl {
    var url: String? = null
}
