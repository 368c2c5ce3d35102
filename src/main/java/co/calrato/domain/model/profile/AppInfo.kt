/*
 * Pairs an app version record with a banner in one value.
 */
package co.calrato.domain.model.profile

data class AppInfo(
    val version: AppVersion,
    val banner: Banner
)
