package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Credito_Immobile_Sisma_Abruzzo_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Credito_Immobile_Sisma_Abruzzo_Type", propOrder = {
    "codiceFiscale",
    "numeroRata",
    "totaleCredito"
})
@XmlSeeAlso({
    // Lets the JAXB context bind the subclass along with this type.
    PrimoModuloCreditiImpostaType.CreditoPrimaCasaSismaAbruzzo.class
})
public class CreditoImmobileSismaAbruzzoType {

    // The common fields shared with the subclass. Element order is fixed by propOrder.
    @XmlElement(name = "CodiceFiscale")
    protected String codiceFiscale;
    @XmlElement(name = "NumeroRata")
    protected String numeroRata;
    @XmlElement(name = "TotaleCredito")
    protected String totaleCredito;

    /**
     * Recupera il valore della proprietà codiceFiscale.
     * 
     * {@link String }
     *     
     */
    public String getCodiceFiscale() {
        return codiceFiscale;
    }

    /**
     * Definisce il valore della proprietà codiceFiscale.
     * 
     * {@link String }
     *     
     */
    public void setCodiceFiscale(String value) {
        this.codiceFiscale = value;
    }

    /**
     * Recupera il valore della proprietà numeroRata.
     * 
     * {@link String }
     *     
     */
    public String getNumeroRata() {
        return numeroRata;
    }

    /**
     * Definisce il valore della proprietà numeroRata.
     * 
     * {@link String }
     *     
     */
    public void setNumeroRata(String value) {
        this.numeroRata = value;
    }

    /**
     * Recupera il valore della proprietà totaleCredito.
     * 
     * {@link String }
     *     
     */
    public String getTotaleCredito() {
        return totaleCredito;
    }

    /**
     * Definisce il valore della proprietà totaleCredito.
     * 
     * {@link String }
     *     
     */
    public void setTotaleCredito(String value) {
        // Stored as text with no numeric check.
        this.totaleCredito = value;
    }

}
