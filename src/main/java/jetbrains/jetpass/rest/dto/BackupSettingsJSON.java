/*
 * Maps the backup configuration, on top of the id and aliases inherited from SettingsJSON. That
 * covers the name prefix, the folder as configured and as resolved, the archive type, the
 * read-only flag, the cron schedule, how many backups to keep and the server-reported status. The
 * copy constructor turns each Alias into a new AliasJSON. Equality and hashing use the id alone.
 * wrap returns an existing BackupSettingsJSON unchanged instead of copying it.
 */
package jetbrains.jetpass.rest.dto;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.Alias;
import jetbrains.jetpass.api.settings.BackupSettings;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Backup settings in REST form, serialized with type "backup".
 */
@XmlRootElement(name = "backupSettings")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeName("backup")
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = BackupSettingsJSON.class)
public class BackupSettingsJSON extends SettingsJSON implements BackupSettings {

    @XmlElement(name = "namePrefix")
    private String namePrefix;
    /**
     * The folder as configured. resolvedBackupFolder sits beside it and is copied from the source;
     * this class never derives it from this value.
     */
    @XmlElement(name = "backupFolder")
    private String backupFolder;
    @XmlElement(name = "resolvedBackupFolder")
    private String resolvedBackupFolder;
    @XmlElement(name = "archiveType")
    private String archiveType;
    /**
     * A Boolean rather than a boolean, so null means the value was not given, which is distinct
     * from false.
     */
    @XmlElement(name = "databaseReadonly")
    private Boolean databaseReadonly;
    /**
     * The schedule as a cron expression string; nothing in this class parses or checks it.
     */
    @XmlElement(name = "cronExpression")
    private String cronExpression;
    /**
     * Null means the count was not given. No range is enforced here, so zero or negative values
     * pass through.
     */
    @XmlElement(name = "countToKeep")
    private Integer countToKeep;
    /**
     * Reported by the server; the copy constructor leaves it unset.
     */
    @XmlElement(name = "status")
    private BackupStatusJSON status;

    public BackupSettingsJSON() {
    }

    public BackupSettingsJSON(@NotNull final BackupSettings that) {
        // This constructor calls no superclass copy constructor, so the id and aliases are copied
        // here field by field.
        setId(that.getId());
        // Alias ids are passed on as the source returns them, while each Alias below becomes a new
        // AliasJSON.
        setAliasIds(that.getAliasIds());
        // A null alias list skips the setter, so the aliases stay as the no-argument state left
        // them.
        if (that.getAliases() != null) {
            final List<AliasJSON> aggregated = new ArrayList<AliasJSON>();
            for (final Alias it : that.getAliases()) {
                aggregated.add(new AliasJSON(it));
            }
            setAliases(aggregated);
        }
        setNamePrefix(that.getNamePrefix());
        setBackupFolder(that.getBackupFolder());
        setResolvedBackupFolder(that.getResolvedBackupFolder());
        setArchiveType(that.getArchiveType());
        // The Boolean passes through unchanged, so a null flag stays null instead of becoming
        // false.
        setDatabaseReadonly(that.isDatabaseReadonly());
        setCronExpression(that.getCronExpression());
        setCountToKeep(that.getCountToKeep());
    }

    @Override
    @Nullable
    public String getNamePrefix() {
        return namePrefix;
    }

    @Override
    @Nullable
    public String getBackupFolder() {
        return backupFolder;
    }

    @Override
    @Nullable
    public String getResolvedBackupFolder() {
        return resolvedBackupFolder;
    }

    @Override
    @Nullable
    public String getArchiveType() {
        return archiveType;
    }

    @Override
    @Nullable
    public Boolean isDatabaseReadonly() {
        return databaseReadonly;
    }

    @Override
    @Nullable
    public String getCronExpression() {
        return cronExpression;
    }

    @Override
    @Nullable
    public Integer getCountToKeep() {
        return countToKeep;
    }

    @Override
    @Nullable
    public BackupStatusJSON getStatus() {
        return status;
    }

    @XmlTransient
    public void setNamePrefix(@Nullable String namePrefix) {
        this.namePrefix = namePrefix;
    }

    @XmlTransient
    public void setBackupFolder(@Nullable String backupFolder) {
        this.backupFolder = backupFolder;
    }

    @XmlTransient
    public void setResolvedBackupFolder(@Nullable String resolvedBackupFolder) {
        this.resolvedBackupFolder = resolvedBackupFolder;
    }

    @XmlTransient
    public void setArchiveType(@Nullable String archiveType) {
        this.archiveType = archiveType;
    }

    @XmlTransient
    public void setDatabaseReadonly(@Nullable Boolean databaseReadonly) {
        this.databaseReadonly = databaseReadonly;
    }

    @XmlTransient
    public void setCronExpression(@Nullable String cronExpression) {
        this.cronExpression = cronExpression;
    }

    @XmlTransient
    public void setCountToKeep(@Nullable Integer countToKeep) {
        this.countToKeep = countToKeep;
    }

    @XmlTransient
    public void setStatus(@Nullable BackupStatusJSON status) {
        this.status = status;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BackupSettings)) return false;
        final BackupSettings that = (BackupSettings) o;
        // Any BackupSettings implementation with the same non-null id is equal; an object without
        // an id equals only itself. Example: two settings with id "b1" and different cron
        // expressions are equal.
        if (getId() != null && getId().equals(that.getId())) return true;
        return false;
    }

    @Override
    public int hashCode() {
        // The identity hash for objects without an id matches their identity-only equality. The
        // hash changes once an id is set.
        if (getId() == null) return System.identityHashCode(this);
        return getId().hashCode();
    }

    @NotNull
    public static BackupSettingsJSON wrap(@NotNull final BackupSettings that) {
        // Returning the argument itself means later changes to the result reach the caller's
        // object. Only other implementations are copied, and those copies have no status.
        if (that instanceof BackupSettingsJSON) return (BackupSettingsJSON) that;
        return new BackupSettingsJSON(that);
    }
}
