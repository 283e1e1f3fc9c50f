package jetbrains.jetpass.client.accounts;

import java.util.Set;

import jetbrains.jetpass.client.BaseField;
import jetbrains.jetpass.client.FieldPartial;

/**
 * This is the field vocabulary for partial selections. Each nested class names the fields of one
 * entity type: constants for leaf fields, and factory methods for fields that nest a selection of
 * another type. The string passed to each constructor is the field name, so changing it changes
 * every selection built from that constant.
 */
public class Partial<T extends BaseField> extends FieldPartial<T> {
  /**
   * Info constants carry no subfields. Resolution.PROPERTY_OVERRIDES reuses them to select fields
   * of each override.
   */
  public static class Info extends BaseField {
    public static final Info ID = new Info("id");
    public static final Info NAME = new Info("name");
    public static final Info LOGIN = new Info("login");
    public static final Info KEY = new Info("key");
    public static final Info URL = new Info("url");
    public static final Info EMAIL = new Info("email");
    public static final Info JABBER = new Info("jabber");
    public static final Info BANNED = new Info("banned");

    /**
     * Every nested class uses this three-constructor pattern: a name only for a leaf field, or a
     * name plus nested subfields given as an array or as a Set. The factory methods in this file
     * use only the array form.
     */
    public Info(final String name) {
      super(name);
    }

    public Info(final String name, final BaseField[] subfields) {
      super(name, subfields);
    }

    public Info(final String name, final Set<BaseField> subfields) {
      super(name, subfields);
    }
  }

  /**
   * Service extends AuthorityHolder, so a Service selection can be passed wherever AuthorityHolder
   * subfields are accepted. Examples are VIEWERS, SourcedProjectRole.OWNER and
   * ScopedFeature.SCOPES.
   */
  public static class Service extends AuthorityHolder {
    public static final Service ID = new Service("id");
    public static final Service ALIAS_IDS = new Service("aliasIds");

    public static final Service NAME = new Service("name");
    public static final Service KEY = new Service("key");
    public static final Service HOME_URL = new Service("homeUrl");
    public static final Service BASE_URLS = new Service("baseUrls");
    public static final Service USER_URI_PATTERN = new Service("userUriPattern");
    public static final Service GROUP_URI_PATTERN = new Service("groupUriPattern");
    public static final Service REDIRECT_URIS = new Service("redirectUris");
    public static final Service APPLICATION_NAME = new Service("applicationName");
    public static final Service VENDOR = new Service("vendor");
    public static final Service RELEASE_DATE = new Service("releaseDate");
    public static final Service VERSION = new Service("version");
    public static final Service ICON_URL = new Service("iconUrl");
    /**
     * This constant is public, so removing it would break callers that still reference it. The
     * deprecation only adds a compile-time warning.
     */
    @Deprecated
    public static final Service VERIFIED = new Service("verified");
    public static final Service TRUSTED = new Service("trusted");
    public static final Service SECRET = new Service("secret");

    /**
     * Upper-case methods like this one are not constants. Each call builds a new Service named
     * "aliases" whose subfields are the given Alias fields. With no arguments the varargs array is
     * empty, so the field gets zero subfields.
     */
    public static Service ALIASES(final Alias... aliases) {
      return new Service("aliases", aliases);
    }

    public static Service PROJECT_ROLES(final ProjectRole... roles) {
      return new Service("projectRoles", roles);
    }

    public static Service TRANSITIVE_PROJECT_ROLES(final ProjectRole... roles) {
      return new Service("transitiveProjectRoles", roles);
    }

    public static Service SOURCED_PROJECT_ROLES(final SourcedProjectRole... roles) {
      return new Service("sourcedProjectRoles", roles);
    }

    public static Service UNTRUSTED_REDIRECT_URIS(final UntrustedRedirectURI... uris) {
      return new Service("untrustedRedirectUris", uris);
    }

    public static Service RESOURCES(final Resource... resources) {
      return new Service("resources", resources);
    }

    public static Service PERMISSIONS(final Permission... permissions) {
      return new Service("permissions", permissions);
    }

    public static Service DEFAULT_ROLES(final Role... roles) {
      return new Service("defaultRoles", roles);
    }

    public static Service HEADER_VISIBLE_GROUPS(final UserGroup... groups) {
      return new Service("headerVisibleGroups", groups);
    }

