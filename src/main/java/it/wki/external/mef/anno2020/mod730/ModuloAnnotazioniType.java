/*
 * Holds a repeating list of annotation entries written as successive Annotazione elements.
 */
package it.wki.external.mef.anno2020.mod730;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Modulo_Annotazioni_Type", propOrder = { "annotazione" })
public class ModuloAnnotazioniType {

  @XmlElement(name = "Annotazione", required = true)
  protected List<AnnotazioneType> annotazione;

  // The list is created lazily on first access, so this never returns null. With no setter,
  // callers add entries to the returned live list, and JAXB fills the field directly when
  // unmarshalling.
  public List<AnnotazioneType> getAnnotazione() {
    if (annotazione == null) {
      annotazione = new ArrayList<>();
    }
    return this.annotazione;
  }

}
