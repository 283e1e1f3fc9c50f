/*
 * Mutable holder for a widget implementing Widget, extending IdItemImpl with its key, version
 * strings, archive id, repository details, manifest, owner and disabled flag. It also holds lists
 * of application names, accessible services and capabilities. Every accessor is a plain field read
 * or write with no validation or copying. Lists passed in therefore stay shared with the caller,
 * and unset fields, the Boolean flags included, read as null.
 */
package jetbrains.jetpass.pojo.api.widget;

import java.util.List;

import jetbrains.jetpass.api.Service;
import jetbrains.jetpass.api.authority.User;
import jetbrains.jetpass.api.widget.Widget;
import jetbrains.jetpass.pojo.api.IdItemImpl;

public class WidgetImpl extends IdItemImpl implements Widget {
    private String myKey;
    private String myVersion;
    /**
     * The three version fields are never compared or synchronized here; whatever the caller sets
     * for version, installed version and latest version comes back unchanged.
     */
    private String myInstalledVersion;
    private String myLatestVersion;
    private String myArchiveId;
    /**
     * Boxed Booleans, so unset stays null; isInstalledFromRepository and isDisabled return them as
     * they are, and auto-unboxing a null result into a boolean throws NullPointerException.
     */
    private Boolean myInstalledFromRepository;
    private String myManifest;
    private User myOwner;
    private Boolean myDisabled;
    private List<String> myApplicationNames;
    private List<Service> myAccessibleServices;
    private List<String> myCapabilities;
    private String repositoryUrl;
    private String myRepositoryIconUrl;

    @Override
    public String getKey() {
        return this.myKey;
    }

    public void setKey(final String value) {
        this.myKey = value;
    }

    @Override
    public String getVersion() {
        return this.myVersion;
    }

    public void setVersion(final String value) {
        this.myVersion = value;
    }

    @Override
    public String getInstalledVersion() {
        return this.myInstalledVersion;
    }

    public void setInstalledVersion(final String value) {
        this.myInstalledVersion = value;
    }

    @Override
    public String getLatestVersion() {
        return this.myLatestVersion;
    }

    public void setLatestVersion(final String value) {
        this.myLatestVersion = value;
    }

    @Override
    public Boolean isInstalledFromRepository() {
        return this.myInstalledFromRepository;
    }

    public void setInstalledFromRepository(final Boolean value) {
        this.myInstalledFromRepository = value;
    }

    @Override
    public String getArchiveId() {
        return myArchiveId;
    }

    public void setArchiveId(final String value) {
        myArchiveId = value;
    }

    @Override
    public String getManifest() {
        return this.myManifest;
    }

    public void setManifest(final String value) {
        this.myManifest = value;
    }

    @Override
    public User getOwner() {
        return this.myOwner;
    }

    public void setOwner(final User value) {
        this.myOwner = value;
    }

    @Override
    public Boolean isDisabled() {
        return this.myDisabled;
    }

    public void setDisabled(final Boolean value) {
        this.myDisabled = value;
    }

    @Override
    public List<String> getApplicationNames() {
        return this.myApplicationNames;
    }

    public void setApplicationNames(final List<String> value) {
        this.myApplicationNames = value;
    }

    @Override
    public List<? extends Service> getAccessibleServices() {
        // The field is a List<Service>, but the interface return type is List<? extends Service>,
        // so callers going through Widget cannot add non-null elements. setAccessibleServices
        // still accepts only a List<Service>.
        return this.myAccessibleServices;
    }

    public void setAccessibleServices(final List<Service> value) {
        this.myAccessibleServices = value;
    }

    @Override
    public List<String> getCapabilities() {
        return this.myCapabilities;
    }

    public void setCapabilities(final List<String> value) {
        this.myCapabilities = value;
    }

    @Override
    public String getRepositoryUrl() {
        return repositoryUrl;
    }

    public void setRepositoryUrl(String repositoryUrl) {
        this.repositoryUrl = repositoryUrl;
    }

    @Override
    public String getRepositoryIconUrl() {
        return myRepositoryIconUrl;
    }

    public void setRepositoryIconUrl(String repositoryIconUrl) {
        this.myRepositoryIconUrl = repositoryIconUrl;
    }
}
