// Stand-in for the host's connection profile factory: profiles are read from a properties file (or XML
// properties file) named by the setting zenlevik.connection.profiles (system property), by default
// connection-profiles.properties in the workspace folder. Keys: NAME.url, NAME.user, NAME.password,
// NAME.driver, NAME.vendor, NAME.database and optionally NAME.jars (driver jar paths, comma-separated).
package org.zenlevik.core.persistence.tools;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.TreeSet;

import org.eclipse.core.resources.ResourcesPlugin;

public class ConnectionProfileFactory {

    public static final String PROFILES_FILE_SETTING = "zenlevik.connection.profiles";
    public static final String DEFAULT_PROFILES_FILE = "connection-profiles.properties";

    public File getProfilesFile() {
        String name = System.getProperty(PROFILES_FILE_SETTING);
        if (name != null && name.length() > 0)
            return new File(name);
        return new File(ResourcesPlugin.getWorkspace().getRoot().getLocation().toFile(), DEFAULT_PROFILES_FILE);
    }

    public Properties readProfiles() {
        Properties properties = new Properties();
        File file = getProfilesFile();
        if (file.isFile()) {
            try (InputStream in = new FileInputStream(file)) {
                if (file.getName().endsWith(".xml"))
                    properties.loadFromXML(in);
                else
                    properties.load(in);
            } catch (IOException e) {
                throw new IllegalStateException("Cannot read connection profiles from " + file, e);
            }
        }
        return properties;
    }

    public List<String> connectionProfileNames() {
        TreeSet<String> names = new TreeSet<String>();
        for (String key : readProfiles().stringPropertyNames())
            if (key.endsWith(".url"))
                names.add(key.substring(0, key.length() - ".url".length()));
        return new ArrayList<String>(names);
    }

    public IConnectionProfileAdapter buildConnectionProfile(String name) {
        if (name == null)
            return null;
        Properties properties = readProfiles();
        if (properties.getProperty(name + ".url") == null)
            return null;
        return new JdbcConnectionProfile(name, properties.getProperty(name + ".url"),
                properties.getProperty(name + ".user", ""), properties.getProperty(name + ".password", ""),
                properties.getProperty(name + ".driver", ""), properties.getProperty(name + ".vendor", ""),
                properties.getProperty(name + ".database", ""), properties.getProperty(name + ".jars", ""));
    }
}
