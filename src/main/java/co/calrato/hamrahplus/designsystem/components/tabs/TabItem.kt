/*
 * Lets tab bar items supply a string resource id for their label.
 */
package co.calrato.hamrahplus.designsystem.components.tabs

interface TabItem {
    val titleRes: Int
}
