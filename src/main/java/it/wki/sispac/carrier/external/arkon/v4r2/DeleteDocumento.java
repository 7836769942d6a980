/*
 * Request object marshalled as the root element DeleteDocumento, targeting one record with a
 * ticket string and a single integer IdAnagraficaDocumento.
 */
package it.wki.sispac.carrier.external.arkon.v4r2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "ticket",
    "idAnagraficaDocumento"
})
@XmlRootElement(name = "DeleteDocumento")
public class DeleteDocumento {

    protected String ticket;
    // As a primitive int this field is always marshalled, as 0 if never set. Its element name uses
    // "Id", while DocsWS uses "ID", and XML treats these as two different names.
    @XmlElement(name = "IdAnagraficaDocumento")
    protected int idAnagraficaDocumento;

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String value) {
        this.ticket = value;
    }

    public int getIdAnagraficaDocumento() {
        return idAnagraficaDocumento;
    }

    public void setIdAnagraficaDocumento(int value) {
        this.idAnagraficaDocumento = value;
    }

}
