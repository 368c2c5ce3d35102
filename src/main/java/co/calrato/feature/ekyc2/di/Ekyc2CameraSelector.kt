/*
 * Dagger qualifier that tags the front-camera CameraSelector from Ekyc2CameraModule.
 */
package co.calrato.feature.ekyc2.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Ekyc2CameraSelector
