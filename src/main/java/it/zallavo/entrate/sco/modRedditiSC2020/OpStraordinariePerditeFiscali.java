/*
 * Validates the tax-loss table of one module and rebuilds its total row. Each detail row from
 * primaRiga to ultimaRiga - 1 must have column 2 not above column 1 (error 3802), while columns 1
 * and 2 are summed separately. The two sums then go to columns 001 and 002 of ultimaRiga.
 */
package it.zallavo.entrate.sco.modRedditiSC2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class OpStraordinariePerditeFiscali extends Sezione {

	long numMod;
	
	public OpStraordinariePerditeFiscali(Trace d, ContenutoDocumento doc, String quadro, 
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
		long totaleImporto = 0;
		long totaleImportoRiportabile = 0;

		
		modulo = Util.formNum(8, numMod);
		
		// ultimaRiga is left out because it holds the totals; e.g. two detail rows with column 1
		// values 100 and 200 give 300 in the total row.
		for(r = primaRiga; r <= ultimaRiga - 1; r++) {
			riga = Util.formNum(3, r);
			
			/*
			 * 3802 colonna 2 maggiore di colonna 1
			 * Situazione: la colonna 2 è maggiore della colonna 1 
			 */
			
			codice = quadro + riga + "002" + modulo;
			if(L(codice) > L(quadro + riga + "001" + modulo))
			{
				// The message carries the column 2 code and value plus the column 1 value it
				// exceeds.
				DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "3802", codice, S(codice), 
						L(quadro + riga + "001" + modulo));
			}
			
			/*
			 * Calcolo totali
			 */
			
			totaleImporto += L(quadro + riga + "001" + modulo);
			totaleImportoRiportabile += L(quadro + riga + "002" + modulo);
		}
		
		/*
		 * Inserimento totali
		 */
		
		codice = quadro + Util.formNum(3, ultimaRiga) + "001" + modulo;		
		// The same total goes to inserisciCampo and then to controllaUguaglianza, both at the
		// CONFERMA level.
		inserisciCampo(codice, totaleImporto, d.getInf().CONFERMA);
		controllaUguaglianza(codice, totaleImporto, ((InfRedditi) d.getInf()).CONFERMA);
		
		codice = quadro + Util.formNum(3, ultimaRiga) + "002" + modulo;
		inserisciCampo(codice, totaleImportoRiportabile, d.getInf().CONFERMA);
		controllaUguaglianza(codice, totaleImportoRiportabile, ((InfRedditi) d.getInf()).CONFERMA);
	}
}
