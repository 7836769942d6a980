package it.wki.sispac.carrier.external.webdesk.downloaddoc6;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * Insieme di filtri per la selezione di clienti (seconda versione con codice
 * Ateco)
 * 
 * <p>
 * Classe Java per CustomersFilter2 complex type.
 * 
 * <p>
 * Il seguente frammento di schema specifica il contenuto previsto contenuto in
 * questa classe.
 * 
 * <pre>
 * &lt;complexType name="CustomersFilter2">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services}CodiceAteco" minOccurs="0"/>
 *         &lt;element ref="{http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services}CodiceMnemAttivita" minOccurs="0"/>
 *         &lt;element ref="{http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services}SelezionaPerCodice" minOccurs="0"/>
 *         &lt;element ref="{http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services}SelezionaPerDatiFiscali" minOccurs="0"/>
 *         &lt;element ref="{http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services}TipoPersonaAttivita" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CustomersFilter2", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", propOrder = {
        "codiceAteco", "codiceMnemAttivita", "selezionaPerCodice", "selezionaPerDatiFiscali", "tipoPersonaAttivita" })
public class CustomersFilter2 {

    // Each filter criterion is optional; only the non-null wrappers get marshalled into the
    // request.
    @XmlElementRef(name = "CodiceAteco", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> codiceAteco;
    // Null means the element is left out, which differs from an empty string wrapped in a
    // JAXBElement.
    @XmlElementRef(name = "CodiceMnemAttivita", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> codiceMnemAttivita;
    // Filter by code; it may be sent together with the fiscal filter, since nothing here makes
    // them exclusive.
    @XmlElementRef(name = "SelezionaPerCodice", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<FiltroClienteCodice> selezionaPerCodice;
    // Wrapped nested filter object; null omits the whole SelezionaPerDatiFiscali subtree.
    @XmlElementRef(name = "SelezionaPerDatiFiscali", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<FiltroClienteFiscale> selezionaPerDatiFiscali;
    // The value is typed as a plain Integer, not as CustomerType, so no enum check happens at this
    // level.
    @XmlElementRef(name = "TipoPersonaAttivita", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<Integer> tipoPersonaAttivita;

    /**
     * Recupera il valore della proprietà codiceAteco.
     * 
     * @return possible object is {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    public JAXBElement<String> getCodiceAteco() {
        return codiceAteco;
    }

    /**
     * Imposta il valore della proprietà codiceAteco.
     * 
     * @param value
     *            allowed object is {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    public void setCodiceAteco(JAXBElement<String> value) {
        this.codiceAteco = value;
    }

    /**
     * Recupera il valore della proprietà codiceMnemAttivita.
     * 
     * @return possible object is {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    public JAXBElement<String> getCodiceMnemAttivita() {
        return codiceMnemAttivita;
    }

    /**
     * Imposta il valore della proprietà codiceMnemAttivita.
     * 
     * @param value
     *            allowed object is {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    public void setCodiceMnemAttivita(JAXBElement<String> value) {
        this.codiceMnemAttivita = value;
    }

    /**
     * Recupera il valore della proprietà selezionaPerCodice.
     * 
     * @return possible object is
     *         {@link JAXBElement }{@code <}{@link FiltroClienteCodice }{@code >}
     * 
     */
    public JAXBElement<FiltroClienteCodice> getSelezionaPerCodice() {
        return selezionaPerCodice;
    }

    /**
     * Imposta il valore della proprietà selezionaPerCodice.
     * 
     * @param value
     *            allowed object is
     *            {@link JAXBElement }{@code <}{@link FiltroClienteCodice }{@code >}
     * 
     */
    public void setSelezionaPerCodice(JAXBElement<FiltroClienteCodice> value) {
        this.selezionaPerCodice = value;
    }

    /**
     * Recupera il valore della proprietà selezionaPerDatiFiscali.
     * 
     * @return possible object is
     *         {@link JAXBElement }{@code <}{@link FiltroClienteFiscale }{@code >}
     * 
     */
    public JAXBElement<FiltroClienteFiscale> getSelezionaPerDatiFiscali() {
        return selezionaPerDatiFiscali;
    }

    /**
     * Imposta il valore della proprietà selezionaPerDatiFiscali.
     * 
     * @param value
     *            allowed object is
     *            {@link JAXBElement }{@code <}{@link FiltroClienteFiscale }{@code >}
     * 
     */
    public void setSelezionaPerDatiFiscali(JAXBElement<FiltroClienteFiscale> value) {
        this.selezionaPerDatiFiscali = value;
    }

    /**
     * Recupera il valore della proprietà tipoPersonaAttivita.
     * 
     * @return possible object is
     *         {@link JAXBElement }{@code <}{@link Integer }{@code >}
     * 
     */
    public JAXBElement<Integer> getTipoPersonaAttivita() {
        // Returns null when the filter was not set; unboxing getValue() without a check can throw.
        return tipoPersonaAttivita;
    }

    /**
     * Imposta il valore della proprietà tipoPersonaAttivita.
     * 
     * @param value
     *            allowed object is
     *            {@link JAXBElement }{@code <}{@link Integer }{@code >}
     * 
     */
    public void setTipoPersonaAttivita(JAXBElement<Integer> value) {
        // Any Integer is accepted; no range check is done here.
        this.tipoPersonaAttivita = value;
    }
}
