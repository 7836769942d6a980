package it.zallavo.entrate.sco.xmlconverter.impl.irap2013.totelem;

import it.zallavo.entrate.sco.xmlconverter.converter.impl.IRAP13Converter;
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
 * Si occupa di completare la mappa dei parametri con i valori del frontespizio
 * di una dichiarazione.
 */
public class FrontespizioTelemBuilder {

	/**
	 * Riferimento all'oggetto contenente i valori per l'XML relativi al
	 * frontespizio.
	 */
	protected LinkedProperties propertiesFrontespizio = IRAP13Converter.propertiesFrontespizio;

	/**
	 * Xpath di riferimento al documento.
	 */
	private XMLReader reader;

	/**
	 * Costruttore.
	 *
	 * @param xmlDocument Documento xml di riferimento.
	 * @throws Exception Eccezione generata
	 */
	public FrontespizioTelemBuilder(final XMLReader xmlDocument) throws Exception {
		// Keeps the shared default mapping taken from IRAP13Converter.
		this.reader = xmlDocument;
	}

	/**
	 * Costruttore.
	 *
	 * @param xmlDocument         Documento xml di riferimento.
	 * @param contextPropertyFile Context passato
	 * @throws Exception Eccezione generata.
	 */
	public FrontespizioTelemBuilder(final XMLReader xmlDocument, final LinkedProperties contextPropertyFile)
	    throws Exception {
		// Replaces the default mapping with the one passed in, for this instance only.
		this.propertiesFrontespizio = contextPropertyFile;
		this.reader = xmlDocument;
	}

	/**
	 * Effettua il porting del record B a partire dai dati del frontespizio.
	 *
	 * @param values Mappa dei valori da inserire nel file telematico.
	 * @throws Exception Eccezione generata durate il porting dei dati.
	 */
	public void fill(final Map<String, String> values) throws Exception {

		List<Tag> lista = null;
		Node n = null;
		// These fixed fields are always written, even when the document has no front page.
		values.put("#B001", "B");
		values.put("#B003", "00000001");
		// #B006 takes the value of "UID", so the caller has to put "UID" into the map before
		// calling fill.
		values.put("#B006", values.get("UID"));

		n = this.reader.getNode("/ir:Dichiarazione/ir:Frontespizio");

		if (n != null) {
			lista = new Vector<Tag>();
			for (int k = 0; k < n.getChildNodes().getLength(); k++) {
				// Whitespace text between elements is skipped, so only element subtrees are turned
				// into path/value pairs.
				if (n.getChildNodes().item(k).getNodeType() != Node.TEXT_NODE) {
					TelemUtils.getAllPaths(n.getChildNodes().item(k), lista, "");
				}
			}
			_populateMap(lista, "", values, null, null, null);

			// Populate multiple occurences fields
			_populateMapMultipleOccurrences("/ir:Dichiarazione/ir:Frontespizio", "", values);
		}

		n = null;
	}

	/**
	 * Inserisce i valori multipli nella mappa.
	 *
	 * @param queryPrefix Xpath di riferimento.
	 * @param postFix     Postfisso di riferimento.
	 * @param values      Mappa in cui inserire i valori.
	 * @throws Exception Eccezione generata.
	 */
	private void _populateMapMultipleOccurrences(final String queryPrefix, final String postFix,
	    final Map<String, String> values) throws Exception {

		List<Tag> lista = null;
		int contaIstanze = 1;

		// Ciclo generico per campi che possono avere istanze multiple
		NodeList moduloRegImp = reader
		    .getNodeList(queryPrefix + "/ir:FirmaDichiarazione/ir:FirmaRevisore");
		if (moduloRegImp != null) {
			// Ciclo sui dati singoli
			for (int k = 0; k < moduloRegImp.getLength(); k++) {

				if (moduloRegImp.item(k).getNodeType() != Node.TEXT_NODE) {

					// ripristino la lista
					lista = new Vector<Tag>();
					TelemUtils.getAllPaths(moduloRegImp.item(k), lista, "");
					// The first "FirmaRevisore" in each path becomes "FirmaRevisore[n]", and the
					// path is prefixed with "ir:FirmaDichiarazione/". For example, the third
					// non-text item gives "ir:FirmaDichiarazione/FirmaRevisore[3]/...".
					_populateMap(lista, "", values, "FirmaRevisore",
					    "FirmaRevisore[" + contaIstanze + "]", "ir:FirmaDichiarazione/");
					contaIstanze = contaIstanze + 1;
					lista = new Vector<Tag>();
				}
			}
		}
		moduloRegImp = null;
	}

	/**
	 * Inserisce i valori nella mappa dei parametri a partire da una lista di
	 * elementi trovati.
	 *
	 * @param lista      Lista di dati da inserire nella mappa.
	 * @param postfix    Postfisso associato agli elementi.
	 * @param values     Mappa dei parametri da completare.
	 * @param oldValue   Vecchio valore da sostituire.
	 * @param replaceVAl Valore sostitutivo di oldValue
	 * @param prefix     prefisso
	 */
	protected void _populateMap(final List<Tag> lista, final String postfix, final Map<String, String> values,
	    final String oldValue, final String replaceVAl, final String prefix) {
		String key = null;
		String tagKey = null;

		for (final Tag t : lista) {

			tagKey = t.getxPath();

			if (replaceVAl != null && oldValue != null) {
				// replaceAll treats oldValue as a regular expression and replaces every match, not
				// just the first one.
				tagKey = tagKey.replaceAll(oldValue, replaceVAl);
			}

			// Nel caso in cui vi siano cose
			// diverse dal nome tag nel percorso xpath... tipo namespaces
			if (prefix != null) {
				tagKey = prefix + tagKey;
			}

			key = propertiesFrontespizio.getProperty(tagKey);

			// Paths that have no mapping in the properties are silently dropped; a repeated key
			// overwrites the earlier value.
			if (key != null) {
				values.put(key + postfix, t.getValue());
			}
		}

	}
}
