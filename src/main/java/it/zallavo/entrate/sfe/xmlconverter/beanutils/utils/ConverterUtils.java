package it.zallavo.entrate.sfe.xmlconverter.beanutils.utils;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Classe di utilità
 */
public class ConverterUtils {

	public static final String MODULO_N = ".modulo[0].";
	public static final String MODULO_ANNOTAZIONI_N = ".moduloAnnotazioni[0].";
	public static final String PRIMO_MODULO = ".primoModulo.";

	/**
	 * Returns the part of the absolute path after the simple name of currentElement's class, first
	 * letter lowercased; a path not found in descrizioni is returned unchanged.
	 */
	public String pathRelativa(Object currentElement, String pathAssolutaDaConvertire, List<String> descrizioni)
			throws Exception {

		try {
			// Se il path da convertire è già relativo lo restitusco
			int index = descrizioni.indexOf(pathAssolutaDaConvertire);
			if (index == -1) {
				return pathAssolutaDaConvertire;
			}

			String currentElementName = normalizeElementName(currentElement.getClass());

			// Cerco il nome dell'elemento corrente all'interno del path
			String[] tmp = pathAssolutaDaConvertire.split(currentElementName, 2);

			int arrayIndex = 1;
			// If the name is not in the path, split yields one element and the whole path is used.
			if (tmp.length < 2) {
				arrayIndex = 0;
			}
			String nuovaPath = tmp[arrayIndex];

			if (nuovaPath.startsWith(".")) {
				nuovaPath = nuovaPath.substring(1);
			}

			return nuovaPath;

		} catch (Exception e) {
			throw e;
		}
	}

	public String normalizeElementName(Class<?> clazz) {

		String rootName = clazz.getSimpleName();

		// Converto il primo carattere in minuscolo
		rootName = rootName.substring(0, 1).toLowerCase() + rootName.substring(1);

		return rootName;
	}

	/**
	 * Ritorna true se il type puo essere convertito da una stringa
	 * 
	 * @param type
	 * @return
	 */
	public boolean isTypeHandled(Class<?> type) {

		if (isWrapperType(type)) {
			return true;
		}

		// Primitivo, une String
		return type.isPrimitive() || type.isInstance(new String()) || type.isEnum() || type.isInstance(new Byte("0"))
				|| type.isAssignableFrom(byte.class);
	}

	public boolean isWrapperType(Class<?> clazz) {

		// The set is rebuilt on every call; Void counts as a wrapper here.
		Set<Class<?>> ret = new HashSet<Class<?>>();
		ret.add(Boolean.class);
		ret.add(Character.class);
		ret.add(Byte.class);
		ret.add(Short.class);
		ret.add(Integer.class);
		ret.add(Long.class);
		ret.add(Float.class);
		ret.add(Double.class);
		ret.add(Void.class);

		return ret.contains(clazz);
	}

	/**
	 * Cuts at the last dot, so "a.b[0].c" gives "a.b[0]"; a path without dots is returned as is.
	 */
	public String getParentPath(String path) {
		if (path.indexOf(".") > -1) {
			return path.substring(0, path.lastIndexOf("."));
		}
		return path;
	}

	/**
	 * Walks up one dot at a time until a segment ending in "[n]" is found; with none, the first
	 * segment is returned.
	 */
	public String getLastIndexedParent(String path) {
		if (isLastIndexed(path)) {
			return path;
		}
		if (path != null && path.trim().indexOf(".") != -1) {
			String parent = getParentPath(path);
			if (isLastIndexed(parent)) {
				return parent;
			}
			return getLastIndexedParent(parent);
		} else {
			return path;
		}
	}

	public String getLastIndexedSubNode(String path) {

		String indexed = getLastIndexedParent(path);
		// The text is removed with replace, so every occurrence of "parent." is stripped, not only
		// the leading one.
		if (indexed.equals(path)) {
			return path;
		}

		String node = path.replace(indexed + ".", "");

		return node;
	}

	public boolean isLastIndexed(String path) {
		if (isIndexed(path)) {
			if (path.endsWith("]")) {
				int index = getIndice(path);
				if (index > -1) {
					// Requires the path to end exactly in "[n]"; "[01]" parses to 1 but does not
					// match "[1]" and is rejected.
					if (path.substring(path.lastIndexOf("[")).equals("[" + index + "]")) {
						return true;
					}
				}
			}
		}
		return false;
	}

	public boolean isIndexed(String path) {
		// Only checks that both brackets exist, not their order.
		return path.indexOf("[") > -1 && path.indexOf("]") > -1;
	}

