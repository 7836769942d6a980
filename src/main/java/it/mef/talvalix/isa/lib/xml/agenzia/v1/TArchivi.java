/*
 * Binds a list of archive names as repeated nome string elements.
 */
package it.mef.talvalix.isa.lib.xml.agenzia.v1;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TArchivi", propOrder = {"nome"})
public class TArchivi {

    // required marks the element mandatory in the schema mapping, but the Java list can still be
    // empty. getNome creates the list on first use and returns it live.
    @XmlElement(required = true)
    protected List<String> nome;

    public List<String> getNome() {
        if (nome == null) {
            nome = new ArrayList<String>();
        }
        return this.nome;
    }

}
