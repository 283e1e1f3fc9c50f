/*
 * Builds and configures a Jersey HTTP client for a Hub server and hands out Accounts and OAuth2
 * clients bound to it. HubClientBuilder registers a request filter, a Jackson JSON provider and a
 * JAXB context resolver, then builds the Jersey client at once. Callers then set the API version
 * and timeouts as client properties before the client and a base URI are wrapped in a HubClient.
 * The request filter reads the API version property on each request and copies it into a header.
 * Accounts clients get no token holder, a client-credentials flow made from service credentials,
 * or a holder the caller supplies.
 */
package jetbrains.jetpass.client.hub

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.introspect.AnnotationIntrospectorPair
import com.fasterxml.jackson.databind.introspect.JacksonAnnotationIntrospector
import com.fasterxml.jackson.databind.type.TypeFactory
import com.fasterxml.jackson.jaxrs.json.JacksonJsonProvider
import com.fasterxml.jackson.module.jaxb.JaxbAnnotationIntrospector
import com.intellij.hub.auth.oauth2.consumer.TokenHolder
import com.intellij.hub.core.URIHelper

import java.net.URI
import java.net.URL

import javax.ws.rs.client.Client
import javax.ws.rs.client.ClientBuilder
import javax.ws.rs.client.ClientRequestContext
import javax.ws.rs.client.ClientRequestFilter
import javax.ws.rs.client.WebTarget
import javax.ws.rs.ext.ContextResolver
import javax.xml.bind.JAXBContext
import javax.xml.bind.JAXBException

import jetbrains.jetpass.api.APIVersion
import jetbrains.jetpass.client.accounts.BaseAccountsClient
import jetbrains.jetpass.client.accounts.ImmutableAccountsClient
import jetbrains.jetpass.client.accounts.ServiceCredentialsValidationResult
import jetbrains.jetpass.client.oauth2.OAuth2Client
import jetbrains.jetpass.rest.dto.RestAPIConstants

import org.glassfish.jersey.client.ClientProperties

/**
 * Client property key under which apiVersion stores the version; the request filter reads it back.
 */
private const val API_VERSION_PROPERTY_NAME = "jetbrains.hub.apiVersion"

class HubClient private constructor(val jerseyClient: Client, val baseUri: URI) {
    /**
     * Targets the API URI that URIHelper derives from the base URI, created once for each
     * HubClient.
     */
    val rootResource = jerseyClient.target(URIHelper.toApiUri(baseUri))
    val baseUrl get() = baseUri.toASCIIString()
    /**
     * Each access returns a new HubURLBuilder.
     */
    val URLBuilder get() = HubURLBuilder(baseUrl)

    /**
     * The entry point for Accounts REST client.
     * Use this client if you don't need OAuth2 authentication.
     * Otherwise, use the client provided by [getAccountsClient(tokenHolder)][HubClient.getAccountsClient]
     */
    fun getAccountsClient(): BaseAccountsClient {
        // A null holder gives an unauthenticated client.
        return getAccountsClient(null)
    }

