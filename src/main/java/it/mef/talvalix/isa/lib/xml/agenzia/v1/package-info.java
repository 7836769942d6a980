/**
 * Sets the XML namespace that JAXB gives to the schema types mapped by classes in this package.
 */
@XmlSchema(namespace = "http://sose.telrelio.gov.it/docs/xsd/isa/v1.0")
package it.mef.talvalix.isa.lib.xml.agenzia.v1;

import javax.xml.bind.annotation.XmlSchema;
