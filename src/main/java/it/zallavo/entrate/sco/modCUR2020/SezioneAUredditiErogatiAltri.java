/*
 * Validates columns 052–062 of row 001 in every existing module. Each module is checked on its
 * own. If any of its 052–062 fields is filled, then 052 must be filled too. Each amount column is
 * compared with a matching column of module 00000001: 053 with 008, 054 with 009, and so on up to
 * 062 with 017. Columns 056, 059 and 062 are also each compared with the sum of the two columns
 * before them. Every comparison allows 1.00 of tolerance.
 */
package it.zallavo.entrate.sco.modCUR2020;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

public class SezioneAUredditiErogatiAltri  extends Sezione {

	private String valueCfPerc = null;	
	private int codError = 0;
	
	public SezioneAUredditiErogatiAltri(Trace d, ContenutoDocumento doc, String percipiente, int codGravError) {
		super(d, doc, "AU");
		valueCfPerc = percipiente;	
		codError = codGravError;
	}

	
	// ============================================ //
	// ================ Liquidazione ================ //
	// ============================================ //
	
	@Override	
	protected void liquidaComponente () {
		// variabili locali
		String riga = "001";
		// This offset is added only to the codError message numbers; the three sum checks use
		// fixed numbers under WARNING_CONTROLLI.
		int codMessErr = (codError == d.getInf().CONFERMA?0:100);
		
		String[] colsErogatiAltri = {"052", "053", "054", "055", "056", "057", "058", "059", "060", "061", "062"};
		
		for (int indmod=1; indmod <= doc.dich.maxModuliDaQuadro(quadro); indmod++) {
			// variabili locali
			double somma;
			String modulo = Util.formNum(8, indmod);
			
			// liquidazione modulo
			if (doc.dich.esisteModulo(modulo)) {
				// True when at least one of the eleven columns has a field in this module; it is
				// used only to demand 052.
				boolean isSezErogatiAltri = doc.dich.esisteAlmenoUnCampo(quadro, riga, colsErogatiAltri, modulo);
				// componente primaria
				if (isSezErogatiAltri && ! doc.dich.esisteCampo(quadro, riga, "052", modulo)) {
					// mancano i dati primari
					DIA(codError, ""+(6064+codMessErr), quadro+riga+"052"+modulo, "",  "", "", valueCfPerc);
				}
				// comparazione dei dati con gli importi del primo modulo
				if (doc.dich.esisteCampo(quadro, riga, "053", modulo) 
											&& (D(quadro+riga+"053"+modulo) > D(quadro+riga+"008"+"00000001") + 1.00)) {
					// Reached when 053 exceeds 008 of module 00000001 by more than 1.00: against
					// 500.00, a value of 501.00 passes and 501.50 is flagged.
					DIA(codError, ""+(6065+codMessErr), quadro+riga+"053"+modulo, "", "", "", valueCfPerc);	
				}
				
				if (doc.dich.esisteCampo(quadro, riga, "054", modulo) 
										&& (D(quadro+riga+"054"+modulo) > D(quadro+riga+"009"+"00000001") + 1.00)) {
					DIA(codError, ""+(6066+codMessErr), quadro+riga+"054"+modulo, "", "", "", valueCfPerc);
				}
				
				if (doc.dich.esisteCampo(quadro, riga, "055", modulo) 
										&& (D(quadro+riga+"055"+modulo) > D(quadro+riga+"010"+"00000001") + 1.00)) {
					DIA(codError, ""+(6067+codMessErr), quadro+riga+"055"+modulo, "", "", "", valueCfPerc);
				}
				
		   	    // Unlike the comparisons around it, this sum check does not test whether 054, 055
		   	    // or 056 exist. With 054 at 300.00 and 055 at 200.00, a 056 above 501.00 raises
		   	    // warning 6068 whatever codError is.
		   	    somma = D(quadro+riga+"054"+modulo)+D(quadro+riga+"055"+modulo);
		   	    if (D(quadro+riga+"056"+modulo) > (somma + 1.00)) {
		   	        // importo superiore alla somma dei due campi precedenti
		   	        DIA(d.getInf().WARNING_CONTROLLI, "6068", quadro+riga+"056"+modulo, "", "", "", valueCfPerc);	
		   	    }
		   	    
				// 056 is then also compared with 011 of module 00000001, so one value can produce
				// both 6068 and 6069.
				if (doc.dich.esisteCampo(quadro, riga, "056", modulo) 
										&& (D(quadro+riga+"056"+modulo) > D(quadro+riga+"011"+"00000001") + 1.00)) {
					DIA(codError, ""+(6069+codMessErr), quadro+riga+"056"+modulo, "", "", "", valueCfPerc);
				}
				
				if (doc.dich.esisteCampo(quadro, riga, "057", modulo) 
										&& (D(quadro+riga+"057"+modulo) > D(quadro+riga+"012"+"00000001") + 1.00)) {
					DIA(codError, ""+(6070+codMessErr), quadro+riga+"057"+modulo, "", "", "", valueCfPerc);
				}
				
				if (doc.dich.esisteCampo(quadro, riga, "058", modulo) 
											&& (D(quadro+riga+"058"+modulo) > D(quadro+riga+"013"+"00000001") + 1.00  )) {
					DIA(codError, ""+(6071+codMessErr), quadro+riga+"058"+modulo, "", "", "", valueCfPerc);
				}
				
		   	    // Same pattern as 6068: 059 is checked against the sum of 057 and 058, with the
		   	    // fixed code 6072.
		   	    somma = D(quadro+riga+"057"+modulo)+D(quadro+riga+"058"+modulo);
		   	    if (D(quadro+riga+"059"+modulo) > (somma + 1.00)) {
		   	        // importo superiore alla somma dei due campi precedenti
		   	        DIA(d.getInf().WARNING_CONTROLLI, "6072", quadro+riga+"059"+modulo, "", "", "", valueCfPerc);	
		   	    }
		   	    
				if (doc.dich.esisteCampo(quadro, riga, "059", modulo) 
										&& (D(quadro+riga+"059"+modulo) > D(quadro+riga+"014"+"00000001") + 1.00)) {
					DIA(codError, ""+(6073+codMessErr), quadro+riga+"059"+modulo, "", "", "", valueCfPerc);
				}
				
				if (doc.dich.esisteCampo(quadro, riga, "060", modulo) 
										&& (D(quadro+riga+"060"+modulo) > D(quadro+riga+"015"+"00000001") + 1.00)) {
					DIA(codError, ""+(6074+codMessErr), quadro+riga+"060"+modulo, "", "", "", valueCfPerc);
				}
				
				if (doc.dich.esisteCampo(quadro, riga, "061", modulo) 
										&& (D(quadro+riga+"061"+modulo) > D(quadro+riga+"016"+"00000001") + 1.00)) {
					DIA(codError, ""+(6075+codMessErr), quadro+riga+"061"+modulo, "", "", "", valueCfPerc);
				}
				
		   	    // Same pattern for 062 against the sum of 060 and 061, with the fixed code 6076;
		   	    // 062 is compared with 017 right after.
		   	    somma = D(quadro+riga+"060"+modulo)+D(quadro+riga+"061"+modulo);
		   	    if (D(quadro+riga+"062"+modulo) > (somma + 1.00)) {
		   	        // importo superiore alla somma dei due campi precedenti
		   	        DIA(d.getInf().WARNING_CONTROLLI, "6076", quadro+riga+"062"+modulo, "", "", "", valueCfPerc);	
		   	    }
		   	    
				if (doc.dich.esisteCampo(quadro, riga, "062", modulo) 
										&& (D(quadro+riga+"062"+modulo) > D(quadro+riga+"017"+"00000001") + 1.00)) {
					DIA(codError, ""+(6077+codMessErr), quadro+riga+"062"+modulo, "", "", "", valueCfPerc);
				}

			}
		}
		
	}
	
	
}
