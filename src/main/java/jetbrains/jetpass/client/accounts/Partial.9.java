package jetbrains.jetpass.client.accounts;

import java.util.Set;

import jetbrains.jetpass.client.BaseField;
import jetbrains.jetpass.client.FieldPartial;

/**
 * Partial beans for field selections
 */
public class Partial<T extends BaseField> extends FieldPartial<T> {

    /**
     * Selector for alias fields. Throughout this file, each nested class names the fields of one
     * resource. Static constants are leaf fields, built once and shared. Upper-case static methods
     * name nested fields, and their varargs type restricts which selectors may sit inside, so
     * passing an unrelated selector type fails at compile time. The string given to the
     * constructor is the field name used in the selection; renaming the Java constant does not
     * change it.
     */
    public static class Alias extends BaseField {
        /**
         * An opaque string that uniquely identifies an object.
         */
        public static final Alias ID = new Alias("id");
        /**
         * An alias action.
         */
        public static final Alias ACTION = new Alias("action");

        public Alias(String fieldName) {
            super(fieldName);
        }

        /**
         * Set form, for callers that already hold a collection of subfields. No factory in this
         * file uses it.
         */
        public Alias(String fieldName, Set<BaseField> fields) {
            super(fieldName, fields);
        }

        /**
         * The factory methods reach this array form. A varargs parameter of a subtype, such as
         * Partial.Service[], is accepted here through Java array covariance. A factory called with
         * no arguments passes an empty array, not null.
         */
        public Alias(String fieldName, BaseField[] fields) {
            super(fieldName, fields);
        }
    }

    public static class ApprovedScope extends BaseField {
        /**
         * Scope id.
         */
        public static final ApprovedScope ID = new ApprovedScope("id");
        /**
         * Expires on.
         */
        public static final ApprovedScope EXPIRES_ON = new ApprovedScope("expiresOn");

        public ApprovedScope(String fieldName) {
            super(fieldName);
        }

        public ApprovedScope(String fieldName, Set<BaseField> fields) {
            super(fieldName, fields);
        }

        public ApprovedScope(String fieldName, BaseField[] fields) {
            super(fieldName, fields);
        }

        /**
         * The parameter type sets which selectors may be nested under "client". Passing none
         * yields the field with an empty subfield array.
         */
        public static ApprovedScope CLIENT(Partial.Service... subfields) {
            return new ApprovedScope("client", subfields);
        }

        public static ApprovedScope SCOPE(Partial.Service... subfields) {
            return new ApprovedScope("scope", subfields);
        }

        /**
         * Nests User selectors under "user", so any User constant or User factory result fits
         * here.
         */
        public static ApprovedScope USER(Partial.User... subfields) {
            return new ApprovedScope("user", subfields);
        }
    }
    public static class Avatar extends BaseField {
        /**
         * URL.
         */
        public static final Avatar URL = new Avatar("url");
        /**
         * URL of uploaded avatar picture.
         */
        public static final Avatar PICTURE_URL = new Avatar("pictureUrl");

        public Avatar(String fieldName) {
            super(fieldName);
        }

        public Avatar(String fieldName, Set<BaseField> fields) {
            super(fieldName, fields);
        }

        public Avatar(String fieldName, BaseField[] fields) {
            super(fieldName, fields);
        }
    }

    /**
     * ITEMS nests BlockedKey selectors, while TIME_UNTIL_NEXT_COOLDOWN is a leaf on the container
     * itself.
     */
    public static class BlockedKeys extends BaseField {
        public static final BlockedKeys TIME_UNTIL_NEXT_COOLDOWN = new BlockedKeys("timeUntilNextCooldown");

        public BlockedKeys(String fieldName) {
            super(fieldName);
        }

        public BlockedKeys(String fieldName, Set<BaseField> fields) {
            super(fieldName, fields);
        }

        public BlockedKeys(String fieldName, BaseField[] fields) {
            super(fieldName, fields);
        }

