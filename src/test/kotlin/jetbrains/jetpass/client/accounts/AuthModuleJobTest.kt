/*
 * Exercises the auth module, group mapping, auto-join group and user detail calls of the accounts
 * client against the one server StandIn shares for the whole run. Every name therefore carries a
 * random eight-character suffix s, which keeps tests and runs out of each other's data. The first
 * test creates an LDAP module and a core module, reads each back as its own class, adds and
 * removes group mappings and auto-join groups, updates one module and deletes the other. The
 * second creates login details for two new users, reads, pages, updates, deletes and revokes them,
 * then has two passwords scored.
 */
package jetbrains.jetpass.client.accounts

import jetbrains.jetpass.StandIn
import jetbrains.jetpass.auth.module.core.rest.client.json.CoreauthmoduleJSON
import jetbrains.jetpass.auth.module.core.rest.client.json.LoginuserdetailsJSON
import jetbrains.jetpass.auth.module.core.rest.client.json.PlainpasswordJSON
import jetbrains.jetpass.auth.module.ldap.rest.client.json.LdapauthmoduleJSON
import jetbrains.jetpass.auth.module.rest.client.json.AuthModuleGroupMappingJSON
import jetbrains.jetpass.client.Filter
import jetbrains.jetpass.rest.dto.UserGroupJSON
import jetbrains.jetpass.rest.dto.UserJSON
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertInstanceOf
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.util.UUID
import javax.ws.rs.NotFoundException

class AuthModuleJobTest {
    private val accounts = StandIn.accounts()
    private val modules = accounts.authModuleClient
    private val s = UUID.randomUUID().toString().take(8)

    @Test
    fun `auth modules of two kinds read back as their own classes, with group mappings and auto-join groups`() {
        val ldap = modules.createAuthModule(LdapauthmoduleJSON().apply { name = "ldap $s"; serverUrl = "ldap://127.0.0.1/dc=$s"; filter = "(uid=%u)" })
        val core = modules.createAuthModule(CoreauthmoduleJSON().apply { name = "core $s"; setRegistrationEnabled(true) })
        // The partial asks only for the LDAP fields under test; the instance check below shows the
        // module comes back as its own subclass.
        val readLdap = modules.getAuthModule(ldap.id!!, Partial.authmodule(Partial.Ldapauthmodule.SERVER_URL, Partial.Ldapauthmodule.FILTER))
        assertEquals("ldap://127.0.0.1/dc=$s" to "(uid=%u)", assertInstanceOf(LdapauthmoduleJSON::class.java, readLdap).let { it.serverUrl to it.filter })
        val readCore = modules.getAuthModuleByName("core $s", Partial.authmodule(Partial.Coreauthmodule.REGISTRATION_ENABLED))
        assertEquals(true, assertInstanceOf(CoreauthmoduleJSON::class.java, readCore).isRegistrationEnabled())
        // query(s) limits the page to this test's two modules, requestTotal has the total filled
        // in, and ordering by name puts "core …" before "ldap …", which gives the class order
        // expected below.
        val page = modules.getAuthModulePage(Filter().query(s).orderBy("name").requestTotal(), Partial.authmodule(Partial.Authmodule.NAME))
        assertEquals(2 to listOf(CoreauthmoduleJSON::class.java, LdapauthmoduleJSON::class.java), page.total to page.authmodules.map { it.javaClass })

        val (devs, ops) = listOf("devs", "ops").map { accounts.userGroupClient.createUserGroup(UserGroupJSON().apply { name = "$it-$s" }) }
        val mappings = modules.getGroupMappingClient(ldap.id!!)
        // External names are built from the group ids, so they are unique in each run.
        listOf(devs, ops).forEach { g -> mappings.addGroupMapping(AuthModuleGroupMappingJSON().apply { externalGroupName = "cn=${g.id}"; group = g }) }
        mappings.removeGroupMapping("cn=${devs.id}")
        // Removing the devs mapping leaves only ops; the nested partial reads the mapped group's
        // name through the mapping.
        assertEquals(listOf("ops-$s"), mappings.getGroupMappingPage(partial = Partial.authModuleGroupMapping(Partial.AuthModuleGroupMapping.GROUP(Partial.UserGroup.NAME))).items.map { it.group?.name })
        assertEquals(ops.id!!, mappings.getGroupMapping("cn=${ops.id}", Partial.authModuleGroupMapping(Partial.AuthModuleGroupMapping.GROUP(Partial.UserGroup.ID))).group?.id)

        val autoJoin = modules.getAutoJoinGroupsClient(core.id!!)
        listOf(devs, ops).forEach { autoJoin.addAutoJoinGroup(it) }
        autoJoin.removeAutoJoinGroup(ops.id!!)
        // Removing ops by id leaves devs as the only auto-join group.
        assertEquals(listOf(devs.id!!), autoJoin.getAutoJoinGroupPage().autojoingroups.map { it.id })

        // The update body sets only the disabled flag.
        modules.updateAuthModule(core.id!!, CoreauthmoduleJSON().apply { setDisabled(true) })
        assertEquals(true, modules.getAuthModule(core.id!!, Partial.authmodule(Partial.Authmodule.DISABLED))?.isDisabled())
        modules.deleteAuthModule(ldap.id!!)
        // After deletion, a read returns null rather than throwing.
        assertNull(modules.getAuthModule(ldap.id!!))
    }

