package it.zallavo.entrate.sco.liquidatori2011;

import it.zallavo.entrate.sco.generale2012.Util;

/**
 * Overtime row: column 4 marks ordinary taxation, column 5 substitute tax. Columns 6-9 are
 * computed.
 */
public class LavoroStraordinario extends Riga {
	String riga;
	long importoTassazioneOrdinaria = 0; // importo considerato come reddito tassazione ordinaria
	long importoTassazioneSostitutiva = 0; // importo sottoposto a imposta sostitutiva
	boolean dichiarazione_integrativa;
		
	public LavoroStraordinario(ContenutoDocumento doc, String quadro, int nRiga, boolean dichiarazione_integrativa) {
		super(doc, quadro, nRiga);
		riga = Util.formNum(3, nRiga);
		this.dichiarazione_integrativa = dichiarazione_integrativa;
	}

	/**
	 * With both columns 4 and 5 set to 1, the column 5 result wins because it is assigned last.
	 * calcolaImposta must run first so the two amounts are fresh.
	 */
	public long calcolaVariazioneReddito() {
		long out = 0;

		calcolaImposta();
		if (L(quadro+riga+"004"+"00000001") == 1) 
			out = L(quadro+riga+"002"+"00000001");
		if (L(quadro+riga+"005"+"00000001") == 1) 
			out = -importoTassazioneSostitutiva+importoTassazioneOrdinaria;
		return out;
	}


	protected void liquidaComponente() {
		// controllo della coerenza delle colonne 4 e 5 del rigo
		controlla();
		long calcolato = 0;
		String codice = "";
		if (L(quadro+riga+"004"+"00000001") > 0){
			// colonna 4 valorizzata: i valori sono riportati senza applicare la soglia di 6000
			codice = quadro+riga+"006"+"00000001";
			calcolato = L(quadro+riga+"002"+"00000001");
			inserisciCampo(codice,calcolato);
			if (L(codice) != calcolato)
				DIA(16, "1018", codice, S(codice), calcolato);
			codice = quadro+riga+"007"+"00000001";
			calcolato = 0;
			inserisciCampo(codice,calcolato);
			if (L(codice) != calcolato)
				DIA(Costanti.BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);
			codice = quadro+riga+"008"+"00000001";
			calcolato = 0;
			inserisciCampo(codice,calcolato);
			if (L(codice) != calcolato)
				DIA(Costanti.BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);
			codice = quadro+riga+"009"+"00000001";
			calcolato = L(quadro+riga+"003"+"00000001");
			inserisciCampo(codice,calcolato);
			if (L(codice) != calcolato)
				DIA(Costanti.BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);
		} else {
			codice = quadro+riga+"006"+"00000001";
			// Example: column 2 = 8000 gives column 6 = 2000 and column 7 = 0. Column 2 = 4000
			// with column 1 = 5000 gives column 7 = min(2000, 5000) = 2000.
			calcolato = L(quadro+riga+"002"+"00000001") - 6000; // se negativo mettici 0 !
			if (calcolato < 0) calcolato = 0;
			inserisciCampo(codice,calcolato);
			if (L(codice) != calcolato)
				DIA(Costanti.BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);
			codice = quadro+riga+"007"+"00000001";
			calcolato = 6000 - L(quadro+riga+"002"+"00000001"); 
			if (calcolato < 0) calcolato = 0;
			calcolato = Math.min(calcolato, L(quadro+riga+"001"+"00000001"));
			inserisciCampo(codice,calcolato);
			if (L(codice) != calcolato)
				DIA(Costanti.BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);
			// The base reads column 7 after inserisciCampo, so it uses the stored value and is
			// capped at 6000. Example: 4000+2000 gives tax 600, minus column 3.
			long base_imponibile = Math.min(6000, L(quadro+riga+"002"+"00000001") + L(quadro+riga+"007"+"00000001"));
			long imposta_dovuta = Math.round(base_imponibile * 0.10);
			long differenza = imposta_dovuta - L(quadro+riga+"003"+"00000001");
			long credito = 0;
			long debito = 0;
			if (differenza > 0) debito = differenza;
			else
				credito = Math.abs(differenza);
			codice = quadro+riga+"008"+"00000001";
			calcolato = debito;
			inserisciCampo(codice,calcolato);
			if (L(codice) != calcolato)
				DIA(Costanti.BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);
			codice = quadro+riga+"009"+"00000001";
			calcolato = credito;
			inserisciCampo(codice,calcolato);
			if (L(codice) != calcolato)
				DIA(Costanti.BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);

		}
	}
	
