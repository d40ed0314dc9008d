/*
 * Builds the database settings panel of the data store editor: a connection profile chooser, a
 * link that creates a new profile, two check boxes and two pool size fields. The constructor lays
 * out the widgets. Each setModel call then drops the old bindings, refills the profile list and
 * binds every widget to a feature of the new model. Creating a profile through the link refills
 * the list and selects the new entry.
 */
package org.zenlevik.integration.data.persistence.ui.datastore.editor;

import java.util.Iterator;

import org.apache.commons.lang.StringUtils;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ImageHyperlink;
import org.zenlevik.core.jpt.JPTConnectionProfile;
import org.zenlevik.core.jpt.JPTFacade;
import org.zenlevik.core.ui.jpt.JPTUIFacade;
import org.zenlevik.extension.data.persistence.PersistencePackage;
import org.zenlevik.integration.data.persistence.ui.Messages;
import org.zenlevik.ui.controls.EMFDataBindingComposite;
import org.zenlevik.ui.text.IntegerTextVerifier;

public class DataStoreBindingComposite extends EMFDataBindingComposite
{
    private Combo connectionCombo = null;
    private ImageHyperlink createNewConnectionLink = null;
    private FormToolkit toolkit = null;
    private Control enableSQL = null;
    private Control allowTableMods = null;
    private Text minimumDBConnections = null;
    private Text maximumDBConnections = null;

    public DataStoreBindingComposite(Composite parent, FormToolkit toolkit, int style)
    {
        super(parent, style, false);
        // Must be assigned before initContents, which creates every widget through the toolkit.
        this.toolkit = toolkit;
        initContents();
    }

    protected void initContents()
    {
        // Two columns: full-width rows span both, while each pool size row puts its label in the
        // first column and its text field in the second.
        GridLayout layout = new GridLayout();
        layout.numColumns = 2;
        setLayout(layout);
        
        Composite comboComp = toolkit.createComposite(this);
        comboComp.setLayout(new GridLayout(2, false));
        GridData cSectionGD = new GridData(GridData.FILL_HORIZONTAL);
        cSectionGD.horizontalSpan = 2;
        comboComp.setLayoutData(cSectionGD);
        
        toolkit.createLabel(comboComp, Messages.DataStoreBindingComposite_Connection);
        // Read-only, so the bound value can only be one of the profile names loaded by
        // populateConnectionCombo.
        connectionCombo = new Combo(comboComp, SWT.BORDER | SWT.READ_ONLY);
        toolkit.adapt(connectionCombo, true, false);
        connectionCombo.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        
        createNewConnectionLink = createHyperlink(this, Messages.DataStoreBindingComposite_CreateNewConnection);
        createNewConnectionLink.addHyperlinkListener(new HyperlinkAdapter()
        {
           public void linkActivated(HyperlinkEvent e)
           {
               openNewConnectionWizard();
           }
        });
        GridData nlinkGD = new GridData(GridData.HORIZONTAL_ALIGN_END);
        nlinkGD.horizontalSpan = 2;
        createNewConnectionLink.setLayoutData(nlinkGD);
        
        enableSQL = toolkit.createButton(this, Messages.DataStoreBindingComposite_EnableSQLLogging_label, SWT.CHECK);
        GridData enableSQLGD = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
        enableSQLGD.horizontalSpan = 2;
        enableSQL.setLayoutData(enableSQLGD);
        
        // This GridData is already attached to enableSQL, so the 20 pixel gap appears above the
        // SQL logging check box and not above allowTableMods.
        enableSQLGD.verticalIndent = 20;        
        allowTableMods = toolkit.createButton(this, Messages.DataStoreBindingComposite_AllowTableUpdates_label, SWT.CHECK);
        GridData allowTableModsGD = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
        allowTableModsGD.horizontalSpan = 2;
        allowTableMods.setLayoutData(allowTableModsGD);
        
        toolkit.createLabel(this, Messages.DataStoreBindingComposite_ConnectionPoolSize_label);
        minimumDBConnections = toolkit.createText(this, ""); //$NON-NLS-1$
        // Width hint of 30 pixels with the default height.
        minimumDBConnections.setLayoutData(new GridData(30, SWT.DEFAULT));
        minimumDBConnections.addVerifyListener(new IntegerTextVerifier());
        
        toolkit.createLabel(this, Messages.DataStoreBindingComposite_MaxConnectionPoolSize_label);
        maximumDBConnections = toolkit.createText(this, ""); //$NON-NLS-1$
        maximumDBConnections.setLayoutData(new GridData(30, SWT.DEFAULT));
        maximumDBConnections.addVerifyListener(new IntegerTextVerifier());
    }
    
    private ImageHyperlink createHyperlink(Composite container, String text)
    {
        ImageHyperlink link = toolkit.createImageHyperlink(container, SWT.NONE);
        link.setText(text);
        link.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_END));
        return link;
    }
    
    protected void populateConnectionCombo()
    {
        // Cleared first, so repeated calls (one per setModel and one per new profile) never
        // duplicate names.
        connectionCombo.removeAll();
        
        for (Iterator<String> profileNames = JPTFacade.getJPTConnectionProfileFactory().connectionProfileNames(); profileNames.hasNext();)
        {
            connectionCombo.add(profileNames.next());
        }
    }
    
    @Override
    public void setModel(EObject model)
    {
        super.setModel(model);
        // Rebinds on every model change so the widgets never stay tied to the previous model.
        initDataBindings();
    }

    protected void initDataBindings()
    {
        // Old bindings are removed first, and the combo is filled before binding so the model's
        // connection name can match an item.
        disposeBindings();
        populateConnectionCombo();
        // feature ids of the DataStoreBinding model
        bindSelectControlToModel(this.connectionCombo, PersistencePackage.DATA_STORE_BINDING__CONNECTION_NAME);
        bindSelectControlToModel(this.enableSQL, PersistencePackage.DATA_STORE_BINDING__SHOW_SQL);
        bindSelectControlToModel(this.allowTableMods, PersistencePackage.DATA_STORE_BINDING__ALLOW_TABLE_MODIFICATIONS);
        bindTextControlToModel(this.minimumDBConnections, PersistencePackage.DATA_STORE_BINDING__MIN_POOL_SIZE);
        bindTextControlToModel(this.maximumDBConnections, PersistencePackage.DATA_STORE_BINDING__MAX_POOL_SIZE);
    }
    
    private void openNewConnectionWizard()
    {
        String addedProfileName = JPTUIFacade.createNewConnectionProfile();
        // A null or blank name from the wizard ends the method with no change.
        if (!StringUtils.isBlank(addedProfileName))
        {
            // The profile is built from the name only to confirm it exists; a null result leaves
            // the combo untouched.
            JPTConnectionProfile addedProfile = JPTFacade.getJPTConnectionProfileFactory().buildConnectionProfile(addedProfileName);
            
            if (addedProfile != null)
            {
                populateConnectionCombo();
                // If the name is missing from the refilled list, indexOf returns -1, which
                // Combo.select ignores.
                connectionCombo.select(connectionCombo.indexOf(addedProfile.getName()));
            }
        }
    }
}
