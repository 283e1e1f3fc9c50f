/*
 * Stores a locale's name, language and region in plain fields. Each setter replaces one value, and
 * nothing checks that the name agrees with the language or the region.
 */
package jetbrains.jetpass.pojo.api.settings;

import jetbrains.jetpass.api.settings.Locale;

/**
 * Plain Locale holder; made from a name alone, language and region stay null until set.
 */
public class LocaleImpl implements Locale {
    private String name;
    private String language;
    private String region;

    /**
     * Leaves all three fields null; values then arrive only through the setters.
     */
    public LocaleImpl() {
    }

    public LocaleImpl(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    @Override
    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }
}
