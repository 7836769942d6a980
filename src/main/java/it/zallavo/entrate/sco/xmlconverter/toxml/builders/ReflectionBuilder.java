package it.zallavo.entrate.sco.xmlconverter.toxml.builders;

import java.lang.reflect.Method;

import org.apache.xmlbeans.XmlObject;

/**
 * 
 * ReflectionBuilder
 * 
 */
public abstract class ReflectionBuilder implements DatiContabiliFiller {

  /**
   * Crea un nuovo XML.
   *
   * @param parent the parent
   * @param objectName the object name
   * @return xml object
   * @throws Exception the exception
   */
  protected XmlObject newXmlObject(final XmlObject parent, final String objectName) throws Exception {
    Class c = parent.getClass();
    String camelCaseName = this.getCamelCaseName(objectName);
    String methodName = "addNew" + camelCaseName;
    // The (Class[]) null argument means a method with no parameters is looked up.
    Method method = c.getMethod(methodName, (Class[]) null);
    return (XmlObject) method.invoke(parent, (Object[]) null);
  }

  /**
   * Ritorna il nome con prima lettera maiuscola.
   *
   * @param objectName the object name
   * @return the camel case name
   */
  protected String getCamelCaseName(final String objectName) {
    String name = objectName.substring(0, 1).toUpperCase() + objectName.substring(1);
    return name.trim();
  }

  /**
   * Recupera l'XMLObject se esiste altrimenti genera un nuovo oggetto.
   *
   * @param parent the parent
   * @param objectName the object name
   * @return the xml object or make new
   * @throws Exception the exception
   */
  public XmlObject getXmlObjectOrMakeNew(final XmlObject parent, final String objectName) throws Exception {
    // Uses the existing child when present, otherwise creates one with addNew, so repeated calls
    // do not duplicate a single element.
    Class c = parent.getClass();
    String camelCaseName = this.getCamelCaseName(objectName);
    String methodName = "get" + camelCaseName;
    Method method = c.getMethod(methodName, (Class[]) null);
    XmlObject elemento = (XmlObject) method.invoke(parent, (Object[]) null);
    if (elemento == null) {
      elemento = this.newXmlObject(parent, objectName);
    }
    return elemento;
  }


  /**
   * Tenta di recuperare prima l'elemento xml object, altrimenti cerca l'array di collection e lo ritorna.
   *
   * @param parent the parent
   * @param elementName the element name
   * @return xml object array
   * @throws Exception the exception
   */
  protected XmlObject[] getXmlObjects(final XmlObject parent, final String elementName) throws Exception {
    // Single elements expose a plain getter. For repeated elements that getter needs an index, so
    // the lookup fails and falls back to the array getter.
    try {
      Method getElemento = parent.getClass().getMethod("get" + this.getCamelCaseName(elementName), (Class[]) null);
      XmlObject elementoObject = (XmlObject) getElemento.invoke(parent, (Object[]) null);
      // A single element that is absent comes back as a one-item array holding null, not an empty
      // array.
      return new XmlObject[] {
              elementoObject
      };
    } catch (Exception e) {
      // Si tratta di un array
      return this.getElementArray(parent, elementName);
    }
  }

  /**
   * Verifica se esiste il metodo dell'array di un elemento con il nome.
   *
   * @param parent the parent
   * @param subName the sub name
   * @return boolean
   */
  protected boolean hasArray(final XmlObject parent, final String subName) {
    // Reports only whether the array getter exists and can be invoked, not whether the array has
    // any items.
    try {
      this.getElementArray(parent, subName);
      return true;
    } catch (Exception e) {
      return false;
    }
  }

  /**
   * Unset su un elemento.
   *
   * @param parent the parent
   * @param elementName the element name
   * @throws Exception the exception
   */
  protected void unsetElement(final XmlObject parent, final String elementName) throws Exception {
    Method removeElement = parent.getClass().getMethod("unset" + this.getCamelCaseName(elementName));
    removeElement.invoke(parent, (Object[]) null);
  }

  /**
   * Rimuove l'elemento all'indice indicato.
   *
   * @param parent the parent
   * @param elementName the element name
   * @param removeIndex the remove index
   * @throws Exception the exception
   */
  protected void removeElement(final XmlObject parent, final String elementName, final int removeIndex) throws Exception {
    // The remove method takes a primitive int index, so Integer.TYPE is required to find it.
    Method removeElement = parent.getClass().getMethod("remove" + this.getCamelCaseName(elementName), new Class[] {
            Integer.TYPE
    });
    removeElement.invoke(parent, new Object[] {
            Integer.valueOf(removeIndex)
    });
  }

  /**
   * Metodo che cerca e ritorna l'array di XMLObject del parent,<br>
   * invocando il metodo <code>get + subName + Array</code>.
   *
   * @param parent the parent
   * @param subName the sub name
   * @return xml object[]
   * @throws Exception the exception
   */
  protected XmlObject[] getElementArray(final XmlObject parent, final String subName) throws Exception {
    // Uses the XMLBeans convention of a "get" plus name plus "Array" method for repeated elements.
    Method get = parent.getClass().getMethod("get" + this.getCamelCaseName(subName) + "Array");
    return (XmlObject[]) get.invoke(parent);
  }

}
