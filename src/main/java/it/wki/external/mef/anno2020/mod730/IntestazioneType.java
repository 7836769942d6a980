/*
 * Binds the message header, holding the supplier's tax code and an optional service field. Unlike
 * the other types here, it is both a named type and a root element in an explicit namespace, so it
 * can be marshalled on its own or nested as the Intestazione child of Messaggio.
 */
package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IntestazioneType", namespace = "www.telrelio.gov.it:specificheTecniche:telent:v1", propOrder = {
    "codiceFiscaleFornitore", "spazioServizioTelematico" })
@XmlRootElement(name = "Intestazione", namespace = "www.telrelio.gov.it:specificheTecniche:telent:v1")
public class IntestazioneType {

  @XmlElement(name = "CodiceFiscaleFornitore", required = true)
  protected String codiceFiscaleFornitore;
  // When this field is null, only CodiceFiscaleFornitore is written inside the header.
  @XmlElement(name = "SpazioServizioTelematico")
  protected String spazioServizioTelematico;

  public String getCodiceFiscaleFornitore() {
    return codiceFiscaleFornitore;
  }

  public void setCodiceFiscaleFornitore(String value) {
    this.codiceFiscaleFornitore = value;
  }

  public String getSpazioServizioTelematico() {
    return spazioServizioTelematico;
  }

  public void setSpazioServizioTelematico(String value) {
    this.spazioServizioTelematico = value;
  }

}
