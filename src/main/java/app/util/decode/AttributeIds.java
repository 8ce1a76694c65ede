/*
 * Holds five fixed arrays of integer attribute ids, each sorted ascending and named by the kind of
 * view it serves.
 */
package app.util.decode;

public abstract class AttributeIds {
    public static final int[] styleableAttrs = new int[]{16843173, 16843551, 16844359, 2130968627, 2130969237};

    public static final int[] imageAttrs = new int[]{2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123};
    public static final int[] layoutAttrs = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969114, 2130969124, 2130969125, 2130969126, 2130969908};
    public static final int[] textAttrs = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    /**
     * Shares its first id, 16843173, with styleableAttrs.
     */
    public static final int[] viewAttrs = new int[]{16843173, 16844052};
}
