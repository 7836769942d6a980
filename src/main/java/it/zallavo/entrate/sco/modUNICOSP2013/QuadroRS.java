/*
 * Checks the RS additional statements of business income. In each module, column 4 of RS002 to
 * RS004 is recomputed as column 1 minus columns 2 and 3, floored at zero, and compared with the
 * declared value. Section and row liquidators for rows 7 to 47 then run in a fixed order, mixed
 * with presence checks on rows 21, 22, 40 and 41. preliquidaComponente zeroes the computed columns
 * of every module.
 */
package it.zallavo.entrate.sco.modUNICOSP2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.liquidatori2012.Riga;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.modUNICO2012.IncentiviFiscali;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;
import it.zallavo.entrate.sco.modUNICO2012.ProspettoPlusvalenzeSopravvenienze;
import it.zallavo.entrate.sco.modUNICO2012.SezioneAmmortamentoTerreni;
import it.zallavo.entrate.sco.modUNICO2012.SezioneCanoneRAI;
import it.zallavo.entrate.sco.modUNICO2013.SezioneOperativita;
import it.zallavo.entrate.sco.modUNICO2012.ValoriFiscaliSocietaAgricole;

public class QuadroRS  extends Quadro {
	/*
	 * Quadro RS - PROSPETTI AGGIUNTIVI DEL REDDITO D’IMPRESA
	 */

	@Override
	protected void liquidaComponente() {
		String modulo = "";
		String codice = "";
		long RS002004calc = 0;
		long RS003004calc = 0;
		long RS004004calc = 0;
		
		//x modulo
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {			
			modulo = Util.formNum(8, indmod);
			
			// RS, 2, colonna 4
			RS002004calc = Math.max(0, L("RS002001"+modulo)-L("RS002002"+modulo)-L("RS002003"+modulo));
			// Example: columns of 500, 300 and 400 give -200, which floors to 0.
			codice = "RS002004"+modulo;
			inserisciCampo(codice, RS002004calc);
			// Error 1018 reports the declared text and the computed amount.
			if (L(codice) != RS002004calc)
				DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018",codice, S(codice), RS002004calc);

			// RS, 3, colonna 4
			RS003004calc = Math.max(0, L("RS003001"+modulo)-L("RS003002"+modulo)-L("RS003003"+modulo));
			codice = "RS003004"+modulo;
			inserisciCampo(codice, RS003004calc);
			if (L(codice) != RS003004calc)
				DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018","RS003004"+modulo, S("RS003004"+modulo), RS003004calc);		
			
			// RS, 4, colonna 4
			RS004004calc = Math.max(0, L("RS004001"+modulo)-L("RS004002"+modulo)-L("RS004003"+modulo));
			codice = "RS004004"+modulo;
			inserisciCampo(codice, RS004004calc);
			if (L(codice) != RS004004calc)
				DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018","RS004004"+modulo, S("RS004004"+modulo), RS004004calc);	
			//fine for modelli
		}

		//sezione V
		Sezione sez = new ProspettoPlusvalenzeSopravvenienze(d, doc, quadro,getNumMaxMod(), 7);
		sez.liquida();

		if (((InfUnico) d.getInf()).ASSISTENZA) {
            // Only in assistance mode: if any of rows 7 to 10 is present while RS001 column 1 of
            // module 1 is missing, error 1016 is raised.
            if ((doc.dich.esisteQuadroRiga("RS", "007") || doc.dich.esisteQuadroRiga("RS", "008")
                    || doc.dich.esisteQuadroRiga("RS", "009") || doc.dich.esisteQuadroRiga("RS", "010"))
                    && !doc.esisteCampo("RS00100100000001"))
                DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1016", "RS001001" + modulo, "");
        }

		// sezione VIII
		boolean obbligo_operativita = false;
		// The operativity section at row 11 is mandatory only when an RF or RG quadro exists.
		if (doc.esisteQuadro("RF") || doc.esisteQuadro("RG") )
			obbligo_operativita = true;		
		sez = new SezioneOperativita(d, doc, quadro, 11, obbligo_operativita, false, true);
		sez.liquida();

		// righe 21 e 22 di ogni modulo: colonne 1 e 2 obbligatorie
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
		modulo = Util.formNum(8, indmod);
		for (int rr = 21; rr <= 22; rr++) {
			String riga = Util.formNum(3, rr);		
			// In each present row 21 or 22 of a module, columns 1 and 2 are checked separately, so
			// each missing column raises its own 5142.
			if (doc.dich.esisteQuadroRigaModello("RS" + riga + modulo)) {
				if (!doc.esisteCampo("RS" + riga + "001"+ modulo))
					DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5142", "RS" + riga +"001"+ modulo, "", "");

				if (!doc.esisteCampo("RS" + riga + "002"+ modulo))
					DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5142", "RS" + riga +"002"+ modulo, "", "");
			}
		}
		}
		
		
		// sezioneXI e quadroxii, INCENTIVI FISCALI
		Riga r;
		// The incentive row gets CONFERMA as its return code, replaced by 4 under assistance.
		int rcAppo = ((InfUnico) d.getInf()).CONFERMA;
		if (((InfUnico) d.getInf()).ASSISTENZA)
			rcAppo = 4;
		// Row 23 is checked against the sum of RD013 column 1, RF046 column 2, RG022 column 2 and
		// RJ011 column 1, all from module 1.
		long somma = L("RD01300100000001") + L("RF04600200000001")
			+ L("RG02200200000001") + L("RJ01100100000001");
		r = new IncentiviFiscali(d, doc, quadro, 23, somma, rcAppo);
		r.liquida();
		
