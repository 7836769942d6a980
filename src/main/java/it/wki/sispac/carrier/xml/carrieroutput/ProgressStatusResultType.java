/*
 * Contains no fields, so it binds an empty element and no content reaches the Java object.
 */
package it.wki.sispac.carrier.xml.carrieroutput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProgressStatusResultType", propOrder = {})
public class ProgressStatusResultType {


}
