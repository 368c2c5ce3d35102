/*
 * Declares a serializable object with no fields, usable with kotlinx.serialization.
 */
package co.calrato.feature.statement

import kotlinx.serialization.Serializable

@Serializable
object StatementListScreen
