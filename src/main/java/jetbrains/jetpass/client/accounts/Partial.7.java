package jetbrains.jetpass.client.accounts;

import java.util.Set;

import jetbrains.jetpass.client.BaseField;
import jetbrains.jetpass.client.FieldPartial;

/**
 * Groups field descriptors by entity type, one nested class per entity. Each factory's varargs are
 * typed, so a nested selection accepts only descriptors of the matching entity, and a wrong
 * nesting fails to compile rather than at run time.
 */
public class Partial<T extends BaseField> extends FieldPartial<T> {
    public static class Alias extends BaseField {
        /**
         * Leaf descriptor: only a field name, no sub-fields. All the static constants in these
         * classes are built this way.
         */
        public Alias(String fieldName) {
            super(fieldName);
        }

        /**
         * Each class repeats these three constructors with the same signatures and forwards them
         * unchanged to BaseField.
         */
        public Alias(String fieldName, Set<BaseField> fields) {
            super(fieldName, fields);
        }

        /**
         * The varargs factories below reach this overload, because Java passes a varargs argument
         * as an array.
         */
        public Alias(String fieldName, BaseField[] fields) {
            super(fieldName, fields);
        }

        /**
         * Static constants are single shared instances. The same string, such as "id", appears in
         * several classes, but each is a separate object of a separate type.
         */
        public final static Alias ID = new Alias("id");
        public final static Alias ACTION = new Alias("action");
    }

    public static class Authmodule extends BaseField {
        public Authmodule(String fieldName) {
            super(fieldName);
        }

        public Authmodule(String fieldName, Set<BaseField> fields) {
            super(fieldName, fields);
        }

        public Authmodule(String fieldName, BaseField[] fields) {
            super(fieldName, fields);
        }

        public final static Authmodule ID = new Authmodule("id");
        public final static Authmodule ALIAS_IDS = new Authmodule("aliasIds");
        public final static Authmodule NAME = new Authmodule("name");
        public final static Authmodule ORDINAL = new Authmodule("ordinal");
        public final static Authmodule ACCOUNTS_SIZE = new Authmodule("accountsSize");
        public final static Authmodule DISABLED = new Authmodule("disabled");

        /**
         * Each call builds a new descriptor for this field name with the given sub-fields. An
         * argument that is not a UserGroup is rejected at compile time.
         */
        public static Authmodule AUTO_JOIN_GROUPS(final UserGroup ...fields) {
            return new Authmodule("autoJoinGroups", fields);
        }

        /**
         * For example, ALIASES(Alias.ID, Alias.ACTION) gives an "aliases" descriptor holding those
         * two Alias descriptors as its sub-fields.
         */
        public static Authmodule ALIASES(final Alias ...fields) {
            return new Authmodule("aliases", fields);
        }
    }

    public static class Avatar extends BaseField {
        public Avatar(String fieldName) {
            super(fieldName);
        }

        public Avatar(String fieldName, Set<BaseField> fields) {
            super(fieldName, fields);
        }

        public Avatar(String fieldName, BaseField[] fields) {
            super(fieldName, fields);
        }

        public final static Avatar URL = new Avatar("url");
        public final static Avatar PICTURE_URL = new Avatar("pictureUrl");
    }

    public static class Change extends BaseField {
        public Change(String fieldName) {
            super(fieldName);
        }

        public Change(String fieldName, Set<BaseField> fields) {
            super(fieldName, fields);
        }

        public Change(String fieldName, BaseField[] fields) {
            super(fieldName, fields);
        }

        public final static Change FIELD_NAME = new Change("fieldName");
        public final static Change FIELD_TYPE = new Change("fieldType");
    }

    public static class Contact extends BaseField {
        public Contact(String fieldName) {
            super(fieldName);
        }

        public Contact(String fieldName, Set<BaseField> fields) {
            super(fieldName, fields);
        }

        public Contact(String fieldName, BaseField[] fields) {
            super(fieldName, fields);
        }