        public static BlockedKeys ITEMS(Partial.BlockedKey... subfields) {
            return new BlockedKeys("items", subfields);
        }
    }
    public static class Contact extends BaseField {
        /**
         * Is the account verified.
         */
        public static final Contact VERIFIED = new Contact("verified");

        public Contact(String fieldName) {
            super(fieldName);
        }

        public Contact(String fieldName, Set<BaseField> fields) {
            super(fieldName, fields);
        }

        public Contact(String fieldName, BaseField[] fields) {
            super(fieldName, fields);
        }
    }
    /**
     * Base for ThrottlingSettings. A field added here is reachable with the subclass type only
     * after it is repeated there.
     */
    public static class Settings extends BaseField {
        public static final Settings ID = new Settings("id");
        public static final Settings ALIAS_IDS = new Settings("aliasIds");

        public Settings(String fieldName) {
            super(fieldName);
        }

        public Settings(String fieldName, Set<BaseField> fields) {
            super(fieldName, fields);
        }

        public Settings(String fieldName, BaseField[] fields) {
            super(fieldName, fields);
        }

        public static Settings ALIASES(Partial.Alias... subfields) {
            return new Settings("aliases", subfields);
        }
    }

    /**
     * ThrottlingSettings extends Settings, so it is accepted wherever a Settings selector is
     * expected. It still redeclares ID, ALIAS_IDS and ALIASES because static members are hidden,
     * not overridden. Without these copies, ThrottlingSettings.ID would resolve to Settings.ID,
     * typed as Settings, and could not be passed where ThrottlingSettings subfields are required.
     * Mirror every field added to Settings here.
     */
    public static class ThrottlingSettings extends Settings {
        public static final ThrottlingSettings ID = new ThrottlingSettings("id");
        public static final ThrottlingSettings ALIAS_IDS = new ThrottlingSettings("aliasIds");
        /**
         * Whether the throttling is enabled.
         */
        public static final ThrottlingSettings ENABLED = new ThrottlingSettings("enabled");
        public static final ThrottlingSettings WHITE_LIST = new ThrottlingSettings("whiteList");
        /**
         * The maximum amount of blocked keys
         */
        public static final ThrottlingSettings MAX_TRACKING_KEYS = new ThrottlingSettings("maxTrackingKeys");
        /**
         * The amount of failed login attempts for one key
         */
        public static final ThrottlingSettings MAX_FAILURES_PER_KEY = new ThrottlingSettings("maxFailuresPerKey");
        /**
         * The cooldown value
         */
        public static final ThrottlingSettings COOLDOWN_VALUE = new ThrottlingSettings("cooldownValue");
        /**
         * The cooldown period in seconds
         */
        public static final ThrottlingSettings COOLDOWN_PERIOD_SEC = new ThrottlingSettings("cooldownPeriodSec");

        public ThrottlingSettings(String fieldName) {
            super(fieldName);
        }

        public ThrottlingSettings(String fieldName, Set<BaseField> fields) {
            super(fieldName, fields);
        }

        public ThrottlingSettings(String fieldName, BaseField[] fields) {
            super(fieldName, fields);
        }

        /**
         * Redeclared so that the result is typed as ThrottlingSettings rather than Settings.
         */
        public static ThrottlingSettings ALIASES(Partial.Alias... subfields) {
            return new ThrottlingSettings("aliases", subfields);
        }

        /**
         * Takes BlockedKeys selectors, which in turn nest BlockedKey items through ITEMS.
         */
        public static ThrottlingSettings BLOCKED_KEYS(Partial.BlockedKeys... subfields) {
            return new ThrottlingSettings("blockedKeys", subfields);
        }
    }

