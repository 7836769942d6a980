/*
 * Static helpers that read JAXB mapping metadata by reflection and unmarshal an XML file. The
 * naming helpers read the XmlElement, XmlElementRef, XmlAttribute and XmlRootElement annotations
 * and fall back to Java names. The type helpers sort field types into simple values, collections
 * and the rest, and getFieldValue reads only simple-typed fields. unmarshal2 stands apart from the
 * reflection helpers: it builds a JAXB context from a package name and parses through a SAX reader
 * with external entities and external DTD loading turned off. It turns every checked failure into
 * a CommandFailure with code 500.
 */
package it.wki.sispac.carrier.xml.util;

import it.wki.sispac.carrier.command.CommandFailure;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;
import java.util.logging.Logger;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.sax.SAXSource;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.xerces.dom.ElementNSImpl;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class XmlUtils {
	
	private static final Logger logger = Logger.getLogger(XmlUtils.class.getName());

	// Utilities statiche
	public static String escapeXml(final String xml) {
		return StringEscapeUtils.escapeXml(xml);
	}
	
	/**
	 * Returns the XML name of a field, and the first annotation that yields a name wins.
	 * XmlElement and XmlElementRef give their name unless it is the "##default" marker JAXB uses
	 * when no name was set. XmlAttribute always gives the Java field name without reading its own
	 * name. With no usable annotation the field name is returned, so the result is never null.
	 */
	public static String getElementName(final Field field) {

		String name = null;

		Annotation[] annotations = field.getAnnotations();

		if (annotations.length > 0) {
			for (Annotation annotation : annotations) {
				if (annotation.annotationType() == XmlElement.class) {
					name = ((XmlElement) annotation).name();
					if (name.equals("##default")) {
						name = null;
					}
				} else if (annotation.annotationType() == XmlElementRef.class) {
					name = ((XmlElementRef) annotation).name();
					if (name.equals("##default")) {
						name = null;
					}
				} else if (annotation.annotationType() == XmlAttribute.class) {
					name = field.getName();
				}
				if (name != null) {
					break;
				}
			}
		}

		if (name == null) {
			name = field.getName();
		}

		return name;
	}

	
	/**
	 * Returns the name from the object's XmlRootElement, or null when the class has no such
	 * annotation; an annotation without an explicit name gives "##default", not null.
	 */
	public static String getRootElementName(final Object object) {

		String name = null;

		Class<?> objectClass = object.getClass();
		XmlRootElement annotation = objectClass.getAnnotation(XmlRootElement.class);
		
		if (annotation != null) {
			name = annotation.name();
		}

		return name;
	}

	/**
	 * Looks only at the interfaces the declared field type names directly, without walking
	 * super-interfaces or superclasses; a field declared as List or Set matches because those
	 * interfaces extend Collection directly.
	 */
	public static boolean isCollection(final Field field) {
		Class<?>[] fieldInterfaces = field.getType().getInterfaces();

		boolean isCollection = false;

		for (int i = 0; i < fieldInterfaces.length; i++) {
			if (fieldInterfaces[i] == Collection.class) {
				isCollection = true;
				break;
			}
		}

		return isCollection;
	}


	/**
	 * Tipi trattati come valori semplici
	 */
	private static final Class<?>[] simpleTypes = {
		String.class,
		Integer.class,
		BigDecimal.class,
		BigInteger.class,
		Long.class,
		Short.class,
		Boolean.class,
		Float.class,
		Double.class,
		Byte.class,
		XMLGregorianCalendar.class,
		byte[].class,
		Object.class,
		ElementNSImpl.class
	};


	/**
	 * Primitives that isSimpleType accepts and getFieldValue boxes; char is absent, so a char
	 * field counts as neither simple nor primitive.
	 */
	private static final Class<?>[] primitiveTypes = {
		int.class,
		boolean.class,
		float.class,
		double.class,
		byte.class,
		short.class,
		long.class
	};


	private static boolean isPrimitiveType(Class<?> type) {

		for (int i = 0; i < primitiveTypes.length; i++) {
			if (primitiveTypes[i] == type) {
				return true;
			}
		}
		return false;
	}


	/**
	 * Matching is by exact class identity, so a subclass of a listed class does not match. Enums
	 * and the listed primitives are also accepted.
	 */
	public static boolean isSimpleType(final Class<?> type) {

		for (int i = 0; i < simpleTypes.length; i++) {
			if (simpleTypes[i] == type)
				return true;
		}
		if (type.isEnum())
			return true;
		return isPrimitiveType(type);
	}


	/**
	 * Returns null for any field whose type is not simple, and null when a reference-typed simple
	 * field holds null. Primitive fields are read with the typed getter and boxed, so an int field
	 * holding 5 comes back as Integer 5.
	 */
	public static Object getFieldValue(final Field field, final Object object) throws IllegalAccessException {

		if (!isSimpleType(field.getType()))
			return null;

		Object value = null;

		// Access is opened only for the read and set back in the finally block, so the field keeps
		// its prior state even when the read throws.
		boolean isAccessible = field.isAccessible();

		if (!isAccessible) {
			field.setAccessible(true);
		}

		try {
			if (isPrimitiveType(field.getType())) {

				if (field.getType() == int.class) {
					value = Integer.valueOf(field.getInt(object));
				} else if (field.getType() == boolean.class) {
					value = Boolean.valueOf(field.getBoolean(object));
				} else if (field.getType() == short.class) {
					value = Short.valueOf(field.getShort(object));
				} else if (field.getType() == double.class) {
					value = Double.valueOf(field.getDouble(object));
				} else if (field.getType() == float.class) {
					value = Float.valueOf(field.getFloat(object));
				} else if (field.getType() == long.class) {
					value = Long.valueOf(field.getLong(object));
				} else if (field.getType() == byte.class) {
					value = Byte.valueOf(field.getByte(object));
				}
			} else {
				Object objectTmp = field.get(object);
				// verifica se e' di tipo Object
				if (field.getType() == Object.class) {
					// VALORE GENERICO
					logger.info("Trovato campo XML senza definizione di tipo!");
					// il field e' di tipo Object. controllo di
					// che tipo sia il valore da estrarre
					if (field.get(object) instanceof ElementNSImpl) {
						// cerco il field l'oggetto generico
						ElementNSImpl objXml = (ElementNSImpl) field.get(object);
						// For a field typed Object, the text of the first child node is returned,
						// so an element <x>12</x> gives "12". A null value or an element with no
						// children raises IllegalArgumentException.
						if (objXml != null && objXml.getFirstChild() != null) {							
							value = objXml.getFirstChild().getTextContent();
						} else {
							throw new IllegalArgumentException("Impossibile determinare il valore di un campo " + "XML senza definizione del tipo!");
						}
					} else {
						// cerco il field l'oggetto generico
						org.w3c.dom.Element objXml = (org.w3c.dom.Element) field.get(object);
						// Any other non-null value in an Object field is cast to a DOM Element; a
						// null value ends in the IllegalArgumentException below.
						if (objXml != null && objXml.getFirstChild() != null) {
							value = objXml.getFirstChild().getTextContent();
						} else {
							throw new IllegalArgumentException("Impossibile determinare il valore di un campo " + "XML senza definizione del tipo!");
						}
					}
				} else {
					// VALORE COERENTE COL TIPO
					if (objectTmp != null) {
						value = field.get(object);
					}
				}
			}
		} catch (IllegalArgumentException e) {
			throw e;
		} catch (IllegalAccessException e) {
			throw e;
		} finally {
			if (!isAccessible) {
				field.setAccessible(isAccessible);
			}
		}

		return value;
	}

	/**
	 * Collects the declared fields of the object's class and of each superclass up to, but not
	 * including, Object, private and static ones included. Because they pass through a HashSet,
	 * the order of the array is unspecified and follows neither class nor declaration order.
	 */
	@SuppressWarnings({"rawtypes", "unchecked" })
	public static Field[] getAllFields(final Object object) {
		
		Vector classes = new Vector();
		Class objectClass = object.getClass();
		classes.add(objectClass);
		Class superClass = objectClass.getSuperclass();
		
		while (superClass != Object.class && superClass != null) {
			classes.add(superClass);
			superClass = superClass.getSuperclass();
		}
		
		Set fieldsSet = new HashSet();
		
		for (int i = classes.size() - 1; i >= 0; i--) {
			fieldsSet.addAll(Arrays.asList(((Class) classes.get(i)).getDeclaredFields()));
		}
		
		return (Field[]) fieldsSet.toArray(new Field[fieldsSet.size()]);
	}

	
	/**
	 * Returns the XmlRootElement namespace of the class, or an empty string when the class has no
	 * such annotation.
	 */
	public static String getRootNamespace(final Class<?> type) {
		String name = "";
		XmlRootElement annotation = type.getAnnotation(XmlRootElement.class);
		if (annotation != null) {
			name = annotation.namespace();
		}
		return name;
	}

	
	/**
	 * Returns the first type argument of a collection field, so List<String> gives String. A raw
	 * declaration, or an argument that is a wildcard or itself parameterized, makes a cast fail;
	 * the caught exception then yields null, as does a field that is not a collection.
	 */
	public static Class<?> getCollectionElementType(final Field field) {

		if (isCollection(field)) {
			try {
				ParameterizedType collectionGenericType = (ParameterizedType) field.getGenericType();
				if (collectionGenericType == null || collectionGenericType.getActualTypeArguments().length <= 0) {
					return null;
				} else {					
					return (Class<?>)collectionGenericType.getActualTypeArguments()[0];
				}
			} catch (Exception e) {
				return null;
			}
		}

		return null;
	}

	
	/**
	 * Cuts the text at the last dot, so "a.b.C" gives "a.b". Null, empty or dotless input, or a
	 * dot only at index 0, gives an empty string.
	 */
	public static String getPackageName(final String fullClassName) {

		if (fullClassName != null && !fullClassName.isEmpty()) {
			int classIndex = fullClassName.lastIndexOf(".");
			if (classIndex > 0) {
				return fullClassName.substring(0, classIndex);
			}
		}

		return "";
	}

	
	/**
	 * The canonical name already writes nested classes with dots, so Outer.Inner stays as it is;
	 * the replace turns any '$' left in a name into a dot.
	 */
	public static String getQualifiedName(Class<?> valueClass) {
		return valueClass.getCanonicalName().replace('$', '.');
	}
	
	// Utilities comuni
	public static Object unmarshal2(final String path, final String context) throws CommandFailure {
		
		Unmarshaller unmarshaller = null;

		try {
			// Unmarshalling XML Source
			JAXBContext jaxbContext = JAXBContext.newInstance(context);
			unmarshaller = jaxbContext.createUnmarshaller();

			// parser che non risolve entita' esterne
			SAXParserFactory parserFactory = SAXParserFactory.newInstance();
			// JAXB needs namespace awareness to match elements to the bound classes. The three
			// features stop the parser from reading external general and parameter entities and
			// from fetching an external DTD.
			parserFactory.setNamespaceAware(true);
			parserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			parserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			parserFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			XMLReader xmlReader = parserFactory.newSAXParser().getXMLReader();
			
			return unmarshaller.unmarshal(new SAXSource(xmlReader, new InputSource(new FileInputStream(path))));
			
		} catch (JAXBException ex) {
			// Each failure is printed and then rethrown as CommandFailure with code 500 and the
			// message of the cause, so callers handle a single exception type.
			ex.printStackTrace();
			throw new CommandFailure(500L, ex.getMessage());
		} catch (FileNotFoundException ex) {
			ex.printStackTrace();
			throw new CommandFailure(500L, ex.getMessage());
		} catch (ParserConfigurationException ex) {
			ex.printStackTrace();
			throw new CommandFailure(500L, ex.getMessage());
		} catch (SAXException ex) {
			ex.printStackTrace();
			throw new CommandFailure(500L, ex.getMessage());
		}

	}
}
