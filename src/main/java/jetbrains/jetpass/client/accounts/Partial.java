/*
 * Builds typed field selections for the accounts client. Callers compose descriptors from the
 * inside out. Shared leaf constants such as User.LOGIN go into upper-case factories such as
 * User.GROUPS(UserGroup.NAME), which put child descriptors under one field name. The outermost
 * descriptors then go to a lower-case factory such as user(...). Each lower-case factory forwards
 * to a _partial helper, which returns null for null or empty input and otherwise builds a Partial
 * whose constructor hands the fields to FieldPartial. The constants are created once, when their
 * class is initialized, and are shared by all callers. Subclassing decides what nests where: a
 * descriptor of a subclass fits wherever its parent type is declared.
 */
package jetbrains.jetpass.client.accounts;

import java.util.Set;

import jetbrains.jetpass.client.BaseField;
import jetbrains.jetpass.client.FieldPartial;

/**
 * Typed field selection for the accounts entities. The type parameter keeps every field in one
 * selection within one field type. A Partial<AccessToken> accepts only AccessToken fields or
 * subclasses of it, so fields of unrelated types cannot be mixed in one selection; the compiler
 * rejects it.
 *
 * Each nested class names the fields of one entity type: auth modules, roles, avatars, emails,
 * fingerprints, imports and the rest. In each nested class, the public constants are shared
 * instances for plain fields. The upper-case static methods build a new selector for a nested
 * entity, carrying the child selectors given to them. The string handed to each constructor is the
 * field's name as BaseField receives it, and the Java constant name is only an alias for it:
 * REDIRECT_U_R_I carries "redirectURI".
 *
 * The factories' varargs are typed, so a nested selection accepts only descriptors of the matching
 * entity, and a wrong nesting fails to compile rather than at run time.
 */
public class Partial<T extends BaseField> extends FieldPartial<T> {

    /**
     * End point of _partial(T...) and so of every varargs factory above. By the time it runs, the
     * array holds at least one element, because _partial has already turned null and empty input
     * into a null result. Called directly, this constructor applies no such filter. So new
     * Partial<User>() with no arguments still yields an object, while user() with no arguments
     * yields null.
     */
    public Partial(T... fieldList) {
        super(fieldList);
    }

    /**
     * Java picks this overload over the Iterable one whenever the argument's static type is Set,
     * because Set is the more specific parameter type. A HashSet<User> therefore lands here, while
     * the same elements held in an ArrayList go to the Iterable constructor.
     */
    public Partial(final Set<T> fieldList) {
        super(fieldList);
    }

    /**
     * Reached from _partial(Iterable), which has already confirmed that there is at least one
     * element. Also reached by direct callers holding a List, or any other Iterable whose static
     * type is not Set.
     */
    public Partial(final Iterable<T> fieldList) {
        super(fieldList);
    }

    /**
     * Combines this selection with another one of the same field type and returns a new Partial.
     * That Partial is built, through whichever constructor matches, from what the inherited
     * unionFields returns. T must match exactly. A Partial<ProjectTeamMember> is not a
     * FieldPartial<User>, because generic types do not widen, so the two cannot be united even
     * though ProjectTeamMember extends User.
     */
    public Partial<T> union(FieldPartial<T> partial) {
        return new Partial<T>(unionFields(partial));
    }

    /**
     * Each lower-case factory like this one only fixes T and forwards to _partial(T...).
     * AddGroupOption, AddNewGroupOption and GrantRoleOption all extend AccessGrantOption, so
     * accessGrantOption(AddNewGroupOption.GROUP_NAME, GrantRoleOption.ROLE(Role.KEY)) compiles and
     * yields a Partial of two fields. accessGrantOption() with no arguments yields null, not an
     * empty Partial.
     */
    public static Partial<AccessGrantOption> accessGrantOption(AccessGrantOption... fields) {
        return Partial._partial(fields);
    }

    /**
     * AccessGrantOptionList is not a subtype of AccessGrantOption. This factory and
     * accessGrantOption(...) therefore accept disjoint sets of descriptors.
     * accessGrantOptionList(AccessGrantOptionList.HAS_ALREADY) yields a Partial with one field.
     */
    public static Partial<AccessGrantOptionList> accessGrantOptionList(AccessGrantOptionList... fields) {
        return Partial._partial(fields);
    }

    /**
     * AccessToken declares only leaf constants, so a selection here is flat.
     * accessToken(AccessToken.ACCESS_TOKEN, AccessToken.EXPIRES_IN) holds two fields and nothing
     * nested beneath them.
     */
    public static Partial<AccessToken> accessToken(AccessToken... fields) {
        return Partial._partial(fields);
    }

    public static Partial<AddGroupOption> addGroupOption(AddGroupOption... fields) {
        return Partial._partial(fields);
    }

    public static Partial<AddNewGroupOption> addNewGroupOption(AddNewGroupOption... fields) {
        return Partial._partial(fields);
    }

    public static Partial<AggregationChange> aggregationChange(AggregationChange... fields) {
        return Partial._partial(fields);
    }

    public static Partial<Alias> alias(Alias... fields) {
        return Partial._partial(fields);
    }

    public static Partial<ApplicationPassword> applicationPassword(ApplicationPassword... fields) {
        return Partial._partial(fields);
    }

    /**
     * One call can mix leaves and nestings. approvedScope(ApprovedScope.ID,
     * ApprovedScope.CLIENT(Service.NAME)) holds two fields: the first carries no children, and the
     * second carries one Service child.
     */
    public static Partial<ApprovedScope> approvedScope(ApprovedScope... fields) {
        return Partial._partial(fields);
    }

    /**
     * AuthAttempt extends Uuid, but Uuid.ID is typed Uuid and is rejected here. AuthAttempt.ID is
     * a separate constant with the same string "id", typed AuthAttempt, and it is accepted.
     */
    public static Partial<AuthAttempt> authAttempt(AuthAttempt... fields) {
        return Partial._partial(fields);
    }

    public static Partial<AuthFoundUser> authFoundUser(AuthFoundUser... fields) {
        return Partial._partial(fields);
    }

    public static Partial<AuthModuleGroupMapping> authModuleGroupMapping(AuthModuleGroupMapping... fields) {
        return Partial._partial(fields);
    }

    public static Partial<AuthRequest> authRequest(AuthRequest... fields) {
        return Partial._partial(fields);
    }

    public static Partial<AuthResults> authResults(AuthResults... fields) {
        return Partial._partial(fields);
    }

    /**
     * Accepts descriptors of every Authmodule subclass in this file. Each of them extends
     * Authmodule, directly or through UserCreationAuthModule and Externalauthmodule.
     * authmodule(Ldapauthmodule.FILTER, Coreauthmodule.CAPTCHA_ENABLED) therefore compiles as one
     * Partial<Authmodule>, even though no single module class declares both fields.
     */
    public static Partial<Authmodule> authmodule(Authmodule... fields) {
        return Partial._partial(fields);
    }

    /**
     * User, UserGroup, ProjectTeam and Service all extend AuthorityHolder, so their descriptors
     * can be mixed here. authorityHolder(AuthorityHolder.NAME, User.LOGIN) holds two fields of two
     * different classes under one type argument.
     */
    public static Partial<AuthorityHolder> authorityHolder(AuthorityHolder... fields) {
        return Partial._partial(fields);
    }

    public static Partial<Avatar> avatar(Avatar... fields) {
        return Partial._partial(fields);
    }

    public static Partial<BackupData> backupData(BackupData... fields) {
        return Partial._partial(fields);
    }

    public static Partial<BackupSettings> backupSettings(BackupSettings... fields) {
        return Partial._partial(fields);
    }

    public static Partial<BackupStatus> backupStatus(BackupStatus... fields) {
        return Partial._partial(fields);
    }

    public static Partial<BlockedKey> blockedKey(BlockedKey... fields) {
        return Partial._partial(fields);
    }

    public static Partial<BlockedKeys> blockedKeys(BlockedKeys... fields) {
        return Partial._partial(fields);
    }

    public static Partial<CachedPermission> cachedPermission(CachedPermission... fields) {
        return Partial._partial(fields);
    }

    public static Partial<Certificate> certificate(Certificate... fields) {
        return Partial._partial(fields);
    }

    public static Partial<CertificateInfo> certificateInfo(CertificateInfo... fields) {
        return Partial._partial(fields);
    }

    /**
     * Accepts Change and its subclasses AggregationChange, LinkChange and PrimitiveChange. Fields
     * that belong to one kind of change, such as PrimitiveChange.NEW_VALUE or
     * LinkChange.ADDED(LinkData.ID), can therefore share one selection.
     */
    public static Partial<Change> change(Change... fields) {
        return Partial._partial(fields);
    }

    public static Partial<ClientCertificateAuthModule> clientCertificateAuthModule(ClientCertificateAuthModule... fields) {
        return Partial._partial(fields);
    }

    public static Partial<ClientCertificateUserDetails> clientCertificateUserDetails(ClientCertificateUserDetails... fields) {
        return Partial._partial(fields);
    }

    public static Partial<Confirm2FA> confirm2FA(Confirm2FA... fields) {
        return Partial._partial(fields);
    }

    /**
     * A typical selection nests several levels. conflict(Conflict.ID,
     * Conflict.RESOLUTION(Resolution.PROPERTY_OVERRIDES(Info.NAME))) reaches resolution, then
     * propertyOverrides, then name, next to the plain id field.
     */
    public static Partial<Conflict> conflict(Conflict... fields) {
        return Partial._partial(fields);
    }

    public static Partial<Contact> contact(Contact... fields) {
        return Partial._partial(fields);
    }

    public static Partial<Coreauthmodule> coreauthmodule(Coreauthmodule... fields) {
        return Partial._partial(fields);
    }

    public static Partial<Coreuserdetails> coreuserdetails(Coreuserdetails... fields) {
        return Partial._partial(fields);
    }

    public static Partial<Counters> counters(Counters... fields) {
        return Partial._partial(fields);
    }

    public static Partial<CreateHubDetails> createHubDetails(CreateHubDetails... fields) {
        return Partial._partial(fields);
    }

    public static Partial<Credentials> credentials(Credentials... fields) {
        return Partial._partial(fields);
    }

    /**
     * A Partial<Dashboard> accepts only Dashboard-typed descriptors, even though Dashboard extends
     * Uuid. dashboard(Dashboard.NAME, Dashboard.OWNER(User.LOGIN)) gives two fields, the second
     * carrying one User child.
     */
    public static Partial<Dashboard> dashboard(Dashboard... fields) {
        return Partial._partial(fields);
    }

    public static Partial<DashboardImport> dashboardImport(DashboardImport... fields) {
        return Partial._partial(fields);
    }

    public static Partial<DashboardImportEvent> dashboardImportEvent(DashboardImportEvent... fields) {
        return Partial._partial(fields);
    }

    public static Partial<DashboardImportList> dashboardImportList(DashboardImportList... fields) {
        return Partial._partial(fields);
    }

    public static Partial<DashboardImportMissingEntity> dashboardImportMissingEntity(DashboardImportMissingEntity... fields) {
        return Partial._partial(fields);
    }

    public static Partial<DashboardImportResult> dashboardImportResult(DashboardImportResult... fields) {
        return Partial._partial(fields);
    }

    public static Partial<DashboardPermission> dashboardPermission(DashboardPermission... fields) {
        return Partial._partial(fields);
    }

    public static Partial<DashboardPermissionImport> dashboardPermissionImport(DashboardPermissionImport... fields) {
        return Partial._partial(fields);
    }

    /**
     * Database declares no constants of its own. Every argument here must therefore be made with
     * one of its constructors, as in database(new Database(name)).
     */
    public static Partial<Database> database(Database... fields) {
        return Partial._partial(fields);
    }

    /**
     * Defaultavatar redeclares no constants, so Defaultavatar.URL resolves to the inherited
     * Avatar.URL. That constant is typed Avatar and is rejected here. Only instances built with a
     * Defaultavatar constructor fit this factory.
     */
    public static Partial<Defaultavatar> defaultavatar(Defaultavatar... fields) {
        return Partial._partial(fields);
    }

    /**
     * Accepts every details class in this file, because each extends Details. That covers
     * Coreuserdetails and its subclasses through to Ldapdetails and Openiddetails.
     * details(Details.AUTH_MODULE_NAME, Ldapdetails.LDAP_GROUP_NAMES) is valid.
     */
    public static Partial<Details> details(Details... fields) {
        return Partial._partial(fields);
    }

    public static Partial<DuplicateSearchProgress> duplicateSearchProgress(DuplicateSearchProgress... fields) {
        return Partial._partial(fields);
    }

    public static Partial<DuplicateUser> duplicateUser(DuplicateUser... fields) {
        return Partial._partial(fields);
    }

    public static Partial<DuplicateUserCluster> duplicateUserCluster(DuplicateUserCluster... fields) {
        return Partial._partial(fields);
    }

    public static Partial<DuplicateUserMergeRequest> duplicateUserMergeRequest(DuplicateUserMergeRequest... fields) {
        return Partial._partial(fields);
    }

    public static Partial<DuplicateUserReliablity> duplicateUserReliablity(DuplicateUserReliablity... fields) {
        return Partial._partial(fields);
    }

    public static Partial<DuplicateUserSearchResult> duplicateUserSearchResult(DuplicateUserSearchResult... fields) {
        return Partial._partial(fields);
    }

    /**
     * Only Email descriptors fit. Contact.VERIFIED is typed Contact, the parent class, so
     * email(Contact.VERIFIED) fails to compile. email(Email.VERIFIED) succeeds, although both
     * constants carry the string "verified".
     */
    public static Partial<Email> email(Email... fields) {
        return Partial._partial(fields);
    }

    public static Partial<Emailuserdetails> emailuserdetails(Emailuserdetails... fields) {
        return Partial._partial(fields);
    }

    public static Partial<EnabledFeatures> enabledFeatures(EnabledFeatures... fields) {
        return Partial._partial(fields);
    }

    public static Partial<EndUserAgreement> endUserAgreement(EndUserAgreement... fields) {
        return Partial._partial(fields);
    }

    public static Partial<EndUserAgreementConsent> endUserAgreementConsent(EndUserAgreementConsent... fields) {
        return Partial._partial(fields);
    }

    /**
     * Inside Partial, the simple name Error means the nested Partial.Error declared below, not
     * java.lang.Error, because a member type shadows the implicitly imported one. Code in this
     * class that needs the throwable must write java.lang.Error in full.
     */
    public static Partial<Error> error(Error... fields) {
        return Partial._partial(fields);
    }

    public static Partial<Event> event(Event... fields) {
        return Partial._partial(fields);
    }

    /**
     * Accepts Externalauthmodule and the nine classes below it: the Externaloauth2module,
     * Externalpasswordauthmodule and Openidauthmodule branches with their subclasses.
     * ClientCertificateAuthModule is a sibling under UserCreationAuthModule and is rejected.
     */
    public static Partial<Externalauthmodule> externalauthmodule(Externalauthmodule... fields) {
        return Partial._partial(fields);
    }

    public static Partial<Externaloauth2module> externaloauth2module(Externaloauth2module... fields) {
        return Partial._partial(fields);
    }

    public static Partial<Externalpasswordauthmodule> externalpasswordauthmodule(Externalpasswordauthmodule... fields) {
        return Partial._partial(fields);
    }

    public static Partial<Fingerprint> fingerprint(Fingerprint... fields) {
        return Partial._partial(fields);
    }

    public static Partial<Githubauthmodule> githubauthmodule(Githubauthmodule... fields) {
        return Partial._partial(fields);
    }

    public static Partial<Githubdetails> githubdetails(Githubdetails... fields) {
        return Partial._partial(fields);
    }

    public static Partial<Googleauthmodule> googleauthmodule(Googleauthmodule... fields) {
        return Partial._partial(fields);
    }

    public static Partial<Googledetails> googledetails(Googledetails... fields) {
        return Partial._partial(fields);
    }

    public static Partial<GrantRoleOption> grantRoleOption(GrantRoleOption... fields) {
        return Partial._partial(fields);
    }

    public static Partial<Gravatar> gravatar(Gravatar... fields) {
        return Partial._partial(fields);
    }

