package jetbrains.jetpass.client.accounts;

import java.util.Set;

import jetbrains.jetpass.client.BaseField;
import jetbrains.jetpass.client.FieldPartial;

/*
 * Builds field descriptors for account-related data.
 * Each nested descriptor class holds constants for its field names and factory methods for fields with sub-fields.
 */
public class Partial<T extends BaseField> extends FieldPartial<T> {
        /**
         * Alias descriptors are the only sub-fields accepted by every ALIASES factory in this
         * file. All three constructors forward their arguments to BaseField unchanged.
         */
        public static class Alias extends BaseField {
                public Alias(String value) {
                    super(value);
                }

                /**
                 * This form takes the sub-fields as a Set. No factory in this file uses it; they
                 * all reach the array constructor through varargs.
                 */
                public Alias(String value, Set<BaseField> subFields) {
                    super(value, subFields);
                }

                /**
                 * Every factory method in this file lands in this constructor, because a typed
                 * varargs array is also a BaseField[].
                 */
                public Alias(String value, BaseField[] subFields) {
                    super(value, subFields);
                }

                /**
                 * Constants are single shared instances, created once when the nested class is
                 * initialised. Factory methods build a new instance on every call, even for the
                 * same arguments.
                 */
                public static final Alias ID = new Alias("id");
                public static final Alias ACTION = new Alias("action");
            }
        /**
         * Authmodule constants are the sub-fields that the AUTH_MODULE factories of the details
         * classes accept. The names ID through DISABLED appear again in each module class below as
         * separate instances of that class, not as references to these.
         */
        public static class Authmodule extends BaseField {
                public Authmodule(String value) {
                    super(value);
                }

                public Authmodule(String value, Set<BaseField> subFields) {
                    super(value, subFields);
                }

                public Authmodule(String value, BaseField[] subFields) {
                    super(value, subFields);
                }

                public static Authmodule ALIASES(Alias... subFields  ) {
                    // The Alias varargs arrive as an Alias[], and array covariance makes that a
                    // BaseField[]. So this call binds to the array constructor, not the Set one.
                    // The parameter type limits sub-fields to Alias descriptors at compile time. A
                    // call with no arguments passes an empty array, never null.
                    return new Authmodule("aliases", subFields);
                }
/**
 * The UserGroup varargs type restricts the sub-fields of "autoJoinGroups" to UserGroup
 * descriptors. The module classes below repeat this factory with their own return type.
 */
public static Authmodule AUTO_JOIN_GROUPS(UserGroup... subFields  ) {
                    return new Authmodule("autoJoinGroups", subFields);
                }

                public static final Authmodule ID = new Authmodule("id");
                public static final Authmodule ALIAS_IDS = new Authmodule("aliasIds");
                public static final Authmodule NAME = new Authmodule("name");
                public static final Authmodule ORDINAL = new Authmodule("ordinal");
                public static final Authmodule ACCOUNTS_SIZE = new Authmodule("accountsSize");
                public static final Authmodule DISABLED = new Authmodule("disabled");
            }
        /**
         * These descriptors are what every GROUP_MAPPINGS factory accepts. GROUP nests UserGroup
         * sub-fields, and EXTERNAL_GROUP_NAME is a leaf.
         */
        public static class AuthModuleGroupMapping extends BaseField {
                public AuthModuleGroupMapping(String value) {
                    super(value);
                }

                public AuthModuleGroupMapping(String value, Set<BaseField> subFields) {
                    super(value, subFields);
                }

                public AuthModuleGroupMapping(String value, BaseField[] subFields) {
                    super(value, subFields);
                }

                public static AuthModuleGroupMapping GROUP(UserGroup... subFields  ) {
                    return new AuthModuleGroupMapping("group", subFields);
                }

                public static final AuthModuleGroupMapping EXTERNAL_GROUP_NAME = new AuthModuleGroupMapping("externalGroupName");
            }
        /**
         * VERIFIED here is typed Contact. Email and Jabber each declare their own VERIFIED,
         * because a static field keeps the type of the class that declares it.
         */
        public static class Contact extends BaseField {
                public Contact(String value) {
                    super(value);
                }

                public Contact(String value, Set<BaseField> subFields) {
                    super(value, subFields);
                }

