/*
 * Maps the three text children of Contributo_Solidarieta_Type to fields that JAXB fills and reads
 * directly. The class does not derive ContributoDovuto from ImponibileContributo or relate either
 * to ContributoCertificaz. Each value is independent and comes from the caller or the parser.
 */
package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Child elements are written in propOrder sequence, ImponibileContributo first, whatever order the
 * setters were called in.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Contributo_Solidarieta_Type", propOrder = {
    "imponibileContributo",
    "contributoDovuto",
    "contributoCertificaz"
})
public class ContributoSolidarietaType {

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
