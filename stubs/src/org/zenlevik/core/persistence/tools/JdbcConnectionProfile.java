// Stand-in for the host's connection profile: a JDBC connection whose catalogs, schemas, tables and
// columns are read from DatabaseMetaData.
package org.zenlevik.core.persistence.tools;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class JdbcConnectionProfile implements IConnectionProfileAdapter {

    private final String name, url, user, password, driverClassName, vendor, databaseName, jars;
    private Connection connection;

    public JdbcConnectionProfile(String name, String url, String user, String password, String driverClassName,
            String vendor, String databaseName, String jars) {
        this.name = name;
        this.url = url;
        this.user = user;
        this.password = password;
        this.driverClassName = driverClassName;
        this.vendor = vendor;
        this.databaseName = databaseName;
        this.jars = jars;
    }

    public String getName() { return name; }
    public String getUserName() { return user; }
    public String getUserPassword() { return password; }
    public String getDatabaseName() { return databaseName; }
    public String getURL() { return url; }
    public String getDriverClassName() { return driverClassName; }
    public String getDatabaseVendor() { return vendor; }

    public ClassLoader getDriverClassLoader() throws MalformedURLException {
        if (jars.trim().length() == 0)
            return null;
        List<URL> urls = new ArrayList<URL>();
        for (String jar : jars.split(","))
            urls.add(new File(jar.trim()).toURI().toURL());
        return new URLClassLoader(urls.toArray(new URL[0]), getClass().getClassLoader());
    }

    public boolean isConnected() {
        try {
            return connection != null && !connection.isClosed();
        } catch (SQLException e) {
            return false;
        }
    }

    public void connect() {
        if (isConnected())
            return;
        try {
            if (driverClassName.length() == 0) {
                connection = DriverManager.getConnection(url, user, password);
            } else {
                ClassLoader loader = getDriverClassLoader();
                Driver driver = (Driver) Class.forName(driverClassName, true,
                        loader != null ? loader : getClass().getClassLoader()).getDeclaredConstructor().newInstance();
                Properties info = new Properties();
                info.setProperty("user", user);
                info.setProperty("password", password);
                connection = driver.connect(url, info);
                if (connection == null)
                    throw new SQLException("Driver " + driverClassName + " does not accept " + url);
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot connect profile " + name + ": " + e.getMessage(), e);
        }
    }

    public void disconnect() {
        try {
            if (connection != null)
                connection.close();
        } catch (SQLException e) {
            // already unusable
        }
        connection = null;
    }

    public Connection getConnection() {
        connect();
        return connection;
    }

    private DatabaseMetaData metaData() throws SQLException {
        return getConnection().getMetaData();
    }

    public boolean supportsCatalogs() {
        try {
            return metaData().supportsCatalogsInTableDefinitions();
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    public boolean supportsSchemas() {
        try {
            return metaData().supportsSchemasInTableDefinitions();
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    public List<ICatalogAdapter> getCatalogs() {
        List<ICatalogAdapter> catalogs = new ArrayList<ICatalogAdapter>();
        for (String[] row : rows(DatabaseMetaData::getCatalogs, "TABLE_CAT"))
            catalogs.add(new Catalog(row[0]));
        return catalogs;
    }

    public List<ISchemaAdapter> getSchemas() {
        List<ISchemaAdapter> schemas = new ArrayList<ISchemaAdapter>();
        for (String[] row : rows(DatabaseMetaData::getSchemas, "TABLE_SCHEM"))
            schemas.add(new Schema(null, row[0]));
        return schemas;
    }

    /** A DatabaseMetaData listing: catalogs, schemas (of a catalog), tables or columns. */
    private interface Listing {
        ResultSet read(DatabaseMetaData meta) throws SQLException;
    }

    /** Reads the given columns of every row of a listing. */
    private List<String[]> rows(Listing listing, String... columns) {
        List<String[]> result = new ArrayList<String[]>();
        try (ResultSet rs = listing.read(metaData())) {
            while (rs.next()) {
                String[] row = new String[columns.length];
                for (int i = 0; i < columns.length; i++)
                    row[i] = rs.getString(columns[i]);
                result.add(row);
            }
        } catch (SQLException e) {
            throw new IllegalStateException("Cannot read the database metadata of profile " + name, e);
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof JdbcConnectionProfile && ((JdbcConnectionProfile) o).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }

    private class Catalog implements ICatalogAdapter {
        private final String catalog;
        Catalog(String catalog) { this.catalog = catalog; }
        public String getName() { return catalog; }
        public List<ISchemaAdapter> getSchemas() {
            List<ISchemaAdapter> schemas = new ArrayList<ISchemaAdapter>();
            for (String[] row : rows(meta -> meta.getSchemas(catalog, null), "TABLE_SCHEM"))
                schemas.add(new Schema(this, row[0]));
            return schemas;
        }
        public List<ITableAdapter> getTables() { return new Schema(this, null).getTables(); }
        @Override public boolean equals(Object o) { return o instanceof Catalog && catalog.equals(((Catalog) o).catalog); }
        @Override public int hashCode() { return catalog.hashCode(); }
        @Override public String toString() { return catalog; }
    }

    private class Schema implements ISchemaAdapter {
        private final Catalog catalog;
        private final String schema;
        Schema(Catalog catalog, String schema) { this.catalog = catalog; this.schema = schema; }
        public String getName() { return schema; }
        public ICatalogAdapter getCatalog() { return catalog; }
        public List<ITableAdapter> getTables() {
            List<ITableAdapter> tables = new ArrayList<ITableAdapter>();
            for (String[] row : rows(meta -> meta.getTables(catalogName(), schema, "%", new String[] { "TABLE", "VIEW" }), "TABLE_NAME"))
                tables.add(new Table(this, row[0]));
            return tables;
        }
        String catalogName() { return catalog == null ? null : catalog.catalog; }
        @Override public boolean equals(Object o) {
            return o instanceof Schema && String.valueOf(schema).equals(String.valueOf(((Schema) o).schema))
                    && String.valueOf(catalogName()).equals(String.valueOf(((Schema) o).catalogName()));
        }
        @Override public int hashCode() { return String.valueOf(schema).hashCode(); }
        @Override public String toString() { return schema; }
    }

    private class Table implements ITableAdapter {
        private final Schema schema;
        private final String table;
        Table(Schema schema, String table) { this.schema = schema; this.table = table; }
        public String getName() { return table; }
        public ISchemaAdapter getSchema() { return schema; }
        public List<IColumnAdapter> getColumns() {
            List<IColumnAdapter> columns = new ArrayList<IColumnAdapter>();
            for (String[] row : rows(meta -> meta.getColumns(schema.catalogName(), schema.schema, table, "%"), "COLUMN_NAME", "TYPE_NAME"))
                columns.add(new Column(this, row[0], row[1]));
            return columns;
        }
        @Override public boolean equals(Object o) {
            return o instanceof Table && table.equals(((Table) o).table) && schema.equals(((Table) o).schema);
        }
        @Override public int hashCode() { return table.hashCode(); }
        @Override public String toString() { return table; }
    }

    private static class Column implements IColumnAdapter {
        private final Table table;
        private final String column, typeName;
        Column(Table table, String column, String typeName) { this.table = table; this.column = column; this.typeName = typeName; }
        public String getName() { return column; }
        public String getTypeName() { return typeName; }
        public ITableAdapter getTable() { return table; }
        @Override public String toString() { return column; }
    }
}
