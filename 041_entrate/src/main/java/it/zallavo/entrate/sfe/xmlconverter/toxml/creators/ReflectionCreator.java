/*
 * Reaches child elements of XMLBeans objects by reflection and invokes the accessors it finds.
 * Each accessor name is a prefix (get, addNew, unset or remove), then the camel-case form of the
 * element name from ReflectionUtils, and for arrays an "Array" suffix. getXmlObjectOrMakeNew falls
 * back from the getter to addNew, and getXmlObjects falls back from the single getter to the array
 * getter. hasNode and hasArray turn those lookups into booleans by catching failures, and no state
 * is kept between calls.
 */
package it.zallavo.entrate.sfe.xmlconverter.toxml.creators;

import it.zallavo.entrate.talvalix.xml.iconverter.util.ReflectionUtils;

import java.lang.reflect.Method;

import org.apache.xmlbeans.XmlObject;

public abstract class ReflectionCreator implements GenericCreator{
	
	/**
	 * True whenever getXmlObjects returns a non-null array without throwing. That already happens
	 * when a no-argument single getter exists, even if it returns null, since the result is then a
	 * one-element array holding null. Any exception, a missing accessor included, yields false.
	 */
	protected boolean hasNode(XmlObject object, String nodeName) {
		try{
			// A null or empty name short-circuits to false before any reflection is tried.
			boolean definitoSuModel = nodeName!=null && !nodeName.equals("");
			if (definitoSuModel && getXmlObjects(object, nodeName)!=null)
				return true;
			else
				return false;
		}catch (Exception e) {
		}
		return false; 
	}

	protected XmlObject newXmlObject(XmlObject parent,String objectName) throws Exception{
		Class parentClass = parent.getClass();
		String camelCaseName = getCamelCaseName(objectName);
		String methodName = "addNew" + camelCaseName;
		// Class.getMethod reads a null parameter-type list as no parameters, so only a public
		// no-argument addNew accessor matches; if there is none, NoSuchMethodException reaches the
		// caller.
		Method method = parentClass.getMethod(methodName, null);
		XmlObject elemento = (XmlObject)method.invoke(parent, null);
		return elemento;
		
	}
	protected String getCamelCaseName(String objectName) {
		ReflectionUtils reflectionUtils = new ReflectionUtils();
		return reflectionUtils.getCamelCaseName(objectName);
	}
	
	/**
	 * Returns the existing child from the no-argument getter or, when that yields null, creates
	 * one through newXmlObject. The parent must therefore expose both the get and the addNew
	 * accessor for the name, and neither failure is caught here.
	 */
	public XmlObject getXmlObjectOrMakeNew(XmlObject parent,String objectName) throws Exception{
		Class parentClass = parent.getClass();
		String camelCaseName = getCamelCaseName(objectName);
		String methodName = "get" + camelCaseName;
		
		Method method = parentClass.getMethod(methodName, null);
		XmlObject elemento = (XmlObject)method.invoke(parent, null);
		if (elemento==null){
			elemento = newXmlObject(parent,objectName);
		}
		return elemento;
	}
	protected XmlObject[] getXmlObjects(XmlObject parent,String elementName) throws Exception{
		
		try{
			Class parentClass = parent.getClass();
			String camelCaseName = getCamelCaseName(elementName);
			String methodName = "get" + camelCaseName;
			// The single getter is tried first. Any exception in the lookup, the invocation or the
			// cast to XmlObject sends control to the array getter, whose own failure then
			// propagates.
			Method getElemento = parentClass.getMethod(methodName, null);
			XmlObject elementoObject = (XmlObject)getElemento.invoke(parent, null);
			return new XmlObject[]{elementoObject};
		}catch (Exception e) {
			// nessun getter singolo: prova con il getter dell'array
			XmlObject[] elementoObject = getElementArray(parent,elementName);
			return elementoObject;
		}
	}
	/**
	 * Only whether the get…Array accessor exists and can be called matters; the returned array is
	 * discarded.
	 */
	protected boolean hasArray(XmlObject parent,String subName){
		try{
			getElementArray(parent,subName);
			return true;
		}catch (Exception e) {
			return false;
		}
	}
	protected void unsetElement(XmlObject parent,String elementName) throws Exception{
		
		Class parentClass = parent.getClass();
		String camelCaseName = getCamelCaseName(elementName);
		String methodName = "unset" + camelCaseName;
		
		Method removeElement = parentClass.getMethod(methodName);
		
		removeElement.invoke(parent);
	}
	protected void removeElement(XmlObject parent,String elementName,int removeIndex) throws Exception{
		
		Class parentClass = parent.getClass();
		String camelCaseName = getCamelCaseName(elementName);
		String methodName = "remove" + camelCaseName;
		// Integer.TYPE selects the primitive int parameter, so only a remove accessor taking int
		// matches; invoke boxes the index and reflection unboxes it again.
		Class mnt[] = {Integer.TYPE};
		Method removeElement = parentClass.getMethod(methodName, mnt);
		
		removeElement.invoke(parent, removeIndex);	
	}
	protected XmlObject[] getElementArray(XmlObject parent,String subName) throws Exception{
		Class parentClass = parent.getClass();
		String camelCaseName = getCamelCaseName(subName);
		// For example "get" plus the camel-case name plus "Array", which is the naming XMLBeans
		// uses for repeated elements.
		String methodName = "get" + camelCaseName + "Array";
		
		Method getter = parentClass.getMethod(methodName);
		
		return (XmlObject[]) getter.invoke(parent);
	}
	

}
