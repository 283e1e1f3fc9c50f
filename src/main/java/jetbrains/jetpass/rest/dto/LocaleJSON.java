/*
 * Turns any Locale into a bean that JAXB binds by field, copying its name, language and region one
 * to one. The getters then return the stored strings unchanged, null included.
 */
package jetbrains.jetpass.rest.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.settings.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * REST form of a Locale.
 */
@XmlRootElement(name = "locale")
@XmlAccessorType(XmlAccessType.FIELD)
public class LocaleJSON implements Locale {

    @XmlElement(name = "name")
    private String name;
    @XmlElement(name = "language")
    private String language;
    @XmlElement(name = "region")
    private String region;

    /**
     * Left empty for the binder, which fills the fields directly.
     */
    public LocaleJSON() {
    }

    /**
     * Each value is taken through its setter with no validation or normalization, so an unusual
     * language or region code is kept exactly as the source gave it.
     */
    public LocaleJSON(@NotNull final Locale that) {
        setName(that.getName());
        setLanguage(that.getLanguage());
        setRegion(that.getRegion());
    }

    @Override
    @Nullable
    public String getName() {
        return name;
    }

    @Override
    @Nullable
    public String getLanguage() {
        return language;
    }

    @Override
    @Nullable
    public String getRegion() {
        return region;
    }

    @XmlTransient
    public void setName(@Nullable String name) {
        this.name = name;
    }

    @XmlTransient
    public void setLanguage(@Nullable String language) {
        this.language = language;
    }

    @XmlTransient
    public void setRegion(@Nullable String region) {
        this.region = region;
    }
}
