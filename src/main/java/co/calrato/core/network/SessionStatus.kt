/*
 * Three states published by SessionEffect, with Idle as the initial one.
 */
package co.calrato.core.network

enum class SessionStatus {
    Idle, Authorized, UnAuthorized
}
