/*
 * Japanese copy of J2eeServerDt's one label, kept at index 0 so ACP_CONNECTION_LABEL lookups line
 * up.
 */
package oracle.jdeveloper.server.dt.res;

import oracle.ide.util.ArrayResourceBundle;

public final class J2eeServerDt_ja extends ArrayResourceBundle {
    protected Object[] getContents() {
        return contents;
    }

    private static final Object[] contents = {
        "AppServer接続(&A):", //ACP_CONNECTION_LABEL
    };

    public static final int ACP_CONNECTION_LABEL = 0;
}