    /**
     * The parameter is named groups but is typed AuthorityHolder, so any AuthorityHolder subtype
     * is accepted, Service included.
     */
    public static Service VIEWERS(final AuthorityHolder... groups) {
      return new Service("viewers", groups);
    }

    public static Service LICENSE_SETTINGS(final License... settings) {
      return new Service("licenseSettings", settings);
    }

    public Service(final String name) {
      super(name);
    }

    public Service(final String name, final BaseField[] subfields) {
      super(name, subfields);
    }

    public Service(final String name, final Set<BaseField> subfields) {
      super(name, subfields);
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

    public static Role ALIASES(final Alias... aliases) {
      return new Role("aliases", aliases);
    }

    public static Role PERMISSIONS(final Permission... permissions) {
      return new Role("permissions", permissions);
    }

    public Role(final String name) {
      super(name);
    }

    public Role(final String name, final BaseField[] subfields) {
      super(name, subfields);
    }

    public Role(final String name, final Set<BaseField> subfields) {
      super(name, subfields);
    }
  }

  public static class Alias extends BaseField {
    public static final Alias ID = new Alias("id");
    public static final Alias ACTION = new Alias("action");

    public Alias(final String name) {
      super(name);
    }

    public Alias(final String name, final BaseField[] subfields) {
      super(name, subfields);
    }

    public Alias(final String name, final Set<BaseField> subfields) {
      super(name, subfields);
    }
  }

  /**
   * Team has no ID or KEY constants. Its only leaf fields are the two totals; the other fields
   * nest Role, User or UserGroup selections.
   */
  public static class Team extends BaseField {
    public static Team ROLE(final Role... roles) {
      return new Team("role", roles);
    }
    /**
     * USERS_TOTAL and GROUPS_TOTAL are field names separate from USERS and GROUPS. Selecting a
     * list does not select its total, and the reverse is also true.
     */
    public static final Team USERS_TOTAL = new Team("usersTotal");
    public static Team USERS(final User... users) {
      return new Team("users", users);
    }
    public static final Team GROUPS_TOTAL = new Team("groupsTotal");
    public static Team GROUPS(final UserGroup... groups) {
      return new Team("groups", groups);
    }

    public Team(final String name) {
      super(name);
    }

    public Team(final String name, final BaseField[] subfields) {
      super(name, subfields);
    }

    public Team(final String name, final Set<BaseField> subfields) {
      super(name, subfields);
    }
  }

  public static class Resource extends BaseField {
    public static final Resource ID = new Resource("id");
    public static final Resource ALIAS_IDS = new Resource("aliasIds");

    public static final Resource KEY = new Resource("key");
    public static final Resource NAME = new Resource("name");
    public static final Resource HOME_URL = new Resource("homeUrl");
    public static final Resource TYPE = new Resource("type");

    public static Resource ALIASES(final Alias... aliases) {
      return new Resource("aliases", aliases);
    }

    public static Resource SERVICE(final Service... services) {
      return new Resource("service", services);
    }

    public static Resource PROJECT(final Project... projects) {
      return new Resource("project", projects);
    }

    public Resource(final String name) {
      super(name);
    }

    public Resource(final String name, final BaseField[] subfields) {
      super(name, subfields);
    }

    public Resource(final String name, final Set<BaseField> subfields) {
      super(name, subfields);
    }
  }

  public static class Permission extends BaseField {
    public static final Permission ID = new Permission("id");
    public static final Permission ALIAS_IDS = new Permission("aliasIds");

    public static final Permission KEY = new Permission("key");
    public static final Permission NAME = new Permission("name");
    public static final Permission DESCRIPTION = new Permission("description");
    public static final Permission GLOBAL = new Permission("global");
    public static final Permission ENTITY_TYPE = new Permission("entityType");
    public static final Permission OPERATION = new Permission("operation");

    public static Permission ALIASES(final Alias... aliases) {
      return new Permission("aliases", aliases);
    }

    public static Permission SERVICE(final Service... services) {
      return new Permission("service", services);
    }

    public Permission(final String name) {
      super(name);
    }

    public Permission(final String name, final BaseField[] subfields) {
      super(name, subfields);
    }

    public Permission(final String name, final Set<BaseField> subfields) {
      super(name, subfields);
    }
  }

  public static class Settings extends BaseField {
    public static final Settings ID = new Settings("id");
    public static final Settings ALIAS_IDS = new Settings("aliasIds");

    public static Settings ALIASES(final Alias... aliases) {
      return new Settings("aliases", aliases);
    }

