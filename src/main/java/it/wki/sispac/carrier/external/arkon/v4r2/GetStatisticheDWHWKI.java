/*
 * Request payload with the same fields and order as GetStatisticheDWH. Its root element is
 * GetStatisticheDWH_WKI, with an underscore the class name drops, so the XmlRootElement name
 * decides which operation the XML targets, not the class name.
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
@XmlRootElement(name = "GetStatisticheDWH_WKI")
public class GetStatisticheDWHWKI {

    protected String userSD;
    protected byte[] passwordSD;
    // Because the element is required, a null value is marshalled as an element carrying xsi:nil
    // rather than being left out.
    @XmlElement(required = true, type = Integer.class, nillable = true)
    protected Integer idStudio;
    protected String codiceCliente;
    // Primitive, so it is sent as 0 when never set.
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
