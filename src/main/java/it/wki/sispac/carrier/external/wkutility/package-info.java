/**
 * Puts every JAXB-mapped element of this package, local ones included, in the service namespace.
 */
@XmlSchema(namespace = "http://wsutility.wk.it/1/0/0", elementFormDefault = XmlNsForm.QUALIFIED)
package it.wki.sispac.carrier.external.wkutility;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
