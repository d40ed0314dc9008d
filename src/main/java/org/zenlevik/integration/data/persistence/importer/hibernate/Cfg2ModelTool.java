package org.zenlevik.integration.data.persistence.importer.hibernate;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.UUID;

import org.hibernate.EntityMode;
import org.hibernate.cfg.Configuration;
import org.hibernate.mapping.Collection;
import org.hibernate.mapping.Column;
import org.hibernate.mapping.Component;
import org.hibernate.mapping.ManyToOne;
import org.hibernate.mapping.MetaAttributable;
import org.hibernate.mapping.MetaAttribute;
import org.hibernate.mapping.OneToMany;
import org.hibernate.mapping.OneToOne;
import org.hibernate.mapping.PersistentClass;
import org.hibernate.mapping.PrimaryKey;
import org.hibernate.mapping.Property;
import org.hibernate.mapping.Selectable;
import org.hibernate.mapping.SimpleValue;
import org.hibernate.mapping.Table;
import org.hibernate.mapping.ToOne;
import org.hibernate.mapping.Value;
import org.hibernate.tool.hbm2x.Cfg2HbmTool;
import org.hibernate.tool.hbm2x.MetaAttributeHelper;
import org.hibernate.tool.hbm2x.pojo.POJOClass;
import org.hibernate.type.AbstractCharArrayType;
import org.hibernate.type.BigDecimalType;
import org.hibernate.type.BigIntegerType;
import org.hibernate.type.BinaryType;
import org.hibernate.type.BlobType;
import org.hibernate.type.BooleanType;
import org.hibernate.type.ByteType;
import org.hibernate.type.CalendarDateType;
import org.hibernate.type.CalendarType;
import org.hibernate.type.CharacterType;
import org.hibernate.type.ClobType;
import org.hibernate.type.CurrencyType;
import org.hibernate.type.DateType;
import org.hibernate.type.DbTimestampType;
import org.hibernate.type.DoubleType;
import org.hibernate.type.FloatType;
import org.hibernate.type.ForeignKeyDirection;
import org.hibernate.type.IdentifierBagType;
import org.hibernate.type.IntegerType;
import org.hibernate.type.LongType;
import org.hibernate.type.SerializableType;
import org.hibernate.type.ShortType;
import org.hibernate.type.StringType;
import org.hibernate.type.TextType;
import org.hibernate.type.TimeType;
import org.hibernate.type.TimestampType;
import org.hibernate.type.Type;
import org.hibernate.type.WrapperBinaryType;
import org.hibernate.type.YesNoType;
import org.zenlevik.core.ZenlevikCorePlugin;
import org.zenlevik.core.model.type.PrimitiveType;
import org.zenlevik.extension.data.persistence.CascadeType;
import org.zenlevik.extension.data.persistence.FetchType;
import org.zenlevik.extension.data.persistence.MapAsType;
import org.zenlevik.integration.data.persistence.importer.Messages;
import org.zenlevik.integration.data.persistence.util.ColumnUtils;

/**
 * Extends the Hibernate-supplied <b>Cfg2HbmTool</b> bean with functions that
 * are useful in extracting needed information from a Hibernate configuration
 * in order to generate the model representation of a single persistent entity.
 */
public class Cfg2ModelTool extends Cfg2HbmTool {
	
	private static final String EMPTYSTRING = "";
	private static final String UNRESOLVED = "unresolved";
	private static final String INVERSE_JOIN_COLUMNS = "inverseJoinColumns";
	private static final String JOIN_COLUMNS = "joinColumns";
	private static final String CATALOG = "catalog";
	private static final String JOIN_TABLE = "joinTable";
	private static final String UPDATABLE = "updatable";
	private static final String HREF = "href";
	private static final String RELATIONSHIPS = "relationships";
	private static final String REVERSE_RELATIONSHIP = "reverseRelationship";
	private static final String CLOSETAG = "/>";
	private static final String UNIQUE = "unique";
	private static final String NULLABLE = "nullable";
	private static final String INSERTABLE = "insertable";
	private static final String SCHEMA = "schema";
	private static final String LINEFEED = "\n";
	private static final String CASCADE_SEP = ", ";
	private static final String PERIOD = ".";
	private static final String AT = "@";
	private static final String OPEN_BRACKET = "[";
	private static final String CLOSE_BRACKET = "]";
	private static final String SINGLE_QUOTE = "'";
	private static final String REFERENCED_COLUMN_NAME = "referencedColumnName";
	private static final String LESSTHAN = "<";
	private static final String GREATERTHAN = ">";
	private static final String NAME = "name";
	private static final String ID = "id";
	private static final String QUOTE = "\"";
	private static final String MAPPED_BY = "mappedBy";
	
	public static final String DATATYPE_HREF_SUFFIX = ".datatype#/";
	public static final String MANY_CARDINALITY_KEY = "MANY";
	public static final String ONE_CARDINALITY_KEY = "ONE";
	public static final String SPACE = " ";
	public static final String FORWARDSLASH = "/";
	public static final String EQUALS = "=";
	
	/**
	 * Contain all relationship properties
	 */
	private List<Property> relationshipProperties = new ArrayList<Property>();

	/**
	 * Contain all primary key properties
	 */
	private List<Property> primaryKeyProperties = new ArrayList<Property>();
	
	/**
	 * Contain all field properties
	 */
	private List<Property> fieldProperties = new ArrayList<Property>();
	
	/**
	 * Element under transformation
	 */
	POJOClass element;
	
	/**
	 * Retrieve all field properties for the given element
	 * @return set of field properties
	 */
	public Set<Property> getFieldProperties() {
		//Ensure there are no duplicates
		Set<Property> properties = new LinkedHashSet<Property>();
		properties.addAll(primaryKeyProperties);
		properties.addAll(fieldProperties);
		return properties;
	}
	
	/**
	 * Retrieve all relationship properties for the given element
	 * @return set of relationship properties
	 */
	public Set<Property> getRelationshipProperties() {
		//Ensure there are no duplicates
		Set<Property> properties = new LinkedHashSet<Property>();
		properties.addAll(relationshipProperties);
		return properties;
	}

	/**
	 * Initialize the tool and set the element under transformation
	 * @param element entity under transformation
	 */
	public void initialize(POJOClass element){
		assert element!=null:Messages.Cfg2ModelTool_requiresPersistentClassErrorMessage;
		this.element = element;
		initializeProperties();
		ensureValidPropertyNames();
	}

	/**
	 * Ensures that the name of each field property on the class isn't a duplicate of the class
	 * or of a relationship property.
	 */
	private void ensureValidPropertyNames() {
		Set<Property> relationshipProperties = getRelationshipProperties();
		Set<Property> fieldProperties = getFieldProperties();
		for (Property fieldProperty:fieldProperties) {
			if (fieldProperty.getName().equalsIgnoreCase(element.getDeclarationName())) {
				fieldProperty.setName(fieldProperty.getName() + "Field");
			}
			for (Property relationshipProperty:relationshipProperties) {
				if (fieldProperty.getName().equals(relationshipProperty.getName())) {
					fieldProperty.setName(fieldProperty.getName() + "Field");
					break;
				}
			}
		}
	}

