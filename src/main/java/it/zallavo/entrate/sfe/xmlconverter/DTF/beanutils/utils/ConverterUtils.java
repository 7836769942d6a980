/*
 * Helpers that read and rewrite dotted bean property paths such as "fattura[0].body.riga[2]",
 * where each segment may end in a bracketed index. Most methods work on the last "[n]" of a path:
 * isIndexed, getIndice and isLastIndexed feed the parent-walking, zero-indexing and
 * index-replacing methods. The module methods build on these to move a field between
 * ".cessionarioCommittenteDTE" or ".cedentePrestatoreDTR" indexes taken from a field code. A pair
 * of inverse methods swaps datiRiepilogo paths between bracket and brace forms. The class keeps no
 * state beyond its constants.
 */
package it.zallavo.entrate.sfe.xmlconverter.DTF.beanutils.utils;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class ConverterUtils {
	
	
	/**
	 * These markers are tested with contains and replace; MODULO_N and MODULO_ANNOTAZIONI_N carry
	 * index 0, so they only match paths that have been passed through getPathZeroIndexed first.
	 */
	public static final String MODULO_N = ".modulo[0].";
	public static final String DTF_MODULO_DTE = ".cessionarioCommittenteDTE";
	public static final String DTF_MODULO_DTR = ".cedentePrestatoreDTR";
	
	public static final String MODULO_ANNOTAZIONI_N = ".moduloAnnotazioni[0].";
	
	public static final String PRIMO_MODULO = ".primoModulo.";
	
	
	public ConverterUtils() {
		/*
		 * costruttore vuoto
		 */
	}

	/**
	 * Returns the part of a listed path that follows the first occurrence of the current element's
	 * lower-camel class name, with one leading dot removed; paths not in descrizioni come back
	 * unchanged. Example: for element class FatturaBody, the path "root.fatturaBody.dati" splits
	 * into "root." and ".dati", giving "dati". If the name is absent, split yields a single piece
	 * and the whole path is returned; if the name ends the path, the result is empty.
	 */
	public String pathRelativa(Object currentElement, String pathAssolutaDaConvertire, List<String> descrizioni) throws Exception {
		
		try {
			
			int index = descrizioni.indexOf(pathAssolutaDaConvertire);
			
			if(index == -1){
				// percorso non trovato ritorniamo quello di input
				return pathAssolutaDaConvertire;
				
			}else{
				
				
				String currentElementName = normalizeElementName(currentElement.getClass());
								
				String[] tmp = pathAssolutaDaConvertire.split(currentElementName, 2);
				
				int arrayIndex = 1;
				if(tmp.length < 2){
					arrayIndex = 0;
				}
				
				String nuovaPath = tmp[arrayIndex];
				
				if(nuovaPath.startsWith(".")){
					nuovaPath = nuovaPath.substring(1);
				}
				
				return nuovaPath;
				
			}
		} catch (Exception e) {			
			throw e;
		}

		
	}
	
	
	/**
	 * Lower-cases only the first letter of the simple class name, so FatturaBody becomes
	 * fatturaBody; anonymous classes have an empty simple name, which makes substring throw.
	 */
	public String normalizeElementName(Class<?> class1) {
		
		String rootName = class1.getSimpleName();
		rootName = rootName.substring(0, 1).toLowerCase() + rootName.substring(1);
		return rootName;
		
	}
	


	/**
	 * True for wrapper types, primitives, enums and types that accept a String or Byte instance.
	 */
	public boolean isTypeHandled(Class<?> type){
		
		if(isWrapperType(type)){
			return true;
		}
		
		if(type.isPrimitive() || 
				type.isInstance(new String()) ||
				type.isEnum() ||
				type.isInstance( new Byte("0") ) ||
				type.isAssignableFrom(byte.class) ){

			// true se primitiva, stringa, enum o byte
			return true;
		}else{
			return false;
		}	
	}
	
	
	
	/**
	 * The set is rebuilt on each call, and membership is by exact class, so primitive types such
	 * as int.class are not counted here.
	 */
	public boolean isWrapperType(Class<?> clazz)
    {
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
	 * "a.b[2].c" gives "a.b[2]"; a path without dots is returned as is.
	 */
	public String getParentPath(String path) {
		
		if (path.indexOf(".") > -1) {
			return path.substring(0, path.lastIndexOf("."));
		}		
		return path;
	}
	
	
/**
 * Walks up one segment at a time until the path ends in an index. Example: "fattura[0].body.riga"
 * fails the test, its parent "fattura[0].body" fails too, and the recursion returns "fattura[0]".
 * With no indexed segment the walk stops at the first segment, so "a.b.c" gives "a".
 */
public String getLastIndexedParent(String path){
		
		
		// Se path e' indicizzato con l'ultimo indice va bene
		if ( isLastIndexed(path) ) {
			return path;
		}
		
		// senza punti: condizione arresto del metodo
		if (path == null || path.trim().indexOf(".") == -1) {
			return path;
		}
		
		
		// Calcolo il parent se non lo e' cerco il parent 
		String parent = getParentPath(path);
		
		
		// ricorsione
		if ( isLastIndexed(parent) ) {
			return parent;
		} else {
			return getLastIndexedParent(parent);
		}
		
		
	}
	
	
	/**
	 * Removes the indexed ancestor and its dot, so "fattura[0].body.riga" gives "body.riga";
	 * String.replace removes every occurrence of that prefix text, not only the leading one.
	 */
	public String getLastIndexedSubNode(String path) {
		String indexed = getLastIndexedParent(path);
		if ( indexed.equals(path) ) {
			return path;
		}
		return path.replace(indexed + ".", "");
	}
	
	

	/**
	 * "a.b[3]" is last indexed and "a[3].b" is not. The text from the last "[" must equal the
	 * parsed number in brackets, so "a[01]" fails against "[1]" and a negative index fails the
	 * check; a non-numeric index makes getIndice throw NumberFormatException.
	 */
	public boolean isLastIndexed(String path) {
		
		// condizioni di uscita
		// se e' indicizzato [x]
		if ( isIndexed(path) && path.endsWith("]") ) {
			// se [x] e' l'ultimo indice di path
			int index = getIndice(path);
			if (index > -1 && path.substring(path.lastIndexOf("[")).equals("[" + index + "]")) {
				return true;
			}
		}

		return false;

	}

	/**
	 * Only checks that both brackets occur somewhere; their order and content are not checked.
	 */
	public boolean isIndexed(String path) {
		
		if (path.indexOf("[") > -1 && path.indexOf("]") > -1) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Parses the text between the last "[" and the last "]", so "a[2].b[5]" gives 5.
	 */
	public int getIndice(String path) {
		if ( isIndexed(path) ) {
			String s = path.substring(path.lastIndexOf("[") + 1, path.lastIndexOf("]"));
			return Integer.parseInt(s);
		}
		return -1;
	}
	
	
	
	/**
	 * Returns -1 when no segment matches or when the matching segment carries no index.
	 */
	public int getIndexForField(String beanUtilsPath, String field) {
		
		String[] split = beanUtilsPath.split("\\.");
		
		for (int i = 0; i < split.length; i++) {
			
			String fieldIterated = split[i];
			
			// The segment must be the field itself or the field with an index, so the field
			// "modulo" does not match "moduloAnnotazioni[2]". The first such segment wins.
			if (fieldIterated.equals(field) || fieldIterated.startsWith(field + "[")) {
				return getIndice(fieldIterated);
			}
		}
		
		return -1;
		
	}
	
	
		
	
	/**
	 * When both markers are in the path, the DTR index overwrites the DTE one. Example:
	 * "x.cessionarioCommittenteDTE[1].datiRiepilogo[2].y" gives 1.
	 */
	public int getModuloIndiceZeroBasedDTF(String path) {
		if ( isIndexed(path) ) {
			
			int i = -1;
			if ( path.contains(DTF_MODULO_DTE)) {
				i = getIndiceZeroBased(getPathTondePerDatiRiepilogo(path), DTF_MODULO_DTE);
			}
			
			if ( path.contains(DTF_MODULO_DTR)) {
				i = getIndiceZeroBased(getPathTondePerDatiRiepilogo(path), DTF_MODULO_DTR);
			}

			return i;
		}
		return -1;
	}
	
	
	/**
	 * Inverse of getPathTondePerDatiRiepilogo: "a.datiRiepilogo{2}b" becomes
	 * "a.datiRiepilogo[2].b". A path containing ".datiRiepilogo" must also contain braces, or the
	 * substring calls throw.
	 */
	public String sostituisciGraffeDTF(String path) {
		
		
		if(isdatiRiepilogo(path)){
			
			String preRiepilogo = path.substring(0, path.lastIndexOf("{"));
			String indiceRiepilogo = path.substring((path.lastIndexOf("{") + 1), path.lastIndexOf("}"));
			String postRiepilogo = path.substring( (path.lastIndexOf("}") + 1),path.length() );
			
			return preRiepilogo + "[" + indiceRiepilogo + "]." + postRiepilogo;				
		}else{		
			return path;
		}
		
		
	}
	
	
	
	
	
	

	/**
	 * The pattern "modulo[" does not occur inside "moduloAnnotazioni[", so this lookup and the one
	 * below do not pick up each other's index.
	 */
	public int getModuloIndiceZeroBased(String path) {
		if ( isIndexed(path) ) {
			return getIndiceZeroBased(path, "modulo");
		}
		return -1;
	}
	
	public int getModuloAnnotazioniIndiceZeroBased(String path) {
		if ( isIndexed(path) ) {
			return getIndiceZeroBased(path, "moduloAnnotazioni");
		}
		return -1;
	}

	/**
	 * Reads the number after the last "field[" in the path as written, with no shift:
	 * "a.modulo[3].b" with "modulo" gives 3. Precondition: the path contains the field directly
	 * followed by "[".
	 */
	public int getIndiceZeroBased(String path, String field) {
		if ( isIndexed(path) ) {
			String modPattern = field + "[";
			int indexStart = path.lastIndexOf(modPattern) + modPattern.length();
			String fistBlock = path.substring(indexStart);
			int indexEnd = fistBlock.indexOf("]");
			String s = fistBlock.substring(0, indexEnd);
			return Integer.parseInt(s);
		}
		return -1;
	}
	
	/*
	 * datiRiepilogo
	 * 
	 */
	
	public boolean isdatiRiepilogo(String path){
		
		return path.contains(".datiRiepilogo");
		
	}
	
	/**
	 * Rewrites the last bracket pair into braces and drops the character after "]", which is
	 * expected to be the dot: "x.dte[1].datiRiepilogo[3].aliquota" becomes
	 * "x.dte[1].datiRiepilogo{3}aliquota". That index is then hidden from bracket-based lookups.
	 * The last index must be followed by a segment, or the +2 offset runs past the end.
	 */
	public String getPathTondePerDatiRiepilogo(String path){
		
		if(isdatiRiepilogo(path)){
			
			String preRiepilogo = path.substring(0, path.lastIndexOf("["));
			String indiceRiepilogo = path.substring((path.lastIndexOf("[") + 1), path.lastIndexOf("]"));
			String postRiepilogo = path.substring( (path.lastIndexOf("]") + 2),path.length() );
			
			return preRiepilogo + "{" + indiceRiepilogo + "}" + postRiepilogo;				
		}else{		
			return path;
		}
		
	}
	
	
	
	

	/**
	 * Sostituisce l'ultimo indice del path con quello indicato
	 */
	public String changeLastIndex(String path, int indice) {
		
		// Example: "a[1].b[2].c" with 7 gives "a[1].b[7].c", and "a[1]" gives "a[7]".
		if ( isIndexed(path) ) {
			String indexed = path.substring(0, path.lastIndexOf("[")) + "[" + indice + "]";					
			String POST_INDEX_SPLITTER = "].";
			int postIndex = path.lastIndexOf(POST_INDEX_SPLITTER);
			// The "]." must come after the last "[", so the dot found belongs to the last index;
			// any text after a final "]" that has no dot after it is dropped.
			if (postIndex > path.lastIndexOf("[")) {
				String notIndexed = path.substring(postIndex + POST_INDEX_SPLITTER.length());
				return indexed + "." + notIndexed;
			} else {
				return indexed;
			}
		}
		return path;
		
	}

	/**
	 * Applies changeLastIndex to each dot-separated segment, so "a[3].b.c[2]" becomes
	 * "a[0].b.c[0]"; in a segment with several indexes, such as "c[1][2]", only the last one is
	 * zeroed.
	 */
	public String getPathZeroIndexed(String path) {
		
		String splitter = ".";
		String[] temp = path.split("\\" + splitter);
		String newPath = "";
		
		for (int i = 0; i < temp.length; i++) {
			// Leaving out the separator on the last segment avoids a trailing dot.
			if ( i == temp.length - 1) {
				splitter = "";
			}
			newPath+= changeLastIndex(temp[i], 0) + splitter;
		}
		
		return newPath;
		
	}
	
	/**
	 * "a.b[3]" becomes "a.b", while "a[3].b" is unchanged.
	 */
	public String removeLastIndex(String path) {
		
		if ( isLastIndexed(path) ) {
			path = path.substring(0, path.lastIndexOf("["));
		}
		return path;
	}
	
	
	/**
	 * Un path indicizzato e' complesso se non termina con un indice
	 */
	
	public boolean isComplexIndexed(String path) {
		
		if ( isIndexed(path) && !isLastIndexed(path) ) {
			return true;
		}
		
		return false;
	}
	
	
	/**
	 * Both module tests are plain substring checks for either DTF marker.
	 */
	public boolean isPathModuloNBased(String beanutilsPath) {
		String zeroPath = getPathZeroIndexed(beanutilsPath);
		boolean pathModuloNBased = false;
		pathModuloNBased = zeroPath.contains(DTF_MODULO_DTE);
		if (!pathModuloNBased) {
			pathModuloNBased = zeroPath.contains(DTF_MODULO_DTR);
		}
		return pathModuloNBased;
	}
	
	
	public boolean isPathModuloNBasedDTF(String beanutilsPath) {
		String zeroPath = getPathZeroIndexed(beanutilsPath);
		return zeroPath.contains(DTF_MODULO_DTE) || zeroPath.contains(DTF_MODULO_DTR);
	}
	
	
	/**
	 * Zero-indexing first lets the fixed "[0]" marker match any index: "x.moduloAnnotazioni[4].y"
	 * becomes "x.moduloAnnotazioni[0].y".
	 */
	public boolean isPathModuloAnnotazioniNBased(String beanutilsPath) {
		return getPathZeroIndexed(beanutilsPath).contains(MODULO_ANNOTAZIONI_N);
	}
	
	public boolean isPathPrimoModuloBased(String beanutilsPath) {
		return beanutilsPath.contains(PRIMO_MODULO);
	}
	
	
	/**
	 * Builds the primoModulo root path and asks ReflectionUtils whether rootElement has that
	 * property.
	 */
	public boolean hasPrimoModuloElement(Object rootElement, String beanutilsPath) {
		
		String beanutilsPathPrimoModulo = getPathPrimoModuloRoot(beanutilsPath);
		
		ReflectionUtils reflectionUtils = new ReflectionUtils();
		if ( reflectionUtils.existProperty(rootElement, beanutilsPathPrimoModulo) ) {
			return true;
		}
		
		return false;
	}
	
	/**
	 * Example: "root[2].modulo[3].campo" zero-indexes to "root[0].modulo[0].campo", becomes
	 * "root[0].primoModulo.campo", and is cut to "root[0].primoModulo"; the -1 drops the trailing
	 * dot. A path with no module segment comes back zero-indexed.
	 */
	public String getPathPrimoModuloRoot(String beanutilsPath) {
		String pathZeroIndexed = getPathZeroIndexed(beanutilsPath);
		String beanutilsPathPrimoModulo = pathZeroIndexed.replace(MODULO_N, PRIMO_MODULO);
		if ( beanutilsPathPrimoModulo.contains(PRIMO_MODULO) ) {
			int end = beanutilsPathPrimoModulo.indexOf(PRIMO_MODULO) + PRIMO_MODULO.length() - 1;
			beanutilsPathPrimoModulo = beanutilsPathPrimoModulo.substring(0, end);
		}
		return beanutilsPathPrimoModulo;
	}
	
	
	
	/**
	 * Only the literal ".modulo[0]." is replaced, so a path whose module index is not 0 is
	 * returned unchanged.
	 */
	public String getPathPrimoModulo(String beanutilsPath) {
		return beanutilsPath.replace(MODULO_N, PRIMO_MODULO);
	}
	
	
	
	
	
	
	/**
	 * Questo metodo sostituisce l'indice del modulo senza modificare il path del campo
	 */
	public String getPathModulo(String beanutilsPath, String codiceCampo, boolean hasPrimoModuloElement) {
		
		if (beanutilsPath == null || codiceCampo == null) {
			return beanutilsPath;			
		}
		
		
		
		
		// CampoParser reads the field code; record A and record B codes keep their path, and any
		// other code has its module number applied.
		CampoParser campoObject = new CampoParser(codiceCampo);
		int numModulo = campoObject.getModulo();
		
		if ( campoObject.isRecordA() ) {
			return beanutilsPath;
		}
		
		if ( campoObject.isRecordB() ) {
			return beanutilsPath;
		}
		
		return switchModuloDTF(beanutilsPath, numModulo, hasPrimoModuloElement);
	
		
		
		

		
		
	}

	
	
	
	/**
	 * The module number from the field code counts from 1 and is shifted to a zero-based index, so
	 * module 3 turns "x.cessionarioCommittenteDTE[0].y" into "x.cessionarioCommittenteDTE[2].y".
	 * Nothing changes when either index is negative or when the two already agree. When both
	 * markers occur, the DTR pattern is used, and replace rewrites every occurrence.
	 */
	private String switchModuloDTF(String beanutilsPath, int moduloDaCodiceCampo, boolean hasPrimoModuloElement) {
		
		boolean pathModuloNBased = isPathModuloNBased(beanutilsPath);
		int newModulo = moduloDaCodiceCampo - 1;

		if (pathModuloNBased) {

			int oldModulo = getModuloIndiceZeroBasedDTF(beanutilsPath);

			if (oldModulo > -1 && newModulo > -1 && newModulo != oldModulo) {
				String oldPattern = null;
				String newPattern = null;

				if ((beanutilsPath.contains(DTF_MODULO_DTE))) {

					oldPattern = DTF_MODULO_DTE + "[" + oldModulo + "].";
					newPattern = DTF_MODULO_DTE + "[" + newModulo + "].";
				}
				if (beanutilsPath.contains(DTF_MODULO_DTR)) {
					oldPattern = DTF_MODULO_DTR + "[" + oldModulo + "].";
					newPattern = DTF_MODULO_DTR + "[" + newModulo + "].";
				}
				return beanutilsPath.replace(oldPattern, newPattern);
			}
		}
		
		return beanutilsPath;
		
	}
	
	

	
	
	
	
	/**
	 * formNum(4,"169") => 0169 
	 */
	public String formNum(int lunghezza, String stringa) {

		int li = stringa.length();

		if (li == lunghezza) {
			return stringa;
		}

		// Each position below the padding count gets '0', and later positions take the input
		// shifted by that count.
		if (li < lunghezza) {

			char[] vchar = new char[lunghezza];

			for (int c = 0; c < lunghezza; c++) {
				vchar[c] = (c < (lunghezza - li)) ? '0' : stringa.charAt(c - (lunghezza - li));
			}

			return new String(vchar);
		}

		// Longer input keeps its first lunghezza characters, so "12345" with 3 gives "123".
		return stringa.substring(0, lunghezza);
	}
	
	/**
	 * The root is the text before the first dot, so the path needs at least one dot:
	 * "fattura[0].body" with 3 gives "fattura[3].body". replace also rewrites any later repeat of
	 * the root text.
	 */
	public String changeFirstIndex(String beanutilsPath, int indiceDocumento) {
		String root = beanutilsPath.substring(0, beanutilsPath.indexOf("."));
		if ( isIndexed(root) ) {
			String rootReplaced = root.substring(0, root.indexOf("[")) + "[" + indiceDocumento + "]";
			return beanutilsPath.replace(root, rootReplaced);
		}
		return beanutilsPath;
	}

	/**
	 * Accepts a Class or any instance and removes every "Type" substring from the simple name, so
	 * FatturaType gives "Fattura"; null input yields null.
	 */
	public String getSimpleName(Object rootElement, boolean lowerCase) {
		String name = null;
		if (rootElement != null) {
			Class<?> clazz = null;
			if ( rootElement instanceof Class ) {
				clazz = (Class<?>)rootElement;
			} else {
				clazz = rootElement.getClass();
			}
			name = clazz.getSimpleName().toString().replace("Type", "");
		}
		if (lowerCase && name != null) {
			name = name.toLowerCase();
		}
		return name;
	}
	
	
	
	
	/**
	 * True for null and for strings made only of zeros, because formNum pads "0" to the value's
	 * length: "000" matches and "010" does not.
	 */
	public boolean isNumericStub(String value) {
		if ( value != null && !formNum(value.length(), "0").equals(value) ) {
			return false;
		}
		
		return true;
	}

	
	
	
	
	
	/**
	 * Returns a TreeMap in which "#A" sorts before "00001". Record A starts with "#A003" set to
	 * codiceFornitura and then copies every input key starting with "#A", so an input "#A003"
	 * overrides it. The "00001" entry is the input map itself, not a copy.
	 */
	public Map<String, Map<String, String>> createFornituraMap(Map<String, String> map, String codiceFornitura) {
		Map<String, Map<String, String>> fornitura = new TreeMap<String, Map<String, String>>();
		Map<String, String> recordA = new TreeMap<String, String>();

		recordA.put("#A003", codiceFornitura);
		
		//aggiungo i campi fattura (record A)
		Set<String> codiciCampo = map.keySet();
		
		for (String campo : codiciCampo) {
			if ( campo.startsWith("#A") ) {
				recordA.put(campo, map.get(campo));
			}			
		}
		
		fornitura.put("#A", recordA);
		fornitura.put("00001", map);
		
		return fornitura;
	}
	
	
}
