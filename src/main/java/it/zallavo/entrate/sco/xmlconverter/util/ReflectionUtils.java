/*
 * Sets values on XmlBeans objects by reflection, using slash-separated property paths and plain
 * strings. setPropertyRecursive consumes one path step per call. Each intermediate step reaches or
 * creates a child node through a get…, get…Array or addNew… method called by retValueObject. The
 * last step picks a setter by its parameter type and converts the string with the parse helpers,
 * the enum lookup or the schema type's newValue. Parse failures fall back to 0, and lookup
 * failures end in null or in nothing being set. getProperty is a separate XPath read that only
 * prints what it matches.
 */
package it.zallavo.entrate.sco.xmlconverter.util;

import java.lang.reflect.Method;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlObject;

public class ReflectionUtils {

	/**
	 * The setter is looked up by the exact runtime class of the value; a null value, such as an
	 * unmatched enum, sets nothing.
	 */
	private static void setValueObject(final String nomeMetodo, final Object o, final Object valore) throws Exception {
		if (valore == null) return;
		Class c = o.getClass();
		Method m = c.getMethod(nomeMetodo, new Class[]{valore.getClass()});
		m.invoke(o, new Object[]{valore});
	}

	/**
	 * The int, long, double and byte helpers look up the primitive-parameter overload and pass a
	 * boxed value, which reflection unboxes.
	 */
	private static void setValueInt(final String nomeMetodo, final Object o, final int valore) throws Exception {
		Class c = o.getClass();
		Method m = c.getMethod(nomeMetodo, new Class[]{int.class});
		m.invoke(o, new Object[]{new Integer(valore)});
	}

	/**
	 * '  ' gives null and ' ab ' gives 'ab'.
	 */
	public static String cleanString(final String s) {
		if (s==null || s.trim().length()==0) return null;
		return s.trim();
	}

	private static void setValueLong(final String nomeMetodo, final Object o, final long valore) throws Exception {
		Class c = o.getClass();
		Method m = c.getMethod(nomeMetodo, new Class[]{long.class});
		m.invoke(o, new Object[]{new Long(valore)});
	}

	private static void setValueDouble(final String nomeMetodo, final Object o, final double valore) throws Exception {
		Class c = o.getClass();
		Method m = c.getMethod(nomeMetodo, new Class[]{double.class});
		m.invoke(o, new Object[]{new Double(valore)});
	}
	
	private static void setValueByte(final String nomeMetodo, final Object o, final byte valore) throws Exception {
		Class c = o.getClass();
		Method m = c.getMethod(nomeMetodo, new Class[]{byte.class});
		m.invoke(o, new Object[]{new Byte(valore)});
	}	
	
	/**
	 * An index of -1 calls the no-argument getter, and any other index calls the int overload.
	 * Every exception, including a missing method or a result that is not an XmlObject, returns
	 * null so the caller can fall back to addNew….
	 */
	private static Object retValueObject(final String nomeMetodo, final Object o, final int index) throws Exception {
		try {
			Class c = o.getClass();
			Method m = null;
			if(index != -1) {
				// array
				final Class[] par = new Class[1];
				par[0] = int.class;
				m = c.getMethod(nomeMetodo, par);
				final Integer[] input = {new Integer(index)};
				return (XmlObject)m.invoke(o, input);
			} else {
				// single object
				m = c.getMethod(nomeMetodo);
				return (XmlObject)m.invoke(o);
			}	
		} catch(Exception e) {
			// pezza per tenere il AddNew<NodePath!>
			return null;
		}
	}

