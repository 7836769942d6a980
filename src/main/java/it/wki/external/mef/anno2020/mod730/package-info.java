/**
 * Sets the default XML namespace for this package's JAXB types and qualifies their elements.
 */
@XmlSchema(namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:730", elementFormDefault = XmlNsForm.QUALIFIED)
package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
