/*
 * Resolves a workflow participant into resource objects by querying the server with the caller's
 * logon token. For HUMAN and ORG types the participant's V_resourceName is matched against V_id on
 * RscPerson or RscOrg. For ROLE types staticRscProject first finds a project from the
 * participant's V_resourceCtxt, falling back to the project of the first related Process, and
 * RscProjectServices then finds the role inside that project. The instance methods only delegate
 * to the static ones, and each static call opens a trace that its finally block closes.
 */
package com.ds.lcajworkflow.lcajwfrels;

import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVQueryFactory;
import com.dassault_systemes.enovwebsrvr.ews0infra.infra.ENOVWebException;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVILogonToken;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIQuery;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;
import com.ds.lcajappbase.lcajpnoservices.RscProjectServices;

public class ENOVWebObjectWFParticipantRels {

    /**
     * Module trace name passed to WSTraceMgr when each method opens its trace scope.
     */
    private static final String TRACE_NAME = 
            "ENOVWorkflow.EWF0WFServices.Apputils.ENOVWebObjectWFParticipantRels";

    /**
     * Returns the resource objects (person, organization or role) of a workflow participant.
     */
    public ENOVIDataObject[] getParticipant(ENOVIDataObject axTransParam, ENOVILogonToken eol) 
    {
        return staticParticipant(axTransParam,eol);
    }

    /**
     * Resolves the participant by its type; unknown types give null.
     */
    public static ENOVIDataObject[] staticParticipant(ENOVIDataObject axTransParam, ENOVILogonToken eol) 
    {
        WSTrace trc = WSTraceMgr.startMethod(TRACE_NAME,"ENOVWebObjectWFParticipantRels::getRscProject");

    	try {
    		ENOVIDataObject[] results = null;
    		String ptype = (String)axTransParam.getAttrValue("V_type");
    		String pname = axTransParam.getAttrString("V_resourceName");
    		// Type matching ignores case, so "human" and "Human" both land here; the name is
    		// upper-cased and matched case-sensitively, so "jdoe" is looked up as "JDOE".
    		if (ptype.equalsIgnoreCase("HUMAN")) {
    			ENOVIQuery eq = ENOVQueryFactory.getQueryEngine(eol);
    			eq.initialize("RscPerson");
    			eq.setCaseSensitive(true);
    			eq.addCriteria("V_id",pname.toUpperCase());
    			results = eq.getQueryResults();
    		} else if (ptype.equalsIgnoreCase("ORG")) {
    			ENOVIQuery eq = ENOVQueryFactory.getQueryEngine(eol);
    			eq.initialize("RscOrg");
    			eq.setCaseSensitive(true);
    			eq.addCriteria("V_id",pname.toUpperCase());
    			results = eq.getQueryResults();
    		} else if (ptype.equalsIgnoreCase("ROLE")) {
				// Start from an empty array so a role whose project cannot be found returns an
				// empty result instead of falling through with null.
				results = new ENOVIDataObject[0];
    			ENOVIDataObject[] rscprojs = staticRscProject(axTransParam,eol);
				// When several projects match, only the first is used as the role's context.
				ENOVIDataObject rscproj = (rscprojs.length > 0) ? rscprojs[0] : null;
    			// without a resource context, use the project of the related process
    			if (rscproj == null) {
    				ENOVIDataObject[] processes = axTransParam.getRelatedObjects("Process");
    				if (processes.length > 0) {
	    				ENOVIDataObject[] rscprojects = processes[0].getRelatedObjects("RscProject");
	    				rscproj = (rscprojects.length > 0) ? rscprojects[0] : null;
    				}
    			}
    			if (rscproj != null) {
    				// Looks up the named role within the chosen project; a null answer becomes an
    				// empty array.
    				ENOVIDataObject rscRole = RscProjectServices.getRscContext(rscproj,pname,eol);
    				results = (rscRole == null) ? new ENOVIDataObject[0] : new ENOVIDataObject[] { rscRole };  
    			}
    		}
    		return results;
    	} catch(ENOVWebException ews) {
    		WSTraceMgr.printError(ews);
    	} finally {
    		trc.endMethod();
    	}
        // Reached only when an ENOVWebException was caught and printed above.
        return new ENOVIDataObject[0];
    }

    /**
     * Returns the resource project named by the participant's resource context.
     */
    public ENOVIDataObject[] getRscProject(ENOVIDataObject axTransParam, ENOVILogonToken eol) 
    {
    	return staticRscProject(axTransParam,eol);
    }

    /**
     * Queries RscProject for the upper-cased V_resourceCtxt; a null or empty context skips the
     * query.
     */
    public static ENOVIDataObject[] staticRscProject(ENOVIDataObject axTransParam, ENOVILogonToken eol) 
    {
        WSTrace trc = WSTraceMgr.startMethod(TRACE_NAME,"ENOVWebObjectWFParticipantRels::getRscProject");

    	try {
    		ENOVIDataObject[] results = null;
    		String projectID = axTransParam.getAttrString("V_resourceCtxt");
    		if (projectID != null && projectID.length() > 0) {
    			ENOVIQuery eq = ENOVQueryFactory.getQueryEngine(eol);
    			eq.initialize("RscProject");
    			eq.setCaseSensitive(true);
    			eq.addCriteria("V_id",projectID.toUpperCase());
    			results = eq.getQueryResults();
    		}
    		// Turning a skipped query into an empty array lets staticParticipant read length
    		// without a null check.
    		if (results == null) results = new ENOVIDataObject[0];
    		return results;
    	} catch(ENOVWebException ews) {
    		WSTraceMgr.printError(ews);
    	} finally {
    		trc.endMethod();
    	}
        return new ENOVIDataObject[0];
    }
}