        /**
         * Typed Contact. It fits parameters declared as Contact, such as
         * ProjectTeamMember.CONTACTS, but not ones declared as Email or Jabber.
         */
        public final static Contact VERIFIED = new Contact("verified");
    }

    /**
     * Email extends Contact, so any Email descriptor is also accepted by
     * ProjectTeamMember.CONTACTS(Contact...).
     */
    public static class Email extends Contact {
        public Email(String fieldName) {
            super(fieldName);
        }

        public Email(String fieldName, Set<BaseField> fields) {
            super(fieldName, fields);
        }

        public Email(String fieldName, BaseField[] fields) {
            super(fieldName, fields);
        }

        /**
         * Hides Contact.VERIFIED with a constant typed Email. Without it, Email.VERIFIED would
         * resolve to the inherited Contact constant, and calls such as
         * Profile.EMAIL(Email.VERIFIED) or Openiddetails.EMAIL(Email.VERIFIED) would no longer
         * compile.
         */
        public final static Email VERIFIED = new Email("verified");
        public final static Email EMAIL = new Email("email");
    }

    public static class Jabber extends Contact {
        public Jabber(String fieldName) {
            super(fieldName);
        }

        public Jabber(String fieldName, Set<BaseField> fields) {
            super(fieldName, fields);
        }

        public Jabber(String fieldName, BaseField[] fields) {
            super(fieldName, fields);
        }

        /**
         * Hides Contact.VERIFIED for the same reason as in Email. Profile.JABBER(Jabber...) needs
         * a Jabber-typed constant.
         */
        public final static Jabber VERIFIED = new Jabber("verified");
        public final static Jabber JABBER = new Jabber("jabber");
    }

    public static class Locale extends BaseField {
        public Locale(String fieldName) {
            super(fieldName);
        }

        public Locale(String fieldName, Set<BaseField> fields) {
            super(fieldName, fields);
        }

        public Locale(String fieldName, BaseField[] fields) {
            super(fieldName, fields);
        }

        public final static Locale NAME = new Locale("name");
        public final static Locale LANGUAGE = new Locale("language");
        public final static Locale REGION = new Locale("region");
    }

    /**
     * Openiddetails extends Details, so its descriptors are accepted by
     * ProjectTeamMember.DETAILS(Details...).
     */
    public static class Openiddetails extends Details {
        public Openiddetails(String fieldName) {
            super(fieldName);
        }

        public Openiddetails(String fieldName, Set<BaseField> fields) {
            super(fieldName, fields);
        }

        public Openiddetails(String fieldName, BaseField[] fields) {
            super(fieldName, fields);
        }

        public final static Openiddetails ID = new Openiddetails("id");
        public final static Openiddetails ALIAS_IDS = new Openiddetails("aliasIds");
        public final static Openiddetails AUTH_MODULE_NAME = new Openiddetails("authModuleName");
        public final static Openiddetails LAST_ACCESS_TIME = new Openiddetails("lastAccessTime");
        public final static Openiddetails LAST_ACCESS_ADDRESS = new Openiddetails("lastAccessAddress");
        public final static Openiddetails LAST_ACCESS_USER_AGENT = new Openiddetails("lastAccessUserAgent");
        public final static Openiddetails IDENTIFIER = new Openiddetails("identifier");
        public final static Openiddetails FULL_NAME = new Openiddetails("fullName");
        public final static Openiddetails AVATAR = new Openiddetails("avatar");

        /**
         * Accepts Email descriptors only. Contact.VERIFIED is rejected here, while Email.VERIFIED
         * is accepted.
         */
        public static Openiddetails EMAIL(final Email ...fields) {
            return new Openiddetails("email", fields);
        }

        public static Openiddetails AUTH_MODULE(final Authmodule ...fields) {
            return new Openiddetails("authModule", fields);
        }

        public static Openiddetails ALIASES(final Alias ...fields) {
            return new Openiddetails("aliases", fields);
        }

        /**
         * The sub-fields must be User descriptors. ProjectTeamMember descriptors also qualify,
         * because ProjectTeamMember extends User.
         */
        public static Openiddetails USER(final User ...fields) {
            return new Openiddetails("user", fields);
        }
    }

