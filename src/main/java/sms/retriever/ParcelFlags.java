/*
 * Holds a zero flag constant; loading the class also fetches its class loader.
 */
package sms.retriever;

public abstract class ParcelFlags {
    public static final int NONE;

    static {
        NONE = 0;
        ParcelFlags.class.getClassLoader();
    }
}
