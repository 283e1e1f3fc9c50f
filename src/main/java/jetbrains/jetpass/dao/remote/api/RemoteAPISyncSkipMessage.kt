/*
 * Lazily builds a log message saying an event is skipped because no related data store was found,
 * followed by the API's presentation of that event.
 */
package jetbrains.jetpass.dao.remote.api

import jetbrains.jetpass.api.event.Event

internal class RemoteAPISyncSkipMessage(private val event: Event, private val api: RemoteAPI, private val state: RemoteAPI.SyncState, private val syncStart: Long) : () -> String {
    override operator fun invoke(): String {
        return "Related data store for the event is not found. The event will be skipped:\n" + api.getEventPresentation(event)
    }
}
