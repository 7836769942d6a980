/*
 * Runs four groups of choice checks on record B: 8 per mille, 5 per mille, 2 per mille for parties
 * and 2 per mille for cultural associations. Each group runs for the declarant, and also for the
 * spouse when the spouse's type box equals 1. When the assistance type in B171 is 1 and any field
 * of a group is filled, a diagnostic is raised, and the group's section checks are skipped unless
 * the severity used equals 8. tipoFornitore 1 sets that severity to BLOCCANTE_NO_BP; any other
 * value leaves it at CONFERMA.
 */
package it.zallavo.entrate.sfe.mod73021.controllo.frontespizio;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.pf2020.Scelte;
import it.zallavo.entrate.sco.pf2021.ScelteCinque;
import it.zallavo.entrate.sco.pf2021.ScelteDue;
import it.zallavo.entrate.sco.pf2021.ScelteDueAssCult;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.mod73021.controllo.Soggetto;
import it.zallavo.entrate.sfe.mod73021.controllo.costanti.IndexSoggettoAss;
import it.zallavo.entrate.sfe.mod73021.controllo.enums.IndexAnagrafica;

/**
 * Controlli sezioni Scelte
 */
public class Scelte730 extends Liquidatore implements IndexSoggettoAss{

	/**
	 * Set once by the constructor. Only value 1 changes behaviour, by raising the choice
	 * diagnostics at blocking level.
	 */
	int tipoFornitore;

	public Scelte730(Trace d, ContenutoDocumento doc, int tipoFornitore) {
		super(d, doc);
		this.tipoFornitore=tipoFornitore;  
	}

