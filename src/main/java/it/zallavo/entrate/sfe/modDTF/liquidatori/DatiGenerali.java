package it.zallavo.entrate.sfe.modDTF.liquidatori;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.modDTF.ModelloDTF17;
import it.zallavo.entrate.sfe.modDTF.SezioneDTF;

public class DatiGenerali extends SezioneDTF {

	protected TipoDati tipoDati;
	protected ModelloDTF17 modello;
	protected int rc;

	public enum cod {

		// [56] - Progressivo dell'invio per
		// ditta
		hd_progressivoInvio(56, "B", ""),
		// [57] - Codice fiscale del
		// soggetto tenuto alla presentazione
		hd_dichiarante_codiceFiscale(57, "B", ""),
		// [58] - Codice carica per del
		// soggetto tenuto alla presentazione
		hd_dichiarante_carica(58, "B", ""),
		// [71] - Identificativo del sistema ed
		// eventuale password
		hd_idSistema(71, "B", ""),
		// [90] - Spazio riservato al servizio
		// telematico
		hd_spazioServizioTelematico(90, "B", ""),

		versione(70, "B", ""),

		///////// DTE

		// [8] - Identificazione fiscale (id
		// fiscale del cedente)
		DTE_IdFisc_idPaese(8, "B", "DTE"),
		// [9] - Identificazione fiscale (id
		// fiscale del cedente)
		DTE_IdFisc_idCodice(9, "B", "DTE"),
		// [80] - Codice fiscale
		DTE_CF(80, "B", "DTE"),
		// [10] - Dati identificativi (Se
		// persona fisica)
		DTE_altro_denominazione(10, "B", "DTE"),
		// [11] - Dati identificativi (Se
		// persona fisica)
		DTE_altro_nome(11, "B", "DTE"),
		// [12] - Dati identificativi (Se
		// persona fisica)
		DTE_altro_cognome(12, "B", "DTE"),
		// [13] - Sede del cedente (indirizzo)
		DTE_altro_sede_indirizzo(13, "B", "DTE"),
		// [14] - Sede del cedente (numero
		// civico)
		DTE_altro_sede_numeroCivico(14, "B", "DTE"),
		// [15] - Sede del cedente (CAP)
		DTE_altro_sede_CAP(15, "B", "DTE"),
		// [16] - Sede del cedente (Comune)
		DTE_altro_sede_comune(16, "B", "DTE"),
		// [17] - Sede del cedente (Provincia)
		DTE_altro_sede_provincia(17, "B", "DTE"),
		// [18] - Sede del cedente (Nazione)
		DTE_altro_sede_nazione(18, "B", "DTE"),
		// [19] - Stabile organizzazione
		// (indirizzo)
		DTE_altro_stabileOrg_indirizzo(19, "B", "DTE"),
		// [20] - Stabile organizzazione (Numero
		// Civico)
		DTE_altro_stabileOrg_numeroCivico(20, "B", "DTE"),
		// [21] - Stabile organizzazione (CAP)
		DTE_altro_stabileOrg_CAP(21, "B", "DTE"),
		// [22] - Stabile organizzazione
		// (Comune)
		DTE_altro_stabileOrg_comune(22, "B", "DTE"),
		// [23] - Stabile organizzazione
		// (Provincia)
		DTE_altro_stabileOrg_provincia(23, "B", "DTE"),
		// [24] - Stabile organizzazione
		// (Nazione)
		DTE_altro_stabileOrg_nazione(24, "B", "DTE"),
		// [25] - Rappresentante fiscale
		// (Identificazione fiscale)
		DTE_altro_rapprFis_idFisc_idPaese(25, "B", "DTE"),
		// [26] - Rappresentante fiscale
		// (Identificazione fiscale)
		DTE_altro_rapprFis_idFisc_idCodice(26, "B", "DTE"),
		// [27] - Rappresentante fiscale (Dati
		// identificativi)
		DTE_altro_rapprFis_denominazione(27, "B", "DTE"),
		// [28] - Rappresentante fiscale (Dati
		// identificativi)
		DTE_altro_rapprFis_nome(28, "B", "DTE"),
		// [29] - Rappresentante fiscale (Dati
		// identificativi)
		DTE_altro_rapprFis_cognome(29, "B", "DTE"),
		// [30] - Id file dichiarazione
		// rettificata
		DTE_rettifica_idFile(30, "B", "DTE"),
		// [31] - Progressivo nuovo modello
		DTE_rettifica_posizione(31, "B", "DTE"),

