/**
 * Puts this package's XML elements in one namespace, with local elements namespace-qualified.
 */
@XmlSchema(namespace = "http://arkm.wki.it/arkws/3/0/0/", elementFormDefault = XmlNsForm.QUALIFIED)
package it.wki.sispac.carrier.external.arkon.v4r2;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
