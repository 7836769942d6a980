/*
 * Maps the base diagnostic element to Java: an integer ReturnCode and two optional strings,
 * Message and MessageKey, each held as a child element in the XMLBeans store.
 * DiagnosticoControlloTypeImpl and DiagnosticoXsdTypeImpl extend this class and add their own
 * children, so the constants and accessors here also serve those types. Each accessor takes the
 * document monitor lock and confirms the node is still attached with check_orphaned. It then
 * finds, adds, counts or removes the child at position 0 by its QName.
 */
package taldaRo.gov.telrelio.impl;

import taldaRo.gov.telrelio.DiagnosticoType;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlInt;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

public class DiagnosticoTypeImpl
    extends XmlComplexContentImpl
    implements DiagnosticoType
{
    private static final long serialVersionUID = 1L;
    /**
     * Lookup key for ReturnCode; unlike Message and MessageKey, this element has no isSet or unset
     * accessor in this class.
     */
    private static final QName RETURNCODE$0 = 
        new QName("urn:www.telrelio.gov.it:specificheTecniche:sco:common:v3", "ReturnCode");
    private static final QName MESSAGE$2 = 
        new QName("urn:www.telrelio.gov.it:specificheTecniche:sco:common:v3", "Message");
    private static final QName MESSAGEKEY$4 = 
        new QName("urn:www.telrelio.gov.it:specificheTecniche:sco:common:v3", "MessageKey");
    
    public DiagnosticoTypeImpl(SchemaType sType)
    {
        super(sType);
    }
    
    public int getReturnCode()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_element_user(RETURNCODE$0, 0);
            if (target == null)
            {
                // An absent ReturnCode and a stored 0 both return 0; xgetReturnCode returns null
                // only in the absent case, so use it to tell the two apart.
                return 0;
            }
            // Reads the element's text as an int through SimpleValue, so the caller gets a
            // primitive, never null.
            return target.getIntValue();
        }
    }
    
    public XmlInt xgetReturnCode()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlInt target = null;
            // Gives the stored element typed as XmlInt, or null when no ReturnCode exists yet.
            target = (XmlInt)get_store().find_element_user(RETURNCODE$0, 0);
            return target;
        }
    }
    
    public void setReturnCode(int returnCode)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_element_user(RETURNCODE$0, 0);
            if (target == null)
            {
                // Creates the element on the first call; because ReturnCode has no unset here,
                // once written it cannot be removed through this class.
                target = (SimpleValue)get_store().add_element_user(RETURNCODE$0);
            }
            target.setIntValue(returnCode);
        }
    }
    
    public void xsetReturnCode(XmlInt returnCode)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlInt target = null;
            target = (XmlInt)get_store().find_element_user(RETURNCODE$0, 0);
            if (target == null)
            {
                target = (XmlInt)get_store().add_element_user(RETURNCODE$0);
            }
            // Copies the content of the given XmlInt into the stored element rather than storing
            // the argument object itself.
            target.set(returnCode);
        }
    }
    
    public String getMessage()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_element_user(MESSAGE$2, 0);
            if (target == null)
            {
                // null comes back only when no Message element exists.
                return null;
            }
            return target.getStringValue();
        }
    }
    
    public XmlString xgetMessage()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString)get_store().find_element_user(MESSAGE$2, 0);
            return target;
        }
    }
    
    public boolean isSetMessage()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // True when at least one Message child exists, counting all of them.
            return get_store().count_elements(MESSAGE$2) != 0;
        }
    }
    
    public void setMessage(String message)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_element_user(MESSAGE$2, 0);
            if (target == null)
            {
                // The element is added only when missing, so repeated calls overwrite the same
                // Message rather than appending another.
                target = (SimpleValue)get_store().add_element_user(MESSAGE$2);
            }
            target.setStringValue(message);
        }
    }
    
    public void xsetMessage(XmlString message)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString)get_store().find_element_user(MESSAGE$2, 0);
            if (target == null)
            {
                target = (XmlString)get_store().add_element_user(MESSAGE$2);
            }
            // Copies the given XmlString's content into the single Message element, creating that
            // element first if needed.
            target.set(message);
        }
    }
    
    public void unsetMessage()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Removes the first Message; afterwards getMessage returns null and isSetMessage
            // false, provided the document held only one.
            get_store().remove_element(MESSAGE$2, 0);
        }
    }
    
    public String getMessageKey()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_element_user(MESSAGEKEY$4, 0);
            if (target == null)
            {
                return null;
            }
            // MessageKey follows the same rules as Message under its own QName, so the two are set
            // and cleared independently.
            return target.getStringValue();
        }
    }
    
    public XmlString xgetMessageKey()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString)get_store().find_element_user(MESSAGEKEY$4, 0);
            return target;
        }
    }
    
    public boolean isSetMessageKey()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().count_elements(MESSAGEKEY$4) != 0;
        }
    }
    
    public void setMessageKey(String messageKey)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_element_user(MESSAGEKEY$4, 0);
            if (target == null)
            {
                // Same add-if-missing step as setMessage, keeping at most one MessageKey from this
                // setter.
                target = (SimpleValue)get_store().add_element_user(MESSAGEKEY$4);
            }
            target.setStringValue(messageKey);
        }
    }
    
    public void xsetMessageKey(XmlString messageKey)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString)get_store().find_element_user(MESSAGEKEY$4, 0);
            if (target == null)
            {
                target = (XmlString)get_store().add_element_user(MESSAGEKEY$4);
            }
            target.set(messageKey);
        }
    }
    
    public void unsetMessageKey()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Removes only the first MessageKey child.
            get_store().remove_element(MESSAGEKEY$4, 0);
        }
    }
}
