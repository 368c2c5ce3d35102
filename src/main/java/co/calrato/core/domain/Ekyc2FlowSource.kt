/*
 * Lists the sources an Ekyc2 flow can come from, and REGISTRATION is currently the only one.
 */
package co.calrato.core.domain

enum class Ekyc2FlowSource {
    REGISTRATION,
}
