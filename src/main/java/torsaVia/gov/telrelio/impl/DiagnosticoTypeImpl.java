/*
 * Base diagnostic record that DiagnosticoControlloTypeImpl and DiagnosticoXsdTypeImpl both extend:
 * an int ReturnCode plus optional Message and MessageKey strings, each kept as a child element in
 * the XmlBeans store. Every method locks monitor(), calls check_orphaned() and works on the first
 * child of its name, and setters add that child only when it is missing. ReturnCode has no isSet
 * or unset, and its getter returns 0 when the element is absent, so a missing code and a stored
 * zero read alike; only xgetReturnCode() returning null tells them apart.
 */
package torsaVia.gov.telrelio.impl;

import torsaVia.gov.telrelio.DiagnosticoType;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * An XML Diagnostico(@urn:www.telrelio.gov.it:specificheTecniche:sco:common:v2).
 *
 * This is a complex type.
 */
public class DiagnosticoTypeImpl extends XmlComplexContentImpl implements DiagnosticoType {
    private static final long serialVersionUID = 1L;
    
    public DiagnosticoTypeImpl(SchemaType sType) {
        super(sType);
    }
    
    /**
     * Key for the ReturnCode child, read and written as an int.
     */
    private static final javax.xml.namespace.QName RETURNCODE = new javax.xml.namespace.QName(
            "urn:www.telrelio.gov.it:specificheTecniche:sco:common:v2", "ReturnCode");
    /**
     * Key for the optional Message child.
     */
    private static final javax.xml.namespace.QName MESSAGE = new javax.xml.namespace.QName(
            "urn:www.telrelio.gov.it:specificheTecniche:sco:common:v2", "Message");
    /**
     * Key for the optional MessageKey child, stored as a plain string like Message.
     */
    private static final javax.xml.namespace.QName MESSAGEKEY = new javax.xml.namespace.QName(
            "urn:www.telrelio.gov.it:specificheTecniche:sco:common:v2", "MessageKey");
    
