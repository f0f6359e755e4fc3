/*
 * Types an OfferItem as an SMS bundle for SmsBundleAdapter; it adds no fields or behaviour.
 */
package app.offer.model;

/**
 * An SMS bundle: the same six values as OfferItem.
 */
public class SmsBundle extends OfferItem {

    public SmsBundle(String title, String detail, String charges, String volume,
                     String validity, String code) {
        super(title, detail, charges, volume, validity, code);
    }
}
