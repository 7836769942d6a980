/*
 * Sums chosen columns over the detail rows of every module, writes each sum into the total row,
 * and checks it with controllaUguaglianza as blocking. For each row present in a module, controlli
 * first requires column 001, and then each listed column is added. When a consolidating row
 * exists, the first row reads its amounts one column to the left and skips the column 001 check.
 */
package it.zallavo.entrate.dic.liquidatori2025;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

public class TotaliImporti extends Sezione {
	
	protected int[] numColonne;
	protected boolean esisteConsolidante;
	
	protected void controlli(String quadro, String riga, String modulo) {
		String codice = quadro + riga +  "001"  + modulo;
		
		if(esisteConsolidante)
			if(riga.equals(Util.formNum(3, primaRiga)))
				return;
		
		if(!doc.dich.esisteCampo(codice))
			DIA(d.getInf().BLOCCANTE_NO_BP,"1016",codice, "");
		
	}
	
	@Override
	protected void liquidaComponente() {
		long[] totali = new long[numColonne.length];

		// inizializza a zero i totali
		for(int i=0;i<numColonne.length;i++) totali[i] = 0;
		
		for(int indmod=1; indmod<=getNumMaxMod(); indmod++) {
			String modulo = Util.formNum(8, indmod);
			
			for(int indriga=primaRiga; indriga<=ultimaRiga-1; indriga++) {
				String riga = Util.formNum(3, indriga);
				
				if(doc.dich.esisteQuadroRigaModello(quadro + riga + modulo)){
					controlli(quadro, riga, modulo);
				
					//somma
					for(int i=0;i<numColonne.length;i++) {
						String codice;
						if( (indriga==primaRiga) && esisteConsolidante)
							codice = quadro + riga +  Util.formNum(3, numColonne[i]-1)  + modulo;
						else
							codice = quadro + riga +  Util.formNum(3, numColonne[i])  + modulo;
						totali[i]+=L(codice);
					}
				}
			}
		}
		for(int i=0;i<numColonne.length;i++) {			
			// Totals go in row ultimaRiga of the first module, one column left of the summed one.
			// With the default columns {2}, column 002 of rows primaRiga to ultimaRiga-1 is summed
			// into column 001 of the total row.
			String codice = quadro + Util.formNum(3, ultimaRiga) + Util.formNum(3, numColonne[i]-1) + "00000001";
			inserisciCampo(codice,totali[i]);
			controllaUguaglianza(codice, totali[i], d.getInf().BLOCCANTE_NO_BP);
		}
	}
	
	public TotaliImporti(Trace tar, ContenutoDocumento d, String quadro, long numMaxmod , int primariga, int ultimariga) {
		this(tar, d, quadro,  numMaxmod, primariga, ultimariga, false);
	}
	
	/**
	 * Defaults the summed columns to {2}.
	 */
	public TotaliImporti(Trace tar, ContenutoDocumento d, String quadro, long numMaxmod , int primariga, int ultimariga, boolean esisteRigoConsolidante) {
		this(tar, d, quadro,  numMaxmod, primariga, ultimariga,  new int[] {2},  esisteRigoConsolidante);
	}
	
	public TotaliImporti(Trace tar, ContenutoDocumento d, String quadro, long numMaxmod , int ripr, int urip, int[] nCol, boolean esisteRigoConsolidante) {
		super(tar,d, quadro, numMaxmod, ripr, urip);
		numColonne = nCol;
		esisteConsolidante = esisteRigoConsolidante;
	}
	
}
