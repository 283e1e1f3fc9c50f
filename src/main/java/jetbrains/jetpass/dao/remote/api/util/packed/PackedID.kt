/*
 * Stores an id as two longs when the string has UUID layout and as the string itself otherwise.
 * Both forms give back text through toString, and as data classes they compare by value.
 */
package jetbrains.jetpass.dao.remote.api.util.packed

import java.util.UUID

sealed class PackedID {

    private data class U(val mostSigBits: Long, val leastSigBits: Long) : PackedID() {
        override fun toString(): String {
            return UUID(mostSigBits, leastSigBits).toString()
        }
    }

    private data class S(val id: String) : PackedID() {
        override fun toString(): String = id
    }

    companion object {
        private const val PATTERN = "00000000-0000-0000-0000-000000000000";

        // Checks the string against the canonical hexadecimal UUID layout
        private fun isUUID(s: String): Boolean {
            // A string passes only with hex digits of either case everywhere the pattern has a
            // zero and dashes where it has dashes.
            if (s.length != PATTERN.length) {
                return false
            }

            for (i in s.indices) {
                val c = s[i];

                when (PATTERN[i]) {
                    '-' -> if (c != '-') {
                        return false
                    }
                    '0' -> if (c !in '0'..'9' && c !in 'a'..'f' && c !in 'A'..'F') {
                        return false
                    }
                }
            }
            return true
        }

        operator fun invoke(id: String): PackedID {
            if (isUUID(id)) {
                // UUID.toString prints lowercase, so an uppercase UUID string comes back
                // lowercased after packing.
                val uuid = UUID.fromString(id)
                return U(uuid.mostSignificantBits, uuid.leastSignificantBits)
            }
            return S(id)
        }
    }
}
