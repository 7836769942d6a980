/*
 * Walks and fills JavaBean object graphs by property paths such as "a.b[2].c", using Commons
 * BeanUtils PropertyUtils plus field reflection. initObject goes through the fields of a bean and
 * its superclasses and reads each one through getProperty with initialization on, so null nested
 * beans are created and set and lists grow up to the index a path asks for. setProperty runs that
 * walk first, so every node on the path exists before the final write, and it converts values for
 * enum, Byte and DataHandler targets. getProperty and both getPropertyType overloads fall back to
 * case-insensitive name matching when the exact path fails. The two equalsContent overloads
 * compare two beans path by path, or two string maps key by key, and return a list of difference
 * messages; no instance state is kept between calls.
 */
package it.zallavo.entrate.sfe.xmlconverter.beanutils.utils;

import it.zallavo.entrate.sfe.logging.v2.ConverterLogger;
import it.zallavo.entrate.sfe.xmlconverter.beanutils.definitions.DefinitionDispatcher;

import java.beans.PropertyDescriptor;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.activation.DataHandler;

import org.apache.commons.beanutils.NestedNullException;
import org.apache.commons.beanutils.PropertyUtils;

/**
 * 
 * Metodi di utility per le operazioni di reflection
 * 
 */
public class ReflectionUtils {
	
	/**
	 * Index suffix that addresses the first element of a list in a path.
	 */
	public static final String ARRAY_0_INDEX = "[0]";

	/**
	 * A null path lets every field qualify at every level of the walk.
	 */
	public void initObject(final Object doc) { 
		initObject(doc, null);
	}
	
	/**
	 * Init dell'oggetto
	 * 
	 * @param doc doc
	 * @param beanUtilsPath beanUtilsPath
	 */
	public void initObject(final Object doc, String beanUtilsPath) { 
		// A Class passed as doc counts as nothing to initialize.
		if (doc instanceof Class<?>) {
			return;
		}
		
		ConverterUtils converterUtils = new ConverterUtils();
		
		// Fields come from the class and from each superclass up to, but not including, one whose
		// simple name is Object or Class, so inherited bean properties are initialized too.
		List<Field> fields = getAllFields(doc.getClass());
		int fieldCount = fields.size();
		for (int i = 0; i < fieldCount; i++) {
			// Each field has its own try, so a failure on one field (missing getter, failed
			// instantiation) is logged and the loop moves on to the next field.
			try {
				Field field = fields.get(i);
				String name = field.getName();
		
				// With a path, only the field named by the path's first segment, with or without
				// an index, is descended; for example, "modulo[1].campo" matches only the field
				// "modulo".
				if (beanUtilsPath == null || beanUtilsPathStartsWith(beanUtilsPath, name)) {
					// Enum instances are not descended; their field list would include
					// java.lang.Enum's own fields, because only Object and Class end the
					// superclass walk.
					if (!doc.getClass().isEnum()) {
						// Reading with initObjects set to true makes getProperty create and set a
						// null property, so impl stays null only for enums or when no instance
						// could be built.
						Object impl = getProperty(doc, name, true);
					
						if (impl == null) {
							Class<?> type = getPropertyType(doc, name);
							if (type != null && type.isEnum()) {
								// le enum non richiedono inizializzazione
							} else {
								throw new Exception(doc.getClass().getName() + "#" + name + ": nessun implementazione trovata via getProperty...");
							}
						} else {
							// Types that ConverterUtils handles are leaf values and need no
							// descent.
							if (converterUtils.isTypeHandled(impl.getClass())) {
								continue;
							}
		
							if (isList(impl)) {
								
								// When there is no path, index stays -1, so a full walk only seeds
								// an empty list with one element and never descends into list
								// elements.
								int index = -1;
								boolean populateList = false;
								if (beanUtilsPath != null) {
									index = converterUtils.getIndexForField(beanUtilsPath, name);
									populateList = true;
								}
								
								List<?> list = (List<?>) impl;
								// An empty list gets one new element at index 0, so there is
								// always an item to navigate.
								if (list.size() == 0) {
									addNewObjectToList(doc, name, 0);
								}
								
								// Grows the list until the requested index exists. Example: size
								// 1, index 3: newIndex 0 adds nothing, then 1, 2 and 3 each add
								// one element, and newIndex 4 ends the loop with size 4; the size
								// checks assume that this list is the same one addNewObjectToList
								// grows.
								if (populateList && index > list.size() - 1) {
									int newIndex = list.size() - 1;
									
									while (newIndex <= index) {
										addNewObjectToList(doc, name, newIndex);
										// Stops when a call did not grow the list, for example
										// because the element could not be created; otherwise the
										// loop would never end.
										if (list.size() <= newIndex) {
											break;
										}
										newIndex = list.size();
									}
								}
								
								if (index > -1) {
									// If growth stopped early, get throws here and the per-field
									// catch logs it.
									Object iteratedObject = list.get(index);
									if (isComplexObject(iteratedObject)) {
		
										String sub = null;
										// The path passed down drops the first segment, so
										// "modulo[1].campo.x" becomes "campo.x"; when the path is
										// just the field name, indexOf returns -1 and the whole
										// path is passed down unchanged.
										if (beanUtilsPathStartsWith(beanUtilsPath, name)) {
											sub = beanUtilsPath.substring(beanUtilsPath.indexOf(".") + 1);
										}
		
										initObject(iteratedObject, sub);
									}								
								}
								
							} else {
								if (isComplexObject(impl)) {
									String sub = null;
									if (beanUtilsPathStartsWith(beanUtilsPath, name)) {
										sub = beanUtilsPath.substring(beanUtilsPath.indexOf(".") + 1);
									}
									
									initObject(impl, sub);
								}
							}
						}
						
					}

				}
			} catch (Exception e) {
				ConverterLogger.error("Impossibile creare l'oggetto " + e.getMessage(), e);
			}			
		}
	}