	public int getIndice(String path) {
		if (isIndexed(path)) {
			// Reads the last bracket pair; non-numeric content throws NumberFormatException.
			String s = path.substring(path.lastIndexOf("[") + 1, path.lastIndexOf("]"));
			return Integer.parseInt(s);
		}
		return -1;
	}

	/**
	 * Ottieni l'indice di field all'interno di beanUtilsPath
	 * 
	 * @param beanUtilsPath
	 * @param field
	 * @return
	 */
	public int getIndexForField(String beanUtilsPath, String field) {

		// Splitto il path
		String[] split = beanUtilsPath.split("\\.");

		// Cerco il campo
		for (int i = 0; i < split.length; i++) {
			String fieldIterated = split[i];

			// Se trovo il campo estraggo l'indice
			if (fieldIterated.equals(field) || fieldIterated.startsWith(field + "[")) {
				return getIndice(fieldIterated);
			}
		}

		return -1;

	}

	public int getModuloIndiceZeroBased(String path) {
		if (isIndexed(path)) {
			return getIndiceZeroBased(path, "modulo");
		}
		return -1;
	}

	public int getModuloAnnotazioniIndiceZeroBased(String path) {
		if (isIndexed(path)) {
			return getIndiceZeroBased(path, "moduloAnnotazioni");
		}
		return -1;
	}

	public int getIndiceZeroBased(String path, String field) {

		if (isIndexed(path)) {
			String modPattern = field + "[";
			// If field[ is missing, lastIndexOf gives -1 and parsing starts near the start of the
			// path, which can throw.
			int indexStart = path.lastIndexOf(modPattern) + modPattern.length();
			String fistBlock = path.substring(indexStart);
			int indexEnd = fistBlock.indexOf("]");

			String s = fistBlock.substring(0, indexEnd);

			return Integer.parseInt(s);
		}
		return -1;
	}

	public String changeLastIndex(String path, int indice) {
		if (isIndexed(path)) {
			// Replaces only the last bracket, e.g. "a[3].b" with 0 gives "a[0].b"; text after the
			// last "]." is kept.
			String indexed = path.substring(0, path.lastIndexOf("[")) + "[" + indice + "]";
			String POST_INDEX_SPLITTER = "].";
			int postIndex = path.lastIndexOf(POST_INDEX_SPLITTER);
			if (postIndex > -1) {
				String notIndexed = path.substring(postIndex + POST_INDEX_SPLITTER.length());
				return indexed + "." + notIndexed;
			}
			return indexed;
		}
		return path;
	}

	/**
	 * Ritorna il path con tutti gli indici impostati al valore 0
	 * 
	 * @param path
	 * @return
	 */
	public String getPathZeroIndexed(String path) {

		String splitter = ".";
		// Each dot-separated segment gets its own index set to 0, e.g. "x[2].modulo[5].y" becomes
		// "x[0].modulo[0].y".
		String[] temp = path.split("\\" + splitter);

		String newPath = "";
		for (int i = 0; i < temp.length; i++) {
			if (i == (temp.length - 1)) {
				splitter = "";
			}

			newPath += changeLastIndex(temp[i], 0) + splitter;
		}

		return newPath;
	}

	public String removeLastIndex(String path) {
		if (isLastIndexed(path)) {
			path = path.substring(0, path.lastIndexOf("["));
		}
		return path;
	}

	public boolean isComplexIndexed(String path) {
		return isIndexed(path) && !isLastIndexed(path);
	}

	/**
	 * Verifica se il path corrente è riferito al modulo (indice modulo
	 * obbligatoriamente a 0)
	 * 
	 * @param beanutilsPath
	 * @return
	 */
	public boolean isPathModuloNBased(String beanutilsPath) {
		// Zeroing first lets any modulo index match the ".modulo[0]." constant.
		String zeroPath = getPathZeroIndexed(beanutilsPath);
		return zeroPath.contains(MODULO_N);
	}

	/**
	 * Verifica se il path corrente è riferito al moduloAnnotazioni (indice modulo
	 * obbligatoriamente a 0)
	 * 
	 * @param beanutilsPath
	 * @return
	 */
	public boolean isPathModuloAnnotazioniNBased(String beanutilsPath) {
		String zeroPath = getPathZeroIndexed(beanutilsPath);
		return zeroPath.contains(MODULO_ANNOTAZIONI_N);
	}

