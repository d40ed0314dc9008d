<#-- The designer's .datatype model of one entity: fields (type, key, length) and relationships. -->
<#assign cfg = exporter.getConfiguration()>
<?xml version="1.0" encoding="UTF-8"?>
<data:DataType xmi:version="2.0" xmlns:xmi="http://www.omg.org/XMI" xmlns:data="model.data" name="${pojo.getDeclarationName()}">
<#list c2m.getFieldProperties() as property>
  <fields name="${property.name}"<#if c2m.isPrimaryKey(property)> primaryKey="true"</#if><#if c2m.getFirstColumn(property)?? && c2m.getModelType(property) == "TEXT"> length="${c2m.getColumnLength(c2m.getFirstColumn(property))}"</#if>>
    <dataType type="${c2m.getModelType(property)}"/>
  </fields>
</#list>
<#list c2m.getRelationshipProperties() as property>
  <relationships name="${c2m.getRelationshipName(property)}" cardinality="${c2m.getCardinality(property)}">
    <targetDataType href="${c2m.getDataTypeHREF(property)}"/>
    ${c2m.buildReverseRelationshipElement(property, cfg)}
  </relationships>
</#list>
</data:DataType>
