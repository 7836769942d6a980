/*
 * JAXB binding for Scelte_Type. It groups four optional choice sections, each its own bound class,
 * written in the order Scelta5PerMille, Scelta8PerMille, Scelta2PerMille, Scelta2PerMilleAssCult.
 * A null section is left out of the output. SchedaType holds one ScelteType as its required Scelte
 * element.
 */
package it.gov.telrelio.specifichetecniche._73021.sco.sce;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Scelte_Type", propOrder = {
    "scelta5PerMille",
    "scelta8PerMille",
    "scelta2PerMille",
    "scelta2PerMilleAssCult"
})
public class ScelteType {

    @XmlElement(name = "Scelta5PerMille")
    protected Scelta5PerMilleType scelta5PerMille;
    @XmlElement(name = "Scelta8PerMille")
    protected Scelta8PerMilleType scelta8PerMille;
    @XmlElement(name = "Scelta2PerMille")
    protected Scelta2PerMilleType scelta2PerMille;
    @XmlElement(name = "Scelta2PerMilleAssCult")
    protected Scelta2PerMilleAssCultType scelta2PerMilleAssCult;

    // The getters return the held section object itself, so a caller can keep filling a section
    // after setting it.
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

    public Scelta2PerMilleAssCultType getScelta2PerMilleAssCult() {
        return scelta2PerMilleAssCult;
    }

    public void setScelta2PerMilleAssCult(Scelta2PerMilleAssCultType value) {
        this.scelta2PerMilleAssCult = value;
    }

}
