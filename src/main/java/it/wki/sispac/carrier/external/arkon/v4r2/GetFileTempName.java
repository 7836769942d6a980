/*
 * Marshals to an empty GetFileTempName root element: a request that carries no data, whose only
 * content is the element name itself.
 */
package it.wki.sispac.carrier.external.arkon.v4r2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "GetFileTempName")
public class GetFileTempName {

}
