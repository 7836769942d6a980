package it.zallavo.entrate.sfe.xmlconverter.beanutils.definitions;

import it.zallavo.entrate.sfe.logging.v2.ConverterLogger;
import it.zallavo.entrate.sfe.xmlconverter.beanutils.utils.CampoParser;
import it.zallavo.entrate.sfe.xmlconverter.beanutils.utils.ClassFinder;
import it.zallavo.entrate.sfe.xmlconverter.beanutils.utils.ConverterUtils;
import it.zallavo.entrate.sfe.xmlconverter.beanutils.utils.ReflectionUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;

import javax.xml.bind.JAXBElement;

import org.apache.commons.beanutils.BeanUtils;

/**
 * 
 * Gestisce il mapping tra codice campo e percorso BeanUtils, ed in particolare
 * si occupa di accedere ai file di configurazione del campo.<br/>
 * Per convenzione i file di configurazione devono sono nella stessa directory e
 * denominati con il codice fornitura+.conf
 *
 */
public class DefinitionDispatcher {

	/**
	 * Mappa contenente le properties di definiizone dei percorsi BeanUtils, key
	 * =CodiceFornitura, val=Properties(Impl)
	 */
	private static Map<String, Properties> definitions = new HashMap<String, Properties>();

	/** Mappa contenente i percorsi BeanUtils in forma invertita. Key=CodiceFornitura, 
	 *   val = mappa definizione campo -> lista dei beanUtilsPath */
	private static Map<String, Map<String, List<String>>> definitionsInverted = new HashMap<String, Map<String, List<String>>>();


	private static Map<String, Map<String, String>> definitionsCodiceCampo = new HashMap<String, Map<String, String>>();

	private static Map<String, Map<String, Boolean>> primoModuloCache = new HashMap<String, Map<String, Boolean>>();

	private static final String SEPARATOR = ".";

	private static final String DOCUMENTO_TYPE = "DocumentoType";

	public static final String KEY_COMPLEX_PATHS = "complexPath";

	public static final String KEY_SIMPLE_PATHS = "simplePath";

	private static String[] CODICI_FORNITURA_STATICI = new String[]{"TMM00"};

	static {
		// All configurations are loaded once, when the class is initialised. Any error there is
		// only logged, and the class still initialises.
		initCache();
	}

	/**
	 * Costruisce la cache inversa
	 * @param codiceFornitura Codice fornitura
	 * @param props Properties
	 */
	private static void buildDefinitionsCache(String codiceFornitura, Properties props) {

		//Elimino prima quella eventualmente esistente
		definitionsInverted.remove(codiceFornitura);
		Map<String,String> codiciCampoCache = new HashMap<String,String>();
		Map<String,List<String>> pathCache = new HashMap<String,List<String>>();

		Set<Object> set = props.keySet();
		for (Iterator<Object> iterator = set.iterator(); iterator.hasNext();) {
			Object beanUtilsPath = iterator.next();
			Object value = props.getProperty(beanUtilsPath.toString());
			if(value!=null && !value.equals("")) {
				// Tokenizzo il valore se si tratta di un intervallo
				String definizioniCampo = value.toString();
				
				//Path campo
				List<String> paths = pathCache.get(value);
				if(paths==null) {
					paths = new ArrayList<String>();
					pathCache.put(definizioniCampo, paths);
				}
				paths.add(beanUtilsPath.toString());

				try {
					CampoParser parser = new CampoParser(definizioniCampo);
					String[] campi = new String[]{definizioniCampo};
					// An interval definition is expanded, so every single field inside it maps
					// back to the whole interval definition.
					if(parser.isIntervalloDiCampi()) {
						campi = parser.enumeraCampiIntervallo();
					}
					
					//Codice campo e valore
					for (int i = 0; i < campi.length; i++) {
						String codiceCampo = campi[i];
						// If a field code appears in several definitions, the first definition met
						// while iterating over the properties wins. Later ones are skipped.
						if(codiciCampoCache.get(codiceCampo)!=null) {
							ConverterLogger.debug("Saltato il codice campo "+codiceCampo+" perchè già osservato");
						    continue;
						}
						codiciCampoCache.put(codiceCampo, definizioniCampo);
					}
					
				} catch(Throwable e) {
					// A definition that fails to parse is logged and skipped. Its paths stay in
					// pathCache, but its field codes do not.
					ConverterLogger.error("Errore nella crazione della cache per il campo " + beanUtilsPath, e);
				}
			}
		}
		//Inverted
		definitionsInverted.put(codiceFornitura, pathCache);
		//Codice campo
		definitionsCodiceCampo.put(codiceFornitura, codiciCampoCache);
	}

