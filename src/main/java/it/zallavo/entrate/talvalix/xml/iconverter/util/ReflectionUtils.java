/*
 * Fills and inspects XmlBeans-generated objects by reflection, driven by property paths whose
 * segments are separated by "/". setPropertyRecursive trims the value and walks one segment per
 * call through get or addNew accessors, appending missing array elements as needed. At the last
 * segment it picks a setter by case-insensitive name and converts the string to that setter's
 * parameter type. observePropertyRecursive goes the other way: it calls getters and records the
 * paths of leaf properties, creating absent children with addNew, so the walked object is changed.
 * Most lookup failures are swallowed and end the walk without any effect.
 */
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

public class ReflectionUtils {

	/**
	 * The logger is looked up for ConverterLogger and is written to only by getProperty and
	 * observePropertyRecursive.
	 */
	static ILogger logger=Logger.getInstance(ConverterLogger.class);
	
	/**
	 * The setter is found by valore's exact runtime class, so a method declared with a supertype
	 * parameter is not matched and getMethod throws.
	 */
	private static void setValueObject(String nomeMetodo,Object o,Object valore,int index) throws Exception {
		if (valore==null) return;
		Class c=o.getClass();
		Method m=c.getMethod(nomeMetodo, new Class[]{Integer.TYPE,valore.getClass()});
		Object[] input = {index,valore};
		m.invoke(o, input);
	}
	
	public static void setValueObject(String nomeMetodo,Object o,Object valore) throws Exception {
		if (valore==null) return;
		Class c=o.getClass();
		Method m=c.getMethod(nomeMetodo, new Class[]{valore.getClass()});
		Object[] input = {valore};
		m.invoke(o, input);
	}

	/**
	 * Primitive setters are looked up by the primitive type, such as Integer.TYPE, and the boxed
	 * argument is unboxed by Method.invoke.
	 */
	private static void setValueInt(String nomeMetodo,Object o,int valore) throws Exception {
		Class c=o.getClass();
		Method m=c.getMethod(nomeMetodo, new Class[]{Integer.TYPE});
		Object[] input = {valore};
		m.invoke(o, input);
	}
	
	/**
	 * Null or blank input gives null, otherwise the trimmed text; for example "  12 " gives "12".
	 */
	public static String cleanString(String s) {
		if (s==null) return null;
		if (s.trim().length()==0) return null;
		return s.trim();
	}

	private static void setValueLong(String nomeMetodo,Object o,long valore) throws Exception {
		Class c=o.getClass();
		Method m=c.getMethod(nomeMetodo, new Class[]{Long.TYPE});
		Object[] input = {valore};
		m.invoke(o, input);
	}

	private static void setValueDouble(String nomeMetodo,Object o,double valore) throws Exception {
		Class c=o.getClass();
		Method m=c.getMethod(nomeMetodo, new Class[]{Double.TYPE});
		Object[] input = {valore};
		m.invoke(o, input);
	}

	private static void setValueByte(String nomeMetodo,Object o,byte valore) throws Exception {
		Class c=o.getClass();
		Method m=c.getMethod(nomeMetodo, new Class[]{Byte.TYPE});
		Object[] input = {valore};
		m.invoke(o, input);
	}

	/**
	 * An index of -1 calls the no-argument method, and any other index calls method(int). Any
	 * failure, including a missing method or a result that is not an XmlObject, yields null, which
	 * callers treat as absent.
	 */
	private static Object retValueObject(String nomeMetodo,Object o,int index) throws Exception {
		try {
		Class c=o.getClass();
		Method m=null;
		if (index!=-1) {
			Class[] par = {Integer.TYPE};
			m=c.getMethod(nomeMetodo, par);
			
			Integer[] input = {new Integer(index)};
			return (XmlObject)m.invoke(o, input);
		} else {
			m=c.getMethod(nomeMetodo);
			return (XmlObject)m.invoke(o);
		}
		} catch (Exception e) {
			return null;
		}
	}
	