                public Contact(String value, BaseField[] subFields) {
                    super(value, subFields);
                }

                /**
                 * Used as Contact.VERIFIED, this cannot stand in for Email.VERIFIED or
                 * Jabber.VERIFIED where a typed factory expects those classes.
                 */
                public static final Contact VERIFIED = new Contact("verified");
            }
        public static class Email extends Contact {
                public Email(String value) {
                    super(value);
                }

                public Email(String value, Set<BaseField> subFields) {
                    super(value, subFields);
                }

                public Email(String value, BaseField[] subFields) {
                    super(value, subFields);
                }

                /**
                 * Redeclares VERIFIED so that it is typed Email. Without it, Email.VERIFIED would
                 * resolve to Contact.VERIFIED, which is only a Contact, and calls such as
                 * Jbadetails.EMAIL(Email.VERIFIED) would stop compiling because EMAIL accepts only
                 * Email arguments.
                 */
                public static final Email VERIFIED = new Email("verified");
                public static final Email EMAIL = new Email("email");
            }
        /**
         * ImportSettings, InternalSettings and JabberSettings each redeclare ID, ALIAS_IDS and
         * ALIASES. That way each field they expose carries the subclass type, not Settings.
         */
        public static class Settings extends BaseField {
                public Settings(String value) {
                    super(value);
                }

                public Settings(String value, Set<BaseField> subFields) {
                    super(value, subFields);
                }

                public Settings(String value, BaseField[] subFields) {
                    super(value, subFields);
                }

                /**
                 * Alias sub-fields only. The subclasses hide this method with versions that return
                 * their own type.
                 */
                public static Settings ALIASES(Alias... subFields  ) {
                    return new Settings("aliases", subFields);
                }

                public static final Settings ID = new Settings("id");
                public static final Settings ALIAS_IDS = new Settings("aliasIds");
            }
        public static class ImportSettings extends Settings {
                public ImportSettings(String value) {
                    super(value);
                }

                public ImportSettings(String value, Set<BaseField> subFields) {
                    super(value, subFields);
                }

                public ImportSettings(String value, BaseField[] subFields) {
                    super(value, subFields);
                }

                /**
                 * This hides Settings.ALIASES rather than overriding it, because static methods
                 * are chosen by the class named at the call. Settings.ALIASES(...) still returns a
                 * Settings, and only ImportSettings.ALIASES(...) returns an ImportSettings.
                 */
                public static ImportSettings ALIASES(Alias... subFields  ) {
                    return new ImportSettings("aliases", subFields);
                }

                /**
                 * ID and ALIAS_IDS are redeclared so every field reachable through ImportSettings
                 * has that type. The inherited Settings constants are typed Settings, and on their
                 * own they would mix two types in one field list.
                 */
                public static final ImportSettings ID = new ImportSettings("id");
                public static final ImportSettings ALIAS_IDS = new ImportSettings("aliasIds");
                public static final ImportSettings IMPORT_FOLDER = new ImportSettings("importFolder");
            }
        /**
         * Info has no factory methods, so every field it names is a leaf with no sub-field
         * selection.
         */
        public static class Info extends BaseField {
                public Info(String value) {
                    super(value);
                }

                public Info(String value, Set<BaseField> subFields) {
                    super(value, subFields);
                }

                public Info(String value, BaseField[] subFields) {
                    super(value, subFields);
                }

                public static final Info ID = new Info("id");
                public static final Info NAME = new Info("name");
                public static final Info LOGIN = new Info("login");
                public static final Info KEY = new Info("key");
                public static final Info URL = new Info("url");
                public static final Info EMAIL = new Info("email");
                public static final Info JABBER = new Info("jabber");
                public static final Info BANNED = new Info("banned");
            }
        /**
         * Besides the shared ID, ALIAS_IDS and ALIASES, this class adds its own names. None of
         * them can take sub-fields, since no factory is declared for them.
         */
        public static class InternalSettings extends Settings {
                public InternalSettings(String value) {
                    super(value);
                }

                public InternalSettings(String value, Set<BaseField> subFields) {
                    super(value, subFields);
                }

                public InternalSettings(String value, BaseField[] subFields) {
                    super(value, subFields);
                }

                public static InternalSettings ALIASES(Alias... subFields  ) {
                    return new InternalSettings("aliases", subFields);
                }

