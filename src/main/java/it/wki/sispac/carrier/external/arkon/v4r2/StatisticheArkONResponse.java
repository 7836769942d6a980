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
 *         &lt;element name="StatisticheArkONResult" type="InfoLicenzaArkON" minOccurs="0"/>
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
    "statisticheArkONResult"
})
@XmlRootElement(name = "StatisticheArkONResponse")
public class StatisticheArkONResponse {

    // Root element of the response. Left null when StatisticheArkONResult is absent, which
    // minOccurs="0" permits.
    @XmlElement(name = "StatisticheArkONResult")
    protected InfoLicenzaArkON statisticheArkONResult;

    /**
     * Recupera il valore della proprietÃ  statisticheArkONResult.
     * 
     * @return
     *     possible object is
     *     {@link InfoLicenzaArkON }
     *     
     */
    public InfoLicenzaArkON getStatisticheArkONResult() {
        return statisticheArkONResult;
    }

    /**
     * Imposta il valore della proprietÃ  statisticheArkONResult.
     * 
     * @param value
     *     allowed object is
     *     {@link InfoLicenzaArkON }
     *     
     */
    public void setStatisticheArkONResult(InfoLicenzaArkON value) {
        this.statisticheArkONResult = value;
    }

}
