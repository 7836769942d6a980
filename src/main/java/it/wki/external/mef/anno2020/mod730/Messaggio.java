/*
 * Top-level document bound by JAXB, with an anonymous type (empty type name) and a root element in
 * the header's namespace. Marshalling an instance writes the Intestazione header followed by the
 * Contenuto body. It is the entry point from which the nested types are reached, with the content
 * produced by ContenutoType.
 */
package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "intestazione", "contenuto" })
@XmlRootElement(name = "Messaggio", namespace = "www.telrelio.gov.it:specificheTecniche:telent:v1")
public class Messaggio {

  // propOrder places the header before the content. Both children carry the root's namespace
  // explicitly, and each is required but still omitted if left null.
  @XmlElement(name = "Intestazione", namespace = "www.telrelio.gov.it:specificheTecniche:telent:v1", required = true)
  protected IntestazioneType intestazione;
  @XmlElement(name = "Contenuto", namespace = "www.telrelio.gov.it:specificheTecniche:telent:v1", required = true)
  protected ContenutoType contenuto;

  public IntestazioneType getIntestazione() {
    return intestazione;
  }

  public void setIntestazione(IntestazioneType value) {
    this.intestazione = value;
  }

  public ContenutoType getContenuto() {
    return contenuto;
  }

  public void setContenuto(ContenutoType value) {
    this.contenuto = value;
  }

}