    /**
     * Declares no constants or factories, so its descriptors come only from these constructors or
     * from what ProjectRoleSource inherits.
     */
    public static class OwnProjectRoleSource extends ProjectRoleSource {
        public OwnProjectRoleSource(String fieldName) {
            super(fieldName);
        }

        public OwnProjectRoleSource(String fieldName, Set<BaseField> fields) {
            super(fieldName, fields);
        }

        public OwnProjectRoleSource(String fieldName, BaseField[] fields) {
            super(fieldName, fields);
        }

    }

    public static class Password extends BaseField {
        public Password(String fieldName) {
            super(fieldName);
        }

        public Password(String fieldName, Set<BaseField> fields) {
            super(fieldName, fields);
        }

        public Password(String fieldName, BaseField[] fields) {
            super(fieldName, fields);
        }

        /**
         * Password declares only OLD_VALUE. The "value" field is available only through
         * Plainpassword.
         */
        public final static Password OLD_VALUE = new Password("oldValue");
    }

    public static class PasswordStrength extends BaseField {
        public PasswordStrength(String fieldName) {
            super(fieldName);
        }

        public PasswordStrength(String fieldName, Set<BaseField> fields) {
            super(fieldName, fields);
        }

        public PasswordStrength(String fieldName, BaseField[] fields) {
            super(fieldName, fields);
        }

        public final static PasswordStrength REFERENCE_SCORE = new PasswordStrength("referenceScore");
        public final static PasswordStrength SCORE = new PasswordStrength("score");
        public final static PasswordStrength MAX_SCORE = new PasswordStrength("maxScore");
        public final static PasswordStrength REFERENCE_ENTROPY = new PasswordStrength("referenceEntropy");
        public final static PasswordStrength ENTROPY = new PasswordStrength("entropy");
        public final static PasswordStrength MAX_ENTROPY = new PasswordStrength("maxEntropy");
        public final static PasswordStrength FEEDBACK_MESSAGE = new PasswordStrength("feedbackMessage");
    }

    public static class PermanentToken extends BaseField {
        public PermanentToken(String fieldName) {
            super(fieldName);
        }

        public PermanentToken(String fieldName, Set<BaseField> fields) {
            super(fieldName, fields);
        }

        public PermanentToken(String fieldName, BaseField[] fields) {
            super(fieldName, fields);
        }

        public final static PermanentToken ID = new PermanentToken("id");
        public final static PermanentToken NAME = new PermanentToken("name");
        public final static PermanentToken TOKEN = new PermanentToken("token");
        public final static PermanentToken CREATION_TIME = new PermanentToken("creationTime");
        public final static PermanentToken LAST_ACCESS_TIME = new PermanentToken("lastAccessTime");

        public static PermanentToken SCOPE(final Service ...fields) {
            return new PermanentToken("scope", fields);
        }

        public static PermanentToken USER(final User ...fields) {
            return new PermanentToken("user", fields);
        }
    }

    public static class Permission extends BaseField {
        public Permission(String fieldName) {
            super(fieldName);
        }

        public Permission(String fieldName, Set<BaseField> fields) {
            super(fieldName, fields);
        }

        public Permission(String fieldName, BaseField[] fields) {
            super(fieldName, fields);
        }

        public final static Permission ID = new Permission("id");
        public final static Permission ALIAS_IDS = new Permission("aliasIds");
        public final static Permission KEY = new Permission("key");
        public final static Permission NAME = new Permission("name");
        public final static Permission DESCRIPTION = new Permission("description");
        public final static Permission GLOBAL = new Permission("global");
        public final static Permission ENTITY_TYPE = new Permission("entityType");
        public final static Permission OPERATION = new Permission("operation");

        public static Permission SERVICE(final Service ...fields) {
            return new Permission("service", fields);
        }

        public static Permission ALIASES(final Alias ...fields) {
            return new Permission("aliases", fields);
        }
    }

