package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Dati_730_Integrativo_Type complex type.
 * <p/>
 * <p>Il seguente frammento di schema specifica il contenuto previsto contenuto in questa classe.
 * <p/>
 * <pre>
 * &lt;complexType name="Dati_730_Integrativo_Type">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Rimborso" minOccurs="0"/>
 *         &lt;element name="Credito" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Dati_730_Integrativo_Type", propOrder = {
        "rimborso",
        "credito"
})
public class Dati730IntegrativoType {

    // Rimborso and Credito both use ElementoIntegrativoType, and both are optional.
    @XmlElement(name = "Rimborso")
    protected ElementoIntegrativoType rimborso;
    // Here Credito holds a nested object, not a String, unlike the Credito fields in the other
    // credit types.
    @XmlElement(name = "Credito")
    protected ElementoIntegrativoType credito;

    /**
     * Recupera il valore della proprietà rimborso.
     *
     * @return possible object is
     * {@link ElementoIntegrativoType }
     */
    public ElementoIntegrativoType getRimborso() {
        return rimborso;
    }

    /**
     * Imposta il valore della proprietà rimborso.
     *
     * @param value allowed object is
     *              {@link ElementoIntegrativoType }
     */
    public void setRimborso(ElementoIntegrativoType value) {
        this.rimborso = value;
    }

    /**
     * Recupera il valore della proprietà credito.
     *
     * @return possible object is
     * {@link ElementoIntegrativoType }
     */
    public ElementoIntegrativoType getCredito() {
        return credito;
    }

    /**
     * Imposta il valore della proprietà credito.
     *
     * @param value allowed object is
     *              {@link ElementoIntegrativoType }
     */
    public void setCredito(ElementoIntegrativoType value) {
        this.credito = value;
    }

}