	/**
	 * Legge i dati di configurazione
	 */
	private static void initCache() {

		try {
			ConverterLogger.debug("DefinitionDispatcher#initCache started");
			long start = System.currentTimeMillis();

			// Codici fornitura da caricare
			List<String> codiciFornituraList = new ArrayList<String>();
			// The static codes are loaded first, then one code per converter class found in the
			// impl package.
			for (int i=0; i<CODICI_FORNITURA_STATICI.length; i++){
				codiciFornituraList.add(CODICI_FORNITURA_STATICI[i]);
			}

			// Inizializzo i Converter trovati
			List<Class<?>> list = ClassFinder.find("it.zallavo.entrate.sfe.xmlconverter.beanutils.impl");
			for(Class<?> converterClass : list) {
				//Recupero il codice fornitura dalla Classe
				String nomeClass = converterClass.getSimpleName();

				// The class simple name minus "Converter" gives the supply code. For example,
				// "M730XConverter" becomes "M730X", and the substring below then drops the first
				// character, giving "730X".
				String codiceFornitura = nomeClass.replace("Converter", "");
				if(codiceFornitura.startsWith("M730")) {
					//Le classi M730X vengono ricondotte al codice M730 rimuovendo la X
					codiceFornitura = codiceFornitura.substring(1);
				}
				codiciFornituraList.add(codiceFornitura);
				// Five-character codes also register a "<code>Messaggio" code. That code falls
				// back to TMM00.conf when it has no file of its own.
				if(codiceFornitura.length()==5) {
					//Aggiungo anche il codice del relativo Messaggio
					codiciFornituraList.add(codiceFornitura + "Messaggio");
				}
			}
			if(codiciFornituraList.size()==0) {
				ConverterLogger.debug("DefinitionDispatcher:: Nessun converter da caricare!!!");
			}

			for (Iterator<String> iterator = codiciFornituraList.iterator(); iterator.hasNext();) {
				String codiceFornitura = iterator.next();
				initCache(codiceFornitura, true);
			}

			long end = System.currentTimeMillis();
			ConverterLogger.debug("DefinitionDispatcher#initCache " + (end - start) + " ms");
		} catch (Throwable e) {
			ConverterLogger.error("DefinitionDispatcher: Errore nella generazione della cache del Converter", e);
		}
	}

	/**
	 * Legge i dati di configurazione
	 */
	private static void initCache(String codiceFornitura, boolean force) {
		long start = System.currentTimeMillis();
		ConverterLogger.debug("DefinitionDispatcher#initCache " + codiceFornitura);
		// Inizializzo
		if(definitions.containsKey(codiceFornitura) && definitions.get(codiceFornitura)!=null && !force) {
			return;
		}
		//Leggo le properties
		Properties props = readProperties(codiceFornitura);
		//Salvo
		definitions.put(codiceFornitura, props);
		//Salvo la cache inversa
		if (props != null) {
			buildDefinitionsCache(codiceFornitura, props);
		}
		long end = System.currentTimeMillis();
		ConverterLogger.debug("DefinitionDispatcher#initCache " + codiceFornitura + " done in " + (end - start) + " ms");
	}

	/**
	 * 
	 * Legge le definizioni a partire dal relativo file. Il caricamento viene
	 * effettuato tramite classload: per ogni codiceFornitura, viene caricato un file
	 * [codiceFornitura].conf, posto nella stessa directory della classe.
	 * 
	 * @param codiceFornitura
	 * @return
	 */
	private static Properties readProperties(String codiceFornitura) {
		
		InputStream is = DefinitionDispatcher.class.getResourceAsStream(codiceFornitura + ".conf");
		// Only "...Messaggio" codes fall back to the generic TMM00.conf. Any other code without
		// its own file gets null.
		if(is==null && codiceFornitura.endsWith("Messaggio")) {
			//Prendo il conf generico
			String generic = "TMM00"+".conf";
			is = DefinitionDispatcher.class.getResourceAsStream(generic);
			ConverterLogger.error("Impossibile caricare le definizioni del converter " + codiceFornitura + "...verr\ufffd utilizzato "+generic+" ma \ufffd" +
					" consigliabile di implementarne un file dedicato " + codiceFornitura + ".conf");
		}
		
		if(is==null) {
			ConverterLogger.error("Impossibile caricare le definizioni del converter per il codice fornitura " + codiceFornitura);
			// A null result is stored in definitions as it is. Because of that, getDefinitions
			// tries to load again on every later call for that code.
			return null;
		}
		Properties props = new Properties();
		try {
			props.load(is);
		} catch (IOException e) {
			// A read error is only printed. The properties loaded so far are still returned and
			// cached.
			e.printStackTrace();
		}
		return props;
	}

