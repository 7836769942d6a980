package it.zallavo.entrate.talvalix.xml.iconverter.util;

import it.zallavo.entrate.sco.xmlconverter.util.TelemUtilsToXml;
import it.zallavo.entrate.talvalix.util.logging.ILogger;
import it.zallavo.entrate.talvalix.util.logging.Logger;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.impl.values.XmlObjectBase;

/**
 * Sets and discovers values on XmlBeans objects by building method names from path elements and
 * invoking them through reflection.
 */
public class ReflectionUtils {

	ILogger logger = Logger.getInstance(ConverterLogger.class);

	/**
	 * Imposta un valore di un array contenuto in un oggetto XML.
	 * Il metodo nome metodo richiede 2 argomenti: il primo l'indice dell'array, il secondo cio' che vogliamo settare.
	 * 
	 * @param nomeMetodo
	 *            il metodo da chiamare nell'oggetto
	 * @param o
	 *            l'oggetto su cui chiamare il metodo
	 * @param valore
	 *            l'oggeto da salvare nell array
	 * @param index
	 *            l'indice a zero-based dell'array in cui salvalare il valore
	 * @throws Exception
	 */
	private void setValueObject(String nomeMetodo, Object o, Object valore, int index) throws Exception {
		// A null value is ignored, so the array slot keeps its previous content.
		if (valore == null) {
			return;
		}
		Class c = o.getClass();
		// The lookup uses the exact runtime class of the value, so a setter declared with a
		// supertype parameter is not matched and getMethod throws.
		Method m = c.getMethod(nomeMetodo, new Class[] { int.class, valore.getClass() });
		m.invoke(o, new Object[] { index, valore });
	}

	/**
	 * Imposta un valore in un oggetto XML.
	 * Il metodo nome metodo richiede solo un argomento: cio' che vogliamo settare.
	 * 
	 * @param nomeMetodo
	 *            nome metodo
	 * @param o
	 *            oggetto
	 * @param valore
	 *            valore da settare
	 * @throws Exception
	 */
	public void setValueObject(String nomeMetodo, Object o, Object valore) throws Exception {
		if (valore == null) {
			return;
		}
		Class c = o.getClass();
		// Exact-type lookup as above: a String value only finds a setter whose parameter is
		// String.
		Method m = c.getMethod(nomeMetodo, new Class[] { valore.getClass() });

		m.invoke(o, new Object[] { valore });
	}

	/**
	 * Imposta un intero in un oggetto XML.
	 * 
	 * @param nomeMetodo
	 *            il metodo da chiamare nell'oggetto
	 * @param o
	 *            l'oggetto in cui cercare tale metodo
	 * @param valore
	 *            il valore da passare al metodo
	 * @throws Exception
	 */
	private void setValueInt(String nomeMetodo, Object o, int valore) throws Exception {
		Class c = o.getClass();
		Method m = c.getMethod(nomeMetodo, new Class[] { int.class });
		m.invoke(o, new Object[] { valore });
	}

	/**
	 * Pulisce una stringa dagli spazi agli estremi, ritornando null
	 * se la stringa in ingresso e' null o contiene solo spazi
	 * 
	 * @param s
	 *            stringa da pulire
	 * @return stringa pulita
	 */
	public String cleanString(String s) {
		// Trims once for the test and again for the result; "  ab " becomes "ab", while "   " and
		// "" both become null.
		s = (s == null) || (s.trim().length() == 0) ? null : s.trim();
		return s;
	}

	/**
	 * Imposta un long in un oggetto XML.
	 * 
	 * @param nomeMetodo
	 *            il metodo da chiamare nell'oggetto
	 * @param o
	 *            l'oggetto in cui cercare tale metodo
	 * @param valore
	 *            il valore intero da passare al metodo
	 * @throws Exception
	 */
	private void setValueLong(String nomeMetodo, Object o, long valore) throws Exception {
		Class c = o.getClass();
		Method m = c.getMethod(nomeMetodo, new Class[] { long.class });
		m.invoke(o, new Object[] { valore });
	}

	/**
	 * Imposta un double in un oggetto XML.
	 * 
	 * @param nomeMetodo
	 *            il metodo da chiamare nell'oggetto
	 * @param o
	 *            l'oggetto su cui chiamare questo metodo
	 * @param valore
	 *            il valore da passare al metodo
	 * @throws Exception
	 */
	private void setValueDouble(String nomeMetodo, Object o, double valore) throws Exception {
		Class c = o.getClass();
		Method m = c.getMethod(nomeMetodo, new Class[] { double.class });
		m.invoke(o, new Object[] { valore });
	}