    /**
     * CLIENT, USER and SCOPE are plain constants here, not factories. Selecting nested subfields
     * under them therefore needs the array or Set constructor directly.
     */
    public static class TokenInfo extends BaseField {
        /**
         * token id
         */
        public static final TokenInfo ID = new TokenInfo("id");
        /**
         * client id
         */
        public static final TokenInfo CLIENT = new TokenInfo("client");
        public static final TokenInfo USER = new TokenInfo("user");
        /**
         * a token scope.
         */
        public static final TokenInfo SCOPE = new TokenInfo("scope");

        public TokenInfo(String fieldName) {
            super(fieldName);
        }

        public TokenInfo(String fieldName, Set<BaseField> fields) {
            super(fieldName, fields);
        }

        public TokenInfo(String fieldName, BaseField[] fields) {
            super(fieldName, fields);
        }
    }

    /**
     * Same hiding pattern. It repeats each constant of TwoFactorAuthenticationSecret so that each
     * one resolves to this type, and it adds ENABLED. Because this is a subclass, its constants,
     * ENABLED included, also type-check in User.PENDING_TWO_FACTOR_AUTHENTICATION. That method's
     * parameter type alone does not keep ENABLED out of a pending selection.
     */
    public static class TwoFactorAuthentication extends TwoFactorAuthenticationSecret {
        public static final TwoFactorAuthentication SECRET_KEY = new TwoFactorAuthentication("secretKey");
        public static final TwoFactorAuthentication QR_CODE_URI = new TwoFactorAuthentication("qrCodeUri");
        public static final TwoFactorAuthentication SCRATCH_CODES = new TwoFactorAuthentication("scratchCodes");
        /**
         * The counter of failed attempts of the verification of the one-time password
         */
        public static final TwoFactorAuthentication FAILED_ATTEMPTS_COUNTER = new TwoFactorAuthentication("failedAttemptsCounter");
        public static final TwoFactorAuthentication ENABLED = new TwoFactorAuthentication("enabled");

        public TwoFactorAuthentication(String fieldName) {
            super(fieldName);
        }

        public TwoFactorAuthentication(String fieldName, Set<BaseField> fields) {
            super(fieldName, fields);
        }

        public TwoFactorAuthentication(String fieldName, BaseField[] fields) {
            super(fieldName, fields);
        }
    }

    /**
     * Declared after its subclass. Java resolves nested class names regardless of order, and
     * initializing TwoFactorAuthentication first initializes this class.
     */
    public static class TwoFactorAuthenticationSecret extends BaseField {
        public static final TwoFactorAuthenticationSecret SECRET_KEY = new TwoFactorAuthenticationSecret("secretKey");
        public static final TwoFactorAuthenticationSecret QR_CODE_URI = new TwoFactorAuthenticationSecret("qrCodeUri");
        public static final TwoFactorAuthenticationSecret SCRATCH_CODES = new TwoFactorAuthenticationSecret("scratchCodes");
        /**
         * The counter of failed attempts of the verification of the one-time password
         */
        public static final TwoFactorAuthenticationSecret FAILED_ATTEMPTS_COUNTER = new TwoFactorAuthenticationSecret("failedAttemptsCounter");

        public TwoFactorAuthenticationSecret(String fieldName) {
            super(fieldName);
        }

        public TwoFactorAuthenticationSecret(String fieldName, Set<BaseField> fields) {
            super(fieldName, fields);
        }

        public TwoFactorAuthenticationSecret(String fieldName, BaseField[] fields) {
            super(fieldName, fields);
        }
    }
    /**
     * Constant names are the field names split at each capital letter and upper-cased. For
     * example, "redirectURI" becomes REDIRECT_U_R_I. The string, not the Java name, is what gets
     * selected.
     */
    public static class UntrustedRedirectURI extends BaseField {
        /**
         * The client's redirectURI in the attempted OAuth flow
         */
        public static final UntrustedRedirectURI REDIRECT_U_R_I = new UntrustedRedirectURI("redirectURI");
        /**
         * The origin of the redirect attempt
         */
        public static final UntrustedRedirectURI TRIED_FROM = new UntrustedRedirectURI("triedFrom");
        /**
         * Timestamp of the entry's creation.
         */
        public static final UntrustedRedirectURI TRIED_AT = new UntrustedRedirectURI("triedAt");

