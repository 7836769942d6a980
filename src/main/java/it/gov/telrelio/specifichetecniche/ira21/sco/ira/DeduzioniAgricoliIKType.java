package it.gov.telrelio.specifichetecniche.ira21.sco.ira;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Deduzioni_Agricoli_IK_Type complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Deduzioni_Agricoli_IK_Type", propOrder = {
    "deduzioneCostoResiduoPerDip",
    "contributiAssicurazioni"
})
public class DeduzioniAgricoliIKType
    extends DeduzioniIKType
{

    // These elements follow the inherited DeduzioniIKType elements in the output, as JAXB writes
    // superclass properties first.
    @XmlElement(name = "DeduzioneCostoResiduoPerDip")
    protected String deduzioneCostoResiduoPerDip;
    // Optional; null omits ContributiAssicurazioni from the XML.
    @XmlElement(name = "ContributiAssicurazioni")
    protected String contributiAssicurazioni;

    /**
     * Recupera il valore della proprietà deduzioneCostoResiduoPerDip.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDeduzioneCostoResiduoPerDip() {
        // Returns null when DeduzioneCostoResiduoPerDip was absent from the parsed XML, so callers
        // must handle that before treating it as an amount.
        return deduzioneCostoResiduoPerDip;
    }

    /**
     * Imposta il valore della proprietà deduzioneCostoResiduoPerDip.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDeduzioneCostoResiduoPerDip(String value) {
        // Stores the text as given, with no format check. Passing null drops the element from the
        // next marshal.
        this.deduzioneCostoResiduoPerDip = value;
    }

    /**
     * Recupera il valore della proprietà contributiAssicurazioni.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getContributiAssicurazioni() {
        // Null here means ContributiAssicurazioni was not present, which is not the same as an
        // empty string.
        return contributiAssicurazioni;
    }

    /**
     * Imposta il valore della proprietà contributiAssicurazioni.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setContributiAssicurazioni(String value) {
        // Any string is accepted unchanged. An empty string still marshals as an empty element.
        this.contributiAssicurazioni = value;
    }

}
