/*
 * Converts the deserialized app info into the domain AppInfo, AppVersion and Banner objects.
 */
@file:JvmName("AppInfoResponseDtoKt")

package co.calrato.data.model.profile

import co.calrato.domain.model.profile.AppInfo
import co.calrato.domain.model.profile.AppVersion
import co.calrato.domain.model.profile.Banner

fun AppInfoResponseDto.asDomain(): AppInfo {
    // A null forceUpdate becomes false; all other fields are copied unchanged.
    return AppInfo(
        version = AppVersion(
            version = version.version,
            forceUpdate = version.forceUpdate ?: false,
            downloadLink = version.downloadLink,
            changeList = version.changeList
        ),
        banner = Banner(message = banner.message)
    )
}