	/**
	 * Verifica se il path corrente è riferito al primoModulo
	 * 
	 * @param beanutilsPath
	 * @return
	 */
	public boolean isPathPrimoModuloBased(String beanutilsPath) {
		return beanutilsPath.contains(PRIMO_MODULO);
	}

	/**
	 * Verifica se il il path relativo al primoModulo del modulo corrente, esiste
	 * all'interno del rootElement
	 * 
	 * @param rootElement
	 * @param beanutilsPath
	 * @return
	 */
	public boolean hasPrimoModuloElement(Object rootElement, String beanutilsPath) {

		String beanutilsPathPrimoModulo = this.getPathPrimoModuloRoot(beanutilsPath);
		ReflectionUtils reflectionUtils = new ReflectionUtils();
		if (reflectionUtils.existProperty(rootElement, beanutilsPathPrimoModulo)) {
			return true;
		}
		return false;
	}

	/**
	 * Rende il path dell'elemento primoModulo corrente
	 * 
	 * @param beanutilsPath
	 * @return
	 */
	public String getPathPrimoModuloRoot(String beanutilsPath) {
		String pathZeroIndexed = this.getPathZeroIndexed(beanutilsPath);
		String beanutilsPathPrimoModulo = pathZeroIndexed.replace(MODULO_N, PRIMO_MODULO);
		// Tronco il path subito dopo l'elemento primoModulo
		if (beanutilsPathPrimoModulo.contains(PRIMO_MODULO)) {
			// The minus one drops the trailing dot, e.g. "a.primoModulo.b" becomes
			// "a.primoModulo".
			int end = beanutilsPathPrimoModulo.indexOf(PRIMO_MODULO) + PRIMO_MODULO.length() - 1;
			beanutilsPathPrimoModulo = beanutilsPathPrimoModulo.substring(0, end);
		}
		return beanutilsPathPrimoModulo;

	}

	/**
	 * Rende il path relativo al primoModulo corrente
	 * 
	 * @param beanutilsPath
	 * @return
	 */
	public String getPathPrimoModulo(String beanutilsPath) {
		String oldPattern = MODULO_N;
		if (isPathModuloNBased(beanutilsPath)) {
			oldPattern = ".modulo[" + getModuloIndiceZeroBased(beanutilsPath) + "].";
		}
		return beanutilsPath.replace(oldPattern, PRIMO_MODULO);
	}

	/**
	 * Rende il path relativo al modulo corrente a partire dal codiceCampo
	 * 
	 * @param beanutilsPath
	 * @param codiceCampo
	 * @param hasPrimoModuloElement
	 * @return
	 */
	public String getPathModulo(String beanutilsPath, String codiceCampo, boolean hasPrimoModuloElement) {
		if (beanutilsPath != null && codiceCampo != null) {
			CampoParser campoObject = new CampoParser(codiceCampo);
			int numModulo = campoObject.getModulo();
			// Fields of record A or B keep their path; only module fields are remapped.
			if (!campoObject.isRecordA() && !campoObject.isRecordB()) {
				return switchModulo(beanutilsPath, numModulo, hasPrimoModuloElement);
			}
		}
		return beanutilsPath;
	}

	/**
	 * Sostituisce l'indice del modulo relativo al path con quello ricavato dal
	 * codice campo
	 * 
	 * @param beanutilsPath
	 * @param moduloDaCodiceCampo
	 * @param hasPrimoModuloElement
	 * @return
	 */
	private String switchModulo(String beanutilsPath, int moduloDaCodiceCampo, boolean hasPrimoModuloElement) {

		boolean pathPrimoModuloBased = isPathPrimoModuloBased(beanutilsPath);

		boolean pathModuloNBased = isPathModuloNBased(beanutilsPath);
		boolean pathModuloAnnotazioniNBased = isPathModuloAnnotazioniNBased(beanutilsPath);

		// Il primo modulo, se presente, è riferito all'elemento primoModulo
		if (hasPrimoModuloElement && moduloDaCodiceCampo == 1) {
			return getPathPrimoModulo(beanutilsPath);
		} else {
			// Module numbers from the field code are 1-based; list indices are 0-based.
			int newModulo = moduloDaCodiceCampo - 1;
			if (hasPrimoModuloElement) {
				newModulo = newModulo - 1;
			}
			if (pathModuloNBased) {
				int oldModulo = this.getModuloIndiceZeroBased(beanutilsPath);
				// A negative target or an unchanged index leaves the path as is.
				if (oldModulo > -1 && newModulo > -1 && newModulo != oldModulo) {
					// Replacing "0" in ".modulo[0]." gives ".modulo[N].", for example N = 3 gives
					// ".modulo[3].".
					String oldPattern = MODULO_N.replace("0", oldModulo + "");
					String newPattern = MODULO_N.replace("0", newModulo + "");
					return beanutilsPath.replace(oldPattern, newPattern);
				}
			} else if (pathPrimoModuloBased) {

				// Modifico il path in base alla posizione del modulo
				// (modulo[N].)

				String oldPattern = PRIMO_MODULO;

				// A newModulo of -1 here would produce ".modulo[-1].".
				String newPattern = MODULO_N.replace("0", newModulo + "");
				String newBeanutilsPath = beanutilsPath.replace(oldPattern, newPattern);

				return newBeanutilsPath;

			} else if (pathModuloAnnotazioniNBased) {
				int oldModulo = this.getModuloAnnotazioniIndiceZeroBased(beanutilsPath);
				if (oldModulo > -1 && newModulo > -1 && newModulo != oldModulo) {
					String oldPattern = MODULO_ANNOTAZIONI_N.replace("0", oldModulo + "");
					String newPattern = MODULO_ANNOTAZIONI_N.replace("0", newModulo + "");
					return beanutilsPath.replace(oldPattern, newPattern);
				}
			}

		}

		return beanutilsPath;
	}

