/*
 * Exposes the repeated DiagnosticoXsd child elements of a validation element as an indexed array
 * backed by the XMLBeans store. Every accessor first checks that the object is still attached to
 * its store, then reads or edits the children matching one qualified name. Most methods hold the
 * object's monitor lock while they work, so concurrent callers on the same document see a
 * consistent count and order.
 */
package taldaRo.gov.telrelio.impl;

import taldaRo.gov.telrelio.DiagnosticoXsdType;
import taldaRo.gov.telrelio.ValidazioneXsdType;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

public class ValidazioneXsdTypeImpl extends XmlComplexContentImpl implements ValidazioneXsdType {

    private static final long serialVersionUID = 1L;

    public ValidazioneXsdTypeImpl(SchemaType schemaType) {
        super(schemaType);
    }

    /**
     * Namespace and local name must match the schema exactly, or store lookups find no children
     * and the array reads as empty.
     */
    private static final QName diagnosticoXsd$0 =
    new QName("urn:www.telrelio.gov.it:specificheTecniche:sco:common:v3", "DiagnosticoXsd");

    public DiagnosticoXsdType[] getDiagnosticoXsdArray() {
        synchronized (monitor()) {
            check_orphaned();
            List targetList = new ArrayList();
            // Children come back in document order; with none present the result is a zero-length
            // array, not null.
            get_store().find_all_element_users(diagnosticoXsd$0, targetList);

            DiagnosticoXsdType[] result =
            new DiagnosticoXsdType[targetList.size()];

            targetList.toArray(result);

            return result;
        }
    }

    public DiagnosticoXsdType getDiagnosticoXsdArray(int index) {
        synchronized (monitor()) {
            check_orphaned();
            DiagnosticoXsdType result =
            (DiagnosticoXsdType) get_store().find_element_user(diagnosticoXsd$0, index);

            // The store returns null for an index past the last child, e.g. index 3 when three
            // exist, which becomes an exception here.
            if (result == null) {
                throw new IndexOutOfBoundsException();
            }

            return result;
        }
    }

    public int sizeOfDiagnosticoXsdArray() {
        synchronized (monitor()) {
            check_orphaned();
            return get_store().count_elements(diagnosticoXsd$0);
        }
    }

    public void setDiagnosticoXsdArray(DiagnosticoXsdType[] values) {
        check_orphaned();

        // Replaces the whole run of DiagnosticoXsd children with the given values.
        arraySetterHelper(values, diagnosticoXsd$0);

    }

    public void setDiagnosticoXsdArray(int index, DiagnosticoXsdType value) {
        synchronized (monitor()) {
            check_orphaned();

            DiagnosticoXsdType target = null;

            target = (DiagnosticoXsdType) get_store().find_element_user(diagnosticoXsd$0, index);

            if (target == null) {
                throw new IndexOutOfBoundsException();
            }

            // Writes the new content into the element already at that index, keeping its position
            // among the siblings.
            target.set(value);

        }
    }

    public DiagnosticoXsdType insertNewDiagnosticoXsd(int index) {
        synchronized (monitor()) {
            check_orphaned();
            DiagnosticoXsdType target = null;
            // Inserts a new empty element at index; later elements shift up by one.
            target = (DiagnosticoXsdType) get_store().insert_element_user(diagnosticoXsd$0, index);
            return target;
        }
    }

    public DiagnosticoXsdType addNewDiagnosticoXsd() {
        synchronized (monitor()) {
            check_orphaned();
            DiagnosticoXsdType target = null;
            target = (DiagnosticoXsdType) get_store().add_element_user(diagnosticoXsd$0);
            return target;
        }
    }

    public void removeDiagnosticoXsd(int index) {
        synchronized (monitor()) {
            check_orphaned();
            // Later elements shift down by one, so held indexes past this one become stale.
            get_store().remove_element(diagnosticoXsd$0, index);
        }
    }

}
