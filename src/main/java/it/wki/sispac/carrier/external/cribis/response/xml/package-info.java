/**
 * Puts every element of the package into the "2012-04-20" namespace, qualified.
 */
@XmlSchema(namespace = "2012-04-20", elementFormDefault = XmlNsForm.QUALIFIED)
package it.wki.sispac.carrier.external.cribis.response.xml;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
