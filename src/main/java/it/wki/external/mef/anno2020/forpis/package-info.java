/**
 * Sets the package's default XML namespace and requires namespace-qualified element names.
 */
@XmlSchema(namespace = "urn:xml.isa.talvalix.it", elementFormDefault = XmlNsForm.QUALIFIED)
package it.wki.external.mef.anno2020.forpis;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
