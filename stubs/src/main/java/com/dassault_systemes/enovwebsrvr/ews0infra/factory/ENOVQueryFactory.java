// Stands in for the host web server's API, which no registry serves.
package com.dassault_systemes.enovwebsrvr.ews0infra.factory;

import com.dassault_systemes.enovwebsrvr.ews0infra.infra.ENOVWebException;
import com.dassault_systemes.enovwebsrvr.ews0infra.infra.InMemoryDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.infra.InMemoryLogonToken;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVILogonToken;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIQuery;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class ENOVQueryFactory {

    /** A query over the objects of that logon session. */
    public static ENOVIQuery getQueryEngine(ENOVILogonToken token) throws ENOVWebException
    {
        if (!(token instanceof InMemoryLogonToken)) throw new ENOVWebException("no logon session");
        return new Query(((InMemoryLogonToken)token).getObjects());
    }

    /** Selects the session's objects of one type whose attributes match every criterion. */
    private static class Query implements ENOVIQuery {

        private final List<InMemoryDataObject> objects;
        private final Map<String, String> criteria = new LinkedHashMap<>();
        private String type;
        private boolean caseSensitive;

        Query(List<InMemoryDataObject> objects)
        {
            this.objects = objects;
        }

        public void initialize(String type)
        {
            this.type = type;
        }

        public void setCaseSensitive(boolean caseSensitive)
        {
            this.caseSensitive = caseSensitive;
        }

        public void addCriteria(String attribute, String value)
        {
            criteria.put(attribute, value);
        }

        public ENOVIDataObject[] getQueryResults()
        {
            List<ENOVIDataObject> results = new ArrayList<>();
            for (InMemoryDataObject obj : objects) {
                boolean match = obj.getType().equals(type);
                for (Map.Entry<String, String> c : criteria.entrySet()) {
                    match = match && matches(obj.getAttrString(c.getKey()), c.getValue());
                }
                if (match) results.add(obj);
            }
            return results.toArray(new ENOVIDataObject[0]);
        }

        private boolean matches(String value, String criterion)
        {
            StringBuilder regex = new StringBuilder();
            for (String part : criterion.split("\\*", -1)) {
                regex.append(regex.length() == 0 ? "" : ".*").append(Pattern.quote(part));
            }
            int flags = caseSensitive ? 0 : Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE;
            return value != null && Pattern.compile(regex.toString(), flags).matcher(value).matches();
        }
    }
}
