/**
 * Places every class in this package in one namespace. QUALIFIED puts nested elements in it too,
 * and m730 is the prefix requested on output.
 */
@XmlSchema(namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:730", elementFormDefault = XmlNsForm.QUALIFIED, xmlns = @XmlNs(prefix = "m730", namespaceURI = "urn:www.telrelio.gov.it:specificheTecniche:sco:730"))
package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlNs;
import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
