/*
 * Collects the Hub client's REST DTO classes and its authentication module DTOs into one array,
 * and lets an ObjectMapper register them all as Jackson subtypes in one call. Registering a class
 * tells Jackson that it exists as a concrete subtype. When a field is declared as a base type that
 * carries type information, the type id in incoming JSON can then be matched to one of these
 * classes. The array is read only by the extension function below. Call that function while
 * configuring the mapper, before the mapper reads or writes any of these types.
 */
package jetbrains.jetpass.client.hub

import com.fasterxml.jackson.databind.ObjectMapper

import jetbrains.jetpass.auth.module.clientcert.dnq.rest.client.json.ClientCertificateAuthModuleJSON
import jetbrains.jetpass.auth.module.clientcert.dnq.rest.client.json.ClientCertificateUserDetailsJSON
import jetbrains.jetpass.auth.module.core.rest.client.json.CoreauthmoduleJSON
import jetbrains.jetpass.auth.module.core.rest.client.json.CoreuserdetailsJSON
import jetbrains.jetpass.auth.module.core.rest.client.json.EmailuserdetailsJSON
import jetbrains.jetpass.auth.module.core.rest.client.json.LoginuserdetailsJSON
import jetbrains.jetpass.auth.module.core.rest.client.json.Md5passwordJSON
import jetbrains.jetpass.auth.module.core.rest.client.json.PlainpasswordJSON
import jetbrains.jetpass.auth.module.core.rest.client.json.ShapasswordJSON
import jetbrains.jetpass.auth.module.github.rest.client.json.GithubauthmoduleJSON
import jetbrains.jetpass.auth.module.github.rest.client.json.GithubdetailsJSON
import jetbrains.jetpass.auth.module.google.rest.client.json.GoogleauthmoduleJSON
import jetbrains.jetpass.auth.module.google.rest.client.json.GoogledetailsJSON
import jetbrains.jetpass.auth.module.jba.rest.client.json.JbaauthmoduleJSON
import jetbrains.jetpass.auth.module.jba.rest.client.json.JbadetailsJSON
import jetbrains.jetpass.auth.module.jira.rest.client.json.JiraauthmoduleJSON
import jetbrains.jetpass.auth.module.jira.rest.client.json.JiradetailsJSON
import jetbrains.jetpass.auth.module.ldap.rest.client.json.LdapauthmoduleJSON
import jetbrains.jetpass.auth.module.ldap.rest.client.json.LdapdetailsJSON
import jetbrains.jetpass.auth.module.oauth2.rest.client.json.Oauth2authmoduleJSON
import jetbrains.jetpass.auth.module.oauth2.rest.client.json.Oauth2detailsJSON
import jetbrains.jetpass.auth.module.openid.rest.client.json.OpenidauthmoduleJSON
import jetbrains.jetpass.auth.module.openid.rest.client.json.OpeniddetailsJSON
import jetbrains.jetpass.auth.module.rest.client.json.ExternalauthmoduleJSON
import jetbrains.jetpass.auth.module.rest.client.json.Externaloauth2moduleJSON
import jetbrains.jetpass.auth.module.rest.client.json.ExternalpasswordauthmoduleJSON
import jetbrains.jetpass.auth.module.saml.rest.client.json.SamlAuthModuleJSON
import jetbrains.jetpass.auth.module.saml.rest.client.json.SamlUserDetailsJSON
import jetbrains.jetpass.rest.dto.AddGroupOptionJSON
import jetbrains.jetpass.rest.dto.AddNewGroupOptionJSON
import jetbrains.jetpass.rest.dto.AggregationChangeJSON
import jetbrains.jetpass.rest.dto.AuthAttemptJSON
import jetbrains.jetpass.rest.dto.AuthFoundUserJSON
import jetbrains.jetpass.rest.dto.AvatarJSON
import jetbrains.jetpass.rest.dto.BackupSettingsJSON
import jetbrains.jetpass.rest.dto.BlockedKeyJSON
import jetbrains.jetpass.rest.dto.BlockedKeysJSON
import jetbrains.jetpass.rest.dto.ChangeJSON
import jetbrains.jetpass.rest.dto.DashboardJSON
import jetbrains.jetpass.rest.dto.DashboardPermissionJSON
import jetbrains.jetpass.rest.dto.DefaultavatarJSON
import jetbrains.jetpass.rest.dto.EmailJSON
import jetbrains.jetpass.rest.dto.ErrorJSON
import jetbrains.jetpass.rest.dto.GrantRoleOptionJSON
import jetbrains.jetpass.rest.dto.GravatarJSON
import jetbrains.jetpass.rest.dto.GroupProjectRoleSourceJSON
import jetbrains.jetpass.rest.dto.HubFeatureJSON
import jetbrains.jetpass.rest.dto.ImportSettingsJSON
import jetbrains.jetpass.rest.dto.InternalSettingsJSON
import jetbrains.jetpass.rest.dto.JabberJSON
import jetbrains.jetpass.rest.dto.JabberSettingsJSON
import jetbrains.jetpass.rest.dto.LicenseJSON
import jetbrains.jetpass.rest.dto.LinkChangeJSON
import jetbrains.jetpass.rest.dto.OwnProjectRoleSourceJSON
import jetbrains.jetpass.rest.dto.PrimitiveChangeJSON
import jetbrains.jetpass.rest.dto.ProjectRoleSourceJSON
import jetbrains.jetpass.rest.dto.ProjectTeamDashboardPermissionJSON
import jetbrains.jetpass.rest.dto.ProjectTeamJSON
import jetbrains.jetpass.rest.dto.ProjectTeamMemberJSON
import jetbrains.jetpass.rest.dto.PublicSettingsJSON
import jetbrains.jetpass.rest.dto.ScopedFeatureJSON
import jetbrains.jetpass.rest.dto.ServiceJSON
import jetbrains.jetpass.rest.dto.SmtpSettingsJSON
import jetbrains.jetpass.rest.dto.SourcedProjectRoleJSON
import jetbrains.jetpass.rest.dto.SystemFeatureJSON
import jetbrains.jetpass.rest.dto.TeamProjectRoleSourceJSON
import jetbrains.jetpass.rest.dto.ThrottlingSettingsJSON
import jetbrains.jetpass.rest.dto.TwoFactorAuthenticationJSON
import jetbrains.jetpass.rest.dto.TwoFactorAuthenticationSecretJSON
import jetbrains.jetpass.rest.dto.UrlavatarJSON
import jetbrains.jetpass.rest.dto.UserCreationAuthModuleJSON
import jetbrains.jetpass.rest.dto.UserDashboardPermissionJSON
import jetbrains.jetpass.rest.dto.UserGroupDashboardPermissionJSON
import jetbrains.jetpass.rest.dto.UserGroupJSON
import jetbrains.jetpass.rest.dto.UserJSON
import jetbrains.jetpass.rest.dto.WidgetJSON

