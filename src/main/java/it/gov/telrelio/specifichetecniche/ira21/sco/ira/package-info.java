/**
 * Binds every class in this package to one namespace, with qualified elements and the ir prefix
 * suggested for output.
 */
@XmlSchema(namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:ira", elementFormDefault = XmlNsForm.QUALIFIED, xmlns = @XmlNs(prefix = "ir", namespaceURI = "urn:www.telrelio.gov.it:specificheTecniche:sco:ira"))
package it.gov.telrelio.specifichetecniche.ira21.sco.ira;

import javax.xml.bind.annotation.XmlNs;
import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