	/**
	 * Error 1703 is a confirmation only and is skipped for supplementary returns. Errors 1704 and
	 * 1705 require columns 4 and 5 to be mutually exclusive and apply only when the row has
	 * fields.
	 */
	public void controlla() {
		// verifiche sulle colonne 4 e 5 solo se nel rigo e' presente almeno un campo
		boolean esisteRigoStraordinario = doc.dich.esisteQuadroRigaModello(quadro+riga+"00000001");

		if (!dichiarazione_integrativa) {
			if ((L(quadro+riga+"003"+"00000001")  > 0) && (L(quadro+riga+"002"+"00000001") == 0))
				DIA(Costanti.CONFERMA, "1703", quadro+riga+"003"+"00000001", S(quadro+riga+"003"+"00000001"));
		}
		
		if (esisteRigoStraordinario) {
			if ((L(quadro+riga+"004"+"00000001") > 0) && (L(quadro+riga+"005"+"00000001") > 0))
				DIA(Costanti.BLOCCANTE_NO_BP, "1705", "", "","");
			if ((L(quadro+riga+"004"+"00000001") == 0) && (L(quadro+riga+"005"+"00000001") == 0))
				DIA(Costanti.BLOCCANTE_NO_BP, "1704", "", "","");
		}
	}
	
	/**
	 * A negative computed tax is a credit and is added to the withholdings; with column 4 set to
	 * 1, column 3 is counted in full.
	 */
	public float calcolaRitenute() {
		long out = 0;
		double impostaCalcolata = calcolaImposta();
		if (L(quadro+riga+"004"+"00000001") == 1) 
			out = L(quadro+riga+"003"+"00000001");
		if (impostaCalcolata < 0)
			out += Math.abs(Math.round(impostaCalcolata));
		return out;
	}
	
	public void liquidaImpostaSostitutiva(String imposta) {
		double impostaCalcolata = calcolaImposta();
		inserisciCampo(imposta,impostaCalcolata);
		// Differences are flagged only above 12 and with a tolerance of 1.
		if ((impostaCalcolata > 12) && (Math.abs(impostaCalcolata - L(imposta)) > 1))
			DIA(Costanti.BLOCCANTE_NO_BP ,"1018",imposta, ""+L(imposta),impostaCalcolata);
	}

	/**
	 * Resets both amounts on every call. The result is rounded, and is negative when column 3
	 * exceeds the tax.
	 */
	public double calcolaImposta() {
		double impostaCalcolata = 0;
		importoTassazioneSostitutiva = 0; // reset valori
		importoTassazioneOrdinaria = 0;	
		if (L(quadro+riga+"005"+"00000001") != 0) {
			// trattasi di redditi sotto imposta sostitutiva
			if (L(quadro+riga+"002"+"00000001") <= 6000) {
				// il calcolo e' fatto in modo tale che vada in tassazione sotto l'imposta sostitutiva prima i redditi fino a 6000 e solo dopo quelli eventualmente ceduti poi
				// e solo se ha senso farlo =
				// (6000 - reddito sot. imposta sostituiva ceduto in precedenza) > 0
				long capienzaSostitutiva = 6000 - (L(quadro+riga+"002"+"00000001") < 0 ? 0 : L(quadro+riga+"002"+"00000001")); 
				// ora mettiamo quel che e' possibile sotto imposta sostitutiva
				importoTassazioneSostitutiva = Math.min(capienzaSostitutiva,L(quadro+riga+"001"+"00000001"));
				long baseImponibile = importoTassazioneSostitutiva  + L(quadro+riga+"002"+"00000001");
				// ora se va sotto sost. imposta
				double impostaSostitutiva = baseImponibile *  0.1; // fissa al 10 per cento !
				// qui ora detraggo l'importo della colonna 3
				impostaCalcolata = (impostaSostitutiva - L(quadro+riga+"003"+"00000001"));
			} else {
				// il reddito e' stato ceduto già quindi tutto il resto (escluso i primi 6mila) va in assoggettament ordinario
				importoTassazioneOrdinaria = L(quadro+riga+"002"+"00000001") -  6000;
				// Above 6000 the substitute tax is fixed at 10% of 6000 = 600. The excess is
				// assigned to ordinary taxation.
				impostaCalcolata = 600 - L(quadro+riga+"003"+"00000001");
			}
		}
		return Math.round(impostaCalcolata);
	}

	public boolean esisteRedditoStraordinario() {
		// esistono redditi di lavoro straordinario se almeno o c'è un reddito (quello ordinario o quello sostitutivo)!
		if ((L(quadro+riga+"001"+"00000001") > 0) || (L(quadro+riga+"002"+"00000001") > 0))
			return true;
		return false;
	}
	
	protected void preliquidaComponente() {
		// elimino le colonne calcolate da 6 a 9
		for (int colonna = 6; colonna <= 9; colonna++)
			doc.dich.eliminaQuadroRigaColonna(quadro, "004", Util.formNum(3,colonna));
	}

	public long getImportoTassazioneOrdinaria() {
		return importoTassazioneOrdinaria;
	}

	public long getImportoTassazioneSostitutiva() {
		return importoTassazioneSostitutiva;
	}

}