        public UntrustedRedirectURI(String fieldName) {
            super(fieldName);
        }

        public UntrustedRedirectURI(String fieldName, Set<BaseField> fields) {
            super(fieldName, fields);
        }

        public UntrustedRedirectURI(String fieldName, BaseField[] fields) {
            super(fieldName, fields);
        }
    }
    /**
     * UPDATE nests UpdateStatusInfo selectors, and SUCCEED is a leaf on the status itself.
     */
    public static class UpdateStatus extends BaseField {
        public static final UpdateStatus SUCCEED = new UpdateStatus("succeed");

        public UpdateStatus(String fieldName) {
            super(fieldName);
        }

        public UpdateStatus(String fieldName, Set<BaseField> fields) {
            super(fieldName, fields);
        }

        public UpdateStatus(String fieldName, BaseField[] fields) {
            super(fieldName, fields);
        }

        public static UpdateStatus UPDATE(Partial.UpdateStatusInfo... subfields) {
            return new UpdateStatus("update", subfields);
        }
    }
    public static class UpdateStatusInfo extends BaseField {
        public static final UpdateStatusInfo MESSAGE = new UpdateStatusInfo("message");
        public static final UpdateStatusInfo DOWNLOAD_URL = new UpdateStatusInfo("downloadUrl");
        public static final UpdateStatusInfo DATE = new UpdateStatusInfo("date");
        public static final UpdateStatusInfo FREE = new UpdateStatusInfo("free");

        public UpdateStatusInfo(String fieldName) {
            super(fieldName);
        }

        public UpdateStatusInfo(String fieldName, Set<BaseField> fields) {
            super(fieldName, fields);
        }

        public UpdateStatusInfo(String fieldName, BaseField[] fields) {
            super(fieldName, fields);
        }
    }
    /**
     * Repeats URL and PICTURE_URL from Avatar under its own type and adds AVATAR_URL. Since it is
     * an Avatar, User.AVATAR(Urlavatar.AVATAR_URL) compiles, so the Avatar parameter type also
     * admits avatarUrl.
     */
    public static class Urlavatar extends Avatar {
        /**
         * URL.
         */
        public static final Urlavatar URL = new Urlavatar("url");
        /**
         * URL of uploaded avatar picture.
         */
        public static final Urlavatar PICTURE_URL = new Urlavatar("pictureUrl");
        public static final Urlavatar AVATAR_URL = new Urlavatar("avatarUrl");

        public Urlavatar(String fieldName) {
            super(fieldName);
        }

        public Urlavatar(String fieldName, Set<BaseField> fields) {
            super(fieldName, fields);
        }

        public Urlavatar(String fieldName, BaseField[] fields) {
            super(fieldName, fields);
        }
    }
    /**
     * Each factory fixes the selector type of its subfields. For example, GROUPS takes UserGroup,
     * while TEAMS takes ProjectTeam. User.GROUPS(UserGroup.ID, UserGroup.NAME) builds a field
     * named "groups" with subfields id and name.
     */
    public static class User extends AuthorityHolder {
        /**
         * An opaque string that uniquely identifies an object.
         */
        public static final User ID = new User("id");
        public static final User ALIAS_IDS = new User("aliasIds");
        /**
         * User Name.
         */
        public static final User NAME = new User("name");
        /**
         * Login.
         */
        public static final User LOGIN = new User("login");
        /**
         * Whether the user is banned.
         */
        public static final User BANNED = new User("banned");
        /**
         * Explains the reason why the user is banned.
         */
        public static final User BAN_REASON = new User("banReason");
        /**
         * True for a guest.
         */
        public static final User GUEST = new User("guest");
        /**
         * Timestamp of the user's creation.
         */
        public static final User CREATION_TIME = new User("creationTime");
        public static final User LAST_ACCESS_TIME = new User("lastAccessTime");
        public static final User ERASE_TIMESTAMP = new User("eraseTimestamp");