	/**
	 * Initialize all properties and group them according to their type.
	 */
	private void initializeProperties() {
		Iterator<?> propertyIterator = element.getAllPropertiesIterator();
		while(propertyIterator.hasNext()) {
			Property property = (Property) propertyIterator.next();
			if(property==element.getIdentifierProperty()) {
				addPrimaryKeys(property);
			} else if(property.getValue() instanceof Collection) {
				addRelationship(property);
			} else if(property.getValue() instanceof ToOne) {
				addRelationship(property);
			} else if(property.getValue() instanceof SimpleValue) {
				//Note: we skip some property types here
				fieldProperties.add(property);
			}
		}
	}

	/**
	 * Add a given property to the appropriate property registries.
	 * @param property
	 */
	private void addPrimaryKeys(Property property) {
		if (property.isComposite()) {
			Component component = (Component) property.getValue();
			Iterator<?> propertyIterator = component.getPropertyIterator();
			while (propertyIterator.hasNext()) {
				Property componentProperty = (Property) propertyIterator.next();
				addPrimaryKey(componentProperty);
			}
		} else if(property.getValue() instanceof SimpleValue) {
			addPrimaryKey(property);
		}
	}

	/**
	 * Add a given property to the appropriate property registries.
	 * @param property
	 */
	private void addPrimaryKey(Property property) {
		if (isReallyPrimaryKey(property)) {
			primaryKeyProperties.add(property);
		} else {
			fieldProperties.add(property);
		}
	}
	
	/**
	 * Add a given property to the appropriate property registries.
	 * @param property
	 */
	private void addRelationship(Property property) {
		relationshipProperties.add(property);
	}
	
	/**
	 * Attempt to determine whether or not a given property is actually part of the
	 * entity's Primary Key.
	 *  
	 * @param property The property to be tested.
	 * @return true if the property is actually part of the entity's primary key
	 */
	private boolean isReallyPrimaryKey(Property property) {
		//Get actual table column for this property
		Column c = null;
		Table t = null;
		PrimaryKey pk = null;
		Iterator<?> columnIterator = null;
		
		if(property==null || !(property.getValue() instanceof SimpleValue)) {
			return false;
		}
		
		c = getFirstColumn(property);
		if (c == null) return false;
		
		//Check if column is contained by the primary key
		t = ((SimpleValue)property.getValue()).getTable();
		pk = t.getPrimaryKey();
		if (pk == null) return false;
		
		//Loop through the columns
		columnIterator = pk.getColumnIterator();
		while(columnIterator.hasNext()) {
			//Found it!! This property/column is actually the Primary Key
			if( ((Column)columnIterator.next()).equals(c) ) return true;
		}
		
		return false;
	}
	
	/**
	 * Determine if a given property is a Primary Key in the current entity.
	 * @param property
	 * @return true if the property is a preregistered primary key property.
	 */
	public boolean isPrimaryKey(Property property) {
		return primaryKeyProperties.contains(property);
	}

	/**
	 * Determine if a given property is a Field in the current entity.
	 * @param property
	 * @return true if the property is a preregistered simple property.
	 */
	public boolean isField(Property property) {
		return fieldProperties.contains(property);
	}
	
	/**
	 * Determine if a given property is a Relationship in the current entity.
	 * @param property
	 * @return true if the property is a preregistered relationship property.
	 */
	public boolean isRelationship(Property property) {
		return relationshipProperties.contains(property);
	}
	
	/**
	 * Get the relationship name for the given property. Name conflicts of many self-relationships
	 * are prevented by appending a number to the property name.
	 * 
	 * @param property
	 * @return the relationship name for the given property.
	 */
	public String getRelationshipName(Property property) {
		return isManySelfRelationship(property)? getNumberedRelationshipName(property) : property.getName();
	}
	
	private boolean isManySelfRelationship(Property property) {
		if (!(property.getValue() instanceof ManyToOne) &&
			!(property.getValue() instanceof Collection)) {return false;}
		PersistentClass persistentClass = property.getPersistentClass();
		return (property.getName().equalsIgnoreCase(persistentClass.getClassName()));
	}
	
	/**
	 * Map to ensure numbering for properties meeting the isManySelfRelationship conditions.
	 */
	Map<Property, String> relationshipNameMap = new LinkedHashMap<Property, String>();
	
	/**
	 * Retrieve the Relationship name for the given property. This manages the numbering in the case there is more
	 * than one self-relationship of a many type.
	 * 
	 * @param prop
	 * @return String name
	 */
	private String getNumberedRelationshipName(Property prop) {
		String name = relationshipNameMap.get(prop);
		if(name==null) {
			name = prop.getName();
			if(relationshipNameMap.size() > 0) {
				name = name + relationshipNameMap.size(); 
			}
			relationshipNameMap.put(prop, name);
		}
		return name;
	}
	
	/**
	 * Return the name of the class that a given relationship points back to.
	 * 
	 * @param property relationship property
	 * @return String entity name
	 */
	public String getReverseRelationshipName(Property property) {
		return property.getPersistentClass().getEntityName().toLowerCase();
	}

	/**
	 * returns the cardinality (ONE or MANY) of the given relationship property
	 * @param p relationship property
	 * @return String cardinality key
	 */
	public String getCardinality(Property p) {
		return ((p.getValue() instanceof Collection)? MANY_CARDINALITY_KEY : ONE_CARDINALITY_KEY);
	}

	/**
	 * Construct the <b>href</b> URI to a <b>DataType</b> element that represents the entity to which the
	 * given property is associated.
	 * 
	 * @param p relationship property
	 * @return String DataType URI
	 */
	public String getDataTypeHREF(Property p) {
		String typeName = getRelatedEntityName(p);
		if(typeName==null) {
			return (Messages.Cfg2ModelTool_unknownTypePrefix + p + Messages.Cfg2ModelTool_unknownTypeSuffix);
		} else {
			return typeName + DATATYPE_HREF_SUFFIX;
		}
	}

	/**
	 * Based on the Hibernate property type, tries to build a valid model text primitive type.
	 * If a suitable type cannot be determined, uses TEXT.
	 * 
	 * @param property
	 * @return String typename
	 */
	public String getModelType(Property property) {
		String modelType = getZenlevikType(property.getType());
		if (modelType==null) {
			ZenlevikCorePlugin.getDefault().debug(Messages.Cfg2ModelTool_unableToDetermineTypePrefix+property+Messages.Cfg2ModelTool_valueMessageLabel+property.getValue());
			modelType = PrimitiveType.TEXT.getLiteral();
		}
		return modelType;
	}
	
