/*
 * Wraps the server's widgets REST collection. Most methods build a request on the shared widgets
 * target, add field-selection or paging parameters, set the accepted media type, attach the
 * optional token holder and then send the HTTP call. Update, delete and query assist are handed to
 * shared WebTarget helpers with the same token holder. Paged list responses are read into the
 * nested Page type, and the companion keeps a deprecated factory for Filter.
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
import jetbrains.jetpass.rest.dto.QueryAssistJSON
import jetbrains.jetpass.rest.dto.WidgetJSON
import jetbrains.mps.webr.rpc.rest.json.common.runtime.BasePage

/**
 * Provides access to the operations on Widgets
 */
class WidgetClient(
    rootResource: WebTarget,
    val tokenHolder: TokenHolder<*>? = null,
) {
    /**
     * Computed once at construction, so every request in this client goes under the "widgets"
     * segment of the given root target.
     */
    val resource: WebTarget = rootResource.path("widgets")

    /**
     * Creates a new Widget
     */
    fun createWidget(
            newWidget: WidgetJSON,
            partial: FieldPartial<Partial.Widget>? = Partial.widget(Partial.Widget.ID)
    ): WidgetJSON {
        return resource
            .fieldsParam(partial)
            .requestJSON()
            .authenticate(tokenHolder)
            .post(Entity.json(newWidget), WidgetJSON::class.java)
    }

    /**
     * Returns the paged list of widgets
     */
    fun getWidgetPage(
            filter: BaseFilter<*>? = null,
            partial: FieldPartial<Partial.Widget>? = Partial.widget(Partial.Widget.ID),
    ): Page {
        // Paging parameters come from the filter; with no filter, the fields parameter is told not
        // to request a total because the flag falls back to false.
        return resource
            .pageParams(filter)
            .fieldsParam(partial, filter?.isTotalRequested ?: false)
            .requestJSON()
            .authenticate(tokenHolder)
            .get(Page::class.java)
    }

    /**
     * Returns a Widget description, or null if there is no Widget with the given id
     */
    fun getWidget(
            widgetId: String,
            partial: FieldPartial<Partial.Widget>? = Partial.widget(Partial.Widget.ID),
    ): WidgetJSON? {
        try {
            return resource
                .byProperty(null)
                .id(widgetId)
                .fieldsParam(partial)
                .requestJSON()
                .authenticate(tokenHolder)
                .get(WidgetJSON::class.java)
        } catch (ex: WebApplicationException) {
            // Only a 404 becomes null, so a missing widget reads as absent; every other
            // WebApplicationException is rethrown to the caller unchanged.
            if (ex.response.status == Response.Status.NOT_FOUND.statusCode) return null
            throw ex
        }
    }

    /**
     * Allows to update properties of a Widget
     */
    fun updateWidget(
            widgetId: String,
            patch: WidgetJSON,
    ) {
        resource.updateResource(widgetId, patch, tokenHolder = tokenHolder)
    }

    /**
     * Deletes the Widget
     */
    fun deleteWidget(widgetId: String, successorId: String? = null) {
        // The successor id is passed through as given, so null is forwarded when the caller omits
        // it.
        resource.deleteResource(id = widgetId, successorId = successorId, tokenHolder = tokenHolder)
    }

    /**
     * Returns query suggestions; the caret defaults to the end of the query
     */
    fun queryAssist(query: String? = null,
                    caret: Int? = query?.length ?: 0,
                    partial: FieldPartial<Partial.QueryAssist>? = null): QueryAssistJSON {
        // The caret default is computed from the query at call time: for "abc" it is 3, and for a
        // null query it is 0.
        return resource.queryAssist(query, caret, partial, tokenHolder)
    }

    /**
     * Returns a preview of the Widget described by the given zip archive
     */
    fun previewArchive(
        archive: InputStream,
        partial: FieldPartial<Partial.Widget>? = Partial.widget(Partial.Widget.ID)
    ): WidgetJSON {
        // The archive stream is sent as an application/zip body to widgets/preview, and the
        // response is read as a widget with the requested fields.
        return resource
            .path("preview")
            .fieldsParam(partial)
            .requestJSON()
            .authenticate(tokenHolder)
            .post(Entity.entity(archive, MediaType.valueOf("application/zip")), WidgetJSON::class.java)
    }

    /**
     * Returns the Widget's zip archive
     */
    fun getArchive(
        widgetId: String
    ): InputStream {
        // The archive for widgets/{id}/archive is returned as a raw stream rather than parsed,
        // because the request accepts application/zip.
        return resource
            .id(widgetId)
            .path("archive")
            .request("application/zip")
            .authenticate(tokenHolder)
            .get(InputStream::class.java)
    }

    /**
     * Returns a single file from the Widget's archive
     */
    fun getFileFromArchive(
        widgetId: String,
        filePath: String
    ): InputStream {
        // The file path is appended after the archive segment, and the content is accepted as
        // octet-stream, whatever the file type.
        return resource
            .id(widgetId)
            .path("archive")
            .path(filePath)
            .request(MediaType.APPLICATION_OCTET_STREAM_TYPE)
            .authenticate(tokenHolder)
            .get(InputStream::class.java)
    }

    @Suppress("unused")
    @XmlAccessorType(XmlAccessType.FIELD)
    class Page : BasePage<WidgetJSON>() {
        /**
         * Filled from the response's "widgets" element; it stays null when the element is absent.
         */
        @XmlElement(name = "widgets")
        private var widgets: List<WidgetJSON>? = null

        /**
         * Returns an empty list instead of null when the response carried no widgets.
         */
        fun getWidgets(): List<WidgetJSON> = widgets.orEmpty()

        /**
         * Supplies BasePage with the same list as getWidgets, so generic paging code sees
         * identical items.
         */
        override fun getItems(): List<WidgetJSON> = widgets.orEmpty()
    }

    companion object {
        @JvmStatic
        @Deprecated(
            message = "Replace with Filter()",
            replaceWith = ReplaceWith(
                expression = "Filter()",
                imports = ["jetbrains.jetpass.client.Filter"]
            )
        )
        fun filter(): Filter = Filter()
    }
}
