/*
 * Binds a cadastral check request: a reserve id and a local file path, both optional and in any
 * order.
 */
package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CadastralCheckType", propOrder = {})
public class CadastralCheckType {

    @XmlElement(name = "reserve-id")
    protected String reserveId;
    // Held only as a path string; binding neither opens nor checks the file.
    @XmlElement(name = "local-file")
    protected String localFile;

    public String getReserveId() {
        return reserveId;
    }

    public void setReserveId(String value) {
        this.reserveId = value;
    }

    public String getLocalFile() {
        return localFile;
    }

    public void setLocalFile(String value) {
        this.localFile = value;
    }
}
