/*
 * Lists the three kinds a snack alert can be: success, error or warning.
 */
package co.calrato.hamrahplus.designsystem.components.alert

enum class SnackType {
    SUCCESS,
    ERROR,
    WARNING
}
