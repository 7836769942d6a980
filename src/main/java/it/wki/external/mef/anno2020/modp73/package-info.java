/**
 * Gives this package's JAXB mappings a default p73 namespace and namespace-qualifies their local
 * elements.
 */
@XmlSchema(namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:p73", elementFormDefault = XmlNsForm.QUALIFIED)
package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
