package jetbrains.jetpass.client.accounts;

import java.util.Set;

import jetbrains.jetpass.client.BaseField;
import jetbrains.jetpass.client.FieldPartial;

/**
 * T bounds which field descriptors this partial holds, so a Partial<Authmodule> accepts only
 * Authmodule descriptors, including ones built by its factories.
 */
public class Partial<T extends BaseField> extends FieldPartial<T> {
    /**
     * Each nested type pairs fixed leaf-field constants with three constructors and, where a field
     * nests others, static factories that take the nested type's descriptors. Alias has no
     * factories.
     */
    public static class Alias extends BaseField {
        /**
         * Static final, so every use of Alias.ID refers to this single instance. The compiler does
         * not check the name string against anything, so a misspelt name still compiles.
         */
        public final static Alias ID = new Alias("id");
        public final static Alias ACTION = new Alias("action");

        public Alias(final String name) {
            super(name);
        }

        /**
         * Accepts sub-fields already gathered in a Set; a Set holds no two equal elements, so
         * repeats are dropped before they reach BaseField.
         */
        public Alias(final String name, final Set<BaseField> subFields) {
            super(name, subFields);
        }

        /**
         * The array form is the one the varargs factories in these classes call, since varargs
         * arrive as arrays.
         */
        public Alias(final String name, final BaseField[] subFields) {
            super(name, subFields);
        }
    }

    public static class Authmodule extends BaseField {
        public final static Authmodule ID = new Authmodule("id");
        public final static Authmodule ALIAS_IDS = new Authmodule("aliasIds");
        public final static Authmodule NAME = new Authmodule("name");
        public final static Authmodule ORDINAL = new Authmodule("ordinal");
        public final static Authmodule ACCOUNTS_SIZE = new Authmodule("accountsSize");
        public final static Authmodule DISABLED = new Authmodule("disabled");

        public Authmodule(final String name) {
            super(name);
        }

        public Authmodule(final String name, final Set<BaseField> subFields) {
            super(name, subFields);
        }

        public Authmodule(final String name, final BaseField[] subFields) {
            super(name, subFields);
        }

        /**
         * Varargs arrive as an Alias[], which Java array covariance lets the BaseField[]
         * constructor accept. ALIASES(Alias.ID, Alias.ACTION) builds a new Authmodule named
         * "aliases" with those two sub-fields. A call with no arguments passes an empty array, not
         * null. This is a method rather than a constant because the sub-fields differ from call to
         * call, so each call returns a new instance.
         */
        public static Authmodule ALIASES(final Partial.Alias... subFields) {
            return new Authmodule("aliases", subFields);
        }

        public static Authmodule AUTO_JOIN_GROUPS(final Partial.UserGroup... subFields) {
            return new Authmodule("autoJoinGroups", subFields);
        }
    }

    public static class AuthModuleGroupMapping extends BaseField {
        public final static AuthModuleGroupMapping EXTERNAL_GROUP_NAME = new AuthModuleGroupMapping("externalGroupName");

        public AuthModuleGroupMapping(final String name) {
            super(name);
        }

        public AuthModuleGroupMapping(final String name, final Set<BaseField> subFields) {
            super(name, subFields);
        }

        public AuthModuleGroupMapping(final String name, final BaseField[] subFields) {
            super(name, subFields);
        }

        /**
         * Takes UserGroup descriptors only, so the nested group fields are type-checked at the
         * call site.
         */
        public static AuthModuleGroupMapping GROUP(final Partial.UserGroup... subFields) {
            return new AuthModuleGroupMapping("group", subFields);
        }
    }

    public static class Change extends BaseField {
        public final static Change FIELD_NAME = new Change("fieldName");
        public final static Change FIELD_TYPE = new Change("fieldType");

        public Change(final String name) {
            super(name);
        }

        public Change(final String name, final Set<BaseField> subFields) {
            super(name, subFields);
        }

