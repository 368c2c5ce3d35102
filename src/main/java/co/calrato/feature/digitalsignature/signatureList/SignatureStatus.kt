/*
 * Lists the three states a signature item can be in.
 */
package co.calrato.feature.digitalsignature.signatureList

enum class SignatureStatus { ACTIVE, CANCELED, EXPIRED }
