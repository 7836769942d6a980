/*
 * Renders the outcome bean given to the constructor as one jsoup element tree and writes it to a
 * fixed relative file. genera builds four blocks in a fixed order: the economic statement
 * sections, the MoB probability table, the ISA block with its reliability and anomaly indicators,
 * and then the per-indicator details. Each block appends headings, paragraphs and table rows under
 * a single root html element. A null numeric value is shown as the text "Dato assente". An
 * IOException is logged and not rethrown, while any other exception, such as a
 * NullPointerException from a missing sub-bean, reaches the caller.
 */
package it.zallavo.talvalix.isa.output.esitoapplicazione.main.html;

import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.EsitoOutputBean;
import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.dettaglioindicatori.DettaglioIndicatoreOutputBean;
import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.dettaglioindicatori.VariabileDettaglioIndicatoreOutputBean;
import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.indicatori.GruppoIndicatoriAnomaliaOutputBean;
import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.indicatori.IndicatoreAffidabilitaOutputBean;
import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.indicatori.IndicatoreAnomaliaOutputBean;
import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.indicatori.QuadroIndicatoreSinteticoAffidabilitaOutputBean;
import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.probabilita.ProbabilitaAssegnazioneMobOutputBean;
import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.probabilita.QuadroProbabilitaAssegnazioneMoBOutputBean;
import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.prospettoeconomico.QuadroProspettoEconomicoOutputBean;
import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.prospettoeconomico.SezioneProspettoEconomicoOutputBean;
import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.prospettoeconomico.VariabileProspettoEconomicoOutputBean;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.jsoup.nodes.Element;

/**
 * Classe che genera l'HTML dell'esito
 */
public class GeneratoreHtmlEsitoApplicazione {

    /**
     * Bean read by genera; it is set only by the constructor and is never checked for null.
     */
    EsitoOutputBean esitoOutputBean;

    /**
     * Logger
     */
    private static final Logger logger = Logger.getLogger(GeneratoreHtmlEsitoApplicazione.class.getName());

    /**
     * Stores the reference as given, so a null bean only fails later, inside genera, with a
     * NullPointerException that the IOException handler does not catch.
     */
    public GeneratoreHtmlEsitoApplicazione(EsitoOutputBean esitoOutputBean){
        this.esitoOutputBean = esitoOutputBean;
    }

