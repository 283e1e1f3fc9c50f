package jetbrains.jetpass.client.accounts;

import java.util.Set;

import jetbrains.jetpass.client.BaseField;
import jetbrains.jetpass.client.FieldPartial;

/**
 * Typed field selection for the accounts entities. The type parameter keeps every field in one
 * selection within one field type. A Partial<AccessToken> accepts only AccessToken fields or
 * subclasses of it, so fields of unrelated types cannot be mixed in one selection; the compiler
 * rejects it.
 */
public class Partial<T extends BaseField> extends FieldPartial<T> {

    /**
     * Varargs form. A caller may also pass an explicit T[] array, which goes straight to
     * FieldPartial.
     */
    public Partial(T... fieldList) {
        super(fieldList);
    }

    /**
     * Java picks this overload over the Iterable one whenever the argument's static type is a Set,
     * since Set is the more specific type.
     */
    public Partial(final Set<T> fieldList) {
        super(fieldList);
    }

    /**
     * Any other Iterable, such as a List, comes here. How duplicates in it are handled is left to
     * FieldPartial.
     */
    public Partial(final Iterable<T> fieldList) {
        super(fieldList);
    }

    /**
     * Returns a new Partial over the combined fields, typed as this subclass so the result can go
     * straight into further union calls. The argument may be any FieldPartial of the same T, not
     * only a Partial.
     */
    public Partial<T> union(FieldPartial<T> partial) {
        return new Partial<T>(unionFields(partial));
    }

    /**
     * Each factory below fixes T to one field type and hands the varargs array to _partial. A call
     * with no arguments passes an empty array, not null. Subclasses are accepted, so
     * accessGrantOption(AddGroupOption.GROUP(), AddNewGroupOption.GROUP_NAME) compiles and yields
     * a Partial<AccessGrantOption>.
     */
    public static Partial<AccessGrantOption> accessGrantOption(AccessGrantOption... fields) {
        return Partial._partial(fields);
    }

    public static Partial<AccessGrantOptionList> accessGrantOptionList(AccessGrantOptionList... fields) {
        return Partial._partial(fields);
    }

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

    public static Partial<ApprovedScope> approvedScope(ApprovedScope... fields) {
        return Partial._partial(fields);
    }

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

    public static Partial<Authmodule> authmodule(Authmodule... fields) {
        return Partial._partial(fields);
    }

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

    public static Partial<Database> database(Database... fields) {
        return Partial._partial(fields);
    }

    public static Partial<Defaultavatar> defaultavatar(Defaultavatar... fields) {
        return Partial._partial(fields);
    }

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
     * Error must be a BaseField subtype to meet the bound on T, so here it cannot mean
     * java.lang.Error.
     */
    public static Partial<Error> error(Error... fields) {
        return Partial._partial(fields);
    }

    public static Partial<Event> event(Event... fields) {
        return Partial._partial(fields);
    }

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

    public static Partial<HubFeature> hubFeature(HubFeature... fields) {
        return Partial._partial(fields);
    }

    /**
     * The trailing underscore is needed because import is a reserved word in Java and cannot be a
     * method name.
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

    /**
     * KeyStore is a BaseField subtype as the bound on T requires, not java.security.KeyStore.
     */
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
     * Locale must likewise be a BaseField subtype. It is not java.util.Locale, which is not
     * imported and does not extend BaseField.
     */
    public static Partial<Locale> locale(Locale... fields) {
        return Partial._partial(fields);
    }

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

    public static Partial<ProjectRole> projectRole(ProjectRole... fields) {
        return Partial._partial(fields);
    }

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

    public static Partial<Role> role(Role... fields) {
        return Partial._partial(fields);
    }

    public static Partial<ScopedFeature> scopedFeature(ScopedFeature... fields) {
        return Partial._partial(fields);
    }

    public static Partial<Service> service(Service... fields) {
        return Partial._partial(fields);
    }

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

