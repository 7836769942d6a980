/**
 * Default namespace of the download service, with qualified elements: the request and response
 * wrappers' fields are in the service's namespace, and the plain fields of the data types in the
 * namespace of their type.
 */
@javax.xml.bind.annotation.XmlSchema(namespace = "http://wki.weboffice.eu/WSDownloadDoc6/01", elementFormDefault = javax.xml.bind.annotation.XmlNsForm.QUALIFIED)
package it.wki.sispac.carrier.external.webdesk.downloaddoc6;
