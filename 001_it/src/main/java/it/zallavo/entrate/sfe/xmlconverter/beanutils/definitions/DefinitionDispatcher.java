/*
 * Translates between bean paths of converted documents and field codes, using one properties file
 * per codiceFornitura whose keys are bean paths and whose values are field definitions, possibly
 * ranges. Class loading fills the static maps: the raw definitions, an inverted map from each
 * definition to its paths, and a map from each single field code to its definition; a fourth map
 * caching primoModulo checks is filled on demand. getCodiceCampo reads a path's definition,
 * resolves a range to one row or field and renumbers the module. getPath goes the other way and
 * keeps the first candidate path that reflection can resolve on the given root element. Two
 * recursive walkers list the paths a bean graph offers or actually has filled.
 */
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

public class DefinitionDispatcher {

	/**
	 * Per codiceFornitura, the loaded properties mapping bean path to field definition. A null
	 * value is stored when no .conf could be read, and getDefinitions treats that as not loaded,
	 * so it tries the read again on the next call.
	 */
	private static Map<String, Properties> definitions = new HashMap<String, Properties>();
	/**
	 * Per codiceFornitura, each field definition string mapped to every bean path that carries it.
	 * Several paths can share one definition, so the value is a list.
	 */
	private static Map<String, Map<String, List<String>>> definitionsInverted = new HashMap<>();
	/**
	 * Per codiceFornitura, each single field code mapped to the definition it came from. Ranges
	 * are enumerated so that every code in them is a key, and the first definition seen for a code
	 * keeps it.
	 */
	private static Map<String, Map<String, String>> definitionsCodiceCampo = new HashMap<>();
	/**
	 * Per codiceFornitura, the path root returned by getPathPrimoModuloRoot mapped to whether a
	 * primoModulo element exists there. Entries are only added, so the answer found with the first
	 * root element seen for a root is reused for later calls.
	 */
	private static Map<String, Map<String, Boolean>> primoModuloCache = new HashMap<>();
	
	private static final String SEPARATOR 		= ".";
	private static final String DOCUMENTO_TYPE 	= "DocumentoType";

	public static final String KEY_COMPLEX_PATHS	= "complexPath";
	public static final String KEY_SIMPLE_PATHS		= "simplePath";
	
	// Precompiliamo la cache al caricamento della classe (e quindi durante lo startup della applicazione)
	static {
		// initCache catches and logs every Throwable, so a failing definition file does not make
		// class initialization fail; it leaves that code unloaded or partly loaded.
		initCache();
	}
		
	/**
	 * Rebuilds both derived maps for one codiceFornitura from its properties and replaces the old
	 * ones at the end. A parse error on one definition is logged and skips only that definition's
	 * code entries; the other properties are still processed.
	 */
	static private void buildDefinitionsCache(String codiceFornitura, Properties props) {
		try {
			// Dropping the old inverted map first means a failure before the final put leaves no
			// inverted map for this code rather than a stale one.
			definitionsInverted.remove(codiceFornitura);
			Map<String, String>  codiciCampoCache  = new HashMap<>(); 
			Map<String, List<String>> pathCache = new HashMap<String, List<String>>();
			Set<Object> set = props.keySet();
			Iterator<Object> iterator = set.iterator();
			while (iterator.hasNext()) {
				Object beanUtilsPath = iterator.next();
				Object value = props.getProperty(beanUtilsPath.toString());
				// Paths with a blank value are skipped, so they can never be found from a field
				// code.
				if (value != null && !value.equals("")) {
					String definizioniCampo = value.toString();
					List<String>  paths = pathCache.get(value);
					if (paths == null) {
						paths = new ArrayList<String>();
						pathCache.put(definizioniCampo, paths);
					}
					// The path is recorded before the definition is parsed, so a definition that
					// CampoParser rejects still appears in the inverted map.
					paths.add(beanUtilsPath.toString());
					// Se abbiamo un intervallo di campi creiamo dei duplicati in modo da avere in chiave tutti i codici campo possibili
					try {
						CampoParser parser = new CampoParser(definizioniCampo);
						String[] campi = new String[] {definizioniCampo};
						// A range such as B1R9-B1R10 is enumerated into its single codes, and each
						// of them maps back to the whole range definition.
						if(parser.isIntervalloDiCampi()) {
							campi = parser.enumeraCampiIntervallo();
						}
						for(int i=0; i<campi.length; i++) {
							String codiceCampo = campi[i];
							// Properties iteration follows hash order, not file order, so when two
							// definitions cover the same code, which one wins does not depend on
							// their position in the file.
							if(codiciCampoCache.get(codiceCampo) != null) {
								ConverterLogger.debug("Saltato il codice campo " + codiceCampo + " perchè già osservato");
							} else {
								codiciCampoCache.put(codiceCampo, definizioniCampo);
							}
						}
					} catch(Throwable e) {
						ConverterLogger.error("Errore nella crazione della cache per il campo " + beanUtilsPath, e);
					}
				}
			}
			definitionsInverted.put(codiceFornitura, pathCache);
			definitionsCodiceCampo.put(codiceFornitura, codiciCampoCache);
		} catch(Throwable e) {
			throw e;
		}
	}

	
	/**
	 * These codes are loaded even when no converter class exists for them, and the first entry's
	 * .conf is the generic fallback used by readProperties.
	 */
	static final private String[]  CODICI_FORNITURA_STATICI = new String[] {
		"TMM00",
	};

