/*
 * Holds the persistence binding of one model field: its column, an id, a fetch type, optional and
 * transient flags, and a reference to the bound field. Each setter stores the value and fires an
 * EMF SET notification with old and new values, but only when listeners are attached. The
 * reflective eGet, eSet, eUnset and eIsSet methods route a feature ID to these accessors and pass
 * unknown IDs to the superclass. The column is attached with EMF's containment call pattern, so
 * this binding becomes its container. The field is a plain reference that may be a proxy and is
 * resolved when it is read.
 */
package org.zenlevik.extension.data.persistence.impl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.zenlevik.core.model.data.Field;
import org.zenlevik.core.model.impl.ZenlevikElementImpl;
import org.zenlevik.core.model.type.PrimitiveType;
import org.zenlevik.extension.data.persistence.Column;
import org.zenlevik.extension.data.persistence.FetchType;
import org.zenlevik.extension.data.persistence.FieldBinding;
import org.zenlevik.extension.data.persistence.PersistencePackage;

/**
 * An implementation of the model object '<em><b>Field Binding</b></em>'.
 */
public class FieldBindingImpl extends ZenlevikElementImpl implements FieldBinding {

	/**
	 * Contained column. Change it only through setColumn or basicSetColumn so the column's
	 * container link stays in step with this field.
	 */
	protected Column column;

	protected static final String ID_EDEFAULT = "";

	protected String id = ID_EDEFAULT;

	protected static final FetchType FETCH_TYPE_EDEFAULT = FetchType.UNSET;

	/**
	 * Never null, because setFetchType maps null to FETCH_TYPE_EDEFAULT.
	 */
	protected FetchType fetchType = FETCH_TYPE_EDEFAULT;

	protected static final boolean OPTIONAL_EDEFAULT = false;

	protected boolean optional = OPTIONAL_EDEFAULT;

	protected static final boolean TRANSIENT_EDEFAULT = false;

	/**
	 * Named with a trailing underscore because transient is a Java keyword.
	 */
	protected boolean transient_ = TRANSIENT_EDEFAULT;

	/**
	 * May hold an unresolved proxy. Read it through getField to resolve it, or through
	 * basicGetField to see it as stored.
	 */
	protected Field field;

