/*
 * Exposes the repeated DiagnosticoControllo children of an XmlBeans store node as an indexed list
 * of DiagnosticoControlloType values. Every accessor calls check_orphaned() and then works
 * straight on the store through the DIAGNOSTICOCONTROLLO name, so reads, inserts, appends and
 * removals act on the live XML rather than on a copy. Each accessor but the whole-array setter
 * holds monitor() while it runs; that setter hands the replacement to the inherited
 * arraySetterHelper.
 */
package torsaVia.gov.telrelio.impl;

import torsaVia.gov.telrelio.ControlloType;
import torsaVia.gov.telrelio.DiagnosticoControlloType;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * An XML Controllo(@urn:www.telrelio.gov.it:specificheTecniche:sco:common:v2).
 *
 * This is a complex type.
 */
public class ControlloTypeImpl extends XmlComplexContentImpl implements ControlloType {
    private static final long serialVersionUID = 1L;
    
    /**
     * Passes the schema type to the base class, which binds this instance to it.
     */
    public ControlloTypeImpl(SchemaType sType) {
        super(sType);
    }
    
    /**
     * Key for every store call below; both the namespace and the local name must match the child
     * element exactly, or lookups and counts find nothing.
     */
    private static final javax.xml.namespace.QName DIAGNOSTICOCONTROLLO = new javax.xml.namespace.QName(
            "urn:www.telrelio.gov.it:specificheTecniche:sco:common:v2", "DiagnosticoControllo");

    /**
     * Gets array of all "DiagnosticoControllo" elements
     */
    @Override
    public DiagnosticoControlloType[] getDiagnosticoControlloArray() {
        synchronized (monitor()) {
            check_orphaned();
            // Children are collected in the order the store returns them; with none present the
            // result is an empty array, not null.
            java.util.List targetList = new java.util.ArrayList();
            get_store().find_all_element_users(DIAGNOSTICOCONTROLLO, targetList);
            DiagnosticoControlloType[] result = new DiagnosticoControlloType[targetList.size()];
            targetList.toArray(result);
            return result;
        }
    }
    
    /**
     * Gets ith "DiagnosticoControllo" element
     */
    @Override
    public DiagnosticoControlloType getDiagnosticoControlloArray(int i) {
        synchronized (monitor()) {
            check_orphaned();
            DiagnosticoControlloType target = null;
            target = (DiagnosticoControlloType) get_store().find_element_user(DIAGNOSTICOCONTROLLO, i);
            // The store gives null for an index past the end, and that is turned into an exception
            // here: with two children, i = 2 throws.
            if (target == null) {
                throw new IndexOutOfBoundsException();
            }
            return (DiagnosticoControlloType) target;
        }
    }
    
    /**
     * Returns number of "DiagnosticoControllo" element
     */
    @Override
    public int sizeOfDiagnosticoControlloArray() {
        synchronized (monitor()) {
            check_orphaned();
            return get_store().count_elements(DIAGNOSTICOCONTROLLO);
        }
    }
    
    /**
     * Sets array of all "DiagnosticoControllo" element
     */
    @Override
    public void setDiagnosticoControlloArray(DiagnosticoControlloType[] diagnosticoControlloArray) {
        check_orphaned();
        arraySetterHelper(diagnosticoControlloArray, DIAGNOSTICOCONTROLLO);
    }
    
    /**
     * Sets ith "DiagnosticoControllo" element
     */
    @Override
    public void setDiagnosticoControlloArray(int i, DiagnosticoControlloType diagnosticoControllo) {
        synchronized (monitor()) {
            check_orphaned();
            DiagnosticoControlloType target = null;
            target = (DiagnosticoControlloType) get_store().find_element_user(DIAGNOSTICOCONTROLLO, i);
            if (target == null) {
                throw new IndexOutOfBoundsException();
            }
            // Copies the new content into the child already at i and never adds one, so i must be
            // below sizeOfDiagnosticoControlloArray().
            target.set(diagnosticoControllo);
        }
    }
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "DiagnosticoControllo" element
     */
    @Override
    public DiagnosticoControlloType insertNewDiagnosticoControllo(int i) {
        synchronized (monitor()) {
            check_orphaned();
            DiagnosticoControlloType target = null;
            // Creates an empty child at position i and moves the child at i and those after it one
            // place later: inserting at 0 with three children makes the old first one index 1.
            target = (DiagnosticoControlloType) get_store().insert_element_user(DIAGNOSTICOCONTROLLO, i);
            return target;
        }
    }
    
    /**
     * Appends and returns a new empty value (as xml) as the last "DiagnosticoControllo" element
     */
    @Override
    public DiagnosticoControlloType addNewDiagnosticoControllo() {
        synchronized (monitor()) {
            check_orphaned();
            DiagnosticoControlloType target = null;
            // Appends after the last child; the returned object is the live node, so callers fill
            // it in after the call.
            target = (DiagnosticoControlloType) get_store().add_element_user(DIAGNOSTICOCONTROLLO);
            return target;
        }
    }
    
    /**
     * Removes the ith "DiagnosticoControllo" element
     */
    @Override
    public void removeDiagnosticoControllo(int i) {
        synchronized (monitor()) {
            check_orphaned();
            // Later children move down one index after the removal.
            get_store().remove_element(DIAGNOSTICOCONTROLLO, i);
        }
    }
    
}
