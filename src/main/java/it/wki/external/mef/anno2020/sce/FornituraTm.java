package it.wki.external.mef.anno2020.sce;

import javax.xml.bind.JAXBElement;
import javax.xml.namespace.QName;

/**
 * 
 * It's a wrapper for the root element of the {@link Fornitura} class in {@link JAXBElement} format.
 * 
 * 
 */
public class FornituraTm extends JAXBElement<Object> {

  /**
   * The namespace URI has no "urn:" prefix, unlike the sce types. It must match the telent
   * namespace used by Messaggio.
   */
  protected final static QName NAME = new QName(
      "www.telrelio.gov.it:specificheTecniche:telent:v1",
      "Fornitura");

  public FornituraTm(Object value) {
    // Declared type Object and null scope make this a global element whose content type is
    // resolved at runtime.
    super(NAME, Object.class, null, value);
  }

  public FornituraTm() {
    super(NAME, Object.class, null, null);
  }

}
