/*
 * Extends the base diagnostic element with a location: a Path string and integer Line and Col
 * children, alongside the inherited ReturnCode, Message and MessageKey. Each property is read or
 * written as a child element at position 0 in the XMLBeans store. This happens under the document
 * monitor lock, after check_orphaned confirms the node is still attached. Setters create the
 * element on first use and overwrite it afterwards; Line and Col can also be tested and removed,
 * while Path can only be read and written.
 */
package taldaRo.gov.telrelio.impl;

import taldaRo.gov.telrelio.DiagnosticoXsdType;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlInt;
import org.apache.xmlbeans.XmlString;

public class DiagnosticoXsdTypeImpl
    extends DiagnosticoTypeImpl
    implements DiagnosticoXsdType
{
    private static final long serialVersionUID = 1L;
    /**
     * The three location names share the namespace of the inherited elements, so all six children
     * are looked up the same way.
     */
    private static final QName PATH$0 = 
        new QName("urn:www.telrelio.gov.it:specificheTecniche:sco:common:v3", "Path");
    private static final QName LINE$2 = 
        new QName("urn:www.telrelio.gov.it:specificheTecniche:sco:common:v3", "Line");
    private static final QName COL$4 = 
        new QName("urn:www.telrelio.gov.it:specificheTecniche:sco:common:v3", "Col");
    
    public DiagnosticoXsdTypeImpl(SchemaType sType)
    {
        super(sType);
    }
    
    public String getPath()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_element_user(PATH$0, 0);
            if (target == null)
            {
                // null means no Path element exists; with no isSetPath in this class, this null is
                // how callers detect absence.
                return null;
            }
            return target.getStringValue();
        }
    }
    
    public XmlString xgetPath()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            // Gives the Path element typed as XmlString, or null when it is missing.
            target = (XmlString)get_store().find_element_user(PATH$0, 0);
            return target;
        }
    }
    
    public void setPath(String path)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_element_user(PATH$0, 0);
            if (target == null)
            {
                // Path has no unset in this class, so after this first add the element can be
                // rewritten but not removed here.
                target = (SimpleValue)get_store().add_element_user(PATH$0);
            }
            target.setStringValue(path);
        }
    }
    
    public void xsetPath(XmlString path)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString)get_store().find_element_user(PATH$0, 0);
            if (target == null)
            {
                target = (XmlString)get_store().add_element_user(PATH$0);
            }
            target.set(path);
        }
    }
    
    public int getLine()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_element_user(LINE$2, 0);
            if (target == null)
            {
                return 0;
            }
            return target.getIntValue();
        }
    }
    
    public XmlInt xgetLine()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlInt target = null;
            target = (XmlInt)get_store().find_element_user(LINE$2, 0);
            return target;
        }
    }
    
    public boolean isSetLine()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Counts every Line child, so this is true whenever at least one exists.
            return get_store().count_elements(LINE$2) != 0;
        }
    }
    
    public void setLine(int line)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_element_user(LINE$2, 0);
            if (target == null)
            {
                target = (SimpleValue)get_store().add_element_user(LINE$2);
            }
            // setIntValue stores the int as the element's text; for example, setLine(12) followed
            // by getLine() returns 12.
            target.setIntValue(line);
        }
    }
    
    public void xsetLine(XmlInt line)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlInt target = null;
            target = (XmlInt)get_store().find_element_user(LINE$2, 0);
            if (target == null)
            {
                target = (XmlInt)get_store().add_element_user(LINE$2);
            }
            // Copies the given XmlInt's content into the stored Line rather than keeping the
            // argument object.
            target.set(line);
        }
    }
    
    public void unsetLine()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Removes the first Line; afterwards getLine returns 0 and isSetLine returns false, if
            // only one existed.
            get_store().remove_element(LINE$2, 0);
        }
    }
    
    public int getCol()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_element_user(COL$4, 0);
            if (target == null)
            {
                // Col follows the Line rules: it returns 0 when absent, so pair it with isSetCol
                // to separate a missing value from zero.
                return 0;
            }
            return target.getIntValue();
        }
    }
    
    public XmlInt xgetCol()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlInt target = null;
            target = (XmlInt)get_store().find_element_user(COL$4, 0);
            return target;
        }
    }
    
    public boolean isSetCol()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().count_elements(COL$4) != 0;
        }
    }
    
    public void setCol(int col)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_element_user(COL$4, 0);
            if (target == null)
            {
                target = (SimpleValue)get_store().add_element_user(COL$4);
            }
            // Like setLine, this adds Col only when missing, so the setter never produces a second
            // Col.
            target.setIntValue(col);
        }
    }
    
    public void xsetCol(XmlInt col)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlInt target = null;
            target = (XmlInt)get_store().find_element_user(COL$4, 0);
            if (target == null)
            {
                target = (XmlInt)get_store().add_element_user(COL$4);
            }
            target.set(col);
        }
    }
    
    public void unsetCol()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Removes only the first Col child.
            get_store().remove_element(COL$4, 0);
        }
    }
}
