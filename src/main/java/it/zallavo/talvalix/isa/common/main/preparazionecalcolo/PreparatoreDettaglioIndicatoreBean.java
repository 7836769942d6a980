/*
 * Converts one Esito indicator description into a DettaglioIndicatoreBean. Plain texts are copied,
 * the alert, storico and suggerimento texts go through PreparatoreTestoCondizionaleBean, each
 * variable goes through PreparatoreVariabileBean, and a CSV named by the type, if any, is loaded
 * into datiEsterni. Both helpers get the type's own telematic prefix when it is non-blank,
 * otherwise the prefix given at construction. The RAP overload returns an empty bean.
 */
package it.zallavo.talvalix.isa.common.main.preparazionecalcolo;

import it.zallavo.talvalix.isa.beans.esito.DettaglioIndicatoreType;
import it.zallavo.talvalix.isa.beans.esito.VariabileType;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.DettaglioIndicatoreBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.VariabileBean;
import it.zallavo.talvalix.isa.common.main.utility.CaricatoreMpRifUtility;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PreparatoreDettaglioIndicatoreBean {
	
	
	/**
	 * Fallback prefix, used only when the type's own prefix is null or blank; callers in this
	 * package pass null.
	 */
	String prefissoTelematico;
	
		
	
	public PreparatoreDettaglioIndicatoreBean(String prefissoTelematico) {
		super();
		this.prefissoTelematico = prefissoTelematico;
		
	}
	
	
	
	/**
	 * The blank check trims, so a prefix of spaces counts as missing: with type prefix "  " and
	 * constructor value null, the result is null.
	 */
	private String getPrefissoTelematico(DettaglioIndicatoreType dettaglioIndicatoreType)
	{
		
		String out = "";
		if(dettaglioIndicatoreType.getPrefissoTelematico() != null && !dettaglioIndicatoreType.getPrefissoTelematico().trim().equals(""))
			out = dettaglioIndicatoreType.getPrefissoTelematico();
		else
			out = this.prefissoTelematico;
		return out;
	}
	
	public DettaglioIndicatoreBean prepara( DettaglioIndicatoreType dettaglioIndicatoreType)
	{
		
		DettaglioIndicatoreBean dettaglioIndicatoreBean = new DettaglioIndicatoreBean();
		// One helper serves all three conditional texts, so they share the resolved prefix.
		PreparatoreTestoCondizionaleBean preparatoreTestoCondizionale = new PreparatoreTestoCondizionaleBean(getPrefissoTelematico(dettaglioIndicatoreType));
		
		dettaglioIndicatoreBean.setTitolo(dettaglioIndicatoreType.getTitolo());
		
		// Null texts are skipped, so the bean keeps whatever default it has for them.
		if(dettaglioIndicatoreType.getTestoAlert() != null)
			dettaglioIndicatoreBean.setTestoAlert(preparatoreTestoCondizionale.prepara(dettaglioIndicatoreType.getTestoAlert()));
			
		dettaglioIndicatoreBean.setTestoDettaglioIndicatore(dettaglioIndicatoreType.getTestoDettaglioIndicatore());
		
		dettaglioIndicatoreBean.setTestoDettaglioCalcolo(dettaglioIndicatoreType.getTestoDettaglioCalcolo());
		
		if(dettaglioIndicatoreType.getTestoDettaglioStorico() != null)
			dettaglioIndicatoreBean.setTestoDettaglioStorico(preparatoreTestoCondizionale.prepara(dettaglioIndicatoreType.getTestoDettaglioStorico()));
		
		
		if(dettaglioIndicatoreType.getTestoSuggerimento() != null)
			dettaglioIndicatoreBean.setTestoSuggerimento(preparatoreTestoCondizionale.prepara(dettaglioIndicatoreType.getTestoSuggerimento()));
			
		impostaListaVariabiliEsito(dettaglioIndicatoreBean, dettaglioIndicatoreType);
		dettaglioIndicatoreBean.setCodiceIndicatore(dettaglioIndicatoreType.getCodiceIndicatore());
		dettaglioIndicatoreBean.setFamigliaIndicatore(dettaglioIndicatoreType.getFamigliaIndicatore());
		if(dettaglioIndicatoreType.getTipoReddito() != null)
			dettaglioIndicatoreBean.setTipoReddito(dettaglioIndicatoreType.getTipoReddito().toString());
		
		// Stores the type's own prefix as written, not the resolved one, so it may be null or
		// blank even when the helpers used the fallback.
		dettaglioIndicatoreBean.setPrefissoTelematico(dettaglioIndicatoreType.getPrefissoTelematico());
		
		// Unlike the prefix check there is no trim here, so a name made of spaces still triggers a
		// load.
		if(dettaglioIndicatoreType.getNomeFile() != null && !dettaglioIndicatoreType.getNomeFile().equals(""))
		{
			// The file name is appended directly to a fixed resource folder path.
			List<Map<String, String>> listaCsv = CaricatoreMpRifUtility.caricaDati("it/zallavo/talvalix/isa/esitoapplicazione/resources/csv/" + dettaglioIndicatoreType.getNomeFile());
			dettaglioIndicatoreBean.setDatiEsterni(listaCsv);
		}
		// Null flags are skipped so the bean keeps its own default value.
		if(dettaglioIndicatoreType.getIsPresente() != null)
			dettaglioIndicatoreBean.setIsPresente(dettaglioIndicatoreType.getIsPresente());
		
		
		if(dettaglioIndicatoreType.getIsPresenteElaborazione() != null)
			dettaglioIndicatoreBean.setIsPresenteElaborazione(dettaglioIndicatoreType.getIsPresenteElaborazione());
		
		return dettaglioIndicatoreBean;
	}

	private void impostaListaVariabiliEsito(DettaglioIndicatoreBean dettaglioIndicatoreBean, DettaglioIndicatoreType dettaglioIndicatoreType) {
		List<VariabileBean> listaVariabili = new ArrayList<VariabileBean>();
		for( VariabileType variabileType : dettaglioIndicatoreType.getVariabile())
		{
			// A new PreparatoreVariabileBean is made per variable and the prefix is resolved again
			// each time; the variables keep their input order.
			listaVariabili.add(new PreparatoreVariabileBean(getPrefissoTelematico(dettaglioIndicatoreType)).prepara(variabileType));
		}
		dettaglioIndicatoreBean.setListaVariabili(listaVariabili);
	}

		

	
	/**
	 * Returns a new bean with no field set; the RAP list builder then sets only its famiglia.
	 */
	public DettaglioIndicatoreBean prepara( it.zallavo.talvalix.isa.beans.rap.DettaglioIndicatoreType dettaglioIndicatoreType)
	{
		
		DettaglioIndicatoreBean dettaglioIndicatoreBean = new DettaglioIndicatoreBean();
	
		
		
		return dettaglioIndicatoreBean;
	}
	
}
