/*
 * Connects the remote mutable DAO base to WidgetClient for widgets: page, item, create, update and
 * delete hooks forward straight to the client. The archive operations call the client directly and
 * rethrow WebApplicationException through wrapClientException. Uploads that go through
 * previewArchive trigger remoteAPI.syncNow once the client call returns.
 */
package jetbrains.jetpass.dao.remote.api.widget

import java.io.InputStream

import javax.ws.rs.WebApplicationException

import jetbrains.jetpass.api.widget.Widget
import jetbrains.jetpass.client.BaseFilter
import jetbrains.jetpass.client.FieldPartial
import jetbrains.jetpass.client.accounts.Partial
import jetbrains.jetpass.client.accounts.WidgetClient
import jetbrains.jetpass.dao.api.widget.WidgetDAO
import jetbrains.jetpass.dao.remote.api.RemoteMutableDAO
import jetbrains.jetpass.rest.dto.WidgetJSON
import jetbrains.mps.webr.rpc.rest.json.common.runtime.Page

/**
 * The partial given to the base constructor asks only for the ID and ALIASES fields.
 */
class RemoteWidgetDAO(val client: WidgetClient) :
        RemoteMutableDAO<Widget, WidgetJSON, Partial.Widget>(Partial.widget(Partial.Widget.ID, Partial.Widget.ALIASES())),
        WidgetDAO {
    override fun fetchPage(filter: BaseFilter<*>,
                           partial: FieldPartial<Partial.Widget>): Page<WidgetJSON> =
            client.getWidgetPage(filter, partial)

    override fun fetchItem(id: String, partial: FieldPartial<Partial.Widget>): WidgetJSON? = client.getWidget(id, partial)

    /**
     * Builds a partial that selects the single field named by fieldName.
     */
    override fun createPartial(fieldName: String): FieldPartial<Partial.Widget> =
            Partial.widget(Partial.Widget(fieldName))

    override fun doCreate(json: WidgetJSON, partial: FieldPartial<Partial.Widget>) =
            client.createWidget(json, partial)

    override fun doUpdate(id: String, change: WidgetJSON) = client.updateWidget(id, change)

    /**
     * successor may be null and is passed to deleteWidget unchanged.
     */
    override fun doDelete(id: String, successor: String?) = client.deleteWidget(id, successor)

    /**
     * Creation takes two steps. First the archive goes to previewArchive with a partial asking
     * only for ARCHIVE_ID. Then the inherited create runs with a JSON holding only that archiveId.
     * syncNow runs between the steps, and a failed preview throws before reaching it.
     */
    fun create(archive: InputStream): Widget {
        val archiveId = try {
            client.previewArchive(archive, Partial.widget(Partial.Widget.ARCHIVE_ID))
                    .archiveId
        } catch (ex: WebApplicationException) {
            throw wrapClientException(ex)
        }
        remoteAPI.syncNow()
        return create(WidgetJSON().also { it.archiveId = archiveId })
    }

    /**
     * A null partial leaves field selection to the client. syncNow sits in also, so it runs only
     * when previewArchive returned without throwing.
     */
    override fun previewArchive(archive: InputStream): Widget =
            try {
                client.previewArchive(archive, null)
            } catch (ex: WebApplicationException) {
                throw wrapClientException(ex)
            }.also {
                remoteAPI.syncNow()
            }

    /**
     * Only WebApplicationException is wrapped here and in getFileFromArchive; other exceptions
     * propagate as thrown.
     */
    override fun getArchive(widgetId: String): InputStream = try {
        client.getArchive(widgetId)
    } catch (ex: WebApplicationException) {
        throw wrapClientException(ex)
    }

    override fun getFileFromArchive(widgetId: String, filePath: String): InputStream = try {
        client.getFileFromArchive(widgetId, filePath)
    } catch (ex: WebApplicationException) {
        throw wrapClientException(ex)
    }

    override fun toJSON(item: Widget): WidgetJSON = WidgetJSON.wrap(item)

    /**
     * The JSON carries only the id and no other fields.
     */
    override fun newJSON(id: String): WidgetJSON = WidgetJSON().also { it.id = id }
}
