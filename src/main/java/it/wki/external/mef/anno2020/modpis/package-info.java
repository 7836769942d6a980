/**
 * Binds this package's JAXB mappings by default to the ISA namespace, with qualified local
 * elements.
 */
@XmlSchema(namespace = "urn:xml.isa.talvalix.it", elementFormDefault = XmlNsForm.QUALIFIED)
package it.wki.external.mef.anno2020.modpis;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
