/*
 * Android data binding identifiers for bindable properties, as plain int constants; each name maps
 * to a fixed small integer that binding code uses to refer to that property when values are set or
 * change notifications are sent.
 */
package lt.garlenor.vat;

public class BR {
    /**
     * Zero is the identifier data binding reserves for "every property", so notifying with it asks
     * bound views to refresh all of their values rather than one.
     */
    public static final int _all = 0;
    public static final int actionText = 1;
    public static final int amount = 2;
    public static final int boardingPass = 3;
    public static final int checked = 4;
    public static final int count = 5;
    public static final int customs = 6;
    public static final int data = 7;
    public static final int emptyText = 8;
    public static final int hint = 9;
    public static final int icon = 10;
    public static final int image = 11;
    public static final int item = 12;
    public static final int loading = 13;
    public static final int message = 14;
    public static final int offer = 15;
    public static final int position = 16;
    public static final int primaryText = 17;
    public static final int secondaryText = 18;
    public static final int shop = 19;
    public static final int showBack = 20;
    public static final int showFilter = 21;
    public static final int showGalleryButtons = 22;
    public static final int text = 23;
    public static final int title = 24;
    public static final int url = 25;
    public static final int user = 26;
}
