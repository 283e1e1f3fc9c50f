package jetbrains.jetpass.client.accounts;

import java.util.Set;

import jetbrains.jetpass.client.BaseField;
import jetbrains.jetpass.client.FieldPartial;

/*
 * Field-selector definitions for account-related types: auth modules, roles,
 * avatars, emails, fingerprints, imports and similar. Members declared elsewhere
 * in Partial that this code uses:
 *
 * public static class Conflict extends BaseField
 * public static class Contact extends BaseField
 * public static class Details extends BaseField
 * public static class Externalauthmodule extends UserCreationAuthModule
 * public static class KeyStore extends BaseField
 * public static class Permission extends BaseField
 * public static class Project extends BaseField
 * public static class User extends AuthorityHolder
 * public static class UserGroup extends AuthorityHolder
 */
public class Partial<T extends BaseField> extends FieldPartial<T> {
  /**
   * Selector set for auth modules. Each constant is a leaf field picked by name. Each factory
   * method returns a field whose sub-fields are chosen by the caller.
   */
  public static class Authmodule extends BaseField {
    public static final Authmodule ID = new Authmodule("id");

    public static final Authmodule ALIAS_IDS = new Authmodule("aliasIds");

    public static final Authmodule NAME = new Authmodule("name");

    public static final Authmodule ORDINAL = new Authmodule("ordinal");

    public static final Authmodule ACCOUNTS_SIZE = new Authmodule("accountsSize");

    public static final Authmodule DISABLED = new Authmodule("disabled");

    /**
     * The name-only form builds a leaf selector. The Set and array forms attach sub-field
     * selectors, and the static factories below use the array form. The name string is not checked
     * by the compiler, so a misspelling still compiles and simply names a different field.
     */
    public Authmodule(String name) {
      super(name);
    }

    public Authmodule(String name, Set<BaseField> fields) {
      super(name, fields);
    }

    public Authmodule(String name, BaseField[] fields) {
      super(name, fields);
    }

    /**
     * Builds a nested selector. For example, ALIASES(Alias.ID, Alias.ACTION) selects "aliases"
     * limited to its id and action fields. Calling ALIASES() with no arguments is legal varargs
     * and passes a zero-length array.
     */
    public static Authmodule ALIASES(Alias... fields) {
      return new Authmodule("aliases", fields);
    }

    public static Authmodule AUTO_JOIN_GROUPS(UserGroup... fields) {
      return new Authmodule("autoJoinGroups", fields);
    }
  }

  /**
   * Every leaf constant is declared again here rather than inherited, so that
   * Externaloauth2module.ID has this class as its static type. Java static fields are hidden, not
   * overridden: a subclass that leaves one out falls back to the parent's constant and the
   * parent's type.
   */
  public static class Externaloauth2module extends Externalauthmodule {
    public static final Externaloauth2module ID = new Externaloauth2module("id");

    public static final Externaloauth2module ALIAS_IDS = new Externaloauth2module("aliasIds");

    public static final Externaloauth2module NAME = new Externaloauth2module("name");

    public static final Externaloauth2module ORDINAL = new Externaloauth2module("ordinal");

    public static final Externaloauth2module ACCOUNTS_SIZE = new Externaloauth2module("accountsSize");

    public static final Externaloauth2module DISABLED = new Externaloauth2module("disabled");

    public static final Externaloauth2module SERVER_URL = new Externaloauth2module("serverUrl");

    public static final Externaloauth2module CONNECTION_TIMEOUT = new Externaloauth2module("connectionTimeout");

    public static final Externaloauth2module READ_TIMEOUT = new Externaloauth2module("readTimeout");

    public static final Externaloauth2module ALLOWED_CREATE_NEW_USERS = new Externaloauth2module("allowedCreateNewUsers");

    public static final Externaloauth2module CLIENT_ID = new Externaloauth2module("clientId");

