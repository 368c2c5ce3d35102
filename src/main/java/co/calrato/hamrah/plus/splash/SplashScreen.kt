package co.calrato.hamrah.plus.splash

import kotlinx.serialization.Serializable

/**
 * Single stateless instance that kotlinx.serialization can encode.
 */
@Serializable
public data object SplashScreen
