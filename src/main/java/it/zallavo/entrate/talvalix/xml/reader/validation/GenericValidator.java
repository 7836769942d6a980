package it.zallavo.entrate.talvalix.xml.reader.validation;

import java.io.InputStream;
import java.util.List;

/**
 * Interfaccia GenericValidator.
 */
public interface GenericValidator {


	/**
	 * Metodo validate: recupera la lista degli errori.
	 * 
	 * @param xmlPath path Xml
	 * @return ScoValidationElement
	 * @throws Exception eccezione generica
	 */
	List<ScoValidationElement> validate(String xmlPath) throws Exception;
	
	
	/**
	 * Metodo validate: recupera la lista degli errori.
	 * 
	 * @param xmlSource stream Xml
	 * @return ScoValidationElement
	 * @throws Exception eccezione generica
	 */
	List<ScoValidationElement> validate(InputStream xmlSource) throws Exception;
}
