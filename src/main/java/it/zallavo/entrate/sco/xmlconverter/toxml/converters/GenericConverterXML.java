/*
 * Adds the supply type code to the document-conversion contract.
 */
package it.zallavo.entrate.sco.xmlconverter.toxml.converters;

public interface GenericConverterXML extends GenericConverterToDocument {
	String getTipoFornitura();
}
