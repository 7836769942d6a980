/**
 * Puts this package's types in the given schema namespace and namespace-qualifies their child
 * elements by default.
 */
@XmlSchema(namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:common", elementFormDefault = XmlNsForm.QUALIFIED)
package it.wki.external.mef.anno2020.sce;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
