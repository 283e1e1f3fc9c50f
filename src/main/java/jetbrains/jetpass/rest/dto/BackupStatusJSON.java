/*
 * Carries a backup status across the REST layer: whether a backup is running, read through the
 * BackupStatus interface method isInProgress, and the saved backups, read through getSavedData.
 * JAXB binds the two fields directly, and the setters fill them from server code.
 */
package jetbrains.jetpass.rest.dto;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.settings.BackupSettings;
import jetbrains.jetpass.rest.dto.utils.JsonUtils;

import org.jetbrains.annotations.Nullable;

/**
 * State of the backup process: whether a backup runs now and the backups made so far.
 */
@XmlRootElement(name = "backupStatus")
@XmlAccessorType(XmlAccessType.FIELD)
public class BackupStatusJSON implements BackupSettings.Status {

    @XmlElement(name = "inProgress")
    private Boolean inProgress;
    @XmlElement(name = "savedData")
    private List<BackupDataJSON> savedData;

    public BackupStatusJSON() {
    }

    @Override
    @Nullable
    public Boolean isInProgress() {
        return inProgress;
    }

    @Nullable
    public Iterable<BackupDataJSON> getSavedData() {
        return savedData;
    }

    @XmlTransient
    public void setInProgress(@Nullable Boolean inProgress) {
        this.inProgress = inProgress;
    }

    @XmlTransient
    public void setSavedData(@Nullable Iterable<BackupDataJSON> savedData) {
        // Accepts any Iterable but stores the List that JsonUtils.iterableToList returns, because
        // the bound field is a List.
        this.savedData = JsonUtils.iterableToList(savedData);
    }
}
