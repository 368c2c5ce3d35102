/*
 * An argument-free serializable singleton, so the route carries no data beyond its identity.
 */
package co.calrato.feature.branches

import kotlinx.serialization.Serializable

@Serializable
object BranchesGraphRoute
