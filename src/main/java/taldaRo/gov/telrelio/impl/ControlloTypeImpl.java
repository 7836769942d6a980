/*
 * Gives typed access to the repeating DiagnosticoControllo child elements of an XMLBeans element:
 * read or replace them all, get or set one by index, insert, append, remove and count. Each method
 * except the whole-array setter takes the document's monitor lock. Every method calls
 * check_orphaned to reject a node that has left its document, then works on the store by the
 * single name in DIAGNOSTICOCONTROLLO$0. Every index therefore counts only children with that
 * name.
 */
package taldaRo.gov.telrelio.impl;

import taldaRo.gov.telrelio.ControlloType;
import taldaRo.gov.telrelio.DiagnosticoControlloType;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

public class ControlloTypeImpl
    extends XmlComplexContentImpl
    implements ControlloType
{
    private static final long serialVersionUID = 1L;
    /**
     * Every store lookup in this class matches on this name, and both the namespace and the local
     * name must agree with the element in the XML.
     */
    private static final QName DIAGNOSTICOCONTROLLO$0 = 
        new QName("urn:www.telrelio.gov.it:specificheTecniche:sco:common:v3", "DiagnosticoControllo");
    
    public ControlloTypeImpl(SchemaType sType)
    {
        super(sType);
    }
    
    public DiagnosticoControlloType[] getDiagnosticoControlloArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            List targetList = new ArrayList();
            // Collects all matching children in document order into a new array, so elements added
            // or removed later do not change its length.
            get_store().find_all_element_users(DIAGNOSTICOCONTROLLO$0, targetList);
            DiagnosticoControlloType[] result = new DiagnosticoControlloType[targetList.size()];
            targetList.toArray(result);
            return result;
        }
    }
    
    public DiagnosticoControlloType getDiagnosticoControlloArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            DiagnosticoControlloType target = null;
            target = (DiagnosticoControlloType)get_store().find_element_user(DIAGNOSTICOCONTROLLO$0, i);
            // The store gives null for an index past the last child: with two children, index 1
            // gives the second, while index 2 reaches this branch and throws.
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }
    
    public int sizeOfDiagnosticoControlloArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().count_elements(DIAGNOSTICOCONTROLLO$0);
        }
    }
    
    public void setDiagnosticoControlloArray(DiagnosticoControlloType[] diagnosticoControlloArray)
    {
        check_orphaned();
        // Replaces the existing DiagnosticoControllo children with the contents of the given
        // array.
        arraySetterHelper(diagnosticoControlloArray, DIAGNOSTICOCONTROLLO$0);
    }
    
    public void setDiagnosticoControlloArray(int i, DiagnosticoControlloType diagnosticoControllo)
    {
        synchronized (monitor())
        {
            check_orphaned();
            DiagnosticoControlloType target = null;
            target = (DiagnosticoControlloType)get_store().find_element_user(DIAGNOSTICOCONTROLLO$0, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            // Copies the argument's content into the element already at index i, so that slot
            // keeps its place among its siblings.
            target.set(diagnosticoControllo);
        }
    }
    
    public DiagnosticoControlloType insertNewDiagnosticoControllo(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            DiagnosticoControlloType target = null;
            // Creates an empty element at position i among the same-named children: with three
            // children, inserting at 1 makes the new one second and moves the old second to index
            // 2.
            target = (DiagnosticoControlloType)get_store().insert_element_user(DIAGNOSTICOCONTROLLO$0, i);
            return target;
        }
    }
    
    public DiagnosticoControlloType addNewDiagnosticoControllo()
    {
        synchronized (monitor())
        {
            check_orphaned();
            DiagnosticoControlloType target = null;
            target = (DiagnosticoControlloType)get_store().add_element_user(DIAGNOSTICOCONTROLLO$0);
            return target;
        }
    }
    
    public void removeDiagnosticoControllo(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            get_store().remove_element(DIAGNOSTICOCONTROLLO$0, i);
        }
    }
}