    public Settings(final String name) {
      super(name);
    }

    public Settings(final String name, final BaseField[] subfields) {
      super(name, subfields);
    }

    public Settings(final String name, final Set<BaseField> subfields) {
      super(name, subfields);
    }
  }

  /**
   * PublicSettings redeclares ID, ALIAS_IDS and ALIASES from Settings. Static members are hidden,
   * not overridden, so PublicSettings.ID is a PublicSettings instance while Settings.ID stays a
   * Settings instance. The class named at the call site decides which one is used.
   */
  public static class PublicSettings extends Settings {
    public static final PublicSettings ID = new PublicSettings("id");
    public static final PublicSettings ALIAS_IDS = new PublicSettings("aliasIds");

    public static PublicSettings END_USER_AGREEMENT(final EndUserAgreement... agreement) {
      return new PublicSettings("endUserAgreement", agreement);
    }

    /**
     * Hides Settings.ALIASES. Calling ALIASES through Settings returns a plain Settings object
     * instead of a PublicSettings one.
     */
    public static PublicSettings ALIASES(final Alias... aliases) {
      return new PublicSettings("aliases", aliases);
    }

    public static PublicSettings LOCALE(final Locale... locale) {
      return new PublicSettings("locale", locale);
    }

    public static final PublicSettings HUB_MOTTO_HIDDEN = new PublicSettings("hubMottoHidden");
    public static final PublicSettings COMPANY_LOGO = new PublicSettings("companyLogo");
    public static final PublicSettings LOGIN_MESSAGE = new PublicSettings("loginMessage");
    public static final PublicSettings SYSTEM_MESSAGE = new PublicSettings("systemMessage");
    public static final PublicSettings INSTALLATION_TYPE = new PublicSettings("installationType");
    public static final PublicSettings EMAIL_VERIFICATION_REQUIRED = new PublicSettings("emailVerificationRequired");
    public static final PublicSettings HOST_SERVICE_NAME = new PublicSettings("hostServiceName");

    public PublicSettings(final String name) {
      super(name);
    }

    public PublicSettings(final String name, final BaseField[] subfields) {
      super(name, subfields);
    }

    public PublicSettings(final String name, final Set<BaseField> subfields) {
      super(name, subfields);
    }
  }

  public static class Locale extends BaseField {
    public static final Locale NAME = new Locale("name");
    public static final Locale LANGUAGE = new Locale("language");
    public static final Locale REGION = new Locale("region");

    public Locale(final String name) {
      super(name);
    }

    public Locale(final String name, final BaseField[] subfields) {
      super(name, subfields);
    }

    public Locale(final String name, final Set<BaseField> subfields) {
      super(name, subfields);
    }
  }

  public static class EndUserAgreement extends BaseField {
    public static final EndUserAgreement ENABLED = new EndUserAgreement("enabled");
    public static final EndUserAgreement TEXT = new EndUserAgreement("text");
    public static final EndUserAgreement MAJOR_VERSION = new EndUserAgreement("majorVersion");
    public static final EndUserAgreement MINOR_VERSION = new EndUserAgreement("minorVersion");
    public static final EndUserAgreement UPDATE_TIME = new EndUserAgreement("updateTime");
    public static final EndUserAgreement REQUIRED_FOR_REST = new EndUserAgreement("requiredForREST");

    public EndUserAgreement(final String name) {
      super(name);
    }

    public EndUserAgreement(final String name, final BaseField[] subfields) {
      super(name, subfields);
    }

    public EndUserAgreement(final String name, final Set<BaseField> subfields) {
      super(name, subfields);
    }
  }

  /**
   * SourcedProjectRole is a ProjectRole, so its selections are also accepted by
   * Service.PROJECT_ROLES and Service.TRANSITIVE_PROJECT_ROLES, not only by SOURCED_PROJECT_ROLES.
   */
  public static class SourcedProjectRole extends ProjectRole {
    public static final SourcedProjectRole ID = new SourcedProjectRole("id");
    public static final SourcedProjectRole ALIAS_IDS = new SourcedProjectRole("aliasIds");

