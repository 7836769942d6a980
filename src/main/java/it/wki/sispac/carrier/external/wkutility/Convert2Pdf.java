/*
 * JAXB root element Convert2Pdf with a single uuid child. Field access binds the protected field
 * directly, and the marshalled element carries the namespace declared on it.
 */
package it.wki.sispac.carrier.external.wkutility;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "Convert2Pdf")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "uuid"
})
public class Convert2Pdf {

    @XmlElement(namespace = "http://wsutility.wk.it/1/0/0")
    protected String uuid;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String value) {
        this.uuid = value;
    }

}