	/**
	 * Imposta un byte in un oggetto XML.
	 * 
	 * @param nomeMetodo
	 *            il metodo da chiamare nell'oggetto
	 * @param o
	 *            l'oggetto su cui chiamare questo metodo
	 * @param valore
	 *            il valore da passare al metodo
	 * @throws Exception
	 */
	@SuppressWarnings({ "rawtypes", "unused" })
	private void setValueByte(String nomeMetodo, Object o, byte valore) throws Exception {
		Class c = o.getClass();
		Method m = c.getMethod(nomeMetodo, new Class[] { byte.class });
		m.invoke(o, new Object[] { valore });
	}

	/**
	 * Ritorna un oggetto XML ottenuto eseguendo un metodo su di un oggetto.
	 * 
	 * Uno dei metodi a cui siamo interessati e ' invocare un metodo in fondo alla
	 * catena che ritorni l'elemento di un array
	 * 
	 * @param nomeMetodo
	 *            il nome del metodo da invocare
	 * @param o
	 *            l'oggetto su cui invocare il metodo
	 * @param index
	 *            l'indice a cui trovare l'oggetto, -1 se il metodo non ha argomenti
	 * @return l'oggetto restituito dal metodo in questione, null in caso di errore
	 * 
	 * @throws Exception
	 */
	@SuppressWarnings({ "rawtypes", "unused" })
	private Object retValueObject(String nomeMetodo, Object o, int index) throws Exception {
		try {
			Class c = o.getClass();
			Method m = null;

			// -1 means a no-argument getter; any other index selects the indexed getter taking an
			// int.
			if (index != -1) {
				Class[] par = new Class[1];
				par[0] = int.class;
				m = c.getMethod(nomeMetodo, par);
				Integer[] input = { new Integer(index) };
				// A result that is not an XmlObject fails the cast and ends up as null through the
				// catch below.
				return (XmlObject) m.invoke(o, input);
			} else {
				m = c.getMethod(nomeMetodo);
				return ((XmlObject) m.invoke(o));
			}
		} catch (Exception e) {
			// il metodo puo' non esistere o non ritornare un oggetto XML
		}
		// Reached only when lookup, invocation or cast failed; callers read null as "not found"
		// and try addNew instead.
		return null;
	}

