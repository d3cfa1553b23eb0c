// Stand-in for the host IDE's message dialogs, through JOptionPane; it has no help topics.
package oracle.javatools.dialogs;

import java.awt.Component;

import javax.swing.JOptionPane;

public final class MessageDialog
{
  /** A yes/no question; true on yes. */
  public static boolean confirm(Component parent, String message, String title, String helpTopic)
  {
    return JOptionPane.showConfirmDialog(parent, message, title, JOptionPane.YES_NO_OPTION)
      == JOptionPane.YES_OPTION;
  }

  public static void error(Component parent, String message, String title, String helpTopic)
  {
    JOptionPane.showMessageDialog(parent, message, title, JOptionPane.ERROR_MESSAGE);
  }
}
