package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Riepilogo_Redditi_Type complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Riepilogo_Redditi_Type", propOrder = {
        "dominicali",
        "agrari",
        "fabbricati",
        "lavDip",
        "altriRedditi",
        "imponibileCedolare",
        "imponibileCedolareOrdinario",
        "imponibileCedolareAgevolato",
        "abitazionePrincipalePertinenze"
})
public class RiepilogoRedditiType {

    // Every income total is an optional string with no numeric check. Each field maps to the
    // element named in its annotation, in propOrder sequence.
    @XmlElement(name = "Dominicali")
    protected String dominicali;
    // Null omits the element on marshal.
    @XmlElement(name = "Agrari")
    protected String agrari;
    // Null omits the element on marshal.
    @XmlElement(name = "Fabbricati")
    protected String fabbricati;
    // Null omits the element on marshal.
    @XmlElement(name = "LavDip")
    protected String lavDip;
    // Null omits the element on marshal.
    @XmlElement(name = "AltriRedditi")
    protected String altriRedditi;
    // This overall figure sits beside the Ordinario and Agevolato fields, but no sum between them
    // is computed or checked here.
    @XmlElement(name = "ImponibileCedolare")
    protected String imponibileCedolare;
    // Written directly after ImponibileCedolare; moving it in propOrder changes the XML sequence
    // the schema expects.
    @XmlElement(name = "ImponibileCedolareOrdinario")
    protected String imponibileCedolareOrdinario;
    // Null omits the element on marshal.
    @XmlElement(name = "ImponibileCedolareAgevolato")
    protected String imponibileCedolareAgevolato;
    // Last element of the type; a null value leaves it out.
    @XmlElement(name = "AbitazionePrincipalePertinenze")
    protected String abitazionePrincipalePertinenze;

    /**
     * Gets the value of the dominicali property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getDominicali() {
        return dominicali;
    }

    /**
     * Sets the value of the dominicali property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setDominicali(String value) {
        this.dominicali = value;
    }

    /**
     * Gets the value of the agrari property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getAgrari() {
        return agrari;
    }

    /**
     * Sets the value of the agrari property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setAgrari(String value) {
        this.agrari = value;
    }

    /**
     * Gets the value of the fabbricati property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getFabbricati() {
        return fabbricati;
    }

    /**
     * Sets the value of the fabbricati property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setFabbricati(String value) {
        this.fabbricati = value;
    }

    /**
     * Gets the value of the lavDip property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getLavDip() {
        return lavDip;
    }

    /**
     * Sets the value of the lavDip property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setLavDip(String value) {
        this.lavDip = value;
    }

    /**
     * Gets the value of the altriRedditi property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getAltriRedditi() {
        return altriRedditi;
    }

    /**
     * Sets the value of the altriRedditi property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setAltriRedditi(String value) {
        this.altriRedditi = value;
    }

    /**
     * Gets the value of the imponibileCedolare property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getImponibileCedolare() {
        return imponibileCedolare;
    }

    /**
     * Sets the value of the imponibileCedolare property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setImponibileCedolare(String value) {
        this.imponibileCedolare = value;
    }

    /**
     * Gets the value of the imponibileCedolareOrdinario property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getImponibileCedolareOrdinario() {
        return imponibileCedolareOrdinario;
    }

    /**
     * Sets the value of the imponibileCedolareOrdinario property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setImponibileCedolareOrdinario(String value) {
        this.imponibileCedolareOrdinario = value;
    }

    /**
     * Gets the value of the imponibileCedolareAgevolato property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getImponibileCedolareAgevolato() {
        return imponibileCedolareAgevolato;
    }

    /**
     * Sets the value of the imponibileCedolareAgevolato property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setImponibileCedolareAgevolato(String value) {
        this.imponibileCedolareAgevolato = value;
    }

    /**
     * Gets the value of the abitazionePrincipalePertinenze property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getAbitazionePrincipalePertinenze() {
        return abitazionePrincipalePertinenze;
    }

    /**
     * Sets the value of the abitazionePrincipalePertinenze property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setAbitazionePrincipalePertinenze(String value) {
        this.abitazionePrincipalePertinenze = value;
    }

}
