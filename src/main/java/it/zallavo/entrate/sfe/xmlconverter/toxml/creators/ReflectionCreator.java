/*
 * Gives creators reflective access to XmlBeans generated types by building accessor names from a
 * node name: get, addNew, unset, remove and get...Array are each joined to the camel-case form
 * from ReflectionUtils. A missing accessor surfaces as a reflection exception, which the probe
 * methods turn into false or into a fallback lookup.
 */
package it.zallavo.entrate.sfe.xmlconverter.toxml.creators;

import it.zallavo.entrate.talvalix.xml.iconverter.util.ReflectionUtils;

import java.lang.reflect.Method;

import org.apache.xmlbeans.XmlObject;

/**
 * Classe astratta GenericCreator con definizione di funzionalita' per la navigazione di alberi XML.
 *
 */
public abstract class ReflectionCreator implements GenericCreator {
	
	/**
	 * True when the name is non-empty and getXmlObjects returns a non-null array. Because a
	 * singular getter's value is wrapped, a getter that exists but returns null still counts as
	 * true; any exception gives false.
	 */
	protected boolean hasNode(final XmlObject object, final String nodeName) {
		try {
			final boolean definitoSuModel = (null!=nodeName && !nodeName.equals(""));
			if (definitoSuModel) {
				XmlObject[] containers = getXmlObjects(object, nodeName);
				if (containers != null) {
					return true;
				} else {
					return false;
				}
			} else {
				return false;
			}
		} catch (Exception e) {
			return false;
		}
	}
	
	/**
	 * If getCamelCaseName turns objectName into Quadro, this calls parent.addNewQuadro() with no
	 * arguments and casts the result.
	 */
	protected XmlObject newXmlObject(final XmlObject parent, final String objectName) throws Exception {
		Class type = parent.getClass();
		String camelCaseName = getCamelCaseName(objectName);
		String methodName = new StringBuilder().append("addNew").append(camelCaseName).toString(); 
		Method method = type.getMethod(methodName);
		return (XmlObject) method.invoke(parent);
	}
	
	protected String getCamelCaseName(final String objectName) {
		return ReflectionUtils.getCamelCaseName(objectName);
	}
	
	/**
	 * Reads the child through the no-argument getter and appends a new one only when that returns
	 * null.
	 */
	public XmlObject getXmlObjectOrMakeNew( final XmlObject parent, final String objectName ) throws Exception {
		Class type = parent.getClass();
		String camelCaseName = getCamelCaseName(objectName);
		String methodName = new StringBuilder().append("get").append(camelCaseName).toString(); 
		Method method = type.getMethod(methodName);
		XmlObject elemento = (XmlObject) method.invoke(parent);
		
		if (elemento == null) {
			elemento = newXmlObject(parent, objectName);
		}
		
		return elemento;
		
	}
	
	/**
	 * Tries the singular getter first and wraps its value, even null, in a one-element array; if
	 * that getter is missing or fails, the array getter is used instead.
	 */
	protected XmlObject[] getXmlObjects( final XmlObject parent, final String elementName ) throws Exception {
		try {
			Method getElemento =  parent.getClass().getMethod(new StringBuilder().append("get").append(getCamelCaseName(elementName)).toString());
			XmlObject elementoObject = (XmlObject) getElemento.invoke(parent);
			XmlObject[] result = new XmlObject[1];
			result[0] = elementoObject;
			return result;
		} catch (Exception e) {
			return getElementArray(parent, elementName);
		}
	}
	
	/**
	 * Only checks that the array getter exists and runs; an empty array still gives true.
	 */
	protected boolean hasArray(final XmlObject parent, final String subName) {
		try {
			getElementArray(parent, subName);
			return true;
		} catch (Exception e) {
			return false;
		}
	}
	
	protected void unsetElement(final XmlObject parent, final String elementName) throws Exception {
		Method removeElement = parent.getClass().getMethod(new StringBuilder().append("unset").append(getCamelCaseName(elementName)).toString());
		
		removeElement.invoke(parent);
	}
	
	/**
	 * Calls remove<Name>(int) with removeIndex, so it applies only to repeatable elements.
	 */
	protected void removeElement(final XmlObject parent, final String elementName, int removeIndex) throws Exception {
		Method removeElement = parent.getClass().getMethod(new StringBuilder().append("remove").append(getCamelCaseName(elementName)).toString(), int.class);
		
		removeElement.invoke(parent, removeIndex);
	}
	
	/**
	 * Builds get<Name>Array and casts its result; a type without that method throws
	 * NoSuchMethodException.
	 */
	protected XmlObject[] getElementArray(final XmlObject parent, final String subName) throws Exception {
		Method get = parent.getClass().getMethod(new StringBuilder().append("get").append(getCamelCaseName(subName)).append("Array").toString());
		return (XmlObject[]) get.invoke(parent);
	}

}
