/*
 * Copies an indicator detail into a new bean field by field and filters its variable list and its
 * three conditional texts under the same filter name. All other fields are copied by reference.
 */
package it.zallavo.talvalix.isa.main.filter;

import it.zallavo.talvalix.isa.beans.preparazionecalcolo.DettaglioIndicatoreBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.TestoCondizionaleBean;
import it.zallavo.talvalix.isa.exceptions.FilterException;

import java.util.Map;

public class DettaglioIndicatoreBeanFilter extends BaseFilter {

	public DettaglioIndicatoreBeanFilter(String nomeFiltro, Map<String, Object> dati) {
		super(nomeFiltro, dati);
	}


	@Override
	Object filtra(Object obj) {
		DettaglioIndicatoreBean di = (DettaglioIndicatoreBean) obj;
		DettaglioIndicatoreBean out=new DettaglioIndicatoreBean();
		out.setCodiceIndicatore(di.getCodiceIndicatore());
		out.setDatiEsterni(di.getDatiEsterni());
		out.setFamigliaIndicatore(di.getFamigliaIndicatore());
		// Variables the filter excludes are dropped, and so is any variable whose filter lookup
		// throws.
		out.setListaVariabili(filterList(di.getListaVariabili()));
		out.setNomeIndicatore(di.getNomeIndicatore());
		out.setPrefissoTelematico(di.getPrefissoTelematico());
		if (di.getTestoAlert()!=null ) {
			try {
				// cloneAndFilter returns null for an excluded text, so the copy then has no alert
				// text; if filtering throws, the original text is kept instead.
				out.setTestoAlert((TestoCondizionaleBean)cloneAndFilter(di.getTestoAlert()));
			} catch (FilterException e) {
				out.setTestoAlert(di.getTestoAlert());
				e.printStackTrace();
			}
		}
		out.setTestoDettaglioCalcolo(di.getTestoDettaglioCalcolo());
		out.setTestoDettaglioIndicatore(di.getTestoDettaglioIndicatore());
		if (di.getTestoDettaglioStorico()!=null ) {
			try {
				out.setTestoDettaglioStorico((TestoCondizionaleBean)cloneAndFilter(di.getTestoDettaglioStorico()));
			} catch (FilterException e) {
				out.setTestoDettaglioStorico(di.getTestoDettaglioStorico());
				e.printStackTrace();
			}
		}

		if (di.getTestoSuggerimento()!=null ) {
			try {
				out.setTestoSuggerimento((TestoCondizionaleBean)cloneAndFilter(di.getTestoSuggerimento()));
			} catch (FilterException e) {
				out.setTestoSuggerimento(di.getTestoSuggerimento());
				e.printStackTrace();
			}
		}
		out.setTipoIndicatore(di.getTipoIndicatore());
		out.setTipoReddito(di.getTipoReddito());
		out.setTitolo(di.getTitolo());
		out.setUtilizzatoIn(di.getUtilizzatoIn());
		// Both flags are copied, and their names match the two filter names FilterFactory accepts.
		out.setIsPresente(di.getIsPresente());
		out.setIsPresenteElaborazione(di.getIsPresenteElaborazione());
		return out;
	}

}
