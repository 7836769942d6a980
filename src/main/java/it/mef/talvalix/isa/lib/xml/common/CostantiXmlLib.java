/*
 * Two package names, each written in the form of a JAXB context path, for the modello and agenzia
 * XML bindings.
 */
package it.mef.talvalix.isa.lib.xml.common;

public interface CostantiXmlLib {
	String XML_TALVALIX_JAXB_CONTEXT = "it.mef.talvalix.isa.lib.xml.modello.v1";
	String XML_AGENZIA_JAXB_CONTEXT = "it.mef.talvalix.isa.lib.xml.agenzia.v1";
}