	/**
	 * Retrieve the first column for a given property.
	 * @param property
	 * @return Column
	 */
	public Column getFirstColumn(Property property) {
		Iterator<Column> columns = null;
		
		if (property == null) {
			return null;
		}
		
		if ((columns = property.getColumnIterator()) != null) {
			if (columns.hasNext()) {
				return columns.next();
			}
		}
		return null;		
	}
	
	/**
	 * Retrieve the first column comment for a given property.
	 * @param p property
	 * @return String
	 */
	public String getColumnDoc(Property p) {
		Column c = null;
		String comment = null;

		if(p!=null && (c=getFirstColumn(p)) != null) {
			comment = c.getComment();
		}
		if(comment==null) comment = EMPTYSTRING;
		return comment;
	}
	
	/** 
	 * Retrieve the length of a given column in a string.
	 * @param c
	 * @return String
	 */
	public String getColumnLength(Column c) {
		String length = EMPTYSTRING;
		
		if (c != null) {
			length += c.getLength();
		}
		return length;
	}
	
	/**
	 * Check the type of the property and determine if it is a raw type.
	 * @param property
	 * @return boolean
	 */
	public boolean isRawField(Property property) {
		if(property==null) return false;

		boolean isRawType = false;
		try {
			isRawType = isRawType(property.getType());
		} catch (Exception e) {
			ZenlevikCorePlugin.getDefault().debug(Messages.Cfg2ModelTool_exceptionGettingType+property);
		}
		return isRawType;
	}
	
	/**
	 * Check if the type of the property is a raw type by checking if it has
	 * a ZenlevikType
	 * @param type
	 * @return boolean
	 */
	public boolean isRawType(Type type) {
		if (getZenlevikType(type) != null) return true; else return false;
	}
	
	/**
	 * Return the current date and time, formatted as a string.
	 * 
	 * @return String date and time
	 */
	public String getCurrentDateAndTime() {
		SimpleDateFormat df = new SimpleDateFormat();
		return df.format(new Date());
	}
	
	/**
	 * Get the ZenlevikType for a given type
	 * @param type hibernate type
	 * @return ZenlevikType
	 */
	public String getZenlevikType(Type type) {
		PrimitiveType primitiveType = getZenlevikPrimitiveType(type);
		if (primitiveType != null) {
			return primitiveType.getLiteral();
		}
		return null;
	}

	/**
	 * Get the ZenlevikPrimitiveType for a given type
	 * @param type hibernate type
	 * @return PrimitiveType
	 */
	public PrimitiveType getZenlevikPrimitiveType(Type type) {
		if(isBooleanType(type))  {
			return PrimitiveType.BOOLEAN;
		} else if (isTextType(type)) {
			return PrimitiveType.TEXT;
		} else if (isDateTimeType(type)) {
			return PrimitiveType.DATETIME;
		} else if (isDateType(type)) {
			return PrimitiveType.DATE;
		} else if (isTimeType(type)) {
			return PrimitiveType.TIME;
		} else if (isIntegerType(type)) {
			return PrimitiveType.INTEGER;
		} else if ((isDecimalType(type))) {
			return PrimitiveType.DECIMAL;
		} else if (isIdentifierType(type)) {
			return PrimitiveType.IDENTIFIER;
		} else if (isPictureType(type)) {
			return PrimitiveType.PICTURE;
		} else if (isLargeTextType(type)) {
			return PrimitiveType.LARGETEXT;
		} else if (isLargeDataType(type)) {
			return PrimitiveType.LARGEDATA;
		} else if (isMapType(type)) {
			return PrimitiveType.MAP;
		} else {
			return null;
		}
	}
	
	/**
	 * Returns the scale (number of decimal places) to assign an attribute based on property type
	 * @param property
	 * @param column
	 * @return scale
	 */
	public String getScale(Property property, Column column) {
		PrimitiveType primitiveType = getZenlevikPrimitiveType(property.getType());
		if (ColumnUtils.columnSupportsPrecisionAndScale(primitiveType)) {
			return column.getScale() + EMPTYSTRING;
		}
		return "0"; //$NON-NLS-1$
	}

	/**
	 * Returns the precision (total number of digits) to assign an attribute based on property type
	 * @param property
	 * @param column
	 * @return precision
	 */
	public String getPrecision(Property property, Column column) {
		PrimitiveType primitiveType = getZenlevikPrimitiveType(property.getType());
		if (ColumnUtils.columnSupportsPrecisionAndScale(primitiveType)) {
			return column.getPrecision() + EMPTYSTRING;
		}
		return "0"; //$NON-NLS-1$
	}

	/**
	 * Returns the OneToMany element of a Hibernate set.
	 * If the element is not a OneToMany, returns null.
	 * @param set the Set object
	 * @return OneToMany the set's element
	 */
	public OneToMany getOneToManyForSet(org.hibernate.mapping.Set set) {
		return (set.getElement() instanceof OneToMany)? (OneToMany)set.getElement() : null;
	}
	
	/**
	 * Returns the ToOne element of a Hibernate set.
	 * If the element is not a ToOne, returns null.
	 * @param set the Set object
	 * @return ToOne the set's element
	 */
	public ToOne getToOneForSet(org.hibernate.mapping.Set set) {
		return (set.getElement() instanceof ToOne)? (ToOne)set.getElement() : null;
	}
	
	/**
	 * For a given relationship, retrieve the related entity name.
	 * @param p relationship property
	 * @return String
	 */
	public String getRelatedEntityName(Property p) {
		String typeName = null;
		OneToMany oneToMany = null;
		ToOne toOne = null;
		
		//If this is a set, check if we can get the referenced type from the element
		if(p.getValue() instanceof org.hibernate.mapping.Set) {
			org.hibernate.mapping.Set set = ((org.hibernate.mapping.Set)p.getValue());
			if ((oneToMany = getOneToManyForSet(set)) != null ) {
				typeName = oneToMany.getReferencedEntityName();
				return typeName;
			} else if ((toOne = getToOneForSet(set)) != null ) {
				typeName = toOne.getReferencedEntityName();
				return typeName;
			}
		}
		try {
			typeName = getHibernateTypeName(p);
		} catch (Exception e) {
			ZenlevikCorePlugin.getDefault().debug(Messages.Cfg2ModelTool_exceptionGettingTypeForPrefix+p);
		}
		
		//Strip off any package part
		if (typeName != null) {
			if(typeName.indexOf(PERIOD)>=0) {
				typeName = typeName.substring(typeName.lastIndexOf(PERIOD)+1);
			} else if(typeName.length() <=0) {
				printPropertyDetails(p);
				typeName = null;
			}
		}
		
		return typeName;
	}
	
	/**
	 * For a given relationship, retrieve the related entity name.
	 * @param toOne ToOne relationship value
	 * @return String
	 */
	public String getRelatedEntityName(ToOne toOne) {
		return toOne.getReferencedEntityName();
	}

	/**
	 * For a given relationship, retrieve the related entity name.
	 * @param toMany OneToMany relationship value
	 * @return String
	 */
	public String getRelatedEntityName(OneToMany toMany) {
		return toMany.getAssociatedClass().getClassName();
	}

