/*
 * Checks the RQ section spread over rows primaRiga and primaRiga + 1, module by module. For each
 * module holding either row, it first requires columns 001 and 002. It then computes 006, bounds
 * 008 and 010 against running totals, sets 009 and the 25% tax in 011, and hands 011 - 012 to
 * SezioneImpostaDebitoCredito for 013 and 014. Finally, the sign of 009 constrains columns 007 and
 * 001 of the following row. Each step reads values set by the earlier ones, so their order must be
 * kept.
 */
package it.zallavo.entrate.sco.modUNICOSC2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.sco.modUNICO2016.SezioneImpostaDebitoCredito;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneImpostaFondiComuniInvestimento extends Sezione {
	
	protected void liquidaComponente(){

		// Each module number is formatted with Util.formNum(8, m) and ends every field code, so
		// all checks below run separately for each module.
		for ( int m = 1; m <= getNumMaxMod(); m++)
		{
			String modello = Util.formNum(8, m);
			// A module is handled only if it holds at least one of the two rows; otherwise nothing
			// is checked for it.
			if ( doc.dich.esisteQuadroRigaModello( quadro, Util.formNum(3, primaRiga ), modello ) ||
					doc.dich.esisteQuadroRigaModello( quadro, Util.formNum(3, primaRiga + 1 ), modello ))
			{
				//001
				String riga = Util.formNum(3, primaRiga);
				String codice = quadro + riga + "001" + modello;
				if ( !doc.esisteCampo( codice ) )
					DIA( ((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1016", codice, "" );

				//002
				codice = quadro + riga + "002" + modello;
				if ( !doc.esisteCampo( codice ) )
					DIA( ((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1016", codice, "" );

				//006 = 003 + 004 - 005 
				codice = quadro + riga + "006" + modello;
				long calcolato = L( quadro + riga + "003" + modello ) + L( quadro + riga + "004" + modello )
								- L( quadro + riga + "005" + modello );
				inserisciCampo( codice, calcolato );
				controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP );

				//008 <= 006+007
				codice = quadro + riga + "008" + modello;
				calcolato = L( quadro + riga + "006" + modello ) + L( quadro + riga + "007" + modello );
				// If 006 + 007 is negative while 008 is positive, both this report and the one
				// after the clamp fire: with a sum of -50 and 008 of 10, 10 is also greater than
				// the clamped 0.
				if ( L( codice ) > 0 && calcolato < 0 )
					DIA( ((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5434", codice, S(codice), calcolato );
				if ( calcolato < 0 ) calcolato = 0;
				if ( L( codice ) > calcolato ) 
					DIA( ((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5434", codice, S(codice), calcolato );
				
				//010
				codice = quadro + riga + "010" + modello;
				// Example: 006 + 007 - 008 = -200 allows 010 up to 200, so 010 of 250 raises 4472
				// with 200; any positive result forbids a positive 010.
				calcolato = L( quadro + riga + "006" + modello ) + L( quadro + riga + "007" + modello ) - L( quadro + riga + "008" + modello);
				if ( calcolato > 0 ){
					if ( L( codice ) > 0 )
						DIA( ((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5008", codice, S(codice));
				}
				else{
					if ( L( codice ) > Math.abs(calcolato) )
						DIA( ((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "4472", codice, S(codice), Math.abs(calcolato) );
				}
				
				//009
				codice = quadro + riga + "009" + modello;
				// Reads 008 and 010 as declared, after the checks above have run.
				calcolato = L( quadro + riga + "006" + modello ) + L( quadro + riga + "007" + modello )
						- L( quadro + riga + "008" + modello ) + L( quadro + riga + "010" + modello);
				inserisciCampo( codice, calcolato );
				controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP );

				//011 = 009 * 25%
				codice = quadro + riga + "011" + modello;
				calcolato = 0;
				// Only a positive 009 is taxed: 400 gives 100, while zero or a negative 009 leaves
				// 011 at 0.
				if ( D(quadro + riga + "009" + modello ) > 0 )
					calcolato = Math.round( D(quadro + riga + "009" + modello ) * 0.25 );
				inserisciCampo( codice, calcolato );
				controllaMoltiplicazione(codice, calcolato, ((InfUnico) d.getInf()).CONFERMA );

				//013 e 014 da 011 - 012
				calcolato = L( quadro + riga + "011" + modello ) - L( quadro + riga + "012" + modello );
				Sezione sez = new SezioneImpostaDebitoCredito(d, doc, quadro, quadro + riga + "013" + modello,
						quadro + riga + "014" + modello, calcolato);
				sez.liquida();

				// 009 is read back after being set, and its sign decides how row primaRiga + 1 of
				// the same module must look.
				calcolato = L( quadro + riga + "009" + modello );
	
				if ( calcolato > 0 )
				{
					//007 della riga successiva deve essere 0
					codice = quadro + Util.formNum(3, primaRiga + 1) + "007" + modello;
					if ( L( codice ) > 0 )
						DIA( ((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1017", codice, S(codice), 0L );
				}
				else
				{
					// Example: a 009 of -300 means the next row's 007, if positive, must equal
					// 300; otherwise its 001 must be at least 300, or 5515 is raised.
					calcolato = Math.abs( calcolato );
					if ( L( quadro + Util.formNum(3, primaRiga + 1) + "007" + modello  ) > 0 ){
						codice = quadro + Util.formNum(3, primaRiga + 1) + "007" + modello;
						if ( L( codice ) != calcolato )
							DIA( ((InfUnico) d.getInf()).CONFERMA, "1017", codice, S(codice), calcolato );
					}
					else{
						codice = quadro + Util.formNum(3, primaRiga + 1) + "001" + modello;
						if ( L( codice ) < calcolato )
							DIA( ((InfUnico) d.getInf()).CONFERMA, "5515", codice, S(codice), calcolato );
					}
				}
			}
		}

	}

	/**
	 * The quadro is fixed to RQ; numMaxmod goes to the parent, getNumMaxMod bounds the module
	 * loop, and primaRiga is the first of the two rows.
	 */
	public SezioneImpostaFondiComuniInvestimento(Trace d, ContenutoDocumento doc, long numMaxmod, int primaRiga){
		super(d, doc, "RQ", numMaxmod, primaRiga);
	}

}
