package jetbrains.jetpass.client.accounts;

import java.util.Set;

import jetbrains.jetpass.client.BaseField;
import jetbrains.jetpass.client.FieldPartial;

/**
 * Field selectors for account entities. In each nested class, the public constants are shared
 * instances for plain fields. The upper-case static methods build a new selector for a nested
 * entity, carrying the child selectors given to them. The string handed to each constructor is the
 * field's name as BaseField receives it, and the Java constant name is only an alias for it:
 * REDIRECT_U_R_I carries "redirectURI".
 */
public class Partial<T extends BaseField> extends FieldPartial<T> {

    /**
     * Has only plain-field constants and no factory methods, so a selector that needs child
     * selectors has to be built with one of the constructors that take subFields.
     */
    public static class SshPublicKey extends BaseField {
        public static final SshPublicKey FINGER_PRINT = new SshPublicKey("fingerPrint");
        public static final SshPublicKey DATA = new SshPublicKey("data");
        public static final SshPublicKey OPEN_SSH_KEY = new SshPublicKey("openSshKey");
        public static final SshPublicKey COMMENT = new SshPublicKey("comment");

        public SshPublicKey(String name) {
            super(name);
        }

        public SshPublicKey(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public SshPublicKey(String name, BaseField[] subFields) {
            super(name, subFields);
        }
    }

    /**
     * Extends HubFeature, so these constants are also accepted where a HubFeature selector is
     * taken. Inside Partial<SystemFeature>, only selectors typed SystemFeature fit.
     */
    public static class SystemFeature extends HubFeature {

        public static final SystemFeature ID = new SystemFeature("id");

        public static final SystemFeature ALIAS_IDS = new SystemFeature("aliasIds");

        public static final SystemFeature KEY = new SystemFeature("key");

        public static final SystemFeature NAME = new SystemFeature("name");

        public static final SystemFeature DESCRIPTION = new SystemFeature("description");

        public static final SystemFeature RESTART_REQUIRED = new SystemFeature("restartRequired");

        public static final SystemFeature ENABLED = new SystemFeature("enabled");

        public SystemFeature(String name) {
            super(name);
        }

        public SystemFeature(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public SystemFeature(String name, BaseField[] subFields) {
            super(name, subFields);
        }

        /**
         * Unlike the constants, each call creates a new selector, so the child selectors passed in
         * belong to that instance only. SystemFeature.ALIASES(Alias.ID, Alias.ACTION) selects both
         * alias fields. With no arguments an empty array is passed on, and nothing here rejects it
         * or replaces it with null.
         */
        public static SystemFeature ALIASES(final Alias... subFields) {
            return new SystemFeature("aliases", subFields);
        }

    }

    /**
     * USERS_TOTAL and GROUPS_TOTAL are separate fields from USERS and GROUPS, so selecting a total
     * does not select the member lists, and selecting a member list does not select its total.
     */
    public static class Team extends BaseField {

        public static final Team USERS_TOTAL = new Team("usersTotal");

        public static final Team GROUPS_TOTAL = new Team("groupsTotal");

        public Team(String name) {
            super(name);
        }

        public Team(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public Team(String name, BaseField[] subFields) {
            super(name, subFields);
        }

        public static Team ROLE(final Role... subFields) {
            return new Team("role", subFields);
        }

        public static Team USERS(final User... subFields) {
            return new Team("users", subFields);
        }

        public static Team GROUPS(final UserGroup... subFields) {
            return new Team("groups", subFields);
        }

    }

    /**
     * Adds only TEAM. Because it extends ProjectRoleSource, its instances are accepted wherever a
     * ProjectRoleSource selector is.
     */
    public static class TeamProjectRoleSource extends ProjectRoleSource {

        public TeamProjectRoleSource(String name) {
            super(name);
        }

        public TeamProjectRoleSource(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public TeamProjectRoleSource(String name, BaseField[] subFields) {
            super(name, subFields);
        }

        public static TeamProjectRoleSource TEAM(final ProjectTeam... subFields) {
            return new TeamProjectRoleSource("team", subFields);
        }

    }

    public static class TokenInfo extends BaseField {

        public static final TokenInfo ID = new TokenInfo("id");

        public static final TokenInfo CLIENT = new TokenInfo("client");

        public static final TokenInfo USER = new TokenInfo("user");

        public static final TokenInfo SCOPE = new TokenInfo("scope");

        public TokenInfo(String name) {
            super(name);
        }

