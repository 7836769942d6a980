/*
 * For section NF, the totals-of-amounts base is used over rows 1 to 7. For each existing row of
 * each module, the code runs the row checks, then builds three per-column sums: all values, values
 * above zero, and the values of the next column. These sums are written into the last row of
 * module 00000001 and checked against the bounds. Finally, columns 001 and 004 of row 007 are
 * derived from its columns 002 and 003.
 */
package it.zallavo.entrate.sco.modCNM2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;

public class SezioneIQuadroNF extends TotaliImporti {

	/**
	 * liquidaComponente calls this for each existing row, after the inherited checks; every key is
	 * quadro + riga + column + modulo, so all four columns of one row are read.
	 */
	protected void controlli(String quadro, String riga,String modulo) {
		super.controlli(quadro, riga, modulo);
		 
		final String cf = "001", colonnaImporto="002", colonnaRedditoMinimo="003", colonnaCasella="004";	
		String codice;

		codice=quadro+riga+colonnaCasella+modulo;
        // Box 004 equal to 1 with a non-negative 002 raises 5700 on the box.
        if ((L(codice)==1)&& (L(quadro+riga+colonnaImporto+modulo)>=0))
        	DIA(Costanti.CONFERMA,"5700",codice,"");

		// A nonzero 003 raises 5783 when 002 is negative and 5784 when it exceeds 002; 002 = -50
		// with 003 = 10 raises both.
		if  ((L(quadro+riga+colonnaImporto+modulo)<0))
		{
			if  (L(quadro+riga+colonnaRedditoMinimo+modulo)!=0)
				DIA(Costanti.CONFERMA,"5783",quadro+riga+colonnaRedditoMinimo+modulo,"");
		}

		if  (L(quadro+riga+colonnaRedditoMinimo+modulo)!=0)
		{
			if  (L(quadro+riga+colonnaRedditoMinimo+modulo)>L(quadro+riga+colonnaImporto+modulo))
				DIA(Costanti.CONFERMA,"5784",quadro+riga+colonnaRedditoMinimo+modulo,"");
		}

		// Row 002 skips the 5805 comparison on column 001.
		if (!riga.equals("002"))	  
	      	if (S(quadro+riga+cf+modulo).equals(S("B2")))
				DIA(Costanti.CONFERMA,"5805",quadro+riga+cf+modulo,"");

	}
	
	public SezioneIQuadroNF(ContenutoDocumento doc, long numMaxmod) {
		super(doc, "NF", numMaxmod, 1, 7, new int[] { 2 }, true);
	}

	protected void liquidaComponente() {

		// totali riportati nell'ultima riga
		
		long[] totali = new long[numColonne.length];
		
		// somma dei soli importi positivi
		long [] positivi = new long[numColonne.length];
		
		// totali imponibile/perdite rilevanti ai ﬁni del reddito minimo
		long[] totaliMinimo = new long[numColonne.length];
		
		int i;
		
		for (i = 0; i < numColonne.length; i++) {
			totali[i] = 0;
			totaliMinimo[i] = 0;
			positivi[i]=0;
		}
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			String modulo = Util.formNum(8, indmod);
			// Stops before ultimaRiga because the last row receives the totals rather than
			// contributing to them.
			for (int indriga = primaRiga; indriga <= ultimaRiga - 1; indriga++) {
				String riga = Util.formNum(3, indriga);
				if (doc.dich.esisteQuadroRigaModello(quadro + riga + modulo)) {
					
					controlli(quadro, riga, modulo);
					
					String codice;
					for (i = 0; i < numColonne.length; i++) {
						codice = quadro + riga + Util.formNum(3, numColonne[i]) + modulo;
						// codice1 is the column right after the summed one and feeds totaliMinimo;
						// for values -30 and 50, totali gets 20 and positivi gets 50.
						String codice1 = quadro + riga + Util.formNum(3, numColonne[i] + 1) + modulo;
						if (L(codice)>0)
							positivi[i]+=L(codice);
						totali[i] += L(codice);
						
							totaliMinimo[i] += L(codice1);
					}
				}
			}
		}
		
		String codice;
		

		for (i = 0; i < numColonne.length; i++) {
			// The key's first character is replaced by K and looked up first; the total is written
			// only when that lookup gives 0.
			codice = quadro + Util.formNum(3, ultimaRiga) + Util.formNum(3, numColonne[i])+ "00000001";
			if (L("K"+codice.substring(1,codice.length()))==0)
				inserisciCampo(codice, totali[i]);
            // A stored total below the full sum or above the positive-only sum raises blocking
            // 1018, so any value between the two is accepted.
            if (L(codice)<totali[i]||L(codice)>positivi[i])
            	DIA(Costanti.BLOCCANTE_NO_BP,"1018",codice,S(codice),totali[i]);				
			String codice1 = quadro + Util.formNum(3, ultimaRiga) +Util.formNum(3, numColonne[i]+1) + "00000001";
			
			// The next-column sum is written unconditionally and then held to the same bounds,
			// with positivi as the upper limit.
			inserisciCampo(codice1, totaliMinimo[i]);
            if (L(codice1)<totaliMinimo[i]||L(codice1)>positivi[i])
            	DIA(Costanti.BLOCCANTE_NO_BP,"1018",codice1,S(codice1),totaliMinimo[i]);				

			
		}
		
	    long valore=L(quadro + "007001" + "00000001");
		// Column 001 becomes 003 minus 002, floored at zero, when 003 is nonzero, and 0 otherwise;
		// 003 = 500 with 002 = 200 gives 300.
		if  (L(quadro + "007003" + "00000001")!=0)
				valore=Math.max(0, L(quadro + "007003" + "00000001")-L(quadro + "007002" + "00000001"));
		else valore=0;
		inserisciCampo(quadro + "007001" + "00000001",valore);
		controllaUguaglianza(quadro + "007001" + "00000001", valore, Costanti.BLOCCANTE_NO_BP);


		valore=L(quadro + "007004" + "00000001");
		// Column 004 takes 002 when 003 is zero, and otherwise the larger of 002 and 003.
		if  (L(quadro + "007003" + "00000001")==0)
			valore=L(quadro + "007002" + "00000001");
		else valore=Math.max(L("NF00700200000001"), L("NF00700300000001"));
		inserisciCampo(quadro + "007004" + "00000001",valore);
		controllaUguaglianza(quadro + "007004" + "00000001", valore, Costanti.BLOCCANTE_NO_BP);
		
	}
}