    public static Partial<GroupProjectRoleSource> groupProjectRoleSource(GroupProjectRoleSource... fields) {
        return Partial._partial(fields);
    }

    public static Partial<HeaderItem> headerItem(HeaderItem... fields) {
        return Partial._partial(fields);
    }

    /**
     * Both ScopedFeature and SystemFeature extend HubFeature.
     * hubFeature(ScopedFeature.SCOPES(User.LOGIN), SystemFeature.ENABLED) therefore compiles and
     * mixes one descriptor of each subclass.
     */
    public static Partial<HubFeature> hubFeature(HubFeature... fields) {
        return Partial._partial(fields);
    }

    /**
     * Named import_ because import is a reserved word in Java and cannot name a method. The nested
     * type Import is unaffected, since Java names are case-sensitive and Import is not a keyword.
     */
    public static Partial<Import> import_(Import... fields) {
        return Partial._partial(fields);
    }

    public static Partial<ImportPhase> importPhase(ImportPhase... fields) {
        return Partial._partial(fields);
    }

    public static Partial<ImportSettings> importSettings(ImportSettings... fields) {
        return Partial._partial(fields);
    }

    public static Partial<Info> info(Info... fields) {
        return Partial._partial(fields);
    }

    public static Partial<InternalSettings> internalSettings(InternalSettings... fields) {
        return Partial._partial(fields);
    }

    public static Partial<Jabber> jabber(Jabber... fields) {
        return Partial._partial(fields);
    }

    public static Partial<JabberSettings> jabberSettings(JabberSettings... fields) {
        return Partial._partial(fields);
    }

    public static Partial<Jbaauthmodule> jbaauthmodule(Jbaauthmodule... fields) {
        return Partial._partial(fields);
    }

    public static Partial<Jbadetails> jbadetails(Jbadetails... fields) {
        return Partial._partial(fields);
    }

    public static Partial<Jiraauthmodule> jiraauthmodule(Jiraauthmodule... fields) {
        return Partial._partial(fields);
    }

    public static Partial<Jiradetails> jiradetails(Jiradetails... fields) {
        return Partial._partial(fields);
    }

    public static Partial<KeyStore> keyStore(KeyStore... fields) {
        return Partial._partial(fields);
    }

    public static Partial<KeyStoreData> keyStoreData(KeyStoreData... fields) {
        return Partial._partial(fields);
    }

    public static Partial<Ldapauthmodule> ldapauthmodule(Ldapauthmodule... fields) {
        return Partial._partial(fields);
    }

    public static Partial<Ldapdetails> ldapdetails(Ldapdetails... fields) {
        return Partial._partial(fields);
    }

    /**
     * License extends Settings, so License descriptors also fit settings(...). Here only
     * License-typed descriptors fit, as in license(License.LICENSE_NAME,
     * License.LICENSE_INFO(LicenseInfo.USER_COUNT)), which holds two fields, the second with one
     * child.
     */
    public static Partial<License> license(License... fields) {
        return Partial._partial(fields);
    }

    public static Partial<LicenseInfo> licenseInfo(LicenseInfo... fields) {
        return Partial._partial(fields);
    }

    public static Partial<LinkChange> linkChange(LinkChange... fields) {
        return Partial._partial(fields);
    }

    public static Partial<LinkData> linkData(LinkData... fields) {
        return Partial._partial(fields);
    }

    /**
     * Locale here is the nested Partial.Locale, not java.util.Locale. A class that imports
     * java.util.Locale and also uses this one must qualify one of the two names.
     */
    public static Partial<Locale> locale(Locale... fields) {
        return Partial._partial(fields);
    }

    /**
     * Loginuserdetails extends Coreuserdetails, so its descriptors also fit coreuserdetails(...)
     * and details(...). Within the Coreuserdetails family, only Loginuserdetails declares LOGIN.
     */
    public static Partial<Loginuserdetails> loginuserdetails(Loginuserdetails... fields) {
        return Partial._partial(fields);
    }

    public static Partial<Md5password> md5password(Md5password... fields) {
        return Partial._partial(fields);
    }

    public static Partial<Memory> memory(Memory... fields) {
        return Partial._partial(fields);
    }

    public static Partial<MergeTokens> mergeTokens(MergeTokens... fields) {
        return Partial._partial(fields);
    }

    public static Partial<Metrics> metrics(Metrics... fields) {
        return Partial._partial(fields);
    }

    public static Partial<Migrations> migrations(Migrations... fields) {
        return Partial._partial(fields);
    }

    public static Partial<NameValue> nameValue(NameValue... fields) {
        return Partial._partial(fields);
    }

    public static Partial<Oauth2authmodule> oauth2authmodule(Oauth2authmodule... fields) {
        return Partial._partial(fields);
    }

    public static Partial<Oauth2details> oauth2details(Oauth2details... fields) {
        return Partial._partial(fields);
    }

    public static Partial<Openidauthmodule> openidauthmodule(Openidauthmodule... fields) {
        return Partial._partial(fields);
    }

    public static Partial<Openiddetails> openiddetails(Openiddetails... fields) {
        return Partial._partial(fields);
    }

    public static Partial<OwnProjectRoleSource> ownProjectRoleSource(OwnProjectRoleSource... fields) {
        return Partial._partial(fields);
    }

    /**
     * Accepts Password and its subclasses Md5password, Plainpassword and Shapassword.
     * password(Md5password.SALT, Plainpassword.VALUE) compiles, even though no single password
     * class declares both fields.
     */
    public static Partial<Password> password(Password... fields) {
        return Partial._partial(fields);
    }

    public static Partial<PasswordStrength> passwordStrength(PasswordStrength... fields) {
        return Partial._partial(fields);
    }

    public static Partial<PermanentToken> permanentToken(PermanentToken... fields) {
        return Partial._partial(fields);
    }

    public static Partial<Permission> permission(Permission... fields) {
        return Partial._partial(fields);
    }

    public static Partial<Plainpassword> plainpassword(Plainpassword... fields) {
        return Partial._partial(fields);
    }

    public static Partial<PrimitiveChange> primitiveChange(PrimitiveChange... fields) {
        return Partial._partial(fields);
    }

    public static Partial<Profile> profile(Profile... fields) {
        return Partial._partial(fields);
    }

    public static Partial<Project> project(Project... fields) {
        return Partial._partial(fields);
    }

    /**
     * SourcedProjectRole extends ProjectRole, so projectRole(SourcedProjectRole.SOURCES(...))
     * compiles. The reverse fails: ProjectRole constants are rejected by sourcedProjectRole(...).
     */
    public static Partial<ProjectRole> projectRole(ProjectRole... fields) {
        return Partial._partial(fields);
    }

    /**
     * Can hold GroupProjectRoleSource.GROUP(...) and TeamProjectRoleSource.TEAM(...) side by side.
     * ProjectRoleSource itself declares no constants, so only subclass factories or hand-built
     * instances can fill this selection.
     */
    public static Partial<ProjectRoleSource> projectRoleSource(ProjectRoleSource... fields) {
        return Partial._partial(fields);
    }

    public static Partial<ProjectTeam> projectTeam(ProjectTeam... fields) {
        return Partial._partial(fields);
    }

    public static Partial<ProjectTeamDashboardPermission> projectTeamDashboardPermission(ProjectTeamDashboardPermission... fields) {
        return Partial._partial(fields);
    }

    public static Partial<ProjectTeamMember> projectTeamMember(ProjectTeamMember... fields) {
        return Partial._partial(fields);
    }

    public static Partial<PublicSettings> publicSettings(PublicSettings... fields) {
        return Partial._partial(fields);
    }

    public static Partial<QueryAssist> queryAssist(QueryAssist... fields) {
        return Partial._partial(fields);
    }

    public static Partial<QueryStyleRange> queryStyleRange(QueryStyleRange... fields) {
        return Partial._partial(fields);
    }

    public static Partial<QuerySuggestItem> querySuggestItem(QuerySuggestItem... fields) {
        return Partial._partial(fields);
    }

    public static Partial<RefreshToken> refreshToken(RefreshToken... fields) {
        return Partial._partial(fields);
    }

    public static Partial<Resolution> resolution(Resolution... fields) {
        return Partial._partial(fields);
    }

    public static Partial<Resource> resource(Resource... fields) {
        return Partial._partial(fields);
    }

    /**
     * Nesting can run several levels deep. role(Role.KEY, Role.PERMISSIONS(Permission.KEY,
     * Permission.SERVICE(Service.NAME))) reaches three levels: permissions, then service, then
     * name.
     */
    public static Partial<Role> role(Role... fields) {
        return Partial._partial(fields);
    }

    public static Partial<ScopedFeature> scopedFeature(ScopedFeature... fields) {
        return Partial._partial(fields);
    }

    /**
     * Service extends AuthorityHolder, so Service-typed descriptors also fit authorityHolder(...).
     * Here AuthorityHolder.NAME is rejected and Service.NAME is needed, although both carry
     * "name".
     */
    public static Partial<Service> service(Service... fields) {
        return Partial._partial(fields);
    }

    /**
     * Accepts every Settings subclass, so one selection can mix fields of different kinds of
     * settings. settings(SmtpSettings.HOST, JabberSettings.PORT) holds two fields from two sibling
     * classes.
     */
    public static Partial<Settings> settings(Settings... fields) {
        return Partial._partial(fields);
    }

    public static Partial<Setup2FA> setup2FA(Setup2FA... fields) {
        return Partial._partial(fields);
    }

    public static Partial<Shapassword> shapassword(Shapassword... fields) {
        return Partial._partial(fields);
    }

    public static Partial<SmtpMessage> smtpMessage(SmtpMessage... fields) {
        return Partial._partial(fields);
    }

    public static Partial<SmtpSettings> smtpSettings(SmtpSettings... fields) {
        return Partial._partial(fields);
    }

    public static Partial<SourcedProjectRole> sourcedProjectRole(SourcedProjectRole... fields) {
        return Partial._partial(fields);
    }

    public static Partial<SshPublicKey> sshPublicKey(SshPublicKey... fields) {
        return Partial._partial(fields);
    }

    public static Partial<SystemFeature> systemFeature(SystemFeature... fields) {
        return Partial._partial(fields);
    }

    public static Partial<Team> team(Team... fields) {
        return Partial._partial(fields);
    }

    public static Partial<TeamProjectRoleSource> teamProjectRoleSource(TeamProjectRoleSource... fields) {
        return Partial._partial(fields);
    }

    public static Partial<ThrottlingSettings> throttlingSettings(ThrottlingSettings... fields) {
        return Partial._partial(fields);
    }

    public static Partial<TokenInfo> tokenInfo(TokenInfo... fields) {
        return Partial._partial(fields);
    }

    public static Partial<TwoFactorAuthentication> twoFactorAuthentication(TwoFactorAuthentication... fields) {
        return Partial._partial(fields);
    }

    public static Partial<TwoFactorAuthenticationSecret> twoFactorAuthenticationSecret(TwoFactorAuthenticationSecret... fields) {
        return Partial._partial(fields);
    }

    /**
     * UntrustedRedirectURI declares three leaves and no factories. With its declared members,
     * untrustedRedirectURI(UntrustedRedirectURI.REDIRECT_U_R_I, UntrustedRedirectURI.TRIED_AT) is
     * as deep as a selection of this type goes.
     */
    public static Partial<UntrustedRedirectURI> untrustedRedirectURI(UntrustedRedirectURI... fields) {
        return Partial._partial(fields);
    }

    public static Partial<UpdateStatus> updateStatus(UpdateStatus... fields) {
        return Partial._partial(fields);
    }

    public static Partial<UpdateStatusInfo> updateStatusInfo(UpdateStatusInfo... fields) {
        return Partial._partial(fields);
    }

    public static Partial<Urlavatar> urlavatar(Urlavatar... fields) {
        return Partial._partial(fields);
    }

    /**
     * ProjectTeamMember extends User, so user(ProjectTeamMember.TEAM_OWN_USER) compiles. The
     * reverse does not: projectTeamMember(User.LOGIN) passes a User where a ProjectTeamMember is
     * required.
     */
    public static Partial<User> user(User... fields) {
        return Partial._partial(fields);
    }

    /**
     * Accepts ClientCertificateAuthModule and the whole Externalauthmodule family. It rejects
     * Coreauthmodule, which extends Authmodule directly rather than UserCreationAuthModule.
     */
    public static Partial<UserCreationAuthModule> userCreationAuthModule(UserCreationAuthModule... fields) {
        return Partial._partial(fields);
    }

    public static Partial<UserDashboardImport> userDashboardImport(UserDashboardImport... fields) {
        return Partial._partial(fields);
    }

    public static Partial<UserGroup> userGroup(UserGroup... fields) {
        return Partial._partial(fields);
    }

    public static Partial<Widget> widget(Widget... fields) {
        return Partial._partial(fields);
    }

    /**
     * Iterable counterpart of sshPublicKey(SshPublicKey...). For an Iterable argument, overload
     * resolution settles on this form in its first phase, before varargs are considered. A List is
     * therefore never wrapped as a single array element.
     */
    public static Partial<SshPublicKey> sshPublicKey(final Iterable<SshPublicKey> fields) {
        return _partial(fields);
    }

    public static Partial<SystemFeature> systemFeature(final Iterable<SystemFeature> fields) {
        return _partial(fields);
    }

    /**
     * An Iterable call ends the same way as a varargs one. team(Arrays.asList(Team.USERS_TOTAL,
     * Team.GROUPS_TOTAL)) reaches _partial(Iterable), passes the emptiness check at its first
     * element, and yields a Partial of two fields.
     */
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

    /**
     * Unlike the varargs form, this overload is strict about element type. An
     * Iterable<ProjectTeamMember> is not an Iterable<User> under Java generics and does not
     * compile here. A ProjectTeamMember[] is accepted by user(User...) through array covariance.
     */
    public static Partial<User> user(final Iterable<User> fields) {
        return _partial(fields);
    }

    public static Partial<UserCreationAuthModule> userCreationAuthModule(final Iterable<UserCreationAuthModule> fields) {
        return _partial(fields);
    }

    public static Partial<UserDashboardImport> userDashboardImport(final Iterable<UserDashboardImport> fields) {
        return _partial(fields);
    }

    /**
     * An empty list gives null. userDashboardPermission(new ArrayList<UserDashboardPermission>())
     * fails the hasNext check in _partial(Iterable) and returns null rather than an empty Partial.
     */
    public static Partial<UserDashboardPermission> userDashboardPermission(final Iterable<UserDashboardPermission> fields) {
        return _partial(fields);
    }

    public static Partial<UserGroup> userGroup(final Iterable<UserGroup> fields) {
        return _partial(fields);
    }

    public static Partial<UserGroupDashboardPermission> userGroupDashboardPermission(final Iterable<UserGroupDashboardPermission> fields) {
        return _partial(fields);
    }

    /**
     * Takes Iterable<Uuid> exactly. A List<Dashboard> or List<Widget> must first be held as a
     * List<Uuid>, since generic types do not widen the way arrays do.
     */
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
     * Shared end point of the varargs factories. T is inferred from the argument array, so
     * accessToken(...), which passes an AccessToken[], yields a Partial<AccessToken>. The explicit
     * T in the return type keeps that typing for callers who use _partial directly.
     */
    public static <T extends BaseField> Partial<T> _partial(final T... fields) {
        // Null and zero length both end in null, never in an empty Partial. accessToken() arrives
        // with a zero-length array and returns null, while accessToken(AccessToken.SCOPE) arrives
        // with length 1 and passes. Every factory above can therefore return null. The null branch
        // is taken only when a caller passes a null array explicitly, as in user((User[]) null).
        if (fields == null || fields.length == 0) return null;

        // The caller's array is handed straight to the varargs constructor. T is already fixed by
        // the caller, so no cast or conversion is needed.
        return new Partial<T>(fields);
    }

