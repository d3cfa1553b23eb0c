// Stand-in for the host IDE's label helper: '&' marks the mnemonic.
package oracle.ide.util;

import java.awt.Component;

import javax.swing.JLabel;

public final class ResourceUtils
{
  public static void resLabel(JLabel label, Component target, String text)
  {
    int amp = text.indexOf('&');
    label.setText(amp < 0 ? text : text.substring(0, amp) + text.substring(amp + 1));
    if (amp >= 0 && amp + 1 < text.length())
    {
      label.setDisplayedMnemonic(text.charAt(amp + 1));
      label.setDisplayedMnemonicIndex(amp);
    }
    label.setLabelFor(target);
  }
}
