package it.wki.external.mef.anno2020.sce;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 			--------------------------------------------------
 * 
 * 			TYPE: PERSONE FISICHE
 * 	
 *          -------------------------------------------------- 
 * 
 * <p>Java class for Persone_Fisiche_Type complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="Persone_Fisiche_Type">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="DatiAnagrafici" type="{urn:www.telrelio.gov.it:specificheTecniche:common}Dati_Anagrafici_Type"/>
 *         &lt;element name="ResidenzaAnagrafica" type="{urn:www.telrelio.gov.it:specificheTecniche:common}Residenza_Anagrafica_Type"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Persone_Fisiche_Type", propOrder = {
    "datiAnagrafici",
    "residenzaAnagrafica"
})
public class PersoneFisicheType {

    // Both elements are required, but JAXB does not enforce this on marshalling; a null field is
    // simply omitted and only schema validation will reject the output.
    @XmlElement(name = "DatiAnagrafici", required = true)
    protected DatiAnagraficiType datiAnagrafici;
    // Order of these two fields follows propOrder, which must match the schema sequence:
    // anagraphic data first, then residence.
    @XmlElement(name = "ResidenzaAnagrafica", required = true)
    protected ResidenzaAnagraficaType residenzaAnagrafica;

    /**
     * Gets the value of the datiAnagrafici property.
     * 
     * @return
     *     possible object is
     *     {@link DatiAnagraficiType }
     *     
     */
    public DatiAnagraficiType getDatiAnagrafici() {
        // Returns null until set or unmarshalled, since no default is created.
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
     * Gets the value of the residenzaAnagrafica property.
     * 
     * @return
     *     possible object is
     *     {@link ResidenzaAnagraficaType }
     *     
     */
    public ResidenzaAnagraficaType getResidenzaAnagrafica() {
        // The returned object is the stored reference, so changes through it alter this instance.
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
