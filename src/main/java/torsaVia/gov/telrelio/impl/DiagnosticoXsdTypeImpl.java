/*
 * Adds three fields to the base diagnostic record: a string Path and int Line and Col, each held
 * as a child element in the XmlBeans store. Like the parent, every method locks monitor(), calls
 * check_orphaned() and reads or writes only the first child of its name, adding it on first set.
 * Path has no isSet or unset, while Line and Col have both; their int getters return 0 for a
 * missing child, so isSetLine() and isSetCol() are the way to tell absence from a stored zero.
 */
package torsaVia.gov.telrelio.impl;

import torsaVia.gov.telrelio.DiagnosticoXsdType;

import org.apache.xmlbeans.SchemaType;

/**
 * An XML DiagnosticoXsd(@urn:www.telrelio.gov.it:specificheTecniche:sco:common:v2).
 *
 * This is a complex type.
 */
public class DiagnosticoXsdTypeImpl extends DiagnosticoTypeImpl implements DiagnosticoXsdType {
    private static final long serialVersionUID = 1L;
    
    public DiagnosticoXsdTypeImpl(SchemaType sType) {
        super(sType);
    }
    
    /**
     * Key for the Path child, read and written as a string.
     */
    private static final javax.xml.namespace.QName PATH = new javax.xml.namespace.QName(
            "urn:www.telrelio.gov.it:specificheTecniche:sco:common:v2", "Path");
    /**
     * Key for the Line child, read and written as an int.
     */
    private static final javax.xml.namespace.QName LINE = new javax.xml.namespace.QName(
            "urn:www.telrelio.gov.it:specificheTecniche:sco:common:v2", "Line");
    /**
     * Key for the Col child, read and written as an int.
     */
    private static final javax.xml.namespace.QName COL = new javax.xml.namespace.QName(
            "urn:www.telrelio.gov.it:specificheTecniche:sco:common:v2", "Col");

    /**
     * Gets the "Path" element
     */
    @Override
    public java.lang.String getPath() {
        synchronized (monitor()) {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue) get_store().find_element_user(PATH, 0);
            // Path has no isSet or unset, so a null from this getter is the only sign the child is
            // missing.
            if (target == null) {
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "Path" element
     */
    @Override
    public org.apache.xmlbeans.XmlString xgetPath() {
        synchronized (monitor()) {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString) get_store().find_element_user(PATH, 0);
            // Returns the live XmlString or null; edits through it change the document directly.
            return target;
        }
    }
    
    /**
     * Sets the "Path" element
     */
    @Override
    public void setPath(java.lang.String path) {
        synchronized (monitor()) {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue) get_store().find_element_user(PATH, 0);
            // Adds Path only when absent, so repeated calls keep a single child holding the latest
            // value.
            if (target == null) {
                target = (org.apache.xmlbeans.SimpleValue) get_store().add_element_user(PATH);
            }
            target.setStringValue(path);
        }
    }
    
