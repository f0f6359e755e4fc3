/*
 * Holds six strings that are set once in the constructor and only read back through getters.
 * Nothing is parsed or checked, so a null stays null.
 */
package app.offer.model;

/**
 * One bundle as the pages list it. Every value is display text, kept as written.
 */
public class OfferItem {

    private String title;
    private String detail;
    private String charges;
    private String volume;
    private String validity;
    private String code;

    public OfferItem(String title, String detail, String charges, String volume,
                     String validity, String code) {
        this.title = title;
        this.detail = detail;
        this.charges = charges;
        this.volume = volume;
        this.validity = validity;
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }

    /**
     * Holds the charges without a currency; the adapters show "7" as "Rs. 7/-", and the detail
     * screen shows it unchanged.
     */
    public String getCharges() {
        return charges;
    }

    public String getVolume() {
        return volume;
    }

    public String getValidity() {
        return validity;
    }

    public String getCode() {
        return code;
    }
}