    /**
     * Plainpassword extends Password, so its descriptors fit wherever a Password is expected.
     */
    public static class Plainpassword extends Password {
        public Plainpassword(String fieldName) {
            super(fieldName);
        }

        public Plainpassword(String fieldName, Set<BaseField> fields) {
            super(fieldName, fields);
        }

        public Plainpassword(String fieldName, BaseField[] fields) {
            super(fieldName, fields);
        }

        /**
         * Redeclared with the Plainpassword type, so it can sit next to VALUE where a
         * Plainpassword parameter is required.
         */
        public final static Plainpassword OLD_VALUE = new Plainpassword("oldValue");
        public final static Plainpassword VALUE = new Plainpassword("value");
    }

    /**
     * PrimitiveChange extends Change, so its descriptors fit wherever a Change is expected.
     */
    public static class PrimitiveChange extends Change {
        public PrimitiveChange(String fieldName) {
            super(fieldName);
        }

        public PrimitiveChange(String fieldName, Set<BaseField> fields) {
            super(fieldName, fields);
        }

        public PrimitiveChange(String fieldName, BaseField[] fields) {
            super(fieldName, fields);
        }

        /**
         * Hides the Change constants of the same names with PrimitiveChange-typed ones. Without
         * this, PrimitiveChange.FIELD_NAME would be typed Change.
         */
        public final static PrimitiveChange FIELD_NAME = new PrimitiveChange("fieldName");
        public final static PrimitiveChange FIELD_TYPE = new PrimitiveChange("fieldType");
        /**
         * OLD_VALUE and NEW_VALUE exist only on PrimitiveChange, not on Change.
         */
        public final static PrimitiveChange OLD_VALUE = new PrimitiveChange("oldValue");
        public final static PrimitiveChange NEW_VALUE = new PrimitiveChange("newValue");
    }

    public static class Profile extends BaseField {
        public Profile(String fieldName) {
            super(fieldName);
        }

        public Profile(String fieldName, Set<BaseField> fields) {
            super(fieldName, fields);
        }

        public Profile(String fieldName, BaseField[] fields) {
            super(fieldName, fields);
        }

        public static Profile AVATAR(final Avatar ...fields) {
            return new Profile("avatar", fields);
        }

        public static Profile EMAIL(final Email ...fields) {
            return new Profile("email", fields);
        }

        public static Profile UNVERIFIED_EMAIL(final Email ...fields) {
            return new Profile("unverifiedEmail", fields);
        }

        public static Profile JABBER(final Jabber ...fields) {
            return new Profile("jabber", fields);
        }

        public static Profile LOCALE(final Locale ...fields) {
            return new Profile("locale", fields);
        }
    }

    public static class Project extends BaseField {
        public Project(String fieldName) {
            super(fieldName);
        }

        public Project(String fieldName, Set<BaseField> fields) {
            super(fieldName, fields);
        }

        public Project(String fieldName, BaseField[] fields) {
            super(fieldName, fields);
        }

        public final static Project ID = new Project("id");
        public final static Project ALIAS_IDS = new Project("aliasIds");
        public final static Project KEY = new Project("key");
        public final static Project NAME = new Project("name");
        public final static Project ARCHIVED = new Project("archived");
        public final static Project DESCRIPTION = new Project("description");
        public final static Project CREATION_TIME = new Project("creationTime");
        public final static Project ICON_URL = new Project("iconUrl");
        public final static Project ICON = new Project("icon");
        public final static Project DEFAULT_ICON = new Project("defaultIcon");
        public final static Project MY_FAVORITE = new Project("myFavorite");
        public final static Project GLOBAL = new Project("global");
        public final static Project DASHBOARD = new Project("dashboard");

        public static Project ALIASES(final Alias ...fields) {
            return new Project("aliases", fields);
        }

        public static Project RESOURCES(final Resource ...fields) {
            return new Project("resources", fields);
        }

        public static Project PROJECT_ROLES(final ProjectRole ...fields) {
            return new Project("projectRoles", fields);
        }