		// ammortamento terreni e aree
		sez = new SezioneAmmortamentoTerreni(d, doc, 24);
		sez.liquida();
		
		// quadro RS , sezione 3,  VALORI FISCALI DERIVANTI DALL'ADESIONE AL REGIME PREVISTO DALL'ART. 132 DEL TESTO UNICO DELLE IMPOSTE 
		sez = new ValoriFiscaliSocietaAgricole(d, doc, quadro,getNumMaxMod(), 27, 38);
		sez.liquida();

		// RS40: colonne 1 e 2 obbligatorie insieme
		if (doc.dich.esisteCampo("RS04000100000001")
				&& !doc.dich.esisteCampo("RS04000200000001"))
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1016", "RS04000200000001", "");

		// Together with the previous test, this requires RS040 columns 1 and 2 to be both present
		// or both absent; each missing one gets its own 1016.
		if (doc.dich.esisteCampo("RS04000200000001")
				&& !doc.dich.esisteCampo("RS04000100000001"))
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1016", "RS04000100000001", "");

		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			String modello = Util.formNum(8, indmod);
			String riga = Util.formNum(3, 41);
			// Row 41 in any module requires its column 1.
			if (doc.dich.esisteQuadroRigaModello(quadro + riga + modello)) {
				if (!doc.dich.esisteCampo(quadro + riga
						+ "001" + modello))
					DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1016", quadro + riga + "001" + modello, "");
			}
		}
		
		// Row 45 is liquidated by RigaDeduzioneACESP across all modules, then rows 46 and 47 by
		// the canone section with code B69.
		r = new RigaDeduzioneACESP(d, doc, getQuadro(), 45, getNumMaxMod());
		r.liquida();

		//quadro B69 
		sez = new SezioneCanoneRAI(d, doc, getNumMaxMod(), 46, 47, "B69");
		sez.liquida();
		
	}

	
	
	@Override
	protected void preliquidaComponente(){
		String modulo = "";
		// Modules are numbered from 1 with eight digits, so module 3 zeroes keys such as
		// RS00200400000003.
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {			
			modulo = Util.formNum(8, indmod);
			//azzero	
            //RS, 2 colonna 4
            //RS, 3 colonna 4
            //RS, 4 colonna 4
            //RS, 18 colonna 2
            //RS, 18 colonna 5
            //RS, 20 colonna 1
			inserisciCampo("RS002004"+modulo, 0.0);			
			inserisciCampo("RS003004"+modulo, 0.0);
			inserisciCampo("RS004004"+modulo, 0.0);				
			inserisciCampo("RS018002"+modulo, 0.0);		
			inserisciCampo("RS018005"+modulo, 0.0);
			inserisciCampo("RS020001"+modulo, 0.0);
		}
		
	}
	
	public QuadroRS(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "RS", quadroDaLiquidare);
	}

}