	/**
	 * returns TRUE if the passed path starts with "name." or "name[x].", or equals name (ignoring case)
	 * 
	 * @param beanUtilsPath beanUtilsPath
	 * @param name name
	 * @return boolean value
	 */
	private boolean beanUtilsPathStartsWith(String beanUtilsPath, String name) {
		// Matching ignores case. Example: path "Modulo[2].campo" and name "modulo": there is no
		// "modulo." prefix, the first segment yields index 2, and "modulo[2]." matches, so the
		// result is true. A path without a dot must equal the name, so "modulo[2]" alone gives
		// false.
		if (beanUtilsPath != null && name != null) {
			if (beanUtilsPath.contains(".")) {
				if (beanUtilsPath.toLowerCase().startsWith(name.toLowerCase() + ".")) {
					return true;
				} else {
					String[] paths = beanUtilsPath.split("\\.");
					String first = paths[0];
					if (first.contains("]") && first.endsWith("]")) {
						try {
							String sub = first.substring(first.indexOf("["));
							sub = sub.replace("[", "").replace("]", "");
							// A non-numeric index throws here, the exception is swallowed, and the
							// result is false.
							int index = Integer.parseInt(sub);
							if (index > -1) {
								
								String nameIndexed = name + "[" + index + "].";
								if (beanUtilsPath.toLowerCase().startsWith(nameIndexed.toLowerCase())) {
									return true;
								}
							}
							
						} catch (Exception e) {
							// NOOP
						}
					}
				}
			} else {
				if (beanUtilsPath.equalsIgnoreCase(name)) {
					return true;
				}
			}
		}
		
		return false;
	}

	/**
	 * Returns all declared fields, static and private included, with the subclass's fields first
	 * and then each ancestor's.
	 */
	private List<Field> getAllFields(Class<?> current) {
		List<Field> allFields = new ArrayList<>();
		
		// Interrompo la ricerca se ho raggiunto una lista di classi blacklisted
		if (isBlaclistClass(current)) {
			return allFields;
		}
		
		Field[] declared = current.getDeclaredFields();
		allFields.addAll(Arrays.asList(declared));
		
		if (hasSuperClass(current)) {
			allFields.addAll(getAllFields(current.getSuperclass()));
		}
		
		return allFields;
	}
	
	/**
	 * True only when a superclass exists and its simple name is neither Object nor Class.
	 */
	private boolean hasSuperClass(Class<?> current) {
		Class<?> superC = current.getSuperclass();
		
		if (superC != null && !isBlaclistClass(superC)) {
			return true;
		}
		
		return false;
	}
	
	/**
	 * The comparison uses the simple name, so a class named Object or Class in any package also
	 * ends the walk.
	 */
	private boolean isBlaclistClass(Class<?> superC) {
		if (superC != null) {
			String[] blackList = {"Object", "Class"};
			for (int i = 0; i < blackList.length; i++) {
				String name = superC.getSimpleName();
				if (name.equals(blackList[i])) {
					return true;
				}
			}
			
			return false;
		} else {
			return false;
		}
	}