        public TokenInfo(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public TokenInfo(String name, BaseField[] subFields) {
            super(name, subFields);
        }
    }

    /**
     * Extends TwoFactorAuthenticationSecret, so each constant here can be passed as a single value
     * or a varargs element wherever a TwoFactorAuthenticationSecret selector is taken. The generic
     * list rule above still applies.
     */
    public static class TwoFactorAuthentication extends TwoFactorAuthenticationSecret {
        public static final TwoFactorAuthentication SECRET_KEY = new TwoFactorAuthentication("secretKey");
        public static final TwoFactorAuthentication QR_CODE_URI = new TwoFactorAuthentication("qrCodeUri");
        public static final TwoFactorAuthentication SCRATCH_CODES = new TwoFactorAuthentication("scratchCodes");
        /**
         * Like every constant in this file, this is created once when the class is initialised and
         * shared by every request that uses it.
         */
        public static final TwoFactorAuthentication FAILED_ATTEMPTS_COUNTER =
                new TwoFactorAuthentication("failedAttemptsCounter");
        public static final TwoFactorAuthentication ENABLED = new TwoFactorAuthentication("enabled");

        public TwoFactorAuthentication(String name) {
            super(name);
        }

        public TwoFactorAuthentication(String name, final Set<BaseField> subFields) {
            super(name, subFields);
        }

        public TwoFactorAuthentication(String name, final BaseField[] subFields) {
            super(name, subFields);
        }
    }

    public static class UntrustedRedirectURI extends BaseField {
        public static final UntrustedRedirectURI REDIRECT_U_R_I = new UntrustedRedirectURI("redirectURI");
        public static final UntrustedRedirectURI TRIED_FROM = new UntrustedRedirectURI("triedFrom");
        public static final UntrustedRedirectURI TRIED_AT = new UntrustedRedirectURI("triedAt");

        public UntrustedRedirectURI(String name) {
            super(name);
        }

        public UntrustedRedirectURI(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public UntrustedRedirectURI(String name, BaseField[] subFields) {
            super(name, subFields);
        }
    }

    /**
     * Each typed entry point only forwards to _partial, so a null or empty Iterable gives null
     * here too. The type parameter keeps one request to the selectors of one class: a Team
     * constant cannot go into sshPublicKey.
     */
    public static Partial<SshPublicKey> sshPublicKey(final Iterable<SshPublicKey> fields) {
        return _partial(fields);
    }

    public static Partial<SystemFeature> systemFeature(final Iterable<SystemFeature> fields) {
        return _partial(fields);
    }

    public static Partial<Team> team(final Iterable<Team> fields) {
        return _partial(fields);
    }

    public static Partial<TeamProjectRoleSource> teamProjectRoleSource(final Iterable<TeamProjectRoleSource> fields) {
        return _partial(fields);
    }

    public static Partial<ThrottlingSettings> throttlingSettings(final Iterable<ThrottlingSettings> fields) {
        return _partial(fields);
    }

    public static Partial<TokenInfo> tokenInfo(final Iterable<TokenInfo> fields) {
        return _partial(fields);
    }

    public static Partial<TwoFactorAuthentication> twoFactorAuthentication(final Iterable<TwoFactorAuthentication> fields) {
        return _partial(fields);
    }

    /**
     * Generics are invariant. A List<TwoFactorAuthentication> is not an
     * Iterable<TwoFactorAuthenticationSecret>, even though the class extends it, so pass it to
     * twoFactorAuthentication or build a list typed with the parent class.
     */
    public static Partial<TwoFactorAuthenticationSecret> twoFactorAuthenticationSecret(final Iterable<TwoFactorAuthenticationSecret> fields) {
        return _partial(fields);
    }

    public static Partial<UntrustedRedirectURI> untrustedRedirectURI(final Iterable<UntrustedRedirectURI> fields) {
        return _partial(fields);
    }

    public static Partial<UpdateStatus> updateStatus(final Iterable<UpdateStatus> fields) {
        return _partial(fields);
    }

    public static Partial<UpdateStatusInfo> updateStatusInfo(final Iterable<UpdateStatusInfo> fields) {
        return _partial(fields);
    }

    public static Partial<Urlavatar> urlavatar(final Iterable<Urlavatar> fields) {
        return _partial(fields);
    }

    public static Partial<User> user(final Iterable<User> fields) {
        return _partial(fields);
    }

    public static Partial<UserCreationAuthModule> userCreationAuthModule(final Iterable<UserCreationAuthModule> fields) {
        return _partial(fields);
    }

