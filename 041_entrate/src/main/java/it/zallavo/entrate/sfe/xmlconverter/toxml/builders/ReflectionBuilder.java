package it.zallavo.entrate.sfe.xmlconverter.toxml.builders;

import it.zallavo.entrate.talvalix.util.logging.ILogger;
import it.zallavo.entrate.talvalix.util.logging.Logger;
import it.zallavo.entrate.talvalix.xml.iconverter.util.ConverterLogger;
import it.zallavo.entrate.talvalix.xml.iconverter.util.ReflectionUtils;
import it.zallavo.entrate.talvalix.xml.iconverter.util.UtilsXPath;

import java.lang.reflect.Method;

import org.apache.xmlbeans.XmlObject;

/**
 * Base for builders that reach XMLBeans generated accessors by name through reflection: every
 * helper builds a method name from a node name plus a prefix ("get", "addNew", "unset", "remove")
 * or an "Array" suffix, so a wrong name surfaces as NoSuchMethodException at run time.
 */
public abstract class ReflectionBuilder implements DatiContabiliFiller {
    protected static ILogger logger = Logger.getInstance(ConverterLogger.class);

    private UtilsXPath utilsXPath = new UtilsXPath();

    /**
     * Metodo per andare a creare un nuovo xml
     *
     * @param parent Xml padre
     * @param objectName Nome dell'xml da cercare, per esempio 'Saldi' oppure 'ImportiDovuti'
     * @return Nuovo oggetto xml di tipo objectName, per esempio SaldiDocument.Saldi creato da un SaldiDocument
     * @throws Exception generica
     */
    protected XmlObject newXmlObject(XmlObject parent, String objectName) throws Exception {
        // The lookup uses the runtime class of parent, so parent must not be null and the
        // generated type must expose a public no-argument addNew method for this element.
        Class parentClass = parent.getClass();

        // For example 'Saldi' becomes the method name addNewSaldi when the camel-case conversion
        // leaves it unchanged.
        String camelCaseName = getCamelCaseName(objectName);
        String methodName = "addNew" + camelCaseName;
        Method method = parentClass.getMethod(methodName);
        XmlObject elemento = (XmlObject)method.invoke(parent);
        return elemento;
    }

    protected String getCamelCaseName(String objectName) {
        ReflectionUtils reflectionUtils = new ReflectionUtils();

        return reflectionUtils.getCamelCaseName(objectName);
    }

    /**
     * Metodo per andare a cercare un xmlObject all'interno di un altro, di un certo tipo;
     * se non esiste viene creato
     *
     * @param parent Xml padre
     * @param objectName Nome dell'xml da cercare, per esempio 'Saldi' oppure 'ImportiDovuti'
     * @return L'oggetto xml di tipo objectName, per esempio SaldiDocument.Saldi, oppure uno nuovo appena creato
     * @throws Exception generica
     */
    public XmlObject getXmlObjectOrMakeNew(XmlObject parent, String objectName) throws Exception {
        // Uses the single-element getter, so this only works for non-repeatable children; a
        // repeatable child has only the Array getter and the lookup throws.
        Class parentClass = parent.getClass();

        String camelCaseName = getCamelCaseName(objectName);
        String methodName = "get" + camelCaseName;
        Method method = parentClass.getMethod(methodName);
        XmlObject elemento = (XmlObject)method.invoke(parent);
        // A null from the getter means the child is absent, so it is created and attached to
        // parent as a side effect of the lookup.
        if(elemento == null) {
            elemento = newXmlObject(parent, objectName);
        }
        return elemento;
    }

