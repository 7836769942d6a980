/*
 * Sums other-deduction amounts by their code, over every module of the quadro, into
 * oneri_rideterminati, then checks rows 501 to 510 (except 508) of module 1 against those sums.
 * Rows 8 to 14, 26 and 83 hold a code in column 001 and an amount in column 002. Without
 * redetermination any filled checked row raises diagnostic 4972; with it, a row below its sum
 * raises 4975 carrying the sum.
 */
package it.zallavo.entrate.sco.modRPF2019;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRPF2019.costanti.Costanti;
import it.zallavo.entrate.sco.modRPF2019.dati.DatiComuniIrpef;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneOneriRideterminati extends Sezione
{
	/**
	 * Checked row 500+i is compared with slot i; slot 0 is never written.
	 */
	long oneri_rideterminati[] = new long[11];
	
	/**
	 * Diagnostic context passed unchanged to every DIA call.
	 */
	int rc;
	
	//acconti da rideterminare oppure rigo RN61 presente
	boolean rideterminazione = new DatiComuniIrpef(doc, "RN").accontiDaRideterminare() || doc.dich.esisteQuadroRiga("RN", "061");
	
	@Override
	protected void liquidaComponente()
	{
		for(int indmod = 1; indmod <= getNumMaxMod(); indmod++)
		{
			String modello = Util.formNum(8,indmod);
			for(int indriga = 8; indriga <= 14; indriga++)
			{
				String riga = Util.formNum(3,indriga);
				if(doc.dich.esisteQuadroRigaModello(quadro, riga, modello))
				{
					// Unlisted codes are ignored and equal codes accumulate across rows and
					// modules: code-15 amounts of 300 and 200 give slot 1 = 500.
					long codice_altri_oneri = L(quadro + riga + "001" + modello);
					long importo_altri_oneri = L(quadro + riga + "002" + modello);	
					
					if(codice_altri_oneri ==  11) oneri_rideterminati[9]  += importo_altri_oneri ;
					else if(codice_altri_oneri ==  15) oneri_rideterminati[1]  += importo_altri_oneri ;
					else if(codice_altri_oneri ==  24) oneri_rideterminati[2]  += importo_altri_oneri ;
					else if(codice_altri_oneri ==  27) oneri_rideterminati[3]  += importo_altri_oneri ;
					else if(codice_altri_oneri ==  28) oneri_rideterminati[4]  += importo_altri_oneri ;
				}
			}
			
			String riga = "026";
			if(doc.dich.esisteQuadroRigaModello(quadro, riga, modello))
			{
				long codice_altri_oneri = L(quadro + riga + "001" + modello);
				long importo_altri_oneri = L(quadro + riga + "002" + modello);
				
				if(codice_altri_oneri ==  7) oneri_rideterminati[5]  += importo_altri_oneri ;
				else if(codice_altri_oneri ==  8) oneri_rideterminati[6]  += importo_altri_oneri ;
				else if(codice_altri_oneri ==  12) oneri_rideterminati[10]  += importo_altri_oneri ;		
			}
			
			oneri_rideterminati[8] = 0;

			riga = "083";
			if(doc.dich.esisteQuadroRigaModello(quadro, riga, modello))
			{
				long codice_altri_oneri = L(quadro + riga + "001" + modello);
				long importo_altri_oneri = L(quadro + riga + "002" + modello);
				
				if(codice_altri_oneri ==  2) oneri_rideterminati[7] += importo_altri_oneri ;
			}
			
		}

		String oneri[] = {"","con codice 15 nei righi da RP8 a RP14","con codice 24 nei righi da RP8 a RP14","con codice 27 nei righi da RP8 a RP14","con codice 28 nei righi da RP8 a RP14","con codice 7 nel rigo RP26",
				"con codice 8 nel rigo RP26","con codice 2 nel rigo RP83","","con codice 11 nei righi da RP8 a RP14","con codice 12 nel rigo RP26"};

		// Totals from quadro XN supply the reference income for the row 501 threshold.
		DatiComuniIrpef qn = new DatiComuniIrpef(doc,"XN");
		qn.calcolaComplessivo();
		
		boolean condizione = true;
		long calcolato = 0;
		
		for(int r = 501; r <= 510; r++)
			if(r != 508) //il rigo 508 non viene controllato
			{
				String codice = quadro + Util.formNum(3,r) + "001" + Costanti.MOD1;

				
				// rideterminazione is set by its field initializer, which Java runs after the
				// superclass constructor, so doc must already be available there.
				if(!rideterminazione)
				{
					if(doc.esisteCampo(codice))
						DIA(rc,"4972",codice,S(codice),""); 
				}
				else 
				{
					
					// Only row 501 is suppressed: income 35000 plus ACE 6000 gives 41000, above
					// 40000, so no 4975 is raised for it; every later row resets the flag to true.
					if(r == 501 && L(qn.redditoRiferimentoAgevolazioni) + L(Costanti.ACE) > 40000)
						condizione = false;
					else if(r > 501)
						condizione = true;
					
					calcolato = oneri_rideterminati[r-500];
					if(L(codice) < calcolato)
						if(condizione)
							DIA(rc,"4975",codice,S(codice),Util.format(calcolato));
				}
			}
	
	}

	public SezioneOneriRideterminati(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int rc)
	{
		super(d, doc, quadro, numMaxMod);
		this.rc = rc;
	}
	

	
}