    public static final Externaloauth2module CLIENT_SECRET = new Externaloauth2module("clientSecret");

    public static final Externaloauth2module REDIRECT_URI = new Externaloauth2module("redirectUri");

    public static final Externaloauth2module ICON_URL = new Externaloauth2module("iconUrl");

    public Externaloauth2module(String name) {
      super(name);
    }

    public Externaloauth2module(String name, Set<BaseField> fields) {
      super(name, fields);
    }

    public Externaloauth2module(String name, BaseField[] fields) {
      super(name, fields);
    }

    public static Externaloauth2module ALIASES(Alias... fields) {
      return new Externaloauth2module("aliases", fields);
    }

    public static Externaloauth2module AUTO_JOIN_GROUPS(UserGroup... fields) {
      return new Externaloauth2module("autoJoinGroups", fields);
    }

    /**
     * The Authmodule class above has no GROUP_MAPPINGS factory. Its only nestings are ALIASES and
     * AUTO_JOIN_GROUPS.
     */
    public static Externaloauth2module GROUP_MAPPINGS(AuthModuleGroupMapping... fields) {
      return new Externaloauth2module("groupMappings", fields);
    }
  }

  /**
   * Adds SCOPE and ALLOWED_ORGANIZATIONS. All the other constants hide those of
   * Externaloauth2module. Githubauthmodule.NAME and Externaloauth2module.NAME are distinct objects
   * that carry the same name string.
   */
  public static class Githubauthmodule extends Externaloauth2module {
    public static final Githubauthmodule ID = new Githubauthmodule("id");

    public static final Githubauthmodule ALIAS_IDS = new Githubauthmodule("aliasIds");

    public static final Githubauthmodule NAME = new Githubauthmodule("name");

    public static final Githubauthmodule ORDINAL = new Githubauthmodule("ordinal");

    public static final Githubauthmodule ACCOUNTS_SIZE = new Githubauthmodule("accountsSize");

    public static final Githubauthmodule DISABLED = new Githubauthmodule("disabled");

    public static final Githubauthmodule SERVER_URL = new Githubauthmodule("serverUrl");

    public static final Githubauthmodule CONNECTION_TIMEOUT = new Githubauthmodule("connectionTimeout");

    public static final Githubauthmodule READ_TIMEOUT = new Githubauthmodule("readTimeout");

    public static final Githubauthmodule ALLOWED_CREATE_NEW_USERS = new Githubauthmodule("allowedCreateNewUsers");

    public static final Githubauthmodule CLIENT_ID = new Githubauthmodule("clientId");

    public static final Githubauthmodule CLIENT_SECRET = new Githubauthmodule("clientSecret");

    public static final Githubauthmodule REDIRECT_URI = new Githubauthmodule("redirectUri");

    public static final Githubauthmodule ICON_URL = new Githubauthmodule("iconUrl");

    public static final Githubauthmodule SCOPE = new Githubauthmodule("scope");

    public static final Githubauthmodule ALLOWED_ORGANIZATIONS = new Githubauthmodule("allowedOrganizations");

    public Githubauthmodule(String name) {
      super(name);
    }

    public Githubauthmodule(String name, Set<BaseField> fields) {
      super(name, fields);
    }

    public Githubauthmodule(String name, BaseField[] fields) {
      super(name, fields);
    }

    /**
     * Hides Externaloauth2module.ALIASES with the same parameters. Java accepts this only because
     * the return type is a subclass of that method's return type. Changing it to an unrelated type
     * is a compile error.
     */
    public static Githubauthmodule ALIASES(Alias... fields) {
      return new Githubauthmodule("aliases", fields);
    }

    public static Githubauthmodule AUTO_JOIN_GROUPS(UserGroup... fields) {
      return new Githubauthmodule("autoJoinGroups", fields);
    }

    public static Githubauthmodule GROUP_MAPPINGS(AuthModuleGroupMapping... fields) {
      return new Githubauthmodule("groupMappings", fields);
    }
  }