        public Change(final String name, final BaseField[] subFields) {
            super(name, subFields);
        }
    }

    /**
     * The constants are typed Email rather than Contact, so they fit the Email varargs of
     * Loginuserdetails.EMAIL and Oauth2details.EMAIL, e.g. EMAIL(Email.VERIFIED, Email.EMAIL).
     */
    public static class Email extends Partial.Contact {
        public final static Email VERIFIED = new Email("verified");
        public final static Email EMAIL = new Email("email");

        public Email(final String name) {
            super(name);
        }

        public Email(final String name, final Set<BaseField> subFields) {
            super(name, subFields);
        }

        public Email(final String name, final BaseField[] subFields) {
            super(name, subFields);
        }
    }

    /**
     * Same rule as Email: the constants are typed Jabber, so they fit Loginuserdetails.JABBER.
     */
    public static class Jabber extends Partial.Contact {
        public final static Jabber VERIFIED = new Jabber("verified");
        public final static Jabber JABBER = new Jabber("jabber");

        public Jabber(final String name) {
            super(name);
        }

        public Jabber(final String name, final Set<BaseField> subFields) {
            super(name, subFields);
        }

        public Jabber(final String name, final BaseField[] subFields) {
            super(name, subFields);
        }
    }

    public static class Password extends BaseField {
        public final static Password OLD_VALUE = new Password("oldValue");

        public Password(final String name) {
            super(name);
        }

        public Password(final String name, final Set<BaseField> subFields) {
            super(name, subFields);
        }

        public Password(final String name, final BaseField[] subFields) {
            super(name, subFields);
        }
    }

    public static class Settings extends BaseField {
        public final static Settings ID = new Settings("id");
        public final static Settings ALIAS_IDS = new Settings("aliasIds");

        public Settings(final String name) {
            super(name);
        }

        public Settings(final String name, final Set<BaseField> subFields) {
            super(name, subFields);
        }

        public Settings(final String name, final BaseField[] subFields) {
            super(name, subFields);
        }

        /**
         * License declares its own ALIASES, so this method is reached only by naming Settings.
         */
        public static Settings ALIASES(final Partial.Alias... subFields) {
            return new Settings("aliases", subFields);
        }
    }

    /**
     * License extends Settings, and Java static fields are inherited, so without its own ID and
     * ALIAS_IDS the names License.ID and License.ALIAS_IDS would resolve to the Settings
     * constants, typed Settings. Declaring them here makes them License-typed, so they fit any
     * parameter or Partial<License> that requires a License.
     */
    public static class License extends Partial.Settings {
        public final static License ID = new License("id");
        public final static License ALIAS_IDS = new License("aliasIds");
        public final static License LICENSE_KEY = new License("licenseKey");
        public final static License LICENSE_NAME = new License("licenseName");
        public final static License AVAILABLE_LICENSES = new License("availableLicenses");

        public License(final String name) {
            super(name);
        }

        public License(final String name, final Set<BaseField> subFields) {
            super(name, subFields);
        }

        public License(final String name, final BaseField[] subFields) {
            super(name, subFields);
        }

        /**
         * This hides Settings.ALIASES rather than overriding it, because static methods are bound
         * at compile time. License.ALIASES(...) returns a License and Settings.ALIASES(...)
         * returns a Settings, both named "aliases"; the class written at the call site decides
         * which one runs.
         */
        public static License ALIASES(final Partial.Alias... subFields) {
            return new License("aliases", subFields);
        }

        public static License SERVICE(final Partial.Service... subFields) {
            return new License("service", subFields);
        }

        public static License USERS(final Partial.User... subFields) {
            return new License("users", subFields);
        }

        public static License AUTO_JOIN_GROUPS(final Partial.UserGroup... subFields) {
            return new License("autoJoinGroups", subFields);
        }

