package it.gov.telrelio.specifichetecniche.ira21.sco.ira;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Primo_Modulo_Type complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Primo_Modulo_Type", propOrder = {
    "ulterioriCompPosISA"
})
@XmlSeeAlso({
    // @XmlSeeAlso registers these subclasses with any JAXBContext built on this class. Without it,
    // an instance of a subclass could not be marshalled or unmarshalled through a PrimoModuloType
    // reference.
    PrimoModuloIEType.class,
    PrimoModuloIQType.class,
    PrimoModuloIPType.class
})
public class PrimoModuloType {

  // This is the only property of the base type, so it is shared by the IE, IQ and IP modules. When
  // marshalling, base-type elements come before the elements a subclass adds.
  @XmlElement(name = "UlterioriCompPosISA")
  protected UlterioriCompPosISAType ulterioriCompPosISA;

  /**
   * Recupera il valore della proprietà ulterioriCompPosISA.
   * 
   * @return
   *     possible object is
   *     {@link UlterioriCompPosISAType }
   *     
   */
  public UlterioriCompPosISAType getUlterioriCompPosISA() {
    return ulterioriCompPosISA;
  }

  /**
   * Imposta il valore della proprietà ulterioriCompPosISA.
   * 
   * @param value
   *     allowed object is
   *     {@link UlterioriCompPosISAType }
   *     
   */
  public void setUlterioriCompPosISA(UlterioriCompPosISAType value) {
    this.ulterioriCompPosISA = value;
  }

}
