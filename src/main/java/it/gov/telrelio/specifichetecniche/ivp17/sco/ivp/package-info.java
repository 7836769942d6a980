/**
 * QUALIFIED puts every local element in this namespace, and the iv prefix is declared for it on
 * output.
 */
@XmlSchema(namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:ivp", elementFormDefault = XmlNsForm.QUALIFIED, xmlns = @XmlNs(prefix = "iv", namespaceURI = "urn:www.telrelio.gov.it:specificheTecniche:sco:ivp"))
package it.gov.telrelio.specifichetecniche.ivp17.sco.ivp;

import javax.xml.bind.annotation.XmlNs;
import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