        public User(String fieldName) {
            super(fieldName);
        }

        public User(String fieldName, Set<BaseField> fields) {
            super(fieldName, fields);
        }

        public User(String fieldName, BaseField[] fields) {
            super(fieldName, fields);
        }

        public static User ALIASES(Partial.Alias... subfields) {
            return new User("aliases", subfields);
        }

        public static User PROJECT_ROLES(Partial.ProjectRole... subfields) {
            return new User("projectRoles", subfields);
        }

        /**
         * The transitive variant takes the same selector type as PROJECT_ROLES and differs only in
         * the field name.
         */
        public static User TRANSITIVE_PROJECT_ROLES(Partial.ProjectRole... subfields) {
            return new User("transitiveProjectRoles", subfields);
        }

        public static User SOURCED_PROJECT_ROLES(Partial.SourcedProjectRole... subfields) {
            return new User("sourcedProjectRoles", subfields);
        }

        public static User AVATAR(Partial.Avatar... subfields) {
            return new User("avatar", subfields);
        }

        public static User PROFILE(Partial.Profile... subfields) {
            return new User("profile", subfields);
        }

        public static User CONTACTS(Partial.Contact... subfields) {
            return new User("contacts", subfields);
        }

        public static User GROUPS(Partial.UserGroup... subfields) {
            return new User("groups", subfields);
        }

        public static User TRANSITIVE_GROUPS(Partial.UserGroup... subfields) {
            return new User("transitiveGroups", subfields);
        }

        /**
         * Groups and teams.
         */
        public static User TEAMS(Partial.ProjectTeam... subfields) {
            return new User("teams", subfields);
        }

        /**
         * Transitive Groups and Teams.
         */
        public static User TRANSITIVE_TEAMS(Partial.ProjectTeam... subfields) {
            return new User("transitiveTeams", subfields);
        }

        /**
         * Additional details for User
         */
        public static User DETAILS(Partial.Details... subfields) {
            return new User("details", subfields);
        }

        /**
         * VCS user names.
         */
        public static User V_C_S_USER_NAMES(Partial.VcsUserName... subfields) {
            // Same naming rule: "VCSUserNames" becomes V_C_S_USER_NAMES. Keep the string exact,
            // because its capitalization is the field name.
            return new User("VCSUserNames", subfields);
        }

        public static User SSH_PUBLIC_KEYS(Partial.SshPublicKey... subfields) {
            return new User("sshPublicKeys", subfields);
        }

        public static User LICENSES(Partial.License... subfields) {
            return new User("licenses", subfields);
        }

        public static User REFRESH_TOKENS(Partial.RefreshToken... subfields) {
            return new User("refreshTokens", subfields);
        }

        public static User PERMANENT_TOKENS(Partial.PermanentToken... subfields) {
            return new User("permanentTokens", subfields);
        }

        public static User APPROVED_SCOPES(Partial.ApprovedScope... subfields) {
            return new User("approvedScopes", subfields);
        }

        public static User APPLICATION_PASSWORDS(Partial.ApplicationPassword... subfields) {
            return new User("applicationPasswords", subfields);
        }

        public static User FAVORITE_PROJECTS(Partial.Project... subfields) {
            return new User("favoriteProjects", subfields);
        }

        public static User END_USER_AGREEMENT_CONSENT(Partial.EndUserAgreementConsent... subfields) {
            return new User("endUserAgreementConsent", subfields);
        }

        public static User TWO_FACTOR_AUTHENTICATION(Partial.TwoFactorAuthentication... subfields) {
            return new User("twoFactorAuthentication", subfields);
        }