  public static class Googleauthmodule extends Externaloauth2module {
    public static final Googleauthmodule ID = new Googleauthmodule("id");

    public static final Googleauthmodule ALIAS_IDS = new Googleauthmodule("aliasIds");

    public static final Googleauthmodule NAME = new Googleauthmodule("name");

    public static final Googleauthmodule ORDINAL = new Googleauthmodule("ordinal");

    public static final Googleauthmodule ACCOUNTS_SIZE = new Googleauthmodule("accountsSize");

    public static final Googleauthmodule DISABLED = new Googleauthmodule("disabled");

    public static final Googleauthmodule SERVER_URL = new Googleauthmodule("serverUrl");

    public static final Googleauthmodule CONNECTION_TIMEOUT = new Googleauthmodule("connectionTimeout");

    public static final Googleauthmodule READ_TIMEOUT = new Googleauthmodule("readTimeout");

    public static final Googleauthmodule ALLOWED_CREATE_NEW_USERS = new Googleauthmodule("allowedCreateNewUsers");

    public static final Googleauthmodule CLIENT_ID = new Googleauthmodule("clientId");

    public static final Googleauthmodule CLIENT_SECRET = new Googleauthmodule("clientSecret");

    public static final Googleauthmodule REDIRECT_URI = new Googleauthmodule("redirectUri");

    public static final Googleauthmodule ICON_URL = new Googleauthmodule("iconUrl");

    public static final Googleauthmodule NEW_USER_RESTRICT_DOMAIN = new Googleauthmodule("newUserRestrictDomain");

    public Googleauthmodule(String name) {
      super(name);
    }

    public Googleauthmodule(String name, Set<BaseField> fields) {
      super(name, fields);
    }

    public Googleauthmodule(String name, BaseField[] fields) {
      super(name, fields);
    }

    /**
     * Hides Externaloauth2module.ALIASES. The return type must stay a subclass of
     * Externaloauth2module for the hiding to compile.
     */
    public static Googleauthmodule ALIASES(Alias... fields) {
      return new Googleauthmodule("aliases", fields);
    }

    public static Googleauthmodule AUTO_JOIN_GROUPS(UserGroup... fields) {
      return new Googleauthmodule("autoJoinGroups", fields);
    }

    public static Googleauthmodule GROUP_MAPPINGS(AuthModuleGroupMapping... fields) {
      return new Googleauthmodule("groupMappings", fields);
    }
  }

  /**
   * Extends Externalauthmodule, not Externaloauth2module. For that reason it has no CLIENT_ID,
   * CLIENT_SECRET, REDIRECT_URI or ICON_URL. It adds password-specific leaves and the KEY_STORE
   * nesting instead.
   */
  public static class Externalpasswordauthmodule extends Externalauthmodule {
    public static final Externalpasswordauthmodule ID = new Externalpasswordauthmodule("id");

    public static final Externalpasswordauthmodule ALIAS_IDS = new Externalpasswordauthmodule("aliasIds");

    public static final Externalpasswordauthmodule NAME = new Externalpasswordauthmodule("name");

    public static final Externalpasswordauthmodule ORDINAL = new Externalpasswordauthmodule("ordinal");

    public static final Externalpasswordauthmodule ACCOUNTS_SIZE = new Externalpasswordauthmodule("accountsSize");

    public static final Externalpasswordauthmodule DISABLED = new Externalpasswordauthmodule("disabled");

    public static final Externalpasswordauthmodule SERVER_URL = new Externalpasswordauthmodule("serverUrl");

    public static final Externalpasswordauthmodule CONNECTION_TIMEOUT = new Externalpasswordauthmodule("connectionTimeout");

    public static final Externalpasswordauthmodule READ_TIMEOUT = new Externalpasswordauthmodule("readTimeout");

    public static final Externalpasswordauthmodule ALLOWED_CREATE_NEW_USERS = new Externalpasswordauthmodule("allowedCreateNewUsers");

