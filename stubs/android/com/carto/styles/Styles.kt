// Stand-in for the Carto mobile SDK's marker and animation styles (com.carto.styles), which no
// registry serves: builders that keep the values they are given, as the branches map calls them.
package com.carto.styles

import com.carto.graphics.Bitmap

enum class AnimationType { ANIMATION_TYPE_SMOOTHSTEP, ANIMATION_TYPE_SPRING }

class AnimationStyle(
    val fadeAnimationType: AnimationType?,
    val sizeAnimationType: AnimationType?,
    val phaseInDuration: Float,
    val phaseOutDuration: Float
)

class AnimationStyleBuilder {
    private var fadeAnimationType: AnimationType? = null
    private var sizeAnimationType: AnimationType? = null
    private var phaseInDuration = 0f
    private var phaseOutDuration = 0f

    fun setFadeAnimationType(type: AnimationType) { fadeAnimationType = type }
    fun setSizeAnimationType(type: AnimationType) { sizeAnimationType = type }
    fun setPhaseInDuration(duration: Float) { phaseInDuration = duration }
    fun setPhaseOutDuration(duration: Float) { phaseOutDuration = duration }
    fun buildStyle() = AnimationStyle(fadeAnimationType, sizeAnimationType, phaseInDuration, phaseOutDuration)
}

class MarkerStyle(val size: Float, val bitmap: Bitmap?, val animationStyle: AnimationStyle?)

class MarkerStyleBuilder {
    private var size = 20f
    private var bitmap: Bitmap? = null
    private var animationStyle: AnimationStyle? = null

    fun setSize(size: Float) { this.size = size }
    fun setBitmap(bitmap: Bitmap) { this.bitmap = bitmap }
    fun setAnimationStyle(style: AnimationStyle) { animationStyle = style }
    fun buildStyle() = MarkerStyle(size, bitmap, animationStyle)
}
