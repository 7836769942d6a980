package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The code element comes first and the amounts follow. The order must match the schema sequence,
 * or output produced through this class will not validate.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Altre_Ritenute_Type", propOrder = {
    "codice",
    "altreRitenuteIrpef",
    "addizionaleRegionale",
    "addizionaleComunale",
    "addRegionaleIrpefAttivitaSport",
    "addComunaleIrpefAttivitaSport",
    "irpefLavoriSocialmenteUtili",
    "addRegionaleIrpefLavoriSocUtili"
})
public class AltreRitenuteType {

    // Codice is optional here, unlike in AltriCreditiImpostaType, where it is required.
    @XmlElement(name = "Codice")
    protected String codice;
    @XmlElement(name = "AltreRitenuteIrpef")
    protected String altreRitenuteIrpef;
    @XmlElement(name = "AddizionaleRegionale")
    protected String addizionaleRegionale;
    @XmlElement(name = "AddizionaleComunale")
    protected String addizionaleComunale;
    @XmlElement(name = "AddRegionaleIrpefAttivitaSport")
    protected String addRegionaleIrpefAttivitaSport;
    @XmlElement(name = "AddComunaleIrpefAttivitaSport")
    protected String addComunaleIrpefAttivitaSport;
    @XmlElement(name = "IrpefLavoriSocialmenteUtili")
    protected String irpefLavoriSocialmenteUtili;
    // The XML name contains an underscore (LavoriSoc_Utili) that the field name leaves out. The
    // annotation keeps the two linked, so the annotated name, not the field name, is what must
    // match the schema.
    @XmlElement(name = "AddRegionaleIrpefLavoriSoc_Utili")
    protected String addRegionaleIrpefLavoriSocUtili;

    /**
     * Recupera il valore della proprietÓ codice.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCodice() {
        // Returned as raw text, not as an enumeration.
        return codice;
    }

    /**
     * Imposta il valore della proprietÓ codice.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCodice(String value) {
        this.codice = value;
    }

    /**
     * Recupera il valore della proprietÓ altreRitenuteIrpef.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAltreRitenuteIrpef() {
        return altreRitenuteIrpef;
    }

    /**
     * Imposta il valore della proprietÓ altreRitenuteIrpef.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAltreRitenuteIrpef(String value) {
        this.altreRitenuteIrpef = value;
    }

    /**
     * Recupera il valore della proprietÓ addizionaleRegionale.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAddizionaleRegionale() {
        return addizionaleRegionale;
    }

    /**
     * Imposta il valore della proprietÓ addizionaleRegionale.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAddizionaleRegionale(String value) {
        this.addizionaleRegionale = value;
    }

    /**
     * Recupera il valore della proprietÓ addizionaleComunale.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAddizionaleComunale() {
        return addizionaleComunale;
    }

    /**
     * Imposta il valore della proprietÓ addizionaleComunale.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAddizionaleComunale(String value) {
        this.addizionaleComunale = value;
    }

    /**
     * Recupera il valore della proprietÓ addRegionaleIrpefAttivitaSport.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAddRegionaleIrpefAttivitaSport() {
        return addRegionaleIrpefAttivitaSport;
    }

    /**
     * Imposta il valore della proprietÓ addRegionaleIrpefAttivitaSport.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAddRegionaleIrpefAttivitaSport(String value) {
        this.addRegionaleIrpefAttivitaSport = value;
    }

    /**
     * Recupera il valore della proprietÓ addComunaleIrpefAttivitaSport.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAddComunaleIrpefAttivitaSport() {
        return addComunaleIrpefAttivitaSport;
    }

    /**
     * Imposta il valore della proprietÓ addComunaleIrpefAttivitaSport.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAddComunaleIrpefAttivitaSport(String value) {
        this.addComunaleIrpefAttivitaSport = value;
    }

    /**
     * Recupera il valore della proprietÓ irpefLavoriSocialmenteUtili.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIrpefLavoriSocialmenteUtili() {
        return irpefLavoriSocialmenteUtili;
    }

    /**
     * Imposta il valore della proprietÓ irpefLavoriSocialmenteUtili.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIrpefLavoriSocialmenteUtili(String value) {
        this.irpefLavoriSocialmenteUtili = value;
    }

    /**
     * Recupera il valore della proprietÓ addRegionaleIrpefLavoriSocUtili.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAddRegionaleIrpefLavoriSocUtili() {
        // The getter follows the field name, not the XML element name.
        return addRegionaleIrpefLavoriSocUtili;
    }

    /**
     * Imposta il valore della proprietÓ addRegionaleIrpefLavoriSocUtili.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAddRegionaleIrpefLavoriSocUtili(String value) {
        this.addRegionaleIrpefLavoriSocUtili = value;
    }

}
