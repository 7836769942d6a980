package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binding for the persona fisica block. Field access means the XML is read and written
 * straight through the fields, not the getters and setters. The type name is bound in the shared
 * common namespace, not this package's default one.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Persone_Fisiche_Type", namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:common", propOrder = {
    "datiAnagrafici",
    "residenzaAnagrafica"
})
public class PersoneFisicheType {

    // Required by the schema. JAXB does not refuse a null here when marshalling; the element is
    // simply left out, and the document then fails schema validation.
    @XmlElement(name = "DatiAnagrafici", required = true)
    protected DatiAnagraficiType datiAnagrafici;
    // Also required. It follows DatiAnagrafici because propOrder fixes the element sequence.
    @XmlElement(name = "ResidenzaAnagrafica", required = true)
    protected ResidenzaAnagraficaType residenzaAnagrafica;

    /**
     * Retrieves the value of the datiAnagrafici property.
     * 
     * @return
     *     possible object is
     *     {@link DatiAnagraficiType }
     *     
     */
    public DatiAnagraficiType getDatiAnagrafici() {
        return datiAnagrafici;
    }

    /**
     * Sets the value of the datiAnagrafici property.
     * 
     * @param value
     *     allowed object is
     *     {@link DatiAnagraficiType }
     *     
     */
    public void setDatiAnagrafici(DatiAnagraficiType value) {
        this.datiAnagrafici = value;
    }

    /**
     * Retrieves the value of the residenzaAnagrafica property.
     * 
     * @return
     *     possible object is
     *     {@link ResidenzaAnagraficaType }
     *     
     */
    public ResidenzaAnagraficaType getResidenzaAnagrafica() {
        return residenzaAnagrafica;
    }

    /**
     * Sets the value of the residenzaAnagrafica property.
     * 
     * @param value
     *     allowed object is
     *     {@link ResidenzaAnagraficaType }
     *     
     */
    public void setResidenzaAnagrafica(ResidenzaAnagraficaType value) {
        this.residenzaAnagrafica = value;
    }

}
