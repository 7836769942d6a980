/*
 * Checks a purchase row in every module of a quadro: columns 1 and 2 must be present, and in
 * quadro RP column 3 is recomputed from column 2 and compared with the declared amount.
 */
package it.zallavo.entrate.sco.pf2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class IVAAcquistoAbiatazioneAB extends Riga {
	boolean isUnico=false;

	public IVAAcquistoAbiatazioneAB(Trace d, ContenutoDocumento doc, String quadro, int nRiga){		
		super(d,doc, quadro, nRiga);
		if(quadro.equals("RP"))
			isUnico=true;
	}

	@Override
	protected void liquidaComponente(){
		String codice;

		for(int indmod=1;indmod<=doc.dich.maxModuliDaQuadro(quadro);indmod++){
			String modello=Util.formNum(8,indmod);
			// Modules without this row are skipped, so missing columns are reported only where the
			// row was filled.
			if ( !doc.esisteQuadroRigaModello(quadro, riga, modello))
				continue;

			codice=quadro+riga+"001"+modello;
			if (!doc.esisteCampo(codice))
				DIA(d.getInf().BLOCCANTE_NO_BP,"1016",codice,"","");

			codice = quadro+riga+"002"+modello;
			if (!doc.esisteCampo(codice))
				DIA(d.getInf().BLOCCANTE_NO_BP,"1016",codice,"","");

			/*la col. 3 deve riportare il decimo dell'importo indicato in col. 2*/
			if (isUnico) {
				codice=quadro+riga+"003"+modello;
				// Math.round rounds half up: a column 2 value of 1235 gives 123.5 and so 124,
				// while 1234 gives 123.
				long calcolato=Math.round(D(quadro+riga+"002"+modello)/10.0);
				inserisciCampo(codice,calcolato);
				controllaUguaglianza(codice,calcolato,d.getInf().BLOCCANTE_NO_BP);
			}
		}
	}

}


/*
Check controls
LEV: bloccante
COD ERR:1016 SEGNALAZIONE: niente per manca campo
*/
