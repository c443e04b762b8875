// Stands in for the host web server's API, which no registry serves.
package com.dassault_systemes.enovwebsrvr.ews0infra.infra;

import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import java.util.HashMap;
import java.util.Map;

/** A data object held in memory: a type, attributes and named relations, set by the caller. */
public class InMemoryDataObject implements ENOVIDataObject {

    private final String type;
    private final Map<String, Object> attributes = new HashMap<>();
    private final Map<String, ENOVIDataObject[]> relations = new HashMap<>();

    public InMemoryDataObject(String type)
    {
        this.type = type;
    }

    public String getType()
    {
        return type;
    }

    public InMemoryDataObject set(String name, Object value)
    {
        attributes.put(name, value);
        return this;
    }

    public InMemoryDataObject relate(String relation, ENOVIDataObject... objects)
    {
        relations.put(relation, objects);
        return this;
    }

    public Object getAttrValue(String name)
    {
        return attributes.get(name);
    }

    public String getAttrString(String name)
    {
        Object value = attributes.get(name);
        return (value == null) ? null : value.toString();
    }

    public ENOVIDataObject[] getRelatedObjects(String relation)
    {
        ENOVIDataObject[] objects = relations.get(relation);
        return (objects == null) ? new ENOVIDataObject[0] : objects;
    }
}
