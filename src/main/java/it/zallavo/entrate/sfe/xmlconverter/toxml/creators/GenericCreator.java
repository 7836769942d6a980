package it.zallavo.entrate.sfe.xmlconverter.toxml.creators;

import it.zallavo.entrate.sfe.xmlconverter.toxml.builders.DatiContabiliFiller;

import java.util.Map;

import org.apache.xmlbeans.XmlObject;

/**
 * Interfaccia esposta che definisce i metodi base che il creator dei quadri di un modello deve implementare.
 *
 */
public interface GenericCreator {

	/**
	 * Il metodo espone il builder per i dati del quadro A della dichiarazione.
	 * @param xmlObject
	 */
	public DatiContabiliFiller getRecordABuilder( final XmlObject xmlObject ) throws Exception;
	
	/**
	 * Il metodo espone il builder per i dati del quadro B della dichiarazione.
	 * @param xmlObject
	 */
	public DatiContabiliFiller getRecordBBuilder( final XmlObject xmlObject ) throws Exception;
	
	/**
	 * Il metodo compone il quadro A.
	 * @param dichiarazione
	 * @param xmlObject
	 * @throws Exception
	 */
	public void composeRecordA( final Map<String, String> dichiarazione, final XmlObject xmlObject ) throws Exception;
	
	/**
	 * Il metodo compone il quadro B.
	 * @param dichiarazione
	 * @param xmlObject
	 * @throws Exception
	 */
	public void composeRecordB( final Map<String, String> dichiarazione, final XmlObject xmlObject ) throws Exception;

	/**
	 * Il metodo compone il documento di dichiarazione, escluso gli oggetti frontespizio.
	 * @param dichiarazione
	 * @param xmlObject
	 * @throws Exception
	 */
	public void composeDichiarazione( final Map<String, String> dichiarazione, final XmlObject xmlObject ) throws Exception;
	
}
