// Stands in for the host web server's API, which no registry serves.
package com.dassault_systemes.enovwebsrvr.ews0infra.interfaces;

public interface ENOVIQuery {

    void initialize(String type);

    void setCaseSensitive(boolean caseSensitive);

    void addCriteria(String attribute, String value);

    ENOVIDataObject[] getQueryResults();
}
