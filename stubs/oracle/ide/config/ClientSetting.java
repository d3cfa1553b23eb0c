// Stand-in for the host IDE's settings of one extension: data kept by key.
package oracle.ide.config;

import java.util.HashMap;
import java.util.Map;

import oracle.javatools.util.Copyable;

public class ClientSetting
{
  private final Map<String, Copyable> data_ = new HashMap<>();

  public boolean hasData(String key)
  {
    return data_.containsKey(key);
  }

  public Object getData(String key)
  {
    return data_.get(key);
  }

  public void putData(String key, Copyable data)
  {
    data_.put(key, data);
  }
}
