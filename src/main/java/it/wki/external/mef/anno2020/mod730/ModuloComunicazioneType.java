/*
 * Binds a communication module that combines a required condominium block with optional cadastral
 * data, an optional cadastral-registration request and any number of supplier entries. JAXB writes
 * them in that order, reading fields directly. The three single blocks use setters, while the
 * supplier entries are managed through the list returned by the getter.
 */
package it.wki.external.mef.anno2020.mod730;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Modulo_Comunicazione_Type", propOrder = { "datiCondominio", "datiCatastali", "domandaAccatastamento",
    "datiFornitore" })
public class ModuloComunicazioneType {

  @XmlElement(name = "DatiCondominio", required = true)
  protected DatiCondominioType datiCondominio;
  @XmlElement(name = "DatiCatastali")
  protected DatiCatastaliType datiCatastali;
  @XmlElement(name = "DomandaAccatastamento")
  protected DomandaAccatastamentoType domandaAccatastamento;
  // Each list item marshals as its own DatiFornitore element. Both an empty list and a null field
  // produce none.
  @XmlElement(name = "DatiFornitore")
  protected List<DatiFornitoreType> datiFornitore;

  public DatiCondominioType getDatiCondominio() {
    return datiCondominio;
  }

  public void setDatiCondominio(DatiCondominioType value) {
    this.datiCondominio = value;
  }

  public DatiCatastaliType getDatiCatastali() {
    return datiCatastali;
  }

  public void setDatiCatastali(DatiCatastaliType value) {
    this.datiCatastali = value;
  }

  public DomandaAccatastamentoType getDomandaAccatastamento() {
    return domandaAccatastamento;
  }

  public void setDomandaAccatastamento(DomandaAccatastamentoType value) {
    this.domandaAccatastamento = value;
  }

  // The list is created on first access, so callers get a non-null live list to add suppliers to.
  // There is no setter to replace it.
  public List<DatiFornitoreType> getDatiFornitore() {
    if (datiFornitore == null) {
      datiFornitore = new ArrayList<>();
    }
    return this.datiFornitore;
  }

}
