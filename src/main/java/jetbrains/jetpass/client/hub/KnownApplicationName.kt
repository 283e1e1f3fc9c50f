/*
 * Holds known application display names as string constants; it is deprecated, and ReplaceWith
 * lets the IDE switch usages to jetbrains.jetpass.api.KnownApplicationName.
 */
package jetbrains.jetpass.client.hub

@Deprecated("Use jetbrains.jetpass.api.KnownApplicationName instead",
        replaceWith = ReplaceWith("KnownApplicationName", "jetbrains.jetpass.api.KnownApplicationName"))
object KnownApplicationName {
    val HUB = "Hub"
    val TEAMCITY = "TeamCity"
    val YOUTRACK = "YouTrack"
    val UPSOURCE = "Upsource"
    val VCS_HOSTING = "VCS Hosting"
    val PROJECT_WIZARD = "Project Wizard"
    val DASHBOARD = "Dashboard"
}
