package org.zenlevik.extension.data.persistence.impl;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;
import org.zenlevik.core.model.annotation.ZenlevikInjectedMethod;
import org.zenlevik.core.model.data.Relationship;
import org.zenlevik.core.model.impl.ZenlevikElementImpl;
import org.zenlevik.extension.data.persistence.CascadeType;
import org.zenlevik.extension.data.persistence.FetchType;
import org.zenlevik.extension.data.persistence.JoinTable;
import org.zenlevik.extension.data.persistence.MapAsType;
import org.zenlevik.extension.data.persistence.PersistencePackage;
import org.zenlevik.extension.data.persistence.RelationshipBinding;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Relationship Binding</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link org.zenlevik.extension.data.persistence.impl.RelationshipBindingImpl#getRelationship <em>Relationship</em>}</li>
 *   <li>{@link org.zenlevik.extension.data.persistence.impl.RelationshipBindingImpl#getFetchType <em>Fetch Type</em>}</li>
 *   <li>{@link org.zenlevik.extension.data.persistence.impl.RelationshipBindingImpl#getCascadeTypes <em>Cascade Types</em>}</li>
 *   <li>{@link org.zenlevik.extension.data.persistence.impl.RelationshipBindingImpl#getJoinTable <em>Join Table</em>}</li>
 *   <li>{@link org.zenlevik.extension.data.persistence.impl.RelationshipBindingImpl#getMappedBy <em>Mapped By</em>}</li>
 *   <li>{@link org.zenlevik.extension.data.persistence.impl.RelationshipBindingImpl#isUseDefault <em>Use Default</em>}</li>
 *   <li>{@link org.zenlevik.extension.data.persistence.impl.RelationshipBindingImpl#getMapAsType <em>Map As Type</em>}</li>
 *   <li>{@link org.zenlevik.extension.data.persistence.impl.RelationshipBindingImpl#getId <em>Id</em>}</li>
 *   <li>{@link org.zenlevik.extension.data.persistence.impl.RelationshipBindingImpl#isOwningSide <em>Owning Side</em>}</li>
 * </ul>
 *
 * @generated
 */
public class RelationshipBindingImpl extends ZenlevikElementImpl implements RelationshipBinding {
	/**
	 * The default value of the '{@link #getFetchType() <em>Fetch Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFetchType()
	 * @generated
	 * @ordered
	 */
	protected static final FetchType FETCH_TYPE_EDEFAULT = FetchType.UNSET;
	/**
	 * The cached value of the '{@link #getFetchType() <em>Fetch Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFetchType()
	 * @generated
	 * @ordered
	 */
	protected FetchType fetchType = FETCH_TYPE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getCascadeTypes() <em>Cascade Types</em>}' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCascadeTypes()
	 * @generated
	 * @ordered
	 */
	protected EList<CascadeType> cascadeTypes;

	/**
	 * The cached value of the '{@link #getJoinTable() <em>Join Table</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getJoinTable()
	 * @generated
	 * @ordered
	 */
	protected JoinTable joinTable;

	/**
	 * The default value of the '{@link #getMappedBy() <em>Mapped By</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMappedBy()
	 * @generated
	 * @ordered
	 */
	protected static final String MAPPED_BY_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getMappedBy() <em>Mapped By</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMappedBy()
	 * @generated
	 * @ordered
	 */
	protected String mappedBy = MAPPED_BY_EDEFAULT;

	/**
	 * The default value of the '{@link #isUseDefault() <em>Use Default</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isUseDefault()
	 * @generated
	 * @ordered
	 */
	protected static final boolean USE_DEFAULT_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isUseDefault() <em>Use Default</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isUseDefault()
	 * @generated
	 * @ordered
	 */
	protected boolean useDefault = USE_DEFAULT_EDEFAULT;

	/**
	 * The default value of the '{@link #getMapAsType() <em>Map As Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMapAsType()
	 * @generated
	 * @ordered
	 */
	protected static final MapAsType MAP_AS_TYPE_EDEFAULT = MapAsType.UNSET;

	/**
	 * The cached value of the '{@link #getMapAsType() <em>Map As Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMapAsType()
	 * @generated
	 * @ordered
	 */
	protected MapAsType mapAsType = MAP_AS_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getId() <em>Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getId()
	 * @generated
	 * @ordered
	 */
	protected static final String ID_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getId() <em>Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getId()
	 * @generated
	 * @ordered
	 */
	protected String id = ID_EDEFAULT;

	/**
	 * The default value of the '{@link #isOwningSide() <em>Owning Side</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isOwningSide()
	 * @generated
	 * @ordered
	 */
	protected static final boolean OWNING_SIDE_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isOwningSide() <em>Owning Side</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isOwningSide()
	 * @generated
	 * @ordered
	 */
	protected boolean owningSide = OWNING_SIDE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getRelationship() <em>Relationship</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRelationship()
	 * @generated
	 * @ordered
	 */
	protected Relationship relationship;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected RelationshipBindingImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PersistencePackage.Literals.RELATIONSHIP_BINDING;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Relationship getRelationship() {
		if (relationship != null && relationship.eIsProxy()) {
			InternalEObject oldRelationship = (InternalEObject)relationship;
			relationship = (Relationship)eResolveProxy(oldRelationship);
			if (relationship != oldRelationship) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, PersistencePackage.RELATIONSHIP_BINDING__RELATIONSHIP, oldRelationship, relationship));
			}
		}
		return relationship;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Relationship basicGetRelationship() {
		return relationship;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setRelationship(Relationship newRelationship) {
		Relationship oldRelationship = relationship;
		relationship = newRelationship;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PersistencePackage.RELATIONSHIP_BINDING__RELATIONSHIP, oldRelationship, relationship));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public FetchType getFetchType() {
		return fetchType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setFetchType(FetchType newFetchType) {
		FetchType oldFetchType = fetchType;
		fetchType = newFetchType == null ? FETCH_TYPE_EDEFAULT : newFetchType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PersistencePackage.RELATIONSHIP_BINDING__FETCH_TYPE, oldFetchType, fetchType));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<CascadeType> getCascadeTypes() {
		if (cascadeTypes == null) {
			cascadeTypes = new EDataTypeUniqueEList<CascadeType>(CascadeType.class, this, PersistencePackage.RELATIONSHIP_BINDING__CASCADE_TYPES);
		}
		return cascadeTypes;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public JoinTable getJoinTable() {
		return joinTable;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetJoinTable(JoinTable newJoinTable, NotificationChain msgs) {
		JoinTable oldJoinTable = joinTable;
		joinTable = newJoinTable;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, PersistencePackage.RELATIONSHIP_BINDING__JOIN_TABLE, oldJoinTable, newJoinTable);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setJoinTable(JoinTable newJoinTable) {
		if (newJoinTable != joinTable) {
			NotificationChain msgs = null;
			if (joinTable != null)
				msgs = ((InternalEObject)joinTable).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - PersistencePackage.RELATIONSHIP_BINDING__JOIN_TABLE, null, msgs);
			if (newJoinTable != null)
				msgs = ((InternalEObject)newJoinTable).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - PersistencePackage.RELATIONSHIP_BINDING__JOIN_TABLE, null, msgs);
			msgs = basicSetJoinTable(newJoinTable, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PersistencePackage.RELATIONSHIP_BINDING__JOIN_TABLE, newJoinTable, newJoinTable));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getMappedBy() {
		return mappedBy;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setMappedBy(String newMappedBy) {
		String oldMappedBy = mappedBy;
		mappedBy = newMappedBy;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PersistencePackage.RELATIONSHIP_BINDING__MAPPED_BY, oldMappedBy, mappedBy));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isUseDefault() {
		return useDefault;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setUseDefault(boolean newUseDefault) {
		boolean oldUseDefault = useDefault;
		useDefault = newUseDefault;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PersistencePackage.RELATIONSHIP_BINDING__USE_DEFAULT, oldUseDefault, useDefault));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public MapAsType getMapAsType() {
		return mapAsType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setMapAsType(MapAsType newMapAsType) {
		MapAsType oldMapAsType = mapAsType;
		mapAsType = newMapAsType == null ? MAP_AS_TYPE_EDEFAULT : newMapAsType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PersistencePackage.RELATIONSHIP_BINDING__MAP_AS_TYPE, oldMapAsType, mapAsType));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getId() {
		return id;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setId(String newId) {
		String oldId = id;
		id = newId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PersistencePackage.RELATIONSHIP_BINDING__ID, oldId, id));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isOwningSide() {
		return owningSide;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setOwningSide(boolean newOwningSide) {
		boolean oldOwningSide = owningSide;
		owningSide = newOwningSide;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PersistencePackage.RELATIONSHIP_BINDING__OWNING_SIDE, oldOwningSide, owningSide));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case PersistencePackage.RELATIONSHIP_BINDING__JOIN_TABLE:
				return basicSetJoinTable(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case PersistencePackage.RELATIONSHIP_BINDING__RELATIONSHIP:
				if (resolve) return getRelationship();
				return basicGetRelationship();
			case PersistencePackage.RELATIONSHIP_BINDING__FETCH_TYPE:
				return getFetchType();
			case PersistencePackage.RELATIONSHIP_BINDING__CASCADE_TYPES:
				return getCascadeTypes();
			case PersistencePackage.RELATIONSHIP_BINDING__JOIN_TABLE:
				return getJoinTable();
			case PersistencePackage.RELATIONSHIP_BINDING__MAPPED_BY:
				return getMappedBy();
			case PersistencePackage.RELATIONSHIP_BINDING__USE_DEFAULT:
				return isUseDefault() ? Boolean.TRUE : Boolean.FALSE;
			case PersistencePackage.RELATIONSHIP_BINDING__MAP_AS_TYPE:
				return getMapAsType();
			case PersistencePackage.RELATIONSHIP_BINDING__ID:
				return getId();
			case PersistencePackage.RELATIONSHIP_BINDING__OWNING_SIDE:
				return isOwningSide() ? Boolean.TRUE : Boolean.FALSE;
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case PersistencePackage.RELATIONSHIP_BINDING__RELATIONSHIP:
				setRelationship((Relationship)newValue);
				return;
			case PersistencePackage.RELATIONSHIP_BINDING__FETCH_TYPE:
				setFetchType((FetchType)newValue);
				return;
			case PersistencePackage.RELATIONSHIP_BINDING__CASCADE_TYPES:
				getCascadeTypes().clear();
				getCascadeTypes().addAll((Collection<? extends CascadeType>)newValue);
				return;
			case PersistencePackage.RELATIONSHIP_BINDING__JOIN_TABLE:
				setJoinTable((JoinTable)newValue);
				return;
			case PersistencePackage.RELATIONSHIP_BINDING__MAPPED_BY:
				setMappedBy((String)newValue);
				return;
			case PersistencePackage.RELATIONSHIP_BINDING__USE_DEFAULT:
				setUseDefault((Boolean)newValue);
				return;
			case PersistencePackage.RELATIONSHIP_BINDING__MAP_AS_TYPE:
				setMapAsType((MapAsType)newValue);
				return;
			case PersistencePackage.RELATIONSHIP_BINDING__ID:
				setId((String)newValue);
				return;
			case PersistencePackage.RELATIONSHIP_BINDING__OWNING_SIDE:
				setOwningSide((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case PersistencePackage.RELATIONSHIP_BINDING__RELATIONSHIP:
				setRelationship((Relationship)null);
				return;
			case PersistencePackage.RELATIONSHIP_BINDING__FETCH_TYPE:
				setFetchType(FETCH_TYPE_EDEFAULT);
				return;
			case PersistencePackage.RELATIONSHIP_BINDING__CASCADE_TYPES:
				getCascadeTypes().clear();
				return;
			case PersistencePackage.RELATIONSHIP_BINDING__JOIN_TABLE:
				setJoinTable((JoinTable)null);
				return;
			case PersistencePackage.RELATIONSHIP_BINDING__MAPPED_BY:
				setMappedBy(MAPPED_BY_EDEFAULT);
				return;
			case PersistencePackage.RELATIONSHIP_BINDING__USE_DEFAULT:
				setUseDefault(USE_DEFAULT_EDEFAULT);
				return;
			case PersistencePackage.RELATIONSHIP_BINDING__MAP_AS_TYPE:
				setMapAsType(MAP_AS_TYPE_EDEFAULT);
				return;
			case PersistencePackage.RELATIONSHIP_BINDING__ID:
				setId(ID_EDEFAULT);
				return;
			case PersistencePackage.RELATIONSHIP_BINDING__OWNING_SIDE:
				setOwningSide(OWNING_SIDE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case PersistencePackage.RELATIONSHIP_BINDING__RELATIONSHIP:
				return relationship != null;
			case PersistencePackage.RELATIONSHIP_BINDING__FETCH_TYPE:
				return fetchType != FETCH_TYPE_EDEFAULT;
			case PersistencePackage.RELATIONSHIP_BINDING__CASCADE_TYPES:
				return cascadeTypes != null && !cascadeTypes.isEmpty();
			case PersistencePackage.RELATIONSHIP_BINDING__JOIN_TABLE:
				return joinTable != null;
			case PersistencePackage.RELATIONSHIP_BINDING__MAPPED_BY:
				return MAPPED_BY_EDEFAULT == null ? mappedBy != null : !MAPPED_BY_EDEFAULT.equals(mappedBy);
			case PersistencePackage.RELATIONSHIP_BINDING__USE_DEFAULT:
				return useDefault != USE_DEFAULT_EDEFAULT;
			case PersistencePackage.RELATIONSHIP_BINDING__MAP_AS_TYPE:
				return mapAsType != MAP_AS_TYPE_EDEFAULT;
			case PersistencePackage.RELATIONSHIP_BINDING__ID:
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case PersistencePackage.RELATIONSHIP_BINDING__OWNING_SIDE:
				return owningSide != OWNING_SIDE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (fetchType: ");
		result.append(fetchType);
		result.append(", cascadeTypes: ");
		result.append(cascadeTypes);
		result.append(", mappedBy: ");
		result.append(mappedBy);
		result.append(", useDefault: ");
		result.append(useDefault);
		result.append(", mapAsType: ");
		result.append(mapAsType);
		result.append(", id: ");
		result.append(id);
		result.append(", owningSide: ");
		result.append(owningSide);
		result.append(')');
		return result.toString();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@ZenlevikInjectedMethod
	public String getDisplayString() {
		return getRelationship() == null ? "" : getRelationship().getName();
	}

} //RelationshipBindingImpl
