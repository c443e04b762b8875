package com.ds.lcajappbase.lcajpnoservices;

import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVQueryFactory;
import com.dassault_systemes.enovwebsrvr.ews0infra.infra.ENOVWebException;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVILogonToken;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIQuery;

public class RscProjectServices {

    /**
     * Returns the resource context of a role within a resource project: the first RscContext whose
     * V_project is the project's V_id and whose V_role is the upper-cased role name, or null.
     */
    public static ENOVIDataObject getRscContext(ENOVIDataObject rscproj, String roleName, ENOVILogonToken eol) 
    	throws ENOVWebException
    {
    	ENOVIQuery eq = ENOVQueryFactory.getQueryEngine(eol);
    	eq.initialize("RscContext");
    	// V_role is compared exactly, so roleName is upper-cased below: "checker" finds a context
    	// with V_role "CHECKER".
    	eq.setCaseSensitive(true);
    	// A null rscproj or roleName throws NullPointerException while the criteria are built,
    	// before the query runs.
    	eq.addCriteria("V_project",rscproj.getAttrString("V_id"));
    	eq.addCriteria("V_role",roleName.toUpperCase());
    	ENOVIDataObject[] results = eq.getQueryResults();
    	return (results.length > 0) ? results[0] : null;
    }
}
