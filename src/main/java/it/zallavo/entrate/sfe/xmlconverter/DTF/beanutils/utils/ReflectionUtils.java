package it.zallavo.entrate.sfe.xmlconverter.DTF.beanutils.utils;

import it.zallavo.entrate.sfe.logging.v2.ConverterLogger;
import it.zallavo.entrate.sfe.xmlconverter.beanutils.definitions.DefinitionDispatcher;

import java.beans.PropertyDescriptor;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.text.MessageFormat;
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

public class ReflectionUtils {

	public static final String ARRAY_0_INDEX = "[0]";

	public void initObject(final Object doc) {
		initObject(doc, null);
	}

	/**
	 * Builds the object graph under doc. When beanUtilsPath is not null, only fields on that path
	 * are followed, and lists are padded up to the index named in the path.
	 */
	public void initObject(final Object doc, final String beanUtilsPath) {

		// Se e' una classe
		if (doc instanceof Class) {
			return;
		}

		ConverterUtils converterUtils = new ConverterUtils();

		List<Field> fields = getAllFields(doc.getClass());
		final int fSize = fields.size();

		for (int i = 0; i < fSize; i++) {

			try {
				Field field = fields.get(i);
				String name = field.getName();

				if (beanUtilsPath == null || beanUtilsPathStartsWith(beanUtilsPath, name)) {

					// The fields of enum instances are never walked.
					if (!doc.getClass().isEnum()) {

						// Passing true makes getProperty create and set any missing value, so this
						// walk fills the whole object graph along the path.
						Object impl = getProperty(doc, name, true);
						if (impl == null) {
							Class<?> type = getPropertyType(doc, name);
							// A null enum property is accepted, because an enum constant cannot be
							// instantiated.
							if (type != null && type.isEnum()) {
								// ok
							} else {
								throw new Exception(doc.getClass().getName() + "#" + name + ": nessun implementazione trovata via getProperty...");
							}
						} else {

							// L'oggetto e' gestito: skippo!
							if (converterUtils.isTypeHandled(impl.getClass())) {

							} else if (isList(impl)) {
								int index = -1;
								boolean populateList = false;
								if (beanUtilsPath != null) {
									index = converterUtils.getIndexForField(beanUtilsPath, name);
									populateList = true;
								}

								List<?> list = (List<?>) impl;
								// An empty list always gets one element first, so that index 0
								// exists even when no path was given.
								if (list.size() == 0) {
									addNewObjectToList(doc, name, 0);
								}

								// Pads the list until it has an element at the requested index.
								// For example, with size 1 and index 3, newIndex runs 0, 1, 2, 3.
								// The call with 0 adds nothing, and each later call adds one
								// element, so the list ends at size 4 and the loop stops once
								// newIndex reaches 4.
								if (populateList && index > list.size() - 1) {
									int newIndex = list.size() - 1;
									while (newIndex <= index) {
										addNewObjectToList(doc, name, newIndex);
										if (list.size() <= newIndex) {
											break;
										}
										newIndex = list.size();
									}
								}

								// Without a path, index stays -1, so list elements are created but
								// never walked into.
								if (index > -1) {
									// Lo inizializzo solo in casi specifici!
									Object iteratedObject = list.get(index);

									if (isComplexObject(iteratedObject)) {
										String sub = null;
										if (beanUtilsPathStartsWith(beanUtilsPath, name)) {
											// The sub-path is whatever follows the first dot. For
											// example, "righe[2].importo" becomes "importo" for
											// the recursive call on the element.
											sub = beanUtilsPath.substring((beanUtilsPath.indexOf(".") + 1));
										}

										initObject(iteratedObject, sub);
									}
								}
							} else if (isComplexObject(impl)) {

								String sub = null;
								if (beanUtilsPathStartsWith(beanUtilsPath, name)) {
									sub = beanUtilsPath.substring((beanUtilsPath.indexOf(".") + 1));
								}

								initObject(impl, sub);
							}
						}
					}
				}
			} catch (Exception e) {
				// Registro l'errore, cosi' la procedura non si interrompe
				ConverterLogger.error("Impossibile creare l'oggetto " + e.getMessage(), e);
			}
		}
	}