    public static Partial<UserDashboardImport> userDashboardImport(final Iterable<UserDashboardImport> fields) {
        return _partial(fields);
    }

    public static Partial<UserDashboardPermission> userDashboardPermission(final Iterable<UserDashboardPermission> fields) {
        return _partial(fields);
    }

    public static Partial<UserGroup> userGroup(final Iterable<UserGroup> fields) {
        return _partial(fields);
    }

    public static Partial<UserGroupDashboardPermission> userGroupDashboardPermission(final Iterable<UserGroupDashboardPermission> fields) {
        return _partial(fields);
    }

    public static Partial<Uuid> uuid(final Iterable<Uuid> fields) {
        return _partial(fields);
    }

    public static Partial<VcsUserName> vcsUserName(final Iterable<VcsUserName> fields) {
        return _partial(fields);
    }

    public static Partial<Widget> widget(final Iterable<Widget> fields) {
        return _partial(fields);
    }

    /**
     * Because T is generic, each call builds a T[] from its arguments, and the compiler warns
     * about possible heap pollution for this varargs parameter. Passing a List chooses the
     * Iterable overload below instead of this one.
     */
    public static <T extends BaseField> Partial<T> _partial(final T... fields) {
        // Same rule as the Iterable overload. A null array or a call with no arguments, such as
        // _partial(), gives null, while _partial(Team.USERS_TOTAL) gives a Partial<Team> holding
        // that one field.
        if (fields == null || fields.length == 0) return null;

        return new Partial<T>(fields);
    }

    public static <T extends BaseField> Partial<T> _partial(final Iterable<T> fields) {
        // Returns null rather than an empty Partial when there is nothing to select, so callers
        // get null for an empty Iterable as well as for a null one. The check asks for one
        // iterator of its own and only calls hasNext; the same Iterable is then handed whole to
        // the constructor, so an Iterable that can hand out only one iterator has already used it
        // by then.
        if (fields == null || !fields.iterator().hasNext()) return null;

        return new Partial<T>(fields);
    }

    /**
     * Has no constants of its own. Concrete options come from AddGroupOption and
     * AddNewGroupOption, and their selectors are accepted wherever an AccessGrantOption is.
     */
    public static class AccessGrantOption extends BaseField {

        public AccessGrantOption(String name) {
            super(name);
        }

        public AccessGrantOption(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public AccessGrantOption(String name, BaseField[] subFields) {
            super(name, subFields);
        }
    }

    public static class AccessGrantOptionList extends BaseField {

        public static final AccessGrantOptionList HAS_ALREADY = new AccessGrantOptionList("hasAlready");

        public AccessGrantOptionList(String name) {
            super(name);
        }

        public AccessGrantOptionList(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public AccessGrantOptionList(String name, BaseField[] subFields) {
            super(name, subFields);
        }

        /**
         * Accepts any AccessGrantOption subclass, so the two kinds of option can be mixed in one
         * list. For example, OPTIONS(AddNewGroupOption.GROUP_NAME,
         * AddGroupOption.GROUP(UserGroup.ID)) relies on UserGroup.ID existing in that class.
         */
        public static AccessGrantOptionList OPTIONS(final AccessGrantOption... subFields) {
            return new AccessGrantOptionList("options", subFields);
        }

    }

    /**
     * OAuth access token
     */
    public static class AccessToken extends BaseField {
        /**
         * These names are snake_case, unlike the camelCase in the rest of this file, because they
         * follow the fields of an OAuth token response. Changing them to camelCase would select
         * fields under different names.
         */
        public static final AccessToken ID_TOKEN = new AccessToken("id_token");
        public static final AccessToken ACCESS_TOKEN = new AccessToken("access_token");
        public static final AccessToken TOKEN_TYPE = new AccessToken("token_type");
        public static final AccessToken EXPIRES_IN = new AccessToken("expires_in");
        public static final AccessToken REFRESH_TOKEN = new AccessToken("refresh_token");
        public static final AccessToken SCOPE = new AccessToken("scope");

        public AccessToken(String name) {
            super(name);
        }

        public AccessToken(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public AccessToken(String name, BaseField[] subFields) {
            super(name, subFields);
        }
    }

    /**
     * Option to add a user to an existing group
     */
    public static class AddGroupOption extends AccessGrantOption {

        public AddGroupOption(String name) {
            super(name);
        }