	/**
	 * Aggiunge un nuovo oggetto ad una lista
	 * 
	 * @param impl	contesto
	 * @param fieldName	campo sorgente
	 * @param indexTo	indice
	 * @throws Exception	eccezione
	 */
	private void addNewObjectToList(final Object impl, final String fieldName, final int indexTo) throws Exception {
		// Appends new instances of the list's element type until the list holds indexTo+1 items. A
		// negative index counts as 0, and a list that is already long enough is left as it is; for
		// example, size 1 with indexTo 2 adds two elements.
		int indice = indexTo;
		if (indice < 0) {
			indice = 0;
		}
		
		Class<?> type = getPropertyType(impl, fieldName);
		
		if (!isList(type)) {
			ConverterLogger.error(impl + " non è una lista!");
			return;
		}
		
		// With initObjects set to true, a null list is created and set on impl before elements are
		// added.
		List<Object> list = (List<Object>) getProperty(impl, fieldName, true);
		// The element type comes from the field's generic type argument, so the field must declare
		// one, and the element class needs a public no-arg constructor for newInstance.
		Class<?> objClass = getListGenericsType(impl.getClass(), fieldName);
		
		boolean aggiungi = true;
		if (list.size() > indice) {
			aggiungi = false;
		} 
		
		while (aggiungi) {
			try {
				// On a failed instantiation the stack trace is printed and the method returns,
				// possibly leaving the list shorter than requested.
				list.add(objClass.newInstance());
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
			
			if (list.size() > indice) {
				aggiungi = false;
			}
		}
	}

	/**
	 * Running initObject with this path first builds the intermediate beans and list slots, so the
	 * final PropertyUtils write does not meet a null node or a missing index. initObject logs its
	 * own errors rather than throwing.
	 */
	public void setProperty(Object root, String name, Object value) throws Exception {
		try {
			initObject(root, name); // Per sicurezza
		} catch (Exception e) {
			ConverterLogger.error("Impossibili eseguire l'init dell'oggetto " + name);
		}
		
		ConverterUtils converterUtils = new ConverterUtils();
		
		try {
			
			boolean isLastIndexed = converterUtils.isLastIndexed(name);
			
			// For a path ending in an index, such as "a.b[3]", the list slot itself is ensured.
			if (isLastIndexed) {
				checkAndAddListObject(root, name);
			}
			
			boolean isComplexIndexed = !isLastIndexed && converterUtils.isIndexed(name);
			
			// For a path that is indexed before its last segment, such as "a.b[3].c", the element
			// at the path returned by getLastIndexedParent is ensured instead.
			if (isComplexIndexed) {
				String parent = converterUtils.getLastIndexedParent(name);
				checkAndAddListObject(root, parent);
			}
			
			Class<?> type = getPropertyType(root, name);
			
			// The value is matched against each constant's toString or its value() text, and the
			// first match in declaration order wins; if nothing matches, the method returns
			// without writing.
			if (type.isEnum()) {
				HashMap<Object, String> values = getEnumValues(type);
				
				Iterator<Object> enumKeys = values.keySet().iterator();
				
				while (enumKeys.hasNext()) {
					Object enumObject = enumKeys.next();
					String enumString = enumObject.toString();
					if (enumString.equals(value) || values.get(enumObject).equals(value)) {
						PropertyUtils.setProperty(root, name, enumObject);
						return;
					}
				}
			} else if (type.isAssignableFrom(byte.class) || type.isInstance(new Byte("0"))) {
				value = new Byte(value.toString());
				PropertyUtils.setProperty(root, name, value);
			} else if (type.isInstance(emptyDataHandler())) {
				DataHandler handler = null;
				if (value instanceof String) {
					String data = value.toString();
					handler = new DataHandler(data.getBytes(), "application/octet-stream");
				} else if (value instanceof byte[]){
					handler = new DataHandler(value, "application/octet-stream");
				} else {
					String data = value.toString();
					handler = new DataHandler(data.getBytes(), "application/octet-stream");
				}
				
				PropertyUtils.setProperty(root, name, handler);
			} else {
				// PropertyUtils does no type conversion here, so the value must already fit the
				// property's type.
				PropertyUtils.setProperty(root, name, value);
			}
		} catch (Exception e) {
			throw e;
		}
		
	}

	/**
	 * Adds a missing list element when name points into a list and reading it yields null or
	 * IndexOutOfBoundsException. Only paths ending in an index can be repaired: the parent bean is
	 * read, the list field name is what remains of the path without its last index once the parent
	 * and dot are removed, and that list is grown up to the index.
	 */
	private void checkAndAddListObject(Object root, String name) throws Exception {
		boolean createNew = false;
		
		try {
			Class<?> type = getPropertyType(root, name);
			if (!isList(type)) {
				return;
			}
			
			Object impl = PropertyUtils.getProperty(root, name);
			if (impl == null) {
				createNew = true;
			}
			
		} catch (IndexOutOfBoundsException e) {
			// An out-of-range index from either call marks the element as missing; other
			// exceptions propagate to the caller.
			createNew = true;
		}
		
		if (createNew) {
			// add new object
			ConverterUtils converterUtils = new ConverterUtils();
			int index = 0;
			
			if (converterUtils.isLastIndexed(name)) {
				index = converterUtils.getIndice(name);
				String parent = converterUtils.getParentPath(name);
				String listFieldName = converterUtils.removeLastIndex(name).replace(parent + ".", "");
				Object listParent = PropertyUtils.getProperty(root, parent);
				
				addNewObjectToList(listParent, listFieldName, index);
			} else {
				ConverterLogger.error("cosa devo aggiungere??");
			}
			
		}
	}

	/**
	 * Get Property
	 * 
	 * @param root			contesto
	 * @param name			proprietà da leggere
	 * @param initObjects	inizializzazione
	 * @return	proprietà letta
	 * @throws Exception	eccezione
	 */
	public Object getProperty(Object root, String name, boolean initObjects) throws Exception {
		// Outer catch logs any Throwable with the path and rethrows it.
		try {
			try {
				// The result is discarded; the call only checks whether the name resolves. On
				// NoSuchMethodException the name is swapped for a root property whose name matches
				// once underscores and hyphens are removed, ignoring case; for example,
				// "codice_fiscale" becomes "codiceFiscale". Because descriptors come from root
				// itself, only top-level names can match.
				PropertyUtils.getProperty(root, name);
			} catch (NoSuchMethodException e) {
				PropertyDescriptor[] descriptors = PropertyUtils.getPropertyDescriptors(root);
				for (int i = 0; i < descriptors.length; i++) {
					PropertyDescriptor d = descriptors[i];
					String nameCompare = d.getName();
					String cleanName = cleanTag(name);
					if (nameCompare.equalsIgnoreCase(cleanName)) {
						ConverterLogger.debug(root.getClass().getSimpleName() + "#" + name + ": non è stato possibile ottenere la proprietà '" + name + "' probabilmente a causa di un camelCase mal utilizzato. Verrà utilizzato il sostituto '" + nameCompare + "'");
						name = nameCompare;
						break;
					}
				}
			} catch (Exception e) {
				// NOOP
			}
			
			ConverterUtils converterUtils = new ConverterUtils();
			
			// il parent, se è indexed, deve esistere
			boolean isIndexed = converterUtils.isIndexed(name);
			boolean isLastIndexed = converterUtils.isLastIndexed(name);
			boolean isComplexIndexed = isIndexed && !isLastIndexed;
						
			// The indexed parent is resolved recursively first, and created when initObjects is
			// true, so nested list elements exist before the full read; a null parent aborts with
			// an exception.
			if (isComplexIndexed) {
				String parent = converterUtils.getLastIndexedParent(name);
				Object tempImpl = getProperty(root, parent, initObjects);
				if (tempImpl == null) {
					throw new Exception("Non è stato possibile ottenere il parent con indice di '" + name + "' da '" + root.getClass().getSimpleName() + "'");
				}
			}
			
			Object impl = null;
			Class<?> type = null;
			
			try {
				// If the index is beyond the list and the path ends in an index, the element is
				// added and read again. A null intermediate node raises NestedNullException. Other
				// errors are logged and leave impl null.
				impl = PropertyUtils.getProperty(root, name);
			} catch (IndexOutOfBoundsException e) {
				type = getPropertyType(root, name);
				if (impl == null && isList(type)) {
					if (isLastIndexed) {
						checkAndAddListObject(root, name);
						impl = PropertyUtils.getProperty(root, name);
					}
				}
			} catch (NestedNullException e) {
				boolean nullItemAtSomeNode = true;
				
				// fallback: si prova a leggere primoModulo al posto di modulo[0]
				if (name.contains("modulo[0]")) {
					try {
						String primoModuloName = name.replace("modulo[0]", "primoModulo");
						impl = getProperty(root, primoModuloName, initObjects);
						
						if (impl != null) {
							nullItemAtSomeNode = false;
							ConverterLogger.debug("primoModulo FIX applicato correttamente a " + name);
						}
					} catch(NestedNullException nestedEx) {
						nullItemAtSomeNode = true;
					}
				}
				
				if (nullItemAtSomeNode) {
					ConverterLogger.debug(name + " valore NULL in uno dei nodi");
				}
				
			} catch (Exception e) {
				ConverterLogger.error("Non è stato possibile ottenere '" + name + "' da '" + root.getClass().getSimpleName() + "'...");
			}
	
			// Records that the value was missing before any creation, so only newly created
			// objects are written back to root.
			boolean newInstance = impl == null && initObjects;
			
			if (impl == null) {
				try {
					// DataHandler and Byte have no no-arg constructor, so they get an empty
					// handler or zero. This runs even when initObjects is false, in which case the
					// default is returned but not set on root.
					impl = newInstanceSpecialImpl(root, name);
				} catch (Throwable e) {
					ConverterLogger.error("Non è stato possibile ottenere '" + name + "' da '" + root.getClass().getSimpleName() + "'...");
					throw e;
				}
			}
			
			if (type == null) {
				type = getPropertyType(root, name);
			}
			
			// Other non-enum types are created with newInstance only when initObjects is true; an
			// interface or abstract type throws InstantiationException, which is rethrown.
			if (impl == null && !type.isEnum() && initObjects) {
				try {
					impl = type.newInstance();
				} catch (Exception e) {
					throw e;
				}
			}
			
			if (newInstance && initObjects) {
				ConverterLogger.debug("setObject " + root.getClass().getSimpleName() + "#" + name);
				try {
					// An empty String, which newInstance yields for a String property, is returned
					// but not written, so the bean's field stays null.
					if (impl != null && impl.equals("")) {
						ConverterLogger.debug("EMPTY STRING");				
					} else {
						PropertyUtils.setProperty(root, name, impl);
					}
				} catch (Exception e) {
					throw e;
				}
			}
					
			return impl;
		} catch (Throwable e) {
			ConverterLogger.error("Errore non gestito nella conversione di '" + name + "' da '" + root.getClass().getSimpleName() + "'...");
			throw e;
		}
	}
	
	/**
	 * Pulisce un nome da altri caratteri.
	 * N.B. non utilizzare in lettura di BeanUtilsPath
	 * 
	 * @param name	nome da pulire
	 * @return	nome pulito
	 */
	private String cleanTag(String name) {
		// Example: "data-nascita_x" becomes "datanascitax".
		return name
				.replace("_", "")
				.replace("-", "");
	}

	/**
	 * Restituisce una lista dei valori validi di una enumeration
	 * 
	 * @param c	classe di partenza
	 * @return	valori validi
	 */
	public HashMap<Object, String> getEnumValues(Class<?> c) {
	    // Maps each constant to the result of its public value() method, or to toString when there
	    // is no such method or it fails. The LinkedHashMap keeps declaration order, and the method
	    // returns null for a non-enum class.
	    if (!c.isEnum()) {
	    	ConverterLogger.debug(String.format("%s is not an enum type%n", c));
	        return null;
	    }
	    Object[] constants = c.getEnumConstants();
	    
	    HashMap<Object, String> map = new LinkedHashMap<Object, String>();
	    for (int i = 0; i < constants.length; i++) {
	    	Object enumVal = constants[i];
	    	
	        String description;
	        
	        try {
				// Se il metodo esiste, lo eseguo per ottenere il valore String corretto
				description = enumVal.getClass().getMethod("value").invoke(enumVal).toString();
			} catch (Exception e) {
				description = enumVal.toString();
			}
	        
	        map.put(enumVal, description);
	    }
	    
	    return map;
	}
	
	/**
	 * Returns an empty DataHandler, a Byte of zero, or null for any other type;
	 * isAssignableFrom(byte.class) is true only for byte itself.
	 */
	private Object newInstanceSpecialImpl(Object bean, String name) throws Exception {
		Object impl = null;
		Class<?> clazz = getPropertyType(bean, name);

		try {
			if (clazz.equals(DataHandler.class)) {
				impl = emptyDataHandler();
			}
		} catch (Exception e) {
			throw e;
		}
		
		try {
			if (clazz.isAssignableFrom(byte.class) || clazz.equals(Byte.class) ) {
				impl = new Byte("0");
			}
		} catch (Exception e) {
			throw e;
		}

		return impl;
	}

	/**
	 * When the index in the path is out of range, the path is rewritten with getPathZeroIndexed
	 * and the type is read from the list parent's field. If that also fails, the type is resolved
	 * from class metadata alone, and the original exception is rethrown when that gives null. A
	 * null intermediate node goes straight to class metadata.
	 */
	public Class<?> getPropertyTypeWithIndexFix(Object root, String path) throws Exception {
		try {
			return PropertyUtils.getPropertyType(root, path);
		} catch (IndexOutOfBoundsException e) {
			
			try {
				// Fallback: si ricava il tipo dalla lista del path con indice zero
				ConverterUtils converterUtils = new ConverterUtils();
				path = converterUtils.getPathZeroIndexed(path);
				
				String parent = converterUtils.getParentPath(path);
				String listFieldName = converterUtils.removeLastIndex(path).replace(parent + ".", "");
				Object listParent = PropertyUtils.getProperty(root, parent);
				
				Class<?> type = getPropertyType(listParent, listFieldName);
				
				return type;
			} catch (Exception ex) {
				// Ultimo fallback...
				Class<?> typeOnNullItem = getPropertyType(root.getClass(), path);
				if (typeOnNullItem != null) {
					return typeOnNullItem;
				}
			}
			
			throw e;
		} catch (NestedNullException e) {
			// Ultimo fallback
			Class<?> typeOnNullItem = getPropertyType(root.getClass(), path);
			if (typeOnNullItem != null) {
				return typeOnNullItem;
			}
			
			throw e;
		}
		
	}
	
	/**
	 * Recupera il tipo di una proprietà per una fixed path
	 * 
	 * @param bean	root
	 * @param name	campo
	 * @return	tipo del campo restituito
	 * @throws IllegalAccessException	eccezione
	 * @throws InvocationTargetException	eccezione
	 * @throws NoSuchMethodException	eccezione
	 */
	public Class<?> getPropertyType(Object bean, String name) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
		
		// When PropertyUtils yields null, the bean's own descriptors are matched ignoring case.
		// Only top-level names are rescued this way, and unlike getProperty, underscores and
		// hyphens are not removed.
		Class<?> clazz = PropertyUtils.getPropertyType(bean, name);

		if (clazz == null && name != null) {
			PropertyDescriptor[] descriptors = PropertyUtils.getPropertyDescriptors(bean);
			for (int i = 0; i < descriptors.length; i++) {
				PropertyDescriptor d = descriptors[i];
				String nameCompare = d.getName();
				if (nameCompare.equalsIgnoreCase(name)) {
					clazz = d.getPropertyType();
					break;
				}
			}
		} 
		
		return clazz;
	}