        /**
         * LICENSE_INFO(LicenseInfo.PRODUCT, LicenseInfo.EXPIRATION_DATE) builds "licenseInfo" with
         * two sub-fields.
         */
        public static License LICENSE_INFO(final Partial.LicenseInfo... subFields) {
            return new License("licenseInfo", subFields);
        }
    }

    public static class LicenseInfo extends BaseField {
        public final static LicenseInfo PRODUCT = new LicenseInfo("product");
        public final static LicenseInfo LICENSE_TYPE = new LicenseInfo("licenseType");
        public final static LicenseInfo MAJOR_VERSION = new LicenseInfo("majorVersion");
        public final static LicenseInfo MINOR_VERSION = new LicenseInfo("minorVersion");
        public final static LicenseInfo BUILD_NUMBER = new LicenseInfo("buildNumber");
        public final static LicenseInfo USER_COUNT = new LicenseInfo("userCount");
        public final static LicenseInfo EXPIRATION_DATE = new LicenseInfo("expirationDate");
        public final static LicenseInfo FREE_UPDATE_END = new LicenseInfo("freeUpdateEnd");
        public final static LicenseInfo HOSTED = new LicenseInfo("hosted");
        public final static LicenseInfo CHANGE_YOU_TRACK_LOGO_FORBIDDEN = new LicenseInfo("changeYouTrackLogoForbidden");
        public final static LicenseInfo GUEST_BAN_FORBIDDEN = new LicenseInfo("guestBanForbidden");
        public final static LicenseInfo INVALIDITY_REASON = new LicenseInfo("invalidityReason");

        public LicenseInfo(final String name) {
            super(name);
        }

        public LicenseInfo(final String name, final Set<BaseField> subFields) {
            super(name, subFields);
        }

        public LicenseInfo(final String name, final BaseField[] subFields) {
            super(name, subFields);
        }
    }

    /**
     * FIELD_NAME and FIELD_TYPE are declared again although Change has them. Without these copies
     * LinkChange.FIELD_NAME would be the Change constant, typed Change, and would not fit where a
     * LinkChange is required.
     */
    public static class LinkChange extends Partial.Change {
        public final static LinkChange FIELD_NAME = new LinkChange("fieldName");
        public final static LinkChange FIELD_TYPE = new LinkChange("fieldType");
        public final static LinkChange REMOVED_ITEMS = new LinkChange("removedItems");
        public final static LinkChange ADDED_ITEMS = new LinkChange("addedItems");

        public LinkChange(final String name) {
            super(name);
        }

        public LinkChange(final String name, final Set<BaseField> subFields) {
            super(name, subFields);
        }

        public LinkChange(final String name, final BaseField[] subFields) {
            super(name, subFields);
        }

        public static LinkChange REMOVED(final Partial.LinkData... subFields) {
            return new LinkChange("removed", subFields);
        }

        /**
         * ADDED and REMOVED take LinkData descriptors, while the constants ADDED_ITEMS and
         * REMOVED_ITEMS are plain leaf names with no sub-fields.
         */
        public static LinkChange ADDED(final Partial.LinkData... subFields) {
            return new LinkChange("added", subFields);
        }
    }

    public static class LinkData extends BaseField {
        public final static LinkData ID = new LinkData("id");
        public final static LinkData PRESENTATION = new LinkData("presentation");

        public LinkData(final String name) {
            super(name);
        }

        public LinkData(final String name, final Set<BaseField> subFields) {
            super(name, subFields);
        }

        public LinkData(final String name, final BaseField[] subFields) {
            super(name, subFields);
        }
    }

    public static class Locale extends BaseField {
        public final static Locale NAME = new Locale("name");
        public final static Locale LANGUAGE = new Locale("language");
        public final static Locale REGION = new Locale("region");

        public Locale(final String name) {
            super(name);
        }

        public Locale(final String name, final Set<BaseField> subFields) {
            super(name, subFields);
        }

        public Locale(final String name, final BaseField[] subFields) {
            super(name, subFields);
        }
    }