    /**
     * Gets the "ReturnCode" element
     */
    @Override
    public int getReturnCode() {
        synchronized (monitor()) {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue) get_store().find_element_user(RETURNCODE, 0);
            // A missing ReturnCode reads as 0, the same as a stored zero; a null from
            // xgetReturnCode() is the way to tell the two cases apart.
            if (target == null) {
                return 0;
            }
            return target.getIntValue();
        }
    }
    
    /**
     * Gets (as xml) the "ReturnCode" element
     */
    @Override
    public org.apache.xmlbeans.XmlInt xgetReturnCode() {
        synchronized (monitor()) {
            check_orphaned();
            org.apache.xmlbeans.XmlInt target = null;
            // Returns the live XmlInt node or null; with no isSet method for ReturnCode, this null
            // check is the presence test.
            target = (org.apache.xmlbeans.XmlInt) get_store().find_element_user(RETURNCODE, 0);
            return target;
        }
    }
    
    /**
     * Sets the "ReturnCode" element
     */
    @Override
    public void setReturnCode(int returnCode) {
        synchronized (monitor()) {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue) get_store().find_element_user(RETURNCODE, 0);
            // Adds the element only when absent, so repeated sets overwrite the single ReturnCode
            // instead of appending new ones.
            if (target == null) {
                target = (org.apache.xmlbeans.SimpleValue) get_store().add_element_user(RETURNCODE);
            }
            // Writes the int as the element's text through the generic SimpleValue view.
            target.setIntValue(returnCode);
        }
    }
    
    /**
     * Sets (as xml) the "ReturnCode" element
     */
    @Override
    public void xsetReturnCode(org.apache.xmlbeans.XmlInt returnCode) {
        synchronized (monitor()) {
            check_orphaned();
            org.apache.xmlbeans.XmlInt target = null;
            target = (org.apache.xmlbeans.XmlInt) get_store().find_element_user(RETURNCODE, 0);
            if (target == null) {
                target = (org.apache.xmlbeans.XmlInt) get_store().add_element_user(RETURNCODE);
            }
            // Copies the value of the given XmlInt into the child; the argument itself stays out
            // of the document.
            target.set(returnCode);
        }
    }
    
    /**
     * Gets the "Message" element
     */
    @Override
    public java.lang.String getMessage() {
        synchronized (monitor()) {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // Reads the first Message child only; null when absent.
            target = (org.apache.xmlbeans.SimpleValue) get_store().find_element_user(MESSAGE, 0);
            if (target == null) {
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "Message" element
     */
    @Override
    public org.apache.xmlbeans.XmlString xgetMessage() {
        synchronized (monitor()) {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            // Typed access to the same child, returning the live node so edits through it change
            // this document.
            target = (org.apache.xmlbeans.XmlString) get_store().find_element_user(MESSAGE, 0);
            return target;
        }
    }
    
    /**
     * True if has "Message" element
     */
    @Override
    public boolean isSetMessage() {
        synchronized (monitor()) {
            check_orphaned();
            // True whenever at least one Message child exists, even an empty one.
            return get_store().count_elements(MESSAGE) != 0;
        }
    }
    
    /**
     * Sets the "Message" element
     */
    @Override
    public void setMessage(java.lang.String message) {
        synchronized (monitor()) {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue) get_store().find_element_user(MESSAGE, 0);
            if (target == null) {
                // Creates Message on first use; later calls overwrite the same child.
                target = (org.apache.xmlbeans.SimpleValue) get_store().add_element_user(MESSAGE);
            }
            target.setStringValue(message);
        }
    }
    
    /**
     * Sets (as xml) the "Message" element
     */
    @Override
    public void xsetMessage(org.apache.xmlbeans.XmlString message) {
        synchronized (monitor()) {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString) get_store().find_element_user(MESSAGE, 0);
            if (target == null) {
                target = (org.apache.xmlbeans.XmlString) get_store().add_element_user(MESSAGE);
            }
            // set() copies the given XmlString's content rather than attaching that object.
            target.set(message);
        }
    }
    
    /**
     * Unsets the "Message" element
     */
    @Override
    public void unsetMessage() {
        synchronized (monitor()) {
            check_orphaned();
            // Message and MessageKey can be removed; ReturnCode has no such method in this type.
            get_store().remove_element(MESSAGE, 0);
        }
    }
    
    /**
     * Gets the "MessageKey" element
     */
    @Override
    public java.lang.String getMessageKey() {
        synchronized (monitor()) {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // Same pattern as getMessage, keyed by MESSAGEKEY: null when the child is absent.
            target = (org.apache.xmlbeans.SimpleValue) get_store().find_element_user(MESSAGEKEY, 0);
            if (target == null) {
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "MessageKey" element
     */
    @Override
    public org.apache.xmlbeans.XmlString xgetMessageKey() {
        synchronized (monitor()) {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            // Null here and a null from getMessageKey() describe the same missing child.
            target = (org.apache.xmlbeans.XmlString) get_store().find_element_user(MESSAGEKEY, 0);
            return target;
        }
    }
    
    /**
     * True if has "MessageKey" element
     */
    @Override
    public boolean isSetMessageKey() {
        synchronized (monitor()) {
            check_orphaned();
            // Counts children, so presence does not depend on the text being non-empty.
            return get_store().count_elements(MESSAGEKEY) != 0;
        }
    }
    
    /**
     * Sets the "MessageKey" element
     */
    @Override
    public void setMessageKey(java.lang.String messageKey) {
        synchronized (monitor()) {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue) get_store().find_element_user(MESSAGEKEY, 0);
            if (target == null) {
                // Add-if-missing keeps repeated calls from stacking extra MessageKey children.
                target = (org.apache.xmlbeans.SimpleValue) get_store().add_element_user(MESSAGEKEY);
            }
            target.setStringValue(messageKey);
        }
    }
    
    /**
     * Sets (as xml) the "MessageKey" element
     */
    @Override
    public void xsetMessageKey(org.apache.xmlbeans.XmlString messageKey) {
        synchronized (monitor()) {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString) get_store().find_element_user(MESSAGEKEY, 0);
            if (target == null) {
                target = (org.apache.xmlbeans.XmlString) get_store().add_element_user(MESSAGEKEY);
            }
            // Copies content from the argument into the existing or new child.
            target.set(messageKey);
        }
    }
    
    /**
     * Unsets the "MessageKey" element
     */
    @Override
    public void unsetMessageKey() {
        synchronized (monitor()) {
            check_orphaned();
            // Removes only index 0; after it isSetMessageKey() turns false when that was the only
            // one.
            get_store().remove_element(MESSAGEKEY, 0);
        }
    }
    
}