    public static SourcedProjectRole ALIASES(final Alias... aliases) {
      return new SourcedProjectRole("aliases", aliases);
    }
    public static SourcedProjectRole ROLE(final Role... roles) {
      return new SourcedProjectRole("role", roles);
    }
    public static SourcedProjectRole PROJECT(final Project... projects) {
      return new SourcedProjectRole("project", projects);
    }
    public static SourcedProjectRole OWNER(final AuthorityHolder... owner) {
      return new SourcedProjectRole("owner", owner);
    }
    public static SourcedProjectRole SOURCES(final ProjectRoleSource... sources) {
      return new SourcedProjectRole("sources", sources);
    }

    /**
     * This leaf constant is declared after the factory methods. Static initializers run in textual
     * order, but each builds an independent instance, so the placement has no effect.
     */
    public static final SourcedProjectRole TEAM_MEMBER = new SourcedProjectRole("teamMember");
    public SourcedProjectRole(final String name) {
      super(name);
    }

    public SourcedProjectRole(final String name, final BaseField[] subfields) {
      super(name, subfields);
    }

    public SourcedProjectRole(final String name, final Set<BaseField> subfields) {
      super(name, subfields);
    }
  }

  public static class ScopedFeature extends HubFeature {
    public static final ScopedFeature ID = new ScopedFeature("id");
    public static final ScopedFeature ALIAS_IDS = new ScopedFeature("aliasIds");
    public static final ScopedFeature KEY = new ScopedFeature("key");
    public static final ScopedFeature NAME = new ScopedFeature("name");
    public static final ScopedFeature DESCRIPTION = new ScopedFeature("description");
    public static final ScopedFeature RESTART_REQUIRED = new ScopedFeature("restartRequired");
    public static final ScopedFeature ENABLED = new ScopedFeature("enabled");

    public static ScopedFeature ALIASES(final Alias... aliases) {
      return new ScopedFeature("aliases", aliases);
    }

    public static ScopedFeature SCOPES(final AuthorityHolder... scopes) {
      return new ScopedFeature("scopes", scopes);
    }

    public ScopedFeature(final String name) {
      super(name);
    }

    public ScopedFeature(final String name, final BaseField[] subfields) {
      super(name, subfields);
    }

    public ScopedFeature(final String name, final Set<BaseField> subfields) {
      super(name, subfields);
    }
  }

  /**
   * Same leaf fields as ScopedFeature, but there is no SCOPES factory. A scopes selection can only
   * be built for ScopedFeature.
   */
  public static class SystemFeature extends HubFeature {
    public static final SystemFeature ID = new SystemFeature("id");
    public static final SystemFeature ALIAS_IDS = new SystemFeature("aliasIds");
    public static final SystemFeature KEY = new SystemFeature("key");
    public static final SystemFeature NAME = new SystemFeature("name");
    public static final SystemFeature DESCRIPTION = new SystemFeature("description");
    public static final SystemFeature RESTART_REQUIRED = new SystemFeature("restartRequired");
    public static final SystemFeature ENABLED = new SystemFeature("enabled");

    public static SystemFeature ALIASES(final Alias... aliases) {
      return new SystemFeature("aliases", aliases);
    }

    public SystemFeature(final String name) {
      super(name);
    }

    public SystemFeature(final String name, final BaseField[] subfields) {
      super(name, subfields);
    }

    public SystemFeature(final String name, final Set<BaseField> subfields) {
      super(name, subfields);
    }
  }

  public static class QueryStyleRange extends BaseField {
    public static final QueryStyleRange START = new QueryStyleRange("start");
    public static final QueryStyleRange LENGTH = new QueryStyleRange("length");
    public static final QueryStyleRange STYLE = new QueryStyleRange("style");
    public static final QueryStyleRange TITLE = new QueryStyleRange("title");

    public QueryStyleRange(final String name) {
      super(name);
    }

    public QueryStyleRange(final String name, final BaseField[] subfields) {
      super(name, subfields);
    }

    public QueryStyleRange(final String name, final Set<BaseField> subfields) {
      super(name, subfields);
    }
  }

  public static class QuerySuggestItem extends BaseField {
    public static final QuerySuggestItem PREFIX = new QuerySuggestItem("prefix");
    public static final QuerySuggestItem OPTION = new QuerySuggestItem("option");
    public static final QuerySuggestItem SUFFIX = new QuerySuggestItem("suffix");
    public static final QuerySuggestItem DESCRIPTION = new QuerySuggestItem("description");
    public static final QuerySuggestItem MATCHING_START = new QuerySuggestItem("matchingStart");
    public static final QuerySuggestItem MATCHING_END = new QuerySuggestItem("matchingEnd");
    public static final QuerySuggestItem CARET = new QuerySuggestItem("caret");
    public static final QuerySuggestItem COMPLETION_START = new QuerySuggestItem("completionStart");
    public static final QuerySuggestItem COMPLETION_END = new QuerySuggestItem("completionEnd");
    public static final QuerySuggestItem GROUP = new QuerySuggestItem("group");
    public static final QuerySuggestItem ICON = new QuerySuggestItem("icon");