	/**
	 * Prova a settare un valore a una qualsiasi profondita' dell'oggetto seguendo
	 * il path passato (elementi separati da '/', eventualmente indicizzati con [n]),
	 * creando gli oggetti intermedi mancanti tramite i metodi addNew.
	 * 
	 * @param nomeProperty
	 *            il nome della property da settare
	 * @param o
	 *            l'oggetto XML in cui settare la property
	 * @param valore
	 *            il valore da settare
	 * @throws Exception
	 */
	public void setPropertyRecursive(String nomeProperty, Object o, String valore) throws Exception {

		// pulisce sempre potenziale stringa contente solo spazi...
		valore = cleanString(valore);

		// se il valore e' composto solo da zeri lo scarta in quanto non e' un contenuto
		// significativo
		TelemUtilsToXml telemUtilsToXml = new TelemUtilsToXml();
		// Values made only of '0' characters, for example "000", are treated as empty and nothing
		// is set.
		if ((valore == null) || telemUtilsToXml.fillWithChar("0", "", valore.length()).equals(valore)) {
			return;
		}

		// Path elements are separated by '/' and may carry a 1-based index such as stato[3]; each
		// level recurses on the rest of the path.
		UtilsXPath utilsXPath = new UtilsXPath();
		
		String tipoXmlObject = null;
		String metXmlObject = null;

		// verifica se l'ultimo elemento dell' Xpath e' un array
		boolean lastIndexed = !nomeProperty.contains("/") && utilsXPath.isIndexed(nomeProperty) ;

		if (lastIndexed) {
			// e' un array del tipo stato[3]
			tipoXmlObject = nomeProperty;

			// torna il nome della property senza il prefisso ed in camelcase
			tipoXmlObject = _getCleanedProperty(tipoXmlObject);

			// la property e' indicizzata ad esempio con stato[3]
			int index = -1;

			// Requires a '[' in the cleaned name; without it substring throws, and the catch below
			// returns silently.
			String nomeXmlObjectSenzaArray = tipoXmlObject.substring(0, tipoXmlObject.indexOf("["));

			// Trova l 'Array setter
			String setter = "set" + nomeXmlObjectSenzaArray + "Array";

			try {
				// Converts the 1-based path index to 0-based: stato[3] gives 2, while stato[0] and
				// negatives are clamped to 0.
				index = Integer.parseInt(tipoXmlObject.substring(tipoXmlObject.indexOf("[") + 1, tipoXmlObject.indexOf("]"))) - 1;
				if (index < 0) {
					index = 0;
				}
				// An existing element at that position is reused; otherwise new ones are appended
				// through addNew up to that position.
				int size = ((Integer) o.getClass().getMethod("sizeOf" + nomeXmlObjectSenzaArray + "Array").invoke(o)).intValue();

				while (size <= index) {
					if (tipoXmlObject.contains("]")) {
						tipoXmlObject = nomeXmlObjectSenzaArray;
					}
					// viene qua a creare il nuovo oggetto
					String add = "addNew" + tipoXmlObject;
					if (retValueObject(add, o, -1) == null) {
						return;
					}
					size++;
				}

			} catch (Exception e) {
				// Any failure while resolving the indexed element abandons the whole assignment
				// without reporting it.
				return;
			}

			// se siamo nell 'indice finale al momento settiamo il valore
			setValueObject(setter, o, valore, index);
		} else {
			// Last path element: the value is converted to the parameter type of the matching
			// setter.
			if (!nomeProperty.contains("/")) {
				if (o == null)
					return;

				// ultimo elemento del path: cerca il setter corrispondente
				Class objectClass = o.getClass();
				Method[] list = objectClass.getMethods();
				Method m = null;

				nomeProperty = _getCleanedProperty(nomeProperty);
				String methodName = "set" + nomeProperty;

				boolean found = false;
				for (int i = 0; i < list.length; i++) {
					m = list[i];
					String name = m.getName();
					// Case-insensitive match, because cleaning changes the case of the path
					// element; the first match in getMethods order is taken.
					if (name.equalsIgnoreCase(methodName)) {
						methodName = name;
						found = true;
						break;
					}
				}

				if (found) {
					// Only the first parameter type decides the conversion, so overloaded setters
					// depend on which one was matched above.
					Class c = m.getParameterTypes()[0];

					// possibili sottotipi
					if (c.equals(byte.class)) {
						setValueByte(methodName, o, getByteFromString(valore));
						return;
					}
					// The numeric converters yield 0 for text that does not parse, so a malformed
					// number is written as 0.
					if (c.equals(int.class)) {
						setValueInt(methodName, o, getIntFromString(valore));
						return;
					}
					if (c.equals(long.class)) {
						setValueLong(methodName, o, getLongFromString(valore));
						return;
					}
					if (c.equals(double.class)) {
						setValueDouble(methodName, o, getDoubleFromString(valore));
						return;
					}
					if (c.equals(byte.class)) {
						setValueDouble(methodName, o, getByteFromString(valore));
						return;
					}
					// XmlBeans enumeration types are nested classes named Enum, recognised by the
					// "$Enum" suffix of the class name.
					if (c.toString().endsWith("$Enum")) {
						Object enumValue = getEnumForStringValue(c, o, valore);
						setValueObject(methodName, o, enumValue);
						return;
					}
					// Setters taking a generic XmlObject are skipped, and no value is written.
					if (c.equals(XmlObject.class)) {
						// DA ESTENDERE!!
						return;
					}
					// Other simple types (decimal, boolean, date, short, float...) are set through
					// the x-setter, from the text read by the element's own schema type.
					if (!c.equals(String.class) && !XmlObject.class.isAssignableFrom(c)) {
						Class xc = objectClass.getMethod("xget" + methodName.substring(3)).getReturnType();
						objectClass.getMethod("x" + methodName, xc).invoke(o, ((SchemaType) xc.getField("type").get(null)).newValue(valore));
						return;
					}

					// fallback generico: String, ecc.
					valore = valore.toUpperCase();
					// Plain text values are stored upper-cased.
					setValueObject(methodName, o, valore);
				}
				return;
			}

			// primo elemento del path
			tipoXmlObject = nomeProperty.substring(0, nomeProperty.indexOf("/"));

			// torna il nome della property senza il prefisso ed in camelcase
			tipoXmlObject = _getCleanedProperty(tipoXmlObject);
			int index = -1;

			// Intermediate element: resolve or create the child object, then continue with the
			// rest of the path.
			try {
				// abbiamo passato un indice a traverso questo array all'interno di questo
				// oggetto
				if (tipoXmlObject.contains("]")) {
					// Same 1-based to 0-based conversion as above: elem[1] reads index 0.
					index = Integer.parseInt(tipoXmlObject.substring(tipoXmlObject.indexOf("[") + 1, tipoXmlObject.indexOf("]"))) - 1;
					if (index < 0) {
						index = 0;
					}

					// torna il metodo Xml
					metXmlObject = "get" + tipoXmlObject.substring(0, tipoXmlObject.indexOf("[")) + "Array";
				} else {
					// getter semplice
					metXmlObject = "get" + tipoXmlObject;
				}

				XmlObject innerObj = (XmlObject) retValueObject(metXmlObject, o, index);
				if (innerObj == null) {

					if (tipoXmlObject.contains("]")) {
						tipoXmlObject = tipoXmlObject.substring(0, tipoXmlObject.indexOf("["));
					}

					// addNew takes no arguments, so the index is reset to the no-argument form.
					index = -1;
					metXmlObject = "addNew" + tipoXmlObject;
					innerObj = (XmlObject) retValueObject(metXmlObject, o, index);
				}

				// riconfiguriamo il path alla prossima iterazione dunque
				nomeProperty = nomeProperty.substring(nomeProperty.indexOf("/") + 1);
				// If addNew also failed, o becomes null, and the next call returns at the null
				// check on the last element.
				o = innerObj;
			} catch (Exception e) {
				return;
			}

			// Each call consumes one path element, so the depth of recursion equals the number of
			// '/' separators.
			setPropertyRecursive(nomeProperty, o, valore);
		}
	}

