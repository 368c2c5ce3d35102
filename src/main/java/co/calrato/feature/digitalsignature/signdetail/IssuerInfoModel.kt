/*
 * Groups the issuer's full name, national ID and mobile number.
 */
package co.calrato.feature.digitalsignature.signdetail

data class IssuerInfoModel(
    val fullName: String,
    val nationalId: String,
    val mobileNumber: String
)
