/*
 * Detail block for one indicator, identified by codiceIndicatore. It carries a title, calculation
 * and description texts, a list of detail variables, and three conditional texts typed as
 * TestoCondizionaleOutputBean: suggestion, alert and history detail. Instances are collected by
 * EsitoOutputBean.ListaDettaglioIndicatori. Elements are written in the propOrder sequence, so
 * reordering that list changes the XML output.
 */
package it.talvalix.isa;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "dettaglioIndicatoreOutputBean", propOrder = {
    "codiceIndicatore",
    "variabileDettaglioIndicatore",
    "suggerimento",
    "testoAlert",
    "testoDettaglioCalcolo",
    "testoDettaglioIndicatore",
    "testoDettaglioStorico",
    "titolo"
})
public class DettaglioIndicatoreOutputBean {

    // Indicator code; nothing in this class checks it against any other code field.
    protected String codiceIndicatore;
    // Written as repeated elements with no wrapper. The field is null until first read through its
    // getter.
    protected List<VariabileDettaglioIndicatoreOutputBean> variabileDettaglioIndicatore;
    // Conditional texts such as this one are whole nested objects; a null one is simply omitted
    // from the output.
    protected TestoCondizionaleOutputBean suggerimento;
    protected TestoCondizionaleOutputBean testoAlert;
    protected String testoDettaglioCalcolo;
    protected String testoDettaglioIndicatore;
    protected TestoCondizionaleOutputBean testoDettaglioStorico;
    protected String titolo;

    public String getCodiceIndicatore() {
        return codiceIndicatore;
    }

    public void setCodiceIndicatore(String value) {
        this.codiceIndicatore = value;
    }

    // Lazily creates the list and returns it live. There is no setter, so replacing the contents
    // means clearing the list and adding new entries.
    public List<VariabileDettaglioIndicatoreOutputBean> getVariabileDettaglioIndicatore() {
        if (variabileDettaglioIndicatore == null) {
            variabileDettaglioIndicatore = new ArrayList<VariabileDettaglioIndicatoreOutputBean>();
        }
        return this.variabileDettaglioIndicatore;
    }

    public TestoCondizionaleOutputBean getSuggerimento() {
        return suggerimento;
    }

    public void setSuggerimento(TestoCondizionaleOutputBean value) {
        this.suggerimento = value;
    }

    public TestoCondizionaleOutputBean getTestoAlert() {
        return testoAlert;
    }

    public void setTestoAlert(TestoCondizionaleOutputBean value) {
        this.testoAlert = value;
    }

    public String getTestoDettaglioCalcolo() {
        return testoDettaglioCalcolo;
    }

    public void setTestoDettaglioCalcolo(String value) {
        this.testoDettaglioCalcolo = value;
    }

    public String getTestoDettaglioIndicatore() {
        return testoDettaglioIndicatore;
    }

    public void setTestoDettaglioIndicatore(String value) {
        this.testoDettaglioIndicatore = value;
    }

    public TestoCondizionaleOutputBean getTestoDettaglioStorico() {
        return testoDettaglioStorico;
    }

    public void setTestoDettaglioStorico(TestoCondizionaleOutputBean value) {
        this.testoDettaglioStorico = value;
    }

    public String getTitolo() {
        return titolo;
    }

    public void setTitolo(String value) {
        this.titolo = value;
    }

}