	/**
	 * For a given relationship, retrieve the related entity name.
	 * @param c Component value
	 * @return String
	 */
	public String getRelatedEntityName(Component c) {
		return c.getComponentClassName();
	}
	
	/**
	 * Extracts the cascade settings from the Hibernate property.
	 * @param property
	 * @param cfg
	 * @return list of cascade type literals
	 */
	public List<String> getCascades(Property property, Configuration cfg) {

		//For a ManyToOne, use the cascade of the other side property if it can be found.
		Value value = property.getValue();
		Property otherSideProperty = null;
		if (value instanceof ManyToOne) {
			otherSideProperty = getOtherSideProperty(cfg,(ManyToOne)value);
			if (otherSideProperty != null) property = otherSideProperty;
		}
		
		StringTokenizer st = new StringTokenizer(property.getCascade(), CASCADE_SEP, false);
		List<String> cascades = new ArrayList<String>();
		while (st.hasMoreElements()) {
			String element = ((String)st.nextElement()).toUpperCase();
			if(CascadeType.VALUES.contains(CascadeType.get(element))) {
				CascadeType csType = CascadeType.valueOf(element);
				cascades.add(csType.getLiteral());
			}
		}
		return cascades;
	}
	
	public String getFetchType(Property property) {
		boolean lazy = false;
		Value value = property.getValue();
		if (value instanceof ToOne) {
			lazy = ((ToOne)value).isLazy();
		} else if (value instanceof Collection) {
			lazy = ((Collection)value).isLazy();
		} else {
			lazy = property.isLazy();
		}
		return ((lazy)? FetchType.LAZY.getLiteral() : FetchType.EAGER.getLiteral());
	}
	
	public String getMapAsType(Property property) {
		Value value = property.getValue();
		if (value instanceof OneToOne) {
			return MapAsType.ONE_TO_ONE.getLiteral();
		} else if (value instanceof OneToMany) {
			return  MapAsType.ONE_TO_MANY.getLiteral();
		} else if (value instanceof ManyToOne) {
			return MapAsType.MANY_TO_ONE.getLiteral();
		} else if (value instanceof Collection) {
			Collection c = (Collection)value;
			if (c.isOneToMany()) {
				return MapAsType.ONE_TO_MANY.getLiteral();
			} else {
				return MapAsType.MANY_TO_MANY.getLiteral();
			}
		}
		return EMPTYSTRING;
	}
	
	/**
	 * Builds the mappedBy=? section of the relationship attributes.
	 * 
	 * @param property
	 * @param cfg
	 * @return String
	 */
	public String getMappedByClause(Property property, Configuration cfg) {
		final StringBuffer mappedBySection = new StringBuffer();
		
		Value value = property.getValue();
		if (value instanceof Collection) {
			Collection collection = (Collection)value;
			if (collection.isInverse()) {
				mappedBySection.append(assignment(MAPPED_BY, getMappedBy(cfg, collection)));
			}
        } else if(value instanceof OneToOne){
            OneToOne oneToOne = (OneToOne)value;
            if(oneToOne.getForeignKeyType() == ForeignKeyDirection.FOREIGN_KEY_TO_PARENT) {
            	mappedBySection.append(assignment(MAPPED_BY, getMappedBy(cfg, oneToOne)));
            }
        }
		return mappedBySection.toString();
	}
	
	/**
	 * Builds the mappedBy=? section of the relationship attributes.  This is the String that points
	 * to the other side property name.
	 * 
	 * @param cfg
	 * @param collection
	 * @return
	 */
	public String getMappedBy(Configuration cfg, Collection collection) {
		String mappedBy = UNRESOLVED;
		Property otherSideProperty = getOtherSideProperty(cfg, collection); 
		if (otherSideProperty != null) {
			mappedBy = getRelationshipName(otherSideProperty);
		}
		return mappedBy;
	}
	
	/**
	 * Builds the mappedBy=? section of the relationship attributes.  This is the String that points
	 * to the other side property name.
	 * 
	 * @param cfg
	 * @param oneToOne
	 * @return
	 */
	public String getMappedBy(Configuration cfg, OneToOne oneToOne) {
		String mappedBy = UNRESOLVED;
		Property otherSideProperty = getOtherSideProperty(cfg, oneToOne); 
		if (otherSideProperty != null) {
			mappedBy = getRelationshipName(otherSideProperty);
		}
		return mappedBy;
	}
	
	/**
	 * Tests to see if the given property's related entity is the same entity as the entity for the current element
	 * uder transformation.
	 * 
	 * @param cfg
	 * @param property
	 * @return boolean
	 */
	protected boolean isPropertyRelationshipToCurrentEntity(Configuration cfg, Property property) {
		Value value = property.getValue();
		PersistentClass pc = null;
		pc = getPersistentClass(cfg, value);
		if (pc == null) {
			//We could get null back if there is something wrong with the mapping definitions
			//Let the relationship through.
			return true;
		}
		return pc.equals(getPersistentClass());
	}
	
	/**
	 * Locates the property from the other side of the relationship.  It is possible that this method will return two properties if 
	 * used for all elements in the configuration, since we might find a column match for both sides of the relationships.  If the caller
	 * uses this method in such a way that both returned elements denote a part of a bidirectional relationship, it might be better to test
	 * cardinality to be sure we are looking at the opposite side of a ManyToOne relationship.  This assumes that X?-to-many indicates the
	 * owner (one) side of the bidirectional relationship.
	 * 
	 * @param collection the Collection under inspection.
	 * @return Property for the other side of the relationship, or null if it could not be found.
	 */
	public Property getOtherSideProperty(Configuration cfg, Collection collection) {
		Set<Object> joinColumns = new HashSet<Object>();
		Iterator<?> joinColumnsIt = null;
		Iterator<Property> properties = null;
		Property property = null;
		Value value = null;
		boolean isOtherSide = false;
		
		//Collect the columns involved in this relationship
		joinColumnsIt = collection.getKey().getColumnIterator();
		while (joinColumnsIt.hasNext()) {
			joinColumns.add(joinColumnsIt.next());
		}
		
		properties = getPropertiesForRelatedClass(cfg, collection);
		//Load all of the class' properties.
		while (!isOtherSide && properties.hasNext()) {
			property = properties.next();
			
			//Filter out elements referencing other non-owner entities
			if (!isPropertyRelationshipToCurrentEntity(cfg, property)) {
				continue;
			}
			
			//There may be two relationships between the same two entities
			//Get the relationship value of the property
			value = property.getValue();
			if (value != null &&  value instanceof Collection) {
				value = ((Collection)value).getElement();
			}
			//Check if the value is a ManyToOne
			if (value != null &&  value instanceof ManyToOne) {
				if (joinColumns.size() == value.getColumnSpan()) {
					//Possible match.  Let's check.
					isOtherSide = true;
					for (Iterator it = value.getColumnIterator();it.hasNext();) {
						Object column = it.next();
						if (!joinColumns.contains(column)) {
							isOtherSide = false;
							break;
						}
					}
					if (isOtherSide) { 
						//found it. 'property' should be the other side property
						return property;
					}
				}
			}
		}
		return null;
	}
	