                public static final InternalSettings ID = new InternalSettings("id");
                public static final InternalSettings ALIAS_IDS = new InternalSettings("aliasIds");
                public static final InternalSettings TOKEN_INTERVAL = new InternalSettings("tokenInterval");
                public static final InternalSettings SESSION_INTERVAL = new InternalSettings("sessionInterval");
                public static final InternalSettings REMEMBER_ME_INTERVAL = new InternalSettings("rememberMeInterval");
                public static final InternalSettings HASH_ANONYMIZATION = new InternalSettings("hashAnonymization");
                public static final InternalSettings CAPTCHA_PUBLIC_KEY = new InternalSettings("captchaPublicKey");
                public static final InternalSettings CAPTCHA_PRIVATE_KEY = new InternalSettings("captchaPrivateKey");
                public static final InternalSettings DEBUG_CATEGORIES = new InternalSettings("debugCategories");
            }
        public static class Jabber extends Contact {
                public Jabber(String value) {
                    super(value);
                }

                public Jabber(String value, Set<BaseField> subFields) {
                    super(value, subFields);
                }

                public Jabber(String value, BaseField[] subFields) {
                    super(value, subFields);
                }

                /**
                 * Same reason as in Email: this VERIFIED must be typed Jabber so it can be passed
                 * to Ldapdetails.JABBER(Jabber...). The inherited Contact.VERIFIED is typed
                 * Contact and would be rejected there.
                 */
                public static final Jabber VERIFIED = new Jabber("verified");
                public static final Jabber JABBER = new Jabber("jabber");
            }
        /**
         * Like the other Settings subclasses, this one repeats the shared names typed as
         * JabberSettings before adding its own leaf fields.
         */
        public static class JabberSettings extends Settings {
                public JabberSettings(String value) {
                    super(value);
                }

                public JabberSettings(String value, Set<BaseField> subFields) {
                    super(value, subFields);
                }

                public JabberSettings(String value, BaseField[] subFields) {
                    super(value, subFields);
                }

                public static JabberSettings ALIASES(Alias... subFields  ) {
                    return new JabberSettings("aliases", subFields);
                }

                public static final JabberSettings ID = new JabberSettings("id");
                public static final JabberSettings ALIAS_IDS = new JabberSettings("aliasIds");
                public static final JabberSettings ENABLED = new JabberSettings("enabled");
                public static final JabberSettings HOST = new JabberSettings("host");
                public static final JabberSettings PORT = new JabberSettings("port");
                public static final JabberSettings SERVICE_NAME = new JabberSettings("serviceName");
                /**
                 * The constant name puts an underscore before each capital letter, but the string
                 * is the field name and must keep its exact case. Renaming the constant affects
                 * only Java callers. Changing the string changes the field being named.
                 */
                public static final JabberSettings S_A_S_L_ENABLED = new JabberSettings("SASLEnabled");
                public static final JabberSettings LOGIN = new JabberSettings("login");
                public static final JabberSettings PASSWORD = new JabberSettings("password");
                public static final JabberSettings PASSWORD_DEFINED = new JabberSettings("passwordDefined");
            }
        /**
         * The factories take the same sub-field types as the matching ones in Jiraauthmodule and
         * Ldapauthmodule, but return Jbaauthmodule. Results from different module classes
         * therefore cannot be mixed in one typed varargs call.
         */
        public static class Jbaauthmodule extends Externalpasswordauthmodule {
                public Jbaauthmodule(String value) {
                    super(value);
                }

                public Jbaauthmodule(String value, Set<BaseField> subFields) {
                    super(value, subFields);
                }

                public Jbaauthmodule(String value, BaseField[] subFields) {
                    super(value, subFields);
                }

                public static Jbaauthmodule ALIASES(Alias... subFields  ) {
                    return new Jbaauthmodule("aliases", subFields);
                }
public static Jbaauthmodule AUTO_JOIN_GROUPS(UserGroup... subFields  ) {
                    return new Jbaauthmodule("autoJoinGroups", subFields);
                }
/**
 * Only AuthModuleGroupMapping descriptors are accepted for "groupMappings".
 */
public static Jbaauthmodule GROUP_MAPPINGS(AuthModuleGroupMapping... subFields  ) {
                    return new Jbaauthmodule("groupMappings", subFields);
                }
/**
 * KeyStore descriptors nest further through DATA, CERTIFICATES and CERTIFICATE, so a selection can
 * go three levels deep.
 */
public static Jbaauthmodule KEY_STORE(KeyStore... subFields  ) {
                    return new Jbaauthmodule("keyStore", subFields);
                }