	/**
	 * Decides whether beanUtilsPath starts with this field name, ignoring case. A plain "name.",
	 * an indexed "name[n]." and an exact final segment all count. An index that is not a number
	 * counts as no match.
	 */
	private boolean beanUtilsPathStartsWith(final String beanUtilsPath, final String name) {
		if (beanUtilsPath != null && name != null) {
			if (beanUtilsPath.contains(".")) {

				// Se beanUtilsPath, come prima parola, ha il nome del field
				if (beanUtilsPath.toLowerCase().startsWith(name.toLowerCase() + ".")) {
					return true;
				} else {

					// Se non coincidono potrebbe essere un elemento indicizzato o altra soluzione
					String[] paths = beanUtilsPath.split("\\.");
					String first = paths[0];

					// Indicizzato:
					if (first.contains("]") && first.endsWith("]")) {

						try {
							String sub = first.substring(first.indexOf("["));

							sub = sub.replace("[", "").replace("]", "");

							int index = Integer.parseInt(sub);
							if (index > -1) {
								String nameIndexed = name + "[" + index + "].";

								// Oggetto intermedio. Se lo punta, e' valido.
								if (beanUtilsPath.toLowerCase().startsWith(nameIndexed.toLowerCase())) {
									return true;
								}
							}
						} catch (Exception e) {
							// Indice non numerico: non valido
						}
					}
				}

			} else {

				// E' un ultimo indice
				if (beanUtilsPath.equalsIgnoreCase(name)) {
					return true;
				}

			}
		}

		return false;
	}

	/**
	 * Fields of the class come first, then its superclasses. The walk stops at classes whose
	 * simple name is "Object" or "Class", so neither those classes nor anything above them is
	 * scanned.
	 */
	private List<Field> getAllFields(final Class<?> current) {
		List<Field> allFields = new ArrayList<>();
		if (isBlaclistClass(current)) {
			// Taglio i super fields piu' in alto di questi
			return allFields;
		}

		Field[] declared = current.getDeclaredFields();
		allFields.addAll(Arrays.asList(declared));

		// Se non e' una classe blacklist continuo con l'aggiunta degli altri fields
		if (hasSuperClass(current)) {
			allFields.addAll(getAllFields(current.getSuperclass()));
		}

		return allFields;
	}

	private boolean hasSuperClass(final Class<?> current) {
		Class<?> superC = current.getSuperclass();
		if (superC != null && !isBlaclistClass(superC)) {
			return true;
		}
		return false;
	}