	/**
	 * 
	 * Data il codiceFornitura e il percorso OGNL, viene ricavato il codice campo.
	 * 
	 * @param codiceFornitura
	 * @param path
	 * @param rootElement campo che permette di sapere quando iniziano le righe relative: da questo viene anche determinato se si deve partire
	 *          da 0 o da 1 per produrre i codici campo ad es. se e' "Fornitura.primoModulo" allora si parte da 0, mentre si parte da 1 da tutti gli altri path
		
	 * @return
	 */
	public static String getCodiceCampo(String codiceFornitura, String path, Object rootElement) {
		String codice = null;
		try {
			Properties props = getDefinitions(codiceFornitura);
			if(props==null) {
				return null;
			}
			ConverterUtils converterUtils = new ConverterUtils();
			String zeroIndexedPath = converterUtils.getPathZeroIndexed(path);
			codice = props.getProperty(zeroIndexedPath);

			//Se il percorso non e' definito si prova il percorso alternativo tra modulo[0] e primoModulo
			
			boolean moduloNBased = converterUtils.isPathModuloNBased(zeroIndexedPath);
			boolean primoModuloBased = converterUtils.isPathPrimoModuloBased(path);
			boolean moduloAnnotazioniNBased = converterUtils.isPathModuloAnnotazioniNBased(zeroIndexedPath);

			// If nothing is found, the path is retried with modulo[0] and primoModulo swapped,
			// because the configuration may use either form.
			if((codice==null || codice.trim().length()==0)
					&& (moduloNBased || primoModuloBased)) {

				String pathAlt = null;
				if(moduloNBased) {					
					pathAlt = zeroIndexedPath.replace(".modulo[0].", ".primoModulo.");
				} else if(primoModuloBased) {
					pathAlt = zeroIndexedPath.replace(".primoModulo.", ".modulo[0].");
				}
				
				if(pathAlt!=null) {
					String zeroIndexedPathAlt = converterUtils.getPathZeroIndexed(pathAlt);
					codice = props.getProperty(zeroIndexedPathAlt);
					if(codice!=null && codice.trim().length()>0) {
						ConverterLogger.debug("FIXED "+codice+"' utilizzando path alternativa: "+pathAlt+" al posto di "+path);
					}
				}			
			}
	
			// Caso in cui il codice e' il campo identificativo universale
			if(codice!=null && codice.equals("UID")) {
				// "UID" is returned as it is, without parsing or adding a module.
				return codice;
			}

			if(!CampoParser.isValid(codice)) {
				if(codice==null || codice.trim().length()==0) {
					//Nessun codice salta
				} else {
					ConverterLogger.error("Il codice '" + codice + "' non è valido e verrà ignorato.");
				}
				// Empty or invalid codes yield null. Only non-empty invalid codes are logged.
				return null;
			}

			CampoParser parser = new CampoParser(codice);

			//Campi a righe multiple all'interno dello stesso MODULO
			if(parser.isIntervalloDiCampiLineare()) {
				int indice = converterUtils.getIndice(path);
				// Codice corretto
				codice = getCodiceDaRigaMultipla(codice, indice);
			}


			if(parser.isIntervalloDiCampiPuntuale()) {
				int indice = getIndiceFromCampiPuntuali(path, parser.enumeraCampiIntervallo());
				// Codice corretto
				codice = getCodiceDaRigaMultipla(codice, indice);
			}
			
			
			//Costruisco il codice
			CampoParser campoParser = new CampoParser(codice);
			
			
			//Record A e B: il modulo non viene impostato
			if(campoParser.isRecordA() || campoParser.isRecordB()) {
				// Record A and B fields never carry a module number.
				return campoParser.buildCampo();
			}
			
			//MODULI <moduli> (elementi <modulo> e <primoModulo>) con indice del modulo-> "modulo[i]" 
			if(moduloNBased) {
				// The module number is the 0-based modulo[i] index plus 1. When a primoModulo
				// element exists, it is module 1, so modulo[0] becomes module 2.
				int modulo = converterUtils.getModuloIndiceZeroBased(path);
				modulo++;
				if (hasPrimoModuloElement(codiceFornitura, rootElement, path))
				{
					// si assegnano degli indici solo se esiste l'elemento primoModulo
					modulo++;
				}
				campoParser.setModulo(modulo);
			}
			
			//MODULI <moduliAnnotazioni> con indice del modulo progressivo -> "modulo[i]"
			else if(moduloAnnotazioniNBased) {
				int modulo = converterUtils.getModuloAnnotazioniIndiceZeroBased(path);
				modulo++;
				campoParser.setModulo(modulo);
			}
			
			return campoParser.buildCampo();

		} catch(Exception e) {
			ConverterLogger.error("Impossibile determinare il codice campo per il percorso " + path + " (codice "+codice+"). Errore " + e.getClass().getSimpleName() + " " + e.getMessage());
			throw e;
		}		
	}

