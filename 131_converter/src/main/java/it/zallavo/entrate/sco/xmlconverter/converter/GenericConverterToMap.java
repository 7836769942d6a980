/*
 * Declares what a converter offers: turning a declaration, record A or record Z DOM node into a
 * flat string-to-string map, optionally after XSD validation, validating a whole supply stream,
 * and running schematron checks that return either an item list or a report string.
 */
package it.zallavo.entrate.sco.xmlconverter.converter;

import it.zallavo.entrate.sco.xmlconverter.util.ScoLiquidazioneItemSchematron;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Node;

public interface GenericConverterToMap {
	public int getRecordBLength();

	public Map<String,String>  getDichiarazioneMapFromNode(Node n) throws Exception;

	public Map<String,String> getDichiarazioneMapFromNode(String nodeContent,String idDichiarazione) throws Exception;

	public Map<String,String> getRecordAMapFromNode(Node n) throws Exception;

	public Map<String,String> getRecordZMapFromNode(Node n) throws Exception;

	public Map<String, String> getDichiarazioneMapFromNodeWithValidation(
			Node n) throws Exception;

	public Map<String, String> getRecordAMapFromNodeWithValidation(
			Node n) throws Exception;

	public void validaFornitura(InputStream fornitura) throws Exception;

	//////////////////VALIDAZIONE SCHEMATRON
	public List<ScoLiquidazioneItemSchematron> liquidaDichiarazioneSchematron(
			Node n) throws Exception;

	public String liquidaDichiarazioneSchematronWithReport(Node n) throws Exception;


}
