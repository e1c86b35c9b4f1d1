package com.huawei.hms.mlsdk.text;

import java.util.Objects;

/**
 * A recognised text's language code, such as "en". Equal codes are equal languages.
 */
public class TextLanguage {
    private final String language;

    public TextLanguage(String language) {
        this.language = language;
    }

    public String getLanguage() {
        return language;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        return other instanceof TextLanguage && Objects.equals(language, ((TextLanguage) other).language);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(language);
    }
}