	private static boolean hasPrimoModuloElement(String codiceFornitura, Object rootElement, String beanutilsPath)
	{
		ConverterUtils converterUtils = new ConverterUtils();
		if (!converterUtils.isPathModuloNBased(beanutilsPath) && ! converterUtils.isPathPrimoModuloBased(beanutilsPath))
			return false;
		String pathCache = converterUtils.getPathPrimoModuloRoot(beanutilsPath);
		// The answer is cached per supply code and per primoModulo root path. The first
		// rootElement seen for that pair decides the answer for all later calls, whatever their
		// rootElement.
		Map<String, Boolean> cache = primoModuloCache.get(codiceFornitura);
		if (cache == null)
		{
			cache = new HashMap<String, Boolean>();
			primoModuloCache.put(codiceFornitura, cache);
		}
		Boolean hasPrimoModuloNode = cache.get(pathCache);
		if (hasPrimoModuloNode == null)
		{
			hasPrimoModuloNode = converterUtils.hasPrimoModuloElement(rootElement, pathCache);
			cache.put(pathCache, hasPrimoModuloNode);
		}
		return hasPrimoModuloNode.booleanValue();
	}

	/**
	 * Ricava l'indice da un campo enumerato rispetto a quel path. 
	 * @param path Path
	 * @param enumeraCampiIntervallo Enumerazione
	 * @return Index
	 */
	private static int getIndiceFromCampiPuntuali(String path, String[] enumeraCampiIntervallo) {
		// The index is taken from the parent path. A path without a dot gives -1.
		boolean hasParent = path.indexOf(SEPARATOR)>-1;
		do {
			if(!hasParent) {
				break;
			}
			ConverterUtils converterUtils = new ConverterUtils();
			//Estraggo solo l'indice del path padre
			String pathRoot = converterUtils.getParentPath(path);
			int index = converterUtils.getIndice(pathRoot);
			path = pathRoot;
			hasParent = (path.indexOf(SEPARATOR)>-1 && path.length()>1);
			if(index>-1) {
				return index;
			}
		} while(true);
		return -1;
	}

	/**
	 * Determina i campo a partire da un codice contenente un intervallo di valori.
	 * Partendo da un campo contenente un intervallo e da un indice (0-based) determina
	 * quale sia il campo effettivamente relativo all'indice; quando l'indice eccede le righe
	 * dell'intervallo si passa ai moduli successivi.
	 * @param campoCode Codice
	 * @param indiceBase0 Index
	 * @return Codice campo
	 */
	private static String getCodiceDaRigaMultipla(String campoCode, int indiceBase0) {
		//Valori correti
		if(campoCode==null || campoCode.length()==0) {
			return campoCode;
		}		
		
		String codiceBuild = "";
		CampoParser parser = new CampoParser(campoCode);
		if(parser.isIntervalloDiCampiLineare()) {
			// Intervallo --> parser
			String[] campi = parser.enumeraCampiIntervallo();
			CampoParser parserMin = new CampoParser(campi[0]);
			CampoParser parserMax = new CampoParser(campi[campi.length-1]);
			int min = parserMin.getRiga();
			int max = parserMax.getRiga();
			
			// Each module holds max-min+1 rows. Past that, the index wraps into the next module.
			// Example: rows 1..3 and indiceBase0 4 give indiceBase1 5 > 3, so riga = 1 + 4%3 = 2
			// and modulo = 1 + 4/3 = 2.
			int indiceBase1 = indiceBase0 + 1; //perche' parto da 0			
			
			int riga = min;
			int modulo = 1;
			int maxOccorrenzeSuModuli = 1 + max-min; //numero di righe per modulo
			if (indiceBase1 > maxOccorrenzeSuModuli)
			{
				int righeEccedenti = indiceBase0 % maxOccorrenzeSuModuli;
				riga = min + righeEccedenti;
				modulo = modulo +  indiceBase0 / maxOccorrenzeSuModuli;
			}
			else
				riga = min + indiceBase0; //perche' riga e modulo partono da 1
			codiceBuild = CampoParser.buildCampo(parserMin.getQuadro(), riga, parserMin.getColonna(), modulo);
		} else if(parser.isIntervalloDiCampiPuntuale()) {
			String[] campiPossibli = parser.enumeraCampiIntervallo();
			
			// For point intervals the module is always 1. An index past the list wraps around, so
			// with 3 fields index 4 takes field 1.
			int modulo = 1;
			
			int indexDaPrendere = indiceBase0;
			int maxOccorrenzeSuModuli = campiPossibli.length;
			if (indiceBase0 >= campiPossibli.length)
				indexDaPrendere = indiceBase0 % maxOccorrenzeSuModuli;
			
			CampoParser parserMin = new CampoParser(campiPossibli[indexDaPrendere]);
			codiceBuild = CampoParser.buildCampo(parserMin.getQuadro(), parserMin.getRiga(), parserMin.getColonna(), modulo);
		}
		return codiceBuild;
	}

