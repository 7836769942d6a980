package it.wki.sispac.carrier.external.webdesk.wsservice04;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per CustomersFilter2 complex type.
 * 
 * <p>
 * Il seguente frammento di codice specifica il contenuto previsto contenuto all'interno di questa classe.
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
@XmlType(name = "CustomersFilter2", propOrder = {
    "codiceAteco",
    "codiceMnemAttivita",
    "selezionaPerCodice",
    "selezionaPerDatiFiscali",
    "tipoPersonaAttivita"
})
public class CustomersFilter2
{

    // This repeats the two selectors from CustomersFilter and adds three more fields. Each one is
    // independently optional and wrapped.
    @XmlElementRef(name = "CodiceAteco", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> codiceAteco;
    @XmlElementRef(name = "CodiceMnemAttivita", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> codiceMnemAttivita;
    @XmlElementRef(name = "SelezionaPerCodice", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<FiltroClienteCodice> selezionaPerCodice;
    @XmlElementRef(name = "SelezionaPerDatiFiscali", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<FiltroClienteFiscale> selezionaPerDatiFiscali;
    // This is an Integer wrapped in a JAXBElement. A null field omits the element, while a nil
    // wrapper sends an explicit nil.
    @XmlElementRef(name = "TipoPersonaAttivita", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<Integer> tipoPersonaAttivita;

    /**
     * Recupera il valore della proprietà codiceAteco.
     * 
     * @return possible object is {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    public JAXBElement<String> getCodiceAteco()
    {
        // The getter returns null when CodiceAteco was absent.
        return codiceAteco;
    }

    /**
     * Imposta il valore della proprietà codiceAteco.
     * 
     * @param value allowed object is {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    public void setCodiceAteco(JAXBElement<String> value)
    {
        // The QName must be CodiceAteco in the datacontract namespace.
        this.codiceAteco = ((JAXBElement<String>) value);
    }

    /**
     * Recupera il valore della proprietà codiceMnemAttivita.
     * 
     * @return possible object is {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    public JAXBElement<String> getCodiceMnemAttivita()
    {
        return codiceMnemAttivita;
    }

    /**
     * Imposta il valore della proprietà codiceMnemAttivita.
     * 
     * @param value allowed object is {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    public void setCodiceMnemAttivita(JAXBElement<String> value)
    {
        // The QName must be CodiceMnemAttivita in the datacontract namespace.
        this.codiceMnemAttivita = ((JAXBElement<String>) value);
    }

    /**
     * Recupera il valore della proprietà selezionaPerCodice.
     * 
     * @return possible object is {@link JAXBElement }{@code <}{@link FiltroClienteCodice }{@code >}
     * 
     */
    public JAXBElement<FiltroClienteCodice> getSelezionaPerCodice()
    {
        return selezionaPerCodice;
    }

    /**
     * Imposta il valore della proprietà selezionaPerCodice.
     * 
     * @param value allowed object is {@link JAXBElement }{@code <}{@link FiltroClienteCodice }{@code >}
     * 
     */
    public void setSelezionaPerCodice(JAXBElement<FiltroClienteCodice> value)
    {
        // The wrapper's declared type must be FiltroClienteCodice.
        this.selezionaPerCodice = ((JAXBElement<FiltroClienteCodice>) value);
    }

    /**
     * Recupera il valore della proprietà selezionaPerDatiFiscali.
     * 
     * @return possible object is {@link JAXBElement }{@code <}{@link FiltroClienteFiscale }{@code >}
     * 
     */
    public JAXBElement<FiltroClienteFiscale> getSelezionaPerDatiFiscali()
    {
        return selezionaPerDatiFiscali;
    }

    /**
     * Imposta il valore della proprietà selezionaPerDatiFiscali.
     * 
     * @param value allowed object is {@link JAXBElement }{@code <}{@link FiltroClienteFiscale }{@code >}
     * 
     */
    public void setSelezionaPerDatiFiscali(JAXBElement<FiltroClienteFiscale> value)
    {
        // The wrapper's declared type must be FiltroClienteFiscale.
        this.selezionaPerDatiFiscali = ((JAXBElement<FiltroClienteFiscale>) value);
    }

    /**
     * Recupera il valore della proprietà tipoPersonaAttivita.
     * 
     * @return possible object is {@link JAXBElement }{@code <}{@link Integer }{@code >}
     * 
     */
    public JAXBElement<Integer> getTipoPersonaAttivita()
    {
        // Callers must check the wrapper and its value before unboxing.
        return tipoPersonaAttivita;
    }

    /**
     * Imposta il valore della proprietà tipoPersonaAttivita.
     * 
     * @param value allowed object is {@link JAXBElement }{@code <}{@link Integer }{@code >}
     * 
     */
    public void setTipoPersonaAttivita(JAXBElement<Integer> value)
    {
        // The QName must be TipoPersonaAttivita in the datacontract namespace.
        this.tipoPersonaAttivita = ((JAXBElement<Integer>) value);
    }

}