    /**
     * Combines leaf constants with factories for email, jabber, password, auth module, user and
     * origin service; each factory accepts only its own descriptor type.
     */
    public static class Loginuserdetails extends Partial.Coreuserdetails {
        public final static Loginuserdetails ID = new Loginuserdetails("id");
        public final static Loginuserdetails ALIAS_IDS = new Loginuserdetails("aliasIds");
        public final static Loginuserdetails AUTH_MODULE_NAME = new Loginuserdetails("authModuleName");
        public final static Loginuserdetails LAST_ACCESS_TIME = new Loginuserdetails("lastAccessTime");
        public final static Loginuserdetails LAST_ACCESS_ADDRESS = new Loginuserdetails("lastAccessAddress");
        public final static Loginuserdetails LAST_ACCESS_USER_AGENT = new Loginuserdetails("lastAccessUserAgent");
        public final static Loginuserdetails PASSWORD_CHANGE_REQUIRED = new Loginuserdetails("passwordChangeRequired");
        public final static Loginuserdetails LOGIN = new Loginuserdetails("login");

        public Loginuserdetails(final String name) {
            super(name);
        }

        public Loginuserdetails(final String name, final Set<BaseField> subFields) {
            super(name, subFields);
        }

        public Loginuserdetails(final String name, final BaseField[] subFields) {
            super(name, subFields);
        }

        public static Loginuserdetails ALIASES(final Partial.Alias... subFields) {
            return new Loginuserdetails("aliases", subFields);
        }

        public static Loginuserdetails EMAIL(final Partial.Email... subFields) {
            return new Loginuserdetails("email", subFields);
        }

        public static Loginuserdetails AUTH_MODULE(final Partial.Authmodule... subFields) {
            return new Loginuserdetails("authModule", subFields);
        }

        public static Loginuserdetails USER(final Partial.User... subFields) {
            return new Loginuserdetails("user", subFields);
        }

        public static Loginuserdetails JABBER(final Partial.Jabber... subFields) {
            return new Loginuserdetails("jabber", subFields);
        }

        /**
         * Takes Password varargs, and Md5password extends Password, so Md5password constants are
         * accepted too, e.g. PASSWORD(Md5password.HASHED_VALUE, Md5password.SALT).
         */
        public static Loginuserdetails PASSWORD(final Partial.Password... subFields) {
            return new Loginuserdetails("password", subFields);
        }

        public static Loginuserdetails ORIGIN_SERVICE(final Partial.Service... subFields) {
            return new Loginuserdetails("originService", subFields);
        }
    }

    /**
     * OLD_VALUE is declared again so that Md5password.OLD_VALUE is typed Md5password; otherwise
     * the name would reach Password.OLD_VALUE through static field inheritance.
     */
    public static class Md5password extends Partial.Password {
        public final static Md5password OLD_VALUE = new Md5password("oldValue");
        public final static Md5password HASHED_VALUE = new Md5password("hashedValue");
        public final static Md5password SALT = new Md5password("salt");

        public Md5password(final String name) {
            super(name);
        }

        public Md5password(final String name, final Set<BaseField> subFields) {
            super(name, subFields);
        }

        public Md5password(final String name, final BaseField[] subFields) {
            super(name, subFields);
        }
    }

    public static class Memory extends BaseField {
        public final static Memory AVAILABLE = new Memory("available");
        public final static Memory ALLOCATED = new Memory("allocated");
        public final static Memory USED = new Memory("used");

        public Memory(final String name) {
            super(name);
        }

        public Memory(final String name, final Set<BaseField> subFields) {
            super(name, subFields);
        }

        public Memory(final String name, final BaseField[] subFields) {
            super(name, subFields);
        }
    }