	/**
	 * Aggiunge spazi in testa e in coda in modo da rendere la stringa di lunghezza fissa.
	 * @param lunghezza Lunghezza finale della stringa
	 * @param stringa Stringa da processare
	 * @param aggiungiInTesta Flag che identifica il lato in cui aggiungere gli spazi
	 * @return Stringa con la lunghezza corretta
	 */
	public static String addSpaces(int lunghezza, String stringa, boolean aggiungiInTesta) {
		// Longer strings are cut to the given length. Shorter ones are padded with spaces, for
		// example (5, "ab", true) gives "   ab".
		int li = stringa.length();
		if(li == lunghezza) {
			return stringa;
		}
		if(li<lunghezza) {
			int mancanti = lunghezza - stringa.length();
			for (int i = 0; i < mancanti; i++) {
				//Alla fine
				if(!aggiungiInTesta) {
					stringa = stringa + " ";
				} else {
					//In testa
					stringa = " " + stringa;
				}				
			}
			return stringa;
		}		
		return stringa.substring(0, lunghezza);		
	}

	/**
	 * 
	 * Ricava la definizione del percorso OGNL associata al codice campo.
	 * 
	 * @param codiceFornitura
	 * @param codiceCampo
	 * @param rootElement
	 * @param indiceDocumento
	 * @return
	 */
	public static String getPath(String codiceFornitura, String codiceCampo, Object rootElement, int indiceDocumento) {

		if(!CampoParser.isValid(codiceCampo)) {
			if(codiceCampo==null || codiceCampo.trim().length()==0) {
				//Nessun codice salta
			} else {
				ConverterLogger.error("Il codice '" + codiceCampo + "' non è valido e verrà ignorato.");
			}
			return null;
		}

		//Ricavo la cache delle definizioni inverted
		Map<String, List<String>> cachePaths = getDefinitionsInverted(codiceFornitura);
		//Ricavo il campo come definizione
		String definizioniCodiceCampo = getDefinizioniCodiceCampo(codiceCampo,codiceFornitura);

		ConverterUtils converterUtils = new ConverterUtils();
		ReflectionUtils reflectionUtils = new ReflectionUtils();
		
		//Percorsi BeanUtils associati alla definizione del campo
		List<String> beanUtilsPathAvailable = cachePaths == null ? null : cachePaths.get(definizioniCodiceCampo);
		// The first configured path that matches the field and whose property type resolves on
		// rootElement is returned. If none matches, the result is null.
		if (beanUtilsPathAvailable != null)
		{
			for(Iterator<String> iterator = beanUtilsPathAvailable.iterator(); iterator.hasNext();) {
				String beanutilsPath = iterator.next();
				if(definizioniCodiceCampo!=null && definizioniCodiceCampo.trim().length()>0) {
					//Se il codice campo contiene un intervallo di caratteri devo prendere da quello passato
					if(CampoParser.campoEquals(codiceCampo, definizioniCodiceCampo.toString(), true)) {

						///procedo alla restituzione del path
						CampoParser parser = new CampoParser(definizioniCodiceCampo);
						if(parser.isIntervalloDiCampi()) {
							// Allinea l'array di definizioni (con una sola entry) all'indice del campo
							int indiceElemento = getIndiceArrayDaCampo(codiceCampo, definizioniCodiceCampo.toString());
							// For an interval definition, the last index in the path becomes the
							// field's position inside the interval.
							beanutilsPath = converterUtils.changeLastIndex(beanutilsPath, indiceElemento);
						}
						//Adatto il percorso al modulo del codice campo
						boolean hasPrimoModuloElement = hasPrimoModuloElement(codiceFornitura, rootElement, beanutilsPath); 
						beanutilsPath = converterUtils.getPathModulo(beanutilsPath, codiceCampo, hasPrimoModuloElement);
						
						//Vedo se e' applicabile
						try {
							// A path whose type cannot be resolved, or raises an error, is taken
							// as not applicable, and the next candidate is tried.
							Class<?> type = reflectionUtils.getPropertyTypeWithIndexFix(rootElement, beanutilsPath);
							if (type == null)
								continue;
						} catch(Exception e) {
							//Vuol dire che la proprietà a quel path è vuota
							continue;
						}
						//Caso di >1 doc all'interno dello stesso record T
						if(indiceDocumento>0) {
							//Cambio l'indice del record DocumentoType[x] 
							beanutilsPath = converterUtils.changeFirstIndex(beanutilsPath, indiceDocumento);
						}
						return beanutilsPath;
					}
				}
			} // for sui beanpaths
			return null;
		}
		else
			return null;

	}

