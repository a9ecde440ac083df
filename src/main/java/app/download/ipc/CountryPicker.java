package app.download.ipc;

/**
 * The privacy country picker's answer.
 */
public final class CountryPicker {

    private CountryPicker() {
    }

    public interface OnCountrySelectedListener {
        void onCountrySelected(String countryCode, String countryName);
    }
}
