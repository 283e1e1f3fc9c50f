/*
 * Each version's number is its declaration position, so reordering or inserting constants changes
 * the numbers. Parsing maps a missing value to INITIAL and rejects non-numeric or out-of-range
 * input with InvalidAPIVersionException.
 */
package jetbrains.jetpass.api

/**
 * Enumerates all versions of *`JetPass API`*.
 */
enum class APIVersion {

    INITIAL,

    NEW_TEAMS,

    CLIENT_CERTIFICATE_USER_DETAILS,

    NO_PROJECT_ROLE_PERMISSIONS;

    fun toInt() = ordinal

    override fun toString() = ordinal.toString()

    companion object {

        // LATEST is the last declared constant, currently NO_PROJECT_ROLE_PERMISSIONS with number
        // 3.
        val LATEST = values().last()

        fun isValid(value: Int) = value in 0 until values().size

        fun fromInt(value: Int?): APIVersion {
            return when (value) {
                null -> INITIAL
                in 0 until values().size -> values()[value]
                else -> throw InvalidAPIVersionException()
            }
        }

        fun fromString(value: String?): APIVersion {
            return when (value) {
                null -> INITIAL
                else -> fromInt(value.toIntOrNull() ?: throw InvalidAPIVersionException())
            }
        }
    }

}
