/*
 * For every module and every row from primaRiga to ultimaRiga present in it, checks columns 001
 * and 002 and derives column 003 as the rounded percentage of 001 given by 002.
 * preliquidaComponente removes column 003 of each row in the range.
 */
package it.zallavo.entrate.sco.modUNICO2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

public class SezionePartecipazioniRivalutate extends Sezione{

	
	public SezionePartecipazioniRivalutate(ContenutoDocumento doc, String quadro,long numMaxMod, int primaRiga,int ultimaRiga) {
		super(doc,quadro,numMaxMod,primaRiga,ultimaRiga);
	}
	
	protected void preliquidaComponente(){

		String codice;
		for(int indriga=primaRiga;indriga<=ultimaRiga;indriga++){
			codice=quadro+Util.formNum(3, indriga)+"003";
			doc.dich.eliminaQuadroRigaColonna(codice);
		}
	}
	
	protected void liquidaComponente(){
		String modulo,riga,codice;
		double comodo;
		for(int indmod=1;indmod<=getNumMaxMod();indmod++){ 
			modulo=Util.formNum(8, indmod);
			for (int indriga=primaRiga;indriga<=ultimaRiga;indriga++){
				riga=Util.formNum(3, indriga);
				codice=quadro+riga+modulo;
				if (doc.dich.esisteQuadroRigaModello(codice)) {
					codice=quadro+riga+"001"+modulo;
					if (D(codice)==0) {
						DIA(4,"1016",codice,"");
					}
					codice=quadro+riga+"002"+modulo;
					if (D(codice) != 2 && D(codice) != 4) {
		                DIA(Costanti.BLOCCANTE_NO_BP,"1012",codice,S(codice),"");
					}
		            codice=quadro+riga+"003"+modulo;
		            // The division by 100 happens in double before rounding, so 12345 at 4 gives
		            // 493.8, stored as 494. A mismatch with the value read back only asks for
		            // confirmation.
		            comodo=Math.round((D(quadro+riga+"001"+modulo)*D(quadro+riga+"002"+modulo))/100);
		            inserisciCampo(codice,comodo);
					if (D(codice)!=comodo){
						DIA(Costanti.CONFERMA,"1018",codice,S(codice),comodo);
					}
		        }
			}
		}
		
	}
}
