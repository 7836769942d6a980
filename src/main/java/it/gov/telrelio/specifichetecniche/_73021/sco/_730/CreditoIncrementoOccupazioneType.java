package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Credito_Incremento_Occupazione_Type complex type.
 * <p/>
 * <p>Il seguente frammento di schema specifica il contenuto previsto contenuto in questa classe.
 * <p/>
 * <pre>
 * &lt;complexType name="Credito_Incremento_Occupazione_Type">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ResiduoPrecedenteDichiarazione" minOccurs="0"/>
 *         &lt;element name="DiCuiCompensatoF24" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Credito_Incremento_Occupazione_Type", propOrder = {
        "residuoPrecedenteDichiarazione",
        "diCuiCompensatoF24"
})
public class CreditoIncrementoOccupazioneType {

    // Both fields are optional and independent. Nothing here makes DiCuiCompensatoF24 stay within
    // ResiduoPrecedenteDichiarazione.
    @XmlElement(name = "ResiduoPrecedenteDichiarazione")
    protected String residuoPrecedenteDichiarazione;
    // The F24 suffix is part of the XML element name, so it must stay exactly as written for the
    // binding to work.
    @XmlElement(name = "DiCuiCompensatoF24")
    protected String diCuiCompensatoF24;

    /**
     * Recupera il valore della proprietà residuoPrecedenteDichiarazione.
     *
     * @return possible object is
     * {@link String }
     */
    public String getResiduoPrecedenteDichiarazione() {
        return residuoPrecedenteDichiarazione;
    }

    /**
     * Imposta il valore della proprietà residuoPrecedenteDichiarazione.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setResiduoPrecedenteDichiarazione(String value) {
        this.residuoPrecedenteDichiarazione = value;
    }

    /**
     * Recupera il valore della proprietà diCuiCompensatoF24.
     *
     * @return possible object is
     * {@link String }
     */
    public String getDiCuiCompensatoF24() {
        return diCuiCompensatoF24;
    }

    /**
     * Imposta il valore della proprietà diCuiCompensatoF24.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setDiCuiCompensatoF24(String value) {
        this.diCuiCompensatoF24 = value;
    }

}
