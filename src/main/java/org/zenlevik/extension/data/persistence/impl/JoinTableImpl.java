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
			joinColumns = new EObjectContainmentEList<JoinColumn>(JoinColumn.class, this, 6);
		}
		return joinColumns;
	}

	public EList<JoinColumn> getInverseJoinColumns() {
		if (inverseJoinColumns == null) {
			inverseJoinColumns = new EObjectContainmentEList<JoinColumn>(JoinColumn.class, this, 7);
		}
		return inverseJoinColumns;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 6:
				return ((InternalEList<?>)getJoinColumns()).basicRemove(otherEnd, msgs);
			case 7:
				return ((InternalEList<?>)getInverseJoinColumns()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 6:
				return getJoinColumns();
			case 7:
				return getInverseJoinColumns();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 6:
				getJoinColumns().clear();
				getJoinColumns().addAll((Collection<? extends JoinColumn>)newValue);
				return;
			case 7:
				getInverseJoinColumns().clear();
				getInverseJoinColumns().addAll((Collection<? extends JoinColumn>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 6:
				getJoinColumns().clear();
				return;
			case 7:
				getInverseJoinColumns().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 6:
				return joinColumns != null && !joinColumns.isEmpty();
			case 7:
				return inverseJoinColumns != null && !inverseJoinColumns.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //JoinTableImpl
