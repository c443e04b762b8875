/*
 * Lists the WFProcess objects tied to a template document by matching the start of each process
 * action's V_abstract against the document master's V_ID. The public getProcesses delegates to a
 * private static method that runs a case-sensitive wildcard query inside a trace scope and reduces
 * a missing id or any exception to an empty array.
 */
package com.ds.lcajworkflow.lcajwfrels;

import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVQueryFactory;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVILogonToken;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIQuery;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;

public class ENOVWebObjectWFTemplateRels {

    private static final String TRACE_NAME = 
            "ENOVWorkflow.EWF0WFServices.Apputils.ENOVWebObjectWFTemplateRels";

    /**
     * Returns the workflow processes whose abstract starts with the template document's id.
     */
    public ENOVIDataObject[] getProcesses(ENOVIDataObject axTransParam, ENOVILogonToken eol) 
    {
    	return staticGetProcesses(axTransParam,eol);
    }

    private static ENOVIDataObject[] staticGetProcesses(ENOVIDataObject axTransParam, ENOVILogonToken eol) 
    {
        WSTrace trc = WSTraceMgr.startMethod(TRACE_NAME,"ENOVWebObjectWFTemplateRels::staticGetProcesses");

    	try {
    		ENOVIDataObject[] results = null;
    		// Reads the V_ID of the related document master through a qualified attribute name;
    		// null or empty skips the query.
    		String docName = (String)axTransParam.getAttrValue("ENOVIA_VPMTPDocumentMaster@V_ID");
    		if (docName != null && docName.length() > 0) {
    			ENOVIQuery eq = ENOVQueryFactory.getQueryEngine(eol);
    			eq.initialize("WFProcess");
    			eq.setCaseSensitive(true);
    			// The trailing "*" makes a prefix match: id "DOC1" gives "DOC1*", which matches
    			// abstracts starting with DOC1, including ones starting with DOC10.
    			eq.addCriteria("ENOVIA_AFLAction@V_abstract",docName+"*");
    			results = eq.getQueryResults();
    		}
    		// A skipped query leaves results null, so it is replaced by an empty array.
    		if (results == null) results = new ENOVIDataObject[0];
    		return results;
    	}  catch(Exception ews) {
    		WSTraceMgr.printError(ews);
    	} finally {
    		trc.endMethod();
    	}
        // Reached only after an exception was caught and printed.
        return new ENOVIDataObject[0];
    }
}
