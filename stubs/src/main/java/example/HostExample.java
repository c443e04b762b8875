// Does the host web server's part: fills a logon session, calls the four workflow jobs as the host
// would and prints the V_id of each object returned.
package example;

import com.dassault_systemes.enovwebsrvr.ews0infra.infra.InMemoryDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.infra.InMemoryLogonToken;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.ds.lcajworkflow.lcajwfrels.ENOVWebObjectWFParticipantRels;
import com.ds.lcajworkflow.lcajwfrels.ENOVWebObjectWFProcessRels;
import com.ds.lcajworkflow.lcajwfrels.ENOVWebObjectWFTemplateRels;

public class HostExample {

    public static void main(String[] args)
    {
        InMemoryDataObject bridge = object("RscProject", "BRIDGE");
        InMemoryDataObject review = object("WFProcess", "REVIEW").relate("RscProject", bridge)
            .set("ENOVIA_AFLAction@V_abstract", "DOC1 review").set("V_resourceCtxt", "bridge");
        InMemoryDataObject release = object("WFProcess", "RELEASE")
            .set("ENOVIA_AFLAction@V_abstract", "DOC2 release").set("V_resourceCtxt", "tower");
        InMemoryLogonToken eol = new InMemoryLogonToken().add(bridge, object("RscProject", "TOWER"),
            review, release, object("RscPerson", "JDOE"), object("RscOrg", "ACME"),
            object("RscContext", "BRIDGE-CHECKER").set("V_project", "BRIDGE").set("V_role", "CHECKER"));

        for (String doc : new String[] { "DOC1", "DOC2" }) {
            print("processes of " + doc, new ENOVWebObjectWFTemplateRels().getProcesses(
                new InMemoryDataObject("Document").set("ENOVIA_VPMTPDocumentMaster@V_ID", doc), eol));
        }
        for (InMemoryDataObject process : new InMemoryDataObject[] { review, release }) {
            print("project of a process", new ENOVWebObjectWFProcessRels().getRscProject(process, eol));
        }
        ENOVWebObjectWFParticipantRels participantRels = new ENOVWebObjectWFParticipantRels();
        InMemoryDataObject[] participants = {
            participant("HUMAN", "jdoe").set("V_resourceCtxt", "tower"),
            participant("ORG", "acme"),
            participant("ROLE", "checker").relate("Process", review) };
        for (InMemoryDataObject p : participants) {
            print("participant", participantRels.getParticipant(p, eol));
            print("project of a participant", participantRels.getRscProject(p, eol));
        }
    }

    private static InMemoryDataObject object(String type, String id)
    {
        return new InMemoryDataObject(type).set("V_id", id);
    }

    private static InMemoryDataObject participant(String type, String name)
    {
        return new InMemoryDataObject("WFParticipant").set("V_type", type).set("V_resourceName", name);
    }

    private static void print(String label, ENOVIDataObject[] objs)
    {
        StringBuilder ids = new StringBuilder();
        for (ENOVIDataObject obj : objs) ids.append(' ').append(obj.getAttrString("V_id"));
        System.out.println(label + ":" + ids);
    }
}