                public static final Jbaauthmodule ID = new Jbaauthmodule("id");
                public static final Jbaauthmodule ALIAS_IDS = new Jbaauthmodule("aliasIds");
                public static final Jbaauthmodule NAME = new Jbaauthmodule("name");
                public static final Jbaauthmodule ORDINAL = new Jbaauthmodule("ordinal");
                public static final Jbaauthmodule ACCOUNTS_SIZE = new Jbaauthmodule("accountsSize");
                public static final Jbaauthmodule DISABLED = new Jbaauthmodule("disabled");
                public static final Jbaauthmodule ALLOWED_CREATE_NEW_USERS = new Jbaauthmodule("allowedCreateNewUsers");
                public static final Jbaauthmodule SERVER_URL = new Jbaauthmodule("serverUrl");
                public static final Jbaauthmodule CONNECTION_TIMEOUT = new Jbaauthmodule("connectionTimeout");
                public static final Jbaauthmodule READ_TIMEOUT = new Jbaauthmodule("readTimeout");
                public static final Jbaauthmodule ALLOWED_TO_SAVE_PASSWORD = new Jbaauthmodule("allowedToSavePassword");
                public static final Jbaauthmodule CHANGE_PASSWORD_URI = new Jbaauthmodule("changePasswordUri");
                /**
                 * Among the module classes in this file, only Jbaauthmodule declares
                 * REGISTRATION_ENABLED. Jiraauthmodule and Ldapauthmodule have no such constant,
                 * so code shared across module types cannot expect it.
                 */
                public static final Jbaauthmodule REGISTRATION_ENABLED = new Jbaauthmodule("registrationEnabled");
            }
        /**
         * The factories limit sub-fields to Alias, Email, Authmodule and User descriptors, each
         * under its own field name.
         */
        public static class Jbadetails extends Details {
                public Jbadetails(String value) {
                    super(value);
                }

                public Jbadetails(String value, Set<BaseField> subFields) {
                    super(value, subFields);
                }

                public Jbadetails(String value, BaseField[] subFields) {
                    super(value, subFields);
                }

                public static Jbadetails ALIASES(Alias... subFields  ) {
                    return new Jbadetails("aliases", subFields);
                }
public static Jbadetails EMAIL(Email... subFields  ) {
                    return new Jbadetails("email", subFields);
                }
/**
 * AUTH_MODULE takes Authmodule constants, not module-class constants such as Jbaauthmodule.NAME.
 * Those are a different type and would not compile here.
 */
public static Jbadetails AUTH_MODULE(Authmodule... subFields  ) {
                    return new Jbadetails("authModule", subFields);
                }
public static Jbadetails USER(User... subFields  ) {
                    return new Jbadetails("user", subFields);
                }

                public static final Jbadetails ID = new Jbadetails("id");
                public static final Jbadetails ALIAS_IDS = new Jbadetails("aliasIds");
                public static final Jbadetails AUTH_MODULE_NAME = new Jbadetails("authModuleName");
                public static final Jbadetails LAST_ACCESS_TIME = new Jbadetails("lastAccessTime");
                public static final Jbadetails LAST_ACCESS_ADDRESS = new Jbadetails("lastAccessAddress");
                public static final Jbadetails LAST_ACCESS_USER_AGENT = new Jbadetails("lastAccessUserAgent");
                public static final Jbadetails LOGIN = new Jbadetails("login");
                public static final Jbadetails FULL_NAME = new Jbadetails("fullName");
                public static final Jbadetails CHANGE_PASSWORD_URL = new Jbadetails("changePasswordUrl");
            }
        /**
         * This mirrors Jbaauthmodule field for field, except that REGISTRATION_ENABLED is absent.
         */
        public static class Jiraauthmodule extends Externalpasswordauthmodule {
                public Jiraauthmodule(String value) {
                    super(value);
                }

                public Jiraauthmodule(String value, Set<BaseField> subFields) {
                    super(value, subFields);
                }

