/*
 * Shows a Swing panel where the user picks an application server connection name from a combo box,
 * with optional buttons to add, edit or delete connections. The names come from the
 * AppServerManager, filtered by platform and optionally by a list of allowed names. They are
 * loaded only once the panel has been added to a displayable hierarchy (addNotify) and only while
 * the list is marked dirty, so filters set before display are applied on first show.
 * ConnectionsModel keeps the names in its own list, while the selection stays in its
 * DefaultComboBoxModel superclass. ButtonListener reacts to the buttons and to combo changes.
 * runDialog wraps the panel in a dialog, and loadSettings/saveSettings keep the last chosen name
 * in the IDE client settings.
 */
package oracle.jdeveloper.server.dt.panels;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.Box;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Ide;
import oracle.ide.config.ClientSetting;
import oracle.ide.controls.JWrappedLabel;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.dialogs.MessageDialog;
import oracle.javatools.icons.OracleIcons;
import oracle.javatools.ui.ControlBar;
import oracle.javatools.util.Copyable;
import oracle.javatools.util.DynamicPropertySet;
import oracle.javatools.util.DynamicPropertySetImpl;
import oracle.jdeveloper.deploy.meta.Platform;
import oracle.jdeveloper.server.connection.AppServer;
import oracle.jdeveloper.server.connection.AppServerManager;
import oracle.jdeveloper.server.dt.J2eeServerDtConstants;
import oracle.jdeveloper.server.dt.res.J2eeServerDt;
import oracle.rc.asadapter.AppServerException;

/** A panel for getting a connection to an application server from the user

 */