    /**
     * Sets (as xml) the "Path" element
     */
    @Override
    public void xsetPath(org.apache.xmlbeans.XmlString path) {
        synchronized (monitor()) {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString) get_store().find_element_user(PATH, 0);
            if (target == null) {
                target = (org.apache.xmlbeans.XmlString) get_store().add_element_user(PATH);
            }
            // Copies the given XmlString's content into the child instead of attaching the
            // argument.
            target.set(path);
        }
    }
    
    /**
     * Gets the "Line" element
     */
    @Override
    public int getLine() {
        synchronized (monitor()) {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue) get_store().find_element_user(LINE, 0);
            // A missing Line reads as 0, just like a stored zero; check isSetLine() first when the
            // difference matters.
            if (target == null) {
                return 0;
            }
            return target.getIntValue();
        }
    }
    
    /**
     * Gets (as xml) the "Line" element
     */
    @Override
    public org.apache.xmlbeans.XmlInt xgetLine() {
        synchronized (monitor()) {
            check_orphaned();
            org.apache.xmlbeans.XmlInt target = null;
            // Null here is the typed view of the missing-child case that getLine() reports as 0.
            target = (org.apache.xmlbeans.XmlInt) get_store().find_element_user(LINE, 0);
            return target;
        }
    }
    
    /**
     * True if has "Line" element
     */
    @Override
    public boolean isSetLine() {
        synchronized (monitor()) {
            check_orphaned();
            // Counts children, so it answers presence without reading or converting the value.
            return get_store().count_elements(LINE) != 0;
        }
    }
    
    /**
     * Sets the "Line" element
     */
    @Override
    public void setLine(int line) {
        synchronized (monitor()) {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue) get_store().find_element_user(LINE, 0);
            // Created on first use; later calls overwrite the same child.
            if (target == null) {
                target = (org.apache.xmlbeans.SimpleValue) get_store().add_element_user(LINE);
            }
            target.setIntValue(line);
        }
    }
    
    /**
     * Sets (as xml) the "Line" element
     */
    @Override
    public void xsetLine(org.apache.xmlbeans.XmlInt line) {
        synchronized (monitor()) {
            check_orphaned();
            org.apache.xmlbeans.XmlInt target = null;
            target = (org.apache.xmlbeans.XmlInt) get_store().find_element_user(LINE, 0);
            if (target == null) {
                target = (org.apache.xmlbeans.XmlInt) get_store().add_element_user(LINE);
            }
            // set() copies the XmlInt's value into this child; the argument stays detached.
            target.set(line);
        }
    }
    
    /**
     * Unsets the "Line" element
     */
    @Override
    public void unsetLine() {
        synchronized (monitor()) {
            check_orphaned();
            // Once removed, getLine() falls back to 0 and xgetLine() to null.
            get_store().remove_element(LINE, 0);
        }
    }
    
    /**
     * Gets the "Col" element
     */
    @Override
    public int getCol() {
        synchronized (monitor()) {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue) get_store().find_element_user(COL, 0);
            // Same rule as getLine: an absent Col and a stored zero both return 0.
            if (target == null) {
                return 0;
            }
            return target.getIntValue();
        }
    }
    
    /**
     * Gets (as xml) the "Col" element
     */
    @Override
    public org.apache.xmlbeans.XmlInt xgetCol() {
        synchronized (monitor()) {
            check_orphaned();
            org.apache.xmlbeans.XmlInt target = null;
            target = (org.apache.xmlbeans.XmlInt) get_store().find_element_user(COL, 0);
            return target;
        }
    }
    
    /**
     * True if has "Col" element
     */
    @Override
    public boolean isSetCol() {
        synchronized (monitor()) {
            check_orphaned();
            // Presence test for Col, distinguishing a real 0 from a missing element.
            return get_store().count_elements(COL) != 0;
        }
    }
    
    /**
     * Sets the "Col" element
     */
    @Override
    public void setCol(int col) {
        synchronized (monitor()) {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue) get_store().find_element_user(COL, 0);
            if (target == null) {
                // Adds Col only when absent, so at most one is created through these setters.
                target = (org.apache.xmlbeans.SimpleValue) get_store().add_element_user(COL);
            }
            target.setIntValue(col);
        }
    }
    
    /**
     * Sets (as xml) the "Col" element
     */
    @Override
    public void xsetCol(org.apache.xmlbeans.XmlInt col) {
        synchronized (monitor()) {
            check_orphaned();
            org.apache.xmlbeans.XmlInt target = null;
            target = (org.apache.xmlbeans.XmlInt) get_store().find_element_user(COL, 0);
            if (target == null) {
                target = (org.apache.xmlbeans.XmlInt) get_store().add_element_user(COL);
            }
            // Copies content from the given XmlInt into the existing or new child.
            target.set(col);
        }
    }
    
    /**
     * Unsets the "Col" element
     */
    @Override
    public void unsetCol() {
        synchronized (monitor()) {
            check_orphaned();
            // Removes the first Col child; getCol() then returns 0 if no other Col remains.
            get_store().remove_element(COL, 0);
        }
    }
    
}
