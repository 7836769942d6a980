package it.wki.external.mef.anno2020.irap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for IntestazioneType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IntestazioneType", namespace = "www.telrelio.gov.it:specificheTecniche:telent:v1", propOrder = {
    "codiceFiscaleFornitore",
    "spazioServizioTelematico"
})
@XmlRootElement(name = "Intestazione", namespace = "www.telrelio.gov.it:specificheTecniche:telent:v1")
public class IntestazioneType {

    // Required by the schema, yet nothing here stops a null value; marshalling then drops the
    // element and the message fails validation only if a schema is attached.
    @XmlElement(name = "CodiceFiscaleFornitore", required = true)
    protected String codiceFiscaleFornitore;
    // Optional; a null value omits the element entirely.
    @XmlElement(name = "SpazioServizioTelematico")
    protected String spazioServizioTelematico;

    /**
     * Gets the value of the codiceFiscaleFornitore property.
     */
    public String getCodiceFiscaleFornitore() {
        return codiceFiscaleFornitore;
    }

    /**
     * Sets the value of the codiceFiscaleFornitore property.
     */
    public void setCodiceFiscaleFornitore(String codiceFiscaleFornitore) {
        this.codiceFiscaleFornitore = codiceFiscaleFornitore;
    }

    /**
     * Gets the value of the spazioServizioTelematico property.
     */
    public String getSpazioServizioTelematico() {
        return spazioServizioTelematico;
    }

    /**
     * Sets the value of the spazioServizioTelematico property.
     */
    public void setSpazioServizioTelematico(String spazioServizioTelematico) {
        this.spazioServizioTelematico = spazioServizioTelematico;
    }

}
