package jetbrains.jetpass.dao.api.permissionCache

import jetbrains.jetpass.api.security.Project
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

/**
 * Orders project IDs by lower-cased project name; IDs not yet registered have a null name and sort
 * first.
 */
class ProjectIDComparator : Comparator<String> {
    // WeakHashMap.get also drops collected keys, so even a read changes the map: every call is
    // synchronized, also under the shared read lock.
    private val id2name = Collections.synchronizedMap(WeakHashMap<String, String>())
    val lock = ReentrantReadWriteLock()

    fun addProject(id: String, name: String) {
        val lowerName = name.toLowerCase()
        // The write lock is taken only when the stored name differs, keeping repeated
        // registrations on the read path.
        val nameChanged = lock.read { id2name.get(id) } != lowerName
        if (nameChanged) {
            lock.write { id2name.put(id, lowerName) }
        }
    }

    fun addProject(project: Project): String {
        val id = project.id
        addProject(id, project.name)
        return id
    }

    override fun compare(id1: String, id2: String): Int {
        // The weak map can drop an ID at any time, after which that ID compares as unregistered.
        return lock.read { compareValues(id2name[id1], id2name[id2]) }
    }
}
