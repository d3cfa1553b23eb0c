package oracle.jdeveloper.server.dt.res;

import java.util.ListResourceBundle;

/**
 * The package's base bundle; it holds no entries.
 */
public class Bundle extends ListResourceBundle
{
  protected Object[][] getContents()
  {
    return new Object[0][];
  }
}
