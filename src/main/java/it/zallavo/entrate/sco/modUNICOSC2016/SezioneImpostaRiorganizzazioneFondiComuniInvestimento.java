/*
 * Applies 7% to column 003 of rows primaRiga and primaRiga + 1 in every module that holds them,
 * storing the result in 004. The sum of all those 004 values is written to column 004 of row
 * primaRiga + 2 in module 00000001 and checked there.
 */
package it.zallavo.entrate.sco.modUNICOSC2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneImpostaRiorganizzazioneFondiComuniInvestimento extends Sezione {
	
	protected void liquidaComponente(){
		long imposta = 0;
		for ( int m = 1; m <= getNumMaxMod(); m++)
		{
			String modello = Util.formNum(8, m);
			for ( int r = primaRiga; r <= primaRiga + 1; r++)
			{
				String riga = Util.formNum(3, r);
				if ( doc.dich.esisteQuadroRigaModello(quadro, riga, modello ) ){
		
					String codice = quadro + riga + "001" + modello;
					if ( !doc.esisteCampo( codice ) )
						DIA( ((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1016", codice, "" );

					codice = quadro + riga + "002" + modello;
					if ( !doc.esisteCampo( codice ) )
						DIA( ((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1016", codice, "" );

					//004 = 003 * 7%
					codice = quadro + riga + "004" + modello;
					// For example, 1000 in 003 gives 70; the product is passed on without rounding
					// here.
					double calcolato = D( quadro + riga + "003" + modello ) * 0.07;
					inserisciCampo( codice, calcolato );
					controllaMoltiplicazione(codice, calcolato, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP );

					// Accumulates 004 as read back after insertion, across both rows and all
					// modules.
					imposta += L( codice );
				}
			}
		}
		
		// Written even when no module held either row, in which case the total is 0.
		String codice = quadro + Util.formNum(3, primaRiga + 2) + "004" + "00000001";
		inserisciCampo( codice, imposta );
		controllaUguaglianza(codice, imposta, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP );

	}

	public SezioneImpostaRiorganizzazioneFondiComuniInvestimento(Trace d, ContenutoDocumento doc, long numMaxmod, int primaRiga){
		super(d, doc, "RQ", numMaxmod, primaRiga);
	}

}