        public AddGroupOption(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public AddGroupOption(String name, BaseField[] subFields) {
            super(name, subFields);
        }

        public static AddGroupOption GROUP(final UserGroup... subFields) {
            return new AddGroupOption("group", subFields);
        }
    }

    /**
     * Option to add a user to a new group
     */
    public static class AddNewGroupOption extends AccessGrantOption {

        public static final AddNewGroupOption GROUP_NAME = new AddNewGroupOption("groupName");

        public AddNewGroupOption(String name) {
            super(name);
        }

        public AddNewGroupOption(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public AddNewGroupOption(String name, BaseField[] subFields) {
            super(name, subFields);
        }

        public static AddNewGroupOption PROJECT(final Project... subFields) {
            return new AddNewGroupOption("project", subFields);
        }

        public static AddNewGroupOption ROLE(final Role... subFields) {
            return new AddNewGroupOption("role", subFields);
        }
    }

    /**
     * Properties aggregation change
     */
    public static class AggregationChange extends Change {

        public static final AggregationChange FIELD_NAME = new AggregationChange("fieldName");
        public static final AggregationChange FIELD_TYPE = new AggregationChange("fieldType");

        public AggregationChange(String name) {
            super(name);
        }

        public AggregationChange(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public AggregationChange(String name, BaseField[] subFields) {
            super(name, subFields);
        }

        public static AggregationChange CHILD_CHANGES(final Change... subFields) {
            return new AggregationChange("childChanges", subFields);
        }

    }

    /**
     * Entity id alias
     */
    public static class Alias extends BaseField {

        public static final Alias ID = new Alias("id");
        public static final Alias ACTION = new Alias("action");

        public Alias(String name) {
            super(name);
        }

        public Alias(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public Alias(String name, BaseField[] subFields) {
            super(name, subFields);
        }

    }

    public static class ApplicationPassword extends BaseField {

        public static final ApplicationPassword ID = new ApplicationPassword("id");
        public static final ApplicationPassword NAME = new ApplicationPassword("name");
        public static final ApplicationPassword PASSWORD = new ApplicationPassword("password");
        public static final ApplicationPassword CREATION_TIME = new ApplicationPassword("creationTime");
        public static final ApplicationPassword LAST_ACCESS_TIME = new ApplicationPassword("lastAccessTime");
        public static final ApplicationPassword LAST_ACCESS_ADDRESS = new ApplicationPassword("lastAccessAddress");
        public static final ApplicationPassword LAST_ACCESS_USER_AGENT = new ApplicationPassword("lastAccessUserAgent");

        public ApplicationPassword(String name) {
            super(name);
        }

        public ApplicationPassword(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public ApplicationPassword(String name, BaseField[] subFields) {
            super(name, subFields);
        }

        public static ApplicationPassword USER(final User... subFields) {
            return new ApplicationPassword("user", subFields);
        }
    }

    /**
     * OAuth scope approved by a user
     */
    public static class ApprovedScope extends BaseField {
        public static final ApprovedScope ID = new ApprovedScope("id");
        public static final ApprovedScope EXPIRES_ON = new ApprovedScope("expiresOn");

        public ApprovedScope(String name) {
            super(name);
        }

        public ApprovedScope(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public ApprovedScope(String name, BaseField[] subFields) {
            super(name, subFields);
        }

        /**
         * Every factory method takes varargs of the child entity's class only, so children from
         * another class are rejected at compile time. USER(User.ID) compiles only where User
         * declares such a constant.
         */
        public static ApprovedScope CLIENT(final Service... subFields) {
            return new ApprovedScope("client", subFields);
        }

        /**
         * OAuth scope
         */
        public static ApprovedScope SCOPE(final Service... subFields) {
            return new ApprovedScope("scope", subFields);
        }

        public static ApprovedScope USER(final User... subFields) {
            return new ApprovedScope("user", subFields);
        }

    }

    public static class AuthAttempt extends Uuid {

        /**
         * ID and ALIAS_IDS are declared here with type AuthAttempt, which is the type that
         * AuthFoundUser.ATTEMPTS(AuthAttempt...) and Partial<AuthAttempt> accept.
         */
        public static final AuthAttempt ID = new AuthAttempt("id");
        public static final AuthAttempt ALIAS_IDS = new AuthAttempt("aliasIds");

        public AuthAttempt(String name) {
            super(name);
        }

