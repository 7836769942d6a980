package it.zallavo.entrate.sfe.xmlconverter.tomap.builders.impl;

import it.zallavo.entrate.sco.xmlconverter.util.LinkedProperties;
import it.zallavo.entrate.sfe.xmlconverter.toxml.builders.DatiContabiliFiller;
import it.zallavo.entrate.talvalix.util.logging.ILogger;
import it.zallavo.entrate.talvalix.util.logging.Logger;
import it.zallavo.entrate.talvalix.xml.iconverter.model.ModelloConverterDefinition;
import it.zallavo.entrate.sco.xmlconverter.model.Tag;
import it.zallavo.entrate.talvalix.xml.iconverter.schemacomponents.AbstractSchemaComponents;
import it.zallavo.entrate.talvalix.xml.iconverter.util.ConverterLogger;
import it.zallavo.entrate.talvalix.xml.iconverter.util.TelemUtilsToMap;
import it.zallavo.entrate.talvalix.xml.iconverter.util.UtilsXPath;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;
import it.zallavo.entrate.talvalix.xml.reader.namespaces.DefaultPrefixes;
import it.zallavo.entrate.talvalix.xml.reader.namespaces.ScoNamespaceContext;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.xml.xpath.XPathExpressionException;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Logica astratta di estrazione dati contabili dal form xml
 */
public abstract class AbstractTelemBuilder implements DatiContabiliFiller {

	protected static ILogger logger = Logger.getInstance(ConverterLogger.class);

	private static final String NOT_FOUND = "KEY_NOT_FOUND";

	/** 
	 * converter
	 */
	protected ModelloConverterDefinition converter;

	/** 
	 * identificativo delle properties usate da questo builder
	 */
	protected String propertiesID;

	/**
	 * Reader dell'xml
	 */
	protected XMLReader reader;

	/** 
	 * identifica il nodo xml che dovrà essere trasformato
	 */
	protected String nodo = null;

	/** 
	 * parte della chiave che dovrà esse sostituita da keyReplacement
	 */
	protected String keyToReplace = null;
	
	/** 
	 * nuovo valore di keyToReplace
	 */
	protected String keyReplacement = null;

	/** 
	 * prefisso della chiave 
	 */
	protected String keyPrefix = null;

	/** 
	 * indica se in questo step dovranno essere aggiunti dei record B
	 */
	protected boolean addRecordBStubs = false;

	/** 
	 * quadri che devono essere presi in considerazione
	 */
	protected String[] quadriFilters = null;

	/**
	 * valori osservati indicizzati per xPath assoluto
	 */
	protected HashMap<String, String> observedValues = new HashMap<String, String>();

	/**
	 * nodi indicizzati presenti nelle properties
	 */
	private List<String> indexedNodes;

	public AbstractTelemBuilder(XMLReader reader, ModelloConverterDefinition converter, String propertiesID, String nodo) throws Exception {
		this.reader = reader;
		this.converter = converter;
		this.propertiesID = propertiesID;
		this.nodo = nodo;
	}

	/**
	 * Recupero proprietà
	 * @return	Proprietà
	 */
	public LinkedProperties getProperties() {
		return converter.getProperties(propertiesID);
	}

	public AbstractTelemBuilder(XMLReader reader, ModelloConverterDefinition converter, String propertiesID, String nodo,
			String keyToReplace, String keyReplacement, String keyPrefix) throws Exception {
		this(reader, converter, propertiesID, nodo);
		this.keyToReplace = keyToReplace;
		this.keyReplacement = keyReplacement;
		this.keyPrefix = keyPrefix;
	}

	/** 
	 * initFilters va richiamato e messo in quadriFilters..prendere esempio dai builder esistenti
	 */
	protected abstract String[] initFilters();

	/** 
	 * Popola la mappa values con i valori del nodo xml, usando le properties per ricavare i codici campo
	 * a partire dagli xPath, compresi i nodi con occorrenze multiple.
	 * @param	values		Valori
	 * @throws Exception	Eccezione generica
	 */
	public void fill(Map<String, String> values) throws Exception {

		// The stubs go in before any XML value, so a field from the form with the same code
		// overwrites them.
		if (addRecordBStubs) {
			addRecordBStubs(values);
		}

		// Filters are recomputed on every call, so a subclass can return different quadri per
		// document.
		quadriFilters = initFilters();
		org.w3c.dom.Node node = reader.getNode(nodo);

		if (node != null) { // il nodo potrebbe non esistere

			//effettuo la navigazione dell'xml che produce una lista di Tag
			//	facendo il giro di tutte le entries del nodo (esclusi i nodi di solo testo)
			Vector<Tag> lista = new Vector<Tag>();
			// Text-only children such as whitespace between elements are skipped; only element
			// (and other non-text) children produce paths.
			for (int k = 0; k < node.getChildNodes().getLength(); k++) {
				if (node.getChildNodes().item(k).getNodeType() != Node.TEXT_NODE) {
					TelemUtilsToMap.getAllPaths(node.getChildNodes().item(k), lista, "");
				}
			}

			//popolo la mappa che ha campi "telematici" come chiave ed i valori come valori.
			//le chiavi sono state ricavate dal file delle proprietà che ha i path come chiave di lettura ed i campi come valore.
			this._populateMap(lista, "", values, keyToReplace, keyReplacement, keyPrefix);

			// This second pass runs after the flat pass and writes into the same map, so an
			// indexed value replaces a flat one with the same field code.
			this._populateMapMultipleOccurrences(nodo, "", values); //supporto per prendere i nodi che hanno il multiplo
		}
		node = null;
	}

