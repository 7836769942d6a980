/*
 * For each module of the quadro that has this row, requires columns 001 and 002 and raises
 * blocking diagnostic 1016 when either is absent. Only for quadro RP, it also computes column 003
 * from column 002 and checks it for equality.
 */
package it.zallavo.entrate.sco.pf2017;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Imposta sul Valore Aggiunto (IVA)
 */
public class IVAAcquistoAbiatazioneAB extends Riga {

	boolean isUnico = false;
	
	public IVAAcquistoAbiatazioneAB( Trace d, ContenutoDocumento doc, String quadro, int nRiga ) {
		super(d, doc, quadro, nRiga);
		if(quadro.equals("RP"))
			isUnico = true;
	}

	@Override
	protected void liquidaComponente() {
		for(int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro(quadro); indmod++)
		{
			String modello = Util.formNum(8, indmod);
			boolean ctrlRigaModello = doc.esisteQuadroRigaModello(quadro, riga, modello);
			// Modules lacking this row are skipped.
			if(!ctrlRigaModello)
				continue;

			String codice = quadro+riga+"001"+modello;
			if( !doc.esisteCampo(codice) ) 
			{
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "", "");
			}	
				
			codice = quadro+riga+"002"+modello;
			if( !doc.esisteCampo(codice) ) 
			{
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "", "");
			}
			
			// Detrazione calcolata solo per il modello Unico
			if(isUnico){
				codice = quadro+riga+"003"+modello;
				// A tenth of column 002, rounded half up: 12345 gives 1234.5, stored as 1235.
				long calcolato = Math.round(D(quadro+riga+"002"+modello)/10);
				inserisciCampo(codice, calcolato);
				
				controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
			}
		}
	}
}
