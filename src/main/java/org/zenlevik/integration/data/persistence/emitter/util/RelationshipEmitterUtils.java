package org.zenlevik.integration.data.persistence.emitter.util;

import org.zenlevik.core.model.data.Cardinality;
import org.zenlevik.core.model.data.DataType;
import org.zenlevik.core.model.data.Relationship;
import org.zenlevik.core.model.util.ModelUtils;
import org.zenlevik.extension.data.persistence.DataTypeBinding;
import org.zenlevik.extension.data.persistence.MapAsType;
import org.zenlevik.extension.data.persistence.RelationshipBinding;
import org.zenlevik.integration.data.persistence.emitter.JPAConstants;
import org.zenlevik.integration.data.persistence.model.datatype.DefaultDataTypeBindingHelper;

public class RelationshipEmitterUtils implements JPAConstants {

	//This method takes a relationship and the boolean representing whether or not this datatype has a table name
	//and decided if it should add a join table to this relationship. It is based on the type of relationship it is. 
	public static boolean emitJoinTable(Relationship r, boolean hasJoinTableName) {
		if(hasJoinTableName) {
			if(isOwningSideOfManyToMany(r) || isOwningSideOfUnidirectionalOneToMany(r)) {
				return true;
			}
		}
		return false;
	}
	
	//This method emits the join column tag if:
	//is owner of the relationship(They will have the primary key) and
	//is OneToMany, ManyToOne or OneToOne and no join table is emitted. 
	public static boolean emitJoinColumns(Relationship r, boolean hasJoinTableName) {
		if(isRelationshipOwner(r) && (isOneToMany(r) || isManyToOne(r) || isOneToOne(r))) {
			if(!emitJoinTable(r, hasJoinTableName)) {
				return true;
			}
		}
		return false;
	}
	
	//Returns True if we need to add the mappedBy Clause to the annotation
	//@OneToOne(mappedBy="XXX") or @OneToMany(mappedBy="XXX") or @ManyToMany(mappedBy="XXX")is one of these OneToOne, OneToMany, or ManyToMany.
	//is not owner of the relationship
	public static boolean emitMappedByClause(Relationship r) {
		if(!isRelationshipOwner(r)) {
			if(isOneToOne(r) || isOneToMany(r) || isManyToMany(r)) {
				return true;
			}
		}
		return false;
	}
	
	//Returns True if the Relationship is the non-owning side of a ManyToMany relationship.
	//Only the owning side defines the join table.
	public static boolean isNonOwningSideOfManyToMany(Relationship r) {
		if(!isRelationshipOwner(r)) {
			if(isManyToMany(r)) {
				return true;
			}
		}
		return false;
	}
	
	//Returns True if the Relationship is the owning side of a ManyToMany relationship
	public static boolean isOwningSideOfManyToMany(Relationship r) {
		if(isRelationshipOwner(r)) {
			if(isManyToMany(r)) {
				return true;
			}
		}
		return false;	
	}
	
	public static boolean isOwningSideOfUnidirectionalOneToMany(Relationship r) {
		if(isRelationshipOwner(r)) {
			if(isOneToMany(r)) {
				return true;
			}
		}
		return false;
	}
	
	public static boolean isNonOwningSideOfUnidrectionalOneToMany(Relationship r) {
		if(!isRelationshipOwner(r)) 
			if(isOneToMany(r)) 
				return true;
		return false;
	}
	
	
	//Simple link methods to call mapAsType methods
	public static boolean isOneToMany(Relationship r) {
		return "OneToMany".equals(getRelationshipType(r));
	}
	
	public static boolean isManyToOne(Relationship r) {
		return "ManyToOne".equals(getRelationshipType(r));
	}
	
	public static boolean isManyToMany(Relationship r) {
		return "ManyToMany".equals(getRelationshipType(r));
	}
	
	public static boolean isOneToOne(Relationship r) {
		return "OneToOne".equals(getRelationshipType(r));
	}
	
	//a relationship that is many to one or one to many will Join with a Joincolumn.
	public static boolean isJoinColumnSideOfRelationship(Relationship r) {
		String defaultRelationshipType = deriveDefaultRelationshipType(r);
		if(defaultRelationshipType.equals("ManyToOne")) {
			return true;
		} else if(defaultRelationshipType.equals("OneToMany")) {
			return true;
		}
		return false;
	}

	public static boolean isRelationshipOwner(Relationship r) {
		RelationshipBinding owner = getRelationshipOwnerBinding(r);
		return ModelUtils.representSameObject(owner.getRelationship(), r);
	}
	
	public static RelationshipBinding getRelationshipOwnerBinding(Relationship r) {
		return DefaultDataTypeBindingHelper.getRelationshipOwnerBinding(getDataTypeBinding(r.getParentDataType()), r);
	}
	
	public static String getRelationshipType(Relationship r) {
		DataTypeBinding dtBinding = getDataTypeBinding(r.getParentDataType());
		RelationshipBinding binding = DefaultDataTypeBindingHelper.getRelationshipBinding(dtBinding, r);
		MapAsType mapAsType = (binding.getMapAsType());
		String relationshipType = null;
		
		if((mapAsType == null) || (mapAsType.equals(MapAsType.UNSET))) {
			relationshipType = deriveDefaultRelationshipType(r);
		} else {
			if(binding.getMapAsType().equals(MapAsType.ONE_TO_MANY)) {
				relationshipType = "OneToMany";
			} else if (binding.getMapAsType().equals(MapAsType.ONE_TO_ONE)) {
				relationshipType= "OneToOne";
			} else if (binding.getMapAsType().equals(MapAsType.MANY_TO_ONE)) {
				relationshipType = "ManyToOne";
			} else if (binding.getMapAsType().equals(MapAsType.MANY_TO_MANY)) {
				relationshipType = "ManyToMany";
			}
		}
		return relationshipType;
	}
	
	public static String deriveDefaultRelationshipType(Relationship r) {
		Relationship reverse = r.getReverseRelationship();
		
		Cardinality c1 = Cardinality.ONE;
		Cardinality c2 = r.getCardinality();
		
		if(reverse != null) {
			c1 = reverse.getCardinality();
		}
		
		if (c1 == Cardinality.ONE) {
			if(c2 == Cardinality.ONE) {
				return "OneToOne";
			} else if (c2 == Cardinality.MANY) {
				return "OneToMany";
			}
		} else if(c1 == Cardinality.MANY) {
			if(c2 == Cardinality.ONE) {
				return "ManyToOne";
			} else if (c2 == Cardinality.MANY) {
				return "ManyToMany";
			}
		}
		return null;
	}
	
	public static boolean hasBiDirectionalNonDefaultBindings(Relationship r) {
		if(r != null) {
			if(r.getReverseRelationship() != null) {
				if( isRelationshipOwner(r)) {
					RelationshipBinding binding = getRelationshipBinding(r);
					return !binding.isUseDefault();
				}
			}
		}
		return false;
	}
	
	public static RelationshipBinding getRelationshipBinding(Relationship r) {
		if(r == null) return null;
		DataType dt = r.getParentDataType();
		DataTypeBinding binding = getDataTypeBinding(dt);
		return DefaultDataTypeBindingHelper.getRelationshipBinding(binding, r);
	}
	
	public static DataTypeBinding getDataTypeBinding(DataType dt) {
		return (DataTypeBinding)dt.getExtension(DataTypeBinding.class);

	}
	
}
