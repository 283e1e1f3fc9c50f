package jetbrains.jetpass.client.accounts;

import java.util.Set;

import jetbrains.jetpass.client.BaseField;
import jetbrains.jetpass.client.FieldPartial;

/*
 * Nested field descriptor classes for account data.
 * Each one holds named constants and factory methods for building sub-field selections.
 */
public class Partial<T extends BaseField> extends FieldPartial<T> {
    /**
     * Alias has only leaf constants and no factories. It is the parameter type of every ALIASES
     * factory in this file.
     */
    public static class Alias extends BaseField {
        /**
         * Each constant is a single instance shared by every caller. Several can go into one
         * factory call. For example, Authmodule.ALIASES(Alias.ID, Alias.ACTION) builds an
         * "aliases" field with two sub-fields, "id" and "action".
         */
        public final static Alias ID = new Alias("id");
        public final static Alias ACTION = new Alias("action");

        /**
         * This builds a leaf field with no sub-fields. All the constants use this form.
         */
        public Alias(final String name) {
            super(name);
        }

        /**
         * This form takes sub-fields collected at run time. The factories do not use it; they pass
         * arrays.
         */
        public Alias(final String name, final Set<BaseField> subFields) {
            super(name, subFields);
        }

        /**
         * The factories call this form. Because of array covariance, an array of any BaseField
         * subclass fits.
         */
        public Alias(final String name, final BaseField[] subFields) {
            super(name, subFields);
        }
    }

    /**
     * Authmodule is the parent of Coreauthmodule. Its constants and factories are repeated there
     * with the narrower type.
     */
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
         * Varargs of Alias arrive as an Alias[], which Java also accepts as a BaseField[], so this
         * call goes to the array constructor and not the Set one. Calling it with no arguments
         * passes an empty array, never null. Each call builds a new instance, unlike the shared
         * constants above.
         */
        public static Authmodule ALIASES(final Alias... subFields) {
            return new Authmodule("aliases", subFields);
        }

