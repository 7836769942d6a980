/*
 * Matches indicator definitions from a quadro against indicator beans and builds detail beans for
 * the matches. The Esito overload tests every definition–bean pair in filtraIndicatore, which
 * converts the definition with PreparatoreDettaglioIndicatoreBean and copies famiglia and name
 * from the bean. The RAP overload reads the "AFFIDABILITA" and "ANOMALIA" lists from the map and
 * adds one result per bean whose code equals the definition's, copying only the famiglia. In both,
 * results follow definition order, then bean order.
 */
package it.zallavo.talvalix.isa.common.main.preparazionecalcolo;

import it.zallavo.talvalix.isa.beans.constants.TipoIndicatoriConstants;
import it.zallavo.talvalix.isa.beans.esito.DettaglioIndicatoreType;
import it.zallavo.talvalix.isa.beans.esito.QuadroDettaglioIndicatoreType;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.DettaglioIndicatoreBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

public class PreparatoreListDettaglioIndicatoreBean implements TipoIndicatoriConstants {
	
	
	private static Logger logger = Logger.getLogger(PreparatoreListDettaglioIndicatoreBean.class.getName());

	/**
	 * One result per matching pair: 3 definitions and 4 beans give 12 filter calls, and duplicate
	 * codes among the beans give duplicate results.
	 */
	public List<DettaglioIndicatoreBean> prepara( List<DettaglioIndicatoreBean> listaIndicatori, QuadroDettaglioIndicatoreType quadroDettaglioIndicatoreType )
	{
		List<DettaglioIndicatoreBean> listaDettaglioIndicatoreBean = new ArrayList<DettaglioIndicatoreBean>();
		
		logger.info(new StringBuffer("Inizo Elaborazione dettaglio indicatori -------------------------------------------------------------------------").toString());
		
		for(DettaglioIndicatoreType dettaglioIndicatoreType : quadroDettaglioIndicatoreType.getDettaglioIndicatore())
		{
			
			for(DettaglioIndicatoreBean dettaglioIndicatoreBean : listaIndicatori)
			{
				
				DettaglioIndicatoreBean dettaglio = filtraIndicatore(dettaglioIndicatoreType, dettaglioIndicatoreBean);
				
				if(dettaglio != null)
					listaDettaglioIndicatoreBean.add(dettaglio);
				
			}
		}
		
		logger.info(new StringBuffer("Fine Elaborazione dettaglio indicatori -------------------------------------------------------------------------").toString());
		
		return listaDettaglioIndicatoreBean;
	}

	private DettaglioIndicatoreBean filtraIndicatore(DettaglioIndicatoreType dettaglioIndicatoreType, DettaglioIndicatoreBean dettaglioIndicatoreBean) {
		
		StringBuffer msg = new StringBuffer("Filtro indicatore da XML Esito:");
		msg.append(dettaglioIndicatoreType.getCodiceIndicatore());
		msg.append(" tipoReddito: ").append(dettaglioIndicatoreType.getTipoReddito());
		msg.append(" Da XML ISA: ");
		msg.append(dettaglioIndicatoreBean.getCodiceIndicatore());
		msg.append(" tipoReddito: ").append(dettaglioIndicatoreBean.getTipoReddito());
		logger.fine(msg.toString());
		
		// Codes are trimmed on both sides; a null code or tipoReddito on either side throws
		// NullPointerException.
		String nomeIdicatoreEsito = dettaglioIndicatoreType.getCodiceIndicatore().trim();
		Integer tipoRedditoEsito =  dettaglioIndicatoreType.getTipoReddito();
		String nomeIndicatoreISA = dettaglioIndicatoreBean.getCodiceIndicatore().trim();
		String tipoRedditoISA = dettaglioIndicatoreBean.getTipoReddito();
		
		// A definition with a non-null nomeFile skips the code check, so it matches every bean
		// whose tipoReddito agrees. tipoReddito is compared as text: bean "1" matches Integer 1,
		// but "01" does not.
		if( (dettaglioIndicatoreType.getNomeFile() != null || (nomeIndicatoreISA.equals(nomeIdicatoreEsito)))
		 && tipoRedditoISA.equals(tipoRedditoEsito.toString()) )
		{
			// Null prefix, so only the definition's own prefix reaches the helpers.
			PreparatoreDettaglioIndicatoreBean preparatoreDettaglioIndicatoreBean = new PreparatoreDettaglioIndicatoreBean(null);
			DettaglioIndicatoreBean dettaglio = preparatoreDettaglioIndicatoreBean.prepara(dettaglioIndicatoreType);
			// The famiglia and the name come from the ISA bean: the Esito type has no name, and
			// its famiglia is replaced.
			dettaglio.setFamigliaIndicatore(dettaglioIndicatoreBean.getFamigliaIndicatore());		
			dettaglio.setNomeIndicatore(dettaglioIndicatoreBean.getNomeIndicatore());
			return dettaglio;
		}
		else
		{
			// Logged for every non-matching pair, so with many beans most pairs log it.
			logger.config(new StringBuffer("In xml ISA non Trovato indicatore di Affidabilita: ").append(dettaglioIndicatoreBean.getCodiceIndicatore()).toString());
		}
		
		return null;
	}