	/**
	 * Recupera il tipo di un riferimento alla proprietà di un oggetto, funziona sia con bean nested che array bean
	 * 
	 * @param clazz classe di partenza
	 * @param beanUtilsPath property's path
	 * @return the type of the property
	 * @throws Exception
	 */
	public Class<?> getPropertyType(Class<?> clazz, String beanUtilsPath) throws Exception {
		// Resolves the type from class metadata without reading values, so it works when
		// intermediate values are null. Example "a.b[2].c": "a" matches the "a." prefix, so the
		// walk recurses on a's type with "b[2].c"; then "b[" matches, the element type of list
		// field b is taken from its generics, and the walk recurses with "c". The exact match
		// ignores case, but prefix matches are case-sensitive; no match, or an index on a property
		// that is not a List, gives null.
		PropertyDescriptor[] descriptors = PropertyUtils.getPropertyDescriptors(clazz);
		for (int i = 0; i < descriptors.length; i++) {
			PropertyDescriptor d = descriptors[i];
			String nameCompare = d.getName();
			if (nameCompare.equalsIgnoreCase(beanUtilsPath)) {
				return d.getPropertyType();
			} else if (beanUtilsPath.startsWith(nameCompare + ".")) {
				String node = beanUtilsPath.substring(beanUtilsPath.indexOf(".")+1);
				Class<?> impl = d.getPropertyType();
				return getPropertyType(impl, node);
			} else if (beanUtilsPath.startsWith(nameCompare + "[")) {
				String parent = beanUtilsPath.substring(0, beanUtilsPath.indexOf("["));
				// node is everything after the first dot of the remaining path.
				String node = beanUtilsPath.substring(beanUtilsPath.indexOf(".")+1);
				Class<?> impl = d.getPropertyType();
				if (isList(impl)) {
					Class<?> genericsType = getListGenericsType(clazz, parent);
					
					Class<?> childType = getPropertyType(genericsType, node);

					return childType;
				}
			}
		}
		return null;
	}

