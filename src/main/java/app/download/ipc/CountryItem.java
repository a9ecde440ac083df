package app.download.ipc;

import android.content.Context;

import java.util.Locale;

/**
 * One country of the privacy regions, by its ISO 3166 code.
 */
public class CountryItem {
    private final String countryCode;

    public CountryItem(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    /** The country's name in the device's language. */
    public String getCountryName(Context context) {
        return new Locale("", countryCode).getDisplayCountry();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CountryItem && countryCode.equals(((CountryItem) o).countryCode);
    }

    @Override
    public int hashCode() {
        return countryCode.hashCode();
    }
}
