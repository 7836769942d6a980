package it.wki.sispac.carrier.external.arkon.v4;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per WKI_MisureDelServizio complex type.
 * 
 * <p>Il seguente frammento di schema specifica il contenuto previsto contenuto in questa classe.
 * 
 * <pre>
 * &lt;complexType name="WKI_MisureDelServizio">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="numeroDocumentiContabilizzati" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         &lt;element name="numeroDocumentiUsati" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         &lt;element name="numeroDocumentiResidui" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         &lt;element name="mbContabilizzati" type="{http://www.w3.org/2001/XMLSchema}double"/>
 *         &lt;element name="mbUtilizzatiPec" type="{http://www.w3.org/2001/XMLSchema}double"/>
 *         &lt;element name="mbUtilizzati" type="{http://www.w3.org/2001/XMLSchema}double"/>
 *         &lt;element name="mbResidui" type="{http://www.w3.org/2001/XMLSchema}double"/>
 *         &lt;element name="mbPrenotati" type="{http://www.w3.org/2001/XMLSchema}double"/>
 *         &lt;element name="spazioInMbContabilizzato" type="{http://www.w3.org/2001/XMLSchema}double"/>
 *         &lt;element name="spazioInMbUsato" type="{http://www.w3.org/2001/XMLSchema}double"/>
 *         &lt;element name="spazioInMbResiduo" type="{http://www.w3.org/2001/XMLSchema}double"/>
 *         &lt;element name="Anomalia" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WKI_MisureDelServizio", propOrder = {
    "numeroDocumentiContabilizzati",
    "numeroDocumentiUsati",
    "numeroDocumentiResidui",
    "mbContabilizzati",
    "mbUtilizzatiPec",
    "mbUtilizzati",
    "mbResidui",
    "mbPrenotati",
    "spazioInMbContabilizzato",
    "spazioInMbUsato",
    "spazioInMbResiduo",
    "anomalia"
})
public class WKIMisureDelServizio {

    // The long and double fields have no minOccurs 0 in the schema, so they are always written; a
    // missing element on input leaves the Java default of zero, which cannot be told apart from a
    // real zero.
    protected long numeroDocumentiContabilizzati;
    protected long numeroDocumentiUsati;
    protected long numeroDocumentiResidui;
    protected double mbContabilizzati;
    protected double mbUtilizzatiPec;
    protected double mbUtilizzati;
    protected double mbResidui;
    protected double mbPrenotati;
    protected double spazioInMbContabilizzato;
    protected double spazioInMbUsato;
    protected double spazioInMbResiduo;
    // Only this field may be absent; it is the one field in the class that can be null.
    @XmlElement(name = "Anomalia")
    protected String anomalia;

    /**
     * Recupera il valore della proprietà numeroDocumentiContabilizzati.
     * 
     */
    public long getNumeroDocumentiContabilizzati() {
        // Returns 0 both for a reported zero and for a missing element.
        return numeroDocumentiContabilizzati;
    }

    /**
     * Imposta il valore della proprietà numeroDocumentiContabilizzati.
     * 
     */
    public void setNumeroDocumentiContabilizzati(long value) {
        this.numeroDocumentiContabilizzati = value;
    }

    /**
     * Recupera il valore della proprietà numeroDocumentiUsati.
     * 
     */
    public long getNumeroDocumentiUsati() {
        return numeroDocumentiUsati;
    }

    /**
     * Imposta il valore della proprietà numeroDocumentiUsati.
     * 
     */
    public void setNumeroDocumentiUsati(long value) {
        this.numeroDocumentiUsati = value;
    }

    /**
     * Recupera il valore della proprietà numeroDocumentiResidui.
     * 
     */
    public long getNumeroDocumentiResidui() {
        return numeroDocumentiResidui;
    }

    /**
     * Imposta il valore della proprietà numeroDocumentiResidui.
     * 
     */
    public void setNumeroDocumentiResidui(long value) {
        this.numeroDocumentiResidui = value;
    }

    /**
     * Recupera il valore della proprietà mbContabilizzati.
     * 
     */
    public double getMbContabilizzati() {
        // Values are megabytes as doubles; compare them with a tolerance rather than exact
        // equality.
        return mbContabilizzati;
    }

    /**
     * Imposta il valore della proprietà mbContabilizzati.
     * 
     */
    public void setMbContabilizzati(double value) {
        this.mbContabilizzati = value;
    }

    /**
     * Recupera il valore della proprietà mbUtilizzatiPec.
     * 
     */
    public double getMbUtilizzatiPec() {
        return mbUtilizzatiPec;
    }

    /**
     * Imposta il valore della proprietà mbUtilizzatiPec.
     * 
     */
    public void setMbUtilizzatiPec(double value) {
        this.mbUtilizzatiPec = value;
    }

    /**
     * Recupera il valore della proprietà mbUtilizzati.
     * 
     */
    public double getMbUtilizzati() {
        return mbUtilizzati;
    }

    /**
     * Imposta il valore della proprietà mbUtilizzati.
     * 
     */
    public void setMbUtilizzati(double value) {
        this.mbUtilizzati = value;
    }

    /**
     * Recupera il valore della proprietà mbResidui.
     * 
     */
    public double getMbResidui() {
        return mbResidui;
    }

    /**
     * Imposta il valore della proprietà mbResidui.
     * 
     */
    public void setMbResidui(double value) {
        this.mbResidui = value;
    }

    /**
     * Recupera il valore della proprietà mbPrenotati.
     * 
     */
    public double getMbPrenotati() {
        return mbPrenotati;
    }

    /**
     * Imposta il valore della proprietà mbPrenotati.
     * 
     */
    public void setMbPrenotati(double value) {
        this.mbPrenotati = value;
    }

    /**
     * Recupera il valore della proprietà spazioInMbContabilizzato.
     * 
     */
    public double getSpazioInMbContabilizzato() {
        return spazioInMbContabilizzato;
    }

    /**
     * Imposta il valore della proprietà spazioInMbContabilizzato.
     * 
     */
    public void setSpazioInMbContabilizzato(double value) {
        this.spazioInMbContabilizzato = value;
    }

    /**
     * Recupera il valore della proprietà spazioInMbUsato.
     * 
     */
    public double getSpazioInMbUsato() {
        return spazioInMbUsato;
    }

    /**
     * Imposta il valore della proprietà spazioInMbUsato.
     * 
     */
    public void setSpazioInMbUsato(double value) {
        this.spazioInMbUsato = value;
    }

    /**
     * Recupera il valore della proprietà spazioInMbResiduo.
     * 
     */
    public double getSpazioInMbResiduo() {
        return spazioInMbResiduo;
    }

    /**
     * Imposta il valore della proprietà spazioInMbResiduo.
     * 
     */
    public void setSpazioInMbResiduo(double value) {
        this.spazioInMbResiduo = value;
    }

    /**
     * Recupera il valore della proprietà anomalia.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAnomalia() {
        // Null when the service sent no Anomalia element.
        return anomalia;
    }

    /**
     * Imposta il valore della proprietà anomalia.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAnomalia(String value) {
        this.anomalia = value;
    }

}
