/*
 * Records the outcome as esito-elaborazione followed by data-esecuzione, bound directly on the
 * fields in that sequence; both stay raw strings, the date is not checked against any format, and
 * an absent element leaves its field null.
 */
package it.wki.sispac.carrier.xml.carrieroutput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ImportFattureResultType", propOrder = {"esitoElaborazione", "dataEsecuzione"})
public class ImportFattureResultType {

    @XmlElement(name = "esito-elaborazione")
    protected String esitoElaborazione;
    @XmlElement(name = "data-esecuzione")
    protected String dataEsecuzione;

    public String getEsitoElaborazione() { return esitoElaborazione; }
    public void setEsitoElaborazione(String value) { this.esitoElaborazione = value; }
    public String getDataEsecuzione() { return dataEsecuzione; }
    public void setDataEsecuzione(String value) { this.dataEsecuzione = value; }
}