    /**
     * Iterable twin of the helper above, used by the Iterable overloads such as
     * user(Iterable<User>). It follows the same rule: null or empty input gives null.
     */
    public static <T extends BaseField> Partial<T> _partial(final Iterable<T> fields) {
        // Emptiness is probed with an iterator of its own from fields.iterator(), which is then
        // dropped. The constructor receives the Iterable itself, not that iterator. An empty
        // ArrayList gives hasNext() false here, so the method returns null. An Iterable whose
        // iterator() has side effects triggers them at this probe as well.
        if (fields == null || !fields.iterator().hasNext()) return null;

        // The parameter's static type is Iterable<T>, so overload resolution picks
        // Partial(Iterable<T>) here even when the runtime object is a Set. The Set constructor is
        // reached only by callers who pass a statically typed Set to the constructor directly.
        return new Partial<T>(fields);
    }

    /**
     * Field type for access-grant options. It defines no constants or factories of its own; the
     * subclasses AddGroupOption, AddNewGroupOption and GrantRoleOption supply the selectable
     * fields, and their selectors are accepted wherever an AccessGrantOption is, as by OPTIONS and
     * accessGrantOption.
     */
    public static class AccessGrantOption extends BaseField {

        /**
         * Leaf form: a name with no sub-fields. Every plain constant in this file is built through
         * a constructor of this shape.
         */
        public AccessGrantOption(String id) {
            super(id);
        }

        /**
         * Set form, for callers that assemble the sub-fields themselves. The parameter is
         * Set<BaseField>, so a Set<UserGroup> does not fit and must be declared as Set<BaseField>.
         */
        public AccessGrantOption(String id, Set<BaseField> fields) {
            super(id, fields);
        }

        /**
         * Array form, used by the factories. A subclass's varargs array, such as the UserGroup[]
         * from AddGroupOption.GROUP, is accepted because Java arrays are covariant, so a
         * UserGroup[] is a BaseField[].
         */
        public AccessGrantOption(String id, BaseField[] fields) {
            super(id, fields);
        }

    }

    /**
     * Describes a list of grant options. HAS_ALREADY is a plain field and OPTIONS nests the
     * options themselves. The class does not extend AccessGrantOption, so its own descriptors
     * cannot be placed inside OPTIONS.
     */
    public static class AccessGrantOptionList extends BaseField {

        public static final AccessGrantOptionList HAS_ALREADY = new AccessGrantOptionList("hasAlready");

        public AccessGrantOptionList(String id) {
            super(id);
        }

        public AccessGrantOptionList(String id, Set<BaseField> fields) {
            super(id, fields);
        }

        public AccessGrantOptionList(String id, BaseField[] fields) {
            super(id, fields);
        }

        /**
         * Each call builds a new "options" field. The parameter type AccessGrantOption also admits
         * its subclasses, so OPTIONS(AddNewGroupOption.GROUP_NAME) selects groupName inside
         * options, and the kinds of option can be mixed in one list, as in
         * OPTIONS(AddNewGroupOption.GROUP_NAME, AddGroupOption.GROUP(UserGroup.ID)).
         */
        public static AccessGrantOptionList OPTIONS(AccessGrantOption... fields) {
            return new AccessGrantOptionList("options", fields);
        }

    }

    /**
     * OAuth access token
     */
    public static class AccessToken extends BaseField {

        /**
         * These strings use underscores, unlike the camelCase strings elsewhere in this file.
         * ID_TOKEN carries "id_token", not "idToken", and EXPIRES_IN carries "expires_in".
         */
        public static final AccessToken ID_TOKEN = new AccessToken("id_token");
        public static final AccessToken ACCESS_TOKEN = new AccessToken("access_token");
        public static final AccessToken TOKEN_TYPE = new AccessToken("token_type");
        public static final AccessToken EXPIRES_IN = new AccessToken("expires_in");
        public static final AccessToken REFRESH_TOKEN = new AccessToken("refresh_token");
        public static final AccessToken SCOPE = new AccessToken("scope");

        public AccessToken(String id) {
            super(id);
        }

        public AccessToken(String id, Set<BaseField> fields) {
            super(id, fields);
        }

        public AccessToken(String id, BaseField[] fields) {
            super(id, fields);
        }

    }

    /**
     * Option to add a user to an existing group
     *
     * Subtype of AccessGrantOption, so its fields are accepted wherever AccessGrantOption fields
     * are, including AccessGrantOptionList.OPTIONS.
     */
    public static class AddGroupOption extends AccessGrantOption {

        public AddGroupOption(String id) {
            super(id);
        }

        public AddGroupOption(String id, Set<BaseField> fields) {
            super(id, fields);
        }

        public AddGroupOption(String id, BaseField[] fields) {
            super(id, fields);
        }

        /**
         * Builds a "group" field over UserGroup sub-fields, and those can nest further.
         * GROUP(UserGroup.ID, UserGroup.PARENT(UserGroup.NAME)) selects the group's id and its
         * parent's name, two levels below the option.
         */
        public static AddGroupOption GROUP(UserGroup... fields) {
            return new AddGroupOption("group", fields);
        }

    }

    /**
     * Option to add a user to a new group
     *
     * GROUP_NAME is a plain leaf field. PROJECT and ROLE take the sub-fields to select on the
     * related Project and Role.
     */
    public static class AddNewGroupOption extends AccessGrantOption {

        public static final AddNewGroupOption GROUP_NAME = new AddNewGroupOption("groupName");

        public AddNewGroupOption(String id) {
            super(id);
        }

        public AddNewGroupOption(String id, Set<BaseField> fields) {
            super(id, fields);
        }

        public AddNewGroupOption(String id, BaseField[] fields) {
            super(id, fields);
        }

        /**
         * The descriptor is typed AddNewGroupOption. GrantRoleOption.PROJECT builds a field with
         * the same name and the same Project children but typed GrantRoleOption. A
         * Partial<AddNewGroupOption> accepts only this one, while OPTIONS accepts both.
         */
        public static AddNewGroupOption PROJECT(Project... fields) {
            return new AddNewGroupOption("project", fields);
        }

        /**
         * Role sub-fields can nest further. ROLE(Role.PERMISSIONS(Permission.KEY)) gives role,
         * then permissions, then key, across three levels.
         */
        public static AddNewGroupOption ROLE(Role... fields) {
            return new AddNewGroupOption("role", fields);
        }

    }

    /**
     * Properties aggregation change
     *
     * Extends Change, so FIELD_NAME, FIELD_TYPE and CHILD_CHANGES also fit a Partial<Change> built
     * by change(...).
     */
    public static class AggregationChange extends Change {

        /**
         * These hide Change.FIELD_NAME and Change.FIELD_TYPE. AggregationChange.FIELD_NAME is a
         * separate instance carrying the same string, typed AggregationChange. Only that instance
         * fits a Partial<AggregationChange>.
         */
        public static final AggregationChange FIELD_NAME = new AggregationChange("fieldName");
        public static final AggregationChange FIELD_TYPE = new AggregationChange("fieldType");

        public AggregationChange(String id) {
            super(id);
        }

        public AggregationChange(String id, Set<BaseField> fields) {
            super(id, fields);
        }

        public AggregationChange(String id, BaseField[] fields) {
            super(id, fields);
        }

        /**
         * Takes the base type Change, so children of any kind of change fit, and nesting can
         * recurse. CHILD_CHANGES(AggregationChange.CHILD_CHANGES(PrimitiveChange.NEW_VALUE))
         * builds two childChanges levels with newValue at the bottom.
         */
        public static AggregationChange CHILD_CHANGES(Change... fields) {
            return new AggregationChange("childChanges", fields);
        }

    }

    /**
     * Entity id alias
     *
     * Alias has only leaf constants and no factories. It is the parameter type of every ALIASES
     * factory in this file.
     *
     * Alias.ID and ApprovedScope.ID share the id "id" but are distinct types. The type parameter
     * therefore keeps each out of the other's Partial.
     */
    public static class Alias extends BaseField {

        /**
         * An opaque string that uniquely identifies an object.
         *
         * Each constant is a single instance shared by every caller. Several can go into one
         * factory call. For example, Authmodule.ALIASES(Alias.ID, Alias.ACTION) builds an
         * "aliases" field with two sub-fields, "id" and "action".
         */
        public static final Alias ID = new Alias("id");
        /**
         * An alias action.
         */
        public static final Alias ACTION = new Alias("action");

        public Alias(String id) {
            super(id);
        }

        public Alias(String id, Set<BaseField> fields) {
            super(id, fields);
        }

        public Alias(String id, BaseField[] fields) {
            super(id, fields);
        }

    }

    /**
     * The constructor parameter is called name here, but it fills the same slot that id fills in
     * other classes and is passed unchanged to BaseField. User.APPLICATION_PASSWORDS and
     * ProjectTeamMember.APPLICATION_PASSWORDS nest these descriptors.
     */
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

