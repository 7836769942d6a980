package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Credito_Immobile_Sisma_Abruzzo_Type complex type.
 * <p/>
 * <p>Il seguente frammento di schema specifica il contenuto previsto contenuto in questa classe.
 * <p/>
 * <pre>
 * &lt;complexType name="Credito_Immobile_Sisma_Abruzzo_Type">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="CodiceFiscale" minOccurs="0"/>
 *         &lt;element name="NumeroRata" minOccurs="0"/>
 *         &lt;element name="TotaleCredito" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Credito_Immobile_Sisma_Abruzzo_Type", propOrder = {
        "codiceFiscale",
        "numeroRata",
        "totaleCredito"
})
@XmlSeeAlso({
        // XmlSeeAlso makes this subclass known to the JAXBContext, so its instances can be bound
        // wherever this type is used.
        PrimoModuloCreditiImpostaType.CreditoPrimaCasaSismaAbruzzo.class
})
public class CreditoImmobileSismaAbruzzoType {

    // CodiceFiscale is optional and is not checked here. Its format and checksum are not validated
    // in this class.
    @XmlElement(name = "CodiceFiscale")
    protected String codiceFiscale;
    // NumeroRata and TotaleCredito are free Strings. This class does not check that the
    // installment number is within range of the total.
    @XmlElement(name = "NumeroRata")
    protected String numeroRata;
    @XmlElement(name = "TotaleCredito")
    protected String totaleCredito;

    /**
     * Recupera il valore della proprietà codiceFiscale.
     *
     * @return possible object is
     * {@link String }
     */
    public String getCodiceFiscale() {
        return codiceFiscale;
    }

    /**
     * Imposta il valore della proprietà codiceFiscale.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setCodiceFiscale(String value) {
        this.codiceFiscale = value;
    }

    /**
     * Recupera il valore della proprietà numeroRata.
     *
     * @return possible object is
     * {@link String }
     */
    public String getNumeroRata() {
        return numeroRata;
    }

    /**
     * Imposta il valore della proprietà numeroRata.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setNumeroRata(String value) {
        this.numeroRata = value;
    }

    /**
     * Recupera il valore della proprietà totaleCredito.
     *
     * @return possible object is
     * {@link String }
     */
    public String getTotaleCredito() {
        return totaleCredito;
    }

    /**
     * Imposta il valore della proprietà totaleCredito.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setTotaleCredito(String value) {
        this.totaleCredito = value;
    }

}
