/*
 * Builds the full configuration for one ISA code, income type and year by chaining loaders and
 * processors in a fixed order. It reads the esito XML, post-processes its parametric indicators,
 * reads the code-specific indicators and probabilities, prepares the ConfigurazioneBean, attaches
 * indicator variables to its quadri, runs the two optimizers and sets the instruction list. Every
 * checked read failure is rethrown as LetturaConfigurazioneException, with a message naming the
 * code and income type. caricaDatiRap reuses the whole pipeline and keeps only part of the result.
 */
package it.zallavo.talvalix.isa.common.main.utility;

import it.zallavo.talvalix.isa.beans.esito.EsitoType;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.ConfigurazioneBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.DettaglioIndicatoreBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.ProbabilitaBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.QuadroBean;
import it.zallavo.talvalix.isa.common.exceptions.LetturaConfigurazioneException;
import it.zallavo.talvalix.isa.common.exceptions.UtilityException;
import it.zallavo.talvalix.isa.common.main.buisnesslogic.ReaderIndicatoriFromTIsa;
import it.zallavo.talvalix.isa.common.main.ottimizzazioni.OttimizzatoreIndicatoriAffidabilitaAnomalia;
import it.zallavo.talvalix.isa.common.main.ottimizzazioni.OttimizzatoreProspettoEconomico;
import it.zallavo.talvalix.isa.common.main.preparazionecalcolo.PreparatoreConfigurazioneBean;
import it.zallavo.talvalix.isa.common.main.preparazionecalcolo.parametrizzazione.PostCaricamentoXmlIndicatoriParametrici;
import it.zallavo.talvalix.isa.common.main.reader.ReaderEsitoApplicazione;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBException;

public class CaricatoreDatiEsitoUtility {

   public static ConfigurazioneBean caricaDati(String codiceIsa, Integer tipoReddito, int anno) throws LetturaConfigurazioneException {   
      ConfigurazioneBean configurazioneBean = null;
      ReaderEsitoApplicazione readerEsito = new ReaderEsitoApplicazione();
      EsitoType esitoType;
      try {
         // The esito path is fixed and does not depend on codiceIsa, tipoReddito or anno; only the
         // error message mentions them.
         esitoType = readerEsito.read("it/zallavo/talvalix/isa/esitoapplicazione/resources/xml/esito.xml");
      } catch (JAXBException e) {
         StringBuffer messaggio = new StringBuffer("Errore caricamento XML ISA: ").append(codiceIsa).append(" TipoReddito: ").append(tipoReddito);
         throw new LetturaConfigurazioneException(messaggio.toString(), e);
      }
      
     
      PostCaricamentoXmlIndicatoriParametrici postCaricamentoXmlIndicatoriParametrici = new PostCaricamentoXmlIndicatoriParametrici(esitoType);

      // Called before esitoType is handed to prepara below, so keep this step ahead of the
      // preparation.
      postCaricamentoXmlIndicatoriParametrici.processa();
      
      ReaderIndicatoriFromTIsa readerIsa = null;
      try {
         readerIsa = new ReaderIndicatoriFromTIsa(codiceIsa, tipoReddito);
      } catch (JAXBException e) {
         StringBuffer messaggio = new StringBuffer("Errore processamento XML ISA: ").append(codiceIsa).append(" TipoReddito: ").append(tipoReddito);
         throw new LetturaConfigurazioneException(messaggio.toString(), e);
      }
      List<DettaglioIndicatoreBean>  listaIndicatori;
      List<ProbabilitaBean>          listProbabilita;
      try {
         // anno is passed only to the indicator extraction; the probability read does not take it.
         listaIndicatori = readerIsa.estraiTuttiIndicatoriIsaSpecifico(anno);
         listProbabilita = readerIsa.estraiProbabilitaMobIsaSpecifico();
      } catch (JAXBException |UtilityException e) {
         StringBuffer messaggio = new StringBuffer("Errore lettura indicatori da XML ISA: ").append(codiceIsa).append(" TipoReddito: ").append(tipoReddito);
         throw new LetturaConfigurazioneException(messaggio.toString(), e);
      }

   
      PreparatoreConfigurazioneBean preparatoreConfiguratore = new PreparatoreConfigurazioneBean();
      configurazioneBean = preparatoreConfiguratore.prepara(listaIndicatori, listProbabilita, esitoType, tipoReddito);

      // Must follow prepara. It walks the quadri of the prepared bean, looks indicators up by code
      // in that bean and appends VariabileBean rows to the matching sections.
      ConfigurazioneBeanUtility.riempiQuadriIndicatori(configurazioneBean, listaIndicatori);

      // OttimizzatoreProspettoEconomico runs first, then
      // OttimizzatoreIndicatoriAffidabilitaAnomalia. Both receive the bean already filled with
      // indicator variables.
      OttimizzatoreProspettoEconomico ottimizzatorePE = new OttimizzatoreProspettoEconomico(configurazioneBean);
      ottimizzatorePE.ottimizza();
      
      OttimizzatoreIndicatoriAffidabilitaAnomalia ottimizzatoreIAn = new OttimizzatoreIndicatoriAffidabilitaAnomalia(configurazioneBean);
      ottimizzatoreIAn.ottimizza();
      
      
      // Reads from readerIsa again after the optimizers. This call sits outside the try blocks, so
      // it declares no checked JAXB or Utility exception.
      configurazioneBean.setListaIstruzioniSpecifico(readerIsa.estraiListaIstruzioniSpecifico());

      return configurazioneBean;
   }

   /**
    * Runs the full caricaDati pipeline, then returns a new bean carrying only the indicator
    * details and the filtered quadri. Every other field of the loaded bean is dropped, and the
    * same QuadroBean instances are reused, not copied.
    */
   public static ConfigurazioneBean caricaDatiRap(String codiceIsa, Integer tipoReddito, int anno) throws LetturaConfigurazioneException {
      
      ConfigurazioneBean configurazioneBean = caricaDati(codiceIsa, tipoReddito, anno);
      ConfigurazioneBean ret = new ConfigurazioneBean();
      
      ret.setListaDettaglioIndicatori(configurazioneBean.getListaDettaglioIndicatori());
      
      List<QuadroBean> listaQuadri = new ArrayList<QuadroBean>();
      // The title match is exact. If no quadro matches, an empty list is set on the result.
      for(QuadroBean quadro: configurazioneBean.getListaQuadri()) {
         // Si tiene solo il quadro dell'indicatore sintetico di affidabilità
         if (quadro.getTitoloQuadro().equals("Indicatore sintetico di affidabilita'")) {
            listaQuadri.add(quadro);   
         }
      }
      ret.setListaQuadri(listaQuadri);
      return ret;
   }
}