	protected FieldBindingImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return PersistencePackage.Literals.FIELD_BINDING;
	}

	public Column getColumn() {
		return column;
	}

	/**
	 * Swaps the field without touching the column's container link. It adds the SET notification
	 * to msgs, or uses the notification as the chain when msgs is null. The caller must dispatch
	 * the returned chain.
	 */
	public NotificationChain basicSetColumn(Column newColumn, NotificationChain msgs) {
		Column oldColumn = column;
		column = newColumn;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, PersistencePackage.FIELD_BINDING__COLUMN, oldColumn, newColumn);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setColumn(Column newColumn) {
		// Compares by identity, so the inverse calls and the chain run only when a different
		// object is passed.
		if (newColumn != column) {
			NotificationChain msgs = null;
			if (column != null)
				msgs = ((InternalEObject)column).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - PersistencePackage.FIELD_BINDING__COLUMN, null, msgs);
			if (newColumn != null)
				msgs = ((InternalEObject)newColumn).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - PersistencePackage.FIELD_BINDING__COLUMN, null, msgs);
			msgs = basicSetColumn(newColumn, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PersistencePackage.FIELD_BINDING__COLUMN, newColumn, newColumn));
	}

	public String getId() {
		return id;
	}

	public void setId(String newId) {
		String oldId = id;
		id = newId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PersistencePackage.FIELD_BINDING__ID, oldId, id));
	}

	public FetchType getFetchType() {
		return fetchType;
	}

	public void setFetchType(FetchType newFetchType) {
		FetchType oldFetchType = fetchType;
		// Null is treated as a reset. For example, setFetchType(null) stores FETCH_TYPE_EDEFAULT,
		// and eIsSet for this feature then returns false.
		fetchType = newFetchType == null ? FETCH_TYPE_EDEFAULT : newFetchType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PersistencePackage.FIELD_BINDING__FETCH_TYPE, oldFetchType, fetchType));
	}

	public boolean isOptional() {
		return optional;
	}

	public void setOptional(boolean newOptional) {
		boolean oldOptional = optional;
		optional = newOptional;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PersistencePackage.FIELD_BINDING__OPTIONAL, oldOptional, optional));
	}

	public boolean isTransient() {
		return transient_;
	}

	public void setTransient(boolean newTransient) {
		boolean oldTransient = transient_;
		transient_ = newTransient;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PersistencePackage.FIELD_BINDING__TRANSIENT, oldTransient, transient_));
	}

	public Field getField() {
		// A proxy is replaced in place by the resolved object, so later calls return it directly.
		// A RESOLVE notification is sent only if resolution produced a different object.
		if (field != null && field.eIsProxy()) {
			InternalEObject oldField = (InternalEObject)field;
			field = (Field)eResolveProxy(oldField);
			if (field != oldField) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, PersistencePackage.FIELD_BINDING__FIELD, oldField, field));
			}
		}
		return field;
	}

	public Field basicGetField() {
		return field;
	}

	public void setField(Field newField) {
		Field oldField = field;
		field = newField;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PersistencePackage.FIELD_BINDING__FIELD, oldField, field));
	}

	public boolean isSized() {
		// Returns true only when a field exists, it has a data type, and that type equals
		// PrimitiveType.TEXT. Any null link gives false instead of throwing. getField is called
		// three times, but only the first call can resolve a proxy.
		return getField() != null && getField().getDataType() != null && PrimitiveType.TEXT.equals(getField().getDataType().getType());
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case PersistencePackage.FIELD_BINDING__COLUMN:
				// Runs when the column is taken out of this container from its own side. It clears
				// the field without calling back into the column.
				return basicSetColumn(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case PersistencePackage.FIELD_BINDING__COLUMN:
				return getColumn();
			case PersistencePackage.FIELD_BINDING__ID:
				return getId();
			case PersistencePackage.FIELD_BINDING__FETCH_TYPE:
				return getFetchType();
			case PersistencePackage.FIELD_BINDING__OPTIONAL:
				return isOptional() ? Boolean.TRUE : Boolean.FALSE;
			case PersistencePackage.FIELD_BINDING__TRANSIENT:
				return isTransient() ? Boolean.TRUE : Boolean.FALSE;
			case PersistencePackage.FIELD_BINDING__FIELD:
				// With resolve false, the stored proxy is returned unresolved.
				if (resolve) return getField();
				return basicGetField();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case PersistencePackage.FIELD_BINDING__COLUMN:
				setColumn((Column)newValue);
				return;
			case PersistencePackage.FIELD_BINDING__ID:
				setId((String)newValue);
				return;
			case PersistencePackage.FIELD_BINDING__FETCH_TYPE:
				setFetchType((FetchType)newValue);
				return;
			case PersistencePackage.FIELD_BINDING__OPTIONAL:
				// newValue is unboxed here and in the TRANSIENT case, so it must be a non-null
				// Boolean.
				setOptional((Boolean)newValue);
				return;
			case PersistencePackage.FIELD_BINDING__TRANSIENT:
				setTransient((Boolean)newValue);
				return;
			case PersistencePackage.FIELD_BINDING__FIELD:
				setField((Field)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case PersistencePackage.FIELD_BINDING__COLUMN:
				// Going through setColumn with null also detaches the current column from this
				// container.
				setColumn((Column)null);
				return;
			case PersistencePackage.FIELD_BINDING__ID:
				setId(ID_EDEFAULT);
				return;
			case PersistencePackage.FIELD_BINDING__FETCH_TYPE:
				setFetchType(FETCH_TYPE_EDEFAULT);
				return;
			case PersistencePackage.FIELD_BINDING__OPTIONAL:
				setOptional(OPTIONAL_EDEFAULT);
				return;
			case PersistencePackage.FIELD_BINDING__TRANSIENT:
				setTransient(TRANSIENT_EDEFAULT);
				return;
			case PersistencePackage.FIELD_BINDING__FIELD:
				setField((Field)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case PersistencePackage.FIELD_BINDING__COLUMN:
				return column != null;
			case PersistencePackage.FIELD_BINDING__ID:
				// The id is compared by equals against a non-null default, so a null id counts as
				// set.
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case PersistencePackage.FIELD_BINDING__FETCH_TYPE:
				return fetchType != FETCH_TYPE_EDEFAULT;
			case PersistencePackage.FIELD_BINDING__OPTIONAL:
				return optional != OPTIONAL_EDEFAULT;
			case PersistencePackage.FIELD_BINDING__TRANSIENT:
				return transient_ != TRANSIENT_EDEFAULT;
			case PersistencePackage.FIELD_BINDING__FIELD:
				return field != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass form, without attribute values.
		if (eIsProxy()) return super.toString();

		// Only attributes are printed; the column and field references are left out.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (id: ");
		result.append(id);
		result.append(", fetchType: ");
		result.append(fetchType);
		result.append(", optional: ");
		result.append(optional);
		result.append(", transient: ");
		result.append(transient_);
		result.append(')');
		return result.toString();
	}

} //FieldBindingImpl