	public static void setPropertyRecursive(String nomeProperty,Object o,String valore) throws Exception {
		
		valore=cleanString(valore);
		
		if (valore!=null) {
			
			// No value is set when valore equals the string fillWithChar builds from "0" for
			// valore's length.
			if (TelemUtilsToXml.fillWithChar("0", "", valore.length()).equals(valore)) return;
		} else
			return;
		
		String tipoXmlObject=null;
		String metXmlObject=null;
	    
		// Only a final segment, one with no "/", is handled as an indexed array slot here.
		boolean lastIndexed = (nomeProperty.contains("/")==false) && UtilsXPath.isIndexed(nomeProperty);
		
	    if (lastIndexed) { 
			//si imposta il valore dell'oggetto
		    tipoXmlObject=nomeProperty;
		    tipoXmlObject=_getCleanedProperty(tipoXmlObject);
		    int index=-1;
		   
		    //in primo luogo estraggo l'oggetto
		    String nomeXmlObjectSenzaArray=tipoXmlObject.substring(0, tipoXmlObject.indexOf("["));
		    String setter="set"+nomeXmlObjectSenzaArray+"Array";
		    try {
		    	// The bracket index is 1-based: "[1]" gives 0, and "[0]" is clamped to 0.
		    	// Non-numeric text throws NumberFormatException, which is caught below and ends
		    	// the call silently.
		    	index = Integer.parseInt((tipoXmlObject.substring(tipoXmlObject.indexOf("[")+1,tipoXmlObject.indexOf("]"))))-1;
		    	if (index<0) index=0;		
		    	//si verifica se l'oggetto già esiste
				int size=((Integer)o.getClass().getMethod("sizeOf"+nomeXmlObjectSenzaArray+"Array").invoke(o)).intValue();
		    
				//se l'oggetto non esiste viene creato, insieme a quelli che lo precedono
				while (size<=index) {
					
					// addNew is called with the name stripped of its brackets, which appends the
					// element at the end of the array.
					if (tipoXmlObject.contains("]")) tipoXmlObject=nomeXmlObjectSenzaArray;
					String add="addNew"+tipoXmlObject;
					if (retValueObject(add, o, -1)==null) return;
					size++;
				}
				
		    } catch (Exception e) {
		    	return;
		    }
		    
		    //si imposta il valore all'indice dell'array
		    setValueObject(setter, o,valore,index);
		    
	    } else {
	    	
	    	//se non si ha a che fare con un oggetto qualificato si setta il valore
	    	if (nomeProperty.contains("/")==false) {
	    		if (o==null) return;
	    		
	    		Class cls=o.getClass();
	    		Method[] list=cls.getMethods();
	    		//scorre la lista dei metodi
	    		Method m=null;
	    		nomeProperty=_getCleanedProperty(nomeProperty);
	    		String methodName= "set"+nomeProperty;
	    		boolean found=false;
	    		// The first method whose name matches case-insensitively wins, and its real casing
	    		// replaces methodName so the later getMethod lookups succeed.
	    		for (int i=0;i<list.length;i++) {
	    			 m=list[i];
	    			 String name=m.getName();
	    			 if (name.equalsIgnoreCase(methodName)) {
	    				 methodName=name;
	    				 found=true;
	    				 break;
	    			 } //if name
	    		} //for
	    		if (found) {
		    		// The parameter type chooses the conversion. Unparseable numbers become 0
		    		// through the get*FromString helpers.
		    		Class c=m.getParameterTypes()[0];
		    		if(c.equals(Byte.TYPE)){
		    			setValueByte(methodName, o, getByteFromString(valore));
		    			return;
		    		}
		    		if (c.equals(Integer.TYPE)) {
		    			setValueInt(methodName, o, getIntFromString(valore));
		    			return;
		    		}
		    		if (c.equals(Long.TYPE)) {
		    			setValueLong(methodName, o, getLongFromString(valore));
		    			return;
		    		}
		    		if (c.equals(Double.TYPE)) {
		    			setValueDouble(methodName, o, getDoubleFromString(valore));
		    			return;
		    		}
		    		if (c.equals(Byte.TYPE)) {
		    			setValueDouble(methodName, o, getByteFromString(valore));
		    			return;
		    		}
		    		// Enum parameters are detected by a class name ending in "$Enum", the nested
		    		// Enum class of an XmlBeans type. If no constant is found, the null result
		    		// makes setValueObject skip the call.
		    		if (c.toString().endsWith("$Enum")) {
		    			Object enumValue = getEnumForStringValue(c, o, valore);
		    			setValueObject(methodName, o, enumValue);
		    			return;
		    		}
		       // A parameter typed exactly XmlObject is left unset.
		       if (c.equals(XmlObject.class)) {
		    	        return;
		    	}
		    		// Other simple types (decimal, boolean, date, short, float...) are set through the
		    		// x-setter, from the text read by the element's own schema type.
		    		if (!c.equals(String.class) && !XmlObject.class.isAssignableFrom(c)) {
		    			Class xc=cls.getMethod("xget"+methodName.substring(3)).getReturnType();
		    			// This lookup and invoke sit outside any try, so reflection failures here
		    			// propagate to the caller.
		    			cls.getMethod("x"+methodName, xc).invoke(o, ((SchemaType)xc.getField("type").get(null)).newValue(valore));
		    			return;
		    		}
		    		// String values are upper-cased before they are set, for example "roma"
		    		// becomes "ROMA".
		    		valore=valore.toUpperCase();
		    		setValueObject(methodName, o,valore);
		    	} //if found
	    		
		    	// When no setter matches, the value is dropped without error.
		    	return;
	    	}
	    	
	    	//si ha a che fare con un oggetto qualificato
	    	tipoXmlObject=nomeProperty.substring(0,nomeProperty.indexOf("/"));
		    tipoXmlObject=_getCleanedProperty(tipoXmlObject);
		    int index=-1;
		    XmlObject innerObj=null;

		    try {
			    if (tipoXmlObject.contains("]")) {
			    	index = Integer.parseInt((tipoXmlObject.substring(tipoXmlObject.indexOf("[")+1,tipoXmlObject.indexOf("]"))))-1;
			    	if (index<0) index=0;		
			    	// An indexed middle segment such as "B[2]" reads getBArray(1).
			    	metXmlObject="get"+tipoXmlObject.substring(0,tipoXmlObject.indexOf("["))+"Array";
			    } else
			    	metXmlObject="get"+tipoXmlObject;
			    
			    innerObj= (XmlObject)retValueObject(metXmlObject, o, index);
			    // When the getter is absent, fails or returns null, a new element is appended with
			    // addNewX(), which takes no index, so it lands at the end of the array and not at
			    // the requested position.
			    if (innerObj==null) {
			    	if (tipoXmlObject.contains("]")) {
			    		tipoXmlObject=tipoXmlObject.substring(0, tipoXmlObject.indexOf("["));
			    		index=-1;
			    	}
			    	metXmlObject="addNew"+tipoXmlObject;
					innerObj= (XmlObject)retValueObject(metXmlObject, o, index);
			    }

			    //rimuovo tipoXmlObject
			    nomeProperty=nomeProperty.substring(nomeProperty.indexOf("/")+1);
			    o=innerObj;
			    
		    } catch (Exception e) {
		    	return;
		    }
		    
		    setPropertyRecursive(nomeProperty,o,valore);		    
		    
	    }
	}
	
