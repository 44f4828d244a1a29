package com.evdedex.infra.utils

import android.util.Base64
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.security.Key
import java.security.spec.AlgorithmParameterSpec
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.CipherOutputStream
import javax.crypto.IllegalBlockSizeException

/**
 * This class is a wrapper class for the ciphers.
 *
 *
 *
 * The cipher object will be created only once, when needed for the first time, and then reused on every following init.
 *
 *
 *
 * Usage of this cipher object:
 *
 * {@code
 * CipherWrapper cipherWrapper = new CipherWrapper("AES/GCM/NoPadding", Cipher.ENCRYPT_MODE, secretKey, algorithmParameterSpec);
 * Cipher cipher = cipherWrapper.init().getCipher();
 * }
 *
 */
open class CipherWrapper(private val transformation: String, private val mode: Int, private val key: Key?) {
    private var params: AlgorithmParameterSpec? = null
    /**
     * Set only by init(); calling decryptStream, encryptStream, doFinal or getIv before init()
     * throws UninitializedPropertyAccessException.
     */
    lateinit var cipher: Cipher // In case initialize is called twice for 1 object, we want to init only once therefore saving the cipher

    constructor(transformation: String, mode: Int, key: Key?, params: AlgorithmParameterSpec?) : this(transformation, mode, key) {
        this.params = params
    }

    /**
     * @return cipher inputStream of the encrypted String
     */
    open fun decryptStream(encryptedString: String): CipherInputStream {
        // The whole decoded input is fed through the cipher; a string that is not valid Base64
        // throws IllegalArgumentException here.
        val ivBytes = Base64.decode(encryptedString, Base64.DEFAULT)
        val ivStream = ByteArrayInputStream(ivBytes)
        return CipherInputStream(ivStream, cipher)
    }

    /**
     * @return cipher outputStream of this byte array output stream
     */
    open fun encryptStream(byteArrayOutput: ByteArrayOutputStream): CipherOutputStream = CipherOutputStream(byteArrayOutput, cipher)

    /**
     * Does the final block of encryption as explained in [Cipher.doFinal]
     * @return the encrypted byte array
     * @throws IllegalBlockSizeException         This exception is thrown when the length of data
     * provided to a block cipher is incorrect
     * @throws BadPaddingException               This exception is thrown when a particular padding
     * mechanism is expected for the input data but the data is not
     * padded properly
     */
    @Throws(IllegalBlockSizeException::class, BadPaddingException::class)
    open fun doFinal(byteArray: ByteArray?): ByteArray = cipher.doFinal(byteArray)

    /**
     * Initialize the cipher with certain mode, key and params to improve performance
     *
     * @return CipherWrapper with the encryptionKey initialized
     */
    open fun init(): CipherWrapper {
        // The Cipher instance is created on the first init() only; later calls re-initialize that
        // same object with mode, key and params, which resets any operation in progress.
        if (!this::cipher.isInitialized) { //used only once
            cipher = Cipher.getInstance(transformation)
        }

        // Without params the provider chooses the parameters itself; in encrypt mode these can be
        // read back through getIv().
        params?.let { params ->
            cipher.init(mode, key, params)
        } ?: run {
            cipher.init(mode, key)
        }

        // Returning this lets init() chain straight into the cipher property or the stream
        // methods.
        return this // for builder
    }

    /**
     * Returns the initialization vector (IV) used as the seed value for the mode.
     *
     * @return cipher's iv value
     */
    open fun getIv(): ByteArray = cipher.iv
}
