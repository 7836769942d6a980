/*
 * Settles a cedolare secca row: columns 001 and 002 apply 21% and 10% to columns 014 and 015 of
 * the row above, and 003 is their sum. The net balance goes to columns 011 and 012 through
 * SezioneImpostaDebitoCredito. Columns 008 to 010 are checked against flags B21 to B24. The two
 * advance payments are written into the row below. preliquidaComponente zeroes the computed
 * columns first.
 */
package it.zallavo.entrate.sco.modUNICOPF2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICO2016.SezioneImpostaDebitoCredito;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class RigaCedolareSecca extends Riga {

	public RigaCedolareSecca(Trace d, ContenutoDocumento doc,String quadro, int riga) {
		super(d, doc, quadro, riga);
	}

	/**
	 * Sets to 0.0 the five columns that liquidaComponente computes on this row.
	 */
	protected void preliquidaComponente() {
		inserisciCampo(quadro + Util.formNum(3, nRiga) + "001"
				+ "00000001", 0.0);

		inserisciCampo(quadro + Util.formNum(3, nRiga) + "002"
				+ "00000001", 0.0);

		inserisciCampo(quadro + Util.formNum(3, nRiga) + "003"
				+ "00000001", 0.0);

		inserisciCampo(quadro + Util.formNum(3, nRiga) + "011"
				+ "00000001", 0.0);

		inserisciCampo(quadro + Util.formNum(3, nRiga) + "012"
				+ "00000001", 0.0);
	}

	protected void liquidaComponente() {
		String codice = quadro + Util.formNum(3, nRiga) + "001"
				+ "00000001";
		long calcolato = 0;
		int tolleranza = 0;

			// E.g. 1000 in column 014 of the previous row gives 210, checked with a tolerance of
			// 1.
			calcolato = Math.round(D(quadro + Util.formNum(3, nRiga-1) + "014" + "00000001") * 0.21);
			tolleranza = 1;

		inserisciCampo(codice, calcolato);
			controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP, tolleranza);

		
		codice = quadro + Util.formNum(3, nRiga) + "002"
				+ "00000001";
		// E.g. 1000 in column 015 of the previous row gives 100, checked without an explicit
		// tolerance.
		calcolato = Math.round(
				D(quadro + Util.formNum(3, nRiga-1) + "015" + "00000001") * 0.10);
		inserisciCampo(codice, calcolato);
			controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

		
		codice = quadro + Util.formNum(3, nRiga) + "003"
				+ "00000001";
		tolleranza = 0;		
		// Sum of the two values just stored, read back and checked with zero tolerance.
		calcolato = L(quadro + Util.formNum(3, nRiga) + "001" + "00000001")
				+ L(quadro + Util.formNum(3, nRiga) + "002" + "00000001");

		inserisciCampo(codice, calcolato);
			controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP, tolleranza);		
		

		codice = quadro + Util.formNum(3, nRiga) + "008"
				+ "00000001";
		// A positive amount with B21 to B24 all zero gives DIA 4209 at CONFERMA; 008 together with
		// a positive 009 or 010 gives 4293 or 4294.
		if ((L(codice) > 0) && 
				(I("B21") == 0) &&
				(I("B22") == 0) &&
				(I("B23") == 0) &&
				(I("B24") == 0) ) 
			DIA(d.getInf().CONFERMA, "4209", codice, S(codice));
		if (L(codice) > 0 && L(quadro + Util.formNum(3, nRiga) + "009" + "00000001") > 0)
			DIA(d.getInf().CONFERMA, "4293", codice, S(codice));
		if (L(codice) > 0 && L(quadro + Util.formNum(3, nRiga) + "010" + "00000001") > 0)
			DIA(d.getInf().CONFERMA, "4294", codice, S(codice));
		

		codice = quadro + Util.formNum(3, nRiga) + "009"
				+ "00000001";
		if ((L(codice) > 0) && 
				(I("B21") == 0) &&
				(I("B22") == 0) &&
				(I("B23") == 0) &&
				(I("B24") == 0) ) 
			DIA(d.getInf().CONFERMA, "4209", codice, S(codice));

		
		codice = quadro + Util.formNum(3, nRiga) + "010"
				+ "00000001";
		if ((L(codice) > 0) && 
				(I("B21") == 0) &&
				(I("B22") == 0) &&
				(I("B23") == 0) &&
				(I("B24") == 0) ) 
			DIA(d.getInf().CONFERMA, "4209", codice, S(codice));

		// Net amount is 003 - 004 + 005 - 006 - 008 + 009 + 010, handed to
		// SezioneImpostaDebitoCredito with 011 and 012 as its two keys.
		calcolato = L(quadro + Util.formNum(3, nRiga) + "003" + "00000001")
				- L(quadro + Util.formNum(3, nRiga) + "004" + "00000001")
		+ L(quadro + Util.formNum(3, nRiga) + "005" + "00000001")
				- L(quadro + Util.formNum(3, nRiga) + "006" + "00000001")
				- L(quadro + Util.formNum(3, nRiga) + "008" + "00000001")
				+ L(quadro + Util.formNum(3, nRiga) + "009" + "00000001")
				+ L(quadro + Util.formNum(3, nRiga) + "010" + "00000001");
		Sezione sez = new SezioneImpostaDebitoCredito(d, doc, quadro,
				quadro + Util.formNum(3, nRiga) + "011" + "00000001",
				quadro + Util.formNum(3, nRiga) + "012" + "00000001",
				calcolato, d.getInf().CONFERMA);
		sez.liquida();
		
		double rigo_differenza,
			acconto_I = 0,
			acconto_II = 0;
			
		// Advances are based on 95% of column 003 and exist only when column 003 exceeds 51.
		rigo_differenza = D(quadro + Util.formNum(3, nRiga) + "003" + "00000001") * 0.95;
			
		// E.g. 1000 gives 950, above 257.52, so acconto_I is 380 and acconto_II 570 with tolerance
		// 1; 200 gives 190, all in acconto_II with tolerance 0; 51 or less leaves both at 0.
		if (L(quadro + Util.formNum(3, nRiga) + "003" + "00000001") > 51 ) {
			// acconto in due rate: 40% il primo, tolleranza 1
			if (rigo_differenza > 257.52) {	

			  acconto_I = Math.round(rigo_differenza*0.4);
			  acconto_II = rigo_differenza - acconto_I;
			  tolleranza = 1;
			} else
				acconto_II = rigo_differenza;

		}
		 
		// rcAppo is not reset between the two checks, so once the first advance lowers it to
		// CONFERMA the second check uses CONFERMA too.
		int rcAppo = d.getInf().BLOCCANTE_NO_BP;
		// Advances go to columns 001 and 002 of the row below.
		codice = quadro + Util.formNum(3, nRiga+1) + "001" + "00000001";
		inserisciCampo(codice, acconto_I);
		if (I("B182") == 7 && L(codice) == 0)
			rcAppo = d.getInf().CONFERMA;
		controllaMoltiplicazione(codice, acconto_I,rcAppo, tolleranza);
		codice = quadro + Util.formNum(3, nRiga+1) + "002" + "00000001";
		inserisciCampo(codice, acconto_II);
		if (I("B182") == 7 && L(codice) == 0)
			rcAppo = d.getInf().CONFERMA;
		controllaMoltiplicazione(codice, acconto_II,rcAppo, tolleranza);
	}

}