    /***
     * restituisce array di xmlObject, anche se c'è un solo elemento (lo mette nell'array)
     * @param parent nodo da cui estrarre
     * @param elementName nome del tipo di nodo
     * @return l'xmlObject o array di xmlObject
     * @throws Exception se non trovato
     */
    protected XmlObject[] getXmlObjects(XmlObject parent, String elementName) throws Exception {
        // The single getter is tried first; any exception, including a missing method or a failed
        // invoke, falls back to the Array getter.
        try {
            Method getElemento = parent.getClass().getMethod("get" + getCamelCaseName(elementName));
            XmlObject elementoObject = (XmlObject)getElemento.invoke(parent);
            // If the single getter exists but the child is absent, this returns a one-element
            // array holding null, not an empty array.
            return new XmlObject[] {elementoObject};
        }
        catch (Exception e) {
            //non è un elemento singolo, verifico se esiste l'array
            XmlObject[] elementoObject = getElementArray(parent, elementName);
            return elementoObject;
        }
    }

    /**
     * Reports only whether a getXxxArray method exists and can be invoked; it says nothing about
     * whether the array has elements.
     */
    protected boolean hasArray(XmlObject parent, String subName) {
        try {
            getElementArray(parent, subName);
            return true;
        }
        catch (Exception e) {
            return false;
        }
    }

    protected void unsetElement(XmlObject parent, String elementName) throws Exception {
        //metodo xmlObject.Users.unsetUser()
        Method removeElement = parent.getClass().getMethod("unset" + getCamelCaseName(elementName));
        removeElement.invoke(parent);
    }

    /**
     * removeIndex is passed straight to the generated remove method, so it must lie within the
     * current array bounds.
     */
    protected void removeElement(XmlObject parent, String elementName, int removeIndex) throws Exception {
        //metodo xmlObject.Users.removeUser(idx)
        Method removeElement = parent.getClass().getMethod("remove" + getCamelCaseName(elementName), int.class);
        removeElement.invoke(parent, removeIndex);
    }

    protected XmlObject[] getElementArray(XmlObject parent, String subName) throws Exception {
        //metodo xmlObject.Users.getUserArray()
        Method get = parent.getClass().getMethod("get" + getCamelCaseName(subName) + "Array");
        return (XmlObject[])get.invoke(parent);
    }

    /**
     * Metodo per andare a recuperare un quadro xml
     *
     * @param xmlObjectRoot Xml padre
     * @param nodoXml Nome dell'xml da recuperare, per esempio 'Quadro PROSPETTO'
     * @return Oggetto xml di tipo nodoXml, per esempio QuadroPROSPETTOType di un SaldiDocument
     * @throws Exception generica
     */
    protected XmlObject getQuadroXmlObject(XmlObject xmlObjectRoot, String nodoXml) throws Exception {
        try {
            //nodo h XPATH Quadro PROSPETTO
            //-----> Quadro PROSPETTO (numero modulo)
            //chiamo il metodo getQuadroPROSPETTO()
            String getterName = utilsXPath.pulisciNomeNodoDaXpath(nodoXml);
            Method getElemento = xmlObjectRoot.getClass().getMethod("get" + getCamelCaseName(getterName));
            XmlObject elementoObject = (XmlObject)getElemento.invoke(xmlObjectRoot);
            return elementoObject;
        }
        catch (Exception e) {
            throw e;
        }
    }

    /**
     * Controlla se sul documento esiste un piu modulo
     *
     * @param quadroXmlObject Xml padre
     * @return True se nell'xml padre esiste un metodo 'addNewModulo'
     * @throws Exception generica
     */
    protected boolean hasModuloMethod(XmlObject quadroXmlObject) throws Exception {
        boolean exists = false;
        try {
            // Only the existence of the method is checked; nothing is created here.
            quadroXmlObject.getClass().getMethod("addNewModulo");
            exists = true;
        }
        catch (NoSuchMethodException e) {

        }
        return exists;
    }

    /**
     * Controlla se sul documento esiste un primo modulo
     *
     * @param quadroXmlObject Xml padre
     * @return True se nell'xml padre esiste un metodo 'addNewPrimoModulo'
     * @throws Exception generica
     */
    protected boolean hasPrimoModuloMethod(XmlObject quadroXmlObject) throws Exception {
        boolean exists = false;
        try {
            quadroXmlObject.getClass().getMethod("addNewPrimoModulo");
            exists = true;
        }
        catch (NoSuchMethodException e) {

        }
        return exists;
    }

