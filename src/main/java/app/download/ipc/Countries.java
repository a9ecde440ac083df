package app.download.ipc;

/**
 * The countries the privacy regions list (RegionConstants).
 */
public final class Countries {

    private Countries() {
    }

    public static final CountryItem China = new CountryItem("CN");
    public static final CountryItem United_States = new CountryItem("US");
    public static final CountryItem German = new CountryItem("DE");
    public static final CountryItem Netherlands = new CountryItem("NL");
    public static final CountryItem Belgium = new CountryItem("BE");
    public static final CountryItem Luxembourg = new CountryItem("LU");
    public static final CountryItem France = new CountryItem("FR");
    public static final CountryItem Italy = new CountryItem("IT");
    public static final CountryItem Denmark = new CountryItem("DK");
    public static final CountryItem United_Kingdom = new CountryItem("GB");
    public static final CountryItem Ireland = new CountryItem("IE");
    public static final CountryItem Greece = new CountryItem("GR");
    public static final CountryItem Spain = new CountryItem("ES");
    public static final CountryItem Portugal = new CountryItem("PT");
    public static final CountryItem Sweden = new CountryItem("SE");
    public static final CountryItem Finland = new CountryItem("FI");
    public static final CountryItem Austria = new CountryItem("AT");
    public static final CountryItem Cyprus = new CountryItem("CY");
    public static final CountryItem Estonia = new CountryItem("EE");
    public static final CountryItem Latvia = new CountryItem("LV");
    public static final CountryItem Lithuania = new CountryItem("LT");
    public static final CountryItem Poland = new CountryItem("PL");
    public static final CountryItem Czech_Republic = new CountryItem("CZ");
    public static final CountryItem Slovakia = new CountryItem("SK");
    public static final CountryItem Slovenia = new CountryItem("SI");
    public static final CountryItem Hungary = new CountryItem("HU");
    public static final CountryItem Malta = new CountryItem("MT");
    public static final CountryItem Romania = new CountryItem("RO");
    public static final CountryItem Bulgaria = new CountryItem("BG");
    public static final CountryItem Croatia = new CountryItem("HR");
    public static final CountryItem Iceland = new CountryItem("IS");
    public static final CountryItem Liechtenstein = new CountryItem("LI");
    public static final CountryItem Norway = new CountryItem("NO");
    public static final CountryItem Switzerland = new CountryItem("CH");
}
