package jetbrains.jetpass.client.accounts

import com.intellij.hub.auth.oauth2.consumer.TokenHolder
import javax.ws.rs.WebApplicationException
import javax.ws.rs.client.Entity
import javax.ws.rs.client.WebTarget
import javax.ws.rs.core.Response
import javax.xml.bind.annotation.XmlAccessType
import javax.xml.bind.annotation.XmlAccessorType
import javax.xml.bind.annotation.XmlElement
import jetbrains.jetpass.client.BaseFilter
import jetbrains.jetpass.client.FieldPartial
import jetbrains.jetpass.client.Filter
import jetbrains.jetpass.rest.dto.KeyStoreJSON
import jetbrains.jetpass.rest.dto.QueryAssistJSON
import jetbrains.mps.webr.rpc.rest.json.common.runtime.BasePage
import kotlin.ReplaceWith
import kotlin.jvm.JvmStatic

/**
 * KeyStore API client class.
 *
 * @property tokenHolder the access token holder (used for getting access tokens and token refreshing)
 */
class KeyStoreClient(rootResource: WebTarget, val tokenHolder: TokenHolder<*>? = null) {
  /**
   * The underlying [WebTarget] to work with.
   *
   * ```
   * /rest/keystores
   * ```
   */
  val resource = rootResource.path("keystores")

  /**
   * Creates a new keystore.
   *
   * ```
   * HTTP POST /rest/keystores
   * ```
   *
   * @param newKeyStore the keystore to create
   */
  fun createKeyStore(newKeyStore: KeyStoreJSON, partial: FieldPartial<Partial.KeyStore>? = Partial.keyStore(Partial.KeyStore.ID)) =
    resource.fieldsParam(partial).requestJSON().authenticate(tokenHolder).post(
      Entity.json(newKeyStore),
      KeyStoreJSON::class.java
    )

  /**
   * Returns a page of keystores.
   *
   * ```
   * GET /rest/keystores
   * ```
   *
   * @param partial resource [Partial] definition, [id][Partial.KeyStore.ID] specified by default
   */
  fun getKeyStorePage(filter: BaseFilter<*>? = null, partial: FieldPartial<Partial.KeyStore>? = Partial.keyStore(Partial.KeyStore.ID)) =
    resource.pageParams(filter).fieldsParam(partial, filter?.isTotalRequested() ?: false).requestJSON()
      .authenticate(tokenHolder).get(Page::class.java)

  /**
   * Returns the keystore or `null` if it does not exist.
   *
   * ```
   * GET /rest/keystores/{keystoreId}
   * ```
   *
   * @param keyStoreId the ID of the keystore to return
   * @param partial resource [Partial] definition, [id][Partial.KeyStore.ID] specified by default
   */
  fun getKeyStore(keyStoreId: String, partial: FieldPartial<Partial.KeyStore>? = Partial.keyStore(Partial.KeyStore.ID)) =
    try {
      // The whole request, including reading the body as KeyStoreJSON, sits inside the try, so a
      // not-found error raised by get reaches the catch below.
      resource.byProperty(null).id(keyStoreId).fieldsParam(partial).requestJSON().authenticate(tokenHolder)
        .get(KeyStoreJSON::class.java)
    } catch (ex: WebApplicationException) {
      // Only a 404 turns into null, so callers can tell a missing keystore apart from other
      // failures; every other status propagates as the original exception.
      if (ex.response.status == Response.Status.NOT_FOUND.statusCode) {
        null
      } else throw ex
    }

  /**
   * Updates the keystore.
   *
   * ```
   * HTTP PATCH /rest/keystores/{ID}
   * ```
   *
   * @param keyStoreId the keystore to update
   */
  fun updateKeyStore(keyStoreId: String, patch: KeyStoreJSON) {
    resource.updateResource(keyStoreId, patch, tokenHolder)
  }

  /**
   * Deletes the keystore.
   *
   * ```
   * DELETE /rest/keystores/{keyStoreId}/{successorId}
   * ```
   *
   * @param keyStoreId the ID of the keystore to delete
   * @param successorId the ID of the keystore that should be used as a successor
   */
  fun deleteKeyStore(keyStoreId: String, successorId: String? = null) {
    resource.deleteResource(keyStoreId, successorId, tokenHolder)
  }

  /**
   * @see jetbrains.jetpass.client.queryAssist
   */
  fun queryAssist(
    query: String?,
    caret: Int? = query?.length ?: 0,
    partial: FieldPartial<Partial.QueryAssist>? = null
  ) = resource.queryAssist(query, caret, partial, tokenHolder)

  /**
   * A single page of the keystore list.
   *
   * @property keystores the keystore list
   * @see getKeyStorePage
   */
  @XmlAccessorType(XmlAccessType.FIELD)
  class Page : BasePage<KeyStoreJSON>() {
    // The element name must match the "keystores" key of the page response; the Kotlin field can
    // be renamed without breaking binding.
    @XmlElement(name = "keystores")
    private var keystoreList: MutableList<KeyStoreJSON>? = null
    // When the response has no list the field stays null, and both getters return an empty list
    // instead of null.
    val keystores
      get() = keystoreList ?: listOf<KeyStoreJSON>()

    // Backs the generic BasePage item access with the same field as keystores, so both views
    // always agree.
    override fun getItems()
      = keystoreList ?: listOf<KeyStoreJSON>()
  }

  companion object {
    @Suppress("DEPRECATION")
    @JvmStatic
    @Deprecated("Replace with Filter()", ReplaceWith("Filter()", "jetbrains.jetpass.client.Filter"))
    fun filter() = Filter()
  }
}