	/**
	 * The first public method named forString is invoked with valore. Null is returned when there
	 * is none or when the call fails.
	 */
	private static Object getEnumForStringValue(Class c,Object xmlEnum,String valore) {
		try {
		    //scorre la lista dei metodi
	    	Method[] list=c.getMethods();
	    	String methodName="forString";
	    	for (int i=0;i<list.length;i++) {
	    		Method m=list[i];
	    		if (m.getName().equals(methodName)) {
	    			return m.invoke(xmlEnum, new Object[]{valore});
	    		}
	    	}
	     } catch (Exception e) {
	      return null;
		}
	    return null;		
	}

	/**
	 * This helper and the other get*FromString helpers return 0 when parsing throws
	 * NumberFormatException. For example, "12a" gives 0, and "300" gives 0 for byte because it is
	 * out of range.
	 */
	public static int getIntFromString(String s) {
		int n=0;
		try {
			n=Integer.parseInt(s);
		} catch (NumberFormatException e) {
		}
		return n;
	}
	
	public static double getDoubleFromString(String s) {
		double n=0;
		try {
			n=Double.parseDouble(s);
		} catch (NumberFormatException e) {
		}
		return n;
	}


	public static long getLongFromString(String s) {
		long n=0;
		try {
			n=Long.parseLong(s);
		} catch (NumberFormatException e) {
		}
		return n;
	}
	
	public static byte getByteFromString(String s) {
		byte n=0;
		try {
			n=Byte.parseByte(s);
		} catch (NumberFormatException e) {
		}
		return n;
	}
	
	
	public static void getProperty(String nomeProperty,XmlObject o) throws Exception {
		// Dots become slashes, so "a.b" selects the text of every "a/b" descendant in the fixed ir
		// namespace.
		String queryExpression="declare namespace ir='urn:www.telrelio.gov.it:specificheTecniche:sco:irap:v1'; $this//ir:"+nomeProperty.replaceAll("\\.", "/")+"/text()";
		XmlCursor pathCursor= o.newCursor();
		pathCursor.selectPath(queryExpression);
		if(pathCursor.getSelectionCount()>0){
			while(pathCursor.toNextSelection()){
				// Each match is only logged at debug level, and nothing is returned.
				logger.debug("path "+nomeProperty+": "+pathCursor.getTextValue());
			}
		}
	}
	
	private static String _getCleanedProperty(String tipoXmlObject) {
		// The prefix is removed first, then the name is camel-cased to match XmlBeans accessor
		// names.
		tipoXmlObject=UtilsXPath.removePrefix(tipoXmlObject);
		tipoXmlObject=getCamelCaseName(tipoXmlObject);
		return tipoXmlObject;
	}
	
	public static String getCamelCaseName(String objectName) {
		objectName=objectName.replaceAll("_", "");
		objectName=objectName.replaceAll("-", "");
		// Only the first character is upper-cased: "codice_fiscale" becomes "codicefiscale" and
		// then "Codicefiscale". An empty name makes substring throw.
		String name=objectName.substring(0,1).toUpperCase()+objectName.substring(1);
		return name.trim();
	}