	private static Properties getDefinitions(String codiceFornitura) {
		if(definitions.get(codiceFornitura)==null) {
			//Potrebbe non essere stato caricato il messaggio corretto!			 
			initCache(codiceFornitura, false);
		}
		return definitions.get(codiceFornitura);
	}

	private static Map<String, List<String>> getDefinitionsInverted(String codiceFornitura) {
		if(definitionsInverted.get(codiceFornitura)==null) {
			//Potrebbe non essere stato caricato il messaggio corretto!			 
			initCache(codiceFornitura,false);
		}

		return definitionsInverted.get(codiceFornitura);
	}

	/**
	 * Ricava la definizione del campo a partire dal codice campo: utilizza un caching
	 * tabellare in modo da non reiterare onerose iterazioni, facilitando l'ottimizzazione
	 * del codice.
	 * @param codiceCampo Codice campo
	 * @param codiceFornitura Codice fornitura
	 * @return Codice definizioni della soluzione
	 */
	private static String getDefinizioniCodiceCampo(String codiceCampo, String codiceFornitura) {
		Map<String,String> cacheCodiciCampo = definitionsCodiceCampo.get(codiceFornitura);
		CampoParser campoObject = new CampoParser(codiceCampo);
		// The lookup key is the field code built with buildCampo(true). The cache is keyed by
		// single enumerated field codes.
		String codiceCampoNoModulo = campoObject.buildCampo(true);
		if(cacheCodiciCampo!=null) {
			return cacheCodiciCampo.get(codiceCampoNoModulo);
		} 
		return null;
	}

	/**
	 * Trasforma il codice campo in indice dell'array di definizioni associato. 
	 * Il codice campo (es. R001C005) viene trasformato in indice 0-based (es. 4) usando 
	 * la definizione intervallo <campoDaTrasformare>  (es.R001C001-R001C0010)
	 * @param campoDaConvertire
	 * @param definizioneCampoDaConvertire
	 * @return -1 se non stato possibile determinare un indice
	 */
	private static int getIndiceArrayDaCampo(String campoDaConvertire, String definizioneCampoDaConvertire){
		CampoParser parserDefinizioni = new CampoParser(definizioneCampoDaConvertire.toString());
		if(parserDefinizioni.isIntervalloDiCampiLineare() || parserDefinizioni.isIntervalloDiCampiPuntuale()) {
			// Enumerazione
			String[] campi = parserDefinizioni.enumeraCampiIntervallo();
			int indexBeanUtils = -1;
			for (int i = 0; i < campi.length; i++) {
				// The position is 0-based within the enumerated interval. If no field matches, the
				// result is -1.
				if(CampoParser.campoEquals(campi[i], campoDaConvertire, true)) {
					indexBeanUtils = i;
					break;
				}
			}
			return indexBeanUtils;
		} else {
			return -1;
		}
	}

	/**
	 * Ritorna la <b>lista</b> dei codici campo definiti per il codice fornitura indicato dall'utente usando i file di properties conf associati.
	 * @param codiceFornitura Codice fornitura
	 * @return Codici campo definiti
	 */
	public static List<String> getCodiciCampoDefiniti(String codiceFornitura) {
		List<String> list = new ArrayList<String>();
		Properties props = getDefinitions(codiceFornitura);
		if(props!=null) {
			for (Iterator<Object> it = props.keySet().iterator(); it.hasNext();) {
				String path = it.next().toString();
				String codiceCampo = props.getProperty(path);
				if(codiceCampo!=null && codiceCampo.trim().length()!=0) {
					//Sono salvati
					if(list.indexOf(codiceCampo)==-1) {
						list.add(codiceCampo);
					} else {
						//Codice del campo non univoco
						ConverterLogger.error("Il codice campo '"+codiceCampo+"' è stato definito due volte nel file di configurazione '"+codiceFornitura+".conf' ");
					}
				}
			}
			return list;
		}
		return list;
	}

