// Stand-in for the host's web.xml init parameter.
package org.zenlevik.integration.java.webapp;

public class Parameter {
    private final String name, value;

    public Parameter(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() { return name; }
    public String getValue() { return value; }
}
