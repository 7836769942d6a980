/*
 * Extends LolType with one optional return-receipt child element. JAXB writes the inherited
 * LolType content first and puts return-receipt after it, so propOrder lists only the new field. A
 * null Boolean means the element was absent.
 */
package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RolType", propOrder = {"returnReceipt"})
public class RolType extends LolType {

    @XmlElement(name = "return-receipt")
    protected Boolean returnReceipt;

    public Boolean isReturnReceipt() {
        return returnReceipt;
    }

    public void setReturnReceipt(Boolean value) {
        this.returnReceipt = value;
    }
}