	/**
	 * Locates the property from the other side of the relationship.  It is possible that this method will return two properties if 
	 * used for all elements in the configuration, since we might find a column match for both sides of the relationships.  If the caller
	 * uses this method in such a way that both returned elements denote a part of a bidirectional relationship, it might be better to test
	 * cardinality to be sure we are looking at the opposite side of a ManyToOne relationship.  This assumes that X?-to-many indicates the
	 * owner (one) side of the bidirectional relationship.
	 * 
	 * @param toOne the ToOne under inspection.
	 * @return Property for the other side of the relationship, or null if it could not be found.
	 */
	public Property getOtherSideProperty(Configuration cfg, ManyToOne toOne) {
		Iterator<?> joinColumnsIt = null;
		Iterator<Property> properties = null;
		Property property = null;
		Value value = null;
		Collection c = null;
		boolean isOtherSide = false;
		
		properties = getPropertiesForRelatedClass(cfg, toOne);
		//Load all of the class' properties.
		while (!isOtherSide && properties.hasNext()) {
			property = properties.next();
			
			//Filter out elements referencing other non-owner entities
			if (!isPropertyRelationshipToCurrentEntity(cfg, property)) {
				continue;
			}
			
			//There may be two relationships between the same two entities
			//Get the relationship value of the property
			value = property.getValue();
			//Check if the value is a Collection
			if (value != null &&  value instanceof Collection) {
				c = (Collection)value;
				//Collect the columns involved in this relationship
				Set<Object> joinColumns = new HashSet<Object>();
				joinColumnsIt = c.getKey().getColumnIterator();
				while (joinColumnsIt.hasNext()) {
					joinColumns.add(joinColumnsIt.next());
				}
				if (joinColumns.size() == toOne.getColumnSpan()) {
					//Possible match.  Let's check.
					isOtherSide = true;
					for (Iterator it = toOne.getColumnIterator();it.hasNext();) {
						Object column = it.next();
						if (!joinColumns.contains(column)) {
							isOtherSide = false;
							joinColumns.clear();
							break;
						}
					}
					if (isOtherSide) { 
						//found it. 'property' should be the other side property
						return property;
					}
				}
			}
		}
		return null;
	}
	
	/**
	 * Attempt to find the "other side" property by looking at the property's related entity
	 * to see whether it points back to this entity and what columns the relationship is supposed to
	 * use when loading the entity.
	 * 
	 * @param oneToOne
	 * @return property found on the other side of the OneToOne relationship
	 */
	public Property getOtherSideProperty(Configuration cfg, OneToOne oneToOne) {
        Iterator<Property> properties = null;
        Property property = null;
        Property otherSideProperty = null;
        Value value = null;
        boolean isOtherSide = false;
        
		properties = getPropertiesForRelatedClass(cfg, oneToOne);
		//Load all of the class' properties.
		while (!isOtherSide && properties.hasNext()) {
			property = properties.next();
			
			//Get the relationship value of the property
			value = property.getValue();
			otherSideProperty = null;
			
			//Get relationship for those properties referencing this entity
			if (!isPropertyRelationshipToCurrentEntity(cfg, property)) {
				continue;
			}
			//check that its a one-to-one
			inverseCheck: if (value instanceof OneToOne) {
				OneToOne inverseOneToOne = (OneToOne)value;
				Iterator columnIterator = inverseOneToOne.getIdentifier().getColumnIterator();
				//loop thru identifier columns
				while(columnIterator.hasNext()) {
					//check if that column references us
				    Column column = (Column)columnIterator.next();
					if (column.getValue().equals(oneToOne)) {
						otherSideProperty = property;
						break inverseCheck;
					}
				}
			} 
			if (otherSideProperty != null) {
				break;
			}
		}
		return otherSideProperty;
	}
	
	/**
	 * Collection that holds the related entity's properties (for the entity the given
	 * Collection is pointing toward)
	 * 
	 * @param cfg Hibernate Configuration object
	 * @param collection Collection being editted
	 * @return Iterator to walk property list
	 */
	public Iterator getPropertiesForRelatedClass(Configuration cfg, Collection collection) {
		if (collection.getElement() instanceof OneToMany) {
			return getPropertiesForRelatedClass(cfg,
				(OneToMany)collection.getElement());
		} else if (collection.getElement() instanceof ManyToOne) {
			return getPropertiesForRelatedClass(cfg,(ManyToOne)collection.getElement());
		}
		return Collections.emptyIterator();
	}

	/**
	 * Collection that holds the related entity's properties (for the entity the given
	 * OneToMany is pointing toward)
	 * 
	 * @param cfg Hibernate Configuration object
	 * @param oneToMany OneToMany being edited
	 * @return Iterator to walk property list
	 */
	public Iterator getPropertiesForRelatedClass(Configuration cfg, OneToMany oneToMany) {
		PersistentClass pc = getPersistentClass(cfg, oneToMany);
		return pc.getPropertyClosureIterator();
	}
	
	/**
	 * Collection that holds the related entity's properties (for the entity the given
	 * ToOne is pointing toward)
	 * 
	 * @param cfg Hibernate Configuration object
	 * @param toOne ToOne being edited
	 * @return Iterator to walk property list
	 */
	public Iterator getPropertiesForRelatedClass(Configuration cfg, ToOne toOne) {
		PersistentClass pc = getPersistentClass(cfg, toOne);
		return pc.getPropertyClosureIterator();
	}
	
	/**
	 * returns the PersistentClass object for the current element being inspected, from hibernate's
	 * point of view.
	 * 
	 * @return PersistentClass
	 */
	public PersistentClass getPersistentClass() {
		if(element.getDecoratedObject() instanceof PersistentClass) {
			return (PersistentClass)element.getDecoratedObject();
		}
		return null;
	}
	
	/**
	 * returns a Hibernate PersistentValue object based on whether the Value object might be Many or
	 * ToOne 
	 * 
	 * @param cfg Hibernate Configuration object
	 * @param value Value object, which could be either a Collection or a ManyToOne
	 * @return the underlying PersistentClass
	 */
	public PersistentClass getPersistentClass(Configuration cfg, Value value) {
		if(value instanceof ToOne) return getPersistentClass(cfg, (ToOne)value);
		
		if(value instanceof OneToMany) return getPersistentClass(cfg, (OneToMany)value);
		
		if(value instanceof org.hibernate.mapping.Set) {
			OneToMany oneToMany = getOneToManyForSet((org.hibernate.mapping.Set)value);
			if (oneToMany != null) {
				return getPersistentClass(cfg, oneToMany);
			}
		
			ToOne toOne = getToOneForSet((org.hibernate.mapping.Set)value);
			if (toOne != null) {
				return getPersistentClass(cfg, toOne);
			}
		}
		return null;
	}
	
