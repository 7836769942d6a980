/*
 * Binds an anonymous complex type, since its name is empty, that holds one required header and a
 * list of 730 documents, written header first.
 */
package it.gov.telrelio.specifichetecniche._73021.sco._730;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "intestazione",
    "documento730"
})
public class Fornitura {

    @XmlElement(name = "Intestazione", required = true)
    protected Intestazione730Type intestazione;
    @XmlElement(name = "Documento730", required = true)
    protected List<Documento730Type> documento730;

    public Intestazione730Type getIntestazione() {
        return intestazione;
    }

    public void setIntestazione(Intestazione730Type value) {
        this.intestazione = value;
    }

    // Lazily creates the list so the getter never returns null. With no setter, callers fill it in
    // place, for example with getDocumento730().add(doc) once per document.
    public List<Documento730Type> getDocumento730() {
        if (documento730 == null) {
            documento730 = new ArrayList<Documento730Type>();
        }
        return this.documento730;
    }

}
