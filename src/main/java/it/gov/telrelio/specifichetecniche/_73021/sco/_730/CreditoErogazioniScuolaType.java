package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Credito_Erogazioni_Scuola_Type complex type.
 * <p/>
 * <p>Il seguente frammento di schema specifica il contenuto previsto contenuto in questa classe.
 * <p/>
 * <pre>
 * &lt;complexType name="Credito_Erogazioni_Scuola_Type">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="SpesaDueAnniPrec" minOccurs="0"/>
 *         &lt;element name="ResiduoAnnoPrec" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Credito_Erogazioni_Scuola_Type", propOrder = {
        "spesaDueAnniPrec",
        "residuoAnnoPrec"
})
public class CreditoErogazioniScuolaType {

    // Both elements are optional. Because propOrder sets the output order, SpesaDueAnniPrec is
    // always written before ResiduoAnnoPrec.
    @XmlElement(name = "SpesaDueAnniPrec")
    protected String spesaDueAnniPrec;
    // The value is stored as given, with no numeric parsing, so an empty string is written as an
    // empty element rather than left out.
    @XmlElement(name = "ResiduoAnnoPrec")
    protected String residuoAnnoPrec;

    /**
     * Recupera il valore della proprietà spesaDueAnniPrec.
     *
     * @return possible object is
     * {@link String }
     */
    public String getSpesaDueAnniPrec() {
        return spesaDueAnniPrec;
    }

    /**
     * Imposta il valore della proprietà spesaDueAnniPrec.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setSpesaDueAnniPrec(String value) {
        this.spesaDueAnniPrec = value;
    }

    /**
     * Recupera il valore della proprietà residuoAnnoPrec.
     *
     * @return possible object is
     * {@link String }
     */
    public String getResiduoAnnoPrec() {
        return residuoAnnoPrec;
    }

    /**
     * Imposta il valore della proprietà residuoAnnoPrec.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setResiduoAnnoPrec(String value) {
        this.residuoAnnoPrec = value;
    }

}
