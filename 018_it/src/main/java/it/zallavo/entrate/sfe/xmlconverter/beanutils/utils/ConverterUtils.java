/*
 * Reads and rewrites dotted property paths whose segments may carry a bracket index, such as
 * "dichiarazione[0].modulo[2].campo", and adds some class-name and type checks. The index readers
 * (isIndexed, getIndice, isLastIndexed) support the path walkers and rewriters. getPathZeroIndexed
 * sets every segment index to 0 so that the MODULO_N and MODULO_ANNOTAZIONI_N constants can be
 * found with contains. getPathModulo parses a field code with CampoParser, and switchModulo moves
 * the path to that module, switching between the "primoModulo" and "modulo[n]" forms. There are no
 * instance fields, so each call works only on its arguments.
 */
package it.zallavo.entrate.sfe.xmlconverter.beanutils.utils;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class ConverterUtils {

	/**
	 * Returns the input unchanged unless it appears exactly in descrizioni. Otherwise it keeps
	 * what follows the first occurrence of the lowercased class name of currentElement, without
	 * the leading dot. For example, an element of class Frontespizio turns
	 * "dichiarazione.frontespizio.codiceFiscale" into "codiceFiscale". If the name is absent, the
	 * whole path comes back.
	 */
	public String pathRelativa(Object currentElement, String pathAssolutaDaConvertire, List<String> descrizioni) throws Exception {

		try {
			int index = descrizioni.indexOf(pathAssolutaDaConvertire);
			if(index == -1){
				// non è una path assoluta
				return pathAssolutaDaConvertire;
			}

			String currentElementName = normalizeElementName(currentElement.getClass());

			String[] parts = pathAssolutaDaConvertire.split(currentElementName, 2);
			int arrayIndex = 1;
			if (parts.length<2) {
				arrayIndex = 0;
			}
			String nuovaPath =  parts[arrayIndex];
			if(nuovaPath.startsWith(".")){
				nuovaPath =  nuovaPath.substring(1); 
			}
			return nuovaPath;
		} catch(Exception e) {
			throw e;
		}
	}


	public String normalizeElementName(Class<?> clazz) {
		//normalizza il nome della classe in xmlName naming
		String rootName = clazz.getSimpleName();
		// An anonymous class has an empty simple name, so substring throws here.
		rootName = rootName.substring(0,1).toLowerCase() + rootName.substring(1);
		return rootName;
	}

	/**
	 * The isInstance checks accept any type that a String or Byte instance belongs to, so Object,
	 * CharSequence and Number also count as handled. isAssignableFrom(Byte.TYPE) is true only for
	 * byte.class.
	 */
	public boolean isTypeHandled(Class<?> type) {

		if (isWrapperType(type)) {
			return true;
		} else if (type.isPrimitive() || type.isInstance(new String()) || type.isEnum() || type.isInstance(new Byte("0")) || type.isAssignableFrom(Byte.TYPE)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Primitive classes are not in this set; isTypeHandled covers them through isPrimitive.
	 */
	public boolean isWrapperType(Class<?> clazz) {

		Set<Class<?>> wrapperTypes = new HashSet<>();
		wrapperTypes.add(Boolean.class);
		wrapperTypes.add(Character.class);
		wrapperTypes.add(Byte.class);
		wrapperTypes.add(Short.class);
		wrapperTypes.add(Integer.class);
		wrapperTypes.add(Long.class);
		wrapperTypes.add(Float.class);
		wrapperTypes.add(Double.class);
		wrapperTypes.add(Void.class);

		return wrapperTypes.contains(clazz);
	}

	/**
	 * Drops the last dot segment, so "a.b[1].c" becomes "a.b[1]". A path with no dot comes back as
	 * it is, which ends the recursion in getLastIndexedParent.
	 */
	public String getParentPath(String path) {
		if (path.indexOf(".") > -1) {
			return path.substring(0 , path.lastIndexOf("."));
		} else {
			return path;
		}
	}

	/**
	 * Walks up one segment at a time until a path ends in "[n]". "a.b[2].c.d" yields "a.b[2]".
	 * With no indexed ancestor it ends at the first segment: "a.b.c" yields "a".
	 */
	public String getLastIndexedParent(String path) {
		if (isLastIndexed(path)) {
			return path;
		}
		if (path == null || path.trim().indexOf(".") == -1) {
			return path; //non c'è alcun parent
		} else {
			String parent = getParentPath(path);
			if (isLastIndexed(parent)) {
				return parent;
			} else {
				return getLastIndexedParent(parent);
			}
		}
	}

	/**
	 * Returns the part below the nearest indexed ancestor: "a.b[2].c.d" gives "c.d". A path that
	 * is itself last-indexed, or that has no dot, is returned whole.
	 */
	public String getLastIndexedSubNode(String path) {
		String indexed = getLastIndexedParent(path);
		if(indexed.equals(path)) {
			return path;
		}
		String node = path.replace(indexed + ".", ""); 
		return node;
	}

	/**
	 * The final bracket text must equal "[" plus the parsed number plus "]", so "a[01]" is
	 * rejected. Text that is not numeric, as in "a[x]", makes getIndice throw
	 * NumberFormatException.
	 */
	public boolean isLastIndexed(String path) {
		if (isIndexed(path) && path.endsWith("]")) {
			int index = getIndice(path);
			if (index > -1) {
				if (path.substring(path.lastIndexOf("[")).equals(new StringBuilder().append("[").append(index).append("]").toString()) ) {
					return true;
				}
			}
		}
		return false;
	}

	public boolean isIndexed(String path) {
		if (path.indexOf("[") > -1 && path.indexOf("]") > -1) {
			return true;
		}
		return false;
	}

	/**
	 * Reads between the last "[" and the last "]", so "a[1].b[3]" gives 3 and "a[2].b" gives 2.
	 */
	public int getIndice(String path){
		if (isIndexed(path)) {
			String s = path.substring(path.lastIndexOf("[")+1, path.lastIndexOf("]"));
			int i = Integer.parseInt(s);
			return i;
		}
		return -1;
	}

	/**
	 * Segments are matched by prefix, so field "modulo" also matches "moduloAnnotazioni[1]" if
	 * that segment comes first. The method returns -1 when no segment matches or the matching
	 * segment has no index.
	 */
	public int getIndexForField(String beanUtilsPath, String field) {
		String[] split = beanUtilsPath.split("\\.");
		for (int i = 0; i < split.length; i++) {
			String fieldIterated = split[i];
			if (fieldIterated.startsWith(field)) {
				return getIndice(fieldIterated);
			}
		}
		return -1;
	}

	public int getModuloIndiceZeroBased(String path) {
		if (isIndexed(path)) {
			int i = getIndiceZeroBased(path, "modulo");
			return i;
		}
		return -1;
	}

	public int getModuloAnnotazioniIndiceZeroBased(String path) {
		if (isIndexed(path)) {
			int i = getIndiceZeroBased(path, "moduloAnnotazioni");
			return i;
		}
		return -1;
	}

	/**
	 * Reads the number after the last "field[" up to the next "]". For "x.modulo[2].y" with
	 * "modulo" it returns 2. The path is expected to contain "field[".
	 */
	public int getIndiceZeroBased(String path, String field) {
		if (isIndexed(path)) {
			String modPattern = new StringBuilder().append(field).append("[").toString();
			int indexStart = path.lastIndexOf(modPattern) + modPattern.length();
			String fistBlock = path.substring(indexStart);
			int indexEnd = fistBlock.indexOf("]");
			String s = fistBlock.substring(0, indexEnd);
			int i = Integer.parseInt(s);
			return i;
		}
		return -1;
	}

	/**
	 * Sets the index of the last bracket pair and keeps whatever follows the last "].". For
	 * example, "a[1].b[2].c" with 0 becomes "a[1].b" + "[0]" + "." + "c". A path without brackets
	 * is returned unchanged.
	 */
	public String changeLastIndex(String path, int indice){
		if (isIndexed(path)) {
			String indexed = new StringBuilder().append(path.substring(0,path.lastIndexOf("["))).append("[").append(indice).append("]").toString();
			String POST_INDEX_SPLITTER = "].";
			int postIndex = path.lastIndexOf(POST_INDEX_SPLITTER);
			if (postIndex > -1) {
				String  notIndexed = path.substring(postIndex + POST_INDEX_SPLITTER.length());
				return new StringBuilder().append(indexed).append(".").append(notIndexed).toString();
			}
			return indexed;
		}
		return path;
	}

	/**
	 * Zeroes each segment's index separately: "a[3].modulo[2].b" becomes "a[0].modulo[0].b". No
	 * separator is added after the final segment.
	 */
	public String getPathZeroIndexed(String path) {
		String splitter = ".";
		String temp[] = path.split("\\" + splitter);
		String newPath = "";
		for (int i = 0; i < temp.length; i++) {
			if (i == temp.length -1) {
				splitter = "";
			}
			newPath += this.changeLastIndex(temp[i], 0) + splitter;
		}
		return newPath;
	}

	/**
	 * "a.b[2]" becomes "a.b"; a path that does not end in "[n]" is returned unchanged.
	 */
	public String removeLastIndex(String path) {
		if (isLastIndexed(path)) {
			path = path.substring(0,path.lastIndexOf("["));
		}
		return path;
	}

	
	/**
	 * True when brackets appear but the path does not end in "[n]", as in "a[1].b".
	 */
	public boolean isComplexIndexed(String path) {
		if (isIndexed(path) && ! isLastIndexed(path)) {
			return true;
		}
		return false;
	}

	/**
	 * The dots on both sides make these match only whole segments that sit between two other
	 * segments.
	 */
	public static final String MODULO_N = ".modulo[0].";
	public static final String MODULO_ANNOTAZIONI_N = ".moduloAnnotazioni[0].";
	public static final String PRIMO_MODULO = ".primoModulo.";

	/**
	 * Zeroing first lets ".modulo[0]." match any module index.
	 */
	public boolean isPathModuloNBased(String beanutilsPath) {
		String zeroPath = getPathZeroIndexed(beanutilsPath);
		boolean pathModuloNBased = zeroPath.contains(MODULO_N);
		return pathModuloNBased;
	}

	public boolean isPathModuloAnnotazioniNBased(String beanutilsPath) {
		String zeroPath = getPathZeroIndexed(beanutilsPath);
		boolean pathModuloAnnotazioniNBased = zeroPath.contains(MODULO_ANNOTAZIONI_N);
		return pathModuloAnnotazioniNBased;
	}

	public boolean isPathPrimoModuloBased(String beanutilsPath) {
		boolean pathPrimoModuloBased = beanutilsPath.contains(PRIMO_MODULO);
		return pathPrimoModuloBased;
	}

	/**
	 * Builds the path up to the primoModulo segment and asks ReflectionUtils whether that property
	 * exists on rootElement.
	 */
	public boolean hasPrimoModuloElement(Object rootElement, String beanutilsPath) {
		String beanutilsPathPrimoModulo = getPathPrimoModuloRoot(beanutilsPath);
		ReflectionUtils reflectionUtils = new ReflectionUtils();
		if (reflectionUtils.existProperty(rootElement, beanutilsPathPrimoModulo)) {
			return true;
		}
		return false;
	}

	/**
	 * For "d[2].modulo[1].x.y" the zeroed path becomes "d[0].primoModulo.x.y" and is cut before
	 * the trailing dot, giving "d[0].primoModulo". Without a modulo segment, the zeroed path is
	 * returned.
	 */
	public String getPathPrimoModuloRoot(String beanutilsPath) {
		String pathZeroIndexed = getPathZeroIndexed(beanutilsPath);
		String beanutilsPathPrimoModulo = pathZeroIndexed.replace(MODULO_N, PRIMO_MODULO);
		if (beanutilsPathPrimoModulo.contains(PRIMO_MODULO)) {
			int end= beanutilsPathPrimoModulo.indexOf(PRIMO_MODULO) + PRIMO_MODULO.length() - 1;
			beanutilsPathPrimoModulo= beanutilsPathPrimoModulo.substring(0, end);
		}
		return beanutilsPathPrimoModulo;
	}	

	/**
	 * Keeps the original indexes and replaces only the module segment: "d[2].modulo[1].x" becomes
	 * "d[2].primoModulo.x".
	 */
	public String getPathPrimoModulo(String beanutilsPath) {
		String oldPattern = MODULO_N;
		if (isPathModuloNBased(beanutilsPath)) {
			oldPattern = new StringBuilder().append(".modulo[").append(getModuloIndiceZeroBased(beanutilsPath)).append("].").toString();
		}
		String beanutilsPathPrimoModulo = beanutilsPath.replace(oldPattern, PRIMO_MODULO);
		return beanutilsPathPrimoModulo;
	}


	/**
	 * Adatta l'indice del modulo nella path al modulo indicato dal codice campo
	 * (esclusi i campi dei record A e B).
	 */
	public String getPathModulo(String beanutilsPath, String codiceCampo, boolean hasPrimoModuloElement) {
		// A null path or field code leaves the path as it is.
		if (beanutilsPath == null || codiceCampo == null) {
			return beanutilsPath;
		}
		CampoParser campoObject = new CampoParser(codiceCampo);
		int numModulo = campoObject.getModulo();
		if (campoObject.isRecordA() || campoObject.isRecordB()) {
			return beanutilsPath;
		}
		String beanutilsPathModulo = switchModulo(beanutilsPath, numModulo, hasPrimoModuloElement);
		return beanutilsPathModulo;
	}

	/**
	 * Module numbers from the field code start at 1. The modulo form is checked before
	 * primoModulo, and primoModulo before moduloAnnotazioni.
	 */
	private String switchModulo(String beanutilsPath, int moduloDaCodiceCampo, boolean hasPrimoModuloElement) {
		boolean pathPrimoModuloBased = isPathPrimoModuloBased(beanutilsPath);
		boolean pathModuloNBased = isPathModuloNBased(beanutilsPath);
		boolean pathModuloAnnotazioniNBased = isPathModuloAnnotazioniNBased(beanutilsPath);
		// When a primoModulo element exists, module 1 lives there rather than in the list.
		if (hasPrimoModuloElement && moduloDaCodiceCampo == 1) {
			String beanutilsPathPrimoModulo = getPathPrimoModulo(beanutilsPath);
			return beanutilsPathPrimoModulo;
		}
		// With a primoModulo element the list starts at module 2, so module 3 maps to modulo[1];
		// without one it maps to modulo[2].
		int newModulo = moduloDaCodiceCampo -1;
		if (hasPrimoModuloElement) {
			newModulo = newModulo -1;
		}
		if (pathModuloNBased) {
			int oldModulo = getModuloIndiceZeroBased(beanutilsPath);
			// The path is left unchanged when the index is already right or either index is
			// negative.
			if (oldModulo > -1 && newModulo > -1 && newModulo != oldModulo) {
				String oldPattern = new StringBuilder().append(".modulo[").append(oldModulo).append("].").toString();
				String newPattern = new StringBuilder().append(".modulo[").append(newModulo).append("].").toString();
				String newBeanutilsPath = beanutilsPath.replace(oldPattern, newPattern);
				return newBeanutilsPath;
			}
		} else if (pathPrimoModuloBased) {
			// This branch has no check on newModulo, unlike the other two.
			String oldPattern = PRIMO_MODULO;
			String newPattern = new StringBuilder().append(".modulo[").append(newModulo).append("].").toString();
			String newBeanutilsPath = beanutilsPath.replace(oldPattern, newPattern);
			return newBeanutilsPath;
		} else if (pathModuloAnnotazioniNBased) {
			int oldModulo = getModuloAnnotazioniIndiceZeroBased(beanutilsPath);
			if (oldModulo > -1 && newModulo > -1 && newModulo != oldModulo) {
				String oldPattern = new StringBuilder().append(".moduloAnnotazioni[").append(oldModulo).append("].").toString();
				String newPattern = new StringBuilder().append(".moduloAnnotazioni[").append(newModulo).append("].").toString();
				String newBeanutilsPath = beanutilsPath.replace(oldPattern, newPattern);
				return newBeanutilsPath;
			}
		}
		return beanutilsPath;
	}

	/**
	 * Pads with leading zeros or truncates on the right: (5, "42") gives "00042" and (4, "123456")
	 * gives "1234".
	 */
	public String formNum(int lunghezza, String stringa) {
		int stringLength = stringa.length();
		if (stringLength == lunghezza) {
			return stringa;
		} else if (stringLength < lunghezza) {
			char[] chars = new char[lunghezza];
			for (int c= 0;c < lunghezza; c++) {
				chars[c] = c< lunghezza - stringLength ? '0' : stringa.charAt(c -(lunghezza - stringLength));
			}
			return new String( chars );
		} else {
			return stringa.substring(0,lunghezza);
		}
	}


	/**
	 * The path must contain a dot, otherwise substring throws. For example, "d[2].a.b" with 0
	 * becomes "d[0].a.b".
	 */
	public String changeFirstIndex(String beanutilsPath, int indiceDocumento) {
		String root = beanutilsPath.substring(0, beanutilsPath.indexOf("."));
		if(isIndexed(root)) {
			String rootReplaced = new StringBuilder().append(root.substring(0, root.indexOf("["))).append("[").append(indiceDocumento).append("]").toString();
			String newPath = beanutilsPath.replace(root, rootReplaced);
			return newPath;
		}
		return beanutilsPath;
	}


	/**
	 * Accepts either an instance or a Class. Every "Type" substring is removed, so
	 * "FrontespizioType" becomes "Frontespizio". Null input gives null.
	 */
	public String getSimpleName(Object rootElement, boolean lowerCase) {
		String name = null;
		if (rootElement != null) {
			Class clazz = null;
			if (rootElement instanceof Class) {
				clazz = (Class) rootElement;
			} else {
				clazz =	rootElement.getClass();
			}
			name = clazz.getSimpleName().toString().replace("Type", "");
		}
		if (lowerCase && name != null) {
			name = name.toLowerCase();
		}
		return name;
	}


	public boolean isNumericStub(String value) {
		// formNum(len, "0") yields len zeros, so null and strings of only zeros count as stubs:
		// "000" is one and "010" is not.
		if (value != null && !formNum(value.length(), "0").equals(value)) {
			return false;
		}
		return true;
	}


	/**
	 * Entries of map whose keys start with "#A" are copied into the record-A map after "#A003", so
	 * a "#A003" key in map overwrites codiceFornitura. The map itself is stored under "00001".
	 */
	public Map<String, Map<String, String>> createFornituraMap(Map<String, String> map, String codiceFornitura) {

		Map<String, Map<String, String>> fornitura = new TreeMap<>();
		Map<String, String> recordA = new TreeMap<>();
		recordA.put("#A003", codiceFornitura);

		Set<String> codiciCampo = map.keySet();
		for (String campo: codiciCampo) {
			if (campo.startsWith("#A")) {
				recordA.put(campo, map.get(campo));
			}
		}

		fornitura.put("#A", recordA);
		fornitura.put("00001", map);

		return fornitura;
	}

}
