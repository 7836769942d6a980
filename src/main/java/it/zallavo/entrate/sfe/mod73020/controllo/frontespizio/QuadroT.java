/*
 * Checks the representative's personal-data block, which the constructor binds to quadro QUADROT
 * for the declarant. liquidaComponente builds each field code by appending a six-digit row/column
 * code and the module-1 code to quadro. It then reports through DIA every value that is too long
 * and every missing identity field. When residence rows exist in quadro TD, it also reports
 * missing or invalid residence fields. Checks never stop at the first failure, so one document can
 * collect several reports.
 */
package it.zallavo.entrate.sfe.mod73020.controllo.frontespizio;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.Codice;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.mod73021.controllo.ControlloQuadro;
import it.zallavo.entrate.sfe.mod73021.calcolo.costanti.Costanti730;
import it.zallavo.entrate.sfe.mod73021.controllo.Soggetto;
import it.zallavo.entrate.sfe.mod73020.controllo.quadri.Quadro730;

public class QuadroT extends ControlloQuadro implements Costanti730 {

	public QuadroT(Trace d, ContenutoDocumento doc) {
		super(d, doc, Quadro730.QUADROT, Soggetto.DIC);
	}

	@Override
	protected void liquidaComponente() {
		
		// Every field code below shares this module-1 suffix, so all checks look only at the first
		// module of the quadro.
		String MOD_1 = Codice.creaModulo(1);
		String CF = quadro + "001001" + MOD_1;
		String cognome = quadro + "002001" + MOD_1;
		String nome = quadro + "003001" + MOD_1;
		String sesso = quadro + "004001" + MOD_1;
		String dataNascita = quadro + "005001" + MOD_1;
		String comuneNascita = quadro + "006001" + MOD_1;

		String comuneResidenza = quadro + "008001" + MOD_1;
		String provResidenza = quadro + "009001" + MOD_1;
		String CapResidenza = quadro + "010001" + MOD_1;
		String tipologia = quadro + "011001" + MOD_1;
		String indirizzoResidenza = quadro + "012001" + MOD_1;
		String numCivico = quadro + "013001" + MOD_1;
		String frazione = quadro + "014001" + MOD_1;
		String numTelefono = quadro + "015001" + MOD_1;
		String numCellulare = quadro + "016001" + MOD_1;
		String email = quadro + "017001" + MOD_1;

		// Controllo della lunghezza dei campi che la prevedono.

		String codice = cognome;
		// Each length check reuses codice, limite and numCaratteri, and the value is trimmed
		// first, so padding spaces do not count. For example, a 30-character surname exceeds 24
		// and is reported with 1448, the field, "30" and the limit 24, while exactly 24 characters
		// passes.
		int limite = 24;
		int numCaratteri = S(codice).trim().length();
		if (numCaratteri > limite) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1448", codice, String.valueOf(numCaratteri), limite);

		}
		codice = nome;
		limite = 20;
		numCaratteri = S(codice).trim().length();
		if (numCaratteri > limite) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1448", codice, String.valueOf(numCaratteri), limite);

		}
		
		codice = comuneNascita;
		limite = 40;
		numCaratteri = S(codice).trim().length();
		if (numCaratteri > limite) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1448", codice, String.valueOf(numCaratteri), limite);
		}
		
		codice = comuneResidenza;
		limite = 40;
		numCaratteri = S(codice).trim().length();
		if (numCaratteri > limite) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1448", codice, String.valueOf(numCaratteri), limite);
		}
		
		codice = tipologia;
		limite = 20;
		numCaratteri = S(codice).trim().length();
		if (numCaratteri > limite) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1448", codice, String.valueOf(numCaratteri), limite);
		}
		
		codice = indirizzoResidenza;
		limite = 35;
		numCaratteri = S(codice).trim().length();
		if (numCaratteri > limite) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1448", codice, String.valueOf(numCaratteri), limite);
		}
		
		codice = numCivico;
		limite = 10;
		numCaratteri = S(codice).trim().length();
		if (numCaratteri > limite) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1448", codice, String.valueOf(numCaratteri), limite);
		}
		
		codice = frazione;
		limite = 35;
		numCaratteri = S(codice).trim().length();
		if (numCaratteri > limite) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1448", codice, String.valueOf(numCaratteri), limite);
		}
		
		codice = numCellulare;
		limite = 12;
		numCaratteri = S(codice).trim().length();
		if (numCaratteri > limite) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1448", codice, String.valueOf(numCaratteri), limite);
		}
		
		codice = email;
		limite = 50;
		numCaratteri = S(codice).trim().length();
		if (numCaratteri > limite) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1448", codice, String.valueOf(numCaratteri), limite);
		}

		// Presence checks run after all the length checks, so an over-long field and a missing one
		// can both be reported. A missing tax-code field uses 1014, while the other identity
		// fields use 1016.
		if (!doc.esisteCampo(CF))
			DIA(d.getInf().BLOCCANTE_NO_BP, "1014", CF, "", "");

		if (!doc.esisteCampo(cognome))
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", cognome, "", "");

		if (!doc.esisteCampo(nome))
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", nome, "", "");

		if (!doc.esisteCampo(sesso))
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", sesso, "", "");
		
		if (!doc.esisteCampo(dataNascita))
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", dataNascita, "", "");

		if (!doc.esisteCampo(comuneNascita))
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", comuneNascita, "", "");
		
		// verifica della effettiva esistenza della residenza: almeno una delle righe da 8 a 14 del quadro TD presente
		boolean esisteresidenza = false;
		// The !esisteresidenza condition stops the loop at the first existing row of quadro TD
		// between 8 and 14. If rows 8 to 13 are absent but 14 exists, esisteresidenza still ends
		// true.
		for (int r = 8; r <= 14 && !esisteresidenza; r++) {
			if (doc.esisteQuadroRiga("TD", Util.formNum(3, r)))
				esisteresidenza = true;
		}
		// Residence fields are required only when such a row exists; with none, blank residence
		// fields produce no report.
		if (esisteresidenza) {
			if (!doc.esisteCampo(comuneResidenza))
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", comuneResidenza, "", "");
			// The province is compared with "EE" only when it is present, so a missing province
			// gives 1016 and never also 1012. The 1012 report carries the value read.
			if (!doc.esisteCampo(provResidenza))
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", provResidenza, "", "");
			else
				if (S(provResidenza).equals("EE"))
					DIA(d.getInf().BLOCCANTE_NO_BP, "1012", provResidenza, S(provResidenza), "");
			if (!doc.esisteCampo(CapResidenza))
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", CapResidenza, "", "");
			if (!doc.esisteCampo(indirizzoResidenza))
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", indirizzoResidenza, "", "");
		}
	
	}
}