    /**
     * The entry point for Accounts REST client authenticated with the service credentials.
     *
     * @param serviceId id of the service in the JetPass. If null or empty, then anonymous client will be used
     * @param serviceSecret service secret in the JetPass.
     * @param scope list of scopes of the service in the JetPass
     */
    fun getAccountsClient(serviceId: String?, serviceSecret: String?, vararg scope: String): BaseAccountsClient {
        // A null or empty serviceId yields a null flow, so the client is anonymous. Otherwise a
        // client-credentials flow requests the given scopes plus the hub scope.
        val flow = serviceId
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                // oAuthClient builds a fresh OAuth2Client on each read, so a single instance is
                // kept for both the flow and its hub scope.
                val authClient = oAuthClient
                authClient.clientFlow()
                    .clientId(serviceId)
                    .clientSecret(serviceSecret)
                    .scope(*scope)
                    .addScope(authClient.hubScope)
                    .build()
            }
        return getAccountsClient(flow)
    }

    /**
     * If OAuth2 identification is required (user or service account) then an instance of [com.intellij.hub.auth.oauth2.consumer.ManagedTokenHolder] must be supplied.
     * For identification as regular user you can use an instance of [jetbrains.jetpass.client.oauth2.token.AccessTokenHolder].
     */
    fun getAccountsClient(holder: TokenHolder<*>?): BaseAccountsClient {
        return ImmutableAccountsClient(this, holder)
    }

    /**
     * Not cached: each read builds a new OAuth2Client over the shared Jersey client and the base
     * URI.
     */
    val oAuthClient
        get() = OAuth2Client.builder(jerseyClient).baseUrl(baseUri).build()

    class HubClientBuilder(builder: ClientBuilder) {
        val client: Client

        // The Jersey client is built here, before any setter runs, so apiVersion and the timeouts
        // act as properties on the built client rather than on the builder.
        init {
            builder.register(APIVersionClientRequestFilter::class.java)
            builder.register(HubClientBuilder.JacksonProvider::class.java)
            builder.register(JAXBContextResolver::class.java)
            client = builder.build()
        }

        // Read only by the deprecated no-argument build().
        @Deprecated("")
        private var baseUrl: URI? = null

        @Deprecated("Pass buildURL to build() method instead")
        fun baseUrl(baseUrl: String?): HubClient.HubClientBuilder {
            // A null string gives a null URI, which clears any base URL set earlier.
            return baseUrl(baseUrl?.let { URI.create(it) })
        }

        @Deprecated("Pass buildURL to build() method instead")
        fun baseUrl(baseUrl: URL?): HubClient.HubClientBuilder {
            return baseUrl(baseUrl?.toString())
        }

        @Deprecated("Pass buildURL to build() method instead")
        fun baseUrl(baseUri: URI?): HubClient.HubClientBuilder {
            this.baseUrl = baseUri
            return this
        }

        fun apiVersion(version: APIVersion): HubClient.HubClientBuilder {
            // Stored as the APIVersion object itself; the request filter sends that object as the
            // header value.
            client.property(API_VERSION_PROPERTY_NAME, version)
            return this
        }

        fun connectTimeout(timeout: Int?): HubClient.HubClientBuilder {
            // Under JAX-RS property rules, a null value removes the property instead of setting
            // it.
            client.property(ClientProperties.CONNECT_TIMEOUT, timeout)
            return this
        }

        fun readTimeout(timeout: Int?): HubClient.HubClientBuilder {
            client.property(ClientProperties.READ_TIMEOUT, timeout)
            return this
        }

        fun build(baseURL: URI): HubClient {
            // Each HubClient from this builder wraps the same Jersey client that was built in
            // init.
            return HubClient(client, baseURL);
        }

        fun build(baseURL: String): HubClient {
            return build(URI.create(baseURL));
        }

        @Deprecated("Use build(baseURL) instead")
        fun build(): HubClient {
            // Throws IllegalStateException when no deprecated baseUrl was set beforehand.
            return build(baseUrl ?: throw IllegalStateException(ServiceCredentialsValidationResult.Status.EMPTY_URL.message))
        }

        class APIVersionClientRequestFilter : ClientRequestFilter {
            override fun filter(requestContext: ClientRequestContext) {
                val client = requestContext.client
                // No header is added when apiVersion was never called on the builder.
                val apiVersion =
                    client.configuration.getProperty(API_VERSION_PROPERTY_NAME) ?: return
                requestContext.headers.add(RestAPIConstants.API_VERSION_HEADER_NAME, apiVersion)
            }
        }

        class JAXBContextResolver : ContextResolver<JAXBContext> {
            override fun getContext(clazz: Class<*>): JAXBContext? {
                return runWithThisClassLoader {
                    try {
                        // A new context is created on every call, covering INHERITED_JSONS and the
                        // requested class together.
                        val classes = (INHERITED_JSONS.asSequence() + clazz).toList().toTypedArray()
                        return@runWithThisClassLoader JAXBContext.newInstance(*classes)
                    } catch (e: JAXBException) {
                        e.printStackTrace()
                        return@runWithThisClassLoader null
                    }
                }
            }

            // Runs the body with this class's loader set as the thread context class loader
            private inline fun <T> runWithThisClassLoader(body: () -> T): T {
                val thread = Thread.currentThread()
                val contextClassLoader = thread.contextClassLoader
                val ret: T
                try {
                    // JAXBContext.newInstance looks up its implementation through the thread
                    // context class loader, so this library's loader is put in place for the
                    // lookup.
                    Thread.currentThread().contextClassLoader = JAXBContextResolver::class.java.classLoader
                    ret = body()
                } finally {
                    // Restored in finally, so the caller's loader comes back even when the body
                    // throws.
                    Thread.currentThread().contextClassLoader = contextClassLoader
                }
                return ret
            }
        }

        class JacksonProvider : JacksonJsonProvider() {
            init {
                val mapper = ObjectMapper().apply {
                    // Extra JSON fields sent by the server are ignored instead of failing
                    // deserialization.
                    disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
                    // JAXB annotations take precedence, and Jackson annotations apply where no
                    // JAXB annotation decides.
                    setAnnotationIntrospector(AnnotationIntrospectorPair(JaxbAnnotationIntrospector(TypeFactory.defaultInstance()), JacksonAnnotationIntrospector()))
                }
                mapper.registerHubSubtypes()
                setMapper(mapper)
            }
        }
    }

    companion object {
        /**
         * JvmOverloads gives Java callers a no-argument builder() that uses
         * ClientBuilder.newBuilder().
         */
        @JvmOverloads
        fun builder(builder: ClientBuilder = ClientBuilder.newBuilder()): HubClient.HubClientBuilder {
            return HubClient.HubClientBuilder(builder)
        }
    }
}
