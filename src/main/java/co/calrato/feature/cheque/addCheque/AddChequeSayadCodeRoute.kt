/*
 * A field-less serializable singleton, so it carries no arguments when it is encoded.
 */
package co.calrato.feature.cheque.addCheque

import kotlinx.serialization.Serializable

@Serializable
data object AddChequeSayadCodeRoute