                public Jiraauthmodule(String value, BaseField[] subFields) {
                    super(value, subFields);
                }

                public static Jiraauthmodule ALIASES(Alias... subFields  ) {
                    return new Jiraauthmodule("aliases", subFields);
                }
public static Jiraauthmodule AUTO_JOIN_GROUPS(UserGroup... subFields  ) {
                    return new Jiraauthmodule("autoJoinGroups", subFields);
                }
public static Jiraauthmodule GROUP_MAPPINGS(AuthModuleGroupMapping... subFields  ) {
                    return new Jiraauthmodule("groupMappings", subFields);
                }
public static Jiraauthmodule KEY_STORE(KeyStore... subFields  ) {
                    return new Jiraauthmodule("keyStore", subFields);
                }

                public static final Jiraauthmodule ID = new Jiraauthmodule("id");
                public static final Jiraauthmodule ALIAS_IDS = new Jiraauthmodule("aliasIds");
                public static final Jiraauthmodule NAME = new Jiraauthmodule("name");
                public static final Jiraauthmodule ORDINAL = new Jiraauthmodule("ordinal");
                public static final Jiraauthmodule ACCOUNTS_SIZE = new Jiraauthmodule("accountsSize");
                public static final Jiraauthmodule DISABLED = new Jiraauthmodule("disabled");
                public static final Jiraauthmodule ALLOWED_CREATE_NEW_USERS = new Jiraauthmodule("allowedCreateNewUsers");
                public static final Jiraauthmodule SERVER_URL = new Jiraauthmodule("serverUrl");
                public static final Jiraauthmodule CONNECTION_TIMEOUT = new Jiraauthmodule("connectionTimeout");
                public static final Jiraauthmodule READ_TIMEOUT = new Jiraauthmodule("readTimeout");
                public static final Jiraauthmodule ALLOWED_TO_SAVE_PASSWORD = new Jiraauthmodule("allowedToSavePassword");
                public static final Jiraauthmodule CHANGE_PASSWORD_URI = new Jiraauthmodule("changePasswordUri");
            }
        /**
         * Same factories and constants as Jbadetails. Changes made to one are not reflected in the
         * other.
         */
        public static class Jiradetails extends Details {
                public Jiradetails(String value) {
                    super(value);
                }

                public Jiradetails(String value, Set<BaseField> subFields) {
                    super(value, subFields);
                }

                public Jiradetails(String value, BaseField[] subFields) {
                    super(value, subFields);
                }

                public static Jiradetails ALIASES(Alias... subFields  ) {
                    return new Jiradetails("aliases", subFields);
                }
public static Jiradetails EMAIL(Email... subFields  ) {
                    return new Jiradetails("email", subFields);
                }
public static Jiradetails AUTH_MODULE(Authmodule... subFields  ) {
                    return new Jiradetails("authModule", subFields);
                }
public static Jiradetails USER(User... subFields  ) {
                    return new Jiradetails("user", subFields);
                }

                public static final Jiradetails ID = new Jiradetails("id");
                public static final Jiradetails ALIAS_IDS = new Jiradetails("aliasIds");
                public static final Jiradetails AUTH_MODULE_NAME = new Jiradetails("authModuleName");
                public static final Jiradetails LAST_ACCESS_TIME = new Jiradetails("lastAccessTime");
                public static final Jiradetails LAST_ACCESS_ADDRESS = new Jiradetails("lastAccessAddress");
                public static final Jiradetails LAST_ACCESS_USER_AGENT = new Jiradetails("lastAccessUserAgent");
                public static final Jiradetails LOGIN = new Jiradetails("login");
                public static final Jiradetails FULL_NAME = new Jiradetails("fullName");
                public static final Jiradetails CHANGE_PASSWORD_URL = new Jiradetails("changePasswordUrl");
            }
        /**
         * KeyStore descriptors are the sub-fields for every KEY_STORE factory. NAME and
         * CERTIFICATE_DATA are leaves.
         */
        public static class KeyStore extends BaseField {
                public KeyStore(String value) {
                    super(value);
                }

                public KeyStore(String value, Set<BaseField> subFields) {
                    super(value, subFields);
                }

                public KeyStore(String value, BaseField[] subFields) {
                    super(value, subFields);
                }

