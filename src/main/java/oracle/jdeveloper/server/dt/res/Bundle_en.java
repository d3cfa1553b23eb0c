/*
 * Declares no entries of its own, so everything it holds comes from Bundle.
 */
package oracle.jdeveloper.server.dt.res;

public class Bundle_en extends Bundle {
}
