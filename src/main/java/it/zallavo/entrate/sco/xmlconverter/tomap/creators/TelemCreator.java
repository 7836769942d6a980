package it.zallavo.entrate.sco.xmlconverter.tomap.creators;

import it.zallavo.entrate.sco.xmlconverter.toxml.builders.DatiContabiliFiller;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;

import java.util.Map;

import javax.xml.namespace.NamespaceContext;

import org.w3c.dom.Node;

/**
 * Builds the flat key/value maps for declarations and headers, in the layout of the official
 * record table.
 */
public interface TelemCreator {

	/**
	 * Dato in ingresso un oggetto Node che rappresenta la dichiarazione singola, produce in uscita
	 * una Map<String,String> che rappresenta questa dichiarazione con le relative informazioni. 
	 * I dati presenti nella mappa seguono la struttura del tabellato ufficiale fornito dall'agenzia
	 * delle entrate.
	 * 
	 * @param node è il Node che rappresenta la dichiarazione da convertire.
	 * @param nsContext è il namespaceContext necessaio all'interno delle xpath.
	 * @return una mappa rappresentante una dichiarazione.
	 * @throws Exception in caso di errori nella lettura dell'xml in ingresso.
	 * 
	 */
	public Map<String,String> composeDichiarazione(Node node, NamespaceContext nsContext) throws Exception;


	/**
	 * Dato in ingresso una stringa che rappresenta una dichiarazione,produce in uscita
	 * una Map<String,String> che rappresenta questa dichiarazione con le relative informazioni.
	 * I dati presenti nella mappa seguono la struttura del tabellato ufficiale fornito 
	 * dall'agenzia delle entrate.
	 * 
	 * @param nodeContainer è la stringa con l'xml della dichiarazione che si vuole convertire
	 * @param identificativo è l'identificativo della dichiarazione.
	 * @param nsContext è il namespaceContext necessaio all'interno delle xpath.
	 * @return una mappa rappresentante una dichiarazione.
	 * @throws Exception in caso di errori nella lettura dell'xml in ingresso.
	 * 
	 */
	public Map<String,String> composeDichiarazione(String nodeContainer, String identificativo, NamespaceContext nsContext) throws Exception;

	/**
	 * Dato in ingresso un reader sulla dichiarazione, produce in uscita
	 * un DatiContabiliFiller che riempie la mappa di dati con il frontespizio.
	 * 
	 * @param reader è un XMLReader che consente di leggere l'xml della dichiarazione.
	 * @return un DatiContabiliFiller per il frontespizio.
	 * @throws Exception in caso di errori nella lettura del reader in ingresso.
	 */
	public DatiContabiliFiller getFrontespizioBuilder(XMLReader reader) throws Exception;

	/**
	 * Dato in ingresso un reader sull'intestazione, produce in uscita
	 * un DatiContabiliFiller che riempie la mappa di dati con il recordA.
	 * 
	 * @param reader è un XMLReader che consente di leggere l'xml dell'intestazione.
	 * @return un DatiContabiliFiller per il recordA.
	 * @throws Exception in caso di errori nella lettura del reader in ingresso.
	 */
	public DatiContabiliFiller getRecordABuilder(XMLReader reader) throws Exception;

}
