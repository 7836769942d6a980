/*
 * Binds a status and an errore string, accepted in either order; each stays null when its element
 * is missing, and nothing here makes them exclusive or limits status to particular values.
 */
package it.wki.sispac.carrier.xml.carrieroutput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GlkswResultType", propOrder = {})
public class GlkswResultType {

    @XmlElement(name = "status")
    protected String status;
    @XmlElement(name = "errore")
    protected String errore;

    public String getStatus() {
        return status;
    }

    public void setStatus(String value) {
        this.status = value;
    }

    public String getErrore() {
        return errore;
    }

    public void setErrore(String value) {
        this.errore = value;
    }

}
