/*
 * Checks the choice sections of record B in three blocks that follow one pattern. When field B171
 * is 1, any field found in the block's ranges is reported. The block's section checkers (Scelte,
 * ScelteCinque, ScelteDue) run only if B171 is not 1, or if that report was raised with the value
 * 8. The spouse's checker in each block runs only when the spouse's TIPOSOGGETTO field is 1, and
 * tipoFornitore sets the severity of the three reports.
 */
package it.zallavo.entrate.sfe.mod73020.controllo.frontespizio;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.pf2020.Scelte;
import it.zallavo.entrate.sco.pf2020.ScelteCinque;
import it.zallavo.entrate.sco.pf2020.ScelteDue;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.mod73021.controllo.Soggetto;
import it.zallavo.entrate.sfe.mod73020.controllo.costanti.IndexSoggettoAss;
import it.zallavo.entrate.sfe.mod73020.controllo.enums.IndexAnagrafica;

public class Scelte730 extends Liquidatore implements IndexSoggettoAss {

	int tipoFornitore;

	public Scelte730(Trace d, ContenutoDocumento doc, int tipoFornitore) {
		super(d, doc);
		this.tipoFornitore = tipoFornitore;
	}

	@Override
	protected void liquidaComponente() {
		
		boolean verificaScelteSostituto = false;
		
		// Reports default to CONFERMA and become BLOCCANTE_NO_BP only for tipoFornitore 1. Whether
		// rcAppo equals 8 then decides if the section checks still run when B171 is 1.
		int rcAppo = d.getInf().CONFERMA;
		
		if (tipoFornitore == 1)
			rcAppo = d.getInf().BLOCCANTE_NO_BP;
		
		int tipoSoggettoAssistenza = I("B171");
		int casellaConiuge = 	I("B" + IndexAnagrafica.TIPOSOGGETTO.getValue(Soggetto.CON));

		/*
		 * Controllo presenza di firme di scelte, non previste 
		 * nei modd. 730 di tipo sostituto.
		 */	
		if (tipoSoggettoAssistenza == 1 && (
					Util.esisteAlmenoUnCampo(doc.recB, 38, 49) ||
					Util.esisteAlmenoUnCampo(doc.recB, 109, 120) ||
					Util.esisteAlmenoUnCampo(doc.recB, 148, 151) ||
					Util.esisteAlmenoUnCampo(doc.recB, 213, 214) ||
					Util.esisteAlmenoUnCampo(doc.recB, 221, 222))){
			
			String codice = "XXX20";
			// The reported field becomes XXB49 when a value lies in 38–49, 148–149, 213 or 221,
			// the fields tied to the first Scelte. Only values limited to 109–120, 150–151, 214 or
			// 222 leave XXX20.
			if (Util.esisteAlmenoUnCampo(doc.recB, 38, 49) ||
				Util.esisteAlmenoUnCampo(doc.recB, 148, 149) ||
				!Util.isNonValorizzato(doc.recB.prendiValore(213)) ||
				!Util.isNonValorizzato(doc.recB.prendiValore(221))){
				
				codice = "XXB49";
			}	
			
			DIA(rcAppo, "2021", codice, "", "");
			
			if (rcAppo == 8)
				verificaScelteSostituto = true;
		}
		
		int numFirme = 0;
		
		/*
		 * Controlli generici delle scelte del contribuente.
		 * N.B.	Vengono eseguiti solo se 
		 * 		- l'assistito non è un sostituto
		 * 		- si è in presenza di assistito sostituto e si sono rilevati problemi relativi alle scelte
		 * 
		 */	
		if (tipoSoggettoAssistenza != 1 || verificaScelteSostituto) {
			
			// numFirme is built from the thirteen B fields named here and passed to Scelte with
			// the first set's fixed indexes. The second set below mirrors it with 109–118, 150,
			// 151 and 214.
			numFirme = I("B38") + I("B39") + I("B40") + I("B41") + I("B42") + I("B43") + I("B44") + I("B45") + I("B46") + I("B47") + I("B148") + I("B149") + I("B213");
			
			Sezione sez = new Scelte(d, doc, 38, 48, 49, numFirme, 221);
			sez.liquida();
				
			if (casellaConiuge == 1) {
				
				numFirme = I("B109") + I("B110") + I("B111") + I("B112") + I("B113") + I("B114") + I("B115") + I("B116") + I("B117") + I("B118") + I("B150") + I("B151") + I("B214");
				
				sez = new Scelte(d, doc, 109, 119, 120, numFirme, 222);
				sez.liquida();
			}
		}
		
		// The flag is cleared before each block so that a report in one block cannot unlock the
		// section checks of the next.
		verificaScelteSostituto = false;
		
		/*
		 * Controllo presenza di firme di scelte, non previste 
		 * nei modd. 730 di tipo sostituto.
		 */	
		if (tipoSoggettoAssistenza == 1 && (
				Util.esisteAlmenoUnCampo(doc.recB, 50, 62) ||
				Util.esisteAlmenoUnCampo(doc.recB, 121, 133) ||	
				Util.esisteAlmenoUnCampo(doc.recB, 209, 212) ||	
				Util.esisteAlmenoUnCampo(doc.recB, 217, 220))) {
			
			String codice = "XXX33";
			// As in the first block, XXB62 is chosen when 50–62, 209–210 or 217–218 hold a value.
			// Only values limited to 121–133, 211–212 or 219–220 leave XXX33.
			if (Util.esisteAlmenoUnCampo(doc.recB, 50, 62) ||
				Util.esisteAlmenoUnCampo(doc.recB, 209, 210) ||
				Util.esisteAlmenoUnCampo(doc.recB, 217, 218)){
				
				codice = "XXB62";
			}		
			
			DIA(rcAppo, "2117", codice, "", "");
			
			if (rcAppo == 8)
				verificaScelteSostituto = true;
		}
		
		if (tipoSoggettoAssistenza != 1 || verificaScelteSostituto) {
			
			Sezione sez = new ScelteCinque(d, doc, "73020_CinquePerMille_Dic");
			sez.liquida();
			
			if (casellaConiuge == 1) {
				
				sez = new ScelteCinque(d, doc, "73020_CinquePerMille_Con");
				sez.liquida();
			}
		}
		
		verificaScelteSostituto = false;
		
		/*
		 * Controllo presenza di firme di scelte, non previste 
		 * nei modd. 730 di tipo sostituto.
		 */	
		if (tipoSoggettoAssistenza == 1 && (
				Util.esisteAlmenoUnCampo(doc.recB, 201, 204) ||
				Util.esisteAlmenoUnCampo(doc.recB, 205, 208))) {
				
			String codice = "XXY08";
			// XXY01 is used when 201–204 hold a value, and XXY08 when only 205–208 do. 201 and 205
			// are also the start fields given to the two ScelteDue checkers.
			if (Util.esisteAlmenoUnCampo(doc.recB, 201, 204))
				codice = "XXY01";
			
			DIA(rcAppo, "2123", codice, "", "");
			
			if (rcAppo == 8)
				verificaScelteSostituto = true;
		}
		
		if (tipoSoggettoAssistenza != 1 || verificaScelteSostituto) {
			
			Sezione sez = new ScelteDue(d, doc, 201);
			sez.liquida();
			
			if (casellaConiuge == 1) {
				
				sez = new ScelteDue(d, doc, 205);
				sez.liquida();
			}
		}
		
		verificaScelteSostituto = false;
	}
}