    public static final Externalpasswordauthmodule ALLOWED_TO_SAVE_PASSWORD = new Externalpasswordauthmodule("allowedToSavePassword");

    public static final Externalpasswordauthmodule CHANGE_PASSWORD_URI = new Externalpasswordauthmodule("changePasswordUri");

    public Externalpasswordauthmodule(String name) {
      super(name);
    }

    public Externalpasswordauthmodule(String name, Set<BaseField> fields) {
      super(name, fields);
    }

    public Externalpasswordauthmodule(String name, BaseField[] fields) {
      super(name, fields);
    }

    public static Externalpasswordauthmodule ALIASES(Alias... fields) {
      return new Externalpasswordauthmodule("aliases", fields);
    }

    public static Externalpasswordauthmodule AUTO_JOIN_GROUPS(UserGroup... fields) {
      return new Externalpasswordauthmodule("autoJoinGroups", fields);
    }

    public static Externalpasswordauthmodule GROUP_MAPPINGS(AuthModuleGroupMapping... fields) {
      return new Externalpasswordauthmodule("groupMappings", fields);
    }

    /**
     * The only factory on the auth module types that nests KeyStore selectors.
     */
    public static Externalpasswordauthmodule KEY_STORE(KeyStore... fields) {
      return new Externalpasswordauthmodule("keyStore", fields);
    }
  }

  /**
   * Differs from Googledetails only in LOGIN, where that class has IDENTIFIER. The shared leaves
   * are declared again so they are typed Githubdetails.
   */
  public static class Githubdetails extends Details {
    public static final Githubdetails ID = new Githubdetails("id");

    public static final Githubdetails ALIAS_IDS = new Githubdetails("aliasIds");

    public static final Githubdetails AUTH_MODULE_NAME = new Githubdetails("authModuleName");

    public static final Githubdetails LAST_ACCESS_TIME = new Githubdetails("lastAccessTime");

    public static final Githubdetails LAST_ACCESS_ADDRESS = new Githubdetails("lastAccessAddress");

    public static final Githubdetails LAST_ACCESS_USER_AGENT = new Githubdetails("lastAccessUserAgent");

    public static final Githubdetails LOGIN = new Githubdetails("login");

    public static final Githubdetails FULL_NAME = new Githubdetails("fullName");

    public static final Githubdetails AVATAR = new Githubdetails("avatar");

    public Githubdetails(String name) {
      super(name);
    }

    public Githubdetails(String name, Set<BaseField> fields) {
      super(name, fields);
    }

    public Githubdetails(String name, BaseField[] fields) {
      super(name, fields);
    }

    public static Githubdetails ALIASES(Alias... fields) {
      return new Githubdetails("aliases", fields);
    }

    /**
     * Nests Email selectors, for example EMAIL(Email.EMAIL, Email.VERIFIED).
     */
    public static Githubdetails EMAIL(Email... fields) {
      return new Githubdetails("email", fields);
    }

    /**
     * Takes Authmodule selectors, so only the constants and factories declared on Authmodule fit
     * here.
     */
    public static Githubdetails AUTH_MODULE(Authmodule... fields) {
      return new Githubdetails("authModule", fields);
    }

    public static Githubdetails USER(User... fields) {
      return new Githubdetails("user", fields);
    }
  }

  public static class Avatar extends BaseField {
    public static final Avatar URL = new Avatar("url");

    public static final Avatar PICTURE_URL = new Avatar("pictureUrl");

    public Avatar(String name) {
      super(name);
    }

    public Avatar(String name, Set<BaseField> fields) {
      super(name, fields);
    }

    public Avatar(String name, BaseField[] fields) {
      super(name, fields);
    }
  }

