/*
 * Checks the three workflow relation classes against one in-memory logon session. Each test builds
 * a Document, WFProcess or WFParticipant object and passes it, with the session eol, to one
 * relation method. It then compares the V_id values of the returned objects (joined by spaces),
 * the array length or null. JUnit builds a new instance for each test method, so every test gets
 * fresh fields and no test sees objects that another test added.
 */
package com.ds.lcajworkflow.lcajwfrels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dassault_systemes.enovwebsrvr.ews0infra.infra.InMemoryDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.infra.InMemoryLogonToken;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import org.junit.Test;

public class WorkflowRelsTest {

    /**
     * The project's V_id is upper case while the process names it as "prj", so the later tests can
     * show that the context is upper-cased before lookup.
     */
    private final InMemoryDataObject project = object("RscProject", "PRJ");
    private final InMemoryDataObject process = object("WFProcess", "P1")
        .set("ENOVIA_AFLAction@V_abstract", "D1 review").set("V_resourceCtxt", "prj").relate("RscProject", project);
    /**
     * P2 to P4 are decoys for the prefix test: "D10" starts with D1, "d1" differs only in case and
     * "xD1" holds D1 but not at the start.
     */
    private final InMemoryLogonToken eol = new InMemoryLogonToken().add(project, process,
        object("WFProcess", "P2").set("ENOVIA_AFLAction@V_abstract", "D10"),
        object("WFProcess", "P3").set("ENOVIA_AFLAction@V_abstract", "d1"),
        object("WFProcess", "P4").set("ENOVIA_AFLAction@V_abstract", "xD1"),
        object("RscPerson", "JDOE"), object("RscOrg", "ACME"),
        object("RscContext", "CTX").set("V_project", "PRJ").set("V_role", "CHECKER"));

    private final ENOVWebObjectWFTemplateRels templateRels = new ENOVWebObjectWFTemplateRels();
    private final ENOVWebObjectWFProcessRels processRels = new ENOVWebObjectWFProcessRels();
    private final ENOVWebObjectWFParticipantRels participantRels = new ENOVWebObjectWFParticipantRels();

    private static InMemoryDataObject object(String type, String id)
    {
        return new InMemoryDataObject(type).set("V_id", id);
    }

    /**
     * The parameter is typed Object so that a test can store a non-String id, such as the Integer
     * 1.
     */
    private static InMemoryDataObject document(Object id)
    {
        return new InMemoryDataObject("Document").set("ENOVIA_VPMTPDocumentMaster@V_ID", id);
    }

    private static InMemoryDataObject participant(String type, String name)
    {
        return new InMemoryDataObject("WFParticipant").set("V_type", type).set("V_resourceName", name);
    }

    /**
     * Each id gets a leading space that trim removes, so an empty array gives "" and two results
     * give "P1 P2".
     */
    private static String ids(ENOVIDataObject[] objs)
    {
        StringBuilder ids = new StringBuilder();
        for (ENOVIDataObject obj : objs) ids.append(' ').append(obj.getAttrString("V_id"));
        return ids.toString().trim();
    }

    @Test
    public void templateProcessesMatchAbstractAsCaseSensitivePrefix()
    {
        // Traced: "D1 review" and "D10" start with D1, while "d1" fails on case and "xD1" fails on
        // position. The order follows the order in which objects were added to eol.
        assertEquals("P1 P2", ids(templateRels.getProcesses(document("D1"), eol)));
    }

    @Test
    public void templateWithoutUsableIdOrSessionGivesEmptyArray()
    {
        // Four cases are checked: no id attribute, an empty id, a non-String id and a null
        // session. Each must give an empty array, not null.
        assertEquals(0, templateRels.getProcesses(new InMemoryDataObject("Document"), eol).length);
        assertEquals(0, templateRels.getProcesses(document(""), eol).length);
        assertEquals(0, templateRels.getProcesses(document(1), eol).length);
        assertEquals(0, templateRels.getProcesses(document("D1"), null).length);
    }

    @Test
    public void processRscProjectIsUpperCasedContext()
    {
        assertEquals("PRJ", ids(processRels.getRscProject(process, eol)));
    }

    @Test
    public void processWithoutUsableContextOrSessionGivesEmptyArray()
    {
        // An empty context and a non-String context (7) must both give an empty array.
        assertEquals(0, processRels.getRscProject(object("WFProcess", "P5").set("V_resourceCtxt", ""), eol).length);
        assertEquals(0, processRels.getRscProject(object("WFProcess", "P6").set("V_resourceCtxt", 7), eol).length);
        assertEquals(0, processRels.getRscProject(process, null).length);
    }

    @Test
    public void participantPersonAndOrgAreFoundByUpperCasedName()
    {
        assertEquals("JDOE", ids(participantRels.getParticipant(participant("HUMAN", "jdoe"), eol)));
        // The type is written "org" in lower case, so the test expects the type check to ignore
        // case.
        assertEquals("ACME", ids(participantRels.getParticipant(participant("org", "acme"), eol)));
        // A null session gives an empty array, whereas an unknown type (next test) gives null.
        assertEquals(0, participantRels.getParticipant(participant("HUMAN", "jdoe"), null).length);
    }

    @Test
    public void participantOfUnknownTypeGivesNull()
    {
        assertNull(participantRels.getParticipant(participant("GROUP", "x"), eol));
    }

    @Test
    public void roleParticipantGetsContextInItsProjectOrItsProcessProject()
    {
        // Traced: "checker" becomes CHECKER and "prj" becomes PRJ, which together match CTX. The
        // second call has no context of its own and reaches the project through its Process
        // relation to P1.
        assertEquals("CTX", ids(participantRels.getParticipant(participant("ROLE", "checker").set("V_resourceCtxt", "prj"), eol)));
        assertEquals("CTX", ids(participantRels.getParticipant(participant("ROLE", "checker").relate("Process", process), eol)));
    }

    @Test
    public void roleParticipantWithoutContextOrProjectGivesEmptyArray()
    {
        // "writer" has no RscContext in PRJ, and the second participant has neither a context nor
        // a Process relation.
        assertEquals(0, participantRels.getParticipant(participant("ROLE", "writer").set("V_resourceCtxt", "prj"), eol).length);
        assertEquals(0, participantRels.getParticipant(participant("ROLE", "checker"), eol).length);
    }

    @Test
    public void participantRscProjectIsNamedByContext()
    {
        assertEquals("PRJ", ids(participantRels.getRscProject(participant("HUMAN", "jdoe").set("V_resourceCtxt", "prj"), eol)));
        assertEquals(0, participantRels.getRscProject(participant("HUMAN", "jdoe").set("V_resourceCtxt", ""), eol).length);
        assertEquals(0, participantRels.getRscProject(participant("HUMAN", "jdoe").set("V_resourceCtxt", "prj"), null).length);
    }
}
