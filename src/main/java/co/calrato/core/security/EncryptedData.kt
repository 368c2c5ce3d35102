package co.calrato.core.security

/**
 * AES/GCM output: the ciphertext (with its tag) and the IV it was made with. Both are needed to
 * decrypt.
 */
class EncryptedData(val cipherText: ByteArray, val iv: ByteArray)