        public AuthAttempt(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public AuthAttempt(String name, BaseField[] subFields) {
            super(name, subFields);
        }

        public static AuthAttempt ALIASES(final Alias... subFields) {
            return new AuthAttempt("aliases", subFields);
        }

        /**
         * User details queried from external service
         */
        public static AuthAttempt EXTERNAL_USER_DETAILS(final Details... subFields) {
            return new AuthAttempt("externalUserDetails", subFields);
        }

        /**
         * Persisted user details
         */
        public static AuthAttempt PERSISTED_USER_DETAILS(final Details... subFields) {
            return new AuthAttempt("persistedUserDetails", subFields);
        }

        /**
         * The most similar user
         */
        public static AuthAttempt SIMILAR_USER(final User... subFields) {
            return new AuthAttempt("similarUser", subFields);
        }

        /**
         * Authentication module (service)
         */
        public static AuthAttempt AUTH_MODULE(final Authmodule... subFields) {
            return new AuthAttempt("authModule", subFields);
        }

    }

    /**
     * User found during authentication, with its attempts
     */
    public static class AuthFoundUser extends Uuid {

        /**
         * Declared with type AuthFoundUser so that these constants fit
         * AuthResults.FOUND_USERS(AuthFoundUser...) and Partial<AuthFoundUser>.
         */
        public static final AuthFoundUser ID = new AuthFoundUser("id");
        public static final AuthFoundUser ALIAS_IDS = new AuthFoundUser("aliasIds");

        public AuthFoundUser(String name) {
            super(name);
        }

        public AuthFoundUser(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public AuthFoundUser(String name, BaseField[] subFields) {
            super(name, subFields);
        }

        public static AuthFoundUser ALIASES(final Alias... subFields) {
            return new AuthFoundUser("aliases", subFields);
        }

        public static AuthFoundUser USER(final User... subFields) {
            return new AuthFoundUser("user", subFields);
        }

        public static AuthFoundUser ATTEMPTS(final AuthAttempt... subFields) {
            return new AuthFoundUser("attempts", subFields);
        }
    }

    /**
     * Authentication service's details in hub
     */
    public static class Authmodule extends BaseField {

        public static final Authmodule ID = new Authmodule("id");
        public static final Authmodule ALIAS_IDS = new Authmodule("aliasIds");
        public static final Authmodule NAME = new Authmodule("name");
        public static final Authmodule ORDINAL = new Authmodule("ordinal");
        public static final Authmodule ACCOUNTS_SIZE = new Authmodule("accountsSize");
        public static final Authmodule DISABLED = new Authmodule("disabled");

        public Authmodule(String name) {
            super(name);
        }

        public Authmodule(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public Authmodule(String name, BaseField[] subFields) {
            super(name, subFields);
        }

        public static Authmodule ALIASES(final Alias... subFields) {
            return new Authmodule("aliases", subFields);
        }

        public static Authmodule AUTO_JOIN_GROUPS(final UserGroup... subFields) {
            // Each call gives a new selector. Repeating it with different UserGroup children gives
            // separate instances, and nothing here merges them.
            return new Authmodule("autoJoinGroups", subFields);
        }

    }

    /**
     * authentication module group mapping instance
     */
    public static class AuthModuleGroupMapping extends BaseField {

        public static final AuthModuleGroupMapping EXTERNAL_GROUP_NAME =
                new AuthModuleGroupMapping("externalGroupName");

        public AuthModuleGroupMapping(String name) {
            super(name);
        }

        public AuthModuleGroupMapping(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public AuthModuleGroupMapping(String name, BaseField[] subFields) {
            super(name, subFields);
        }

        public static AuthModuleGroupMapping GROUP(final UserGroup... subFields) {
            return new AuthModuleGroupMapping("group", subFields);
        }

    }

    /**
     * Profile with authority (e.g. user and group)
     */
    public static class AuthorityHolder extends BaseField {

        public static final AuthorityHolder ID = new AuthorityHolder("id");
        public static final AuthorityHolder ALIAS_IDS = new AuthorityHolder("aliasIds");
        public static final AuthorityHolder NAME = new AuthorityHolder("name");

        public AuthorityHolder(String name) {
            super(name);
        }