	/**
	 * Initializza la cache posizionale dei campi del converter
	 * partendo proprio dai path (ma con indicizzazione 0-based), e calcola anche la cache inversa
	 */
	static private void initCache() {
		try {
			ConverterLogger.debug("DefinitionDispatcher#initCache started");
			long start = System.currentTimeMillis();
	
			List<String> codiciFornituraList = new ArrayList<String>();
			
			for(int i = 0; i < CODICI_FORNITURA_STATICI.length; i++) {
				String codiceFornitura = CODICI_FORNITURA_STATICI[i];
				codiciFornituraList.add(codiceFornitura);
			}
			
			// Individua tutti i converter che siano nella package
			List<Class<?>> list = ClassFinder.find("it.zallavo.entrate.sfe.xmlconverter.beanutils.impl");
			for (Iterator<Class<?>> iterator = list.iterator(); iterator.hasNext();) {
				Class<?> clazz = (Class<?>) iterator.next();
				String nomeClass = clazz.getSimpleName();
				String codiceFornitura = nomeClass.replace("Converter","");
				// per i converter M730* il codice fornitura non ha la M iniziale
				if(codiceFornitura.startsWith("M730")) {
					// M730AB becomes 730AB.
					codiceFornitura = codiceFornitura.substring(1);
				}
				codiciFornituraList.add(codiceFornitura);
				// Only five-character codes get a Messaggio variant; its .conf may fall back to
				// the generic file in readProperties.
				if(codiceFornitura.length()==5) {
					codiciFornituraList.add(codiceFornitura+"Messaggio");
				}
			}
			
			// Only logged, because the loop below simply has nothing to do.
			if(codiciFornituraList.size() == 0) {
				ConverterLogger.debug("DefinitionDispatcher:: Nessun converter da caricare!!!");
			}
			
			for (Iterator<String> iterator = codiciFornituraList.iterator(); iterator.hasNext();) {
				String codiceFornitura = (String) iterator.next();
				
				initCache(codiceFornitura, true);
			}
			long end = System.currentTimeMillis();
			ConverterLogger.debug("DefinitionDispatcher#initCache "+(end-start)+" ms");
		} catch(Throwable e) {
			ConverterLogger.error("DefinitionDispatcher: Errore nella generazione della cache del Converter", e);
		}
	}
	

	/**
	 * Loads when the code is absent, mapped to null, or force is set. A null result is stored too,
	 * and the derived maps are rebuilt only for non-null properties, so a failed read leaves them
	 * as they were.
	 */
	static private void initCache(String codiceFornitura, boolean force) {
		long start = System.currentTimeMillis();
		ConverterLogger.debug("DefinitionDispatcher#initCache "+codiceFornitura);
		if((! definitions.containsKey(codiceFornitura))
			|| (definitions.get(codiceFornitura) == null)
			|| force) {
			Properties props = readProperties(codiceFornitura);
			definitions.put(codiceFornitura, props);
			if (props != null) {
				buildDefinitionsCache(codiceFornitura, props);
			}
			long end = System.currentTimeMillis();
			ConverterLogger.debug("DefinitionDispatcher#initCache "+codiceFornitura+" done in "+(end - start)+" ms");
		}
	}

