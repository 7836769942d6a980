/*
 * Request payload for the GetStatistiche call. JAXB binds it by field access, so the six fields
 * below are written as child elements of a GetStatistiche root element, in the propOrder sequence.
 * Callers fill it through the setters and pass it to the marshaller, and no value is checked here.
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
    "codiceCliente",
    "mese",
    "anno"
})
@XmlRootElement(name = "GetStatistiche")
public class GetStatistiche {

    protected String userSD;
    // The raw bytes go into the XML as base64 text, which is the default JAXB mapping for a byte
    // array.
    protected byte[] passwordSD;
    protected int idStudio;
    protected String codiceCliente;
    // Primitive ints are always written, so an unset month or year goes out as 0 instead of being
    // left out.
    protected int mese;
    protected int anno;

    public String getUserSD() {
        return userSD;
    }

    public void setUserSD(String value) {
        this.userSD = value;
    }

    // Returns the array this object holds, not a copy, so changes the caller makes to it show up
    // in the next marshalling.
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

    public int getMese() {
        return mese;
    }

    public void setMese(int value) {
        this.mese = value;
    }

    public int getAnno() {
        return anno;
    }

    public void setAnno(int value) {
        this.anno = value;
    }

}
