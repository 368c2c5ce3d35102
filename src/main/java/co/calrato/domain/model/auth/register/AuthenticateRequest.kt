/*
 * Pairs a selfie image file with a selfie video file.
 */
package co.calrato.domain.model.auth.register

import java.io.File

data class AuthenticateRequest(
    val selfieImage: File,
    val selfieVideo: File,
)
