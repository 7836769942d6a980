/*
 * Binds one Modulo_IVP_Type as twenty-two optional text elements, written in propOrder sequence
 * whatever order the accessors appear in. Amounts and period fields are all Strings, so this class
 * does no arithmetic, rounding or range check; values pass through as read. JAXB uses field
 * access, so the accessors serve only Java callers.
 */
package it.gov.telrelio.specifichetecniche.ivp17.sco.ivp;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Un modulo del quadro VP: il periodo (mese o trimestre) e i suoi importi.
 * OperazioniStraordinarie e Metodo (dell'acconto) sono del modulo 2018 (IVP18).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Modulo_IVP_Type", propOrder = {
    "numeroModulo",
    "mese",
    "trimestre",
    "subfornitura",
    "eventiEccezionali",
    "operazioniStraordinarie",
    "totaleOperazioniAttive",
    "totaleOperazioniPassive",
    "ivaEsigibile",
    "ivaDetratta",
    "ivaDovuta",
    "ivaCredito",
    "debitoPrecedente",
    "creditoPeriodoPrecedente",
    "creditoAnnoPrecedente",
    "versamentiAutoUE",
    "creditiImposta",
    "interessiDovuti",
    "metodo",
    "acconto",
    "importoDaVersare",
    "importoACredito"
})
public class ModuloIVPType {

    // Held as text, and nothing in this class ties it to the module's position in the
    // DatiContabili list.
    @XmlElement(name = "NumeroModulo")
    protected String numeroModulo;
    // Mese and Trimestre are separate optional fields. The class neither requires one nor prevents
    // both from being set, so the choice of period rests with the caller.
    @XmlElement(name = "Mese")
    protected String mese;
    @XmlElement(name = "Trimestre")
    protected String trimestre;
    @XmlElement(name = "Subfornitura")
    protected String subfornitura;
    @XmlElement(name = "EventiEccezionali")
    protected String eventiEccezionali;
    // Its place in propOrder, after EventiEccezionali, fixes where it is written. Its accessors
    // sitting at the end of the class does not change that.
    @XmlElement(name = "OperazioniStraordinarie")
    protected String operazioniStraordinarie;
    // The totals and tax amounts below are independent strings. Setting IvaEsigibile and
    // IvaDetratta does not fill IvaDovuta or IvaCredito, which must be set explicitly.
    @XmlElement(name = "TotaleOperazioniAttive")
    protected String totaleOperazioniAttive;
    @XmlElement(name = "TotaleOperazioniPassive")
    protected String totaleOperazioniPassive;
    @XmlElement(name = "IvaEsigibile")
    protected String ivaEsigibile;
    @XmlElement(name = "IvaDetratta")
    protected String ivaDetratta;
    // IvaDovuta and IvaCredito are both optional and unchecked, so the class allows both, one or
    // neither to be present.
    @XmlElement(name = "IvaDovuta")
    protected String ivaDovuta;
    @XmlElement(name = "IvaCredito")
    protected String ivaCredito;
    // Values from DebitoPrecedente to InteressiDovuti are stored as given. An amount keeps
    // whatever decimal separator and sign the XML text uses.
    @XmlElement(name = "DebitoPrecedente")
    protected String debitoPrecedente;
    @XmlElement(name = "CreditoPeriodoPrecedente")
    protected String creditoPeriodoPrecedente;
    @XmlElement(name = "CreditoAnnoPrecedente")
    protected String creditoAnnoPrecedente;
    @XmlElement(name = "VersamentiAutoUE")
    protected String versamentiAutoUE;
    @XmlElement(name = "CreditiImposta")
    protected String creditiImposta;
    @XmlElement(name = "InteressiDovuti")
    protected String interessiDovuti;
    // Written just before Acconto, following propOrder, even though its accessors come last in the
    // class.
    @XmlElement(name = "Metodo")
    protected String metodo;
    @XmlElement(name = "Acconto")
    protected String acconto;
    // ImportoDaVersare and ImportoACredito close the module in that order, and neither is derived
    // from the fields above.
    @XmlElement(name = "ImportoDaVersare")
    protected String importoDaVersare;
    @XmlElement(name = "ImportoACredito")
    protected String importoACredito;

