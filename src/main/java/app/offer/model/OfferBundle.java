/*
 * Types an OfferItem as an offer bundle for OfferBundleAdapter; it adds no state or behaviour.
 */
package app.offer.model;

/**
 * An offer bundle: the same six values as OfferItem.
 */
public class OfferBundle extends OfferItem {

    public OfferBundle(String title, String detail, String charges, String volume,
                       String validity, String code) {
        super(title, detail, charges, volume, validity, code);
    }
}