		//////////// DTR

		// [32] - Identificazione fiscale (id
		// fiscale del cedente)
		DTR_idFisc_idPaese(32, "B", "DTR"),
		// [33] - Identificazione fiscale (id
		// fiscale del cedente)
		DTR_idFisc_idCodice(33, "B", "DTR"),
		// [81] - Codice fiscale
		DTR_altro_codiceFiscale(81, "B", "DTR"),
		// [34] - Dati identificativi (Se
		// persona fisica)
		DTR_altro_denominazione(34, "B", "DTR"),
		// [35] - Dati identificativi (Se
		// persona fisica)
		DTR_altro_nome(35, "B", "DTR"),
		// [36] - Dati identificativi (Se
		// persona fisica)
		DTR_altro_cognome(36, "B", "DTR"),
		// [37] - Sede alla data di cessazione
		// (Indirizzo)
		DTR_altro_sede_Indirizzo(37, "B", "DTR"),
		// [38] - Sede alla data di cessazione
		// (Numero Civico)
		DTR_altro_sede_NumeroCivico(38, "B", "DTR"),
		// [39] - Sede alla data di cessazione
		// (CAP)
		DTR_altro_sede_CAP(39, "B", "DTR"),
		// [40] - Sede alla data di cessazione
		// (comune)
		DTR_altro_sede_Comune(40, "B", "DTR"),
		// [41] - Sede alla data di cessazione
		// (Provincia)
		DTR_altro_sede_Provincia(41, "B", "DTR"),
		// [42] - Sede alla data di cessazione
		// (Nazione)
		DTR_altro_sede_Nazione(42, "B", "DTR"),
		// [43] - Stabile organizzazione alla
		// data di cessazione (indirizzo)
		DTR_altro_stabileOrg_indirizzo(43, "B", "DTR"),
		// [44] - Stabile organizzazione alla
		// data di cessazione (Numero Civico)
		DTR_altro_stabileOrg_numeroCivico(44, "B", "DTR"),
		// [45] - Stabile organizzazione alla
		// data di cessazione (CAP)
		DTR_altro_stabileOrg_CAP(45, "B", "DTR"),
		// [46] - Stabile organizzazione alla
		// data di cessazione (Comune)
		DTR_altro_stabileOrg_comune(46, "B", "DTR"),
		// [47] - Stabile organizzazione alla
		// data di cessazione (Provincia)
		DTR_altro_stabileOrg_provincia(47, "B", "DTR"),
		// [48] - Stabile organizzazione alla
		// data di cessazione (Nazione)
		DTR_altro_stabileOrg_nazione(48, "B", "DTR"),
		// [49] - Rappresentante fiscale
		// (Identificazione fiscale)
		DTR_altro_rapprFis_idFisc_idPaese(49, "B", "DTR"),
		// [50] - Rappresentante fiscale
		// (Identificazione fiscale)
		DTR_altro_rapprFis_idFisc_idCodice(50, "B", "DTR"),
		// [51] - Rappresentante fiscale (Dati
		// identificativi)
		DTR_altro_rapprFis_denominazione(51, "B", "DTR"),
		// [52] - Rappresentante fiscale (Dati
		// identificativi)
		DTR_altro_rapprFis_nome(52, "B", "DTR"),
		// [53] - Rappresentante fiscale (Dati
		// identificativi)
		DTR_altro_rapprFis_cognome(53, "B", "DTR"),
		// [54] - Id file dichiarazione rettificata
		// precedentemente presentata
		DTR_rettifica_idFile(54, "B", "DTR"),
		// [55] - Progressivo nuovo modello
		// presentato in sostituzione
		DTR_rettifica_posizione(55, "B", "DTR");

		private int pos;
		private String record, tipo;

		cod(int posizione, String record, String tipo) {
			this.pos = posizione;
			this.record = record;
			this.tipo = tipo;
		}

		public String[] dia(ContenutoDocumento doc) {
			// Ten slots, all starting empty; only the first three are filled here, so callers that
			// read the later ones get empty strings.
			String[] ret = new String[] { "", "", "", "", "", "", "", "", "", "" };
			if (record.equals("B"))
				ret[0] = "XXB" + padNum(Long.valueOf(pos),2);
			ret[1] = ret[0];
			if(tipo.equals("DTE")) {
				// For DTE entries the third slot holds the fiscal id: the id code when it is
				// filled, otherwise the codice fiscale from position 80.
				String idCodice = doc.getRecB().prendiValore(DTE_IdFisc_idCodice.pos());
				String cf = doc.getRecB().prendiValore(DTE_CF.pos()).trim();
				// An all-zero eleven-character id code counts as not filled, so the trimmed codice
				// fiscale takes its place.
				if(idCodice.equals("00000000000")) {
					ret[2] = cf;
				} else {
					ret[2] = idCodice;
				}
			}
			if(tipo.equals("DTR")) {
				ret[2] = doc.getRecB().prendiValore(DTR_idFisc_idCodice.pos());
			}
			return ret;
		}
		
