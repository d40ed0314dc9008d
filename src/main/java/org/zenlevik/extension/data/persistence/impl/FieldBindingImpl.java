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

	protected Column column;

	protected static final String ID_EDEFAULT = "";

	protected String id = ID_EDEFAULT;

	protected static final FetchType FETCH_TYPE_EDEFAULT = FetchType.UNSET;

	protected FetchType fetchType = FETCH_TYPE_EDEFAULT;

	protected static final boolean OPTIONAL_EDEFAULT = false;

	protected boolean optional = OPTIONAL_EDEFAULT;

	protected static final boolean TRANSIENT_EDEFAULT = false;

	protected boolean transient_ = TRANSIENT_EDEFAULT;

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

	public NotificationChain basicSetColumn(Column newColumn, NotificationChain msgs) {
		Column oldColumn = column;
		column = newColumn;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 2, oldColumn, newColumn);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setColumn(Column newColumn) {
		if (newColumn != column) {
			NotificationChain msgs = null;
			if (column != null)
				msgs = ((InternalEObject)column).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 2, null, msgs);
			if (newColumn != null)
				msgs = ((InternalEObject)newColumn).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 2, null, msgs);
			msgs = basicSetColumn(newColumn, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, newColumn, newColumn));
	}

	public String getId() {
		return id;
	}

	public void setId(String newId) {
		String oldId = id;
		id = newId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldId, id));
	}

	public FetchType getFetchType() {
		return fetchType;
	}

	public void setFetchType(FetchType newFetchType) {
		FetchType oldFetchType = fetchType;
		fetchType = newFetchType == null ? FETCH_TYPE_EDEFAULT : newFetchType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldFetchType, fetchType));
	}

	public boolean isOptional() {
		return optional;
	}

	public void setOptional(boolean newOptional) {
		boolean oldOptional = optional;
		optional = newOptional;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldOptional, optional));
	}

	public boolean isTransient() {
		return transient_;
	}

	public void setTransient(boolean newTransient) {
		boolean oldTransient = transient_;
		transient_ = newTransient;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldTransient, transient_));
	}

	public Field getField() {
		if (field != null && field.eIsProxy()) {
			InternalEObject oldField = (InternalEObject)field;
			field = (Field)eResolveProxy(oldField);
			if (field != oldField) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 7, oldField, field));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldField, field));
	}

	public boolean isSized() {
		return getField() != null && getField().getDataType() != null && PrimitiveType.TEXT.equals(getField().getDataType().getType());
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 2:
				return basicSetColumn(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 2:
				return getColumn();
			case 3:
				return getId();
			case 4:
				return getFetchType();
			case 5:
				return isOptional() ? Boolean.TRUE : Boolean.FALSE;
			case 6:
				return isTransient() ? Boolean.TRUE : Boolean.FALSE;
			case 7:
				if (resolve) return getField();
				return basicGetField();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 2:
				setColumn((Column)newValue);
				return;
			case 3:
				setId((String)newValue);
				return;
			case 4:
				setFetchType((FetchType)newValue);
				return;
			case 5:
				setOptional((Boolean)newValue);
				return;
			case 6:
				setTransient((Boolean)newValue);
				return;
			case 7:
				setField((Field)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 2:
				setColumn((Column)null);
				return;
			case 3:
				setId(ID_EDEFAULT);
				return;
			case 4:
				setFetchType(FETCH_TYPE_EDEFAULT);
				return;
			case 5:
				setOptional(OPTIONAL_EDEFAULT);
				return;
			case 6:
				setTransient(TRANSIENT_EDEFAULT);
				return;
			case 7:
				setField((Field)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 2:
				return column != null;
			case 3:
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case 4:
				return fetchType != FETCH_TYPE_EDEFAULT;
			case 5:
				return optional != OPTIONAL_EDEFAULT;
			case 6:
				return transient_ != TRANSIENT_EDEFAULT;
			case 7:
				return field != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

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
