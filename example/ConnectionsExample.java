// Plays the calling program: registers the connections given as name=platform arguments, runs the
// connections dialog, then saves the choice and reads it back through the panel's settings.
// Optional system properties: platforms and names (comma-separated filters) and selected.

import java.util.Arrays;

import oracle.jdeveloper.deploy.meta.Platform;
import oracle.jdeveloper.server.connection.AppServer;
import oracle.jdeveloper.server.connection.AppServerManager;
import oracle.jdeveloper.server.dt.panels.AppServerConnectionsPanel;

public class ConnectionsExample
{
  public static void main(String[] args)
  {
    AppServerManager mgr = new AppServerManager();
    for (String arg : args)
    {
      String[] pair = arg.split("=", 2);
      mgr.addAppServer(new AppServer(pair[0], new Platform(pair[1])));
    }
    String platforms = System.getProperty("platforms"), names = System.getProperty("names");

    String chosen = AppServerConnectionsPanel.runDialog(null, mgr,
      platforms == null ? null : Arrays.stream(platforms.split(",")).map(Platform::new).toArray(Platform[]::new),
      names == null ? null : names.split(","),
      System.getProperty("selected"),
      AppServerConnectionsPanel.MODE_ADD | AppServerConnectionsPanel.MODE_EDIT | AppServerConnectionsPanel.MODE_DELETE,
      "Choose an Application Server Connection");
    System.out.println(chosen == null ? "The dialog was cancelled." : "Chosen: " + chosen);

    AppServerConnectionsPanel panel = new AppServerConnectionsPanel(mgr);
    panel.setConnectionName(chosen);
    panel.saveSettings();
    AppServerConnectionsPanel restored = new AppServerConnectionsPanel(mgr);
    restored.loadSettings();
    System.out.println("Loaded from the settings: " + restored.getConnectionName());
    System.exit(0);
  }
}
