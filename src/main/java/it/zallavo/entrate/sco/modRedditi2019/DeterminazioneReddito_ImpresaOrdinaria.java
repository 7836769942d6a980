/*
 * Checks and recomputes the RF income-determination rows of a tax return, module by module, for
 * the ordinary-accounting business section. Each field code is the quadro, a three-digit row, a
 * three-digit column and the module code from Util.formNum(8, m). For every module,
 * liquidaComponente runs helper liquidators (SezioneIAS, SommaColonne, MaggioreSommaColonne,
 * RigaAltreVariazioni and others) over single rows. It adds inline diagnostics, then rebuilds the
 * increase total in row 32 and the decrease total in row 56, and finally calls the abstract hook
 * liquidaDeterminazioneRedditoImpresa. The configurable fields pick the column codes and the
 * return codes that those steps use.
 */
package it.zallavo.entrate.sco.modRedditi2019;

import it.zallavo.entrate.sco.modRedditi2020.CorrispettiviNonAnnotati;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.sco.modRedditi2020.PlusvalenzeSopravvenienze;
import it.zallavo.entrate.sco.modRedditi2020.RedditoPerditaImpreseMarittime;
import it.zallavo.entrate.sco.modRedditi2020.RigaAltreVariazioni;
import it.zallavo.entrate.sco.modRedditi2020.SezioneIAS;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.MaggioreSommaColonne;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.liquidatori.v4.SommaColonne;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public abstract class DeterminazioneReddito_ImpresaOrdinaria extends Sezione {
	protected String plusvalenze_complessive_col1;
	protected String plusvalenze_complessive_col2;
	protected String quota_plusvalenze_col1;
	protected String quota_plusvalenze_col2;
	protected String sopravvenienze_complessive;
	protected String quota_sopravvenienze;
	protected String reddito_imprese_marittime;
	protected int rcAppoBloccante;

	/**
	 * Column code of row 50. It is parsed as an integer for the row-50 total column and is also
	 * the row-50 column added by calcolaVariazioniInDiminuzione.
	 */
	protected String codice_colonna_reddito_esente="006";

	protected boolean partecipazione_societa_capitali=false;
	/**
	 * Total column of row 31 (variations in increase). It is used both by RigaAltreVariazioni and
	 * by calcolaVariazioniAumento, which formats 55 as "055".
	 */
	protected int colonna_totale_variazioni_aumento = 55;
	/**
	 * Total column of row 55 (variations in decrease), shared the same way with
	 * calcolaVariazioniInDiminuzione.
	 */
	protected int colonna_totale_variazioni_diminuzione = 55;

	/**
	 * When true and the return is in assistance mode, both return codes become 4. It is also
	 * passed to the row-31 liquidator.
	 */
	protected boolean usaWarning = true;

	protected boolean isImpresaSociale = false;

	/**
	 * Column of row 47 added to the decrease total; the default is "002".
	 */
	protected String codice_colonna_quota_esclusa_degli_utili_distribuiti = "002";

	/**
	 * Column of row 53 added to the decrease total; the default is "002".
	 */
	protected String codice_colonna_applicazione_IAS_FRS = "002";

    /**
     * Keeps every default column code; only the quadro "RF" is fixed.
     */
    public DeterminazioneReddito_ImpresaOrdinaria(Trace d, ContenutoDocumento doc) {
    	super(d, doc, "RF");
    }
    
    public DeterminazioneReddito_ImpresaOrdinaria(Trace d, ContenutoDocumento doc, boolean impresaSociale,
			String codice_colonna_reddito_esente) {
    	super(d, doc, "RF");
		this.isImpresaSociale = impresaSociale;
		this.codice_colonna_reddito_esente = codice_colonna_reddito_esente;
	}

	/**
	 * Sets all three configurable column codes that calcolaVariazioniInDiminuzione reads for rows
	 * 50, 47 and 53.
	 */
	public DeterminazioneReddito_ImpresaOrdinaria(Trace d, ContenutoDocumento doc, boolean impresaSociale,
			String codice_colonna_reddito_esente,
			String codice_colonna_quota_esclusa_degli_utili_distribuiti,
			String codice_colonna_applicazione_IAS_FRS) {

    	super(d, doc, "RF");
		this.isImpresaSociale = impresaSociale;
		this.codice_colonna_reddito_esente = codice_colonna_reddito_esente;
		this.codice_colonna_quota_esclusa_degli_utili_distribuiti = codice_colonna_quota_esclusa_degli_utili_distribuiti;
		this.codice_colonna_applicazione_IAS_FRS = codice_colonna_applicazione_IAS_FRS;		
	}

    @Override
    protected void liquidaComponente() {
		int rcAppoConferma = ((InfRedditi) d.getInf()).CONFERMA;
		// rcAppoBloccante is stored in a protected field, so it is available to the abstract hooks
		// called later in the loop. The checks in this method pass BLOCCANTE_NO_BP directly.
		rcAppoBloccante = ((InfRedditi) d.getInf()).BLOCCANTE_NO_BP;
		// in assistenza si usa il codice di ritorno 4
		if (((InfRedditi) d.getInf()).ASSISTENZA && usaWarning) {
			rcAppoConferma = 4;
			rcAppoBloccante = 4;
		}
		// Each module from 1 to getMaxModulo("RF") is checked independently; with no modules no
		// check runs.
		for (int m = 1; m <= doc.getMaxModulo(quadro); m++) {
			String modulo = Util.formNum(8, m);
			Sezione sez = new SezioneIAS(d, doc, 3, modulo);
			sez.liquida();
			// If RF004001 and RF005001 both exist for the module, blocking diagnostic 3401 is
			// raised on RF004001.
			if (doc.dich.esisteCampo("RF"+"004"+"001"+modulo) && doc.dich.esisteCampo("RF"+"005"+"001"+modulo)) {
				DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "3401", "RF"+"004"+"001"+modulo, "");
			}

			//6 SommaColonne
			Riga r = new SommaColonne(d, doc, quadro, 6, m, 4, d.getInf().BLOCCANTE_NO_BP);
			r.liquida();
			// These steps run only for the first module. PlusvalenzeSopravvenienze receives field
			// codes without a module suffix, and the plusvalenze and sopravvenienze fields stay
			// null unless assigned before this method runs.
			if (m == 1) {
				sez = new PlusvalenzeSopravvenienze(d, doc, quadro, "RF"+"007"+"001", "RF"+"007"+"002", "RF"+"008"+"001", "RF"+"034001", "RF"+"034002", "RF"+"035001",
					plusvalenze_complessive_col1, plusvalenze_complessive_col2,
					quota_plusvalenze_col1, quota_plusvalenze_col2,
					sopravvenienze_complessive, quota_sopravvenienze, 
					rcAppoConferma);
				sez.liquida();
				controlloRegimeForfetario();
				
				sez = new RedditoPerditaImpreseMarittime(d, doc, quadro, 
					reddito_imprese_marittime+"00000001", "RF"+"009"+"001"+"00000001", "RF"+"037"+"001"+"00000001", rcAppoConferma);
				sez.liquida();

			}
			String codice = "RF"+"011"+"001"+modulo;
			// A positive RF011001 while RF010001 is zero gives confirmation diagnostic 3402.
			if (L(codice) > 0 && L("RF"+"010"+"001"+modulo) == 0) {
				DIA(((InfRedditi) d.getInf()).CONFERMA, "3402", codice, S(codice));
			}			
			//12 CorrispettiviNonAnnotati
			sez = new CorrispettiviNonAnnotati(d, doc, quadro, modulo, 12);
			sez.liquida();

			controlloInteressiIndeducibili(modulo);
			
			//15 MaggioreSommaColonne
			r = new MaggioreSommaColonne(d, doc, quadro, 15, m, 2, ((InfRedditi) d.getInf()).BLOCCANTE_NO_BP);
			r.liquida();

			//17 MaggioreSommaColonne
			r = new MaggioreSommaColonne(d, doc, quadro, 17, m, 2, ((InfRedditi) d.getInf()).BLOCCANTE_NO_BP);
			r.liquida();

			//19 MaggioreSommaColonne
			r = new MaggioreSommaColonne(d, doc, quadro, 19, m, 2, ((InfRedditi) d.getInf()).BLOCCANTE_NO_BP);
			r.liquida();

			//21 MaggioreSommaColonne
			r = new MaggioreSommaColonne(d, doc, quadro, 21, m, 3, ((InfRedditi) d.getInf()).BLOCCANTE_NO_BP);
			r.liquida();

			//22 MaggioreSommaColonne
			r = new MaggioreSommaColonne(d, doc, quadro, 22, m, 4, ((InfRedditi) d.getInf()).BLOCCANTE_NO_BP);
			r.liquida();

			//23 MaggioreSommaColonne
			r = new MaggioreSommaColonne(d, doc, quadro, 23, m, 3, ((InfRedditi) d.getInf()).BLOCCANTE_NO_BP);
			r.liquida();

			//25 MaggioreSommaColonne
			r = new MaggioreSommaColonne(d, doc, quadro, 25, m, 3, ((InfRedditi) d.getInf()).BLOCCANTE_NO_BP);
			r.liquida();

			//26 MaggioreSommaColonne
			r = new MaggioreSommaColonne(d, doc, quadro, 26, m, 3, ((InfRedditi) d.getInf()).BLOCCANTE_NO_BP);
			r.liquida();

			//30 MaggioreSommaColonne
			r = new MaggioreSommaColonne(d, doc, quadro, 30, m, 3, ((InfRedditi) d.getInf()).BLOCCANTE_NO_BP);
			r.liquida();

			
			//31 RigaAltreVariazioni
			r = new RigaAltreVariazioni(d, doc, quadro, 31, m, colonna_totale_variazioni_aumento, true, "RF"+"105001"+modulo, usaWarning);
			r.liquida();
			
			// Sums rows 7 to 31 of the module, inserts the result into RF032001 and compares it
			// with the value read back. A difference raises blocking diagnostic 1018 with the
			// computed amount.
			long calcolato = calcolaVariazioniAumento(modulo);
			codice = "RF"+"032"+"001"+modulo;
			inserisciCampo(codice, calcolato);
			if (L(codice) != calcolato) {
				DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);
			}


			codice = "RF"+"039"+"001"+modulo;			
			if (L(codice) > 0 && L("RF"+"010"+"001"+modulo) == 0) {
				DIA(((InfRedditi) d.getInf()).CONFERMA, "3402", codice, S(codice));
			}
			
			//42 Colonna 4 maggiore o uguale a colonna 1+2+3
			codice = "RF"+"042"+"004"+modulo;
			// Row 42 column 4 must be at least columns 1+2+3. For example, 100+50+25 requires at
			// least 175.
			calcolato = L("RF"+"042"+"001"+modulo) + L("RF"+"042"+"002"+modulo) + L("RF"+"042"+"003"+modulo);
			controllaMaggioreUguale(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
			

			//43
			codice = "RF"+"043"+"001"+modulo;
			// The limit is 75% of RF023001, rounded, with one unit of slack. For example, 1000
			// gives 750, and RF043001 above 751 raises 1027.
			calcolato = Math.round(D("RF"+"023"+"001"+modulo) * 0.75);
			if (L(codice) > (calcolato + 1)) {
				DIA(((InfRedditi) d.getInf()).CONFERMA, "1027", codice, S(codice), calcolato);
			}
			codice = "RF"+"043"+"003"+modulo;
			calcolato = L("RF"+"043"+"002"+modulo);
			if (L(codice) < calcolato) {
				DIA(((InfRedditi) d.getInf()).CONFERMA, "1406", codice, S(codice), calcolato);
			}

			//46 MaggioreSommaColonne
			r = new MaggioreSommaColonne(d, doc, quadro, 46, m, 2, ((InfRedditi) d.getInf()).BLOCCANTE_NO_BP);
			r.liquida();

			//47 MaggioreSommaColonne
			if (d.getInf().getNomeModello().startsWith("RSC"))
				r = new MaggioreSommaColonne(d, doc, quadro, 47, m, 3, ((InfRedditi) d.getInf()).BLOCCANTE_NO_BP);
			else
				r = new MaggioreSommaColonne(d, doc, quadro, 47, m, 2, ((InfRedditi) d.getInf()).BLOCCANTE_NO_BP);
			r.liquida();			

			String codCampo;
			//50
			if (d.getInf().getNomeModello().startsWith("RSP")) {
				codCampo = quadro+"050"+"003"+modulo;
				controllaAssenza(codCampo, ((InfRedditi) d.getInf()).BLOCCANTE_NO_BP);
				r = new SommaColonne(d, doc, quadro, 50, Long.parseLong(modulo), 6, ((InfRedditi) d.getInf()).BLOCCANTE_NO_BP);
			}
			else
			if (d.getInf().getNomeModello().startsWith("RPF"))
				;
			else {
				codCampo = quadro+"050"+"003"+modulo;
				controllaAssenza(codCampo, ((InfRedditi) d.getInf()).BLOCCANTE_NO_BP);
				codCampo = quadro+"050"+"004"+modulo;
				controllaAssenza(codCampo, ((InfRedditi) d.getInf()).BLOCCANTE_NO_BP);
				r = new MaggioreSommaColonne(d, doc, quadro, 50, Long.parseLong(modulo), Integer.parseInt(codice_colonna_reddito_esente), ((InfRedditi) d.getInf()).BLOCCANTE_NO_BP);
			}
			r.liquida();

			//52 SpeseCFC
			if (m == 1) {
				r = new SpeseCFC(d, doc, quadro, 52, m, 2, quadro+"029001");
				r.liquida();
			}
			//53 MaggioreSommaColonne
			if (d.getInf().getNomeModello().startsWith("RSC"))
				r = new MaggioreSommaColonne(d, doc, quadro, 53, m, 3, ((InfRedditi) d.getInf()).BLOCCANTE_NO_BP);
			else
				r = new MaggioreSommaColonne(d, doc, quadro, 53, m, 2, ((InfRedditi) d.getInf()).BLOCCANTE_NO_BP);
			r.liquida();
			
			// campo di appoggio per la riga 55, calcolato dalle righe 118 e 121
			calcolato = L("RF"+"118"+"002"+modulo) - L("RF"+"121"+"003"+modulo);
			inserisciCampo("XF"+"055"+"037"+modulo, calcolato);

			//55 RigaAltreVariazioni
			r = new RigaAltreVariazioni(d, doc, quadro, 55, m, colonna_totale_variazioni_diminuzione, false, "XF"+"055"+"037"+modulo);
			r.liquida();

			// Same insert-and-compare pattern as row 32, applied to the decrease total in
			// RF056001.
			calcolato = calcolaVariazioniInDiminuzione(modulo);
			codice = "RF"+"056"+"001"+modulo;
			inserisciCampo(codice, calcolato);
			if (L(codice) != calcolato) {
				DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);
			}
			
			
			// Runs after rows 32 and 56 have been set for this module.
			liquidaDeterminazioneRedditoImpresa(modulo);
			
		}
    }

	/**
	 * Adds one column per row from 7 to 31. Rows 7, 12, 15, 17 and 19 use column 002. Rows 21, 23,
	 * 25, 26 and 30 use 003. Row 22 uses 004, row 31 uses its total column, and any other row (for
	 * example 8 or 10) uses 001.
	 */
	private long calcolaVariazioniAumento(String modulo) {
		String riga;
		String colonna;
		long calcolato;
		calcolato = 0;
		for (int indriga = 7; indriga <= 31; indriga++ ) {
			riga = Util.formNum(3, indriga);
			if (indriga == 7 || indriga == 12 || indriga == 15 || indriga == 17 || indriga == 19 ) {
					colonna = "002";
			} else
			if (indriga == 21 || indriga == 23 || indriga == 25 || indriga == 26 || indriga == 30 ) {
					colonna = "003";
			} else 
			if (indriga == 22) {
				colonna = "004";
			} else
			if (indriga == 31) {
				colonna = Util.formNum(3, colonna_totale_variazioni_aumento);
			} else {
				colonna = "001";
			}
			calcolato += L(quadro+riga+colonna+modulo);
		}
		return calcolato;
	}

	/**
	 * Adds one column per row from 34 to 55. Rows 34 and 46 use 002, 43 uses 003 and 42 uses 004.
	 * Rows 47, 53 and 50 use the configured codes, row 55 uses its total column, and the rest use
	 * 001. With the defaults, row 50 is read from column 006 and row 55 from column 055.
	 */
	protected long calcolaVariazioniInDiminuzione(String modulo) {
		String riga;
		String colonna;
		long calcolato;
		calcolato = 0;
		for (int indriga = 34; indriga <= 55; indriga++ ) {
			riga = Util.formNum(3, indriga);
			if (indriga == 34 || indriga == 46) {
					colonna = "002";
			} else
			if (indriga == 47) {
				colonna = codice_colonna_quota_esclusa_degli_utili_distribuiti;
			} else 
			if (indriga == 53) {
				colonna = codice_colonna_applicazione_IAS_FRS;
			} else
			if (indriga == 43) {
				colonna = "003";
			} else
			if (indriga == 42) {
				colonna = "004";
			} else
			if (indriga == 50) {
				colonna = codice_colonna_reddito_esente;
			} else
			if (indriga == 55) {
				colonna = Util.formNum(3, colonna_totale_variazioni_diminuzione);
			} else {
				colonna = "001";
			}
			calcolato += L(quadro+riga+colonna+modulo);
		}
		return calcolato;
	}

	
	/**
	 * Metodo implementato come versione che volendo modifica qualcosa sovrascrive i metodi richiamati
	 */
	protected abstract void liquidaDeterminazioneRedditoImpresa(String modulo);

	/**
	 * Called for every module after the row-12 corrispettivi section and before the row-15 check.
	 */
	protected abstract void controlloInteressiIndeducibili(String modulo);

	/**
	 * Called once, on module 1, right after PlusvalenzeSopravvenienze.
	 */
	protected abstract void controlloRegimeForfetario();
}