        /**
         * Takes the secret type, which declares no ENABLED of its own. TwoFactorAuthentication
         * constants are still accepted here as subclass instances.
         */
        public static User PENDING_TWO_FACTOR_AUTHENTICATION(Partial.TwoFactorAuthenticationSecret... subfields) {
            return new User("pendingTwoFactorAuthentication", subfields);
        }
    }
    /**
     * Declares all of its constants under its own type. AUTO_JOIN_GROUPS takes UserGroup
     * selectors, so groups are chosen with UserGroup fields.
     */
    public static class UserCreationAuthModule extends Authmodule {

        public static final UserCreationAuthModule ID = new UserCreationAuthModule("id");
        public static final UserCreationAuthModule ALIAS_IDS = new UserCreationAuthModule("aliasIds");
        /**
         * Name
         */
        public static final UserCreationAuthModule NAME = new UserCreationAuthModule("name");
        /**
         * Ordinal
         */
        public static final UserCreationAuthModule ORDINAL = new UserCreationAuthModule("ordinal");
        /**
         * Accounts size
         */
        public static final UserCreationAuthModule ACCOUNTS_SIZE = new UserCreationAuthModule("accountsSize");
        /**
         * True if disabled
         */
        public static final UserCreationAuthModule DISABLED = new UserCreationAuthModule("disabled");
        /**
         * Allowed create new users
         */
        public static final UserCreationAuthModule ALLOWED_CREATE_NEW_USERS = new UserCreationAuthModule("allowedCreateNewUsers");

        public UserCreationAuthModule(String fieldName) {
            super(fieldName);
        }

        public UserCreationAuthModule(String fieldName, Set<BaseField> fields) {
            super(fieldName, fields);
        }

        public UserCreationAuthModule(String fieldName, BaseField[] fields) {
            super(fieldName, fields);
        }

        public static UserCreationAuthModule ALIASES(Partial.Alias... subfields) {
            return new UserCreationAuthModule("aliases", subfields);
        }

        public static UserCreationAuthModule AUTO_JOIN_GROUPS(Partial.UserGroup... subfields) {
            return new UserCreationAuthModule("autoJoinGroups", subfields);
        }
    }
    /**
     * USER is a leaf constant here. Unlike User-typed factories elsewhere, it carries no subfield
     * selection unless built with a constructor that takes fields.
     */
    public static class UserDashboardImport extends BaseField {

        public static final UserDashboardImport ID = new UserDashboardImport("id");
        /**
         * Embedded user information.
         */
        public static final UserDashboardImport USER = new UserDashboardImport("user");
        /**
         * True if this dashboard is a favorite
         */
        public static final UserDashboardImport FAVORITE = new UserDashboardImport("favorite");
        public static final UserDashboardImport ORDINAL = new UserDashboardImport("ordinal");

        public UserDashboardImport(String fieldName) {
            super(fieldName);
        }

        public UserDashboardImport(String fieldName, Set<BaseField> fields) {
            super(fieldName, fields);
        }

        public UserDashboardImport(String fieldName, BaseField[] fields) {
            super(fieldName, fields);
        }
    }

    /**
     * Declares its own ID, ALIAS_IDS and PERMISSION so that these constants carry this type. It
     * differs from the user-group variant only in the USER factory.
     */
    public static class UserDashboardPermission extends DashboardPermission {
        /**
         * An opaque string that uniquely identifies an object.
         */
        public static final UserDashboardPermission ID = new UserDashboardPermission("id");
        public static final UserDashboardPermission ALIAS_IDS = new UserDashboardPermission("aliasIds");
        /**
         * The granted permissions.
         */
        public static final UserDashboardPermission PERMISSION = new UserDashboardPermission("permission");

        public UserDashboardPermission(String fieldName) {
            super(fieldName);
        }

        public UserDashboardPermission(String fieldName, Set<BaseField> fields) {
            super(fieldName, fields);
        }

        public UserDashboardPermission(String fieldName, BaseField[] fields) {
            super(fieldName, fields);
        }

        public static UserDashboardPermission ALIASES(Partial.Alias... subfields) {
            return new UserDashboardPermission("aliases", subfields);
        }