  /**
   * Has one leaf, EXTERNAL_GROUP_NAME. The group itself is reached through GROUP, which nests
   * UserGroup selectors.
   */
  public static class AuthModuleGroupMapping extends BaseField {
    public static final AuthModuleGroupMapping EXTERNAL_GROUP_NAME = new AuthModuleGroupMapping("externalGroupName");

    public AuthModuleGroupMapping(String name) {
      super(name);
    }

    public AuthModuleGroupMapping(String name, Set<BaseField> fields) {
      super(name, fields);
    }

    public AuthModuleGroupMapping(String name, BaseField[] fields) {
      super(name, fields);
    }

    public static AuthModuleGroupMapping GROUP(UserGroup... fields) {
      return new AuthModuleGroupMapping("group", fields);
    }
  }

  /**
   * Five independent leaf selectors. Any subset can be requested.
   */
  public static class Fingerprint extends BaseField {
    public static final Fingerprint MD5 = new Fingerprint("md5");

    public static final Fingerprint SHA1 = new Fingerprint("sha1");

    public static final Fingerprint SHA256 = new Fingerprint("sha256");

    public static final Fingerprint SHA384 = new Fingerprint("sha384");

    public static final Fingerprint SHA512 = new Fingerprint("sha512");

    public Fingerprint(String name) {
      super(name);
    }

    public Fingerprint(String name, Set<BaseField> fields) {
      super(name, fields);
    }

    public Fingerprint(String name, BaseField[] fields) {
      super(name, fields);
    }
  }

  /**
   * Declares URL and PICTURE_URL again so they are typed Gravatar and not Avatar. EMAIL is the
   * only field Avatar lacks.
   */
  public static class Gravatar extends Avatar {
    public static final Gravatar URL = new Gravatar("url");

    public static final Gravatar PICTURE_URL = new Gravatar("pictureUrl");

    /**
     * A leaf constant, unlike the EMAIL(Email...) factories on the details classes. Selecting it
     * here therefore carries no sub-fields.
     */
    public static final Gravatar EMAIL = new Gravatar("email");

    public Gravatar(String name) {
      super(name);
    }

    public Gravatar(String name, Set<BaseField> fields) {
      super(name, fields);
    }

    public Gravatar(String name, BaseField[] fields) {
      super(name, fields);
    }
  }

  /**
   * Matches Githubdetails except that IDENTIFIER replaces LOGIN.
   */
  public static class Googledetails extends Details {
    public static final Googledetails ID = new Googledetails("id");

    public static final Googledetails ALIAS_IDS = new Googledetails("aliasIds");

    public static final Googledetails AUTH_MODULE_NAME = new Googledetails("authModuleName");

    public static final Googledetails LAST_ACCESS_TIME = new Googledetails("lastAccessTime");

    public static final Googledetails LAST_ACCESS_ADDRESS = new Googledetails("lastAccessAddress");

    public static final Googledetails LAST_ACCESS_USER_AGENT = new Googledetails("lastAccessUserAgent");

    public static final Googledetails IDENTIFIER = new Googledetails("identifier");

    public static final Googledetails FULL_NAME = new Googledetails("fullName");

    public static final Googledetails AVATAR = new Googledetails("avatar");

    public Googledetails(String name) {
      super(name);
    }

    public Googledetails(String name, Set<BaseField> fields) {
      super(name, fields);
    }

    public Googledetails(String name, BaseField[] fields) {
      super(name, fields);
    }

    public static Googledetails ALIASES(Alias... fields) {
      return new Googledetails("aliases", fields);
    }

    public static Googledetails EMAIL(Email... fields) {
      return new Googledetails("email", fields);
    }

    public static Googledetails AUTH_MODULE(Authmodule... fields) {
      return new Googledetails("authModule", fields);
    }

    public static Googledetails USER(User... fields) {
      return new Googledetails("user", fields);
    }
  }

  public static class Role extends BaseField {
    public static final Role ID = new Role("id");

    public static final Role ALIAS_IDS = new Role("aliasIds");

    public static final Role KEY = new Role("key");