    public static Partial<User> user(User... fields) {
        return Partial._partial(fields);
    }

    public static Partial<UserCreationAuthModule> userCreationAuthModule(UserCreationAuthModule... fields) {
        return Partial._partial(fields);
    }

    public static Partial<UserDashboardImport> userDashboardImport(UserDashboardImport... fields) {
        return Partial._partial(fields);
    }

    /**
     * Field type for access-grant options. It defines no constants of its own; the shown
     * subclasses AddGroupOption and AddNewGroupOption supply the selectable fields. OPTIONS and
     * accessGrantOption accept those subclasses.
     */
    public static class AccessGrantOption extends BaseField {

        public AccessGrantOption(String id) {
            super(id);
        }

        /**
         * Nested form: the given sub-fields are selected inside this field. The Set and array
         * parameters take any BaseField, so only the typed static factories such as OPTIONS limit
         * which sub-fields fit.
         */
        public AccessGrantOption(String id, Set<BaseField> fields) {
            super(id, fields);
        }

        public AccessGrantOption(String id, BaseField[] fields) {
            super(id, fields);
        }

    }

    public static class AccessGrantOptionList extends BaseField {

        /**
         * Constants like this are single shared instances, created when the nested class is
         * initialized. Fields with a nested selection come from the static factories instead, and
         * each call builds a fresh instance.
         */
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
         * options.
         */
        public static AccessGrantOptionList OPTIONS(AccessGrantOption... fields) {
            return new AccessGrantOptionList("options", fields);
        }

    }

    public static class AccessToken extends BaseField {

        /**
         * These ids are snake_case, unlike the camelCase ids elsewhere in this file. The id string
         * is what BaseField receives, so keep its spelling and case exactly.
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
         * Group is offered only in nested form. With no arguments the call still builds the field,
         * passing an empty UserGroup array.
         */
        public static AddGroupOption GROUP(UserGroup... fields) {
            return new AddGroupOption("group", fields);
        }

    }

    /**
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

        public static AddNewGroupOption PROJECT(Project... fields) {
            return new AddNewGroupOption("project", fields);
        }

        public static AddNewGroupOption ROLE(Role... fields) {
            return new AddNewGroupOption("role", fields);
        }

    }

    /**
     * Extends Change, so FIELD_NAME, FIELD_TYPE and CHILD_CHANGES also fit a Partial<Change> built
     * by change(...).
     */
    public static class AggregationChange extends Change {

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
         * Takes Change fields, and AggregationChange is itself a Change, so selection can recurse.
         * For example, CHILD_CHANGES(CHILD_CHANGES(FIELD_NAME)) selects fieldName two levels down.
         * Depth is set only by how deeply the caller nests calls.
         */
        public static AggregationChange CHILD_CHANGES(Change... fields) {
            return new AggregationChange("childChanges", fields);
        }

    }

    /**
     * Alias.ID and ApprovedScope.ID share the id "id" but are distinct types. The type parameter
     * therefore keeps each out of the other's Partial.
     */
    public static class Alias extends BaseField {

        public static final Alias ID = new Alias("id");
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

    public static class ApprovedScope extends BaseField {

        public static final ApprovedScope ID = new ApprovedScope("id");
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
         * CLIENT and SCOPE both select on Service fields; USER below selects on User fields.
         */
        public static ApprovedScope CLIENT(Service... fields) {
            return new ApprovedScope("client", fields);
        }

        public static ApprovedScope SCOPE(Service... fields) {
            return new ApprovedScope("scope", fields);
        }

        public static ApprovedScope USER(User... fields) {
            return new ApprovedScope("user", fields);
        }

    }

    /**
     * Avatar has only leaf constants and no typed factory, so a nested selection under it needs
     * the Set or array constructor.
     */
    public static class Avatar extends BaseField {

        public static final Avatar URL = new Avatar("url");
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
}
