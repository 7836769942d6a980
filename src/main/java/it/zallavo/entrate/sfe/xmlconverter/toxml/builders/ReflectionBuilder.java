package it.zallavo.entrate.sfe.xmlconverter.toxml.builders;

import it.zallavo.entrate.talvalix.util.logging.ILogger;
import it.zallavo.entrate.talvalix.util.logging.Logger;
import it.zallavo.entrate.talvalix.xml.iconverter.util.ConverterLogger;
import it.zallavo.entrate.talvalix.xml.iconverter.util.ReflectionUtils;
import it.zallavo.entrate.talvalix.xml.iconverter.util.UtilsXPath;

import java.lang.reflect.Method;

import org.apache.xmlbeans.XmlObject;

/**
 * Helpers that reach XMLBeans children through generated get/addNew/unset/remove methods named
 * after the camel-case element name.
 */
public abstract class ReflectionBuilder implements DatiContabiliFiller {
	
	protected static ILogger logger = Logger.getInstance(ConverterLogger.class);

	protected XmlObject newXmlObject(XmlObject parent, String objectName) throws Exception {
		Class c = parent.getClass();
		
		String camelCaseName = getCamelCaseName(objectName);
		String methodName = "addNew"+camelCaseName;
		Method method = c.getMethod(methodName);
		return (XmlObject)method.invoke(parent);
	}
	
	/**
	 * Converte la stringa in input in stringa camel case
	 * @param objectName
	 */
	protected  String getCamelCaseName( String objectName) {
		return ReflectionUtils.getCamelCaseName(objectName);
	}
	
	public  XmlObject getXmlObjectOrMakeNew(XmlObject parent, String objectName) throws Exception {
		Class c = parent.getClass();
		
		String camelCaseName = getCamelCaseName(objectName);
		String methodName = "get"+camelCaseName;
		Method method = c.getMethod(methodName);
		XmlObject elemento = (XmlObject)method.invoke(parent);
		// Creates the child only when the getter returns null, so repeated calls reuse the same
		// element.
		if(elemento == null) {
			elemento = newXmlObject(parent, objectName);
		}
		return elemento;
	}
	
	/**
	 * Recupera il nodo elementName figlio di parent; se non e' un nodo singolo
	 * recupera l'array dei nodi
	 * @param parent
	 * @param elementName
	 * @throws Exception
	 */
	protected XmlObject[] getXmlObjects(XmlObject parent, String elementName) throws Exception {
		// A single getter is tried first; when it is absent the "...Array" getter is used, which
		// throws if neither getter exists.
		try {
			Method getElemento = parent.getClass().getMethod("get" + getCamelCaseName(elementName));
			XmlObject elementoObject = (XmlObject) getElemento.invoke(parent);
			return new XmlObject[]{elementoObject};
		} catch (Exception e) {
			return getElementArray(parent, elementName);
		}
	}
	
	/**
	 * Only checks that an array getter exists and can be invoked; an empty array still returns
	 * true.
	 */
	protected boolean hasArray(XmlObject parent, String subName) {
		try {
			getElementArray(parent, subName);
			return true;
		}catch(Exception e) {
			
		}
		return false;
	}
	
	protected void unsetElement(XmlObject parent, String elementName) throws Exception {

		Method removeElement = parent.getClass().getMethod("unset" + getCamelCaseName(elementName));
		removeElement.invoke(parent);

	}
	
	protected void removeElement(XmlObject parent, String elementName, int removeIndex) throws Exception {

		Method removeElement = parent.getClass().getMethod("remove" + getCamelCaseName(elementName), int.class);
		removeElement.invoke(parent, removeIndex);

	}

	protected XmlObject[] getElementArray(XmlObject parent, String subName) throws Exception {
	
		Method get = parent.getClass().getMethod("get" + getCamelCaseName(subName) + "Array");

		return (XmlObject[]) get.invoke(parent);
	}
	
	
	protected XmlObject getQuadroXmlObject(XmlObject xmlObjectRoot, String nodoXml) throws Exception {
        try {
            String getterName = UtilsXPath.pulisciNomeNodoDaXpath(nodoXml);
            Method getElemento = xmlObjectRoot.getClass().getMethod("get" + getCamelCaseName(getterName));
            return (XmlObject) getElemento.invoke(xmlObjectRoot);
        }catch(Exception e){
            throw e;
        }
	}
	
	/**
    * Verifica se il quadro dispone del metodo per aggiungere un modulo.
    */
   protected boolean hasModuloMethod(XmlObject quadroXmlObject) throws Exception {
       boolean exists = false;
       
       try {
           quadroXmlObject.getClass().getMethod("addNewModulo");
           exists = true;
       } catch (NoSuchMethodException e) { }
       
       return exists; 
	}

    protected boolean hasPrimoModuloMethod(XmlObject quadroXmlObject) throws Exception {
       boolean exists = false;
       
       try {
           quadroXmlObject.getClass().getMethod("addNewPrimoModulo");
           exists = true;
       } catch (NoSuchMethodException e) { }
       
       return exists;   
    }

   /**
    * Restituisce il nodo da cui partire per impostare la chiave: il nodo del quadro
    * figlio di originalNode, a meno che originalNode sia gia' il nodo del quadro o
    * che la xpath della chiave inizi gia' con il nome del quadro.
    * @param nodoXml
    * @param originalNode
    * @param key
    * @throws Exception
    */
   protected XmlObject getParentFix(String nodoXml, XmlObject originalNode, String key) throws Exception {
       XmlObject fixedNode = originalNode;
       String parentNode = UtilsXPath.pulisciNomeNodoDaXpath(nodoXml);
       
       try {
           // if root of quadro in quadromappings is same that of node get always the node
           if(parentNode.equals(UtilsXPath.removePrefix(originalNode.getDomNode().getNodeName()))) {
               return originalNode;
           }
           
           // if there is a parent of quadro . ex /Frontespizio/Modulo730Consorzio
           String presumedParentName = UtilsXPath.removePrefix(getXmlObject(originalNode, parentNode).getDomNode().getNodeName());
           // If the key's first XPath step already names the quadro, it is resolved from the
           // original node, so the quadro step is not applied twice.
           boolean hasParentInXPath = UtilsXPath.removePrefix(UtilsXPath.getFirstNode(key)).equals(presumedParentName);
           
           // if key (xpath) contains similar parent of quadro don't restart the parsing keep the originalparentnode
           if(!hasParentInXPath) {
                fixedNode = getXmlObject(originalNode, parentNode);
           }
       } catch(Exception e) {
           logger.debug("Non trovato "+parentNode+" come parentfix");
       }
       
       return fixedNode;
   }
   
    protected XmlObject getXmlObject(XmlObject xmlObjectRoot, String nodeName) throws Exception {
        try {
            Method getElemento = xmlObjectRoot.getClass().getMethod("get" + getCamelCaseName(nodeName));
            return (XmlObject) getElemento.invoke(xmlObjectRoot);
        }catch(Exception e){
            throw e;
        }
    }
	
}
