/**
 * Puts every bound type in this package under one namespace and qualifies nested elements such as
 * Codice with it as well. It also asks marshallers to use the sce prefix.
 */
@XmlSchema(namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:sce", elementFormDefault = XmlNsForm.QUALIFIED, xmlns = @XmlNs(prefix = "sce", namespaceURI = "urn:www.telrelio.gov.it:specificheTecniche:sco:sce"))
package it.gov.telrelio.specifichetecniche._73021.sco.sce;

import javax.xml.bind.annotation.XmlNs;
import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
