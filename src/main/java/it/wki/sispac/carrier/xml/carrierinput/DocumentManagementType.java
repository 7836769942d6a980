/*
 * Binds the document-management element: a repeatable path list, the required local-file, optional
 * control and result files, one optional child per destination service, the sending login, and
 * three Boolean attributes. JAXB fills the fields directly. path has no setter, so it can only be
 * filled through the live list that getPath returns.
 */
package it.wki.sispac.carrier.xml.carrierinput;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Operazione document-management: i documenti (path, ciascuno con il suo .ind accanto), il file
 * di lock/esito (local-file), il file di controllo, il file pj dei risultati e il servizio che li
 * riceve (ark-manager, remote-studio o sol); login e' l'operatore che li invia.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DocumentManagementType", propOrder = {
    "path",
    "localFile",
    "controlFile",
    "pjResultFile",
    "arkManager",
    "remoteStudio",
    "publisher",
    "sol",
    "login"
})
public class DocumentManagementType {

    // No @XmlElement, so each path child element becomes one list entry, in document order. An
    // element with no path children leaves the field null until getPath is called.
    protected List<String> path;
    // required = true only shapes the generated schema; without schema validation a missing
    // local-file simply leaves this null.
    @XmlElement(name = "local-file", required = true)
    protected String localFile;
    @XmlElement(name = "control-file")
    protected String controlFile;
    @XmlElement(name = "pj-result-file")
    protected String pjResultFile;
    @XmlElement(name = "ark-manager")
    protected ArkManagerType arkManager;
    @XmlElement(name = "remote-studio")
    protected RemoteStudioType remoteStudio;
    protected SolType sol;
    protected String login;
    @XmlAttribute(name = "archive")
    protected Boolean archive;
    @XmlAttribute(name = "publish")
    protected Boolean publish;
    @XmlAttribute(name = "historicize")
    protected Boolean historicize;

    // Lazily creates the list and returns the live instance, so callers add paths with
    // getPath().add(...), and JAXB fills it the same way. It never returns null.
    public List<String> getPath() {
        if (path == null) {
            path = new ArrayList<String>();
        }
        return this.path;
    }

    public String getLocalFile() {
        return localFile;
    }

    public void setLocalFile(String value) {
        this.localFile = value;
    }

    public String getControlFile() {
        return controlFile;
    }

    public void setControlFile(String value) {
        this.controlFile = value;
    }

    public String getPjResultFile() {
        return pjResultFile;
    }

    public void setPjResultFile(String value) {
        this.pjResultFile = value;
    }

    public ArkManagerType getArkManager() {
        return arkManager;
    }

    public void setArkManager(ArkManagerType value) {
        this.arkManager = value;
    }

    public RemoteStudioType getRemoteStudio() {
        return remoteStudio;
    }

    public void setRemoteStudio(RemoteStudioType value) {
        this.remoteStudio = value;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String value) {
        this.login = value;
    }

    public SolType getSol() {
        return sol;
    }

    public void setSol(SolType value) {
        this.sol = value;
    }

    // Returns the Boolean as is: null when the archive attribute is absent, so callers must check
    // for null before unboxing it in a condition; the same holds for isPublish and isHistoricize.
    public Boolean isArchive() {
        return archive;
    }

    public void setArchive(Boolean value) {
        this.archive = value;
    }

    public Boolean isPublish() {
        return publish;
    }

    public void setPublish(Boolean value) {
        this.publish = value;
    }

    public Boolean isHistoricize() {
        return historicize;
    }

    public void setHistoricize(Boolean value) {
        this.historicize = value;
    }

    // Declared after the methods, yet marshalled between remote-studio and sol, because propOrder,
    // not field position, sets the element order.
    @XmlElement(name = "publisher")
    protected PublisherType publisher;

    public PublisherType getPublisher() {
        return publisher;
    }

    public void setPublisher(PublisherType value) {
        this.publisher = value;
    }
}
