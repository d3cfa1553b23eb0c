// Stand-in for the host IDE: only its settings, held in memory while the program runs.
package oracle.ide;

import java.util.HashMap;
import java.util.Map;

import oracle.ide.config.ClientSetting;

public final class Ide
{
  private static final Settings settings_ = new Settings();

  public static Settings getSettings()
  {
    return settings_;
  }

  /** The IDE's settings: one ClientSetting for each extension id. */
  public static final class Settings
  {
    private final Map<String, ClientSetting> clientSettings_ = new HashMap<>();

    public synchronized ClientSetting getClientSetting(String extensionId)
    {
      return clientSettings_.computeIfAbsent(extensionId, id -> new ClientSetting());
    }
  }
}
