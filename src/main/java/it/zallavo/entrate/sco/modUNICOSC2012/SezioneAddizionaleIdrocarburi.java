/*
 * Computes one RQ section row: 003 comes from the ratio of 001 to 002, then 004, 006 and 007 come
 * from products and a minimum, each passed to a multiplication check with CONFERMA severity. The
 * net of columns 007 to 010 is then settled by a SezioneImpostaDebitoCredito on columns 011 and
 * 012.
 */
package it.zallavo.entrate.sco.modUNICOSC2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;
import it.zallavo.entrate.sco.modUNICO2012.SezioneImpostaDebitoCredito;

public class SezioneAddizionaleIdrocarburi extends Sezione {

	@Override
	protected void liquidaComponente() {
		double calcolato;
		String codice;
		String riga = Util.formNum(3, primaRiga);

		codice = quadro + riga + "003" + "00000001";
		calcolato = 0;

		double incidenza = 0;
		
		// incidenza stays 0 when 001 is zero, and 003 is set only if 001 exists. Example: 001 =
		// 30, 002 = 200 gives 0.15, so 19 − 15 = 4.00, floored at 0.
		if (D(quadro + riga + "001" + "00000001") != 0) {
			incidenza = D(quadro + riga + "001" + "00000001") / D(quadro + riga + "002" + "00000001");
		}
		
		if (doc.dich.esisteCampo(quadro + riga + "001" + "00000001")) {
			calcolato = Util.arrotondaDecimali(19 - (incidenza * 100),2);
		}
			
		if (calcolato < 0) {
			calcolato = 0;
		}	
				
		inserisciCampo(codice, calcolato);

		//TOLLERANZA
		if (Math.abs(D(codice) - calcolato) > 1)
			DIA(((InfUnico) d.getInf()).CONFERMA,"1018",codice, S(codice), calcolato); 
		//FINE TOLLERANZA
		
		codice = quadro + riga + "004" + "00000001";
		// Example: 002 = 200, 003 = 4 gives 8.
		calcolato = D(quadro + riga + "002" + "00000001") * D(quadro + riga + "003" + "00000001")/100;
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, ((InfUnico) d.getInf()).CONFERMA);

		codice = quadro + riga + "006" + "00000001";
		calcolato = D(quadro + riga + "005" + "00000001") * 0.0103;
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, ((InfUnico) d.getInf()).CONFERMA);

		codice = quadro + riga + "007" + "00000001";
		calcolato = Math.min(D(quadro + riga + "004" + "00000001"), D(quadro + riga + "006" + "00000001"));
		// 007 is the least of 004, 006 and 4% of 002.
		calcolato = Math.min(calcolato, D(quadro + riga + "002" + "00000001") * 0.04);
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, ((InfUnico) d.getInf()).CONFERMA);

		calcolato = L(quadro + riga + "007" + "00000001") -
						L(quadro + riga + "008" + "00000001") +
						L(quadro + riga + "009" + "00000001") -
						L(quadro + riga + "010" + "00000001");														

		// The rounded net 007 − 008 + 009 − 010 goes to a new section for 011 and 012, which is
		// liquidated at once.
		Sezione sez = new SezioneImpostaDebitoCredito(d, doc, quadro,
				quadro + riga + "011" + "00000001",
				quadro + riga + "012" + "00000001", 
				Math.round(calcolato));
		sez.liquida();
		
		return;
	}

	
	
	public SezioneAddizionaleIdrocarburi(Trace d, ContenutoDocumento doc, int primaRiga) {
		super(d, doc, "RQ", primaRiga);
	}

}
