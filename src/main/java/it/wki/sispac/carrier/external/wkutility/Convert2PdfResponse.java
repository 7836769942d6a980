/*
 * Empty JAXB root element for the Convert2Pdf reply; it carries no data because convert2Pdf
 * returns void.
 */
package it.wki.sispac.carrier.external.wkutility;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "Convert2PdfResponse")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class Convert2PdfResponse {


}