    public static class MergeTokens extends BaseField {
        public final static MergeTokens USER_ID = new MergeTokens("userId");
        public final static MergeTokens FOUND_USERS = new MergeTokens("foundUsers");
        public final static MergeTokens NO_USER_ATTEMPTS = new MergeTokens("noUserAttempts");
        public final static MergeTokens CREATE_HUB_DETAILS = new MergeTokens("createHubDetails");

        public MergeTokens(final String name) {
            super(name);
        }

        public MergeTokens(final String name, final Set<BaseField> subFields) {
            super(name, subFields);
        }

        public MergeTokens(final String name, final BaseField[] subFields) {
            super(name, subFields);
        }
    }

    public static class Metrics extends BaseField {
        public final static Metrics ID = new Metrics("id");
        public final static Metrics ALIAS_IDS = new Metrics("aliasIds");
        public final static Metrics AVAILABLE_PROCESSORS = new Metrics("availableProcessors");
        public final static Metrics SERVER_START_TIME = new Metrics("serverStartTime");
        public final static Metrics LOGS_FOLDER = new Metrics("logsFolder");

        public Metrics(final String name) {
            super(name);
        }

        public Metrics(final String name, final Set<BaseField> subFields) {
            super(name, subFields);
        }

        public Metrics(final String name, final BaseField[] subFields) {
            super(name, subFields);
        }

        public static Metrics ALIASES(final Partial.Alias... subFields) {
            return new Metrics("aliases", subFields);
        }

        /**
         * MEMORY(Memory.USED, Memory.AVAILABLE) builds "memory" with two sub-fields.
         */
        public static Metrics MEMORY(final Partial.Memory... subFields) {
            return new Metrics("memory", subFields);
        }

        public static Metrics DATABASE(final Partial.Database... subFields) {
            return new Metrics("database", subFields);
        }
    }

    public static class Migrations extends BaseField {
        public final static Migrations ID = new Migrations("id");
        public final static Migrations ALIAS_IDS = new Migrations("aliasIds");
        public final static Migrations APPLIED = new Migrations("applied");

        public Migrations(final String name) {
            super(name);
        }

        public Migrations(final String name, final Set<BaseField> subFields) {
            super(name, subFields);
        }

        public Migrations(final String name, final BaseField[] subFields) {
            super(name, subFields);
        }

        public static Migrations ALIASES(final Partial.Alias... subFields) {
            return new Migrations("aliases", subFields);
        }
    }

    public static class NameValue extends BaseField {
        public final static NameValue NAME = new NameValue("name");
        public final static NameValue VALUE = new NameValue("value");

        public NameValue(final String name) {
            super(name);
        }

        public NameValue(final String name, final Set<BaseField> subFields) {
            super(name, subFields);
        }

        public NameValue(final String name, final BaseField[] subFields) {
            super(name, subFields);
        }
    }

