package it.zallavo.entrate.sco.modRPF2021;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRPF2021.dati.DatiComuniIrpef;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneOneriRideterminati extends Sezione {
	
	long[] oneri_rideterminati= new long[11];
	int rc;
	/**
	 * Field initializers run after the superclass constructor, so doc is already passed on here.
	 * Comparison mode is on when DatiComuniIrpef on RN reports advances to recalculate, or when RN
	 * row 061 exists.
	 */
	boolean rideterminazione = new DatiComuniIrpef(doc, "RN").accontiDaRideterminare() || doc.dich.esisteQuadroRiga("RN","061");

	@Override
	protected void liquidaComponente() {
		
		
		// calcolo totali degli oneri da confrontare con gli oneri rideterminati
		// scorre i codici 11, 15, 24, 27 e 28 nei righi da 8 a 14
		// pattern comune:
		// codice_quadro+rigo+"001"+modulo
		// codice_quadro+rigo+"002"+modulo
		
		for (int indmod=1; indmod<=getNumMaxMod(); indmod++) {
			final String modello = Util.formNum(8, indmod);
			for (int indriga=8; indriga<=14; ++indriga) {
				String riga = Util.formNum(3, indriga);
				if (doc.dich.esisteQuadroRigaModello(quadro, riga, modello)) {
					// Column 001 holds the expense code and column 002 its amount, read from the
					// same row and module.
					long codice_altri_oneri = L(quadro+riga+"001"+modello);
					long importo_altri_oneri = L(quadro+riga+"002"+modello);
					
					if (codice_altri_oneri == 11) 
						oneri_rideterminati[9] += importo_altri_oneri;
					else if (codice_altri_oneri == 15) 
						oneri_rideterminati[1] += importo_altri_oneri;
					else if (codice_altri_oneri == 24) 
						oneri_rideterminati[2] += importo_altri_oneri;
					else if (codice_altri_oneri == 27) 
						oneri_rideterminati[3] += importo_altri_oneri;
					else if (codice_altri_oneri == 28) 
						oneri_rideterminati[4] += importo_altri_oneri;
				}
			}

			// codici 7, 8 e 12 nel rigo 026
			String riga = "026";
			if (doc.dich.esisteQuadroRigaModello(quadro, riga, modello)) {
				long codice_altri_oneri = L(quadro+riga+"001"+modello);
				long importo_altri_oneri = L(quadro+riga+"002"+modello);
				if (codice_altri_oneri == 7) 
					oneri_rideterminati[5] += importo_altri_oneri;
				else if (codice_altri_oneri == 8) 
					oneri_rideterminati[6] += importo_altri_oneri;
				else if (codice_altri_oneri == 12) 
					oneri_rideterminati[10] += importo_altri_oneri;
			}

			oneri_rideterminati[8] = 0;

			// codice 2 nel rigo 083
			riga = "083";
			if (doc.dich.esisteQuadroRigaModello(quadro, riga, modello)) {
				long codice_altri_oneri = L(quadro+riga+"001"+modello);
				long importo_altri_oneri = L(quadro+riga+"002"+modello);
				if (codice_altri_oneri == 2)
					oneri_rideterminati[7] += importo_altri_oneri;
			}
			
		} // fine ciclo moduli
		
		String[] oneri= {"", 
						"con codice 15 nei righi da RP8 a RP14",
						"con codice 24 nei righi da RP8 a RP14",
						"con codice 27 nei righi da RP8 a RP14",
						"con codice 28 nei righi da RP8 a RP14",
						"con codice 7 nel rigo RP26",
						"con codice 8 nel rigo RP26",
						"con codice 2 nel rigo RP83",
						"",
						"con codice 11 nei righi da RP8 a RP14",
						"con codice 12 nel rigo RP26"};
		// The reference income from the XN section is only read after calcolaComplessivo has run.
		DatiComuniIrpef qn=new DatiComuniIrpef(doc, "XN");
		qn.calcolaComplessivo();

		String codice;
		boolean condizione=true;

		// scorre i righi da 501 a 510 (colonna 1) del quadro
		long calcolato = 0;
		// Each line is read from module 1, column 001.
		for (int r=501; r<=510; r++) {
			if (r==508)
				continue;	// salta rigo 508
			codice = quadro+Util.formNum(3, r)+"001"+"00000001";
			if (!rideterminazione) {
				if (doc.esisteCampo(codice)) DIA(rc, "4972", codice, S(codice),"");
			}
			else {
				if (r==501 && L(qn.redditoRiferimentoAgevolazioni)+L("RS03701400000001")>40000)
					condizione = false;
				else if (r>501)
					condizione = true;
				// For example, r = 505 reads slot 5, the code 7 total from row 026.
				calcolato = oneri_rideterminati[r-500];
				// Only a declared amount below the computed total is reported. A higher declared
				// amount passes.
				if (L(codice)<calcolato && condizione) DIA(rc, "4975", codice, S(codice), Util.format(calcolato));
			}
		}

	}

	public SezioneOneriRideterminati(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int rc) {
		super(d, doc, quadro, numMaxMod);
		this.rc=rc;
	}

}
