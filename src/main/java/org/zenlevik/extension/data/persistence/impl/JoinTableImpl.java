/*
 * Extends a table with two ordered lists of join columns, joinColumns and inverseJoinColumns, both
 * holding their columns as contained children. Each list is created on first access and is tied to
 * its feature ID, so adds and removes notify listeners and set or clear the child's container. The
 * reflective methods serve the two lists and delegate all other features to TableImpl.
 */
package org.zenlevik.extension.data.persistence.impl;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;
import org.zenlevik.extension.data.persistence.JoinColumn;
import org.zenlevik.extension.data.persistence.JoinTable;
import org.zenlevik.extension.data.persistence.PersistencePackage;

/**
 * An implementation of the model object '<em><b>Join Table</b></em>'.
 */
public class JoinTableImpl extends TableImpl implements JoinTable {

	/**
	 * Null until the first getJoinColumns call. Code in this class that reads the field directly
	 * must allow for null, as with inverseJoinColumns.
	 */
	protected EList<JoinColumn> joinColumns;

	protected EList<JoinColumn> inverseJoinColumns;

	protected JoinTableImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return PersistencePackage.Literals.JOIN_TABLE;
	}

	public EList<JoinColumn> getJoinColumns() {
		if (joinColumns == null) {
			// The containment list records this table as the container of each added column.
			// Adding a column held by another container moves it here.
			joinColumns = new EObjectContainmentEList<JoinColumn>(JoinColumn.class, this, PersistencePackage.JOIN_TABLE__JOIN_COLUMNS);
		}
		return joinColumns;
	}

	public EList<JoinColumn> getInverseJoinColumns() {
		if (inverseJoinColumns == null) {
			inverseJoinColumns = new EObjectContainmentEList<JoinColumn>(JoinColumn.class, this, PersistencePackage.JOIN_TABLE__INVERSE_JOIN_COLUMNS);
		}
		return inverseJoinColumns;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case PersistencePackage.JOIN_TABLE__JOIN_COLUMNS:
				// basicRemove drops the child without calling back into it, because the removal
				// was started from the child's side.
				return ((InternalEList<?>)getJoinColumns()).basicRemove(otherEnd, msgs);
			case PersistencePackage.JOIN_TABLE__INVERSE_JOIN_COLUMNS:
				return ((InternalEList<?>)getInverseJoinColumns()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case PersistencePackage.JOIN_TABLE__JOIN_COLUMNS:
				return getJoinColumns();
			case PersistencePackage.JOIN_TABLE__INVERSE_JOIN_COLUMNS:
				return getInverseJoinColumns();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case PersistencePackage.JOIN_TABLE__JOIN_COLUMNS:
				// Replaces the whole content by clearing and then adding all, so listeners see the
				// removals before the adds. newValue must be a Collection of JoinColumn.
				getJoinColumns().clear();
				getJoinColumns().addAll((Collection<? extends JoinColumn>)newValue);
				return;
			case PersistencePackage.JOIN_TABLE__INVERSE_JOIN_COLUMNS:
				getInverseJoinColumns().clear();
				getInverseJoinColumns().addAll((Collection<? extends JoinColumn>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case PersistencePackage.JOIN_TABLE__JOIN_COLUMNS:
				// Goes through the getter, so unsetting a list that was never created creates an
				// empty one.
				getJoinColumns().clear();
				return;
			case PersistencePackage.JOIN_TABLE__INVERSE_JOIN_COLUMNS:
				getInverseJoinColumns().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case PersistencePackage.JOIN_TABLE__JOIN_COLUMNS:
				// Reads the fields directly so the check never creates a list; a null list and an
				// empty list both count as unset.
				return joinColumns != null && !joinColumns.isEmpty();
			case PersistencePackage.JOIN_TABLE__INVERSE_JOIN_COLUMNS:
				return inverseJoinColumns != null && !inverseJoinColumns.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //JoinTableImpl
