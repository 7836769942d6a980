package it.zallavo.entrate.dic.calcolo2026;

import it.zallavo.entrate.dic.calcolo.v5.Calcolato;
import it.zallavo.entrate.dic.calcolo.v5.DatiQuadro;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

public class DatiInvestimentiEstero extends DatiQuadro {


	public DatiInvestimentiEstero(ContenutoDocumento documento, String quadro) {
		super(documento, quadro);
	}

	/** 
	 * Calcola l'IVAFE complessiva al netto dei crediti indicati per ogni rigo.
	 * @return l'imposta e il numero di righi con imposta positiva
	 */
	public Calcolato calcolaImpostaIvafe() {
		int maxMod = getMaxModulo();
		long retValue = 0;
		int tolleranza = 0;
		for (int mod = 1; mod <= maxMod; mod++) {
			// Every module is assumed to have rows 1 to 5.
			for (int riga = 1; riga <= 5; riga++) {
				long ivafeRigo = calcolaIvafeRigo(riga, mod);
				// The row counter is taken before credits are subtracted, so it counts rows with
				// gross tax above zero even if a credit cancels them. calcolaImpostaCripto instead
				// counts only rows that stay positive after the credit.
				if (ivafeRigo > 0) tolleranza++;
				// Column 12 is a credit per row. Each row is floored at zero separately, so an
				// excess credit on one row never reduces another.
				ivafeRigo -= L(riga, 12, mod);
				if (ivafeRigo < 0) ivafeRigo = 0;
				retValue += ivafeRigo;
			}
		}
		return new Calcolato(retValue, tolleranza);
	}
	
	public long calcolaIvafeRigo(int riga, int mod) {
		int codiceBene = I(riga, 3, mod);
		double valoreFinale = D(riga, 8, mod);
		long ivafeRigo = 0;

		if(codiceBene == 1) {
			//Se il codice è 1 e il valore supera 5.000 euro l'imposta è un importo fisso, rapportato a quota e giorni di possesso;
			//altrimenti l'imposta è pari a zero.
			if(valoreFinale > 5000) {
				// This is a flat 34.2 scaled by quota percentage (column 5) and days held (column
				// 10) over 365: 50% for 365 days gives 17.
				ivafeRigo = (Math.round(34.2 * (D(riga, 5, mod) / 100) * (D(riga, 10, mod) / 365)));
			}
		}
		else if (codiceBene < 15 || codiceBene == 20) {
			//aliquota del 2 per mille, oppure del 4 per mille se la colonna 21 è valorizzata
			if (I(riga, 21, mod)==0) {
				// 0.2/100 is 2 per thousand. For example 10000 at 100% for 365 days gives 20; 0.4
				// doubles the rate.
				ivafeRigo = (Math.round(0.2 * valoreFinale/100 * (D(riga, 5, mod) / 100) * (D(riga, 10, mod) / 365)));
			}
			else {
				ivafeRigo = (Math.round(0.4 * valoreFinale/100 * (D(riga, 5, mod) / 100) * (D(riga, 10, mod) / 365)));
			}
		}
		return ivafeRigo;
	}
	/**
	 * Calcola l'IVIE complessiva al netto dei crediti indicati per ogni rigo.
	 * @return l'imposta e il numero di righi con imposta positiva
	 */
	public Calcolato calcolaImpostaIvie() {
		int maxMod = getMaxModulo();
		long retValue = 0;
		int tolleranza = 0;
		for (int mod = 1; mod <= maxMod; mod++) {
			for (int riga = 1; riga <= 5; riga++) {
				long ivieRigo = calcolaIvieRigo(riga, mod);
				if (ivieRigo > 0) tolleranza++;
				ivieRigo -= L(riga, 12, mod);
				ivieRigo -= L(riga, 13, mod);
				if (ivieRigo < 0) ivieRigo = 0;
				retValue += ivieRigo;
			}
		}
		return new Calcolato(retValue, tolleranza);
	}
	
