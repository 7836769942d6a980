/*
 * Holds the foreign-residence details of a non-resident subject: the state name, its code and an
 * identification code issued abroad. All three are optional strings bound by field, so any of them
 * may be null and is then left out of the XML. The type is declared in the same namespace as
 * SoggettiDiversiDaPFType.
 */
package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Soggetti_Non_Residenti_Type", namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:common", propOrder = {
    "statoEsteroResidenza",
    "codiceStatoEstero",
    "codiceIdentificazioneEstero"
})
public class SoggettiNonResidentiType {

    @XmlElement(name = "StatoEsteroResidenza")
    protected String statoEsteroResidenza;
    // The state code and the state name are stored separately, and nothing here keeps them
    // consistent with each other.
    @XmlElement(name = "CodiceStatoEstero")
    protected String codiceStatoEstero;
    @XmlElement(name = "CodiceIdentificazioneEstero")
    protected String codiceIdentificazioneEstero;

    public String getStatoEsteroResidenza() {
        return statoEsteroResidenza;
    }

    public void setStatoEsteroResidenza(String value) {
        this.statoEsteroResidenza = value;
    }

    public String getCodiceStatoEstero() {
        return codiceStatoEstero;
    }

    public void setCodiceStatoEstero(String value) {
        this.codiceStatoEstero = value;
    }

    public String getCodiceIdentificazioneEstero() {
        return codiceIdentificazioneEstero;
    }

    public void setCodiceIdentificazioneEstero(String value) {
        this.codiceIdentificazioneEstero = value;
    }

}
