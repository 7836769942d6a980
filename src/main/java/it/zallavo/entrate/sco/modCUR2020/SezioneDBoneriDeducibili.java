/*
 * Totals columns 433, 435 and 437 of row 001 over every present module of quadro DB and checks
 * that columns 432/433, 434/435 and 436/437 are filled in pairs. With currentSystem 0 the total is
 * written into column 431 of module 1; with currentSystem 1 the declared 431 is compared with it
 * through UtilityCUR. Two further checks on module 1 relate 440 to 438 plus 439, and 443 to 441
 * and 442.
 */
package it.zallavo.entrate.sco.modCUR2020;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

public class SezioneDBoneriDeducibili extends Sezione {

	private String 		valueCfPerc 	= null;	
	/**
	 * Severity of messages 5211, 5212 and 5213; it also decides whether 100 is added to their
	 * codes.
	 */
	private int			codError 		= 0;
	
		
	/* ===================================================================== */
	public SezioneDBoneriDeducibili(Trace d, ContenutoDocumento doc, String percipiente, int codGravError) {
		super(d, doc, "DB");
		this.valueCfPerc = percipiente;
		this.codError = codGravError;
	}
	
	
	/* ===================================================================== */
	@Override
	protected void liquidaComponente()
	{
		// si controlla il solo rigo 001 del quadro DB
		final String 	riga = "001";
		double			totaleOneri = 0.0;
		// 0 when codError is CONFERMA, otherwise 100, so 5211 becomes 5311.
		final int 		codMessErr	= (this.codError==d.getInf().CONFERMA)? 0 : 100;
		       
		
		// inizializza il campo 431 a 0
		inserisciCampo("DB00143100000001", "0");
		
		// Modules run from 1 to maxModuliDaQuadro inclusive; those for which esisteModulo is false
		// add nothing to the total and get no pair checks.
		for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro(quadro); indmod++)
		{
			String modulo = Util.formNum(8, indmod);
			if (doc.dich.esisteModulo(modulo)) {
				totaleOneri += D(quadro + riga + "433" + modulo) +
							   D(quadro + riga + "435" + modulo) +
			                   D(quadro + riga + "437" + modulo);
				
				// le due colonne di ogni coppia devono essere entrambe presenti o entrambe assenti
				if ((doc.dich.esisteCampo(quadro, riga, "432", modulo) && 
						!doc.dich.esisteCampo(quadro, riga, "433", modulo)) || 
					(!doc.dich.esisteCampo(quadro, riga, "432", modulo) && 
						doc.dich.esisteCampo(quadro, riga, "433", modulo))) {
					// Raised on the first column of the pair, whichever of the two is the missing
					// one.
					DIA(d.getInf().BLOCCANTE_NO_BP, "5210", quadro + riga + "432" + modulo, "", "", "", valueCfPerc);
				}
				if ((doc.dich.esisteCampo(quadro, riga, "434", modulo) && 
						!doc.dich.esisteCampo(quadro, riga, "435", modulo)) ||
					(!doc.dich.esisteCampo(quadro, riga, "434", modulo) && 
						doc.dich.esisteCampo(quadro, riga, "435", modulo))) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "5210", quadro + riga + "434" + modulo, "", "", "", valueCfPerc);
				}
				if ((doc.dich.esisteCampo(quadro, riga, "436", modulo) && 
						!doc.dich.esisteCampo(quadro, riga, "437", modulo)) || 
					(!doc.dich.esisteCampo(quadro, riga, "436", modulo) && 
						doc.dich.esisteCampo(quadro, riga, "437", modulo))) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "5210", quadro + riga + "436" + modulo, "", "", "", valueCfPerc);
				}
			}
		}
		
		// popolare il campo 431 del primo modulo con il totale degli oneri
		if (d.getInf().currentSystem==0)
			inserisciCampoConVirgola (quadro + riga + "431" + "00000001", totaleOneri);
	   	
	
		// verifica del totale dichiarato in colonna 431
		if (d.getInf().currentSystem==1) {
	       	
	       	UtilityCUR util = new UtilityCUR(d, this.doc);	
	   		if (util.isDiffMaggioreDi3 
	   				(	 	D(quadro + riga + "431" + "00000001"),
	   							totaleOneri) )	{
	   			DIA(this.codError, "" + (5211+codMessErr), quadro + riga + "431" + "00000001", "", "", "", valueCfPerc);
	   			
	   		}
		}
		
		// Example: 438 = 200 and 439 = 300 give 500, so 440 up to 501 passes and 501.01 raises
		// 5212.
		double somma = D(quadro + riga + "438" + "00000001") + 
					   D(quadro + riga + "439" + "00000001");

		if (D(quadro + riga + "440" + "00000001") > somma + 1.0)
			DIA(this.codError, "" + (5212+codMessErr), quadro + riga + "440" + "00000001", "", "", "", valueCfPerc);                   

		// Blocks 443 when neither 441 nor 442 is present in module 1.
		if (doc.dich.esisteCampo(quadro, riga, "443", "00000001") &&
			!doc.dich.esisteCampo(quadro, riga, "441", "00000001") &&
			!doc.dich.esisteCampo(quadro, riga, "442", "00000001")) {
			DIA(this.codError, "" + (5213+codMessErr), quadro + riga + "443" + "00000001", "", "", "", valueCfPerc);
		}
	}

}
