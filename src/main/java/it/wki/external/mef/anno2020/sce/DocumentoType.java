package it.wki.external.mef.anno2020.sce;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per Documento_Type complex type.
 * 
 * <p>
 * Il seguente frammento di schema specifica il contenuto previsto contenuto in questa classe.
 * 
 * <pre>
 * &lt;complexType name="Documento_Type"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;attribute name="identificativo" use="required" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Documento_Type", namespace = "urn:www.telrelio.gov.it:specificheTecniche:common")
@XmlSeeAlso({
    // XmlSeeAlso registers the subclass with the context built for this type, so an instance of it
    // is written with its own elements and an xsi:type.
    DocumentoSCEType.class
})
public class DocumentoType {

  // This is written as an XML attribute, not a child element. It is mandatory in the schema, but a
  // null is not rejected here.
  @XmlAttribute(name = "identificativo", required = true)
  protected String identificativo;

  /**
   * Recupera il valore della proprietà identificativo.
   * 
   * @return possible object is
   *         {@link String }
   * 
   */
  public String getIdentificativo() {
    return identificativo;
  }

  /**
   * Imposta il valore della proprietà identificativo.
   * 
   * @param value
   *          allowed object is
   *          {@link String }
   * 
   */
  public void setIdentificativo(String value) {
    this.identificativo = value;
  }

}