    /**
     * Each call rebuilds the whole tree from the current bean contents and overwrites the output
     * file, so calling it twice writes the same content again.
     */
    public void genera(){
        try
        {
            logger.info("INIZIO GENERAZIONE HTML ESITO");

            // The tree is built only in memory, so a failure before the write at the end leaves
            // any existing output file untouched.
            Element html = new Element("html");

            //PROSPETTO ECONOMICO

            QuadroProspettoEconomicoOutputBean qpe = esitoOutputBean.getQuadroProspettoEconomico();

            Element titleProspettoEconomico = html.appendElement("h1");
            titleProspettoEconomico.text(qpe.getTitoloQuadro());

            // Each section gets an optional title paragraph followed by its own table, and these
            // are appended as siblings under the root in section order.
            for(SezioneProspettoEconomicoOutputBean sezione : qpe.getElencoSezioni()){

                // Untitled sections get only the table, with no empty paragraph before it.
                if(sezione.getTitoloSezione() != null){
                    //titolo tabella sezione
                    Element titleTabSezione = html.appendElement("p");
                    titleTabSezione.text(sezione.getTitoloSezione());
                }

                //tabella sezione prospetto economico
                Element tableProspettoEconomico = html.appendElement("table");

                // Each variable becomes one three-cell row: code, name, value.
                for(VariabileProspettoEconomicoOutputBean variabile : sezione.getListaVariabili()){

                    //riga
                    Element rigaVariabile = tableProspettoEconomico.appendElement("tr");

                    //colonna 1 - codice
                    Element tdCodice = rigaVariabile.appendElement("td");
                    tdCodice.text(variabile.getCodice());

                    //colonna 2 - nome
                    Element tdNome = rigaVariabile.appendElement("td");
                    tdNome.text(variabile.getNome());

                    //colonna 3 - valore
                    Element tdValore = rigaVariabile.appendElement("td");
                    // A present value is rendered with toString, so a numeric 1500 shows as
                    // "1500"; a null value shows the placeholder text.
                    if(variabile.getValore() !=null)
                        tdValore.text(variabile.getValore().toString());
                    else
                        tdValore.text("Dato assente");
                }
            }

            //QUADRO MoB

            QuadroProbabilitaAssegnazioneMoBOutputBean qmob = esitoOutputBean.getQuadroProbabilitaAssegnazioneMoB();

            //titolo mob
            Element titleMob = html.appendElement("h1");
            // Unlike the economic sections, every MoB entry goes into a single table.
            titleMob.text(qmob.getTitoloQuadro());

            //tabella Mob
            Element tableMoB = html.appendElement("table");

            for(ProbabilitaAssegnazioneMobOutputBean pmon : qmob.getProbabilitaAssegnazioneMobBean()){

                //riga
                Element rigaMob = tableMoB.appendElement("tr");

                //colonna 1 - codice
                Element colonnaCodice = rigaMob.appendElement("td");
                // The empty middle cell that follows keeps the MoB rows at three columns, matching
                // the economic statement rows.
                colonnaCodice.text(pmon.getCodice());

                //colonna 2 - descrizione, lasciata vuota
                rigaMob.appendElement("td");

                //colonna 3 - valore
                Element colonnaValore = rigaMob.appendElement("td");
                if(pmon.getValore()!=null)
                    colonnaValore.text(pmon.getValore().toString());
                else
                    colonnaValore.text("Dato assente");
            }

            //QUADRO ISA

            QuadroIndicatoreSinteticoAffidabilitaOutputBean qisa = esitoOutputBean.getQuadroIndicatoreSintetico();

            Element titleQuadroIsa = html.appendElement("h1");
            // The heading is a fixed literal and is not read from the bean.
            titleQuadroIsa.text("Quadro indicatore sintetico di affidabilita");

            IndicatoreAffidabilitaOutputBean isa = qisa.getISA();
            // A missing overall indicator produces only a notice paragraph, and the elementary
            // indicator sections below are still rendered.
            if(isa == null){
                Element stringIsaNull = html.appendElement("p");
                stringIsaNull.text("Indicatore sintetico di affidabilita non presente nel bean");
            }else{
                // This is a one-row table: the indicator name as an h2 in the first cell and its
                // score in the second.
                Element tableIsaCompl = html.appendElement("table");
                Element trIsaCompl = tableIsaCompl.appendElement("tr");

                Element colonnaNomeIsaCompl = trIsaCompl.appendElement("td");
                Element titleIsaCompl = colonnaNomeIsaCompl.appendElement("h2");
                titleIsaCompl.text(isa.getNome()); // NOME ISA COMPLESSIVO

                Element colonnaValoreIsaComp = trIsaCompl.appendElement("td");
                if(isa.getPunteggio()!=null)
                    colonnaValoreIsaComp.text(isa.getPunteggio().toString()); //PUNTEGGIO ISA COMPLESSIVO
                else
                    colonnaValoreIsaComp.text("Dato assente");
            }

            //indicatori elementari affidabilita
            Element titleISAff = html.appendElement("h2");
            // The reliability section is fetched twice and must be non-null, or a
            // NullPointerException escapes genera.
            titleISAff.text(qisa.getSezioneIndicatoriElementariAffidabilita().getTitoloSezione());

            //tabella indicatori elementari affidabilita
            Element tableISAff = html.appendElement("table");

            // Each elementary reliability indicator becomes a two-cell row with its name and
            // score.
            for(IndicatoreAffidabilitaOutputBean pmon : qisa.getSezioneIndicatoriElementariAffidabilita().getListaIndicatoriAffidabilita()){

                //riga
                Element rigaMob = tableISAff.appendElement("tr");

                //colonna 1 - descrizione
                Element colonnaDescr = rigaMob.appendElement("td");
                colonnaDescr.text(pmon.getNome());

                //colonna 2 - valore
                Element colonnaValore = rigaMob.appendElement("td");
                if(pmon.getPunteggio()!=null)
                    colonnaValore.text(pmon.getPunteggio().toString());
                else
                    colonnaValore.text("Dato assente");
            }

            //indicatori elementari di anomalia

            Element titleISA = html.appendElement("h2");
            // The anomaly section must also be non-null, for the same reason as the reliability
            // section.
            titleISA.text(qisa.getSezioneIndicatoriElementariAnomalia().getTitoloSezione());

            // Each anomaly group gets its own table, and the group name h3 is appended inside that
            // table before its rows.
            for(GruppoIndicatoriAnomaliaOutputBean pmon : qisa.getSezioneIndicatoriElementariAnomalia().getElencoGruppiIndicatori()){

                //tabella
                Element tableISA = html.appendElement("table");
                //titolo gruppo
                Element titleGroup = tableISA.appendElement("h3");
                titleGroup.text(pmon.getNomeGruppo());

                // Rows follow the same two-cell name and score layout as the reliability table.
                for( IndicatoreAnomaliaOutputBean elem : pmon.getListaIndicatoriAnomalia()){
                    //riga
                    Element rigaAnom = tableISA.appendElement("tr");

                    //colonna 1 - descrizione
                    Element colonnaDescr = rigaAnom.appendElement("td");
                    colonnaDescr.text(elem.getNome());

                    //colonna 2 - valore
                    Element colonnaValore = rigaAnom.appendElement("td");
                    if(elem.getPunteggio()!=null)
                        colonnaValore.text(elem.getPunteggio().toString());
                    else
                        colonnaValore.text("Dato assente");
                }
            }

            //DETTAGLIO INDICATORI

            List<DettaglioIndicatoreOutputBean> listaDettaglioIndicatore = esitoOutputBean.getListaDettaglioIndicatori();
            // The heading is a fixed literal; the detail list itself must be non-null for the loop
            // below.
            Element titleDettaglioInd = html.appendElement("h1");
            titleDettaglioInd.text("Lista dettaglio indicatori");

            for(DettaglioIndicatoreOutputBean dettInd : listaDettaglioIndicatore){

                // Each indicator gets its own table, which holds the code heading, the text
                // paragraphs and then the variable rows, in that order.
                Element tableDettInd = html.appendElement("table");
                //titolo indicatore
                Element titleGroup = tableDettInd.appendElement("h2");
                titleGroup.text(dettInd.getCodiceIndicatore());

                //paragrafo vuoto al posto della descrizione
                tableDettInd.appendElement("p");

                // String concatenation turns a null text into the literal word, so the paragraph
                // would read "DETTAGLIO INDICATORE: null".
                Element pTestDettInd = tableDettInd.appendElement("p");
                pTestDettInd.text("DETTAGLIO INDICATORE: " + dettInd.getTestoDettaglioIndicatore());

                Element pTestDettCalc = tableDettInd.appendElement("p");
                pTestDettCalc.text("DETTAGLIO CALCOLO: " + dettInd.getTestoDettaglioCalcolo());

                Element pTestStorico = tableDettInd.appendElement("p");
                // The historical detail and suggestion objects must be non-null, because getTesto
                // is called on them directly.
                pTestStorico.text("DETTAGLIO STORICO: " + dettInd.getTestoDettaglioStorico().getTesto());

                Element pSugg = tableDettInd.appendElement("p");
                pSugg.text("SUGGERIMENTO: " + dettInd.getSuggerimento().getTesto());

                for(VariabileDettaglioIndicatoreOutputBean elem : dettInd.getListaVariabileDettaglioIndicatore()){

                    // Each detail variable becomes a three-cell row: name, support variable,
                    // value.
                    Element rigaDettInd = tableDettInd.appendElement("tr");

                    Element colonnaDescr = rigaDettInd.appendElement("td");
                    colonnaDescr.text(elem.getNome());

                    Element tdVarAppo = rigaDettInd.appendElement("td");
                    tdVarAppo.text(elem.getVariabileDiAppoggio());

                    Element colonnaValore = rigaDettInd.appendElement("td");
                    if(elem.getValore()!=null)
                        colonnaValore.text(elem.getValore().toString());
                    else
                        colonnaValore.text("Dato assente");
                }
            }

            //crei file html
            String path = "output/html/Esito_HTML.html";
            // The path is resolved against the working directory, and the output/html directory
            // must already exist. If it does not, the resulting FileNotFoundException is an
            // IOException and is only logged. An existing file is truncated and replaced.
            FileOutputStream fos = new FileOutputStream(path);
            // toString serialises the whole tree, and getBytes encodes it with the platform
            // default charset.
            fos.write(html.toString().getBytes());
            fos.flush();
            fos.close();

            // This line is reached only if the file was written and closed without an IOException.
            logger.info("TERMINE GENERAZIONE HTML ESITO");

        }
        catch(IOException e){
            // The error is logged with its stack trace, and genera returns normally, so the caller
            // cannot tell that no file was produced.
            logger.log(Level.SEVERE, "ERRORE GENERAZIONE HTML ESITO", e);
        }
    }

}
