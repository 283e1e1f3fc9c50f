/*
 * Holds the shared settings and request helpers for OAuth2 flows. A self-typed builder collects
 * the client, the client id and two ordered scope sets, and the flow copies them into fields when
 * it is constructed. Each builder setter returns the builder through chain, so calls can be strung
 * together before build. The companion helpers put single values into a parameter map, join plain
 * and pre-encoded scopes into one value, and turn the map into a URI whose query values are filled
 * in by template substitution. Each request is logged with the password and client secret masked.
 */
package jetbrains.jetpass.client.oauth2

import com.intellij.hub.auth.oauth2.token.ScopeUtil
import mu.KLogging
import java.net.URI
import javax.ws.rs.client.Client
import javax.ws.rs.core.MultivaluedMap
import javax.ws.rs.core.UriBuilder

abstract class OAuth2Flow protected constructor(
    builder: Builder<out Builder<*, *>, out OAuth2Flow>
) {
    protected val client: Client = builder.client
    val clientServiceId: String? = builder.clientId
    /**
     * The builder's sets are copied into new arrays here, so changes made to the builder
     * afterwards do not reach this flow.
     */
    protected val scope: Array<String> = builder.scope.toTypedArray()
    protected val encodedScope: Array<String> = builder.encodedScope.toTypedArray()

    abstract class Builder<T : Builder<T, F>, F : OAuth2Flow> protected constructor(
        internal val client: Client
    ) {
        // An insertion-ordered set: duplicate scopes are dropped, and the request keeps the order
        // in which scopes were added.
        internal val scope: LinkedHashSet<String> = LinkedHashSet(1)
        internal val encodedScope: LinkedHashSet<String> = LinkedHashSet(1)
        internal var clientId: String? = null

        @Suppress("UNCHECKED_CAST")
        protected fun chain(body: () -> Unit): T {
            body.invoke()
            // The unchecked cast holds only if each concrete builder passes itself as T, as in
            // class X : Builder<X, F>.
            return this as T
        }

        fun scope(vararg scope: String): T = this.chain {
            // Replaces any plain scopes set earlier; encoded scopes are left untouched.
            this.scope.clear()
            this.scope.addAll(scope)
        }

        // A null scope is ignored, so optional scopes can be passed without a check.
        fun addScope(scope: String?): T = this.chain {
            if (scope != null) {
                this.scope.add(scope)
            }
        }

        // Scope can be passed already escaped; it is added to the request without encoding.
        fun addEncodedScope(scope: String?): T = this.chain {
            if (scope != null) {
                this.encodedScope.add(scope)
            }
        }

        fun clientId(clientId: String?): T = this.chain { this.clientId = clientId }

        abstract fun build(): F
    }

    companion object : KLogging() {
        internal fun param(params: MultivaluedMap<String, String>, key: String, value: String?) {
            // Null values are skipped so that no query parameter without a value is added.
            if (value != null) {
                params.putSingle(key, value)
            }
        }

        /**
         * Plain scopes are encoded and pre-encoded ones are appended unchanged, all joined by
         * ScopeUtil.SCOPE_DELIMITER. If the joined result is empty, the key is not set.
         */
        internal fun scope(params: MultivaluedMap<String, String>, key: String, scope: Array<String>, encodedScopes: Array<String>) {
            val resultScopes = sequence {
                yieldAll(scope.map { ScopeUtil.encode(it) })
                yieldAll(encodedScopes.asList())
            }.joinToString(ScopeUtil.SCOPE_DELIMITER)
            if (resultScopes.isNotEmpty()) {
                params.putSingle(key, resultScopes)
            }
        }

        internal fun queryParams(
            uri: URI,
            params: MultivaluedMap<String, String>
        ): URI {
            logRequest(uri, params)

            val uriBuilder = UriBuilder.fromUri(uri)
            val values = ArrayList<String>(params.size) // there can be several values for a key
            for (paramName in params.keys) {
                val paramValues = params[paramName]
                if (paramValues != null && paramValues.isNotEmpty()) {
                    val destination = ArrayList<String>(paramValues.size)
                    for (paramValue in paramValues) {
                        values.add(paramValue)
                        // Each value gets a template named by its position in values. For example,
                        // a=[x] and b=[y,z] give a={p1}, b={p2} and b={p3}, and build then fills
                        // p1 to p3 from values in that order.
                        destination.add("{p" + values.size + '}')
                    }

                    uriBuilder.queryParam(paramName, *destination.toTypedArray())
                }
            }
            return uriBuilder.build(*values.toTypedArray())
        }

        @JvmStatic
        fun logRequest(resource: URI, params: Map<String, List<String>>) =
            logger.debug {
                val builder = StringBuilder()
                builder.append("Request to: $resource\n")
                builder.append("Params: {")
                params.entries.forEach { entry ->
                    val key = entry.key
                    val value = entry.value
                    builder.append("\n\t$key:")
                    // Only these two exact keys are masked.
                    if (key == "password" || key == "client_secret") {
                        builder.append("********") // Hide password and client secret in logs
                    } else {
                        builder.append(value)
                    }
                }
                builder.append("}")
                builder.toString()
            }
    }
}