        public AuthorityHolder(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public AuthorityHolder(String name, BaseField[] subFields) {
            super(name, subFields);
        }

        public static AuthorityHolder ALIASES(final Alias... subFields) {
            return new AuthorityHolder("aliases", subFields);
        }

        public static AuthorityHolder PROJECT_ROLES(final ProjectRole... subFields) {
            return new AuthorityHolder("projectRoles", subFields);
        }

        public static AuthorityHolder TRANSITIVE_PROJECT_ROLES(final ProjectRole... subFields) {
            return new AuthorityHolder("transitiveProjectRoles", subFields);
        }

        public static AuthorityHolder SOURCED_PROJECT_ROLES(final SourcedProjectRole... subFields) {
            return new AuthorityHolder("sourcedProjectRoles", subFields);
        }

    }

    public static class AuthRequest extends BaseField {
        public static final AuthRequest USER_ID = new AuthRequest("userId");

        public AuthRequest(String name) {
            super(name);
        }

        public AuthRequest(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public AuthRequest(String name, BaseField[] subFields) {
            super(name, subFields);
        }

        public static AuthRequest CREDENTIALS(final Credentials... subFields) {
            return new AuthRequest("credentials", subFields);
        }
    }

    /**
     * Has no plain-field constants. Every field here is a nested entity, so selectors for it come
     * only from the factory methods, each with its own children.
     */
    public static class AuthResults extends BaseField {
        public AuthResults(String name) {
            super(name);
        }

        public AuthResults(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public AuthResults(String name, BaseField[] subFields) {
            super(name, subFields);
        }

        public static AuthResults FOUND_USERS(final AuthFoundUser... subFields) {
            return new AuthResults("foundUsers", subFields);
        }

        public static AuthResults NO_USER_ATTEMPTS(final AuthAttempt... subFields) {
            return new AuthResults("noUserAttempts", subFields);
        }

        public static AuthResults CREATE_HUB_DETAILS(final CreateHubDetails... subFields) {
            return new AuthResults("createHubDetails", subFields);
        }
    }

    public static class Avatar extends BaseField {

        public static final Avatar URL = new Avatar("url");
        public static final Avatar PICTURE_URL = new Avatar("pictureUrl");

        public Avatar(String name) {
            super(name);
        }

        public Avatar(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public Avatar(String name, BaseField[] subFields) {
            super(name, subFields);
        }

    }

    public static class BackupData extends BaseField {
        public static final BackupData NAME = new BackupData("name");
        public static final BackupData TIMESTAMP = new BackupData("timestamp");

        public BackupData(String name) {
            super(name);
        }

        public BackupData(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public BackupData(String name, BaseField[] subFields) {
            super(name, subFields);
        }
    }

    public static class BackupSettings extends Settings {
        /**
         * Declared with type BackupSettings so that these constants can go into a Partial of
         * BackupSettings alongside NAME_PREFIX and the other fields below.
         */
        public static final BackupSettings ID = new BackupSettings("id");
        public static final BackupSettings ALIAS_IDS = new BackupSettings("aliasIds");
        public static final BackupSettings NAME_PREFIX = new BackupSettings("namePrefix");
        public static final BackupSettings BACKUP_FOLDER = new BackupSettings("backupFolder");
        public static final BackupSettings RESOLVED_BACKUP_FOLDER = new BackupSettings("resolvedBackupFolder");
        public static final BackupSettings ARCHIVE_TYPE = new BackupSettings("archiveType");
        public static final BackupSettings DATABASE_READONLY= new BackupSettings("databaseReadonly");
        public static final BackupSettings CRON_EXPRESSION = new BackupSettings("cronExpression");
        public static final BackupSettings COUNT_TO_KEEP = new BackupSettings("countToKeep");

        public BackupSettings(String name) {
            super(name);
        }

        public BackupSettings(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public BackupSettings(String name, BaseField[] subFields) {
            super(name, subFields);
        }

        public static BackupSettings ALIASES(final Alias... subFields) {
            return new BackupSettings("aliases", subFields);
        }

        /**
         * The child selectors must be BackupStatus instances. BackupStatus.SAVED_DATA in turn
         * takes BackupData selectors such as BackupData.NAME and BackupData.TIMESTAMP.
         */
        public static BackupSettings STATUS(final BackupStatus... subFields) {
            return new BackupSettings("status", subFields);
        }
    }

    public static class BackupStatus extends BaseField {
        public static final BackupStatus IN_PROGRESS = new BackupStatus("inProgress");

        public BackupStatus(String name) {
            super(name);
        }

        public BackupStatus(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public BackupStatus(String name, BaseField[] subFields) {
            super(name, subFields);
        }

        public static BackupStatus SAVED_DATA(final BackupData... subFields) {
            return new BackupStatus("savedData", subFields);
        }
    }
}