        /**
         * A user authority
         */
        public static UserDashboardPermission USER(Partial.User... subfields) {
            return new UserDashboardPermission("user", subfields);
        }
    }

    /**
     * USERS and OWN_USERS both take User selectors but map to separate fields, "users" and
     * "ownUsers". Choosing one does not include the other.
     */
    public static class UserGroup extends AuthorityHolder {

        public static final UserGroup ID = new UserGroup("id");
        public static final UserGroup ALIAS_IDS = new UserGroup("aliasIds");
        /**
         * The name of the group
         */
        public static final UserGroup NAME = new UserGroup("name");
        /**
         * Description of the group
         */
        public static final UserGroup DESCRIPTION = new UserGroup("description");
        public static final UserGroup ICON_URL = new UserGroup("iconUrl");
        /**
         * True if the group has automatic user joins enabled
         */
        public static final UserGroup AUTO_JOIN = new UserGroup("autoJoin");
        public static final UserGroup USER_COUNT = new UserGroup("userCount");
        public static final UserGroup ALL_USERS = new UserGroup("allUsers");
        /**
         * Indicates whether the Group is implicit
         */
        public static final UserGroup IMPLICIT = new UserGroup("implicit");
        public static final UserGroup QUERIED_SINGLETON = new UserGroup("queriedSingleton");

        public UserGroup(String fieldName) {
            super(fieldName);
        }

        public UserGroup(String fieldName, Set<BaseField> fields) {
            super(fieldName, fields);
        }

        public UserGroup(String fieldName, BaseField[] fields) {
            super(fieldName, fields);
        }

        public static UserGroup ALIASES(Partial.Alias... subfields) {
            return new UserGroup("aliases", subfields);
        }

        public static UserGroup PROJECT_ROLES(Partial.ProjectRole... subfields) {
            return new UserGroup("projectRoles", subfields);
        }

        public static UserGroup TRANSITIVE_PROJECT_ROLES(Partial.ProjectRole... subfields) {
            return new UserGroup("transitiveProjectRoles", subfields);
        }

        public static UserGroup SOURCED_PROJECT_ROLES(Partial.SourcedProjectRole... subfields) {
            return new UserGroup("sourcedProjectRoles", subfields);
        }

        public static UserGroup USERS(Partial.User... subfields) {
            return new UserGroup("users", subfields);
        }

        public static UserGroup OWN_USERS(Partial.User... subfields) {
            return new UserGroup("ownUsers", subfields);
        }

        /**
         * The parent group
         */
        public static UserGroup PARENT(Partial.UserGroup... subfields) {
            // PARENT and SUBGROUPS take UserGroup selectors, so a selection nests only as deep as
            // the caller writes it. Each level is a new object built from the arguments given.
            return new UserGroup("parent", subfields);
        }

        /**
         * Subgroups of group
         */
        public static UserGroup SUBGROUPS(Partial.UserGroup... subfields) {
            return new UserGroup("subgroups", subfields);
        }

        public static UserGroup TEAMS(Partial.ProjectTeam... subfields) {
            return new UserGroup("teams", subfields);
        }

        /**
         * The project of the group.
         */
        public static UserGroup PROJECT(Partial.Project... subfields) {
            return new UserGroup("project", subfields);
        }
    }

    /**
     * Mirrors UserDashboardPermission but nests a UserGroup selector under "userGroup" instead of
     * a User under "user".
     */
    public static class UserGroupDashboardPermission extends DashboardPermission {

        /**
         * An opaque string that uniquely identifies an object.
         */
        public static final UserGroupDashboardPermission ID = new UserGroupDashboardPermission("id");
        public static final UserGroupDashboardPermission ALIAS_IDS = new UserGroupDashboardPermission("aliasIds");
        /**
         * The granted permissions.
         */
        public static final UserGroupDashboardPermission PERMISSION = new UserGroupDashboardPermission("permission");

        public UserGroupDashboardPermission(String fieldName) {
            super(fieldName);
        }

