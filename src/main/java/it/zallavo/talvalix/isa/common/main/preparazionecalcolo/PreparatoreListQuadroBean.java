/*
 * Builds the quadri of an Esito configuration in a fixed order: prospetto economico, probabilita
 * assegnazione, indice sintetico, IVA. The prospetto and IVA quadri are picked from the Esito by
 * matching tipoReddito; each quadro is then built by its own preparer, and probabilita
 * assegnazione also receives listaProbabilita.
 */
package it.zallavo.talvalix.isa.common.main.preparazionecalcolo;

import it.zallavo.talvalix.isa.beans.esito.EsitoType;
import it.zallavo.talvalix.isa.beans.esito.QuadroProspettoEconomicoType;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.ProbabilitaBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.QuadroBean;
import it.zallavo.talvalix.isa.beans.rap.RapType;
import it.zallavo.talvalix.isa.common.exceptions.LetturaConfigurazioneException;

import java.util.ArrayList;
import java.util.List;

public class PreparatoreListQuadroBean {
	
	public List<QuadroBean> prepara( EsitoType esitoType, List<ProbabilitaBean> listaProbabilita, Integer tipoReddito ) throws LetturaConfigurazioneException
	{
		
		List<QuadroBean> listaQuadroBean = new ArrayList<QuadroBean>();
		
		// Default empty quadro, passed on when no entry matches so the preparer never gets null.
		QuadroProspettoEconomicoType quadroProspetto = new QuadroProspettoEconomicoType();
		
		// No break: when several entries share the tipoReddito, the last one wins.
		for (QuadroProspettoEconomicoType quadro : esitoType.getQuadroProspettoEconomico()) 
			if(quadro.getTipoReddito().equals(tipoReddito))
				quadroProspetto = quadro;
		
		QuadroProspettoEconomicoType quadroIva = new QuadroProspettoEconomicoType();
		
		for (QuadroProspettoEconomicoType quadro : esitoType.getQuadroIva()) 
			if(quadro.getTipoReddito().equals(tipoReddito))
				quadroIva = quadro;
	
		PreparatoreQuadroProspettoEconomico preparatoreQuadroProspettoEconomico = new PreparatoreQuadroProspettoEconomico(quadroProspetto);
		listaQuadroBean.add(preparatoreQuadroProspettoEconomico.prepara());
		
		// Not filtered by tipoReddito, unlike the prospetto and IVA quadri.
		PreparatoreQuadroProbabilitaAssegnazione preparatoreQuadroProbabilitaAssegnazione = new PreparatoreQuadroProbabilitaAssegnazione (esitoType.getQuadroProbabilitaAssegnazione(),listaProbabilita);
		listaQuadroBean.add(preparatoreQuadroProbabilitaAssegnazione.prepara());
		
		PreparatoreQuadroIndiceSintetico preparatoreQuadroIndiceSintetico = new PreparatoreQuadroIndiceSintetico(esitoType.getQuadroIndicatori());	
		listaQuadroBean.add(preparatoreQuadroIndiceSintetico.prepara());
		
		PreparatoreQuadroIva preparatoreQuadroIva = new PreparatoreQuadroIva(quadroIva);
		listaQuadroBean.add(preparatoreQuadroIva.prepara());
		
		return listaQuadroBean;
	}
	
	/**
	 * RAP overload: returns a new empty list.
	 */
	public List<QuadroBean> prepara(RapType rapType )
	{
		
		List<QuadroBean> listaQuadroBean = new ArrayList<QuadroBean>();

		return listaQuadroBean;
	}
	
}