	/**
	 * Returns the persistent class associated with the given OneToMany, based on the reference.
	 * @param cfg
	 * @param oneToMany
	 * @return PersistentClass
	 */
	public PersistentClass getPersistentClass(Configuration cfg, OneToMany oneToMany) {
		return cfg.getClassMapping(oneToMany.getReferencedEntityName());
	}
	
	/**
	 * Returns the persistent class associated with the given ToOne, based on the reference.
	 * @param cfg
	 * @param toOne
	 * @return PersistentClass
	 */
	public PersistentClass getPersistentClass(Configuration cfg, ToOne toOne) {
		return cfg.getClassMapping(toOne.getReferencedEntityName());
	}

	/**
	 * Checks whether the given property is the owner of its relationship.
	 * @param property
	 * @param cfg
	 * @return "true" or "false"
	 */
	public String isRelationshipOwner(Property property,Configuration cfg) {
		return relationshipOwner(property,cfg).toString();
	}
	
	private Boolean relationshipOwner(Property property,Configuration cfg) {
		Boolean isOwner = false;
		Property otherSideProperty = null;
		String mappedBy = null;
		Value value = property.getValue();
		if (value instanceof Collection) {
			Collection collection = (Collection)value;
			if (collection.isInverse()) {
				mappedBy = getMappedBy(cfg, collection);
			}
			if (!(collection.isOneToMany()) && mappedBy == null) {
				isOwner = true;
			}
		} else if (value instanceof ManyToOne) {
			otherSideProperty = getOtherSideProperty(cfg,(ManyToOne)value);
			if (otherSideProperty!=null) {
				Value osValue = otherSideProperty.getValue();
				if (osValue instanceof Collection) {
					isOwner = true;
				}
			}
		} else if (value instanceof OneToOne) {
            isOwner = isOwnerOfOneToOne((OneToOne) value);
		}
        return isOwner;
	}

    /**
     * Checks whether this side of a one-to-one relationship is the owner, i.e. whether
     * its foreign key points from the parent.
     */
    public boolean isOwnerOfOneToOne(OneToOne oneToOne) {
        if(oneToOne.getForeignKeyType() == ForeignKeyDirection.FOREIGN_KEY_FROM_PARENT){
            return true;
        } else {
            return false;
        }
    }

	/**
	 * Build the content for a JoinTable element
	 * @param property
	 * @return buffer containing the JoinTable element contents
	 */
	public String buildJoinTableSection(Property property,Configuration cfg) {
		final StringBuilder joinSection = new StringBuilder();
		//Open the beginning of the JoinTable element
		openJoinTableSection(joinSection);

		// Procces remaining table's attributes
		Value value = property.getValue();
		buildJoinTableElement(joinSection, property, value, cfg);						
		
		//End the Join Table element
		joinSection.append(closeTag(JOIN_TABLE));
		
		return joinSection.toString();
	}

	/**
	 * Build content for the JoinTable element
	 * @param joinTableSection buffer containing the JoinTable element contents
	 * @param property
	 * @param value
	 */
	public void buildJoinTableElement(final StringBuilder joinTableSection, Property property,
			Value value, Configuration cfg) {

		if (value instanceof Collection) {
			buildJoinTableElement(joinTableSection, property, (Collection)value,cfg);
		} else if (value instanceof ManyToOne) {
			buildJoinTableElement(joinTableSection, property, (ManyToOne)value,cfg);
		} else {
			// End the attributes, and close the JoinTable element
			joinTableSection.append(GREATERTHAN);
		}
	}
	
	/**
	 * Built a JoinTable element contents for a ManyToOne relationship.  We only build the JoinTable element
	 * for relationships that are maintained by an object other than the target object (i.e. bidirectional
	 * relationships).  A ManyToOne property that is unidirectional should not contain a JoinTable element.
	 * 
	 * @param joinTableSection
	 * @param property
	 * @param manyToOne
	 */
	public void buildJoinTableElement(final StringBuilder joinTableSection, Property property,
			ManyToOne manyToOne, Configuration cfg) {
		boolean joinTableTagClosed = false;
		Value value = null;
		Collection c = null;
		Property otherSideProperty = getOtherSideProperty(cfg,manyToOne);

		if (otherSideProperty != null) {
			value = otherSideProperty.getValue();
			if (value instanceof Collection) {
				c = (Collection)value;
				//Build attributes
				Table t = c.getTable();
				
				buildJoinTableName(joinTableSection, t);
				
				// End the attributes, and close the JoinTable element
				joinTableSection.append(GREATERTHAN);
				joinTableTagClosed = true;
							
				//Build joinColumns array
				PersistentClass target = getPersistentClass(cfg, manyToOne);
				buildArrayOfJoinColumnElements(JOIN_COLUMNS, c.getKey().getColumnIterator(), target, joinTableSection, property.isInsertable(), property.isUpdateable());
			}
		}
		if (!joinTableTagClosed) {
			// End the attributes, and close the JoinTable element
			joinTableSection.append(GREATERTHAN);
		}
	}
	
	/**
	 * Built a JoinTable element contents for a Collection relationship.  We only build the JoinTable element
	 * for relationships that are maintained by an object other than the target object (i.e. bidirectional
	 * relationships).  A Collection property that is unidirectional should not contain a JoinTable element.
	 * 
	 * @param joinTableSection
	 * @param property
	 * @param collection
	 */
	public void buildJoinTableElement(final StringBuilder joinTableSection, Property property,
			Collection collection, Configuration cfg) {
		String mappedBy = null;
		
		//If collection is a bidirectional relationship
		if (collection.isInverse()) {
			mappedBy = getMappedBy(cfg, collection); 
		}
		if (collection.isOneToMany()){
			// End the attributes, and close the JoinTable element
			joinTableSection.append(GREATERTHAN);
			if (mappedBy == null) {
				//Close the JoinTable element (no columns)
				joinTableSection.append(LINEFEED);
			}
		} else {
			if (mappedBy == null) {
				PersistentClass target = getPersistentClass(cfg, property.getValue());
				PersistentClass thisObject = getPersistentClass();
				//Build attributes
				buildJoinTableName(joinTableSection, collection.getCollectionTable());
				//Close the JoinTable attributes
				joinTableSection.append(GREATERTHAN).append(LINEFEED);
				//Build joinColumns array
				buildArrayOfJoinColumnElements(JOIN_COLUMNS, collection.getKey().getColumnIterator(), thisObject, joinTableSection, property.isInsertable(), property.isUpdateable());
				//Build inverseJoinColumns array
				buildArrayOfJoinColumnElements(INVERSE_JOIN_COLUMNS, collection.getElement().getColumnIterator(), target, joinTableSection, property.isInsertable(), property.isUpdateable());
			} else {
				// End the attributes, and close the JoinTable element
				joinTableSection.append(GREATERTHAN);
			}
		}
	}
	
