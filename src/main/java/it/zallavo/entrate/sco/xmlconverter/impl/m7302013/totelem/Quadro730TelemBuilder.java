package it.zallavo.entrate.sco.xmlconverter.impl.m7302013.totelem;

import it.zallavo.entrate.sco.xmlconverter.converter.DatiContabiliFiller;
import it.zallavo.entrate.sco.xmlconverter.model.Tag;
import it.zallavo.entrate.sco.xmlconverter.util.LinkedProperties;
import it.zallavo.entrate.sco.xmlconverter.util.TelemUtils;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;

import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Monta il totelem di un quadro 730
 */
public abstract class Quadro730TelemBuilder implements DatiContabiliFiller {

	
	protected XMLReader reader;

	/**
	 * Only the reader is set here. Each subclass constructor must then set propertiesQuadro,
	 * nomeDichiarazione and nomeQuadro before fill runs, because fill reads all three.
	 */
	public Quadro730TelemBuilder( XMLReader reader ) throws Exception {
		this.reader = reader;
	}
	
	//nome del quadro
	protected String nomeQuadro;	
	
	protected String nomeDichiarazione;
	
	/**
	 * This maps a tag path, relative to the module, to the base of the output key. Paths with no
	 * entry here are dropped.
	 */
	protected LinkedProperties propertiesQuadro;


	public LinkedProperties getPropertiesQuadro() {
		return propertiesQuadro;
	}
	
	
	/**
	 * Deve essere implementato controllando i tagli che si ripetono in quel quadro.
	 */
	abstract void _populateMapMultipleOccurrences(String nomeTagPrecedente, String postixKey, Map<String, String> datiContabili) throws Exception;
	

	
	/**
	 * Gestisce i tag che possono ripetersi piu' volte sotto lo stesso nodo,
	 * numerando le occorrenze nell'xpath ( es. Terreno[1], Terreno[2] ).
	 * 
	 * @param tagPrecedente nodo in cui ci sono le multiple occorrenze di interesse
	 * @param postixKey suffisso al nome del tag che costruisce la chiave	
	 * @param datiContabili mappa dei dati contabili da riempire
	 * @param tagNameDaControllare nome del tag che si ripete
	 * @param prefixReplaceName prefisso da anteporre all'xpath dei tag
	 * 
	 */
	protected void _populateMapMultipleOccurrences( Node tagPrecedente, 
			String postixKey, 
			Map<String, String> datiContabili,
			String tagNameDaControllare,
			String prefixReplaceName) throws Exception{
		
		// This is rebuilt after each matching child, so every occurrence is converted only with
		// its own paths.
		List<Tag> lista = null;
		//counter del numero di istanze		
		int contaIstanze = 1;
		// A missing parent node adds nothing to the map.
		if(tagPrecedente != null){
			lista = new Vector<Tag>();
			for( int k=0; k < tagPrecedente.getChildNodes().getLength(); k++){
				if( tagPrecedente.getChildNodes().item(k).getNodeType() != Node.TEXT_NODE ){
					// This is a substring test, not an equality test. Any child whose name
					// contains tagNameDaControllare counts as an occurrence and advances the
					// counter.
					if( tagPrecedente.getChildNodes().item(k).getNodeName().indexOf(tagNameDaControllare) != -1 ){
						TelemUtils.getAllPaths( tagPrecedente.getChildNodes().item(k), lista, "" );
						// The counter starts at 1 and only counts matching children. For example,
						// the third Terreno gets paths rewritten from "Terreno" to "Terreno[3]".
						_populateMap( lista, postixKey, datiContabili, tagNameDaControllare, tagNameDaControllare+"["+contaIstanze+"]", prefixReplaceName);
						contaIstanze++;
						lista = new Vector<Tag>();
					}
				}
			}
		}
		tagPrecedente = null;
		
	}
	
	
	
	
	
	
	/**
	 * 
	 * @param datiCont	datidi contabili in formato di output
	 */
	public void fill( Map<String, String> datiCont ) throws Exception{
		
		List<Tag> lista = null;
		
		// Example of the built path:
		// /m730:Documento730/m730:DichiarazioneCon/m730:DatiContabili/m730:QuadroA.
		String prefix = "/m730:Documento730/m730:"
					+nomeDichiarazione+"/m730:DatiContabili/m730:"+nomeQuadro;
		
		/**************
		 * PRIMO MODULO 
		 */
		Node primoModulo = reader.getNode(prefix +"/m730:PrimoModulo" );
		
		// This decides the numbering of the Modulo elements further down.
		boolean esistePrimoModulo = primoModulo !=null;
		if( esistePrimoModulo ){
			lista = new Vector<Tag>();
			for(int k=0;  k<primoModulo.getChildNodes().getLength(); k++ ){
				// Only text nodes are skipped, so other non-element nodes still reach getAllPaths.
				// All children of the first module go into a single list.
				if( primoModulo.getChildNodes().item(k).getNodeType() != Node.TEXT_NODE ){
					TelemUtils.getAllPaths( primoModulo.getChildNodes().item(k), lista, "" );
				}
			}
			// The first module always gets number 1 in the key suffix. This flat pass maps
			// non-repeating paths. The repeating tags are handled by the next call with the same
			// suffix.
			_populateMap( lista, TelemUtils.fillWithChar( "0", "1", 8 ), datiCont, null, null, null);
			_populateMapMultipleOccurrences(prefix +"/m730:PrimoModulo",  TelemUtils.fillWithChar( "0", "1", 8 ), datiCont);
		}
		primoModulo = null;
		/****************
		 * ALTRI MODULI
		 */
		NodeList moduli = reader.getNodeList( prefix +"/m730:Modulo" );
		if( moduli != null ){
			int numModuli = moduli.getLength();
			if( numModuli > 0 ){
				for( int i=0; i<numModuli; i++ ){
					/**
					 * se esiste il primo modulo, servira' scrivere 2, 3, ecc
					 */
					int delta=1;
					// When PrimoModulo exists, Modulo[1] becomes number 2, and so on. Without it,
					// Modulo[1] becomes number 1.
					if( esistePrimoModulo ){
						delta=2;
					}
					for(int y=0;  y<moduli.item(i).getChildNodes().getLength(); y++ ){
						
						if( moduli.item(i).getChildNodes().item(y).getNodeType() != Node.TEXT_NODE ){
							lista = new Vector<Tag>();
							
							TelemUtils.getAllPaths( moduli.item(i).getChildNodes().item(y), lista, "" );
							_populateMap( lista, TelemUtils.fillWithChar( "0", (i+delta)+"", 8 ), datiCont, null, null, null);
							// Here the XPath index is the 1-based position i+1. It is independent
							// of the number used in the key.
							_populateMapMultipleOccurrences(prefix +"/m730:Modulo["+(i+1)+"]",  TelemUtils.fillWithChar( "0", (i+delta)+"", 8 ), datiCont);
						}
					}
				}
			}
		}
		
		moduli = null;
	
	}
	
	
	