	protected void addRecordBStubs(Map<String, String> values) {
		// These record-B codes are fixed; a later put of the same key from the XML replaces them.
		values.put("#B001", "B");
		values.put("#B003", "00000001");
		// Copies whatever is under UID at this moment; if UID is absent, a null value is stored.
		values.put("#B006", values.get("UID"));
	}

	/**
	 * Popola la mappa che ha campi telematici come chiave ed i valori come valori, per i nodi con occorrenze multiple.
	 * Le chiavi sono state ricavate dal file delle proprietà che ha i path come chiave di lettura ed i campi come valore.
	 * 
	 * @param queryN
	 * @param postFix
	 * @param values
	 * @throws Exception
	 */
	protected void _populateMapMultipleOccurrences(String queryN, String postFix, Map<String, String> values) throws Exception {
          Node parent= reader.getNode(queryN);

		if (parent != null) {

			_populateMapMultipleOccurrencesIterative(postFix, values, parent);

		}
	}

	/**
	 * indica se esiste nelle properties una definizione per il nodo indicato
	 * 
	 * @param nodo
	 * @param keyToReplace
	 * @param keyReplacement
	 * @return
	 */
	protected boolean existsArrayDefinition(String nodo, String keyToReplace, String keyReplacement, String keyPrefix) {
		// The lookup is without goDeep, so only the exact, replaced and prefixed forms of the key
		// are tried.
		String propertiesKey = searchPropertyKey(nodo, keyToReplace, keyReplacement, keyPrefix, false); //uso la stessa funzione di prima
		String key = getProperties().getProperty(propertiesKey);
		if (key != null) {
			return true;
		}

		return false;
	}