		/**
		 * Left-pads the number with zeros up to lungh characters, e.g. value 7 with lungh 2 gives
		 * "07". Longer numbers are not cut, so 123 with lungh 2 stays "123".
		 */
		public String padNum(Long value, int lungh) {
			String expr = "%" + lungh + "s";
	        return String.format(expr, value.toString()).replace(' ', '0');
	  }

		public int pos() {
			return this.pos;
		}

		/**
		 * Returns null for a field that is blank or a number equal to zero, so callers can treat
		 * "not filled" and "zero" the same way. Entries whose record is not "B" always return
		 * null.
		 */
		private String getValue(ContenutoDocumento doc) {
			String ret = null;
			if (this.record.equals("B")) {
				ret = doc.getRecB().prendiValore(this.pos).trim();
				// The pattern also accepts a decimal point, but Long.parseLong throws on such
				// text, so a value like "0.0" raises NumberFormatException instead of being read
				// as zero.
				if ("".equals(ret) || (ret.matches("\\d*\\.?\\d+") && Long.parseLong(ret) == 0)) {
					ret = null;
				}
			}
			return ret;
		}
	}

	/**
	 * Holds the general-data checks of record B. The tipoDati passed in decides whether the DTE
	 * checks, the DTR checks or both are run.
	 */
	public DatiGenerali(ModelloDTF17 modello, Trace d, ContenutoDocumento doc, String quadro,
			TipoDati tipoDati) {
		super(d, doc, quadro);
		this.modello = modello;
		this.tipoDati = tipoDati;
	}

	private boolean empty(String val) {
		if (val == null || val.isEmpty())
			return true;
		else
			return false;
	}

