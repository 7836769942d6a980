/*
 * Calculates and checks the RS quadro. preliquidaComponente writes zeros into the computed fields
 * of each module. liquidaComponente first derives column 4 of rows 2–4 per module. It then runs
 * the surplus and contingent-gain prospectus, the operativity section (mandatory when RF or RG
 * exists), the incentive rows 23 and 42, the agricultural sections and the capitalisation bonus.
 * Per-module checks on rows 21, 22 and 43 and a row 45 check come last. Results and mismatches are
 * reported through inserisciCampo and DIA.
 */
package it.zallavo.entrate.sco.modUNICOSP2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Quadro;
import it.zallavo.entrate.sco.liquidatori2011.Riga;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;
import it.zallavo.entrate.sco.modUNICO2011.BonusCapitalizzazione;
import it.zallavo.entrate.sco.modUNICO2011.IncentiviFiscali;
import it.zallavo.entrate.sco.modUNICO2011.IncentivoFiscale;
import it.zallavo.entrate.sco.modUNICO2011.ProspettoPlusvalenzeSopravvenienze;
import it.zallavo.entrate.sco.modUNICO2011.SezioneAmmortamentoTerreni;
import it.zallavo.entrate.sco.modUNICO2011.SezioneOperativita;
import it.zallavo.entrate.sco.modUNICO2011.ValoriFiscaliSocietaAgricole;

public class QuadroRS extends Quadro {

	protected void liquidaComponente() {
		
		String modulo = "";

		long RS002004calc = 0;
		long RS003004calc = 0;
		long RS004004calc =0;

		// Each module is handled on its own. Column 4 is col.1 − col.2 − col.3, floored at zero:
		// 1000 − 300 − 800 gives 0, not −100.
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			modulo = Util.formNum(8, indmod);
			
			RS002004calc = Math.max(0, L("RS002001" + modulo) -L("RS002002" + modulo)-L("RS002003" + modulo));
			inserisciCampo("RS002004"+modulo,RS002004calc);
			if (L("RS002004"+modulo)!=RS002004calc){
				DIA(Costanti.BLOCCANTE_NO_BP,"1018","RS002004"+modulo,S("RS002004"+modulo),RS002004calc);
			} 
			
			RS003004calc = Math.max(0, L("RS003001" + modulo) -L("RS003002" + modulo)-L("RS003003" + modulo));
			inserisciCampo("RS003004"+modulo,RS003004calc);
			if (L("RS003004"+modulo)!=RS003004calc){
				DIA(Costanti.BLOCCANTE_NO_BP,"1018","RS003004"+modulo,S("RS003004"+modulo),RS003004calc);
			}

			
			RS004004calc = Math.max(0, L("RS004001" + modulo) -L("RS004002" + modulo)-L("RS004003" + modulo));
			inserisciCampo("RS004004"+modulo,RS004004calc);
			if (L("RS004004"+modulo)!=RS004004calc){
				DIA(Costanti.BLOCCANTE_NO_BP,"1018","RS004004"+modulo,S("RS004004"+modulo),RS004004calc);
			}
		}
		
		// Runs after rows 2–4 are derived and receives the module count and the starting row 7.
		Sezione sez = new ProspettoPlusvalenzeSopravvenienze(doc, quadro, getNumMaxMod(), 7);
		sez.liquida();
		
		// RS001001 obbligatorio se compilati i righi da 7 a 10
		if (Costanti.ASSISTENZA && (doc.dich.esisteQuadroRiga("RS", "007") || doc.dich.esisteQuadroRiga("RS", "008") || doc.dich.esisteQuadroRiga("RS", "009") || doc.dich.esisteQuadroRiga("RS", "010")) && (!doc.esisteCampo("RS00100100000001"))) {
			DIA(Costanti.BLOCCANTE_NO_BP, "1016", "RS001001" + modulo, "");
		}
		

		// operativita obbligatoria se presenti i quadri RF o RG
		boolean obbligo_operativita = false;
		// The operativity section is told it is mandatory only when quadro RF or RG is present in
		// the document.
		if (doc.esisteQuadro("RF") || doc.esisteQuadro("RG") ) {
			obbligo_operativita=true;
		}

		// operativita
		sez = new SezioneOperativita(doc, quadro, 11, obbligo_operativita, false);
		// The section starts at row 11 and receives the mandatory flag built above.
		sez.liquida();
		
