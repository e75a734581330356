/*
 * Tests Base64Utils on fixed bytes: encoding pads with =, isBase64 accepts strings and bytes,
 * decode round-trips and skips non-alphabet characters that isBase64 rejects.
 */
package com.alvalix.common.utils

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class Base64UtilsTest {
    @Test
    fun encodeAndDecodeRoundTrip() {
        // Five bytes make one full 3-byte group and a 2-byte tail, giving 4 + 4 characters with
        // one = pad.
        val bytes = byteArrayOf(0, -1, 62, 63, 'a'.code.toByte())
        val encoded = Base64Utils.encode(bytes)
        assertEquals("AP8+P2E=", encoded)
        assertTrue(Base64Utils.isBase64(encoded))
        assertTrue(Base64Utils.isBase64(encoded.toByteArray()))
        assertArrayEquals(bytes, Base64Utils.decode(encoded))
    }

    @Test
    fun decodeSkipsCharactersOutsideTheAlphabet() {
        assertFalse(Base64Utils.isBase64("AP8+P2E=!"))
        assertArrayEquals(Base64Utils.decode("AP8+P2E="), Base64Utils.decode("AP*8+\nP2!E="))
    }
}
