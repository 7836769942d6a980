/*
 * Computes an additional-tax section of quadro RQ starting at primaRiga, using module 1 fields
 * only. The steps run in order: 003 is a rate of 19 minus the 001/002 percentage, 004 applies that
 * rate to 002, and 006 is 005 times 0.0058. Field 007 takes the lowest of 004, 006 and 4% of 002.
 * Each of these is inserted before later steps read it. Field 008 is then checked against the
 * RV066005 total, and the rounded net goes to SezioneImpostaDebitoCredito. Field 014 is checked
 * last against 013.
 */
package it.zallavo.entrate.sco.modRedditiSC2019;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.sco.modRedditi2020.SezioneImpostaDebitoCredito;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneAddizionaleIdrocarburi extends Sezione 
{
	protected void liquidaComponente() 
	{
		String riga = Util.formNum(3, primaRiga);
		String codice = quadro + riga + "003" + "00000001";
		double calcolato = 0;
		double incidenza = 0;
		// If 001 is zero, no ratio is taken and incidenza stays 0.
		if(D(quadro+riga+"001"+"00000001") != 0)
		{
			incidenza = D(quadro+riga+"001"+"00000001") / D(quadro+riga+"002"+"00000001");
		}
		if(doc.dich.esisteCampo(quadro+riga+"002"+"00000001"))
		{
			// The rate is set only when field 002 exists, and otherwise stays 0. For example, 001
			// = 30 and 002 = 200 give an incidenza of 0.15, so the rate is 19 − 15 = 4.00.
			calcolato = Util.arrotondaDecimali(19 - (incidenza * 100), 2);
		}
		// A negative rate is floored at 0. For example, an incidenza of 0.25 would give −6.
		if (calcolato < 0) {
			calcolato = 0;
		}
		inserisciCampo(codice, calcolato);
		// The declared value may differ from the computed rate by up to 1 before error 1018 is
		// raised.
		if (Math.abs(D(codice) - calcolato) > 1 ) {
			DIA(((InfRedditi)d.getInf()).CONFERMA, "1018", codice, S(codice), calcolato);
		}

		codice = quadro + riga + "004" + "00000001";
		// With 002 = 200 and a rate of 4, field 004 is 8.
		calcolato = D(quadro+riga+"002"+"00000001") * 
					D(quadro+riga+"003"+"00000001") / 100;
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, ((InfRedditi)d.getInf()).CONFERMA);

		codice = quadro + riga + "006" + "00000001";
		calcolato = D(quadro+riga+"005"+"00000001") * 
					0.0058;
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, ((InfRedditi)d.getInf()).CONFERMA);

		codice = quadro + riga + "007" + "00000001";
		calcolato = Math.min(D(quadro+riga+"004"+"00000001"),
							 D(quadro+riga+"006"+"00000001"));
		// With 002 = 200, the 4% cap is 8. If 004 is 8 and 006 is 29, field 007 is 8.
		calcolato = Math.min(calcolato,
							 D(quadro+riga+"002"+"00000001") * 0.04);
		
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, ((InfRedditi)d.getInf()).CONFERMA);

		codice = quadro + riga + "008" + "00000001";
		calcolato = 0;
		// The RV066005 total runs over every RV module in the declaration, not only module 1.
		int numMaxMod = doc.dich.maxModuliDaQuadro("RV");
		for (int indmod = 1 ; indmod <= numMaxMod ; indmod ++) {
			String modello = Util.formNum(8, indmod);
			calcolato += D("RV066005" + modello);
		}
		if (L(codice) < calcolato) {
			// The error is reported on the eight-character row code, without the module suffix.
			DIA(((InfRedditi)d.getInf()).CONFERMA,"5630",codice.substring(0,8),S(codice), calcolato);
		}
		
		// This reads 007 after its insertion above. The double result is rounded when passed to
		// the debit and credit section, which writes fields 011 and 012.
		calcolato = L(quadro + riga + "007" + "00000001") 
				  - L(quadro + riga + "008" + "00000001") 
				  + L(quadro + riga + "009" + "00000001")
				  - L(quadro + riga + "010" + "00000001")
				  ;
		
		Sezione sez = new SezioneImpostaDebitoCredito(d, doc, quadro, 
												   quadro + riga + "011" + "00000001", 
												   quadro + riga + "012" + "00000001", 
												   Math.round(calcolato));
		sez.liquida();
		codice = quadro + riga + "014" + "00000001";
		calcolato = L(quadro + riga + "013" + "00000001");
		// The 014 check applies only when 013 is positive, and 014 must not exceed it.
		if(calcolato > 0 && L(codice) > calcolato) {
			DIA(((InfRedditi)d.getInf()).BLOCCANTE_NO_BP,"5631",codice, S(codice), calcolato);
		}

	}
	public SezioneAddizionaleIdrocarburi(Trace d, ContenutoDocumento doc, int primaRiga) 
	{
		// The quadro is always "RQ", so the field codes above all start with it.
		super(d, doc, "RQ", primaRiga);
	}
}