val INHERITED_JSONS = arrayOf(
        ErrorJSON::class.java,
        EmailJSON::class.java,
        JabberJSON::class.java,
        AvatarJSON::class.java,
        UrlavatarJSON::class.java,
        GravatarJSON::class.java,
        DefaultavatarJSON::class.java,
        UserCreationAuthModuleJSON::class.java,
        ExternalauthmoduleJSON::class.java,
        ExternalpasswordauthmoduleJSON::class.java,
        Externaloauth2moduleJSON::class.java,
        CoreuserdetailsJSON::class.java,
        LoginuserdetailsJSON::class.java,
        EmailuserdetailsJSON::class.java,
        PlainpasswordJSON::class.java,
        ShapasswordJSON::class.java,
        Md5passwordJSON::class.java,
        CoreauthmoduleJSON::class.java,
        LdapdetailsJSON::class.java,
        LdapauthmoduleJSON::class.java,
        JiradetailsJSON::class.java,
        JiraauthmoduleJSON::class.java,
        JbadetailsJSON::class.java,
        JbaauthmoduleJSON::class.java,
        OpeniddetailsJSON::class.java,
        OpenidauthmoduleJSON::class.java,
        Oauth2detailsJSON::class.java,
        Oauth2authmoduleJSON::class.java,
        GoogledetailsJSON::class.java,
        GoogleauthmoduleJSON::class.java,
        GithubdetailsJSON::class.java,
        GithubauthmoduleJSON::class.java,
        ClientCertificateAuthModuleJSON::class.java,
        ClientCertificateUserDetailsJSON::class.java,
        SamlUserDetailsJSON::class.java,
        SamlAuthModuleJSON::class.java,
        AuthAttemptJSON::class.java,
        AuthFoundUserJSON::class.java,
        GrantRoleOptionJSON::class.java,
        AddGroupOptionJSON::class.java,
        AddNewGroupOptionJSON::class.java,
        LicenseJSON::class.java,
        PublicSettingsJSON::class.java,
        InternalSettingsJSON::class.java,
        SmtpSettingsJSON::class.java,
        JabberSettingsJSON::class.java,
        BackupSettingsJSON::class.java,
        ImportSettingsJSON::class.java,
        ThrottlingSettingsJSON::class.java,
        BlockedKeysJSON::class.java,
        BlockedKeyJSON::class.java,
        UserJSON::class.java,
        UserGroupJSON::class.java,
        ServiceJSON::class.java,
        ProjectTeamJSON::class.java,
        ProjectTeamMemberJSON::class.java,
        ProjectRoleSourceJSON::class.java,
        OwnProjectRoleSourceJSON::class.java,
        GroupProjectRoleSourceJSON::class.java,
        TeamProjectRoleSourceJSON::class.java,
        ChangeJSON::class.java,
        PrimitiveChangeJSON::class.java,
        AggregationChangeJSON::class.java,
        LinkChangeJSON::class.java,
        DashboardJSON::class.java,
        DashboardPermissionJSON::class.java,
        UserDashboardPermissionJSON::class.java,
        UserGroupDashboardPermissionJSON::class.java,
        ProjectTeamDashboardPermissionJSON::class.java,
        HubFeatureJSON::class.java,
        SystemFeatureJSON::class.java,
        ScopedFeatureJSON::class.java,
        WidgetJSON::class.java,
        TwoFactorAuthenticationJSON::class.java,
        TwoFactorAuthenticationSecretJSON::class.java,
        SourcedProjectRoleJSON::class.java,
        OwnProjectRoleSourceJSON::class.java,
        TeamProjectRoleSourceJSON::class.java,
        GroupProjectRoleSourceJSON::class.java
)

/**
 * Spreads the array into Jackson's vararg registerSubtypes, which adds each class to the mapper's
 * subtype resolver. The function returns Unit, so it cannot be chained the way builder-style
 * mapper configuration calls can. Jackson builds and caches deserializers the first time a type is
 * used. If this is called after the mapper has already handled one of these base types, that
 * cached deserializer may not see the new subtypes, so call it right after creating the mapper.
 */
fun ObjectMapper.registerHubSubtypes() = registerSubtypes(*INHERITED_JSONS)
