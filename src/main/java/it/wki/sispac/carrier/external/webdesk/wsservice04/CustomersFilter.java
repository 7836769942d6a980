package it.wki.sispac.carrier.external.webdesk.wsservice04;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per CustomersFilter complex type.
 * 
 * <p>
 * Il seguente frammento di codice specifica il contenuto previsto contenuto all'interno di questa classe.
 * 
 * <pre>
 * &lt;complexType name="CustomersFilter">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services}SelezionaPerCodice" minOccurs="0"/>
 *         &lt;element ref="{http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services}SelezionaPerDatiFiscali" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CustomersFilter", propOrder = {
    "selezionaPerCodice",
    "selezionaPerDatiFiscali"
})
public class CustomersFilter
{

    // Both filters are optional. Nothing here enforces that exactly one is set.
    @XmlElementRef(name = "SelezionaPerCodice", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<FiltroClienteCodice> selezionaPerCodice;
    @XmlElementRef(name = "SelezionaPerDatiFiscali", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<FiltroClienteFiscale> selezionaPerDatiFiscali;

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
        // The wrapper QName must be SelezionaPerCodice in the datacontract namespace.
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
        // The wrapper QName must be SelezionaPerDatiFiscali in the datacontract namespace.
        this.selezionaPerDatiFiscali = ((JAXBElement<FiltroClienteFiscale>) value);
    }

}
