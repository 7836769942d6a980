package it.wki.sispac.carrier.external.arkon.v4r2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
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
 *         &lt;element name="StatisticheLicenzaResult" type="InfoLicenzaWS" minOccurs="0"/>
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
    "statisticheLicenzaResult"
})
@XmlRootElement(name = "StatisticheLicenzaResponse")
public class StatisticheLicenzaResponse {

    // Root element of the response. Left null when StatisticheLicenzaResult is absent, which
    // minOccurs="0" permits.
    @XmlElement(name = "StatisticheLicenzaResult")
    protected InfoLicenzaWS statisticheLicenzaResult;

    /**
     * Recupera il valore della proprietÃ  statisticheLicenzaResult.
     * 
     * @return
     *     possible object is
     *     {@link InfoLicenzaWS }
     *     
     */
    public InfoLicenzaWS getStatisticheLicenzaResult() {
        return statisticheLicenzaResult;
    }

    /**
     * Imposta il valore della proprietÃ  statisticheLicenzaResult.
     * 
     * @param value
     *     allowed object is
     *     {@link InfoLicenzaWS }
     *     
     */
    public void setStatisticheLicenzaResult(InfoLicenzaWS value) {
        this.statisticheLicenzaResult = value;
    }

}
