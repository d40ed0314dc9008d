/*
 * EMF implementation of a data type binding. It contains two lists of child bindings, one for
 * fields and one for relationships, and holds one contained table. Both lists are created on first
 * access. The reflective eGet, eSet, eUnset and eIsSet methods switch on PersistencePackage
 * feature IDs and pass any other ID to CoreExtensionImpl. Changes to the table go through
 * setTable, which updates the containment links on both sides and sends notifications.
 */
package org.zenlevik.extension.data.persistence.impl;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;
import org.zenlevik.core.model.extension.impl.CoreExtensionImpl;
import org.zenlevik.extension.data.persistence.DataTypeBinding;
import org.zenlevik.extension.data.persistence.FieldBinding;
import org.zenlevik.extension.data.persistence.PersistencePackage;
import org.zenlevik.extension.data.persistence.RelationshipBinding;
import org.zenlevik.extension.data.persistence.Table;

/**
 * An implementation of the model object '<em><b>Data Type Binding</b></em>'.
 */
public class DataTypeBindingImpl extends CoreExtensionImpl implements DataTypeBinding {

	/**
	 * Stays null until getFieldBindings is first called; eIsSet checks it directly so it never
	 * creates the list.
	 */
	protected EList<FieldBinding> fieldBindings;

	protected EList<RelationshipBinding> relationshipBindings;

	/**
	 * Contained table; eInverseRemove sets it to null when the table leaves this binding.
	 */
	protected Table table;

	protected DataTypeBindingImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return PersistencePackage.Literals.DATA_TYPE_BINDING;
	}

	public EList<FieldBinding> getFieldBindings() {
		if (fieldBindings == null) {
			// A containment list: an added FieldBinding gets this binding as its container, and
			// EMF removes it from any previous container.
			fieldBindings = new EObjectContainmentEList<FieldBinding>(FieldBinding.class, this, PersistencePackage.DATA_TYPE_BINDING__FIELD_BINDINGS);
		}
		return fieldBindings;
	}

	public EList<RelationshipBinding> getRelationshipBindings() {
		if (relationshipBindings == null) {
			relationshipBindings = new EObjectContainmentEList<RelationshipBinding>(RelationshipBinding.class, this, PersistencePackage.DATA_TYPE_BINDING__RELATIONSHIP_BINDINGS);
		}
		return relationshipBindings;
	}

	public Table getTable() {
		return table;
	}

	/**
	 * Assigns the field and queues a SET notification without touching the table's side. setTable
	 * uses it after updating the links, and eInverseRemove uses it when the table is taken away.
	 */
	public NotificationChain basicSetTable(Table newTable, NotificationChain msgs) {
		Table oldTable = table;
		table = newTable;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, PersistencePackage.DATA_TYPE_BINDING__TABLE, oldTable, newTable);
			// The first notification starts the chain, and later ones are added to it so they go
			// out together.
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setTable(Table newTable) {
		// For a different table, the old table is detached and the new one attached before the
		// field changes. All notifications are then dispatched once. Setting the same table again
		// changes nothing but still sends a SET with equal old and new values.
		if (newTable != table) {
			NotificationChain msgs = null;
			if (table != null)
				msgs = ((InternalEObject)table).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - PersistencePackage.DATA_TYPE_BINDING__TABLE, null, msgs);
			if (newTable != null)
				msgs = ((InternalEObject)newTable).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - PersistencePackage.DATA_TYPE_BINDING__TABLE, null, msgs);
			msgs = basicSetTable(newTable, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PersistencePackage.DATA_TYPE_BINDING__TABLE, newTable, newTable));
	}

	public void add(FieldBinding aFieldBinding) {
		// Appends to the field bindings list.
		getFieldBindings().add(aFieldBinding);
	}

	public void add(int index, FieldBinding aFieldBinding) {
		// Inserts at the index; an index outside 0..size throws IndexOutOfBoundsException.
		getFieldBindings().add(index, aFieldBinding);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case PersistencePackage.DATA_TYPE_BINDING__FIELD_BINDINGS:
				return ((InternalEList<?>)getFieldBindings()).basicRemove(otherEnd, msgs);
			case PersistencePackage.DATA_TYPE_BINDING__RELATIONSHIP_BINDINGS:
				return ((InternalEList<?>)getRelationshipBindings()).basicRemove(otherEnd, msgs);
			case PersistencePackage.DATA_TYPE_BINDING__TABLE:
				return basicSetTable(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case PersistencePackage.DATA_TYPE_BINDING__FIELD_BINDINGS:
				return getFieldBindings();
			case PersistencePackage.DATA_TYPE_BINDING__RELATIONSHIP_BINDINGS:
				return getRelationshipBindings();
			case PersistencePackage.DATA_TYPE_BINDING__TABLE:
				return getTable();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case PersistencePackage.DATA_TYPE_BINDING__FIELD_BINDINGS:
				getFieldBindings().clear();
				// The list is replaced wholesale: cleared, then filled from newValue in its order.
				getFieldBindings().addAll((Collection<? extends FieldBinding>)newValue);
				return;
			case PersistencePackage.DATA_TYPE_BINDING__RELATIONSHIP_BINDINGS:
				getRelationshipBindings().clear();
				getRelationshipBindings().addAll((Collection<? extends RelationshipBinding>)newValue);
				return;
			case PersistencePackage.DATA_TYPE_BINDING__TABLE:
				setTable((Table)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// Unsetting empties a list or sets the table to null through setTable, so the table's link
		// is removed too.
		switch (featureID) {
			case PersistencePackage.DATA_TYPE_BINDING__FIELD_BINDINGS:
				getFieldBindings().clear();
				return;
			case PersistencePackage.DATA_TYPE_BINDING__RELATIONSHIP_BINDINGS:
				getRelationshipBindings().clear();
				return;
			case PersistencePackage.DATA_TYPE_BINDING__TABLE:
				setTable((Table)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case PersistencePackage.DATA_TYPE_BINDING__FIELD_BINDINGS:
				return fieldBindings != null && !fieldBindings.isEmpty();
			case PersistencePackage.DATA_TYPE_BINDING__RELATIONSHIP_BINDINGS:
				return relationshipBindings != null && !relationshipBindings.isEmpty();
			case PersistencePackage.DATA_TYPE_BINDING__TABLE:
				return table != null;
		}
		return super.eIsSet(featureID);
	}

} //DataTypeBindingImpl