	/**
	 * indica se i tag con lo stesso xpath (accorpati x indice) hanno valori
	 * 
	 * @param lista
	 * @return
	 */
	protected boolean existsMultiple(List<Tag> lista, String postFix, String keyToReplace, int contaIstanze, String keyPrefix) {
		String key = null;
		String tagKey;
		Iterator i = lista.iterator();
		while (i.hasNext()) {
			Tag t = (Tag) i.next();
			tagKey = t.getxPath();
			// The occurrence number is appended as an XPath index, e.g. keyToReplace "Contratto"
			// with contaIstanze 2 becomes "Contratto[2]".
			String keyReplacement = keyToReplace + "[" + contaIstanze + "]";
			String propertiesKey = searchPropertyKey(tagKey, keyToReplace, keyReplacement, keyPrefix, false); //uso la stessa funzione di prima
			key = getProperties().getProperty(propertiesKey);

			// Returns at the first tag whose path maps to a property; the remaining tags are not
			// looked at.
			if (key != null) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Populate map iterative multiple occurrences.
	 *
	 * @param postFix the post fix
	 * @param values the values
	 * @param parent the parent
	 */
	protected void _populateMapMultipleOccurrencesIterative(String postFix, Map<String, String> values, Node parent) {
		Vector<Tag> lista = new Vector<Tag>();
		Map<String, Integer> observed = new HashMap<String, Integer>();

		for (int k = 0; k < parent.getChildNodes().getLength(); k++) {

			if (parent.getChildNodes().item(k).getNodeType() != Node.TEXT_NODE) {

				Node item = parent.getChildNodes().item(k);
				String nodeNameChild = item.getNodeName();
				if (item != null) {

					// Counts siblings by node name, so the third "Rigo" child gets 3 however many
					// other names come between.
					Integer contaIstanze = observed.get(nodeNameChild);

					if (contaIstanze == null)
						contaIstanze = 0;

					contaIstanze++;
					observed.put(nodeNameChild, contaIstanze);

					// Paths are built with occurrence indexes and the model namespace prefix,
					// starting from an empty root.
					TelemUtilsToMap.getAllPathsWithIndex(item, lista, "", new HashMap<String, Integer>(), getNamespacePrefix()); //cerco di fare tutto insieme realizzando i path indicizzati..
					this._populateMap(lista, postFix, values, keyToReplace, keyReplacement, keyPrefix);

					// Recurses into every non-text child, so the whole subtree under the start
					// node is visited depth-first.
					_populateMapMultipleOccurrencesIterative(postFix, values, item);
				}
				// The list is reset after each child so tags of one child are not carried into the
				// next.
				lista = new Vector<Tag>();
			}
		}
	}

	/**
	 * Populate map with tag.
	 * @param t
	 * @param postFix
	 * @param values
	 * @param keyToReplace
	 * @param keyReplacement
	 * @param keyPrefix
	 */
	protected void _populateMapWithTag(Tag t, String postFix, Map<String, String> values, String keyToReplace, String keyReplacement,
			String keyPrefix) {
		String key = null;
		String tagKey = t.getxPath();

		// goDeep is true here, so a path absent from the XML may still match after its leading
		// segments are cut off.
		String propertiesKey = searchPropertyKey(tagKey, keyToReplace, keyReplacement, keyPrefix, true);
		key = getProperties().getProperty(propertiesKey);

		// A field whose code starts with none of the quadriFilters is dropped even when the
		// property exists.
		boolean filterOk = filter(key, quadriFilters);
		if ((key == null) || (!filterOk)) { // search failed
			return;
		}
		if (key != null) {
			// costruzione del codice del campo
			String codiceCampo = null;
			codiceCampo = key + postFix;
			String value = t.getValue();
			String oldValue = values.get(codiceCampo);

			String diagnostica = "";
			if (oldValue != null) {
				// An equal value only logs as updated; a different one is logged with the old
				// value and then replaced, so the last tag wins.
				if (value.equals(oldValue)) {
					diagnostica = " (aggiornato)";
				} else if (!value.equals(oldValue)) {
					diagnostica = " (sovrascritto!! era " + oldValue + ")";
				}
				logger.debug(codiceCampo + "=" + value + diagnostica);
			}
			values.put(codiceCampo, value);
		}
	}

	/**
	 * Observed.
	 *
	 * @param values the values
	 * @param codiceCampo the codice campo
	 * @param modulo the modulo
	 * @param newValue the new value
	 * @return true, if successful
	 */
	protected boolean observed(Map<String, String> values, String codiceCampo, String modulo, String newValue) {
		// Returns true only when the field already holds exactly newValue; a null map, null code
		// or different value gives false.
		if ((values != null) && (codiceCampo != null)) {
			String oldValue = values.get(codiceCampo);
			if ((oldValue != null) && (oldValue.equals(newValue))) {
				logger.debug(codiceCampo + " esiste già! Skipping!");
				return true;
			} 
		}
		return false;
	}

	/**
	 * Populate map.
	 *
	 * @param lista the lista
	 * @param postFix the post fix
	 * @param values the values
	 * @param keyToReplace the key to replace
	 * @param keyReplacement the key replacement
	 * @param keyPrefix the key prefix
	 */
	protected void _populateMap(List<Tag> lista, String postFix, Map<String, String> values, String keyToReplace, String keyReplacement,
			String keyPrefix) {
		for (Tag t : lista) {
			_populateMapWithTag(t, postFix, values, keyToReplace, keyReplacement, keyPrefix);
		}
	}

	protected String buildXPath(String root, String nodo, String nameSpacePrefix) {
		return UtilsXPath.buildXPath(root, nodo, nameSpacePrefix);
	}

	// @formatter:off
	/**
	 * Dato un xpath node del singolo documento che si sta analizzando ritorna una chiave di lettura della properties.
	 * L'xPath node dovrebbe rappresentare il singolo nodo relativo allo start node.
	 * L'xPath node potrebbe richiedere la sostituzione occorrenza in quanto identifica un nodo qualsiasi costruito all'interno del form xml.
	 * La sostituzione occorrenza avviene solo se keyToReplace e keyReplacement sono valorizzati.


	 * @param xPathNode					Non contiene i prefissi 
	 * @param keyToReplace
	 * @param keyReplacement
	 * @param keyPrefix	facoltativo..si inserisce all'inizio della chiave di properties
	 * @param goDeep se TRUE, quando il nodo non esiste, taglia iterativamente i nodi iniziali della chiave
	 * @return "KEY_NOT_FOUND" se non l'ha trovata, altrimenti la properties key che si può usare per la lettura delle properties 
	 */
	// @formatter:on
	protected String searchPropertyKey(String xPathNode, String keyToReplace, String keyReplacement, String keyPrefix, boolean goDeep) {
		// Tried in order: the path as given, then with the occurrence replaced, then with
		// keyPrefix in front of the replaced path, then (with goDeep) with leading segments cut.
		// The first form that is a property key is returned.
		String computedKey = xPathNode;
		String codiceCampo = getProperties().getProperty(computedKey);

		if (codiceCampo != null) {
			return computedKey;
		}

		//caso keyToReplace
		if ((keyReplacement != null) && (keyToReplace != null)) {
			// Done only when both keyToReplace and keyReplacement are set; with either null the
			// path is looked up unchanged.
			computedKey = sostituisciOccorrenza(computedKey, keyToReplace, keyReplacement);
		}

		codiceCampo = getProperties().getProperty(computedKey);
		if (codiceCampo != null) {
			return computedKey;
		}

		//caso key prefissata
		if (keyPrefix != null) {
			if (!keyPrefix.endsWith("/")) {
				// Changes only the local copy; the caller's keyPrefix is left as it was.
				keyPrefix += "/";
			}

			// The prefix goes in front of the already replaced key, not the original path.
			computedKey = keyPrefix + computedKey; //mantengo keyToReplace del punto 1
		}

		codiceCampo = getProperties().getProperty(computedKey);
		if (codiceCampo != null) {
			return computedKey;
		}

		//caso approccio cut the tree
		if (goDeep) {
			boolean esisteNodo = false;
			try {
				// Checks whether the path really exists below the start node; if it does, no
				// cutting is done and the result is the not-found marker.
				String expression = nodo;
				if (!expression.endsWith("/")) {
					expression += "/";
				}
				expression += xPathNode;
				esisteNodo = reader.getNode(expression) != null;
			} catch (XPathExpressionException e) {
			}

			if (esisteNodo) { //esiste sullo start node ma non è stato trovato nelle properties

				logger.debug(xPathNode
						+ " non è stata trovato sulle properties in uso per il builder...il nodo esiste, è possibile che siano state spezzettate le properties per uno stesso 'livello' xml?");

			} else { //nodo inesistente

				// Segments are removed from the front one at a time, trying each remainder with
				// and without a leading slash, e.g. "a/b/c" tries "/b/c", "b/c", then "/c", "c".
				String[] nodi = computedKey.split("/");
				for (int i = 0; i < nodi.length; i++) {

					String nodoCorrente = nodi[i];
					// replaceFirst treats the segment as a regular expression and removes its
					// first match in the key.
					computedKey = computedKey.replaceFirst(nodoCorrente, "");
					codiceCampo = getProperties().getProperty(computedKey);
					if (codiceCampo != null) {
						return computedKey;
					}

					if (computedKey.startsWith("/")) {
						computedKey = computedKey.substring(1);
					}
					codiceCampo = getProperties().getProperty(computedKey);
					if (codiceCampo != null) {
						return computedKey;
					}
				}
				// Callers compare against this marker rather than null; getProperty on it normally
				// returns null.
				return "KEY_NOT_FOUND";
			}
		}
		return "KEY_NOT_FOUND";
	}

	/**
	 * @param originalKey
	 * @param keyToReplace
	 * @param keyReplacement
	 * @return
	 */
	private String sostituisciOccorrenza(String originalKey, String keyToReplace, String keyReplacement) {
		String computedKey;
		//conto le occorrenze se ho keyToReplace ripetuta più di una volta
		int keyToReplaceOccurrencies = originalKey.split(keyToReplace).length - 1;
		//con più occorrenze (es. un contratto innestato ad un altro) provo a sostituirne una alla volta
		if (keyToReplaceOccurrencies > 1) {
			// Each occurrence is replaced alone, first to last, and the first resulting key
			// present in the properties wins, so a nested repeated node matches at the right
			// level.
			int occurencies = 0;
			while (occurencies < keyToReplaceOccurrencies) {
				computedKey = sostituisciOccorrenzaWithIndex(occurencies, originalKey, keyToReplace, keyReplacement);
				String codiceCampo = getProperties().getProperty(computedKey);
				if (codiceCampo != null) {
					return computedKey;
				}
				occurencies++;
			}
			// If no single replacement matches, the key comes back unchanged, not with every
			// occurrence replaced.
			return originalKey;
		} else {
			// With one or zero occurrences every match is replaced; keyToReplace is used as a
			// regular expression.
			computedKey = originalKey.replaceAll(keyToReplace, keyReplacement);
		}
		return computedKey;
	}

	/**
	 * @param index
	 * @param computedKey
	 * @return
	 */
	private String sostituisciOccorrenzaWithIndex(int index, String computedKey, String keyToReplace, String keyReplacement) {

		String localKey = "";
		String[] nodi = computedKey.split("/");
		int counter = 0;
		for (int i = 0; i < nodi.length; i++) {

			String END = "/";
			// No slash after the last segment, so the rebuilt key has the same shape as the input
			// without a trailing separator.
			if (nodi.length - 1 == i) {
				END = "";
			}

			String token = nodi[i];
			// Only whole path segments equal to keyToReplace count; a segment that merely contains
			// it is neither counted nor replaced.
			boolean isOccurrencies = token.equals(keyToReplace);
			boolean isToReplace = counter == index;
			// Example: key "C/x/C/y", keyToReplace "C", keyReplacement "C[2]", index 1 gives
			// "C/x/C[2]/y".
			if (isOccurrencies && isToReplace) {
				token = token.replaceAll(keyToReplace, keyReplacement);
			}

			if (isOccurrencies) {
				counter++;
			}
			localKey = localKey + token + END;
		}
		return localKey;

	}

	/**
	 * @param key
	 * @param filters
	 * @return
	 */
	protected boolean filter(String key, String[] filters) {
		// No filters means every key is accepted, null included.
		if ((filters == null) || (filters.length == 0)) {
			return true;
		}

		if (key == null) {
			return false;
		}

		for (int i = 0; i < filters.length; i++) {
			String quadro = filters[i];
			// Plain prefix match on the field code, e.g. filter "RE" accepts "RE001001".
			if (key.startsWith(quadro)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Gets the name space prefix.
	 *
	 * @return the name space prefix
	 */
	protected String getNamespacePrefix() {
		return converter.getModelloNameSpace();
	}

	/** 
	 * Memorizza il valore di xpath dato uno start node
	 * @param xPathRoot	Nodo principale
	 * @param reader	Reader
	 */
	protected void _observeValues(String xPathRoot, XMLReader reader, LinkedProperties properties) {
		try {
			quadriFilters = initFilters();
			Vector<Tag> lista = new Vector<Tag>();

			Node node = reader.getNode(xPathRoot);
			if (node != null) {
				// When the root path already ends with the node name, the parent is used as the
				// base so the node name is not written twice in the built paths.
				if (UtilsXPath.endsWith(xPathRoot, node.getNodeName())){
					xPathRoot = UtilsXPath.removeParent(xPathRoot);
				}
				TelemUtilsToMap.getAllPathsWithIndex(node, lista, xPathRoot, new HashMap<String, Integer>(), this.getNamespacePrefix());
			}
			if (lista.size() == 0) {
				return;
			}

			Iterator<Tag> iterator = lista.iterator();
			while (iterator.hasNext()) {
				Tag tag = iterator.next();
				String xPath = tag.getxPath();

				xPath = UtilsXPath.addSeparatorAtStart(xPath);
				// A path seen before is replaced by the newer value; only a debug line records it.
				if (observedValues.containsKey(xPath)) {
					logger.debug("Esiste..." + xPath + "=" + observedValues.get(xPath));
				}
				observedValues.put(xPath, tag.getValue());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** 
	 * Scorre le observedValues ed interroga le properties valorizzando la mappa values
	 */
	protected void _populatePropertiesValuesFromObserved(String xPathRoot, XMLReader reader, LinkedProperties properties, Map<String, String> values, boolean esistePrimoModulo) {
		Set<String> xPathList = observedValues.keySet();
		Iterator<String> iterator = xPathList.iterator();
		while (iterator.hasNext()) {
			String absoluteXPath = iterator.next().toString();
			String v = observedValues.get(absoluteXPath);
			String xPathRelative = UtilsXPath.toRelativePath(absoluteXPath, xPathRoot); 

			// Module nodes are flattened out so the relative path matches the module-independent
			// keys in the properties.
			xPathRelative = replaceModuli(xPathRelative);

			String key = applyAndTestWithCommonFixes(xPathRelative, properties);
			// When the relative path has no property, the last node of the root is put in front
			// and tried again, then the [1]-index forms of both.
			if(key==null){
				String nameSpacePrefix = getNamespacePrefix();
				String parent = UtilsXPath.getLastNode(xPathRoot);
				String xPathRelativeParent = UtilsXPath.buildXPath(parent, xPathRelative, nameSpacePrefix);
				key = applyAndTestWithCommonFixes(xPathRelativeParent, properties);
				if (key==null){
					key = searchKeyWith1Index( xPathRelativeParent,  properties);
					
				}
			}
			if (key==null){
				key = searchKeyWith1Index( xPathRelative,  properties);
			}
			
			if(key!=null){
				String codiceCampo = key;
				// Record A and B codes get no module suffix; every other field gets the
				// 8-character module number.
				if(!isRecordA_or_RecordB(key)){
					
					String moduloDaXPath = UtilsXPath.getModulo(absoluteXPath);
					String prefixModulo = this.searchModulo(getNamespacePrefix(), moduloDaXPath, esistePrimoModulo);
					
					codiceCampo += prefixModulo;
				}
				
				// A later path mapping to the same code overwrites the earlier value; HashMap key
				// order decides which comes last.
				values.put(codiceCampo, v);
			}

			
			if(key==null){
				String cf = values.get("#B002") ;
				if(cf!=null){
					cf=":"+cf;
				} else {
					cf="";
				}
				logger.debug("Documento '"+values.get("UID") + cf +"' - Nessun valore trovato sulle properties per " + absoluteXPath);
			}
			
		}
	}

	/**
	 * Sostituisce moduli con pattern piatti
	 * @param xPathRelative
	 * @return
	 */
	protected String replaceModuli(String xPathRelative) {
		// The variable Modulo node is removed first; the fixed PrimoModulo and Modulo_Annotazioni
		// nodes are then removed by plain text replacement.
		if(xPathRelative.indexOf(getNamespacePrefix()+":Modulo")>-1){
			String toReplace = UtilsXPath.getModulo( xPathRelative);
			if(toReplace!=null){
				xPathRelative = xPathRelative.replace(toReplace+"/", "");
			} else {
				logger.debug("modulo non trovato..");
			}

			xPathRelative = UtilsXPath.removeSeparatorAtStart(xPathRelative);
		}
		if(xPathRelative.indexOf(getNamespacePrefix()+":PrimoModulo/")>-1){
			xPathRelative = xPathRelative.replace(getNamespacePrefix()+":PrimoModulo/", "");
			xPathRelative = UtilsXPath.removeSeparatorAtStart(xPathRelative);
		}
		if(xPathRelative.indexOf(getNamespacePrefix()+":Modulo_Annotazioni/")>-1){
			xPathRelative = xPathRelative.replace(getNamespacePrefix()+":Modulo_Annotazioni/", "");
			xPathRelative = UtilsXPath.removeSeparatorAtStart(xPathRelative);
		}
		return xPathRelative;
	}

	/** 
	 * Scorre i nodi indicizzati del path e tenta la lettura con l'indice [1] al posto del nodo singolo
	 */
	protected String searchKeyWith1Index(String xPath, LinkedProperties properties) {
		String xPathConverted = this.convertToDefaultPrefixes(xPath);
		
			//conto le occorrenze di definitionNode nel xPath
			List<String> indexedNodes = getIndexedNodes();
			if(indexedNodes.size()>0){
				for (int i=0;i<indexedNodes.size();i++) {
					String currentNode = indexedNodes.get(i);
					String toSwap = currentNode + "[1]";
					if (UtilsXPath.isOneOfIndexed(currentNode, indexedNodes) && UtilsXPath.hasNode(xPathConverted, currentNode)){ //il nodo è indicizzabile...
						int occurencies = 1;
						// split drops the pieces around each match, so a node appearing n times in
						// the path (not at its end) gives n+1 pieces and n attempts.
						if(xPathConverted.split(currentNode).length>2){
							occurencies = xPathConverted.split(currentNode).length-1;
						}

						for (int j=0;j<occurencies;j++) {
							// Only the j-th occurrence gets [1], so a node repeated at several
							// levels is tried one level at a time.
							String localxPath = UtilsXPath.replaceNode(xPathConverted,currentNode,toSwap,j);
							String key = applyAndTestWithCommonFixes(localxPath, properties);
							if(key!=null){
								return key;
							}
						}
					}
				}


				return null;
			} else {
				return null;
			}
		
	}

	/**
	 * Adatta l'xPath alle properties definitions e controlla che le properties l'abbiano come chiave
	 * @param xPathRelative
	 * @return
	 */
	protected String applyAndTestWithCommonFixes(String xPathRelative, LinkedProperties properties) {
		// Prefixes are normalised before lookup because the properties are keyed with the default
		// prefixes.
		xPathRelative = convertToDefaultPrefixes(xPathRelative); //trasformo i prefissi in default
		xPathRelative = replaceModuli(xPathRelative);
		String key = properties.getProperty(xPathRelative);
		// Tried as is, then with a leading slash, then without one, because properties may be
		// written either way.
		if(key==null){
			String xPathSlashed = UtilsXPath.addSeparatorAtStart(xPathRelative);
			key = properties.getProperty(xPathSlashed);
		}
		if(key==null){
			String xPathSlashed = UtilsXPath.removeSeparatorAtStart(xPathRelative);
			key = properties.getProperty(xPathSlashed);
		}
		return key;
	}

	/**
	 * Sostituisce i prefissi generati con i prefissi default 'noti' alle properties
	 * @param xPath the x path
	 * @return the string
	 */
	private String convertToDefaultPrefixes(String xPath) {
		try {
			AbstractSchemaComponents components = (AbstractSchemaComponents) converter.getSchemaComponents();
			// Conversion is skipped when the context has only default prefixes or every node in
			// this path already uses one; if that check throws, conversion is done anyway.
			if(	((ScoNamespaceContext) components.getNamespaceContext()).hasOnlyDefaultPrefixes() || 
					containsOnlyDefaultPrefixes(xPath, ((ScoNamespaceContext) components.getNamespaceContext()).getTargetNamespacePrefix())){
				return xPath;
			}
		} catch (Exception e) {
			logger.debug("Impossibile capire se l'xPath ha solo prefissi di default "+e.getMessage() );
		}
		
		// The leading slash is removed before splitting and put back at the end, so absolute and
		// relative paths keep their form.
		boolean startWith = xPath.startsWith("/");
		if(startWith) {
			xPath = UtilsXPath.removeSeparatorAtStart(xPath);
		}
		
		String newXpath ="";
		String[] nodi = UtilsXPath.getNodes(xPath);
		for (int i = 0; i < nodi.length; i++) {
			String newNodo = nodi[i];
			String originalPrefix = UtilsXPath.getPrefix(newNodo);
			String nameSpaceURI = converter.getSchemaComponents().getNamespaceContext().getNamespaceURI(originalPrefix);
			String defaultPrefix = converter.getNameSpacePrefixAlt(nameSpaceURI, originalPrefix);
			newNodo = UtilsXPath.swapPrefix(defaultPrefix, newNodo);
			newXpath = UtilsXPath.buildXPath(newXpath, newNodo, defaultPrefix, false);
		}
		if(startWith) {
			newXpath = UtilsXPath.addSeparatorAtStart(newXpath);
		}
		return newXpath;
	}

	/**
	 * @param xPath
	 * @return
	 */
	private boolean containsOnlyDefaultPrefixes(String xPath, String namespacePrefix) {
		String[] nodes = UtilsXPath.getNodes(xPath);
		for (int i = 0; i < nodes.length; i++) {
			// Empty segments, such as the one before a leading slash, are ignored.
			if (nodes[i].trim().length() == 0) {
				continue;
			}
			
			String prefix = UtilsXPath.getPrefix(nodes[i]) ;
			// The target namespace prefix counts as default even though it is not in
			// DefaultPrefixes.
			if(prefix.equals(namespacePrefix)){
				continue;
			} else {
				boolean found= false;
				//ho anche trovato il caso di un prefisso '',ad esempio xs
				DefaultPrefixes[] prefs = DefaultPrefixes.values();
				for (int j = 0; j < prefs.length; j++) {
					String defPref = prefs[j].getValue();
					if(prefix.equals(defPref)){
						found = true;
						break;
					}
				}
				if(!found){
					return false;
				}
			}
		}
		return true;
	}

	/** 
	 * Scorre le properties ed interroga i valori osservati valorizzando la mappa values
	 */
	protected void _populatePropertiesValuesFromProperties(String xPathRoot, XMLReader reader, LinkedProperties properties, Map<String, String> values, String nodoModulo, boolean esistePrimoModulo) {


		String prefixModulo = null;	

		Set<Object> xPathList = properties.keySet();
		Iterator<Object> iterator = xPathList.iterator();
		while (iterator.hasNext()) {
			String xPathRelativeNode = iterator.next().toString();
			String v = null;

			// With an empty cache every property is reported as missing; nothing is read from the
			// XML here.
			if (observedValues.size() > 0) { //lettura dalla cache dei valori osservati
				v = getValueFromObserved(xPathRoot, xPathRelativeNode, nodoModulo);
			} 

			if(v!=null){

				String key = properties.getProperty(xPathRelativeNode);
				String codiceCampo = key;

				if(!isRecordA_or_RecordB(key)){

					// Computed once per call, since nodoModulo and esistePrimoModulo do not change
					// inside the loop.
					if ( prefixModulo==null){
						prefixModulo = this.searchModulo(getNamespacePrefix(), nodoModulo, esistePrimoModulo);
					} 
					codiceCampo += prefixModulo;
				}

				values.put(codiceCampo, v);
			}  else {
				// Logged at error level for every property without a value, including optional
				// fields.
				logger.error("Nessun valore trovato per "+properties.getProperty(xPathRelativeNode) + " (" + xPathRelativeNode +")");
			}
		}
	}

	/**
	 * @param key
	 * @return
	 */
	protected boolean isRecordA_or_RecordB(String key) {
		// True only for codes starting with "#A" or "#B"; a null key throws.
		if(!key.startsWith("#A") && !key.startsWith("#B") ){
			return false ;
		}
		return true;
	}

	/**
	 * @param nameSpacePrefix
	 * @param nodoModulo
	 * @param esistePrimoModulo
	 * @return
	 */
	protected String searchModulo(String nameSpacePrefix, String nodoModulo, boolean  esistePrimoModulo) {
		String primoMod  = "PrimoModulo"; //condizione se non esiste primo modulo
		primoMod = UtilsXPath.addPrefix(nameSpacePrefix, primoMod);
		// costruzione del prefisso numero modulo basato su 8 caratteri
		String prefixModulo = TelemUtilsToMap.fillWithChar( "0", "1", 8);
		if(nodoModulo!=null){
			// Any node with brackets other than PrimoModulo is treated as a numbered module.
			// Example: "Modulo[3]" with esistePrimoModulo gives index 3+1=4, padded to 8
			// characters; a non-numeric index falls back to 1.
			if(!UtilsXPath.equalsIgnorePrefix(nodoModulo, primoMod) && nodoModulo.indexOf("[")>-1 && nodoModulo.indexOf("]")>-1){ // condizione molto blanda di multiplo
				String indexStr = nodoModulo.substring(nodoModulo.indexOf("[")+1);
				indexStr = indexStr.substring(0, indexStr.indexOf("]"));
				int index = 1;
				try{
					index = Integer.parseInt(indexStr);
				} catch (Exception e) {/*Ignore*/}
				int delta = 0;
				if( esistePrimoModulo ){
					delta = 1; 
				}
				prefixModulo = TelemUtilsToMap.fillWithChar( "0", (""+(index+delta)), 8);
			}

			String moduloDefault  = "Modulo"; 
			moduloDefault = UtilsXPath.addPrefix(nameSpacePrefix, moduloDefault);
			// The bare Modulo node is module 2 when a PrimoModulo exists, otherwise module 1.
			if(UtilsXPath.equalsIgnorePrefix(nodoModulo, moduloDefault)){
				if( esistePrimoModulo ){
					prefixModulo = TelemUtilsToMap.fillWithChar( "0", "2", 8);
				} else {
					prefixModulo = TelemUtilsToMap.fillWithChar( "0", "1", 8);
				}
			}
		}
		return prefixModulo;
	}

	/**
	 * @param xPathRoot
	 * @param xPath
	 * @param nodoModulo
	 * @return
	 */
	protected String getValueFromObserved(String xPathRoot, String xPath, String nodoModulo){
		// The exact absolute path is tried first; only on a miss are the Modulo[1] and [1]-index
		// variants tried.
		if(observedValues==null){
			return null;
		}
		String nodeValue = null;
		try {
			String nameSpacePrefix = getNamespacePrefix();
			String absoluteXPath = UtilsXPath.getAbsoluteXPath(xPathRoot, xPath, nodoModulo, nameSpacePrefix);
			nodeValue = observedValues.get(UtilsXPath.addSeparatorAtStart(absoluteXPath));
			if(nodeValue==null){
				nodeValue = _getValueFromObserved_array1_fixes(xPath, nodoModulo, xPathRoot, nameSpacePrefix);
			}

			if(nodeValue==null){
				return null;
			}

			return nodeValue;

		} 
		catch (Exception e) {
			// Errors in building the path are printed and reported as a missing value.
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Recupera il valore della cache dato un nodo e del modulo..prova a reperire il modulo singolo
	 * @return
	 */
	private String _getValueFromObserved_array1_fixes(String xPath, String nodoModulo,String xPathRoot, String nameSpacePrefix ) {

		String nodeValue = null;
		// Cached paths may lack the [1] on a single Modulo while the requested one has it, so the
		// fixed path is tried.
		boolean hasModulo1ToBeFixed = UtilsXPath.hasNode( nodoModulo,"Modulo[1]");
		if (nodeValue==null && (nodoModulo!=null) && hasModulo1ToBeFixed ){ 
			// procedo con il fix di Modulo[1]
			String xPathConModuloFix = UtilsXPath.getXpathModulo1Fixed(xPathRoot, xPath, nodoModulo, nameSpacePrefix);
			nodeValue = observedValues.get(UtilsXPath.addSeparatorAtStart(xPathConModuloFix));
		}

		if (nodeValue==null ) {
			//conto le occorrenze di definitionNode nel xPath
			List<String> indexedNodes = getIndexedNodes();
			for (int i=0;i<indexedNodes.size();i++) {
				String currentNode = indexedNodes.get(i);
				String toSwap = currentNode + "[1]";
				// Works the other way from searchKeyWith1Index: here "[1]" is removed from the
				// path to match a single node stored without index.
				if (UtilsXPath.isOneOfIndexed(currentNode, indexedNodes) && UtilsXPath.hasNode(xPath, toSwap)){ //il nodo è indicizzabile...
					String localxPath = xPath.replace(toSwap,currentNode);

					String localAbsoluteXPath = UtilsXPath.getAbsoluteXPath(xPathRoot, localxPath, nodoModulo, nameSpacePrefix);
					nodeValue = observedValues.get(UtilsXPath.addSeparatorAtStart(localAbsoluteXPath));

					if (nodeValue==null && hasModulo1ToBeFixed ){

						String xPathConModuloFix = UtilsXPath.getXpathModulo1Fixed(xPathRoot, localxPath, nodoModulo, nameSpacePrefix);
						nodeValue = observedValues.get(UtilsXPath.addSeparatorAtStart(xPathConModuloFix));
					}

					if (nodeValue!=null ) {
						return nodeValue;
					}
				}
			}
		}
		return nodeValue;
	}

	/**
	 *  Get indexed nodes.
	 * @return indexed nodes
	 */
	private List<String> getIndexedNodes() {
		// Built on first use from the property keys and kept for the life of the builder; later
		// changes to the properties are not seen.
		if(indexedNodes==null){
			indexedNodes = UtilsXPath.getAllIndexedNodes(getProperties().keySet());
		}
		return indexedNodes;
	}

	/**
	 * @param xPathRoot
	 * @param xPath
	 * @param nodoModulo
	 * @return
	 */
	protected String getValueFromXPath(String xPathRoot, String xPath, String nodoModulo, XMLReader reader){
		String absoluteXPath;
		try {
			absoluteXPath = UtilsXPath.getAbsoluteXPath(xPathRoot, xPath, nodoModulo, this.getNamespacePrefix());
			Node nodoConValore = reader.getNode(absoluteXPath);
			if(nodoConValore==null){
				return null;
			} 
			return getValueFromTextNode(nodoConValore);

		} catch (Exception e) {

			e.printStackTrace();
			return null;
		}

	}

	/**
	 * Dato un nodo ritorna il valore del suo unico nodo di testo
	 * @param nodoConValore
	 * @return
	 */
	protected String getValueFromTextNode(Node nodoConValore ){
		// cerca node text
		NodeList childs = nodoConValore.getChildNodes();
		// A value is returned only when the node has exactly one child and it is text; an empty
		// element or one with several children gives null.
		if(childs!=null && childs.getLength()==1){
			for (int i = 0; i < childs.getLength(); i++) {
				Node nodeChild = childs.item(i);
				if(nodeChild.getNodeType()==Node.TEXT_NODE){
					return nodeChild.getNodeValue();
				}					
			}
			return null;
		}
		logger.error("Il nodo "+ nodoConValore + " ha troppi figli per identificare un valore univoco");
		return null;
	}


}
