package it.gov.telrelio.specifichetecniche.sco.common;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Esito_Xsd_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Esito_Xsd_Type", propOrder = { "identificativoXsd", "wellFormed", "valid", "esitoIntestazione", "esitoDatiGenerali", "esitoDocumento", "completo" })
public class EsitoXsdType {

    @XmlElement(name = "IdentificativoXsd", required = true)
    protected String identificativoXsd;
    // A primitive boolean, so absence reads as false and it is always written. Valid, below, is
    // boxed and can be null.
    @XmlElement(name = "WellFormed")
    protected boolean wellFormed;
    // Null means no validity outcome, as opposed to false. Unboxing a null value throws
    // NullPointerException.
    @XmlElement(name = "Valid")
    protected Boolean valid;
    @XmlElement(name = "EsitoIntestazione")
    protected ValidazioneXsdType esitoIntestazione;
    @XmlElement(name = "EsitoDatiGenerali")
    protected ValidazioneXsdType esitoDatiGenerali;
    // Null until the getter is first called. Access it through getEsitoDocumento.
    @XmlElement(name = "EsitoDocumento")
    protected List<EsitoDocXsdType> esitoDocumento;
    // A primitive boolean, so an absent element reads as false.
    @XmlElement(name = "Completo")
    protected boolean completo;

    /**
     * Gets the value of the identificativoXsd property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIdentificativoXsd() {
        return identificativoXsd;
    }

    /**
     * Sets the value of the identificativoXsd property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIdentificativoXsd(String value) {
        this.identificativoXsd = value;
    }

    /**
     * Gets the value of the wellFormed property.
     * 
     */
    public boolean isWellFormed() {
        return wellFormed;
    }

    /**
     * Sets the value of the wellFormed property.
     * 
     */
    public void setWellFormed(boolean value) {
        this.wellFormed = value;
    }

    /**
     * Gets the value of the valid property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isValid() {
        // Can return null. Check it before using it in a condition.
        return valid;
    }

    /**
     * Sets the value of the valid property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setValid(Boolean value) {
        this.valid = value;
    }

    /**
     * Gets the value of the esitoIntestazione property.
     * 
     * @return
     *     possible object is
     *     {@link ValidazioneXsdType }
     *     
     */
    public ValidazioneXsdType getEsitoIntestazione() {
        return esitoIntestazione;
    }

    /**
     * Sets the value of the esitoIntestazione property.
     * 
     * @param value
     *     allowed object is
     *     {@link ValidazioneXsdType }
     *     
     */
    public void setEsitoIntestazione(ValidazioneXsdType value) {
        this.esitoIntestazione = value;
    }

    /**
     * Gets the value of the esitoDatiGenerali property.
     * 
     * @return
     *     possible object is
     *     {@link ValidazioneXsdType }
     *     
     */
    public ValidazioneXsdType getEsitoDatiGenerali() {
        return esitoDatiGenerali;
    }

    /**
     * Sets the value of the esitoDatiGenerali property.
     * 
     * @param value
     *     allowed object is
     *     {@link ValidazioneXsdType }
     *     
     */
    public void setEsitoDatiGenerali(ValidazioneXsdType value) {
        this.esitoDatiGenerali = value;
    }

    /**
     * Gets the value of the esitoDocumento property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the esitoDocumento property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getEsitoDocumento().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link EsitoDocXsdType }
     * 
     * 
     */
    public List<EsitoDocXsdType> getEsitoDocumento() {
        // Lazy creation means callers never get null back.
        if (esitoDocumento == null) {
            esitoDocumento = new ArrayList<EsitoDocXsdType>();
        }
        return this.esitoDocumento;
    }

    /**
     * Gets the value of the completo property.
     * 
     */
    public boolean isCompleto() {
        return completo;
    }

    /**
     * Sets the value of the completo property.
     * 
     */
    public void setCompleto(boolean value) {
        this.completo = value;
    }

}