	/**
	 * Dato l'impl fornisce una lista dei percorsi OGNL a partire da un estremo.
	 * 
	 * @param rootNameOriginal Radice postfissa nei percorsi generati. Se il punto di partenza e' la root dello schema partire pure dal root
	 * @param impl Istanza
	 * @return Lista dei percorsi OGNL esistenti nell'istanza corrente
	 * @throws Exception In caso di errori
	 */
	public static List<String> generateBeanUtilsPathFromInstance(String rootNameOriginal, Object impl) throws Exception {
		return generateBeanUtilsPathFromInstance(rootNameOriginal, impl, null);
	}

	/**
	 * Versione che implementa l'algoritmo. Il parametro firstNode viene lasciato per evitare di creare
	 * dei sottopercorsi per la root dei percorsi OGNL.
	 */
	public static List<String> generateBeanUtilsPathFromInstance(String rootNameOriginal, Object impl, String firstNode) throws Exception {
		String _rootName = rootNameOriginal;
		if(firstNode==null) {
			firstNode = _rootName;
		}
		// When the root equals firstNode, the prefix is dropped, so generated paths start below
		// the root.
		if(_rootName.equalsIgnoreCase(firstNode)) {
			_rootName = "";
		}
		
		ReflectionUtils reflectionUtils = new ReflectionUtils();
		reflectionUtils.initObject(impl);
		
		// Properties are initialised while walking, so empty objects still yield their sub-paths.
		final boolean initObjects = true;
		//Lista dei percorsi generati
		List<String> generatedKeys = new ArrayList<String>();
		// Costruisco la mappa
		@SuppressWarnings("unchecked")
		Map<Object, Object> map = BeanUtils.describe(impl);
		for(Iterator<Object> keys = map.keySet().iterator(); keys.hasNext(); ) {
			Object name = keys.next();

			// Escludo il nome della classe e delle proprietà della classe (java.getClass())
			if(name.equals("class") || name.equals("declaringClass") ) {
				continue;
			}

			Object stubImpl = reflectionUtils.getProperty(impl, name.toString(), initObjects);
			
			// Espando sempre, passandone il nome e il valore che viene concatenato
			String generatedKey = (_rootName.length()==0 ? "" : _rootName + ".") + name;

			// Only element [0] of a list is expanded. The result lists each path shape once, not
			// every element.
			if(reflectionUtils.isList(stubImpl)) {
				generatedKey = generatedKey + "[0]";
				stubImpl = reflectionUtils.getProperty(impl, name.toString()+"[0]", initObjects);				
			}

			generatedKeys.add(generatedKey);

			if(stubImpl!=null && reflectionUtils.isComplexObject(stubImpl)) {  
				//Recupero per ogni oggetto di tipo complesso (recupero i nomi degli attributi al suo interno
		        generatedKeys.addAll(generateBeanUtilsPathFromInstance(generatedKey, stubImpl, firstNode));
			}
		}
		return generatedKeys;
	}