	/**
	 * Also serves in setProperty as a sample instance for the isInstance test.
	 */
	private DataHandler emptyDataHandler() {
		return new DataHandler("".getBytes(), "application/octet-stream");
	}

	/**
	 * controlla se l'impl è un'istanza di un oggetto complesso
	 * 
	 * @param subImpl l'oggetto impl
	 * @return boolean value
	 */
	public boolean isComplexObject(Object subImpl) {
		// Lists count as complex, and so do objects whose package starts with the fixed prefix;
		// otherwise an object is complex when ConverterUtils does not handle its class.
		if (isList(subImpl)) {
			return true;
		}
		
		if (subImpl == null) {
			ConverterLogger.error("isComplexObject: nessuna subImpl! mmm...qualcosa non va!");
		}
		
		String nameSpace1 = "it.gov.telrelio.specifichetecniche.sco";
		String nameSpace2 = subImpl.getClass().getPackage().getName();
		
		if (nameSpace2.startsWith(nameSpace1)) {
			return true;
		}
		
		// instanceof Object holds for every non-null value, so the result rests on isTypeHandled.
		boolean isObject = subImpl instanceof Object;
		ConverterUtils converterUtils = new ConverterUtils();
		boolean isHandled = converterUtils.isTypeHandled(subImpl.getClass());
		if (isObject && !isHandled) {
			return true;
		} else {
			return false;
		}
	}
	
	
	/**
	 * True for List and any interface or class that extends or implements it.
	 */
	public boolean isList(Class<?> type) {
		return List.class.isAssignableFrom(type);
	}
	/**
	 * False for null, true for any List instance.
	 */
	public boolean isList(Object impl) {
		return impl instanceof List<?>;
	}