        /**
         * Only UserGroup selections are accepted under "autoJoinGroups".
         */
        public static Authmodule AUTO_JOIN_GROUPS(final UserGroup... subFields) {
            return new Authmodule("autoJoinGroups", subFields);
        }
    }

    /**
     * Email declares VERIFIED again, so Email.VERIFIED has type Email rather than being the
     * Contact instance it would otherwise inherit.
     */
    public static class Email extends Contact {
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
     * Each constant names one digest, and several can be selected together. Fingerprint is only
     * nested through the FINGERPRINT factories of Certificate and CertificateInfo.
     */
    public static class Fingerprint extends BaseField {
        public final static Fingerprint MD5 = new Fingerprint("md5");
        public final static Fingerprint SHA1 = new Fingerprint("sha1");
        public final static Fingerprint SHA256 = new Fingerprint("sha256");
        public final static Fingerprint SHA384 = new Fingerprint("sha384");
        public final static Fingerprint SHA512 = new Fingerprint("sha512");

        public Fingerprint(final String name) {
            super(name);
        }

        public Fingerprint(final String name, final Set<BaseField> subFields) {
            super(name, subFields);
        }

        public Fingerprint(final String name, final BaseField[] subFields) {
            super(name, subFields);
        }
    }

    /**
     * Info is the type nested by Conflict.LOCAL, REMOTE and MATCHES. Renaming a constant here
     * affects all three.
     */
    public static class Info extends BaseField {
        public final static Info ID = new Info("id");
        public final static Info NAME = new Info("name");
        public final static Info LOGIN = new Info("login");
        public final static Info KEY = new Info("key");
        public final static Info URL = new Info("url");
        public final static Info EMAIL = new Info("email");
        public final static Info JABBER = new Info("jabber");
        public final static Info BANNED = new Info("banned");

        public Info(final String name) {
            super(name);
        }

        public Info(final String name, final Set<BaseField> subFields) {
            super(name, subFields);
        }

        public Info(final String name, final BaseField[] subFields) {
            super(name, subFields);
        }
    }

    /**
     * Permission is nested by CachedPermission.PERMISSION. Its own factories nest Alias and
     * Service.
     */
    public static class Permission extends BaseField {
        public final static Permission ID = new Permission("id");
        public final static Permission ALIAS_IDS = new Permission("aliasIds");
        public final static Permission KEY = new Permission("key");
        public final static Permission NAME = new Permission("name");
        public final static Permission DESCRIPTION = new Permission("description");
        public final static Permission GLOBAL = new Permission("global");
        public final static Permission ENTITY_TYPE = new Permission("entityType");
        public final static Permission OPERATION = new Permission("operation");

        public Permission(final String name) {
            super(name);
        }

        public Permission(final String name, final Set<BaseField> subFields) {
            super(name, subFields);
        }

        public Permission(final String name, final BaseField[] subFields) {
            super(name, subFields);
        }

        public static Permission ALIASES(final Alias... subFields) {
            return new Permission("aliases", subFields);
        }

        public static Permission SERVICE(final Service... subFields) {
            return new Permission("service", subFields);
        }
    }

    /**
     * Resource is nested by CachedPermission.RESOURCES.
     */
    public static class Resource extends BaseField {
        public final static Resource ID = new Resource("id");
        public final static Resource ALIAS_IDS = new Resource("aliasIds");
        public final static Resource KEY = new Resource("key");
        public final static Resource NAME = new Resource("name");
        public final static Resource HOME_URL = new Resource("homeUrl");
        public final static Resource TYPE = new Resource("type");

        public Resource(final String name) {
            super(name);
        }

        public Resource(final String name, final Set<BaseField> subFields) {
            super(name, subFields);
        }

        public Resource(final String name, final BaseField[] subFields) {
            super(name, subFields);
        }

        public static Resource ALIASES(final Alias... subFields) {
            return new Resource("aliases", subFields);
        }

        public static Resource SERVICE(final Service... subFields) {
            return new Resource("service", subFields);
        }

        /**
         * The string is "project" here, unlike the "projects" used in CachedPermission.
         */
        public static Resource PROJECT(final Project... subFields) {
            return new Resource("project", subFields);
        }
    }

    public static class BlockedKey extends BaseField {
        public final static BlockedKey KEY = new BlockedKey("key");
        public final static BlockedKey DESCRIPTION = new BlockedKey("description");

        public BlockedKey(final String name) {
            super(name);
        }

        public BlockedKey(final String name, final Set<BaseField> subFields) {
            super(name, subFields);
        }

        public BlockedKey(final String name, final BaseField[] subFields) {
            super(name, subFields);
        }
    }

    /**
     * TIME_UNTIL_NEXT_COOLDOWN is a leaf. ITEMS nests BlockedKey selections, so a request for both
     * passes the two side by side.
     */
    public static class BlockedKeys extends BaseField {
        public final static BlockedKeys TIME_UNTIL_NEXT_COOLDOWN = new BlockedKeys("timeUntilNextCooldown");

        public BlockedKeys(final String name) {
            super(name);
        }

        public BlockedKeys(final String name, final Set<BaseField> subFields) {
            super(name, subFields);
        }

        public BlockedKeys(final String name, final BaseField[] subFields) {
            super(name, subFields);
        }

        /**
         * Calling this with no BlockedKey arguments still produces an "items" field, holding an
         * empty sub-field array.
         */
        public static BlockedKeys ITEMS(final BlockedKey... subFields) {
            return new BlockedKeys("items", subFields);
        }
    }

    public static class CachedPermission extends BaseField {
        public final static CachedPermission GLOBAL = new CachedPermission("global");

        public CachedPermission(final String name) {
            super(name);
        }

        public CachedPermission(final String name, final Set<BaseField> subFields) {
            super(name, subFields);
        }

        public CachedPermission(final String name, final BaseField[] subFields) {
            super(name, subFields);
        }

        /**
         * PERMISSION, PROJECTS and RESOURCES each accept only their own descriptor type. Mixing
         * types in one call does not compile.
         */
        public static CachedPermission PERMISSION(final Permission... subFields) {
            return new CachedPermission("permission", subFields);
        }

        /**
         * The selected name is the string "projects", not the method name. Resource.PROJECT below
         * uses "project", so each string must be kept exactly as written for its own class.
         */
        public static CachedPermission PROJECTS(final Project... subFields) {
            return new CachedPermission("projects", subFields);
        }

        public static CachedPermission RESOURCES(final Resource... subFields) {
            return new CachedPermission("resources", subFields);
        }
    }

    public static class Certificate extends BaseField {
        public final static Certificate ID = new Certificate("id");
        public final static Certificate ALIAS_IDS = new Certificate("aliasIds");
        public final static Certificate DISABLED = new Certificate("disabled");
        public final static Certificate NAME = new Certificate("name");
        public final static Certificate DATA = new Certificate("data");
        public final static Certificate CERTIFICATE_TYPE = new Certificate("certificateType");
        public final static Certificate VERSION = new Certificate("version");
        public final static Certificate SERIAL_NUMBER = new Certificate("serialNumber");
        public final static Certificate ISSUED_BY = new Certificate("issuedBy");
        public final static Certificate ISSUED_TO = new Certificate("issuedTo");
        public final static Certificate VALID_FROM = new Certificate("validFrom");
        public final static Certificate VALID_TO = new Certificate("validTo");
        public final static Certificate ALGORITHM = new Certificate("algorithm");

        public Certificate(final String name) {
            super(name);
        }

        public Certificate(final String name, final Set<BaseField> subFields) {
            super(name, subFields);
        }

        public Certificate(final String name, final BaseField[] subFields) {
            super(name, subFields);
        }

        public static Certificate ALIASES(final Alias... subFields) {
            return new Certificate("aliases", subFields);
        }

        /**
         * Only Fingerprint selections are accepted under "fingerprint".
         */
        public static Certificate FINGERPRINT(final Fingerprint... subFields) {
            return new Certificate("fingerprint", subFields);
        }
    }

    /**
     * CertificateInfo carries the same descriptive field names as Certificate, minus id, aliasIds,
     * disabled, name and data. It does not extend Certificate, so a constant from one cannot be
     * passed where the other type is expected. A renamed field has to change in both classes.
     */
    public static class CertificateInfo extends BaseField {
        public final static CertificateInfo CERTIFICATE_TYPE = new CertificateInfo("certificateType");
        public final static CertificateInfo VERSION = new CertificateInfo("version");
        public final static CertificateInfo SERIAL_NUMBER = new CertificateInfo("serialNumber");
        public final static CertificateInfo ISSUED_BY = new CertificateInfo("issuedBy");
        public final static CertificateInfo ISSUED_TO = new CertificateInfo("issuedTo");
        public final static CertificateInfo VALID_FROM = new CertificateInfo("validFrom");
        public final static CertificateInfo VALID_TO = new CertificateInfo("validTo");
        public final static CertificateInfo ALGORITHM = new CertificateInfo("algorithm");

        public CertificateInfo(final String name) {
            super(name);
        }

        public CertificateInfo(final String name, final Set<BaseField> subFields) {
            super(name, subFields);
        }

        public CertificateInfo(final String name, final BaseField[] subFields) {
            super(name, subFields);
        }

        /**
         * This mirrors Certificate.FINGERPRINT. The two produce instances of different classes,
         * even though both nest Fingerprint selections under "fingerprint".
         */
        public static CertificateInfo FINGERPRINT(final Fingerprint... subFields) {
            return new CertificateInfo("fingerprint", subFields);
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
     * The shared auth-module constants and factories are repeated here for the same hiding reason
     * as in Coreauthmodule. Each is typed ClientCertificateAuthModule and uses the same name
     * string as in Authmodule.
     */
    public static class ClientCertificateAuthModule extends UserCreationAuthModule {
        public final static ClientCertificateAuthModule ID = new ClientCertificateAuthModule("id");
        public final static ClientCertificateAuthModule ALIAS_IDS = new ClientCertificateAuthModule("aliasIds");
        public final static ClientCertificateAuthModule NAME = new ClientCertificateAuthModule("name");
        public final static ClientCertificateAuthModule ORDINAL = new ClientCertificateAuthModule("ordinal");
        public final static ClientCertificateAuthModule ACCOUNTS_SIZE = new ClientCertificateAuthModule("accountsSize");
        public final static ClientCertificateAuthModule DISABLED = new ClientCertificateAuthModule("disabled");
        public final static ClientCertificateAuthModule ALLOWED_CREATE_NEW_USERS = new ClientCertificateAuthModule("allowedCreateNewUsers");
        public final static ClientCertificateAuthModule EMAIL_RDN = new ClientCertificateAuthModule("emailRdn");

        public ClientCertificateAuthModule(final String name) {
            super(name);
        }

        public ClientCertificateAuthModule(final String name, final Set<BaseField> subFields) {
            super(name, subFields);
        }

        public ClientCertificateAuthModule(final String name, final BaseField[] subFields) {
            super(name, subFields);
        }

        public static ClientCertificateAuthModule ALIASES(final Alias... subFields) {
            return new ClientCertificateAuthModule("aliases", subFields);
        }

        public static ClientCertificateAuthModule AUTO_JOIN_GROUPS(final UserGroup... subFields) {
            return new ClientCertificateAuthModule("autoJoinGroups", subFields);
        }

        /**
         * Only Certificate selections can be nested under "trustedIssuers". The parameter type
         * enforces this at compile time.
         */
        public static ClientCertificateAuthModule TRUSTED_ISSUERS(final Certificate... subFields) {
            return new ClientCertificateAuthModule("trustedIssuers", subFields);
        }
    }

    /**
     * This repeats the common details constants and factories with the subclass type. Keep the
     * name strings the same as in Coreuserdetails wherever the two share a field.
     */
    public static class ClientCertificateUserDetails extends Details {
        public final static ClientCertificateUserDetails ID = new ClientCertificateUserDetails("id");
        public final static ClientCertificateUserDetails ALIAS_IDS = new ClientCertificateUserDetails("aliasIds");
        public final static ClientCertificateUserDetails AUTH_MODULE_NAME = new ClientCertificateUserDetails("authModuleName");
        public final static ClientCertificateUserDetails LAST_ACCESS_TIME = new ClientCertificateUserDetails("lastAccessTime");
        public final static ClientCertificateUserDetails LAST_ACCESS_ADDRESS = new ClientCertificateUserDetails("lastAccessAddress");
        public final static ClientCertificateUserDetails LAST_ACCESS_USER_AGENT = new ClientCertificateUserDetails("lastAccessUserAgent");
        public final static ClientCertificateUserDetails THUMBPRINT = new ClientCertificateUserDetails("thumbprint");
        public final static ClientCertificateUserDetails COMMON_NAME = new ClientCertificateUserDetails("commonName");
        public final static ClientCertificateUserDetails DISABLED = new ClientCertificateUserDetails("disabled");

        public ClientCertificateUserDetails(final String name) {
            super(name);
        }

        public ClientCertificateUserDetails(final String name, final Set<BaseField> subFields) {
            super(name, subFields);
        }

        public ClientCertificateUserDetails(final String name, final BaseField[] subFields) {
            super(name, subFields);
        }

        public static ClientCertificateUserDetails ALIASES(final Alias... subFields) {
            return new ClientCertificateUserDetails("aliases", subFields);
        }

        public static ClientCertificateUserDetails EMAIL(final Email... subFields) {
            return new ClientCertificateUserDetails("email", subFields);
        }

        public static ClientCertificateUserDetails AUTH_MODULE(final Authmodule... subFields) {
            return new ClientCertificateUserDetails("authModule", subFields);
        }

        public static ClientCertificateUserDetails USER(final User... subFields) {
            return new ClientCertificateUserDetails("user", subFields);
        }
    }

    /**
     * CODE is the only field. It is a plain leaf with no factory.
     */
    public static class Confirm2FA extends BaseField {
        public final static Confirm2FA CODE = new Confirm2FA("code");

        public Confirm2FA(final String name) {
            super(name);
        }

        public Confirm2FA(final String name, final Set<BaseField> subFields) {
            super(name, subFields);
        }

        public Confirm2FA(final String name, final BaseField[] subFields) {
            super(name, subFields);
        }
    }

    public static class Conflict extends BaseField {
        public final static Conflict ID = new Conflict("id");
        public final static Conflict TYPE = new Conflict("type");

        public Conflict(final String name) {
            super(name);
        }

        public Conflict(final String name, final Set<BaseField> subFields) {
            super(name, subFields);
        }

        public Conflict(final String name, final BaseField[] subFields) {
            super(name, subFields);
        }

        /**
         * LOCAL, REMOTE and MATCHES all nest Info. Each call returns its own instance, so each of
         * the three can select a different set of Info fields.
         */
        public static Conflict LOCAL(final Info... subFields) {
            return new Conflict("local", subFields);
        }

        public static Conflict REMOTE(final Info... subFields) {
            return new Conflict("remote", subFields);
        }

        /**
         * Only Resolution selections are accepted under "resolution".
         */
        public static Conflict RESOLUTION(final Resolution... subFields) {
            return new Conflict("resolution", subFields);
        }

        public static Conflict MATCHES(final Info... subFields) {
            return new Conflict("matches", subFields);
        }
    }

    /**
     * Contact is the parent of Email. Any constant added here must also be declared in Email, or
     * Email will expose a Contact-typed instance under that name.
     */
    public static class Contact extends BaseField {
        public final static Contact VERIFIED = new Contact("verified");

        public Contact(final String name) {
            super(name);
        }

        public Contact(final String name, final Set<BaseField> subFields) {
            super(name, subFields);
        }

        public Contact(final String name, final BaseField[] subFields) {
            super(name, subFields);
        }
    }

    /**
     * Coreauthmodule redeclares every Authmodule constant and factory. Static members are hidden,
     * not overridden, so Coreauthmodule.ID has type Coreauthmodule only because it is declared
     * again here. If one of these lines is removed, the name resolves to the parent's Authmodule
     * instance, and any code that needs a Coreauthmodule stops compiling. A field added to
     * Authmodule needs a matching line here.
     */
    public static class Coreauthmodule extends Authmodule {
        public final static Coreauthmodule ID = new Coreauthmodule("id");
        public final static Coreauthmodule ALIAS_IDS = new Coreauthmodule("aliasIds");
        public final static Coreauthmodule NAME = new Coreauthmodule("name");
        public final static Coreauthmodule ORDINAL = new Coreauthmodule("ordinal");
        public final static Coreauthmodule ACCOUNTS_SIZE = new Coreauthmodule("accountsSize");
        public final static Coreauthmodule DISABLED = new Coreauthmodule("disabled");
        public final static Coreauthmodule REGISTRATION_ENABLED = new Coreauthmodule("registrationEnabled");
        public final static Coreauthmodule PASSWORD_RESTORE_ENABLED = new Coreauthmodule("passwordRestoreEnabled");
        public final static Coreauthmodule CAPTCHA_ENABLED = new Coreauthmodule("captchaEnabled");
        public final static Coreauthmodule PASSWORD_STRENGTH_POLICY = new Coreauthmodule("passwordStrengthPolicy");

        public Coreauthmodule(final String name) {
            super(name);
        }

        public Coreauthmodule(final String name, final Set<BaseField> subFields) {
            super(name, subFields);
        }

        public Coreauthmodule(final String name, final BaseField[] subFields) {
            super(name, subFields);
        }

        /**
         * This hides Authmodule.ALIASES. Java allows it because the return type is a subtype of
         * the parent's. The name string must stay the same as the parent's.
         */
        public static Coreauthmodule ALIASES(final Alias... subFields) {
            return new Coreauthmodule("aliases", subFields);
        }

        public static Coreauthmodule AUTO_JOIN_GROUPS(final UserGroup... subFields) {
            return new Coreauthmodule("autoJoinGroups", subFields);
        }
    }

    /**
     * The first four factories match those in ClientCertificateUserDetails. JABBER, PASSWORD and
     * ORIGIN_SERVICE exist only here.
     */
    public static class Coreuserdetails extends Details {
        public final static Coreuserdetails ID = new Coreuserdetails("id");
        public final static Coreuserdetails ALIAS_IDS = new Coreuserdetails("aliasIds");
        public final static Coreuserdetails AUTH_MODULE_NAME = new Coreuserdetails("authModuleName");
        public final static Coreuserdetails LAST_ACCESS_TIME = new Coreuserdetails("lastAccessTime");
        public final static Coreuserdetails LAST_ACCESS_ADDRESS = new Coreuserdetails("lastAccessAddress");
        public final static Coreuserdetails LAST_ACCESS_USER_AGENT = new Coreuserdetails("lastAccessUserAgent");
        public final static Coreuserdetails PASSWORD_CHANGE_REQUIRED = new Coreuserdetails("passwordChangeRequired");

        public Coreuserdetails(final String name) {
            super(name);
        }

        public Coreuserdetails(final String name, final Set<BaseField> subFields) {
            super(name, subFields);
        }

        public Coreuserdetails(final String name, final BaseField[] subFields) {
            super(name, subFields);
        }

        public static Coreuserdetails ALIASES(final Alias... subFields) {
            return new Coreuserdetails("aliases", subFields);
        }

        public static Coreuserdetails EMAIL(final Email... subFields) {
            return new Coreuserdetails("email", subFields);
        }

        public static Coreuserdetails AUTH_MODULE(final Authmodule... subFields) {
            return new Coreuserdetails("authModule", subFields);
        }

        public static Coreuserdetails USER(final User... subFields) {
            return new Coreuserdetails("user", subFields);
        }

        public static Coreuserdetails JABBER(final Jabber... subFields) {
            return new Coreuserdetails("jabber", subFields);
        }

        public static Coreuserdetails PASSWORD(final Password... subFields) {
            return new Coreuserdetails("password", subFields);
        }

        public static Coreuserdetails ORIGIN_SERVICE(final Service... subFields) {
            return new Coreuserdetails("originService", subFields);
        }
    }

    /**
     * All six counters are leaves. Each one can be chosen on its own.
     */
    public static class Counters extends BaseField {
        public final static Counters USERS = new Counters("users");
        public final static Counters GROUPS = new Counters("groups");
        public final static Counters ROLES = new Counters("roles");
        public final static Counters PROJECTS = new Counters("projects");
        public final static Counters SERVICES = new Counters("services");
        public final static Counters AUTH_MODULES = new Counters("authModules");

        public Counters(final String name) {
            super(name);
        }

        public Counters(final String name, final Set<BaseField> subFields) {
            super(name, subFields);
        }

        public Counters(final String name, final BaseField[] subFields) {
            super(name, subFields);
        }
    }

    public static class CreateHubDetails extends BaseField {
        public final static CreateHubDetails IS_ALLOWED = new CreateHubDetails("isAllowed");
        public final static CreateHubDetails ERROR_ID = new CreateHubDetails("errorId");

        public CreateHubDetails(final String name) {
            super(name);
        }

        public CreateHubDetails(final String name, final Set<BaseField> subFields) {
            super(name, subFields);
        }

        public CreateHubDetails(final String name, final BaseField[] subFields) {
            super(name, subFields);
        }
    }

    public static class Credentials extends BaseField {
        public final static Credentials USERNAME = new Credentials("username");
        public final static Credentials PASSWORD = new Credentials("password");

        public Credentials(final String name) {
            super(name);
        }

        public Credentials(final String name, final Set<BaseField> subFields) {
            super(name, subFields);
        }

        public Credentials(final String name, final BaseField[] subFields) {
            super(name, subFields);
        }
    }

    /**
     * Dashboard adds its own constants and factories. Its parent's members are not redeclared
     * here.
     */
    public static class Dashboard extends Uuid {
        public final static Dashboard ID = new Dashboard("id");
        public final static Dashboard ALIAS_IDS = new Dashboard("aliasIds");
        public final static Dashboard NAME = new Dashboard("name");
        public final static Dashboard DATA = new Dashboard("data");
        /**
         * PERMISSION is a leaf field named "permission". PERMISSIONS below is a separate field
         * named "permissions" that takes DashboardPermission sub-fields. They are two different
         * names, not a singular and plural of one field.
         */
        public final static Dashboard PERMISSION = new Dashboard("permission");
        public final static Dashboard ACCESS = new Dashboard("access");
        public final static Dashboard FAVORITE = new Dashboard("favorite");
        public final static Dashboard ORDINAL = new Dashboard("ordinal");

        public Dashboard(final String name) {
            super(name);
        }

        public Dashboard(final String name, final Set<BaseField> subFields) {
            super(name, subFields);
        }

        public Dashboard(final String name, final BaseField[] subFields) {
            super(name, subFields);
        }

        public static Dashboard ALIASES(final Alias... subFields) {
            return new Dashboard("aliases", subFields);
        }

        public static Dashboard OWNER(final User... subFields) {
            return new Dashboard("owner", subFields);
        }

        /**
         * Only DashboardPermission selections are accepted under "permissions".
         */
        public static Dashboard PERMISSIONS(final DashboardPermission... subFields) {
            return new Dashboard("permissions", subFields);
        }
    }

    public static class DashboardImport extends BaseField {
        public final static DashboardImport ID = new DashboardImport("id");
        public final static DashboardImport NAME = new DashboardImport("name");
        /**
         * Here OWNER is a leaf constant. Dashboard.OWNER instead takes User sub-fields, so an
         * owner selected through DashboardImport has no nested fields.
         */
        public final static DashboardImport OWNER = new DashboardImport("owner");
        public final static DashboardImport JSON = new DashboardImport("json");

        public DashboardImport(final String name) {
            super(name);
        }

        public DashboardImport(final String name, final Set<BaseField> subFields) {
            super(name, subFields);
        }

        public DashboardImport(final String name, final BaseField[] subFields) {
            super(name, subFields);
        }

        /**
         * This takes DashboardPermissionImport, not DashboardPermission. The import form nests a
         * different descriptor type than Dashboard.PERMISSIONS does.
         */
        public static DashboardImport PERMISSIONS(final DashboardPermissionImport... subFields) {
            return new DashboardImport("permissions", subFields);
        }

        /**
         * Only UserDashboardImport selections are accepted under "userDashboards".
         */
        public static DashboardImport USER_DASHBOARDS(final UserDashboardImport... subFields) {
            return new DashboardImport("userDashboards", subFields);
        }
    }

    /**
     * All three event fields are leaves with no factories.
     */
    public static class DashboardImportEvent extends BaseField {
        public final static DashboardImportEvent MESSAGE = new DashboardImportEvent("message");
        public final static DashboardImportEvent PATH = new DashboardImportEvent("path");
        public final static DashboardImportEvent SEVERITY = new DashboardImportEvent("severity");

        public DashboardImportEvent(final String name) {
            super(name);
        }

        public DashboardImportEvent(final String name, final Set<BaseField> subFields) {
            super(name, subFields);
        }

        public DashboardImportEvent(final String name, final BaseField[] subFields) {
            super(name, subFields);
        }
    }

}
