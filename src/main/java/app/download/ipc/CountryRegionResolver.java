package app.download.ipc;

import android.content.Context;

/**
 * A group of the privacy country picker: one region (China, the United States, the EU/EEA) and its
 * countries. A one-country region is picked by its group row, the others by their child rows.
 */
public class CountryRegionResolver {
    private final String name;
    private final CountryItem[] countries;

    public CountryRegionResolver(String name, CountryItem[] countries) {
        this.name = name;
        this.countries = countries;
    }

    public String getName() {
        return name;
    }

    public CountryItem[] getCountries() {
        return countries;
    }

    public boolean isSingle() {
        return countries.length == 1;
    }

    public static CountryRegionResolver[] getPrivacyCountryRegions(Context context) {
        return new CountryRegionResolver[]{
                new CountryRegionResolver(RegionConstants.CHINA_REGIONS[0].getCountryName(context), RegionConstants.CHINA_REGIONS),
                new CountryRegionResolver(RegionConstants.US_REGIONS[0].getCountryName(context), RegionConstants.US_REGIONS),
                new CountryRegionResolver(context.getString(R.string.q7_privacy_region_eu), RegionConstants.EU_REGIONS)
        };
    }
}
