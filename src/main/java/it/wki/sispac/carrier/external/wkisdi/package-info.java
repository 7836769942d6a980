/**
 * Puts every wkisdi binding in the fattel namespace with qualified child elements.
 */
@javax.xml.bind.annotation.XmlSchema(namespace = "http://fattel.wolterskluweritalia.it/", elementFormDefault = javax.xml.bind.annotation.XmlNsForm.QUALIFIED)
package it.wki.sispac.carrier.external.wkisdi;