	static private Properties readProperties(String codiceFornitura) {
		// The name has no leading slash, so Class.getResourceAsStream resolves it in this class's
		// package.
		InputStream is = DefinitionDispatcher.class.getResourceAsStream(codiceFornitura + ".conf");

		// In mancanza di una definizione dedicata per il messaggio si usa quella generica
		if(is == null && codiceFornitura.endsWith("Messaggio")) {
			String generic = CODICI_FORNITURA_STATICI[0] + ".conf";
			is = DefinitionDispatcher.class.getResourceAsStream(generic);
			ConverterLogger.error("Impossibile caricare le definizioni del converter "+ codiceFornitura + "...verr\ufffd utilizzato " + generic + " ma \ufffd consigliabile di implementarne un file dedicato " + codiceFornitura + ".conf");
		}
		
		// Returning null is how callers learn that no definitions exist for this code.
		if(is == null) {
			ConverterLogger.error("Impossibile caricare le definizioni del converter per il codice fornitura " + codiceFornitura);
			return null;
		}
		
		Properties props = new Properties();
		try {
			// On IOException the trace is printed and the properties read so far are returned
			// rather than null.
			props.load(is);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return props;
	}
	
	/**
	 * Ritorna il codice campo sulla base del percorso di beanUtils
	 * 
	 * @param path
	 *            è il percorso di beanutils come ad esempio
	 *            DatiModificatiPercipiente.aderenteModifiche.modulo_dati_modificati[0].modulo[0].datiAderente.cf
	 * @param rootElement 
	 * @return
	 */
	public static String getCodiceCampo(String codiceFornitura, String path, Object rootElement) {

		String codice = null;
		try {
			Properties props = getDefinitions(codiceFornitura);
			ConverterUtils converterUtils = new ConverterUtils();
	
			// The lookup key is the normalized path, while the raw path is still used below for
			// indices and module numbers.
			String zeroIndexedPath = converterUtils.getPathZeroIndexed(path);
	
			codice = props.getProperty(zeroIndexedPath);
	
			boolean moduloNBased = converterUtils.isPathModuloNBased(zeroIndexedPath);
			boolean primoModuloBased = converterUtils.isPathPrimoModuloBased(path);
	
			boolean moduloAnnotazioniNBased = converterUtils.isPathModuloAnnotazioniNBased(zeroIndexedPath);
			
			// When nothing is defined, the lookup is retried with the other spelling of the first
			// module. For example, a.modulo[0].x is tried as a.primoModulo.x, and the reverse. The
			// alternate path is normalized again before the lookup.
			if ((codice == null || codice.trim().length() == 0) && (moduloNBased || primoModuloBased)) {
	
				String pathAlt = null;
				
				if (moduloNBased) {
					pathAlt = zeroIndexedPath.replace(".modulo[0].", ".primoModulo.");
				} else if (primoModuloBased) {
					pathAlt = zeroIndexedPath.replace(".primoModulo.", ".modulo[0].");
				}
	
				if (pathAlt != null) {
					String zeroIndexedPathAlt = converterUtils.getPathZeroIndexed(pathAlt);
					codice = props.getProperty(zeroIndexedPathAlt);
					if (codice != null && codice.trim().length() > 0) {
						ConverterLogger.debug("FIXED " +codice+"' utilizzando path alternativa: " + pathAlt + " al posto di "+path);
					}
				}
			}
	
			// UID is returned unchanged, skipping validation and all index and module rewriting.
			if(codice!=null && codice.equals("UID")) {
				return codice;
			}
			
			// A null, blank or invalid code yields null, and only a non-blank invalid one is
			// logged.
			if (! CampoParser.isValid(codice)) {
				if (codice != null && codice.trim().length() > 0) {
					ConverterLogger.error("Il codice '" + codice + "' non è valido e verrà ignorato.");
				}
				return null;
			}
						
			CampoParser parser = new CampoParser(codice);
			// For a linear range, the index read from the raw path chooses the row. For a punctual
			// range, the index comes from the nearest indexed ancestor of the path.
			if (parser.isIntervalloDiCampiLineare()) {
				int indice = converterUtils.getIndice(path);
				codice = getCodiceDaRigaMultipla(codice, indice);
			} 
	
			if (parser.isIntervalloDiCampiPuntuale()) {
				int indice = getIndiceFromCampiPuntuali(path, parser.enumeraCampiIntervallo());
				codice = getCodiceDaRigaMultipla(codice, indice);
			}
	
			//---------------------------------------------------------
			//  Trasformazione dei codici moduli
			//---------------------------------------------------------			
			CampoParser campoParser = new CampoParser(codice);
	
			// Record A and record B codes keep their module untouched.
			if(!campoParser.isRecordA() && !campoParser.isRecordB()) {
	
				// The module number is the zero-based module index plus one, plus one more when a
				// primoModulo element exists for this root. So modulo[0] gives module 2 with a
				// primoModulo and module 1 without one.
				if (moduloNBased) {
					int modulo = converterUtils.getModuloIndiceZeroBased(path);
					modulo++;
					
					if(hasPrimoModuloElement(codiceFornitura, rootElement, path)) {
						modulo++;
					}
					
					campoParser.setModulo(modulo);
					
				} else if (moduloAnnotazioniNBased) {
					int modulo = converterUtils.getModuloAnnotazioniIndiceZeroBased(path);
					modulo++;
					campoParser.setModulo(modulo);
				}
				
			}
			
			return campoParser.buildCampo();
		} catch (Exception e) {
			ConverterLogger.error("Impossibile determinare il codice campo per il percorso " + path + " (codice "+ codice +"). "
					+ "Errore " + e.getClass().getSimpleName() + " " + e.getMessage());
			throw e;
		}
	}

	/**
	 * Verifica se il path ha un elemento primoModulo nel rootElement,
	 * memorizzando il risultato in cache per codice fornitura e radice del path
	 * 
	 * @param codiceFornitura
	 * @param rootElement
	 * @param beanutilsPath
	 * @return
	 */
	private static boolean hasPrimoModuloElement(String codiceFornitura, Object rootElement, String beanutilsPath) {
		
		ConverterUtils converterUtils = new ConverterUtils();
		// Only paths that use modulo or primoModulo can have the element, so other paths skip both
		// the cache and the reflection check.
		if(!converterUtils.isPathModuloNBased(beanutilsPath) && !converterUtils.isPathPrimoModuloBased(beanutilsPath)){
			return false;
		}
		
		String pathCache = converterUtils.getPathPrimoModuloRoot(beanutilsPath);
		
		Map<String, Boolean> cache = primoModuloCache.get(codiceFornitura);
		if(cache==null) {
			cache  = new HashMap<>();
			primoModuloCache.put(codiceFornitura, cache);
		}
		
		// The check is computed once per root and codiceFornitura and reused afterwards, whatever
		// rootElement later calls pass.
		Boolean hasPrimoModuloNode = cache.get(pathCache);
		if(hasPrimoModuloNode==null) {
			hasPrimoModuloNode = converterUtils.hasPrimoModuloElement(rootElement, pathCache);
			cache.put(pathCache, hasPrimoModuloNode);
		}
		return hasPrimoModuloNode;
	}

	/**
	 * Walks up the path one parent at a time and returns the first index that getIndice gives as 0
	 * or more, or -1 when no ancestor has one. The top-level segment is still checked because the
	 * index is read before the loop condition is updated.
	 */
	private static int getIndiceFromCampiPuntuali(String path, String[] enumeraCampiIntervallo) {
		
		int index;
		boolean hasParent = path.indexOf(SEPARATOR)>-1;
		while(hasParent) {
			ConverterUtils converterUtils = new ConverterUtils();
			String pathRoot = converterUtils.getParentPath(path);
			index = converterUtils.getIndice(pathRoot);
			path = pathRoot;
			hasParent = (path.indexOf(SEPARATOR)>-1 && path.length()>1);
			if(index>-1) {
				return index;
			}
		} 
		return -1;
	}

	/**
	 * 
	 * @param campoCode
	 *            come ad esempio E2R4C10
	 * @param indiceBase0
	 *            numero di passo
	 * @return
	 */
	private static String getCodiceDaRigaMultipla(String campoCode, int indiceBase0) {
		
		if(campoCode==null||campoCode.length()==0) {
			return campoCode;
		}
		
		String codiceBuild = "";
		CampoParser parser = new CampoParser(campoCode);
		if(parser.isIntervalloDiCampiLineare()) {
			String[] campi = parser.enumeraCampiIntervallo();
			CampoParser parserMin = new CampoParser(campi[0]);
			CampoParser parserMax = new CampoParser(campi[campi.length-1]);
			int min = parserMin.getRiga();
			int max = parserMax.getRiga();
			int indiceBase1 = indiceBase0+1;
			// Quadro and column always come from the first code of the range; only the row and the
			// module vary.
			int riga = min;
			int modulo = 1;
			
			int maxOccorrenzeSuModuli = 1 + max - min;
			// Beyond the first block of rows the index spills into later modules, for example rows
			// 1 to 4 give 4 occurrences and index 5 (6 counted from one) gives row 1+5%4=2 on
			// module 1+5/4=2.
			if (indiceBase1 > maxOccorrenzeSuModuli) {
				int righeEccedenti = indiceBase0 % maxOccorrenzeSuModuli;
				riga = min + righeEccedenti;
				modulo	+= (indiceBase0 / maxOccorrenzeSuModuli);
			} else {
				// Within the first block the row is offset directly: rows 9 to 12 with index 2
				// give row 11 on module 1.
				riga += indiceBase0;
			}
			
			codiceBuild = CampoParser.buildCampo(parserMin.getQuadro(), riga, parserMin.getColonna(), modulo );
			
		} else if(parser.isIntervalloDiCampiPuntuale()) {
			String[] campiPossibli = parser.enumeraCampiIntervallo();
			int modulo = 1;
			int indexDaPrendere = indiceBase0;

			int maxOccorrenzeSuModuli = campiPossibli.length;
			// Punctual ranges wrap around, so with 3 codes index 4 takes the code at position 1,
			// and the module stays 1.
			if (indiceBase0 >= campiPossibli.length ) {
				indexDaPrendere = indiceBase0 % maxOccorrenzeSuModuli;
			}

			CampoParser parserMin = new CampoParser(campiPossibli[indexDaPrendere]);
			codiceBuild = CampoParser.buildCampo(parserMin.getQuadro(), parserMin.getRiga(), parserMin.getColonna(), modulo );
		}
		
		return codiceBuild;
	}

	/**
	 * Pads with spaces, at the head or the tail, or truncates, so the result is exactly lunghezza
	 * characters long. For example, "ab" with 4 at the head gives "  ab", and "abcdef" with 4
	 * gives "abcd". lunghezza must not be negative and stringa must not be null.
	 */
	public static String addSpaces(int lunghezza, String stringa, boolean aggiungiInTesta) {
		int li = stringa.length();
		if(li == lunghezza) {
			return stringa;
		}
		else if(li < lunghezza) {
			int mancanti = lunghezza - stringa.length();
			for (int i = 0; i < mancanti; i++) {
				if(!aggiungiInTesta) {
					stringa = stringa + " ";
				} else {
					stringa = " " + stringa;
				}
				
			}
			return stringa;
		} else {
			return stringa.substring(0, lunghezza);
		}
			
	}

	/**
	 * Ritorna il path beanutils corrispondente al codice campo
	 * @param codiceCampo
	 * @param rootElement 
	 * @param indiceDocumento partendo da 1
	 * @return 
	 */
	public static String getPath(String codiceFornitura, String codiceCampo, Object rootElement, int indiceDocumento) {
		
		if (! CampoParser.isValid(codiceCampo)) {
			if (codiceCampo != null && codiceCampo.trim().length() > 0) {
				ConverterLogger.error("Il codice '" + codiceCampo + "' non è valido e verrà ignorato.");
			}
			return null;
		}

		// This call comes first because it triggers the lazy load, while getDefinizioniCodiceCampo
		// reads its cache without loading.
		Map<String, List<String>> cachePaths = getDefinitionsInverted(codiceFornitura);
			
		String definizioniCodiceCampo = getDefinizioniCodiceCampo(codiceCampo, codiceFornitura);
		ConverterUtils converterUtils = new  ConverterUtils();
		ReflectionUtils reflectionUtils = new ReflectionUtils();
		List<String> beanUtilsPathAvailable = cachePaths.get(definizioniCodiceCampo);
		if (beanUtilsPathAvailable != null) {
			for (Iterator<String> iterator = (Iterator<String>) beanUtilsPathAvailable.iterator(); iterator.hasNext();) {
				String beanutilsPath = iterator.next();
				if (definizioniCodiceCampo != null
						&& definizioniCodiceCampo.trim().length() > 0
						&& CampoParser.campoEquals(codiceCampo, definizioniCodiceCampo.toString(), true)) {
					
					CampoParser parser = new CampoParser(definizioniCodiceCampo);
					if(parser.isIntervalloDiCampi()) {
						// utilizzo le definizioni in chiaro per rintracciare l'indice corretto da modificare
						int indiceElemento = getIndiceArrayDaCampo(codiceCampo, definizioniCodiceCampo.toString());
						beanutilsPath = converterUtils.changeLastIndex(beanutilsPath,indiceElemento);	
					}
					
					boolean hasPrimoModuloElement = hasPrimoModuloElement(codiceFornitura, rootElement, beanutilsPath);
					
					beanutilsPath = converterUtils.getPathModulo(beanutilsPath, codiceCampo, hasPrimoModuloElement);

					// utilizzo la libreria beanutils per verificare che siamo effettivamente in grado di valorizzare un campo con un path così costruito
					// in modo da gestire da poter supportare l'utilizzo dei primoModulo
					// per farlo cerco la classe del campo da impostare e verifico se sia possibile creare una istanza a partire dal rootElement dato
					try {
						// A null type or any exception rejects this candidate, and the loop moves
						// on to the next path.
						Class<?> type = reflectionUtils.getPropertyTypeWithIndexFix(rootElement, beanutilsPath);
						if(type==null) {
							continue;
						}
					} catch (Exception e) {
						continue;
					}
					
					// indiceDocumento is passed unchanged to changeFirstIndex, and a value of 0 or
					// less keeps the path's first index as defined.
					if (	indiceDocumento > 0 ) {
						beanutilsPath = converterUtils.changeFirstIndex(beanutilsPath,indiceDocumento);
					}
					
					return beanutilsPath;
				}
			}
		}
		return null;
	}

	/**
	 * Lazily loads without force, and may return null when no .conf exists, in which case each
	 * later call tries the read again.
	 */
	private static Properties getDefinitions(String codiceFornitura) {
		if (definitions.get(codiceFornitura) == null) {
			DefinitionDispatcher.initCache(codiceFornitura, false);
		}
		return definitions.get(codiceFornitura);
	}

	/**
	 * initCache reloads only when the definitions entry is missing or null, so this fills the
	 * inverted map only in that case.
	 */
	private static Map<String, List<String>> getDefinitionsInverted(String codiceFornitura) {
		if (definitionsInverted.get(codiceFornitura) == null) {
			DefinitionDispatcher.initCache(codiceFornitura, false);
		}
		return definitionsInverted.get(codiceFornitura);
	}

	/**
	 * Va alla ricerca del corretto codice campo che può contenere gli intervalli di campi o la definizione del campo
	 * come ad esempio B1R9 oppure B1R9-B1R10 oppure B1R9+4% o anche B1R9+B2R10
	 * @param codiceFornitura 
	 * 
	 * @param codiceCampo
	 * @return
	 */
	private static String getDefinizioniCodiceCampo(String codiceCampo, String codiceFornitura) {
		
		Map<String, String> cacheCodiciCampo = definitionsCodiceCampo.get(codiceFornitura);
		
		CampoParser campoObject = new CampoParser(codiceCampo);
		
		String codiceCampoNoModulo = campoObject.buildCampo(true);

		// andiamo a ricercare dalla cache il codice campo esatto (senza modulo)
		if(cacheCodiciCampo!=null) {
			String definizioniCodiceCampo = cacheCodiciCampo.get(codiceCampoNoModulo);
			return definizioniCodiceCampo;	
		}
		 
		return null;
	
	}

	/**
	 * La definizione del campo può essere in forma di range, quindi va determinato a quale campo si riferisce
	 * in relazione al <b>campo da convertire</b>
	 * 
	 * @param campoDaConvertire
	 * @param definizioneCampoDaConvertire
	 * @return
	 */
	private static int getIndiceArrayDaCampo(String campoDaConvertire, String definizioneCampoDaConvertire) {
		
		CampoParser parserDefinizioni = new CampoParser(definizioneCampoDaConvertire.toString());
		if(parserDefinizioni.isIntervalloDiCampiLineare()||parserDefinizioni.isIntervalloDiCampiPuntuale()) {
			String[] campi = parserDefinizioni.enumeraCampiIntervallo();
			int indexBeanUtils = -1;
			for (int i = 0; i < campi.length; i++) {
				if (CampoParser.campoEquals(campi[i], campoDaConvertire, true)) {
					indexBeanUtils = i;
					break;
				}
			}
			return indexBeanUtils;
		}
		return -1;
	}

	/**
	 * Ritorna l'elenco dei codici campo definiti nella configurazione
	 * 
	 * @param codiceFornitura
	 * @return
	 */
	public static List<String> getCodiciCampoDefiniti(String codiceFornitura) {
		List<String> list = new ArrayList<String>();
		Properties props = getDefinitions(codiceFornitura);
		if (props != null) {
			Iterator<Object> it = props.keySet().iterator();
			while (it.hasNext()) {
				String path = it.next().toString();
				String codiceCampo = props.getProperty(path);
				if(codiceCampo!=null&&codiceCampo.trim().length()!=0) {
					if(list.indexOf(codiceCampo)==-1) {
						list.add(codiceCampo);
					} else {
						ConverterLogger.error("Il codice campo '" + codiceCampo + "' è stato definito due volte nel file di configurazione '" + codiceFornitura + ".conf' ");
					}
				}
			}
		}
		return list;
	}
	
	/**
	 * Costruisce la mappa dei possibili paths da beanutils a partire dal root Element
	 * 
	 * @param rootNameOriginal
	 * @param impl
	 * @return
	 * @throws Exception
	 */
	public static List<String> generateBeanUtilsPathFromInstance(String rootNameOriginal, Object impl) throws Exception {
		// With firstNode null the root name becomes firstNode, so top-level keys carry no prefix.
		return generateBeanUtilsPathFromInstance(rootNameOriginal, impl, null);
	}
	
	@SuppressWarnings("unchecked")
	public static List<String> generateBeanUtilsPathFromInstance(String rootNameOriginal, Object impl, String firstNode) throws Exception {

		String rootName = rootNameOriginal;

		if (firstNode == null) {
			firstNode = rootName;
		}

		if (rootName.equalsIgnoreCase(firstNode)) {
			rootName = "";
		}
		ReflectionUtils reflectionUtils = new ReflectionUtils();
		reflectionUtils.initObject(impl);
		boolean initObjects = true;
		
		List<String> returnMap = new ArrayList<String>();

		Map<Object, Object> map = BeanUtils.describe(impl);
		for (Iterator<Object> keys = map.keySet().iterator(); keys.hasNext();) {
			Object name = keys.next();
			// class and declaringClass come from BeanUtils.describe as pseudo-properties and are
			// not data paths.
			if (!name.equals("class") && !name.equals("declaringClass")) {
				Object stubImpl = reflectionUtils.getProperty(impl, name.toString(), initObjects);
				String generatedKey = ((rootName.length() == 0) ? "" : rootName + SEPARATOR) + name;
				if (reflectionUtils.isList(stubImpl)) {
					generatedKey += "[0]";
					stubImpl = reflectionUtils.getProperty(impl, name.toString() + "[0]" , initObjects);
				}
				returnMap.add(generatedKey);
				if (stubImpl != null && reflectionUtils.isComplexObject(stubImpl)) {
					returnMap.addAll(generateBeanUtilsPathFromInstance(generatedKey, stubImpl, firstNode));
				}
			}
		}
		return returnMap;
	}
	
	/**
	 * Raccoglie i paths beanutils valorizzati nell'istanza, separando quelli complessi da quelli semplici
	 * 
	 * @param rootNameOriginal
	 * @param impl
	 * @param identificativoDocumento
	 * @param firstNode
	 * @return
	 * @throws Exception
	 */
	public static Map<String, List<String>> observeExistingPaths(String rootNameOriginal, Object impl, String identificativoDocumento, String firstNode) throws Exception {
		
		List<String> rootNodes = new ArrayList<String>();
		List<String> childNodes = new ArrayList<String>();
		Map<String, List<String>> returnMap = new TreeMap<String, List<String>>();
		
		returnMap.put(KEY_COMPLEX_PATHS, rootNodes); 
		returnMap.put(KEY_SIMPLE_PATHS, childNodes);
		
		try {
			String rootName = rootNameOriginal;

			if (firstNode == null) {
				firstNode = rootName;
			}
			if (rootName.equalsIgnoreCase(firstNode)) {
				rootName = "";
			}


			Map<Object, Object> map = BeanUtils.describe(impl);
			ReflectionUtils reflectionUtils = new ReflectionUtils();
			
			final Set<Object> keys = map.keySet();
			for (Iterator<Object> keysIterator = keys.iterator(); keysIterator.hasNext();) {
				Object name = keysIterator.next();
				if (!name.equals("class") && !name.equals("declaringClass")) {

					Object stubImpl = reflectionUtils.getProperty(impl, name.toString(), false);
					
					if(stubImpl==null) {
						continue;
					}
					
					if(stubImpl instanceof JAXBElement) {
						 ConverterLogger.debug("Impossibile osservare un elemento generico JAXBElement");
						 continue;
					 }
										
					// On a DocumentoType, or a direct subclass of it, whose identificativo differs
					// from the requested one, ignoring case, the rest of that object's properties
					// are not scanned. Properties visited before this one stay recorded.
					if(identificativoDocumento!=null&& name.equals("identificativo")
							&& (impl.getClass().getSimpleName().equals(DOCUMENTO_TYPE) || impl.getClass().getSuperclass().getSimpleName().equals(DOCUMENTO_TYPE))) {	
						Object identificativoCompare = stubImpl;
						if(identificativoCompare==null||!identificativoDocumento.equalsIgnoreCase(identificativoCompare.toString())) {
							break;
						}
					}
	
					String generatedKey = ((rootName.length() == 0) ? "" : rootName + SEPARATOR) + name;
					if (reflectionUtils.isList(stubImpl)) {
						List<?> list = (List<?>) stubImpl;
						int listSize = list.size();
						for (int index = 0; index < listSize; index++) {
							String arrayIndex = "[" + index + "]";
							String itemGeneratedKey = generatedKey + arrayIndex;
							Object itemImpl = reflectionUtils.getProperty(impl, name.toString() + arrayIndex, false);
							if (itemImpl != null && reflectionUtils.isComplexObject(itemImpl)) {
								
								Map<String, List<String>> childMap = observeExistingPaths(itemGeneratedKey, itemImpl, identificativoDocumento, firstNode);
								addAll(returnMap, childMap);

							} else if (itemImpl != null && itemGeneratedKey.endsWith("]") ) {
								rootNodes.add(generatedKey);
								Map<String, List<String>> childMap = observeExistingPaths(itemGeneratedKey, stubImpl, identificativoDocumento, firstNode);
								addAll(returnMap, childMap);
							}
						}
					} else if(reflectionUtils.isEnum(stubImpl.getClass())) {
						childNodes.add(generatedKey);
					} else {
						if (reflectionUtils.isComplexObject(stubImpl)) {
							
							rootNodes.add(generatedKey);
							Map<String, List<String>> childMap = observeExistingPaths(generatedKey, stubImpl, identificativoDocumento, firstNode);
							addAll(returnMap, childMap);
							
						} else if(stubImpl instanceof String) {
							if(stubImpl.equals("")) {
								continue;
							}
							childNodes.add(generatedKey);
							
						}  else {
							childNodes.add(generatedKey);
						}
					}
				}
			}
		} catch( Exception e ) {
			ConverterLogger.error("Errore nel verificare i percorsi beanutils compilati: " + e.getMessage(), e);
		}
		return returnMap;
	}

	/**
	 * Appends the child's list for each key of returnMap; keys present only in childMap are
	 * ignored. Both maps always hold complexPath and simplePath, so both are merged.
	 */
	private static void addAll(Map<String, List<String>> returnMap, Map<String, List<String>> childMap) {
		final Set<String> keys = returnMap.keySet();
		for (Iterator<String> iterator = keys.iterator(); iterator.hasNext();) {
			String key = (String) iterator.next();
			List<String> list =  returnMap.get(key);
			List<String> altList =  childMap.get(key);
			if(altList!=null) {
				list.addAll(altList);
			}
		}
	}

}
