/*
 * Wraps the result of an update check: a success flag and a nested UpdateStatusInfoJSON. Both
 * fields are plain nullable values, and no logic links them.
 */
package jetbrains.jetpass.rest.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.jetbrains.annotations.Nullable;

/**
 * The answer of the server's update check: whether the check succeeded and the update found, if
 * any.
 */
@XmlRootElement(name = "updateStatus")
@XmlAccessorType(XmlAccessType.FIELD)
public class UpdateStatusJSON {

    @XmlElement(name = "succeed")
    private Boolean succeed;
    /**
     * Can be null. Nothing here ties it to succeed, so a caller should test both fields.
     */
    @XmlElement(name = "update")
    private UpdateStatusInfoJSON update;

    public UpdateStatusJSON() {
    }

    @Nullable
    public Boolean isSucceed() {
        return succeed;
    }

    @Nullable
    public UpdateStatusInfoJSON getUpdate() {
        return update;
    }

    @XmlTransient
    public void setSucceed(@Nullable Boolean succeed) {
        this.succeed = succeed;
    }

    @XmlTransient
    public void setUpdate(@Nullable UpdateStatusInfoJSON update) {
        this.update = update;
    }
}