    public static final Role NAME = new Role("name");

    public static final Role DESCRIPTION = new Role("description");

    @Deprecated
    public static final Role TEAM_ROLE = new Role("teamRole");

    public Role(String name) {
      super(name);
    }

    public Role(String name, Set<BaseField> fields) {
      super(name, fields);
    }

    public Role(String name, BaseField[] fields) {
      super(name, fields);
    }

    public static Role ALIASES(Alias... fields) {
      return new Role("aliases", fields);
    }

    public static Role PERMISSIONS(Permission... fields) {
      return new Role("permissions", fields);
    }
  }

  /**
   * Declared ahead of its superclass in the file. This is legal because the order of nested
   * classes does not matter. It has no leaf constants, so GROUP is its only prepared selector.
   */
  public static class GroupProjectRoleSource extends ProjectRoleSource {
    public GroupProjectRoleSource(String name) {
      super(name);
    }

    public GroupProjectRoleSource(String name, Set<BaseField> fields) {
      super(name, fields);
    }

    public GroupProjectRoleSource(String name, BaseField[] fields) {
      super(name, fields);
    }

    public static GroupProjectRoleSource GROUP(UserGroup... fields) {
      return new GroupProjectRoleSource("group", fields);
    }
  }

  /**
   * Has no constants or factories. Selectors of this type are built only through the constructors,
   * mostly by way of GroupProjectRoleSource.
   */
  public static class ProjectRoleSource extends BaseField {
    public ProjectRoleSource(String name) {
      super(name);
    }

    public ProjectRoleSource(String name, Set<BaseField> fields) {
      super(name, fields);
    }

    public ProjectRoleSource(String name, BaseField[] fields) {
      super(name, fields);
    }
  }

  /**
   * PHASE nests ImportPhase selectors and CONFLICTS nests Conflict selectors. The URL fields are
   * plain leaves.
   */
  public static class Import extends BaseField {
    public static final Import ID = new Import("id");

    public static final Import ADMIN_CONSOLE_URL = new Import("adminConsoleUrl");

    public static final Import REMOTE_URL = new Import("remoteUrl");

    public static final Import LOCAL_URL = new Import("localUrl");

    public Import(String name) {
      super(name);
    }

    public Import(String name, Set<BaseField> fields) {
      super(name, fields);
    }

    public Import(String name, BaseField[] fields) {
      super(name, fields);
    }

    public static Import PHASE(ImportPhase... fields) {
      return new Import("phase", fields);
    }

    public static Import CONFLICTS(Conflict... fields) {
      return new Import("conflicts", fields);
    }
  }

  public static class ImportPhase extends BaseField {
    public static final ImportPhase NAME = new ImportPhase("name");

    public static final ImportPhase PROGRESS = new ImportPhase("progress");

    public static final ImportPhase MESSAGE = new ImportPhase("message");

    public ImportPhase(String name) {
      super(name);
    }

    public ImportPhase(String name, Set<BaseField> fields) {
      super(name, fields);
    }

    public ImportPhase(String name, BaseField[] fields) {
      super(name, fields);
    }
  }

  /**
   * Also serves as the base of HubFeature, whose ALIASES hides the one declared here.
   */
  public static class Uuid extends BaseField {
    public static final Uuid ID = new Uuid("id");

    public static final Uuid ALIAS_IDS = new Uuid("aliasIds");

    public Uuid(String name) {
      super(name);
    }

    public Uuid(String name, Set<BaseField> fields) {
      super(name, fields);
    }

    public Uuid(String name, BaseField[] fields) {
      super(name, fields);
    }

    public static Uuid ALIASES(Alias... fields) {
      return new Uuid("aliases", fields);
    }
  }

  /**
   * Has no constants or factories of its own. GrantRoleOption supplies the PROJECT and ROLE
   * nestings.
   */
  public static class AccessGrantOption extends BaseField {
    public AccessGrantOption(String name) {
      super(name);
    }

