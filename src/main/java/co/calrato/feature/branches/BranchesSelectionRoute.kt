/*
 * Serializable singleton with no arguments, used as the branches selection route key.
 */
package co.calrato.feature.branches

import kotlinx.serialization.Serializable

@Serializable
object BranchesSelectionRoute
