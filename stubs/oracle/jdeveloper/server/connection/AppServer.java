// Stand-in for the host IDE's application-server connection: a name on a platform.
package oracle.jdeveloper.server.connection;

import oracle.jdeveloper.deploy.meta.Platform;

public class AppServer
{
  private final String name_;
  private Platform platform_;

  public AppServer(String name, Platform platform)
  {
    name_ = name;
    platform_ = platform;
  }

  public String getName()
  {
    return name_;
  }

  public Platform getPlatform()
  {
    return platform_;
  }

  void setPlatform(Platform platform)
  {
    platform_ = platform;
  }
}
