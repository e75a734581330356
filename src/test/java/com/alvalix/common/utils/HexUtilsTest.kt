/*
 * Tests HexUtils: encode writes two lowercase digits per byte, encodeWithPrefix adds 0x, and
 * removePrefix strips 0x only when present. Decode accepts uppercase and throws commons-codec
 * DecoderException on bad input.
 */
package com.alvalix.common.utils

import org.apache.commons.codec.DecoderException
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class HexUtilsTest {
    /**
     * -0x01 is the byte 0xff, so a negative byte must print as ff, without a sign.
     */
    private val bytes = byteArrayOf(0x0a, -0x01, 0x3c)

    @Test
    fun encodesLowercaseAndHandlesThePrefix() {
        assertEquals("0aff3c", HexUtils.encode(bytes))
        assertEquals("0x0aff3c", HexUtils.encodeWithPrefix(bytes))
        assertEquals("0aff3c", HexUtils.removePrefix("0x0aff3c"))
        assertEquals("0aff3c", HexUtils.removePrefix("0aff3c"))
        assertArrayEquals(bytes, HexUtils.decode(HexUtils.removePrefix("0x0AFF3C")))
    }

    @Test
    fun decodeRejectsOddLengthAndNonHex() {
        assertThrows(DecoderException::class.java) { HexUtils.decode("0af") }
        // The length is even, but x is not a hex digit, so callers must call removePrefix before
        // decode.
        assertThrows(DecoderException::class.java) { HexUtils.decode("0x0a") }
    }
}