        /**
         * Takes the same ProjectRole sub-fields as PROJECT_ROLES. Only the field name differs.
         */
        public static Project TRANSITIVE_PROJECT_ROLES(final ProjectRole ...fields) {
            return new Project("transitiveProjectRoles", fields);
        }

        public static Project TEAM(final ProjectTeam ...fields) {
            return new Project("team", fields);
        }

        public static Project OWNER(final User ...fields) {
            return new Project("owner", fields);
        }
    }

    public static class ProjectRole extends BaseField {
        public ProjectRole(String fieldName) {
            super(fieldName);
        }

        public ProjectRole(String fieldName, Set<BaseField> fields) {
            super(fieldName, fields);
        }

        public ProjectRole(String fieldName, BaseField[] fields) {
            super(fieldName, fields);
        }

        public final static ProjectRole ID = new ProjectRole("id");
        public final static ProjectRole ALIAS_IDS = new ProjectRole("aliasIds");
        public final static ProjectRole TEAM_MEMBER = new ProjectRole("teamMember");

        public static ProjectRole ALIASES(final Alias ...fields) {
            return new ProjectRole("aliases", fields);
        }

        public static ProjectRole ROLE(final Role ...fields) {
            return new ProjectRole("role", fields);
        }

        public static ProjectRole PROJECT(final Project ...fields) {
            return new ProjectRole("project", fields);
        }

        /**
         * Typed AuthorityHolder, so ProjectTeam descriptors, which extend AuthorityHolder, are
         * accepted here.
         */
        public static ProjectRole OWNER(final AuthorityHolder ...fields) {
            return new ProjectRole("owner", fields);
        }
    }

    /**
     * Declares no constants or factories. OwnProjectRoleSource builds on it.
     */
    public static class ProjectRoleSource extends BaseField {
        public ProjectRoleSource(String fieldName) {
            super(fieldName);
        }

        public ProjectRoleSource(String fieldName, Set<BaseField> fields) {
            super(fieldName, fields);
        }

        public ProjectRoleSource(String fieldName, BaseField[] fields) {
            super(fieldName, fields);
        }

    }

    /**
     * ProjectTeam extends AuthorityHolder, which is what lets it be passed to ProjectRole.OWNER.
     */
    public static class ProjectTeam extends AuthorityHolder {
        public ProjectTeam(String fieldName) {
            super(fieldName);
        }

        public ProjectTeam(String fieldName, Set<BaseField> fields) {
            super(fieldName, fields);
        }

        public ProjectTeam(String fieldName, BaseField[] fields) {
            super(fieldName, fields);
        }

        public final static ProjectTeam ID = new ProjectTeam("id");
        public final static ProjectTeam ALIAS_IDS = new ProjectTeam("aliasIds");
        public final static ProjectTeam NAME = new ProjectTeam("name");
        public final static ProjectTeam USER_COUNT = new ProjectTeam("userCount");

        public static ProjectTeam ALIASES(final Alias ...fields) {
            return new ProjectTeam("aliases", fields);
        }

        public static ProjectTeam PROJECT_ROLES(final ProjectRole ...fields) {
            return new ProjectTeam("projectRoles", fields);
        }

        public static ProjectTeam TRANSITIVE_PROJECT_ROLES(final ProjectRole ...fields) {
            return new ProjectTeam("transitiveProjectRoles", fields);
        }

        /**
         * Sub-fields are SourcedProjectRole descriptors, not ProjectRole, unlike PROJECT_ROLES and
         * TRANSITIVE_PROJECT_ROLES above.
         */
        public static ProjectTeam SOURCED_PROJECT_ROLES(final SourcedProjectRole ...fields) {
            return new ProjectTeam("sourcedProjectRoles", fields);
        }

        public static ProjectTeam GROUPS(final UserGroup ...fields) {
            return new ProjectTeam("groups", fields);
        }

        public static ProjectTeam USERS(final User ...fields) {
            return new ProjectTeam("users", fields);
        }

        /**
         * Uses the same User sub-field type as USERS. Only the field name differs.
         */
        public static ProjectTeam OWN_USERS(final User ...fields) {
            return new ProjectTeam("ownUsers", fields);
        }

