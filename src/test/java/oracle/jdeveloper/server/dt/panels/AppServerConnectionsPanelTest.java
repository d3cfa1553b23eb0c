/*
 * Tests the connections panel against a manager whose wizards the test answers. Before each test,
 * connections a and c are registered on WebLogic and b on Tomcat. Each test then calls addNotify
 * so the panel loads its list, and drives the panel through its buttons, combo model and settings.
 * Blocking dialogs are answered by clickLater's background thread, which must be started before
 * the blocking call.
 */
package oracle.jdeveloper.server.dt.panels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import oracle.jdeveloper.deploy.meta.Platform;
import oracle.jdeveloper.server.connection.AppServer;
import oracle.jdeveloper.server.connection.AppServerManager;

import org.junit.Before;
import org.junit.Test;

public class AppServerConnectionsPanelTest
{
  /**
   * Two platforms, so the platform filter has something to separate: a and c share WEBLOGIC.
   */
  private static final Platform WEBLOGIC = new Platform("WebLogic"), TOMCAT = new Platform("Tomcat");

  /** The manager as the host hands it in, with its wizards answered by the test. */
  static class WizardManager
    extends AppServerManager
  {
    /**
     * Connection that the next new-wizard call registers and returns; null acts as a cancelled
     * wizard.
     */
    AppServer next_;
    /**
     * Platforms that the panel last passed to the new wizard.
     */
    Platform[] offered_;
    /**
     * Name that the panel last handed to the edit wizard.
     */
    String edited_;

    public AppServer runNewAppServerWizardDialog(Platform[] platforms)
    {
      offered_ = platforms;
      // The connection is registered before it is returned, so the panel's reload after the wizard
      // finds it.
      if (next_ != null)
        addAppServer(next_);
      return next_;
    }

    public void runEditAppServerWizardDialog(String name)
    {
      edited_ = name;
    }
  }

  /**
   * JUnit 4 makes a new instance for each test, so every test starts with a fresh manager and
   * panel.
   */
  private final WizardManager mgr_ = new WizardManager();
  private final AppServerConnectionsPanel panel_ = new AppServerConnectionsPanel(mgr_);

  @Before
  public void register()
  {
    mgr_.addAppServer(new AppServer("a", WEBLOGIC));
    mgr_.addAppServer(new AppServer("b", TOMCAT));
    mgr_.addAppServer(new AppServer("c", WEBLOGIC));
  }

  private List<String> listed()
  {
    List<String> names = new ArrayList<String>();
    // The model holds the connection names as Strings, in display order.
    for (int i = 0; i < panel_.getConnectionsModel().getSize(); i++)
      names.add((String) panel_.getConnectionsModel().getElementAt(i));
    return names;
  }

  /** Clicks, in turn, the buttons with these texts once each shows in a window. */
  static void clickLater(final String... texts)
  {
    // Polls on its own thread because the wanted button only shows once the caller's blocking
    // dialog is up.
    new Thread(() ->
    {
      for (String text : texts)
      {
        // Up to 100 tries 50 ms apart, about five seconds per text; a text whose button never
        // shows is skipped.
        for (int tries = 0; tries < 100; tries++)
        {
          AbstractButton button = null;
          for (Window w : Window.getWindows())
            button = button == null && w.isShowing() ? find(w, text) : button;
          if (button != null)
          {
            try
            {
              // Waits for the click to run on the event thread before searching for the next text.
              SwingUtilities.invokeAndWait(button::doClick);
            }
            catch (Exception e)
            {
              throw new RuntimeException(e);
            }
            break;
          }
          try
          {
            Thread.sleep(50);
          }
          catch (InterruptedException e)
          {
            // An interrupt drops all remaining clicks.
            return;
          }
        }
      }
    }).start();
  }

  private static AbstractButton find(Container c, String text)
  {
    for (Component child : c.getComponents())
    {
      // Only showing buttons match, so buttons hidden by the mask are never clicked.
      if (child instanceof AbstractButton && child.isShowing() && text.equals(((AbstractButton) child).getText()))
        return (AbstractButton) child;
      AbstractButton found = child instanceof Container ? find((Container) child, text) : null;
      if (found != null)
        return found;
    }
    return null;
  }

  @Test
  public void listLoadsOnceDisplayedKeepingANameSetBefore()
  {
    panel_.setConnectionName("b");
    // The list stays empty until the panel is displayed.
    assertEquals(0, panel_.getConnectionsModel().getSize());
    panel_.addNotify();
    assertEquals(Arrays.asList("a", "b", "c"), listed());
    assertEquals("b", panel_.getConnectionName());
  }

  @Test
  public void filtersNarrowTheListAndTheNewWizardIsOfferedThePlatforms()
  {
    panel_.addNotify();
    panel_.filterPlatforms(new Platform[] { WEBLOGIC });
    assertEquals(Arrays.asList("a", "c"), listed());
    panel_.filterNames(new String[] { "b", "c" });
    // The filters combine: WEBLOGIC leaves a and c, and the names b and c then leave only c.
    assertEquals(Arrays.asList("c"), listed());
    panel_.newButton_.doClick();
    assertEquals(Arrays.asList(WEBLOGIC), Arrays.asList(mgr_.offered_));
  }