public class AppServerConnectionsPanel
  extends JPanel
{
  /**
   * Bit flags combined for setButtonsMask; MODE_VIEW is zero and so shows none of the buttons.
   */
  public static int
    MODE_VIEW = 0,
    MODE_ADD = 1,
    MODE_EDIT = 2,
    MODE_DELETE = 4;

  /**
   * A null name filter skips name filtering; an empty array removes every name from the list.
   */
  protected Platform[] filterPlatforms_;
  protected String[] filterNames_;

  protected static final String
    SETTINGS_DATA_KEY = "AppServerConnectionPanelSettings",
    SETTINGS_CONNECTION_NAME = "ConnectionName";

  /**
   * dirty_ starts true, so the first addNotify always loads the list.
   */
  private boolean
    addNotified_ = false,
    dirty_ = true;

  /**
   * Button visibility is changed only by setButtonsMask; until it is called, all three buttons
   * keep their default visibility.
   */
  protected int
    buttonsMask_ = 0;

  protected JWrappedLabel
    connectionPrompt_ = new JWrappedLabel();

  protected JLabel
    connectionLabel_ = new JLabel();

  protected JComboBox
    connectionsCombo_ = new JComboBox();

  protected ConnectionsModel
    connectionsModel_ = new ConnectionsModel();

  protected JButton
    newButton_ = new JButton();
  protected JButton
    editButton_ = new JButton();
  protected JButton
    deleteButton_ = new JButton();

  protected AppServerManager 
    appServerManager_;
    

  /**
   * Builds the components but loads no names; the list is filled at addNotify.
   */
  public AppServerConnectionsPanel(AppServerManager appServerManager)
  {
    appServerManager_ = appServerManager;
    jbInit();
  }

  /** Set an array of platforms to filter the list by
   */
  public void filterPlatforms(Platform[] platforms)
  {
    setPlatformFilter(platforms);

    // If the panel is not yet displayed, populateConnectionsModel returns at once and the reload
    // happens at addNotify.
    setDirty(true);
    populateConnectionsModel();
  }

  /** Set an array of connection names to filter the list by
   */
  public void filterNames(String[] names)
  {
    setNameFilter(names);

    setDirty(true);
    populateConnectionsModel();
  }

  /** Set the connection to be selected (if visible in list)
   */
  public void setConnectionName(String name)
  {
    getConnectionsModel().setSelectedItem(name);
  }

  /** Sets a string prompt to put above the server list
   */
  public void setConnectionPrompt(String prompt)
  {
    connectionPrompt_.setText(prompt);
    // Passing null hides the prompt row.
    connectionPrompt_.setVisible(prompt!=null);
  }

  /** Return the selected connection name
   */
  public String getConnectionName()
  {
    // Null when nothing is selected.
    return (String) getConnectionsModel().getSelectedItem();
  }


  /** Show an Application Server Connection Manager panel dialog

      @param parent  The parent frame or dialog for the new dialog
      @param platforms  Platforms to filter by, or null for no filtering

      @param dialogTitle  The title for the dialog
   */
  public static String runDialog(Component parent,
                                 AppServerManager mgr,
                                 Platform[] platforms,
                                 String[] names,
                                 String selected,
                                 int mode,
                                 String dialogTitle)
  {
    final JEWTDialog
      dialog = JEWTDialog.createDialog(parent, dialogTitle, 3 );
    final AppServerConnectionsPanel
      ascPanel = new AppServerConnectionsPanel(mgr);
    // Keeps OK enabled only while a connection is selected and repacks the dialog to fit.
    ascPanel.getConnectionsCombo().addItemListener(new ItemListener()
    {
        public void itemStateChanged(ItemEvent e)
        {
          JComboBox c = (JComboBox) e.getSource();
          dialog.setOKButtonEnabled( c.getSelectedItem() != null );
          dialog.pack();
        }
      });

    // The protected setters are used here so nothing loads yet; the list is filled when the dialog
    // displays the panel, and setNames keeps the preselected name chosen below.
    ascPanel.setPlatformFilter(platforms);
    ascPanel.setNameFilter(names);
    ascPanel.setConnectionName(selected);
    ascPanel.setButtonsMask(mode);
    dialog.setContent(ascPanel);
    // Sets the starting OK state from the preselected name.
    dialog.setOKButtonEnabled( ascPanel.getConnectionName() != null );

    // Returns the selected name on OK and null on cancel.
    if (dialog.runDialog())
    {
      return ascPanel.getConnectionName();
    }

    return null;
  }

  /** Select which of the add/edit/delete buttons show
   * @param mask  ORed combination one of MODE_xxx ints
   */
  public void setButtonsMask(int mask)
  {
    buttonsMask_ = mask;
    // Example: a mask of 3 (MODE_ADD | MODE_EDIT) shows new and edit and hides delete.
    newButton_.setVisible((buttonsMask_&MODE_ADD)>0);
    editButton_.setVisible((buttonsMask_&MODE_EDIT)>0);
    deleteButton_.setVisible((buttonsMask_&MODE_DELETE)>0);
  }

  protected void setDirty(boolean dirty)
  {
    dirty_ = dirty;
  }

  //=-=-=-=-=-=-=-=-=-=  GUI Construction  =-=-=-=-=-=-=-=-=-=-=

  private void jbInit()
  {
    removeAll();

    configureUIComponents();
    layoutUIComponents();
  }

  protected void layoutUIComponents()
  {
    setLayout(new GridBagLayout());

    // The prompt spans all three columns of row 0 above the label, combo and buttons.
    add(connectionPrompt_, new GridBagConstraints(0, 0, 3, 1, 1, 1
                                          ,GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL
                                          ,new Insets( 0, 0, 3, 2 ), 0, 0));
 
    add(connectionLabel_, new GridBagConstraints(0, 1, 1, 1, 1, 1
                                          ,GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL
                                          ,new Insets( 0, 0, 3, 2 ), 0, 0));

    // A weightx of 2 gives the combo twice the extra width given to the label or the button bar.
    add(connectionsCombo_, new GridBagConstraints(1, 1, 1, 1, 2, 1
                                          ,GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL
                                          ,new Insets( 0, 0, 3, 2 ), 0, 0));

    // Control bar holding the new/edit/delete buttons

    ControlBar p = new ControlBar();
    p.add(newButton_);
    p.add(editButton_);
    p.add(deleteButton_);
    add(p, new GridBagConstraints(2, 1, 1, 1, 1, 1
          ,GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL
          ,new Insets( 0, 0, 3, 0 ), 0, 0));


    // Put a strut under the combo so it keeps a minimum width

    add(Box.createHorizontalStrut(150), new GridBagConstraints(1, 1, 1, 1, 1, 1
                                          ,GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL
                                          ,new Insets( 0, 0, 0, 0 ), 0, 0));

  }

  protected void setNameFilter(String[] names)
  {
    filterNames_ = names;
  }

  protected void setPlatformFilter(Platform[] platforms)
  {
    filterPlatforms_ = platforms;
  }

  protected void configureUIComponents()
  {
    ResourceUtils.resLabel(connectionLabel_, connectionsCombo_, J2eeServerDt.getString(J2eeServerDt.ACP_CONNECTION_LABEL));
    connectionPrompt_.setVisible(false);

    ButtonListener listener = new ButtonListener();

    newButton_.setIcon(OracleIcons.getIcon("add.png"));
    editButton_.setIcon(OracleIcons.getIcon("edit.png"));
    deleteButton_.setIcon(OracleIcons.getIcon("delete.png"));

    // Edit and delete start disabled; ButtonListener.itemStateChanged enables them once a name is
    // selected.
    editButton_.setEnabled(false);
    deleteButton_.setEnabled(false);

    newButton_.addActionListener(listener);
    editButton_.addActionListener(listener);
    deleteButton_.addActionListener(listener);

    connectionsCombo_.addItemListener(listener);
    connectionsCombo_.setModel(connectionsModel_);
  }

  protected void populateConnectionsModel()
  {
    // Reloads only when displayed and marked dirty, so repeated addNotify calls reuse the current
    // list.
    if (!addNotified_ || !dirty_)
      return;

    List<String> connNames = appServerManager_.list(filterPlatforms_);

    // if we have a filter list, allow only connection names
    // that are also in the filter list

    if (filterNames_!=null) 
    {
      // Removes through the iterator so the list can be changed while it is traversed; each name
      // is kept only if it equals some entry in filterNames_.
      Iterator<String> iter = connNames.iterator();
      while (iter.hasNext())
      {
        String s = iter.next();
        boolean allow = false;
        for (String fn : filterNames_)
        {
          if (s.equals(fn))
          {
            allow = true;
            break;
          }
        }
        if (!allow)
          iter.remove();
      }
    }

    // setNames restores the previous selection after replacing the names.
    getConnectionsModel().setNames(connNames);
    dirty_ = false;
  }


  public JComboBox getConnectionsCombo()
  {
    return connectionsCombo_;
  }

  public JComponent getDefaultFocusComponent()
  {
    return getConnectionsCombo();
  }

  public ConnectionsModel getConnectionsModel()
  {
    return connectionsModel_;
  }


  public void loadSettings()
  {
    ClientSetting cs = Ide.getSettings().getClientSetting(J2eeServerDtConstants.EXTENSION_ID);
    if (cs != null && cs.hasData(SETTINGS_DATA_KEY))
    {
      // If the stored property is absent, the selection is set to null.
      DynamicPropertySet dps = (DynamicPropertySet)cs.getData(SETTINGS_DATA_KEY);
      String connName = (String) dps.getProperty(SETTINGS_CONNECTION_NAME);
      setConnectionName(connName);
    }
  }

  public void saveSettings()
  {
    // Don't save an empty selection

    if (getConnectionName()==null)
      return;

    ClientSetting cs = Ide.getSettings().getClientSetting(J2eeServerDtConstants.EXTENSION_ID);
    if (cs != null)
    {
      DynamicPropertySet data = (DynamicPropertySet) cs.getData(SETTINGS_DATA_KEY);
      // On the first save the property set is created and registered under the settings key.
      if (data == null)
      {
        data = new DynamicPropertySetImpl();
        cs.putData(SETTINGS_DATA_KEY, (Copyable)data);
      }
      data.setProperty(SETTINGS_CONNECTION_NAME, getConnectionName());
    }

  }

  public void addNotify()
  {
    super.addNotify();
    // The flag must be set before populating, because populateConnectionsModel returns early while
    // it is false.
    addNotified_ = true;
    populateConnectionsModel();
  }

  public void removeNotify()
  {
    super.removeNotify();
    // dirty_ is left alone, so re-adding the panel without filter changes keeps the loaded list.
    addNotified_ = false;
  }


  // =-=-=-=-=-=-=-=-=-=-=-=-=  Combo Model  =-=-=-=-=-=-=-=-=-=-=-=-=

  class ConnectionsModel extends DefaultComboBoxModel
  {
    /**
     * Backing store for the items; getSize, getElementAt and getIndexOf read this list instead of
     * the superclass's.
     */
    final List<String> names_ = new ArrayList<String>();


    ConnectionsModel()
    {
    }

    /**
     * Saves the selection, clears the list and reports the removal, adds the new names and reports
     * the change, then reselects the saved name.
     */
    void setNames(List<String> names)
    {
      String sel = (String) super.getSelectedItem();

      int sz = names_.size();
      names_.clear();
      super.fireIntervalRemoved(this, 0, sz);

      names_.addAll(names);
      super.fireContentsChanged(this, 0, names_.size());

      setSelectedItem(sel);
    }

    /**
     * Linear search returning the index of the equal name, or -1; a null name always gives -1.
     */
    int find(String name)
    {
      int sz = names_.size();
      for(int i=0; i<sz; i++)
      {
        if (names_.get(i).equals(name))
          return i;
      }
      return -1;
    }

    public int getSize()
    {
      return names_.size();
    }

    public Object getElementAt(int index)
    {
      return names_.get(index);
    }

    public int getIndexOf(Object anObject)
    {
      return find((String) anObject);
    }

    protected void fireIntervalRemoved(Object source, int index0, int index1)
    {
      super.fireIntervalRemoved(source, index0, index1);
    }

    public void removeAllElements()
    {
      int i = names_.size();
      names_.clear();
      fireIntervalRemoved(this, 0, i);
      
      // Clears the selection as well, through the outer panel.
      AppServerConnectionsPanel.this.setConnectionName(null);
    }

    /**
     * Looks up the index before removal so the item that moves into that slot can be selected.
     * Example: in [a, b, c], removing b (index 1) leaves [a, c] and selects c; removing c (index
     * 2) leaves size 2, so the selection becomes null.
     */
    public void removeElement(Object anObject)
    {
      int i = find((String) anObject);
      names_.remove(anObject);
      if (i != -1)
        fireIntervalRemoved(this, i, i);
      
      // Try to select next in list
      if (i != -1 && i<names_.size())
      {
        setSelectedItem(names_.get(i));
      }
      else
      {
        setSelectedItem(null);
      }
    }

    public void removeElementAt(int index)
    {
      // Same next-item selection as removeElement; an index out of range throws from List.remove.
      Object o = names_.remove(index);
      fireIntervalRemoved(this, index, index);

      // Try to select next in list
      if (o!=null && index<names_.size())
      {
        setSelectedItem(names_.get(index));
      }
      else
      {
        setSelectedItem(null);
      }
    }

  }  // class ConnectionsModel


  // =-=-=-=-=-=-=-=-=-=-=-=-=  Event Handling  =-=-=-=-=-=-=-=-=-=-=-=-=

  class ButtonListener
    implements ActionListener, ItemListener
  {
    public void actionPerformed(ActionEvent e)
    {
      if (e.getSource() == newButton_)
      {
        // A null result from the wizard leaves the list unchanged; otherwise the list is reloaded
        // and the new connection selected.
        AppServer appServer = appServerManager_.runNewAppServerWizardDialog(filterPlatforms_);
        
        if (appServer != null)
        {
          setDirty(true);
          populateConnectionsModel();
          setConnectionName(appServer.getName());
        }
      }
      else if (e.getSource() == editButton_)
      {
        String connName = (String) connectionsModel_.getSelectedItem();
        // The list is not reloaded after editing.
        appServerManager_.runEditAppServerWizardDialog(connName);
      }
      else if (e.getSource() == deleteButton_)
      {
        String connName = (String) connectionsModel_.getSelectedItem();
        // The connection is removed from the manager first and from the model only if that
        // succeeds; removeElement then selects the next name. On AppServerException the list is
        // left unchanged and an error is shown.
        if (MessageDialog.confirm(AppServerConnectionsPanel.this, "Delete connection "+connName+" ? ", "Confirm delete", (String) null))
        {
          try
          {
            appServerManager_.removeAppServer(connName);
            connectionsModel_.removeElement(connName);
          }
          catch (AppServerException ex)
          {
            MessageDialog.error(AppServerConnectionsPanel.this, ex.getMessage(), "Delete failed", null);
          }
        }
      }
    }

    public void itemStateChanged(ItemEvent e)
    {
      // Only combo changes matter here; edit and delete stay enabled exactly while a name is
      // selected.
      if (e.getSource() != connectionsCombo_) return;
      String selection = (String) connectionsModel_.getSelectedItem();
      editButton_.setEnabled(selection!=null);
      deleteButton_.setEnabled(selection!=null);
    }

  }  // class ButtonListener

}
