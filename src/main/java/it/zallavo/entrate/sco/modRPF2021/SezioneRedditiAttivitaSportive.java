package it.zallavo.entrate.sco.modRPF2021;

import it.zallavo.entrate.sco.calcolo2021.DatiFamiliariAcarico;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRPF2021.dati.DatiAgevolazioneCampione_PF;
import it.zallavo.entrate.sco.modRPF2021.dati.DatiAttivitaSportive;
import it.zallavo.entrate.sco.modRPF2021.dati.DatiComuniIrpef;
import it.zallavo.entrate.sco.modRPF2020.frontespizio.DatiFrontespizio;
import it.zallavo.entrate.sco.pf2021.AddizionaleRegionale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneRedditiAttivitaSportive extends Sezione {
	
	public SezioneRedditiAttivitaSportive(Trace d, ContenutoDocumento doc) {
		super(d, doc, "RL");
	}

	@Override
	protected void liquidaComponente() {
		
		double comodo = 0;
		double RL022001 = 0;
		double RL022002 = 0;
		double RL023002 = 0;
		
		final long compensi = L("RL02100100000001") + L("RL02100200000001");
	
		// Column 1 holds the part between 10000 and 30658, capped at 20658. For example, compensi
		// 25000 gives 15000, and 40000 gives 20658.
		if (compensi<=10000)			// da 0 a 10.000
			RL022001 = 0;
		else if (compensi<=30658)	// da 10.001 a 30.658
			RL022001 = compensi-10000;
		else RL022001 = 20658;		// oltre 30658

		inserisciCampo("RL02200100000001", RL022001);


		long importo_abbattimento = new DatiAgevolazioneCampione_PF(doc).calcImportoAbbattimentoAttivitaSportiveCampione();
		// Column 2 holds the excess over 30658 minus the abatement, floored at 0. For example,
		// 40000 with abatement 500 gives 9342.
		if (compensi<=30658)
			RL022002 =  0;
		else 
			RL022002 = compensi-30658-importo_abbattimento;
		
		if (RL022002 < 0)
			RL022002 = 0;
		
		inserisciCampo("RL02200200000001", RL022002);
		
		
		// The value is read back from the field just stored. For example, 15000 × 0.23 = 3450,
		// which is subtracted from RL023001 and floored at 0.
		comodo = Math.round(0.23 * D("RL02200100000001"));
		RL023002 = Math.max(0, D("RL02300100000001") - comodo);
		
		inserisciCampo("RL02300200000001", RL023002);


		// calcolo addizionali
		DatiFamiliariAcarico fac=new it.zallavo.entrate.sco.calcolo2021.DatiFamiliariAcarico(doc, "FA", true);
		
		String provincia_residenza = S("B50");

		DatiComuniIrpef qn=new DatiComuniIrpef(doc, "RN");

		int eta = new DatiFrontespizio(doc).calcolaEtaContribuente( d.getInf().getAnnoRiferimento());

		String provincia_acconto = "";
		// The advance province is passed on only when B54 is exactly two characters. Otherwise the
		// empty string is passed.
		if (S("B54").length() == 2)
			provincia_acconto = S("B54");

		Riga ar=new AddizionaleRegionale(d, doc, "RL", 24, L("RL02200100000001"), provincia_residenza, fac, L("RL02400100000001"), qn.getTotaleFabbricatiCedolare(), I("RV00200100000001"), L("RV00100100000001"), L("RV00100100000001"),compensi,eta, provincia_acconto);
		ar.liquida();

		String codice="RL02400400000001";
		comodo=0;
		
		if (compensi > 0) {
			DatiAttivitaSportive das = new DatiAttivitaSportive(doc);
			comodo = das.calcRitenuteAddComATitoloAcconto();			
		}

		inserisciCampo(codice, comodo);
		controllaUguaglianza(codice, comodo, d.getInf().CONFERMA);
		
		if (!d.getInf().ASSISTENZA) {
			// Each local result is compared with the field value, and a difference above 1 raises
			// 1018.
			if( Math.abs(D("RL02200100000001") - RL022001) > 1) 
				DIA(d.getInf().CONFERMA, "1018", "RL02200100000001",S("RL02200100000001"),RL022001);
			if( Math.abs(D("RL02200200000001") - RL022002) > 1) 
				DIA(d.getInf().CONFERMA, "1018", "RL02200200000001",S("RL02200200000001"),RL022002);
			if( Math.abs(D("RL02300200000001") - RL023002) > 1) 
				DIA(d.getInf().CONFERMA, "1018", "RL02300200000001",S("RL02300200000001"),RL023002);
		}
	}
}
