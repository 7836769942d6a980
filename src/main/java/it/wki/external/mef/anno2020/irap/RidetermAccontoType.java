package it.wki.external.mef.anno2020.irap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Eventuale casella ridetermino del valore della produzione relativo al periodo d'imposta precedente ai fini
 * dell'acconto
 * 
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Rideterm_Acconto_Type", propOrder = {
    "valoreProdRideterminato",
    "impostaRideterminata",
    "accontoRideterminato"
})
public class RidetermAccontoType {

    // The three redetermined amounts are independent strings. Nothing here computes the tax or the
    // advance payment from the production value.
    @XmlElement(name = "ValoreProdRideterminato")
    protected String valoreProdRideterminato;
    @XmlElement(name = "ImpostaRideterminata")
    protected String impostaRideterminata;
    @XmlElement(name = "AccontoRideterminato")
    protected String accontoRideterminato;

    /**
     * Gets the value of the valoreProdRideterminato property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getValoreProdRideterminato() {
        return valoreProdRideterminato;
    }

    /**
     * Imposta il valore della proprietà valoreProdRideterminato.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setValoreProdRideterminato(String value) {
        // Stored as given. Setting null leaves out ValoreProdRideterminato.
        this.valoreProdRideterminato = value;
    }

    /**
     * Quota IRAP di competenza del periodo d'imposta precedente, rideterminata.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getImpostaRideterminata() {
        return impostaRideterminata;
    }

    /**
     * Imposta il valore della proprietà impostaRideterminata.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setImpostaRideterminata(String value) {
        // No consistency with ValoreProdRideterminato is checked when this value is set.
        this.impostaRideterminata = value;
    }

    /**
     * Gets the value of the accontoRideterminato property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAccontoRideterminato() {
        return accontoRideterminato;
    }

    /**
     * Imposta il valore della proprietà accontoRideterminato.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAccontoRideterminato(String value) {
        this.accontoRideterminato = value;
    }

}
