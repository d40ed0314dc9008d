/*
 * Extends a column with a referenced column name, a string attribute that defaults to null. The
 * reflective methods handle only that feature and pass every other feature ID to ColumnImpl, so
 * inherited column features keep working unchanged.
 */
package org.zenlevik.extension.data.persistence.impl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.zenlevik.extension.data.persistence.JoinColumn;
import org.zenlevik.extension.data.persistence.PersistencePackage;

/**
 * An implementation of the model object '<em><b>Join Column</b></em>'.
 */
public class JoinColumnImpl extends ColumnImpl implements JoinColumn {

	protected static final String REFERENCED_COLUMN_NAME_EDEFAULT = null;

	/**
	 * Null means unset, and eIsSet reports true for any non-null value.
	 */
	protected String referencedColumnName = REFERENCED_COLUMN_NAME_EDEFAULT;

	protected JoinColumnImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return PersistencePackage.Literals.JOIN_COLUMN;
	}

	public String getReferencedColumnName() {
		return referencedColumnName;
	}

	public void setReferencedColumnName(String newReferencedColumnName) {
		String oldReferencedColumnName = referencedColumnName;
		referencedColumnName = newReferencedColumnName;
		// Listeners get the old and new names; nothing is built when none are attached.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PersistencePackage.JOIN_COLUMN__REFERENCED_COLUMN_NAME, oldReferencedColumnName, referencedColumnName));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case PersistencePackage.JOIN_COLUMN__REFERENCED_COLUMN_NAME:
				return getReferencedColumnName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case PersistencePackage.JOIN_COLUMN__REFERENCED_COLUMN_NAME:
				setReferencedColumnName((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case PersistencePackage.JOIN_COLUMN__REFERENCED_COLUMN_NAME:
				// Resets to null, which makes eIsSet false again.
				setReferencedColumnName(REFERENCED_COLUMN_NAME_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case PersistencePackage.JOIN_COLUMN__REFERENCED_COLUMN_NAME:
				// The default is null, so only the first branch runs: the feature is set exactly
				// when the name is non-null.
				return REFERENCED_COLUMN_NAME_EDEFAULT == null ? referencedColumnName != null : !REFERENCED_COLUMN_NAME_EDEFAULT.equals(referencedColumnName);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass form.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		// Appended after the text produced by ColumnImpl.toString.
		result.append(" (referencedColumnName: ");
		result.append(referencedColumnName);
		result.append(')');
		return result.toString();
	}

} //JoinColumnImpl
