/*
 * Presents two events on the same target as one event, passing every member not overridden here on
 * to the base event. Changes are joined with the base's first, the type is chosen from both
 * events' types, and each timestamp takes the later of the two. Repeated merges nest a MergedEvent
 * as the next base, and a depth counter logs a warning once nesting passes 50.
 */
package jetbrains.jetpass.dao.remote.api.event

import java.util.Calendar

import jetbrains.jetpass.api.Alias
import jetbrains.jetpass.api.event.Change
import jetbrains.jetpass.api.event.Event

import mu.KLogging

class MergedEvent(private val base: Event, private val merged: Event) : Event by base {
    private val deep: Int

    init {
        // A merge onto a plain event has depth 0, merging onto that gives 1, and so on; past the
        // limit it only logs, and construction still succeeds.
        deep = if (base is MergedEvent) {
            val deep = base.deep + 1
            if (deep > MERGED_EVENT_DEEP) {
                logger.warn { "Merged event has deep more than $MERGED_EVENT_DEEP please check events for target id: ${merged.targetId}. Current event: ${RemoteEventDAO.printEvent(merged)}" }
            }
            deep
        } else {
            0
        }
    }

    override fun getTargetPresentation(): String {
        return base.targetPresentation
    }

    override fun getChanges(): Iterable<Change> {
        // strict order of changes: base changes first, then merged ones
        val sequence = base.getChanges().asSequence()
        return (sequence + merged.getChanges().asSequence()).asIterable()
    }

    override fun getAliases(): Iterable<Alias> {
        return base.getAliases()
    }

    override fun getType(): String {
        val baseType = Event.Type.fromString(base.getType())
        val mergedType = Event.Type.fromString(merged.getType())

        // For example, CREATE then UPDATE stays CREATE, CREATE then REMOVE becomes REMOVE, UPDATE
        // then anything takes the merged type, and REMOVE always stays REMOVE.
        return when (baseType) {
            Event.Type.UPDATE -> mergedType.getName()
            Event.Type.REMOVE -> baseType.getName()
            Event.Type.CREATE -> if (mergedType == Event.Type.REMOVE) mergedType.getName() else baseType.getName()
            else -> baseType.getName()
        }

    }

    override fun getTimestamp(): Calendar {
        val baseDate = base.getTimestamp()
        val mergedDate = merged.getTimestamp()

        // Equal timestamps return the merged event's value.
        return if (mergedDate.before(baseDate)) baseDate else mergedDate
    }

    override fun getEraseTimestamp(): Calendar? {
        val baseDate = base.getEraseTimestamp()
        val mergedDate = merged.getEraseTimestamp()

        // A null on one side yields the other side's value, and both null yields null.
        if (mergedDate == null) {
            return baseDate
        } else if (baseDate == null) {
            return mergedDate
        } else {
            return if (mergedDate.before(baseDate)) baseDate else mergedDate
        }
    }

    companion object : KLogging() {
        private val MERGED_EVENT_DEEP = 50
    }

}
