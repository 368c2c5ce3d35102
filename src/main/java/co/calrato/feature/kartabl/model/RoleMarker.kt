/*
 * Three marker shapes; their ordinals follow declaration order, starting with CIRCLE.
 */
package co.calrato.feature.kartabl.model

enum class RoleMarker {
    CIRCLE,
    SQUARE,
    TRIANGLE_LEFT,
}
