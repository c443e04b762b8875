// Stands in for the host web server's API, which no registry serves.
package com.dassault_systemes.enovwebsrvr.ews0infra.infra;

import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVILogonToken;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A logon session that holds, in the order added, the objects its queries search. */
public class InMemoryLogonToken implements ENOVILogonToken {

    private final List<InMemoryDataObject> objects = new ArrayList<>();

    public InMemoryLogonToken add(InMemoryDataObject... added)
    {
        objects.addAll(Arrays.asList(added));
        return this;
    }

    public List<InMemoryDataObject> getObjects()
    {
        return objects;
    }
}