	/**
	 * Takes the first type argument of the field's declared generic type, searching superclasses
	 * other than Object when clazz does not declare the field. Field lookup is case-sensitive on
	 * the cleaned name; a raw List field, or an argument that is not a plain class such as
	 * List<List<X>>, throws ClassCastException.
	 */
	public Class<?> getListGenericsType(final Class<?> clazz, final String fieldName) throws Exception {
		try {
			Type typeArgs = ((ParameterizedType) clazz.getDeclaredField(cleanTag(fieldName)).getGenericType()).getActualTypeArguments()[0];
			return (Class<?>) typeArgs;
		} catch (NoSuchFieldException e) {
			if (hasSuperClass(clazz)) {
				return getListGenericsType(clazz.getSuperclass(), cleanTag(fieldName));
			} else {
				throw e;
			}
		}
		
	}

	
	/**
	 * Verifica l'uguaglianza dell'oggetto originale con il suo object compare
	 * 
	 * @param main	originale
	 * @param compare	compare
	 * @return lista delle differenze di contenuto
	 */
	public List<String> equalsContent(final String codiceFornitura, Object main, Object compare, List<String> alreadyChecked) { 
		if (alreadyChecked == null) {
			alreadyChecked = new ArrayList<>();
		}
		
		// Objects already compared are recognized by toString, so distinct objects with equal
		// toString text are skipped as well.
		if (alreadyChecked.indexOf(main.toString()) > -1) {
			ConverterLogger.debug("L'oggetto '" + main + "' è già stato comparato: skipping!");
			return new ArrayList<>();
		}
		List<String> differences = new ArrayList<>();
		
		try {
		
			ConverterUtils converterUtils = new ConverterUtils();
			// For value types, equal objects return no differences right away; unequal ones get a
			// message and then go on to the path comparison.
			if (converterUtils.isTypeHandled(main.getClass()) || converterUtils.isTypeHandled(compare.getClass())) {
				if (main.equals(compare)) {
					return differences;
				}
				differences.add(main + " e " + compare + " non coincidono...");
			}
			
			String mainName = converterUtils.getSimpleName(main.getClass(), false);
			String compareName = converterUtils.getSimpleName(compare.getClass(), false);
			
			List<String> definitionsMain = DefinitionDispatcher.generateBeanUtilsPathFromInstance(mainName, main);
			List<String> definitionsCompare = DefinitionDispatcher.generateBeanUtilsPathFromInstance(compareName, compare);
			
			// Different path counts stop the comparison with a single message.
			if (definitionsMain.size() != definitionsCompare.size()) {
				differences.add("'" + mainName + "' e '" + compareName + "' hanno dimensioni differenti!");
				return differences;
			}
	
			// recupero tutti i rami BeanUtilsPath
			Iterator<String> pathIterator = definitionsMain.iterator();
			
			while (pathIterator.hasNext()) {
				String path = pathIterator.next();
				
				try {
					// Reads with initObjects set to false, so the comparison does not create or
					// set objects on either bean, although null DataHandler or Byte properties
					// still read as their defaults.
					Object valueMain = getProperty(main, converterUtils.pathRelativa(main, path, definitionsMain), false);
					Object valueCompare = getProperty(compare, converterUtils.pathRelativa(compare, path, definitionsCompare), false);
					
					// confronto valori
					if (valueMain != null && valueCompare == null && (valueMain != null && valueCompare == null
							|| valueMain == null && valueCompare != null || !valueMain.equals(valueCompare))) {
						// se una proprietà non è presente su uno dei due oggetti allora ne viene segnalata la differenza
						differences.add("La path '" + path + "' è presente su un oggetto ma non sull'altro:  " + valueMain + " e " + valueCompare);
						
					} else if (valueMain == null && valueCompare == null) {
						// se la proprietà è assente in entrambi viene ignorata
						ConverterLogger.debug("Path '" + path + "' ignorata perchè assente su entrambi");
						
					} else {
						
						// Nested beans and lists are not compared at this point; main is recorded
						// in alreadyChecked and the loop moves on.
						if (isComplexObject(valueMain) && isComplexObject(valueCompare)) {
							// Si evitano ripetizioni su oggetti già comparati
							alreadyChecked.add(main.toString());
							continue;
						} else {
							String codiceCampo = null;
							String codiceCampo2 = null;
							
							try {
								codiceCampo = DefinitionDispatcher.getCodiceCampo(codiceFornitura, path, main);
							} catch (Exception e) {
								//NOOP
							}
							try {							
								codiceCampo2 = DefinitionDispatcher.getCodiceCampo(codiceFornitura, path, main);
							} catch (Exception e) {
								//NOOP
							}
							
							if (codiceCampo != null && codiceCampo2 == null && (codiceCampo != null && codiceCampo2 == null
									|| codiceCampo == null && codiceCampo2 != null || !codiceCampo.equals(codiceCampo2))) {
								// se codiceCampo e' assente su uno dei due oggetti allora ne viene segnalata la differenza
								differences.add("La path '" + path + "' definisce due codici campo differenti:  " + codiceCampo + " e " + codiceCampo2);
							}
							
							if (codiceCampo == null && codiceCampo2 == null) {
								// se il codice campo è assente in entrambi viene ignorata
								ConverterLogger.debug("Path '" + path + "' ignorata perchè non definisce codici campo");
								
							} else {
								// Handled types are compared with equals, DataHandler contents
								// byte by byte, and any other type is only logged.
								Class<?> type = valueMain.getClass();
								
								if (converterUtils.isTypeHandled(valueMain.getClass()) || converterUtils.isTypeHandled(valueCompare.getClass())) {
									if (!valueMain.equals(valueCompare)) {
										differences.add("Il contenuto della proprietà '" + path + "' (" + codiceCampo + ") differisce: originale='" + valueMain + "', comparazione'" + valueCompare + "'");
										
									}
								} else if (valueMain instanceof DataHandler && valueCompare instanceof DataHandler) {
									// read turns a byte stream or array into bytes and returns
									// null for other content; Arrays.equals treats two nulls as
									// equal.
									Object content = ((DataHandler) valueMain).getContent();
									Object contentCompare = ((DataHandler) valueCompare).getContent();
									
									byte[] byteMain = read(content);
									byte[] byteCompare = read(contentCompare);
									
									if (!Arrays.equals(byteMain, byteCompare)) {
										differences.add("Il contenuto binario dell'allegato differisce '" + path + "' (" + type.getSimpleName() + "): '" + new String(byteMain) + "' '" + new String(byteCompare) + "'");
									}
									
									// si evita la ripetizione dei controlli su oggetti già controllati
									if (isComplexObject(main)) {
										// Si evitano ripetizioni su oggetti già comparati
										alreadyChecked.add(main.toString());
									}
									
									continue;
								} else {
									ConverterLogger.debug("L'oggetto '" + path + "' (" + type.getSimpleName() + ") è di tipo complesso e non verrà comparato!");
								}
							}
						}							
					}
				} catch (Throwable e) {
					ConverterLogger.error("Errore in fase di comparazione " + path + " " + e.getMessage(), e);
					// A failure on one path adds a message and the loop continues with the next
					// path.
					differences.add(e.getMessage() + " - nella verifica di " + path + " sull'oggetto " + mainName.getClass().getSimpleName());
				}
			}
		
			// Marks main as compared once all its paths have been checked.
			if (isComplexObject(main)) {
				// Si evitano ripetizioni su oggetti già comparati
				alreadyChecked.add(main.toString());
			}
		
		} catch (Throwable e) {
			// Any failure outside the path loop becomes a single message holding the exception
			// text, which may be null.
			ConverterLogger.error("Errore in fase di comparazione oggetti", e);
			differences.add(e.getMessage());
		}
		
		return differences;
	}
	
