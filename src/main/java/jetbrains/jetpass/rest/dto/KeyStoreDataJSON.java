/*
 * Moves a key store between client and server as two strings, the encoded content and its
 * password. The copy constructor turns any KeyStoreData into this bindable form.
 */
package jetbrains.jetpass.rest.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.ssl.KeyStoreData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * REST form of a key store file: its base64 content and password.
 */
@XmlRootElement(name = "keyStoreData")
@XmlAccessorType(XmlAccessType.FIELD)
public class KeyStoreDataJSON implements KeyStoreData {

    @XmlElement(name = "bytes")
    private String bytes;
    @XmlElement(name = "password")
    private String password;

    public KeyStoreDataJSON() {
    }

    /**
     * Copies both strings as they are. Nothing is decoded or checked here, so a malformed content
     * string passes through unchanged.
     */
    public KeyStoreDataJSON(@NotNull final KeyStoreData that) {
        setBytes(that.getBytes());
        setPassword(that.getPassword());
    }

    @Override
    @Nullable
    public String getBytes() {
        return bytes;
    }

    @Override
    @Nullable
    public String getPassword() {
        return password;
    }

    @XmlTransient
    public void setBytes(@Nullable String bytes) {
        this.bytes = bytes;
    }

    @XmlTransient
    public void setPassword(@Nullable String password) {
        this.password = password;
    }
}
