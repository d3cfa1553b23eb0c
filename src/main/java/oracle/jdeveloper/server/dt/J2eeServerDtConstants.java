/*
 * Holds the identifier this extension uses as its key for stored IDE client settings.
 */
package oracle.jdeveloper.server.dt;

public interface J2eeServerDtConstants
{
  public static final String EXTENSION_ID =
    "oracle.j2ee.server.dt";
} // interface J2eeServerDtConstants
