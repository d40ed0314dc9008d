<#-- The .datatypebinding of one entity: its table, a column per field, a binding per relationship (with join tables). -->
<#assign cfg = exporter.getConfiguration()>
<#assign name = pojo.getDeclarationName()>
<#assign table = clazz.getTable()>
<?xml version="1.0" encoding="UTF-8"?>
<persistence:DataTypeBinding xmlns:data="model.data" xmlns:persistence="data.persistence" name="${name}" extendedCore="data:DataType ${name}.datatype#/">
<#list c2m.getFieldProperties() as property>
<#assign column = c2m.getFirstColumn(property)>
  <fieldBindings id="${c2m.getGUID()}" fetchType="${c2m.getFetchType(property)}" field="${name}.datatype#//@fields[name='${property.name}']">
    <column id="${c2m.getGUID()}" name="${column.getName()}" table="${table.getName()}" nullable="${column.isNullable()?string}" unique="${column.isUnique()?string}" length="${c2m.getColumnLength(column)}" precision="${c2m.getPrecision(property, column)}" scale="${c2m.getScale(property, column)}" useDefault="false"/>
  </fieldBindings>
</#list>
<#list c2m.getRelationshipProperties() as property>
  <relationshipBindings id="${c2m.getGUID()}" mapAsType="${c2m.getMapAsType(property)}" fetchType="${c2m.getFetchType(property)}" owningSide="${c2m.isRelationshipOwner(property, cfg)}" useDefault="false" relationship="${name}.datatype#//@relationships[name='${c2m.getRelationshipName(property)}']" ${c2m.getMappedByClause(property, cfg)}>
<#list c2m.getCascades(property, cfg) as cascade>
    <cascadeTypes>${cascade}</cascadeTypes>
</#list>
    ${c2m.buildJoinTableSection(property, cfg)}
  </relationshipBindings>
</#list>
  <table id="${c2m.getGUID()}" name="${table.getName()}"<#if table.getSchema()??> schema="${table.getSchema()}"</#if><#if table.getCatalog()??> catalog="${table.getCatalog()}"</#if>/>
</persistence:DataTypeBinding>
