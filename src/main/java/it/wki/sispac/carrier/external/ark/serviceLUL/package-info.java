/**
 * Places every type in this package in one target namespace, with namespace-qualified local
 * elements.
 */
@javax.xml.bind.annotation.XmlSchema(namespace = "http://arkm.wki.it/arkws/2/0/0/", elementFormDefault = javax.xml.bind.annotation.XmlNsForm.QUALIFIED)
package it.wki.sispac.carrier.external.ark.serviceLUL;
