/*
 * Binds a tax-credit section to XML with JAXB: one required PrimoModulo element followed by any
 * number of Modulo elements, always written in that order because of propOrder. JAXB reads and
 * writes the fields directly, so the accessors exist only for application code.
 */
package it.wki.external.mef.anno2020.modp73;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Crediti_Imposta_Type", propOrder = {
    "primoModulo",
    "modulo"
})
public class CreditiImpostaType {

  @XmlElement(name = "PrimoModulo", required = true)
  protected PrimoModuloCreditiImpostaType primoModulo;
  @XmlElement(name = "Modulo")
  protected List<ModuloCreditiImpostaType> modulo;

  public PrimoModuloCreditiImpostaType getPrimoModulo() {
    return primoModulo;
  }

  public void setPrimoModulo(PrimoModuloCreditiImpostaType value) {
    this.primoModulo = value;
  }

  // Creates the list on first call and returns the live list, not a copy. Callers add modules to
  // it, since there is no setter, and an unset field reads as an empty list.
  public List<ModuloCreditiImpostaType> getModulo() {
    if (modulo == null) {
      modulo = new ArrayList<ModuloCreditiImpostaType>();
    }
    return this.modulo;
  }

}
