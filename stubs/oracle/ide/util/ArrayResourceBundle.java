// Stand-in for the host IDE's resource bundle whose entries are found by position.
package oracle.ide.util;

import java.util.Collections;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

public abstract class ArrayResourceBundle
  extends ResourceBundle
{
  protected abstract Object[] getContents();

  public String getStringImpl(int key)
  {
    return (String) getContents()[key];
  }

  public char getCharImpl(int key)
  {
    return (Character) getContents()[key];
  }

  public Integer getIntegerImpl(int key)
  {
    return (Integer) getContents()[key];
  }

  /** As a ResourceBundle, the keys are the positions written in decimal. */
  protected Object handleGetObject(String key)
  {
    Object[] contents = getContents();
    try
    {
      int i = Integer.parseInt(key);
      return i >= 0 && i < contents.length ? contents[i] : null;
    }
    catch (NumberFormatException e)
    {
      return null;
    }
  }

  public Enumeration<String> getKeys()
  {
    return Collections.enumeration(IntStream.range(0, getContents().length)
      .mapToObj(Integer::toString).collect(Collectors.toList()));
  }
}
