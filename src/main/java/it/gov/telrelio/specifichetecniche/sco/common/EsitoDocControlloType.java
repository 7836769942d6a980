package it.gov.telrelio.specifichetecniche.sco.common;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Esito_Doc_Controllo_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Esito_Doc_Controllo_Type", propOrder = { "identificativo", "stato" })
public class EsitoDocControlloType
    extends ControlloType
{

    @XmlElement(name = "Identificativo", required = true)
    protected String identificativo;
    // A primitive int, so an absent Stato reads as 0 and is always emitted on marshalling.
    @XmlElement(name = "Stato")
    protected int stato;

    /**
     * Gets the value of the identificativo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIdentificativo() {
        return identificativo;
    }

    /**
     * Sets the value of the identificativo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIdentificativo(String value) {
        this.identificativo = value;
    }

    /**
     * Gets the value of the stato property.
     * 
     */
    public int getStato() {
        return stato;
    }

    /**
     * Sets the value of the stato property.
     * 
     */
    public void setStato(int value) {
        this.stato = value;
    }

}