    /**
     * Every constant here is typed Oauth2authmodule, including names such as ID and NAME that
     * Authmodule also declares, so each one fits where an Oauth2authmodule is required.
     */
    public static class Oauth2authmodule extends Partial.Externaloauth2module {
        public final static Oauth2authmodule ID = new Oauth2authmodule("id");
        public final static Oauth2authmodule ALIAS_IDS = new Oauth2authmodule("aliasIds");
        public final static Oauth2authmodule NAME = new Oauth2authmodule("name");
        public final static Oauth2authmodule ORDINAL = new Oauth2authmodule("ordinal");
        public final static Oauth2authmodule ACCOUNTS_SIZE = new Oauth2authmodule("accountsSize");
        public final static Oauth2authmodule DISABLED = new Oauth2authmodule("disabled");
        public final static Oauth2authmodule ALLOWED_CREATE_NEW_USERS = new Oauth2authmodule("allowedCreateNewUsers");
        public final static Oauth2authmodule SERVER_URL = new Oauth2authmodule("serverUrl");
        public final static Oauth2authmodule CONNECTION_TIMEOUT = new Oauth2authmodule("connectionTimeout");
        public final static Oauth2authmodule READ_TIMEOUT = new Oauth2authmodule("readTimeout");
        public final static Oauth2authmodule CLIENT_ID = new Oauth2authmodule("clientId");
        /**
         * Holds only the field name "clientSecret", not a secret value.
         */
        public final static Oauth2authmodule CLIENT_SECRET = new Oauth2authmodule("clientSecret");
        public final static Oauth2authmodule REDIRECT_URI = new Oauth2authmodule("redirectUri");
        public final static Oauth2authmodule ICON_URL = new Oauth2authmodule("iconUrl");
        public final static Oauth2authmodule SCOPE = new Oauth2authmodule("scope");
        public final static Oauth2authmodule TOKEN_URL = new Oauth2authmodule("tokenUrl");
        public final static Oauth2authmodule FORM_CLIENT_AUTH = new Oauth2authmodule("formClientAuth");
        public final static Oauth2authmodule USER_INFO_URL = new Oauth2authmodule("userInfoUrl");
        public final static Oauth2authmodule USER_ID_PATH = new Oauth2authmodule("userIdPath");
        public final static Oauth2authmodule USER_EMAIL_URL = new Oauth2authmodule("userEmailUrl");
        public final static Oauth2authmodule USER_EMAIL_PATH = new Oauth2authmodule("userEmailPath");
        public final static Oauth2authmodule USER_EMAIL_VERIFIED_PATH = new Oauth2authmodule("userEmailVerifiedPath");
        public final static Oauth2authmodule USER_NAME_PATH = new Oauth2authmodule("userNamePath");
        public final static Oauth2authmodule USER_PICTURE_ID_PATH = new Oauth2authmodule("userPictureIdPath");
        public final static Oauth2authmodule USER_PICTURE_URL_PATTERN = new Oauth2authmodule("userPictureUrlPattern");
        public final static Oauth2authmodule EMAIL_VERIFIED_BY_DEFAULT = new Oauth2authmodule("emailVerifiedByDefault");

        public Oauth2authmodule(final String name) {
            super(name);
        }

        public Oauth2authmodule(final String name, final Set<BaseField> subFields) {
            super(name, subFields);
        }

        public Oauth2authmodule(final String name, final BaseField[] subFields) {
            super(name, subFields);
        }

        public static Oauth2authmodule ALIASES(final Partial.Alias... subFields) {
            return new Oauth2authmodule("aliases", subFields);
        }

        public static Oauth2authmodule AUTO_JOIN_GROUPS(final Partial.UserGroup... subFields) {
            return new Oauth2authmodule("autoJoinGroups", subFields);
        }

        /**
         * Nests AuthModuleGroupMapping descriptors, e.g.
         * GROUP_MAPPINGS(AuthModuleGroupMapping.EXTERNAL_GROUP_NAME) builds "groupMappings" with
         * one sub-field.
         */
        public static Oauth2authmodule GROUP_MAPPINGS(final Partial.AuthModuleGroupMapping... subFields) {
            return new Oauth2authmodule("groupMappings", subFields);
        }
    }

    /**
     * The factories nest other types' fields, e.g. AUTH_MODULE(Authmodule.NAME,
     * Authmodule.DISABLED) builds "authModule" with two sub-fields.
     */
    public static class Oauth2details extends Partial.Details {
        public final static Oauth2details ID = new Oauth2details("id");
        public final static Oauth2details ALIAS_IDS = new Oauth2details("aliasIds");
        public final static Oauth2details AUTH_MODULE_NAME = new Oauth2details("authModuleName");
        public final static Oauth2details LAST_ACCESS_TIME = new Oauth2details("lastAccessTime");
        public final static Oauth2details LAST_ACCESS_ADDRESS = new Oauth2details("lastAccessAddress");
        public final static Oauth2details LAST_ACCESS_USER_AGENT = new Oauth2details("lastAccessUserAgent");
        public final static Oauth2details IDENTIFIER = new Oauth2details("identifier");
        public final static Oauth2details FULL_NAME = new Oauth2details("fullName");
        public final static Oauth2details AVATAR = new Oauth2details("avatar");

