package org.zenlevik.integration.data.persistence.ui.datastore.editor;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.zenlevik.core.jpt.JPTConnectionProfile;
import org.zenlevik.core.jpt.JPTFacade;
import org.zenlevik.core.model.util.ModelUtils;
import org.zenlevik.extension.data.persistence.DataStoreBinding;
import org.zenlevik.extension.data.persistence.PersistencePackage;
import org.zenlevik.integration.data.persistence.config.DatabaseConfigurationRegistry;
import org.zenlevik.integration.data.persistence.config.IDatabaseConfigurationProvider;
import org.zenlevik.integration.data.persistence.ui.Messages;
import org.zenlevik.ui.controls.EMFDataBindingComposite;

/**
 * This class represents the data binding composite backing the setting of XA DataSource if applicable.	
 */
public class XADataSourceComposite extends EMFDataBindingComposite {

	private FormToolkit toolkit = null;

	private AdapterImpl dataStoreBindingChangeListener;

	private Button xaDataSourceEnabled = null;
	private Text xaDataSourceClassName = null;

	public XADataSourceComposite(Composite parent, FormToolkit toolkit,
			int style) {
		super(parent, style, false);
		this.toolkit = toolkit;
		this.initContents();
	}

	protected void initContents() {
		this.setLayout(new GridLayout(2, false));

		this.xaDataSourceEnabled = toolkit
				.createButton(this, Messages.XADataSourceComposite_EnableXAButton_label,
						SWT.CHECK);
		this.xaDataSourceEnabled.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false,
				false, 2, 1));
		xaDataSourceEnabled.addSelectionListener(new XADataSourceEnabledSelectionListener());
		
		toolkit.createLabel(this, Messages.XADataSourceComposite_ClassNameLabel);
		this.xaDataSourceClassName = toolkit.createText(this, ""); //$NON-NLS-1$
		this.xaDataSourceClassName.setLayoutData(new GridData(SWT.FILL,
				SWT.TOP, true, false));
	}

	/**
	 * A listener for the enable XA Data Source button selection
	 */
	private class XADataSourceEnabledSelectionListener implements SelectionListener {

		/* (non-Javadoc)
		 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
		 */
		public void widgetSelected(SelectionEvent e) {
			setXADataSourceClassNameEnabled();
			setXADataSourceClassName();
		}

		/* (non-Javadoc)
		 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
		 */
		public void widgetDefaultSelected(SelectionEvent e) {
			this.widgetSelected(e);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setModel(EObject model) {
		if (this.getModel() != null) {
			this.getModel().eAdapters().remove(this.dataStoreBindingChangeListener);
		}
		super.setModel(model);
		this.initDataBindings();
	}

	/**
	 * Initializes data binding for this composite
	 * 
	 * <p>
	 * This method is called to initialize data bindings within the
	 * composite after a call to setModel()
	 */
	protected void initDataBindings() {
		this.disposeBindings();
		
		// bind XA DataSourceEnabled
		bindSelectControlToModel(this.xaDataSourceEnabled, PersistencePackage.DATA_STORE_BINDING__XA_DATA_SOURCE_ENABLED);

		// bind XA DataSourceClassName
		bindTextControlToModel(this.xaDataSourceClassName, PersistencePackage.DATA_STORE_BINDING__XA_DATA_SOURCE_CLASS_NAME);
		
		// enable/disable XA DataSourceClassName depending on
		// XADatasourceEnabled
		this.setXADataSourceClassNameEnabled();
		// when the connection name is changed, update
		// XA datasource class name
		this.createDataStoreBindingListener();

	}
	
	/**
	 * This method enables/disables the XA DataSource Class Name text widget,
	 * depending on whether XA data source support is enabled
	 */
	private void setXADataSourceClassNameEnabled() {
		// disable, if the enabled is not checked
		this.xaDataSourceClassName.setEnabled(this.xaDataSourceEnabled
				.getSelection());
	}
	
	/**
	 * This method sets the XA DataSource Class Name
	 */
	protected void setXADataSourceClassName() {
		if (this.xaDataSourceEnabled.getSelection()) {
			// retrieve the connection profile and pre-populate, if found
			JPTConnectionProfile jptCP = JPTFacade.getJPTConnectionProfileFactory().buildConnectionProfile(
					((DataStoreBinding) this.getModel()).getConnectionName());
			if (jptCP != null) {
				IDatabaseConfigurationProvider configProvider = DatabaseConfigurationRegistry
						.getInstance().getConfigurationProvider(
								ModelUtils
										.getIProject((DataStoreBinding) this
												.getModel()), jptCP);
				String dataSourceClassName = ""; //$NON-NLS-1$
				if (configProvider != null) {
					dataSourceClassName = configProvider
							.getDataSourceClassName();
				}
				((DataStoreBinding) this.getModel())
						.setXaDataSourceClassName(dataSourceClassName);
			}
		}
		else {
			((DataStoreBinding) this.getModel())
					.setXaDataSourceClassName(""); //$NON-NLS-1$
		}
	}

	/**
	 * Creates a listener and adds it as an adapter to the DataStoreBinding
	 */
	public void createDataStoreBindingListener() {
		this.dataStoreBindingChangeListener = new AdapterImpl() {

			@Override
			public void notifyChanged(Notification msg) {
				// the feature is null for notifications such as adapter removal
				if (PersistencePackage.eINSTANCE
								.getDataStoreBinding_ConnectionName().equals(
						msg.getFeature())
						&& msg.getEventType() == Notification.SET) {
					setXADataSourceClassName();
				}
			}
		};

		this.getModel().eAdapters().add(this.dataStoreBindingChangeListener);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void dispose() {
		if (this.getModel() != null) {
			/*
			 * This has been added to prevent unnecessary adapters from being
			 * left after the disposal of this composite
			 */
			this.getModel().eAdapters().remove(
					this.dataStoreBindingChangeListener);
		}
		super.dispose();
		this.dataStoreBindingChangeListener = null;
	}
}
