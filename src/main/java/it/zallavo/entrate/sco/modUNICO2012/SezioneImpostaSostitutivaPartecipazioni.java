/*
 * Checks a two-row section of the given quadro in every module. Each present row must have columns
 * 001 and 003 and at least one of 004–006. Columns 007 and 009 are then derived and checked, and a
 * section total is set and checked. liquidaComponente walks modules, then rows. It writes each
 * derived value with inserisciCampo before checking it, so later steps read the derived 007 and
 * 009. The column 009 total spans all modules and lands on the row after the last, module 1 only.
 */
package it.zallavo.entrate.sco.modUNICO2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class SezioneImpostaSostitutivaPartecipazioni extends Sezione {

	protected void liquidaComponente() {
	
	
		long calcolato=0;
		long totale=0;
		for (int indmod=1; indmod<=getNumMaxMod(); indmod++){
			  String modulo = Util.formNum(8, indmod);
			  for(int r=primaRiga; r<=ultimaRiga; r++){
				  String riga = Util.formNum(3, r);
				  if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
					  if(!doc.dich.esisteCampo(quadro + riga + "001"+ modulo)) {
						DIA(d.getInf().BLOCCANTE_NO_BP,"1016", quadro + riga+"001"+ modulo, "","");
					  }
					   if(!doc.dich.esisteCampo(quadro + riga+"003"+ modulo)) {
						DIA(d.getInf().BLOCCANTE_NO_BP,"1016",  quadro + riga+"003"+ modulo, "","");
					  }
					  if((!doc.dich.esisteCampo(quadro + riga + "004"+ modulo)) && (!doc.dich.esisteCampo(quadro + riga + "005"+ modulo)) && (!doc.dich.esisteCampo(quadro + riga + "006"+ modulo)) ) {
						  DIA(d.getInf().BLOCCANTE_NO_BP,"4188",  quadro + riga+"004"+ modulo, "","");
						
					  }
				  }
				  
				  // Controllo: RQ0110077 = MIN(RQ0110033; RQ0110044 + RQ0110055 + RQ0110066)
				  String codice = quadro + riga + "007" + modulo;
				  // Column 007 is the smaller of column 003 and the sum of 004–006; e.g. 1000
				  // against 300+200+200 gives 700. It is derived for every row index, present or
				  // not.
				  calcolato = Math.min(L(quadro + riga + "003" + modulo),							               
							 L(quadro + riga + "004" + modulo) + L(quadro + riga + "005" + modulo) + L(quadro + riga + "006" + modulo));
					inserisciCampo(codice, calcolato);
				controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
				  
				 // Controllo: RQ0110088 <= RQ0110077
				codice = quadro + riga + "008" + modulo;
				calcolato = L(quadro + riga + "007" + modulo);
				  
				// An excess of column 008 over 007 raises only a CONFERMA diagnostic, not a
				// blocking one.
				if (L(codice) > calcolato) {
				 
				  DIA(d.getInf().CONFERMA, "5985", codice, S(codice), calcolato);
				}
				  // Controllo: RQ0110099 = 16% di RQ0110088
			     codice = quadro + riga + "009" + modulo;
		      	 // e.g. a column 008 of 1234 gives 197.44, rounded to 197.
		      	 calcolato = Math.round(L(quadro + riga + "008" + modulo) * 0.16);
									inserisciCampo(codice, calcolato);
		      	controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
					totale = totale + L(codice);
			  }
		  }
		  // Controllo: RQ011001 = Somma RQ011009
		  String riga = Util.formNum(3, ultimaRiga+1);
		  String codice = quadro + riga + "001" + "00000001";
		  calcolato = totale;
		  inserisciCampo(codice, calcolato);
		  controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

		}
	public SezioneImpostaSostitutivaPartecipazioni(Trace d,ContenutoDocumento doc, String quadro, long numMod, int primaRiga) {
		super(d,doc, quadro, numMod, primaRiga);
		// Sets two rows per module, primaRiga and primaRiga+1, which places the total on
		// primaRiga+2.
		this.ultimaRiga=primaRiga+1;
	}
}
