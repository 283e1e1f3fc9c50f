/*
 * Carries the user groups of one bulk import as a list. JAXB maps the groups field directly, and
 * the @XmlTransient setter accepts any Iterable and stores it as the list the getter returns.
 */
package jetbrains.jetpass.importing.dto.json;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.rest.dto.UserGroupJSON;
import jetbrains.jetpass.rest.dto.utils.JsonUtils;

import org.jetbrains.annotations.Nullable;

/**
 * The user groups sent in one bulk import request.
 */
@XmlRootElement(name = "userGroupBundle")
@XmlAccessorType(XmlAccessType.FIELD)
public class UserGroupBundleJSON {

    /**
     * The wire name is "groups", which differs from the bundle's root name "userGroupBundle".
     */
    @XmlElement(name = "groups")
    private List<UserGroupJSON> groups;

    public UserGroupBundleJSON() {
    }

    @Nullable
    public List<UserGroupJSON> getGroups() {
        return groups;
    }

    @XmlTransient
    public void setGroups(@Nullable Iterable<UserGroupJSON> groups) {
        // JsonUtils.iterableToList turns the Iterable into the List that getGroups returns.
        this.groups = JsonUtils.iterableToList(groups);
    }
}
