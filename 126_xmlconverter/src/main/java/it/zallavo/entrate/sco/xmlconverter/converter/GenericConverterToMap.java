package it.zallavo.entrate.sco.xmlconverter.converter;

import java.io.InputStream;
import java.util.Map;

import org.w3c.dom.Node;

/**
 * Each method turns one declaration node into a field map, the WithValidation variants first
 * checking it against the XSD of the supply type.
 */
public interface GenericConverterToMap {
 
	/**
	 * Restituisce la dichiarazione sotto forma di Properties
	 */
	public Map<String,String> getDichiarazioneMapFromNode(Node genericDichiarazioneNode) throws Exception;
	
	/**
	 * Restituisce il recordA sotto forma di Properties
	 */
	public Map<String,String> getRecordAMapFromNode(Node genericDichiarazioneNode) throws Exception;
	
	/**
	 * Restituisce il recordZ sotto forma di Properties
	 */
	public Map<String,String> getRecordZMapFromNode(Node genericDichiarazioneNode) throws Exception;
	
	/**
	 * Restituisce la dichiarazione sotto forma di Properties
	 */
	public Map<String,String> getDichiarazioneMapFromNodeWithValidation(Node genericDichiarazioneNode) throws Exception;
	
	/**
	 * Restituisce il recordA sotto forma di Properties
	 */
	public Map<String,String> getRecordAMapFromNodeWithValidation(Node genericDichiarazioneNode) throws Exception;
	
	
	/**
	 * Valida una fornitura di dichiarazioni telematiche (con prologo,
	 * indentificativi della fornitura e lista di dichiarazioni singole)
	 * contro l'XSD relativa al tipo Fornitura
	 * lancia una {@link ScoValidationException} se i validatori relativi sono
	 * disponibili e se la fornitura non è valida
	 * @param fornitura
	 * @throws Exception
	 */
	public void validaFornitura(InputStream fornitura) throws Exception ;
}
