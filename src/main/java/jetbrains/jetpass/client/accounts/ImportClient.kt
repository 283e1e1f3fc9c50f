/*
 * A REST client for an imports resource: it uploads an archive to start an import, then lists,
 * reads, deletes and merges imports and reads their counters. A nested client handles the
 * conflicts of one import. Every call starts from the shared imports target and adds field and
 * paging query parameters. It then asks for JSON and passes the optional token holder to
 * authenticate before sending. The two Page classes turn the JSON lists into lists that are never
 * null.
 */
package jetbrains.jetpass.client.accounts

import com.intellij.hub.auth.oauth2.consumer.TokenHolder
import java.io.InputStream
import javax.ws.rs.WebApplicationException
import javax.ws.rs.client.Entity
import javax.ws.rs.client.WebTarget
import javax.ws.rs.core.MediaType
import javax.ws.rs.core.Response
import javax.xml.bind.annotation.XmlAccessType
import javax.xml.bind.annotation.XmlAccessorType
import javax.xml.bind.annotation.XmlElement
import jetbrains.jetpass.client.BaseFilter
import jetbrains.jetpass.client.FieldPartial
import jetbrains.jetpass.client.Filter
import jetbrains.jetpass.hub2hub.dto.ConflictJSON
import jetbrains.jetpass.hub2hub.dto.CountersJSON
import jetbrains.jetpass.hub2hub.dto.ImportJSON
import jetbrains.jetpass.hub2hub.dto.ResolutionJSON
import jetbrains.mps.webr.rpc.rest.json.common.runtime.BasePage
import org.glassfish.jersey.client.RequestEntityProcessing

class ImportClient(rootResource: WebTarget, val tokenHolder: TokenHolder<*>? = null) {

    /**
     * Chunked request entity processing lets Jersey stream the upload body of createImport with
     * chunked transfer encoding, instead of buffering it first to learn its length.
     */
    val resource: WebTarget = rootResource.path("imports")
        .property("jersey.config.client.request.entity.processing", RequestEntityProcessing.CHUNKED)

    companion object {
        @JvmStatic
        @Deprecated(message = "Replace with Filter()", replaceWith = ReplaceWith("Filter()", "jetbrains.jetpass.client.Filter"))
        fun filter() = Filter()
    }

    /**
     * The archive goes as a raw octet-stream body and is not closed here, so the caller still owns
     * the stream. The default partial asks only for the id, which is the key that getImport,
     * counters, merge and the conflicts client take.
     */
    fun createImport(remoteUrl: String?, adminConsoleUrl: String?, archive: InputStream, partial: FieldPartial<Partial.Import>? = Partial.import_(Partial.Import.ID)): ImportJSON = resource
        .fieldsParam(partial)
        .queryParamEscaped("remoteUrl", remoteUrl)
        .queryParamEscaped("adminConsoleUrl", adminConsoleUrl)
        .requestJSON()
        .authenticate(tokenHolder)
        .post(Entity.entity(archive, MediaType.APPLICATION_OCTET_STREAM_TYPE), ImportJSON::class.java)

    /**
     * The second fieldsParam argument is true only when the filter asks for a total, so that field
     * is requested with the page; a null filter gives false.
     */
    fun getImportPage(filter: BaseFilter<*>? = null, partial: FieldPartial<Partial.Import>? = Partial.import_(Partial.Import.ID)): Page = resource
        .pageParams(filter)
        .fieldsParam(partial, filter?.isTotalRequested() ?: false)
        .requestJSON().authenticate(tokenHolder)
        .get(Page::class.java)

    /**
     * Returns null only for a 404, so a missing or already deleted import reads as absent. Any
     * other WebApplicationException, for example a 403, is rethrown.
     */
    fun getImport(importId: String, partial: FieldPartial<Partial.Import>? = Partial.import_(Partial.Import.ID)): ImportJSON? = try {
        resource.byProperty(null) // by id
            .id(importId)
            .fieldsParam(partial)
            .requestJSON().authenticate(tokenHolder)
            .get(ImportJSON::class.java)
    } catch (e: WebApplicationException) {
        if (e.response.status == Response.Status.NOT_FOUND.statusCode) null else throw e
    }

