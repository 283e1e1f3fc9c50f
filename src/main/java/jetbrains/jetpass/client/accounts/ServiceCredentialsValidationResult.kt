/*
 * Holds the outcome of checking service credentials against Hub: a status with a default text, an
 * optional override message and cause, and flags derived from the status, where verified implies
 * secretValid and secretValid implies registered.
 */
package jetbrains.jetpass.client.accounts

class ServiceCredentialsValidationResult(val status: Status, message: String? = null, val cause: Throwable? = null) {
    /**
     * A null message falls back to the status text, so TIMEOUT with no message yields "Connection
     * to Hub timed out".
     */
    val message = message ?: status.message

    enum class Status(val message: String) {
        EMPTY_URL("Empty Hub URL"),
        MALFORMED_URL("Malformed Hub URL"),
        UNKNOWN_HOST("Unknown host in Hub URL"),
        CANT_CONNECT("Can't connect to Hub"),
        TIMEOUT("Connection to Hub timed out"),
        WRONG_URL("Wrong Hub URL"),
        SERVICE_CREDENTIALS_UNDEFINED("Service credentials are undefined"),
        SERVICE_NOT_REGISTERED("Service is not registered in Hub"),
        SERVICE_WRONG_SECRET("Service is registered in Hub but with the different client secret"),
        SERVICE_NOT_VERIFIED("Service isn't verified in Hub"),
        OTHER("Service responded with unknown response. See message."),
        OK("Service is registered and verified in Hub")
    }

    /**
     * True even when the secret is wrong or the service is unverified.
     */
    val registered: Boolean
        get() = status == Status.OK || status == Status.SERVICE_WRONG_SECRET || status == Status.SERVICE_NOT_VERIFIED

    /**
     * SERVICE_WRONG_SECRET counts as registered but not valid here.
     */
    val secretValid: Boolean
        get() = status == Status.OK || status == Status.SERVICE_NOT_VERIFIED

    val verified: Boolean
        get() = status == Status.OK
}
