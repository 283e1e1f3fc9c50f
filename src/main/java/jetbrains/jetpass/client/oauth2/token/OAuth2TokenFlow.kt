/*
 * Gets OAuth2 access tokens from a token endpoint, caches them and serves them as authorization
 * headers. Subclasses supply the request parameters through buildParams, and loader sends them
 * together with the client credentials. getTokenData keeps one shared TokenData in an atomic
 * reference. It loads a token on first use, refreshes it once expired, and starts over if another
 * thread replaced the cache first. The Builder collects the token URI, the secret and the client
 * authentication mode, and the constructor copies them.
 */
package jetbrains.jetpass.client.oauth2.token

import com.intellij.hub.auth.basic.BasicAuthToken
import com.intellij.hub.auth.oauth2.consumer.TokenHolder
import com.intellij.hub.auth.oauth2.consumer.TokenLoader
import com.intellij.hub.auth.oauth2.token.AccessToken
import com.intellij.hub.auth.request.Header
import java.net.URI
import java.util.concurrent.atomic.AtomicReference
import javax.ws.rs.client.Client
import javax.ws.rs.core.MultivaluedMap
import jetbrains.jetpass.client.oauth2.OAuth2Flow
import jetbrains.jetpass.client.oauth2.SimpleTokenLoader

abstract class OAuth2TokenFlow protected constructor(builder: Builder<out Builder<*, *>, out OAuth2TokenFlow>) :
  OAuth2Flow(builder), TokenHolder<AccessToken> {

  protected val tokenURI: URI = builder.tokenURI

  private val clientSecret: String? = builder.clientSecret
  private val clientAuth: ClientAuth = builder.clientAuth

  /**
   * Null until the first load succeeds. It is shared between threads and changed only through
   * compareAndSet in getTokenData.
   */
  private val cache = AtomicReference<TokenLoader.TokenData>()

  /**
   * A new loader is built on every access, so buildParams runs again for each load.
   */
  val loader: TokenLoader
    get() = SimpleTokenLoader(client.target(tokenURI), buildParams(), clientAuth)


  /**
   * A missing client ID or secret only fails here, when a token is loaded, not when the flow is
   * built.
   */
  private val basicAuthToken: BasicAuthToken
    get() = BasicAuthToken(clientServiceId ?: throw IllegalStateException("Client ID is undefined"),
      clientSecret ?: throw IllegalStateException("Client Secret is undefined"))


  override fun getToken(): AccessToken = getTokenData().accessToken

  /**
   * Trades a username and password for a token through a separate resource-owner flow that copies
   * this flow's client settings. The result does not go into this flow's cache.
   */
  override fun getToken(token: BasicAuthToken): TokenLoader.TokenData {
    return OAuth2ResourceOwnerFlow.Builder(client, tokenURI)
      .scope(*scope)
      .clientSecret(clientSecret)
      .clientId(clientServiceId)
      .clientAuth(clientAuth)
      .username(token.username)
      .password(token.password)
      .build()
      .getTokenData()
  }

  val rawToken: String
    get() = getTokenData().rawAccessToken

  protected abstract fun buildParams(): MultivaluedMap<String, String>

  protected fun <B : Builder<B, F>, F : OAuth2TokenFlow> appendSecret(receiver: B): B {
    return receiver.clientSecret(clientSecret)
      .clientAuth(clientAuth)
  }


  fun getTokenData(): TokenLoader.TokenData {
    val current = cache.get()
    val tokenData = current.let {
      when (it) {
        null -> loader.loadAccessToken(basicAuthToken)
        else -> when (it.isExpired) {
          // An unexpired cached value is returned at once, without touching the cache.
          false -> return it
          true -> refresh(it)
        }
      }
    }
    // Another thread updated the cache meanwhile: start over with its value
    return when (cache.compareAndSet(current, tokenData)) {
      true -> tokenData
      // After a lost race the freshly loaded token is dropped, and the recursive call reads the
      // other thread's value.
      false -> getTokenData()
    }
  }

  /**
   * By default the old data is ignored and a full load runs again. Subclasses may override this to
   * use the data.
   */
  protected open fun refresh(data: TokenLoader.TokenData) = loader.loadAccessToken(basicAuthToken)


  override fun getHeader(): Header {
    return Header.authorization(getToken())
  }

  enum class ClientAuth {
    HEADER, FORM
  }

  abstract class Builder<B : Builder<B, Flow>, Flow : OAuth2TokenFlow> : OAuth2Flow.Builder<B, Flow> {

    internal val tokenURI: URI
    internal var clientSecret: String? = null

    /**
     * Set to HEADER unless clientAuth is called.
     */
    internal var clientAuth: ClientAuth = ClientAuth.HEADER

    protected constructor(client: Client, tokenURI: URI) : super(client) {
      this.tokenURI = tokenURI
    }

    @Suppress("UNCHECKED_CAST")
    fun clientSecret(serviceSecret: String?): B {
      this.clientSecret = serviceSecret
      // The unchecked cast relies on B being the concrete builder subclass, so chained calls keep
      // its type.
      return this as B
    }

    @Suppress("UNCHECKED_CAST")
    fun clientAuth(clientAuth: ClientAuth): B {
      this.clientAuth = clientAuth
      return this as B
    }
  }
}
