package jetbrains.jetpass.example

import jetbrains.jetpass.client.accounts.Partial
import jetbrains.jetpass.client.hub.HubClient
import jetbrains.jetpass.rest.dto.UserGroupJSON
import jetbrains.jetpass.rest.dto.UserJSON

/**
 * Example: connects with a service's credentials, creates a user and a group, adds the user to the
 * group, prints the group's users read back, then validates the service's own token.
 *
 * Arguments: server URL, service id, service secret (defaults: the stand-in of stubs/ on port 8080).
 */
fun main(args: Array<String>) {
    // Arguments are positional and each missing one falls back to its default, so the example runs
    // with none, one, two or three.
    val url = args.getOrElse(0) { "http://127.0.0.1:8080" }
    val serviceId = args.getOrElse(1) { "848e1169-d0c0-4085-b316-8942a6685d6e" }
    val serviceSecret = args.getOrElse(2) { "example-secret" }

    val hubClient = HubClient.builder().build(url)
    // The service's own id in the scope lets its validator accept the service's token.
    val accounts = hubClient.getAccountsClient(serviceId, serviceSecret, serviceId)

    // The timestamp suffix gives each run a new login and group name.
    val suffix = System.currentTimeMillis()
    val user = accounts.userClient.createUser(UserJSON().apply { login = "ada-$suffix"; name = "Ada Lovelace" })
    val groupName = "Analysts $suffix"
    val group = accounts.userGroupClient.createUserGroup(UserGroupJSON().apply { name = groupName })

    // The !! throws if the created group comes back without an id.
    val members = accounts.userGroupClient.getUsersClient(group.id!!)
    members.addUser(UserJSON().apply { id = user.id })
    // Only id and login are requested for each member.
    members.getUserPage(partial = Partial.user(Partial.User.ID, Partial.User.LOGIN)).getUsers().forEach {
        println("Group '$groupName' has user ${it.login}")
    }

    // The header value keeps its scheme, and the validator is given it unchanged.
    val header = accounts.getTokenHolder()!!.getHeader()
    val tokenInfo = accounts.oAuthRequestValidator.getTokenInfo(header.value)
    println("The service's token is valid: client ${tokenInfo.client}, scope ${tokenInfo.scope.joinToString(" ")}")
}
