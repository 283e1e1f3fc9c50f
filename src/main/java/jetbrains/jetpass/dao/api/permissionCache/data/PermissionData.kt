/*
 * Holds one version of the permission mappings and checks whether it covers another's.
 */
package jetbrains.jetpass.dao.api.permissionCache.data

public class PermissionData(
  val version : Long,
  val role2project : UnionMultiMap,
  val permission2project : UnionMultiMap,
  val project2role: UnionMultiMap,
  val globalPermissions : UnionSet<String>
) {
  fun contains(that: PermissionData): Boolean {
    for ((p, ps) in that.permission2project) {
      val mine = permission2project[p]

      // A globally granted permission covers every project, so only the others need all of that's
      // projects.
      if (!globalPermissions.contains(p) && !mine.containsAll(ps)) {
        return false
      }
    }

    return true
  }
}
