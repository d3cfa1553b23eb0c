// Stand-in for the host IDE's deployment platform, known by its name.
package oracle.jdeveloper.deploy.meta;

public class Platform
{
  private final String name_;

  public Platform(String name)
  {
    name_ = name;
  }

  public boolean equals(Object o)
  {
    return o instanceof Platform && ((Platform) o).name_.equals(name_);
  }

  public int hashCode()
  {
    return name_.hashCode();
  }

  public String toString()
  {
    return name_;
  }
}
