// Stand-in for the host IDE's connection manager: connections held in memory in the order added,
// with plain dialogs for its wizards.
package oracle.jdeveloper.server.connection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import oracle.jdeveloper.deploy.meta.Platform;
import oracle.rc.asadapter.AppServerException;

public class AppServerManager
{
  private final List<AppServer> appServers_ = new ArrayList<>();

  /** Registers a connection; the calling program does this for the connections it knows. */
  public void addAppServer(AppServer appServer)
  {
    appServers_.add(appServer);
  }

  /** The names of the connections on one of the platforms, or of all when platforms is null. */
  public List<String> list(Platform[] platforms)
  {
    List<String> names = new ArrayList<>();
    for (AppServer appServer : appServers_)
    {
      if (platforms == null || Arrays.asList(platforms).contains(appServer.getPlatform()))
        names.add(appServer.getName());
    }
    return names;
  }

  /** Asks for a name and a platform; registers and returns the new connection, or null. */
  public AppServer runNewAppServerWizardDialog(Platform[] platforms)
  {
    JTextField name = new JTextField(15);
    JComboBox<String> platform = platformCombo(platforms);
    if (JOptionPane.showConfirmDialog(null, new Object[] { "Name:", name, "Platform:", platform },
          "New Connection", JOptionPane.OK_CANCEL_OPTION) != JOptionPane.OK_OPTION
        || name.getText().trim().isEmpty())
      return null;
    AppServer appServer = new AppServer(name.getText().trim(), chosenPlatform(platform));
    addAppServer(appServer);
    return appServer;
  }

  /** Asks for a new platform for the named connection. */
  public void runEditAppServerWizardDialog(String name)
  {
    AppServer appServer = find(name);
    if (appServer == null)
      return;
    JComboBox<String> platform = platformCombo(null);
    platform.setSelectedItem(appServer.getPlatform().toString());
    if (JOptionPane.showConfirmDialog(null, new Object[] { "Platform of " + name + ":", platform },
          "Edit Connection", JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION)
      appServer.setPlatform(chosenPlatform(platform));
  }

  public void removeAppServer(String name)
    throws AppServerException
  {
    AppServer appServer = find(name);
    if (appServer == null)
      throw new AppServerException("No connection named " + name);
    appServers_.remove(appServer);
  }

  private AppServer find(String name)
  {
    for (AppServer appServer : appServers_)
    {
      if (appServer.getName().equals(name))
        return appServer;
    }
    return null;
  }

  /** The given platforms, or any typed platform beside those of the known connections. */
  private JComboBox<String> platformCombo(Platform[] platforms)
  {
    Set<String> names = new LinkedHashSet<>();
    if (platforms != null)
    {
      for (Platform p : platforms)
        names.add(p.toString());
    }
    else
    {
      for (AppServer appServer : appServers_)
        names.add(appServer.getPlatform().toString());
    }
    JComboBox<String> combo = new JComboBox<>(names.toArray(new String[0]));
    combo.setEditable(platforms == null);
    return combo;
  }

  private static Platform chosenPlatform(JComboBox<String> combo)
  {
    Object item = combo.isEditable() ? combo.getEditor().getItem() : combo.getSelectedItem();
    return new Platform(String.valueOf(item).trim());
  }
}
