/*
 * Pairs two string codes read from the cciaa and rea child elements. The empty propOrder lets them
 * appear in either order, and either may be missing and stay null.
 */
package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RegistryQueryCciaaReaType", propOrder = {})
public class RegistryQueryCciaaReaType {

    @XmlElement(name = "cciaa")
    protected String cciaa;
    @XmlElement(name = "rea")
    protected String rea;

    public String getCciaa() {
        return cciaa;
    }

    public void setCciaa(String value) {
        this.cciaa = value;
    }

    public String getRea() {
        return rea;
    }

    public void setRea(String value) {
        this.rea = value;
    }
}