	/**
	 * Compares simple names only, so any class named "Object" or "Class" in another package also
	 * stops the walk.
	 */
	private boolean isBlaclistClass(final Class<?> superC) {
		if (superC != null) {
			String[] blackList = { "Object", "Class" };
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
	 * Appends new instances of the list's element type until the list has an element at indexTo.
	 * For example, with size 0 and indexTo 2, it adds three. A negative index counts as 0. If
	 * instantiation fails, it returns early and the list keeps whatever was already added.
	 */
	private void addNewObjectToList(final Object impl, final String fieldName, final int indexTo) throws Exception {

		int index = indexTo;
		if (index < 0) {
			index = 0;
		}

		Class<?> type = getPropertyType(impl, fieldName);
		if (!isList(type)) {
			ConverterLogger.error(impl + " non è una lista!");
		} else {
			// Ho gia' verificato che e' una lista
			List<Object> list = (List<Object>) getProperty(impl, fieldName, true);
			// The element type is read from the field's declared generic type, so the field must
			// be declared as a parameterized List.
			Class<?> objClass = getListGenericsType(impl.getClass(), fieldName);

			boolean aggiungi = list.size() <= index;
			// Prima di entrare nel while, executo a prescindere il controllo:
			// se la dimensione della lista e' minore o uguale all'indice che sto provando a fillare.
			while (aggiungi) {
				// Aggiungo il mio oggetto alla lista

				try {
					list.add(objClass.newInstance());
				} catch (Exception e) {
					e.printStackTrace();
					return;
				}

				// postcondizioni
				if (list.size() > index) {
					aggiungi = false;
				}
			}
		}

	}

	/**
	 * Makes sure the path exists first, by building intermediate objects and list entries, and
	 * only then writes the value. If initialization fails, it is only logged and the write is
	 * still attempted.
	 */
	public void setProperty(final Object root, final String name, Object value) throws Exception {
		try {
			initObject(root, name);
		} catch (Exception e) {
			ConverterLogger.error("Impossibili eseguire l'init dell'oggetto " + name);
		}

		ConverterUtils converterUtils = new ConverterUtils();
		try {
			boolean isLastIndexed = converterUtils.isLastIndexed(name);

			// A path ending in an index, such as "righe[2]", needs that list slot to exist before
			// it can be written.
			if (isLastIndexed) {
				checkAndAddListObject(root, name);
			}

			// E' indicizzato, ma non e' l'ultimo indice (ed e' quindi di tipo complesso tipo R4.linee.dettaglioLinea)
			boolean isComplexIndexed = !isLastIndexed && converterUtils.isIndexed(name);
			// A path with an inner index, such as "righe[2].importo", needs the slot of its last
			// indexed parent.
			if (isComplexIndexed) {
				String parent = converterUtils.getLastIndexedParent(name);
				checkAndAddListObject(root, parent);
			}

			Class<?> type = getPropertyType(root, name);

			if (type.isEnum()) {
				HashMap<Object, String> values = getEnumValues(type);
				for (Object enumObject : values.keySet()) {
					String enumString = enumObject.toString();

					// Enum constants are matched on toString or on their XML value against the
					// incoming value. If nothing matches, the method returns without setting
					// anything.
					if (enumString.equals(value) || values.get(enumObject).equals(value)) {
						PropertyUtils.setProperty(root, name, enumObject);
						return;
					}

				}
			}else if (type.isAssignableFrom(byte.class) || type.isInstance(new Byte("0"))){
				// Byte properties are parsed from the value's string form, so a value like "12"
				// works but a non-numeric one throws.
				value = new Byte(value.toString());
				PropertyUtils.setProperty(root, name, value);
						
			}else if (type.isInstance(emptyDataHandler())) {
				// E' un elemento del tutto particolare!
				DataHandler handler = null;

				// String and other non-byte values are turned into bytes with String.getBytes,
				// which uses the platform default charset.
				if (value instanceof String) {
					String data = value.toString();
					handler = new DataHandler(data.getBytes(), "application/octet-stream");
				} else if (value instanceof byte[]) {
					handler = new DataHandler(value, "application/octet-stream");
				} else {
					String data = value.toString();
					handler = new DataHandler(data.getBytes(), "application/octet-stream");
				}
				PropertyUtils.setProperty(root, name, handler);
			} else {
				PropertyUtils.setProperty(root, name, value);
			}

		} catch (Exception e) {
			throw e;
		}

	}

	/**
	 * Creates the list element named by an indexed path when the list is null or too short. Only
	 * paths whose last segment is indexed are handled; anything else is only logged.
	 */
	private void checkAndAddListObject(final Object root, final String name) throws Exception {
		boolean createNew = false;

		try {
			Class<?> type = getPropertyType(root, name);
			if (isList(type)) {
				Object impl = PropertyUtils.getProperty(root, name);
				if (impl != null) {
					// E' un tag con l'indice ma già presente.
					// Non devo fare nulla.
				} else {
					// Ho un tag con index ma che punta ad una lista nulla..
					// Devo creare l'oggetto della lista ed aggiungerlo!
					createNew = true;
				}
			}
		} catch (IndexOutOfBoundsException e) {
			createNew = true;
		}

		if (createNew) {
			ConverterUtils converterUtils = new ConverterUtils();

			int index = 0;
			if (converterUtils.isLastIndexed(name)) {
				index = converterUtils.getIndice(name);
				String parent = converterUtils.getParentPath(name);

				String listFieldName = converterUtils.removeLastIndex(name);
				// Strips the parent prefix, so "a.b.righe[1]" with parent "a.b" leaves the list
				// field name "righe".
				listFieldName = listFieldName.replace(parent + ".", "");

				Object listParent = PropertyUtils.getProperty(root, parent);

				addNewObjectToList(listParent, listFieldName, index);

			} else {
				ConverterLogger.error("cosa devo aggiungere??");
			}
		}
	}

	/**
	 * Reads a nested property. When initObjects is true, a missing value is created and stored on
	 * root. A name that does not resolve is retried against the property names, ignoring case and
	 * leaving out "_" and "-". For example, "dati_generali" resolves to "datiGenerali".
	 */
	public Object getProperty(final Object root, String name, final boolean initObjects) throws Exception {
		try {

			Object impl = null;
			try {
				// The result is discarded. This call only checks whether the name resolves as
				// written.
				PropertyUtils.getProperty(root, name);
			} catch (NoSuchMethodException e) {
				// Ricerca per nome (Case sensitive?)
				// name=ATTRITT_4_ANNOD_ELE_LISNUS
				PropertyDescriptor[] descriptors = PropertyUtils.getPropertyDescriptors(root);
				for (int i = 0; i < descriptors.length; i++) {
					PropertyDescriptor descriptor = descriptors[i];
					String nameCompare = descriptor.getName();
					String cleanName = cleanTag(name);
					if (nameCompare.equalsIgnoreCase(cleanName)) {
						ConverterLogger.debug(root.getClass().getSimpleName() + "#" + name
								+ ": non è stato possibile ottenere la proprietà '" + name
								+ "' probabilmente a causa di un camelCase mal utilizzato. Verrà utilizzato il sostituto '" + nameCompare + "'");
						// From here on, the corrected name is used for every later lookup and
						// write.
						name = nameCompare;
						break;
					}
				}
			} catch (Exception e) {
			}

			ConverterUtils converterUtils = new ConverterUtils();

			// Definizione 'parentName.rigaGenerica[0].parentName' = 'parentName.rigaGenerica[0].Otherparent'
			// Prendo l'ultimo indice rigaGenerica[0]
			// Vado al suo parent 'parentName.rigaGenerica[0]' (questo e' il parent complesso)
			// Valido l'esistenza o la creazione della lista. interrompo l'esecuzione.
			// Verra poi gestita la creazione del rigaGenerica[0]

			// Controllo per indice e per parent
			// Per i dati riepilogo devo poter riconoscere tutto il prima son tutte tonde
			// quindi come ultima indexed avrà sempre quella con tonde
			boolean isIndexed = converterUtils.isIndexed(name);
			boolean isLastIndexed = converterUtils.isLastIndexed(converterUtils.getPathTondePerDatiRiepilogo(name));

			boolean isComplexIndexed = isIndexed && !isLastIndexed;

			// E' indicizzato, ma non e' l'ultimo indice (ed e' quindi di tipo complesso tipo R4.linee.dettaglioLinea)
			if (isComplexIndexed) {
				// Prendo il path del parent incluso l'ultimo indexed
				String parent = converterUtils.getLastIndexedParent(converterUtils.getPathTondePerDatiRiepilogo(name));

				// Controllo che non sia root o irraggiungibile.
				Object tempImpl = getProperty(root, parent, initObjects);

				if (tempImpl == null) {
					throw new Exception("Non è stato possibile ottenere il parent con indice di '" + name + "' da '" + root.getClass().getSimpleName() + "'");
				}
			}

			Class<?> type = null;
			try {
				impl = PropertyUtils.getProperty(root, name);
			} catch (IndexOutOfBoundsException e) {
				type = getPropertyType(root, name);
				// Only a path ending in an index gets a new list element. An index deeper in the
				// path is handled by the parent check above.
				if (impl == null && isList(type) && isLastIndexed) {

					// Provo a creare un elemento.
					checkAndAddListObject(root, name);

					// Provo per esempio a valorizzare il campo con indice !!
					impl = PropertyUtils.getProperty(root, name);
				}

			} catch (NestedNullException e) {
				boolean nullItemAtSomeNode = true;

				// When a "modulo[0]" node is null, the same path is retried through "primoModulo".
				if (name.contains("modulo[0]")) {

					try {
						String primoModuloName = name.replace("modulo[0]", "primoModulo");
						impl = getProperty(root, primoModuloName, initObjects);

						if (impl != null) {
							nullItemAtSomeNode = false;
							ConverterLogger.debug("primoModulo FIX applicato correttamente a " + name);
						}

					} catch (NestedNullException nullItemException) {
						nullItemAtSomeNode = true;
					}
				}

				if (nullItemAtSomeNode) {
					ConverterLogger.debug(name + " valore NULL in uno dei nodi");
				}

			} catch (Exception e) {
				ConverterLogger.error("Non è stato possibile ottenere '" + name + "' da '" + root.getClass().getSimpleName() + "'...");
			}

			// This is decided before any default is created, so a DataHandler or Byte default
			// below is also written back to root.
			boolean newInstance = impl == null && initObjects;

			if (impl == null) {
				try {
					impl = newInstanceSpecialImpl(root, name);
				} catch (Throwable e) {
					ConverterLogger.error("Non è stato possibile ottenere '" + name + "' da '" + root.getClass().getSimpleName() + "'...");
					throw e;
				}
			}

			if (type == null) {
				type = getPropertyType(root, name);
			}

			// Enums are never instantiated, and an enum property left null stays null.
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
					// An empty-string value is returned but not stored on root.
					if (impl == null || !impl.equals("")) {
						PropertyUtils.setProperty(root, name, impl);
					} else {
						ConverterLogger.debug("EMPTY STRING");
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

	/*
	 * Pulisce un nome tag, eliminando cose come underscore (_) e trattini (-) ad esempio.
	 */
	private String cleanTag(final String name) {
		return name.replace("_", "").replace("-", "");
	}

	/**
	 * 
	 * @param enumClass
	 * @return LinkedHashMap
	 */
	public HashMap<Object, String> getEnumValues(final Class<?> enumClass) {

		// non sono sicuro che lo sia...
		if (!enumClass.isEnum()) {
			ConverterLogger.debug(MessageFormat.format("%s is not an enum type%n", enumClass));
			return null;
		}

		Object[] constants = enumClass.getEnumConstants();

		HashMap<Object, String> map = new LinkedHashMap<>();

		for (int i = 0; i < constants.length; i++) {
			final Object enumVal = constants[i];
			String description;
			try {
				description = enumVal.getClass().getMethod("value").invoke(enumVal).toString();
			} catch (Exception e) {
				description = enumVal.toString();
			}
			map.put(enumVal, description);
		}

		return map;
	}

	/**
	 * Returns a default instance for special member types (DataHandler, Byte), null otherwise.
	 *
	 * @param bean bean that has members
	 * @param name path of member
	 * @throws Exception
	 */
	private Object newInstanceSpecialImpl(final Object bean, final String name) throws Exception {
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
			if (clazz.isAssignableFrom(byte.class) || clazz.equals(Byte.class)) {
				impl = new Byte("0");
			}
		} catch (Exception e) {
			throw e;
		}
		return impl;
	}

	/**
	 * Get the type given by a path, with check "fixed index"
	 * 
	 * @param root Root element
	 * @param path Path from root
	 * @exception IllegalAccessException if the caller does not have access to the property accessor method
	 * @exception InvocationTargetException if the property accessor method throws an exception
	 * @exception NoSuchMethodException if an accessor method for this propety cannot be found
	 */
	public Class<?> getPropertyTypeWithIndexFix(final Object root, String path) throws Exception {
		// Per verificare i tipi utilizza il tipo ZERO indexato
		try {

			return PropertyUtils.getPropertyType(root, path);

		} catch (IndexOutOfBoundsException e) {
			try {
				ConverterUtils converterUtils = new ConverterUtils();

				// Assicuro l'indice ZEROindicizzato
				path = converterUtils.getPathZeroIndexed(path);

				String parent = converterUtils.getParentPath(path);

				String listFieldName = converterUtils.removeLastIndex(path);
				listFieldName = listFieldName.replace(parent + ".", "");

				Object listParent = PropertyUtils.getProperty(root, parent);

				Class<?> type = getPropertyType(listParent, listFieldName);

				return type;

			} catch (Exception ex) {
				// Controllo se l'oggetto e' null.
				Class<?> typeOnNullItem = getPropertyType(root.getClass(), path);
				if (typeOnNullItem != null) {
					return typeOnNullItem;
				} else {
					throw e;
				}
			}
		} catch (NestedNullException e) {
			// Controllo se l'oggetto e' null.
			Class<?> typeOnNullItem = getPropertyType(root.getClass(), path);
			if (typeOnNullItem != null) {
				return typeOnNullItem;
			} else {
				throw e;
			}
		}

	}

	/**
	 * Ho registrato un problema nel caso in cui il definito non sia uguale al dichiarato, sia come nome che come case,
	 * in questo caso, perchè non dovrei darmi una alternativa di ricerca?
	 * 
	 * @param bean
	 * @param name
	 * @return
	 * @throws IllegalAccessException
	 * @throws InvocationTargetException
	 * @throws NoSuchMethodException
	 */
	public Class<?> getPropertyType(final Object bean, final String name) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
		Class<?> clazz = PropertyUtils.getPropertyType(bean, name);

		if (clazz == null && name != null) {
			// Caso di errore, tipo field senza tipo corretto
			// Provo

			PropertyDescriptor[] descriptors = PropertyUtils.getPropertyDescriptors(bean);

			for (int i = 0; i < descriptors.length; i++) {
				PropertyDescriptor descriptor = descriptors[i];
				String nameCompare = descriptor.getName();

				if (nameCompare.equalsIgnoreCase(name)) {
					clazz = descriptor.getPropertyType();
					break;
				}
			}

		}

		return clazz;
	}

	/**
	 * Works out a type from declared classes alone, so null nodes on the path do not matter. An
	 * indexed list segment continues with the list's element type. Returns null when no segment
	 * matches.
	 */
	public Class<?> getPropertyType(final Class<?> clazz, final String beanUtilsPath) throws Exception {
		PropertyDescriptor[] descriptors = PropertyUtils.getPropertyDescriptors(clazz);

		Class<?> impl;
		String nameCompare;
		String node;
		Class<?> genericsType;

		for (int i = 0; i < descriptors.length; i++) {
			PropertyDescriptor descriptor = descriptors[i];
			nameCompare = descriptor.getName();

			// The whole remaining path is matched ignoring case. Prefix matches on the following
			// branches are case-sensitive.
			if (nameCompare.equalsIgnoreCase(beanUtilsPath)) {
				return descriptor.getPropertyType();
			} else if (beanUtilsPath.startsWith(nameCompare + ".")) {
				// indicizzato x nodo!
				// nameCompare=dettaglioLinea
				// DatiGeneraliFatturaType.BeniServiziType.dettaglioLinea.AltreInformazioniType.intIVA.codiceTributo --> AltreInformazioniType.intIVA.codiceTributo
				node = beanUtilsPath.substring((beanUtilsPath.indexOf(".") + 1));
				impl = descriptor.getPropertyType();

				return getPropertyType(impl, node);

			} else if (beanUtilsPath.startsWith(nameCompare + "[")) {
				// indicizzato!
				// nameCompare=dettaglioLinea
				// schedaCarburante[0].ulterioriDatiCarburante.quantita -->
				// nodo=schedaCarburante
				String parent = beanUtilsPath.substring(0, beanUtilsPath.indexOf("["));
				// The rest of the path after the first dot is resolved against the element type of
				// the list.
				node = beanUtilsPath.substring((beanUtilsPath.indexOf(".") + 1));
				impl = descriptor.getPropertyType();

				if (isList(impl)) {
					genericsType = getListGenericsType(clazz, parent);

					return getPropertyType(genericsType, node);
				}
			}
		}

		return null;
	}

	private DataHandler emptyDataHandler() {
		return new DataHandler("".getBytes(), "application/octet-stream");
	}

	/**
	 * Counts as complex: lists, classes under the specifichetecniche.sco package, and any type
	 * that ConverterUtils does not handle. A null argument is logged, but the following line still
	 * dereferences it.
	 */
	public boolean isComplexObject(final Object subImpl) {
		if (isList(subImpl)) {
			return true;
		}

		if (subImpl == null) {
			ConverterLogger.error("isComplexObject: nessuna subImpl! mmm...qualcosa non va!");
		}

		final String nameSpace1 = "it.gov.telrelio.specifichetecniche.sco";
		final String nameSpace2 = subImpl.getClass().getPackage().getName();

		if (nameSpace2.startsWith(nameSpace1)) {
			return true;
		} else {
			boolean isObject = subImpl instanceof Object;
			ConverterUtils converterUtils = new ConverterUtils();
			boolean isHandled = converterUtils.isTypeHandled(subImpl.getClass());

			if (isObject && !isHandled) {
				return true;
			}
		}
		return false;
	}

	public boolean isList(final Class<?> type) {
		return List.class.isAssignableFrom(type);
	}

	public boolean isList(final Object impl) {
		return impl instanceof List;
	}

	/**
	 * Returns the first type argument of the named List field. If the field is not declared on
	 * clazz, the superclasses are searched, stopping at Object or Class.
	 */
	public Class<?> getListGenericsType(final Class<?> clazz, final String fieldName) throws Exception {
		// impl non e' un'istanza di per se perchè e' parametrizzato!
		try {
			ParameterizedType pType = (ParameterizedType) clazz.getDeclaredField(cleanTag(fieldName)).getGenericType();
			Type typeArgs = pType.getActualTypeArguments()[0];
			return (Class<?>) typeArgs;
		} catch (NoSuchFieldException e) {
			// Se non c'e', provo nel parent
			if (hasSuperClass(clazz)) {
				return getListGenericsType(clazz.getSuperclass(), cleanTag(fieldName));
			} else {
				throw e;
			}
		}
	}

	//
	// RICORSIVO. Da guardare con molta attenzione...
	//
	public List<String> equalsContent(final String codiceFornitura, final Object main, final Object compare, List<String> alreadyChecked) {

		if (alreadyChecked == null) {
			alreadyChecked = new ArrayList<>();
		}

		if (alreadyChecked.indexOf(main.toString()) > -1) {
			// Skip, è già stato trovato.
			ConverterLogger.debug("L'oggetto '" + main + "' è già stato comparato: skipping!");
			return new ArrayList<>();
		}

		List<String> differences = new ArrayList<>();

		try {
			ConverterUtils converterUtils = new ConverterUtils();

			// Types handled by the converter are compared with equals. A mismatch is recorded, and
			// the comparison then goes on with path generation.
			if (converterUtils.isTypeHandled(main.getClass()) || converterUtils.isTypeHandled(compare.getClass())) {

				if (main.equals(compare)) {
					return differences;
				} else {
					differences.add(main + " e " + compare + " non coincidono...");
				}

			}

			String mainName = converterUtils.getSimpleName(main.getClass(), false);
			String compareName = converterUtils.getSimpleName(compare.getClass(), false);

			// Path assolute! Aggiungo nel path anche il nome da cui parte!
			// "Fattura.DatiTrasmissione.ProgressivoInvio
			List<String> definitionsMain = DefinitionDispatcher.generateBeanUtilsPathFromInstance(mainName, main);

			// Questo e' piu' critico se diverso...
			List<String> definitionsCompare = DefinitionDispatcher.generateBeanUtilsPathFromInstance(compareName, compare);

			// Con questo controllo 2 cose,
			// 1) mi assicuro che i 2 oggetti abbiamo la stessa dimensione
			// 2) che le generateDefinitions siano state caricate correttamente, in quanto con l'ordine non funziona.
			if (definitionsMain.size() != definitionsCompare.size()) {
				differences.add("'" + mainName + "' e '" + compareName + "' hanno dimensioni differenti!");
				return differences;
			}

			for (Iterator<String> iterator = definitionsMain.iterator(); iterator.hasNext();) {
				String path = iterator.next();

				try {

					// point a T2 (quello importato, che ritorna valori nulli)
					Object valueMain = getProperty(main, converterUtils.pathRelativa(main, path, definitionsMain), false); // vale Fattura@versione, (1.0, 1.2)
					// point for T1 (quello generato da noi che ritorna valori ZERO)
					Object valueCompare = getProperty(compare, converterUtils.pathRelativa(compare, path, definitionsCompare), false); // null oppure 1.2

					// for e' tra T1 e T2. (T2 ritorna spesso valori ZERO)
					if ((valueMain != null && valueCompare == null) || (valueMain == null && valueCompare != null)) {
						differences.add("La path '" + path + "' è presente su un oggetto ma non sull'altro:  " + valueMain + " e " + valueCompare);
						continue;
					}

					if (valueMain == null && valueCompare == null) {
						// Valori con contenuto vuoto in entrambi i casi, li considero idempotenti.
						ConverterLogger.debug("Path '" + path + "' ignorata perchè assente su entrambi");
						continue;
					}

					// Nested objects are not compared here. Only leaf values are.
					if (isComplexObject(valueMain) && isComplexObject(valueCompare)) {
						alreadyChecked.add(main.toString());
						continue;

					}

					String codiceCampo = null;
					String codiceCampo2 = null;

					try {

						codiceCampo = DefinitionDispatcher.getCodiceCampo(codiceFornitura, path, main);
					} catch (Exception e) {
					}

					try {
						codiceCampo2 = DefinitionDispatcher.getCodiceCampo(codiceFornitura, path, main);
					} catch (Exception e) {
					}

					if (codiceCampo != null && codiceCampo2 == null && ((codiceCampo != null && codiceCampo2 == null)
							|| (codiceCampo == null && codiceCampo2 != null) || !codiceCampo.equals(codiceCampo2))) {
						differences.add("La path '" + path + "' definisce due codici campo differenti:  " + codiceCampo + " e " + codiceCampo2);
					}

					// Paths with no field code are skipped, so only fields that carry a code are
					// compared by value.
					if (codiceCampo == null && codiceCampo2 == null) {
						ConverterLogger.debug("Path '" + path + "' ignorata perchè non definisce codici campo");
						continue;
					}

					// valueMain.getClass() e' il tipo di field dell'elemento che al momento stiamo iterando su mainOriginal!
					Class<?> type = valueMain.getClass();

					// Se non e' un elemento che maneggia il ns. tool
					if (!converterUtils.isTypeHandled(valueMain.getClass()) && !converterUtils.isTypeHandled(valueCompare.getClass())) {

						// Attachments are compared byte for byte, using their content as read by
						// read().
						if (valueMain instanceof DataHandler && valueCompare instanceof DataHandler) {

							Object content = ((DataHandler) valueMain).getContent();
							Object contentCompare = ((DataHandler) valueCompare).getContent();

							byte[] byteMain = read(content);
							byte[] byteCompare = read(contentCompare);

							if (!Arrays.equals(byteMain, byteCompare)) {
								differences.add("Il contenuto binario dell'allegato differisce '" + path + "' (" + type.getSimpleName() + "): '"
										+ new String(byteMain) + "' '" + new String(byteCompare) + "'");
							}

							if (isComplexObject(main)) {
								alreadyChecked.add(main.toString());
							}
							continue;

						} else {
							// Dati più complessi di un BigDecimal(), ma che possiedono un tipo base..
							ConverterLogger.debug("L'oggetto '" + path + "' (" + type.getSimpleName() + ") è di tipo complesso e non verrà comparato!");
							continue;
						}
					} else {
						if (valueMain.equals(valueCompare)) {
							// Valore uguali: proseguire.
							continue;
						} else {
							differences.add("Il contenuto della proprietà '" + path + "' (" + codiceCampo + ") differisce: originale='" + valueMain + "', comparazione'"
									+ valueCompare + "'");
						}
					}

				} catch (Throwable e) {
					ConverterLogger.error("Errore in fase di comparazione " + path + " " + e.getMessage(), e);
					differences.add(e.getMessage() + " - nella verifica di " + path + " sull'oggetto " + mainName.getClass().getSimpleName());
				}

			}

			if (isComplexObject(main)) {
				alreadyChecked.add(main.toString());

			}

			return differences;
		} catch (Throwable e) {
			ConverterLogger.error("Errore in fase di comparazione oggetti", e);
			differences.add(e.getMessage());
		}

		return differences;
	}

	/**
	 * Compares two maps of field codes to values over the union of their keys. A key missing on
	 * one side is reported, and a size difference is reported once in addition.
	 */
	public List<String> equalsContent(final String codiceFornitura, final Map<String, String> main, final Map<String, String> compare, List<String> alreadyChecked) {

		if (alreadyChecked == null) {
			alreadyChecked = new ArrayList<>();
		}

		if (alreadyChecked.indexOf(main.toString()) > -1) {
			// Skip, è già stato trovato.
			ConverterLogger.debug("L'oggetto '" + main + "' è già stato comparato: skipping!");
			return new ArrayList<>();
		}

		// Lavoro su mappe di stringhe piane (con i codici campo)
		List<String> differences = new ArrayList<>();

		if (main.size() != compare.size()) {
			differences.add(
					"Le due MAPPE hanno un numero di campi differente: originale=" + main.size() + " campi, compare=" + compare.size() + " campi");
		}

		HashSet<String> codiciCampo = new HashSet<>();
		codiciCampo.addAll(main.keySet());
		codiciCampo.addAll(compare.keySet());

		ConverterLogger.debug("In comparazione " + codiciCampo.size() + " campi");

		for (String campo : codiciCampo) {
			String valueMain = main.get(campo);
			String valueCompare = compare.get(campo);

			// for e' tra T1 e T2.
			if ((valueMain != null && valueCompare == null) || (valueMain == null && valueCompare != null)) {
				differences.add("Il campo '" + campo + "' è presente su un oggetto ma non sull'altro:  originale=" + valueMain + " comparazione=" + valueCompare);
				continue;
			}

			if (valueMain == null && valueCompare == null) {
				// Valori con contenuto vuoto in entrambi i casi, li considero idempotenti.
				ConverterLogger.debug("Il campo '" + campo + "' è stato ignorato perchè assente su entrambi");
				continue;
			}

			if (valueMain.equals(valueCompare)) {
				// Valore uguali: andare avanti.
				continue;
			} else {
				differences.add("Il contenuto del campo '" + campo + "' differisce: originale='" + valueMain + "', comparazione='" + valueCompare + "'");
				continue;
			}

		}
		return differences;
	}

	/**
	 * Read the content of the DataHandler object and its implementations.
	 * 
	 * @param content ByteArrayInputStream / byte[]
	 * @throws IOException
	 */
	public byte[] read(final Object content) throws IOException {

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
	 * Verifica l'esistenza della proprieta'.
	 * 
	 * @param rootElement
	 * @param beanUtilsPath
	 * @return
	 */
	public boolean existProperty(final Object rootElement, final String beanUtilsPath) {
		Class<?> type = null;

		try {
			Class<?> parentClazz = rootElement.getClass();
			type = getPropertyType(parentClazz, beanUtilsPath);
		} catch (NoSuchMethodException e) {
			// Non ci siamo proprio con proprieta come queste.
			return false;
		} catch (Exception e) {
			return false;
		}

		if (type != null) {
			return true;
		}
		return false;
	}

	public boolean isEnum(final Class<?> type) {
		return type.isEnum();

	}

}