	/**
	 * 
	 * @param tags tag da convertire
	 * @param postfix suffisso della chiave
	 * @param datiContabili mappa dei dati contabili da riempire
	 * @param tagNameDaControllare testo da sostituire nell'xpath
	 * @param prefixReplaceName testo che sostituisce tagNameDaControllare
	 * @param trimStart prefisso da anteporre all'xpath
	 */
	protected void _populateMap( List<Tag> tags, 
			String postfix, 
			Map<String, String> datiContabili,
			String tagNameDaControllare,
			String prefixReplaceName,
			String trimStart) {
		
		String key = null;
		String tagXPath = null;
		// If two tags resolve to the same key, the later put overwrites the earlier value.
		for( Tag t : tags ){
			
			tagXPath = t.getxPath().trim();
			if(prefixReplaceName != null && tagNameDaControllare != null  ){
				// replaceAll treats tagNameDaControllare as a regular expression and rewrites
				// every occurrence of it in the path.
				tagXPath = tagXPath.replaceAll( tagNameDaControllare, prefixReplaceName);
			}
			
			if(trimStart != null){
				// This adds back the parent segment that was lost when paths were collected below
				// that parent. That way the path matches the keys in propertiesQuadro.
				tagXPath = trimStart+tagXPath;
			}
			
			key = getPropertiesQuadro().getProperty( tagXPath );
			if( key != null ){
				// The output key is the properties value followed by the module suffix.
				datiContabili.put( new StringBuilder().append(key).
										append(postfix).
										toString(), t.getValue() );
			}
		}
		
	}
	
	
}
