/**
 * Binds the package to the VIES types namespace, with local elements qualified.
 */
@javax.xml.bind.annotation.XmlSchema(namespace = "urn:ec.europa.eu:taxud:vies:services:checkVat:types", elementFormDefault = javax.xml.bind.annotation.XmlNsForm.QUALIFIED)
package it.wki.sispac.carrier.external.agenziae.vies;