	/**
	 * Method getEnumForStringValue.
	 * 
	 * @param c
	 *            Class
	 * @param xmlEnum
	 *            Object
	 * @param valore
	 *            String
	 * @return il valore dell 'Enum
	 */
	private Object getEnumForStringValue(Class c, Object xmlEnum, String valore) {

		try {
			Method[] list = c.getMethods();
			String methodName = "forString";
			for (int i = 0; i < list.length; i++) {
				Method m = list[i];
				// The first static forString found is used; the invocation receiver is ignored for
				// a static method.
				if (m.getName().equals(methodName)) {
					return m.invoke(xmlEnum, new Object[] { valore });
				}
			}
		} catch (Exception e) {
		}

		// Null if forString is missing or fails; setValueObject then ignores the value.
		return null;
	}

	/**
	 * Restituisce un intero a partire dal contenuto di una stringa
	 * 
	 * @param s
	 *            stringa contenente l'intero
	 * @return intero
	 */
	public int getIntFromString(String s) {
		int n = 0;
		try {
			n = Integer.parseInt(s);
		} catch (NumberFormatException e) {
		}
		return n;
	}

	/**
	 * Restituisce un double a partire dal contenuto di una stringa
	 * 
	 * @param s
	 *            stringa contenente il double
	 * @return double
	 */
	public double getDoubleFromString(String s) {
		double n = 0D;
		try {
			n = Double.parseDouble(s);
		} catch (NumberFormatException e) {
		}
		return n;
	}

	/**
	 * Restituisce un long a partire dal contenuto di una stringa
	 * 
	 * @param s
	 *            stringa contenente il long
	 * @return long
	 */
	public long getLongFromString(String s) {
		long n = 0;
		try {
			n = Long.parseLong(s);
		} catch (NumberFormatException e) {
		}
		return n;
	}

	/**
	 * Restituisce un byte a partire dal contenuto di una stringa
	 * 
	 * @param s
	 *            stringa contenente il byte
	 * @return byte
	 */
	public byte getByteFromString(String s) {
		byte n = 0;
		try {
			n = Byte.parseByte(s);
		} catch (NumberFormatException e) {
		}
		return n;
	}

