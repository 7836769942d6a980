/*
 * Checks the ISA exclusion-cause field of one row of a given quadro. It flags value 10 unless the
 * subject is a social enterprise. In assistance mode with severity 4, it also reports 3301 when
 * the activity code is in the yearly ISA list, no exclusion cause excludes it and B15 is zero.
 */
package it.zallavo.entrate.sco.modRedditi2019;

import it.zallavo.entrate.dic.common.v4.Information;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.common.v4.UtilizzaRisorsa;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class IsaAssistenza extends Sezione {
	String casellaIsa;
	String casellaConfermaAssenzaIsa;
	boolean isImpresaSociale=false;
	int rcAppo;
	
	/**
	 * Same as the full constructor with isImpresaSociale set to false.
	 */
	public IsaAssistenza(Trace d, ContenutoDocumento doc, String quadro, int riga, String casellaIsa, String casellaConfermaAssenzaIsa, int rcAppo) {
		this(d, doc, quadro, riga, casellaIsa, casellaConfermaAssenzaIsa, false, rcAppo);
	}
	
	public IsaAssistenza(Trace d, ContenutoDocumento doc, String quadro, int riga, String casellaIsa, String casellaConfermaAssenzaIsa, boolean isImpresaSociale, int rcAppo) {
		super(d, doc, quadro, riga);
		this.casellaIsa=casellaIsa;
		this.casellaConfermaAssenzaIsa=casellaConfermaAssenzaIsa;
		this.isImpresaSociale=isImpresaSociale;
		// When currentSystem is 6, severity is forced to 16, so the 3301 check below, which needs
		// 4, never runs there.
		if (d.getInf().currentSystem==6) rcAppo=16;
		this.rcAppo=rcAppo;
	}
	
	protected boolean isCodiceAttivitaIsa(String codiceAttivita) {
		 // The resource name is "R", then the current year, then "_cod_att_isa".
		 UtilizzaRisorsa ur = new UtilizzaRisorsa("R"+Information.ANNO_CORRENTE+"_cod_att_isa");
		return ur.esisteCodice(codiceAttivita);
	}

	@Override
	protected void liquidaComponente() {
		// Keys are quadro plus the row formatted to 3 digits, plus column 001 for the activity
		// code or 002 for the exclusion cause, plus the suffix 00000001.
		String codice_attivita = quadro + Util.formNum(3, primaRiga) + "001" + "00000001";
		String esclusione_isa = quadro + Util.formNum(3, primaRiga) + "002" + "00000001";
		
		if(!isImpresaSociale && I(esclusione_isa)==10) DIA(d.getInf().BLOCCANTE_NO_BP, "3306", esclusione_isa, S(esclusione_isa)); // Cause di esclusione indicate in modo incongruente
		
		boolean non_sisma = L(esclusione_isa)==7;
		// Both assistance mode and severity 4 are needed for this branch to run.
		if (d.getInf().ASSISTENZA && rcAppo==4) {
			if(isCodiceAttivitaIsa(S(codice_attivita)) && (L(esclusione_isa)==0 || non_sisma) && I("B15")==0) {
				DIA(rcAppo, "3301", esclusione_isa, S(esclusione_isa)); // Nessuna dichiarazione ha indicato la presenza di cause di esclusione verso il Soggetto appartenente al Campione
			}
		}
	}
}
