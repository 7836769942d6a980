/*
 * Checks the two bonus code/amount pairs and the exemption and support-measure fields on one row
 * of a quadro, raising diagnostics only. When income from work is present, the pairs sit in
 * columns 1-2 and 3-4, and columns 5-9 are cross-checked. Without such income the row must be
 * absent. The short constructor asks DatiLavoroDipAssimilati whether that income is present for
 * the quadro.
 */
package it.zallavo.entrate.sco.pf2021;

import it.zallavo.entrate.sco.calcolo2020.DatiLavoroDipAssimilati;
import it.zallavo.entrate.sco.calcolo2019.costanti.RedditiLavoro;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;
import it.zallavo.entrate.dic.documento.v4.Codice;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class BonusIrpef extends Liquidatore implements RedditiLavoro {
  private int riga;
  private String quadro;
	private boolean presenzaRedditiDaLavoro;
	
	public static final int CODICE_EROGATO = 1, CODICE_NON_EROGATO = 2;
	/**
	 * Each array is indexed by pair: element 0 for columns 1-2 and element 1 for columns 3-4.
	 */
	public static final long[] MAX_AGEV = {479, 600};
	public static final String[] ERR_COD_BONUS  = {"1229", "1271"},
			ERR_IMPORTO_PRESENTE  = {"1236", "1246"},
			ERR_IMPORTO_ASSENTE = {"1237", "1247"},
			ERR_IMPORTO_MAX  ={"1238", "1248"};
	
  
  public BonusIrpef(Trace  d, ContenutoDocumento doc, String quadro, int riga, boolean presenzaRedditiDaLavoro) {
    super(d, doc);
    this.riga = riga; this.quadro = quadro;
		this.presenzaRedditiDaLavoro=presenzaRedditiDaLavoro;
	}
  
  public BonusIrpef(Trace  d, ContenutoDocumento doc, String quadro, int riga) {
    this(d, doc, quadro, riga, (new DatiLavoroDipAssimilati(doc)).presenzaRedditiDaLavoro(quadro) );
	}
  
  @Override
  protected void liquidaComponente() {
  	// Without income from work, only the row's presence is checked, and it raises 1239.
  	if (presenzaRedditiDaLavoro) {
  		
  		//controlli su codice  presente e importo 
  		for (int progrBonus=0; progrBonus<2; progrBonus++) {
    		// progrBonus 0 reads columns 1 and 2, and progrBonus 1 reads columns 3 and 4.
    		String campoCodice= Codice.crea(quadro, riga, 2*progrBonus+1);
    		String campoImporto= Codice.crea(quadro, riga, 2*progrBonus+2);
    		int valoreCodice = I(campoCodice);
    		long valoreImporto = L(campoImporto);
    		
				if(valoreCodice == 0) /* errore in caso di campo vuoto */
					DIA(d.getInf().BLOCCANTE_NO_BP, ERR_COD_BONUS[progrBonus], campoCodice, "");
				
				// A positive amount can raise two errors at once: code 2 with an amount, and an
				// amount over the cap, the latter at level 4. For example, 650 in the second pair
				// exceeds 600 and raises 1248. When the amount is not positive, code 1 raises the
				// missing-amount error.
				if (valoreImporto > 0) {
					String stringaImporto = String.valueOf(valoreImporto);
					if (valoreCodice == CODICE_NON_EROGATO)
						DIA(d.getInf().BLOCCANTE_NO_BP, ERR_IMPORTO_PRESENTE[progrBonus], campoImporto, stringaImporto);
	        if (valoreImporto > MAX_AGEV[progrBonus])
						DIA(4, ERR_IMPORTO_MAX[progrBonus], campoImporto, stringaImporto);
				} else 
					if (valoreCodice == CODICE_EROGATO)
						DIA(d.getInf().BLOCCANTE_NO_BP, ERR_IMPORTO_ASSENTE[progrBonus], campoImporto, "");  
  		}//fine controlli su codice e importo
  		
			String campoEsenzioneRicercatori=Codice.crea(quadro, riga, 5); 
			String campoEsenzioneImpatriati = Codice.crea(quadro, riga, 6);
			long valoreRicercatori= L(campoEsenzioneRicercatori);
			long valoreImpatriati=L(campoEsenzioneImpatriati);
			String campoMisureSostegno=Codice.crea(quadro, riga, 7); 
			String campoRedditoPercepito=Codice.crea(quadro, riga, 8);
			String campoRedditoContrattuale=Codice.crea(quadro, riga, 9);
			boolean esisteMisure=doc.esisteCampo(campoMisureSostegno);
			boolean esisteReddito=doc.esisteCampo(campoRedditoPercepito); 
			boolean esisteRetribuzione=doc.esisteCampo(campoRedditoContrattuale);
			// With no code in column 3, an exemption in column 6 is an error. If column 1 has no
			// code either, then column 5 and any of columns 7-9 are errors too.
			if (I(Codice.crea(quadro, riga, 3))==0) {
  			if (valoreImpatriati!=0)
  				DIA(d.getInf().BLOCCANTE_NO_BP, "1249", campoEsenzioneImpatriati, String.valueOf(valoreImpatriati), "");
  			if (I(Codice.crea(quadro, riga, 1))==0) {
    			if (valoreRicercatori!=0)
    				DIA(d.getInf().BLOCCANTE_NO_BP, "1245", campoEsenzioneRicercatori, String.valueOf(valoreRicercatori), "");
					if (esisteMisure || esisteReddito || esisteRetribuzione)
    				DIA(d.getInf().BLOCCANTE_NO_BP, "1259", quadro + Codice.creaRiga(riga), "", "");
    		}
  		}
			// Column 7 absent with column 8 or 9 present raises 1260. Column 7 present without
			// column 9 raises 1261, whatever column 8 holds.
			if (!doc.esisteCampo(campoMisureSostegno)) { 
  			if (esisteReddito || esisteRetribuzione)
    			DIA(d.getInf().BLOCCANTE_NO_BP, "1260", quadro + Codice.creaRiga(riga), "", "");
    	} else 
    		if (!esisteRetribuzione)
      			DIA(d.getInf().BLOCCANTE_NO_BP, "1261", quadro + Codice.creaRiga(riga), "", "");
  	} else //assenza redditi da lavoro
  		if (doc.esisteQuadroRiga(quadro, Codice.creaRiga(riga)))
  			DIA(d.getInf().BLOCCANTE_NO_BP, "1239", quadro + Codice.creaRiga(riga), "");

  }
  
}
