// Stand-in for the host IDE's connection error.
package oracle.rc.asadapter;

public class AppServerException
  extends Exception
{
  public AppServerException(String message)
  {
    super(message);
  }
}