    public QuerySuggestItem(final String name) {
      super(name);
    }

    public QuerySuggestItem(final String name, final BaseField[] subfields) {
      super(name, subfields);
    }

    public QuerySuggestItem(final String name, final Set<BaseField> subfields) {
      super(name, subfields);
    }
  }

  /**
   * This CARET is a QueryAssist field, separate from QuerySuggestItem.CARET even though both use
   * the name "caret". Each belongs only to selections of its own class.
   */
  public static class QueryAssist extends BaseField {
    public static final QueryAssist QUERY = new QueryAssist("query");
    public static QueryAssist SUGGESTIONS(final QuerySuggestItem... suggestItems) {
      return new QueryAssist("suggestions", suggestItems);
    }
    public static final QueryAssist CARET = new QueryAssist("caret");
    public static QueryAssist STYLE_RANGES(final QueryStyleRange... styleRanges) {
      return new QueryAssist("styleRanges", styleRanges);
    }

    public QueryAssist(final String name) {
      super(name);
    }

    public QueryAssist(final String name, final BaseField[] subfields) {
      super(name, subfields);
    }

    public QueryAssist(final String name, final Set<BaseField> subfields) {
      super(name, subfields);
    }
  }

  public static class Resolution extends BaseField {
    public static final Resolution TYPE = new Resolution("type");
    /**
     * Overrides are selected with Info fields. Only the names Info already declares (id, name,
     * login and so on) are available without building a new Info.
     */
    public static Resolution PROPERTY_OVERRIDES(final Info... overrides) {
      return new Resolution("propertyOverrides", overrides);
    }

    public Resolution(final String name) {
      super(name);
    }

    public Resolution(final String name, final BaseField[] subfields) {
      super(name, subfields);
    }

    public Resolution(final String name, final Set<BaseField> subfields) {
      super(name, subfields);
    }
  }

  /**
   * ID, ALIAS_IDS and ALIASES are hidden here the same way as in PublicSettings. The SmtpSettings
   * versions are distinct from the Settings ones.
   */
  public static class SmtpSettings extends Settings {
    public static final SmtpSettings ID = new SmtpSettings("id");
    public static final SmtpSettings ALIAS_IDS = new SmtpSettings("aliasIds");
    public static final SmtpSettings ENABLED = new SmtpSettings("enabled");
    public static final SmtpSettings HOST = new SmtpSettings("host");
    public static final SmtpSettings PORT = new SmtpSettings("port");
    public static final SmtpSettings PROTOCOL = new SmtpSettings("protocol");
    public static final SmtpSettings FROM = new SmtpSettings("from");
    public static final SmtpSettings LOGIN = new SmtpSettings("login");
    /**
     * PASSWORD and PASSWORD_DEFINED are distinct field names, so selecting one does not select the
     * other.
     */
    public static final SmtpSettings PASSWORD = new SmtpSettings("password");
    public static final SmtpSettings PASSWORD_DEFINED = new SmtpSettings("passwordDefined");

    public static SmtpSettings ALIASES(final Alias... aliases) {
      return new SmtpSettings("aliases", aliases);
    }

    public static SmtpSettings KEY_STORE(final KeyStore... keyStore) {
      return new SmtpSettings("keyStore", keyStore);
    }

    public SmtpSettings(final String name) {
      super(name);
    }

    public SmtpSettings(final String name, final BaseField[] subfields) {
      super(name, subfields);
    }

    public SmtpSettings(final String name, final Set<BaseField> subfields) {
      super(name, subfields);
    }
  }

  /**
   * ProjectRoleSource declares no constants or factories of its own. Fields are selected through
   * subclasses such as TeamProjectRoleSource, which SourcedProjectRole.SOURCES accepts because it
   * is a subtype.
   */
  public static class ProjectRoleSource extends BaseField {
    public ProjectRoleSource(final String name) {
      super(name);
    }

    public ProjectRoleSource(final String name, final BaseField[] subfields) {
      super(name, subfields);
    }

    public ProjectRoleSource(final String name, final Set<BaseField> subfields) {
      super(name, subfields);
    }
  }