  @Test
  public void maskShowsButtonsAndSelectionEnablesEditAndDelete()
  {
    // ADD|DELETE shows New and Delete and hides Edit.
    panel_.setButtonsMask(AppServerConnectionsPanel.MODE_ADD | AppServerConnectionsPanel.MODE_DELETE);
    assertTrue(panel_.newButton_.isVisible());
    assertFalse(panel_.editButton_.isVisible());
    assertTrue(panel_.deleteButton_.isVisible());

    panel_.addNotify();
    assertFalse(panel_.editButton_.isEnabled() || panel_.deleteButton_.isEnabled());
    panel_.setConnectionName("a");
    assertTrue(panel_.editButton_.isEnabled() && panel_.deleteButton_.isEnabled());
    panel_.setConnectionName(null);
    assertFalse(panel_.editButton_.isEnabled() || panel_.deleteButton_.isEnabled());
  }

  @Test
  public void newReloadsAndSelectsTheNewConnectionUnlessCancelled()
  {
    panel_.addNotify();
    panel_.setConnectionName("a");
    // x is registered behind the panel's back. Since next_ is null, the wizard is cancelled, and
    // the list and selection stay as they were.
    mgr_.addAppServer(new AppServer("x", TOMCAT));
    panel_.newButton_.doClick();
    assertEquals(Arrays.asList("a", "b", "c"), listed());
    assertEquals("a", panel_.getConnectionName());

    mgr_.next_ = new AppServer("d", TOMCAT);
    panel_.newButton_.doClick();
    // A completed wizard reloads the list, which now picks up x too, and selects the new d.
    assertEquals(Arrays.asList("a", "b", "c", "x", "d"), listed());
    assertEquals("d", panel_.getConnectionName());
  }

  @Test
  public void editHandsTheSelectedNameToTheManager()
  {
    panel_.addNotify();
    panel_.setConnectionName("b");
    panel_.editButton_.doClick();
    assertEquals("b", mgr_.edited_);
  }

  @Test
  public void removingSelectsTheNextNameOrNoneAtTheEnd()
  {
    panel_.addNotify();
    // Removing the selected b moves the selection to the next name, c.
    panel_.getConnectionsModel().removeElement("b");
    assertEquals("c", panel_.getConnectionName());
    panel_.getConnectionsModel().removeElement("c");
    assertEquals(Arrays.asList("a"), listed());
    assertNull(panel_.getConnectionName());
    // b is no longer in the model, so nothing is selected after the removal.
    panel_.setConnectionName("b");
    panel_.getConnectionsModel().removeElement("b");
    assertNull(panel_.getConnectionName());
  }

  @Test
  public void confirmedDeleteRemovesTheConnectionAndAFailedOneKeepsIt()
    throws Exception
  {
    panel_.addNotify();
    panel_.setConnectionName("b");
    clickLater("Yes");
    // Blocks in the confirmation dialog until clickLater answers Yes.
    panel_.deleteButton_.doClick();
    assertEquals(Arrays.asList("a", "c"), mgr_.list(null));
    assertEquals(Arrays.asList("a", "c"), listed());
    assertEquals("c", panel_.getConnectionName());

    // Removing c from the manager makes the panel's delete fail. Yes confirms it, and OK closes
    // the error message.
    mgr_.removeAppServer("c");
    clickLater("Yes", "OK");
    panel_.deleteButton_.doClick();
    assertEquals(Arrays.asList("a", "c"), listed());
    assertEquals("c", panel_.getConnectionName());
  }

  @Test
  public void runDialogReturnsTheSelectedNameOnOkAndNullOnCancel()
  {
    clickLater("OK");
    // MODE_VIEW shows no edit buttons; the preselected b comes back on OK and null on Cancel.
    assertEquals("b", AppServerConnectionsPanel.runDialog(null, mgr_, null, null, "b",
      AppServerConnectionsPanel.MODE_VIEW, "Connections"));
    clickLater("Cancel");
    assertNull(AppServerConnectionsPanel.runDialog(null, mgr_, null, null, "b",
      AppServerConnectionsPanel.MODE_VIEW, "Connections"));
  }

  @Test
  public void savedNameIsRestoredAndAnEmptySelectionIsNotSaved()
  {
    panel_.setConnectionName("b");
    panel_.saveSettings();
    // A fresh panel has no selection, so this save must not overwrite the saved b.
    new AppServerConnectionsPanel(mgr_).saveSettings();

    AppServerConnectionsPanel restored = new AppServerConnectionsPanel(mgr_);
    restored.loadSettings();
    assertEquals("b", restored.getConnectionName());
  }

  @Test
  public void labelTakesItsTextAndMnemonicFromTheBundle()
  {
    assertEquals("AppServer Connection:", panel_.connectionLabel_.getText());
    assertEquals('A', panel_.connectionLabel_.getDisplayedMnemonic());
    // The label is tied to the combo, so its mnemonic focuses the combo.
    assertSame(panel_.getConnectionsCombo(), panel_.connectionLabel_.getLabelFor());
  }
}