	/**
	 * Scrive nel log i valori testuali trovati per la property nel documento
	 * 
	 * @param nomeProperty
	 *            the full property path e.g. "address.city"
	 * @param o
	 *            al momento il documento XMl
	 * @throws Exception
	 */
	public void getProperty(String nomeProperty, XmlObject o) throws Exception {

		// Dots in the property name become XPath steps, and every step is qualified with the ir
		// namespace declared here.
		String queryExpression = "declare namespace ir='urn:www.telrelio.gov.it:specificheTecniche:sco:irap:v1';" + " $this//ir:" + nomeProperty.replaceAll("\\.", "/") + "/text()";

		XmlCursor pathCursor = o.newCursor();
		pathCursor.selectPath(queryExpression);

		if (pathCursor.getSelectionCount() > 0) {
			while (pathCursor.toNextSelection()) {
				// One debug line per text node selected anywhere below o.
				logger.debug("path " + nomeProperty + ": " + pathCursor.getTextValue());
			}

		}

	}

	/**
	 * Torna la property senza prefisso e in camel case
	 * 
	 * @param tipoXmlObject
	 *            tipoXmlObject property to clean
	 * @return String property pulita
	 */
	private String _getCleanedProperty(String tipoXmlObject) {
		UtilsXPath utilsXPath = new UtilsXPath();
		tipoXmlObject = utilsXPath.removePrefix(tipoXmlObject);
		tipoXmlObject = getCamelCaseName(tipoXmlObject);
		return tipoXmlObject;
	}

	/**
	 * Torna un nome senza '_' e '-' e con la prima lettera maiuscola, ad esempio: aggiornamento_codice -> Aggiornamentocodice
	 * 
	 * @param objectName
	 *            aggiornamento_codice
	 * 
	 * @return il nome dell 'oggetto corrispondente Aggiornamentocodice
	 */
	public String getCamelCaseName(String objectName) {
		// Only '_' and '-' are removed; the letter that follows is not capitalised, for example
		// aggiornamento_codice becomes Aggiornamentocodice.
		objectName = objectName.replaceAll("_", "");
		objectName = objectName.replaceAll("-", "");

		// Fails on an empty name, because substring(0, 1) needs at least one character.
		objectName = objectName.substring(0, 1).toUpperCase() + objectName.substring(1);
		return objectName.trim();
	}

	/**
	 * Walks the getters of an XmlBeans object and collects into lista the path of every simple
	 * property, recursing into nested XML objects.
	 */
	public void observePropertyRecursive(String root, Object parentObject, List<String> lista, String prefix) throws Exception {
		if (lista == null) {
			// A list created here is not visible to the caller; only a list passed in receives the
			// paths.
			lista = new ArrayList<String>();
		}
		if (parentObject == null) {
			return;
		}

		new UtilsXPath();
		
		Class parentClass = parentObject.getClass();

		// recupera tutti i metodi ammessi della classe
		List<Method> metodi = getAllMethods(parentClass);
		for (int i = 0; i < metodi.size(); i++) {
			Method m = metodi.get(i);
			String name = m.getName();
			try {
				if (name.startsWith("get")) {
					String cleanedName = name.substring(3);

					boolean isArray = cleanedName.endsWith("Array");

					// recupera il getter del metodo da chiamare
					Method getter = parentClass.getMethod("get" + cleanedName);

					if (getter != null) {
						Object objectToObserve = null;
						if (isArray) {
							// primo elemento dell'array (index a zero)
							objectToObserve = (XmlObject) retValueObject(getter.getName(), parentObject, 0);
						} else {
							objectToObserve = getter.invoke(parentObject);
						}
						if (objectToObserve != null) {
							// A child of the same class as its parent is skipped, which stops
							// infinite recursion on recursive schema types.
							if (objectToObserve.getClass().equals(parentObject.getClass())) {
								// oggetto della stessa classe di quello in elaborazione:
								// si salta per evitare una ricorsione infinita
								continue;
							}
						}

						boolean isEnum = getter.getReturnType().toString().endsWith("$Enum");

						if (objectToObserve == null && isEnum == false) {
							Class<?> clazz = getter.getReturnType();
							try {
								// potrebbe non essere un classe concreta!
								objectToObserve = clazz.newInstance();
							} catch (Exception e) {
							}

							if (objectToObserve == null || isArray) {

								clazz = clazz.getComponentType();
								// torna il metodo Xml
								String add = "addNew" + cleanedName.replace("Array", "");
								// addNew appends a real child to parentObject, so observation also
								// changes the document.
								objectToObserve = (XmlObject) retValueObject(add, parentObject, -1);
							}
						}

						// gli array sono rappresenati dal simbolo [0]
						if (isArray) {
							// Arrays appear in paths with index [0], for example StatoArray
							// becomes Stato[0].
							cleanedName = cleanedName.replace("Array", "[0]");
						}

						// per prima cosa si aggiunge il prefisso
						cleanedName = UtilsXPath.addPrefix(prefix, cleanedName);

						// al path parziale che sta derivando dalla recursione
						// si aggiunge il richiamo di tale metodo
						if (root == null)
							root = "";

						String path = UtilsXPath.buildXPath(root, cleanedName, prefix);

						// alcune property sono direttamente oggetti XML
						boolean complessObject = (objectToObserve != null && objectToObserve instanceof XmlObject);

						// Already known paths are skipped, which also limits repeated visits when
						// the same structure is reachable twice.
						if (lista.contains(path) == false) {
							if (complessObject==false) {
								// Only leaf values are recorded; XML objects contribute only
								// through their own children.
								lista.add(path);
							}

							// vanno acquisiti tutti i campi dell 'oggetto
							if (isArray && objectToObserve != null && objectToObserve instanceof XmlObject) {
								// tratta l'oggetto interno come all'oggetto principale
								// rappresenta il primo elemento degli array dunque tutti
								// elementi uguali
								observePropertyRecursive(path, objectToObserve, lista, prefix);
							}

							// altrimenti vanno comunque considerati i sotti oggetti
							if (complessObject == true) {
								observePropertyRecursive(path, objectToObserve, lista, prefix);
							}

						}
					}
				}
			} catch (Exception e) {
				// A failing getter is logged at debug level and the scan moves on to the next
				// method.
				logger.debug(e.getMessage());
			}
		}
	}

