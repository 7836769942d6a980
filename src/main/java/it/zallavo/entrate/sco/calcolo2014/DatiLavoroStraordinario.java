package it.zallavo.entrate.sco.calcolo2014;

import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Reads one row of the overtime section from the document; field keys are quadro + 3-digit row +
 * 3-digit column + mod1, e.g. quadro "X", row 2, column "002" gives "X002002" + "00000001".
 */
public class DatiLavoroStraordinario {

	long importoTassazioneOrdinaria = 0;

	long importoTassazioneSostitutiva = 0;

	public static final String opzione_ordinaria = "006";

	public static final String opzione_sostitutiva = "007";

	public static final String mod1 = "00000001";

	public static final long REDDITO_AGEV = 2500;

	public static final long IMPOSTA_SOST = 250;

	ContenutoDocumento documento;

	int numRiga;

	public DatiLavoroStraordinario(ContenutoDocumento documento,int numRiga) {
		
		this.documento = documento;
		this.numRiga = numRiga;
		
	}

	// Valore negativo è una diminuzione del reddito e della ritenuta
	public long calcolaVariazioneReddito(String quadro){

		long out = 0;

		// Calcolo preventivo importi di tassazione ordinaria e sostitutiva
		calcolaImposta(quadro);

		// Row number padded to three digits so it matches the document's field keys, e.g. 5
		// becomes "005".
		String riga = Util.formNum(3,numRiga);
		
		// Column 006 set to 1 means ordinary taxation was chosen; only the amount in column 002 is
		// added back here.
		if (documento.L(quadro + riga + DatiLavoroStraordinario.opzione_ordinaria + DatiLavoroStraordinario.mod1) == 1){

			// Aumento di reddito compreso solo l'arretrato assoggettato a tassazione ordinaria
			// perché quello sottoposto a tassazione sostitutiva è già inserito nel reddito
			// con il codice 4
			out = documento.L(quadro + riga + "002" + DatiLavoroStraordinario.mod1);
		}
		
		// If both options are flagged, this block wins because it overwrites out.
		if (documento.L(quadro + riga + DatiLavoroStraordinario.opzione_sostitutiva + DatiLavoroStraordinario.mod1) == 1){

			// Uses the same test as calcolaImposta, so the branch here matches the fields it
			// filled just before.
			if (documento.L(quadro + riga + "002" + DatiLavoroStraordinario.mod1) + documento.L(quadro + riga + "005" + DatiLavoroStraordinario.mod1) <= DatiLavoroStraordinario.REDDITO_AGEV){
				// Se il reddito complessivo da lavoro straordinario è sotto al limite del reddito
				// agevolabile non c'è nessuna aggiunta,
				// perché quello assoggettato a tassazione ordinaria è già inserito dal quadro
				// delle altre tipologie di reddito e quello sottoposto a tassazione sostitutiva
				// è già inserito nel reddito con il codice 4

				// tuttavia dovrò togliere l'importo arretrato esclusivamente sottoposto a tassazione sostitutiva
				// dal calcolo ordinario (perché è già compreso nel reddito con codice 4)
				out = - Math.min(importoTassazioneSostitutiva, documento.L(quadro + riga + "001" + DatiLavoroStraordinario.mod1));

			}else{

				// Se supero la capienza dovrò inserire l'importo partecipante a tassazione ordinaria
				// per correggere l'importo tassato con imposta sostitutiva
				out = importoTassazioneOrdinaria;

			}

		}

		return out;

	}

	// Valore negativo è una diminuzione delle ritenute
	public float calcolaRitenute(String quadro){

		long out = 0;

		double impostaCalcolata = calcolaImposta(quadro);

		String riga = Util.formNum(3,numRiga);
		
		if (documento.L(quadro + riga + DatiLavoroStraordinario.opzione_ordinaria+DatiLavoroStraordinario.mod1) == 1){
			out = documento.L(quadro + riga + "003" + DatiLavoroStraordinario.mod1);
		}

		// Only a negative result, meaning an excess withholding, is added as a refund of its
		// absolute value; a positive tax adds nothing.
		if (impostaCalcolata < 0){
			out += Math.abs(Math.round(impostaCalcolata));
		}

		return out;

	}

