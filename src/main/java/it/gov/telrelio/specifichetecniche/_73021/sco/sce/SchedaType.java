/*
 * JAXB base binding for Scheda_Type. Its Frontespizio, Scelte and Anomalie elements are inherited
 * by SchedaUPFType and Scheda7301Type and written ahead of each subclass's own fields.
 */
package it.gov.telrelio.specifichetecniche._73021.sco.sce;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Scheda_Type", propOrder = {
    "frontespizio",
    "scelte",
    "anomalie"
})
@XmlSeeAlso({
    // Listing these subclasses adds them to any JAXBContext built from SchedaType, so a Scheda
    // whose xsi:type names a subtype unmarshals to that subclass. SchedaCUType is reached through
    // the XmlSeeAlso list in SchedaUPFType.
    SchedaUPFType.class,
    Scheda7301Type.class
})
public class SchedaType {

    // required=true marks the element as mandatory in the schema, but the setter accepts null and
    // nothing in this class checks for it.
    @XmlElement(name = "Frontespizio", required = true)
    protected FrontespizioSCEType frontespizio;
    @XmlElement(name = "Scelte", required = true)
    protected ScelteType scelte;
    @XmlElement(name = "Anomalie")
    protected AnomalieType anomalie;

    public FrontespizioSCEType getFrontespizio() {
        return frontespizio;
    }

    public void setFrontespizio(FrontespizioSCEType value) {
        this.frontespizio = value;
    }

    public ScelteType getScelte() {
        return scelte;
    }

    public void setScelte(ScelteType value) {
        this.scelte = value;
    }

    public AnomalieType getAnomalie() {
        return anomalie;
    }

    public void setAnomalie(AnomalieType value) {
        this.anomalie = value;
    }

}
