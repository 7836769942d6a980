/*
 * Specialises the shared RX liquidation for this form. Carry-over figures are delegated to
 * QuadroRXPrepara. The congruence checks compare amounts across RU, RQ, LM, RN, RH, RF, RG, RL and
 * RV. The final liquidation either deletes RX or liquidates it, depending on assistance mode and
 * B66, and then derives and checks the B225 flag from B200, B201 and the MX field.
 */
package it.zallavo.entrate.sco.modRPF2019;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.sco.modRPF2019.costanti.Costanti;
import it.zallavo.entrate.sco.modRPF2019.dati.DatiComuniIrpef;
import it.zallavo.entrate.sco.modRPF2019.dati.DatiEccedenzeErroriContabili;
import it.zallavo.entrate.sco.modRedditi2019.RQ.RigaTassaEtica;
import it.zallavo.entrate.sco.modRedditi2020.RU.QuadroRU;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRX extends it.zallavo.entrate.sco.modRedditi2019.QuadroRX implements Costanti {

	@Override
	protected void controllaRiporti () {
		// A fresh QuadroRXPrepara on section RX computes the carry-over rows; this override only
		// creates it and runs it.
		Quadro RX = new QuadroRXPrepara (d, doc, "RX");
		RX.liquida();
	}

	@Override
	protected void controllaCongruenzeQuadri() {
		if (doc.dich.esisteQuadro("RU")) {
			// RU is liquidated only when the declaration contains it.
			Quadro RU = new QuadroRU (d, doc, "RU", "RPF19", 16);
			RU.liquida();
		}
			
		
		// Controlli sulla "Tassa etica" (B24)
		if (doc.esisteQuadro("RQ")) {
			Riga r = new RigaTassaEtica (
										d, 
										this.doc, 
										"RQ", 
										49, //sequpramprog inizio
										true, //controllaRendita
										"B24", 
										d.getInf().BLOCCANTE_NO_BP
										);
			r.liquida();
	    }
		
		// Se è esposto un importo nel rigo LM017 deve essere valorizzata la variabile B24
		if (doc.dich.esisteQuadro("LM")) {
			String codice = "LM01700100000001";
			// A positive amount in LM017 column 1 with B24 at zero raises 3042.
			if (L(codice) > 0) {
				if (I("B24") == 0)
					DIA(d.getInf().BLOCCANTE_NO_BP, "3042", codice, S(codice));
			}
		}		
		
		DatiEccedenzeErroriContabili eccedenze = new DatiEccedenzeErroriContabili (doc);
		DatiComuniIrpef qn = new DatiComuniIrpef ( doc, "RN");
		long ECC_3801 = eccedenze.getECC_3801();
		long ECC_3844 = eccedenze.getECC_3844();
		long ECC_4001 = eccedenze.getECC_4001();
		
		String codice = qn.eccedenza;
		// Minimum expected in the excess field: RH023 column 1 + RF102 column 7 + RG037 column 7 +
		// the IMU excess, plus column 6 of RL004 for every RL module, plus ECC_4001. For example
		// 100 + 0 + 50 + 0 + 20 + 30 = 200, so a declared 180 raises 4707. With no RL modules the
		// loop adds nothing.
		long calcolato = 	L("RH02300100000001") + 
							L("RF10200700000001") + 
							L("RG03700700000001") + 
							L(qn.eccedenza_IMU);
		for (int indmod=1; indmod<=doc.dich.maxModuliDaQuadro("RL"); indmod++)
			calcolato += L("RL004" + "006" + Util.formNum(8, indmod));

		// The message is reported on the first eight characters of the key, which drops the module
		// part.
		if (L(codice) < calcolato + ECC_4001 ) 
			DIA (d.getInf().CONFERMA, "4707", codice.substring(0, 8), S(codice), calcolato + ECC_4001);
		
		// Colonna 3 >= Colonna 2 + eccedenza dell'anno precedente (3801/3844)
		if (D("RV00400300000001") < D("RV00400200000001") + ECC_3801)
			DIA (d.getInf().CONFERMA, "4806", "RV004002", S("RV00400300000001"), D("RV00400200000001") + ECC_3801);
		if (D("RV01200300000001") < D("RV01200200000001") + ECC_3844)
			DIA (d.getInf().CONFERMA, "4806", "RV012002", S("RV01200300000001"), D("RV01200200000001") + ECC_3844);
	}

	
	protected void liquidaWeb() {
		inserisciCampo("B20", "0");
	}
	
	@Override
	protected void liquidaComponente() {

		// In assistance mode with B66 equal to 1, the whole RX section is deleted instead of
		// liquidated; the flag steps below still run either way.
		if (d.getInf().ASSISTENZA && I("B66") == 1) 
			doc.dich.eliminaQuadro("RX");
		else
			super.liquidaComponente();
		
		if (d.getInf().currentContext == 1) {
			liquidaWeb();
		}
		
		// Se il codice fiscale del dichiarante è "06363391001" deve poter essere possibile
		// valorizzare la variabile 225 quadro RX altrimenti la variabile 225 deve risultare valorizzata 0",
		
		if (!S("B200").equals("06363391001")) {
			// Any other B200 forces the MX field to "0", so B225 ends up 0 as well.
			inserisciCampo("MX00000000000001", "0");
		}
		
		// B225 mirrors the MX field: it is 1 only when MX is exactly 1.
		if (L("MX00000000000001") == 1)
			inserisciCampo("B225", "1");
		else 
			inserisciCampo("B225", "0");
		
		// Messages point at the MX field in assistance mode, and otherwise at the field code that
		// B225 maps to.
		String codice = "MX00000000000001";
		if (!d.getInf().ASSISTENZA) 
			codice = restituisciCodiceCampo("B225");
		
		// Verifica variabile 225
		if (L("B225") == 1 && I("B201") != 2) 
			DIA(16, "4991", codice, "", "");
		
		if (S("B200").equals("06363391001") && L("B225") == 0 && I("B201") == 2)
			DIA(16, "4992", codice, "", "");
		
		// La var. B201 deve risultare valorizzata quando è presente la var. B200
		if (d.getInf().ASSISTENZA) {
			if (doc.esisteCampo("B200") && I("B201") == 0) 
				DIA(16, "4993", "RX", "", "");
		}

	}
	
	public QuadroRX(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, quadroDaLiquidare, 38, 51, 54, 58, new int[] {1, 2, 3, 25, 26});

		// Outside assistance mode, a missing section clears isAggiungibile, but B66 equal to 0
		// sets it back to true whatever the section state.
		if (!d.getInf().ASSISTENZA && !doc.esisteQuadro(quadro))
			isAggiungibile = false;
		
		if (!d.getInf().ASSISTENZA && !isAggiungibile && I("B66") == 0)
			isAggiungibile = true;
	}
}
