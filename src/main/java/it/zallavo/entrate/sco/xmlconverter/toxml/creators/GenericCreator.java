/*
 * Declares how a declaration's XML is filled from string maps: the builder getters wrap a record
 * node in a DatiContabiliFiller, and the compose methods write header, record B and accounting
 * values into given XmlObject nodes.
 */
package it.zallavo.entrate.sco.xmlconverter.toxml.creators;

import it.zallavo.entrate.sco.xmlconverter.toxml.builders.DatiContabiliFiller;

import java.util.Map;

import org.apache.xmlbeans.XmlObject;

public interface GenericCreator {

	public DatiContabiliFiller getRecordABuilder(XmlObject recordA) throws Exception;
	public DatiContabiliFiller getRecordBBuilder(XmlObject recordB) throws Exception;
	
	public void composeRecordA(Map<String, String> intestazione, XmlObject recordA) throws Exception;
	public void composeRecordB(Map<String, String> recordb, XmlObject recordBXml) throws Exception;
	public void composeDichiarazione(Map<String, String> elenco, XmlObject datiDichiarazioneContabili) throws Exception;

}
