/*
 * Binds RegistryType's webDesk element: two text values plus an optional listaAttivita wrapper.
 * That wrapper gathers repeated attivita children into a list of ActivityType. The nested wrapper
 * type keeps the repeated elements under one parent element.
 */
package it.wki.external.mef.registry;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WebDeskType", propOrder = {
    "codiceWebDesk",
    "emailOperatore",
    "listaAttivita"
})
public class WebDeskType {

    @XmlElement(name = "codiceWebDesk")
    protected String codiceWebDesk;
    @XmlElement(name = "emailOperatore")
    protected String emailOperatore;
    @XmlElement(name = "listaAttivita")
    protected ListaAttivita listaAttivita;

    public String getCodiceWebDesk() {
        return codiceWebDesk;
    }

    public void setCodiceWebDesk(String value) {
        this.codiceWebDesk = value;
    }

    public String getEmailOperatore() {
        return emailOperatore;
    }

    public void setEmailOperatore(String value) {
        this.emailOperatore = value;
    }

    public ListaAttivita getListaAttivita() {
        return listaAttivita;
    }

    public void setListaAttivita(ListaAttivita value) {
        this.listaAttivita = value;
    }

    // The empty XmlType name makes this an anonymous type, so it is bound only through the
    // listaAttivita field and not as a named schema type.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "attivita"
    })
    public static class ListaAttivita {

        @XmlElement(name = "attivita")
        protected List<ActivityType> attivita;

        // Creates the list on first call and then returns that same list, and no setter exists, so
        // callers add items to the returned list. A listaAttivita holding an empty list still
        // marshals as an empty wrapper element, while a null listaAttivita field omits the wrapper
        // entirely.
        public List<ActivityType> getAttivita() {
            if (attivita == null) {
                attivita = new ArrayList<ActivityType>();
            }
            return this.attivita;
        }

    }

}
