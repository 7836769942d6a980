package it.zallavo.entrate.sco.modRSP2019;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroTR extends Quadro {

	public QuadroTR(Trace d, ContenutoDocumento doc, String quadro, String quadroDaLiquidare) {
		super(d, doc, quadro,quadroDaLiquidare);
	}

	public QuadroTR(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "TR",quadroDaLiquidare);
	}

	@Override
	protected void preliquidaComponente(){
		// Both TR005 fields are preset to zero so they exist before liquidaComponente recomputes
		// them.
		inserisciCampo("TR00500100000001",0.0);
		inserisciCampo("TR00500200000001",0.0);
	}
	
	@Override
	protected void liquidaComponente() {
		long sommaPlusUnitaria;

		//CONTROLLO TR001
		String TR001001_cod="TR00100100000001";
		sommaPlusUnitaria=L(TR001001_cod);
		// The TR001 check runs only when TR001001 is positive; zero or negative skips it.
		if (sommaPlusUnitaria>0) {
			long calcolato=0;
			//Se e' presente il quadro RF...
			if (doc.esisteQuadro("RF")) {
				//...sommare al TR001001 l'importo contenuto in RJ00900100
				calcolato+=L("RJ00900100000001");
				//...sommare al TR001001 l'importo delle colonne da 2 a 36 dei rigo RF031, quando RF031xx = 39 
				for (int col=1;col<36;col+=2) 
					if (I("RF031"+Util.formNum(3, col)+"00000001")==39) 
						calcolato+=L("RF031"+Util.formNum(3, col+1)+"00000001");
			//Altrimenti, se è presente il quadro RG, sommare al TR001001 l'importo delle colonne da 2 a 32 
			//del rigo RG010 quando RG010xx = 11
			} else if (doc.esisteQuadro("RG")) {
				// Same pairing on RG010 over columns 1 to 32; RF takes precedence, so RG is read
				// only when RF is absent.
				for (int col=1;col<32;col+=2) 
					if (I("RG010"+Util.formNum(3, col)+"00000001")==11) 
						calcolato+=L("RG010"+Util.formNum(3, col+1)+"00000001");
			}
			//Controllo
			if (sommaPlusUnitaria!=calcolato) {
				DIA(16, "1018", TR001001_cod, S(TR001001_cod), calcolato);
			}
		}

		//CONTROLLO TR002
		int maxModuli = doc.dich.maxModuliDaQuadro(quadro);
		long sommaPlusSosp=L("TR00100200000001");
		//Per ogni modulo...
		for (int modulo=1;modulo<=maxModuli;modulo++) {
			//...generare la stringa del modulo...
			String moduloS = Util.formNum(8,modulo); 
			//...e per ogni rigo dal rigo 2 al rigo 4...
			for (int riga=2; riga<5;riga++) { 
				//...generare la stringa del rigo...
				String rigaS = Util.formNum(3,riga); 
				//...se il rigo esiste, generare il codice della casella 003 del rigo...
				if (doc.esisteSezione(quadro, riga, riga)) {
					String cf = quadro+rigaS+"003"+moduloS;
					//...se la casella non esiste, lanciare il controllo "1016"
					if(!doc.esisteCampo(cf))  {
						// Column 003 is required on any TR row from 2 to 4 that is present in that
						// module.
						DIA(16, "1016", cf, "");
					} 
				}
				// Amounts are added even when the row is absent.
				sommaPlusUnitaria+=L(quadro+rigaS+"001" + moduloS);
				sommaPlusSosp    +=L(quadro+rigaS+"002" + moduloS);
			}
		}
		
		long  altraSomma=L("RG03400100000001")+L("RH01100200000001");
	
		//Se e' presente il quadro RF...
		if (doc.esisteQuadro("RF")) {
			//...sommare l'importo contenuto in RF06600100
			altraSomma+=L("RF06600100000001");
		} else {
			altraSomma+=L("RJ01500200000001");
		}
		// Each TR005 value is the smaller of the other total and the TR total, never below zero;
		// e.g. altraSomma 500 and sommaPlusUnitaria 800 give 500, altraSomma -20 gives 0.
		long sommaMinUnit=Math.max(0, Math.min(altraSomma, sommaPlusUnitaria));
		long sommaMinSosp=Math.max(0, Math.min(altraSomma, sommaPlusSosp));

		String TR005001_cod="TR00500100000001";
		String TR005002_cod="TR00500200000001";

		inserisciCampo(TR005001_cod,sommaMinUnit);
		controllaUguaglianza(TR005001_cod, sommaMinUnit, 16);
		inserisciCampo(TR005002_cod,sommaMinSosp);
		controllaUguaglianza(TR005002_cod, sommaMinSosp, 16);

		//Controllo
		if ((sommaMinUnit!=L(TR005001_cod))) {
			DIA(16, "1018", TR005001_cod, S(TR005001_cod), sommaMinUnit);
		}
		if ((sommaMinSosp!=L(TR005002_cod))) {
			DIA(16, "1018", TR005002_cod, S(TR005002_cod), sommaMinSosp);
		}
	}


}
