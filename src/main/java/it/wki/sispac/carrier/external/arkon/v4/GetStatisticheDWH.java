package it.wki.sispac.carrier.external.arkon.v4;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per anonymous complex type.
 */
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

    // Same as GetStatistiche but with no month field, so only a year is sent.
    protected String userSD;
    // Sent base64 encoded; the array reference is stored as given.
    protected byte[] passwordSD;
    protected int idStudio;
    protected String codiceCliente;
    // Not range checked; 0 is sent if never set.
    protected int anno;

    /**
     * Recupera il valore della proprietà userSD.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUserSD() {
        return userSD;
    }

    /**
     * Imposta il valore della proprietà userSD.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUserSD(String value) {
        this.userSD = value;
    }

    /**
     * Recupera il valore della proprietà passwordSD.
     * 
     * @return
     *     possible object is
     *     byte[]
     */
    public byte[] getPasswordSD() {
        return passwordSD;
    }

    /**
     * Imposta il valore della proprietà passwordSD.
     * 
     * @param value
     *     allowed object is
     *     byte[]
     */
    public void setPasswordSD(byte[] value) {
        // The caller's array is kept by reference.
        this.passwordSD = ((byte[]) value);
    }

    /**
     * Recupera il valore della proprietà idStudio.
     * 
     */
    public int getIdStudio() {
        return idStudio;
    }

    /**
     * Imposta il valore della proprietà idStudio.
     * 
     */
    public void setIdStudio(int value) {
        this.idStudio = value;
    }

    /**
     * Recupera il valore della proprietà codiceCliente.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCodiceCliente() {
        return codiceCliente;
    }

    /**
     * Imposta il valore della proprietà codiceCliente.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCodiceCliente(String value) {
        this.codiceCliente = value;
    }

    /**
     * Recupera il valore della proprietà anno.
     * 
     */
    public int getAnno() {
        return anno;
    }

    /**
     * Imposta il valore della proprietà anno.
     * 
     */
    public void setAnno(int value) {
        this.anno = value;
    }

}
