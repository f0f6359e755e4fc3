/*
 * Types an OfferItem as an internet bundle so that InternetBundleAdapter can take only these; it
 * adds no fields or behaviour.
 */
package app.offer.model;

/**
 * An internet bundle: the same six values as OfferItem.
 */
public class InternetBundle extends OfferItem {

    public InternetBundle(String title, String detail, String charges, String volume,
                          String validity, String code) {
        super(title, detail, charges, volume, validity, code);
    }
}
