/*
 * Percent-encodes strings for URIs. Letters, digits and the characters of a given safe list pass
 * through unchanged, and spaces can optionally be written as '+'. Every other character is
 * replaced with %XX escapes of its bytes in a chosen charset. The constructor builds a lookup
 * table of kept characters once. encode sizes a builder and hands the string to appendEncoded,
 * which scans it, gathers each run of characters to be escaped and passes the whole run to
 * appendPercentEncoded.
 */
package com.cynetor.vncore.http

import java.nio.charset.Charset
import kotlin.math.max
import kotlin.math.min

/**
 * A utility class that percent encodes strings.
 */
class PercentEncode(safeList: String, private val m_ConvertSpace: Boolean) {
    /**
     * Indexed by character code; true marks a character written as is.
     */
    private val m_SafeChars = createSafeTable(safeList)

    protected fun isRetained(c: Char): Boolean {
        // Codes past the end of the table are never kept, so by default (size 123, up to 'z') a
        // character such as 'é' (233) is escaped.
        return c.code < m_SafeChars.size && m_SafeChars[c.code]
    }

    companion object {
        /**
         * The characters other than letters and digits that a URI may leave unescaped; callers can
         * pass this as the safe list.
         */
        var unreservedChars = "-_.~"
            private set
        private val hexDigits = "0123456789ABCDEF".toCharArray()

        private fun createSafeTable(s: String): BooleanArray {
            val safeCharArray = s.toCharArray()
            // Find max index of chars to allocate boolean array
            var maxChar = 'z'.code
            for (c in safeCharArray) {
                maxChar = max(c.code, maxChar)
            }

            // Populate array of values representing available chars
            val table = BooleanArray(maxChar + 1)

            // Add alphanumeric
            for (c in '0'.code..'9'.code) {
                table[c] = true
            }
            for (c in 'A'.code..'Z'.code) {
                table[c] = true
            }
            for (c in 'a'.code..'z'.code) {
                table[c] = true
            }

            // Add remaining chars in set
            for (c in safeCharArray) {
                // Safe-list characters are added on top of the alphanumerics, and duplicates just
                // set the same entry again.
                table[c.code] = true
            }
            return table
        }

        private fun appendPercentEncoded(builder: StringBuilder, s: String, charset: Charset) {
            try {
                val bytes = s.toByteArray(charset)
                for (b in bytes) {
                    builder.append('%')
                    // Bytes are signed, so the mask keeps only the high nibble: for 'é' in UTF-8,
                    // byte 0xC3 (-61) gives 0xC0 shr 4 = 12, which is 'C', and 0xA9 follows,
                    // making "%C3%A9".
                    builder.append(hexDigits[(b.toInt() and 0xF0) shr 4])
                    builder.append(hexDigits[b.toInt() and 0xF])
                }
            } catch (_: Exception) {
            }
        }
    }

    private fun appendEncoded(builder: StringBuilder, s: String?, charset: Charset, isPartiallyEncoded: Boolean) {
        if (s == null) throw NullPointerException("s == null")

        // Index where the pending run of characters to escape begins, or -1 when there is none.
        var start = -1
        var i = 0
        val limit = s.length
        while (i < limit) {
            val c: Char = s[i]
            if (isRetained(c) || (isPartiallyEncoded && c == '%') || (m_ConvertSpace && c == ' ')) {
                // The pending run is flushed before the kept character is written, so the output
                // keeps the input order.
                if (start != -1) {
                    appendPercentEncoded(builder, s.substring(start, i), charset)
                    start = -1
                }
                if (isPartiallyEncoded && c == '%') {
                    // A '%' and up to two following characters are copied unchanged (min clamps at
                    // the end), and i += 2 plus the loop step skips them: "a%2Fb" copies "%2F",
                    // then resumes at 'b'.
                    builder.append(s, i, min(i + 3, s.length))
                    i += 2
                } else if (m_ConvertSpace && c == ' ') {
                    builder.append('+')
                } else {
                    builder.append(c)
                }
            } else if (start == -1) {
                start = i
            }
            i += 1
        }
        // A run that reaches the end of the string is flushed here.
        if (start != -1) {
            appendPercentEncoded(builder, s.substring(start, limit), charset)
        }
    }

    /**
     * Encodes given `s` for a URI.
     *
     * @return encoded string
     */
    fun encode(s: String?, charset: Charset): String? {
        if (s != null) {
            // The 16 extra characters give some room for the growth escapes cause.
            val builder = StringBuilder(s.length + 16)
            appendEncoded(builder, s, charset, false)
            return builder.toString()
        }
        return null
    }

    /**
     * Encodes given `s` for a URI.
     *
     * @return encoded string
     */
    fun encode(s: String, charset: String = "UTF-8"): String? {
        // Charset.forName throws for an unknown or illegal charset name.
        val charset: Charset = Charset.forName(charset)
        return encode(s, charset)
    }
}
