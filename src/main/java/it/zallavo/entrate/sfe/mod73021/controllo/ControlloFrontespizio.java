/*
 * Base for front-page checks: subclasses implement liquida and use these helpers to write fields,
 * test for missing ones and report diagnostics through the shared Trace, whose return code is
 * updated after every report.
 */
package it.zallavo.entrate.sfe.mod73021.controllo;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sfe.mod73021.calcolo.DatiFrontespizio;

public abstract class ControlloFrontespizio {
	
	protected DatiFrontespizio dati;
	protected Trace d;
	
	
	public ControlloFrontespizio(Trace d, DatiFrontespizio dati) {
		this.d = d;
		this.dati = dati;
	}

	/**
	 * Inserisce un valore in un campo del frontespizio
	 * 
	 * @param valore nuovo valore
	 * @param index indice del campo nel frontespizio
	 */
	protected void inserisciValore(String valore, int index) {
		// Writes only when the trace's ASSISTENZA flag is set; otherwise the value is dropped
		// without notice.
		if (d.getInf().ASSISTENZA) {
			dati.inserisciValore(valore, index);
		}
	}
	

	protected void controllaPresenzaCampo(int index) {
		
		if (!dati.esisteCampo(index)) {
			// A missing field is reported with code 1016 and the BLOCCANTE_NO_BP return code.
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", index, "", "");
		}
	}
	
	protected void DIA(int rc, String coderr, int indiceCampo, String dichiarato, String calcolato) {
		
		// The diagnostic carries the declarant's tax code and the code of the field at
		// indiceCampo.
		d.superDia(rc, dati.getCfDichiarante(), coderr, dati.getCodiceCampo(indiceCampo), dichiarato, calcolato, "0","");
		d.aggiornaRC(rc);
	}	


	protected void DIA(int rc, String coderr, String dichiarato, String calcolato) {
		
		d.superDia(rc, dati.getCfDichiarante(), coderr, "", dichiarato, calcolato, "0","");
		d.aggiornaRC(rc);
	}	

	public abstract void liquida();	
		
}