	/**
	 * Osserva che path esistono all'interno di un oggetto impl istanziato. Restituisce una mappa dei percorsi
	 * valorizzati nell'oggetto impl.
	 *
	 * @param rootName Radice postfissa nella creazione dei percorsi
	 * @param impl :<br/> A - caso di trdicipv: root completo di modelloDichiarazione, B caso altri codici forniture: oggetto completo
	 * @param identificativoDocumento identificativo contenuto in impl che viene verificato in caso di trdconsfe
	 * @param firstNode Eventuale primo nodo radice (ad es. .dichiarazioneSostituiva, aggiunto per evitare la duplicazione del path durante la navigazione)
	 * @return  <b>Mappa</b> con gli array complessi e con le proprietà semplici del livello corrente, v. variabile KEY_COMPLEX_PATHS. Nel caso di errori viene sempre restituita una mappa con i due elementi vuoti.
	 * @throws Exception In caso di errori
	 */
	public static Map<String, List<String>> observeExistingPaths(String rootName, Object impl, String identificativoDocumento, String firstNode) throws Exception {
		List<String> rootNodes = new ArrayList<String>();
		List<String> childNodes = new ArrayList<String>();
		// Both keys are always present, even after an error, because they are put in before the
		// try block.
		Map<String, List<String>> returnMap = new TreeMap<String, List<String>>();
		returnMap.put(KEY_COMPLEX_PATHS, rootNodes);
		returnMap.put(KEY_SIMPLE_PATHS, childNodes);

		try {
			//Rimuovo il root iniziale. Parto perciò dai path definito sull'impl passato
			if(firstNode==null) {
				firstNode = rootName;
			}

			if(rootName.equalsIgnoreCase(firstNode)) {
				rootName = "";
			}

			@SuppressWarnings("unchecked")
			Map<Object, Object> map = BeanUtils.describe(impl);

			ReflectionUtils reflectionUtils = new ReflectionUtils();

			for(Iterator<Object> keysIterator = map.keySet().iterator(); keysIterator.hasNext(); ) {
				Object name = keysIterator.next();

				// Escludo il nome della classe e delle proprietà della classe (java.getClass()) che non contiene informazioni sui campi
				if(name.equals("class") 
						|| name.equals("declaringClass") 
						) {
					continue;
				}

				Object stubImpl = reflectionUtils.getProperty(impl, name.toString(), false);
				// Null properties are skipped, so only values actually present produce paths.
				if(stubImpl==null) {
					//Campo mai utilizzato...passa avanti con il prossimo
					continue;
				}

				//Gli elementi generici JAXBElement vengono saltati
				if(stubImpl instanceof JAXBElement) {
					ConverterLogger.debug("Impossibile osservare un elemento generico JAXBElement");
					continue;
				}

				//Per i DocumentoType si prosegue solo se l'identificativo corrisponde a quello richiesto
				if(identificativoDocumento!=null && name.equals("identificativo") &&
						(
								impl.getClass().getSimpleName().equals(DOCUMENTO_TYPE) || 
								impl.getClass().getSuperclass().getSimpleName().equals(DOCUMENTO_TYPE))
								) {	
					//Oggetto dal quale ricavare l'indentificativo univoco
					Object identificativoCompare = stubImpl;
					// A DocumentoType whose identificativo differs from the requested one stops
					// this level of the walk. What has been collected so far is returned.
					if(identificativoCompare==null || !identificativoDocumento.equalsIgnoreCase(identificativoCompare.toString())) {
						//Non faccio più proseguire la verifica
						return returnMap;
					}
				}

				// Espando sempre, passandone il nome
				String generatedKey = (rootName.length()==0 ? "" : rootName + ".") + name;

				// Se l'oggetto e' una lista si osservano tutti i suoi elementi
				if(reflectionUtils.isList(stubImpl)) {
					List<?> list = (List<?>)stubImpl;
					int listSize = list.size();
					for(int index = 0; index < listSize ; index++) {

						String arrayIndex = "[" + index + "]";
						String itemGeneratedKey = generatedKey + arrayIndex;
						//Ogg singolo
						Object itemImpl = reflectionUtils.getProperty(impl, name.toString()+arrayIndex, false);
						if(itemImpl==null) {
							//Elemento non valorizzato
							continue;
						}

						//Comunque tra i fillers ci sono attributi semplici
						if(!reflectionUtils.isComplexObject(itemImpl)) {
							// List items that are not complex objects add no paths.
							continue;
						}

						Map<String, List<String>> childMap = observeExistingPaths(itemGeneratedKey, itemImpl, identificativoDocumento, firstNode);
						addAll(returnMap, childMap);
					}
				} else {

					if(reflectionUtils.isEnum(stubImpl.getClass())) {
						childNodes.add(generatedKey);
					} else if(reflectionUtils.isComplexObject(stubImpl)) {
						rootNodes.add(generatedKey);
						Map<String, List<String>> childMap = observeExistingPaths(generatedKey, stubImpl, identificativoDocumento, firstNode);
						addAll(returnMap, childMap);
					} else if(!(stubImpl instanceof String) || !stubImpl.equals("")) {
						childNodes.add(generatedKey);
					}
				}
			}

		} catch(Exception e) {
			// Errors are only logged. The caller gets the paths collected up to that point.
			ConverterLogger.error("Errore nel verificare i percorsi beanutils compilati: " + e.getMessage(), e);


		}
		return returnMap;
    }

	/**
	 * Aggiunge tutti gli elementi rilevati
	 * @param returnMap Mappa di ritorno
	 * @param childMap Mappa da aggiungere
	 */ 
	private static void addAll(Map<String, List<String>> returnMap, Map<String, List<String>> childMap) {
		// Only keys already in returnMap are merged. Those are always the complex and simple path
		// keys.
		Set<String> keys = returnMap.keySet();
		for (Iterator<String> iterator = keys.iterator(); iterator.hasNext();) {
			String key = iterator.next();
			List<String> list = returnMap.get(key);
			List<String> altList = childMap.get(key);
			if(altList!=null) {
				list.addAll(altList);				
			}
		}
	}
}
