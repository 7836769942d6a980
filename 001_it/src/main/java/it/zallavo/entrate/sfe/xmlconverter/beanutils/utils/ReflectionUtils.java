/*
 * Walks bean graphs through Apache Commons BeanUtils: it creates nested objects and list elements
 * along a dotted, indexed property path so a value can be read or set there, and it compares two
 * beans or two field maps and reports their differences as text. setProperty first calls
 * initObject to build the path. It then adds any missing list element through
 * checkAndAddListObject, and converts enum, byte and DataHandler values before handing off to
 * PropertyUtils. getProperty falls back to a case-insensitive descriptor match and can create and
 * store missing values; initObject, addNewObjectToList and equalsContent all read through it. No
 * instance state is kept, so each call works only on the objects passed in.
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

public class ReflectionUtils {

	/**
	 * Suffix that addresses the first element of a list property inside a BeanUtils path.
	 */
	public static final String ARRAY_0_INDEX = "[0]";

	/**
	 * Crea ricorsivamente tutti gli oggetti interni all'oggetto javadoc passato. Riproduce la struttura definita nelle specifiche Agenzia
	 * Entrate.
	 *
	 * @param doc
	 *            oggetto da inizializzare
	 */
	public void initObject(final Object doc) {
		// A null path makes initObject visit every field of doc instead of only those along a
		// path.
		initObject(doc, null);
	}

	/**
	 * Crea ricorsivamente tutti gli oggetti interni beanUtilsPath all'oggetto javadoc passato. Riproduce la struttura definita nelle
	 * specifiche Agenzia Entrate.
	 *
	 * @param doc
	 *            oggetto da inizializzare
	 */
	public void initObject(final Object doc, final String beanUtilsPath) {
		// A Class passed as the bean is left untouched, so its own reflective members are not
		// walked.
		if (doc instanceof Class<?>) {
			return;
		}
		final ConverterUtils converterUtils = new ConverterUtils();

		// Recupero tutti i descrittori dei campi dell'oggetto.
		final List<Field> fields = getAllFields(doc.getClass());
		// The list holds declared fields of doc's class and of its superclasses, stopping at
		// classes whose simple name is Object or Class; static fields are included because
		// getDeclaredFields does not filter them.
		int fieldCount = fields.size();
		for (int i = 0; i < fieldCount; i++) {

			try {

				final Field field = fields.get(i);
				final String name = field.getName();

				// solo i campi presenti nella path, se specificata
				if (beanUtilsPath != null) {
					// With a path, only the field named by the first segment is visited, ignoring
					// case. For example, "a[2].b" keeps field a: the path starts with "a[2]." once
					// the index 2 is parsed from the first segment.
					if (!beanUtilsPathStartsWith(beanUtilsPath, name)) {
						continue;
					}
				}

				// Fields of enum types are not walked.
				if (doc.getClass().isEnum()) {
					continue;
				}

				// initObjects is true, so a missing value is created and stored on doc. Afterwards
				// the field holds an instance unless its type is an enum or cannot be
				// instantiated.
				Object impl = getProperty(doc, name, true);

				if (impl == null) {
					// un valore nullo è ammesso solo per gli enum
					Class<?> type = this.getPropertyType(doc, name);
					if (type != null && type.isEnum()) {
						continue;
					}
					// This exception is caught at the end of the loop body and only logged, so the
					// next field is still processed.
					throw new Exception(doc.getClass().getName() + "#" + name + ": nessun implementazione trovata via getProperty...");
				}
				// Types that ConverterUtils reports as handled are leaves and need no deeper
				// initialisation.
				if (converterUtils.isTypeHandled(impl.getClass())) {
					continue;
				}

				// LISTE
				if (isList(impl)) {

					int index = -1;
					boolean populateList = false;
					if (beanUtilsPath != null) {
						// Without a path, index stays -1 and the list only gets a first element if
						// it is empty.
						index = converterUtils.getIndexForField(beanUtilsPath, name);
						populateList = true;
					}

					final List<?> list = (List<?>) impl;
					// An empty list always receives one element at position 0, so every list in
					// the built structure has at least one entry.
					if (list.size() == 0) {
						addNewObjectToList(doc, name, 0);
					}

					// Grows the list until the path's index exists. Example with size 1 and index
					// 3: newIndex starts at 0, which adds nothing; the next calls with 1, 2 and 3
					// each add one element, and the loop ends with newIndex 4 and size 4.
					if (populateList && index > (list.size() - 1)) {
						int newIndex = list.size() - 1;
						while (newIndex <= index) {
							addNewObjectToList(doc, name, newIndex);
							// If a call did not make the list reach newIndex, for example because
							// instantiation failed, the loop stops instead of spinning forever.
							if (list.size() <= newIndex) {
								break;
							}
							newIndex = list.size();
						}
					}

					if (index > -1) {
						
						Object iteratedObject = list.get(index);
						if(isComplexObject(iteratedObject)) {
							// oggetto complesso (init ricorsivo...)
							String sub = null;
							// The remaining path after the first dot is passed down. For example,
							// "a[2].b.c" becomes "b.c" for the element at index 2.
							if (beanUtilsPathStartsWith(beanUtilsPath, name)) {
								sub = beanUtilsPath.substring(beanUtilsPath.indexOf(".") + 1);
							}
							initObject(iteratedObject, sub);
						}
					}
					continue;

				} else if (isComplexObject(impl)) {
					// oggetto complesso (init ricorsivo...)
					String sub = null;
					// Without a path, sub stays null, so the nested object is initialised fully
					// and recursively.
					if (beanUtilsPathStartsWith(beanUtilsPath, name)) {
						sub = beanUtilsPath.substring(beanUtilsPath.indexOf(".") + 1);
					}
					initObject(impl, sub);
				}

			} catch (final Exception e) {
				// Failures are handled per field, so one bad field does not stop the others from
				// being initialised.
				ConverterLogger.error("Impossibile creare l'oggetto " + e.getMessage(), e);
			}

		}

	}

	/**
	 * Checks whether the first segment of the path names the given field, ignoring case. A path
	 * without a dot must equal the name exactly, so "x[0]" alone does not match "x". An indexed
	 * first segment such as "x[1]" matches when the path starts with name plus "[1]."; a negative
	 * or non-numeric index gives false.
	 */
	private boolean beanUtilsPathStartsWith(final String beanUtilsPath, final String name) {

		if (beanUtilsPath == null || name == null) {
			return false;
		}

		// con punto
		if (beanUtilsPath.contains(".")) {

			// semplice check, case insensitive
			if (beanUtilsPath.toLowerCase().startsWith(name.toLowerCase() + ".")) {
				return true;
			}

			final String[] paths = beanUtilsPath.split("\\.");
			final String first = paths[0];

			// path con indicazioni lista
			if (first.contains("]") && first.endsWith("]")) {
				// frammento indicizzato
				try {
					String sub = first.substring(first.indexOf("["));
					sub = sub.replace("[", "").replace("]", "");
					int index = Integer.parseInt(sub);
					if (index <= -1) {
						return false;
					}

					final String nameIndexed = name + "[" + index + "].";
					if (!beanUtilsPath.toLowerCase().startsWith(nameIndexed.toLowerCase())) {
						return false;
					}
					return true;
				} catch (final Exception e) {
					return false;
				}
			}

		} else {
			if (beanUtilsPath.equalsIgnoreCase(name)) {
				return true;
			}
		}

		return false;

	}

	/**
	 * Collects the declared fields of the class first and then those of each superclass in turn. A
	 * class filtered by isBlaclistClass yields an empty list.
	 */
	private List<Field> getAllFields(final Class<?> current) {
		final List<Field> allFields = new ArrayList<Field>();
		if (isBlaclistClass(current)) {
			return allFields;
		}
		// current
		final Field[] declared = current.getDeclaredFields();
		allFields.addAll(Arrays.asList(declared));
		if (hasSuperClass(current)) {
			allFields.addAll(getAllFields(current.getSuperclass()));
		}
		return allFields;
	}

	private boolean hasSuperClass(final Class<?> current) {
		final Class<?> superC = current.getSuperclass();
		if (superC != null && (!isBlaclistClass(superC))) {
			return true;
		}
		return false;
	}

	private boolean isBlaclistClass(final Class<?> superC) {
		if (superC != null) {
			// Matching uses the simple name only, so a class named Object or Class in any package
			// also ends the walk.
			final String[] blackList = new String[] { "Object", "Class" };
			for (int i = 0; i < blackList.length; i++) {
				final String name = superC.getSimpleName();
				if (name.equals(blackList[i])) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * 
	 * Aggiunge un nuovo oggetto generico ad una lista nell'attributo e nella posizione specificate.
	 *
	 * @param impl
	 *            oggetto contenente l'attributo lista
	 * @param fieldName
	 *            nome attributo
	 * @param indexTo
	 *            profondità fino al quale creare
	 */
	private void addNewObjectToList(final Object impl, final String fieldName, int indexTo) throws Exception {
		
		// un indice negativo viene trattato come zero
		if(indexTo < 0) {
			// Callers may pass a value such as list.size() - 1 on an empty list; it is treated as
			// 0.
			indexTo = 0;
		}
		
		final Class<?> type = this.getPropertyType(impl, fieldName);
		if (!isList(type)) {
			ConverterLogger.error(impl + " non è una lista!");
			return;
		}
		@SuppressWarnings("unchecked")
		final List<Object> list = (List<Object>) getProperty(impl, fieldName, true);
		// The element class comes from the generic declaration of the field on impl's class or a
		// superclass. The field must be declared with a concrete class argument, and that class
		// needs a no-arg constructor for newInstance.
		final Class<?> objClass = getListGenericsType(impl.getClass(), fieldName);

		// aggiungo gli elementi alla lista
		boolean aggiungi = (list.size() <= indexTo);
		while (aggiungi) {
			try {
				final Object newObject = objClass.newInstance();
				list.add(newObject);
			} catch (final Exception e) {
				// If instantiation fails, the stack trace is printed and the list keeps whatever
				// elements were added so far.
				e.printStackTrace();
				return;
			}

			if (list.size() > indexTo) {
				aggiungi = false;
			}
		}

	}

	/**
	 * Setta una property specificata da beanUtilsPath.
	 *
	 * @param root
	 *            radice dell'oggetto
	 * @param name
	 *            beanUtilsPath della proprietà
	 * @param value
	 *            valore da settare
	 */
	public void setProperty(Object root, String name, Object value) throws Exception {

		try {
			// init
			try {
				// Builds the intermediate objects along the path first, so PropertyUtils does not
				// meet a null node when setting the value.
				initObject(root, name);
			} catch (Exception e) {
				ConverterLogger.error("Impossibili eseguire l'init dell'oggetto " + name);
			}

			final ConverterUtils converterUtils = new ConverterUtils();

			// lista
			final boolean isLastIndexed = converterUtils.isLastIndexed(name);
			// A path ending in an index needs that list element to exist before it can be set.
			if (isLastIndexed) {
				this.checkAndAddListObject(root, name);
			}

			// path con un indice intermedio
			final boolean isComplexIndexed = (!isLastIndexed) && converterUtils.isIndexed(name);
			if (isComplexIndexed) {
				// For an index in the middle of the path, the parent path from
				// getLastIndexedParent receives the same element check.
				final String parent = converterUtils.getLastIndexedParent(name);
				this.checkAndAddListObject(root, parent);
			}

			final Class<?> type = getPropertyType(root, name);
			// enum
			if (type.isEnum()) {

				final HashMap<Object, String> values = this.getEnumValues(type);
				for (final Object enumObject : values.keySet()) {
					final String enumString = enumObject.toString();
					if (enumString.equals(value) || values.get(enumObject).equals(value)) {
						PropertyUtils.setProperty(root, name, enumObject);
						return;
					}
				}
				return;
			}

			// byte
			if (type.isAssignableFrom(byte.class) || type.isInstance(new Byte("0"))) {
				value = new Byte(value.toString());
				PropertyUtils.setProperty(root, name, value);
				return;
			}

			// DataHandler
			if (type.isInstance(emptyDataHandler())) {

				DataHandler handler = null;

				if (value instanceof String) {
					final String data = value.toString();
					handler = new DataHandler(data.getBytes(), "application/octet-stream");

				} else if (value instanceof byte[]) {
					handler = new DataHandler(value, "application/octet-stream");

				} else {
					final String data = value.toString();
					handler = new DataHandler(data.getBytes(), "application/octet-stream");
				}

				PropertyUtils.setProperty(root, name, handler);
				return;

			}

			// Any other type is passed to PropertyUtils unconverted, so the value must already
			// have the property's type.
			PropertyUtils.setProperty(root, name, value);

		} catch (final Exception e) {
			throw e;
		}
	}

	/**
	 * Adds the list element addressed by a path ending in an index when reading it gives null or
	 * runs past the end of the list. Paths whose type is not a list are left alone.
	 */
	private void checkAndAddListObject(final Object root, final String name) throws Exception {

		// appartenenza alla lista
		boolean createNew = false;
		try {

			final Class<?> type = getPropertyType(root, name);
			if (!isList(type)) {
				return;
			}
			final Object impl = PropertyUtils.getProperty(root, name);
			if (impl == null) {
				createNew = true;
			}

		} catch (final IndexOutOfBoundsException e) {
			// Reading an index past the list's end raises IndexOutOfBoundsException, which is
			// treated as a missing element rather than an error.
			createNew = true;
		}

		// devo creare nuovo
		if (createNew) {

			int index = 0;

			final ConverterUtils converterUtils = new ConverterUtils();
			if (converterUtils.isLastIndexed(name)) {

				index = converterUtils.getIndice(name);

				final String parent = converterUtils.getParentPath(name);
				// The list field name is the path with its last index removed and the parent path
				// prefix stripped, so it can be resolved directly on the parent object.
				final String listFieldName = converterUtils.removeLastIndex(name).replace(parent + ".", "");
				final Object listParent = PropertyUtils.getProperty(root, parent);

				// add
				addNewObjectToList(listParent, listFieldName, index);

			} else {
				// in teoria qui non ci si dovrebbe arrivare...
				ConverterLogger.error("cosa devo aggiungere??");
				return;
			}

		}
	}

	/**
	 * Recupera una property specificata da un nome.
	 *
	 * @param root
	 *            radice dell'oggetto
	 * @param name
	 *            nome della proprietà
	 * @param initObjects
	 *            specifica se, nel caso in cui la property dovesse essere a null viene inizializzata
	 */
	public Object getProperty(Object root, String name, final boolean initObjects) throws Exception {
		try {

			// FIX case unsensitive
			try {
				// This first read only probes the name. On NoSuchMethodException the name, with
				// '_' and '-' removed, is matched against root's descriptors ignoring case; for
				// example, "nome_campo" resolves to a descriptor named "nomeCampo". Other
				// exceptions are ignored here and show up in the real read below.
				PropertyUtils.getProperty(root, name);
			} catch (final NoSuchMethodException e) {
				final PropertyDescriptor[] descriptors = PropertyUtils.getPropertyDescriptors(root);
				for (int i = 0; i < descriptors.length; i++) {
					final PropertyDescriptor descriptor = descriptors[i];
					final String nameCompare = descriptor.getName();
					final String cleanName = cleanTag(name);
					if (nameCompare.equalsIgnoreCase(cleanName)) {
						ConverterLogger.debug(root.getClass().getSimpleName() + "#" + name + ": non è stato possibile ottenere la proprietà '"
								+ name + "' probabilmente a causa di un camelCase mal utilizzato. Verrà utilizzato il sostituto '"
								+ nameCompare + "'");
						name = nameCompare;
						break;
					}
				}
			} catch (final Exception e) {
			}

			final ConverterUtils converterUtils = new ConverterUtils();

			final boolean isIndexed = converterUtils.isIndexed(name);
			final boolean isLastIndexed = converterUtils.isLastIndexed(name);
			final boolean isComplexIndexed = (isIndexed) && (!isLastIndexed);

			// path con un indice intermedio
			if (isComplexIndexed) {
				// For a path indexed in the middle, the parent is fetched first, recursively and
				// with the same initObjects flag. When initObjects is true this creates the
				// indexed element before the full path is read.
				final String parent = converterUtils.getLastIndexedParent(name);
				final Object tempImpl = getProperty(root, parent, initObjects);
				if (tempImpl == null) {
					throw new Exception("Non è stato possibile ottenere il parent con indice di '" + name + "' da '" + root.getClass().getSimpleName() + "'");
				}
			}

			Object impl = null;
			Class<?> type = null;
			try {
				impl = PropertyUtils.getProperty(root, name);
			} catch (final IndexOutOfBoundsException e) {

				// se è una lista
				type = getPropertyType(root, name);
				// An out-of-range index at the end of a list path adds the missing element, then
				// reads the property again.
				if (impl == null && isList(type) && isLastIndexed) {

					// init object
					this.checkAndAddListObject(root, name);

					// reget
					impl = PropertyUtils.getProperty(root, name);
				}

			} catch (final NestedNullException e) {

				boolean nullItemAtSomeNode = true;

				// When a null node is hit on a path containing "modulo[0]", the same path with
				// that part replaced by "primoModulo" is tried.
				if (name.contains("modulo[0]")) {
					try {
						final String primoModuloName = name.replace("modulo[0]", "primoModulo");
						impl = this.getProperty(root, primoModuloName, initObjects);
						if (impl != null) {
							nullItemAtSomeNode = false;
							ConverterLogger.debug("primoModulo FIX applicato correttamente a " + name);
						}

					} catch (final NestedNullException e2) {
						nullItemAtSomeNode = true;
					}

				}

				if (nullItemAtSomeNode) {
					ConverterLogger.debug(name + " valore NULL in uno dei nodi");
				}

			} catch (final Exception e) {
				// Any other read failure is logged, and impl stays null so the creation steps
				// below can run.
				ConverterLogger.error("Non è stato possibile ottenere '" + name + "' da '" + root.getClass().getSimpleName() + "'...");
			}

			// Records that the value was missing before any creation, so only newly created values
			// are stored back on root.
			final boolean newInstance = (impl == null && initObjects);
			if (impl == null) {
				try {
					// DataHandler and byte properties get defaults (an empty handler or 0) even
					// when initObjects is false. Callers that only read therefore see these
					// defaults instead of null.
					impl = newInstanceSpecialImpl(root, name);
				} catch (final Throwable e) {
					ConverterLogger.error("Non è stato possibile ottenere '" + name + "' da '" + root.getClass().getSimpleName() + "'...");
					throw e;
				}
			}

			// genericismi
			if (type == null) {
				type = getPropertyType(root, name);
			}
			// Other missing values are created through the no-arg constructor only when
			// initObjects is set; enum types stay null. For a String property this yields "".
			if (impl == null && (!type.isEnum()) && initObjects) {
				try {
					impl = type.newInstance();
				} catch (final Exception e) {
					// Non ci riesce
					throw e;
				}
			}

			// Values that were already present, and values created without initObjects, are
			// returned without being stored.
			if (!newInstance) {
				return impl;
			}
			if (!initObjects) {
				return impl;
			}

			// ora che ci siamo...settiamo anche la proprietà
			ConverterLogger.debug("setObject " + root.getClass().getSimpleName() + "#" + name);
			try {

				// non setto le stringhe vuote...
				if (impl != null && impl.equals("")) {
					ConverterLogger.debug("EMPTY STRING");
					return impl;
				}

				PropertyUtils.setProperty(root, name, impl);
			} catch (final Exception e) {
				throw e;
			}

			return impl;

		} catch (final Throwable e) {
			// Every failure is logged with the property and root class, then rethrown to the
			// caller.
			ConverterLogger.error("Errore non gestito nella conversione di '" + name + "' da '" + root.getClass().getSimpleName() + "'...");
			throw e;
		}
	}

	private String cleanTag(final String name) {
		// Strips underscores and hyphens, so "a_b-c" becomes "abc".
		return name.replace("_", "").replace("-", "");
	}

	/**
	 * Retituisce gli enumerator della enum specificata.
	 *
	 * @param c
	 *            classe dell'enum
	 *
	 * @return map contenente chiave:enum, valore:contenuto
	 */
	public HashMap<Object, String> getEnumValues(final Class<?> c) {
		if (!c.isEnum()) {
			ConverterLogger.debug(String.format("%s is not an enum type%n", c));
			// Callers that pass a non-enum class receive null, not an empty map.
			return null;
		}

		final Object[] constants = c.getEnumConstants();
		// A LinkedHashMap keeps the constants in declaration order.
		final HashMap<Object, String> map = new LinkedHashMap<Object, String>();
		for (int i = 0; i < constants.length; i++) {
			final Object enumVal = constants[i];
			String description;
			try {
				// The description comes from the constant's value() method when present; otherwise
				// it falls back to toString.
				description = enumVal.getClass().getMethod("value").invoke(enumVal).toString();
			} catch (final Exception e) {
				description = enumVal.toString();
			}
			map.put(enumVal, description);
		}

		return map;
	}

	/**
	 * Crea una nuova istanza di impl specializzata di un determinato oggetto
	 */
	private Object newInstanceSpecialImpl(final Object bean, final String name) throws Exception {
		// Returns null for every type other than DataHandler, byte and Byte, leaving creation to
		// the caller.
		Object impl = null;
		final Class<?> clazz = getPropertyType(bean, name);

		try {
			if (clazz.equals(DataHandler.class)) {
				impl = emptyDataHandler();
			}
		} catch (final Exception e) {
			throw e;
		}

		try {
			if (clazz.isAssignableFrom(byte.class) || clazz.equals(Byte.class)) {
				impl = new Byte("0");
			}
		} catch (final Exception e) {
			throw e;
		}

		return impl;
	}

	/**
	 * Resolves a property's type even when its index is out of range or an intermediate node is
	 * null. On IndexOutOfBoundsException the path is rewritten with a zero index and the list
	 * field's type is read from its parent object. If that fails, or on NestedNullException, the
	 * type is resolved from root's declared class alone; when that also gives null, the original
	 * exception is rethrown.
	 */
	public Class<?> getPropertyTypeWithIndexFix(final Object root, String path) throws Exception {
		try {
			return PropertyUtils.getPropertyType(root, path);

			// IPER FIX #1
		} catch (final IndexOutOfBoundsException e) {
			try {
				final ConverterUtils converterUtils = new ConverterUtils();
				path = converterUtils.getPathZeroIndexed(path);
				final String parent = converterUtils.getParentPath(path);
				final String listFieldName = converterUtils.removeLastIndex(path).replace(parent + ".", "");
				final Object listParent = PropertyUtils.getProperty(root, parent);
				final Class<?> type = this.getPropertyType(listParent, listFieldName);
				return type;
			} catch (final Exception ex) {
				final Class<?> typeOnNullItem = getPropertyType(root.getClass(), path);
				if (typeOnNullItem != null) {
					return typeOnNullItem;
				}
				throw e;
			}

			// IPER FIX #2
		} catch (final NestedNullException e) {
			final Class<?> typeOnNullItem = getPropertyType(root.getClass(), path);
			if (typeOnNullItem != null) {
				return typeOnNullItem;
			}
			throw e;
		}
	}

	/**
	 * Asks PropertyUtils first. When it reports no type, the name is compared case-insensitively
	 * with root's own descriptors, so this fallback only matches single-segment names. The result
	 * is null when nothing matches.
	 */
	public Class<?> getPropertyType(final Object bean, final String name)
			throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {

		// direttamente
		Class<?> clazz = PropertyUtils.getPropertyType(bean, name);

		// ricerca case insensitive tra i descrittori
		if (clazz == null && name != null) {
			final PropertyDescriptor[] descriptors = PropertyUtils.getPropertyDescriptors(bean);
			for (int i = 0; i < descriptors.length; i++) {
				final PropertyDescriptor descriptor = descriptors[i];
				final String nameCompare = descriptor.getName();
				if (nameCompare.equalsIgnoreCase(name)) {
					clazz = descriptor.getPropertyType();
					return clazz;
				}
			}
		}

		// result
		return clazz;
	}

	/**
	 * Resolves a path from declared types only, with no instance values involved. A descriptor
	 * equal to the whole path, ignoring case, gives its type. For "a.b", the rest after the first
	 * dot is resolved in a's type. For "a[0].b", the element type of list a is used. The prefix
	 * checks are case-sensitive, and null means no match.
	 */
	public Class<?> getPropertyType(final Class<?> clazz, final String beanUtilsPath) throws Exception {
		final PropertyDescriptor[] descriptors = PropertyUtils.getPropertyDescriptors(clazz);
		for (int i = 0; i < descriptors.length; i++) {
			final PropertyDescriptor descriptor = descriptors[i];
			final String nameCompare = descriptor.getName();

			// esatta
			if (nameCompare.equalsIgnoreCase(beanUtilsPath)) {
				return descriptor.getPropertyType();

			} else if (beanUtilsPath.startsWith(nameCompare + ".")) {

				final String node = beanUtilsPath.substring(beanUtilsPath.indexOf(".") + 1);
				final Class<?> impl = descriptor.getPropertyType();

				// ricorsione
				final Class<?> childType = getPropertyType(impl, node);
				return childType;

			} else if (beanUtilsPath.startsWith(nameCompare + "[")) {

				final String parent = beanUtilsPath.substring(0, beanUtilsPath.indexOf("["));
				final String node = beanUtilsPath.substring(beanUtilsPath.indexOf(".") + 1);
				final Class<?> impl = descriptor.getPropertyType();

				if (isList(impl)) {

					// The list's element class is read from the generic declaration of the field
					// named by the part before '['.
					final Class<?> genericsType = getListGenericsType(clazz, parent);

					// ricorsione
					final Class<?> childType = getPropertyType(genericsType, node);
					return childType;
				}

			}
		}

		return null;
	}

	/**
	 * Restituisce un datahandler vuoto.
	 *
	 * @return empty datahandler
	 */
	private DataHandler emptyDataHandler() {
		// The same empty handler serves as the default value and as the sample object for the
		// DataHandler type check in setProperty.
		return new DataHandler("".getBytes(), "application/octet-stream");
	}

	/**
	 * Verifica se l'oggetto è o meno un oggetto complesso. Gli oggetti complessi, all'interno delle due stringhe xml, vengono racchiusi tra
	 * tag e non vengono stampati direttamente. Gli oggetti complessi costituiscono oggetti contenitori come, variabili che possono assumere
	 * più di un valore (liste).
	 *
	 * @param subImpl
	 *            oggetto da verificare
	 */
	public boolean isComplexObject(final Object subImpl) {

		// le liste sono sempre complesse
		if (isList(subImpl)) {
			// Any List counts as complex, whatever its contents.
			return true;
		}

		if (subImpl == null) {
			ConverterLogger.error("isComplexObject: nessuna subImpl! mmm...qualcosa non va!");
		}

		final String nameSpace1 = "it.gov.telrelio.specifichetecniche.sco";
		final String nameSpace2 = subImpl.getClass().getPackage().getName();
		// Objects whose package starts with this prefix count as complex.
		if (nameSpace2.startsWith(nameSpace1)) {
			return true;
		}

		// qualunque oggetto il cui tipo non sia gestito
		final boolean isObject = (subImpl instanceof Object);
		final ConverterUtils converterUtils = new ConverterUtils();
		final boolean isHandled = converterUtils.isTypeHandled(subImpl.getClass());
		// Any other object whose class ConverterUtils does not report as handled also counts as
		// complex.
		if (isObject && (!isHandled)) {
			return true;
		}

		return false;

	}

	public boolean isList(final Class<?> type) {
		// True for List and any of its subtypes, such as ArrayList.
		return List.class.isAssignableFrom(type);
	}

	public boolean isList(final Object impl) {
		// False for null.
		return (impl instanceof List);
	}

	/**
	 * Restituisce il tipo generico di una {@link List}.
	 *
	 * @param clazz
	 *            classe
	 * @param fieldName
	 *            nome dell'attributo dichiarato
	 *
	 * @return generics type
	 */
	public Class<?> getListGenericsType(final Class<?> clazz, final String fieldName) throws Exception {
		try {
			// Takes the first type argument of the declared field, looked up under the name with
			// '_' and '-' removed. A field declared without a class type argument makes the cast
			// fail and the exception propagate.
			final Type typeArgs = ((ParameterizedType) clazz.getDeclaredField(cleanTag(fieldName)).getGenericType()).getActualTypeArguments()[0];
			return (Class<?>) typeArgs;
		} catch (final NoSuchFieldException e) {
			if (hasSuperClass(clazz)) {
				// When the field is not declared on clazz, the search moves up to the superclass;
				// the name is thrown back once no eligible superclass remains.
				return getListGenericsType(clazz.getSuperclass(), cleanTag(fieldName));
			}
			throw e;
		}
	}

	/**
	 * Comparazione oggetto nel dettaglio
	 */
	public List<String> equalsContent(final String codiceFornitura, final Object main, final Object compare, List<String> alreadyChecked) {

		// alreadyChecked is shared across calls and holds toString keys of objects already
		// compared, so callers can pass the same list to avoid repeating work.
		if (alreadyChecked == null) {
			alreadyChecked = new ArrayList<String>();
		}

		// global check
		if (alreadyChecked.indexOf(main.toString()) > -1) {
			ConverterLogger.debug("L'oggetto '" + main + "' è già stato comparato: skipping!");
			return new ArrayList<String>();
		}

		// differenze
		final List<String> differences = new ArrayList<String>();

		try {

			final ConverterUtils converterUtils = new ConverterUtils();

			// tipi semplici
			if (converterUtils.isTypeHandled(main.getClass()) || converterUtils.isTypeHandled(compare.getClass())) {

				// semplice
				if (main.equals(compare)) {
					return differences;
				} else {
					differences.add(main + " e " + compare + " non coincidono...");
				}
			}

			// nomi
			final String mainName = converterUtils.getSimpleName(main.getClass(), false);
			final String compareName = converterUtils.getSimpleName(compare.getClass(), false);

			// ricostruzione definizione
			final List<String> definitionsMain = DefinitionDispatcher.generateBeanUtilsPathFromInstance(mainName, main);
			final List<String> definitionsCompare = DefinitionDispatcher.generateBeanUtilsPathFromInstance(compareName, compare);

			// differenza dimensioni
			if (definitionsMain.size() != definitionsCompare.size()) {
				differences.add("'" + mainName + "' e '" + compareName + "' hanno dimensioni differenti!");
				return differences;
			}

			// originale
			for (final Iterator<String> pathIterator = definitionsMain.iterator(); pathIterator.hasNext();) {
				String path = pathIterator.next();
				try {

					// recupero
					final Object valueMain = getProperty(main, converterUtils.pathRelativa(main, path, definitionsMain), false);
					final Object valueCompare = getProperty(compare, converterUtils.pathRelativa(compare, path, definitionsCompare), false);

					// presente su uno e non sull'altro
					if ((valueMain != null && valueCompare == null) || (valueMain == null && valueCompare != null)) {
						differences.add("La path '" + path + "' è presente su un oggetto ma non sull'altro:  " + valueMain + " e " + valueCompare);
						continue;

					} else if (valueMain == null && valueCompare == null) {
						ConverterLogger.debug("Path '" + path + "' ignorata perchè assente su entrambi");
						continue;
					}

					// When both values are complex, they are not compared here, and main is marked
					// as checked.
					if (isComplexObject(valueMain) && isComplexObject(valueCompare)) {

						// added
						alreadyChecked.add(main.toString());

						continue;
					}

					// codice campo
					String codiceCampo = null;
					String codiceCampo2 = null;
					try {
						// A failed field-code lookup leaves the code null.
						codiceCampo = DefinitionDispatcher.getCodiceCampo(codiceFornitura, path, main);
					} catch (final Exception e) {
						// non c'è il codice campo
					}
					try {
						codiceCampo2 = DefinitionDispatcher.getCodiceCampo(codiceFornitura, path, main);
					} catch (final Exception e) {
						// non c'è il codice campo
					}

					// result
					if ((codiceCampo != null && codiceCampo2 == null) && ((codiceCampo != null && codiceCampo2 == null)
							|| (codiceCampo == null && codiceCampo2 != null) || (!codiceCampo.equals(codiceCampo2)))) {
						differences.add("La path '" + path + "' definisce due codici campo differenti:  " + codiceCampo + " e " + codiceCampo2);
					}

					// Paths without any field code are skipped.
					if (codiceCampo == null && codiceCampo2 == null) {
						ConverterLogger.debug("Path '" + path + "' ignorata perchè non definisce codici campo");

						// chiave:valore xml
					} else {

						// type
						final Class<?> type = valueMain.getClass();

						// chiave SEMPLICE:valore
						if (converterUtils.isTypeHandled(valueMain.getClass()) || converterUtils.isTypeHandled(valueCompare.getClass())) {
							if (!valueMain.equals(valueCompare)) {
								differences.add(
										"Il contenuto della proprietà '" + path + "' (" + codiceCampo + ") differisce: originale='" + valueMain
												+ "', comparazione'" + valueCompare + "'");
							}

							// chiave COMPLESSA:valore
						} else {

							// chiave:Allegato
							if (valueMain instanceof DataHandler && valueCompare instanceof DataHandler) {

								// verifico quindi il contenuto del DataHandler
								final Object content = ((DataHandler) valueMain).getContent();
								final Object contentCompare = ((DataHandler) valueCompare).getContent();
								final byte[] byteMain = read(content);
								final byte[] byteCompare = read(contentCompare);
								if (!Arrays.equals(byteMain, byteCompare)) {
									differences.add("Il contenuto binario dell'allegato differisce '" + path + "' (" + type.getSimpleName()
											+ "): '" + new String(byteMain) + "' '" + new String(byteCompare) + "'");
								}

								// added
								if (isComplexObject(main)) {
									alreadyChecked.add(main.toString());
								}

								continue;
							}

							// Other complex values are skipped without being compared.
							ConverterLogger.debug("L'oggetto '" + path + "' (" + type.getSimpleName()
									+ ") è di tipo complesso e non verrà comparato!");
							continue;
						}

					}

				} catch (final Throwable e) {
					// An error on one path becomes a recorded difference, and the loop moves on to
					// the next path.
					ConverterLogger.error("Errore in fase di comparazione " + path + " " + e.getMessage(), e);
					differences.add(e.getMessage() + " - nella verifica di " + path + " sull'oggetto " + mainName);
				}

			}

			// added
			if (isComplexObject(main)) {
				// Main is added to alreadyChecked only after all its paths have been compared.
				alreadyChecked.add(main.toString());
			}

		} catch (final Throwable e) {
			ConverterLogger.error("Errore in fase di comparazione oggetti", e);
			differences.add(e.getMessage());
		}

		return differences;
	}

	/**
	 * Comparazione dettagliata di due mappe di campi.
	 */
	public List<String> equalsContent(final String codiceFornitura, final Map<String, String> main, final Map<String, String> compare,
			List<String> alreadyChecked) {

		// Only reads alreadyChecked; this overload never adds to it.
		if (alreadyChecked == null) {
			alreadyChecked = new ArrayList<String>();
		}

		// global check
		if (alreadyChecked.indexOf(main.toString()) > -1) {
			ConverterLogger.debug("L'oggetto '" + main + "' è già stato comparato: skipping!");
			return new ArrayList<String>();
		}

		// return
		final List<String> differences = new ArrayList<String>();

		// numero differente di campi
		if (main.size() != compare.size()) {
			// A size mismatch is recorded, but the comparison still goes through every key.
			differences.add("Le due MAPPE hanno un numero di campi differente: originale=" + main.size() + " campi, compare=" + compare.size()
					+ " campi");
		}

		// The union of both key sets makes keys missing from either map show up as one-sided
		// differences. A key mapped to null counts as absent.
		final HashSet<String> codiciCampo = new HashSet<String>();
		codiciCampo.addAll(main.keySet());
		codiciCampo.addAll(compare.keySet());

		ConverterLogger.debug("In comparazione " + codiciCampo.size() + " campi");

		for (final String campo : codiciCampo) {
			final String valueMain = main.get(campo);
			final String valueCompare = compare.get(campo);

			// presente su uno e non sull'altro
			if ((valueMain != null && valueCompare == null) || (valueMain == null && valueCompare != null)) {
				differences.add(
						"Il campo '" + campo + "' è presente su un oggetto ma non sull'altro:  originale=" + valueMain + " comparazione=" + valueCompare);
				continue;

			} else if (valueMain == null && valueCompare == null) {
				ConverterLogger.debug("Il campo '" + campo + "' è stato ignorato perchè assente su entrambi");
				continue;
			}

			if (!valueMain.equals(valueCompare)) {
				differences.add("Il contenuto del campo '" + campo + "' differisce: originale='" + valueMain + "', comparazione='" + valueCompare
						+ "'");
			}

		}

		return differences;
	}

	/**
	 * Utilità per il recupero dell'allegato in fase di verifica equivalenza.
	 * 
	 * @param content
	 *            contenuto dell'allegato
	 */
	public byte[] read(final Object content) throws IOException {

		byte[] array = null;

		if (content instanceof ByteArrayInputStream) {
			final ByteArrayInputStream bais = (ByteArrayInputStream) content;
			// The available count is taken as the remaining length, the bytes are read in one
			// call, and the stream is then closed.
			array = new byte[bais.available()];
			bais.read(array);
			bais.close();

		} else if (content instanceof byte[]) {
			array = (byte[]) content;

		} else {
			// Content that is neither a ByteArrayInputStream nor a byte[] yields null.
			ConverterLogger.error("Contenuto non byte[]");
		}

		return array;
	}

	public boolean existProperty(final Object rootElement, final String beanUtilsPath) {

		Class<?> type = null;
		try {

			final Class<?> parentClazz = rootElement.getClass();
			// Existence is decided from declared types alone, so null intermediate values do not
			// matter. Any lookup failure counts as absent.
			type = this.getPropertyType(parentClazz, beanUtilsPath);
			return type != null;

		} catch (final NoSuchMethodException e) {
			return false;

		} catch (final Exception e) {
			return false;
		}
	}

	public boolean isEnum(final Class<?> type) {
		return type.isEnum();
	}

}