                public static KeyStore ALIASES(Alias... subFields  ) {
                    return new KeyStore("aliases", subFields);
                }
/**
 * DATA accepts only KeyStoreData descriptors.
 */
public static KeyStore DATA(KeyStoreData... subFields  ) {
                    return new KeyStore("data", subFields);
                }
public static KeyStore CERTIFICATES(CertificateInfo... subFields  ) {
                    return new KeyStore("certificates", subFields);
                }
/**
 * CERTIFICATE and CERTIFICATES both take CertificateInfo sub-fields and differ only in the field
 * name. Choosing the wrong one still compiles, so the type check gives no help here.
 */
public static KeyStore CERTIFICATE(CertificateInfo... subFields  ) {
                    return new KeyStore("certificate", subFields);
                }

                public static final KeyStore ID = new KeyStore("id");
                public static final KeyStore ALIAS_IDS = new KeyStore("aliasIds");
                public static final KeyStore NAME = new KeyStore("name");
                public static final KeyStore CERTIFICATE_DATA = new KeyStore("certificateData");
            }
        /**
         * KeyStoreData declares only leaf fields and no factories.
         */
        public static class KeyStoreData extends BaseField {
                public KeyStoreData(String value) {
                    super(value);
                }

                public KeyStoreData(String value, Set<BaseField> subFields) {
                    super(value, subFields);
                }

                public KeyStoreData(String value, BaseField[] subFields) {
                    super(value, subFields);
                }

                public static final KeyStoreData BYTES = new KeyStoreData("bytes");
                public static final KeyStoreData PASSWORD = new KeyStoreData("password");
            }
        /**
         * After the fields shared with the other module classes, this class adds its own
         * attribute-name and bind-user fields, declared only here.
         */
        public static class Ldapauthmodule extends Externalpasswordauthmodule {
                public Ldapauthmodule(String value) {
                    super(value);
                }

                public Ldapauthmodule(String value, Set<BaseField> subFields) {
                    super(value, subFields);
                }

                public Ldapauthmodule(String value, BaseField[] subFields) {
                    super(value, subFields);
                }

                public static Ldapauthmodule ALIASES(Alias... subFields  ) {
                    return new Ldapauthmodule("aliases", subFields);
                }
public static Ldapauthmodule AUTO_JOIN_GROUPS(UserGroup... subFields  ) {
                    return new Ldapauthmodule("autoJoinGroups", subFields);
                }
public static Ldapauthmodule GROUP_MAPPINGS(AuthModuleGroupMapping... subFields  ) {
                    return new Ldapauthmodule("groupMappings", subFields);
                }
public static Ldapauthmodule KEY_STORE(KeyStore... subFields  ) {
                    return new Ldapauthmodule("keyStore", subFields);
                }

