package co.calrato.data.model.branches

import kotlinx.serialization.Serializable

/**
 * Fields without defaults must be present in the payload. The nullable ones default to null, so a
 * response that omits them still decodes.
 */
@Serializable
data class CityItemDto(
    val id: Int,

    // شناسه واحد شهر
    val code: String,

    // نام لاتین شهر
    val englishName: String,

    // فلگ فعال/غیرفعال شهر
    val isEnabled: Boolean,

    // نام شهر
    val name: String,

    // کد استاندارد شهر
    val standardCode: String? = null,

    // شناسه واحد استان
    val stateId: Int? = null,

    // نام استان
    val stateName: String? = null,

    // پیش شماره تماس شهر
    val prefixCode: String? = null,

    // کد واحد شهر
    val locationCode: String? = null,

    val state: ProvinceItemDto? = null,
)