	/**
	 * lista serves both as the output and as the visited set, because paths already in it are
	 * skipped before any recursion.
	 */
	public static void observePropertyRecursive( String root,Object parentObject,List<String> lista,String prefix) throws Exception{
		
		if(lista==null)
			lista=new ArrayList<String>(); 
		if(parentObject==null)
			return;
		Class parentClass= parentObject.getClass();
		
		List<Method> metodi=getAllMethods(parentClass);
		for(int i=0;i<metodi.size();i++) {
			Method m=metodi.get(i);
			String name=m.getName();
			try{
				if( name.startsWith("get")) {
					String cleanedName=name.substring(3);
					boolean isArray = cleanedName.endsWith("Array"); 
					// For "getXArray" the no-argument getter is looked up, but the value read is
					// element 0 through getXArray(int).
					Method getter=parentClass.getMethod("get"+cleanedName);
					if(getter==null) continue;
					Object objectToObserve=null;
					if(isArray)
						objectToObserve=(XmlObject)retValueObject(getter.getName(), parentObject, 0);
					else
						objectToObserve=getter.invoke(parentObject);
					
					// A child of the same class as its parent is not walked.
					if(objectToObserve==null||!objectToObserve.getClass().equals(parentObject.getClass())) {
						boolean isEnum=getter.getReturnType().toString().endsWith("$Enum");
						if(objectToObserve==null&&!isEnum) {
							Class<?> clazz=(Class<?>) getter.getReturnType();
							try{
								// XmlBeans types are interfaces, so this usually fails and the
								// addNew branch below creates the child on parentObject instead.
								objectToObserve=clazz.newInstance();
							}catch(Exception e){}
							if(objectToObserve==null || isArray){
								clazz=(Class<?>) clazz.getComponentType();
								String add="addNew"+cleanedName.replace("Array", "");
								objectToObserve=(XmlObject)retValueObject(add, parentObject, -1);
							}
						}
						if(isArray)
							cleanedName=cleanedName.replace("Array", "[0]");
						cleanedName=UtilsXPath.addPrefix(prefix, cleanedName);
						if(root==null)
							root="";
						String path=UtilsXPath.buildXPath(root, cleanedName,prefix);
						boolean complexObject=( objectToObserve!=null && objectToObserve instanceof XmlObject );
						if(lista.contains(path))
							continue;
						// Only values that are not XmlObject, including null, are recorded as leaf
						// paths, while XmlObject children are walked recursively.
						if(!complexObject)
							lista.add(path);
						if(isArray&& (objectToObserve!=null && objectToObserve instanceof XmlObject)){
							observePropertyRecursive(path, objectToObserve, lista, prefix);
						}
						if(complexObject)
							observePropertyRecursive(path, objectToObserve, lista, prefix);
	
					}
				}
			}catch(Exception e){
				// A failure on one method is logged and the loop moves on to the next method.
				logger.debug(e.getMessage());
			}
		}
	}
	
	
	
	private static List<Method> getAllMethods(Class clazz) {
		// Each entry is compared as "get" plus the entry, ignoring case, so getDomNode, getClass
		// and a bare "get" are among those dropped.
		String[] blackList={"_schema_type","_store","DomNode","XmlLocale","_wscanon_text","Class",""};
		List<Method> m=new ArrayList<Method>();
		Method[] methods=clazz.getMethods();
		for(int i=0;i<methods.length;i++){
			Method method=methods[i];
			String name=method.getName();
			// getStringValue is dropped, as are names ending in "Value" that do not start with
			// "get".
			if(name.equals("getStringValue")||name.endsWith("Value")&&!name.startsWith("get"))
				continue;
			boolean blacklisted=false;
			for(int j=0;j<blackList.length;j++){
				if( ("get"+blackList[j]).equalsIgnoreCase(name)){
					blacklisted=true;
					break;
				}
			}
			if(!blacklisted)
				m.add(method);
		}
		// getMethods already includes inherited public methods, so superclass passes add repeats.
		// In those passes, every name ending in "Value" is dropped.
		Class<?>  parent=(Class<?>)clazz.getSuperclass();
		while(parent!=null){
			methods=parent.getMethods();
			for(int i=0;i<methods.length;i++){
				Method method=methods[i];
				String name=method.getName();
				if(name.endsWith("Value"))
					continue;
				boolean blacklisted=false;
				for(int j=0;j<blackList.length;j++){
					if( ("get"+blackList[j]).equalsIgnoreCase(name)){
						blacklisted=true;
						break;
					}
				}
				if(!blacklisted)
					m.add(method);
			}
			parent=(Class<?>)  parent.getSuperclass();
			// The walk stops as soon as the next superclass is XmlObjectBase.
			if(parent.equals(XmlObjectBase.class))
				break;
		}
		return m;
	}
}
