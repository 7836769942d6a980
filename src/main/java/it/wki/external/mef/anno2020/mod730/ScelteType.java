/*
 * Groups the Scelta5PerMille, Scelta8PerMille and Scelta2PerMille blocks as children of one JAXB
 * element, written in that order. Each is held by reference and may be null, in which case its
 * element is left out. The accessors neither copy nor validate.
 */
package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Scelte_Type", namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:sce", propOrder = {
    "scelta5PerMille",
    "scelta8PerMille",
    "scelta2PerMille"
})
public class ScelteType {

    @XmlElement(name = "Scelta5PerMille")
    protected Scelta5PerMilleType scelta5PerMille;
    @XmlElement(name = "Scelta8PerMille")
    protected Scelta8PerMilleType scelta8PerMille;
    // Listed last in propOrder, so this element follows the other two on output, whatever order
    // the setters are called in.
    @XmlElement(name = "Scelta2PerMille")
    protected Scelta2PerMilleType scelta2PerMille;

    public Scelta5PerMilleType getScelta5PerMille() {
        return scelta5PerMille;
    }

    public void setScelta5PerMille(Scelta5PerMilleType value) {
        this.scelta5PerMille = value;
    }

    public Scelta8PerMilleType getScelta8PerMille() {
        return scelta8PerMille;
    }

    public void setScelta8PerMille(Scelta8PerMilleType value) {
        this.scelta8PerMille = value;
    }

    public Scelta2PerMilleType getScelta2PerMille() {
        return scelta2PerMille;
    }

    public void setScelta2PerMille(Scelta2PerMilleType value) {
        this.scelta2PerMille = value;
    }
}