                public static final Ldapauthmodule ID = new Ldapauthmodule("id");
                public static final Ldapauthmodule ALIAS_IDS = new Ldapauthmodule("aliasIds");
                public static final Ldapauthmodule NAME = new Ldapauthmodule("name");
                public static final Ldapauthmodule ORDINAL = new Ldapauthmodule("ordinal");
                public static final Ldapauthmodule ACCOUNTS_SIZE = new Ldapauthmodule("accountsSize");
                public static final Ldapauthmodule DISABLED = new Ldapauthmodule("disabled");
                public static final Ldapauthmodule ALLOWED_CREATE_NEW_USERS = new Ldapauthmodule("allowedCreateNewUsers");
                public static final Ldapauthmodule SERVER_URL = new Ldapauthmodule("serverUrl");
                public static final Ldapauthmodule CONNECTION_TIMEOUT = new Ldapauthmodule("connectionTimeout");
                public static final Ldapauthmodule READ_TIMEOUT = new Ldapauthmodule("readTimeout");
                public static final Ldapauthmodule ALLOWED_TO_SAVE_PASSWORD = new Ldapauthmodule("allowedToSavePassword");
                public static final Ldapauthmodule CHANGE_PASSWORD_URI = new Ldapauthmodule("changePasswordUri");
                public static final Ldapauthmodule FILTER = new Ldapauthmodule("filter");
                /**
                 * As with S_A_S_L_ENABLED, the underscores exist only in the Java name. The field
                 * name stays "formatDN", with its capitals.
                 */
                public static final Ldapauthmodule FORMAT_D_N = new Ldapauthmodule("formatDN");
                public static final Ldapauthmodule EMAIL_ATTRIBUTE_NAME = new Ldapauthmodule("emailAttributeName");
                public static final Ldapauthmodule FULL_NAME_ATTRIBUTE_NAME = new Ldapauthmodule("fullNameAttributeName");
                public static final Ldapauthmodule JABBER_ATTRIBUTE_NAME = new Ldapauthmodule("jabberAttributeName");
                public static final Ldapauthmodule USER_ID_ATTRIBUTE_NAME = new Ldapauthmodule("userIdAttributeName");
                /**
                 * Here the field name is "VCSNameAttributeName", with a capital V. It does not
                 * follow the lower-camel pattern of the other names, so copy it exactly.
                 */
                public static final Ldapauthmodule V_C_S_NAME_ATTRIBUTE_NAME = new Ldapauthmodule("VCSNameAttributeName");
                public static final Ldapauthmodule GROUPS_ATTRIBUTE_NAME = new Ldapauthmodule("groupsAttributeName");
                public static final Ldapauthmodule BIND_USER_LOGIN = new Ldapauthmodule("bindUserLogin");
                public static final Ldapauthmodule BIND_USER_PASSWORD = new Ldapauthmodule("bindUserPassword");
                public static final Ldapauthmodule USE_BIND_USER = new Ldapauthmodule("useBindUser");
                public static final Ldapauthmodule REFERRAL_IGNORED = new Ldapauthmodule("referralIgnored");
            }
        /**
         * Beyond the fields shared with the other details classes, this one adds JABBER,
         * V_C_S_NAME and LDAP_GROUP_NAMES. It uses USERID where the others use LOGIN.
         */
        public static class Ldapdetails extends Details {
                public Ldapdetails(String value) {
                    super(value);
                }

                public Ldapdetails(String value, Set<BaseField> subFields) {
                    super(value, subFields);
                }

                public Ldapdetails(String value, BaseField[] subFields) {
                    super(value, subFields);
                }

                public static Ldapdetails ALIASES(Alias... subFields  ) {
                    return new Ldapdetails("aliases", subFields);
                }
public static Ldapdetails EMAIL(Email... subFields  ) {
                    return new Ldapdetails("email", subFields);
                }
public static Ldapdetails AUTH_MODULE(Authmodule... subFields  ) {
                    return new Ldapdetails("authModule", subFields);
                }
public static Ldapdetails USER(User... subFields  ) {
                    return new Ldapdetails("user", subFields);
                }
/**
 * Only Ldapdetails has a JABBER factory among the details classes here. It accepts only Jabber
 * descriptors.
 */
public static Ldapdetails JABBER(Jabber... subFields  ) {
                    return new Ldapdetails("jabber", subFields);
                }

                public static final Ldapdetails ID = new Ldapdetails("id");
                public static final Ldapdetails ALIAS_IDS = new Ldapdetails("aliasIds");
                public static final Ldapdetails AUTH_MODULE_NAME = new Ldapdetails("authModuleName");
                public static final Ldapdetails LAST_ACCESS_TIME = new Ldapdetails("lastAccessTime");
                public static final Ldapdetails LAST_ACCESS_ADDRESS = new Ldapdetails("lastAccessAddress");
                public static final Ldapdetails LAST_ACCESS_USER_AGENT = new Ldapdetails("lastAccessUserAgent");
                /**
                 * This class names the field "userid", while Jbadetails and Jiradetails declare
                 * LOGIN as "login". Field names are kept per class and not shared, so a field
                 * present in one details class says nothing about another.
                 */
                public static final Ldapdetails USERID = new Ldapdetails("userid");
                public static final Ldapdetails FULL_NAME = new Ldapdetails("fullName");
                public static final Ldapdetails CHANGE_PASSWORD_URL = new Ldapdetails("changePasswordUrl");
                /**
                 * The field name "VCSName" starts with capitals, unlike its neighbours. The string
                 * has to stay as written.
                 */
                public static final Ldapdetails V_C_S_NAME = new Ldapdetails("VCSName");
                public static final Ldapdetails LDAP_GROUP_NAMES = new Ldapdetails("ldapGroupNames");
            }
}
