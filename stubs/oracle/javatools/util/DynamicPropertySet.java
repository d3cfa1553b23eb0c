// Stand-in for the host IDE's set of named properties.
package oracle.javatools.util;

public interface DynamicPropertySet
{
  Object getProperty(String name);

  void setProperty(String name, Object value);
}