	/**
	 * Example: path 'ns:Quadro_A/Riga[2]/Importo' first resolves getQuadroA(), then
	 * getRigaArray(1), creating nodes with addNewQuadroA() or addNewRiga() when a getter fails or
	 * returns null. It then sets Importo on the row. Each call strips one step, so the path length
	 * bounds the recursion depth.
	 */
	public static void setPropertyRecursive(String nomeProperty, Object o, String valore) throws Exception {
		//Taglio via gli spazi
		valore = cleanString(valore);
		// Nothing is set when the trimmed value is empty or equals the fillWithChar result built
		// from "0" for its length.
		if (valore==null || TelemUtilsToXml.fillWithChar("0", "", valore.length()).equals(valore)) return;
		String tipoXmlObject = null, metXmlObject = null;
		// Se la property non contiene il "/" allora si tratta di un recupero semplice
		// FOGLIA
		if (!nomeProperty.contains("/")) {
			// A null target, e.g. after an addNew that failed on the way down, ends the walk
			// without an error.
			if (o == null) return;
			Class a = o.getClass();
			Method[] list = a.getMethods();
			Method m = null;
			final String nomePropertyClean = _getCleanedProperty(nomeProperty);
			String methodName = new StringBuilder("set").append(nomePropertyClean).toString();
			
			boolean found = false;
			// The first public method with the setter name is taken, so overloads are not told
			// apart; when no such method exists, nothing is set.
			for (int i=0; i<list.length; i++) {
				m = list[i];
				if (m.getName().equals(methodName)) { found = true; break; }
			}
			if (found) {
				// The first parameter type chooses the conversion, and text that cannot be parsed
				// becomes 0; e.g. 'abc' on an int setter sets 0.
				Class c = m.getParameterTypes()[0];
				if (c.equals(byte.class)) {
					byte nvalue = getByteFromString(valore);
					setValueByte(methodName, o, nvalue);
					return;
				}
				if (c.equals(int.class)) {
					int nvalue = getIntFromString(valore);
					setValueInt(methodName, o, nvalue);
					return;
				}
				if (c.equals(long.class)) {
					long nvalue = getLongFromString(valore);
					setValueLong(methodName, o, nvalue);
					return;
				}
				if (c.equals(double.class)) {
					double dvalue = getDoubleFromString(valore);
					setValueDouble(methodName, o, dvalue);
					return;
				}
				if (c.equals(byte.class)) {
					byte nvalue = getByteFromString(valore);
					setValueDouble(methodName, o, nvalue);
					return;
				}
				// XmlBeans generated enums are nested classes named …$Enum, and the value is
				// resolved through their forString method.
				if (c.toString().endsWith("$Enum")) {
					final Object enumValue = getEnumForStringValue(c, o, valore);
					setValueObject(methodName, o, enumValue);
					return;
				}
				
				//I nodi definiti come XmlObject vengono saltati.
				if (c.equals(XmlObject.class)) { return; }
				
				// Other simple types (decimal, boolean, date, short, float...) are set through the
				// x-setter, from the text read by the element's own schema type.
				if (!c.equals(String.class) && !XmlObject.class.isAssignableFrom(c)) {
					// Example: for a decimal setter, xget gives the XmlBeans type class, its
					// static 'type' field gives the SchemaType, newValue("12.50") builds the typed
					// value, and the x-setter stores it.
					Class xc = a.getMethod("xget" + nomePropertyClean).getReturnType();
					a.getMethod("x" + methodName, xc).invoke(o, ((SchemaType) xc.getField("type").get(null)).newValue(valore));
					return;
				}
				
				// String setters receive the value in upper case, e.g. 'roma' becomes 'ROMA'.
				valore = valore.toUpperCase();
				setValueObject(methodName, o, valore);
			}
		} else {
			// Nel caso di array, il tipoXmlObject è del tipo
			// Nodo[numero]
			// Quindi il metodo di retrieval del nodo sarà
			// getNodoArray()
			tipoXmlObject = nomeProperty.substring(0, nomeProperty.indexOf("/"));
			//Controllo se ha il ":" e se ce l'ha, tolgo il namespace
			tipoXmlObject = _getCleanedProperty(tipoXmlObject);
			int index = -1;
			try {
				if (tipoXmlObject.contains("]")) {
					// Positions in the path are 1-based: 'Riga[2]' gives index 1, and 'Riga[0]' is
					// clamped to 0.
					index = Integer.parseInt(tipoXmlObject.substring(tipoXmlObject.indexOf("[")+1, tipoXmlObject.indexOf("]"))) -1;
					if (index < 0) index = 0;
					metXmlObject = new StringBuilder("get").append(tipoXmlObject.substring(0, tipoXmlObject.indexOf("["))).append("Array").toString();
				} else {
					metXmlObject = new StringBuilder("get").append(tipoXmlObject).toString();
				}

				XmlObject innerObj = (XmlObject) retValueObject(metXmlObject, o, index);
				// addNew… is called without an index, so a missing element is appended instead of
				// being placed at the requested position.
				if (innerObj == null) {
					if (tipoXmlObject.contains("]")) {
						tipoXmlObject = tipoXmlObject.substring(0, tipoXmlObject.indexOf("["));
					}
					index = -1;
					metXmlObject = new StringBuilder("addNew").append(tipoXmlObject).toString();
					innerObj = (XmlObject) retValueObject(metXmlObject, o, index);
				}
				nomeProperty = nomeProperty.substring(nomeProperty.indexOf("/")+1);
				o = innerObj;
			} catch(Exception e) {
				return;
			}
			setPropertyRecursive(nomeProperty, o, valore);
		}
	}