    public AccessGrantOption(String name, Set<BaseField> fields) {
      super(name, fields);
    }

    public AccessGrantOption(String name, BaseField[] fields) {
      super(name, fields);
    }
  }

  public static class Alias extends BaseField {
    public static final Alias ID = new Alias("id");

    public static final Alias ACTION = new Alias("action");

    public Alias(String name) {
      super(name);
    }

    public Alias(String name, Set<BaseField> fields) {
      super(name, fields);
    }

    public Alias(String name, BaseField[] fields) {
      super(name, fields);
    }
  }

  /**
   * PROJECT and ROLE nest Project and Role selectors. They are the only fields reachable from this
   * type without calling a constructor directly.
   */
  public static class GrantRoleOption extends AccessGrantOption {
    public GrantRoleOption(String name) {
      super(name);
    }

    public GrantRoleOption(String name, Set<BaseField> fields) {
      super(name, fields);
    }

    public GrantRoleOption(String name, BaseField[] fields) {
      super(name, fields);
    }

    public static GrantRoleOption PROJECT(Project... fields) {
      return new GrantRoleOption("project", fields);
    }

    public static GrantRoleOption ROLE(Role... fields) {
      return new GrantRoleOption("role", fields);
    }
  }

  /**
   * Email.EMAIL is a leaf of this type. Do not confuse it with the EMAIL(Email...) factories that
   * nest this class.
   */
  public static class Email extends Contact {
    public static final Email VERIFIED = new Email("verified");

    public static final Email EMAIL = new Email("email");

    public Email(String name) {
      super(name);
    }

    public Email(String name, Set<BaseField> fields) {
      super(name, fields);
    }

    public Email(String name, BaseField[] fields) {
      super(name, fields);
    }
  }

  /**
   * Extends Uuid and declares ID and ALIAS_IDS again, so those selectors are typed HubFeature. KEY
   * through ENABLED exist only here, not on Uuid.
   */
  public static class HubFeature extends Uuid {
    public static final HubFeature ID = new HubFeature("id");

    public static final HubFeature ALIAS_IDS = new HubFeature("aliasIds");

    public static final HubFeature KEY = new HubFeature("key");

    public static final HubFeature NAME = new HubFeature("name");

    public static final HubFeature DESCRIPTION = new HubFeature("description");

    public static final HubFeature RESTART_REQUIRED = new HubFeature("restartRequired");

    public static final HubFeature ENABLED = new HubFeature("enabled");

    public HubFeature(String name) {
      super(name);
    }

    public HubFeature(String name, Set<BaseField> fields) {
      super(name, fields);
    }

    public HubFeature(String name, BaseField[] fields) {
      super(name, fields);
    }

    /**
     * Hides Uuid.ALIASES. This compiles only while HubFeature remains a subtype of Uuid.
     */
    public static HubFeature ALIASES(Alias... fields) {
      return new HubFeature("aliases", fields);
    }
  }

  public static class HeaderItem extends BaseField {
    public static final HeaderItem ID = new HeaderItem("id");

    public static final HeaderItem ALIAS_IDS = new HeaderItem("aliasIds");

    public static final HeaderItem NAME = new HeaderItem("name");

    public static final HeaderItem HOME_URL = new HeaderItem("homeUrl");

    public static final HeaderItem ICON_URL = new HeaderItem("iconUrl");

    public static final HeaderItem APPLICATION_NAME = new HeaderItem("applicationName");

    public static final HeaderItem VENDOR = new HeaderItem("vendor");

    public HeaderItem(String name) {
      super(name);
    }

    public HeaderItem(String name, Set<BaseField> fields) {
      super(name, fields);
    }

    public HeaderItem(String name, BaseField[] fields) {
      super(name, fields);
    }

    public static HeaderItem ALIASES(Alias... fields) {
      return new HeaderItem("aliases", fields);
    }
  }
}
