// Stand-in for the host IDE's marker of data that its settings can hold.
package oracle.javatools.util;

public interface Copyable
{
}
