/*
 * Thin wrappers that delegate Base64 decoding, encoding and validation to Apache Commons Codec.
 */
package com.alvalix.common.utils

import org.apache.commons.codec.binary.Base64

object Base64Utils {
    /**
     * Commons Codec skips characters outside the Base64 alphabet when decoding.
     */
    fun decode(data: String): ByteArray = Base64.decodeBase64(data)

    fun encode(bytes: ByteArray): String = Base64.encodeBase64String(bytes)

    fun isBase64(bytes: ByteArray): Boolean = Base64.isBase64(bytes)

    fun isBase64(data: String): Boolean = Base64.isBase64(data)
}
