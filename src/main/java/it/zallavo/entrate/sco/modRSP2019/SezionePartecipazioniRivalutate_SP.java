/*
 * Computes the substitute tax on revalued holdings for every module and every row from primaRiga
 * to ultimaRiga inclusive. preliquidaComponente zeroes the computed fields. For each existing row,
 * liquidaComponente calls DIA with 1016 when 001 is zero. For quadro RQ it writes 8% of 001 into
 * 003; for any other quadro it writes 8% of 001 into 002 and the non-negative difference 002 - 003
 * into 004.
 */
package it.zallavo.entrate.sco.modRSP2019;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/* RIVALUTAZIONE PARTECIPAZIONI
 * 
 * Imposta sostitutiva pari all'8% del valore rivalutato.
 */
public class SezionePartecipazioniRivalutate_SP extends Sezione {
	public SezionePartecipazioniRivalutate_SP(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga) {
		super(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga);
	}
	

	@Override
	protected void preliquidaComponente() {
		
		for(int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			String modulo = Util.formNum(8, indmod);
			for(int indriga = primaRiga; indriga <= ultimaRiga; indriga++)	{
				// equals is case-sensitive, so only exactly "RQ" takes this branch.
				if( quadro.equals("RQ") )
					inserisciCampo(quadro+Util.formNum(3,indriga) + "003"+modulo, 0d);
				else {
					inserisciCampo(quadro+Util.formNum(3,indriga) + "002"+modulo, 0d);
					inserisciCampo(quadro+Util.formNum(3,indriga) + "004"+modulo, 0d);
				}
			}
		}
		
	}

	
	@Override
	protected void liquidaComponente() {
		for(int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			String modulo = Util.formNum(8, indmod);
			
			for(int indriga = primaRiga; indriga <= ultimaRiga; indriga++)	{
				String riga = Util.formNum(3,indriga);
				if(doc.dich.esisteQuadroRigaModello(quadro+riga+modulo)) {
					if (D(quadro+riga + "001"+modulo) == 0)
						DIA(4,"1016",quadro+riga + "001"+modulo,"");
					if ( quadro.equals("RQ") ) { 
						// Example: 001 = 12,345 gives Math.round(987.6) = 988.
						double comodo= Math.round(D(quadro+riga + "001"+modulo)*0.08);
						inserisciCampo(quadro+riga + "003"+modulo, comodo);
						controllaMoltiplicazione(quadro+riga + "003"+modulo, comodo, d.getInf().CONFERMA);
					}
					else {
						double comodo= Math.round(D(quadro+riga + "001"+modulo)*0.08);
						inserisciCampo(quadro+riga + "002"+modulo, comodo);
						controllaMoltiplicazione(quadro+riga + "002"+modulo, comodo, d.getInf().CONFERMA);
						String codice=quadro+riga + "004"+modulo;
						// 002 is read after the insert above. Example: 002 = 800 and 003 = 300
						// give 500, while 003 = 900 gives a negative result, which is stored as 0.
						comodo=Math.round(D(quadro+riga + "002"+modulo)-D(quadro+riga + "003"+modulo));
						if (comodo<0)
							comodo=0;
						inserisciCampo(codice, comodo);
						controllaUguaglianza(codice, comodo, d.getInf().CONFERMA);
					}
				}
			}
		}
	}
}
