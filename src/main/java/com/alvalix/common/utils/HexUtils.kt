/*
 * Hex conversion via Apache Commons Codec, with optional prefix handling for values such as
 * "0x"-prefixed strings.
 */
package com.alvalix.common.utils

import org.apache.commons.codec.binary.Hex

object HexUtils {
    /**
     * Throws DecoderException on odd length or non-hex characters, so strip any prefix first.
     */
    fun decode(data: String): ByteArray = Hex.decodeHex(data)

    fun encode(
        bytes: ByteArray,
        prefix: String = "",
    ): String = "$prefix${String(Hex.encodeHex(bytes))}"

    fun encodeWithPrefix(bytes: ByteArray): String = encode(bytes, "0x")

    fun removePrefix(
        input: String,
        prefix: String = "0x",
    ): String {
        if (input.startsWith(prefix)) {
            // The prefix matched at the start, so only the leading copy goes: "0xab" becomes "ab".
            return input.replaceFirst(prefix, "")
        }
        return input
    }
}
