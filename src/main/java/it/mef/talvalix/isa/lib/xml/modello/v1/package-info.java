/**
 * Places every class of this package in the model v1 namespace. It also makes their local elements
 * namespace-qualified when marshalled.
 */
@XmlSchema(namespace = "http://www.talvalix.it/entrate/frontend/isa/modello/v1", elementFormDefault = XmlNsForm.QUALIFIED)
package it.mef.talvalix.isa.lib.xml.modello.v1;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