		// righi 21 e 22
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
		modulo = Util.formNum(8, indmod);
		for (int rr=21; rr<=22; rr++) {
			String riga = Util.formNum(3, rr);
			// The rows 21 and 22 checks run for every module.
			if (doc.dich.esisteQuadroRigaModello("RS" + riga + modulo)) {
				if (!doc.esisteCampo("RS" + riga + "001" + modulo)) {
					DIA(Costanti.BLOCCANTE_NO_BP, "5142", "RS" + riga + "001" + modulo, "", "");
				}
				if (!doc.esisteCampo("RS" + riga + "002" + modulo)) {
					DIA(Costanti.BLOCCANTE_NO_BP, "5142", "RS" + riga + "002" + modulo, "", "");
				}
				
				if (L("RS" + riga + "006" + modulo) > L("RS" + riga + "004" + modulo)+ L("RS" + riga + "005" + modulo)) {
					// 5185
					// la colonna 6 deve essere minore o uguale alla somma delle colonne 4+5.
					DIA(Costanti.BLOCCANTE_NO_BP, "5185", "RS" + riga + "006" + modulo, S("RS" + riga + "006" + modulo), "");
				}
	
				// col.7=max(0, col.4+col.5-col.6)
				long sCalc=Math.max(0, L("RS" + riga + "004" + modulo)+ L("RS" + riga + "005" + modulo)-L("RS" + riga + "006" + modulo));
				// Example: col.4 100 + col.5 50 − col.6 30 gives 120; a declared value other than
				// 120 raises 1018.
				inserisciCampo("RS" + riga + "007" + modulo,sCalc);
				if(L("RS" + riga + "007" + modulo)!=sCalc) {
					DIA(Costanti.BLOCCANTE_NO_BP,"1018","RS" + riga + "007" + modulo,S("RS" + riga + "007" + modulo),sCalc);
				}
			}
		}
		}

		// incentivo fiscale rigo 23
		int rcAppo = Costanti.CONFERMA;
		// The severity passed to both incentive rows is CONFERMA unless ASSISTENZA is set.
		if (Costanti.ASSISTENZA) {
			rcAppo = 4;
		}
		// Row 23 receives the sum of column 1 of RD013, RF046, RG022 and RJ013, read from module 1
		// only.
		long somma = L("RD01300100000001") + L("RF04600100000001") + L("RG02200100000001") + L("RJ01300100000001");
		Riga r = new IncentivoFiscale(doc, quadro, 23, somma, rcAppo);
		r.liquida();
		
		// ammortamenti terreni società agricole
		sez = new SezioneAmmortamentoTerreni(doc, 24);
		sez.liquida();

		// valori fiscali società agricole
		sez = new ValoriFiscaliSocietaAgricole(doc, quadro, getNumMaxMod(), 27, 38);
		sez.liquida();
		
		// bonus capitalizzazione
		r = new BonusCapitalizzazione(doc, quadro, 39);
		r.liquida();
		
		// incentivi fiscali rigo 42
		somma = L("RD01300200000001") + L("RF04600300000001") + L("RG02200300000001");
		// Row 42 receives column 2 of RD013 plus column 3 of RF046 and RG022, with the same
		// severity as row 23.
		r = new IncentiviFiscali(doc, quadro, 42, somma, rcAppo);
		r.liquida();
		// rigo 43: colonna 1 obbligatoria se il rigo e' compilato
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			String modello = Util.formNum(8, indmod);
			String riga = Util.formNum(3, 43);
			if (doc.dich.esisteQuadroRigaModello(quadro + riga + modello)) {
				if (!doc.dich.esisteCampo(quadro + riga + "001" + modello)) {
				// 1016
				DIA(Costanti.BLOCCANTE_NO_BP, "1016", quadro + riga + "001" + modello, "");
				}
			}
		}			
		
		// 1415 la colonna 2 non può essere superiore alla colonna 1
		if (L("RS04500200000001") > L("RS04500100000001")) {
			// Checked on module 1 only.
			DIA(Costanti.BLOCCANTE_NO_BP, "1415", "RS04500200000001", "", "");
		}

	}

	/**
	 * The zeros are written for every module up to getNumMaxMod, matching the fields computed per
	 * module in liquidaComponente.
	 */
	protected void preliquidaComponente() {
		String modulo = "";
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			modulo = Util.formNum(8, indmod);
			inserisciCampo("RS002004"+modulo, (double) 0);
			inserisciCampo("RS003004"+modulo, (double) 0);
			inserisciCampo("RS004004"+modulo, (double) 0);
			inserisciCampo("RS019002"+modulo, (double) 0);
			inserisciCampo("RS019005"+modulo, (double) 0);
			inserisciCampo("RS021007"+modulo, (double) 0);
			inserisciCampo("RS022007"+modulo, (double) 0);
			inserisciCampo("RS039002"+modulo, (double) 0);		
		}
	}

	/**
	 * Binds the component to the "RS" quadro and to the quadro selected for liquidation.
	 */
	public QuadroRS(ContenutoDocumento doc, String quadroDaLiquidare) {
		super(doc, "RS", quadroDaLiquidare);
	} 

}
