/*
 * JAXB binding for a required, repeatable form element. It extends TagType, and the FormType
 * entries are read and added through one list that is created on demand.
 */
package it.mef.talvalix.isa.lib.xml.modello.v1;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "formsType", propOrder = { "form" })
public class FormsType
        extends TagType {

    @XmlElement(required = true)
    protected List<FormType> form;

    public List<FormType> getForm() {
        if (form == null) {
            form = new ArrayList<FormType>();
        }
        return this.form;
    }

}