	@SuppressWarnings("deprecation")
	protected void liquidaComponente() {
		super.liquidaComponente();

		if (d.getInf().ASSISTENZA) {

			controlli_CF();

			// Tipo operazione obbligatorio
			if (this.S("B78").equals("RT")) {
				if (this.tipoDati.isDTE) {
					if(this.S("B30").length() == 0) DIA(16, "5004", this.restituisciCodiceCampo("XXB30"), this.S("B30"));
					if(this.L("B31") == 0L) DIA(16, "5004", this.restituisciCodiceCampo("XXB31"), " ");
				}
				if(this.tipoDati.isDTR) {
					if(this.S("B54").length() == 0) DIA(16, "5004", this.restituisciCodiceCampo("XXB54"), this.S("B54"));
					if(this.L("B55") == 0L) DIA(16, "5004", this.restituisciCodiceCampo("XXB55"), " ");
				}
			}

			// With operation type "AN" only field B84 is checked: it must be filled, and every
			// character must be in the Unicode Basic Latin block. The DTE and DTR field checks in
			// the else branch are then skipped.
			if (this.S("B78").equals("AN")) {
				if(this.S("B84").length() == 0) DIA(16, "5004", this.restituisciCodiceCampo("XXB84"), this.S("B84"));
				if (!this.isBasicLatin(this.S("B84"))){
					DIA(16, "6004", this.restituisciCodiceCampo("XXB84"), this.S("B84"));
				}
			} else {
				if (this.tipoDati.isDTE) {
					//Codice fiscale non valido
				    if(this.S("B80").length() > 0 && !Util.controlloCFlegacy(this.S("B80"))) {
				    	DIA(16, "1013", this.restituisciCodiceCampo("XXB80"), this.S("B80"));
				    }
	
					// Compilazione del solo codice identificativo: divieto
					if (this.S("B25").equals("") && this.L("B26") != 0L)
						DIA(16, "6007", this.restituisciCodiceCampo("XXB25"), "");
	
					// Compilazione del solo codice paese: divieto
					if (this.L("B26") == 0L && !this.S("B25").equals(""))
						DIA(16, "6006", this.restituisciCodiceCampo("XXB26"), "");
	
					// Formato PI italiana errato
					if (this.S("B25").equals("IT") && this.L("B26") != 0L && !Util.controlloPI(this.S("B26")))
						DIA(16, "6008", this.restituisciCodiceCampo("XXB26"), this.S("B26"));
	
					// Nation and country fields, when filled, must be exactly two uppercase
					// letters A-Z. Lowercase or accented letters are rejected.
					if (this.S("B18").length() > 0 && !this.S("B18").matches("^[A-Z]{2}$"))
						DIA(16, "6019", this.restituisciCodiceCampo("XXB18"), this.S("B18"));
					if (this.S("B24").length() > 0 && !this.S("B24").matches("^[A-Z]{2}$"))
						DIA(16, "6019", this.restituisciCodiceCampo("XXB24"), this.S("B24"));
					if (this.S("B25").length() > 0 && !this.S("B25").matches("^[A-Z]{2}$"))
						DIA(16, "6019", this.restituisciCodiceCampo("XXB25"), this.S("B25"));
				}
				if (this.tipoDati.isDTR) {
					//Codice fiscale non valido
				    if(this.S("B81").length() > 0 && !Util.controlloCFlegacy(this.S("B81"))) {
				    	DIA(16, "1013", this.restituisciCodiceCampo("XXB81"), this.S("B81"));
				    }
	
					// Compilazione del solo codice identificativo: divieto
					if (this.S("B49").equals("") && this.L("B50") != 0L)
						DIA(16, "6007", this.restituisciCodiceCampo("XXB49"), "");
	
					// Compilazione del solo codice paese: divieto
					if (this.L("B50") == 0L && !this.S("B49").equals(""))
						DIA(16, "6006", this.restituisciCodiceCampo("XXB50"), "");
	
					// Formato PI italiana errato
					if (this.S("B49").equals("IT") && this.L("B50") != 0L && !Util.controlloPI(this.S("B50")))
						DIA(16, "6008", this.restituisciCodiceCampo("XXB50"), this.S("B50"));
	
					if (this.S("B42").length() > 0 && !this.S("B42").matches("^[A-Z]{2}$"))
						DIA(16, "6019", this.restituisciCodiceCampo("XXB42"), this.S("B42"));
					if (this.S("B48").length() > 0 && !this.S("B48").matches("^[A-Z]{2}$"))
						DIA(16, "6019", this.restituisciCodiceCampo("XXB48"), this.S("B48"));
					if (this.S("B49").length() > 0 && !this.S("B49").matches("^[A-Z]{2}$"))
						DIA(16, "6019", this.restituisciCodiceCampo("XXB49"), this.S("B49"));
				}
			}
		} else {
			//CODICE FISCALE DICHIARAZIONE QUADRO DTE
			if (this.tipoDati.isDTE && this.L("B9") == 0L && !this.tipoDati.isANN)
				DIA(16, "6016", this.restituisciCodiceCampo("XXB09"), "");
			  
			//CODICE FISCALE DICHIARAZIONE QUADRO DTR
			if (this.tipoDati.isDTR && this.L("B33") == 0L && !this.tipoDati.isANN)
				DIA(16, "6017", this.restituisciCodiceCampo("XXB33"), "");
		}
	}
	
	/**
	 * Returns true for an empty string. Characters outside the Basic Latin block (U+0000 to
	 * U+007F), such as accented letters, make it false.
	 */
	private boolean isBasicLatin(String input) {
        for (char c : input.toCharArray()) {
            if (!Character.UnicodeBlock.BASIC_LATIN.equals(Character.UnicodeBlock.of(c))) {
                return false;
            }
        }
        return true;
    }
	
    /**
     * Validates the codice fiscale in B2, unless B2 is empty or starts with the text "PROG REC N",
     * which this check treats as absent.
     */
    protected void controlli_CF() {
        String codice = "B2";
        boolean isErrato = false;
        boolean isAssente = false;
        
        if(S(codice).length() == 0) {
        	isAssente = true;
        }
        
        if (!isAssente) {
        	String CF10 = "";
        	// The first ten characters are compared only when the value is at least ten long, so
        	// substring cannot throw on shorter values.
        	if(S(codice).length() > 9) {
        		CF10 = S(codice).substring(0, 10);
        	}
        	isAssente = CF10.equals("PROG REC N");
        }

        if (!isAssente) {
	      isErrato = !Util.controlloCFlegacy(S(codice));
      	}
        
        if(isErrato) {
        	this.DIA(16, "1013", this.restituisciCodiceCampo("XX" + codice), S(codice));
        }
    }
}
