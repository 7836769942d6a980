/*
 * Extends the base diagnostic element with three optional children, FieldName, FieldValue and
 * CalcValue, on top of ReturnCode, Message and MessageKey inherited from DiagnosticoTypeImpl. Each
 * field has the same six accessors: a string getter and setter through SimpleValue, an x-getter
 * and x-setter using the schema type DatoANType or DatoNUType, an isSet test and an unset. All of
 * them lock the document monitor, call check_orphaned, and reach the element by its QName at
 * position 0 in the store. As a result, a set creates the element on first use and overwrites it
 * afterwards.
 */
package taldaRo.gov.telrelio.impl;

import velneDor.gov.telrelio.DatoANType;
import velneDor.gov.telrelio.DatoNUType;

import taldaRo.gov.telrelio.DiagnosticoControlloType;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;

public class DiagnosticoControlloTypeImpl
    extends DiagnosticoTypeImpl
    implements DiagnosticoControlloType
{
    private static final long serialVersionUID = 1L;
    /**
     * The three element names share one namespace with the inherited ReturnCode, Message and
     * MessageKey names, and a mismatch in either part of a name would make its lookups find
     * nothing.
     */
    private static final QName FIELDNAME$0 = 
        new QName("urn:www.telrelio.gov.it:specificheTecniche:sco:common:v3", "FieldName");
    private static final QName FIELDVALUE$2 = 
        new QName("urn:www.telrelio.gov.it:specificheTecniche:sco:common:v3", "FieldValue");
    private static final QName CALCVALUE$4 = 
        new QName("urn:www.telrelio.gov.it:specificheTecniche:sco:common:v3", "CalcValue");
    
    public DiagnosticoControlloTypeImpl(SchemaType sType)
    {
        super(sType);
    }
    
    public String getFieldName()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_element_user(FIELDNAME$0, 0);
            // null comes back only when no FieldName element exists, so callers can test absence
            // without calling isSetFieldName.
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }
    
    public DatoANType xgetFieldName()
    {
        synchronized (monitor())
        {
            check_orphaned();
            DatoANType target = null;
            // Gives the stored element typed as DatoANType, or null when absent; unlike
            // getFieldName it returns the schema-typed object, not just its text.
            target = (DatoANType)get_store().find_element_user(FIELDNAME$0, 0);
            return target;
        }
    }
    
    public boolean isSetFieldName()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Counts every FieldName child, not only the first, so this is true whenever at least
            // one exists.
            return get_store().count_elements(FIELDNAME$0) != 0;
        }
    }
    
    public void setFieldName(String fieldName)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_element_user(FIELDNAME$0, 0);
            // Adding only when the lookup fails means this setter never appends a second
            // FieldName: the first call creates it and later calls overwrite its text.
            if (target == null)
            {
                target = (SimpleValue)get_store().add_element_user(FIELDNAME$0);
            }
            target.setStringValue(fieldName);
        }
    }
    
    public void xsetFieldName(DatoANType fieldName)
    {
        synchronized (monitor())
        {
            check_orphaned();
            DatoANType target = null;
            target = (DatoANType)get_store().find_element_user(FIELDNAME$0, 0);
            if (target == null)
            {
                target = (DatoANType)get_store().add_element_user(FIELDNAME$0);
            }
            // set copies the given DatoANType's content into the stored element, so the document
            // holds its own value rather than the argument object.
            target.set(fieldName);
        }
    }
    
    public void unsetFieldName()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Removes only the first FieldName: if a parsed document held two, the second remains
            // and isSetFieldName still reports true.
            get_store().remove_element(FIELDNAME$0, 0);
        }
    }
    
    public String getFieldValue()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_element_user(FIELDVALUE$2, 0);
            // FieldValue is read here as plain text even though xgetFieldValue types it as
            // DatoNUType, so no numeric conversion happens on this path.
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }
    
    public DatoNUType xgetFieldValue()
    {
        synchronized (monitor())
        {
            check_orphaned();
            DatoNUType target = null;
            target = (DatoNUType)get_store().find_element_user(FIELDVALUE$2, 0);
            return target;
        }
    }
    
    public boolean isSetFieldValue()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Same counting rule as isSetFieldName, applied to FieldValue children only.
            return get_store().count_elements(FIELDVALUE$2) != 0;
        }
    }
    
    public void setFieldValue(String fieldValue)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_element_user(FIELDVALUE$2, 0);
            if (target == null)
            {
                // Uses the same create-on-first-use step as FieldName; setStringValue then writes
                // the text as given, with no conversion to a number.
                target = (SimpleValue)get_store().add_element_user(FIELDVALUE$2);
            }
            target.setStringValue(fieldValue);
        }
    }
    
    public void xsetFieldValue(DatoNUType fieldValue)
    {
        synchronized (monitor())
        {
            check_orphaned();
            DatoNUType target = null;
            target = (DatoNUType)get_store().find_element_user(FIELDVALUE$2, 0);
            if (target == null)
            {
                target = (DatoNUType)get_store().add_element_user(FIELDVALUE$2);
            }
            // Copies the given DatoNUType content into the single FieldValue element, creating it
            // first if needed.
            target.set(fieldValue);
        }
    }
    
    public void unsetFieldValue()
    {
        synchronized (monitor())
        {
            check_orphaned();
            get_store().remove_element(FIELDVALUE$2, 0);
        }
    }
    
    public String getCalcValue()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            // CalcValue follows the FieldValue rules under its own element name, so setting or
            // clearing one never touches the other.
            target = (SimpleValue)get_store().find_element_user(CALCVALUE$4, 0);
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }
    
    public DatoNUType xgetCalcValue()
    {
        synchronized (monitor())
        {
            check_orphaned();
            DatoNUType target = null;
            target = (DatoNUType)get_store().find_element_user(CALCVALUE$4, 0);
            return target;
        }
    }
    
    public boolean isSetCalcValue()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().count_elements(CALCVALUE$4) != 0;
        }
    }
    
    public void setCalcValue(String calcValue)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_element_user(CALCVALUE$4, 0);
            if (target == null)
            {
                target = (SimpleValue)get_store().add_element_user(CALCVALUE$4);
            }
            target.setStringValue(calcValue);
        }
    }
    
    public void xsetCalcValue(DatoNUType calcValue)
    {
        synchronized (monitor())
        {
            check_orphaned();
            DatoNUType target = null;
            target = (DatoNUType)get_store().find_element_user(CALCVALUE$4, 0);
            if (target == null)
            {
                target = (DatoNUType)get_store().add_element_user(CALCVALUE$4);
            }
            // As with FieldValue, the element is added only when missing, so repeated calls
            // rewrite the same CalcValue.
            target.set(calcValue);
        }
    }
    
    public void unsetCalcValue()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Removes the first CalcValue; afterwards getCalcValue returns null if the document
            // held only one.
            get_store().remove_element(CALCVALUE$4, 0);
        }
    }
}
