/*
 * Produces random strings of a fixed length, each character drawn independently from a symbol set
 * by a Random that defaults to SecureRandom; a single buffer is refilled on every call.
 */
package com.pritezo.gifencoder.utils

import java.security.SecureRandom
import java.util.Random

class RandomString(
        length: Int = 32,
        private val random: Random = SecureRandom(),
        symbols: String = alphabet
) {
    private val symbols: CharArray = symbols.toCharArray()
    private val buf: CharArray

    init {
        require(length >= 1)
        // At least two symbols are required so that each position can actually vary.
        require(this.symbols.size >= 2)
        buf = CharArray(length)
    }

    fun nextString(): String {
        for (idx in buf.indices)
            buf[idx] = symbols[random.nextInt(symbols.size)]
        return String(buf)
    }

    companion object {
        private const val digits  = "0123456789"
        private val lower   = upper.lowercase()
        private const val upper   = "ABCDEFGHIJKLMNOPQRSTUVWXYZ"
        private val alphabet = upper + lower + digits
    }
}
