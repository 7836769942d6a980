/**
 * Puts this package's types in the arkws 1/0/0 namespace and qualifies their local elements.
 */
@javax.xml.bind.annotation.XmlSchema(namespace = "http://arkm.wki.it/arkws/1/0/0/", elementFormDefault = javax.xml.bind.annotation.XmlNsForm.QUALIFIED)
package it.wki.sispac.carrier.external.ark.service63;
