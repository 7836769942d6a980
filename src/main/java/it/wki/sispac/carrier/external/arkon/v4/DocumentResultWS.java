package it.wki.sispac.carrier.external.arkon.v4;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per DocumentResultWS complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DocumentResultWS", propOrder = {
	"idStudio",
	"idSede",
	"idAnagraficaDocumento",
	"versioneDocumento",
	"idAnagraficaDocumentoContribuente",
	"versioneDocumentoContribuente"
})
public class DocumentResultWS
    extends RispostaWS
{

    // Element names here use the IDStudio spelling, and the getters and setters follow it as
    // getIDStudio; code written against DocumentInfoWS's getIdStudio will not compile against this
    // class.
    @XmlElement(name = "IDStudio")
    protected String idStudio;
    @XmlElement(name = "IDSede")
    protected String idSede;
    // Primitive int, so a missing element reads as 0.
    @XmlElement(name = "IDAnagraficaDocumento")
    protected int idAnagraficaDocumento;
    // Read together with idAnagraficaDocumento: the two fields are separate elements, each 0 when
    // absent.
    @XmlElement(name = "VersioneDocumento")
    protected int versioneDocumento;
    // The Contribuente pair mirrors the pair above as distinct elements; both are 0 when absent.
    @XmlElement(name = "IDAnagraficaDocumentoContribuente")
    protected int idAnagraficaDocumentoContribuente;
    @XmlElement(name = "VersioneDocumentoContribuente")
    protected int versioneDocumentoContribuente;

    /**
     * Recupera il valore della proprietà idStudio.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIDStudio() {
        return idStudio;
    }

    /**
     * Imposta il valore della proprietà idStudio.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIDStudio(String value) {
        this.idStudio = value;
    }

    /**
     * Recupera il valore della proprietà idSede.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIDSede() {
        return idSede;
    }

    /**
     * Imposta il valore della proprietà idSede.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIDSede(String value) {
        this.idSede = value;
    }

    /**
     * Recupera il valore della proprietà idAnagraficaDocumento.
     * 
     */
    public int getIDAnagraficaDocumento() {
        return idAnagraficaDocumento;
    }

    /**
     * Imposta il valore della proprietà idAnagraficaDocumento.
     * 
     */
    public void setIDAnagraficaDocumento(int value) {
        this.idAnagraficaDocumento = value;
    }

    /**
     * Recupera il valore della proprietà versioneDocumento.
     * 
     */
    public int getVersioneDocumento() {
        return versioneDocumento;
    }

    /**
     * Imposta il valore della proprietà versioneDocumento.
     * 
     */
    public void setVersioneDocumento(int value) {
        this.versioneDocumento = value;
    }

    /**
     * Recupera il valore della proprietà idAnagraficaDocumentoContribuente.
     * 
     */
    public int getIDAnagraficaDocumentoContribuente() {
        return idAnagraficaDocumentoContribuente;
    }

    /**
     * Imposta il valore della proprietà idAnagraficaDocumentoContribuente.
     * 
     */
    public void setIDAnagraficaDocumentoContribuente(int value) {
        this.idAnagraficaDocumentoContribuente = value;
    }

    /**
     * Recupera il valore della proprietà versioneDocumentoContribuente.
     * 
     */
    public int getVersioneDocumentoContribuente() {
        return versioneDocumentoContribuente;
    }

    /**
     * Imposta il valore della proprietà versioneDocumentoContribuente.
     * 
     */
    public void setVersioneDocumentoContribuente(int value) {
        this.versioneDocumentoContribuente = value;
    }

}
