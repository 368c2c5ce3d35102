/*
 * Serializable pair of version and banner data, turned into AppInfo by asDomain.
 */
package co.calrato.data.model.profile

import kotlinx.serialization.Serializable

@Serializable
data class AppInfoResponseDto(
    val version: AppVersionDto,
    val banner: BannerDto
)
