/*
 * Carries the users of one bulk import as a list; JAXB reads and writes the users field directly,
 * and the setter accepts any Iterable and stores it as the list the getter returns.
 */
package jetbrains.jetpass.importing.dto.json;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.rest.dto.UserJSON;
import jetbrains.jetpass.rest.dto.utils.JsonUtils;

import org.jetbrains.annotations.Nullable;

/**
 * The users sent in one bulk import request.
 */
@XmlRootElement(name = "userBundle")
@XmlAccessorType(XmlAccessType.FIELD)
public class UserBundleJSON {

    @XmlElement(name = "users")
    private List<UserJSON> users;

    public UserBundleJSON() {
    }

    @Nullable
    public List<UserJSON> getUsers() {
        return users;
    }

    @XmlTransient
    public void setUsers(@Nullable Iterable<UserJSON> users) {
        // Any Iterable is accepted, and JsonUtils.iterableToList turns it into the List that the
        // field holds and the getter returns.
        this.users = JsonUtils.iterableToList(users);
    }
}