    fun deleteImport(importId: String): Unit = resource.deleteResource(importId, null, tokenHolder)

    /**
     * Reads imports/{importId}/counters; a null partial leaves the field selection to fieldsParam.
     */
    fun counters(importId: String, partial: FieldPartial<Partial.Counters>? = null): CountersJSON = resource
        .id(importId).path("counters")
        .fieldsParam(partial)
        .requestJSON().authenticate(tokenHolder)
        .get(CountersJSON::class.java)

    /**
     * Posts an empty JSON body and reads the reply as a String that is thrown away. Because a
     * response type is given, JAX-RS throws on a non-success status.
     */
    fun merge(importId: String) {
        resource.id(importId).path("merge")
            .requestJSON().authenticate(tokenHolder)
            .post(Entity.json(""), String::class.java)
    }

    /**
     * The conflicts client shares this client's token holder and is rooted at
     * imports/{importId}/conflicts.
     */
    fun getConflictsClient(importId: String) = ConflictClient(resource.id(importId), tokenHolder)

    class ConflictClient(idResource: WebTarget, val tokenHolder: TokenHolder<*>?) {

        val resource: WebTarget = idResource.path("conflicts")

        fun getConflictPage(filter: BaseFilter<*>? = null, partial: FieldPartial<Partial.Conflict>? = null): Page = resource
            .pageParams(filter)
            .fieldsParam(partial, filter?.isTotalRequested() ?: false)
            .requestJSON().authenticate(tokenHolder)
            .get(Page::class.java)

        @Deprecated(message = "Replace with getConflictPage()", replaceWith = ReplaceWith("getConflictPage(filter, partial)"))
        fun getconflictPage(filter: BaseFilter<*>?, partial: FieldPartial<Partial.Conflict>?) = getConflictPage(filter, partial)

        fun getConflict(conflictId: String, partial: FieldPartial<Partial.Conflict>? = null): ConflictJSON = resource
            .id(conflictId)
            .fieldsParam(partial)
            .requestJSON().authenticate(tokenHolder)
            .get(ConflictJSON::class.java)

        @Deprecated(message = "Replace with getConflict()", replaceWith = ReplaceWith("getConflict(id, partial)"))
        fun getconflict(id: String, partial: FieldPartial<Partial.Conflict>?) = getConflict(id, partial)

        // Asking for Response means JAX-RS does not throw on error statuses, so the caller must
        // check the status and owns the returned Response.
        fun update(conflictId: String, resolution: ResolutionJSON): Response = resource
            .id(conflictId).path("update")
            .requestJSON().authenticate(tokenHolder)
            .post(Entity.json(resolution), Response::class.java)

        companion object {
            @JvmStatic
            @Deprecated(message = "Replace with Filter()", replaceWith = ReplaceWith("Filter()", "jetbrains.jetpass.client.Filter"))
            fun filter() = Filter()
        }

        // Both the conflicts property and getItems fall back to an empty list when the response
        // has no conflicts element.
        @XmlAccessorType(XmlAccessType.FIELD)
        class Page : BasePage<ConflictJSON>() {
            @XmlElement(name = "conflicts")
            private var conflictList: List<ConflictJSON>? = null
            val conflicts: List<ConflictJSON>
                get() = conflictList ?: emptyList()

            override fun getItems() = conflictList ?: emptyList()
        }

    }

    /**
     * Mirrors the conflicts Page: a missing imports element reads as an empty list, both through
     * the imports property and through getItems.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    class Page : BasePage<ImportJSON>() {
        @XmlElement(name = "imports")
        private var importList: List<ImportJSON>? = null
        val imports: List<ImportJSON>
            get() = importList ?: emptyList()

        override fun getItems() = importList ?: emptyList()
    }
}