	/**
	 * Porta stringa alla lunghezza indicata, completandola con zeri a sinistra o
	 * troncandola
	 * 
	 * @param lunghezza
	 * @param stringa
	 * @return
	 */
	public String formNum(int lunghezza, String stringa) {
		int li = stringa.length();
		if (li == lunghezza) {
			return stringa;
		}
		if (li < lunghezza) {
			char[] vchar = new char[lunghezza];
			for (int c = 0; c < lunghezza; c++) {
				// Left-pads with zeros, e.g. length 5 and "42" gives "00042"; longer input keeps
				// its leftmost characters.
				vchar[c] = c < lunghezza - li ? '0' : stringa.charAt(c - (lunghezza - li));
			}
			return new String(vchar);
		}
		return stringa.substring(0, lunghezza);
	}

	/**
	 * Cambia l'indice del primo elemento del path
	 * 
	 * @param beanutilsPath
	 * @param indiceDocumento
	 * @return
	 */
	public String changeFirstIndex(String beanutilsPath, int indiceDocumento) {
		// Throws if the path has no dot.
		String root = beanutilsPath.substring(0, beanutilsPath.indexOf("."));
		if (isIndexed(root)) {
			String rootReplaced = root.substring(0, root.indexOf("[")) + "[" + indiceDocumento + "]";
			// replace changes every occurrence of the root text, not only the leading one.
			return beanutilsPath.replace(root, rootReplaced);
		}
		return beanutilsPath;
	}

	public String getSimpleName(Object rootElement, boolean lowerCase) {
		String name = null;

		if (rootElement != null) {
			Class<?> clazz = null;

			// rootElement puo essere tanto una classe ...
			if (rootElement instanceof Class<?>) {
				clazz = (Class<?>) rootElement;
			} else {
				// Quanto un'istanza
				clazz = rootElement.getClass();
			}

			// Rimuovo il suffisso Type dal nome della classe
			// es AlfaTipoPercAltriType
			name = clazz.getSimpleName().toString().replace("Type", "");
		}

		if (lowerCase && name != null) {
			name = name.toLowerCase();
		}

		return name;
	}

	public boolean isNumericStub(String value) {
		// True for null, empty or all-zero values, e.g. "000"; any other character gives false.
		if ((value != null) && !formNum(value.length(), "0").equals(value)) {
			return false;
		}

		return true;
	}
	
	public Map<String,Map<String,String>> createFornituraMap(Map<String,String> map, String codiceFornitura) {
		Map<String,Map<String,String>> fornitura = new TreeMap<String,Map<String,String>>();
		Map<String,String> recordA = new TreeMap<String,String>();
		// "#A003" is set first, so an "#A003" entry in the input map overrides it.
		recordA.put("#A003", codiceFornitura);
		Set<String> codiciCampo = map.keySet();
		// i campi del record A possono essere presenti anche nel record B - li copio su A
		for (String campo: codiciCampo) {
			if (campo.startsWith("#A")) {
				recordA.put(campo, map.get(campo));
			}
		}
		fornitura.put("#A", recordA);
		// The input map is stored directly, not copied, under the fixed key "00001".
		fornitura.put("00001", map);
		
		return fornitura;
	}

}
