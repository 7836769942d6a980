/*
 * Turns indicator details into VariabileBean rows inside the sections of a configuration's quadri,
 * and answers questions about an indicator's score variable. riempiQuadriIndicatori splits
 * indicators by type and finds their esito details by code. It then lets valorizzaIndicatore build
 * each row, with telematic data chosen by getDatiTelematicoVaribilePunteggio and
 * getDescrizioneControlloTelematico. Indicators whose telematic prefix starts with "III" take
 * their telematic data from the alert text, while all others take it from their score variable.
 * riempiQuadriIndicatoriRap fills a differently titled quadro with bare rows from a prepared map.
 */
package it.zallavo.talvalix.isa.common.main.utility;

import it.zallavo.talvalix.isa.beans.preparazionecalcolo.ConfigurazioneBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.DatiTelematicoBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.DettaglioIndicatoreBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.QuadroBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.SezioneBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.VariabileBean;
import it.zallavo.talvalix.isa.common.exceptions.LetturaConfigurazioneException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ConfigurazioneBeanUtility {
  private static Logger logger = Logger.getLogger(ConfigurazioneBeanUtility.class.getName());  
   /**
    * Appends rows in the order of listaIndicatori, ignoring indicators whose type is null or
    * neither of the two values. Codes and order come from listaIndicatori, but each row is built
    * from the bean's own details returned by getDettaglioIndicatoreByCodice, one row per returned
    * entry. Nothing is cleared first, so a second call or a repeated code adds duplicate rows.
    */
   public static void riempiQuadriIndicatori(ConfigurazioneBean configurazioneBean, List<DettaglioIndicatoreBean> listaIndicatori) throws LetturaConfigurazioneException {
      List<DettaglioIndicatoreBean> listaIndicatoriAffidabilita = new ArrayList<DettaglioIndicatoreBean>();
      List<DettaglioIndicatoreBean> listaIndicatoriAnomalia = new ArrayList<DettaglioIndicatoreBean>();
      
      for(DettaglioIndicatoreBean dettaglioIndicatoreBean: listaIndicatori) {
         if (dettaglioIndicatoreBean.getTipoIndicatore()!=null) {
            if (dettaglioIndicatoreBean.getTipoIndicatore().equals("AFFIDABILITA")) {
               listaIndicatoriAffidabilita.add(dettaglioIndicatoreBean);
            }      
            if (dettaglioIndicatoreBean.getTipoIndicatore().equals("ANOMALIA")) {
               listaIndicatoriAnomalia.add(dettaglioIndicatoreBean);  
            }  
         }                        
      }     
      // Only the quadro with this exact title and its two exact section titles are filled; other
      // quadri and sections stay untouched.
      for(QuadroBean quadroBean: configurazioneBean.getListaQuadri()) {    
        if (quadroBean.getTitoloQuadro().equals("Indicatore sintetico di affidabilita'")) {
           for (SezioneBean sezioneBean:quadroBean.getListaSezioni()) {
              if (sezioneBean.getTitoloSezione().equals("Indicatori elementari di affidabilita'")) {
                 for(DettaglioIndicatoreBean dettaglioIndicatoreBeanDaXmlISA:listaIndicatoriAffidabilita) {
                    String codiceIndicatore = dettaglioIndicatoreBeanDaXmlISA.getCodiceIndicatore();
                    List<DettaglioIndicatoreBean> dt = configurazioneBean.getDettaglioIndicatoreByCodice(codiceIndicatore);
                    // A code absent from the esito bean is logged at SEVERE and skipped, and the
                    // remaining indicators are still processed.
                    if (dt != null) {
                       for(DettaglioIndicatoreBean dettaglioIndicatoreBean:dt) {
                          // A LetturaConfigurazioneException here aborts the whole fill and leaves
                          // the rows already appended in place.
                          VariabileBean variabileBean = valorizzaIndicatore(dettaglioIndicatoreBean);              
                          sezioneBean.getListaVariabili().add(variabileBean);
                       }   
                    } else {
                       logger.log(Level.SEVERE, new StringBuffer("In xml Esito non presente indicatore: ").append(codiceIndicatore).toString());
                    }
                    
                 }   
              } else if (sezioneBean.getTitoloSezione().equals("Indicatori elementari di anomalia")) {
                 for(DettaglioIndicatoreBean dettaglioIndicatoreBeanDaXmlISA:listaIndicatoriAnomalia) {
                    String codiceIndicatore = dettaglioIndicatoreBeanDaXmlISA.getCodiceIndicatore();
                    List<DettaglioIndicatoreBean> dt = configurazioneBean.getDettaglioIndicatoreByCodice(codiceIndicatore);
                    if (dt != null) {
                       for(DettaglioIndicatoreBean dettaglioIndicatoreBean:dt) {
                          VariabileBean variabileBean = valorizzaIndicatore(dettaglioIndicatoreBean);              
                          sezioneBean.getListaVariabili().add(variabileBean);
                       }   
                    } else {
                       logger.log(Level.SEVERE, new StringBuffer("In xml Esito non presente indicatore: ").append(codiceIndicatore).toString());
                    }                    
                 }               
              }        
           }
        }    
      }
   }
   
   /**
    * Copies code, name and family and records the code in segnalazione, then builds a fresh
    * DatiTelematicoBean from the source's telematic values. For "III" prefixes the progressive
    * comes from the source; otherwise it is fixed at "01". The code is prefix plus progressive
    * with no padding, so prefix "ABC" gives "ABC01", where BeanUtility.getCodiceTelematico would
    * give "ABC00001".
    */
   private static VariabileBean valorizzaIndicatore(DettaglioIndicatoreBean dettaglioIndicatoreBeanEsito) throws LetturaConfigurazioneException {
      VariabileBean variabileBean = new VariabileBean();
      variabileBean.setCodice(dettaglioIndicatoreBeanEsito.getCodiceIndicatore());
      variabileBean.setNome(dettaglioIndicatoreBeanEsito.getNomeIndicatore());
      variabileBean.setFamiglia(dettaglioIndicatoreBeanEsito.getFamigliaIndicatore());
      variabileBean.getSegnalazione().add(dettaglioIndicatoreBeanEsito.getCodiceIndicatore());
      
      DatiTelematicoBean datiTelematico = new DatiTelematicoBean();
      // Throws if no telematic source is found, before the row is attached anywhere, so no partial
      // row is returned.
      DatiTelematicoBean datiTelematicoDaDettaglio = getDatiTelematicoVaribilePunteggio(dettaglioIndicatoreBeanEsito);
      
      String descrizioneControlloTelematico = getDescrizioneControlloTelematico(datiTelematicoDaDettaglio, dettaglioIndicatoreBeanEsito);
      datiTelematico.setDescrizioneControlloTelematico(descrizioneControlloTelematico);
      datiTelematico.setNoteControlloTelematico(datiTelematicoDaDettaglio.getNoteControlloTelematico());
      
      String progressivoTelematico = null;
      
      if (isIndicatoreNonInerenza(dettaglioIndicatoreBeanEsito)) {
         progressivoTelematico = datiTelematicoDaDettaglio.getProgressivoTelematico();
      } else {
         progressivoTelematico = "01";
      }
      // A non-"III" indicator needs a non-null prefix here, because a null prefix takes the "01"
      // branch and the StringBuffer constructor rejects null.
      datiTelematico.setCodiceTelematico(new StringBuffer(dettaglioIndicatoreBeanEsito.getPrefissoTelematico()).append(progressivoTelematico).toString());
      datiTelematico.setProgressivoTelematico(progressivoTelematico);
      datiTelematico.setTipoTelematico(datiTelematicoDaDettaglio.getTipoTelematico());
      datiTelematico.setValoreFormattatoPerInvioTelematico(datiTelematicoDaDettaglio.getValoreFormattatoPerInvioTelematico());
      variabileBean.setDatiTelematico(datiTelematico);
      variabileBean.setDettaglioVariabile(dettaglioIndicatoreBeanEsito);
      variabileBean.setIsPresente(dettaglioIndicatoreBeanEsito.getIsPresente());
      variabileBean.setIsPresenteElaborazione(dettaglioIndicatoreBeanEsito.getIsPresenteElaborazione());
      return variabileBean;
   }
   
   /**
    * True only for a non-null prefix beginning with "III". A null prefix counts as false and is
    * not dereferenced.
    */
   public static boolean isIndicatoreNonInerenza(DettaglioIndicatoreBean dettaglioIndicatoreBean) {
      return (dettaglioIndicatoreBean.getPrefissoTelematico()!=null 
              && dettaglioIndicatoreBean.getPrefissoTelematico().startsWith("III"));
   }

   /**
    * Uses the source description when it is non-null and not blank after trim. Otherwise the
    * description is rebuilt from the indicator title: title "Margine" on a non-"III" indicator
    * gives "Margine - Punteggio di affidabilita'".
    */
   private static String getDescrizioneControlloTelematico(DatiTelematicoBean datiTelematico, DettaglioIndicatoreBean dettaglioIndicatore) {
      if (datiTelematico.getDescrizioneControlloTelematico() != null && !datiTelematico.getDescrizioneControlloTelematico().trim().equals("")) {
         return datiTelematico.getDescrizioneControlloTelematico();
      }
      StringBuffer sb = new StringBuffer(dettaglioIndicatore.getTitolo()).append(" - ");
      if (isIndicatoreNonInerenza(dettaglioIndicatore)) {
         sb.append(datiTelematico.getDescrizioneControlloTelematico());
      } else {
         sb.append("Punteggio di affidabilita'");
      }
      return sb.toString();     
   }
   
   /**
    * For "III" prefixes the alert text's telematic data is used. Otherwise every variable is
    * scanned without stopping, so when several are flagged as score the last one wins, whereas
    * getVAriabilePunteggio returns the first. A null result is logged and thrown, so callers never
    * receive null.
    */
   private static DatiTelematicoBean getDatiTelematicoVaribilePunteggio(DettaglioIndicatoreBean dettaglioIndicatoreBean) throws LetturaConfigurazioneException {
      DatiTelematicoBean out = null;
      if (isIndicatoreNonInerenza(dettaglioIndicatoreBean)) {
         out = dettaglioIndicatoreBean.getTestoAlert().getDatiTelematico();
      } else {
         List<VariabileBean> variabili = dettaglioIndicatoreBean.getListaVariabili();
         for(VariabileBean variabileBean: variabili) {
            if (variabileBean.isPunteggio()) {
               out = variabileBean.getDatiTelematico();              
            }
         }   
      }   
      if (out==null) {
         StringBuffer messaggio = new StringBuffer("Impossibile trovare i dati telematici Variabile punteggio per: ").append(dettaglioIndicatoreBean.getCodiceIndicatore());
         logger.log(Level.SEVERE, messaggio.toString());
         throw new LetturaConfigurazioneException(messaggio.toString());
      }
      return out;
   }
   
   /**
    * Returns the first variable flagged as score, or null for an empty list or when none is
    * flagged.
    */
   public static VariabileBean getVAriabilePunteggio(List<VariabileBean> variabili) {
      for(VariabileBean variabileBean: variabili) {
         if (variabileBean.isPunteggio()) {
            return variabileBean;           
         }
      }
      return null;
   }
   /**
    * Returns null for "III" indicators and for indicators with no flagged score variable;
    * otherwise returns the score variable's valore.
    */
   public static BigDecimal getPunteggio(DettaglioIndicatoreBean dettaglioIndicatoreBean) {
      if (!isIndicatoreNonInerenza(dettaglioIndicatoreBean)) {  
         VariabileBean variabilePunteggio = getVAriabilePunteggio(dettaglioIndicatoreBean.getListaVariabili());
         if (variabilePunteggio!=null) {
            return variabilePunteggio.getValore();
         }         
      }
      return null;
   }   
   
   /**
    * Fills the quadro titled "Quadro indicatori", not the one riempiQuadriIndicatori uses, with
    * rows holding only code, name and family and no telematic data. The map must hold lists under
    * both keys whenever the matching section exists, because iterating a missing key's null list
    * throws NullPointerException. Rows are appended, so repeated calls duplicate them.
    */
   public static void riempiQuadriIndicatoriRap(ConfigurazioneBean configurazioneBean, Map<String, List<DettaglioIndicatoreBean>> mappaIndicatori) {
      List<DettaglioIndicatoreBean> listaIndicatoriAffidabilita = mappaIndicatori.get("AFFIDABILITA");
      List<DettaglioIndicatoreBean> listaIndicatoriAnomalia = mappaIndicatori.get("ANOMALIA");
      for(QuadroBean quadroBean: configurazioneBean.getListaQuadri()) {    
        if (quadroBean.getTitoloQuadro().equals("Quadro indicatori")) {
           for (SezioneBean sezioneBean:quadroBean.getListaSezioni()) {
              if (sezioneBean.getTitoloSezione().equals("Indicatori elementari di affidabilita'")) {
                 for(DettaglioIndicatoreBean dettaglioIndicatoreBean:listaIndicatoriAffidabilita) {
                    VariabileBean variabileBean = new VariabileBean();
                    variabileBean.setCodice(dettaglioIndicatoreBean.getCodiceIndicatore());
                    variabileBean.setNome(dettaglioIndicatoreBean.getNomeIndicatore());
                    variabileBean.setFamiglia(dettaglioIndicatoreBean.getFamigliaIndicatore());
                    sezioneBean.getListaVariabili().add(variabileBean);
                 }   
              } else if (sezioneBean.getTitoloSezione().equals("Indicatori elementari di anomalia")) {
                 for(DettaglioIndicatoreBean dettaglioIndicatoreBean:listaIndicatoriAnomalia) {
                    VariabileBean variabileBean = new VariabileBean();
                    variabileBean.setCodice(dettaglioIndicatoreBean.getCodiceIndicatore());
                    variabileBean.setNome(dettaglioIndicatoreBean.getNomeIndicatore());
                    variabileBean.setFamiglia(dettaglioIndicatoreBean.getFamigliaIndicatore());
                    sezioneBean.getListaVariabili().add(variabileBean);
                 }               
              }        
           }
        }    
      }
   }   

}
