/**
 * Binds the package's classes to the common namespace and tells JAXB to write that namespace with
 * the cm prefix.
 */
@XmlSchema(namespace = "urn:www.telrelio.gov.it:specificheTecniche:common", xmlns = @XmlNs(prefix = "cm", namespaceURI = "urn:www.telrelio.gov.it:specificheTecniche:common"))
package it.gov.telrelio.specifichetecniche._73019.common;

import javax.xml.bind.annotation.XmlNs;
import javax.xml.bind.annotation.XmlSchema;
