/*
 * Maps a result message that extends RispostaWS, bound by field in the listed element order. It
 * carries the studio and site identifiers as strings, plus two pairs of int identifier and
 * version: one plain pair and one pair with the Contribuente suffix.
 */
package it.wki.sispac.carrier.external.arkon.v4r2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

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

    // Both the element names and the accessor names use the uppercase ID prefix. XML matching is
    // case-sensitive, so these names must not be aligned with the Id spelling in DocumentInfoWS.
    @XmlElement(name = "IDStudio")
    protected String idStudio;
    @XmlElement(name = "IDSede")
    protected String idSede;
    // The four ints default to 0 when their element is absent, so a 0 identifier or version cannot
    // be told apart from a missing one.
    @XmlElement(name = "IDAnagraficaDocumento")
    protected int idAnagraficaDocumento;
    @XmlElement(name = "VersioneDocumento")
    protected int versioneDocumento;
    @XmlElement(name = "IDAnagraficaDocumentoContribuente")
    protected int idAnagraficaDocumentoContribuente;
    @XmlElement(name = "VersioneDocumentoContribuente")
    protected int versioneDocumentoContribuente;

    
    public String getIDStudio() {
        return idStudio;
    }

    
    public void setIDStudio(String value) {
        this.idStudio = value;
    }

    
    public String getIDSede() {
        return idSede;
    }

    
    public void setIDSede(String value) {
        this.idSede = value;
    }

    
    public int getIDAnagraficaDocumento() {
        return idAnagraficaDocumento;
    }

    
    public void setIDAnagraficaDocumento(int value) {
        this.idAnagraficaDocumento = value;
    }

    
    public int getVersioneDocumento() {
        return versioneDocumento;
    }

    
    public void setVersioneDocumento(int value) {
        this.versioneDocumento = value;
    }

    
    public int getIDAnagraficaDocumentoContribuente() {
        return idAnagraficaDocumentoContribuente;
    }

    
    public void setIDAnagraficaDocumentoContribuente(int value) {
        this.idAnagraficaDocumentoContribuente = value;
    }

    
    public int getVersioneDocumentoContribuente() {
        return versioneDocumentoContribuente;
    }

   
    public void setVersioneDocumentoContribuente(int value) {
        this.versioneDocumentoContribuente = value;
    }

}
