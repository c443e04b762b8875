/*
 * Finds the resource project named by a workflow process's V_resourceCtxt attribute, using the
 * same case-sensitive, upper-cased V_id query as the participant lookup. The public getRscProject
 * delegates to a private static method that wraps the query in a trace scope and turns any
 * exception into a printed error and an empty array.
 */
package com.ds.lcajworkflow.lcajwfrels;

import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVQueryFactory;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVILogonToken;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIQuery;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;

public class ENOVWebObjectWFProcessRels {

    private static final String TRACE_NAME = 
            "ENOVWorkflow.EWF0WFServices.Apputils.ENOVWebObjectWFProcessRels";

    /**
     * Returns the resource project named by the process's resource context.
     */
    public ENOVIDataObject[] getRscProject(ENOVIDataObject axTransParam, ENOVILogonToken eol) 
    {
    	return staticRscProject(axTransParam,eol);
    }

    /**
     * A null or empty context never queries and gives an empty array.
     */
    private static ENOVIDataObject[] staticRscProject(ENOVIDataObject axTransParam, ENOVILogonToken eol) 
    {
        WSTrace trc = WSTraceMgr.startMethod(TRACE_NAME,"ENOVWebObjectWFProcessRels::staticRscProject");

    	try {
    		ENOVIDataObject[] results = null;
    		// Read through getAttrValue and cast, so a value that is not a String raises
    		// ClassCastException, which the broad catch below absorbs.
    		String projectID = (String)axTransParam.getAttrValue("V_resourceCtxt");
    		if (projectID != null && projectID.length() > 0) {
    			ENOVIQuery eq = ENOVQueryFactory.getQueryEngine(eol);
    			eq.initialize("RscProject");
    			eq.setCaseSensitive(true);
    			eq.addCriteria("V_id",projectID.toUpperCase());
    			results = eq.getQueryResults();
    		}
    		if (results == null) results = new ENOVIDataObject[0];
    		return results;
    	}  catch(Exception ews) {
    		WSTraceMgr.printError(ews);
    	} finally {
    		trc.endMethod();
    	}
        return new ENOVIDataObject[0];
    }
}