        public static ProjectTeam PROJECT(final Project ...fields) {
            return new ProjectTeam("project", fields);
        }
    }

    /**
     * ProjectTeamDashboardPermission extends DashboardPermission, so its descriptors fit any
     * DashboardPermission parameter.
     */
    public static class ProjectTeamDashboardPermission extends DashboardPermission {
        public ProjectTeamDashboardPermission(String fieldName) {
            super(fieldName);
        }

        public ProjectTeamDashboardPermission(String fieldName, Set<BaseField> fields) {
            super(fieldName, fields);
        }

        public ProjectTeamDashboardPermission(String fieldName, BaseField[] fields) {
            super(fieldName, fields);
        }

        public final static ProjectTeamDashboardPermission ID = new ProjectTeamDashboardPermission("id");
        public final static ProjectTeamDashboardPermission ALIAS_IDS = new ProjectTeamDashboardPermission("aliasIds");
        /**
         * PERMISSION is a leaf here, with no sub-fields, unlike PROJECT_TEAM below.
         */
        public final static ProjectTeamDashboardPermission PERMISSION = new ProjectTeamDashboardPermission("permission");

        public static ProjectTeamDashboardPermission ALIASES(final Alias ...fields) {
            return new ProjectTeamDashboardPermission("aliases", fields);
        }

        public static ProjectTeamDashboardPermission PROJECT_TEAM(final ProjectTeam ...fields) {
            return new ProjectTeamDashboardPermission("projectTeam", fields);
        }
    }

    /**
     * ProjectTeamMember extends User, so its constants and factories fit every User parameter in
     * this file, for example Project.OWNER, ProjectTeam.USERS or PermanentToken.USER.
     */
    public static class ProjectTeamMember extends User {
        public ProjectTeamMember(String fieldName) {
            super(fieldName);
        }

        public ProjectTeamMember(String fieldName, Set<BaseField> fields) {
            super(fieldName, fields);
        }

        public ProjectTeamMember(String fieldName, BaseField[] fields) {
            super(fieldName, fields);
        }

        /**
         * These constants are declared here with the ProjectTeamMember type, so a selection built
         * only from them stays typed ProjectTeamMember.
         */
        public final static ProjectTeamMember ID = new ProjectTeamMember("id");
        public final static ProjectTeamMember ALIAS_IDS = new ProjectTeamMember("aliasIds");
        public final static ProjectTeamMember NAME = new ProjectTeamMember("name");
        public final static ProjectTeamMember LOGIN = new ProjectTeamMember("login");
        public final static ProjectTeamMember BANNED = new ProjectTeamMember("banned");
        public final static ProjectTeamMember BAN_REASON = new ProjectTeamMember("banReason");
        public final static ProjectTeamMember GUEST = new ProjectTeamMember("guest");
        public final static ProjectTeamMember CREATION_TIME = new ProjectTeamMember("creationTime");
        public final static ProjectTeamMember LAST_ACCESS_TIME = new ProjectTeamMember("lastAccessTime");
        public final static ProjectTeamMember ERASE_TIMESTAMP = new ProjectTeamMember("eraseTimestamp");
        /**
         * TEAM_OWN_USER is the one constant on ProjectTeamMember that none of the other classes
         * here declares.
         */
        public final static ProjectTeamMember TEAM_OWN_USER = new ProjectTeamMember("teamOwnUser");

        public static ProjectTeamMember ALIASES(final Alias ...fields) {
            return new ProjectTeamMember("aliases", fields);
        }

        public static ProjectTeamMember PROJECT_ROLES(final ProjectRole ...fields) {
            return new ProjectTeamMember("projectRoles", fields);
        }

        public static ProjectTeamMember TRANSITIVE_PROJECT_ROLES(final ProjectRole ...fields) {
            return new ProjectTeamMember("transitiveProjectRoles", fields);
        }

        public static ProjectTeamMember SOURCED_PROJECT_ROLES(final SourcedProjectRole ...fields) {
            return new ProjectTeamMember("sourcedProjectRoles", fields);
        }

