/**
 * Places Messaggio, its header and content types, and the Fornitura element in the telent v1
 * namespace, qualified, with the prefix tm.
 */
@XmlSchema(namespace = "www.telrelio.gov.it:specificheTecniche:telent:v1", elementFormDefault = XmlNsForm.QUALIFIED, xmlns = @XmlNs(prefix = "tm", namespaceURI = "www.telrelio.gov.it:specificheTecniche:telent:v1"))
package it.gov.telrelio.specifichetecniche.telent.v1.sfe.converter;

import javax.xml.bind.annotation.XmlNs;
import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