    @Test
    fun `user details are kept per module, and passwords are estimated`() {
        val details = accounts.userDetailClient
        val module = modules.createAuthModule(CoreauthmoduleJSON().apply { name = "logins $s" })
        // Each login becomes a new user and a login detail tied to the "logins" module; the
        // created details are returned as a pair.
        val (ann, bob) = listOf("ann-$s", "bob-$s").map { login ->
            val user = accounts.userClient.createUser(UserJSON().apply { this.login = login })
            details.createUserDetail(LoginuserdetailsJSON().apply { this.login = login; setUser(user); setAuthModule(module) })
        }
        // One partial reads the detail's login together with the nested user's login and the
        // module's name.
        val full = Partial.details(Partial.Loginuserdetails.LOGIN, Partial.Details.USER(Partial.User.LOGIN), Partial.Details.AUTH_MODULE(Partial.Authmodule.NAME))
        val read = assertInstanceOf(LoginuserdetailsJSON::class.java, details.getUserDetail(ann.id!!, full))
        assertEquals(listOf("ann-$s", "ann-$s", "logins $s"), listOf(read.login, read.user?.login, read.authModule?.name))
        // top(1) limits the items to one, yet total still counts both matching details.
        assertEquals(2, details.getUserDetailPage(Filter().query(s).top(1).requestTotal()).total)
        // The update body carries only the new login.
        details.updateUserDetail(bob.id!!, LoginuserdetailsJSON().apply { login = "robert-$s" })
        assertEquals("robert-$s", (details.getUserDetail(bob.id!!, full) as LoginuserdetailsJSON).login)
        details.deleteUserDetail(ann.id!!)
        assertNull(details.getUserDetail(ann.id!!))
        details.revoke(bob.id!!)
        // Revoking a deleted detail throws NotFoundException, unlike the read above, which returns
        // null.
        assertThrows(NotFoundException::class.java) { details.revoke(ann.id!!) }

        val strong = modules.estimatePassword(PlainpasswordJSON().apply { value = "Gq7#vT2!pX9\$kL4@" })
        // The weak password is built from the first user's login, and that login is passed as a
        // username, so the expected score is 0 with feedback.
        val weak = modules.estimatePassword(PlainpasswordJSON().apply { value = "ann-$s-2024" }, usernames = listOf("ann-$s"))
        // A long password mixing letters, digits and symbols must score at least 3 and have no
        // feedback.
        assertTrue(strong.score!! >= 3 && strong.feedbackMessage == null, "a long mixed password scores high")
        assertEquals(0, weak.score)
        assertTrue(weak.feedbackMessage!!.isNotEmpty())
    }
}