	/**
	 * Linear scan by indicator code; returns true on the first equal code and false for an empty
	 * list.
	 */
	private boolean isPresenteInLista(List<DettaglioIndicatoreBean> listaDettaglioIndicatoreBean, DettaglioIndicatoreBean dettaglio) {
		
		for (DettaglioIndicatoreBean dettaglioIndicatoreBean : listaDettaglioIndicatoreBean) {
			if(dettaglioIndicatoreBean.getCodiceIndicatore().equals(dettaglio.getCodiceIndicatore()))
				return true;
		}
		
		return false;
	}

	
	public List<DettaglioIndicatoreBean> prepara( Map<String, List<DettaglioIndicatoreBean>> listaIndicatoriAnomaliaAffidabilita, it.zallavo.talvalix.isa.beans.rap.QuadroDettaglioIndicatoreType quadroDettaglioIndicatoreType )
	{
		List<DettaglioIndicatoreBean> listaDettaglioIndicatoreBean = new ArrayList<DettaglioIndicatoreBean>();
		// If either key is absent, get returns null and its loop below throws
		// NullPointerException.
		List<DettaglioIndicatoreBean> listaIndicatoriAffidabilita = listaIndicatoriAnomaliaAffidabilita.get("AFFIDABILITA");
		List<DettaglioIndicatoreBean> listaIndicatoriAnomalia = listaIndicatoriAnomaliaAffidabilita.get("ANOMALIA");
		
		for(it.zallavo.talvalix.isa.beans.rap.DettaglioIndicatoreType dettaglioIndicatore : quadroDettaglioIndicatoreType.getDettaglioIndicatore())
		{
			
			for(DettaglioIndicatoreBean dettaglioIndicatoreBean : listaIndicatoriAffidabilita)
			{
				// Codes are compared without trimming, unlike the Esito overload.
				if(dettaglioIndicatoreBean.getCodiceIndicatore().equals(dettaglioIndicatore.getCodiceIndicatore()))
				{
					PreparatoreDettaglioIndicatoreBean preparatoreDettaglioIndicatoreBean = new PreparatoreDettaglioIndicatoreBean(null);
					// The RAP prepara returns a bare bean, so each result carries only the
					// famiglia set next.
					DettaglioIndicatoreBean dettaglio = preparatoreDettaglioIndicatoreBean.prepara(dettaglioIndicatore);
					dettaglio.setFamigliaIndicatore(dettaglioIndicatoreBean.getFamigliaIndicatore());
					listaDettaglioIndicatoreBean.add(dettaglio);
				}
				
			}
			

			// Checked after the reliability list, so for each definition the reliability matches
			// come first.
			for(DettaglioIndicatoreBean dettaglioIndicatoreBean : listaIndicatoriAnomalia)
			{
				if(dettaglioIndicatoreBean.getCodiceIndicatore().equals(dettaglioIndicatore.getCodiceIndicatore()))
				{
					PreparatoreDettaglioIndicatoreBean preparatoreDettaglioIndicatoreBean = new PreparatoreDettaglioIndicatoreBean(null);
					DettaglioIndicatoreBean dettaglio = preparatoreDettaglioIndicatoreBean.prepara(dettaglioIndicatore);
					dettaglio.setFamigliaIndicatore(dettaglioIndicatoreBean.getFamigliaIndicatore());
					listaDettaglioIndicatoreBean.add(dettaglio);
				}
			
			}
			
		}
		
		return listaDettaglioIndicatoreBean;
	}

}