	@Override
	protected void liquidaComponente() {
		boolean verificaScelteSostituto=false;
		int rcAppo=d.getInf().CONFERMA;
		if(tipoFornitore==1)
			rcAppo=d.getInf().BLOCCANTE_NO_BP;
		
		int tipoSoggettoAssistenza =I("B171");
		int casellaConiuge =I("B"+ IndexAnagrafica.TIPOSOGGETTO.getValue(Soggetto.CON));
		
		//controlli scelte 8 per mille
		if (tipoSoggettoAssistenza==1 && 
				(Util.esisteAlmenoUnCampo(doc.recB, 38,49) ||Util.esisteAlmenoUnCampo(doc.recB, 109, 120)|| 
						Util.esisteAlmenoUnCampo(doc.recB, 148,151)||Util.esisteAlmenoUnCampo(doc.recB, 213,214)||Util.esisteAlmenoUnCampo(doc.recB, 221,222) )){
			
			// XXX20 is the field reported by default. It becomes XXB49 when any of B38–B49 or
			// B148–B149 is filled or when B213 or B221 has a value.
			String codice="XXX20";	
			// verifica codice piu specifico se non presente un sostituto d'imposta
			if(Util.esisteAlmenoUnCampo(doc.recB, 38,49) ||Util.esisteAlmenoUnCampo(doc.recB, 148,149)
					||!Util.isNonValorizzato(doc.recB.prendiValore(213))
					||!Util.isNonValorizzato(doc.recB.prendiValore(221)))
				codice="XXB49";
			
			DIA(rcAppo, "2021", codice, "", "");	
			// verificaScelteSostituto lets the section checks run despite the diagnostic. It is
			// reset before each later group, so one group's outcome never carries into the next.
			if(rcAppo==8)
				verificaScelteSostituto=true;
		}
		
		int numFirme = 0;
		if(tipoSoggettoAssistenza!=1 || verificaScelteSostituto){
			// numFirme sums the integer values of B38–B47, B148, B149 and B213, and is passed to
			// Scelte together with 38, 48, 49 and 221. The spouse uses the same layout with
			// 109–118, 150, 151, 214 and 222.
			numFirme = I("B38")+I("B39")+I("B40")+I("B41")+I("B42")+I("B43")+I("B44")+I("B45")+I("B46")+I("B47")+I("B148")+I("B149")+I("B213");
			Sezione sez = new Scelte(d, doc, 38,48,49,numFirme,221);
			sez.liquida();

			// controlli coniuge 
			if(casellaConiuge==1){
				numFirme = I("B109")+I("B110")+I("B111")+I("B112")+I("B113")+I("B114")+I("B115")+I("B116")+I("B117")+I("B118")+I("B150")+I("B151")+I("B214");
				sez = new Scelte(d, doc, 109,119,120,numFirme,222);
				sez.liquida();
			}
		}

		// controlli scelta del beneficiario 5 x mille
		verificaScelteSostituto=false;
		if (tipoSoggettoAssistenza==1 && (Util.esisteAlmenoUnCampo(doc.recB, 50,62)|| Util.esisteAlmenoUnCampo(doc.recB, 121,133) ||
				Util.esisteAlmenoUnCampo(doc.recB, 209,212)||Util.esisteAlmenoUnCampo(doc.recB, 217,220) )){
			// Same pattern as the 8 per mille group: XXX33 by default, and XXB62 when any of
			// B50–B62, B209–B210 or B217–B218 is filled.
			String codice="XXX33";
			// verifica codice piu specifico se non presente un sostituto d'imposta
			if(Util.esisteAlmenoUnCampo(doc.recB, 50,62) ||Util.esisteAlmenoUnCampo(doc.recB, 209,210)||Util.esisteAlmenoUnCampo(doc.recB, 217,218))
				codice="XXB62";
			
			DIA(rcAppo, "2117", codice, "", "");
			if(rcAppo==8)
				verificaScelteSostituto=true;
		}
		if(tipoSoggettoAssistenza!=1 || verificaScelteSostituto){
	
			// ScelteCinque is built with a name string instead of field indexes, one name for the
			// declarant and one for the spouse.
			Sezione sez = new ScelteCinque(d, doc, "73021_CinquePerMille_Dic");
			sez.liquida();					
			// controlli coniuge
			if(casellaConiuge==1){
				sez = new ScelteCinque(d, doc, "73021_CinquePerMille_Con");
				sez.liquida();					
			}

		}

		// controlli scelta dell incremento del fondo partiti politici 2 x mille
		verificaScelteSostituto=false;
		if (tipoSoggettoAssistenza==1 && (Util.esisteAlmenoUnCampo(doc.recB, 201,204)||Util.esisteAlmenoUnCampo(doc.recB, 205,208) )){
			// XXY01 replaces XXY08 when any of B201–B204 is filled. ScelteDue then gets 201 for
			// the declarant and 205 for the spouse.
			String codice="XXY08";
			// verifica codice piu specifico se non presente un sostituto d'imposta
			if(Util.esisteAlmenoUnCampo(doc.recB, 201,204))
				codice="XXY01";
			
			DIA(rcAppo, "2123", codice, "", "");
			if(rcAppo==8)
				verificaScelteSostituto=true;
		}
		if(tipoSoggettoAssistenza!=1 || verificaScelteSostituto){

			Sezione sez = new ScelteDue(d, doc, 201);
			sez.liquida();
			if(casellaConiuge==1)
			{
				sez = new ScelteDue(d, doc, 205);
				sez.liquida();
			}

		}
		// controlli scelte 2 per mille associazioni culturali
		verificaScelteSostituto=false;
		if (tipoSoggettoAssistenza==1 && (Util.esisteAlmenoUnCampo(doc.recB, 225,232) )){
			// Only the range B225–B232 triggers this group, and XXY28 replaces XXY32 when any of
			// B225–B228 is filled.
			String codice="XXY32";
			// verifica codice piu specifico se non presente un sostituto d'imposta
			if(Util.esisteAlmenoUnCampo(doc.recB, 225,228))
				codice="XXY28";
			
			DIA(rcAppo, "2601", codice, "", "");
			if(rcAppo==8)
				verificaScelteSostituto=true;
		}
		if(tipoSoggettoAssistenza!=1 || verificaScelteSostituto){

			Sezione sez = new ScelteDueAssCult(d, doc, "73021_DuePerMilleAss_Dic");
			sez.liquida();
			if(casellaConiuge==1)
			{
				sez = new ScelteDueAssCult(d, doc, "73021_DuePerMilleAss_Con");
				sez.liquida();
			}
		}


	}

}
