/*
 * Checks and fills the RL section. liquidaComponente sums columns 2 and 3 of rows 1 and 2 over
 * every module into row 3 of module 1, and compares each module's row 2 column 3 with its column
 * 2. It then checks column 2 against column 1 on rows 5 to 19 except 9 to 11, totals those rows
 * into row 20, sets row 21 to their non-negative difference and checks row 22 against row 20.
 * Mismatches are passed to DIA with code 1018 or 1027.
 */
package it.zallavo.entrate.sco.modRedditiNC2020.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.sco.modRedditi2020.generale.LiquidazioneGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRLGenerale extends LiquidazioneGenerale {

	
	protected void liquidaCalcolati() {}
	protected void liquidaComponente() {

		/*campi calcolati*/
		long comodo = 0;
		String mod1 = "00000001";
		
		/** MODELLO **/
		String codice1,codice2,codice3, nMod = "";

		/** RIGA RL01 **/
		

		long redditi=0, reddTot19=0, speseTot19=0, ritenute=0;
	
		long min=0,max=0;
				
		
		/** controlli sulle RL**/
		for(int indmod = 1;indmod<= getNumMaxMod();indmod++) {	
			//Formattazione numero modulo con 8 caratteri
			nMod = Util.formNum(8,indmod);
			
			// Only rows 1 and 2 feed the totals; a row missing from a module is skipped and adds
			// nothing.
			for (int r = 1; r < 3; r++) {
				//Formattazione numero riga con 3 caratteri
				String nRiga = Util.formNum(3,r);
				//se quadro/riga/modello non esiste in dichiarazione salta quadro/riga
				if (!doc.dich.esisteQuadroRigaModello("RL",nRiga,nMod)) continue;
				// Codes join section, 3-digit row, 3-digit column and 8-digit module, so row 1 of
				// module 3 gives RL00100200000003.
				codice2 = "RL"+nRiga + "002" + nMod;
				codice3 = "RL"+nRiga + "003" + nMod;
				redditi += L(codice2);
				ritenute += L(codice3);
			}
			/** controlli ClassID **/
			if (L("RL002003" + nMod) > L("RL002002" + nMod)) {
				// This check sits outside the row loop, so it runs for every module up to
				// getNumMaxMod even when row 2 is absent there.
				DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1027", "RL002003"+nMod, S("RL002003"+nMod), S("RL002002"+nMod));
			}

		}
		// Totals are written to module 1 only, after all modules have been summed; the next check
		// reads the stored field back.
		inserisciCampo("RL003002"+mod1, redditi);
		/* 1018 */
		if (L("RL003002"+mod1) != redditi) {
			DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1018", "RL003002"+mod1, S("RL003002"+mod1), redditi);
		}
		inserisciCampo("RL003003"+mod1, ritenute);
		/* 1018 */
		if (L("RL003003"+mod1) != ritenute) {
			DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1018", "RL003003"+mod1, S("RL003003"+mod1), ritenute);
		}

		/* 1027 (riga 5-19) - campo di input maggiore del totale */
		for (int r = 5; r < 20; r++) {
			String nRiga = Util.formNum(3,r);
			//righe 9, 10 e 11 escluse dal controllo
			if (r != 9 && r != 10 && r != 11 && doc.dich.esisteCampo("RL"+nRiga + "002" + mod1)) {
				codice1 = "RL"+nRiga + "001" + mod1;
				codice2 = "RL"+nRiga + "002" + mod1;
				if (L(codice2) > L(codice1)) {
					DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1027", codice2, S(codice2), L(codice1));
				}
			}
		}

			if(L("RL019001" + mod1)>0){
				// Bounds are 75% and 85% of column 1, rounded: 1000 gives 750 and 850, and the
				// test below widens each by 1.
				min = Math.round(D("RL01900100000001")*0.75);
				max = Math.round(D("RL01900100000001")*0.85);
	
				if(L("RL019002" + mod1)<min-1||L("RL019002" + mod1)>max+1){
					//nessuna segnalazione prevista
				}
			}
		

		// This total covers all fifteen rows 5 to 19, including rows 9, 10 and 11 that the check
		// above skips.
		for (int r = 5; r < 20; r++) {
			String nRiga = Util.formNum(3,r);
		
			reddTot19 += L("RL"+nRiga + "001" + mod1);
			speseTot19 += L("RL"+nRiga + "002" + mod1);
		}
		
		// Rows 20 to 22 pass CONFERMA, whereas the row 3 checks pass BLOCCANTE_NO_BP.
		inserisciCampo("RL020001"+mod1, reddTot19, d.getInf().CONFERMA);
		/* 1018 */
		if (L("RL020001"+mod1) != reddTot19) {
			DIA(((InfRedditi) d.getInf()).CONFERMA, "1018", "RL020001"+mod1, S("RL020001"+mod1), reddTot19);
		}
		
		inserisciCampo("RL020002"+mod1, speseTot19, d.getInf().CONFERMA);
		/* 1018 */
		if (L("RL020002"+mod1) != speseTot19) {
			DIA(((InfRedditi) d.getInf()).CONFERMA, "1018", "RL020002"+mod1, S("RL020002"+mod1), speseTot19);
		}


		/*riga RL021*/
		comodo = Math.max(0,L("RL020001"+mod1)-L("RL020002"+mod1)) ;
		

		// Row 21 is row 20 column 1 minus column 2, floored at zero: 7000 and 5000 give 2000,
		// while 5000 and 7000 give 0.
		inserisciCampo("RL021001"+mod1, comodo, d.getInf().CONFERMA);
		
		/* 1018 */
		if (L("RL021001"+mod1) != comodo) {
			DIA(((InfRedditi) d.getInf()).CONFERMA, "1018", "RL021001"+mod1, S("RL021001"+mod1), comodo);
		}
		/* 1027 - campo di input maggiore del totale */
		if (L("RL022001"+mod1) > L("RL020001"+mod1)) {
			DIA(((InfRedditi) d.getInf()).CONFERMA, "1027", "RL022001"+mod1, S("RL022001"+mod1),L("RL020001"+mod1));
		}
		
	}
	
	public QuadroRLGenerale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		// Fixes the section code to RL; usaWarning is an inherited field set just below.
		super(d, doc, "RL",quadroDaLiquidare );
		
		this.usaWarning = usaWarning;
		
	}

	protected void preliquidaComponente() {
		inizializzaCampiOutput(getQuadro(), getNumMaxMod());
	}
	

}
