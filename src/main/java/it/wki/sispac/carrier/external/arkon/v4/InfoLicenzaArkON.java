package it.wki.sispac.carrier.external.arkon.v4;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per InfoLicenzaArkON complex type.
 * 
 * <p>Il seguente frammento di schema specifica il contenuto previsto contenuto in questa classe.
 * 
 * <pre>
 * &lt;complexType name="InfoLicenzaArkON">
 *   &lt;complexContent>
 *     &lt;extension base="{http://tempuri.org/}RispostaWS">
 *       &lt;sequence>
 *         &lt;element name="totaleDocumentiArchiviati" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="totaleDocumentiConservati" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="totalePagineDocumentiConservati" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="pagineADisposizione" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="pagineResidue" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="spazioAcquistato" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="spazioResiduo" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InfoLicenzaArkON", propOrder = {
    "totaleDocumentiArchiviati",
    "totaleDocumentiConservati",
    "totalePagineDocumentiConservati",
    "pagineADisposizione",
    "pagineResidue",
    "spazioAcquistato",
    "spazioResiduo"
})
public class InfoLicenzaArkON
    extends RispostaWS
{

    // Every counter arrives as a string, not a number, so callers must parse it themselves and
    // must expect null, because each element has minOccurs 0 and an absent element leaves the
    // field null.
    protected String totaleDocumentiArchiviati;
    // Field names have no XmlElement override, so the XML element name is the Java field name
    // exactly; renaming a field changes the wire name and breaks the exchange with the service.
    protected String totaleDocumentiConservati;
    protected String totalePagineDocumentiConservati;
    // The propOrder list on the class fixes the element order on the wire, so adding or moving a
    // field means updating that list too, or binding fails when the context is built.
    protected String pagineADisposizione;
    protected String pagineResidue;
    protected String spazioAcquistato;
    // Fields are bound directly because the accessor type is FIELD; the getters and setters below
    // play no part in marshalling.
    protected String spazioResiduo;

    /**
     * Recupera il valore della proprietà totaleDocumentiArchiviati.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTotaleDocumentiArchiviati() {
        // Returns null when the service omitted the element; no default is applied.
        return totaleDocumentiArchiviati;
    }

    /**
     * Imposta il valore della proprietà totaleDocumentiArchiviati.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTotaleDocumentiArchiviati(String value) {
        // Stores the value as given; nothing checks that it holds a number.
        this.totaleDocumentiArchiviati = value;
    }

    /**
     * Recupera il valore della proprietà totaleDocumentiConservati.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTotaleDocumentiConservati() {
        return totaleDocumentiConservati;
    }

    /**
     * Imposta il valore della proprietà totaleDocumentiConservati.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTotaleDocumentiConservati(String value) {
        this.totaleDocumentiConservati = value;
    }

    /**
     * Recupera il valore della proprietà totalePagineDocumentiConservati.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTotalePagineDocumentiConservati() {
        return totalePagineDocumentiConservati;
    }

    /**
     * Imposta il valore della proprietà totalePagineDocumentiConservati.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTotalePagineDocumentiConservati(String value) {
        this.totalePagineDocumentiConservati = value;
    }

    /**
     * Recupera il valore della proprietà pagineADisposizione.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPagineADisposizione() {
        return pagineADisposizione;
    }

    /**
     * Imposta il valore della proprietà pagineADisposizione.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPagineADisposizione(String value) {
        this.pagineADisposizione = value;
    }

    /**
     * Recupera il valore della proprietà pagineResidue.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPagineResidue() {
        return pagineResidue;
    }

    /**
     * Imposta il valore della proprietà pagineResidue.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPagineResidue(String value) {
        this.pagineResidue = value;
    }

    /**
     * Recupera il valore della proprietà spazioAcquistato.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSpazioAcquistato() {
        return spazioAcquistato;
    }

    /**
     * Imposta il valore della proprietà spazioAcquistato.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSpazioAcquistato(String value) {
        this.spazioAcquistato = value;
    }

    /**
     * Recupera il valore della proprietà spazioResiduo.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSpazioResiduo() {
        return spazioResiduo;
    }

    /**
     * Imposta il valore della proprietà spazioResiduo.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSpazioResiduo(String value) {
        this.spazioResiduo = value;
    }

}
