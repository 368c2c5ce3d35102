/*
 * Names the two token modes, Authenticated or Guest, held by BranchTokenModeStore.
 */
package co.calrato.core.network.guestAuth

enum class BranchTokenMode { Authenticated, Guest }