        /**
         * USER and User.APPLICATION_PASSWORDS point at each other, so they can nest in turn.
         * USER(User.APPLICATION_PASSWORDS(ApplicationPassword.NAME)) is valid, and this code sets
         * no depth limit on such loops.
         */
        public static ApplicationPassword USER(final User... subFields) {
            return new ApplicationPassword("user", subFields);
        }

    }

    /**
     * OAuth scope approved by a user
     */
    public static class ApprovedScope extends BaseField {

        /**
         * Scope id.
         */
        public static final ApprovedScope ID = new ApprovedScope("id");
        /**
         * Expires on.
         */
        public static final ApprovedScope EXPIRES_ON = new ApprovedScope("expiresOn");

        public ApprovedScope(String id) {
            super(id);
        }

        public ApprovedScope(String id, Set<BaseField> fields) {
            super(id, fields);
        }

        public ApprovedScope(String id, BaseField[] fields) {
            super(id, fields);
        }

        /**
         * CLIENT and SCOPE both take Service descriptors and differ only in the field name they
         * produce: "client" versus "scope". RefreshToken declares the same pair with the same
         * parameter type.
         */
        public static ApprovedScope CLIENT(Service... fields) {
            return new ApprovedScope("client", fields);
        }

        /**
         * OAuth scope
         */
        public static ApprovedScope SCOPE(Service... fields) {
            return new ApprovedScope("scope", fields);
        }

        public static ApprovedScope USER(User... fields) {
            return new ApprovedScope("user", fields);
        }

    }

    /**
     * Extends Uuid and redeclares ID and ALIAS_IDS with its own type. AuthAttempt.ID therefore
     * fits Partial<AuthAttempt>, which Uuid.ID would not. AuthFoundUser.ATTEMPTS and
     * AuthResults.NO_USER_ATTEMPTS nest these descriptors.
     */
    public static class AuthAttempt extends Uuid {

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

        /**
         * Hides Uuid.ALIASES. Called as AuthAttempt.ALIASES, the subclass's static method is
         * chosen and the result is typed AuthAttempt, so it can sit next to AuthAttempt.ID in one
         * selection.
         */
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

        /**
         * With AuthResults.FOUND_USERS this gives a three-level path.
         * AuthResults.FOUND_USERS(AuthFoundUser.ATTEMPTS(AuthAttempt.ID)) selects foundUsers, then
         * attempts, then id.
         */
        public static AuthFoundUser ATTEMPTS(final AuthAttempt... subFields) {
            return new AuthFoundUser("attempts", subFields);
        }

    }

    /**
     * Authentication service's details in hub
     *
     * Authmodule constants are the sub-fields that the AUTH_MODULE factories of the details
     * classes accept. The names ID through DISABLED appear again in each module class below as
     * separate instances of that class, not as references to these.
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

        public static Authmodule ALIASES(Alias... subFields) {
            return new Authmodule("aliases", subFields);
        }

        /**
         * Every module subclass repeats this factory with its own return type.
         * Authmodule.AUTO_JOIN_GROUPS gives an Authmodule, which fits authmodule(...) but not, for
         * example, coreauthmodule(...).
         */
        public static Authmodule AUTO_JOIN_GROUPS(final UserGroup... subFields) {
            return new Authmodule("autoJoinGroups", subFields);
        }

    }

    /**
     * authentication module group mapping instance
     *
     * These descriptors are what every GROUP_MAPPINGS factory accepts. GROUP nests UserGroup
     * sub-fields, and EXTERNAL_GROUP_NAME is a leaf.
     */
    public static class AuthModuleGroupMapping extends BaseField {

        /**
         * A leaf holding the group's name on the external side. GROUP below supplies the local
         * side.
         */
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

        /**
         * Together with EXTERNAL_GROUP_NAME this makes up one mapping entry.
         * Ldapauthmodule.GROUP_MAPPINGS(AuthModuleGroupMapping.EXTERNAL_GROUP_NAME,
         * AuthModuleGroupMapping.GROUP(UserGroup.NAME)) selects both sides of each mapping.
         */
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

        /**
         * PROJECT_ROLES and TRANSITIVE_PROJECT_ROLES share a parameter type and differ only in
         * field name. User, UserGroup, ProjectTeam and Service repeat both with their own return
         * types.
         */
        public static AuthorityHolder PROJECT_ROLES(final ProjectRole... subFields) {
            return new AuthorityHolder("projectRoles", subFields);
        }

        public static AuthorityHolder TRANSITIVE_PROJECT_ROLES(final ProjectRole... subFields) {
            return new AuthorityHolder("transitiveProjectRoles", subFields);
        }

        /**
         * Takes SourcedProjectRole, so ProjectRole.ID does not fit here. SourcedProjectRole.ID, a
         * subclass constant with the same string, does fit.
         */
        public static AuthorityHolder SOURCED_PROJECT_ROLES(final SourcedProjectRole... subFields) {
            return new AuthorityHolder("sourcedProjectRoles", subFields);
        }

    }

    /**
     * One leaf, USER_ID, plus CREDENTIALS. Credentials declares USERNAME and PASSWORD, so
     * CREDENTIALS(Credentials.USERNAME) selects only the user name inside.
     */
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
     * Declares no leaf constants. Each of its three fields nests another type, so every
     * AuthResults descriptor comes from a factory or a constructor call. MergeTokens declares the
     * same three names, but only as plain leaves.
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

        /**
         * CreateHubDetails declares IS_ALLOWED and ERROR_ID.
         * CREATE_HUB_DETAILS(CreateHubDetails.IS_ALLOWED, CreateHubDetails.ERROR_ID) gives one
         * field with two children.
         */
        public static AuthResults CREATE_HUB_DETAILS(final CreateHubDetails... subFields) {
            return new AuthResults("createHubDetails", subFields);
        }

    }

    /**
     * Base of Defaultavatar, Gravatar and Urlavatar. User.AVATAR, Profile.AVATAR and
     * ProjectTeamMember.AVATAR take Avatar, so all four classes fit there. Gravatar and Urlavatar
     * redeclare URL and PICTURE_URL as separate instances, so Avatar.URL and Gravatar.URL are
     * different objects that both carry "url".
     */
    public static class Avatar extends BaseField {

        /**
         * URL.
         */
        public static final Avatar URL = new Avatar("url");
        /**
         * URL of uploaded avatar picture.
         */
        public static final Avatar PICTURE_URL = new Avatar("pictureUrl");

        public Avatar(String id) {
            super(id);
        }

        public Avatar(String id, Set<BaseField> fields) {
            super(id, fields);
        }

        public Avatar(String id, BaseField[] fields) {
            super(id, fields);
        }

    }

    /**
     * Leaf-only. Reached through BackupStatus.SAVED_DATA, which in turn sits under
     * BackupSettings.STATUS.
     */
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

    /**
     * A Settings subclass whose status chain runs three levels deep.
     * STATUS(BackupStatus.SAVED_DATA(BackupData.NAME)) selects status, then savedData, then name.
     */
    public static class BackupSettings extends Settings {

        public static final BackupSettings ID = new BackupSettings("id");
        public static final BackupSettings ALIAS_IDS = new BackupSettings("aliasIds");
        public static final BackupSettings NAME_PREFIX = new BackupSettings("namePrefix");
        public static final BackupSettings BACKUP_FOLDER = new BackupSettings("backupFolder");
        public static final BackupSettings RESOLVED_BACKUP_FOLDER = new BackupSettings("resolvedBackupFolder");
        public static final BackupSettings ARCHIVE_TYPE = new BackupSettings("archiveType");
        public static final BackupSettings DATABASE_READONLY = new BackupSettings("databaseReadonly");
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

        public static BackupSettings STATUS(final BackupStatus... subFields) {
            return new BackupSettings("status", subFields);
        }

    }

    /**
     * Pairs a leaf, IN_PROGRESS, with one nesting, SAVED_DATA, which takes BackupData descriptors.
     */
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

    /**
     * The modifiers are written final static, which Java treats the same as static final. Entries
     * are reached through BlockedKeys.ITEMS and, above that, ThrottlingSettings.BLOCKED_KEYS.
     */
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
     * One leaf, TIME_UNTIL_NEXT_COOLDOWN, and one list field, ITEMS.
     * ThrottlingSettings.BLOCKED_KEYS(BlockedKeys.ITEMS(BlockedKey.KEY)) reaches each key string
     * three levels down.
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

        public static BlockedKeys ITEMS(final BlockedKey... subFields) {
            return new BlockedKeys("items", subFields);
        }

    }

    /**
     * GLOBAL is a leaf. PERMISSION nests Permission fields under the singular "permission", while
     * PROJECTS and RESOURCES nest Project and Resource under plural names. Role.PERMISSIONS and
     * Service.PERMISSIONS use the plural "permissions" for the same nested type.
     */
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

        public static CachedPermission PERMISSION(final Permission... subFields) {
            return new CachedPermission("permission", subFields);
        }

        public static CachedPermission PROJECTS(final Project... subFields) {
            return new CachedPermission("projects", subFields);
        }

        public static CachedPermission RESOURCES(final Resource... subFields) {
            return new CachedPermission("resources", subFields);
        }

    }

    /**
     * Declares the certificate metadata leaves also found in CertificateInfo, plus ID, ALIAS_IDS,
     * NAME, DATA and DISABLED. It does not extend CertificateInfo, so CertificateInfo.VERSION does
     * not fit Partial<Certificate>, and the reverse is also true.
     * ClientCertificateAuthModule.TRUSTED_ISSUERS takes these descriptors.
     */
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
         * Nests Fingerprint leaves under "fingerprint". FINGERPRINT(Fingerprint.SHA256,
         * Fingerprint.SHA1) selects two entries there.
         */
        public static Certificate FINGERPRINT(final Fingerprint... subFields) {
            return new Certificate("fingerprint", subFields);
        }

    }

    /**
     * Nested by KeyStore.CERTIFICATE and KeyStore.CERTIFICATES. It shares eight leaf names with
     * Certificate, but each is a separate instance typed CertificateInfo.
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

        public static CertificateInfo FINGERPRINT(final Fingerprint... subFields) {
            return new CertificateInfo("fingerprint", subFields);
        }

    }

    /**
     * Base of AggregationChange, LinkChange and PrimitiveChange, each of which redeclares
     * FIELD_NAME and FIELD_TYPE with its own type. Change.FIELD_NAME fits only parameters typed
     * Change, such as AggregationChange.CHILD_CHANGES.
     */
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
     * Extends UserCreationAuthModule, so it carries ALLOWED_CREATE_NEW_USERS, and it adds
     * EMAIL_RDN and TRUSTED_ISSUERS. The GROUP_MAPPINGS factory first appears in
     * Externalauthmodule, which is outside this class's ancestry.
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
         * Nests Certificate, not CertificateInfo. TRUSTED_ISSUERS(Certificate.ISSUED_TO,
         * Certificate.VALID_TO) compiles, while CertificateInfo.VALID_TO would be rejected.
         */
        public static ClientCertificateAuthModule TRUSTED_ISSUERS(final Certificate... subFields) {
            return new ClientCertificateAuthModule("trustedIssuers", subFields);
        }

    }

    /**
     * A Details subclass. It repeats the six Details leaves and the four Details factories under
     * its own type, and adds THUMBPRINT, COMMON_NAME and DISABLED.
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
     * Single leaf CODE. No factory in this file takes Confirm2FA, so it is selected on its own, as
     * in confirm2FA(Confirm2FA.CODE).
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

    /**
     * ID and TYPE are leaves. LOCAL, REMOTE and MATCHES take Info, and RESOLUTION takes
     * Resolution. Import.CONFLICTS nests these, as in CONFLICTS(Conflict.TYPE,
     * Conflict.LOCAL(Info.LOGIN)).
     */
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

        public static Conflict LOCAL(final Info... subFields) {
            return new Conflict("local", subFields);
        }

        public static Conflict REMOTE(final Info... subFields) {
            return new Conflict("remote", subFields);
        }

        public static Conflict RESOLUTION(final Resolution... subFields) {
            return new Conflict("resolution", subFields);
        }

        public static Conflict MATCHES(final Info... subFields) {
            return new Conflict("matches", subFields);
        }

    }

    /**
     * Base of Email and Jabber. User.CONTACTS and ProjectTeamMember.CONTACTS take Contact, so one
     * contacts selection can mix Email.EMAIL and Jabber.JABBER.
     */
    public static class Contact extends BaseField {

        /**
         * Is the account verified.
         *
         * Typed Contact. It fits parameters declared as Contact, such as
         * ProjectTeamMember.CONTACTS, but not ones declared as Email or Jabber.
         */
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
     * Extends Authmodule directly, not UserCreationAuthModule, so it does not inherit
     * ALLOWED_CREATE_NEW_USERS from that class. It repeats the six Authmodule leaves and adds four
     * of its own.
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

        public static Coreauthmodule ALIASES(final Alias... subFields) {
            return new Coreauthmodule("aliases", subFields);
        }

        public static Coreauthmodule AUTO_JOIN_GROUPS(final UserGroup... subFields) {
            return new Coreauthmodule("autoJoinGroups", subFields);
        }

    }

    /**
     * The first four factories match those in ClientCertificateUserDetails. JABBER, PASSWORD and
     * ORIGIN_SERVICE exist only here and in its subclass Loginuserdetails.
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
     * Leaf-only. Counters.USERS selects the "users" field of this type and is unrelated to the
     * USERS factories elsewhere in this file, which nest descriptors.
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

    /**
     * Two leaves and no factories. Reached through AuthResults.CREATE_HUB_DETAILS, while
     * MergeTokens.CREATE_HUB_DETAILS is only a leaf with the same string.
     */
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

    /**
     * Nested through AuthRequest.CREDENTIALS. Credentials.PASSWORD is a leaf typed Credentials and
     * is a different constant from the Password type nested by Coreuserdetails.PASSWORD.
     */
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
     * Dashboard declares ID, ALIAS_IDS and ALIASES of Uuid again with its own type, and adds its
     * own constants and factories.
     */
    public static class Dashboard extends Uuid {

        public final static Dashboard ID = new Dashboard("id");
        public final static Dashboard ALIAS_IDS = new Dashboard("aliasIds");
        public final static Dashboard NAME = new Dashboard("name");
        public final static Dashboard DATA = new Dashboard("data");
        /**
         * A leaf named "permission". PERMISSIONS below builds "permissions" with nested
         * DashboardPermission fields. The two differ by one letter and by whether they take
         * sub-fields.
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
         * Accepts DashboardPermission and its three subclasses.
         * PERMISSIONS(UserDashboardPermission.USER(User.LOGIN),
         * UserGroupDashboardPermission.USER_GROUP(UserGroup.NAME)) selects a user grant and a
         * group grant in one list.
         */
        public static Dashboard PERMISSIONS(final DashboardPermission... subFields) {
            return new Dashboard("permissions", subFields);
        }

    }

    /**
     * OWNER is a leaf here, unlike Dashboard.OWNER, which nests User fields. Owner sub-fields on
     * an import can be selected only through a hand-built DashboardImport("owner", ...).
     */
    public static class DashboardImport extends BaseField {

        public final static DashboardImport ID = new DashboardImport("id");
        public final static DashboardImport NAME = new DashboardImport("name");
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
         * Takes DashboardPermissionImport, which declares no constants. Its children must
         * therefore be built with its constructors.
         */
        public static DashboardImport PERMISSIONS(final DashboardPermissionImport... subFields) {
            return new DashboardImport("permissions", subFields);
        }

        /**
         * UserDashboardImport declares ID, USER, FAVORITE and ORDINAL, all as leaves.
         * USER_DASHBOARDS(UserDashboardImport.FAVORITE, UserDashboardImport.ORDINAL) selects two
         * fields for each user entry.
         */
        public static DashboardImport USER_DASHBOARDS(final UserDashboardImport... subFields) {
            return new DashboardImport("userDashboards", subFields);
        }

    }

    /**
     * Leaf-only: MESSAGE, PATH and SEVERITY. No factory in this file nests DashboardImportEvent,
     * so these fields reach a selection through dashboardImportEvent(...).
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

    /**
     * Declares neither constants nor factories. Every descriptor of this type comes from one of
     * the three constructors, such as new DashboardImportList(name).
     */
    public static class DashboardImportList extends BaseField {

        public DashboardImportList(String id) {
            super(id);
        }

        public DashboardImportList(String id, Set<BaseField> fields) {
            super(id, fields);
        }

        public DashboardImportList(String id, BaseField[] fields) {
            super(id, fields);
        }

    }

    /**
     * Constructor-only, like DashboardImportList. Sub-fields, if any, are supplied as a
     * Set<BaseField> or a BaseField[] chosen by the caller.
     */
    public static class DashboardImportMissingEntity extends BaseField {

        public DashboardImportMissingEntity(String id) {
            super(id);
        }

        public DashboardImportMissingEntity(String id, Set<BaseField> fields) {
            super(id, fields);
        }

        public DashboardImportMissingEntity(String id, BaseField[] fields) {
            super(id, fields);
        }

    }

    /**
     * Constructor-only. dashboardImportResult(new DashboardImportResult(name)) is the shortest
     * call that yields a non-null Partial of this type.
     */
    public static class DashboardImportResult extends BaseField {

        public DashboardImportResult(String id) {
            super(id);
        }

        public DashboardImportResult(String id, Set<BaseField> fields) {
            super(id, fields);
        }

        public DashboardImportResult(String id, BaseField[] fields) {
            super(id, fields);
        }

    }

    /**
     * Base of the three permission types for individual grantees. The subclasses redeclare ID,
     * ALIAS_IDS and PERMISSION, so DashboardPermission.PERMISSION and
     * UserDashboardPermission.PERMISSION are distinct objects carrying the same string.
     */
    public static class DashboardPermission extends BaseField {

        public static final DashboardPermission ID = new DashboardPermission("id");
        public static final DashboardPermission ALIAS_IDS = new DashboardPermission("aliasIds");
        public static final DashboardPermission PERMISSION = new DashboardPermission("permission");

        public DashboardPermission(String id) {
            super(id);
        }

        public DashboardPermission(String id, Set<BaseField> fields) {
            super(id, fields);
        }

        public DashboardPermission(String id, BaseField[] fields) {
            super(id, fields);
        }

        public static DashboardPermission ALIASES(Alias... fields) {
            return new DashboardPermission("aliases", fields);
        }

    }

    /**
     * No constants or factories. Dashboard-import permissions are described only through these
     * constructors.
     */
    public static class DashboardPermissionImport extends BaseField {

        public DashboardPermissionImport(String id) {
            super(id);
        }

        public DashboardPermissionImport(String id, Set<BaseField> fields) {
            super(id, fields);
        }

        public DashboardPermissionImport(String id, BaseField[] fields) {
            super(id, fields);
        }

    }

    /**
     * No constants. Metrics.DATABASE nests this type, so anything selected inside must be
     * hand-built, as in Metrics.DATABASE(new Database(name)).
     */
    public static class Database extends BaseField {

        public Database(String id) {
            super(id);
        }

        public Database(String id, Set<BaseField> fields) {
            super(id, fields);
        }

        public Database(String id, BaseField[] fields) {
            super(id, fields);
        }

    }

    /**
     * Adds nothing to Avatar. As an Avatar subtype, its hand-built instances still fit User.AVATAR
     * and Profile.AVATAR.
     */
    public static class Defaultavatar extends Avatar {

        public Defaultavatar(String id) {
            super(id);
        }

        public Defaultavatar(String id, Set<BaseField> fields) {
            super(id, fields);
        }

        public Defaultavatar(String id, BaseField[] fields) {
            super(id, fields);
        }

    }

    /**
     * Base of every details type. It carries the six leaves shared by all of them and the four
     * factories ALIASES, EMAIL, AUTH_MODULE and USER, which the subclasses repeat with their own
     * return types.
     */
    public static class Details extends BaseField {

        public static final Details ID = new Details("id");
        public static final Details ALIAS_IDS = new Details("aliasIds");
        public static final Details AUTH_MODULE_NAME = new Details("authModuleName");
        public static final Details LAST_ACCESS_TIME = new Details("lastAccessTime");
        public static final Details LAST_ACCESS_ADDRESS = new Details("lastAccessAddress");
        public static final Details LAST_ACCESS_USER_AGENT = new Details("lastAccessUserAgent");

        public Details(String id) {
            super(id);
        }

        public Details(String id, Set<BaseField> fields) {
            super(id, fields);
        }

        public Details(String id, BaseField[] fields) {
            super(id, fields);
        }

        public static Details ALIASES(Alias... fields) {
            return new Details("aliases", fields);
        }

        /**
         * Takes Email, not Contact. Contact.VERIFIED is therefore rejected here, and
         * Email.VERIFIED is needed.
         */
        public static Details EMAIL(Email... fields) {
            return new Details("email", fields);
        }

        public static Details AUTH_MODULE(Authmodule... fields) {
            return new Details("authModule", fields);
        }

        /**
         * Nests User fields, and User.DETAILS takes Details, so selections can loop.
         * User.DETAILS(Details.USER(User.LOGIN)) goes from user to details to user, and only the
         * caller limits the depth.
         */
        public static Details USER(User... fields) {
            return new Details("user", fields);
        }

    }

    /**
     * Constructor-only. A descriptor is made with new DuplicateSearchProgress(name), optionally
     * with children passed as a Set<BaseField> or a BaseField[].
     */
    public static class DuplicateSearchProgress extends BaseField {

        public DuplicateSearchProgress(String id) {
            super(id);
        }

        public DuplicateSearchProgress(String id, Set<BaseField> fields) {
            super(id, fields);
        }

        public DuplicateSearchProgress(String id, BaseField[] fields) {
            super(id, fields);
        }

    }

    /**
     * No constants or factories. Each DuplicateUser descriptor is built by the caller through one
     * of these three constructors.
     */
    public static class DuplicateUser extends BaseField {

        public DuplicateUser(String id) {
            super(id);
        }

        public DuplicateUser(String id, Set<BaseField> fields) {
            super(id, fields);
        }

        public DuplicateUser(String id, BaseField[] fields) {
            super(id, fields);
        }

    }

    /**
     * Constructor-only, like the other Duplicate types. None of them declares a factory that nests
     * another type.
     */
    public static class DuplicateUserCluster extends BaseField {

        public DuplicateUserCluster(String id) {
            super(id);
        }

        public DuplicateUserCluster(String id, Set<BaseField> fields) {
            super(id, fields);
        }

        public DuplicateUserCluster(String id, BaseField[] fields) {
            super(id, fields);
        }

    }

    /**
     * Only constructors. A merge-request selection holds whatever names and children the caller
     * passes in.
     */
    public static class DuplicateUserMergeRequest extends BaseField {

        public DuplicateUserMergeRequest(String id) {
            super(id);
        }

        public DuplicateUserMergeRequest(String id, Set<BaseField> fields) {
            super(id, fields);
        }

        public DuplicateUserMergeRequest(String id, BaseField[] fields) {
            super(id, fields);
        }

    }

    /**
     * Constructor-only. duplicateUserReliablity(...) above accepts only instances of this exact
     * class or its subclasses.
     */
    public static class DuplicateUserReliablity extends BaseField {

        public DuplicateUserReliablity(String id) {
            super(id);
        }

        public DuplicateUserReliablity(String id, Set<BaseField> fields) {
            super(id, fields);
        }

        public DuplicateUserReliablity(String id, BaseField[] fields) {
            super(id, fields);
        }

    }

    /**
     * Constructor-only. A search-result selection is assembled entirely from caller-built
     * instances.
     */
    public static class DuplicateUserSearchResult extends BaseField {

        public DuplicateUserSearchResult(String id) {
            super(id);
        }

        public DuplicateUserSearchResult(String id, Set<BaseField> fields) {
            super(id, fields);
        }

        public DuplicateUserSearchResult(String id, BaseField[] fields) {
            super(id, fields);
        }

    }

    /**
     * The constants are typed Email rather than Contact, so they fit the Email varargs of
     * Loginuserdetails.EMAIL and Oauth2details.EMAIL, e.g. EMAIL(Email.VERIFIED, Email.EMAIL).
     *
     * Email.EMAIL is a leaf of this type. Do not confuse it with the EMAIL(Email...) factories that
     * nest this class.
     *
     * Email extends Contact, so any Email descriptor is also accepted by
     * ProjectTeamMember.CONTACTS(Contact...).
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
     * Declares no members of its own, so its static members come from Coreuserdetails.
     * Emailuserdetails.ID is Coreuserdetails.ID, and Emailuserdetails.ALIASES(...) calls
     * Coreuserdetails.ALIASES and returns a Coreuserdetails. Neither fits emailuserdetails(...).
     */
    public static class Emailuserdetails extends Coreuserdetails {

        public Emailuserdetails(String id) {
            super(id);
        }

        public Emailuserdetails(String id, Set<BaseField> fields) {
            super(id, fields);
        }

        public Emailuserdetails(String id, BaseField[] fields) {
            super(id, fields);
        }

    }

    /**
     * No constants or factories. enabledFeatures(...) accepts only hand-built instances.
     */
    public static class EnabledFeatures extends BaseField {

        public EnabledFeatures(String id) {
            super(id);
        }

        public EnabledFeatures(String id, Set<BaseField> fields) {
            super(id, fields);
        }

        public EnabledFeatures(String id, BaseField[] fields) {
            super(id, fields);
        }

    }

    /**
     * Reached through PublicSettings.END_USER_AGREEMENT. MAJOR_VERSION and MINOR_VERSION also
     * appear in EndUserAgreementConsent and LicenseInfo, as separate instances of those types.
     */
    public static class EndUserAgreement extends BaseField {

        public static final EndUserAgreement ENABLED = new EndUserAgreement("enabled");
        public static final EndUserAgreement TEXT = new EndUserAgreement("text");
        public static final EndUserAgreement MAJOR_VERSION = new EndUserAgreement("majorVersion");
        public static final EndUserAgreement MINOR_VERSION = new EndUserAgreement("minorVersion");
        public static final EndUserAgreement UPDATE_TIME = new EndUserAgreement("updateTime");
        /**
         * Unlike JabberSettings.S_A_S_L_ENABLED, this constant name does not split the capitals.
         * REQUIRED_FOR_REST carries "requiredForREST", so the string cannot be derived from the
         * constant name by one fixed rule.
         */
        public static final EndUserAgreement REQUIRED_FOR_REST = new EndUserAgreement("requiredForREST");

        public EndUserAgreement(final String name) {
            super(name);
        }

        public EndUserAgreement(final String name, final Set<BaseField> subfields) {
            super(name, subfields);
        }

        public EndUserAgreement(final String name, final BaseField[] subfields) {
            super(name, subfields);
        }

    }

    /**
     * Nested by User.END_USER_AGREEMENT_CONSENT. Its leaves are typed EndUserAgreementConsent, so
     * EndUserAgreement.MAJOR_VERSION is rejected there even though the string matches.
     */
    public static class EndUserAgreementConsent extends BaseField {

        public static final EndUserAgreementConsent ACCEPTED = new EndUserAgreementConsent("accepted");
        public static final EndUserAgreementConsent MAJOR_VERSION = new EndUserAgreementConsent("majorVersion");
        public static final EndUserAgreementConsent MINOR_VERSION = new EndUserAgreementConsent("minorVersion");
        public static final EndUserAgreementConsent TIME = new EndUserAgreementConsent("time");

        public EndUserAgreementConsent(String id) {
            super(id);
        }

        public EndUserAgreementConsent(String id, Set<BaseField> fields) {
            super(id, fields);
        }

        public EndUserAgreementConsent(String id, BaseField[] fields) {
            super(id, fields);
        }

    }

    /**
     * No constants or factories. Any member of Partial that writes plain Error gets this BaseField
     * subclass, which is not Throwable. error(...) above is one such use.
     */
    public static class Error extends BaseField {

        public Error(String id) {
            super(id);
        }

        public Error(String id, Set<BaseField> fields) {
            super(id, fields);
        }

        public Error(String id, BaseField[] fields) {
            super(id, fields);
        }

    }

    /**
     * Four leaves and no factories. event(Event.TYPE, Event.TARGET_ID) selects two of them, with
     * nothing nested.
     */
    public static class Event extends BaseField {

        public static final Event ID = new Event("id");
        public static final Event TYPE = new Event("type");
        public static final Event TARGET_TYPE = new Event("targetType");
        public static final Event TARGET_ID = new Event("targetId");

        public Event(String id) {
            super(id);
        }

        public Event(String id, Set<BaseField> fields) {
            super(id, fields);
        }

        public Event(String id, BaseField[] fields) {
            super(id, fields);
        }

    }

    /**
     * Introduces GROUP_MAPPINGS and the leaves SERVER_URL, CONNECTION_TIMEOUT and READ_TIMEOUT.
     * Externaloauth2module, Externalpasswordauthmodule and Openidauthmodule extend it and repeat
     * all of these under their own types.
     */
    public static class Externalauthmodule extends UserCreationAuthModule {

        public static final Externalauthmodule ID = new Externalauthmodule("id");
        public static final Externalauthmodule ALIAS_IDS = new Externalauthmodule("aliasIds");
        public static final Externalauthmodule NAME = new Externalauthmodule("name");
        public static final Externalauthmodule ORDINAL = new Externalauthmodule("ordinal");
        public static final Externalauthmodule ACCOUNTS_SIZE = new Externalauthmodule("accountsSize");
        public static final Externalauthmodule DISABLED = new Externalauthmodule("disabled");
        public static final Externalauthmodule ALLOWED_CREATE_NEW_USERS = new Externalauthmodule("allowedCreateNewUsers");
        public static final Externalauthmodule SERVER_URL = new Externalauthmodule("serverUrl");
        public static final Externalauthmodule CONNECTION_TIMEOUT = new Externalauthmodule("connectionTimeout");
        public static final Externalauthmodule READ_TIMEOUT = new Externalauthmodule("readTimeout");

        public Externalauthmodule(String id) {
            super(id);
        }

        public Externalauthmodule(String id, Set<BaseField> fields) {
            super(id, fields);
        }

        public Externalauthmodule(String id, BaseField[] fields) {
            super(id, fields);
        }

        public static Externalauthmodule ALIASES(Alias... fields) {
            return new Externalauthmodule("aliases", fields);
        }

        public static Externalauthmodule AUTO_JOIN_GROUPS(UserGroup... fields) {
            return new Externalauthmodule("autoJoinGroups", fields);
        }

        /**
         * Takes AuthModuleGroupMapping. Each subclass repeats this factory, so
         * Externalauthmodule.GROUP_MAPPINGS returns the Externalauthmodule type. That result fits
         * externalauthmodule(...) and authmodule(...) but not ldapauthmodule(...).
         */
        public static Externalauthmodule GROUP_MAPPINGS(AuthModuleGroupMapping... fields) {
            return new Externalauthmodule("groupMappings", fields);
        }

    }

    /**
     * Adds CLIENT_ID, CLIENT_SECRET, REDIRECT_URI and ICON_URL to the ten Externalauthmodule
     * leaves, fourteen in all. Githubauthmodule, Googleauthmodule and Oauth2authmodule extend it.
     * Githubauthmodule and Oauth2authmodule each declare their own SCOPE, and this class declares
     * none.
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

        public static Externaloauth2module GROUP_MAPPINGS(AuthModuleGroupMapping... fields) {
            return new Externaloauth2module("groupMappings", fields);
        }

    }

    /**
     * Adds ALLOWED_TO_SAVE_PASSWORD, CHANGE_PASSWORD_URI and the KEY_STORE factory, giving twelve
     * leaves. Jbaauthmodule, Jiraauthmodule and Ldapauthmodule extend it and repeat all twelve.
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
         * Nests KeyStore selectors. Of the auth module types, only this class and its subclasses
         * Jbaauthmodule, Jiraauthmodule and Ldapauthmodule have this factory.
         */
        public static Externalpasswordauthmodule KEY_STORE(KeyStore... fields) {
            return new Externalpasswordauthmodule("keyStore", fields);
        }

    }

    /**
     * Five leaf fields, one per hash name. Nested by Certificate.FINGERPRINT and
     * CertificateInfo.FINGERPRINT, which both take this type.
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
     * Repeats all fourteen Externaloauth2module leaves under its own type and adds SCOPE and
     * ALLOWED_ORGANIZATIONS, sixteen in all.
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

    /**
     * Adds LOGIN, FULL_NAME and AVATAR to the six Details leaves. AVATAR here is a leaf, while
     * User.AVATAR nests Avatar sub-fields.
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

        public static Githubdetails EMAIL(Email... fields) {
            return new Githubdetails("email", fields);
        }

        public static Githubdetails AUTH_MODULE(Authmodule... fields) {
            return new Githubdetails("authModule", fields);
        }

        public static Githubdetails USER(User... fields) {
            return new Githubdetails("user", fields);
        }

    }

    /**
     * Same fourteen repeated leaves as Githubauthmodule, plus NEW_USER_RESTRICT_DOMAIN. It
     * declares no SCOPE of its own.
     */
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
     * Declares IDENTIFIER, FULL_NAME and AVATAR, the same extra names as Oauth2details and
     * Openiddetails. The three are separate classes, so Googledetails.IDENTIFIER does not fit a
     * Partial<Oauth2details>.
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

    /**
     * Declares no leaves, only PROJECT and ROLE. With these members, a grant-role option inside
     * AccessGrantOptionList.OPTIONS is written nested, as in
     * OPTIONS(GrantRoleOption.ROLE(Role.KEY)).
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
     * Redeclares URL and PICTURE_URL with its own type and adds EMAIL, a leaf named "email". It is
     * unrelated to the Email type, so Gravatar.EMAIL does not fit Details.EMAIL(...).
     */
    public static class Gravatar extends Avatar {

        public static final Gravatar URL = new Gravatar("url");
        public static final Gravatar PICTURE_URL = new Gravatar("pictureUrl");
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
     * Only GROUP. Selectable under SourcedProjectRole.SOURCES, as in
     * SOURCES(GroupProjectRoleSource.GROUP(UserGroup.NAME)).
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
     * Seven leaves and an ALIASES factory. Nothing in this file nests HeaderItem, so it is
     * selected through headerItem(...).
     */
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

    /**
     * Extends Uuid and redeclares its identity leaves. ScopedFeature and SystemFeature extend this
     * class and redeclare all seven of its leaves again.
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

        public static HubFeature ALIASES(Alias... fields) {
            return new HubFeature("aliases", fields);
        }

    }

    /**
     * ID and three URL leaves, plus PHASE and CONFLICTS. CONFLICTS opens the chain from Conflict
     * to Info and Resolution, as in CONFLICTS(Conflict.RESOLUTION(Resolution.TYPE)).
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

        /**
         * ImportPhase declares NAME, PROGRESS and MESSAGE. PHASE(ImportPhase.PROGRESS) selects one
         * of them.
         */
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
     * The constructor parameter is called value here, but it is the field name handed to Settings,
     * as in every other class.
     */
    public static class ImportSettings extends Settings {

        public static final ImportSettings ID = new ImportSettings("id");
        public static final ImportSettings ALIAS_IDS = new ImportSettings("aliasIds");
        public static final ImportSettings IMPORT_FOLDER = new ImportSettings("importFolder");

        public ImportSettings(String value) {
            super(value);
        }

        public ImportSettings(String value, Set<BaseField> subFields) {
            super(value, subFields);
        }

        public ImportSettings(String value, BaseField[] subFields) {
            super(value, subFields);
        }

        public static ImportSettings ALIASES(Alias... subFields) {
            return new ImportSettings("aliases", subFields);
        }

    }

    /**
     * Info is the type nested by Conflict.LOCAL, REMOTE and MATCHES. Renaming a constant here
     * affects all three.
     *
     * Info constants carry no subfields. Resolution.PROPERTY_OVERRIDES reuses them to select fields
     * of each override.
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
     * Nine leaves and ALIASES. Apart from aliases, nothing nests below InternalSettings.
     */
    public static class InternalSettings extends Settings {

        public static final InternalSettings ID = new InternalSettings("id");
        public static final InternalSettings ALIAS_IDS = new InternalSettings("aliasIds");
        public static final InternalSettings TOKEN_INTERVAL = new InternalSettings("tokenInterval");
        public static final InternalSettings SESSION_INTERVAL = new InternalSettings("sessionInterval");
        public static final InternalSettings REMEMBER_ME_INTERVAL = new InternalSettings("rememberMeInterval");
        public static final InternalSettings HASH_ANONYMIZATION = new InternalSettings("hashAnonymization");
        public static final InternalSettings CAPTCHA_PUBLIC_KEY = new InternalSettings("captchaPublicKey");
        public static final InternalSettings CAPTCHA_PRIVATE_KEY = new InternalSettings("captchaPrivateKey");
        public static final InternalSettings DEBUG_CATEGORIES = new InternalSettings("debugCategories");

        public InternalSettings(String value) {
            super(value);
        }

        public InternalSettings(String value, Set<BaseField> subFields) {
            super(value, subFields);
        }

        public InternalSettings(String value, BaseField[] subFields) {
            super(value, subFields);
        }

        public static InternalSettings ALIASES(Alias... subFields) {
            return new InternalSettings("aliases", subFields);
        }

    }

    /**
     * A Contact subtype that redeclares VERIFIED and adds JABBER. Profile.JABBER,
     * Coreuserdetails.JABBER and Ldapdetails.JABBER take this type, not Contact.
     */
    public static class Jabber extends Contact {

        public static final Jabber VERIFIED = new Jabber("verified");
        public static final Jabber JABBER = new Jabber("jabber");

        public Jabber(String value) {
            super(value);
        }

        public Jabber(String value, Set<BaseField> subFields) {
            super(value, subFields);
        }

        public Jabber(String value, BaseField[] subFields) {
            super(value, subFields);
        }

    }

    /**
     * Ten leaves and ALIASES. PASSWORD and PASSWORD_DEFINED are two separate leaves, and
     * SmtpSettings declares the same pair under its own type.
     */
    public static class JabberSettings extends Settings {

        public static final JabberSettings ID = new JabberSettings("id");
        public static final JabberSettings ALIAS_IDS = new JabberSettings("aliasIds");
        public static final JabberSettings ENABLED = new JabberSettings("enabled");
        public static final JabberSettings HOST = new JabberSettings("host");
        public static final JabberSettings PORT = new JabberSettings("port");
        public static final JabberSettings SERVICE_NAME = new JabberSettings("serviceName");
        /**
         * Each capital of the acronym starts a new word in the constant name, so "SASLEnabled"
         * becomes S_A_S_L_ENABLED.
         */
        public static final JabberSettings S_A_S_L_ENABLED = new JabberSettings("SASLEnabled");
        public static final JabberSettings LOGIN = new JabberSettings("login");
        public static final JabberSettings PASSWORD = new JabberSettings("password");
        public static final JabberSettings PASSWORD_DEFINED = new JabberSettings("passwordDefined");

        public JabberSettings(String value) {
            super(value);
        }

        public JabberSettings(String value, Set<BaseField> subFields) {
            super(value, subFields);
        }

        public JabberSettings(String value, BaseField[] subFields) {
            super(value, subFields);
        }

        public static JabberSettings ALIASES(Alias... subFields) {
            return new JabberSettings("aliases", subFields);
        }

    }

    /**
     * Its first twelve leaves repeat those of Externalpasswordauthmodule under the Jbaauthmodule
     * type, and all four factories are repeated likewise.
     */
    public static class Jbaauthmodule extends Externalpasswordauthmodule {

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
         * Among the external password module classes, only Jbaauthmodule declares
         * REGISTRATION_ENABLED. Jiraauthmodule and Ldapauthmodule have no such constant,
         * so code shared across module types cannot expect it.
         */
        public static final Jbaauthmodule REGISTRATION_ENABLED = new Jbaauthmodule("registrationEnabled");

        public Jbaauthmodule(String value) {
            super(value);
        }

        public Jbaauthmodule(String value, Set<BaseField> subFields) {
            super(value, subFields);
        }

        public Jbaauthmodule(String value, BaseField[] subFields) {
            super(value, subFields);
        }

        public static Jbaauthmodule ALIASES(Alias... subFields) {
            return new Jbaauthmodule("aliases", subFields);
        }

        public static Jbaauthmodule AUTO_JOIN_GROUPS(UserGroup... subFields) {
            return new Jbaauthmodule("autoJoinGroups", subFields);
        }

        public static Jbaauthmodule GROUP_MAPPINGS(AuthModuleGroupMapping... subFields) {
            return new Jbaauthmodule("groupMappings", subFields);
        }

        public static Jbaauthmodule KEY_STORE(KeyStore... subFields) {
            return new Jbaauthmodule("keyStore", subFields);
        }

    }

    /**
     * Adds LOGIN, FULL_NAME and CHANGE_PASSWORD_URL to the six Details leaves. Jiradetails
     * declares the same three names.
     */
    public static class Jbadetails extends Details {

        public static final Jbadetails ID = new Jbadetails("id");
        public static final Jbadetails ALIAS_IDS = new Jbadetails("aliasIds");
        public static final Jbadetails AUTH_MODULE_NAME = new Jbadetails("authModuleName");
        public static final Jbadetails LAST_ACCESS_TIME = new Jbadetails("lastAccessTime");
        public static final Jbadetails LAST_ACCESS_ADDRESS = new Jbadetails("lastAccessAddress");
        public static final Jbadetails LAST_ACCESS_USER_AGENT = new Jbadetails("lastAccessUserAgent");
        public static final Jbadetails LOGIN = new Jbadetails("login");
        public static final Jbadetails FULL_NAME = new Jbadetails("fullName");
        /**
         * This details field is "changePasswordUrl", ending in Url. The password module classes
         * use CHANGE_PASSWORD_URI, "changePasswordUri". The two strings differ and are not
         * interchangeable.
         */
        public static final Jbadetails CHANGE_PASSWORD_URL = new Jbadetails("changePasswordUrl");

        public Jbadetails(String value) {
            super(value);
        }

        public Jbadetails(String value, Set<BaseField> subFields) {
            super(value, subFields);
        }

        public Jbadetails(String value, BaseField[] subFields) {
            super(value, subFields);
        }

        public static Jbadetails ALIASES(Alias... subFields) {
            return new Jbadetails("aliases", subFields);
        }

        public static Jbadetails EMAIL(Email... subFields) {
            return new Jbadetails("email", subFields);
        }

        public static Jbadetails AUTH_MODULE(Authmodule... subFields) {
            return new Jbadetails("authModule", subFields);
        }

        public static Jbadetails USER(User... subFields) {
            return new Jbadetails("user", subFields);
        }

    }

    /**
     * Exactly the twelve Externalpasswordauthmodule leaves, retyped, with nothing added.
     */
    public static class Jiraauthmodule extends Externalpasswordauthmodule {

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

        public Jiraauthmodule(String value) {
            super(value);
        }

        public Jiraauthmodule(String value, Set<BaseField> subFields) {
            super(value, subFields);
        }

        public Jiraauthmodule(String value, BaseField[] subFields) {
            super(value, subFields);
        }

        public static Jiraauthmodule ALIASES(Alias... subFields) {
            return new Jiraauthmodule("aliases", subFields);
        }

        public static Jiraauthmodule AUTO_JOIN_GROUPS(UserGroup... subFields) {
            return new Jiraauthmodule("autoJoinGroups", subFields);
        }

        public static Jiraauthmodule GROUP_MAPPINGS(AuthModuleGroupMapping... subFields) {
            return new Jiraauthmodule("groupMappings", subFields);
        }

        public static Jiraauthmodule KEY_STORE(KeyStore... subFields) {
            return new Jiraauthmodule("keyStore", subFields);
        }

    }

    /**
     * Same three extra leaves as Jbadetails, typed Jiradetails, so they do not fit a
     * Partial<Jbadetails>.
     */
    public static class Jiradetails extends Details {

        public static final Jiradetails ID = new Jiradetails("id");
        public static final Jiradetails ALIAS_IDS = new Jiradetails("aliasIds");
        public static final Jiradetails AUTH_MODULE_NAME = new Jiradetails("authModuleName");
        public static final Jiradetails LAST_ACCESS_TIME = new Jiradetails("lastAccessTime");
        public static final Jiradetails LAST_ACCESS_ADDRESS = new Jiradetails("lastAccessAddress");
        public static final Jiradetails LAST_ACCESS_USER_AGENT = new Jiradetails("lastAccessUserAgent");
        public static final Jiradetails LOGIN = new Jiradetails("login");
        public static final Jiradetails FULL_NAME = new Jiradetails("fullName");
        public static final Jiradetails CHANGE_PASSWORD_URL = new Jiradetails("changePasswordUrl");

        public Jiradetails(String value) {
            super(value);
        }

        public Jiradetails(String value, Set<BaseField> subFields) {
            super(value, subFields);
        }

        public Jiradetails(String value, BaseField[] subFields) {
            super(value, subFields);
        }

        public static Jiradetails ALIASES(Alias... subFields) {
            return new Jiradetails("aliases", subFields);
        }

        public static Jiradetails EMAIL(Email... subFields) {
            return new Jiradetails("email", subFields);
        }

        public static Jiradetails AUTH_MODULE(Authmodule... subFields) {
            return new Jiradetails("authModule", subFields);
        }

        public static Jiradetails USER(User... subFields) {
            return new Jiradetails("user", subFields);
        }

    }

    /**
     * Nested by the KEY_STORE factories of the password modules and of SmtpSettings. DATA nests
     * KeyStoreData. CERTIFICATES and CERTIFICATE both nest CertificateInfo, under the plural and
     * the singular name.
     */
    public static class KeyStore extends BaseField {

        public static final KeyStore ID = new KeyStore("id");
        public static final KeyStore ALIAS_IDS = new KeyStore("aliasIds");
        public static final KeyStore NAME = new KeyStore("name");
        public static final KeyStore CERTIFICATE_DATA = new KeyStore("certificateData");

        public KeyStore(String value) {
            super(value);
        }

        public KeyStore(String value, Set<BaseField> subFields) {
            super(value, subFields);
        }

        public KeyStore(String value, BaseField[] subFields) {
            super(value, subFields);
        }

        public static KeyStore ALIASES(Alias... subFields) {
            return new KeyStore("aliases", subFields);
        }

        public static KeyStore DATA(KeyStoreData... subFields) {
            return new KeyStore("data", subFields);
        }

        public static KeyStore CERTIFICATES(CertificateInfo... subFields) {
            return new KeyStore("certificates", subFields);
        }

        public static KeyStore CERTIFICATE(CertificateInfo... subFields) {
            return new KeyStore("certificate", subFields);
        }

    }

    /**
     * Two leaves, BYTES and PASSWORD, reached through KeyStore.DATA.
     */
    public static class KeyStoreData extends BaseField {

        public static final KeyStoreData BYTES = new KeyStoreData("bytes");
        public static final KeyStoreData PASSWORD = new KeyStoreData("password");

        public KeyStoreData(String value) {
            super(value);
        }

        public KeyStoreData(String value, Set<BaseField> subFields) {
            super(value, subFields);
        }

        public KeyStoreData(String value, BaseField[] subFields) {
            super(value, subFields);
        }

    }

    /**
     * Twelve leaves retyped from Externalpasswordauthmodule plus twelve of its own, twenty-four in
     * all.
     */
    public static class Ldapauthmodule extends Externalpasswordauthmodule {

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
         * Split-capital naming: "formatDN" becomes FORMAT_D_N, and "VCSNameAttributeName" below
         * becomes V_C_S_NAME_ATTRIBUTE_NAME.
         */
        public static final Ldapauthmodule FORMAT_D_N = new Ldapauthmodule("formatDN");
        public static final Ldapauthmodule EMAIL_ATTRIBUTE_NAME = new Ldapauthmodule("emailAttributeName");
        public static final Ldapauthmodule FULL_NAME_ATTRIBUTE_NAME = new Ldapauthmodule("fullNameAttributeName");
        public static final Ldapauthmodule JABBER_ATTRIBUTE_NAME = new Ldapauthmodule("jabberAttributeName");
        public static final Ldapauthmodule USER_ID_ATTRIBUTE_NAME = new Ldapauthmodule("userIdAttributeName");
        public static final Ldapauthmodule V_C_S_NAME_ATTRIBUTE_NAME = new Ldapauthmodule("VCSNameAttributeName");
        public static final Ldapauthmodule GROUPS_ATTRIBUTE_NAME = new Ldapauthmodule("groupsAttributeName");
        public static final Ldapauthmodule BIND_USER_LOGIN = new Ldapauthmodule("bindUserLogin");
        public static final Ldapauthmodule BIND_USER_PASSWORD = new Ldapauthmodule("bindUserPassword");
        public static final Ldapauthmodule USE_BIND_USER = new Ldapauthmodule("useBindUser");
        public static final Ldapauthmodule REFERRAL_IGNORED = new Ldapauthmodule("referralIgnored");

        public Ldapauthmodule(String value) {
            super(value);
        }

        public Ldapauthmodule(String value, Set<BaseField> subFields) {
            super(value, subFields);
        }

        public Ldapauthmodule(String value, BaseField[] subFields) {
            super(value, subFields);
        }

        public static Ldapauthmodule ALIASES(Alias... subFields) {
            return new Ldapauthmodule("aliases", subFields);
        }

        public static Ldapauthmodule AUTO_JOIN_GROUPS(UserGroup... subFields) {
            return new Ldapauthmodule("autoJoinGroups", subFields);
        }

        public static Ldapauthmodule GROUP_MAPPINGS(AuthModuleGroupMapping... subFields) {
            return new Ldapauthmodule("groupMappings", subFields);
        }

        public static Ldapauthmodule KEY_STORE(KeyStore... subFields) {
            return new Ldapauthmodule("keyStore", subFields);
        }

    }

    /**
     * Adds five leaves to the six Details leaves and repeats the Details factories, plus JABBER.
     */
    public static class Ldapdetails extends Details {

        public static final Ldapdetails ID = new Ldapdetails("id");
        public static final Ldapdetails ALIAS_IDS = new Ldapdetails("aliasIds");
        public static final Ldapdetails AUTH_MODULE_NAME = new Ldapdetails("authModuleName");
        public static final Ldapdetails LAST_ACCESS_TIME = new Ldapdetails("lastAccessTime");
        public static final Ldapdetails LAST_ACCESS_ADDRESS = new Ldapdetails("lastAccessAddress");
        public static final Ldapdetails LAST_ACCESS_USER_AGENT = new Ldapdetails("lastAccessUserAgent");
        /**
         * Carries "userid" in lower case throughout, unlike Ldapauthmodule.USER_ID_ATTRIBUTE_NAME,
         * which carries "userIdAttributeName".
         */
        public static final Ldapdetails USERID = new Ldapdetails("userid");
        public static final Ldapdetails FULL_NAME = new Ldapdetails("fullName");
        public static final Ldapdetails CHANGE_PASSWORD_URL = new Ldapdetails("changePasswordUrl");
        public static final Ldapdetails V_C_S_NAME = new Ldapdetails("VCSName");
        public static final Ldapdetails LDAP_GROUP_NAMES = new Ldapdetails("ldapGroupNames");

        public Ldapdetails(String value) {
            super(value);
        }

        public Ldapdetails(String value, Set<BaseField> subFields) {
            super(value, subFields);
        }

        public Ldapdetails(String value, BaseField[] subFields) {
            super(value, subFields);
        }

        public static Ldapdetails ALIASES(Alias... subFields) {
            return new Ldapdetails("aliases", subFields);
        }

        public static Ldapdetails EMAIL(Email... subFields) {
            return new Ldapdetails("email", subFields);
        }

        public static Ldapdetails AUTH_MODULE(Authmodule... subFields) {
            return new Ldapdetails("authModule", subFields);
        }

        public static Ldapdetails USER(User... subFields) {
            return new Ldapdetails("user", subFields);
        }

        /**
         * Besides Coreuserdetails and Loginuserdetails, Ldapdetails is the only details class with a
         * JABBER factory. It accepts only Jabber descriptors.
         */
        public static Ldapdetails JABBER(Jabber... subFields) {
            return new Ldapdetails("jabber", subFields);
        }

    }

    /**
     * Partial.Settings names the same nested Settings class that the unqualified Settings names
     * elsewhere in this file; the qualifier changes nothing.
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

        public static License ALIASES(final Partial.Alias... subFields) {
            return new License("aliases", subFields);
        }

        /**
         * SERVICE takes Service, USERS takes User, and AUTO_JOIN_GROUPS takes UserGroup.
         * User.LICENSES and Service.LICENSE_SETTINGS nest License in turn, so a selection can loop
         * from user to licenses to users.
         */
        public static License SERVICE(final Partial.Service... subFields) {
            return new License("service", subFields);
        }

        public static License USERS(final Partial.User... subFields) {
            return new License("users", subFields);
        }

        public static License AUTO_JOIN_GROUPS(final Partial.UserGroup... subFields) {
            return new License("autoJoinGroups", subFields);
        }

        public static License LICENSE_INFO(final Partial.LicenseInfo... subFields) {
            return new License("licenseInfo", subFields);
        }

    }

    /**
     * Twelve leaves. Among the factories in this file, only License.LICENSE_INFO takes
     * LicenseInfo.
     */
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
     * Declares leaves and factories with similar names: REMOVED_ITEMS carries "removedItems",
     * while REMOVED builds "removed" with LinkData children. The leaf forms carry no sub-fields.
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

        public static LinkChange ADDED(final Partial.LinkData... subFields) {
            return new LinkChange("added", subFields);
        }

    }

    /**
     * ID and PRESENTATION, reached through LinkChange.ADDED and LinkChange.REMOVED.
     */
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

    /**
     * Three leaves, nested by Profile.LOCALE and PublicSettings.LOCALE.
     */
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
     * Repeats the seven Coreuserdetails leaves and adds LOGIN. All seven Coreuserdetails factories
     * are redeclared so that their results are typed Loginuserdetails.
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

        public static Loginuserdetails PASSWORD(final Partial.Password... subFields) {
            return new Loginuserdetails("password", subFields);
        }

        public static Loginuserdetails ORIGIN_SERVICE(final Partial.Service... subFields) {
            return new Loginuserdetails("originService", subFields);
        }

    }

    /**
     * OLD_VALUE hides Password.OLD_VALUE with an Md5password instance. HASHED_VALUE also appears
     * in Shapassword, and SALT appears only here.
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

    /**
     * Three leaves, reached through Metrics.MEMORY.
     */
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

    /**
     * Declares as plain leaves the same names that AuthResults declares as factories.
     * MergeTokens.FOUND_USERS can carry no AuthFoundUser children unless an instance is built with
     * sub-fields through a constructor.
     */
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

    /**
     * MEMORY nests Memory and DATABASE nests Database. Database has no constants of its own, so
     * its children are built by hand.
     */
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

        public static Metrics MEMORY(final Partial.Memory... subFields) {
            return new Metrics("memory", subFields);
        }

        public static Metrics DATABASE(final Partial.Database... subFields) {
            return new Metrics("database", subFields);
        }

    }

    /**
     * APPLIED is the only leaf beyond ID and ALIAS_IDS.
     */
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

    /**
     * Two leaves, NAME and VALUE. No factory in this file nests NameValue.
     */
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
     * Fourteen leaves repeated from Externaloauth2module plus twelve of its own, SCOPE and
     * TOKEN_URL among them, twenty-six in all.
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

        public static Oauth2authmodule GROUP_MAPPINGS(final Partial.AuthModuleGroupMapping... subFields) {
            return new Oauth2authmodule("groupMappings", subFields);
        }

    }

    /**
     * Same extra leaves as Googledetails and Openiddetails, typed Oauth2details.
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
     * Extends Externalauthmodule directly rather than Externaloauth2module, so it does not inherit
     * CLIENT_ID or REDIRECT_URI. Its ICON_URL is a declaration of its own.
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

        public static Openidauthmodule GROUP_MAPPINGS(final Partial.AuthModuleGroupMapping... subFields) {
            return new Openidauthmodule("groupMappings", subFields);
        }

    }

    /**
     * The four factories appear in a different order than in the other details classes. Order has
     * no effect, since each is a separate static method.
     */
    public static class Openiddetails extends Details {

        public final static Openiddetails ID = new Openiddetails("id");
        public final static Openiddetails ALIAS_IDS = new Openiddetails("aliasIds");
        public final static Openiddetails AUTH_MODULE_NAME = new Openiddetails("authModuleName");
        public final static Openiddetails LAST_ACCESS_TIME = new Openiddetails("lastAccessTime");
        public final static Openiddetails LAST_ACCESS_ADDRESS = new Openiddetails("lastAccessAddress");
        public final static Openiddetails LAST_ACCESS_USER_AGENT = new Openiddetails("lastAccessUserAgent");
        public final static Openiddetails IDENTIFIER = new Openiddetails("identifier");
        public final static Openiddetails FULL_NAME = new Openiddetails("fullName");
        public final static Openiddetails AVATAR = new Openiddetails("avatar");

        public Openiddetails(String fieldName) {
            super(fieldName);
        }

        public Openiddetails(String fieldName, Set<BaseField> fields) {
            super(fieldName, fields);
        }

        public Openiddetails(String fieldName, BaseField[] fields) {
            super(fieldName, fields);
        }

        public static Openiddetails EMAIL(final Email ...fields) {
            return new Openiddetails("email", fields);
        }

        public static Openiddetails AUTH_MODULE(final Authmodule ...fields) {
            return new Openiddetails("authModule", fields);
        }

        public static Openiddetails ALIASES(final Alias ...fields) {
            return new Openiddetails("aliases", fields);
        }

        public static Openiddetails USER(final User ...fields) {
            return new Openiddetails("user", fields);
        }

    }

    /**
     * No members of its own, and ProjectRoleSource has none to inherit. An own-role source reaches
     * SourcedProjectRole.SOURCES only as new OwnProjectRoleSource(name).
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

    /**
     * Base of Md5password, Plainpassword and Shapassword. Each of them redeclares OLD_VALUE, so
     * Password.OLD_VALUE fits only parameters typed Password.
     */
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

    /**
     * Seven leaves, score and entropy in three variants each plus FEEDBACK_MESSAGE.
     */
    public static class PasswordStrength extends BaseField {

        public final static PasswordStrength REFERENCE_SCORE = new PasswordStrength("referenceScore");
        public final static PasswordStrength SCORE = new PasswordStrength("score");
        public final static PasswordStrength MAX_SCORE = new PasswordStrength("maxScore");
        public final static PasswordStrength REFERENCE_ENTROPY = new PasswordStrength("referenceEntropy");
        public final static PasswordStrength ENTROPY = new PasswordStrength("entropy");
        public final static PasswordStrength MAX_ENTROPY = new PasswordStrength("maxEntropy");
        public final static PasswordStrength FEEDBACK_MESSAGE = new PasswordStrength("feedbackMessage");

        public PasswordStrength(String fieldName) {
            super(fieldName);
        }

        public PasswordStrength(String fieldName, Set<BaseField> fields) {
            super(fieldName, fields);
        }

        public PasswordStrength(String fieldName, BaseField[] fields) {
            super(fieldName, fields);
        }

    }

    /**
     * SCOPE takes Service, as ApprovedScope.SCOPE and RefreshToken.SCOPE do. USER nests User
     * fields.
     */
    public static class PermanentToken extends BaseField {

        public final static PermanentToken ID = new PermanentToken("id");
        public final static PermanentToken NAME = new PermanentToken("name");
        public final static PermanentToken TOKEN = new PermanentToken("token");
        public final static PermanentToken CREATION_TIME = new PermanentToken("creationTime");
        public final static PermanentToken LAST_ACCESS_TIME = new PermanentToken("lastAccessTime");

        public PermanentToken(String fieldName) {
            super(fieldName);
        }

        public PermanentToken(String fieldName, Set<BaseField> fields) {
            super(fieldName, fields);
        }

        public PermanentToken(String fieldName, BaseField[] fields) {
            super(fieldName, fields);
        }

        public static PermanentToken SCOPE(final Service ...fields) {
            return new PermanentToken("scope", fields);
        }

        public static PermanentToken USER(final User ...fields) {
            return new PermanentToken("user", fields);
        }

    }

    /**
     * Role.PERMISSIONS, Service.PERMISSIONS and CachedPermission.PERMISSION all nest this type.
     * Its SERVICE factory points back to Service, so
     * Service.PERMISSIONS(Permission.SERVICE(Service.NAME)) is a valid nesting in both directions.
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
     * Redeclares OLD_VALUE and adds VALUE. Plainpassword.OLD_VALUE and Password.OLD_VALUE are
     * distinct objects carrying the same string.
     */
    public static class Plainpassword extends Password {

        public final static Plainpassword OLD_VALUE = new Plainpassword("oldValue");
        public final static Plainpassword VALUE = new Plainpassword("value");

        public Plainpassword(String fieldName) {
            super(fieldName);
        }

        public Plainpassword(String fieldName, Set<BaseField> fields) {
            super(fieldName, fields);
        }

        public Plainpassword(String fieldName, BaseField[] fields) {
            super(fieldName, fields);
        }

    }

    /**
     * Redeclares FIELD_NAME and FIELD_TYPE and adds OLD_VALUE and NEW_VALUE, all leaves.
     */
    public static class PrimitiveChange extends Change {

        public final static PrimitiveChange FIELD_NAME = new PrimitiveChange("fieldName");
        public final static PrimitiveChange FIELD_TYPE = new PrimitiveChange("fieldType");
        public final static PrimitiveChange OLD_VALUE = new PrimitiveChange("oldValue");
        public final static PrimitiveChange NEW_VALUE = new PrimitiveChange("newValue");

        public PrimitiveChange(String fieldName) {
            super(fieldName);
        }

        public PrimitiveChange(String fieldName, Set<BaseField> fields) {
            super(fieldName, fields);
        }

        public PrimitiveChange(String fieldName, BaseField[] fields) {
            super(fieldName, fields);
        }

    }

    /**
     * No leaves, and five factories that each nest a different field. EMAIL and UNVERIFIED_EMAIL
     * both take Email and differ only in the field name they produce.
     */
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

    /**
     * ICON, ICON_URL and DEFAULT_ICON are three separate leaves. DASHBOARD is a leaf here, not a
     * nesting of Dashboard fields.
     */
    public static class Project extends BaseField {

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

        public Project(String fieldName) {
            super(fieldName);
        }

        public Project(String fieldName, Set<BaseField> fields) {
            super(fieldName, fields);
        }

        public Project(String fieldName, BaseField[] fields) {
            super(fieldName, fields);
        }

        public static Project ALIASES(final Alias ...fields) {
            return new Project("aliases", fields);
        }

        public static Project RESOURCES(final Resource ...fields) {
            return new Project("resources", fields);
        }

        public static Project PROJECT_ROLES(final ProjectRole ...fields) {
            return new Project("projectRoles", fields);
        }

        public static Project TRANSITIVE_PROJECT_ROLES(final ProjectRole ...fields) {
            return new Project("transitiveProjectRoles", fields);
        }

        /**
         * Takes ProjectTeam, whose PROJECT factory points back to Project.
         * TEAM(ProjectTeam.PROJECT(Project.KEY)) is accepted, and loops like this are bounded only
         * by what the caller writes.
         */
        public static Project TEAM(final ProjectTeam ...fields) {
            return new Project("team", fields);
        }

        public static Project OWNER(final User ...fields) {
            return new Project("owner", fields);
        }

    }

    /**
     * ROLE, PROJECT and OWNER nest Role, Project and AuthorityHolder. OWNER therefore accepts
     * User, UserGroup, ProjectTeam or Service descriptors.
     */
    public static class ProjectRole extends BaseField {

        public final static ProjectRole ID = new ProjectRole("id");
        public final static ProjectRole ALIAS_IDS = new ProjectRole("aliasIds");
        public final static ProjectRole TEAM_MEMBER = new ProjectRole("teamMember");

        public ProjectRole(String fieldName) {
            super(fieldName);
        }

        public ProjectRole(String fieldName, Set<BaseField> fields) {
            super(fieldName, fields);
        }

        public ProjectRole(String fieldName, BaseField[] fields) {
            super(fieldName, fields);
        }

        public static ProjectRole ALIASES(final Alias ...fields) {
            return new ProjectRole("aliases", fields);
        }

        public static ProjectRole ROLE(final Role ...fields) {
            return new ProjectRole("role", fields);
        }

        public static ProjectRole PROJECT(final Project ...fields) {
            return new ProjectRole("project", fields);
        }

        public static ProjectRole OWNER(final AuthorityHolder ...fields) {
            return new ProjectRole("owner", fields);
        }

    }

    /**
     * Base of GroupProjectRoleSource, OwnProjectRoleSource and TeamProjectRoleSource. It declares
     * no constants or factories itself.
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
     * Extends AuthorityHolder and repeats its four factories, and adds USER_COUNT, GROUPS, USERS,
     * OWN_USERS and PROJECT.
     */
    public static class ProjectTeam extends AuthorityHolder {

        public final static ProjectTeam ID = new ProjectTeam("id");
        public final static ProjectTeam ALIAS_IDS = new ProjectTeam("aliasIds");
        public final static ProjectTeam NAME = new ProjectTeam("name");
        public final static ProjectTeam USER_COUNT = new ProjectTeam("userCount");

        public ProjectTeam(String fieldName) {
            super(fieldName);
        }

        public ProjectTeam(String fieldName, Set<BaseField> fields) {
            super(fieldName, fields);
        }

        public ProjectTeam(String fieldName, BaseField[] fields) {
            super(fieldName, fields);
        }

        public static ProjectTeam ALIASES(final Alias ...fields) {
            return new ProjectTeam("aliases", fields);
        }

        public static ProjectTeam PROJECT_ROLES(final ProjectRole ...fields) {
            return new ProjectTeam("projectRoles", fields);
        }

        public static ProjectTeam TRANSITIVE_PROJECT_ROLES(final ProjectRole ...fields) {
            return new ProjectTeam("transitiveProjectRoles", fields);
        }

        public static ProjectTeam SOURCED_PROJECT_ROLES(final SourcedProjectRole ...fields) {
            return new ProjectTeam("sourcedProjectRoles", fields);
        }

        public static ProjectTeam GROUPS(final UserGroup ...fields) {
            return new ProjectTeam("groups", fields);
        }

        public static ProjectTeam USERS(final User ...fields) {
            return new ProjectTeam("users", fields);
        }

        public static ProjectTeam OWN_USERS(final User ...fields) {
            return new ProjectTeam("ownUsers", fields);
        }

        public static ProjectTeam PROJECT(final Project ...fields) {
            return new ProjectTeam("project", fields);
        }

    }

    /**
     * Redeclares the DashboardPermission leaves and adds PROJECT_TEAM, which nests ProjectTeam
     * fields.
     */
    public static class ProjectTeamDashboardPermission extends DashboardPermission {

        public final static ProjectTeamDashboardPermission ID = new ProjectTeamDashboardPermission("id");
        public final static ProjectTeamDashboardPermission ALIAS_IDS = new ProjectTeamDashboardPermission("aliasIds");
        public final static ProjectTeamDashboardPermission PERMISSION = new ProjectTeamDashboardPermission("permission");

        public ProjectTeamDashboardPermission(String fieldName) {
            super(fieldName);
        }

        public ProjectTeamDashboardPermission(String fieldName, Set<BaseField> fields) {
            super(fieldName, fields);
        }

        public ProjectTeamDashboardPermission(String fieldName, BaseField[] fields) {
            super(fieldName, fields);
        }

        public static ProjectTeamDashboardPermission ALIASES(final Alias ...fields) {
            return new ProjectTeamDashboardPermission("aliases", fields);
        }

        public static ProjectTeamDashboardPermission PROJECT_TEAM(final ProjectTeam ...fields) {
            return new ProjectTeamDashboardPermission("projectTeam", fields);
        }

    }

    /**
     * Extends User and repeats all ten User leaves and twenty-three User factories under its own
     * type, adding TEAM_OWN_USER and TEAM_GROUPS. Being a User, its descriptors also fit User
     * parameters, as in Team.USERS(ProjectTeamMember.TEAM_OWN_USER).
     */
    public static class ProjectTeamMember extends User {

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
        public final static ProjectTeamMember TEAM_OWN_USER = new ProjectTeamMember("teamOwnUser");

        public ProjectTeamMember(String fieldName) {
            super(fieldName);
        }

        public ProjectTeamMember(String fieldName, Set<BaseField> fields) {
            super(fieldName, fields);
        }

        public ProjectTeamMember(String fieldName, BaseField[] fields) {
            super(fieldName, fields);
        }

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

        public static ProjectTeamMember AVATAR(final Avatar ...fields) {
            return new ProjectTeamMember("avatar", fields);
        }

        public static ProjectTeamMember PROFILE(final Profile ...fields) {
            return new ProjectTeamMember("profile", fields);
        }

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

        public static ProjectTeamMember DETAILS(final Details ...fields) {
            return new ProjectTeamMember("details", fields);
        }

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

        public static ProjectTeamMember PENDING_TWO_FACTOR_AUTHENTICATION(final TwoFactorAuthenticationSecret ...fields) {
            return new ProjectTeamMember("pendingTwoFactorAuthentication", fields);
        }

        /**
         * Declared only on ProjectTeamMember, so a "teamGroups" field cannot be built through any
         * User factory.
         */
        public static ProjectTeamMember TEAM_GROUPS(final UserGroup ...fields) {
            return new ProjectTeamMember("teamGroups", fields);
        }

    }

    /**
     * Nine leaves, plus END_USER_AGREEMENT and LOCALE, which nest EndUserAgreement and Locale.
     */
    public static class PublicSettings extends Settings {

        public static final PublicSettings ID = new PublicSettings("id");
        public static final PublicSettings ALIAS_IDS = new PublicSettings("aliasIds");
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

        public PublicSettings(final String name, final Set<BaseField> subfields) {
            super(name, subfields);
        }

        public PublicSettings(final String name, final BaseField[] subfields) {
            super(name, subfields);
        }

        public static PublicSettings END_USER_AGREEMENT(final EndUserAgreement... agreement) {
            return new PublicSettings("endUserAgreement", agreement);
        }

        public static PublicSettings ALIASES(final Alias... aliases) {
            return new PublicSettings("aliases", aliases);
        }

        public static PublicSettings LOCALE(final Locale... locale) {
            return new PublicSettings("locale", locale);
        }

    }

    /**
     * QUERY and CARET are leaves. SUGGESTIONS and STYLE_RANGES nest QuerySuggestItem and
     * QueryStyleRange. QuerySuggestItem declares its own CARET, a separate instance of that type.
     */
    public static class QueryAssist extends BaseField {

        public static final QueryAssist QUERY = new QueryAssist("query");
        public static final QueryAssist CARET = new QueryAssist("caret");

        public QueryAssist(final String name) {
            super(name);
        }

        public QueryAssist(final String name, final Set<BaseField> subfields) {
            super(name, subfields);
        }

        public QueryAssist(final String name, final BaseField[] subfields) {
            super(name, subfields);
        }

        public static QueryAssist SUGGESTIONS(final QuerySuggestItem... suggestItems) {
            return new QueryAssist("suggestions", suggestItems);
        }

        public static QueryAssist STYLE_RANGES(final QueryStyleRange... styleRanges) {
            return new QueryAssist("styleRanges", styleRanges);
        }

    }

    /**
     * Four leaves, reached through QueryAssist.STYLE_RANGES.
     */
    public static class QueryStyleRange extends BaseField {

        public static final QueryStyleRange START = new QueryStyleRange("start");
        public static final QueryStyleRange LENGTH = new QueryStyleRange("length");
        public static final QueryStyleRange STYLE = new QueryStyleRange("style");
        public static final QueryStyleRange TITLE = new QueryStyleRange("title");

        public QueryStyleRange(final String name) {
            super(name);
        }

        public QueryStyleRange(final String name, final Set<BaseField> subfields) {
            super(name, subfields);
        }

        public QueryStyleRange(final String name, final BaseField[] subfields) {
            super(name, subfields);
        }

    }

    /**
     * Eleven leaves, reached through QueryAssist.SUGGESTIONS.
     */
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

        public QuerySuggestItem(final String name, final Set<BaseField> subfields) {
            super(name, subfields);
        }

        public QuerySuggestItem(final String name, final BaseField[] subfields) {
            super(name, subfields);
        }

    }

    /**
     * USER, CLIENT and SCOPE are factories here. TokenInfo declares the same three names as leaves
     * with no sub-fields.
     */
    public static class RefreshToken extends BaseField {

        public static final RefreshToken ID = new RefreshToken("id");
        public static final RefreshToken CREATION_TIME = new RefreshToken("creationTime");
        public static final RefreshToken LAST_ACCESS_TIME = new RefreshToken("lastAccessTime");

        public RefreshToken(final String name) {
            super(name);
        }

        public RefreshToken(final String name, final Set<BaseField> subfields) {
            super(name, subfields);
        }

        public RefreshToken(final String name, final BaseField[] subfields) {
            super(name, subfields);
        }

        public static RefreshToken USER(final User... users) {
            return new RefreshToken("user", users);
        }

        public static RefreshToken CLIENT(final Service... services) {
            return new RefreshToken("client", services);
        }

        public static RefreshToken SCOPE(final Service... services) {
            return new RefreshToken("scope", services);
        }

    }

    /**
     * TYPE is a leaf. PROPERTY_OVERRIDES nests Info leaves.
     */
    public static class Resolution extends BaseField {

        public static final Resolution TYPE = new Resolution("type");

        public Resolution(final String name) {
            super(name);
        }

        public Resolution(final String name, final Set<BaseField> subfields) {
            super(name, subfields);
        }

        public Resolution(final String name, final BaseField[] subfields) {
            super(name, subfields);
        }

        public static Resolution PROPERTY_OVERRIDES(final Info... overrides) {
            return new Resolution("propertyOverrides", overrides);
        }

    }

    /**
     * SERVICE and PROJECT point back to Service and Project. Both of those have a RESOURCES
     * factory, so the two directions nest into each other.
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

        public static Resource PROJECT(final Project... subFields) {
            return new Resource("project", subFields);
        }

    }

    /**
     * Five leaves, one of them deprecated, plus ALIASES and PERMISSIONS.
     */
    public static class Role extends BaseField {

        public static final Role ID = new Role("id");
        public static final Role ALIAS_IDS = new Role("aliasIds");
        public static final Role KEY = new Role("key");
        public static final Role NAME = new Role("name");
        public static final Role DESCRIPTION = new Role("description");
        /**
         * Callers outside Partial get a deprecation warning when they use TEAM_ROLE. The constant
         * is still built and still carries "teamRole".
         */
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

        /**
         * Takes Permission descriptors. PERMISSIONS(Permission.KEY, Permission.GLOBAL) selects two
         * fields of each permission.
         */
        public static Role PERMISSIONS(Permission... fields) {
            return new Role("permissions", fields);
        }

    }

    /**
     * Redeclares all seven HubFeature leaves and adds SCOPES, which takes AuthorityHolder.
     * SCOPES(User.LOGIN, UserGroup.NAME) mixes two holder kinds.
     */
    public static class ScopedFeature extends HubFeature {

        public static final ScopedFeature ID = new ScopedFeature("id");
        public static final ScopedFeature ALIAS_IDS = new ScopedFeature("aliasIds");
        public static final ScopedFeature KEY = new ScopedFeature("key");
        public static final ScopedFeature NAME = new ScopedFeature("name");
        public static final ScopedFeature DESCRIPTION = new ScopedFeature("description");
        public static final ScopedFeature RESTART_REQUIRED = new ScopedFeature("restartRequired");
        public static final ScopedFeature ENABLED = new ScopedFeature("enabled");

        public ScopedFeature(final String name) {
            super(name);
        }

        public ScopedFeature(final String name, final Set<BaseField> subfields) {
            super(name, subfields);
        }

        public ScopedFeature(final String name, final BaseField[] subfields) {
            super(name, subfields);
        }

        public static ScopedFeature ALIASES(final Alias... aliases) {
            return new ScopedFeature("aliases", aliases);
        }

        public static ScopedFeature SCOPES(final AuthorityHolder... scopes) {
            return new ScopedFeature("scopes", scopes);
        }

    }

    /**
     * Extends AuthorityHolder, so Service descriptors fit ProjectRole.OWNER, ScopedFeature.SCOPES
     * and Service's own VIEWERS. It declares seventeen leaves, one of them deprecated.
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
        /**
         * A leaf list of redirect URIs. UNTRUSTED_REDIRECT_URIS below is a separate field that
         * nests UntrustedRedirectURI entries.
         */
        public static final Service REDIRECT_URIS = new Service("redirectUris");
        public static final Service APPLICATION_NAME = new Service("applicationName");
        public static final Service VENDOR = new Service("vendor");
        public static final Service RELEASE_DATE = new Service("releaseDate");
        public static final Service VERSION = new Service("version");
        public static final Service ICON_URL = new Service("iconUrl");
        /**
         * Deprecated like Role.TEAM_ROLE. Uses outside Partial draw a compiler warning, and the
         * field still carries "verified".
         */
        @Deprecated
        public static final Service VERIFIED = new Service("verified");
        public static final Service TRUSTED = new Service("trusted");
        public static final Service SECRET = new Service("secret");

        public Service(final String name) {
            super(name);
        }

        public Service(final String name, final Set<BaseField> subfields) {
            super(name, subfields);
        }

        public Service(final String name, final BaseField[] subfields) {
            super(name, subfields);
        }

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
         * Takes AuthorityHolder, so viewers can be users, groups, teams or services.
         * HEADER_VISIBLE_GROUPS above accepts UserGroup only.
         */
        public static Service VIEWERS(final AuthorityHolder... groups) {
            return new Service("viewers", groups);
        }

        /**
         * Nests License fields under "licenseSettings". User.LICENSES uses the same License type
         * under the name "licenses".
         */
        public static Service LICENSE_SETTINGS(final License... settings) {
            return new Service("licenseSettings", settings);
        }

    }

    /**
     * Base of the settings types. Each subclass, such as ImportSettings or ThrottlingSettings,
     * redeclares ID, ALIAS_IDS and ALIASES, so every field it exposes carries the subclass type,
     * not Settings. A field added here is reachable with the subclass type only after it is
     * repeated there.
     */
    public static class Settings extends BaseField {

        public static final Settings ID = new Settings("id");
        public static final Settings ALIAS_IDS = new Settings("aliasIds");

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
         * Alias sub-fields only. The subclasses, License included, hide this method with versions
         * that return their own type, so this method is reached only by naming Settings.
         */
        public static Settings ALIASES(Alias... subFields) {
            return new Settings("aliases", subFields);
        }

    }

    /**
     * Single leaf CONFIRM, selected through setup2FA(...).
     */
    public static class Setup2FA extends BaseField {

        public static final Setup2FA CONFIRM = new Setup2FA("confirm");

        public Setup2FA(final String name) {
            super(name);
        }

        public Setup2FA(final String name, final Set<BaseField> subfields) {
            super(name, subfields);
        }

        public Setup2FA(final String name, final BaseField[] subfields) {
            super(name, subfields);
        }

    }

    /**
     * Shapassword extends Password. Its OLD_VALUE hides Password.OLD_VALUE, so there are two
     * separate instances of different classes with the same field name.
     */
    public static class Shapassword extends Password {

        public static final Shapassword OLD_VALUE = new Shapassword("oldValue");
        public static final Shapassword HASHED_VALUE = new Shapassword("hashedValue");

        public Shapassword(final String name) {
            super(name);
        }

        public Shapassword(final String name, final Set<BaseField> subfields) {
            super(name, subfields);
        }

        public Shapassword(final String name, final BaseField[] subfields) {
            super(name, subfields);
        }

    }

    /**
     * SUBJECT, HTML_TEXT and UNSUBSCRIBE_URL are leaves, and TO nests User fields. UNSUBSCRIBE_URL
     * carries "unsubscribeURL" without the split capitals used by REDIRECT_U_R_I.
     */
    public static class SmtpMessage extends BaseField {

        public static final SmtpMessage SUBJECT = new SmtpMessage("subject");
        public static final SmtpMessage HTML_TEXT = new SmtpMessage("htmlText");
        public static final SmtpMessage UNSUBSCRIBE_URL = new SmtpMessage("unsubscribeURL");

        public SmtpMessage(final String name) {
            super(name);
        }

        public SmtpMessage(final String name, final Set<BaseField> subfields) {
            super(name, subfields);
        }

        public SmtpMessage(final String name, final BaseField[] subfields) {
            super(name, subfields);
        }

        public static SmtpMessage TO(final User... user) {
            return new SmtpMessage("to", user);
        }

    }

    /**
     * Ten leaves, ALIASES, and KEY_STORE. KEY_STORE nests the same KeyStore type as the password
     * modules' KEY_STORE.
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
        public static final SmtpSettings PASSWORD = new SmtpSettings("password");
        public static final SmtpSettings PASSWORD_DEFINED = new SmtpSettings("passwordDefined");

        public SmtpSettings(final String name) {
            super(name);
        }

        public SmtpSettings(final String name, final Set<BaseField> subfields) {
            super(name, subfields);
        }

        public SmtpSettings(final String name, final BaseField[] subfields) {
            super(name, subfields);
        }

        public static SmtpSettings ALIASES(final Alias... aliases) {
            return new SmtpSettings("aliases", aliases);
        }

        public static SmtpSettings KEY_STORE(final KeyStore... keyStore) {
            return new SmtpSettings("keyStore", keyStore);
        }

    }

    /**
     * Redeclares the ProjectRole leaves and factories and adds SOURCES. Its descriptors therefore
     * fit ProjectRole parameters, but not the other way round.
     */
    public static class SourcedProjectRole extends ProjectRole {

        public static final SourcedProjectRole ID = new SourcedProjectRole("id");
        public static final SourcedProjectRole ALIAS_IDS = new SourcedProjectRole("aliasIds");
        public static final SourcedProjectRole TEAM_MEMBER = new SourcedProjectRole("teamMember");

        public SourcedProjectRole(final String name) {
            super(name);
        }

        public SourcedProjectRole(final String name, final Set<BaseField> subfields) {
            super(name, subfields);
        }

        public SourcedProjectRole(final String name, final BaseField[] subfields) {
            super(name, subfields);
        }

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

        /**
         * Takes ProjectRoleSource and its subclasses.
         * SOURCES(GroupProjectRoleSource.GROUP(UserGroup.NAME),
         * TeamProjectRoleSource.TEAM(ProjectTeam.NAME)) lists two kinds of source in one field.
         */
        public static SourcedProjectRole SOURCES(final ProjectRoleSource... sources) {
            return new SourcedProjectRole("sources", sources);
        }

    }

    /**
     * FINGER_PRINT carries "fingerPrint" with a capital P, and it is a leaf, unrelated to the
     * Fingerprint type.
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
     *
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

        public SystemFeature(String name) {
            super(name);
        }

        public SystemFeature(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public SystemFeature(String name, BaseField[] subFields) {
            super(name, subFields);
        }

        public static SystemFeature ALIASES(final Alias... subFields) {
            return new SystemFeature("aliases", subFields);
        }

    }

    /**
     * Unrelated to ProjectTeam. Team extends BaseField directly, so Team descriptors fit neither
     * AuthorityHolder parameters nor User.TEAMS, which takes ProjectTeam.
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
     * Only TEAM, which nests ProjectTeam fields. Like the other source kinds, it fits
     * SourcedProjectRole.SOURCES.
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

    /**
     * A Settings subtype. BLOCKED_KEYS is its only nesting besides ALIASES.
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

        public static ThrottlingSettings ALIASES(Partial.Alias... subfields) {
            return new ThrottlingSettings("aliases", subfields);
        }

        public static ThrottlingSettings BLOCKED_KEYS(Partial.BlockedKeys... subfields) {
            return new ThrottlingSettings("blockedKeys", subfields);
        }

    }

    /**
     * Four leaves, all without sub-fields.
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
        /**
         * A leaf, so it cannot carry User sub-fields. RefreshToken.USER, by contrast, nests them.
         */
        public static final TokenInfo USER = new TokenInfo("user");
        /**
         * a token scope.
         */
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
     * or a varargs element wherever a TwoFactorAuthenticationSecret selector is taken.
     *
     * It repeats each constant of TwoFactorAuthenticationSecret so that each one resolves to this
     * type, and it adds ENABLED. Because this is a subclass, its constants,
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

    /**
     * Base of TwoFactorAuthentication. It declares four leaves, all of which the subclass repeats
     * under its own type.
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
     * Three leaves and no factories. Service.UNTRUSTED_REDIRECT_URIS nests these, as in
     * UNTRUSTED_REDIRECT_URIS(UntrustedRedirectURI.TRIED_FROM).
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
     * SUCCEED is a leaf. UPDATE nests UpdateStatusInfo fields.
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

        /**
         * UPDATE(UpdateStatusInfo.DOWNLOAD_URL, UpdateStatusInfo.FREE) gives one field with two
         * children.
         */
        public static UpdateStatus UPDATE(Partial.UpdateStatusInfo... subfields) {
            return new UpdateStatus("update", subfields);
        }

    }

    /**
     * Four leaves, reached through UpdateStatus.UPDATE.
     */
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
     * Redeclares URL and PICTURE_URL and adds AVATAR_URL. Urlavatar.URL and Avatar.URL are
     * separate instances that both carry "url".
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
     * Extends AuthorityHolder and declares ten leaves and twenty-three factories. Several
     * factories lead back to User, as in User.GROUPS(UserGroup.USERS(User.LOGIN)), which selects
     * groups, then users, then login.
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

        public static User PENDING_TWO_FACTOR_AUTHENTICATION(Partial.TwoFactorAuthenticationSecret... subfields) {
            return new User("pendingTwoFactorAuthentication", subfields);
        }

    }

    /**
     * Sits between Authmodule and the modules that can create users. It adds
     * ALLOWED_CREATE_NEW_USERS to the six Authmodule leaves and repeats both Authmodule factories.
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
     * Four leaves, one of them USER, which is a leaf here rather than a User nesting. Reached
     * through DashboardImport.USER_DASHBOARDS.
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
     * Adds USER to the DashboardPermission members, nesting User fields. It fits
     * Dashboard.PERMISSIONS.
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
     * PARENT and SUBGROUPS take UserGroup itself, so a selection can walk the group tree to
     * whatever depth the caller writes. SUBGROUPS(UserGroup.NAME,
     * UserGroup.SUBGROUPS(UserGroup.NAME)) covers two levels.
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
     * Adds USER_GROUP, nesting UserGroup fields, to the DashboardPermission members.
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
     * Base of AuthAttempt, AuthFoundUser, Dashboard, HubFeature and Widget, whose ALIASES hide the
     * one declared here. ID, ALIAS_IDS and ALIASES recur across this file as separate constants, one
     * set per type, so each is typed to its own class.
     */
    public static class Uuid extends BaseField {

        /**
         * An opaque string that uniquely identifies an object.
         */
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
     * Single leaf NAME. Nested by User.V_C_S_USER_NAMES and ProjectTeamMember.V_C_S_USER_NAMES
     * under the field "VCSUserNames".
     */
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
     * Extends Uuid and redeclares ID, ALIAS_IDS and ALIASES. OWNER nests User fields and
     * ACCESSIBLE_SERVICES nests Service fields. VERSION, INSTALLED_VERSION and LATEST_VERSION are
     * three independent leaves.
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

        public static Widget ALIASES(Partial.Alias... subfields) {
            return new Widget("aliases", subfields);
        }

        /**
         * Nests User fields under "owner". Dashboard.OWNER does the same for dashboards, with a
         * Dashboard return type.
         */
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