	/**
	 * Torna i metodi di una classe relativa ad un documento XML tramite reflection,
	 * esclusi quelli in blacklist
	 * 
	 * @param clazz
	 *            classe atta a rappresentare l'oggetto XML parent
	 * @return lista dei metodi ammessi
	 */
	@SuppressWarnings("rawtypes")
	private List<Method> getAllMethods(Class clazz) {

		// Compared as "get" plus each entry, ignoring case; the empty entry excludes a method
		// named just "get".
		final String[] blackList = { "_schema_type", "_store", "DomNode", "XmlLocale", "_wscanon_text", "Class", "" };

		List<Method> m = new ArrayList<Method>();

		Method[] methods = clazz.getMethods();
		for (int i = 0; i < methods.length; i++) {
			Method method = methods[i];
			String name = method.getName();

			// Skippa i metodi getStringValue(..) e i metodi *Value(..) che non sono getter
			if (name.equals("getStringValue")) {
				continue;
			}

			// Methods ending in Value that are not getters are skipped, since they are not
			// properties.
			if (name.endsWith("Value") && !name.startsWith("get")) {
				continue;
			}

			boolean blacklisted = false;
			for (int j = 0; j < blackList.length; j++) {
				String blackName = "get" + blackList[j];
				if (blackName.equalsIgnoreCase(name)) {
					// blacklist trovata
					blacklisted = true;
					break;
				}

			}
			if (!blacklisted) {
				m.add(method);
			}
		}

		// aggiunge anche i metodi delle superclassi fino a XmlObjectBase
		Class<?> parent = clazz.getSuperclass();
		// Superclass methods are added until XmlObjectBase is reached; getMethods already includes
		// inherited public methods, so entries can repeat.
		while (true) {
			if (parent == null) {
				return m;
			}
			methods = parent.getMethods();
			for (int i = 0; i < methods.length; i++) {
				Method method = methods[i];

				String name = method.getName();
				// In superclasses every name ending in Value is excluded, getters included.
				if (!name.endsWith("Value")) {
					boolean blacklisted = false;
					for (int j = 0; j < blackList.length; j++) {
						String blackName = "get" + blackList[j];
						if (blackName.equalsIgnoreCase(name)) {
							// blacklist trovata
							blacklisted = true;
							break;
						}

					}
					if (!blacklisted) {
						m.add(method);
					}
				}
			}
			parent = parent.getSuperclass();
			// The loop stops before collecting XmlObjectBase's methods.
			if (parent != null && parent.equals(XmlObjectBase.class)) {
				return m;
			}
		}
	}

}
