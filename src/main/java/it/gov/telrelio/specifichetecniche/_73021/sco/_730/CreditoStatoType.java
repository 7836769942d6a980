package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Credito_Stato_Type complex type.
 * <p/>
 * <p>Il seguente frammento di schema specifica il contenuto previsto contenuto in questa classe.
 * <p/>
 * <pre>
 * &lt;complexType name="Credito_Stato_Type">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Stato"/>
 *         &lt;element name="Credito"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Credito_Stato_Type", propOrder = {
        "stato",
        "credito"
})
public class CreditoStatoType {

    // Stato and Credito are both required. JAXB will still write the object if either is null, so
    // it is up to the caller to fill both.
    @XmlElement(name = "Stato", required = true)
    protected String stato;
    // Credito is a plain String, so leading zeros and decimal separators are kept exactly as the
    // caller supplied them.
    @XmlElement(name = "Credito", required = true)
    protected String credito;

    /**
     * Recupera il valore della proprietà stato.
     *
     * @return possible object is
     * {@link String }
     */
    public String getStato() {
        return stato;
    }

    /**
     * Imposta il valore della proprietà stato.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setStato(String value) {
        this.stato = value;
    }

    /**
     * Recupera il valore della proprietà credito.
     *
     * @return possible object is
     * {@link String }
     */
    public String getCredito() {
        return credito;
    }

    /**
     * Imposta il valore della proprietà credito.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setCredito(String value) {
        this.credito = value;
    }

}
