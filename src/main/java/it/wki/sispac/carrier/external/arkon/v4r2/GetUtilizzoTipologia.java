/*
 * Request payload for GetUtilizzoTipologia. It carries the credentials and the two identifiers of
 * GetStatistiche but no period, and it is marshalled in propOrder under a GetUtilizzoTipologia
 * root element.
 */
package it.wki.sispac.carrier.external.arkon.v4r2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "userSD",
    "passwordSD",
    "idStudio",
    "codiceCliente"
})
@XmlRootElement(name = "GetUtilizzoTipologia")
public class GetUtilizzoTipologia {

    protected String userSD;
    protected byte[] passwordSD;
    // Primitive, unlike the nillable Integer in the DWH requests. An unset value is therefore
    // always sent as 0 and can never be sent as nil.
    protected int idStudio;
    protected String codiceCliente;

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

    public int getIdStudio() {
        return idStudio;
    }

    public void setIdStudio(int value) {
        this.idStudio = value;
    }

    public String getCodiceCliente() {
        return codiceCliente;
    }

    public void setCodiceCliente(String value) {
        this.codiceCliente = value;
    }

}
