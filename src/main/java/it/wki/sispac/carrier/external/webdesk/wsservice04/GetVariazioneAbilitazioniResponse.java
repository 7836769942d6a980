package it.wki.sispac.carrier.external.webdesk.wsservice04;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per anonymous complex type.
 * 
 * <p>Il seguente frammento di schema specifica il contenuto previsto contenuto in questa classe.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://wki.weboffice.eu/services/04}GetVariazioneAbilitazioniResult" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "getVariazioneAbilitazioniResult"
})
@XmlRootElement(name = "GetVariazioneAbilitazioniResponse", namespace = "http://wki.weboffice.eu/services/04")
public class GetVariazioneAbilitazioniResponse {

    // Absent and nil are both possible; test the field and then the wrapper's value before use.
    @XmlElementRef(name = "GetVariazioneAbilitazioniResult", namespace = "http://wki.weboffice.eu/services/04", type = JAXBElement.class, required = false)
    protected JAXBElement<VariazioneOutput> getVariazioneAbilitazioniResult;

    /**
     * Recupera il valore della proprietà getVariazioneAbilitazioniResult.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link VariazioneOutput }{@code >}
     *     
     */
    public JAXBElement<VariazioneOutput> getGetVariazioneAbilitazioniResult() {
        // May return null even after a successful call when the response held no result element.
        return getVariazioneAbilitazioniResult;
    }

    /**
     * Imposta il valore della proprietà getVariazioneAbilitazioniResult.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link VariazioneOutput }{@code >}
     *     
     */
    public void setGetVariazioneAbilitazioniResult(JAXBElement<VariazioneOutput> value) {
        this.getVariazioneAbilitazioniResult = ((JAXBElement<VariazioneOutput> ) value);
    }

}
