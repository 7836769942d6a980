/**
 * Puts every JAXB type of this package in the common URN namespace, written with the prefix cm.
 */
@XmlSchema(namespace = "urn:www.telrelio.gov.it:specificheTecniche:common", xmlns = @XmlNs(prefix = "cm", namespaceURI = "urn:www.telrelio.gov.it:specificheTecniche:common"))
package it.gov.telrelio.specifichetecniche.common;

import javax.xml.bind.annotation.XmlNs;
import javax.xml.bind.annotation.XmlSchema;
