/*
 * Checks one row's ISA exclusion under assistance: 3306 for exclusion code 10 outside social
 * enterprises, and 3301 when an ISA activity code has no effective exclusion and B15 is 0. The
 * severity fixed by the constructors also decides whether 3301 can fire, since it needs severity
 * 4.
 */
package it.zallavo.entrate.sco.modRedditi2020;

import it.zallavo.entrate.dic.common.v4.Information;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.common.v4.UtilizzaRisorsa;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Assistance-side ISA checks on one row: 3306 for exclusion code 10 outside social enterprises,
 * and 3301 when ISA applies but B15 is 0.
 */
public class IsaAssistenza extends Sezione {
	
	String casellaIsa;
	String casellaConfermaAssenzaIsa;
	boolean isImpresaSociale = false;
	int rcAppo;
	
	
	public IsaAssistenza(Trace d, ContenutoDocumento doc, String quadro, int riga, String casellaIsa, String casellaConfermaAssenzaIsa, int rcAppo) {
		// Defaults to a non-social enterprise, so check 3306 stays active.
		this(d, doc, quadro, riga, casellaIsa, casellaConfermaAssenzaIsa, false, rcAppo);
	}
	
	public IsaAssistenza(Trace d, ContenutoDocumento doc, String quadro, int riga, String casellaIsa, String casellaConfermaAssenzaIsa, boolean isImpresaSociale, int rcAppo) {
		super(d, doc, quadro, riga);
		this.casellaIsa = casellaIsa;	
		this.casellaConfermaAssenzaIsa = casellaConfermaAssenzaIsa;
		this.isImpresaSociale = isImpresaSociale;
		// sul sistema 6 la segnalazione e' sempre bloccante
		if(d.getInf().currentSystem == 6) rcAppo = 16;
		// On system 6 the stored value is 16, so check 3301 below, which needs 4, cannot fire
		// there.
		this.rcAppo = rcAppo;
	}
	
	
	protected boolean isCodiceAttivitaIsa(String codiceAttivita) {
		// Reads the static year, e.g. 2020 gives resource "R2020_cod_att_isa".
		UtilizzaRisorsa ur = new UtilizzaRisorsa("R"+Information.ANNO_CORRENTE+"_cod_att_isa");
		return ur.esisteCodice(codiceAttivita);
	}
	
	protected void liquidaComponente() {
		
		// Field 001 of the section's first row, e.g. quadro "RE" row 1 gives "RE00100100000001".
		String codice_attivita=quadro+Util.formNum(3, primaRiga)+"001"+"00000001";
		String esclusione_isa=quadro+Util.formNum(3, primaRiga)+"002"+"00000001";
		
		// CONTROLLO 3306
		if(!isImpresaSociale && I(esclusione_isa) == 10) {
			DIA(d.getInf().BLOCCANTE_NO_BP,"3306",esclusione_isa,S(esclusione_isa));
		}
		
		// Codes 7 and 14 count as no exclusion, so such rows still fall under 3301.
		boolean non_sisma = (L(esclusione_isa)==7
								||L(esclusione_isa)==14);
		
		// CONTROLLO 3301
		if (d.getInf().ASSISTENZA 
			&& rcAppo == 4
			&& isCodiceAttivitaIsa(S(codice_attivita))
			&&(L(esclusione_isa)==0 
				||non_sisma)
			&& I("B15")==0){
			DIA(rcAppo,"3301",esclusione_isa,S(esclusione_isa));
		}
		
	}
}
