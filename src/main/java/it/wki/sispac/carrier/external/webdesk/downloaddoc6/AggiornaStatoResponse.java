package it.wki.sispac.carrier.external.webdesk.downloaddoc6;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per anonymous complex type.
 * 
 * <p>
 * Il seguente frammento di schema specifica il contenuto previsto contenuto in
 * questa classe.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://wki.weboffice.eu/WSDownloadDoc6/01}AggiornaStatoResult" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "aggiornaStatoResult" })
@XmlRootElement(name = "AggiornaStatoResponse")
public class AggiornaStatoResponse {

    // Result lives in the service namespace, not the data-contract one, so the wrapper must carry
    // that namespace.
    @XmlElementRef(name = "AggiornaStatoResult", namespace = "http://wki.weboffice.eu/WSDownloadDoc6/01", type = JAXBElement.class, required = false)
    protected JAXBElement<ArrayOfAggiornaStatoResult> aggiornaStatoResult;

    /**
     * Recupera il valore della proprietà aggiornaStatoResult.
     * 
     * @return possible object is
     *         {@link JAXBElement }{@code <}{@link ArrayOfAggiornaStatoResult }
     *         {@code >}
     * 
     */
    public JAXBElement<ArrayOfAggiornaStatoResult> getAggiornaStatoResult() {
        // Null when the response had no AggiornaStatoResult element; check before reading the list
        // inside.
        return aggiornaStatoResult;
    }

    /**
     * Imposta il valore della proprietà aggiornaStatoResult.
     * 
     * @param value
     *            allowed object is
     *            {@link JAXBElement }{@code <}
     *            {@link ArrayOfAggiornaStatoResult }{@code >}
     * 
     */
    public void setAggiornaStatoResult(JAXBElement<ArrayOfAggiornaStatoResult> value) {
        // Set mainly when building responses by hand, for example in tests; unmarshalling fills
        // the field directly.
        this.aggiornaStatoResult = value;
    }
}
