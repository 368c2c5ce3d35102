/*
 * Closed set of three theme values with no data attached.
 */
package co.calrato.domain.model.theme

enum class Theme {
    Light,
    Dark,
    System
}
