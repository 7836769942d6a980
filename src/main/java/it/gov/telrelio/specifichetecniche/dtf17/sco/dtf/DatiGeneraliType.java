/*
 * Carries the general data of one invoice inside DatiFatturaBodyType: document type, date and
 * number, plus a registration date. All four values are kept as strings, so no date parsing or
 * code lookup happens here and any text passes through unchanged.
 */
package it.gov.telrelio.specifichetecniche.dtf17.sco.dtf;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Tipo, data e numero del documento; data di registrazione per le fatture ricevute.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DatiGenerali_Type", propOrder = {
    "tipoDocumento",
    "data",
    "numero",
    "dataRegistrazione"
})
public class DatiGeneraliType {

    @XmlElement(name = "TipoDocumento", required = true)
    protected String tipoDocumento;
    @XmlElement(name = "Data", required = true)
    protected String data;
    @XmlElement(name = "Numero", required = true)
    protected String numero;
    // The only optional element. The class does not tie it to DTR, so a DTE invoice may carry it
    // too if a caller sets it.
    @XmlElement(name = "DataRegistrazione")
    protected String dataRegistrazione;

    public String getTipoDocumento() {
        return tipoDocumento;
    }

    public void setTipoDocumento(String value) {
        this.tipoDocumento = value;
    }

    public String getData() {
        return data;
    }

    public void setData(String value) {
        this.data = value;
    }

    public String getNumero() {
        return numero;
    }

    public void setNumero(String value) {
        this.numero = value;
    }

    public String getDataRegistrazione() {
        return dataRegistrazione;
    }

    public void setDataRegistrazione(String value) {
        this.dataRegistrazione = value;
    }
}
