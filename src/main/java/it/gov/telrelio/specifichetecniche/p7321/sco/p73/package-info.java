/**
 * Binds this package's JAXB classes to the p73 namespace, with qualified elements by default and
 * the prefix p73 when written.
 */
@XmlSchema(namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:p73", elementFormDefault = XmlNsForm.QUALIFIED, xmlns = @XmlNs(prefix = "p73", namespaceURI = "urn:www.telrelio.gov.it:specificheTecniche:sco:p73"))
package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlNs;
import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
