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
	"mese",
	"anno"
})
@XmlRootElement(name = "GetStatistiche")
public class GetStatistiche {

    // With no XmlElement annotation, the element name is taken from the field name as userSD.
    protected String userSD;
    // Credential bytes are sent base64 encoded in the request body; the array is kept by
    // reference.
    protected byte[] passwordSD;
    // An int here, while DocumentInfoWS carries idStudio as a String.
    protected int idStudio;
    protected String codiceCliente;
    // No range check on month; any int, including 0 and values over 12, is sent as given.
    protected int mese;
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
        // The cast does nothing; the caller's array is stored, not copied.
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
     * Recupera il valore della proprietà mese.
     * 
     */
    public int getMese() {
        return mese;
    }

    /**
     * Imposta il valore della proprietà mese.
     * 
     */
    public void setMese(int value) {
        this.mese = value;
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
