/*
 * Runs consistency checks on one row and computes no value. For a non-integrative return, a
 * positive column 003 with column 002 at 0 calls DIA with code 1703 at CONFERMA. When the row
 * exists in the model, columns 006 and 007 are compared. Both positive gives code 1705 and both 0
 * gives code 1704, each at BLOCCANTE_NO_BP.
 */
package it.zallavo.entrate.sco.pf2015;

import it.zallavo.entrate.sco.calcolo2015.DatiLavoroStraordinario;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;

public class LavoroStraordinario extends Riga {
	
	private boolean dichiarazione_integrativa;
	/**
	 * Row number already passed through Util.formNum(3, …), reused in every field code.
	 */
	protected String riga;
	private DatiLavoroStraordinario datiLS;

	public LavoroStraordinario(Trace d, ContenutoDocumento doc, String quadro, int nRiga, boolean dichiarazione_integrativa) {
		super(d,doc,quadro,nRiga);
		this.dichiarazione_integrativa = dichiarazione_integrativa;
		this.datiLS = new DatiLavoroStraordinario(doc,nRiga);
		this.riga = Util.formNum(3,nRiga);
		
	}
	
	public LavoroStraordinario(Trace d, String quadro,DatiLavoroStraordinario datiLs, boolean dichiarazione_integrativa) {
		// Takes the document and row number from an existing DatiLavoroStraordinario; the main
		// constructor then builds a new one.
		this(d,datiLs.getDocumento(),quadro,datiLs.getNumRiga(),dichiarazione_integrativa);
	}


	@Override
	protected void liquidaComponente() {
		
		// The lookup uses quadro, row and suffix with no column part.
		boolean esisteRigoStraordinario = doc.dich.esisteQuadroRigaModello(quadro+riga+"00000001");
		
		// Skipped entirely for an integrative return.
		if (!dichiarazione_integrativa) 
			if (L(quadro+riga+"003"+"00000001") > 0 && L(quadro+riga+"002"+"00000001") == 0 ) 
				DIA(d.getInf().CONFERMA, "1703", quadro+riga+"003"+"00000001",S(quadro+riga+"003"+"00000001"));
	
		if (esisteRigoStraordinario) {
			if ((L(quadro + riga + "006" + "00000001") > 0 && L(quadro + riga + "007" + "00000001") > 0))
				DIA(d.getInf().BLOCCANTE_NO_BP, "1705", quadro + riga, "", "");
			
			if ((L(quadro + riga + "006" + "00000001") == 0 && L(quadro + riga + "007" + "00000001") == 0 ))
				DIA(d.getInf().BLOCCANTE_NO_BP, "1704", quadro + riga, "", "");
			
		}

		
	}

}
