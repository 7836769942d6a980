/*
 * Binds the three optional string children of a Contributo_Solidarieta_Type node, in the order
 * ImponibileContributo, ContributoDovuto, ContributoCertificaz.
 */
package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Contributo_Solidarieta_Type", propOrder = {
    "imponibileContributo",
    "contributoDovuto",
    "contributoCertificaz"
})
public class ContributoSolidarietaType {

    // All three are plain text and are not cross-checked against each other, so any relation
    // between the values has to be enforced by the caller. A null field produces no element.
    @XmlElement(name = "ImponibileContributo")
    protected String imponibileContributo;
    @XmlElement(name = "ContributoDovuto")
    protected String contributoDovuto;
    @XmlElement(name = "ContributoCertificaz")
    protected String contributoCertificaz;

    public String getImponibileContributo() {
        return imponibileContributo;
    }

    public void setImponibileContributo(String value) {
        this.imponibileContributo = value;
    }

    public String getContributoDovuto() {
        return contributoDovuto;
    }

    public void setContributoDovuto(String value) {
        this.contributoDovuto = value;
    }

    public String getContributoCertificaz() {
        return contributoCertificaz;
    }

    public void setContributoCertificaz(String value) {
        this.contributoCertificaz = value;
    }

}