  public static class TeamProjectRoleSource extends ProjectRoleSource {
    public static TeamProjectRoleSource TEAM(ProjectTeam... team) {
      return new TeamProjectRoleSource("team", team);
    }
    public TeamProjectRoleSource(final String name) {
      super(name);
    }

    public TeamProjectRoleSource(final String name, final BaseField[] subfields) {
      super(name, subfields);
    }

    public TeamProjectRoleSource(final String name, final Set<BaseField> subfields) {
      super(name, subfields);
    }
  }

  /**
   * Shapassword extends Password, which is declared further down; Java allows this forward
   * reference between nested classes. Its OLD_VALUE hides Password.OLD_VALUE, so there are two
   * separate instances of different classes with the same field name.
   */
  public static class Shapassword extends Password {
    public static final Shapassword OLD_VALUE = new Shapassword("oldValue");
    public static final Shapassword HASHED_VALUE = new Shapassword("hashedValue");

    public Shapassword(final String name) {
      super(name);
    }

    public Shapassword(final String name, final BaseField[] subfields) {
      super(name, subfields);
    }

    public Shapassword(final String name, final Set<BaseField> subfields) {
      super(name, subfields);
    }
  }

  public static class Password extends BaseField {
    public static final Password OLD_VALUE = new Password("oldValue");

    public Password(final String name) {
      super(name);
    }

    public Password(final String name, final BaseField[] subfields) {
      super(name, subfields);
    }

    public Password(final String name, final Set<BaseField> subfields) {
      super(name, subfields);
    }
  }

  public static class RefreshToken extends BaseField {
    public static final RefreshToken ID = new RefreshToken("id");
    public static final RefreshToken CREATION_TIME = new RefreshToken("creationTime");
    public static final RefreshToken LAST_ACCESS_TIME = new RefreshToken("lastAccessTime");
    public static RefreshToken USER(final User... users) {
      return new RefreshToken("user", users);
    }
    /**
     * CLIENT and SCOPE both nest Service selections and differ only in field name.
     */
    public static RefreshToken CLIENT(final Service... services) {
      return new RefreshToken("client", services);
    }
    public static RefreshToken SCOPE(final Service... services) {
      return new RefreshToken("scope", services);
    }

    public RefreshToken(final String name) {
      super(name);
    }

    public RefreshToken(final String name, final BaseField[] subfields) {
      super(name, subfields);
    }

    public RefreshToken(final String name, final Set<BaseField> subfields) {
      super(name, subfields);
    }
  }

  public static class SmtpMessage extends BaseField {
    public static final SmtpMessage SUBJECT = new SmtpMessage("subject");
    public static final SmtpMessage HTML_TEXT = new SmtpMessage("htmlText");
    public static final SmtpMessage UNSUBSCRIBE_URL = new SmtpMessage("unsubscribeURL");
    /**
     * TO nests User selections, so recipients are chosen with User fields rather than a plain
     * address field.
     */
    public static SmtpMessage TO(final User... user) {
      return new SmtpMessage("to", user);
    }

    public SmtpMessage(final String name) {
      super(name);
    }

    public SmtpMessage(final String name, final BaseField[] subfields) {
      super(name, subfields);
    }

    public SmtpMessage(final String name, final Set<BaseField> subfields) {
      super(name, subfields);
    }
  }

  public static class Setup2FA extends BaseField {
    public static final Setup2FA CONFIRM = new Setup2FA("confirm");

    public Setup2FA(final String name) {
      super(name);
    }

    public Setup2FA(final String name, final BaseField[] subfields) {
      super(name, subfields);
    }

    public Setup2FA(final String name, final Set<BaseField> subfields) {
      super(name, subfields);
    }
  }

  public static class SshPublicKey extends BaseField {
    public static final SshPublicKey FINGER_PRINT = new SshPublicKey("fingerPrint");
    public static final SshPublicKey DATA = new SshPublicKey("data");
    public static final SshPublicKey OPEN_SSH_KEY = new SshPublicKey("openSshKey");
    public static final SshPublicKey COMMENT = new SshPublicKey("comment");

    public SshPublicKey(final String name) {
      super(name);
    }

    public SshPublicKey(final String name, final BaseField[] subfields) {
      super(name, subfields);
    }

    public SshPublicKey(final String name, final Set<BaseField> subfields) {
      super(name, subfields);
    }
  }
}