	/**
	 * Resets both amount fields on every call, so the getters reflect only the most recent call.
	 * Returns the substitute tax minus what was already withheld (column 003); a negative result
	 * means too much was withheld.
	 */
	public double calcolaImposta(String quadro){

		double impostaCalcolata = 0.0;

		importoTassazioneSostitutiva = 0;
		importoTassazioneOrdinaria = 0;

		String riga = Util.formNum(3,numRiga);

		// Se è selezionata la "Tassazione sostitutiva"
		if (documento.L(quadro + riga + DatiLavoroStraordinario.opzione_sostitutiva+DatiLavoroStraordinario.mod1) != 0){

			// Example: 002 = 1000 and 005 = 800 leave a headroom of 700 for columns 001 + 004.
			if (documento.L(quadro + riga + "002" + DatiLavoroStraordinario.mod1) + documento.L(quadro + riga + "005" + DatiLavoroStraordinario.mod1) <= DatiLavoroStraordinario.REDDITO_AGEV){
				// Ho ancora capienza per tassazione sostitutiva
				long capienzaSostitutiva = DatiLavoroStraordinario.REDDITO_AGEV - documento.L(quadro + riga + "002" + DatiLavoroStraordinario.mod1) - documento.L(quadro + riga + "005" + DatiLavoroStraordinario.mod1);
				if (capienzaSostitutiva < 0){
					capienzaSostitutiva = 0;
				}
				// Importo assoggettabile a tassazione sostitutiva (codici 001 e 004)
				long importoAssoggettabileSostitutiva = documento.L(quadro + riga + "001" + DatiLavoroStraordinario.mod1) + documento.L(quadro + riga + "004" + DatiLavoroStraordinario.mod1);
				importoTassazioneSostitutiva = Math.min(capienzaSostitutiva, importoAssoggettabileSostitutiva);
				// Base imponibile a tassazione sostitutiva
				long baseImponibile = importoTassazioneSostitutiva + documento.L(quadro + riga + "002" + DatiLavoroStraordinario.mod1) + documento.L(quadro + riga + "005" + DatiLavoroStraordinario.mod1);
				// Caps the base at the subsidised limit, so the tax never exceeds 10% of 2500 =
				// 250, the value of IMPOSTA_SOST used in the other branch.
				if (baseImponibile > 2500){
					baseImponibile= 2500;
				}
				double impostaSostitutiva = new Double(0.10) * baseImponibile;
				impostaCalcolata = (impostaSostitutiva) - documento.L(quadro + riga + "003" + DatiLavoroStraordinario.mod1);
			}
			else{
				// Tassazione ordinaria sulla parte degli arretrati
				// eccedente il limite agevolato
				importoTassazioneOrdinaria = documento.L(quadro + riga + "002" + DatiLavoroStraordinario.mod1) - DatiLavoroStraordinario.REDDITO_AGEV;
				if (importoTassazioneOrdinaria < 0){
					importoTassazioneOrdinaria = 0;
				}
				// Over the limit the substitute tax is fixed at IMPOSTA_SOST, and only the part of
				// 002 above REDDITO_AGEV goes to ordinary taxation.
				impostaCalcolata = (DatiLavoroStraordinario.IMPOSTA_SOST) - documento.L(quadro + riga + "003" + DatiLavoroStraordinario.mod1);
			}

		}

		return Math.round(impostaCalcolata);

	}

	public boolean esisteRedditoStraordinario(String quadro){

		String riga = Util.formNum(3,numRiga);
		
		// Only columns 001 and 002 are checked; amounts in 004 or 005 alone do not count.
		if ((documento.L(quadro + riga + "001" + DatiLavoroStraordinario.mod1) > 0) || (documento.L(quadro + riga + "002" + DatiLavoroStraordinario.mod1) > 0)){
			return true;
		}else{
			return false;
		}

	}

	public long getImportoTassazioneOrdinaria() {
		return importoTassazioneOrdinaria;
	}

	public long getImportoTassazioneSostitutiva() {
		return importoTassazioneSostitutiva;
	}

	public ContenutoDocumento getDocumento() {
		return documento;
	}

	public int getNumRiga() {
		return numRiga;
	}
	

}
