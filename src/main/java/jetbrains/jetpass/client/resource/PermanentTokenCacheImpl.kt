/*
 * Resolves permanent tokens to TokenInfo through a Caffeine cache keyed by a SHA-256 hash of each
 * token's secret, with access-based expiry and a size bound. On a miss, getTokenInfo asks
 * tokenInfoProvider. A rejected token is stored as a null marker, so later lookups of the same
 * secret fail without calling the provider again. invalidate scans the cache for entries whose
 * token id matches and swaps them for that marker.
 */
package jetbrains.jetpass.client.resource

import com.github.benmanes.caffeine.cache.Cache
import com.github.benmanes.caffeine.cache.Caffeine
import com.intellij.hub.auth.InvalidPermanentTokenException
import com.intellij.hub.auth.oauth2.error.VerifyTokenErrorCode
import com.intellij.hub.auth.oauth2.token.PermanentToken
import java.security.MessageDigest
import java.util.Base64
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.function.Supplier
import jetbrains.jetpass.api.authority.auth.TokenInfo
import mu.KLogging

class PermanentTokenCacheImpl(
    private val tokenInfoProvider: TokenInfoProvider,
    config: PermanentTokenCache.Config = PermanentTokenCache.Config(),
    ticker: Supplier<Long>? = null,
    recordStats: Boolean = false
) : PermanentTokenCache {

    companion object : KLogging()

    private val cache: Cache<String, Item>

    init {
        val caffeine = Caffeine.newBuilder()
            .expireAfterAccess(config.ttlMinutes, TimeUnit.MINUTES)
            .maximumSize(config.maxSize)

        if (recordStats) {
            caffeine.recordStats()
        }

        /**
         * Caffeine reads its ticker in nanoseconds, so the supplier must return nanoseconds;
         * expiry then follows that clock instead of system time.
         */
        if (ticker != null) {
            caffeine.ticker { ticker.get() }
        }

        cache = caffeine.build()
    }

    override fun getTokenInfo(token: PermanentToken): TokenInfo {
        // Only the hash is used as the key, so the raw secret never becomes a cache key.
        val secret = token.secret.hash()

        try {
            // The loader runs only on a miss; any provider exception other than
            // InvalidPermanentTokenException is not cached and reaches the caller.
            val response = cache.get(secret) {
                try {
                    Item(tokenInfoProvider.getTokenInfo(token))
                } catch (ex: InvalidPermanentTokenException) {
                    Item(null)
                }
            }

            // A freshly loaded marker and a cached one both end here and throw.
            return response.tokenInfo
                ?: throw InvalidPermanentTokenException(
                    VerifyTokenErrorCode.PERMANENT_TOKEN_INVALID,
                    "Invalid authorization header: ${token.encode()}")
        } catch (ex: ExecutionException) {
            // Rethrows the underlying cause when there is one, so callers see the original
            // exception type.
            throw ex.cause ?: ex
        }
    }

    /**
     * Costs a full pass over every cached entry; markers have no tokenInfo, so they never match.
     */
    override fun invalidate(tokenId: String) {
        val keys = cache
            .asMap()
            .filter { (_, response) ->
                response.tokenInfo?.id == tokenId
            }
            .keys

        // matching entries are not removed but replaced with an invalid-token marker
        for (key in keys) {
            cache.put(key, Item(null))
        }
    }

    fun printStats(): String {
        return cache.stats().toString()
    }

    // a null tokenInfo marks a token that is known to be invalid
    private data class Item(val tokenInfo: TokenInfo?)

    /**
     * Encodes the 32-byte digest as standard Base64, so every key is 44 characters long.
     */
    private fun String.hash(): String {
        val digest = MessageDigest.getInstance("SHA-256")
        val bytes = this.toByteArray()
        val hash = digest.digest(bytes)
        return Base64.getEncoder().encodeToString(hash)
    }
}