	/**
	 * Opens the JoinTable element for a property of the current element
	 * @param joinSection
	 */
	public void openJoinTableSection(final StringBuilder joinSection) {
		joinSection.append(LESSTHAN);
		joinSection.append(JOIN_TABLE);
		joinSection.append(SPACE);
		
		//Append attributes that are common to all systems
		joinSection.append(assignment(ID, UUID.randomUUID().toString()));
		joinSection.append(SPACE);
	}
	
	/**
	 * Builds the attribute data for a JoinTable element
	 * @param joinSection
	 * @param table
	 */
	public void buildJoinTableName(StringBuilder joinSection, Table table) {
		joinSection.append(assignment(NAME, table.getName()));
		if(isNotEmpty(table.getSchema())) {
			joinSection.append(SPACE).append(assignment(SCHEMA, table.getSchema()));
		}
		if(isNotEmpty(table.getCatalog())) {
			joinSection.append(SPACE).append(assignment(CATALOG, table.getCatalog()));
		}
		
	}

	/**
	 * Builds the content of a JoinColumns array element.
	 * @param columnType either 'joinColumns' or 'inverseJoinColumns'.
	 * @param columns the Iterator of columns to draw the relationship columns from
	 * @param target PersistentClass to find the referenced column names from
	 * @param buffer StringBuilder
	 */
	private void buildArrayOfJoinColumnElements(String columnType, Iterator columns, PersistentClass target, StringBuilder buffer, boolean insertable, boolean updatable) {
		Iterator referencedColumnsIterator = null;
		int length = buffer.length();
		if (target != null) { // can be null
			referencedColumnsIterator = target.getKey().getColumnIterator();
		}
		while (columns.hasNext()) {
			Selectable selectable = (Selectable)columns.next();
			Selectable referencedColumn = null;
			if (referencedColumnsIterator != null && referencedColumnsIterator.hasNext()) {
				referencedColumn = (Selectable)referencedColumnsIterator.next();
			}
			if (!selectable.isFormula()) {
				//If this is not an unnamed column are referencing formula
				buffer.append(LINEFEED);
				buildJoinColumnElement(columnType, selectable, referencedColumn, buffer, insertable, updatable);
				buffer.append(CASCADE_SEP);
			}
		}
		//Remove the trailing separator
		if (buffer.length() > length) {
			buffer.setLength(buffer.length()-CASCADE_SEP.length());
		}
	}
	
	/**
	 * Constructs a JoinColumns or InverseJoinColumns section for the Many side of the relationship.
	 * 
	 * @param joinColumnType either "joinColumns" or "inverseJoinColumns".
	 * @param buffer StringBuilder receiving the JoinColumn element contents.
	 */
	private void buildJoinColumnElement(String joinColumnType, Selectable selectable, Selectable referencedColumn, StringBuilder buffer, boolean insertable, boolean updatable) {
		
		if (!selectable.isFormula()) {
			Column column = (Column)selectable;
			buffer.append(LESSTHAN + joinColumnType);
			buffer.append(SPACE);

			//Append attributes for common to all elements
			buffer.append(assignment(NAME, column.getName()));		
			buffer.append(SPACE);		
			buffer.append(assignment(ID, getGUID()));		
			buffer.append(SPACE);
			
			if (referencedColumn != null) {
				buffer.append(assignment(REFERENCED_COLUMN_NAME, referencedColumn.getText()));		
				buffer.append(SPACE);
			}
			
			buffer.append(assignment(UNIQUE, column.isUnique()));		
			buffer.append(SPACE);		
			buffer.append(assignment(NULLABLE, column.isNullable()));		
			buffer.append(SPACE);		
			buffer.append(assignment(INSERTABLE, insertable));		
			buffer.append(SPACE);		
			buffer.append(assignment(UPDATABLE, updatable));		
			buffer.append(SPACE);		
			
			buffer.append(CLOSETAG);
		}
	}
	
	/**
	 * Constructs a closed element tag.
	 * @param tag which element to close
	 * @return closed tag name
	 */
	private String closeTag(String tag) {
		return LESSTHAN+FORWARDSLASH+tag+GREATERTHAN;
	}
	
	/**
	 * Returns the contents of a Reverse Relationship element for the given relationship property.
	 * @param property
	 * @return the contents of a Reverse Relationship element, or an empty string if no reverse relationship property is available.
	 */
	public String buildReverseRelationshipElement(Property property, Configuration cfg) {
		StringBuilder reverseRelationshipElement = new StringBuilder();
		if (buildReverseRelationshipElement(reverseRelationshipElement, property, cfg)) {
			return reverseRelationshipElement.toString();
		}
		return EMPTYSTRING;
	}
	
	private void openReverseRelationshipElement(StringBuilder reverseRelationshipElement) {
		reverseRelationshipElement.append(LESSTHAN);
		reverseRelationshipElement.append(REVERSE_RELATIONSHIP);
		reverseRelationshipElement.append(SPACE);
	}
	
	private boolean buildReverseRelationshipElement(StringBuilder reverseRelationshipElement, Property property, Configuration cfg) {
		// Append href
		Value value = property.getValue();
		Collection collection = null;
		ManyToOne manyToOne = null;
		Property otherSideProperty = null;
		String otherSideRelationshipName = null;
		
		if (value instanceof Collection) {
			collection = (Collection)value;
			
			otherSideProperty = getOtherSideProperty(cfg,collection);

        } else if (value instanceof ManyToOne) {
			manyToOne = (ManyToOne)value;
			otherSideProperty = getOtherSideProperty(cfg,manyToOne);
		}
		
		if (otherSideProperty != null) {
			otherSideRelationshipName = getRelationshipName(otherSideProperty);
		
			openReverseRelationshipElement(reverseRelationshipElement);
			
			// Append the href attribute
			reverseRelationshipElement.append(HREF);
			reverseRelationshipElement.append(EQUALS);
			reverseRelationshipElement.append(QUOTE);
			reverseRelationshipElement.append(getDataTypeHREF(property));
			reverseRelationshipElement.append(FORWARDSLASH);
			reverseRelationshipElement.append(AT);
			reverseRelationshipElement.append(RELATIONSHIPS);
			reverseRelationshipElement.append(OPEN_BRACKET);
			reverseRelationshipElement.append(NAME);
			reverseRelationshipElement.append(EQUALS);
			reverseRelationshipElement.append(SINGLE_QUOTE);
			reverseRelationshipElement.append(otherSideRelationshipName);
			reverseRelationshipElement.append(SINGLE_QUOTE);
			reverseRelationshipElement.append(CLOSE_BRACKET);
			reverseRelationshipElement.append(QUOTE);
			
			//Close the reverse relationship element
			reverseRelationshipElement.append(CLOSETAG);
			return true;
		}
		return false;
	}
	
	private String assignment(String name, boolean value) {
		return assignment(name, value+EMPTYSTRING);
	}
	
