/*
 * Holds known resource type keys as string constants; it is deprecated, and ReplaceWith lets the
 * IDE switch usages to jetbrains.jetpass.api.KnownResourceType.
 */
package jetbrains.jetpass.client.hub

@Deprecated("Use jetbrains.jetpass.api.KnownResourceType instead",
        replaceWith = ReplaceWith("KnownResourceType", "jetbrains.jetpass.api.KnownResourceType"))
object KnownResourceType {
    val HUB_USER_GROUP = "user-group"
    val TC_PROJECT = "teamcity-project"
    val YT_PROJECT = "youtrack-project"
    val UP_PROJECT = "upsource-project"
    val VCS_WORKSPACE = "workspace"
    val VCS_REPOSITORY = "repository"
}
