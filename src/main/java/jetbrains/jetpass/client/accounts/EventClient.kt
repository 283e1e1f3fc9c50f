/*
 * Reads and deletes events kept under the "events" path of a root target, and offers query
 * completion for event searches. Every call builds on the shared resource target and passes the
 * optional token holder for authentication. Single lookups return EventJSON, listing returns a
 * Page whose entries arrive under an "events" key, and queryAssist returns completion data for a
 * partly typed query.
 */
package jetbrains.jetpass.client.accounts

import com.intellij.hub.auth.oauth2.consumer.TokenHolder
import javax.ws.rs.WebApplicationException
import javax.ws.rs.client.WebTarget
import javax.ws.rs.core.Response
import javax.xml.bind.annotation.XmlAccessType
import javax.xml.bind.annotation.XmlAccessorType
import javax.xml.bind.annotation.XmlElement
import jetbrains.jetpass.client.BaseFilter
import jetbrains.jetpass.client.FieldPartial
import jetbrains.jetpass.client.Filter
import jetbrains.jetpass.rest.dto.EventJSON
import jetbrains.jetpass.rest.dto.QueryAssistJSON
import jetbrains.mps.webr.rpc.rest.json.common.runtime.BasePage
import kotlin.ReplaceWith

class EventClient(rootResource: WebTarget, val tokenHolder: TokenHolder<*>? = null)
{
    val resource = rootResource.path("events")

    companion object {
        // Kept for callers of the static EventClient.filter(); it only returns a new Filter, the
        // same as calling the constructor.
        @JvmStatic
        @Deprecated("Replace with Filter()", replaceWith = ReplaceWith("Filter()", imports = ["jetbrains.jetpass.client.Filter"]))
        fun filter() = Filter()
    }

    /**
     * With a null filter the total count is not requested, because isTotalRequested falls back to
     * false.
     */
    fun getEventPage(filter: BaseFilter<*>? = null, partial: FieldPartial<Partial.Event>? = null): Page =
        resource.pageParams(filter).fieldsParam(partial, filter?.isTotalRequested ?: false).requestJSON().authenticate(tokenHolder).get(Page::class.java)

    fun getEvent(eventId: String, partial: FieldPartial<Partial.Event>? = null): EventJSON? =
        try {
            resource.byProperty(null).id(eventId).fieldsParam(partial).requestJSON().authenticate(tokenHolder).get(EventJSON::class.java)
        }
        catch (ex: WebApplicationException) {
            // A 404 becomes null, so a missing event reads as absent; other HTTP errors propagate.
            when (ex.response.status) {
                Response.Status.NOT_FOUND.statusCode -> null
                else -> throw ex
            }
        }

    fun deleteEvent(eventId: String) {
        resource.deleteResource(eventId, null, tokenHolder)
    }

    /**
     * caret defaults to the query's length, so for "author: x" it is 9, the end of the text; for a
     * null query it is 0.
     */
    fun queryAssist(query: String?, caret: Int? = query?.length ?: 0, partial: FieldPartial<Partial.QueryAssist>? = null): QueryAssistJSON =
        resource.queryAssist(query, caret, partial, tokenHolder)

    @XmlAccessorType(XmlAccessType.FIELD)
    class Page : BasePage<EventJSON>() {
        @XmlElement(name = "events")
        private var events: List<EventJSON>? = null

        // getEvents and getItems read the same field, and both give an empty list when the reply
        // had no "events" array.
        fun getEvents(): List<EventJSON> = events ?: listOf()

        override fun getItems(): List<EventJSON> = events ?: listOf()
    }
}
