/*
 * Mutable holder for the publicly visible settings: locale, branding, messages, the end-user
 * agreement, installation type, the verification flag and the host service name, on top of what
 * SettingsImpl carries. Each getter returns exactly what its setter stored, with no defaults or
 * validation. Every field, including the Boolean flags, reads as null until it is set.
 */
package jetbrains.jetpass.pojo.api.settings;

import jetbrains.jetpass.api.settings.EndUserAgreement;
import jetbrains.jetpass.api.settings.Locale;
import jetbrains.jetpass.api.settings.PublicSettings;

import org.jetbrains.annotations.Nullable;

public class PublicSettingsImpl extends SettingsImpl implements PublicSettings {
    private Locale locale;
    private String companyLogo;
    private String systemMessage;
    /**
     * Boxed so that an unset flag stays null rather than false; both getHubMottoHidden and
     * isHubMottoHidden read this one field.
     */
    private Boolean hubMottoHidden;
    private String loginMessage;
    private EndUserAgreement endUserAgreement;
    private String installationType;
    private Boolean emailVerificationRequired;
    private String hostServiceName;

    public PublicSettingsImpl() {
    }

    /**
     * Builds the locale from a raw string through LocaleImpl and leaves every other field null, so
     * callers that need more must use the setters afterwards.
     */
    public PublicSettingsImpl(String locale) {
        setLocale(new LocaleImpl(locale));
    }

    @Override
    @Nullable
    public Boolean isHubMottoHidden() {
        // Delegates to the plain getter so that the interface's is-style accessor and the
        // bean-style one always agree; returns null when the flag was never set.
        return getHubMottoHidden();
    }

    @Override
    public Locale getLocale() {
        return this.locale;
    }

    public void setLocale(final Locale value) {
        this.locale = value;
    }

    @Override
    public String getCompanyLogo() {
        return this.companyLogo;
    }

    public void setCompanyLogo(final String value) {
        this.companyLogo = value;
    }

    @Override
    public String getSystemMessage() {
        return this.systemMessage;
    }

    public void setSystemMessage(final String value) {
        this.systemMessage = value;
    }

    public Boolean getHubMottoHidden() {
        return this.hubMottoHidden;
    }

    public void setHubMottoHidden(final Boolean value) {
        this.hubMottoHidden = value;
    }

    @Override
    public String getLoginMessage() {
        return loginMessage;
    }

    public void setLoginMessage(String loginMessage) {
        this.loginMessage = loginMessage;
    }

    @Override
    public EndUserAgreement getEndUserAgreement() {
        return endUserAgreement;
    }

    public void setEndUserAgreement(EndUserAgreement endUserAgreement) {
        this.endUserAgreement = endUserAgreement;
    }

    @Override
    @Nullable
    public String getInstallationType() {
        return installationType;
    }

    public void setInstallationType(String installationType) {
        this.installationType = installationType;
    }

    @Override
    public Boolean isEmailVerificationRequired() {
        return emailVerificationRequired;
    }

    public void setEmailVerificationRequired(Boolean value) {
        this.emailVerificationRequired = value;
    }

    @Override
    public String getHostServiceName() {
        return hostServiceName;
    }

    /**
     * Stores the value that getHostServiceName reads back; under JavaBeans naming this setter
     * defines a property called hostService, not hostServiceName.
     */
    public void setHostService(String hostServiceName) {
        this.hostServiceName = hostServiceName;
    }
}
