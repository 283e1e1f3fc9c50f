/*
 * Tests the user client against StandIn.accounts(). The first test creates two users with a login,
 * a name and an e-mail profile. It reads them by id and by login, pages them with top and skip,
 * bans one by partial update, deletes the other and reads the guest. The second test gives one new
 * user groups, a login detail, two permanent tokens, an SSH key and a licence, each through the
 * nested client the user client returns for that user id. Reads that check fields pass a Partial
 * naming exactly those fields.
 */
package jetbrains.jetpass.client.accounts

import jetbrains.jetpass.StandIn
import jetbrains.jetpass.auth.module.core.rest.client.json.LoginuserdetailsJSON
import jetbrains.jetpass.client.Filter
import jetbrains.jetpass.rest.dto.EmailJSON
import jetbrains.jetpass.rest.dto.LicenseJSON
import jetbrains.jetpass.rest.dto.PermanentTokenJSON
import jetbrains.jetpass.rest.dto.ProfileJSON
import jetbrains.jetpass.rest.dto.SshPublicKeyJSON
import jetbrains.jetpass.rest.dto.UserGroupJSON
import jetbrains.jetpass.rest.dto.UserJSON
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.util.UUID

class UserJobTest {
    private val accounts = StandIn.accounts()
    private val users = accounts.userClient
    /**
     * The random suffix keeps logins, group names and token names unique, so queries on it match
     * only this run's data.
     */
    private val s = UUID.randomUUID().toString().take(8)

    private fun newUser(login: String) = users.createUser(UserJSON().apply {
        setLogin(login)
        name = "Name of $login"
        setProfile(ProfileJSON().apply { setEmail(EmailJSON().apply { setEmail("$login@example.com") }) })
    })

    @Test
    fun `users are created, looked up, paged, updated, banned and deleted`() {
        // The partial reaches into the nested profile and e-mail objects; without the PROFILE
        // part, read.profile below would not be filled.
        val full = Partial.user(Partial.User.LOGIN, Partial.User.NAME, Partial.User.BANNED, Partial.User.BAN_REASON,
            Partial.User.PROFILE(Partial.Profile.EMAIL(Partial.Email.EMAIL)))
        val ann = newUser("ann-$s")
        val bob = newUser("bob-$s")
        assertNull(ann.login, "the default partial asks for the id only")
        val read = users.getUser(ann.id!!, full)!!
        assertEquals("ann-$s" to "ann-$s@example.com", read.login to read.profile?.email?.email)
        assertEquals(bob.id!!, users.getUserByName("bob-$s")?.id)

        // Querying the suffix ordered by login with top(1) gives ann alone, while the total still
        // counts both users.
        val page = users.getUserPage(Filter().query(s).orderBy("login").top(1).requestTotal(), full)
        assertEquals(2, page.total)
        assertEquals(listOf("ann-$s"), page.users.map { it.login })
        // skip(1) with the same order and query gives bob, so the two calls together page through
        // both users one at a time.
        assertEquals(listOf("bob-$s"), users.getUserPage(Filter().query(s).orderBy("login").skip(1), full).users.map { it.login })

        // The body sets only the ban fields, and bob's login is expected unchanged afterwards, so
        // the update does not clear fields it leaves out.
        users.updateUser(bob.id!!, UserJSON().apply { setBanned(true); setBanReason("spam") })
        val banned = users.getUser(bob.id!!, full)!!
        assertEquals(listOf<Any?>(true, "spam", "bob-$s"), listOf(banned.isBanned(), banned.banReason, banned.login))

        users.deleteUser(ann.id!!)
        assertNull(users.getUser(ann.id!!))
        assertNull(users.getUserByName("ann-$s"))
        // The guest user is read through the accounts client itself, not the user client, and is
        // flagged as guest.
        assertEquals(true, accounts.getGuest(Partial.user(Partial.User.GUEST)).isGuest())
    }

    @Test
    fun `a user's groups, details, permanent tokens, ssh keys and licences`() {
        val id = newUser("carl-$s").id
        // The groups client is bound to this user's id; adding groups to it makes the user a
        // member of them.
        val groups = users.getGroupsClient(id)
        val (one, two) = listOf("one", "two").map { accounts.userGroupClient.createUserGroup(UserGroupJSON().apply { name = "$it-$s" }) }
        listOf(one, two).forEach { groups.addGroup(it) }
        groups.removeGroup(one.id!!)
        // Of the two groups added, removing one leaves only "two" in the page.
        assertEquals(listOf("two-$s"), groups.getGroupPage(partial = Partial.userGroup(Partial.UserGroup.NAME)).groups.map { it.name })

        val details = users.getUserDetailsClient(id)
        val detail = details.addUserDetail(LoginuserdetailsJSON().apply { login = "carl-$s" })
        // getUserDetail returns the base type, so the cast is needed to read the login of the
        // login detail stored above.
        assertEquals("carl-$s", (details.getUserDetail(detail.id!!, Partial.details(Partial.Loginuserdetails.LOGIN)) as LoginuserdetailsJSON).login)

        val tokens = users.getPermanentTokensClient(id)
        // Only a read that includes the TOKEN field returns the token's secret, so this add asks
        // for id and token explicitly.
        val token = tokens.addPermanentToken(PermanentTokenJSON().apply { name = "ci-$s" },
            Partial.permanentToken(Partial.PermanentToken.ID, Partial.PermanentToken.TOKEN))
        tokens.addPermanentToken(PermanentTokenJSON().apply { name = "cd-$s" })
        assertTrue(token.token!!.isNotEmpty(), "the server issues the token's secret")
        assertEquals("ci-$s", tokens.getPermanentToken(token.id!!, Partial.permanentToken(Partial.PermanentToken.NAME)).name)
        tokens.removePermanentToken(token.id!!)
        // Two tokens were added and one removed, so the total is 1.
        assertEquals(1, tokens.getPermanentTokenPage(Filter().requestTotal()).total)

        val keys = users.getSshPublicKeysClient(id)
        keys.addSshPublicKey(SshPublicKeyJSON().apply { fingerPrint = "aa:bb:$s"; openSshKey = "ssh-ed25519 AAAA$s"; comment = "laptop" })
        // SSH keys are looked up by their fingerprint, not by a server-issued id.
        assertEquals("laptop", keys.getSshPublicKey("aa:bb:$s", Partial.sshPublicKey(Partial.SshPublicKey.COMMENT)).comment)

        val licenses = users.getLicensesClient(id)
        val license = licenses.addLicense(LicenseJSON().apply { licenseName = "Pro $s"; licenseKey = "key-$s" })
        assertEquals("key-$s", licenses.getLicense(license.id!!, Partial.license(Partial.License.LICENSE_KEY)).licenseKey)
        licenses.removeLicense(license.id!!)
        // Once its only licence is removed, the user's licence page holds an empty list rather
        // than null.
        assertEquals(emptyList<LicenseJSON>(), licenses.getLicensePage().licenses)
    }
}