	/**
	 * Verifica l'uguaglianza dell'oggetto originale con il suo object compare
	 * 
	 * @param main MAPPA originale
	 * @param compare MAPPA compare
	 * @return lista delle differenze di contenuto
	 */
	public List<String> equalsContent(final String codiceFornitura, Map<String, String> main, Map<String, String> compare, List<String> alreadyChecked) { 
		// Compares the union of both key sets. A size mismatch adds a message but does not stop
		// the comparison, and a key mapped to null counts as absent. Messages follow HashSet
		// iteration order, not the maps' order.
		if (alreadyChecked == null) {
			alreadyChecked = new ArrayList<>();
		}
		
		if (alreadyChecked.indexOf(main.toString()) > -1) {
			ConverterLogger.debug("L'oggetto '" + main + "' è già stato comparato: skipping!");
			return new ArrayList<>();
		}
		List<String> differences = new ArrayList<>();
		
		if (main.size() != compare.size()) {
			differences.add("Le due MAPPE hanno un numero di campi differente: originale=" + main.size() + " campi, compare=" + compare.size() + " campi");
		}
		
		// I campi della prima mappa
		HashSet<String> codiciCampo = new HashSet<>();
		codiciCampo.addAll(main.keySet());
		// Aggiungo quelli della seconda che non siano già presenti nella prima
		codiciCampo.addAll(compare.keySet());
		
		ConverterLogger.debug("In comparazione " + codiciCampo.size() + " campi");
		
		for (String campo : codiciCampo) {
			String valueMain = main.get(campo);
			String valueCompare = compare.get(campo);
			// A key present on only one side is reported once and not compared further.
			if (valueMain != null && valueCompare == null || valueMain == null && valueCompare != null) {
				// se una proprietà non è presente su uno dei due oggetti allora ne viene segnalata la differenza
				differences.add("Il campo '" + campo + "' è presente su un oggetto ma non sull'altro:  originale=" + valueMain + " comparazione=" + valueCompare);
				continue;
			} else if (valueMain == null && valueCompare == null) {
				// se la proprietà è assente in entrambi viene ignorata
				ConverterLogger.debug("Il campo '" + campo + "' è stato ignorato perchè assente su entrambi");
				continue;
			} else if (!valueMain.equals(valueCompare)) {
				differences.add("Il contenuto del campo '" + campo + "' differisce: originale='" + valueMain + "', comparazione='" + valueCompare + "'");
				continue;
			}
		}
		
		return differences;
	}
	
