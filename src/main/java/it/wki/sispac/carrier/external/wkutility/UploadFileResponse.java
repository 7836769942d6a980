/*
 * Empty JAXB root element for the UploadFile reply, which carries no data since uploadFile returns
 * void.
 */
package it.wki.sispac.carrier.external.wkutility;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "UploadFileResponse")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class UploadFileResponse {


}
