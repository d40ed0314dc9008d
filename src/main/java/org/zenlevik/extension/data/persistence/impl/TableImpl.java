/*
 * Stores a table description as four optional strings: name, schema, catalog and id, each
 * defaulting to null. Each setter replaces its value and, when listeners are attached, fires a SET
 * notification carrying the previous value. The reflective accessors map each feature ID to these
 * getters and setters and pass any other ID to the superclass. JoinTableImpl builds on this class
 * and adds its join column lists.
 */
package org.zenlevik.extension.data.persistence.impl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.zenlevik.core.model.impl.ZenlevikElementImpl;
import org.zenlevik.extension.data.persistence.PersistencePackage;
import org.zenlevik.extension.data.persistence.Table;

/**
 * An implementation of the model object '<em><b>Table</b></em>'.
 */
public class TableImpl extends ZenlevikElementImpl implements Table {

	/**
	 * All four defaults are null, so "set" means non-null for every attribute of this class.
	 */
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected static final String SCHEMA_EDEFAULT = null;

	protected String schema = SCHEMA_EDEFAULT;

	protected static final String CATALOG_EDEFAULT = null;

	protected String catalog = CATALOG_EDEFAULT;

	protected static final String ID_EDEFAULT = null;

	protected String id = ID_EDEFAULT;

	/**
	 * Protected, so instances come from PersistenceFactoryImpl.createTable or from subclasses.
	 */
	protected TableImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return PersistencePackage.Literals.TABLE;
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		// There is no check here: null is accepted and has the same effect as unsetting.
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PersistencePackage.TABLE__NAME, oldName, name));
	}

	public String getSchema() {
		return schema;
	}

	public void setSchema(String newSchema) {
		String oldSchema = schema;
		schema = newSchema;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PersistencePackage.TABLE__SCHEMA, oldSchema, schema));
	}

	public String getCatalog() {
		return catalog;
	}

	public void setCatalog(String newCatalog) {
		String oldCatalog = catalog;
		catalog = newCatalog;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PersistencePackage.TABLE__CATALOG, oldCatalog, catalog));
	}

	public String getId() {
		return id;
	}

	public void setId(String newId) {
		String oldId = id;
		id = newId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PersistencePackage.TABLE__ID, oldId, id));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// Unmatched feature IDs fall through to the superclass, so the base element keeps its own
		// features.
		switch (featureID) {
			case PersistencePackage.TABLE__NAME:
				return getName();
			case PersistencePackage.TABLE__SCHEMA:
				return getSchema();
			case PersistencePackage.TABLE__CATALOG:
				return getCatalog();
			case PersistencePackage.TABLE__ID:
				return getId();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case PersistencePackage.TABLE__NAME:
				setName((String)newValue);
				return;
			case PersistencePackage.TABLE__SCHEMA:
				setSchema((String)newValue);
				return;
			case PersistencePackage.TABLE__CATALOG:
				setCatalog((String)newValue);
				return;
			case PersistencePackage.TABLE__ID:
				setId((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case PersistencePackage.TABLE__NAME:
				// Resetting to null makes eIsSet false and, when anyone listens, fires a SET to
				// null.
				setName(NAME_EDEFAULT);
				return;
			case PersistencePackage.TABLE__SCHEMA:
				setSchema(SCHEMA_EDEFAULT);
				return;
			case PersistencePackage.TABLE__CATALOG:
				setCatalog(CATALOG_EDEFAULT);
				return;
			case PersistencePackage.TABLE__ID:
				setId(ID_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case PersistencePackage.TABLE__NAME:
				// The default is null, so the equals branch is never reached and the result is
				// simply name != null; the other three cases work the same way.
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case PersistencePackage.TABLE__SCHEMA:
				return SCHEMA_EDEFAULT == null ? schema != null : !SCHEMA_EDEFAULT.equals(schema);
			case PersistencePackage.TABLE__CATALOG:
				return CATALOG_EDEFAULT == null ? catalog != null : !CATALOG_EDEFAULT.equals(catalog);
			case PersistencePackage.TABLE__ID:
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass form.
		if (eIsProxy()) return super.toString();

		// Output order is name, schema, catalog, id; a null value is appended as the text "null".
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", schema: ");
		result.append(schema);
		result.append(", catalog: ");
		result.append(catalog);
		result.append(", id: ");
		result.append(id);
		result.append(')');
		return result.toString();
	}

} //TableImpl
