/*
 * Extends the base diagnostic record with three single-occurrence children, FieldName, FieldValue
 * and CalcValue, and keeps ReturnCode, Message and MessageKey from DiagnosticoTypeImpl. Each child
 * has a plain string getter and setter, an x-prefixed pair that works on the schema-typed node
 * (DatoANType for FieldName, DatoNUType for the other two), an isSet test and an unset. Every
 * method locks monitor(), calls check_orphaned() and touches only the first matching child, index
 * 0; setters create that child on first use.
 */
package torsaVia.gov.telrelio.impl;

import velneDor.gov.telrelio.DatoANType;
import velneDor.gov.telrelio.DatoNUType;

import torsaVia.gov.telrelio.DiagnosticoControlloType;

import org.apache.xmlbeans.SchemaType;

/**
 * An XML DiagnosticoControllo(@urn:www.telrelio.gov.it:specificheTecniche:sco:common:v2).
 *
 * This is a complex type.
 */
public class DiagnosticoControlloTypeImpl extends DiagnosticoTypeImpl implements DiagnosticoControlloType {
    private static final long serialVersionUID = 1L;
    
    public DiagnosticoControlloTypeImpl(SchemaType sType) {
        super(sType);
    }
    
    /**
     * Key for the FieldName child, handled as DatoANType.
     */
    private static final javax.xml.namespace.QName FIELDNAME = new javax.xml.namespace.QName(
            "urn:www.telrelio.gov.it:specificheTecniche:sco:common:v2", "FieldName");
    /**
     * Key for the FieldValue child, handled as DatoNUType.
     */
    private static final javax.xml.namespace.QName FIELDVALUE = new javax.xml.namespace.QName(
            "urn:www.telrelio.gov.it:specificheTecniche:sco:common:v2", "FieldValue");
    /**
     * Key for the CalcValue child, also handled as DatoNUType.
     */
    private static final javax.xml.namespace.QName CALCVALUE = new javax.xml.namespace.QName(
            "urn:www.telrelio.gov.it:specificheTecniche:sco:common:v2", "CalcValue");

