/*
 * Binds an NOrdImmobile string, a Condominio byte and a nested DatiCatastali block, in that order.
 * JAXB reads and writes the fields directly.
 */
package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Dati_Catastali_Recupero_Patrimonio_Edilizio_Type", propOrder = {
    "nOrdImmobile",
    "condominio",
    "datiCatastali"
})
@XmlSeeAlso({
    SezioneDatiCatastaliRecuperoPatrimonioEdilizioType.DatiCatastaliRecuperoPatrimonioEdilizio.class
})
public class DatiCatastaliRecuperoPatrimonioEdilizioType {

  // Binding uses the field and its @XmlElement name, so the getter named getNOrdImmobile has no
  // effect on the XML element name.
  @XmlElement(name = "NOrdImmobile")
  protected String nOrdImmobile;
  @XmlElement(name = "Condominio")
  protected Byte condominio;
  @XmlElement(name = "DatiCatastali")
  protected DatiCatastaliType datiCatastali;

  public String getNOrdImmobile() {
    return nOrdImmobile;
  }

  public void setNOrdImmobile(String value) {
    this.nOrdImmobile = value;
  }

  public Byte getCondominio() {
    return condominio;
  }

  public void setCondominio(Byte value) {
    this.condominio = value;
  }

  public DatiCatastaliType getDatiCatastali() {
    return datiCatastali;
  }

  public void setDatiCatastali(DatiCatastaliType value) {
    this.datiCatastali = value;
  }

}
