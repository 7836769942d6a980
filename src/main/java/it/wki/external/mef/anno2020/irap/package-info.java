/**
 * Puts the JAXB elements mapped in this package in the ira namespace, written qualified, unless an
 * annotation names another namespace.
 */
@XmlSchema(namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:ira", elementFormDefault = XmlNsForm.QUALIFIED)
package it.wki.external.mef.anno2020.irap;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
