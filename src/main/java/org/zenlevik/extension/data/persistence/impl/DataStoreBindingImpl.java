package org.zenlevik.extension.data.persistence.impl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.zenlevik.core.model.data.DataStore;
import org.zenlevik.core.model.extension.impl.CoreExtensionImpl;
import org.zenlevik.extension.data.persistence.DataStoreBinding;
import org.zenlevik.extension.data.persistence.PersistencePackage;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Data Store Binding</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link org.zenlevik.extension.data.persistence.impl.DataStoreBindingImpl#getConnectionName <em>Connection Name</em>}</li>
 *   <li>{@link org.zenlevik.extension.data.persistence.impl.DataStoreBindingImpl#isShowSQL <em>Show SQL</em>}</li>
 *   <li>{@link org.zenlevik.extension.data.persistence.impl.DataStoreBindingImpl#isAllowTableModifications <em>Allow Table Modifications</em>}</li>
 *   <li>{@link org.zenlevik.extension.data.persistence.impl.DataStoreBindingImpl#getMinPoolSize <em>Min Pool Size</em>}</li>
 *   <li>{@link org.zenlevik.extension.data.persistence.impl.DataStoreBindingImpl#isXaDataSourceEnabled <em>Xa Data Source Enabled</em>}</li>
 *   <li>{@link org.zenlevik.extension.data.persistence.impl.DataStoreBindingImpl#getXaDataSourceClassName <em>Xa Data Source Class Name</em>}</li>
 *   <li>{@link org.zenlevik.extension.data.persistence.impl.DataStoreBindingImpl#getMaxPoolSize <em>Max Pool Size</em>}</li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public class DataStoreBindingImpl extends CoreExtensionImpl implements DataStoreBinding {
	/**
	 * The default value of the '{@link #getConnectionName() <em>Connection Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getConnectionName()
	 * @generated
	 * @ordered
	 */
	protected static final String CONNECTION_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getConnectionName() <em>Connection Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getConnectionName()
	 * @generated
	 * @ordered
	 */
	protected String connectionName = CONNECTION_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #isShowSQL() <em>Show SQL</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isShowSQL()
	 * @generated
	 * @ordered
	 */
	protected static final boolean SHOW_SQL_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isShowSQL() <em>Show SQL</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isShowSQL()
	 * @generated
	 * @ordered
	 */
	protected boolean showSQL = SHOW_SQL_EDEFAULT;

	/**
	 * The default value of the '{@link #isAllowTableModifications() <em>Allow Table Modifications</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isAllowTableModifications()
	 * @generated
	 * @ordered
	 */
	protected static final boolean ALLOW_TABLE_MODIFICATIONS_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isAllowTableModifications() <em>Allow Table Modifications</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isAllowTableModifications()
	 * @generated
	 * @ordered
	 */
	protected boolean allowTableModifications = ALLOW_TABLE_MODIFICATIONS_EDEFAULT;

	/**
	 * The default value of the '{@link #getMinPoolSize() <em>Min Pool Size</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMinPoolSize()
	 * @generated
	 * @ordered
	 */
	protected static final int MIN_POOL_SIZE_EDEFAULT = 1;

	/**
	 * The cached value of the '{@link #getMinPoolSize() <em>Min Pool Size</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMinPoolSize()
	 * @generated
	 * @ordered
	 */
	protected int minPoolSize = MIN_POOL_SIZE_EDEFAULT;

	/**
	 * The default value of the '{@link #isXaDataSourceEnabled() <em>Xa Data Source Enabled</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isXaDataSourceEnabled()
	 * @generated
	 * @ordered
	 */
	protected static final boolean XA_DATA_SOURCE_ENABLED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isXaDataSourceEnabled() <em>Xa Data Source Enabled</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isXaDataSourceEnabled()
	 * @generated
	 * @ordered
	 */
	protected boolean xaDataSourceEnabled = XA_DATA_SOURCE_ENABLED_EDEFAULT;

	/**
	 * The default value of the '{@link #getXaDataSourceClassName() <em>Xa Data Source Class Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getXaDataSourceClassName()
	 * @generated
	 * @ordered
	 */
	protected static final String XA_DATA_SOURCE_CLASS_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getXaDataSourceClassName() <em>Xa Data Source Class Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getXaDataSourceClassName()
	 * @generated
	 * @ordered
	 */
	protected String xaDataSourceClassName = XA_DATA_SOURCE_CLASS_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getMaxPoolSize() <em>Max Pool Size</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMaxPoolSize()
	 * @generated
	 * @ordered
	 */
	protected static final int MAX_POOL_SIZE_EDEFAULT = 10;

	/**
	 * The cached value of the '{@link #getMaxPoolSize() <em>Max Pool Size</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMaxPoolSize()
	 * @generated
	 * @ordered
	 */
	protected int maxPoolSize = MAX_POOL_SIZE_EDEFAULT;

	protected DataStoreBindingImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return PersistencePackage.Literals.DATA_STORE_BINDING;
	}

	public DataStore getDataStore() {
		return (DataStore)getExtendedCore();
	}

	public String getConnectionName() {
		return connectionName;
	}

	public void setConnectionName(String newConnectionName) {
		String oldConnectionName = connectionName;
		connectionName = newConnectionName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PersistencePackage.DATA_STORE_BINDING__CONNECTION_NAME, oldConnectionName, connectionName));
	}

	public boolean isShowSQL() {
		return showSQL;
	}

	public void setShowSQL(boolean newShowSQL) {
		boolean oldShowSQL = showSQL;
		showSQL = newShowSQL;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PersistencePackage.DATA_STORE_BINDING__SHOW_SQL, oldShowSQL, showSQL));
	}

	public boolean isAllowTableModifications() {
		return allowTableModifications;
	}

	public void setAllowTableModifications(boolean newAllowTableModifications) {
		boolean oldAllowTableModifications = allowTableModifications;
		allowTableModifications = newAllowTableModifications;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PersistencePackage.DATA_STORE_BINDING__ALLOW_TABLE_MODIFICATIONS, oldAllowTableModifications, allowTableModifications));
	}

	public int getMinPoolSize() {
		return minPoolSize;
	}

	public void setMinPoolSize(int newMinPoolSize) {
		int oldMinPoolSize = minPoolSize;
		minPoolSize = newMinPoolSize;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PersistencePackage.DATA_STORE_BINDING__MIN_POOL_SIZE, oldMinPoolSize, minPoolSize));
	}

	public boolean isXaDataSourceEnabled() {
		return xaDataSourceEnabled;
	}

	public void setXaDataSourceEnabled(boolean newXaDataSourceEnabled) {
		boolean oldXaDataSourceEnabled = xaDataSourceEnabled;
		xaDataSourceEnabled = newXaDataSourceEnabled;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PersistencePackage.DATA_STORE_BINDING__XA_DATA_SOURCE_ENABLED, oldXaDataSourceEnabled, xaDataSourceEnabled));
	}

	public String getXaDataSourceClassName() {
		return xaDataSourceClassName;
	}

	public void setXaDataSourceClassName(String newXaDataSourceClassName) {
		String oldXaDataSourceClassName = xaDataSourceClassName;
		xaDataSourceClassName = newXaDataSourceClassName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PersistencePackage.DATA_STORE_BINDING__XA_DATA_SOURCE_CLASS_NAME, oldXaDataSourceClassName, xaDataSourceClassName));
	}

	public int getMaxPoolSize() {
		return maxPoolSize;
	}

	public void setMaxPoolSize(int newMaxPoolSize) {
		int oldMaxPoolSize = maxPoolSize;
		maxPoolSize = newMaxPoolSize;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PersistencePackage.DATA_STORE_BINDING__MAX_POOL_SIZE, oldMaxPoolSize, maxPoolSize));
	}

	// the feature IDs are the ones used in the setters' notifications
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case PersistencePackage.DATA_STORE_BINDING__CONNECTION_NAME:
				return getConnectionName();
			case PersistencePackage.DATA_STORE_BINDING__SHOW_SQL:
				return isShowSQL() ? Boolean.TRUE : Boolean.FALSE;
			case PersistencePackage.DATA_STORE_BINDING__ALLOW_TABLE_MODIFICATIONS:
				return isAllowTableModifications() ? Boolean.TRUE : Boolean.FALSE;
			case PersistencePackage.DATA_STORE_BINDING__MIN_POOL_SIZE:
				return new Integer(getMinPoolSize());
			case PersistencePackage.DATA_STORE_BINDING__XA_DATA_SOURCE_ENABLED:
				return isXaDataSourceEnabled() ? Boolean.TRUE : Boolean.FALSE;
			case PersistencePackage.DATA_STORE_BINDING__XA_DATA_SOURCE_CLASS_NAME:
				return getXaDataSourceClassName();
			case PersistencePackage.DATA_STORE_BINDING__MAX_POOL_SIZE:
				return new Integer(getMaxPoolSize());
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case PersistencePackage.DATA_STORE_BINDING__CONNECTION_NAME:
				setConnectionName((String)newValue);
				return;
			case PersistencePackage.DATA_STORE_BINDING__SHOW_SQL:
				setShowSQL((Boolean)newValue);
				return;
			case PersistencePackage.DATA_STORE_BINDING__ALLOW_TABLE_MODIFICATIONS:
				setAllowTableModifications((Boolean)newValue);
				return;
			case PersistencePackage.DATA_STORE_BINDING__MIN_POOL_SIZE:
				setMinPoolSize((Integer)newValue);
				return;
			case PersistencePackage.DATA_STORE_BINDING__XA_DATA_SOURCE_ENABLED:
				setXaDataSourceEnabled((Boolean)newValue);
				return;
			case PersistencePackage.DATA_STORE_BINDING__XA_DATA_SOURCE_CLASS_NAME:
				setXaDataSourceClassName((String)newValue);
				return;
			case PersistencePackage.DATA_STORE_BINDING__MAX_POOL_SIZE:
				setMaxPoolSize((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case PersistencePackage.DATA_STORE_BINDING__CONNECTION_NAME:
				setConnectionName(CONNECTION_NAME_EDEFAULT);
				return;
			case PersistencePackage.DATA_STORE_BINDING__SHOW_SQL:
				setShowSQL(SHOW_SQL_EDEFAULT);
				return;
			case PersistencePackage.DATA_STORE_BINDING__ALLOW_TABLE_MODIFICATIONS:
				setAllowTableModifications(ALLOW_TABLE_MODIFICATIONS_EDEFAULT);
				return;
			case PersistencePackage.DATA_STORE_BINDING__MIN_POOL_SIZE:
				setMinPoolSize(MIN_POOL_SIZE_EDEFAULT);
				return;
			case PersistencePackage.DATA_STORE_BINDING__XA_DATA_SOURCE_ENABLED:
				setXaDataSourceEnabled(XA_DATA_SOURCE_ENABLED_EDEFAULT);
				return;
			case PersistencePackage.DATA_STORE_BINDING__XA_DATA_SOURCE_CLASS_NAME:
				setXaDataSourceClassName(XA_DATA_SOURCE_CLASS_NAME_EDEFAULT);
				return;
			case PersistencePackage.DATA_STORE_BINDING__MAX_POOL_SIZE:
				setMaxPoolSize(MAX_POOL_SIZE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case PersistencePackage.DATA_STORE_BINDING__CONNECTION_NAME:
				return CONNECTION_NAME_EDEFAULT == null ? connectionName != null : !CONNECTION_NAME_EDEFAULT.equals(connectionName);
			case PersistencePackage.DATA_STORE_BINDING__SHOW_SQL:
				return showSQL != SHOW_SQL_EDEFAULT;
			case PersistencePackage.DATA_STORE_BINDING__ALLOW_TABLE_MODIFICATIONS:
				return allowTableModifications != ALLOW_TABLE_MODIFICATIONS_EDEFAULT;
			case PersistencePackage.DATA_STORE_BINDING__MIN_POOL_SIZE:
				return minPoolSize != MIN_POOL_SIZE_EDEFAULT;
			case PersistencePackage.DATA_STORE_BINDING__XA_DATA_SOURCE_ENABLED:
				return xaDataSourceEnabled != XA_DATA_SOURCE_ENABLED_EDEFAULT;
			case PersistencePackage.DATA_STORE_BINDING__XA_DATA_SOURCE_CLASS_NAME:
				return XA_DATA_SOURCE_CLASS_NAME_EDEFAULT == null ? xaDataSourceClassName != null : !XA_DATA_SOURCE_CLASS_NAME_EDEFAULT.equals(xaDataSourceClassName);
			case PersistencePackage.DATA_STORE_BINDING__MAX_POOL_SIZE:
				return maxPoolSize != MAX_POOL_SIZE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (connectionName: ");
		result.append(connectionName);
		result.append(", showSQL: ");
		result.append(showSQL);
		result.append(", allowTableModifications: ");
		result.append(allowTableModifications);
		result.append(", minPoolSize: ");
		result.append(minPoolSize);
		result.append(", xaDataSourceEnabled: ");
		result.append(xaDataSourceEnabled);
		result.append(", xaDataSourceClassName: ");
		result.append(xaDataSourceClassName);
		result.append(", maxPoolSize: ");
		result.append(maxPoolSize);
		result.append(')');
		return result.toString();
	}

} //DataStoreBindingImpl
