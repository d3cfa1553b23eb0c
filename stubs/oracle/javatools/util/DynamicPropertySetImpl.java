// Stand-in for the host IDE's set of named properties, kept in a map.
package oracle.javatools.util;

import java.util.HashMap;
import java.util.Map;

public class DynamicPropertySetImpl
  implements DynamicPropertySet, Copyable
{
  private final Map<String, Object> properties_ = new HashMap<>();

  public Object getProperty(String name)
  {
    return properties_.get(name);
  }

  public void setProperty(String name, Object value)
  {
    properties_.put(name, value);
  }
}
