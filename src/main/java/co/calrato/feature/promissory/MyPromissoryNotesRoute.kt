/*
 * Serializable data object with no state, equal only to itself.
 */
package co.calrato.feature.promissory

import kotlinx.serialization.Serializable

@Serializable
data object MyPromissoryNotesRoute
