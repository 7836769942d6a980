/*
 * Describes one regional entry: a mandatory region code and amount, plus three optional codes,
 * which JAXB writes in the order of propOrder. All values are strings passed through unchanged.
 */
package it.wki.external.mef.anno2020.irap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Dati_Regione_Type", propOrder = { "codiceRegione", "codiceDeduzione", "codiceDetrazione", "codiceCreditoImposta", "importo" })
public class DatiRegioneType
{

    // CodiceRegione and Importo carry required = true, which marks them mandatory in a generated
    // schema. The setters do not enforce it and accept null.
    @XmlElement(name = "CodiceRegione", required = true)
    protected String codiceRegione;

    // CodiceDeduzione, CodiceDetrazione and CodiceCreditoImposta are independent of one another.
    // Nothing here limits how many are set, so any combination, including none, is marshalled as
    // given.
    @XmlElement(name = "CodiceDeduzione")
    protected String codiceDeduzione;

    @XmlElement(name = "CodiceDetrazione")
    protected String codiceDetrazione;

    @XmlElement(name = "CodiceCreditoImposta")
    protected String codiceCreditoImposta;

    @XmlElement(name = "Importo", required = true)
    protected String importo;

    public String getCodiceRegione()
    {
        return codiceRegione;
    }

    public void setCodiceRegione( String value )
    {
        this.codiceRegione = value;
    }

    public String getCodiceDeduzione()
    {
        return codiceDeduzione;
    }

    public void setCodiceDeduzione( String value )
    {
        this.codiceDeduzione = value;
    }

    public String getCodiceDetrazione()
    {
        return codiceDetrazione;
    }

    public void setCodiceDetrazione( String value )
    {
        this.codiceDetrazione = value;
    }

    public String getCodiceCreditoImposta()
    {
        return codiceCreditoImposta;
    }

    public void setCodiceCreditoImposta( String value )
    {
        this.codiceCreditoImposta = value;
    }

    public String getImporto()
    {
        return importo;
    }

    public void setImporto( String value )
    {
        this.importo = value;
    }

}
