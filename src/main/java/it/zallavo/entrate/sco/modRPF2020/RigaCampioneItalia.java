/*
 * Validates row 90 of one RP module: both columns must be present, and the code in column 1 must
 * match a quadro that exists in the declaration. Module 1 also compares the column 2 total of
 * code-6 modules against an amount built from the RL quadro.
 */
package it.zallavo.entrate.sco.modRPF2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.sco.modRPF2020.costanti.Costanti;
import it.zallavo.entrate.sco.modRPF2020.dati.DatiAgevolazioneCampione_PF;
import it.zallavo.entrate.dic.documento.v4.Codice;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class RigaCampioneItalia extends Riga implements Costanti {
	private int rcControllo;
	/**
	 * Each instance covers the single module nMod; rcControllo is the return code for the
	 * consistency diagnostics.
	 */
	public RigaCampioneItalia(Trace d, ContenutoDocumento doc, long nMod, int rcControllo) {
		super(d,doc,"RP",90,nMod);
		this.rcControllo = rcControllo;
	}
	
	@Override
	protected void liquidaComponente() {
		String modello = Codice.creaModulo((int)nMod);
		long totaleRL = 0;
		String codiceRL = "";
		// A present row with either column missing raises 1016 as blocking.
		if (doc.esisteQuadroRigaModello(quadro,riga,modello)) {
			String codice = Codice.crea(quadro,nRiga, 1, (int)nMod);
			if (!doc.esisteCampo(codice) )
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice,"");
			codice = Codice.crea(quadro, nRiga, 2, (int)nMod);
			if ( (!doc.esisteCampo(codice)) )
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice,"");
		}
		String codice = Codice.crea(quadro, nRiga, 1, (int)nMod);
		// The diagnostic is 4880 plus the code, so code 3 without an RB quadro raises 4883; codes
		// with no case below raise nothing.
		String diagnostico = String.valueOf(4880+I(codice));
		switch (doc.I(codice)) {
			case 1:
			case 2:
				if(!doc.esisteQuadro("RA"))
					DIA(rcControllo, diagnostico,codice,S(codice));
				break;
				
			case 3:
				if(!doc.esisteQuadro("RB"))
					DIA(rcControllo, diagnostico,codice,S(codice));
				break;
				
			case 6:
				if(!doc.esisteQuadro("RL"))
					DIA(rcControllo, diagnostico,codice,S(codice));
				break;
				
			case 7:
				if(!doc.esisteQuadro("RM"))
					DIA(rcControllo, diagnostico,codice,S(codice));
				break;
				
			case 8:
				// Code 8 is checked on two RT fields instead of a quadro: it fails when their sum
				// is 0.
				if( (L("RT06600100000001") + L("RT08700100000001"))==0)
					DIA(rcControllo, diagnostico,codice,S(codice));
				break;
				
			case 9:
				if(!doc.esisteQuadro("RE"))
					DIA(rcControllo, diagnostico,codice,S(codice));
				break;
				
			case 10:
				if(!doc.esisteQuadro("RF"))
					DIA(rcControllo, diagnostico,codice,S(codice));
				break;
				
			case 11:
				if(!doc.esisteQuadro("RG"))
					DIA(rcControllo, diagnostico,codice,S(codice));
				break;
				
			case 12:
				if(!doc.esisteQuadro("RD"))
					DIA(rcControllo, diagnostico,codice,S(codice));
				break;				
					
			case 13:
				if(!doc.esisteQuadro("RH"))
					DIA(rcControllo, diagnostico,codice,S(codice));
				break;
		}
		
		// Module 1 sums column 2 of every code-6 module.
		if (nMod==1) {
			for (int m = 1; m <= doc.getMaxModulo(quadro); m++) {
				if (doc.I(Codice.crea(quadro, nRiga, 1, m)) == 6) {
					totaleRL+=L(Codice.crea(quadro, nRiga, 2, m));
					if (codiceRL.equals(""))
						codiceRL = Codice.crea(quadro, nRiga, 2, m);
				}
			}
		}
		// A module-1 total of 2000 against a reference of 3500 raises 4885 with 2000 as the
		// declared value and 3500 as computed.
		long calcolato = new DatiAgevolazioneCampione_PF(doc,"RL").getImportoAgevolabileAltriRedditiConDetr() + L("RL02100200000001");
		// For modules other than 1 the loop never runs, so codiceRL always falls back to column 2
		// of module 1.
		if (codiceRL.equals(""))
			codiceRL = Codice.crea(quadro, nRiga, 2, 1);
        // Runs for module 1 only. A total of code-6 amounts below the RL agevolabile amount plus RL021002
        // raises 4885 on column 2 of the first code-6 module, or of module 1.
        if (totaleRL < calcolato && nMod==1)
        	DIA(rcControllo, "4885", codiceRL, Util.format(totaleRL), calcolato);
        
	}
}