        public Oauth2details(final String name) {
            super(name);
        }

        public Oauth2details(final String name, final Set<BaseField> subFields) {
            super(name, subFields);
        }

        public Oauth2details(final String name, final BaseField[] subFields) {
            super(name, subFields);
        }

        public static Oauth2details ALIASES(final Partial.Alias... subFields) {
            return new Oauth2details("aliases", subFields);
        }

        public static Oauth2details EMAIL(final Partial.Email... subFields) {
            return new Oauth2details("email", subFields);
        }

        public static Oauth2details AUTH_MODULE(final Partial.Authmodule... subFields) {
            return new Oauth2details("authModule", subFields);
        }

        public static Oauth2details USER(final Partial.User... subFields) {
            return new Oauth2details("user", subFields);
        }
    }

    /**
     * As in Oauth2authmodule, every constant is typed Openidauthmodule, so shared names such as ID
     * fit slots that require this type.
     */
    public static class Openidauthmodule extends Partial.Externalauthmodule {
        public final static Openidauthmodule ID = new Openidauthmodule("id");
        public final static Openidauthmodule ALIAS_IDS = new Openidauthmodule("aliasIds");
        public final static Openidauthmodule NAME = new Openidauthmodule("name");
        public final static Openidauthmodule ORDINAL = new Openidauthmodule("ordinal");
        public final static Openidauthmodule ACCOUNTS_SIZE = new Openidauthmodule("accountsSize");
        public final static Openidauthmodule DISABLED = new Openidauthmodule("disabled");
        public final static Openidauthmodule ALLOWED_CREATE_NEW_USERS = new Openidauthmodule("allowedCreateNewUsers");
        public final static Openidauthmodule SERVER_URL = new Openidauthmodule("serverUrl");
        public final static Openidauthmodule CONNECTION_TIMEOUT = new Openidauthmodule("connectionTimeout");
        public final static Openidauthmodule READ_TIMEOUT = new Openidauthmodule("readTimeout");
        public final static Openidauthmodule EMAIL_SCHEMA = new Openidauthmodule("emailSchema");
        public final static Openidauthmodule FIRST_NAME_SCHEMA = new Openidauthmodule("firstNameSchema");
        public final static Openidauthmodule LAST_NAME_SCHEMA = new Openidauthmodule("lastNameSchema");
        public final static Openidauthmodule FULL_NAME_SCHEMA = new Openidauthmodule("fullNameSchema");
        public final static Openidauthmodule AVATAR_SCHEMA = new Openidauthmodule("avatarSchema");
        public final static Openidauthmodule URL_PATTERN = new Openidauthmodule("urlPattern");
        public final static Openidauthmodule ICON_URL = new Openidauthmodule("iconUrl");
        public final static Openidauthmodule EMAIL_VERIFIED = new Openidauthmodule("emailVerified");

        public Openidauthmodule(final String name) {
            super(name);
        }

        public Openidauthmodule(final String name, final Set<BaseField> subFields) {
            super(name, subFields);
        }

        public Openidauthmodule(final String name, final BaseField[] subFields) {
            super(name, subFields);
        }

        public static Openidauthmodule ALIASES(final Partial.Alias... subFields) {
            return new Openidauthmodule("aliases", subFields);
        }

        public static Openidauthmodule AUTO_JOIN_GROUPS(final Partial.UserGroup... subFields) {
            return new Openidauthmodule("autoJoinGroups", subFields);
        }

        /**
         * Same shape as Oauth2authmodule.GROUP_MAPPINGS; the two methods return different types
         * for the same name "groupMappings".
         */
        public static Openidauthmodule GROUP_MAPPINGS(final Partial.AuthModuleGroupMapping... subFields) {
            return new Openidauthmodule("groupMappings", subFields);
        }
    }

}
