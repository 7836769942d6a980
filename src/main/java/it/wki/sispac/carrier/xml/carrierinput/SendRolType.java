/*
 * Binds a rol-sending request as child elements in fixed order: local-file, control-file, a
 * console environment, a credential, then any number of rol entries. Each entry is a RolType, so
 * it carries the LolType content plus an optional return-receipt.
 */
package it.wki.sispac.carrier.xml.carrierinput;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SendRolType", propOrder = {"localFile", "controlFile", "environment", "credential", "rol"})
public class SendRolType {

    @XmlElement(name = "local-file")
    protected String localFile;
    @XmlElement(name = "control-file")
    protected String controlFile;
    @XmlElement(name = "environment")
    protected ConsoleEnvironmentType environment;
    @XmlElement(name = "credential")
    protected ConsoleCredentialType credential;
    @XmlElement(name = "rol")
    protected List<RolType> rol;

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

    public ConsoleEnvironmentType getEnvironment() {
        return environment;
    }

    public void setEnvironment(ConsoleEnvironmentType value) {
        this.environment = value;
    }

    public ConsoleCredentialType getCredential() {
        return credential;
    }

    public void setCredential(ConsoleCredentialType value) {
        this.credential = value;
    }

    // Creates the list lazily so it is never null, and returns the live list, not a copy. Callers
    // add RolType items to it because there is no setter. With no rol elements in the input the
    // list is simply empty.
    public List<RolType> getRol() {
        if (rol == null) {
            rol = new ArrayList<RolType>();
        }
        return this.rol;
    }
}
