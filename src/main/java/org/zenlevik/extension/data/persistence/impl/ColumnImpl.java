package org.zenlevik.extension.data.persistence.impl;

import java.math.BigInteger;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.zenlevik.core.model.annotation.ZenlevikInjectedMethod;
import org.zenlevik.core.model.impl.ZenlevikElementImpl;
import org.zenlevik.core.model.registry.ZenlevikType;
import org.zenlevik.extension.data.persistence.Column;
import org.zenlevik.extension.data.persistence.PersistencePackage;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Column</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link org.zenlevik.extension.data.persistence.impl.ColumnImpl#getName <em>Name</em>}</li>
 *   <li>{@link org.zenlevik.extension.data.persistence.impl.ColumnImpl#isNullable <em>Nullable</em>}</li>
 *   <li>{@link org.zenlevik.extension.data.persistence.impl.ColumnImpl#isUnique <em>Unique</em>}</li>
 *   <li>{@link org.zenlevik.extension.data.persistence.impl.ColumnImpl#isUpdatable <em>Updatable</em>}</li>
 *   <li>{@link org.zenlevik.extension.data.persistence.impl.ColumnImpl#isInsertable <em>Insertable</em>}</li>
 *   <li>{@link org.zenlevik.extension.data.persistence.impl.ColumnImpl#getScale <em>Scale</em>}</li>
 *   <li>{@link org.zenlevik.extension.data.persistence.impl.ColumnImpl#getTable <em>Table</em>}</li>
 *   <li>{@link org.zenlevik.extension.data.persistence.impl.ColumnImpl#getPrecision <em>Precision</em>}</li>
 *   <li>{@link org.zenlevik.extension.data.persistence.impl.ColumnImpl#getLength <em>Length</em>}</li>
 *   <li>{@link org.zenlevik.extension.data.persistence.impl.ColumnImpl#getDefinition <em>Definition</em>}</li>
 *   <li>{@link org.zenlevik.extension.data.persistence.impl.ColumnImpl#isUseDefault <em>Use Default</em>}</li>
 *   <li>{@link org.zenlevik.extension.data.persistence.impl.ColumnImpl#getId <em>Id</em>}</li>
 *   <li>{@link org.zenlevik.extension.data.persistence.impl.ColumnImpl#getType <em>Type</em>}</li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public class ColumnImpl extends ZenlevikElementImpl implements Column {
	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #isNullable() <em>Nullable</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isNullable()
	 * @generated
	 * @ordered
	 */
	protected static final boolean NULLABLE_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isNullable() <em>Nullable</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isNullable()
	 * @generated
	 * @ordered
	 */
	protected boolean nullable = NULLABLE_EDEFAULT;

	/**
	 * The default value of the '{@link #isUnique() <em>Unique</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isUnique()
	 * @generated
	 * @ordered
	 */
	protected static final boolean UNIQUE_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isUnique() <em>Unique</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isUnique()
	 * @generated
	 * @ordered
	 */
	protected boolean unique = UNIQUE_EDEFAULT;

	/**
	 * The default value of the '{@link #isUpdatable() <em>Updatable</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isUpdatable()
	 * @generated
	 * @ordered
	 */
	protected static final boolean UPDATABLE_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isUpdatable() <em>Updatable</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isUpdatable()
	 * @generated
	 * @ordered
	 */
	protected boolean updatable = UPDATABLE_EDEFAULT;

	/**
	 * The default value of the '{@link #isInsertable() <em>Insertable</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isInsertable()
	 * @generated
	 * @ordered
	 */
	protected static final boolean INSERTABLE_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isInsertable() <em>Insertable</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isInsertable()
	 * @generated
	 * @ordered
	 */
	protected boolean insertable = INSERTABLE_EDEFAULT;

	/**
	 * The default value of the '{@link #getScale() <em>Scale</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getScale()
	 * @generated
	 * @ordered
	 */
	protected static final int SCALE_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getScale() <em>Scale</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getScale()
	 * @generated
	 * @ordered
	 */
	protected int scale = SCALE_EDEFAULT;

	/**
	 * The default value of the '{@link #getTable() <em>Table</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTable()
	 * @generated
	 * @ordered
	 */
	protected static final String TABLE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTable() <em>Table</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTable()
	 * @generated
	 * @ordered
	 */
	protected String table = TABLE_EDEFAULT;

	/**
	 * The default value of the '{@link #getPrecision() <em>Precision</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPrecision()
	 * @generated
	 * @ordered
	 */
	protected static final int PRECISION_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getPrecision() <em>Precision</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPrecision()
	 * @generated
	 * @ordered
	 */
	protected int precision = PRECISION_EDEFAULT;

	/**
	 * The default value of the '{@link #getLength() <em>Length</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLength()
	 * @generated
	 * @ordered
	 */
	protected static final BigInteger LENGTH_EDEFAULT = new BigInteger("0");

	/**
	 * The cached value of the '{@link #getLength() <em>Length</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLength()
	 * @generated
	 * @ordered
	 */
	protected BigInteger length = LENGTH_EDEFAULT;

	/**
	 * The default value of the '{@link #getDefinition() <em>Definition</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDefinition()
	 * @generated
	 * @ordered
	 */
	protected static final String DEFINITION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDefinition() <em>Definition</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDefinition()
	 * @generated
	 * @ordered
	 */
	protected String definition = DEFINITION_EDEFAULT;

	/**
	 * The default value of the '{@link #isUseDefault() <em>Use Default</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isUseDefault()
	 * @generated
	 * @ordered
	 */
	protected static final boolean USE_DEFAULT_EDEFAULT = true;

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
	 * The default value of the '{@link #getId() <em>Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getId()
	 * @generated
	 * @ordered
	 */
	protected static final String ID_EDEFAULT = null;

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
	 * The default value of the '{@link #getType() <em>Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getType()
	 * @generated
	 * @ordered
	 */
	protected static final String TYPE_EDEFAULT = "FIELD";

	/**
	 * The cached value of the '{@link #getType() <em>Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getType()
	 * @generated
	 * @ordered
	 */
	protected String type = TYPE_EDEFAULT;

	protected ColumnImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return PersistencePackage.Literals.COLUMN;
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PersistencePackage.COLUMN__NAME, oldName, name));
	}

	public boolean isNullable() {
		return nullable;
	}

	public void setNullable(boolean newNullable) {
		boolean oldNullable = nullable;
		nullable = newNullable;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PersistencePackage.COLUMN__NULLABLE, oldNullable, nullable));
	}

	public boolean isUnique() {
		return unique;
	}

	public void setUnique(boolean newUnique) {
		boolean oldUnique = unique;
		unique = newUnique;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PersistencePackage.COLUMN__UNIQUE, oldUnique, unique));
	}

	public boolean isUpdatable() {
		return updatable;
	}

	public void setUpdatable(boolean newUpdatable) {
		boolean oldUpdatable = updatable;
		updatable = newUpdatable;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PersistencePackage.COLUMN__UPDATABLE, oldUpdatable, updatable));
	}

	public boolean isInsertable() {
		return insertable;
	}

	public void setInsertable(boolean newInsertable) {
		boolean oldInsertable = insertable;
		insertable = newInsertable;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PersistencePackage.COLUMN__INSERTABLE, oldInsertable, insertable));
	}

	public int getScale() {
		return scale;
	}

	public void setScale(int newScale) {
		int oldScale = scale;
		scale = newScale;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PersistencePackage.COLUMN__SCALE, oldScale, scale));
	}

	public String getTable() {
		return table;
	}

	public void setTable(String newTable) {
		String oldTable = table;
		table = newTable;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PersistencePackage.COLUMN__TABLE, oldTable, table));
	}

	public int getPrecision() {
		return precision;
	}

	public void setPrecision(int newPrecision) {
		int oldPrecision = precision;
		precision = newPrecision;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PersistencePackage.COLUMN__PRECISION, oldPrecision, precision));
	}

	public BigInteger getLength() {
		return length;
	}

	public void setLength(BigInteger newLength) {
		BigInteger oldLength = length;
		length = newLength;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PersistencePackage.COLUMN__LENGTH, oldLength, length));
	}

	public String getDefinition() {
		return definition;
	}

	public void setDefinition(String newDefinition) {
		String oldDefinition = definition;
		definition = newDefinition;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PersistencePackage.COLUMN__DEFINITION, oldDefinition, definition));
	}

	public boolean isUseDefault() {
		return useDefault;
	}

	public void setUseDefault(boolean newUseDefault) {
		boolean oldUseDefault = useDefault;
		useDefault = newUseDefault;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PersistencePackage.COLUMN__USE_DEFAULT, oldUseDefault, useDefault));
	}

	public String getId() {
		return id;
	}

	public void setId(String newId) {
		String oldId = id;
		id = newId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PersistencePackage.COLUMN__ID, oldId, id));
	}

	public String getType() {
		return type;
	}

	public void setType(String newType) {
		String oldType = type;
		type = newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PersistencePackage.COLUMN__TYPE, oldType, type));
	}

	// the feature IDs are the ones used in the setters' notifications
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case PersistencePackage.COLUMN__NAME:
				return getName();
			case PersistencePackage.COLUMN__NULLABLE:
				return isNullable() ? Boolean.TRUE : Boolean.FALSE;
			case PersistencePackage.COLUMN__UNIQUE:
				return isUnique() ? Boolean.TRUE : Boolean.FALSE;
			case PersistencePackage.COLUMN__UPDATABLE:
				return isUpdatable() ? Boolean.TRUE : Boolean.FALSE;
			case PersistencePackage.COLUMN__INSERTABLE:
				return isInsertable() ? Boolean.TRUE : Boolean.FALSE;
			case PersistencePackage.COLUMN__SCALE:
				return new Integer(getScale());
			case PersistencePackage.COLUMN__TABLE:
				return getTable();
			case PersistencePackage.COLUMN__PRECISION:
				return new Integer(getPrecision());
			case PersistencePackage.COLUMN__LENGTH:
				return getLength();
			case PersistencePackage.COLUMN__DEFINITION:
				return getDefinition();
			case PersistencePackage.COLUMN__USE_DEFAULT:
				return isUseDefault() ? Boolean.TRUE : Boolean.FALSE;
			case PersistencePackage.COLUMN__ID:
				return getId();
			case PersistencePackage.COLUMN__TYPE:
				return getType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case PersistencePackage.COLUMN__NAME:
				setName((String)newValue);
				return;
			case PersistencePackage.COLUMN__NULLABLE:
				setNullable((Boolean)newValue);
				return;
			case PersistencePackage.COLUMN__UNIQUE:
				setUnique((Boolean)newValue);
				return;
			case PersistencePackage.COLUMN__UPDATABLE:
				setUpdatable((Boolean)newValue);
				return;
			case PersistencePackage.COLUMN__INSERTABLE:
				setInsertable((Boolean)newValue);
				return;
			case PersistencePackage.COLUMN__SCALE:
				setScale((Integer)newValue);
				return;
			case PersistencePackage.COLUMN__TABLE:
				setTable((String)newValue);
				return;
			case PersistencePackage.COLUMN__PRECISION:
				setPrecision((Integer)newValue);
				return;
			case PersistencePackage.COLUMN__LENGTH:
				setLength((BigInteger)newValue);
				return;
			case PersistencePackage.COLUMN__DEFINITION:
				setDefinition((String)newValue);
				return;
			case PersistencePackage.COLUMN__USE_DEFAULT:
				setUseDefault((Boolean)newValue);
				return;
			case PersistencePackage.COLUMN__ID:
				setId((String)newValue);
				return;
			case PersistencePackage.COLUMN__TYPE:
				setType((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case PersistencePackage.COLUMN__NAME:
				setName(NAME_EDEFAULT);
				return;
			case PersistencePackage.COLUMN__NULLABLE:
				setNullable(NULLABLE_EDEFAULT);
				return;
			case PersistencePackage.COLUMN__UNIQUE:
				setUnique(UNIQUE_EDEFAULT);
				return;
			case PersistencePackage.COLUMN__UPDATABLE:
				setUpdatable(UPDATABLE_EDEFAULT);
				return;
			case PersistencePackage.COLUMN__INSERTABLE:
				setInsertable(INSERTABLE_EDEFAULT);
				return;
			case PersistencePackage.COLUMN__SCALE:
				setScale(SCALE_EDEFAULT);
				return;
			case PersistencePackage.COLUMN__TABLE:
				setTable(TABLE_EDEFAULT);
				return;
			case PersistencePackage.COLUMN__PRECISION:
				setPrecision(PRECISION_EDEFAULT);
				return;
			case PersistencePackage.COLUMN__LENGTH:
				setLength(LENGTH_EDEFAULT);
				return;
			case PersistencePackage.COLUMN__DEFINITION:
				setDefinition(DEFINITION_EDEFAULT);
				return;
			case PersistencePackage.COLUMN__USE_DEFAULT:
				setUseDefault(USE_DEFAULT_EDEFAULT);
				return;
			case PersistencePackage.COLUMN__ID:
				setId(ID_EDEFAULT);
				return;
			case PersistencePackage.COLUMN__TYPE:
				setType(TYPE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case PersistencePackage.COLUMN__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case PersistencePackage.COLUMN__NULLABLE:
				return nullable != NULLABLE_EDEFAULT;
			case PersistencePackage.COLUMN__UNIQUE:
				return unique != UNIQUE_EDEFAULT;
			case PersistencePackage.COLUMN__UPDATABLE:
				return updatable != UPDATABLE_EDEFAULT;
			case PersistencePackage.COLUMN__INSERTABLE:
				return insertable != INSERTABLE_EDEFAULT;
			case PersistencePackage.COLUMN__SCALE:
				return scale != SCALE_EDEFAULT;
			case PersistencePackage.COLUMN__TABLE:
				return TABLE_EDEFAULT == null ? table != null : !TABLE_EDEFAULT.equals(table);
			case PersistencePackage.COLUMN__PRECISION:
				return precision != PRECISION_EDEFAULT;
			case PersistencePackage.COLUMN__LENGTH:
				return LENGTH_EDEFAULT == null ? length != null : !LENGTH_EDEFAULT.equals(length);
			case PersistencePackage.COLUMN__DEFINITION:
				return DEFINITION_EDEFAULT == null ? definition != null : !DEFINITION_EDEFAULT.equals(definition);
			case PersistencePackage.COLUMN__USE_DEFAULT:
				return useDefault != USE_DEFAULT_EDEFAULT;
			case PersistencePackage.COLUMN__ID:
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case PersistencePackage.COLUMN__TYPE:
				return TYPE_EDEFAULT == null ? type != null : !TYPE_EDEFAULT.equals(type);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", nullable: ");
		result.append(nullable);
		result.append(", unique: ");
		result.append(unique);
		result.append(", updatable: ");
		result.append(updatable);
		result.append(", insertable: ");
		result.append(insertable);
		result.append(", scale: ");
		result.append(scale);
		result.append(", table: ");
		result.append(table);
		result.append(", precision: ");
		result.append(precision);
		result.append(", length: ");
		result.append(length);
		result.append(", definition: ");
		result.append(definition);
		result.append(", useDefault: ");
		result.append(useDefault);
		result.append(", id: ");
		result.append(id);
		result.append(", type: ");
		result.append(type);
		result.append(')');
		return result.toString();
	}

	/**
	 * returns the name of this Column as its display string
	 */
	@ZenlevikInjectedMethod
	public String getDisplayString()
	{
		String newName = getName();
		return newName;
	}
	
	public void setType(ZenlevikType type)
	{
		// ignored
	}

} //ColumnImpl
