/*
 * Names the Android keystore provider and the certificate and key entry aliases.
 */
package co.calrato.data.digitalsignature

object DigitalSignAliases {
    const val ANDROID_KEY_STORE = "AndroidKeyStore"
    const val USER_CERT_ALIAS = "digital_sign_cert"
    const val USER_SIGNATURE_KEY_ALIAS = "digital_sign_key"
}