    /**
     * Gets the "FieldName" element
     */
    @Override
    public java.lang.String getFieldName() {
        synchronized (monitor()) {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // Only the first FieldName child is read; when none exists the result is null, not an
            // empty string.
            target = (org.apache.xmlbeans.SimpleValue) get_store().find_element_user(FIELDNAME, 0);
            if (target == null) {
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "FieldName" element
     */
    @Override
    public DatoANType xgetFieldName() {
        synchronized (monitor()) {
            check_orphaned();
            DatoANType target = null;
            // Returns the live typed node or null, so changes made through it land directly in
            // this document.
            target = (DatoANType) get_store().find_element_user(FIELDNAME, 0);
            return target;
        }
    }
    
    /**
     * True if has "FieldName" element
     */
    @Override
    public boolean isSetFieldName() {
        synchronized (monitor()) {
            check_orphaned();
            // Counts children instead of reading one, so an element that is present but empty
            // still reports true.
            return get_store().count_elements(FIELDNAME) != 0;
        }
    }
    
    /**
     * Sets the "FieldName" element
     */
    @Override
    public void setFieldName(java.lang.String fieldName) {
        synchronized (monitor()) {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue) get_store().find_element_user(FIELDNAME, 0);
            // Reuses the first child and adds one only when absent, so two calls in a row leave
            // one FieldName holding the second value.
            if (target == null) {
                target = (org.apache.xmlbeans.SimpleValue) get_store().add_element_user(FIELDNAME);
            }
            target.setStringValue(fieldName);
        }
    }
    
    /**
     * Sets (as xml) the "FieldName" element
     */
    @Override
    public void xsetFieldName(DatoANType fieldName) {
        synchronized (monitor()) {
            check_orphaned();
            DatoANType target = null;
            target = (DatoANType) get_store().find_element_user(FIELDNAME, 0);
            if (target == null) {
                target = (DatoANType) get_store().add_element_user(FIELDNAME);
            }
            // set() copies the content of the given node into this child; the argument itself is
            // not attached to the document.
            target.set(fieldName);
        }
    }
    
    /**
     * Unsets the "FieldName" element
     */
    @Override
    public void unsetFieldName() {
        synchronized (monitor()) {
            check_orphaned();
            // Removes the first FieldName child; on a node with exactly one, isSetFieldName() is
            // false afterwards.
            get_store().remove_element(FIELDNAME, 0);
        }
    }
    
    /**
     * Gets the "FieldValue" element
     */
    @Override
    public java.lang.String getFieldValue() {
        synchronized (monitor()) {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue) get_store().find_element_user(FIELDVALUE, 0);
            if (target == null) {
                return null;
            }
            // Returns the stored text as it is; no conversion through DatoNUType takes place on
            // this path.
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "FieldValue" element
     */
    @Override
    public DatoNUType xgetFieldValue() {
        synchronized (monitor()) {
            check_orphaned();
            DatoNUType target = null;
            // Null here means FieldValue is absent, the same case getFieldValue() reports as a
            // null string.
            target = (DatoNUType) get_store().find_element_user(FIELDVALUE, 0);
            return target;
        }
    }
    
    /**
     * True if has "FieldValue" element
     */
    @Override
    public boolean isSetFieldValue() {
        synchronized (monitor()) {
            check_orphaned();
            return get_store().count_elements(FIELDVALUE) != 0;
        }
    }
    
    /**
     * Sets the "FieldValue" element
     */
    @Override
    public void setFieldValue(java.lang.String fieldValue) {
        synchronized (monitor()) {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue) get_store().find_element_user(FIELDVALUE, 0);
            if (target == null) {
                // Created on first use, so a fresh node gains a FieldValue child only after one of
                // its setters runs.
                target = (org.apache.xmlbeans.SimpleValue) get_store().add_element_user(FIELDVALUE);
            }
            target.setStringValue(fieldValue);
        }
    }
    
    /**
     * Sets (as xml) the "FieldValue" element
     */
    @Override
    public void xsetFieldValue(DatoNUType fieldValue) {
        synchronized (monitor()) {
            check_orphaned();
            DatoNUType target = null;
            target = (DatoNUType) get_store().find_element_user(FIELDVALUE, 0);
            if (target == null) {
                target = (DatoNUType) get_store().add_element_user(FIELDVALUE);
            }
            // Copies content from the given DatoNUType into the existing or newly added child.
            target.set(fieldValue);
        }
    }
    
    /**
     * Unsets the "FieldValue" element
     */
    @Override
    public void unsetFieldValue() {
        synchronized (monitor()) {
            check_orphaned();
            // Affects only index 0, the same child every accessor here reads and writes.
            get_store().remove_element(FIELDVALUE, 0);
        }
    }
    
    /**
     * Gets the "CalcValue" element
     */
    @Override
    public java.lang.String getCalcValue() {
        synchronized (monitor()) {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // Same lookup as getFieldValue, keyed by CALCVALUE: null when the child is missing.
            target = (org.apache.xmlbeans.SimpleValue) get_store().find_element_user(CALCVALUE, 0);
            if (target == null) {
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "CalcValue" element
     */
    @Override
    public DatoNUType xgetCalcValue() {
        synchronized (monitor()) {
            check_orphaned();
            DatoNUType target = null;
            target = (DatoNUType) get_store().find_element_user(CALCVALUE, 0);
            return target;
        }
    }
    
    /**
     * True if has "CalcValue" element
     */
    @Override
    public boolean isSetCalcValue() {
        synchronized (monitor()) {
            check_orphaned();
            return get_store().count_elements(CALCVALUE) != 0;
        }
    }
    
    /**
     * Sets the "CalcValue" element
     */
    @Override
    public void setCalcValue(java.lang.String calcValue) {
        synchronized (monitor()) {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue) get_store().find_element_user(CALCVALUE, 0);
            if (target == null) {
                // These setters never add a second CalcValue, since they add one only when none
                // exists.
                target = (org.apache.xmlbeans.SimpleValue) get_store().add_element_user(CALCVALUE);
            }
            target.setStringValue(calcValue);
        }
    }
    
    /**
     * Sets (as xml) the "CalcValue" element
     */
    @Override
    public void xsetCalcValue(DatoNUType calcValue) {
        synchronized (monitor()) {
            check_orphaned();
            DatoNUType target = null;
            target = (DatoNUType) get_store().find_element_user(CALCVALUE, 0);
            if (target == null) {
                target = (DatoNUType) get_store().add_element_user(CALCVALUE);
            }
            target.set(calcValue);
        }
    }
    
    /**
     * Unsets the "CalcValue" element
     */
    @Override
    public void unsetCalcValue() {
        synchronized (monitor()) {
            check_orphaned();
            // After this, getCalcValue() returns null and isSetCalcValue() false, unless a further
            // CalcValue child was already present.
            get_store().remove_element(CALCVALUE, 0);
        }
    }
    
}
