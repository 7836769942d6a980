/*
 * Checks every row from primaRiga through ultimaRiga inclusive of a single module, raising error
 * 3862 when column 2 exceeds column 1. Unlike the tax-loss table, no row is treated as a total and
 * nothing is summed or written.
 */
package it.zallavo.entrate.sco.modRedditiSC2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class OpStraordinarieRetrodatazioneInteressiPassivi extends Sezione {

	long numMod;
	
	public OpStraordinarieRetrodatazioneInteressiPassivi(Trace d, ContenutoDocumento doc, String quadro, 
			long numMod, int primaRiga, int ultimaRiga) {
		super(d, doc, quadro, numMod, primaRiga, ultimaRiga);
		this.numMod = numMod;
	}

	@Override
	protected void liquidaComponente() {
		int r;
		String codice;
		String riga;
		String modulo;
		
		// All codes use this one module, whose number is kept in the numMod field.
		modulo = Util.formNum(8, numMod);
		
		for(r = primaRiga; r <= ultimaRiga; r++) {
			riga = Util.formNum(3, r);
			
			/*
			 * 3862 colonna 2 maggiore di colonna 1
			 * Situazione: la colonna 2 è maggiore della colonna 1 
			 */
			
			codice = quadro + riga + "002" + modulo;
			if(L(codice) > L(quadro + riga + "001" + modulo))
			{
				DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "3862", codice, S(codice), 
						L(quadro + riga + "001" + modulo));
			}
		}
	}
}