	/**
	 * available() gives the unread byte count of a ByteArrayInputStream, so the array holds what
	 * remains; the stream is consumed and closed, and a second read of the same content yields an
	 * empty array.
	 */
	public byte[] read(Object content) throws IOException {
		byte[] array = null;
		if (content instanceof ByteArrayInputStream) {
			ByteArrayInputStream bais = (ByteArrayInputStream) content;
			array = new byte[bais.available()];
			bais.read(array);
			bais.close(); 
		} else if (content instanceof byte[]) {
			array = (byte[]) content;
		} else {
			ConverterLogger.error("Contenuto non byte[]");
		}
		return array;
	}
	
	/**
	 * True when the class-metadata resolution finds a type. No match or any exception gives false,
	 * and no property values are read, so null intermediate nodes do not matter.
	 */
	public boolean existProperty(Object rootElement, String beanUtilsPath) {
		Class<?> type = null;
		
		try {
			Class<?> parentClazz = rootElement.getClass();
			type = getPropertyType(parentClazz, beanUtilsPath);
		} catch (NoSuchMethodException e) {
			return false;
		} catch (Exception e) {
			return false;
		}
		
		if (type != null) {
			return true;
		} else {
			return false;
		}
		
	}
	
	public boolean isEnum(Class<?> type) {
		return type.isEnum();
	}

}