        /**
         * Takes Avatar directly, while Profile.AVATAR nests it one level down under "profile".
         */
        public static ProjectTeamMember AVATAR(final Avatar ...fields) {
            return new ProjectTeamMember("avatar", fields);
        }

        public static ProjectTeamMember PROFILE(final Profile ...fields) {
            return new ProjectTeamMember("profile", fields);
        }

        /**
         * Takes Contact, so Email and Jabber descriptors are accepted here as well.
         */
        public static ProjectTeamMember CONTACTS(final Contact ...fields) {
            return new ProjectTeamMember("contacts", fields);
        }

        public static ProjectTeamMember GROUPS(final UserGroup ...fields) {
            return new ProjectTeamMember("groups", fields);
        }

        public static ProjectTeamMember TRANSITIVE_GROUPS(final UserGroup ...fields) {
            return new ProjectTeamMember("transitiveGroups", fields);
        }

        public static ProjectTeamMember TEAMS(final ProjectTeam ...fields) {
            return new ProjectTeamMember("teams", fields);
        }

        public static ProjectTeamMember TRANSITIVE_TEAMS(final ProjectTeam ...fields) {
            return new ProjectTeamMember("transitiveTeams", fields);
        }

        /**
         * Takes Details, so Openiddetails descriptors are accepted here.
         */
        public static ProjectTeamMember DETAILS(final Details ...fields) {
            return new ProjectTeamMember("details", fields);
        }

        /**
         * The field name is the string "VCSUserNames", passed as is. Renaming this method does not
         * change it, and editing the string changes the selected field.
         */
        public static ProjectTeamMember V_C_S_USER_NAMES(final VcsUserName ...fields) {
            return new ProjectTeamMember("VCSUserNames", fields);
        }

        public static ProjectTeamMember SSH_PUBLIC_KEYS(final SshPublicKey ...fields) {
            return new ProjectTeamMember("sshPublicKeys", fields);
        }

        public static ProjectTeamMember LICENSES(final License ...fields) {
            return new ProjectTeamMember("licenses", fields);
        }

        public static ProjectTeamMember REFRESH_TOKENS(final RefreshToken ...fields) {
            return new ProjectTeamMember("refreshTokens", fields);
        }

        public static ProjectTeamMember PERMANENT_TOKENS(final PermanentToken ...fields) {
            return new ProjectTeamMember("permanentTokens", fields);
        }

        public static ProjectTeamMember APPROVED_SCOPES(final ApprovedScope ...fields) {
            return new ProjectTeamMember("approvedScopes", fields);
        }

        public static ProjectTeamMember APPLICATION_PASSWORDS(final ApplicationPassword ...fields) {
            return new ProjectTeamMember("applicationPasswords", fields);
        }

        public static ProjectTeamMember FAVORITE_PROJECTS(final Project ...fields) {
            return new ProjectTeamMember("favoriteProjects", fields);
        }

        public static ProjectTeamMember END_USER_AGREEMENT_CONSENT(final EndUserAgreementConsent ...fields) {
            return new ProjectTeamMember("endUserAgreementConsent", fields);
        }

        public static ProjectTeamMember TWO_FACTOR_AUTHENTICATION(final TwoFactorAuthentication ...fields) {
            return new ProjectTeamMember("twoFactorAuthentication", fields);
        }

        /**
         * Sub-fields are TwoFactorAuthenticationSecret descriptors, not the
         * TwoFactorAuthentication type used by TWO_FACTOR_AUTHENTICATION.
         */
        public static ProjectTeamMember PENDING_TWO_FACTOR_AUTHENTICATION(final TwoFactorAuthenticationSecret ...fields) {
            return new ProjectTeamMember("pendingTwoFactorAuthentication", fields);
        }

        /**
         * Uses the same UserGroup sub-field type as GROUPS and TRANSITIVE_GROUPS. Only the field
         * name differs.
         */
        public static ProjectTeamMember TEAM_GROUPS(final UserGroup ...fields) {
            return new ProjectTeamMember("teamGroups", fields);
        }
    }
}