    /**
     * Verifica se l'XPath prevede un padre del nodo che lo deva sostituire
     * (funziona con il nodo + padre, no per i nipoti)
     * es. XPath : DatiRappresentativi -> CFDichiarante
     *
     * @param nodoXml nome del parentfix (es. DatiRappresentativi)
     * @param originalNode l'attuale parent fix
     * @param key Xpath completo (es. InformazioniGenerali -> DatiRappresentativi -> CFDichiarante o DatiRappresentativi -> CFDichiarante)
     * @throws Exception generica
     */
    protected XmlObject getParentFix(final String nodoXml, XmlObject originalNode, String key) throws Exception {
        // Falls back to originalNode whenever the declared parent cannot be resolved, so callers
        // always get a node back, never null.
        XmlObject fixedNode = originalNode;
        String parentNode = utilsXPath.pulisciNomeNodoDaXpath(nodoXml);
        //Il padre è lo stesso ed è ripetibile -> passo un Informazioni (idx)
        //Il padre è lo stesso e non è ripetibile -> passo un DatiRappresentativi (!idx)
        //Il padre è InformazioniGenerali e il fix è DatiRappresentativi -> passo un DatiRappresentativi (!idx)
        //Il padre è DatiRappresentativi e il fix è CFDichiarante -> passo un DatiRappresentativi(idx) se ripetibile, oppure (!idx) -> cerco il DatiRappresentativi e muovo verso XPath
        //Il padre è InformazioniGenerali e il fix è CFDichiarante -> passo un CFDichiarante (idx) se ripetibile, oppure (!idx) -> cerco DatiRappresentativi e glielo do
        //Il padre non viene specificato tra il quadro e l'XPath -> passo un DatiRappresentativi (!idx)
        //oppure è una specie di sottocampo -> passo quadro and continue
        try {
            //se il padre dichiarato nel quadro corrisponde al tipo xmlObject puglia (si suppone, non può essere diversamente il tipo nel quadro)
            if (parentNode.equals(utilsXPath.removePrefix(originalNode.getDomNode().getNodeName()))) {
                return originalNode;
            }
            else {
                //se il parent invece corrisponde al getter, in qualche modo dichiarato nella puglia (DatiRappresentativi, Informazioni, CFDichiarante)
                String presumedParentName = utilsXPath.removePrefix(this.getXmlObject(originalNode, parentNode).getDomNode().getNodeName());
                //se il padre della xpath corrisponde a quello 'teorico atteso'
                boolean hasParentInXPath = utilsXPath.removePrefix(utilsXPath.getFirstNode(key)).equals(presumedParentName);
                //se per il setter non lo trovo glielo faccio passare
                if (!hasParentInXPath) {
                    XmlObject relativeXmlObject = this.getXmlObject(originalNode, parentNode);
                    fixedNode = relativeXmlObject;
                }
            }
        }
        catch (Exception e) {
            //magari c'è un xpath del tipo "Quadro - parentnotadefinito - toSet", ma siccome non lo trovo vuol dire che il quadro toSet non erà sotto questo parent
            logger.debug("Non trovato " + parentNode + " come parentfix");
        }
        return fixedNode;
    }


    /**
     * Metodo per andare a cercare un sotto-oggetto xml di un xml
     *
     * @param xmlObjectRoot Xml padre
     * @param nodeName Nome dell'oggetto da cercare
     * @return Oggetto xml di tipo nodeName
     * @throws Exception generica
     */
    protected XmlObject getXmlObject(XmlObject xmlObjectRoot, String nodeName) throws Exception {
        try {
            Method getElemento = xmlObjectRoot.getClass().getMethod("get" + getCamelCaseName(nodeName));
            XmlObject elementoObject = (XmlObject)getElemento.invoke(xmlObjectRoot);
            return elementoObject;
        }
        catch (Exception e) {
            throw e;
        }
    }
}
