/*
 * Groups ISA model rows by their ISA code into label buckets, each holding activity entries with
 * code and description, with buckets ordered by each code's first appearance in the input.
 */
package it.mef.talvalix.isa.a2019.services.converters;

import it.mef.talvalix.isa.a2019.beans.AttivitaBean;
import it.mef.talvalix.isa.a2019.beans.CodiciAttivitaBean;
import it.mef.talvalix.isa.a2019.beans.ModelliIsaBean;

import java.util.ArrayList;
import java.util.List;

public class ModelliIsaBean2CodiciAttivitaBeanConverter {

	public static List<CodiciAttivitaBean> listaModelliIsaBean2ListaCodiciAttivitaBean(List<ModelliIsaBean> in) {
		// A null input returns null rather than an empty list.
		if (in != null) {
			List<CodiciAttivitaBean> out = new ArrayList<>();
			for (ModelliIsaBean modelliIsaBean : in) {
				CodiciAttivitaBean codiciAttivitaBean = findCodiceAttivitaBean(out, modelliIsaBean);
				AttivitaBean attivitaBean = new AttivitaBean();
				attivitaBean.setCodice(modelliIsaBean.getCodiceAttivita());
				attivitaBean.setDescr(modelliIsaBean.getDescrizione());
				codiciAttivitaBean.getCodici().add(attivitaBean );
			}
			return out;
		} else {
			return null;
		}
		
	}

	/**
	 * Searches only the buckets built so far and appends a new empty one when no label matches, so
	 * each distinct code gets exactly one bucket; input codes A, B, A give two buckets, A holding
	 * two activities.
	 */
	private static CodiciAttivitaBean findCodiceAttivitaBean(List<CodiciAttivitaBean> out, ModelliIsaBean modelliIsaBean) {
		for (CodiciAttivitaBean codiciAttivitaBean : out) {
			if (codiciAttivitaBean.getLabel().equals(modelliIsaBean.getCodiceIsa())) {
				return codiciAttivitaBean;
			}
		}
		CodiciAttivitaBean codiciAttivitaBean = new CodiciAttivitaBean();
		codiciAttivitaBean.setLabel(modelliIsaBean.getCodiceIsa());
		List<AttivitaBean> codici = new ArrayList<>();
		codiciAttivitaBean.setCodici(codici);
		out.add(codiciAttivitaBean);
		return codiciAttivitaBean;
	}

}