	public long calcolaIvieRigo(int riga, int mod) {
		int codiceBene = I(riga, 3, mod);
		// The value is read as a long here, while the other taxes read column 8 as a double.
		double valoreFinale = L(riga, 8, mod);
		long ivieRigo = 0;
		if (codiceBene == 15) {
			//aliquota dell'1,06%, dovuta solo se supera 200 euro; rapportata a quota e mesi di possesso
			double calcolato = valoreFinale * 1.06 / 100;
			// The 200 threshold is checked on the full-year amount at 100% quota, before scaling
			// by quota and the months in column 11.
			if (Math.round(calcolato) > 200) {
				ivieRigo = Math.round(calcolato * (D(riga, 5, mod) / 100) * (D(riga, 11, mod) / 12));
			}
		}
		else if (codiceBene == 19) {
			//aliquota dello 0,4%, rapportata a quota e mesi di possesso
			ivieRigo = Math.round(0.4 * valoreFinale / 100 * (D(riga, 5, mod) / 100) * (D(riga, 11, mod) / 12));
		}
		return ivieRigo;
	}
	
	/**
	 * Calcola l'imposta sulle criptoattività al netto dei crediti indicati per ogni rigo.
	 * @return l'imposta e il numero di righi con imposta positiva
	 */
	public Calcolato calcolaImpostaCripto() {
		int maxMod = getMaxModulo();
		long retValue = 0;
		int tolleranza = 0;
		for (int mod = 1; mod <= maxMod; mod++) {
			for (int riga = 1; riga <= 5; riga++) {
				long criptoRigo = calcolaCriptoRigo(riga, mod);
				criptoRigo -= L(riga, 12, mod);
				if(criptoRigo <= 0) criptoRigo = 0;
				else tolleranza++;
				retValue += criptoRigo;
			}
		}
		return new Calcolato(retValue, tolleranza);
	}
	
	
	public long calcolaCriptoRigo(int riga, int mod) {
		int codiceBene = I(riga, 3, mod);
		double valoreFinale = D(riga, 8, mod);
		long criptoRigo = 0;
		
		if(codiceBene == 21) {
			//aliquota del 2 per mille, rapportata a quota e giorni di possesso
			criptoRigo = (Math.round(0.2 * valoreFinale / 100 * (D(riga, 5, mod) / 100) * (D(riga, 10, mod) / 365)));
		}
		return criptoRigo;
	}
	
	protected long getEccedenzaPrecDic(int rigaImposta) {
		//Eccedenza della dichiarazione precedente (colonna 2 meno colonna 3, mai negativa)
		return Math.max(0, L(rigaImposta, 2) - L(rigaImposta, 3));
	}
	
	protected long getAccontiVersati(int rigaImposta) {
		//Acconti versati
		return L(rigaImposta, 4);
	}
	
	protected long getEccedenzaVersamento(int rigaImposta) {
		//Eccedenza di versamento
		return L(rigaImposta, 7);
	}

	public long getEccedenzaPrecIvafe() {
		return getEccedenzaPrecDic(6);
	}

	public long getAccontiVersatiIvafe() {
		return getAccontiVersati(6);
	}

	public long getEccedenzaVersamentoIvafe() {
		return getEccedenzaVersamento(6);
	}

	public long getEccedenzaPrecIvie() {
		return getEccedenzaPrecDic(7);
	}

	public long getAccontiVersatiIvie() {
		return getAccontiVersati(7);
	}

	public long getEccedenzaVersamentoIvie() {
		return getEccedenzaVersamento(7);
	}

	public long getEccedenzaVersamentoCripto() {
		return getEccedenzaVersamento(8);
	}

	public long getEccedenzaPrecCripto() {
		return getEccedenzaPrecDic(8);
	}

	public long getAccontiVersatiCripto() {
		return getAccontiVersati(8);
	}


}
