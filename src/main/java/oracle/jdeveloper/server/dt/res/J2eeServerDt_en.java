/*
 * English copy of J2eeServerDt's contents, holding its single entry at the same index.
 */
package oracle.jdeveloper.server.dt.res;

import oracle.ide.util.ArrayResourceBundle;

public final class J2eeServerDt_en extends ArrayResourceBundle {
    protected Object[] getContents() {
        return contents;
    }

    private static final Object[] contents = {
        "&AppServer Connection:", //ACP_CONNECTION_LABEL
    };

    /**
     * Matches the base class's index, so key 0 finds this label.
     */
    public static final int ACP_CONNECTION_LABEL = 0;
}
