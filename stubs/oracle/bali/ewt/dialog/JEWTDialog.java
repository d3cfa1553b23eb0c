// Stand-in for the host IDE's dialog: a modal dialog with OK and Cancel buttons.
package oracle.bali.ewt.dialog;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class JEWTDialog
  extends JDialog
{
  private final JButton okButton_ = new JButton("OK");
  private boolean ok_;

  private JEWTDialog(Window owner, String title)
  {
    super(owner, title, ModalityType.APPLICATION_MODAL);
  }

  /**
   * @param buttons  bit 1 for an OK button, bit 2 for a Cancel button
   */
  public static JEWTDialog createDialog(Component parent, String title, int buttons)
  {
    Window owner = parent instanceof Window ? (Window) parent
      : parent == null ? null : SwingUtilities.getWindowAncestor(parent);
    final JEWTDialog dialog = new JEWTDialog(owner, title);
    JPanel bar = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    dialog.okButton_.addActionListener(e ->
    {
      dialog.ok_ = true;
      dialog.setVisible(false);
    });
    if ((buttons & 1) != 0)
    {
      bar.add(dialog.okButton_);
      dialog.getRootPane().setDefaultButton(dialog.okButton_);
    }
    if ((buttons & 2) != 0)
    {
      JButton cancel = new JButton("Cancel");
      cancel.addActionListener(e -> dialog.setVisible(false));
      bar.add(cancel);
    }
    dialog.getContentPane().add(bar, BorderLayout.SOUTH);
    dialog.setDefaultCloseOperation(HIDE_ON_CLOSE);
    return dialog;
  }

  public void setContent(Component content)
  {
    getContentPane().add(content, BorderLayout.CENTER);
  }

  public void setOKButtonEnabled(boolean enabled)
  {
    okButton_.setEnabled(enabled);
  }

  /**
   * Shows the dialog until it is closed; true only when it was closed with OK.
   */
  public boolean runDialog()
  {
    ok_ = false;
    pack();
    setLocationRelativeTo(getOwner());
    setVisible(true);
    dispose();
    return ok_;
  }
}
