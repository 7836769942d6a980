/**
 * The qualified form places nested elements, not only roots, in this namespace.
 */
@javax.xml.bind.annotation.XmlSchema(namespace = "http://microsoft.com/webservices", elementFormDefault = javax.xml.bind.annotation.XmlNsForm.QUALIFIED)
package it.wki.sispac.carrier.external.registrystamp;
