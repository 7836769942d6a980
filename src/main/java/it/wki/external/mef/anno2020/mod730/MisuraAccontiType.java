/*
 * Groups the choices for reduced advance payments. Three nested CasellaAccontoType elements cover
 * income tax, the municipal surcharge and the flat-rate rental tax, followed by a text field for
 * the number of instalments. JAXB writes them in that order, reading the fields directly.
 */
package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Misura_Acconti_Type", propOrder = { "irpefMisuraInferiore", "addComunaleMisuraInferiore",
    "cedolareSeccaMisuraInferiore", "numeroRate" })
public class MisuraAccontiType {

  // Each of the three CasellaAccontoType fields is optional. A null one is left out, so only the
  // taxes the caller sets appear in the output.
  @XmlElement(name = "IrpefMisuraInferiore")
  protected CasellaAccontoType irpefMisuraInferiore;
  @XmlElement(name = "AddComunaleMisuraInferiore")
  protected CasellaAccontoType addComunaleMisuraInferiore;
  @XmlElement(name = "CedolareSeccaMisuraInferiore")
  protected CasellaAccontoType cedolareSeccaMisuraInferiore;
  // This is a plain text element and is not tied to any of the three boxes above it.
  @XmlElement(name = "NumeroRate")
  protected String numeroRate;

  public CasellaAccontoType getIrpefMisuraInferiore() {
    return irpefMisuraInferiore;
  }

  public void setIrpefMisuraInferiore(CasellaAccontoType value) {
    this.irpefMisuraInferiore = value;
  }

  public CasellaAccontoType getAddComunaleMisuraInferiore() {
    return addComunaleMisuraInferiore;
  }

  public void setAddComunaleMisuraInferiore(CasellaAccontoType value) {
    this.addComunaleMisuraInferiore = value;
  }

  public CasellaAccontoType getCedolareSeccaMisuraInferiore() {
    return cedolareSeccaMisuraInferiore;
  }

  public void setCedolareSeccaMisuraInferiore(CasellaAccontoType value) {
    this.cedolareSeccaMisuraInferiore = value;
  }

  public String getNumeroRate() {
    return numeroRate;
  }

  public void setNumeroRate(String value) {
    this.numeroRate = value;
  }

}