	/**
	 * forString on generated enums is static, so the receiver argument is ignored; any exception
	 * returns null.
	 */
	private static Object getEnumForStringValue(final Class c, final Object xmlEnum, final String valore)  {
		try {
			Method[] list = c.getMethods();
			Method m = null;
			final String methodName="forString";
			for (int i=0; i<list.length; i++) {
				m = list[i];
				if (m.getName().equals(methodName)) {
					return m.invoke(xmlEnum, new String[]{valore});
				}
			}
		} catch(Exception e) {}

		return null;
	}

	/**
	 * The four parse helpers return 0 for non-numeric or out-of-range text, e.g. '300' read as a
	 * byte.
	 */
	public static int getIntFromString(final String s) {
		int n = 0;
		try { n = Integer.parseInt(s); } catch(NumberFormatException e) {}
		return n;
	}
	
	public static double getDoubleFromString(final String s) {
		double n = 0;
		try { n = Double.parseDouble(s); } catch(NumberFormatException e) {}
		return n;
	}

	public static long getLongFromString(final String s) {
		long n = 0;
		try { n = Long.parseLong(s); } catch(NumberFormatException e) {}
		return n;
	}
	
	public static byte getByteFromString(final String s) {
		byte n = 0;
		try { n = Byte.parseByte(s); } catch(NumberFormatException e) {}
		return n;
	}

	/**
	 * Metodo utility per il test del recupero dal file xml
	 * <br>
	 * Utilizza una query xpath per il recupero della property 
	 * @param nomeProperty
	 * @param o
	 * @throws Exception
	 */
	public static void getProperty(final String nomeProperty, final XmlObject o) throws Exception {
		
		// Dots become slashes and only the first step carries the ir prefix, e.g.
		// 'Frontespizio.Codice' yields '$this//ir:Frontespizio/Codice/text()'.
		final String queryExpression = new StringBuilder("declare namespace ir='urn:www.telrelio.gov.it:specificheTecniche:sco:irap:v1'; $this//ir:")
				.append(nomeProperty.replaceAll("\\.", "/"))
				.append("/text()")
				.toString();
		
		XmlCursor pathCursor = o.newCursor();
		pathCursor.selectPath(queryExpression);
		// Each selected text node is printed to standard output; nothing is returned.
		if (pathCursor.getSelectionCount() > 0) {
			// Caso di array
			while (pathCursor.toNextSelection()) {
				System.out.println(new StringBuilder("path ").append(nomeProperty).append(": ").append(pathCursor.getTextValue()).toString());
			}
		}
	}
	
	/**
	 * Pulizia della tipologia di oggetto: rimuove l'eventuale prefisso di namespace e gli underscore
	 * @param tipoXmlObject
	 * @return
	 */
	private static String _getCleanedProperty(String tipoXmlObject) {
		// Only the text after the first colon is kept and every underscore is removed, e.g.
		// 'ns:Campo_A_1' becomes 'CampoA1'.
		if(tipoXmlObject.contains(":")) {
			tipoXmlObject = tipoXmlObject.substring(tipoXmlObject.indexOf(":") + 1);
		}
		tipoXmlObject = tipoXmlObject.replaceAll("_", "");
		return tipoXmlObject;
	}
}
