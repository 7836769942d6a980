/*
 * Binds the Altri_Crediti_Imposta_Type XML type to five optional string fields, a code and four
 * amounts, which JAXB binds through the fields. They are written in the order Codice, Importo,
 * ResiduoAnnoPrec, RataAnnoPrec, DiCuiCompensatoF24. Unlike the nearby code-and-amount types,
 * Importo here is not marked required.
 */
package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Altri_Crediti_Imposta_Type", propOrder = {
    "codice",
    "importo",
    "residuoAnnoPrec",
    "rataAnnoPrec",
    "diCuiCompensatoF24"
})
public class AltriCreditiImpostaType
{

    @XmlElement(name = "Codice")
    protected String codice;
    @XmlElement(name = "Importo")
    protected String importo;
    @XmlElement(name = "ResiduoAnnoPrec")
    protected String residuoAnnoPrec;
    @XmlElement(name = "RataAnnoPrec")
    protected String rataAnnoPrec;
    // Nothing checks this amount against the other values; each field is independent text and is
    // passed through exactly as it was set or read.
    @XmlElement(name = "DiCuiCompensatoF24")
    protected String diCuiCompensatoF24;

    public String getCodice()
    {
        return codice;
    }

    public void setCodice(String value)
    {
        codice = value;
    }

    public String getImporto()
    {
        return importo;
    }

    public void setImporto(String value)
    {
        importo = value;
    }

    public String getResiduoAnnoPrec()
    {
        return residuoAnnoPrec;
    }

    public void setResiduoAnnoPrec(String value)
    {
        residuoAnnoPrec = value;
    }

    public String getRataAnnoPrec()
    {
        return rataAnnoPrec;
    }

    public void setRataAnnoPrec(String value)
    {
        rataAnnoPrec = value;
    }

    public String getDiCuiCompensatoF24()
    {
        return diCuiCompensatoF24;
    }

    public void setDiCuiCompensatoF24(String value)
    {
        diCuiCompensatoF24 = value;
    }

}