	private String assignment(String name, String value) {
		StringBuilder builder = new StringBuilder();
		builder.append(name);
		builder.append(SPACE);
		builder.append(EQUALS);
		builder.append(QUOTE);
		builder.append(value);
		builder.append(QUOTE);
		return builder.toString();
	}
	
	private boolean isNotEmpty(String s) {
		if (s!=null && s.length()>0) {
			return true;
		}
		return false;
	}
	
	/**
	 * Retrieve aggregated values as a String for a given attribute from the meta attribute collection.
	 * 
	 * @param pc entity
	 * @param attribute name
	 * @return concatenated values as a String
	 */
	public String getMetaAsString(MetaAttributable pc, String attribute) {
		MetaAttribute c = pc.getMetaAttribute(attribute);
		return MetaAttributeHelper.getMetaAsString(c);
	}
	
	/**
	 * Generates a GUID.
	 * 
	 * @return String GUID
	 */
	public String getGUID() {
		return UUID.randomUUID().toString();
	}
	
	/**
	 * Checks if hibernate type is a boolean type (boolean, byte, yes_no)
	 * @param type hibernate type
	 * @return boolean
	 */
	public boolean isBooleanType(Type type)
	{
		if (type instanceof BooleanType
			|| type instanceof ByteType
			|| type instanceof YesNoType) {
			return true;
		}		
		return false;
	}
	
	/**
	 * Checks if hibernate type is a decimal type (float, double, BigDecimal, Currency)
	 * @param type hibernate type
	 * @return boolean
	 */
	public boolean isDecimalType(Type type)
	{
		if (type instanceof FloatType
			|| type instanceof DoubleType
			|| type instanceof BigDecimalType
			|| type instanceof CurrencyType) {
			return true;
		}		
		return false;
	}	
	
	/**
	 * Checks if hibernate type is a timestamp type (calendar, dbtimestamp, timestamp)
	 * @param type hibernate type
	 * @return boolean
	 */
	public boolean isDateTimeType(Type type)
	{
		if (type instanceof CalendarType
			|| type instanceof DbTimestampType
			|| type instanceof TimestampType) {
			return true;
		}		
		return false;
	}
	
	/**
	 * Checks if hibernate type is a time type (dbtimestamp, timestamp, time)
	 * @param type hibernate type
	 * @return boolean
	 */
	public boolean isTimeType(Type type)
	{
		if (type instanceof DbTimestampType
			|| type instanceof TimestampType
			|| type instanceof TimeType) {
			return true;
		}		
		return false;
	}
	
	/**
	 * Checks if hibernate type is a date type (calendar, date, calendar_date)
	 * @param type hibernate type
	 * @return boolean
	 */
	public boolean isDateType(Type type)
	{
		if (type instanceof CalendarType
			|| type instanceof DateType
			|| type instanceof CalendarDateType) {
			return true;
		}
		return false;
	}
	
	/**
	 * Checks if hibernate type is a picture type; no type is treated as one.
	 * @param type hibernate type
	 * @return boolean
	 */
	public boolean isPictureType(Type type)
	{
		return false;
	}
	
	/**
	 * Checks if hibernate type is an identifier type (identifier_bag)
	 * @param type hibernate type
	 * @return boolean
	 */
	public boolean isIdentifierType(Type type)
	{
		if (type instanceof IdentifierBagType) {
			return true;
		}
		return false;
	}
	
	/**
	 * Checks if hibernate type is an integer type (integer, big_integer, long, short)
	 * @param type hibernate type
	 * @return boolean
	 */
	public boolean isIntegerType(Type type)
	{
		if (type instanceof IntegerType
			|| type instanceof BigIntegerType
			|| type instanceof LongType
			|| type instanceof ShortType) {
			return true;
		}		
		return false;
	}
	
	/**
	 * Checks if hibernate type is a large data type (blob, binary, wrapper_binary, serializable)
	 * @param type hibernate type
	 * @return boolean
	 */
	public boolean isLargeDataType(Type type)
	{
		if (type instanceof BlobType
			|| type instanceof BinaryType
			|| type instanceof WrapperBinaryType
			|| type instanceof SerializableType) {
			return true;
		}		
		return false;
	}
	
	/**
	 * Checks if hibernate type is a large text type (clob)
	 * @param type hibernate type
	 * @return boolean
	 */
	public boolean isLargeTextType(Type type)
	{
		if (type instanceof ClobType) {
			return true;
		}		
		return false;
	}
	
	/**
	 * Checks if hibernate type is a text type (character, string, text, char)
	 * @param type hibernate type
	 * @return boolean
	 */
	public boolean isTextType(Type type)
	{
		if (type instanceof CharacterType
			|| type instanceof StringType
			|| type instanceof TextType
			|| type instanceof AbstractCharArrayType) {
			return true;
		}		
		return false;
	}
	
	/**
	 * Checks if hibernate type is a Map type; no type is treated as one.
	 * @param type hibernate type
	 * @return boolean
	 */
	public boolean isMapType(Type type)
	{
		return false;
	}
	
	/**
	 * Print property details
	 * @param p property
	 */
	public void printPropertyDetails(Property p) {		
		ZenlevikCorePlugin.getDefault().debug("--------------------------------------");
		ZenlevikCorePlugin.getDefault().debug("property:"+p);				
		ZenlevikCorePlugin.getDefault().debug("getAccessorPropertyName:"+p.getAccessorPropertyName(EntityMode.POJO));		
		ZenlevikCorePlugin.getDefault().debug("getMetaAttributes:"+p.getMetaAttributes());		
		ZenlevikCorePlugin.getDefault().debug("getName:"+p.getName());		
		ZenlevikCorePlugin.getDefault().debug("getNodeName:"+p.getNodeName());		
		ZenlevikCorePlugin.getDefault().debug("getPersistentClass:"+p.getPersistentClass());		
		ZenlevikCorePlugin.getDefault().debug("getPropertyAccessorName:"+p.getPropertyAccessorName());
		try {
			ZenlevikCorePlugin.getDefault().debug("getType:"+p.getType());
		} catch (Throwable t) { 
			// absorb any exceptions when retrieving type
		}
		ZenlevikCorePlugin.getDefault().debug("getValue:"+p.getValue());		
		ZenlevikCorePlugin.getDefault().debug("isBackRef:"+p.isBackRef());		
		ZenlevikCorePlugin.getDefault().debug("isBasicPropertyAccessor:"+p.isBasicPropertyAccessor());		
		ZenlevikCorePlugin.getDefault().debug("isComposite:"+p.isComposite());		
		ZenlevikCorePlugin.getDefault().debug("isInsertable:"+p.isInsertable());		
		ZenlevikCorePlugin.getDefault().debug("isNaturalIdentifier:"+p.isNaturalIdentifier());		
		ZenlevikCorePlugin.getDefault().debug("isOptional:"+p.isOptional());		
		ZenlevikCorePlugin.getDefault().debug("getHibernateTypeName:"+getHibernateTypeName(p));		
		ZenlevikCorePlugin.getDefault().debug("--------------------------------------");
	}
}
