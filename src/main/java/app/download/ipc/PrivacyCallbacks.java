package app.download.ipc;

/**
 * Callbacks of the privacy dialogs.
 */
public final class PrivacyCallbacks {

    private PrivacyCallbacks() {
    }

    /** The privacy-policy dialog: agreed, closed without agreeing, or a policy link opened. */
    public interface AgreementCallback {
        void onAgree();

        void onDismiss();

        void onLinkClicked();
    }

    /** The usage guide's consent. */
    public interface AgreeCallback extends AgreementCallback {
    }

    /** The country picker's choice. */
    public interface RegionCallback extends CountryPicker.OnCountrySelectedListener {
    }
}
