/*
 * Holds the base UI strings for this package and exposes them through static accessors keyed by
 * int constants, where each constant is a position in the contents array.
 */
package oracle.jdeveloper.server.dt.res;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class J2eeServerDt extends ArrayResourceBundle {
    /**
     * Loaded once when the class initializes, by this class's name and class loader; every static
     * accessor reads from this instance.
     */
    private static final ArrayResourceBundle resources =
            (ArrayResourceBundle) BundleLoader.getBundle( J2eeServerDt.class.getName(),
                                                          J2eeServerDt.class.getClassLoader() );
    public static final ArrayResourceBundle getInstance() {
        return resources;
    }

    protected Object[] getContents() {
        return contents;
    }

    /**
     * Delegates to the loaded bundle, so the result comes from that bundle, not straight from
     * contents.
     */
    public static String getString( int key ) {
        return resources.getStringImpl( key );
    }

    public static char getChar( int key ) {
        return resources.getCharImpl( key );
    }

    public static Integer getInteger( int key ) {
        return resources.getIntegerImpl( key );
    }

    private static final Object[] contents = {
        "&AppServer Connection:", //ACP_CONNECTION_LABEL
    };

    /**
     * Must equal the label's position in contents; a reordered array would return the wrong text.
     */
    public static final int ACP_CONNECTION_LABEL = 0;
}
