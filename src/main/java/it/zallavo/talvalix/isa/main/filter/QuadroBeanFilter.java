/*
 * Copies a quadro's title, income type and both inclusion flags. It then rebuilds the section list
 * with only the sections the filter includes, and each of those is filtered down to its variables.
 */
package it.zallavo.talvalix.isa.main.filter;

import it.zallavo.talvalix.isa.beans.preparazionecalcolo.QuadroBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.SezioneBean;
import it.zallavo.talvalix.isa.exceptions.FilterException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class QuadroBeanFilter extends BaseFilter {

	public QuadroBeanFilter(String nomeFiltro, Map<String, Object> dati) {
		super(nomeFiltro, dati);
	}

	@Override
	Object filtra(Object obj) {
		QuadroBean qb = (QuadroBean) obj;
		QuadroBean out = new QuadroBean();
		out.setTipoReddito(qb.getTipoReddito());
		out.setTitoloQuadro(qb.getTitoloQuadro());
		out.setIsPresente(qb.getIsPresente());
		out.setIsPresenteElaborazione(qb.getIsPresenteElaborazione());

		List<SezioneBean> sezioni = qb.getListaSezioni();
		List<SezioneBean> sezioniOut = new ArrayList<SezioneBean>();
		// Works like filterList but builds a typed list: excluded sections come back null and are
		// skipped, and a section whose lookup throws is skipped after its stack trace is printed.
		for (SezioneBean sezioneBean : sezioni) {
			try {
				SezioneBean sb = (SezioneBean)cloneAndFilter(sezioneBean);
				if (sb != null) {
					sezioniOut.add(sb);
				}
			} catch (FilterException e) {
				e.printStackTrace();
			}
		}
		out.setListaSezioni(sezioniOut);
		return out;


	}

}
