/*
 * Runs a check on each RS module. When the row at primaRiga is present but its column 001 is
 * absent, error 1016 is raised on that field. The constructor fixes the panel as "RS".
 */
package it.zallavo.entrate.sco.modUNICOSE2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;

public class SezioneConsorzi extends Sezione{
	@Override
	protected void liquidaComponente() {
		
		int indmod;
		String modello;
		String riga;
		String codice;
		
		for(indmod=1;indmod<=getNumMaxMod();indmod++){
			modello = Util.formNum(8, indmod);
			// The row code comes only from primaRiga, so every module checks the same row number.
			riga = Util.formNum(3, primaRiga );
			if(doc.dich.esisteQuadroRigaModello(quadro+riga+modello)&&!doc.dich.esisteCampo(quadro + riga+"001"+modello)){
				codice=quadro + riga+"001"+modello;
				DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1016", codice, "");
			}
		}
	
	}
	/* costruttore ereditario costruttore super
	*/
	public SezioneConsorzi(Trace d, ContenutoDocumento doc,
			long numMod, int primaRiga){	
		super(d,doc,"RS",numMod,primaRiga);
	}

}