    // Plain reads and writes. Setting null removes the element from the next marshalled output.
    public String getNumeroModulo() {
        return numeroModulo;
    }

    public void setNumeroModulo(String value) {
        this.numeroModulo = value;
    }

    public String getMese() {
        return mese;
    }

    public void setMese(String value) {
        this.mese = value;
    }

    public String getTrimestre() {
        return trimestre;
    }

    public void setTrimestre(String value) {
        this.trimestre = value;
    }

    public String getSubfornitura() {
        return subfornitura;
    }

    public void setSubfornitura(String value) {
        this.subfornitura = value;
    }

    public String getEventiEccezionali() {
        return eventiEccezionali;
    }

    public void setEventiEccezionali(String value) {
        this.eventiEccezionali = value;
    }

    public String getTotaleOperazioniAttive() {
        return totaleOperazioniAttive;
    }

    public void setTotaleOperazioniAttive(String value) {
        this.totaleOperazioniAttive = value;
    }

    public String getTotaleOperazioniPassive() {
        return totaleOperazioniPassive;
    }

    public void setTotaleOperazioniPassive(String value) {
        this.totaleOperazioniPassive = value;
    }

    public String getIvaEsigibile() {
        return ivaEsigibile;
    }

    public void setIvaEsigibile(String value) {
        this.ivaEsigibile = value;
    }

    public String getIvaDetratta() {
        return ivaDetratta;
    }

    public void setIvaDetratta(String value) {
        this.ivaDetratta = value;
    }

    public String getIvaDovuta() {
        return ivaDovuta;
    }

    public void setIvaDovuta(String value) {
        this.ivaDovuta = value;
    }

    public String getIvaCredito() {
        return ivaCredito;
    }

    public void setIvaCredito(String value) {
        this.ivaCredito = value;
    }

    public String getDebitoPrecedente() {
        return debitoPrecedente;
    }

    public void setDebitoPrecedente(String value) {
        this.debitoPrecedente = value;
    }

    public String getCreditoPeriodoPrecedente() {
        return creditoPeriodoPrecedente;
    }

    public void setCreditoPeriodoPrecedente(String value) {
        this.creditoPeriodoPrecedente = value;
    }

    public String getCreditoAnnoPrecedente() {
        return creditoAnnoPrecedente;
    }

    public void setCreditoAnnoPrecedente(String value) {
        this.creditoAnnoPrecedente = value;
    }

    public String getVersamentiAutoUE() {
        return versamentiAutoUE;
    }

    public void setVersamentiAutoUE(String value) {
        this.versamentiAutoUE = value;
    }

    public String getCreditiImposta() {
        return creditiImposta;
    }

    public void setCreditiImposta(String value) {
        this.creditiImposta = value;
    }

    public String getInteressiDovuti() {
        return interessiDovuti;
    }

    public void setInteressiDovuti(String value) {
        this.interessiDovuti = value;
    }

    public String getAcconto() {
        return acconto;
    }

    public void setAcconto(String value) {
        this.acconto = value;
    }

    public String getImportoDaVersare() {
        return importoDaVersare;
    }

    public void setImportoDaVersare(String value) {
        this.importoDaVersare = value;
    }

    public String getImportoACredito() {
        return importoACredito;
    }

    public void setImportoACredito(String value) {
        this.importoACredito = value;
    }
    // Placed after the other accessors. JAXB ignores accessor position, so moving these methods
    // changes nothing in the XML.
    public String getOperazioniStraordinarie() {
        return operazioniStraordinarie;
    }

    public void setOperazioniStraordinarie(String value) {
        this.operazioniStraordinarie = value;
    }

    public String getMetodo() {
        return metodo;
    }

    public void setMetodo(String value) {
        this.metodo = value;
    }

}
