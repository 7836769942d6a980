/*
 * Request payload for GetStatisticheDWH. It carries the same credentials and identifiers as
 * GetStatistiche but only a year and no month, and it is marshalled in propOrder under a
 * GetStatisticheDWH root element.
 */
package it.wki.sispac.carrier.external.arkon.v4r2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "userSD",
    "passwordSD",
    "idStudio",
    "codiceCliente",
    "anno"
})
@XmlRootElement(name = "GetStatisticheDWH")
public class GetStatisticheDWH {

    protected String userSD;
    protected byte[] passwordSD;
    // Boxed and nillable with required set, so a null idStudio is still written, as an element
    // with xsi:nil="true", rather than being left out.
    @XmlElement(required = true, type = Integer.class, nillable = true)
    protected Integer idStudio;
    protected String codiceCliente;
    // Primitive, so a year that was never set is sent as 0.
    protected int anno;

    public String getUserSD() {
        return userSD;
    }

    public void setUserSD(String value) {
        this.userSD = value;
    }

    public byte[] getPasswordSD() {
        return passwordSD;
    }

    public void setPasswordSD(byte[] value) {
        this.passwordSD = value;
    }

    public Integer getIdStudio() {
        return idStudio;
    }

    public void setIdStudio(Integer value) {
        this.idStudio = value;
    }

    public String getCodiceCliente() {
        return codiceCliente;
    }

    public void setCodiceCliente(String value) {
        this.codiceCliente = value;
    }

    public int getAnno() {
        return anno;
    }

    public void setAnno(int value) {
        this.anno = value;
    }

}