        public UserGroupDashboardPermission(String fieldName, Set<BaseField> fields) {
            super(fieldName, fields);
        }

        public UserGroupDashboardPermission(String fieldName, BaseField[] fields) {
            super(fieldName, fields);
        }

        public static UserGroupDashboardPermission ALIASES(Partial.Alias... subfields) {
            return new UserGroupDashboardPermission("aliases", subfields);
        }

        /**
         * A user group authority
         */
        public static UserGroupDashboardPermission USER_GROUP(Partial.UserGroup... subfields) {
            return new UserGroupDashboardPermission("userGroup", subfields);
        }
    }
    /**
     * Base for Widget. ID, ALIAS_IDS and ALIASES recur across this file as separate constants, one
     * set per type, so each is typed to its own class.
     */
    public static class Uuid extends BaseField {
        /**
         * An opaque string that uniquely identifies an object.
         */
        public static final Uuid ID = new Uuid("id");
        public static final Uuid ALIAS_IDS = new Uuid("aliasIds");

        public Uuid(String fieldName) {
            super(fieldName);
        }

        public Uuid(String fieldName, Set<BaseField> fields) {
            super(fieldName, fields);
        }

        public Uuid(String fieldName, BaseField[] fields) {
            super(fieldName, fields);
        }

        public static Uuid ALIASES(Partial.Alias... subfields) {
            return new Uuid("aliases", subfields);
        }
    }
    public static class VcsUserName extends BaseField {
        /**
         * The name of the user.
         */
        public static final VcsUserName NAME = new VcsUserName("name");

        public VcsUserName(String fieldName) {
            super(fieldName);
        }

        public VcsUserName(String fieldName, Set<BaseField> fields) {
            super(fieldName, fields);
        }

        public VcsUserName(String fieldName, BaseField[] fields) {
            super(fieldName, fields);
        }
    }

    /**
     * Repeats ID, ALIAS_IDS and ALIASES from Uuid for the same hiding reason. The remaining
     * constants, OWNER and ACCESSIBLE_SERVICES exist only on Widget, so they cannot be selected
     * through a plain Uuid.
     */
    public static class Widget extends Uuid {
        public static final Widget ID = new Widget("id");
        public static final Widget ALIAS_IDS = new Widget("aliasIds");
        public static final Widget KEY = new Widget("key");
        public static final Widget VERSION = new Widget("version");
        public static final Widget INSTALLED_VERSION = new Widget("installedVersion");
        public static final Widget LATEST_VERSION = new Widget("latestVersion");
        /**
         * True if the widget is installed from repository.
         */
        public static final Widget INSTALLED_FROM_REPOSITORY = new Widget("installedFromRepository");
        public static final Widget ARCHIVE_ID = new Widget("archiveId");
        public static final Widget MANIFEST = new Widget("manifest");
        public static final Widget DISABLED = new Widget("disabled");
        public static final Widget APPLICATION_NAMES = new Widget("applicationNames");
        public static final Widget CAPABILITIES = new Widget("capabilities");
        public static final Widget REPOSITORY_URL = new Widget("repositoryUrl");
        public static final Widget REPOSITORY_ICON_URL = new Widget("repositoryIconUrl");

        public Widget(String fieldName) {
            super(fieldName);
        }

        public Widget(String fieldName, Set<BaseField> fields) {
            super(fieldName, fields);
        }

        public Widget(String fieldName, BaseField[] fields) {
            super(fieldName, fields);
        }

        /**
         * Redeclared from Uuid so that the result is typed as Widget.
         */
        public static Widget ALIASES(Partial.Alias... subfields) {
            return new Widget("aliases", subfields);
        }

        public static Widget OWNER(Partial.User... subfields) {
            return new Widget("owner", subfields);
        }

        /**
         * Services accessible for the current user
         */
        public static Widget ACCESSIBLE_SERVICES(Partial.Service... subfields) {
            return new Widget("accessibleServices", subfields);
        }
    }
}
