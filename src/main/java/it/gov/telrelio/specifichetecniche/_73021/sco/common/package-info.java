/**
 * Puts the JAXB-mapped classes of this package in a single XML namespace, requires their elements
 * to be namespace-qualified, and declares sc as that namespace's preferred prefix.
 */
@XmlSchema(namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:common", elementFormDefault = XmlNsForm.QUALIFIED, xmlns = @XmlNs(prefix = "sc", namespaceURI = "urn:www.telrelio.gov.it:specificheTecniche:sco:common"))
package it.gov.telrelio.specifichetecniche._73021.sco.common;

import javax.xml.bind.annotation.XmlNs;
import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
