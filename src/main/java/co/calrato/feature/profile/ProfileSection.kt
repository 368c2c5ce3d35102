/*
 * Contract for profile list entries: a drawable and a string resource id, implemented by
 * MainSection.
 */
package co.calrato.feature.profile

interface ProfileSection {
    val iconRes: Int
    val titleRes: Int
}
