<#-- The designer's .datastore model, in a folder named after the store, listing a data type per entity. -->
<?xml version="1.0" encoding="UTF-8"?>
<data:DataStore xmi:version="2.0" xmlns:xmi="http://www.omg.org/XMI" xmlns:data="model.data" name="${exporter.getDataStoreName()}">
<#list pojoiterator as pojo>
  <dataTypes href="../<#if pojo.getPackageName()?has_content>${pojo.getPackageName()?replace(".", "/")}/</#if>${pojo.getDeclarationName()}.datatype#/"/>
</#list>
</data:DataStore>
